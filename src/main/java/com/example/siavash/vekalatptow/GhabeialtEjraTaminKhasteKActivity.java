/*
 * Shows three checkboxes for when an enforcement record applies (before, after or during
 * notification) and saves them to a server endpoint. On creation it reads request details from the
 * launching Intent, asks the server for that request's stored records with action
 * TaminKhaste_info_id, and ticks each checkbox whose stored value equals its label. Pressing OK
 * posts the request details plus each ticked box's label, or an empty string, with action
 * UpGharartaminEjrayeTamin, then maps the server's reply code to a toast. Only the success codes
 * close the screen. The posting method is static and keeps its client, request, parameters and
 * reply in static fields shared by every instance, while Cancel and the toolbar's navigation
 * button both just close the screen.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GhabeialtEjraTaminKhasteKActivity extends AppCompatActivity {
    private Button btnOk;
    private Button btnCancel;
    /**
     * Loaded in onCreate before initialize runs, because initialize applies it to the toolbar
     * title, both buttons and all three checkboxes.
     */
    public Typeface iransansTayface;
    /**
     * One object reused for every record parsed in ReadParvandehKifariTaminKhaste; its fields are
     * overwritten for each record rather than a new object being made.
     */
    private TaminKhastehKInfo taminKhastehInfo;
    /**
     * Cleared at the start of each read and refilled with one reference per JSON record; since
     * each reference is the same taminKhastehInfo object, every entry shows the last record's
     * values.
     */
    private List<TaminKhastehKInfo> taminInfoData;

    private CheckBox checkGhabl;
    private CheckBox checkPas;
    private CheckBox checkHin;

    private TextView txtToolbarTitle;

    /**
     * These four fields are static, so they are shared by every instance of this activity and
     * overwritten on each call to EditeGhabeliatEjraTaminKhasteh; response holds the latest reply,
     * or null.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghabeliat_ejra_tamin_h);

        taminInfoData = new ArrayList<>();
        taminKhastehInfo = new TaminKhastehKInfo();

        // Must come before initialize(), which reads this field when setting fonts on the views.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();
        setupToolbar();

        final Intent intent = getIntent();
        // A missing int extra defaults to 0 and a missing string extra comes back null; both are
        // passed on to the server as they are.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        //دریافت اطلاعات قراردادهای کیفری
        ReadParvandehKifariTaminKhaste("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha));

        // The initial read above finishes before these listeners are set, and its String result is
        // discarded; its only lasting effects are the checkbox states and taminInfoData.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked box sends the exact label that the read path compares against and an
                // unchecked box sends an empty string, so a saved value ticks the same box on the
                // next load. For example, with only checkPas ticked, ghable_eblagh and
                // heine_eblagh go out empty and pas_az_eblagh carries its label.
                String result = EditeGhabeliatEjraTaminKhasteh("https://lawoffice.example/app-server/servicekifari.php"
                        , String.valueOf(darkhast_id_darkhastha)
                        , movakel_id_darkhastha
                        , String.valueOf(parvandeh_id)
                        , Fname_darkhastha
                        , Lname_darkhastha
                        , gharardad_date_darkhastha
                        , gharardad_num_darkhastha
                        , checkGhabl.isChecked() ? "قبل از ابلاغ" : ""
                        , checkPas.isChecked() ? "پس از ابلاغ" : ""
                        , checkHin.isChecked() ? "حین ابلاغ" : ""
                );

                // No answer from the server (e.g. network failure)
                if (result == null) {
                    return;
                }

                // ok1 (updated) and ok2 (created) are the only codes that close the screen; false1
                // to false5 show an error toast and leave the form open for another try. Any other
                // reply string matches no case, so nothing is shown.
                switch (result) {
                    case "ok1":
                        Toast.makeText(GhabeialtEjraTaminKhasteKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(GhabeialtEjraTaminKhasteKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(GhabeialtEjraTaminKhasteKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(GhabeialtEjraTaminKhasteKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(GhabeialtEjraTaminKhasteKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(GhabeialtEjraTaminKhasteKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(GhabeialtEjraTaminKhasteKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
        // Cancel discards any checkbox changes without contacting the server.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Must run after setContentView, since findViewById returns null for views that are not in the
     * current layout.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        checkGhabl = (CheckBox) findViewById(R.id.checkGhabl);
        checkPas = (CheckBox) findViewById(R.id.checkPas);
        checkHin = (CheckBox) findViewById(R.id.checkHin);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        checkGhabl.setTypeface(iransansTayface);
        checkPas.setTypeface(iransansTayface);
        checkHin.setTypeface(iransansTayface);
    }

    //نمایش ابزار بار
    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation arrow closes this activity directly, the same as Cancel.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }

    /**
     * Fetches the stored records for the given request id and mirrors them into taminInfoData and
     * the three checkboxes. The returned string is the list's toString form, which onCreate does
     * not use.
     */
    public String ReadParvandehKifariTaminKhaste(final String Url, String id) {
        // Create an ArrayList of names/values pairs
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id", id));

        // The reply from Webservice.readUrl is parsed below as a JSON array of record objects.
        String readJson = Webservice.readUrl(Url, nameValuePairs);
        try {
            JSONArray jsonArray;
            // Cleared before parsing so that a repeated call does not append to earlier results;
            // if parsing fails, the list stays empty or only partly filled.
            taminInfoData.clear();

            // If the reply is not a JSON array, this throws JSONException, the catch below only
            // logs it, and the checkboxes are left untouched.
            jsonArray = new JSONArray(readJson);

            // An empty array leaves the list empty and the checkboxes unchanged.
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject rec = jsonArray.getJSONObject(i);

                // getInt and getString throw JSONException when a key is missing or cannot be
                // converted, which ends the loop early; records already added stay in the list.
                taminKhastehInfo.setId(rec.getInt("id"));
                taminKhastehInfo.setClient_id(rec.getString("client_id"));
                taminKhastehInfo.setClient_name(rec.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(rec.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(rec.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(rec.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(rec.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(rec.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(rec.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(rec.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(rec.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(rec.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(rec.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(rec.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(rec.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(rec.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(rec.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(rec.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(rec.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(rec.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(rec.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(rec.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(rec.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(rec.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(rec.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(rec.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(rec.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(rec.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(rec.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(rec.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(rec.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(rec.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(rec.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(rec.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(rec.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(rec.getString("tamin_dec"));
                taminKhastehInfo.setKarshenas_name_Esar(rec.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(rec.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(rec.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(rec.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(rec.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(rec.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(rec.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(rec.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(rec.getString("heate_panj_five_esar"));

                // Each box is ticked only when its stored value equals the exact label text, and
                // any other value, including an empty string, unticks it. With several records,
                // the last record decides the final state.
                if (taminKhastehInfo.getGhable_eblagh().equals("قبل از ابلاغ")) {
                    checkGhabl.setChecked(true);
                } else {
                    checkGhabl.setChecked(false);
                }
                if (taminKhastehInfo.getPas_az_eblagh().equals("پس از ابلاغ")) {
                    checkPas.setChecked(true);
                } else {
                    checkPas.setChecked(false);
                }
                if (taminKhastehInfo.getHeine_eblagh().equals("حین ابلاغ")) {
                    checkHin.setChecked(true);
                } else {
                    checkHin.setChecked(false);
                }


                // Adds the same shared object again on each pass, so the list's size equals the
                // record count while every entry refers to one object.
                taminInfoData.add(taminKhastehInfo);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the list's toString text, for example [] when no record was parsed.
        return String.valueOf(taminInfoData);
    }
    /**
     * Sends the three checkbox values along with the request details and returns the server's raw
     * reply body, or null when the call fails.
     */
    public static String EditeGhabeliatEjraTaminKhasteh(String Url,
                                                       String id, String movakel_id,
                                                       String file_information_num,
                                                       String Fname,
                                                       String Lname,
                                                       String gharardad_date,
                                                       String gharardad_num,
                                                       String ghable_eblagh,
                                                       String pas_az_eblagh,
                                                       String heine_eblagh) {

        response = null;
        try {
            // A new client and post are created on every call, replacing the static references
            // left by the previous call.
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(Url);
            // Create an ArrayList of names/values pairs
            nameValuePair = new ArrayList<NameValuePair>(2);

            // The initial capacity of 2 is only a hint, and the list grows to hold all eleven
            // pairs. The action value selects the update operation on the same endpoint that the
            // read path calls with a different action.
            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminEjrayeTamin"));

            nameValuePair.add(new BasicNameValuePair("id", id));

            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("ghable_eblagh", ghable_eblagh));
            nameValuePair.add(new BasicNameValuePair("pas_az_eblagh", pas_az_eblagh));
            // The UTF-8 form encoding below carries the Persian checkbox labels intact, and the
            // empty strings from unticked boxes go out as empty values.
            nameValuePair.add(new BasicNameValuePair("heine_eblagh", heine_eblagh));

            // Encoding POST data
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // A permit-all thread policy turns off StrictMode checks for whichever thread calls
            // this, including the check that rejects network calls on the main thread. onClick
            // runs on the main thread, and the policy stays in force there after this method
            // returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // BasicResponseHandler throws for status codes of 300 and above, which lands in the
            // catch below and leaves response null.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            // Any failure, such as a network or encoding error, is only logged, so the caller gets
            // null and its onClick returns without showing a message.
            e.printStackTrace();
        }
        // response is a static field that is cleared at the start of each call and only assigned
        // on success, so after a failed request this returns null.
        return response;
    }
}

/*
 * Screen that loads one record for a request id, shows three checkboxes built from three of its
 * fields, and posts the user's choice back to the same backend script. onCreate reads the request
 * and client details from the launching Intent and fills the checkboxes through
 * ReadParvandehhoghoghiTaminKhaste. It also wires the OK button to EditeGhabeliatEjraTaminKhasteh,
 * whose reply string picks a toast and decides whether the screen closes. The load is parsed as
 * soon as it returns inside onCreate, and the save blocks the UI thread after relaxing StrictMode
 * so the network call is allowed there. The checkbox state is the only link between what was
 * loaded and what is sent.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.ActionBar;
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
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the parsed record and the three checkboxes that both the load and the save read from; the
 * Intent extras are captured as finals in onCreate so the OK listener can send them later.
 */
public class GhabeialtEjraTaminKhasteHActivity extends AppCompatActivity{

    /**
     * Static, so shared by every instance of the activity; EditeGhabeliatEjraTaminKhasteh replaces
     * these on each call, and response keeps the last reply body, or null after a failed request.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;


    private CheckBox checkGhabl, checkPas, checkHin;
    private Button btnOk, btnCancel;
    public Typeface iransansTayface;

    private TextView txtToolbarTitle;
    /**
     * Cleared and refilled by each load call, and only from the parsed JSON array.
     */
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<>();
    /**
     * A single instance whose setters are called again for each array element, so after the loop
     * it carries the values of the last element.
     */
    private TaminKhastehInfo taminKhastehInfo = new TaminKhastehInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghabeliat_ejra_tamin_h);

        // Created before initialize() because that method applies this typeface to the toolbar
        // title, buttons and checkboxes; with the order swapped they would receive null and keep
        // the default font.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();

        setupToolbar();

        Intent intent = getIntent();
        // Missing extras fall back to 0 for the two ints and to null for the strings, so a missing
        // request id is sent as the string "0" in both requests.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // Loads the existing record so the checkboxes show its saved state before the user edits
        // them; the returned string is not used here.
        ReadParvandehhoghoghiTaminKhaste("https://app-backend.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each checkbox is sent as its exact label when checked and as an empty string
                // when not, the same labels the load method compares against, so a saved choice
                // reappears checked on the next load.
                String editStatus = EditeGhabeliatEjraTaminKhasteh("https://app-backend.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha),
                        movakel_id_darkhastha,
                        String.valueOf(parvandeh_id),
                        Fname_darkhastha,
                        Lname_darkhastha,
                        gharardad_date_darkhastha,
                        gharardad_num_darkhastha,
                        checkGhabl.isChecked() ? "قبل از ابلاغ" : "", checkPas.isChecked() ? "پس از ابلاغ" : "", checkHin.isChecked() ? "حین ابلاغ" : "");

                // String.valueOf turns a null reply from a failed request into "null", which
                // matches no case, so nothing is shown; switching on the null reference itself
                // would throw. Any other unlisted reply also does nothing.
                switch (String.valueOf(editStatus)){

                    // ok1 and ok2 mean the record was updated or created; only these close the
                    // screen, while the false cases show a message and leave the form open for
                    // another try.
                    case "ok1":
                        Toast.makeText(GhabeialtEjraTaminKhasteHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        GhabeialtEjraTaminKhasteHActivity.this.finish();
                        break;

                    case "ok2":
                        Toast.makeText(GhabeialtEjraTaminKhasteHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        GhabeialtEjraTaminKhasteHActivity.this.finish();
                        break;

                    // false1 to false5 report, in order, an edit error, a failed create, an
                    // invalid contract, an invalid id and invalid data.
                    case "false1":
                        Toast.makeText(GhabeialtEjraTaminKhasteHActivity.this, "خطا در ویراش ", Toast.LENGTH_LONG).show();
                        break;

                    case "false2":
                        Toast.makeText(GhabeialtEjraTaminKhasteHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;

                    case "false3":
                        Toast.makeText(GhabeialtEjraTaminKhasteHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;

                    case "false4":
                        Toast.makeText(GhabeialtEjraTaminKhasteHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;

                    case "false5":
                        Toast.makeText(GhabeialtEjraTaminKhasteHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }


            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GhabeialtEjraTaminKhasteHActivity.this.finish();
            }
        });



    }

    /**
     * Binds the views from the layout and applies the shared typeface; it needs setContentView and
     * the typeface assignment to have run first, otherwise findViewById returns null and the
     * setTypeface calls fail.
     */
    public void initialize() {

        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        checkGhabl = (CheckBox) findViewById(R.id.checkGhabl);
        checkPas = (CheckBox) findViewById(R.id.checkPas);
        checkHin = (CheckBox) findViewById(R.id.checkHin);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);


        txtToolbarTitle.setTypeface(iransansTayface);

        //set font for btn
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);

        //set font for checkBox
        checkGhabl.setTypeface(iransansTayface);
        checkPas.setTypeface(iransansTayface);
        checkHin.setTypeface(iransansTayface);

    }


    /**
     * Installs the layout's toolbar as the action bar and makes its up arrow close the screen, the
     * same as the Cancel button.
     */
    private void setupToolbar() {
        Toolbar toolbar1 = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar1);
        setSupportActionBar(toolbar1);
        // Non-null here because a toolbar was just set as the support action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GhabeialtEjraTaminKhasteHActivity.this.finish();
            }
        });
    }


    /**
     * Requests the record for the given id with action TaminKhaste_info_id, parses the reply as a
     * JSON array, copies every field into taminKhastehInfo and sets each checkbox from its
     * matching field; returns the list's string form.
     */
    public String ReadParvandehhoghoghiTaminKhaste(String url, String sendvalue1) {

        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

        nameValuePair.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        nameValuePair.add(new BasicNameValuePair("id", sendvalue1));


        String response = Webservice.readUrl(url, nameValuePair);


        try {

            // Cleared first so a repeated call does not keep entries from a previous load.
            taminInfoData.clear();

            // If the reply is not a JSON array, the JSONException skips the loop, the list stays
            // empty and the checkboxes keep their current state.
            JSONArray jsonarray = new JSONArray(response);

            for (int i = 0; i < jsonarray.length(); i++) {

                JSONObject jsonobject = jsonarray.getJSONObject(i);

                // getInt and getString throw JSONException when a key is missing, which ends the
                // whole loop; elements already added stay in the list.
                taminKhastehInfo.setId(jsonobject.getInt("id"));
                taminKhastehInfo.setClient_id(jsonobject.getString("client_id"));
                taminKhastehInfo.setClient_name(jsonobject.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(jsonobject.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(jsonobject.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(jsonobject.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(jsonobject.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(jsonobject.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(jsonobject.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(jsonobject.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(jsonobject.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(jsonobject.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(jsonobject.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(jsonobject.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(jsonobject.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(jsonobject.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(jsonobject.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(jsonobject.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(jsonobject.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(jsonobject.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(jsonobject.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(jsonobject.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(jsonobject.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(jsonobject.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(jsonobject.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(jsonobject.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(jsonobject.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(jsonobject.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(jsonobject.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(jsonobject.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(jsonobject.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(jsonobject.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(jsonobject.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(jsonobject.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(jsonobject.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(jsonobject.getString("tamin_dec"));
                taminKhastehInfo.setKarshenas_name_Esar(jsonobject.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(jsonobject.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(jsonobject.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(jsonobject.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(jsonobject.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(jsonobject.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(jsonobject.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(jsonobject.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(jsonobject.getString("heate_panj_five_esar"));


                // A box is checked only on an exact match with its label, so an empty string or
                // any other text clears it; with several array elements the last one decides.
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


                // Adds a reference to the shared object, not a copy.
                taminInfoData.add(taminKhastehInfo);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Gives the list's toString text, which is "[]" when nothing was parsed.
        return String.valueOf(taminInfoData);
    }




    /**
     * Posts the edited record as a UTF-8 form with action UpGharartaminEjrayeTamin and returns the
     * reply body as text. Static and synchronous, so the caller waits until the server answers.
     * Any exception, including a network error or a status of 300 or above that
     * BasicResponseHandler rejects, is printed and yields null.
     */
    public static String EditeGhabeliatEjraTaminKhasteh(String url, String id, String movakel_id, String file_information_num, String Fname, String Lname, String gharardad_date, String gharardad_num, String ghable_eblagh, String pas_az_eblagh, String heine_eblagh) {

        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);

            // The capacity of 2 is only a starting size; the list grows to hold all eleven pairs
            // added below.
            nameValuePair = new ArrayList<NameValuePair>(2);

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
            nameValuePair.add(new BasicNameValuePair("heine_eblagh", heine_eblagh));


            // UTF-8 keeps the non-ASCII checkbox labels intact in the encoded body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            BasicResponseHandler responseHandler = new BasicResponseHandler();

            // allow the request to run on the main thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Stored in the static field as well as returned, so the field always reflects the
            // latest call.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            // Clears the previous reply so a failure never returns stale text from an earlier
            // call.
            response = null;
        }
        return response;
    }
}

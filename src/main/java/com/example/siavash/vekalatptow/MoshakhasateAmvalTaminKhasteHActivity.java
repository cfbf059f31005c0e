/*
 * Shows and edits one request's property details: whether the assets are present, chosen with two
 * radio buttons, plus a free-text description. The screen is prefilled from the server. onCreate
 * reads the ids and contract data passed in the Intent, then calls
 * ReadParvandehhoghoghiTaminKhaste, which posts the request id and copies the returned JSON into
 * the radio buttons and the text field. When OK is pressed, EditeMoshakhasateAmvalTaminKhasteh
 * posts the current form along with the Intent data and returns the server's status word, which
 * decides the toast and whether the screen closes. Both calls run on the UI thread and block it
 * until the server answers.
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
import android.widget.EditText;
import android.widget.RadioButton;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoshakhasateAmvalTaminKhasteHActivity extends AppCompatActivity {

    private TextView txtToolbarTitle;
    private TextView txtRone, txtRtwo;
    private EditText edtRtwo;
    private RadioButton radioDarad, radioNadadard;
    private Button btnOk, btnCancel;

    public Typeface iransansTayface;

    /**
     * Cleared and refilled on each read, one entry per JSON element. Each added entry is the
     * single taminKhastehInfo object below, refilled in place.
     */
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<TaminKhastehInfo>();
    private TaminKhastehInfo taminKhastehInfo = new TaminKhastehInfo();
    /**
     * These static fields are shared by every instance of this activity. Each call to
     * EditeMoshakhasateAmvalTaminKhesteh overwrites them, and the last response stays in response
     * until the next call.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moshakhasate_amval_tamin_h);

        // Must be loaded before initialize(), because that method applies this typeface to every
        // view it looks up.
        iransansTayface = Typeface.createFromAsset(this.getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // Missing int extras fall back to 0, and missing string extras are null. Both are sent to
        // the server as they are.
        final int parvande_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // The returned string is not used; the call matters only for its side effect of filling
        // the form. Because it runs before the listeners are set, the form shows the stored values
        // before the user can act.
        ReadParvandehhoghoghiTaminKhaste("https://vekalat-server.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String str = "";
                // The radio state becomes a single value: radioDarad's value if it is checked,
                // otherwise radioNadadard's value, otherwise an empty string when neither is
                // checked.
                str = EditeMoshakhasateAmvalTaminKhasteh("https://vekalat-server.example/app-server/service.php",
                        String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha,
                        String.valueOf(parvande_id), Fname_darkhastha,
                        Lname_darkhastha, gharardad_date_darkhastha, gharardad_num_darkhastha,
                        radioDarad.isChecked() ? "دارد" : radioNadadard.isChecked() ? "ندارد" : "",
                        edtRtwo.getText().toString());

                // Only "ok1" and "ok2" close the screen. The five "false" codes show an error and
                // leave the form open so the user can retry. Any other reply, including the empty
                // string returned after an exception, matches no case and gives no feedback.
                switch (str) {
                    case "ok1":
                        Toast.makeText(MoshakhasateAmvalTaminKhasteHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(MoshakhasateAmvalTaminKhasteHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(MoshakhasateAmvalTaminKhasteHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(MoshakhasateAmvalTaminKhasteHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(MoshakhasateAmvalTaminKhasteHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(MoshakhasateAmvalTaminKhasteHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(MoshakhasateAmvalTaminKhasteHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes without sending anything, so the edits are discarded.
                finish();
            }
        });
    }

    /**
     * Every view is looked up here, and all of them are used later without null checks, so the
     * layout must define each of these ids.
     */
    public void initialize() {

        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        radioDarad = (RadioButton) findViewById(R.id.radioDarad);
        radioNadadard = (RadioButton) findViewById(R.id.radioNadadard);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        radioDarad.setTypeface(iransansTayface);
        radioNadadard.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's back arrow does the same as Cancel and only finishes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Posts action "TaminKhaste_info_id" with the given id and expects a JSON array of records.
     * Each record sets every field of taminKhastehInfo and updates the form, so when the array has
     * several elements, the last one decides what the user sees.
     */
    public String ReadParvandehhoghoghiTaminKhaste(String url, String id) {

        ArrayList<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
        valuePairs.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        valuePairs.add(new BasicNameValuePair("id", id));

        String str = "";
        str = Webservice.readUrl(url, valuePairs);

        try {
            // The list is cleared before parsing. A failed or empty reply therefore leaves it
            // empty rather than holding data from an earlier read.
            taminInfoData.clear();
            // A reply that is not a JSON array throws here, so the form keeps its layout defaults.
            JSONArray jsonArray = new JSONArray(str);
            for (int x = 0; x < jsonArray.length(); x++) {
                JSONObject jsonObject = jsonArray.getJSONObject(x);

                // Each getInt/getString throws JSONException if its key is missing. The loop then
                // stops partway: the fields already set keep their new values, and the radios and
                // text field are not updated for that record.
                taminKhastehInfo.setId(jsonObject.getInt("id"));
                taminKhastehInfo.setClient_id(jsonObject.getString("client_id"));
                taminKhastehInfo.setClient_name(jsonObject.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(jsonObject.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(jsonObject.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(jsonObject.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(jsonObject.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(jsonObject.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(jsonObject.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(jsonObject.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(jsonObject.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(jsonObject.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(jsonObject.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(jsonObject.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(jsonObject.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(jsonObject.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(jsonObject.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(jsonObject.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(jsonObject.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(jsonObject.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(jsonObject.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(jsonObject.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(jsonObject.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(jsonObject.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(jsonObject.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(jsonObject.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(jsonObject.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(jsonObject.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(jsonObject.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(jsonObject.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(jsonObject.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(jsonObject.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(jsonObject.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(jsonObject.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(jsonObject.getString("tamin_dec"));
                taminKhastehInfo.setKarshenas_name_Esar(jsonObject.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(jsonObject.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(jsonObject.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(jsonObject.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(jsonObject.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(jsonObject.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(jsonObject.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(jsonObject.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(jsonObject.getString("heate_panj_five_esar"));

                // The two checks are independent, so a stored value matching neither string leaves
                // both radios unchecked. On save, the OK handler then sends an empty string.
                if (taminKhastehInfo.getMoshkhasat_amval().equals("دارد"))
                    radioDarad.setChecked(true);
                else
                    radioDarad.setChecked(false);

                if (taminKhastehInfo.getMoshkhasat_amval().equals("ندارد"))
                    radioNadadard.setChecked(true);
                else
                    radioNadadard.setChecked(false);

                edtRtwo.setText(taminKhastehInfo.getMoshkhasat_amval_desc());

                taminInfoData.add(taminKhastehInfo);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the list's toString() form, which is only useful for debugging. onCreate ignores
        // it.
        return String.valueOf(taminInfoData);
    }

    /**
     * Static, so it reaches no view. It sends the form as a URL-encoded POST with action
     * "UpGharartaminMoshakhasatAmval" and returns the response body as a string. It returns "" if
     * anything fails, including a network error or a status the handler rejects.
     */
    public static String EditeMoshakhasateAmvalTaminKhasteh(String url, String id,
                                                           String movakel_id, String parvande_id,
                                                           String Fname_darkhastha, String Lname_darkhastha,
                                                           String gharardad_date_darkhastha, String gharardad_num_darkhastha,
                                                            String moshkhasat_amval_darkhastha,
                                                            String moshkhasat_amval_desc_darkhastha) {
        try {

            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The initial capacity of 2 is only a sizing hint. The list grows to hold the ten
            // pairs added below.
            nameValuePair = new ArrayList<NameValuePair>(2);

            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminMoshakhasatAmval"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", parvande_id));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num_darkhastha));
            nameValuePair.add(new BasicNameValuePair("moshkhasat_amval", moshkhasat_amval_darkhastha));
            nameValuePair.add(new BasicNameValuePair("moshkhasat_amval_desc", moshkhasat_amval_desc_darkhastha));

            // UTF-8 encoding keeps the Persian radio value and description intact in the form
            // body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // BasicResponseHandler returns the body for status codes below 300 and throws
            // otherwise. That exception ends up in the catch below, so an HTTP error looks the
            // same to the caller as a network failure.
            BasicResponseHandler basicResponseHandler = new BasicResponseHandler();

            // the request runs on the calling (UI) thread, so network-on-main-thread checks are lifted
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            // The policy is set for the whole thread and stays in effect after this call returns.
            StrictMode.setThreadPolicy(policy);

            response = httpclient.execute(httppost, basicResponseHandler);
        } catch (Exception e) {

            e.printStackTrace();
            // Resets the shared static field so a stale reply from an earlier call is never
            // returned after a failure.
            response = "";
        }

        return response;
    }
}

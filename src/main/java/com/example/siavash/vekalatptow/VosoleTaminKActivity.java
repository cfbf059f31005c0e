/*
 * Shows a form of five check boxes and a comment field for one request, filled from the server and
 * saved back to it. onCreate reads the request keys from the launching Intent, builds the views,
 * then calls ReadParvandehKifariTaminKhaste once to load the saved values into the form. Pressing
 * OK sends all keys, the box states and the comment through the static EditeVosoleTaminKhasteh and
 * chooses a toast from the reply. Both network calls block the thread that makes them. The four
 * static HTTP fields are shared by every instance and are overwritten on each save.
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
import android.widget.EditText;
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

public class VosoleTaminKActivity extends AppCompatActivity {

    /**
     * Views are looked up once in initialize(), so any method that touches them must run after
     * that call.
     */
    private Button btnOk, btnCancel;
    /**
     * Each box stands for one fixed label string: checked sends that string to the server, and
     * loading checks the box only when the server returns the identical string.
     */
    private CheckBox checkBemizanTalab, checkMazadeTalab, checkTaslim, checkPool, checkFrosh;
    private EditText edtComment;
    private TextView txtComment, txtToolbarTitle;
    /**
     * The typeface must be created before initialize(), which applies it to every labelled view.
     */
    public Typeface iransansTayface ;
    /**
     * These static fields hold the client, request, form pairs and reply text of the most recent
     * save, whichever instance made it.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;
    /**
     * Holds the parsed records from the last load; cleared at the start of each load.
     */
    private List<TaminKhastehKInfo> taminInfoData = new ArrayList<TaminKhastehKInfo>();
    /**
     * A single instance reused for every array element, so each pass of the load loop overwrites
     * it and adds the same reference again.
     */
    private TaminKhastehKInfo taminKhastehInfo = new TaminKhastehKInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vosol_tamin_h);
        // Loaded before initialize() so the views get this font rather than the default.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // A missing extra falls back to 0, so the load and save would then send the id "0".
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        // getStringExtra returns null for a missing key, and that null is then passed on as a form
        // value.
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha= intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha= intent.getStringExtra("gharardad_num_darkhastha");

        // Runs on the UI thread during onCreate, so the form is filled before the screen appears;
        // the returned string is not used here.
        ReadParvandehKifariTaminKhaste("https://vekalat-server.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each box maps to its label string when checked and to "" when not. For example,
                // if only checkPool is ticked, naghd_talab carries its label and the other four
                // fields are empty.
                String aResponse = VosoleTaminKActivity.EditeVosoleTaminKhasteh("https://vekalat-server.example/app-server/servicekifari.php",
                        String.valueOf(darkhast_id_darkhastha),
                        movakel_id_darkhastha,
                        String.valueOf(parvandeh_id),
                        Fname_darkhastha,
                        Lname_darkhastha,
                        gharardad_date_darkhastha,
                        gharardad_num_darkhastha,
                        (checkBemizanTalab.isChecked() ? "\u062a\u0645\u0644\u06cc\u06a9 \u0645\u0627\u0644 \u062a\u0648\u0642\u06cc\u0641 \u0634\u062f\u0647 \u0628\u0647 \u0645\u06cc\u0632\u0627\u0646 \u0637\u0644\u0628" : ""),
                        (checkMazadeTalab.isChecked() ? "\u062a\u0645\u0644\u06cc\u06a9 \u062a\u0645\u0627\u0645\u06cc \u0645\u0627\u0644 \u062a\u0648\u0642\u06cc\u0641 \u0634\u062f\u0647 \u0628\u0627 \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0627\u0632\u0627\u062f \u0627\u0631\u0632\u0634 \u0645\u0627\u0644 \u062a\u0648\u0642\u06cc\u0641 \u0634\u062f\u0647" : ""),
                        (checkTaslim.isChecked() ? "\u062a\u0633\u0644\u06cc\u0645 \u0645\u062d\u06a9\u0648\u0645 \u0639\u0644\u06cc\u0647\u0645 \u062f\u0631 \u0628\u0631\u0627\u0628\u0631 \u0631\u0623\u06cc \u0648 \u0627\u062c\u0631\u0627\u06cc \u062d\u06a9\u0645" : ""),
                        (checkPool.isChecked() ? "\u062a\u0648\u0642\u06cc\u0641 \u067e\u0648\u0644 \u0646\u0642\u062f" : ""),
                        (checkFrosh.isChecked() ? "\u062a\u0648\u0642\u06cc\u0641 \u0648 \u0641\u0631\u0648\u0634 \u0633\u0627\u06cc\u0631 \u0645\u0648\u0627\u0631\u062f" : ""),
                        edtComment.getText().toString());

                // A reply of "" (any failure in the save) or any text not listed here matches no
                // case, so nothing is shown and the form stays open.
                switch (aResponse) {
                    // Both success replies close the screen; the five error replies only show a
                    // toast so the user can retry.
                    case "ok1":
                        Toast.makeText(VosoleTaminKActivity.this, "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u06af\u0631\u062f\u06cc\u062f", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(VosoleTaminKActivity.this, "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u06cc\u062c\u0627\u062f \u06af\u0631\u062f\u06cc\u062f", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(VosoleTaminKActivity.this, "\u062e\u0637\u0627 \u062f\u0631 \u0648\u06cc\u0631\u0627\u06cc\u0634 ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(VosoleTaminKActivity.this, "\u0639\u062f\u0645 \u0627\u0645\u06a9\u0627\u0646 \u0627\u06cc\u062c\u0627\u062f", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(VosoleTaminKActivity.this, "\u0642\u0631\u0627\u0631\u062f\u0627\u062f \u0646\u0627\u0645\u0639\u062a\u0628\u0631", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(VosoleTaminKActivity.this, "\u0634\u0646\u0627\u0633\u0647 \u0646\u0627\u0645\u0639\u062a\u0628\u0631", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(VosoleTaminKActivity.this, "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0627\u0645\u0639\u062a\u0628\u0631", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });

        // Cancel leaves without saving; nothing is sent to the server.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Binds every field used by the listeners and the loader, then applies the shared typeface; it
     * must run after setContentView.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        checkBemizanTalab = (CheckBox) findViewById(R.id.checkBemizanTalab);
        checkMazadeTalab = (CheckBox) findViewById(R.id.checkMazadeTalab);
        checkTaslim = (CheckBox) findViewById(R.id.checkTaslim);
        checkPool = (CheckBox) findViewById(R.id.checkPool);
        checkFrosh = (CheckBox) findViewById(R.id.checkFrosh);
        edtComment = (EditText) findViewById(R.id.edtComment);
        txtComment = (TextView) findViewById(R.id.txtComment);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        checkBemizanTalab.setTypeface(iransansTayface);
        checkMazadeTalab.setTypeface(iransansTayface);
        checkTaslim.setTypeface(iransansTayface);
        checkPool.setTypeface(iransansTayface);
        checkFrosh.setTypeface(iransansTayface);
        txtComment.setTypeface(iransansTayface);
        edtComment.setTypeface(iransansTayface);
    }
    /**
     * Installs the layout toolbar as the action bar and makes its up arrow close the activity, the
     * same as Cancel.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar was called just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*-------------------------------------------------Service-------------------------------------------------*/
    public String ReadParvandehKifariTaminKhaste(String url, String allicationtajdidid) {
        // Posts action TaminKhaste_info_id with the given id, parses the reply as a JSON array and
        // copies each element into taminKhastehInfo, then sets the check boxes and comment from
        // it. The form therefore shows the last element of the array.
        ArrayList<NameValuePair> postparams = new ArrayList<NameValuePair>();
        postparams.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        postparams.add(new BasicNameValuePair("id", allicationtajdidid));
        // Webservice.readUrl does the request; its text is handed straight to the JSON parser.
        String inputparam = Webservice.readUrl(url, postparams);
        try {
            // Cleared before parsing, so a reply that is not a JSON array leaves the list empty
            // after the exception is caught.
            taminInfoData.clear();
            JSONArray listJson = new JSONArray(inputparam);
            for (int i = 0; i < listJson.length(); i++) {
                JSONObject s = listJson.getJSONObject(i);
                // getInt and getString throw JSONException when a key is missing, which ends the
                // loop at that element and keeps only the records added before it.
                taminKhastehInfo.setId(s.getInt("id"));
                taminKhastehInfo.setClient_id(s.getString("client_id"));
                taminKhastehInfo.setClient_name(s.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(s.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(s.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(s.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(s.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(s.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(s.getString("moshkhasat_amval_desc"));

                taminKhastehInfo.setGhable_eblagh(s.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(s.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(s.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(s.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(s.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(s.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(s.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(s.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(s.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(s.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(s.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(s.getString("heate_panj_five"));

                taminKhastehInfo.setDate_mozayede_one(s.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(s.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(s.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(s.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(s.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(s.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(s.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(s.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(s.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(s.getString("mazad_talab"));

                taminKhastehInfo.setTaslim_talab(s.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(s.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(s.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(s.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(s.getString("tamin_dec"));

                taminKhastehInfo.setKarshenas_name_Esar(s.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(s.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(s.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(s.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(s.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(s.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(s.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(s.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(s.getString("heate_panj_five_esar"));
                // Exact string equality: any other value, including "", unchecks the box. This
                // string must match the one sent for checkBemizanTalab in the OK handler, or saved
                // state will not reload.
                if(taminKhastehInfo.getBemizan_talab().equals("\u062a\u0645\u0644\u06cc\u06a9 \u0645\u0627\u0644 \u062a\u0648\u0642\u06cc\u0641 \u0634\u062f\u0647 \u0628\u0647 \u0645\u06cc\u0632\u0627\u0646 \u0637\u0644\u0628")){
                    checkBemizanTalab.setChecked(true);
                }else {
                    checkBemizanTalab.setChecked(false);
                }
                if(taminKhastehInfo.getMazad_talab().equals("\u062a\u0645\u0644\u06cc\u06a9 \u062a\u0645\u0627\u0645\u06cc \u0645\u0627\u0644 \u062a\u0648\u0642\u06cc\u0641 \u0634\u062f\u0647 \u0628\u0627 \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0627\u0632\u0627\u062f \u0627\u0631\u0632\u0634 \u0645\u0627\u0644 \u062a\u0648\u0642\u06cc\u0641 \u0634\u062f\u0647")){
                    checkMazadeTalab.setChecked(true);
                }else {
                    checkMazadeTalab.setChecked(false);
                }
                if(taminKhastehInfo.getTaslim_talab().equals("\u062a\u0633\u0644\u06cc\u0645 \u0645\u062d\u06a9\u0648\u0645 \u0639\u0644\u06cc\u0647\u0645 \u062f\u0631 \u0628\u0631\u0627\u0628\u0631 \u0631\u0623\u06cc \u0648 \u0627\u062c\u0631\u0627\u06cc \u062d\u06a9\u0645")){
                    checkTaslim.setChecked(true);
                }else {
                    checkTaslim.setChecked(false);
                }
                if(taminKhastehInfo.getNaghd_talab().equals("\u062a\u0648\u0642\u06cc\u0641 \u067e\u0648\u0644 \u0646\u0642\u062f")){
                    checkPool.setChecked(true);
                }else {
                    checkPool.setChecked(false);
                }
                if(taminKhastehInfo.getSayer_talab().equals("\u062a\u0648\u0642\u06cc\u0641 \u0648 \u0641\u0631\u0648\u0634 \u0633\u0627\u06cc\u0631 \u0645\u0648\u0627\u0631\u062f")){
                    checkFrosh.setChecked(true);
                }else {
                    checkFrosh.setChecked(false);
                }
                // The comment field is overwritten with tamin_dec, replacing any text already
                // typed.
                edtComment.setText(taminKhastehInfo.getTamin_dec());
                // The same object reference is added on each pass, so every list entry shows the
                // values of the last element parsed.
                taminInfoData.add(taminKhastehInfo);
            }
        } catch (JSONException e) {
            // Parse errors are only logged; the caller gets no signal and the form keeps whatever
            // was set before the failure.
            e.printStackTrace();
        }

        // Returns the list's toString form, not the raw reply; onCreate ignores it.
        return String.valueOf(taminInfoData);
    }
    /**
     * Sends the UpGharartaminVosool form with all request keys, the five label-or-empty values and
     * the comment, then returns the reply body as text. Any exception, including a non-2xx status,
     * which BasicResponseHandler reports by throwing, yields "".
     */
    public static String EditeVosoleTaminKhasteh(String url, String Darkhast_id, String movakel_id_darkhastha, String file_information_num,
                                               String Fname_darkhastha, String Lname_darkhastha, String gharardad_date_darkhastha,
                                               String gharardad_num_darkhastha, String bemizan, String mazad, String taslim,
                                               String naghd, String sayer, String tamnli) {
        try {
            // A new client and request are made on each call and stored in the static fields,
            // replacing those of the previous save.
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);

            // Add your data
            nameValuePair = new ArrayList<NameValuePair>(2);
            // Fourteen pairs are added in total; the 2 given to the ArrayList is only its starting
            // capacity.
            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminVosool"));
            nameValuePair.add(new BasicNameValuePair("id", Darkhast_id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id_darkhastha));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num_darkhastha));
            nameValuePair.add(new BasicNameValuePair("bemizan_talab", bemizan));
            nameValuePair.add(new BasicNameValuePair("mazad_talab", mazad));
            nameValuePair.add(new BasicNameValuePair("taslim_talab", taslim));
            nameValuePair.add(new BasicNameValuePair("naghd_talab", naghd));
            nameValuePair.add(new BasicNameValuePair("sayer_talab", sayer));
            // tamnli carries the comment text and is sent as tamin_dec, the same key the loader
            // reads back into the comment field.
            nameValuePair.add(new BasicNameValuePair("tamin_dec", tamnli));
            // UTF-8 is set explicitly so the non-ASCII label strings and comment are encoded as
            // UTF-8 in the form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // Execute HTTP Post Request
            final BasicResponseHandler handler = new BasicResponseHandler();
            // permitAll lifts the StrictMode thread checks, so the blocking execute below is
            // allowed on the UI thread that calls this from the click listener.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // execute blocks until the reply arrives; the handler returns the body as a string for
            // a 2xx status.
            response = httpclient.execute(httppost, handler);
        } catch (Exception e) {
            e.printStackTrace();
            // The empty string is the only failure value; the caller's switch has no case for it.
            response = "";
        }
        // Returns the shared static field, so the value is that of the most recent call from any
        // instance.
        return response;
    }
}

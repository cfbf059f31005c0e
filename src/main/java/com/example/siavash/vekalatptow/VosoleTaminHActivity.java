/*
 * Shows an edit form for one request's enforcement choices, made of five checkboxes and a
 * free-text note. On creation it reads the request's saved record from the server, checks each box
 * whose stored value equals that box's label, and fills the note. Pressing OK posts the current
 * state, together with the caller's intent extras, and reacts to the status string the server
 * returns. Both round trips block the UI thread. A label string must match exactly between the
 * read and the write for a saved choice to show as checked again.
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
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VosoleTaminHActivity extends AppCompatActivity {

    private Button btnOk,btnCancel;
    /**
     * Static request state, rewritten on every call to EditeVosoleTaminKhasteh and shared by all
     * instances of this activity.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Holds the last server reply, or the empty string after a failed request.
     */
    public static String response;

    private CheckBox checkBemizanTalab,checkMazadeTalab
            ,checkTaslim,checkPool
            ,checkFrosh;
    private TextView txtComment,txtToolbarTitle;
    private EditText edtComment;


    /**
     * Cleared and refilled by ReadParvandehhoghoghiTaminKhaste; each parsed JSON element appends
     * the same taminKhastehInfo reference below.
     */
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<TaminKhastehInfo>();
    /**
     * A single record object whose fields are overwritten for every parsed element, so after the
     * loop it holds the last element's values.
     */
    private TaminKhastehInfo taminKhastehInfo = new TaminKhastehInfo();

    public Typeface iransansTayface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vosol_tamin_h);


        // Loaded before initialize, because initialize applies this typeface to every view it
        // finds.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();


        Intent intent = getIntent();
        // Missing int extras default to 0, while missing string extras come back as null.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");

        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");


        // Runs synchronously before the listeners are attached, so the boxes and note are
        // prefilled before the user can press OK.
        ReadParvandehhoghoghiTaminKhaste("https://lawoffice.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha));


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each checked box sends its exact label and each unchecked one sends "". For
                // example, with only checkPool checked, naghd_talab carries the label and the
                // other four fields are empty. These are the same strings the read method compares
                // against, so a label must change in both places together.
                String satuts = EditeVosoleTaminKhasteh("https://lawoffice.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha),movakel_id_darkhastha,String.valueOf(parvandeh_id),Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha
                        , (checkBemizanTalab.isChecked()) ? "تملیک مال توقیف شده به میزان طلب" : ""
                        , (checkMazadeTalab.isChecked()) ? "تملیک تمامی مال توقیف شده با پرداخت مازاد ارزش مال توقیف شده" : ""
                        , (checkTaslim.isChecked()) ? "تسلیم محکوم علیهم در برابر رأی و اجرای حکم" : ""
                        , (checkPool.isChecked()) ? "توقیف پول نقد" : ""
                        , (checkFrosh.isChecked()) ? "توقیف و فروش سایر موارد" : ""
                        , edtComment.getText().toString());
                // Any reply not listed here, including "" after a failed request, leaves the
                // screen open with no message.
                switch (satuts){

                    // Both success codes close the screen after their toast. The false codes only
                    // show a message, so the user can change the form and press OK again.
                    case "ok1":
                        Toast.makeText(VosoleTaminHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(VosoleTaminHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(VosoleTaminHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(VosoleTaminHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(VosoleTaminHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(VosoleTaminHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(VosoleTaminHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;

                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Binds the views and applies the font. It must run after setContentView, or the lookups
     * return null.
     */
    public void initialize()
    {
        btnOk           = (Button) findViewById(R.id.btnOk);
        btnCancel       = (Button) findViewById(R.id.btnCancel);

        checkBemizanTalab   = (CheckBox) findViewById(R.id.checkBemizanTalab);
        checkMazadeTalab    = (CheckBox) findViewById(R.id.checkMazadeTalab);
        checkTaslim        = (CheckBox) findViewById(R.id.checkTaslim);
        checkPool        = (CheckBox) findViewById(R.id.checkPool);
        checkFrosh          = (CheckBox) findViewById(R.id.checkFrosh);

        edtComment =(EditText) findViewById(R.id.edtComment);
        txtComment =(TextView) findViewById(R.id.txtComment);

        txtToolbarTitle          = (TextView) findViewById(R.id.txtToolbarTitle);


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
     * Installs the layout's toolbar as the action bar and makes its back arrow close the activity.
     */
    private void setupToolbar() {

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just been
        // given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //ضربه بر روی دکمه فلش بک
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fetches the record for one request id and copies it into taminKhastehInfo, the note field
     * and the five checkboxes. It returns the list's string form, which onCreate ignores.
     */
    public String ReadParvandehhoghoghiTaminKhaste (String url,String taminID )
    {
        ArrayList<NameValuePair> get_parvandehInfoHoghoghi = new ArrayList<NameValuePair>();

        get_parvandehInfoHoghoghi.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        get_parvandehInfoHoghoghi.add(new BasicNameValuePair("id", taminID));

        // The reply is expected to be a JSON array of record objects.
        String strTaminInfo= Webservice.readUrl(url, get_parvandehInfoHoghoghi);
        try {

            // Clearing first keeps repeated calls from piling up entries.
            taminInfoData.clear();
            JSONArray jsonArray = new JSONArray(strTaminInfo);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // getInt and getString throw JSONException when a key is missing, which ends the
                // whole loop. A field stored as JSON null comes back from getString as the text
                // "null", which matches no label, so its box is left unchecked.
                taminKhastehInfo.setId(obj.getInt("id"));
                taminKhastehInfo.setClient_id(obj.getString("client_id"));
                taminKhastehInfo.setClient_name(obj.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(obj.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(obj.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(obj.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(obj.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(obj.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(obj.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(obj.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(obj.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(obj.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(obj.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(obj.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(obj.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(obj.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(obj.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(obj.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(obj.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(obj.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(obj.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(obj.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(obj.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(obj.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(obj.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(obj.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(obj.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(obj.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(obj.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(obj.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(obj.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(obj.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(obj.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(obj.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(obj.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(obj.getString("tamin_dec"));
                taminKhastehInfo.setKarshenas_name_Esar(obj.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(obj.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(obj.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(obj.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(obj.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(obj.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(obj.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(obj.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(obj.getString("heate_panj_five_esar"));


                // The note field shows the stored tamin_dec text.
                edtComment.setText(taminKhastehInfo.getTamin_dec());



                // Each box is checked only when the stored value equals its label exactly, the
                // same string the OK handler sends when that box is checked. An empty or
                // differently spelled value unchecks it.
                if (taminKhastehInfo.getBemizan_talab().equals("تملیک مال توقیف شده به میزان طلب")) {
                    checkBemizanTalab.setChecked(true);
                } else {
                    checkBemizanTalab.setChecked(false);
                }
                if (taminKhastehInfo.getMazad_talab().equals("تملیک تمامی مال توقیف شده با پرداخت مازاد ارزش مال توقیف شده")) {
                    checkMazadeTalab.setChecked(true);
                } else {
                    checkMazadeTalab.setChecked(false);
                }

                if (taminKhastehInfo.getTaslim_talab().equals("تسلیم محکوم علیهم در برابر رأی و اجرای حکم")) {
                    checkTaslim.setChecked(true);
                } else {
                    checkTaslim.setChecked(false);
                }

                if (taminKhastehInfo.getNaghd_talab().equals("توقیف پول نقد")) {
                    checkPool.setChecked(true);
                } else {
                    checkPool.setChecked(false);
                }

                if (taminKhastehInfo.getSayer_talab().equals("توقیف و فروش سایر موارد")) {
                    checkFrosh.setChecked(true);
                } else {
                    checkFrosh.setChecked(false);
                }

                // This adds the shared object again, so every list entry refers to the one record
                // filled last.
                taminInfoData.add(taminKhastehInfo);
            }
        } catch (JSONException e) {
            // On a parse error, the fields and views set before the failing key keep their new
            // values, and the list holds only the elements completed so far.
            e.printStackTrace();
        }
        // With an empty or unparseable reply, this is the string form of an empty list.
        return(String.valueOf(taminInfoData));
    }

    /**
     * Sends the form as a URL-encoded POST with action UpGharartaminVosool and returns the
     * response body as the status string, or "" on any exception. It is static and writes the
     * static fields above, so the last call's client, request and reply stay there afterwards.
     */
    public static String EditeVosoleTaminKhasteh(String url, String idTaminKhaste,String movakel_id_darkhastha,String  parvandeh_id,String Fname_darkhastha,String  Lname_darkhastha,String gharardad_date_darkhastha,String gharardad_num_darkhastha,
                                                 String bemizan_talab, String mazad_talab, String taslim_talab, String  naghd_talab, String  sayer_talab, String  tamin_dec){
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);

            nameValuePair = new ArrayList<NameValuePair>(2);

            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminVosool"));
            nameValuePair.add(new BasicNameValuePair("id", idTaminKhaste));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id_darkhastha));
            nameValuePair.add(new BasicNameValuePair("file_information_num", parvandeh_id));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num_darkhastha));
            nameValuePair.add(new BasicNameValuePair("bemizan_talab", bemizan_talab));
            nameValuePair.add(new BasicNameValuePair("mazad_talab", mazad_talab));
            nameValuePair.add(new BasicNameValuePair("taslim_talab", taslim_talab));
            nameValuePair.add(new BasicNameValuePair("naghd_talab", naghd_talab));
            nameValuePair.add(new BasicNameValuePair("sayer_talab", sayer_talab));
            nameValuePair.add(new BasicNameValuePair("tamin_dec", tamin_dec));

            // UTF-8 encoding keeps the Persian labels and note text intact in the form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            // BasicResponseHandler returns the body for status codes below 300 and throws
            // HttpResponseException for the rest, which the catch below turns into "".
            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            // allow the blocking request on the calling (UI) thread
            StrictMode.ThreadPolicy policy = new StrictMode
                    .ThreadPolicy
                    .Builder()
                    .permitAll().build();
            // The policy is set on the calling thread just before execute, so the blocking request
            // is allowed when this runs from the click handler.
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Resetting to "" keeps a stale reply from an earlier call from being returned as this
            // call's status.
            response = "";
        }

        // The caller switches on this value, so the success and error codes must match the cases
        // in the OK handler.
        return response;
    }

}

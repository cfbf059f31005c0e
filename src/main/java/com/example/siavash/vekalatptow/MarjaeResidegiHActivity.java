/*
 * Shows a form with five handling-reference text fields for one request. The form is pre-filled
 * from the server and its values are submitted back to it. onCreate reads the request details from
 * the launching Intent and calls ReadParvandehhoghoghi, which fetches a JSON array through
 * Webservice.readUrl and copies each row's five handling_reference values into the edit texts.
 * Pressing OK posts the Intent values plus the current edit-text contents through
 * EditeShomareParvandeh, then maps the server's reply code to a toast. Both network calls run
 * synchronously on the UI thread, and initialize must run after setContentView and after the
 * typeface is loaded.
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

/**
 * Screen state lives in the view fields and the parsed record. The static HTTP fields are shared
 * by every instance of this class.
 */
public class MarjaeResidegiHActivity extends AppCompatActivity {

    private Button btnOk;
    private Button btnCancel;
    private TextView txtBadavi;
    private TextView txtResidegiTajdid;
    private TextView txtDivanKeshvar;
    private TextView txtDivanEdalat;
    private TextView txtSayer;
    private EditText edtBadavi;
    private EditText edtResidegiTajdid;
    private EditText edtDivanKeshvar;
    private EditText edtDivanEdalat;
    private EditText edtSayer;

    private TextView txtToolbarTitle;

    /**
     * Loaded once in onCreate before initialize runs, because initialize applies it to every
     * label, field and button.
     */
    public Typeface iransansTayface;
    /**
     * These four static fields are overwritten on every EditeShomareParvandeh call. After a call,
     * response holds the last reply body, or null if that request failed.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;

    /**
     * Rows parsed by ReadParvandehhoghoghi; it clears the list first, so it reflects only the
     * latest fetch.
     */
    private List<ParvandehHoghoghiInfoId> parvandehHoghoghiData = new ArrayList<>();
    /**
     * Single record object whose setters are filled from each JSON row in turn.
     */
    private ParvandehHoghoghiInfoId parvandehH = new ParvandehHoghoghiInfoId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marjae_residegi_h);
        // Must come before initialize, otherwise the views would be given a typeface that has not
        // been created yet.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the extra is missing, so the id would then be sent to
        // the server as "0".
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        // String extras come back as null when the launching Intent did not supply them; they are
        // later posted unchanged.
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // Blocks until the server answers, filling the edit texts as a side effect. The string it
        // returns is ignored here.
        ReadParvandehhoghoghi("https://lawoffice.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha));

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the screen without sending anything, so edits made in the fields are
                // discarded.
                finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the Intent values untouched together with whatever the user has typed now,
                // reading the fields only at click time. The call blocks the UI thread until the
                // POST completes or fails.
                String output = EditeShomareParvandeh("https://lawoffice.example/app-server/service.php",
                        String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha, Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha, gharardad_num_darkhastha,
                        edtBadavi.getText().toString(), edtResidegiTajdid.getText().toString(), edtDivanKeshvar.getText().toString(), edtDivanEdalat.getText().toString(), edtSayer.getText().toString());

                // no response from the server
                if (output == null) {
                    // Null means the POST threw, including a non-2xx status turned into an
                    // exception by the response handler, so the user sees no toast and the form
                    // stays open.
                    return;
                }

                // The reply body must equal a code exactly; any other text, even one with extra
                // whitespace, matches no case and the click does nothing visible.
                switch (output) {
                    // Only the two success codes close the screen, one for an updated record and
                    // one for a newly created one; every false code shows an error toast and keeps
                    // the entered values for another try.
                    case "ok1" :
                        Toast.makeText(MarjaeResidegiHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2" :
                        Toast.makeText(MarjaeResidegiHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1" :
                        Toast.makeText(MarjaeResidegiHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2" :
                        Toast.makeText(MarjaeResidegiHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3" :
                        Toast.makeText(MarjaeResidegiHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4" :
                        Toast.makeText(MarjaeResidegiHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    /**
     * Binds every view from the inflated layout and applies the loaded font. It depends on
     * setContentView and on iransansTayface already being set.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtBadavi = (TextView) findViewById(R.id.txtBadavi);
        txtResidegiTajdid = (TextView) findViewById(R.id.txtResidegiTajdid);
        txtDivanKeshvar = (TextView) findViewById(R.id.txtDivanKeshvar);
        txtDivanEdalat = (TextView) findViewById(R.id.txtDivanEdalat);
        txtSayer = (TextView) findViewById(R.id.txtSayer);
        edtBadavi = (EditText) findViewById(R.id.edtBadavi);
        edtResidegiTajdid = (EditText) findViewById(R.id.edtResidegiTajdid);
        edtDivanKeshvar = (EditText) findViewById(R.id.edtDivanKeshvar);
        edtDivanEdalat = (EditText) findViewById(R.id.edtDivanEdalat);
        edtSayer = (EditText) findViewById(R.id.edtSayer);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtBadavi.setTypeface(iransansTayface);
        txtResidegiTajdid.setTypeface(iransansTayface);
        txtDivanKeshvar.setTypeface(iransansTayface);
        txtDivanEdalat.setTypeface(iransansTayface);
        txtSayer.setTypeface(iransansTayface);
        edtBadavi.setTypeface(iransansTayface);
        edtResidegiTajdid.setTypeface(iransansTayface);
        edtDivanKeshvar.setTypeface(iransansTayface);
        edtDivanEdalat.setTypeface(iransansTayface);
        edtSayer.setTypeface(iransansTayface);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    /**
     * Installs the layout toolbar as the action bar so getSupportActionBar is non-null below, then
     * makes its navigation arrow close the screen like Cancel does.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts action ParvandehHoghoghi_info_id with the given id through Webservice.readUrl and
     * expects a JSON array of records in reply. Each element is copied field by field into
     * parvandehH, its five handling-reference values are pushed into the edit texts, and the
     * record is appended to parvandehHoghoghiData.
     */
    public String ReadParvandehhoghoghi(String Url, String id){
        ArrayList<NameValuePair> parvandehh = new ArrayList<>();
        parvandehh.add(new BasicNameValuePair("action", "ParvandehHoghoghi_info_id"));
        parvandehh.add(new BasicNameValuePair("id", id));
        String Json = Webservice.readUrl(Url, parvandehh);
        try{
            // Cleared before parsing so a repeated call does not keep rows from an earlier fetch.
            parvandehHoghoghiData.clear();
            JSONArray jsonArray = new JSONArray(Json);
            for(int i=0 ; i<jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // getInt and getString throw JSONException when a key is absent. That ends the
                // loop early, but fields and list entries from earlier rows stay as they are.
                parvandehH.setId(jsonObject.getInt("id"));
                parvandehH.setDarkhast_id(jsonObject.getString("darkhast_id"));
                parvandehH.setClient_id(jsonObject.getString("client_id"));
                parvandehH.setClient_name(jsonObject.getString("client_name"));
                parvandehH.setGharardad_date(jsonObject.getString("gharardad_date"));
                parvandehH.setGharardad_num(jsonObject.getString("gharardad_num"));

                parvandehH.setCalsee_number_one(jsonObject.getString("calsee_number_one"));
                parvandehH.setCalsee_number_two(jsonObject.getString("calsee_number_two"));
                parvandehH.setCalsee_number_three(jsonObject.getString("calsee_number_three"));

                parvandehH.setArchive_number_one(jsonObject.getString("archive_number_one"));
                parvandehH.setArchive_number_two(jsonObject.getString("archive_number_two"));
                parvandehH.setArchive_number_three(jsonObject.getString("archive_number_three"));

                parvandehH.setArchive_tajdid_number_one(jsonObject.getString("archive_tajdid_number_one"));
                parvandehH.setArchive_tajdid_number_two(jsonObject.getString("archive_tajdid_number_two"));
                parvandehH.setArchive_tajdid_number_three(jsonObject.getString("archive_tajdid_number_three"));

                parvandehH.setFile_number_other_references(jsonObject.getString("file_number_other_references"));
                parvandehH.setReferences_name(jsonObject.getString("references_name"));
                parvandehH.setFile_number_ejraye_ahkam(jsonObject.getString("file_number_ejraye_ahkam"));
                parvandehH.setShobe_ejraye_ahkam(jsonObject.getString("shobe_ejraye_ahkam"));
                parvandehH.setHandling_reference_badavi(jsonObject.getString("handling_reference_badavi"));
                parvandehH.setHandling_reference_tajdid(jsonObject.getString("handling_reference_tajdid"));
                parvandehH.setHandling_reference_divan_keshvar(jsonObject.getString("handling_reference_divan_keshvar"));
                parvandehH.setHandling_reference_divan_edalat(jsonObject.getString("handling_reference_divan_edalat"));
                parvandehH.setHandling_reference_other(jsonObject.getString("handling_reference_other"));

                parvandehH.setTime_handle_one(jsonObject.getString("time_handle_one"));
                parvandehH.setTime_handle_two(jsonObject.getString("time_handle_two"));
                parvandehH.setTime_handle_three(jsonObject.getString("time_handle_three"));
                parvandehH.setTime_handle_four(jsonObject.getString("time_handle_four"));
                parvandehH.setTime_handle_five(jsonObject.getString("time_handle_five"));
                parvandehH.setTime_handle_sex(jsonObject.getString("time_handle_sex"));
                parvandehH.setTime_handle_seven(jsonObject.getString("time_handle_seven"));
                parvandehH.setTime_handle_eight(jsonObject.getString("time_handle_eight"));
                parvandehH.setTime_handle_nine(jsonObject.getString("time_handle_nine"));
                parvandehH.setTime_handle_ten(jsonObject.getString("time_handle_ten"));

                parvandehH.setRenewed_time_one(jsonObject.getString("renewed_time_one"));
                parvandehH.setRenewed_time_two(jsonObject.getString("renewed_time_two"));
                parvandehH.setRenewed_time_three(jsonObject.getString("renewed_time_three"));
                parvandehH.setRenewed_time_four(jsonObject.getString("renewed_time_four"));
                parvandehH.setRenewed_time_five(jsonObject.getString("renewed_time_five"));
                parvandehH.setRenewed_time_sex(jsonObject.getString("renewed_time_sex"));
                parvandehH.setRenewed_time_seven(jsonObject.getString("renewed_time_seven"));
                parvandehH.setRenewed_time_eghit(jsonObject.getString("renewed_time_eghit"));
                parvandehH.setRenewed_time_nine(jsonObject.getString("renewed_time_nine"));
                parvandehH.setRenewed_time_ten(jsonObject.getString("renewed_time_ten"));

                parvandehH.setTime_monitor_one(jsonObject.getString("time_monitor_one"));
                parvandehH.setTime_monitor_two(jsonObject.getString("time_monitor_two"));
                parvandehH.setTime_monitor_three(jsonObject.getString("time_monitor_three"));
                parvandehH.setTime_monitor_four(jsonObject.getString("time_monitor_four"));
                parvandehH.setTime_monitor_five(jsonObject.getString("time_monitor_five"));
                parvandehH.setTime_monitor_sex(jsonObject.getString("time_monitor_sex"));
                parvandehH.setTime_monitor_seven(jsonObject.getString("time_monitor_seven"));
                parvandehH.setTime_monitor_eight(jsonObject.getString("time_monitor_eight"));
                parvandehH.setTime_monitor_nine(jsonObject.getString("time_monitor_nine"));
                parvandehH.setTime_monitor_ten(jsonObject.getString("time_monitor_ten"));

                parvandehH.setKhandeh_name_one(jsonObject.getString("khandeh_name_one"));
                parvandehH.setKhandeh_name_two(jsonObject.getString("khandeh_name_two"));
                parvandehH.setKhandeh_name_tree(jsonObject.getString("khandeh_name_tree"));
                parvandehH.setKhandeh_name_four(jsonObject.getString("khandeh_name_four"));
                parvandehH.setKhandeh_name_five(jsonObject.getString("khandeh_name_five"));
                parvandehH.setKhandeh_name_six(jsonObject.getString("khandeh_name_six"));
                parvandehH.setKhandeh_name_seven(jsonObject.getString("khandeh_name_seven"));
                parvandehH.setKhandeh_name_eghit(jsonObject.getString("khandeh_name_eghit"));
                parvandehH.setKhandeh_name_nine(jsonObject.getString("khandeh_name_nine"));
                parvandehH.setKhandeh_name_ten(jsonObject.getString("khandeh_name_ten"));

                // Each row overwrites these fields, so with a two-element array the form ends up
                // showing the second element's values. An empty array leaves the fields as the
                // layout defined them.
                edtBadavi.setText(parvandehH.getHandling_reference_badavi());
                edtResidegiTajdid.setText(parvandehH.getHandling_reference_tajdid());
                edtDivanKeshvar.setText(parvandehH.getHandling_reference_divan_keshvar());
                edtDivanEdalat.setText(parvandehH.getHandling_reference_divan_edalat());
                edtSayer.setText(parvandehH.getHandling_reference_other());

                parvandehHoghoghiData.add(parvandehH);
            }
        }catch(JSONException e){
            // Parsing errors only print a stack trace; the user gets no message and the form keeps
            // whatever was filled before the failure.
            e.printStackTrace();

        }
        // Returns the list's toString text, a bracketed list of the elements' own string forms;
        // onCreate does not use it.
        return String.valueOf(parvandehHoghoghiData);
    }

    /**
     * Builds a form-encoded POST with action UpMarjaeResidegi, the request identity fields and the
     * five handling-reference values, then runs it on the calling thread. It returns the response
     * body on a 2xx status and null on any exception. Results are also left in the static fields.
     */
    public static String EditeShomareParvandeh(final String url, final String id, final String movakelId, final String fname, final String lname,
                                               final String gharardadDate, final String gharardadNum, final String badavi, final String tajdid, final String divanKeshvar, final String divanEdalat, final String other){

        try {
            // A new client and request are created on every call, replacing the ones stored by the
            // previous call.
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The constructor argument only sizes the initial backing array; the twelve adds below
            // grow the list as needed.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpMarjaeResidegi"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakelId));
            nameValuePair.add(new BasicNameValuePair("Fname", fname));
            nameValuePair.add(new BasicNameValuePair("Lname", lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardadDate));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardadNum));
            nameValuePair.add(new BasicNameValuePair("handling_reference_badavi", badavi));
            nameValuePair.add(new BasicNameValuePair("handling_reference_tajdid", tajdid));
            nameValuePair.add(new BasicNameValuePair("handling_reference_divan_keshvar", divanKeshvar));
            nameValuePair.add(new BasicNameValuePair("handling_reference_divan_edalat", divanEdalat));
            nameValuePair.add(new BasicNameValuePair("handling_reference_other", other));

            // Encoding as UTF-8 lets the Persian text in the fields travel as UTF-8
            // percent-escapes; an encoding failure would land in the catch below.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // BasicResponseHandler returns the entity body as a String when the status is below
            // 300. For any higher status it throws HttpResponseException, which the catch converts
            // to null.
            BasicResponseHandler responseHandler = new BasicResponseHandler();

            // the request runs on the calling (main) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // Without permitAll, the default main-thread policy throws
            // NetworkOnMainThreadException from execute, which would be caught and reported as
            // null. The relaxed policy stays on this thread after the method returns.
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e1) {
            // Every failure, whether network, encoding or status, collapses to null, which the OK
            // handler treats as no response.
            response = null;
            e1.printStackTrace();
        }
        return response;
    }
}

/*
 * Shows and edits one request's record in a form drawn in a bundled Persian font. On creation it
 * reads a request id and client details from the launching Intent, fetches the stored record from
 * a server endpoint, and fills a yes/no radio pair and a document-number field from it. Pressing
 * OK posts the same ids and details, plus the current form values, back to that endpoint as a
 * form-encoded request. It then turns the server's short status code into a toast and closes the
 * screen only on the two success codes. Both network calls run synchronously inside onCreate and
 * the click handler.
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

public class ShomareTaminKhasteKActivity extends AppCompatActivity {
    /**
     * Created in onCreate from the assets folder; it must be set before initialize runs, because
     * initialize applies it to every view.
     */
    public Typeface iransansTayface;
    private Button btnOk,btnCancel;
    private TextView txtRone,txtRtwo;
    private EditText edtRtwo;
    private RadioButton radioDarad , radioNadadard;
    private TextView txtToolbarTitle;
    /**
     * Rebuilt by ReadParvandehKifariTaminKhaste on each call; each parsed row is written into the
     * single object below and that object is then added here.
     */
    private List<TaminKhastehKInfo> taminInfoData = new ArrayList<>();
    private TaminKhastehKInfo taminKhastehInfo = new TaminKhastehKInfo();

    /**
     * These static fields are shared by every instance of the activity; response keeps the result
     * of the most recent EditeShomareTaminKhasteh call.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shomare_tamin_h);


        // Loaded first so that initialize, called next, can apply the typeface to the views it
        // looks up.
        iransansTayface= Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");
        // initialize must precede the fetch below, because parsing the record writes into the
        // radio buttons and the edit text found here.
        initialize();
        setupToolbar();

        Intent getIntent = getIntent();

        // Both int extras fall back to 0 when the Intent lacks them, so a missing request id is
        // sent as the string "0"; the String extras may be null.
        final int parvandeh_id = getIntent.getIntExtra("parvandeh_id",0);
        final int darkhast_id_darkhastha = getIntent.getIntExtra("darkhast_id_darkhastha",0);
        final String movakel_id_darkhastha = getIntent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = getIntent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = getIntent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = getIntent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = getIntent.getStringExtra("gharardad_num_darkhastha");
        // Runs before any click is possible, so the form shows the stored values on first display;
        // its string result is not used here.
        ReadParvandehKifariTaminKhaste("https://vekalat-server.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The radio pair becomes a single value: the first literal when radioDarad is
                // checked, otherwise the second when radioNadadard is checked, otherwise an empty
                // string. The edit text is sent as typed.
                String x = EditeShomareTaminKhasteh("https://vekalat-server.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha , String.valueOf(parvandeh_id ), Fname_darkhastha , Lname_darkhastha , gharardad_date_darkhastha , gharardad_num_darkhastha , radioDarad.isChecked() ? "دارد" : radioNadadard.isChecked() ? "ندارد":"" , edtRtwo.getText().toString());
                // Only the listed codes produce a toast; the empty string returned on any request
                // failure matches no case, so nothing is shown and the screen stays open.
                switch (x){
                    // ok1 reports an update of an existing record and ok2 the creation of a new
                    // one; only these two close the screen.
                    case "ok1":
                        Toast.makeText(ShomareTaminKhasteKActivity.this,"اطلاعات با موفقیت بروزرسانی گردید",Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(ShomareTaminKhasteKActivity.this,"اطلاعات با موفقیت ایجاد گردید",Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    // Each false code shows its own error message and leaves the screen open so
                    // the user can change the form and press OK again.
                    case "false1":
                        Toast.makeText(ShomareTaminKhasteKActivity.this,"خطا در ویرایش ",Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(ShomareTaminKhasteKActivity.this,"عدم امکان ایجاد",Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(ShomareTaminKhasteKActivity.this,"قرارداد نامعتبر",Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(ShomareTaminKhasteKActivity.this,"شناسه نامعتبر",Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(ShomareTaminKhasteKActivity.this,"اطلاعات نامعتبر",Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
        // Closes the screen without sending anything to the server.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Must be called after setContentView, otherwise findViewById finds none of these views, and
     * after the typeface field is set.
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

    /**
     * Installs the layout's toolbar as the action bar and makes its up arrow finish the activity,
     * the same as Cancel.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Posts the lookup action with the request id through Webservice.readUrl and expects a JSON
     * array of records in the reply. Each record is copied into taminKhastehInfo and pushed to the
     * form. When several rows arrive, the last one decides what the form shows.
     */
    public String ReadParvandehKifariTaminKhaste(String URL, String s) {
        List<NameValuePair> data = new ArrayList<>();
        data.add(new BasicNameValuePair("action","TaminKhaste_info_id"));
        data.add(new BasicNameValuePair("id",s));
        String s2 = Webservice.readUrl(URL,data);
        try {
            // Cleared before parsing so that repeated calls do not keep rows from an earlier
            // reply.
            taminInfoData.clear();
            JSONArray jsonArray = new JSONArray(s2);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // getInt and getString throw JSONException when a key is missing or cannot be
                // converted, which ends the loop at that row and skips the form update for it.
                taminKhastehInfo.setId(object.getInt("id"));
                taminKhastehInfo.setClient_id(object.getString("client_id"));
                taminKhastehInfo.setClient_name(object.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(object.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(object.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(object.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(object.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(object.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(object.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(object.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(object.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(object.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(object.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(object.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(object.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(object.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(object.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(object.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(object.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(object.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(object.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(object.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(object.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(object.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(object.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(object.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(object.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(object.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(object.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(object.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(object.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(object.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(object.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(object.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(object.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(object.getString("tamin_dec"));
                taminKhastehInfo.setKarshenas_name_Esar(object.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(object.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(object.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(object.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(object.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(object.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(object.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(object.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(object.getString("heate_panj_five_esar"));
                // Exact string comparison: a value matching neither literal leaves both radio
                // buttons unchecked, and the OK handler will then send an empty string.
                if(taminKhastehInfo.getGharar_khaste().equals("دارد"))
                {
                    radioDarad.setChecked(true);
                }
                else {radioDarad.setChecked(false);}
                if(taminKhastehInfo.getGharar_khaste().equals("ندارد"))
                {
                    radioNadadard.setChecked(true);
                }
                else {radioNadadard.setChecked(false);}
                // Shows the stored document number so the user edits it in place rather than
                // retyping it.
                edtRtwo.setText(taminKhastehInfo.getGhararkhaste_doc_num());
                taminInfoData.add(taminKhastehInfo);
            }
        } catch (JSONException e1) {
            // Parse errors are only logged; the form keeps whatever it had, and the list keeps any
            // rows added before the error.
            e1.printStackTrace();
        }
        // Returns the list's toString form, not the server reply.
        return String.valueOf(taminInfoData);
    }

    /**
     * Sends the update action with all fields as a UTF-8 form POST to URL and returns the response
     * body as a string. Any failure, whether a network error, an error status or an encoding
     * error, is caught and returned as an empty string. Because it is static, it writes the shared
     * static client, request, parameter and response fields.
     */
    public static String EditeShomareTaminKhasteh(String URL, String s, String movakel_id_darkhastha, String parvandeh_id, String Fname_darkhastha ,String Lname_darkhastha ,String gharardad_date_darkhastha ,String gharardad_num_darkhastha , String gharar_khaste, String ghararkhaste_doc_num) {
        try {
            // A new client and request are built on every call, so nothing from an earlier call is
            // reused.
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(URL);

            nameValuePair = new ArrayList<NameValuePair>(2);

            // The server picks the operation from the action value; the remaining names must match
            // the field names the server reads.
            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminShomareh"));
            nameValuePair.add(new BasicNameValuePair("id", s));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id_darkhastha));
            nameValuePair.add(new BasicNameValuePair("file_information_num", parvandeh_id));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharar_khaste", gharar_khaste));
            nameValuePair.add(new BasicNameValuePair("ghararkhaste_doc_num", ghararkhaste_doc_num));


            // UTF-8 encoding keeps the Persian form values intact when they are percent-encoded
            // into the body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            // BasicResponseHandler returns the body for a status below 300 and throws
            // HttpResponseException otherwise, which lands in the catch below.
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // the request runs on the calling (UI) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // Lifting the thread policy stops Android from throwing NetworkOnMainThreadException
            // for the execute call on the next line; the policy stays lifted for the thread after
            // this method returns.
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            // The empty string is the failure value the click handler's switch ignores.
            response = "";
        }

        // Holds either the server's status code or the empty failure value set above.
        return response;
    }
}

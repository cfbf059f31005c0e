/*
 * Loads one request's property-status record from a server, shows it for editing, and sends the
 * edited status and description back. onCreate reads the request and case values from the
 * launching Intent and calls ReadParvandehKifariTaminKhaste. That method posts an action and id
 * form through Webservice.readUrl, parses the JSON array it returns, and pre-fills the two radio
 * buttons and the description field. When OK is pressed, the current radio choice, the description
 * and the Intent values go to EditeMoshakhasateAmvalTaminKhasteh, and the reply code it returns
 * decides which toast is shown and whether the screen closes. The static HTTP fields are shared by
 * every instance and are overwritten on each submission.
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

public class MoshakhasateAmvalTaminKhasteKActivity extends AppCompatActivity {

    /**
     * Loaded in onCreate before initialize runs, because initialize applies this typeface to every
     * bound view and would otherwise read an unset field.
     */
    public Typeface iransansTayface;
    private Button btnOk,btnCancel;
    private TextView txtToolbarTitle, txtRone,txtRtwo;
    private EditText edtRtwo;
    private RadioButton radioDarad,radioNadadard;
    /**
     * Only ever cleared, never added to, so the read method's return value is always the text of
     * an empty list.
     */
    private List<TaminKhastehKInfo> taminInfoData = new ArrayList<>();
    /**
     * A single reused object: each JSON element overwrites its fields, so after the read loop it
     * holds the values of the last element parsed.
     */
    private TaminKhastehKInfo taminKhastehInfo = new TaminKhastehKInfo();
    /**
     * These static fields are shared by every instance; each call to the edit method replaces
     * them, and response keeps the last reply text, or the empty string after a failure.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpPost httppost;
    public static HttpClient httpclient;
    public static String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moshakhasate_amval_tamin_h);
        iransansTayface = Typeface.createFromAsset(this.getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();

        // A missing int extra falls back to 0 and a missing string extra comes back as null; these
        // values are captured as finals so the OK click handler can send them later.
        Intent intent = getIntent();
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");


        final String url_tamin = "https://vekalat-server.example/app-server/servicekifari.php";
        // Runs synchronously while the screen is being created, so the form is pre-filled before
        // the user can press OK; the returned string is ignored.
        ReadParvandehKifariTaminKhaste(url_tamin, String.valueOf(darkhast_id_darkhastha));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If neither radio is checked, the empty string is sent as the status.
                String m_amval="";
                if (radioDarad.isChecked()){
                    m_amval="دارد";
                }else if (radioNadadard.isChecked()){
                    m_amval="ندارد";
                }
                // Blocks the click handler until the server answers; the text fields are read at
                // click time, so any edits the user made are the ones sent.
                String result = EditeMoshakhasateAmvalTaminKhasteh(url_tamin,String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha
                        , String.valueOf(parvandeh_id), Fname_darkhastha, Lname_darkhastha,
                        gharardad_date_darkhastha, gharardad_num_darkhastha, m_amval,edtRtwo.getText().toString());
                // Only the codes ok1 and ok2 close the screen after a success toast. The codes
                // false1 to false5 show an error and keep the form open for another try. Any other
                // reply, including the empty string returned after a failed request, shows nothing
                // and keeps the screen open.
                switch (result){
                    case "ok1": Toast.makeText(MoshakhasateAmvalTaminKhasteKActivity.this,
                            "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2": Toast.makeText(MoshakhasateAmvalTaminKhasteKActivity.this,
                            "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1": Toast.makeText(MoshakhasateAmvalTaminKhasteKActivity.this,
                            "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2": Toast.makeText(MoshakhasateAmvalTaminKhasteKActivity.this,
                            "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3": Toast.makeText(MoshakhasateAmvalTaminKhasteKActivity.this,
                            "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4": Toast.makeText(MoshakhasateAmvalTaminKhasteKActivity.this,
                            "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5": Toast.makeText(MoshakhasateAmvalTaminKhasteKActivity.this,
                            "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }

            }
        });
        // Cancel closes the screen without sending anything, so server data stays as loaded.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Must run after setContentView, because the findViewById calls only find views in the layout
     * that is already set, and after the typeface is loaded.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        txtRone=(TextView) findViewById(R.id.txtRone);
        txtRtwo=(TextView) findViewById(R.id.txtRtwo);

        edtRtwo=(EditText) findViewById(R.id.edtRtwo);

        radioDarad=(RadioButton) findViewById(R.id.radioDarad);
        radioNadadard=(RadioButton) findViewById(R.id.radioNadadard);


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
     * Installs the layout's toolbar as the action bar and makes its up arrow close the screen, the
     * same as Cancel.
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
     * Posts action=TaminKhaste_info_id with the request id and parses the reply as a JSON array.
     * Every key is read with getInt or getString, which throw JSONException when a key is missing
     * or has the wrong type. The catch then ends the loop, keeping whatever an earlier element
     * already put into the form. A reply that is not a JSON array throws at once and leaves the
     * form untouched.
     */
    public String ReadParvandehKifariTaminKhaste(String Url, String id) {
        JSONArray taminKhastehArray;
        ArrayList<NameValuePair> nameValuePairs;
        String result;
        nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id", id));
        result = Webservice.readUrl(Url, nameValuePairs);
        try {
            // Cleared before parsing so a repeated call starts from an empty list.
            taminInfoData.clear();
            taminKhastehArray = new JSONArray(result);
            for (int i = 0; i < taminKhastehArray.length(); i++) {
                JSONObject jo = taminKhastehArray.getJSONObject(i);
                taminKhastehInfo.setId(jo.getInt("id"));
                taminKhastehInfo.setClient_id(jo.getString("client_id"));
                taminKhastehInfo.setClient_name(jo.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(jo.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(jo.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(jo.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(jo.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(jo.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(jo.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(jo.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(jo.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(jo.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(jo.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(jo.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(jo.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(jo.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(jo.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(jo.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(jo.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(jo.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(jo.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(jo.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(jo.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(jo.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(jo.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(jo.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(jo.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(jo.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(jo.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(jo.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(jo.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(jo.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(jo.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(jo.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(jo.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(jo.getString("tamin_dec"));
                taminKhastehInfo.setKarshenas_name_Esar(jo.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(jo.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(jo.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(jo.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(jo.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(jo.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(jo.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(jo.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(jo.getString("heate_panj_five_esar"));

                // Uses exact string matches, so a stored value equal to the first status checks
                // radioDarad and unchecks radioNadadard; any other value, such as an empty string,
                // leaves both unchecked.
                if(taminKhastehInfo.getMoshkhasat_amval().equals("دارد")){
                    radioDarad.setChecked(true);
                }else{
                    radioDarad.setChecked(false);
                }
                if(taminKhastehInfo.getMoshkhasat_amval().equals("ندارد")){
                    radioNadadard.setChecked(true);
                }else{
                    radioNadadard.setChecked(false);
                }

                // The stored description is copied into the edit field, so pressing OK without
                // typing resends it unchanged.
                edtRtwo.setText(taminKhastehInfo.getMoshkhasat_amval_desc());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the string form of taminInfoData, not the raw server reply.
        return String.valueOf(taminInfoData);
    }

    /**
     * Sends the ten form pairs, with the action fixed to UpGharartaminMoshakhasatAmval, to the
     * given URL and returns the body of the reply. BasicResponseHandler returns the body text for
     * status codes below 300 and throws for higher ones. The catch turns that exception, and any
     * network or encoding error, into the empty string.
     */
    public static String EditeMoshakhasateAmvalTaminKhasteh(String URL, String id, String movakel_id, String file_information_num,
                                                         String Fname, String Lname, String gharardad_date, String gharardad_num,
                                                         String moshkhasat_amval, String moshkhasat_amval_desc) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(URL);
            // The list grows past its initial capacity of 2 as the ten pairs are added.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminMoshakhasatAmval"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("moshkhasat_amval", moshkhasat_amval));
            nameValuePair.add(new BasicNameValuePair("moshkhasat_amval_desc", moshkhasat_amval_desc));
            // UTF-8 encoding keeps the Persian status strings and names intact in the form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // Permitting all operations in the thread policy lets the blocking network call run on
            // the calling thread, which here is the UI thread; under Android's default policy that
            // call throws NetworkOnMainThreadException.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }
        return response;
    }


}

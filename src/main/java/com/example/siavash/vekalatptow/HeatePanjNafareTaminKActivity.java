/*
 * Shows and edits five text values held in one request's guarantee record on a remote PHP service.
 * onCreate reads the request and client details from the launching intent, loads the record
 * through Webservice.readUrl and fills the five edit texts from it. Pressing OK posts those five
 * values, together with the intent details, to the same URL. The server's short reply code is then
 * shown as a toast, and the screen closes only on "ok1" or "ok2". Both network calls run one after
 * the other on the thread that runs onCreate and the click handlers.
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

/**
 * Screen opened with intent extras; it keeps no state of its own beyond the loaded record and the
 * view references.
 */
public class HeatePanjNafareTaminKActivity extends AppCompatActivity {

    private Button btnOk, btnCancel;
    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtRfive, txtToolbarTitle;
    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive;

    /**
     * Custom font loaded in onCreate and applied by initialize(); it is null until onCreate
     * reaches that point.
     */
    public Typeface iransansTayface;

    /**
     * Rows parsed by ReadParvandehKifariTaminKhaste; it is cleared at the start of each read.
     */
    private List<TaminKhastehKInfo> taminInfoData = new ArrayList<TaminKhastehKInfo>();
    /**
     * One record object that the read loop refills for every JSON row, so every list entry is this
     * same instance.
     */
    private TaminKhastehKInfo taminKhastehInfo = new TaminKhastehKInfo();

    /**
     * Static, so shared by every instance of this activity; EditeHeatePanjfareTamin replaces all
     * four fields on each call.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static String response;
    public static List<NameValuePair> nameValuePair;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heate_panj_nafare_tamin_h);

        // Must run before initialize(), which applies this font to every view; in the opposite
        // order the views would get a null typeface.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // getIntExtra gives 0 when the extra is absent, and getStringExtra gives null for the
        // string extras below.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // Blocks until the record is loaded and the edit texts are filled, before the buttons get
        // their listeners; the request id from the intent is the lookup key, and the returned
        // string is not used.
        ReadParvandehKifariTaminKhaste("https://vekalat.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha));

        //button ok
        btnOk.setOnClickListener(new View.OnClickListener() {
            // Sends the request id, client and contract details from the intent and the five edit
            // text values; parvandeh_id travels as file_information_num.
            @Override
            public void onClick(View view) {
                //send the five-member board values to the server
                String resultDeleteParvandeh = EditeHeatePanjfareTamin("https://vekalat.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha),
                        movakel_id_darkhastha, String.valueOf(parvandeh_id), Fname_darkhastha, Lname_darkhastha,
                        gharardad_date_darkhastha, gharardad_num_darkhastha, edtRone.getText().toString(),
                        edtRtwo.getText().toString(), edtRthree.getText().toString(), edtRfour.getText().toString(), edtRfive.getText().toString());

                // Reply codes: "ok1" means updated and "ok2" means created, and both close the
                // screen; "false1" to "false5" show an edit error, cannot create, invalid
                // contract, invalid id or invalid information and keep the form open. Any other
                // reply, including the empty string returned on a failed request, matches no case,
                // so nothing is shown.
                switch (resultDeleteParvandeh) {
                    case "ok1":
                        Toast.makeText(HeatePanjNafareTaminKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(HeatePanjNafareTaminKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(HeatePanjNafareTaminKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(HeatePanjNafareTaminKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(HeatePanjNafareTaminKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(HeatePanjNafareTaminKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(HeatePanjNafareTaminKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });


        //button cancel
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without sending anything, so edits made on the form are lost.
                finish();
            }
        });
    }

    /**
     * Binds the views from the layout set in onCreate and applies the font; it needs
     * setContentView and the typeface to be set first.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        txtRfour = (TextView) findViewById(R.id.txtRfour);
        txtRfive = (TextView) findViewById(R.id.txtRfive);

        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);
        edtRfour = (EditText) findViewById(R.id.edtRfour);
        edtRfive = (EditText) findViewById(R.id.edtRfive);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        txtRfour.setTypeface(iransansTayface);
        txtRfive.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
        edtRfour.setTypeface(iransansTayface);
        edtRfive.setTypeface(iransansTayface);

    }

    //setup toolbar
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow closes the screen, the same as the cancel button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //read the file's guarantee info and fill the edit texts
    public String ReadParvandehKifariTaminKhaste(String urlPhp, String id) {
        //creat list for key and value
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The server picks the operation from the "action" field; the same URL also serves the
        // update action posted by EditeHeatePanjfareTamin.
        params.add(new BasicNameValuePair("action", "TaminKhaste_info_id")); //specify action in server
        params.add(new BasicNameValuePair("id", id));

        //get data from server
        String html = Webservice.readUrl(urlPhp, params);

        try {
            // Clearing first keeps a repeated read from adding rows to those of an earlier call.
            taminInfoData.clear();
            // Expects a JSON array of record objects; a reply that is not an array throws here,
            // the catch below swallows it, and the edit texts keep their layout contents.
            JSONArray arrayObject = new JSONArray(html);
            for (int i = 0; i < arrayObject.length(); i++) {
                JSONObject Data = arrayObject.getJSONObject(i);
                // getInt and getString throw when a key is missing; the loop then stops, and
                // values from earlier rows stay in the edit texts.
                taminKhastehInfo.setId(Data.getInt("id"));
                taminKhastehInfo.setClient_id(Data.getString("client_id"));
                taminKhastehInfo.setClient_name(Data.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(Data.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(Data.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(Data.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(Data.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(Data.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(Data.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(Data.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(Data.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(Data.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(Data.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(Data.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(Data.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(Data.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(Data.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(Data.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(Data.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(Data.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(Data.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(Data.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(Data.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(Data.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(Data.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(Data.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(Data.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(Data.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(Data.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(Data.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(Data.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(Data.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(Data.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(Data.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(Data.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(Data.getString("tamin_dec"));
                taminKhastehInfo.setKarshenas_name_Esar(Data.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(Data.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(Data.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(Data.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(Data.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(Data.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(Data.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(Data.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(Data.getString("heate_panj_five_esar"));


                //set data to edit texts
                edtRone.setText(taminKhastehInfo.getHeate_panj_one());
                edtRtwo.setText(taminKhastehInfo.getHeate_panj_two());
                edtRthree.setText(taminKhastehInfo.getHeate_panj_three());
                edtRfour.setText(taminKhastehInfo.getHeate_panj_four());
                edtRfive.setText(taminKhastehInfo.getHeate_panj_five());
                // Adds the shared object again on each pass, so with three rows the list holds
                // three references to one object carrying the third row's values.
                taminInfoData.add(taminKhastehInfo);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns the list's toString text rather than the parsed data; onCreate ignores this
        // result.
        return String.valueOf(taminInfoData);
    }




    /**
     * Posts the update form for one request and returns the server's response body, or "" when
     * building or sending the request throws. It builds thirteen form pairs: the action name, the
     * request id, client id, file number, first and last name, contract date and number, and the
     * five board values. The pairs are URL-encoded as UTF-8 so Persian text reaches the server
     * intact. Before executing, it lifts all StrictMode checks on the calling thread, which lets
     * the network call run from the OK click handler; that policy stays in force for the thread
     * after the method returns. The result is also stored in the static response field.
     */
    public static String EditeHeatePanjfareTamin(String url, String id, String movakel_id, String file_information_num,
                                              String Fname, String Lname, String gharardad_date, String gharardad_num,
                                                 String heate_panj_one,String heate_panj_two,String heate_panj_three,String heate_panj_four,String heate_panj_five) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The 2 is only an initial capacity; the list grows to hold all thirteen pairs.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminHeyatePanjnafareh"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("heate_panj_one", heate_panj_one));
            nameValuePair.add(new BasicNameValuePair("heate_panj_two", heate_panj_two));
            nameValuePair.add(new BasicNameValuePair("heate_panj_three", heate_panj_three));
            nameValuePair.add(new BasicNameValuePair("heate_panj_four", heate_panj_four));
            nameValuePair.add(new BasicNameValuePair("heate_panj_five", heate_panj_five));

            // UTF-8 is passed explicitly so that non-ASCII names and values are percent-encoded as
            // UTF-8 bytes.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body as a String for statuses below 300 and throws
            // HttpResponseException otherwise, which the catch turns into "".
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            // An empty reply matches no case in the OK handler's switch, so a failed post leaves
            // the form open without a toast.
            response = "";
        }
        return response;
    }


}

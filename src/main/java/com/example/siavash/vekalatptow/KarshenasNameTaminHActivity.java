/*
 * Shows and edits one field of a security-order record, the expert's name, on a form with a single
 * text box. onCreate loads the font, binds and styles the views, then synchronously fetches the
 * record's JSON by request id and puts its karshenas_name into the text box. Pressing OK posts the
 * edited name to the same service URL along with the intent's client, file and contract values.
 * The activity then maps the server's reply code to a toast, closing only on the two success
 * codes. Cancel and the toolbar's back arrow both close the screen without sending anything.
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
 * Expects its launching intent to carry the request id, file id, client id, names and contract
 * date/number under the keys read in onCreate.
 */
public class KarshenasNameTaminHActivity extends AppCompatActivity {

    /**
     * Loaded in onCreate before initialize() runs, because initialize applies it to every bound
     * view.
     */
    public Typeface iransansTayface;

    private Button btnOk;
    private Button btnCancel;
    private EditText edtRone;
    private TextView txtRone;
    private TextView txtToolbarTitle;

    /**
     * Cleared and refilled by ReadParvandehhoghoghiTaminKhaste; each parsed JSON row is added
     * here.
     */
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<TaminKhastehInfo>();
    /**
     * One instance created with the activity; the read loop writes every parsed row's values into
     * this same object before adding it to the list.
     */
    private TaminKhastehInfo taminKhastehInfo = new TaminKhastehInfo();

    /**
     * Static, so these are shared by every instance of the activity; EditeKarshenasName overwrites
     * all four on each call.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_karshenas_name_tamin_h);

        // Must come before initialize(), otherwise the views would receive a null typeface.
        iransansTayface=Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");
        initialize();
        setupToolbar();

        Intent intent = getIntent();

        // getIntExtra falls back to 0 when a key is absent, so a missing id is sent to the server
        // as "0"; the string extras are null when absent.
        final int  parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int  darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final  String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // Runs during onCreate, so the text box is pre-filled with the stored expert name before
        // the user can press OK; the returned text is not used here.
        ReadParvandehhoghoghiTaminKhaste("https://lawoffice.example/app-server/service.php",
                String.valueOf(darkhast_id_darkhastha));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                        // parvandeh_id travels as the file_information_num parameter, and the
                        // current text box contents become karshenas_name.
                        String s = EditeKarshenasName("https://lawoffice.example/app-server/service.php",
                                String.valueOf(darkhast_id_darkhastha),movakel_id_darkhastha,
                                String.valueOf(parvandeh_id),
                                Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha,
                                edtRone.getText().toString());

                        // An empty reply from a failed request, or any code not listed below,
                        // matches no case, so nothing is shown and the screen stays open.
                        switch(s)
                        {
                            // ok1 and ok2 are the only codes that close the activity; the false1
                            // to false5 codes show an error toast and leave the form open for
                            // another try.
                            case("ok1"):
                                Toast.makeText(KarshenasNameTaminHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                                finish();
                                break;
                            case("ok2"):
                                Toast.makeText(KarshenasNameTaminHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                                finish();
                                break;
                            case("false1"):
                                Toast.makeText(KarshenasNameTaminHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                                break;
                            case("false2"):
                                Toast.makeText(KarshenasNameTaminHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                                break;
                            case("false3"):
                                Toast.makeText(KarshenasNameTaminHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                                break;
                            case("false4"):
                                Toast.makeText(KarshenasNameTaminHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                                break;
                            case("false5"):
                                Toast.makeText(KarshenasNameTaminHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                                break;
                        }

                    }
        });

        // Closes without saving; any edit to the text box is discarded.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Must run after setContentView, since findViewById only finds views in the inflated layout.
     */
    public void initialize()
    {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone = (TextView) findViewById(R.id.txtRone);
        edtRone = (EditText) findViewById(R.id.edtRone);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);
    }

    /**
     * Makes the toolbar the action bar and shows its home/up arrow, which the listener below turns
     * into a plain close.
     */
    private void setupToolbar()
    {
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
     * Posts action TaminKhaste_info_id with the request id through Webservice.readUrl and parses
     * the returned text as a JSON array of records. Every key read below must be present in each
     * object, or getInt/getString throws and parsing stops.
     */
    public String ReadParvandehhoghoghiTaminKhaste(String url,String darkhast_id)
    {
        ArrayList<NameValuePair> namevaluepairs = new ArrayList<NameValuePair>();
        namevaluepairs.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        namevaluepairs.add(new BasicNameValuePair("id", darkhast_id));
        String response = Webservice.readUrl(url, namevaluepairs);

        try {
            // Clearing first keeps repeated calls from piling up old rows.
            taminInfoData.clear();
            JSONArray jsonArray = new JSONArray(response);
            for (int i=0; i<jsonArray.length();i++)
            {
                // Example: a one-element array fills the shared object once, sets the text box to
                // its karshenas_name and leaves a one-entry list.
                JSONObject jsonobject = jsonArray.getJSONObject(i);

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

                // This is the only value the screen shows; the other fields are kept in the object
                // but not displayed here.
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

                // Inside the loop, so with several rows the text box ends up showing the last
                // row's name; an empty array leaves the box unchanged.
                edtRone.setText(taminKhastehInfo.getKarshenas_name());
                taminInfoData.add(taminKhastehInfo);
            }

        } catch (JSONException e) {
            // Rows parsed before the failing one stay in the list, and the text box keeps whatever
            // was last written.
            e.printStackTrace();
        }
        // Returns the list's toString form, not the raw server reply.
        return String.valueOf(taminInfoData);

    }


    /**
     * Sends the edited expert name with action UpGharartaminKarshenasName and returns the server's
     * reply body, or "" on any exception. The reply is the short status code the OK handler
     * switches on.
     */
    public static String EditeKarshenasName (String url,String id,String movakelID,String fileinfoNum,String Fname,String Lname,
                                             String gDate,String gnum,String karshenasName)
    {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The 2 is only an initial capacity; the list grows to hold the nine pairs added
            // below.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action","UpGharartaminKarshenasName"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakelID));
            nameValuePair.add(new BasicNameValuePair("file_information_num", fileinfoNum));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gDate));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gnum));
            nameValuePair.add(new BasicNameValuePair("karshenas_name",karshenasName));


            // Url Encoding the POST parameters
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            // Making HTTP Request
            BasicResponseHandler reshandler = new BasicResponseHandler();
            // Relaxes the thread's StrictMode policy so the blocking network call below can run on
            // whatever thread calls this method, here the UI thread from the click handler.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body as a string for a success status and throws
            // for an error status, which the catch turns into "".
            response = httpclient.execute(httppost, reshandler);

        } catch (Exception e) {
            e.printStackTrace();
            // Resetting to "" keeps a previous call's reply from being returned again on failure.
            response = "";
        }
        return response;
    }

}

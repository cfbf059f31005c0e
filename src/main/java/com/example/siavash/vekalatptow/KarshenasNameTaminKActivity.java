/*
 * Loads one record by request id from a remote form-post service, pre-fills a single text field
 * with its karshenas_name, and on OK posts the edited name back together with case details taken
 * from the launching Intent. onCreate reads the Intent extras, calls
 * ReadParvandehKifariTaminKhaste to fill edtRone, then wires the buttons. EditeKarshenasName
 * returns a fixed reply code, and the OK handler uses it to choose a toast and decide whether to
 * close. initialize must bind the views before the read, since the read writes into edtRone. Both
 * network calls run synchronously on the calling thread.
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

public class KarshenasNameTaminKActivity extends AppCompatActivity {
    /**
     * Loaded in onCreate and applied by initialize, so it must be created before initialize runs.
     */
    public Typeface iransansTayface;

    private Button btnOk, btnCancel;
    private EditText edtRone;
    private TextView txtRone;
    private TextView txtToolbarTitle;

    /**
     * These static fields are shared by every instance, and EditeKarshenasName reassigns all four
     * on each call; response holds the last reply, or an empty string.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;

    /**
     * Rows parsed from the read reply; it is cleared at the start of each read.
     */
    private List<TaminKhastehKInfo> taminInfoData = new ArrayList<>();
    /**
     * Each parsed row's fields are written into this one instance before it is added to
     * taminInfoData.
     */
    private TaminKhastehKInfo taminKhastehInfo = new TaminKhastehKInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_karshenas_name_tamin_h);

        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // This must come after the typeface is loaded and before the read below, which sets text
        // on edtRone.
        initialize();

        setupToolbar();

        Intent intent = getIntent();

        // Missing int extras default to 0; missing string extras arrive as null and are passed on
        // unchanged to the post.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id",0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha",0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        String url = "https://lawoffice.example/app-server/servicekifari.php";

        // This runs on the calling thread. Its return value is unused here; only its side effect
        // of pre-filling edtRone matters.
        ReadParvandehKifariTaminKhaste(url, String.valueOf(darkhast_id_darkhastha));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same endpoint as the read; the action parameter in the post body
                // selects the operation.
                String url = "https://lawoffice.example/app-server/servicekifari.php";

                // The current edtRone text is sent, so any edit made after the pre-fill is what
                // gets saved. darkhast_id goes as id and parvandeh_id goes as
                // file_information_num.
                String result = EditeKarshenasName(url, String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha
                    , String.valueOf(parvandeh_id), Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha
                    , gharardad_num_darkhastha, edtRone.getText().toString());

                // "ok1" and "ok2" show a toast and close the screen. The "false" codes only show a
                // toast and keep the screen open for another try. Any other reply, including the
                // empty string returned when the request throws, matches no case and does nothing.
                switch (result) {
                    case "ok1":
                        Toast.makeText(KarshenasNameTaminKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        KarshenasNameTaminKActivity.this.finish();
                        break;
                    case "ok2":
                        Toast.makeText(KarshenasNameTaminKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        KarshenasNameTaminKActivity.this.finish();
                        break;
                    case "false1":
                        Toast.makeText(KarshenasNameTaminKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(KarshenasNameTaminKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(KarshenasNameTaminKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(KarshenasNameTaminKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(KarshenasNameTaminKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KarshenasNameTaminKActivity.this.finish();
            }
        });
    }


    /**
     * Looks up the five views and applies iransansTayface to each; every id must exist in the
     * layout set in onCreate.
     */
    public void initialize(){
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel= (Button) findViewById(R.id.btnCancel);
        txtRone = (TextView) findViewById(R.id.txtRone);
        edtRone= (EditText) findViewById(R.id.edtRone);
        txtToolbarTitle= (TextView) findViewById(R.id.txtToolbarTitle);

        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);

    }



    /**
     * Installs the layout toolbar as the action bar with an up arrow; tapping the navigation icon
     * finishes the activity, just like Cancel.
     */
    private void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Add back button
        setSupportActionBar(toolbar);
        // getSupportActionBar is available here because setSupportActionBar was just given the
        // toolbar.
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
     * Posts action TaminKhaste_info_id with the request id through Webservice.readUrl. It expects
     * a JSON array and copies each object's fields into taminKhastehInfo before adding it to
     * taminInfoData.
     */
    public String ReadParvandehKifariTaminKhaste(String url, String darkhast_id) {

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id", darkhast_id));

        String resultExtension;

        resultExtension = Webservice.readUrl(url, nameValuePairs);
        try {
            // Clearing first keeps a repeat call from retaining earlier rows; if the reply cannot
            // be parsed as a JSON array, the list stays empty.
            taminInfoData.clear();

            // A JSONException here, or from any missing key below, ends the loop. Rows already
            // added stay, the failing row is dropped, and the exception is only printed.
            JSONArray jsonArray = new JSONArray(resultExtension);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject obj = jsonArray.getJSONObject(i);

                // getInt requires id and file_information_num to be numbers or numeric strings,
                // otherwise the row fails.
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

                // This is set inside the loop, so with several rows the field ends up showing the
                // last row's name. With an empty array it keeps its layout default.
                edtRone.setText(taminKhastehInfo.getKarshenas_name());

                taminInfoData.add(taminKhastehInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns the list's toString form; onCreate ignores it.
        return String.valueOf(taminInfoData);
    }


    /**
     * Builds a UTF-8 form body of nine pairs with action UpGharartaminKarshenasName, posts it, and
     * returns the response body as text. It uses no instance state, only the shared static fields.
     */
    public static String EditeKarshenasName(String url, String id, String movakel_id, String file_information_num
        , String Fname, String Lname, String gharardad_date, String gharardad_num, String karshenas_name) {
        // Resetting first makes a failed call return an empty string rather than the previous
        // reply.
        response = "";
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The capacity is only an initial size; the list grows to hold the nine pairs added
            // below.
            nameValuePair = new ArrayList<>(2);

            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminKarshenasName"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("karshenas_name", karshenas_name));

            // UTF-8 keeps non-ASCII values such as the names intact in the encoded form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            // BasicResponseHandler returns the body as a string for 2xx statuses and throws for
            // status 300 and above, which lands in the catch below.
            final BasicResponseHandler handler = new BasicResponseHandler();

            // permitAll lifts StrictMode checks for the calling thread, so the blocking execute
            // below is allowed when called from the OK click handler.
            final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, handler);
        } catch (Exception e) {
            // Any failure, such as encoding, network or a non-2xx status, is only printed, and the
            // caller then receives the empty string.
            e.printStackTrace();
        }
        return response;
    }


}

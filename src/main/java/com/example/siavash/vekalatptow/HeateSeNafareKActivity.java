/*
 * Loads one request's stored values from the server, shows three of them in edit boxes, and posts
 * the edited values back. onCreate reads the request and contract details from the launching
 * Intent, builds the views with initialize and setupToolbar, then calls
 * ReadParvandehKifariTaminKhaste to prefill the boxes. Pressing OK hands the Intent values and the
 * box texts to EditeHeateSenafare. Its plain-text reply picks a toast and decides whether the
 * screen closes. Both server calls are made from the main thread.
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeateSeNafareKActivity extends AppCompatActivity {
    public  Typeface iransansTayface ;
    private Button btnOk,btnCancel;
    private TextView txtToolbarTitle,txtRone,txtRtwo,txtRthree;
    private EditText edtRone,edtRtwo,edtRthree;
    /**
     * Filled by ReadParvandehKifariTaminKhaste and cleared at the start of each read, so repeated
     * loads do not pile up entries.
     */
    private List<TaminKhastehKInfo> taminInfoData = new ArrayList<TaminKhastehKInfo>();
    /**
     * A single record object that every parsed JSON element is written into; the list holds
     * references to this one object.
     */
    private TaminKhastehKInfo taminKhastehInfo = new TaminKhastehKInfo();
    /**
     * These four request fields are static, so every instance of the screen shares them and each
     * EditeHeateSenafare call replaces them. response keeps the last reply, or an empty string
     * after a failure.
     */
    public static  HttpClient httpclient ;
    public static  HttpPost httppost ;
    public static  List<NameValuePair> nameValuePair ;
    public static  String response ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heate_se_nafare_k);
        // Loaded before initialize because initialize applies this typeface to each view it finds.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        // initialize must run after setContentView, since findViewById searches that layout. It
        // must also run before the read below, which writes into the edit boxes.
        initialize();
        setupToolbar();
        Intent intent = getIntent();
        // A missing int extra falls back to 0 and a missing String extra comes back null. Both are
        // passed to the server unchanged, the ints as text such as "0".
        final int parvandeh_id = intent.getIntExtra("parvandeh_id",0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha",0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");
        // Runs inside onCreate, so the boxes are filled only after the server replies. The
        // returned string is not used here.
        ReadParvandehKifariTaminKhaste("https://vekalat-server.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the Intent values together with the current box texts. Box order matters:
                // the first box goes to heate_se_one_esar, the second to heate_se_two_esar and the
                // third to heate_se_three_esar.
                String Result = EditeHeateSenafare("https://vekalat-server.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha) ,movakel_id_darkhastha,String.valueOf(parvandeh_id),Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha, edtRone.getText().toString(),edtRtwo.getText().toString(), edtRthree.getText().toString());
                // ok1 and ok2 show a success toast and close the screen. Each false code shows its
                // own message and leaves the screen open for another try. Any other reply,
                // including the empty string returned after a request error, matches no case and
                // does nothing.
                switch (Result){
                    case "ok1" :
                        Toast.makeText(HeateSeNafareKActivity.this,"اطلاعات با موفقیت بروزرسانی گردید",Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1" :
                        Toast.makeText(HeateSeNafareKActivity.this,"خطا در ویرایش ",Toast.LENGTH_LONG).show();
                        break;
                    case "false2" :
                        Toast.makeText(HeateSeNafareKActivity.this,"عدم امکان ایجاد",Toast.LENGTH_LONG).show();
                        break;
                    case "false3" :
                        Toast.makeText(HeateSeNafareKActivity.this,"قرارداد نامعتبر",Toast.LENGTH_LONG).show();
                        break;
                    case "false4" :
                        Toast.makeText(HeateSeNafareKActivity.this,"شناسه نامعتبر",Toast.LENGTH_LONG).show();
                        break;
                    case "false5" :
                        Toast.makeText(HeateSeNafareKActivity.this,"اطلاعات نامعتبر",Toast.LENGTH_LONG).show();
                        break;
                    case "ok2" :
                        Toast.makeText(HeateSeNafareKActivity.this,"اطلاعات با موفقیت ایجاد گردید",Toast.LENGTH_LONG).show();
                        finish();
                        break;
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without sending anything, so the edits in the boxes are discarded.
                finish();
            }
        });
    }


    /**
     * Caches the views and applies the shared font. Every id must exist in
     * activity_heate_se_nafare_k; otherwise findViewById returns null and the setTypeface calls
     * below throw.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);


        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);

        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
    }

    private void setupToolbar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // After setSupportActionBar, getSupportActionBar returns the action bar backed by this
        // toolbar, so the calls below can turn on the up arrow.
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow only closes the screen, the same as Cancel.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Posts action TaminKhaste_info_id with the request id through Webservice.readUrl and expects
     * a JSON array of records. It copies each element's fields into taminKhastehInfo and shows
     * that record's three heate_se esar values in the edit boxes. It returns the list as text.
     */
    public String ReadParvandehKifariTaminKhaste(final String url , String darkhastId)
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String paramString;



        params.add(new BasicNameValuePair("action","TaminKhaste_info_id"));
        params.add(new BasicNameValuePair("id",darkhastId));

        paramString = Webservice.readUrl(url,params);


        try {
            // Cleared before parsing, so a parse that fails partway leaves only the records read
            // before the error.
            taminInfoData.clear();
            // A reply that is not a JSON array throws here and is caught below. The boxes then
            // keep whatever text they already had.
            JSONArray mainObject = new JSONArray(paramString);
            for (int i = 0; i < mainObject.length(); i++) {

                JSONObject jsonObject = mainObject.getJSONObject(i);

                //text parsing from json object

                taminKhastehInfo.setId(jsonObject.getInt("id"));
                // getString and getInt throw JSONException when a key is missing, or when a value
                // cannot be read as the requested type. That ends the loop at the current element.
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

                // Written on every pass, so with several elements the boxes end up showing the
                // last element's values. With an empty array they stay unchanged.
                edtRone.setText(taminKhastehInfo.getHeate_se_one_esar());
                edtRtwo.setText(taminKhastehInfo.getHeate_se_two_esar());
                edtRthree.setText(taminKhastehInfo.getHeate_se_three_esar());


                taminInfoData.add(taminKhastehInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // String.valueOf uses the list's toString text; an empty list gives "[]".
        return String.valueOf(taminInfoData);
    }

    /**
     * Posts the edited values as a form with action UpHeyatesenafarehEsar and returns the reply
     * body as text. If building, sending or reading the request fails, it returns an empty string.
     * It is static and reads no views, so the caller passes in the box texts.
     */
    public static String EditeHeateSenafare(final String url ,String darkhast_id_darkhastha,String movakel_id_darkhastha,String parvandeh_id,String Fname_darkhastha,String Lname_darkhastha,String gharardad_date_darkhastha,String gharardad_num_darkhastha, String edtRone,String edtRtwo, String edtRthree) {
        try{
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // Capacity 2 is only a starting size; the list grows to hold the eleven pairs added
            // below.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action","UpHeyatesenafarehEsar"));
            nameValuePair.add(new BasicNameValuePair("id",darkhast_id_darkhastha));
            nameValuePair.add(new BasicNameValuePair("movakel_id",movakel_id_darkhastha));
            nameValuePair.add(new BasicNameValuePair("file_information_num",parvandeh_id));
            nameValuePair.add(new BasicNameValuePair("Fname",Fname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Lname",Lname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_date",gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num",gharardad_num_darkhastha));
            nameValuePair.add(new BasicNameValuePair("heate_se_one_esar",edtRone));
            nameValuePair.add(new BasicNameValuePair("heate_se_two_esar",edtRtwo));
            nameValuePair.add(new BasicNameValuePair("heate_se_three_esar",edtRthree));

            // Encoded as UTF-8 so that non-ASCII text in the names and box values reaches the
            // server intact.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair,"UTF-8"));
            // BasicResponseHandler returns the body for a success status and throws for a status
            // of 300 or more. That exception lands in the catch, so the method returns an empty
            // string.
            ResponseHandler<String> responseHandler=new BasicResponseHandler();
            // allows the request to run on the calling (UI) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // Replaces the policy of the calling thread, here the main thread. The looser policy
            // stays in effect after this method returns.
            StrictMode.setThreadPolicy(policy);
            String result =httpclient.execute(httppost, responseHandler);
            response = result;
        } catch (Exception e) {
            e.printStackTrace();
            // Reset so that a failure does not return the reply left in the static field by an
            // earlier call.
            response = "";
        }
        return response;
    }
}

/*
 * Shows a five-field edit form that is filled from a server record and then sends the edited
 * values back to the server. onCreate reads the request identifiers from the launching Intent. It
 * fetches the record through Webservice.readUrl with action "TaminKhaste_info_id" and copies the
 * five "heate_panj_*_esar" values into the fields. The OK button posts those identifiers and the
 * current field text with action "UpHeyatePanjnafarehEsar", then turns the server's status string
 * into a toast, closing the screen on either success code. initialize needs setContentView to have
 * run first, and it reads iransansTayface, so the font is loaded before it is called.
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

public class HeatePanjNafareHActivity extends AppCompatActivity{
    private Button btnOk,btnCancel;
    private TextView txtRone,txtRtwo,txtRthree,txtRfour,txtRfive,txtToolbarTitle;
    private EditText edtRone,edtRtwo,edtRthree,edtRfour,edtRfive;
    /**
     * Cleared and refilled by ReadParvandehhoghoghiTaminKhaste, with one entry added for each
     * element of the JSON array the server returns.
     */
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<TaminKhastehInfo>();
    /**
     * A single instance created with the activity; every parsed array element writes its values
     * into this same object.
     */
    private TaminKhastehInfo taminKhastehInfo = new TaminKhastehInfo();
    public Typeface iransansTayface;
    /**
     * Static, so these four fields are shared by every instance of the activity;
     * EditeHeatePanjfare overwrites each of them on every call.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Holds the body of the last update request, or "" if that request threw.
     */
    public static String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heate_panj_nafare_h);
        // initialise Iransans Font
        iransansTayface = Typeface.createFromAsset(getAssets(),
                "fonts/iransans.ttf");
        this.initialize();
        this.setupToolbar();
        //----------------------------- Get Parvandeh Info -----------------------------------------
        Intent mIntent = getIntent();
        // getIntExtra falls back to 0 when the extra is missing, while the getStringExtra calls
        // below give null in that case.
        final int darkhast_id_darkhastha = mIntent.getIntExtra("darkhast_id_darkhastha", 0);
        final int parvandeh_id = mIntent.getIntExtra("parvandeh_id", 0);
        final String movakel_id_darkhastha = mIntent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = mIntent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = mIntent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = mIntent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = mIntent.getStringExtra("gharardad_num_darkhastha");
        // Runs synchronously inside onCreate, so the edit fields already hold the server values
        // before the button listeners are attached and the screen is shown.
        this.ReadParvandehhoghoghiTaminKhaste( "https://lawoffice.example/app-server/service.php" , String.valueOf(darkhast_id_darkhastha) );
        //------------------------------------------------------------------------------------------
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is read at click time, so the user's edits are sent; parvandeh_id
                // travels as the "file_information_num" parameter.
                String result = EditeHeatePanjfare( "https://lawoffice.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha, String.valueOf(parvandeh_id),Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha,gharardad_num_darkhastha, edtRone.getText().toString(), edtRtwo.getText().toString(), edtRthree.getText().toString(), edtRfour.getText().toString(), edtRfive.getText().toString() );
                // Both "ok" codes confirm and finish the activity, while each "false" code only
                // shows its message and leaves the form open for another try. A value that matches
                // no case, such as the "" returned after a failed request, shows nothing and keeps
                // the screen as it is.
                switch(result) {
                    case "ok1" :
                        Toast.makeText(HeatePanjNafareHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish () ;
                        break;
                    case "ok2" :
                        Toast.makeText(HeatePanjNafareHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish () ;
                        break;
                    // The "false1" to "false5" codes each have their own message, so the server
                    // decides which reason the user sees.
                    case "false1" :
                        Toast.makeText(HeatePanjNafareHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2" :
                        Toast.makeText(HeatePanjNafareHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3" :
                        Toast.makeText(HeatePanjNafareHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4" :
                        Toast.makeText(HeatePanjNafareHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5" :
                        Toast.makeText(HeatePanjNafareHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish () ;
            }
        });
    }
    /**
     * Binds the buttons, the five label/edit pairs and the toolbar title, then applies the custom
     * font to all of them.
     */
    public void initialize (){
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
        // set Custome Font
        txtToolbarTitle  = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle .setTypeface (iransansTayface);
        btnOk.setTypeface (iransansTayface);
        btnCancel.setTypeface (iransansTayface);
        txtRone.setTypeface (iransansTayface);
        txtRtwo.setTypeface (iransansTayface);
        txtRthree.setTypeface (iransansTayface);
        txtRfour.setTypeface (iransansTayface);
        txtRfive.setTypeface (iransansTayface);
        edtRone.setTypeface (iransansTayface);
        edtRtwo.setTypeface (iransansTayface);
        edtRthree.setTypeface (iransansTayface);
        edtRfour.setTypeface (iransansTayface);
        edtRfive.setTypeface (iransansTayface);
    }

    /**
     * Installs the layout's Toolbar as the action bar and shows its back arrow, which simply
     * finishes the activity.
     */
    private void setupToolbar() {
        // setup Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed just above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish () ;
            }
        });
    }
    //------------------------------------------------------------------------------------------------------------
    public String ReadParvandehhoghoghiTaminKhaste(String URL, String id){
        // create List of all parameters for action in PHP file
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The "action" parameter tells the server script which query to run, and "id" carries the
        // request id from the Intent.
        params.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        params.add(new BasicNameValuePair("id", id));
        // The response is expected to be a JSON array of record objects; anything that cannot be
        // parsed as an array is caught below.
        String content_json = Webservice.readUrl(URL, params);
        try {
            // Clearing first stops repeated calls from piling up entries from earlier loads.
            taminInfoData.clear();
            //create JSONArray json from the json response
            JSONArray json = new JSONArray(content_json);
            // An empty array skips the loop entirely, so the fields keep whatever they held
            // before, usually the empty text from the layout.
            for (int i = 0; i < json.length(); i++) {

                JSONObject jsonObj = json.getJSONObject(i);

                // getInt and getString throw JSONException when a key is missing, and getInt also
                // throws when the value is not numeric. That ends the loop before this element's
                // setText calls, so a record without "id" never reaches the fields.
                taminKhastehInfo.setId(jsonObj.getInt("id"));
                taminKhastehInfo.setClient_id(jsonObj.getString("client_id"));
                taminKhastehInfo.setClient_name(jsonObj.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(jsonObj.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(jsonObj.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(jsonObj.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(jsonObj.getString("ghararkhaste_doc_num"));

                taminKhastehInfo.setMoshkhasat_amval(jsonObj.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(jsonObj.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(jsonObj.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(jsonObj.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(jsonObj.getString("heine_eblagh"));


                taminKhastehInfo.setKarshenas_name(jsonObj.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(jsonObj.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(jsonObj.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(jsonObj.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(jsonObj.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(jsonObj.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(jsonObj.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(jsonObj.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(jsonObj.getString("heate_panj_five"));

                taminKhastehInfo.setDate_mozayede_one(jsonObj.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(jsonObj.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(jsonObj.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(jsonObj.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(jsonObj.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(jsonObj.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(jsonObj.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(jsonObj.getString("elate_tajdid_two"));

                taminKhastehInfo.setBemizan_talab(jsonObj.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(jsonObj.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(jsonObj.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(jsonObj.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(jsonObj.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(jsonObj.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(jsonObj.getString("tamin_dec"));


                taminKhastehInfo.setKarshenas_name_Esar(jsonObj.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(jsonObj.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(jsonObj.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(jsonObj.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(jsonObj.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(jsonObj.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(jsonObj.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(jsonObj.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(jsonObj.getString("heate_panj_five_esar"));

                // Only the five "_esar" values are shown. With a two-element array the fields are
                // set twice and end up holding the second element's values.
                edtRone.setText (taminKhastehInfo.getHeate_panj_one_esar());
                edtRtwo.setText (taminKhastehInfo.getHeate_panj_two_esar());
                edtRthree.setText (taminKhastehInfo.getHeate_panj_three_esar());
                edtRfour.setText (taminKhastehInfo.getHeate_panj_four_esar());
                edtRfive.setText (taminKhastehInfo.getHeate_panj_five_esar());
                // Add this object into the ArrayList taminInfoData
                taminInfoData.add(taminKhastehInfo);
            }
        } catch (JSONException e) {
            // A parse failure is only logged, and the method still returns the list as it stood at
            // that point.
            e.printStackTrace();
        }
        // return taminInfoData list as a string
        return String.valueOf(taminInfoData);
    }
    //--------------------------------------------------------------------------------------------------
    public static String EditeHeatePanjfare (String URL, String id, String movakel_id, String file_information_num,
                                               String Fname, String Lname, String gharardad_date,
                                               String gharardad_num, String heate_panj_one_esar,String heate_panj_two_esar,
                                               String heate_panj_three_esar,String heate_panj_four_esar,String heate_panj_five_esar)
    {
        // Any failure inside this block, including network errors, is caught and turned into ""
        // rather than thrown to the click handler.
        try{
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(URL);
            // The capacity of 2 is only a starting size; the list grows to hold all thirteen
            // parameters added below.
            nameValuePair = new ArrayList<>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpHeyatePanjnafarehEsar"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));

            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));

            nameValuePair.add(new BasicNameValuePair("heate_panj_one_esar", heate_panj_one_esar));
            nameValuePair.add(new BasicNameValuePair("heate_panj_two_esar", heate_panj_two_esar));
            nameValuePair.add(new BasicNameValuePair("heate_panj_three_esar", heate_panj_three_esar));
            nameValuePair.add(new BasicNameValuePair("heate_panj_four_esar", heate_panj_four_esar));
            nameValuePair.add(new BasicNameValuePair("heate_panj_five_esar", heate_panj_five_esar));

            // The form body is encoded as UTF-8 so that non-ASCII names and field text reach the
            // server unchanged.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // transforms the response body into a String
            BasicResponseHandler handler = new BasicResponseHandler();
            // Replaces the calling thread's StrictMode policy with one that permits everything,
            // because the request below runs synchronously on whatever thread calls this method,
            // here the click handler.
            StrictMode.ThreadPolicy policy;
            policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body as a String for status codes below 300. For
            // 300 or above it throws HttpResponseException, which the catch turns into "".
            response = httpclient.execute(httppost, handler);
        }catch(Exception e){
            e.printStackTrace();
            // "" matches no case in the click handler, so a failed request gives the user no
            // message.
            response = "";
        }
        // Returns the shared static field, so the value seen is whatever the most recent call
        // stored.
        return response;
    }
}

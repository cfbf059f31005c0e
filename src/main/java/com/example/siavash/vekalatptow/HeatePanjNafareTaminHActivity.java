/*
 * Shows one request's five-person panel values in editable fields and sends the user's changes
 * back to the same server script. onCreate creates the font, binds the views, sets up the toolbar
 * and reads the request details from the launching Intent. It then calls
 * ReadParvandehhoghoghiTaminKhaste, which fetches the saved record and fills the five edit boxes
 * before the user can type. The OK button posts those extras together with the current edit text
 * through EditeHeatePanjfareTamin and turns the server's reply code into a toast. The static HTTP
 * fields are overwritten on every send and shared by all instances.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.ActionBar;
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

public class HeatePanjNafareTaminHActivity extends AppCompatActivity {

    private Button btnOk;
    private Button btnCancel;
    private TextView txtRone;
    private TextView txtRtwo;
    private TextView txtRthree;
    private TextView txtRfour;
    private TextView txtRfive;
    private EditText edtRone;
    private EditText edtRtwo;
    private EditText edtRthree;
    private EditText edtRfour;
    private EditText edtRfive;
    private TextView txtToolbarTitle;
    /**
     * Parsed rows from the last read. The list is cleared at the start of each read, and its
     * string form is what the read method returns.
     */
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<TaminKhastehInfo>();
    /**
     * This single instance is refilled for every JSON element and added to taminInfoData each
     * time, so after the loop the edit boxes hold the last element's values.
     */
    private TaminKhastehInfo taminKhastehInfo=new TaminKhastehInfo();
    /**
     * These four static fields are reassigned by EditeHeatePanjfareTamin on every call. After a
     * failed call, response holds null.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;
    public Typeface iransansTayface ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heate_panj_nafare_tamin_h);
        // Created before initialize() because initialize applies this typeface to every view; if
        // the two calls were swapped, each setTypeface call would receive null.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");//set font
        initialize();//initial views
        // Must follow setContentView, since it looks up R.id.toolbar in the inflated layout.
        setupToolbar();

        Intent serviceIntent = getIntent();
        // Missing int extras default to 0 and missing string extras come back as null. The values
        // are final because the anonymous click listener below captures them.
        final int parvandeh_id = serviceIntent.getIntExtra("parvandeh_id",0);
        final int darkhast_id_darkhastha = serviceIntent.getIntExtra("darkhast_id_darkhastha",0);
        final String movakel_id_darkhastha = serviceIntent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = serviceIntent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = serviceIntent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = serviceIntent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = serviceIntent.getStringExtra("gharardad_num_darkhastha");

        String urlGetTaminKhaste = "https://vekalat-server.example/app-server/service.php";
        // The request id becomes the lookup key; for example, an absent extra gives 0 and sends
        // "0".
        String clientId = String.valueOf(darkhast_id_darkhastha);
        // Runs synchronously while the activity is created and its return value is ignored. Its
        // only visible effect is filling the five edit boxes.
        ReadParvandehhoghoghiTaminKhaste(urlGetTaminKhaste,clientId);//Read Parvandehhoghoghi Tamin Khaste Info


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both reading and saving use the same endpoint; only the "action" form field
                // tells the server which operation to perform.
                String urlEditHayat = "https://vekalat-server.example/app-server/service.php";
                String darkhastId=String.valueOf(darkhast_id_darkhastha);
                String movakelId=movakel_id_darkhastha;
                // The file number comes from parvandeh_id, not from the request id, so the two
                // ints are sent as separate fields.
                String FileInformationNum= String.valueOf(parvandeh_id);
                String Fname=Fname_darkhastha;
                String Lname=Lname_darkhastha;
                String gharardadDate=gharardad_date_darkhastha;
                String gharardadNum=gharardad_num_darkhastha;
                // The edit boxes are read at click time, so the post carries whatever the user
                // changed after the initial fill.
                String heatePanjOne=edtRone.getText().toString();
                String heatePanjTwo=edtRtwo.getText().toString();
                String heatePanjThree=edtRthree.getText().toString();
                String heatePanjFour=edtRfour.getText().toString();
                String heatePanjFive=edtRfive.getText().toString();
                // Blocks until the server replies or the request fails; the result is a short
                // status code or null.
                String Messages=EditeHeatePanjfareTamin(urlEditHayat,darkhastId,movakelId,FileInformationNum,Fname,Lname,gharardadDate,gharardadNum,heatePanjOne,heatePanjTwo,heatePanjThree,heatePanjFour,heatePanjFive);
                // Null is mapped to "false1", because switching on a null String would throw
                // NullPointerException. A failed request therefore shows the same message as a
                // server "false1". Any code not listed matches no case and shows nothing.
                switch (Messages == null ? "false1" : Messages){
                    case "false1":
                        Toast.makeText(HeatePanjNafareTaminHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    // Only the two "ok" codes close the screen; every failure code leaves the
                    // screen open with the user's input intact so they can try again.
                    case "ok2":
                        Toast.makeText(HeatePanjNafareTaminHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok1":
                        Toast.makeText(HeatePanjNafareTaminHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false2":
                        Toast.makeText(HeatePanjNafareTaminHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(HeatePanjNafareTaminHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(HeatePanjNafareTaminHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(HeatePanjNafareTaminHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });

        // Closes the screen without sending anything; the server record keeps its earlier values.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Depends on setContentView having run, otherwise findViewById finds nothing and the later
     * setTypeface calls fail on null views.
     */
    public void initialize(){
        btnOk=(Button)findViewById(R.id.btnOk);
        btnCancel=(Button)findViewById(R.id.btnCancel);
        txtRone=(TextView)findViewById(R.id.txtRone);
        txtRtwo=(TextView)findViewById(R.id.txtRtwo);
        txtRthree=(TextView)findViewById(R.id.txtRthree);
        txtRfour=(TextView)findViewById(R.id.txtRfour);
        txtRfive=(TextView)findViewById(R.id.txtRfive);
        edtRone=(EditText)findViewById(R.id.edtRone);
        edtRtwo=(EditText)findViewById(R.id.edtRtwo);
        edtRthree=(EditText)findViewById(R.id.edtRthree);
        edtRfour=(EditText)findViewById(R.id.edtRfour);
        edtRfive=(EditText)findViewById(R.id.edtRfive);
        txtToolbarTitle=(TextView)findViewById(R.id.txtToolbarTitle);
        //////////////////////typeFaceIranSans//////////////////////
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

    /**
     * Wires the toolbar's up arrow to finish(), so it behaves the same as the Cancel button.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar just installed, which lets the home-as-up arrow
        // appear.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts the action "TaminKhaste_info_id" with the given id through Webservice.readUrl and
     * parses the reply as a JSON array. Each element's fields are copied into taminKhastehInfo,
     * and the five heate_panj values are pushed into the edit boxes. The method returns the list's
     * string form, for example "[]" when the array is empty or parsing fails at the first element.
     */
    public String ReadParvandehhoghoghiTaminKhaste(String usr, String clientId) {
        ArrayList<NameValuePair> parvandehhoghoghiTaminKhasteSend = new ArrayList<NameValuePair>();
        parvandehhoghoghiTaminKhasteSend.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        parvandehhoghoghiTaminKhasteSend.add(new BasicNameValuePair("id", clientId));
        String jsonString = Webservice.readUrl(usr, parvandehhoghoghiTaminKhasteSend);
        try {
            // Clearing first stops repeated reads from accumulating stale entries.
            taminInfoData.clear();
            JSONArray jArr = new JSONArray(jsonString);
            for(int i=0;i<jArr.length();i++){
                JSONObject obj = jArr.getJSONObject(i);
                // getInt and getString throw JSONException when a key is missing or has the wrong
                // type. That ends the loop at once, so elements handled earlier stay in the list
                // and the edit boxes keep whatever was already set.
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

                // Only the five heate_panj fields reach the screen; every other field is parsed
                // but only kept in the model object.
                edtRone.setText(taminKhastehInfo.getHeate_panj_one());
                edtRtwo.setText(taminKhastehInfo.getHeate_panj_two());
                edtRthree.setText(taminKhastehInfo.getHeate_panj_three());
                edtRfour.setText(taminKhastehInfo.getHeate_panj_four());
                edtRfive.setText(taminKhastehInfo.getHeate_panj_five());

                taminInfoData.add(taminKhastehInfo);
            }//end of for
        }//end of try
        catch (JSONException e){
            e.printStackTrace();
        }
        // String.valueOf on the list uses its toString, which joins each element's toString inside
        // brackets.
        String readInfo = String.valueOf(taminInfoData);
        return readInfo;
    }

    /**
     * Builds a form of thirteen fields: the action "UpGharartaminHeyatePanjnafareh", the request
     * and client identifiers, the contract details and the five panel values. It posts the form to
     * httpBaseURL and returns the response body, or null on any exception. Being static, it uses
     * no activity state and writes only the static fields.
     */
    public static String EditeHeatePanjfareTamin(
            String httpBaseURL,String id,String movakel_id,String file_information_num,String Fname,
            String Lname,String gharardad_date,String gharardad_num,
            String heate_panj_one,String heate_panj_two,String heate_panj_three,String heate_panj_four,String heate_panj_five) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(httpBaseURL);
            // The 2 is only an initial capacity; the list grows to hold all thirteen pairs.
            nameValuePair = new ArrayList<>(2);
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
            // UTF-8 encoding keeps non-ASCII input, such as Persian names, intact in the form
            // body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // BasicResponseHandler returns the body as a String for status codes below 300 and
            // throws HttpResponseException otherwise. The catch below turns that exception into a
            // null result.
            ResponseHandler<String> reshand = new BasicResponseHandler();
            // The permit-all policy is installed before execute so that the thread policy in force
            // during the blocking call allows every operation.
            final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, reshand);
        } catch (Exception e) {
            e.printStackTrace();
            // Null is the single failure signal the caller checks; the stack trace only goes to
            // the log.
            response = null;
        }
        return response;
    }
}

/*
 * Shows and edits one request's security-of-claim record. On creation the screen reads identifiers
 * from the launching Intent, posts a lookup to the server and fills two radio buttons and a text
 * field from the JSON array it gets back. Pressing OK posts those identifiers, the current radio
 * choice and the text back to the same endpoint. The server's short status string then picks a
 * toast and decides whether the screen closes. Both requests block the UI thread, and the save
 * path keeps its client, request and reply in static fields that every call rewrites.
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

public class ShomareTaminKhasteHActivity  extends AppCompatActivity {

    private TextView txtToolbarTitle,txtRone,txtRtwo;
    private Button btnOk,btnCancel;
    private EditText edtRtwo;
    private RadioButton radioDarad,radioNadadard;
    public  Typeface iransansTayface;
    /**
     * Static request state used by EditeShomareTaminKhasteh; each call replaces the list, client
     * and post, so nothing from an earlier save carries over.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    /**
     * Holds the latest save reply; it is set to null when the request throws, and the OK handler
     * then matches no status for it.
     */
    public static String response = null;
    /**
     * Rebuilt by each lookup; it is cleared before parsing so that repeated calls don't pile up
     * rows.
     */
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<>();
    /**
     * A single instance that every parsed row is written into, so its fields end up holding the
     * last row's values.
     */
    private TaminKhastehInfo taminKhastehInfo = new TaminKhastehInfo();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shomare_tamin_h);
        // Loaded before initialize() because initialize applies this typeface to every view it
        // binds.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // Both steps call findViewById, so they must come after setContentView.
        initialize();
        setupToolbar();

        Intent intent = getIntent();

        // Missing int extras come back as 0 and missing string extras as null, and those values
        // are posted unchanged on save.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0 );

        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0 );

        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");

        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");

        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");

        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");

        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // The call returns only after the lookup has finished, so the radios and text field
        // already show stored values by the time OK can be pressed.
        ReadParvandehhoghoghiTaminKhaste("https://lawoffice.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha));


        //---------------------------------------------------------------------------------------------- اجرای عملیات در صورت انتخاب گزینه تایید


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The radio pair maps to three values: the first radio checked sends "دارد",
                // otherwise the second radio checked sends "ندارد", and with neither selected an
                // empty string is sent.
                String shomareh_tamin = EditeShomareTaminKhasteh("https://lawoffice.example/app-server/service.php",

                        String.valueOf(darkhast_id_darkhastha),//id
                        movakel_id_darkhastha,
                        String.valueOf(parvandeh_id),//file_information_num
                        Fname_darkhastha,
                        Lname_darkhastha,
                        gharardad_date_darkhastha,
                        gharardad_num_darkhastha,
                        radioDarad.isChecked()?"دارد":(radioNadadard.isChecked()?"ندارد":""),
                        edtRtwo.getText().toString()  //ghararkhaste_doc_num
                        );

                // ارسال خطا و اطلاعات به کاربر
                switch (String.valueOf(shomareh_tamin)) {

                    // String.valueOf turns a null reply into the text "null", so a failed request
                    // matches no case and shows nothing instead of throwing.
                    case "ok1":
                        Toast.makeText(ShomareTaminKhasteHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        // Only the two ok replies close the screen; every false reply keeps it
                        // open so the user can change the input and press OK again.
                        finish();
                        break;

                    // ok2 carries the "created" message and ok1 the "updated" one, so the server's
                    // reply tells which branch it took.
                    case "ok2":
                        Toast.makeText(ShomareTaminKhasteHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    // Each of false1 to false5 maps to a fixed message; any other reply, including
                    // an unknown code, falls through the switch silently.
                    case "false1":
                        Toast.makeText(ShomareTaminKhasteHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(ShomareTaminKhasteHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(ShomareTaminKhasteHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(ShomareTaminKhasteHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(ShomareTaminKhasteHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;

                }
            }
            });



        //---------------------------------------------------------------------------------------------- اجرای عملیات در صورت انتخاب گزینه بستن


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Leaves without saving, so changes to the radios or text field are discarded.
               finish();
            }
        });


    }



    //---------------------------------------------------------------------------------------------- attach design to java

    public void initialize(){
        // Must run after setContentView, because findViewById searches the inflated layout, and
        // after the typeface field is set.
        btnOk        = (Button)findViewById(R.id.btnOk);
        btnCancel    = (Button)findViewById(R.id.btnCancel);
        txtRone      = (TextView)findViewById(R.id.txtRone);
        txtRtwo      = (TextView)findViewById(R.id.txtRtwo);
        edtRtwo      = (EditText)findViewById(R.id.edtRtwo);
        radioDarad   = (RadioButton)findViewById(R.id.radioDarad);
        radioNadadard = (RadioButton)findViewById(R.id.radioNadadard);
        txtToolbarTitle = (TextView)findViewById(R.id.txtToolbarTitle);


        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        radioDarad.setTypeface(iransansTayface);
        radioNadadard.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);

    }

    private void setupToolbar() {

        // getSupportActionBar returns a bar only after setSupportActionBar, so the display flags
        // below depend on this order.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The up arrow finishes the activity just as the cancel button does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }

        });
    }

    //---------------------------------------------------------------------------------------------- نمایش مشخصات تامین خواسته
    public String ReadParvandehhoghoghiTaminKhaste(String server_url , String id) {


        // Builds a form post with action TaminKhaste_info_id and the request id, and expects a
        // JSON array of records in reply.
        ArrayList<NameValuePair> dataToSend = new ArrayList<>();

        dataToSend.add(new BasicNameValuePair("action","TaminKhaste_info_id"));
        dataToSend.add(new BasicNameValuePair("id",id));

        // The lookup goes through the Webservice helper, while the save method builds its own HTTP
        // client.
        String response = Webservice.readUrl(server_url, dataToSend);

        try{
            // The list is cleared first, so after a parse error it holds only the rows added in
            // this call.
            taminInfoData.clear();

            // A reply that isn't a JSON array throws JSONException here and jumps to the catch
            // with the list empty and the views unchanged.
            JSONArray array  = new JSONArray(response);

            // An empty array adds nothing and leaves the radios and text field as the layout set
            // them.
            for(int i = 0 ; i< array.length(); i++) {

                JSONObject jsonObject = array.getJSONObject(i);

                // getInt also accepts numeric strings, so "12" becomes 12; a non-numeric value or
                // a missing key throws, which ends the loop at that row.
                taminKhastehInfo.setId (jsonObject.getInt("id"));
                taminKhastehInfo.setClient_id (jsonObject.getString("client_id"));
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


                //------------------------- گرفتن مقادیر از بانک و گذاشتن در رادیو ها

                if (taminKhastehInfo.getGharar_khaste().equals("دارد")) {
                    // Each radio is set on its own: "دارد" checks only the first, "ندارد" only the
                    // second, and any other stored value, such as an empty string, leaves both
                    // unchecked.
                    radioDarad.setChecked(true);

                } else {
                    radioDarad.setChecked(false);
                }
                if (taminKhastehInfo.getGharar_khaste().equals("ندارد")) {
                    radioNadadard.setChecked(true);

                } else {
                    radioNadadard.setChecked(false);
                }

                // With several rows, each one rewrites the radios and this field, so the screen
                // shows the last row.
                edtRtwo.setText(taminKhastehInfo.getGhararkhaste_doc_num());


                taminInfoData.add(taminKhastehInfo);}

        } catch (JSONException e){
            // A row that fails partway leaves the views with whatever values were applied before
            // it, and the rows already added stay in the list.
            e.printStackTrace();
        }
        // Returns the list rendered by toString, not the raw server reply.
        return String.valueOf(taminInfoData);

    }

    //---------------------------------------------------------------------------------------------- ایجاد یا ویرایش شماره تامین خواسته
    public static String EditeShomareTaminKhasteh(String url, String id, String movakel_id,
                                                  String file_information_num, String Fname,
                                                  String Lname, String gharardad_date, String gharardad_num,
                                                  String gharar_khaste, String ghararkhaste_doc_num) {

        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);

            // The 2 is only an initial capacity; the list grows to hold all ten pairs.
            nameValuePair = new ArrayList<>(2);
            //********* Creating post model/definition and adding collection containing all values
            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminShomareh"));
            // **************** id
            nameValuePair.add(new BasicNameValuePair("id",id));
            // **************** movakel id
            nameValuePair.add(new BasicNameValuePair("movakel_id",movakel_id));
            // **************** file information num
            nameValuePair.add(new BasicNameValuePair("file_information_num",file_information_num));
            // **************** Fname
            nameValuePair.add(new BasicNameValuePair("Fname",Fname));
            // **************** Lname
            nameValuePair.add(new BasicNameValuePair("Lname",Lname));
            // **************** gharardad_date
            nameValuePair.add(new BasicNameValuePair("gharardad_date",gharardad_date));
            // **************** gharardad_num
            nameValuePair.add(new BasicNameValuePair("gharardad_num",gharardad_num));
            // **************** gharar_khaste
            nameValuePair.add(new BasicNameValuePair("gharar_khaste",gharar_khaste));
            // **************** ghararkhaste_doc_num
            nameValuePair.add(new BasicNameValuePair("ghararkhaste_doc_num",ghararkhaste_doc_num));



            // ************ Adding local values into http as post request + utf8 encoding
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            // ************ Make http response as a string
            ResponseHandler<String> responseHandler = new BasicResponseHandler();


            // ************ sending to php and saving response
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // Permitting everything on this thread keeps StrictMode from stopping the blocking
            // network call below on the UI thread, and the policy stays set for the thread after
            // this method returns.
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body as a string for status codes below 300 and
            // throws for higher ones, and the catch turns that into a null reply.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether encoding, network or HTTP status, ends as a null reply rather
            // than an exception, which the caller's String.valueOf switch absorbs.
            response = null;
        }
        // Returns the static field, so a later call overwrites the value that other code may still
        // read from response.
        return response;
    }

}

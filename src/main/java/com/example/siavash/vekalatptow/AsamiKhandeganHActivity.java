/*
 * Shows ten editable name slots for one request record, fills them from a web service, and posts
 * the edited names back. onCreate loads the layout and font, binds and styles the views in
 * initialize, sets up the toolbar, and then calls ReadParvandehhoghoghi with the request id taken
 * from the launching Intent. That method copies each record's khandeh_name values into the ten
 * edit fields. Pressing OK passes those fields, plus the Intent's client and contract extras, to
 * EditeAsamiKhandegan. The reply code it returns chooses a toast and whether the screen closes.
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
 * Must be started with an Intent that carries the darkhast_id_darkhastha int and the five string
 * extras read in onCreate, because both the read and the update send them.
 */
public class AsamiKhandeganHActivity extends AppCompatActivity {

    private Button btnOk,btnCancel;
    private TextView txtRone,txtRtwo,txtRthree,txtRfour,txtRfive,txtRsix,txtRseven,txtReghit,txtRnine,txtRten;
    /**
     * The ten label and field pairs map to slots one to ten, so edtRone holds khandeh_name_one and
     * edtRten holds khandeh_name_ten, in both the read and the update.
     */
    private EditText edtRone,edtRtwo,edtRthree,edtRfour,edtRfive,edtRsix,edtRseven,edtReghit,edtRnine,edtRten;

    private TextView txtToolbarTitle;
    /**
     * Created in onCreate before initialize runs, because initialize applies it to every view it
     * binds.
     */
    public Typeface iransansTayface;

    /**
     * Rebuilt by ReadParvandehhoghoghi, which clears it before parsing and then appends once per
     * element of the JSON reply; its string form is that method's return value.
     */
    private List<ParvandehHoghoghiInfoId> parvandehHoghoghiData = new ArrayList<>();
    /**
     * Record holder that ReadParvandehhoghoghi fills field by field from each JSON element before
     * adding it to the list.
     */
    private ParvandehHoghoghiInfoId parvandehH = new ParvandehHoghoghiInfoId();
    /**
     * Static request state written by EditeAsamiKhandegan on every call and shared across all
     * instances of this class; response holds the last reply body, or an empty string after a
     * failed request.
     */
    public static HttpClient httpclient;
    public static List<NameValuePair> nameValuePair;
    public static HttpPost httppost;
    public static String response = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asami_khandegan_h);
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // Needs the content view set above so findViewById can resolve the ids. It must also run
        // before ReadParvandehhoghoghi, which writes into the edit fields bound here.
        initialize();

        setupToolbar();

        Intent intent = getIntent();
        // A missing id extra becomes 0, and that value is still sent to the server as the string
        // "0" in both the read and the update.
        final int    darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha",0);
        // Missing string extras come back as null and are passed on unchanged to
        // EditeAsamiKhandegan as form values.
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // Fetches the stored record and fills the ten fields; the returned string is not used. For
        // example, an id extra of 42 sends action ParvandehHoghoghi_info_id with id "42".
        ReadParvandehhoghoghi("https://lawoffice.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha));

        //Btn Cancel Click
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Reads the fields at click time, so whatever the user typed over the loaded names is what
        // gets sent.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The request id goes out as text, so 7 becomes "7". The other five identity
                // values are forwarded exactly as received from the Intent, followed by the ten
                // field texts in slot order.
                String resultEdit = EditeAsamiKhandegan("https://lawoffice.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha),movakel_id_darkhastha,Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha,
                        edtRone.getText().toString(), edtRtwo.getText().toString(), edtRthree.getText().toString(), edtRfour.getText().toString(), edtRfive.getText().toString(),
                        edtRsix.getText().toString(),edtRseven.getText().toString(),edtReghit.getText().toString(),edtRnine.getText().toString(),edtRten.getText().toString());

                // ok1 (update) and ok2 (create) close the screen after the toast. Each of false1
                // to false4 shows its message and keeps the form open so the user can try again.
                // An empty reply from a failed request, or any other code, matches no case, so
                // nothing is shown.
                switch (resultEdit) {
                    case "ok1":
                        // اگر پاسخ مثبت بود
                        Toast.makeText(AsamiKhandeganHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        // اگر پاسخ منفی بود
                        Toast.makeText(AsamiKhandeganHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        // اگر پاسخ منفی بود
                        Toast.makeText(AsamiKhandeganHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "ok2":
                        // اگر پاسخ مثبت بود
                        Toast.makeText(AsamiKhandeganHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false2":
                        // اگر پاسخ منفی بود
                        Toast.makeText(AsamiKhandeganHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        // اگر پاسخ منفی بود
                        Toast.makeText(AsamiKhandeganHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    /**
     * Binds every view from the layout set in onCreate and applies the shared font. If an id is
     * missing from activity_asami_khandegan_h, findViewById yields null and the setTypeface call
     * for it throws.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        txtRfour = (TextView) findViewById(R.id.txtRfour);
        txtRfive = (TextView) findViewById(R.id.txtRfive);
        txtRsix = (TextView) findViewById(R.id.txtRsix);
        txtRseven = (TextView) findViewById(R.id.txtRseven);
        txtReghit = (TextView) findViewById(R.id.txtReghit);
        txtRnine = (TextView) findViewById(R.id.txtRnine);
        txtRten = (TextView) findViewById(R.id.txtRten);
        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);
        edtRfour = (EditText) findViewById(R.id.edtRfour);
        edtRfive = (EditText) findViewById(R.id.edtRfive);
        edtRsix = (EditText) findViewById(R.id.edtRsix);
        edtRseven = (EditText) findViewById(R.id.edtRseven);
        edtReghit = (EditText) findViewById(R.id.edtReghit);
        edtRnine = (EditText) findViewById(R.id.edtRnine);
        edtRten = (EditText) findViewById(R.id.edtRten);
        txtToolbarTitle =  (TextView)findViewById(R.id.txtToolbarTitle);

        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        txtRfour.setTypeface(iransansTayface);
        txtRfive.setTypeface(iransansTayface);
        txtRsix.setTypeface(iransansTayface);
        txtRseven.setTypeface(iransansTayface);
        txtReghit.setTypeface(iransansTayface);
        txtRnine.setTypeface(iransansTayface);
        txtRten.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
        edtRfour.setTypeface(iransansTayface);
        edtRfive.setTypeface(iransansTayface);
        edtRsix.setTypeface(iransansTayface);
        edtRseven.setTypeface(iransansTayface);
        edtReghit.setTypeface(iransansTayface);
        edtRnine.setTypeface(iransansTayface);
        edtRten.setTypeface(iransansTayface);
    }

    /**
     * Makes the toolbar the action bar and wires its navigation button.
     */
    private void setupToolbar() {

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        // Shows the up arrow. The listener below simply finishes this activity instead of
        // navigating to a declared parent, so up behaves like Cancel.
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
     * Posts action ParvandehHoghoghi_info_id with the given id through Webservice.readUrl and
     * parses the reply as a JSON array of records. The result is the string form of the rebuilt
     * list, containing whatever records were added before any JSON error.
     */
    public String ReadParvandehhoghoghi(String address,String id) {
        // Local variable: this method leaves the static response field untouched.
        String response = null;
        ArrayList<NameValuePair> postData = new ArrayList<>();
        postData.add(new BasicNameValuePair("action", "ParvandehHoghoghi_info_id"));
        postData.add(new BasicNameValuePair("id", id));
        String readString = Webservice.readUrl(address, postData);
        try {
            // Cleared first so a repeated call does not keep earlier records. If the reply does
            // not parse as a JSON array, the JSONException is caught below and the list stays
            // empty.
            parvandehHoghoghiData.clear();
            JSONArray jArray = new JSONArray(readString);

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);

                // getInt and getString throw JSONException when a key is absent, which ends the
                // loop at that element; records already appended stay in the list.
                parvandehH.setId(jObject.getInt("id"));
                parvandehH.setDarkhast_id(jObject.getString("darkhast_id"));
                parvandehH.setClient_id(jObject.getString("client_id"));
                parvandehH.setClient_name(jObject.getString("client_name"));
                parvandehH.setGharardad_date(jObject.getString("gharardad_date"));
                parvandehH.setGharardad_num(jObject.getString("gharardad_num"));
                parvandehH.setCalsee_number_one(jObject.getString("calsee_number_one"));
                parvandehH.setCalsee_number_two(jObject.getString("calsee_number_two"));
                parvandehH.setCalsee_number_three(jObject.getString("calsee_number_three"));
                parvandehH.setArchive_number_one(jObject.getString("archive_number_one"));
                parvandehH.setArchive_number_two(jObject.getString("archive_number_two"));
                parvandehH.setArchive_number_three(jObject.getString("archive_number_three"));
                parvandehH.setArchive_tajdid_number_one(jObject.getString("archive_tajdid_number_one"));
                parvandehH.setArchive_tajdid_number_two(jObject.getString("archive_tajdid_number_two"));
                parvandehH.setArchive_tajdid_number_three(jObject.getString("archive_tajdid_number_three"));
                parvandehH.setFile_number_other_references(jObject.getString("file_number_other_references"));
                parvandehH.setReferences_name(jObject.getString("references_name"));
                parvandehH.setFile_number_ejraye_ahkam(jObject.getString("file_number_ejraye_ahkam"));
                parvandehH.setShobe_ejraye_ahkam(jObject.getString("shobe_ejraye_ahkam"));
                parvandehH.setHandling_reference_badavi(jObject.getString("handling_reference_badavi"));
                parvandehH.setHandling_reference_tajdid(jObject.getString("handling_reference_tajdid"));
                parvandehH.setHandling_reference_divan_keshvar(jObject.getString("handling_reference_divan_keshvar"));
                parvandehH.setHandling_reference_divan_edalat(jObject.getString("handling_reference_divan_edalat"));
                parvandehH.setHandling_reference_other(jObject.getString("handling_reference_other"));
                parvandehH.setTime_handle_one(jObject.getString("time_handle_one"));
                parvandehH.setTime_handle_two(jObject.getString("time_handle_two"));
                parvandehH.setTime_handle_three(jObject.getString("time_handle_three"));
                parvandehH.setTime_handle_four(jObject.getString("time_handle_four"));
                parvandehH.setTime_handle_five(jObject.getString("time_handle_five"));
                parvandehH.setTime_handle_sex(jObject.getString("time_handle_sex"));
                parvandehH.setTime_handle_seven(jObject.getString("time_handle_seven"));
                parvandehH.setTime_handle_eight(jObject.getString("time_handle_eight"));
                parvandehH.setTime_handle_nine(jObject.getString("time_handle_nine"));
                parvandehH.setTime_handle_ten(jObject.getString("time_handle_ten"));
                parvandehH.setRenewed_time_one(jObject.getString("renewed_time_one"));
                parvandehH.setRenewed_time_two(jObject.getString("renewed_time_two"));
                parvandehH.setRenewed_time_three(jObject.getString("renewed_time_three"));
                parvandehH.setRenewed_time_four(jObject.getString("renewed_time_four"));
                parvandehH.setRenewed_time_five(jObject.getString("renewed_time_five"));
                parvandehH.setRenewed_time_sex(jObject.getString("renewed_time_sex"));
                parvandehH.setRenewed_time_seven(jObject.getString("renewed_time_seven"));
                parvandehH.setRenewed_time_eghit(jObject.getString("renewed_time_eghit"));
                parvandehH.setRenewed_time_nine(jObject.getString("renewed_time_nine"));
                parvandehH.setRenewed_time_ten(jObject.getString("renewed_time_ten"));
                parvandehH.setTime_monitor_one(jObject.getString("time_monitor_one"));
                parvandehH.setTime_monitor_two(jObject.getString("time_monitor_two"));
                parvandehH.setTime_monitor_three(jObject.getString("time_monitor_three"));
                parvandehH.setTime_monitor_four(jObject.getString("time_monitor_four"));
                parvandehH.setTime_monitor_five(jObject.getString("time_monitor_five"));
                parvandehH.setTime_monitor_sex(jObject.getString("time_monitor_sex"));
                parvandehH.setTime_monitor_seven(jObject.getString("time_monitor_seven"));
                parvandehH.setTime_monitor_eight(jObject.getString("time_monitor_eight"));
                parvandehH.setTime_monitor_nine(jObject.getString("time_monitor_nine"));
                parvandehH.setTime_monitor_ten(jObject.getString("time_monitor_ten"));
                parvandehH.setKhandeh_name_one(jObject.getString("khandeh_name_one"));
                parvandehH.setKhandeh_name_two(jObject.getString("khandeh_name_two"));
                parvandehH.setKhandeh_name_tree(jObject.getString("khandeh_name_tree"));
                parvandehH.setKhandeh_name_four(jObject.getString("khandeh_name_four"));
                parvandehH.setKhandeh_name_five(jObject.getString("khandeh_name_five"));
                parvandehH.setKhandeh_name_six(jObject.getString("khandeh_name_six"));
                parvandehH.setKhandeh_name_seven(jObject.getString("khandeh_name_seven"));
                parvandehH.setKhandeh_name_eghit(jObject.getString("khandeh_name_eghit"));
                parvandehH.setKhandeh_name_nine(jObject.getString("khandeh_name_nine"));
                parvandehH.setKhandeh_name_ten(jObject.getString("khandeh_name_ten"));

                // The fields are overwritten on every iteration, so with several records they end
                // up showing the last record's names, and with an empty array they keep their
                // layout text.
                edtRone.setText(parvandehH.getKhandeh_name_one());
                edtRtwo.setText(parvandehH.getKhandeh_name_two());
                edtRthree.setText(parvandehH.getKhandeh_name_tree());
                edtRfour.setText(parvandehH.getKhandeh_name_four());
                edtRfive.setText(parvandehH.getKhandeh_name_five());
                edtRsix.setText(parvandehH.getKhandeh_name_six());
                edtRseven.setText(parvandehH.getKhandeh_name_seven());
                edtReghit.setText(parvandehH.getKhandeh_name_eghit());
                edtRnine.setText(parvandehH.getKhandeh_name_nine());
                edtRten.setText(parvandehH.getKhandeh_name_ten());

                parvandehHoghoghiData.add(parvandehH);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the list's toString. The caller in onCreate discards this value, so the visible
        // effect of the method is the filled edit fields.
        response = String.valueOf(parvandehHoghoghiData);

        return response;
    }

    /**
     * Posts the update as a UTF-8 form with action UpKhandeganName and returns the reply body,
     * which onCreate compares against codes such as ok1 or false3. The form has 17 pairs: action,
     * id, the five Intent values, then the ten name slots. The method is static, so it touches no
     * view state; it stores its request objects and reply in the static fields.
     */
    public static String EditeAsamiKhandegan(String address,String id,String movakel_id_darkhastha,String Fname_darkhastha,String Lname_darkhastha,String gharardad_date_darkhastha,String gharardad_num_darkhastha,
                                             String khandeh_name_one,String khandeh_name_two,String khandeh_name_tree,String khandeh_name_four,String khandeh_name_five,
                                             String khandeh_name_six,String khandeh_name_seven,String khandeh_name_eghit,String khandeh_name_nine,String khandeh_name_ten)
    {
        try
        {
            // A new client and request are built on every call, replacing those left in the static
            // fields by the previous click.
            httpclient=new DefaultHttpClient();
            httppost= new HttpPost(address);
            //add your data
            nameValuePair = new ArrayList<NameValuePair>(2);

            nameValuePair.add(new BasicNameValuePair("action", "UpKhandeganName"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num_darkhastha));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_one", khandeh_name_one));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_two", khandeh_name_two));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_tree", khandeh_name_tree));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_four", khandeh_name_four));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_five", khandeh_name_five));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_six", khandeh_name_six));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_seven", khandeh_name_seven));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_eghit", khandeh_name_eghit));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_nine",khandeh_name_nine));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_ten",khandeh_name_ten));

            // The charset is set explicitly so non-ASCII names are encoded correctly in the form
            // body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // BasicResponseHandler returns the body as a string for status codes below 300. For
            // 300 and above it throws HttpResponseException, which the catch below turns into an
            // empty reply.
            BasicResponseHandler responseHandler=new BasicResponseHandler();
            // Installed before execute so that the thread policy does not reject the network call
            // made on the thread that runs this method, here the click handler's thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response =httpclient.execute(httppost, responseHandler);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure, from encoding through the HTTP exchange, yields an empty string. That
            // matches no case in onCreate's switch, so the user sees no toast and the form stays
            // open.
            response = "";
        }

        return response;
    }

}

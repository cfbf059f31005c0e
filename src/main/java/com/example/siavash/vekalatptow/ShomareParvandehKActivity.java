/*
 * Shows the case-file numbers stored for one request and lets the user edit and save them.
 * onCreate reads the request's details from the launching Intent and loads the stored record with
 * ReadParvandehKifari. That method posts a read action, parses the JSON array that comes back and
 * copies the number fields into the edit boxes. Pressing OK sends the request details and the nine
 * edited boxes through EditeShomareParvandeh and turns the server's short reply code into a toast.
 * Both network calls run on the thread that calls them, which is the UI thread here. The typeface
 * must be loaded before initialize() runs, because initialize() applies it to every widget.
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
 * One screen for viewing and editing a request's case numbers; every value it shows comes from the
 * server and every change is written back to the server.
 */
public class ShomareParvandehKActivity extends AppCompatActivity {
    private static final String TAG = "ShomareParvandehActivit";


    /**
     * btnOk is looked up from the layout id btnDel in initialize(), so a layout change must keep
     * that id.
     */
    private Button btnOk, btnCancel;
    /**
     * Label views; they are looked up only so the custom typeface can be applied to them.
     */
    private TextView txtKelase, txtDadsara, txtBayganiDadgah, txtBayganiTajdid, txtDivanAli, txtMarjaeTwo, txtMarjaeOne, txtEjrayeAhkamNum, txtShobeAhkam;
    private TextView txtToolbarTitle;
    /**
     * The nine input boxes, filled by ReadParvandehKifari and read back in the OK handler; each
     * maps to one server field, for example edtDadsara to archive_number_one.
     */
    private EditText edtKelaseParvandehOne, edtDadsara, edtBayganiBadaviOne, edtBayeganiTajdid,edtDivanAli, edtMarjaeTwo,edtMarjaeOne,edtParvanehEjra, edtShobehEjra;
    /**
     * Set in onCreate before initialize(); if the order is reversed, setTypeface receives null.
     */
    public Typeface iransansTayface;
    /**
     * Rows parsed by the last ReadParvandehKifari call; it is cleared at the start of each call
     * and only turned into the method's return string.
     */
    private List<ParvandehKifariInfo> parvandehKifariData = new ArrayList<ParvandehKifariInfo>();
    /**
     * A single instance reused for every parsed row, so every list entry refers to this same
     * object and ends up holding the values of the last row.
     */
    private ParvandehKifariInfo parvandehK = new ParvandehKifariInfo();
   //Http Post
   public static HttpClient httpclient;
    /**
     * These static fields hold the state of the most recent EditeShomareParvandeh call and are
     * shared by every instance of this activity.
     */
    public static HttpPost httppost;
    /**
     * The last reply body, or an empty string after a failed post; EditeShomareParvandeh returns
     * this value.
     */
    public static String response = null;
    public static List<NameValuePair> nameValuePair;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before initialize() can find any view in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shomare_parvandeh_k);
        // Loaded from assets before initialize() because initialize() applies it to all buttons,
        // labels and boxes.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, so both the read and the save would then send
        // the id "0".
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        // These extras are passed unchanged to the save call and are not shown on this screen.
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");




        // Runs synchronously during onCreate and fills the boxes before the listeners are
        // attached; its returned string is not used.
        ReadParvandehKifari("https://lawoffice.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends all request details together with the current box contents; the id is the
                // same request id that was used to load the record.
                String updat = EditeShomareParvandeh("https://lawoffice.example/app-server/servicekifari.php",
                        String.valueOf(darkhast_id_darkhastha),
                        movakel_id_darkhastha,
                        Fname_darkhastha,
                        Lname_darkhastha,
                        gharardad_date_darkhastha,
                        gharardad_num_darkhastha,
                        edtKelaseParvandehOne.getText().toString(),
                        edtDadsara.getText().toString(),
                        edtBayganiBadaviOne.getText().toString(),
                        edtBayeganiTajdid.getText().toString(),
                        edtMarjaeOne.getText().toString(),
                        edtDivanAli.getText().toString(),
                        edtMarjaeTwo.getText().toString(),
                        edtParvanehEjra.getText().toString(),
                        edtShobehEjra.getText().toString());
                // Maps the server's reply code to a message. A reply that matches no case,
                // including the empty string returned after a failed post, shows no toast and
                // leaves the screen open for another try.
                switch (updat) {
                    case "false1":
                        Toast.makeText(ShomareParvandehKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(ShomareParvandehKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(ShomareParvandehKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(ShomareParvandehKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    // Only the two success codes close the screen; ok1 reports an update and ok2
                    // reports a newly created record.
                    case "ok1":
                        Toast.makeText(ShomareParvandehKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(ShomareParvandehKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;

                }
            }
        });


        // Registers a second click listener on the cancel button, which replaces the one set
        // earlier; both listeners only call finish().
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Binds every widget field and applies iransansTayface to each one; it must run after
     * setContentView and after the typeface is loaded.
     */
    public void initialize(){
        btnOk = findViewById(R.id.btnDel);
        btnCancel = findViewById(R.id.btnCancel);
        txtKelase = findViewById(R.id.txtKelase);
        txtDadsara = findViewById(R.id.txtDadsara);
        txtBayganiDadgah = findViewById(R.id.txtBayganiDadgah);
        txtBayganiTajdid = findViewById(R.id.txtBayganiTajdid);
        txtMarjaeOne = findViewById(R.id.txtMarjaeOne);
        txtDivanAli = findViewById(R.id.txtDivanAli);
        txtMarjaeTwo = findViewById(R.id.txtMarjaeTwo);
        txtEjrayeAhkamNum = findViewById(R.id.txtEjrayeAhkamNum);
        txtShobeAhkam = findViewById(R.id.txtShobeAhkam);
        edtKelaseParvandehOne = findViewById(R.id.edtKelaseParvandehOne);
        edtDadsara = findViewById(R.id.edtDadsara);
        edtBayganiBadaviOne = findViewById(R.id.edtBayganiBadaviOne);
        edtBayeganiTajdid = findViewById(R.id.edtBayeganiTajdid);
        edtMarjaeOne = findViewById(R.id.edtMarjaeOne);
        edtDivanAli = findViewById(R.id.edtDivanAli);
        edtMarjaeTwo = findViewById(R.id.edtMarjaeTwo);
        edtParvanehEjra = findViewById(R.id.edtParvanehEjra);
        edtShobehEjra = findViewById(R.id.edtShobehEjra);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtKelase.setTypeface(iransansTayface);
        txtDadsara.setTypeface(iransansTayface);
        txtBayganiDadgah.setTypeface(iransansTayface);
        txtBayganiTajdid.setTypeface(iransansTayface);
        txtMarjaeOne.setTypeface(iransansTayface);
        txtDivanAli.setTypeface(iransansTayface);
        txtMarjaeTwo.setTypeface(iransansTayface);
        txtEjrayeAhkamNum.setTypeface(iransansTayface);
        txtShobeAhkam.setTypeface(iransansTayface);
        edtKelaseParvandehOne.setTypeface(iransansTayface);
        edtDadsara.setTypeface(iransansTayface);
        edtBayganiBadaviOne.setTypeface(iransansTayface);
        edtBayeganiTajdid.setTypeface(iransansTayface);
        edtMarjaeOne.setTypeface(iransansTayface);
        edtDivanAli.setTypeface(iransansTayface);
        edtMarjaeTwo.setTypeface(iransansTayface);
        edtParvanehEjra.setTypeface(iransansTayface);
        edtShobehEjra.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);


    }

    // setup toolbar
    private void setupToolbar() {
        // The toolbar must be installed as the action bar before getSupportActionBar() returns a
        // non-null bar for the calls below.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow closes this screen instead of navigating to a parent activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fetches the record for the given request id and fills the edit boxes from it. It posts
     * action=ParvandehKifari_info_id and the id, expects a JSON array of objects, copies each
     * object's fields into parvandehK, and sets the nine boxes from it. It returns the string form
     * of the parsed list.
     */
    public String ReadParvandehKifari(String urlAdrees, String id) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("action", "ParvandehKifari_info_id"));
        params.add(new BasicNameValuePair("id", id));

        // The raw reply text; any parse failure in the next steps is caught below as a
        // JSONException.
        String str = Webservice.readUrl(urlAdrees, params);
        try {
            // Cleared before parsing so repeated calls do not keep rows from an earlier reply.
            parvandehKifariData.clear();
            // For example, a reply of [] loops zero times, leaves the boxes empty and returns
            // "[]".
            JSONArray jsonArr = new JSONArray(str);
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject obj = jsonArr.getJSONObject(i);
                // getInt and getString throw JSONException for any missing key, which ends the
                // loop and leaves the rows before it in the list and the boxes already filled.
                parvandehK.setId(obj.getInt("id"));
                parvandehK.setDarkhast_id(obj.getString("darkhast_id"));
                parvandehK.setClient_id(obj.getString("client_id"));
                parvandehK.setClient_name(obj.getString("client_name"));
                parvandehK.setShaki_name(obj.getString("shaki_name"));
                parvandehK.setMotaham_name(obj.getString("motaham_name"));
                parvandehK.setEteham(obj.getString("eteham"));
                parvandehK.setGharardad_date(obj.getString("gharardad_date"));
                parvandehK.setGharardad_num(obj.getString("gharardad_num"));
                parvandehK.setCalsee_number_one(obj.getString("calsee_number_one"));
                parvandehK.setArchive_number_one(obj.getString("archive_number_one"));
                parvandehK.setArchive_number_dadgah(obj.getString("archive_number_dadgah"));
                parvandehK.setArchive_tajdid_number(obj.getString("archive_tajdid_number"));
                parvandehK.setMarjae_tajdid_number_one(obj.getString("marjae_tajdid_number_one"));
                parvandehK.setArchive_divan(obj.getString("archive_divan"));
                parvandehK.setMarjae_tajdid_divan(obj.getString("marjae_tajdid_divan"));
                parvandehK.setFile_number_ejraye_ahkam(obj.getString("file_number_ejraye_ahkam"));
                parvandehK.setShobe_ejraye_ahkam(obj.getString("shobe_ejraye_ahkam"));
                parvandehK.setHandling_reference_dadsara(obj.getString("handling_reference_dadsara"));
                parvandehK.setHandling_reference_badavi(obj.getString("handling_reference_badavi"));
                parvandehK.setHandling_reference_tajdid(obj.getString("handling_reference_tajdid"));
                parvandehK.setHandling_reference_divan_keshvar(obj.getString("handling_reference_divan_keshvar"));
                parvandehK.setHandling_reference_other(obj.getString("handling_reference_other"));
                parvandehK.setVasighegozar_name(obj.getString("vasighegozar_name"));
                parvandehK.setMoshakhasate_vasighe(obj.getString("moshakhasate_vasighe"));
                parvandehK.setTime_handle_one(obj.getString("time_handle_one"));
                parvandehK.setTime_handle_two(obj.getString("time_handle_two"));
                parvandehK.setTime_handle_three(obj.getString("time_handle_three"));
                parvandehK.setTime_handle_four(obj.getString("time_handle_four"));
                parvandehK.setTime_handle_five(obj.getString("time_handle_five"));
                parvandehK.setTime_handle_sex(obj.getString("time_handle_sex"));
                parvandehK.setTime_handle_seven(obj.getString("time_handle_seven"));
                parvandehK.setTime_handle_eight(obj.getString("time_handle_eight"));
                parvandehK.setTime_handle_nine(obj.getString("time_handle_nine"));
                parvandehK.setTime_handle_ten(obj.getString("time_handle_ten"));
                parvandehK.setRenewed_time_one(obj.getString("renewed_time_one"));
                parvandehK.setRenewed_time_two(obj.getString("renewed_time_two"));
                parvandehK.setRenewed_time_three(obj.getString("renewed_time_three"));
                parvandehK.setRenewed_time_four(obj.getString("renewed_time_four"));
                parvandehK.setRenewed_time_five(obj.getString("renewed_time_five"));
                parvandehK.setRenewed_time_sex(obj.getString("renewed_time_sex"));
                parvandehK.setRenewed_time_seven(obj.getString("renewed_time_seven"));
                parvandehK.setRenewed_time_eghit(obj.getString("renewed_time_eghit"));
                parvandehK.setRenewed_time_nine(obj.getString("renewed_time_nine"));
                parvandehK.setRenewed_time_ten(obj.getString("renewed_time_ten"));
                parvandehK.setTime_monitor_one(obj.getString("time_monitor_one"));
                parvandehK.setTime_monitor_two(obj.getString("time_monitor_two"));
                parvandehK.setTime_monitor_three(obj.getString("time_monitor_three"));
                parvandehK.setTime_monitor_four(obj.getString("time_monitor_four"));
                parvandehK.setTime_monitor_five(obj.getString("time_monitor_five"));
                parvandehK.setTime_monitor_sex(obj.getString("time_monitor_sex"));
                parvandehK.setTime_monitor_seven(obj.getString("time_monitor_seven"));
                parvandehK.setTime_monitor_eight(obj.getString("time_monitor_eight"));
                parvandehK.setTime_monitor_nine(obj.getString("time_monitor_nine"));
                parvandehK.setTime_monitor_ten(obj.getString("time_monitor_ten"));
                parvandehK.setKhandeh_name_one(obj.getString("khandeh_name_one"));
                parvandehK.setKhandeh_name_two(obj.getString("khandeh_name_two"));
                parvandehK.setKhandeh_name_tree(obj.getString("khandeh_name_tree"));
                parvandehK.setKhandeh_name_four(obj.getString("khandeh_name_four"));
                parvandehK.setKhandeh_name_five(obj.getString("khandeh_name_five"));
                parvandehK.setKhandeh_name_six(obj.getString("khandeh_name_six"));
                parvandehK.setKhandeh_name_seven(obj.getString("khandeh_name_seven"));
                parvandehK.setKhandeh_name_eghit(obj.getString("khandeh_name_eghit"));
                parvandehK.setKhandeh_name_nine(obj.getString("khandeh_name_nine"));
                parvandehK.setKhandeh_name_ten(obj.getString("khandeh_name_ten"));

                // With several rows, each pass overwrites the boxes, so the last row's values are
                // the ones shown.
                edtKelaseParvandehOne.setText(parvandehK.getCalsee_number_one());

                edtDadsara.setText(parvandehK.getArchive_number_one());
                edtBayganiBadaviOne.setText(parvandehK.getArchive_number_dadgah());
                edtBayeganiTajdid.setText(parvandehK.getArchive_tajdid_number());
                edtMarjaeOne.setText(parvandehK.getMarjae_tajdid_number_one());
                edtDivanAli.setText(parvandehK.getArchive_divan());
                edtMarjaeTwo.setText(parvandehK.getMarjae_tajdid_divan());
                edtParvanehEjra.setText(parvandehK.getFile_number_ejraye_ahkam());
                edtShobehEjra.setText(parvandehK.getShobe_ejraye_ahkam());

                // Adds the same shared object on every pass, so two rows give a list of two
                // references to one object.
                parvandehKifariData.add(parvandehK);
            }
        } catch (JSONException e) {
            // A failed parse only prints the stack trace; the screen stays open with whatever was
            // filled before the failure.
            e.printStackTrace();
        }

        // Calls toString on the list, which uses each element's toString; onCreate ignores the
        // result.
        String s = String.valueOf(parvandehKifariData);
        return s;
    }


    /**
     * Posts the edited numbers as a URL-encoded form with action=UpShomarehha and returns the
     * reply body, or an empty string if anything throws. It is static and writes the shared static
     * HTTP fields, so overlapping calls would share the response value.
     */
    public static String EditeShomareParvandeh(String url,
                                               String id,
                                               String movakel_id_darkhastha,
                                               String Fname_darkhastha,
                                               String Lname_darkhastha,
                                               String gharardad_date_darkhastha,
                                               String gharardad_num_darkhastha,
                                               String calsee_number_one,
                                               String archive_number_one,
                                               String archive_number_dadgah,
                                               String archive_tajdid_number,
                                               String marjae_tajdid_number_one,
                                               String archive_divan,
                                               String marjae_tajdid_divan,
                                               String file_number_ejraye_ahkam,
                                               String shobe_ejraye_ahkam
                                              ) {

        try {

            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The initial capacity of 2 is only a starting size; the list grows to hold all
            // sixteen pairs.
            nameValuePair = new ArrayList<NameValuePair>(2);
            // The parameter names below are the keys the server reads; the box values are sent
            // under the names of the matching fields that ReadParvandehKifari reads.
            nameValuePair.add(new BasicNameValuePair("action", "UpShomarehha"));
            nameValuePair.add(new BasicNameValuePair("id",id));
            nameValuePair.add(new BasicNameValuePair("movakel_id",movakel_id_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Fname",Fname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Lname",Lname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_date",gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num",gharardad_num_darkhastha));
            nameValuePair.add(new BasicNameValuePair("calsee_number_one",calsee_number_one));
            nameValuePair.add(new BasicNameValuePair("archive_number_one",archive_number_one));
            nameValuePair.add(new BasicNameValuePair("archive_number_dadgah",archive_number_dadgah));
            nameValuePair.add(new BasicNameValuePair("archive_tajdid_number",archive_tajdid_number));
            nameValuePair.add(new BasicNameValuePair("marjae_tajdid_number_one",marjae_tajdid_number_one));
            nameValuePair.add(new BasicNameValuePair("archive_divan",archive_divan));
            nameValuePair.add(new BasicNameValuePair("marjae_tajdid_divan",marjae_tajdid_divan));
            nameValuePair.add(new BasicNameValuePair("file_number_ejraye_ahkam",file_number_ejraye_ahkam));
            nameValuePair.add(new BasicNameValuePair("shobe_ejraye_ahkam",shobe_ejraye_ahkam));
            // The UTF-8 form encoding lets Persian text in the boxes reach the server intact.
            httppost.setEntity( new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // BasicResponseHandler returns the body as a string for success statuses and throws
            // for status codes of 300 and above, so an error status also leads to the empty-string
            // path.
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // permitAll removes the StrictMode network check for this thread, so the blocking
            // execute below can run on the UI thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
                response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            // The empty string matches no case in the OK handler's switch, so no message is shown
            // and the screen stays open.
            response = "";
        }

        return response;
    }





}

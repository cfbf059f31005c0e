/*
 * Android screen that loads one record's numbering fields by id and lets the user edit them and
 * post them back. onCreate inflates the layout, binds and styles the views in initialize, sets up
 * the toolbar, and reads the request id and client details passed in the Intent. It then calls
 * ReadParvandehhoghoghi with that id. That method sends action ParvandehHoghoghi_info_id through
 * Webservice.readUrl and copies the returned JSON rows into the thirteen edit fields. Pressing OK
 * collects the Intent values and the edit texts, passes them to EditeShomareParvandeh, which posts
 * action UpShomarehha, and turns the server's short reply code into a toast.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

/**
 * Both server calls run synchronously from onCreate and the OK handler, so the fields below are
 * filled in a fixed order: views first, then loaded data, then user edits.
 */
public class ShomareParvandehActivity extends AppCompatActivity {

    /**
     * btnOk is bound to the btnDel view in the layout, not to a view named after the field.
     */
    private Button btnOk, btnCancel;
    private TextView txtKelase, txtBayganiBadavi, txtBayganiTajdid, txtdSayer, txtMarjaName, txtEjrayeAhkamNum, txtShobeAhkam, txtToolbarTitle;
    private EditText edtKelaseParvandehOne, edtKelaseParvandehTwo, edtKelaseParvandehThree, edtBayganiBadaviOne,
            edtBayganiBadaviTwo, edtBayganiBadaviThree, edtBayeganiTajdidOne, edtBayeganiTajdidTwo,
            edtBayeganiTajdidThree, edtParvandehNumSayeer, edtParvandehSayeerName, edtParvanehEjra, edtShobehEjra;
    /**
     * Loaded from assets in onCreate before initialize runs, because initialize applies it to
     * every label, field and button.
     */
    public Typeface iransansTayface;
    /**
     * Rebuilt by each ReadParvandehhoghoghi call: cleared first, then one entry appended for each
     * JSON row.
     */
    private List<ParvandehHoghoghiInfoId> parvandehHoghoghiData = new ArrayList<>();
    /**
     * A single holder that each parsed JSON row is written into before its values are copied to
     * the edit fields.
     */
    private ParvandehHoghoghiInfoId parvandehH = new ParvandehHoghoghiInfoId();

    /**
     * Starts true and is set to false once ReadParvandehhoghoghi finishes, whether or not parsing
     * succeeded.
     */
    private boolean ParvandehHoghoghiPending = true;
    private static final String TAG = "ShomareParvandehActivit";

    /**
     * Static and shared by every EditeShomareParvandeh call; each call replaces the client, the
     * request and the parameter list before using them.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    /**
     * Holds the last server reply; it is reset to null at the start of each EditeShomareParvandeh
     * call.
     */
    public static String response;
    public static List<NameValuePair> nameValuePair;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, because findViewById finds nothing until then.
        setContentView(R.layout.activity_shomare_parvandeh);
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // Must run before ReadParvandehhoghoghi, which writes into the edit fields that initialize
        // looks up.
        initialize();
        setupToolbar();
        Intent intent = this.getIntent();
        // Declared final so the anonymous OK listener can capture it. If the extra is missing,
        // getIntExtra returns 0 and the id "0" is sent; missing string extras come back as null.
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");


        // The read and the later update post go to the same endpoint and are told apart only by
        // the action parameter.
        String myUrl = "https://case-server.example/app-server/service.php";
        String myId = String.valueOf(darkhast_id_darkhastha);
        // The returned list string is ignored here; the useful effect is that the edit fields are
        // pre-filled with the stored values.
        ReadParvandehhoghoghi(myUrl, myId);

        // Cancel closes the screen without sending anything, so edits made in the fields are
        // discarded.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as the decimal text of the Intent integer, for example 57 becomes
                // "57".
                String url = "https://case-server.example/app-server/service.php";
                String id = String.valueOf(darkhast_id_darkhastha);
                String movakelId = movakel_id_darkhastha;
                String fname = Fname_darkhastha;
                String lname = Lname_darkhastha;
                String gharardadDate = gharardad_date_darkhastha;
                String gharardadNum= gharardad_num_darkhastha;
                // The edit texts are read at click time, so the values sent are whatever the user
                // typed over the pre-filled data.
                String kelaseParvandehOne= edtKelaseParvandehOne.getText().toString();
                String kelaseParvandehTwo= edtKelaseParvandehTwo.getText().toString();
                String kelaseParvandehThree= edtKelaseParvandehThree.getText().toString();
                String bayganiBadaviOne= edtBayganiBadaviOne.getText().toString();
                String bayganiBadaviTwo= edtBayganiBadaviTwo.getText().toString();
                String bayganiBadaviThree= edtBayganiBadaviThree.getText().toString();
                String bayeganiTajdidOne= edtBayeganiTajdidOne.getText().toString();
                String bayeganiTajdidTwo= edtBayeganiTajdidTwo.getText().toString();
                String bayeganiTajdidThree= edtBayeganiTajdidThree.getText().toString();
                String parvandehNumSayeer= edtParvandehNumSayeer.getText().toString();
                String parvandehSayeerName= edtParvandehSayeerName.getText().toString();
                String parvanehEjra= edtParvanehEjra.getText().toString();
                String shobehEjra= edtShobehEjra.getText().toString();

                // The call blocks the click handler until the server answers or the request fails;
                // on failure it returns null.
                String s = EditeShomareParvandeh(url, id, movakelId, fname, lname, gharardadDate,gharardadNum, kelaseParvandehOne, kelaseParvandehTwo, kelaseParvandehThree,
                        bayganiBadaviOne, bayganiBadaviTwo, bayganiBadaviThree, bayeganiTajdidOne, bayeganiTajdidTwo,
                        bayeganiTajdidThree, parvandehNumSayeer, parvandehSayeerName, parvanehEjra, shobehEjra);

                // Switching on a null String would throw NullPointerException, so null is mapped
                // to "", which matches no case and shows nothing. Any reply outside the six known
                // codes is also ignored silently.
                switch (s == null ? "" : s) {
                    // Only the two success codes, ok1 for an update and ok2 for a create, close
                    // the screen. The four false codes show a message and leave the form open so
                    // the user can retry.
                    case "ok1":
                        Toast.makeText(ShomareParvandehActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(ShomareParvandehActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(ShomareParvandehActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(ShomareParvandehActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(ShomareParvandehActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(ShomareParvandehActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }


            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Looks up every view from the current layout and applies the shared typeface. It reads
     * iransansTayface, so it must be called after that field is loaded.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnDel);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtKelase = (TextView) findViewById(R.id.txtKelase);
        txtBayganiBadavi = (TextView) findViewById(R.id.txtBayganiBadavi);
        txtBayganiTajdid = (TextView) findViewById(R.id.txtBayganiTajdid);
        txtdSayer = (TextView) findViewById(R.id.txtdSayer);
        txtMarjaName = (TextView) findViewById(R.id.txtMarjaName);
        txtEjrayeAhkamNum = (TextView) findViewById(R.id.txtEjrayeAhkamNum);
        txtShobeAhkam = (TextView) findViewById(R.id.txtShobeAhkam);
        edtKelaseParvandehOne = (EditText) findViewById(R.id.edtKelaseParvandehOne);
        edtKelaseParvandehTwo = (EditText) findViewById(R.id.edtKelaseParvandehTwo);
        edtKelaseParvandehThree = (EditText) findViewById(R.id.edtKelaseParvandehThree);
        edtBayganiBadaviOne = (EditText) findViewById(R.id.edtBayganiBadaviOne);
        edtBayganiBadaviTwo = (EditText) findViewById(R.id.edtBayganiBadaviTwo);
        edtBayganiBadaviThree = (EditText) findViewById(R.id.edtBayganiBadaviThree);
        edtBayeganiTajdidOne = (EditText) findViewById(R.id.edtBayeganiTajdidOne);
        edtBayeganiTajdidTwo = (EditText) findViewById(R.id.edtBayeganiTajdidTwo);
        edtBayeganiTajdidThree = (EditText) findViewById(R.id.edtBayeganiTajdidThree);
        edtParvandehNumSayeer = (EditText) findViewById(R.id.edtParvandehNumSayeer);
        edtParvandehSayeerName = (EditText) findViewById(R.id.edtParvandehSayeerName);
        edtParvanehEjra = (EditText) findViewById(R.id.edtParvanehEjra);
        edtShobehEjra = (EditText) findViewById(R.id.edtShobehEjra);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        // Applies the typeface to every label, field and button on the screen, including the
        // toolbar title.
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtKelase.setTypeface(iransansTayface);
        txtBayganiBadavi.setTypeface(iransansTayface);
        txtBayganiTajdid.setTypeface(iransansTayface);
        txtdSayer.setTypeface(iransansTayface);
        txtMarjaName.setTypeface(iransansTayface);
        txtEjrayeAhkamNum.setTypeface(iransansTayface);
        txtShobeAhkam.setTypeface(iransansTayface);
        edtKelaseParvandehOne.setTypeface(iransansTayface);
        edtKelaseParvandehTwo.setTypeface(iransansTayface);
        edtKelaseParvandehThree.setTypeface(iransansTayface);
        edtBayganiBadaviOne.setTypeface(iransansTayface);
        edtBayganiBadaviTwo.setTypeface(iransansTayface);
        edtBayganiBadaviThree.setTypeface(iransansTayface);
        edtBayeganiTajdidOne.setTypeface(iransansTayface);
        edtBayeganiTajdidTwo.setTypeface(iransansTayface);
        edtBayeganiTajdidThree.setTypeface(iransansTayface);
        edtParvandehNumSayeer.setTypeface(iransansTayface);
        edtParvandehSayeerName.setTypeface(iransansTayface);
        edtParvanehEjra.setTypeface(iransansTayface);
        edtShobehEjra.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);

    }

    /**
     * Installs the layout's Toolbar as the action bar and shows the up arrow.
     */
    private void setupToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed just above, so these calls configure
        // that toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The navigation arrow closes the screen directly, the same as Cancel, instead of relying
        // on parent-activity navigation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts action ParvandehHoghoghi_info_id with the given id and parses the reply as a JSON
     * array of objects. It copies each row's fields into parvandehH, shows the numbering fields in
     * the edit texts, and returns String.valueOf of the collected list.
     */
    public String ReadParvandehhoghoghi(String url, String id) {
        JSONArray jsonArray = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("action", "ParvandehHoghoghi_info_id"));
        params.add(new BasicNameValuePair("id", id));

        // The reply is used as a whole JSON array string, for example [{"id":5,...}], with one
        // object per stored row.
        String jsonString = Webservice.readUrl(url, params);

        try {
            // Cleared before parsing, so a failed or empty reply leaves the list empty instead of
            // keeping rows from an earlier call.
            parvandehHoghoghiData.clear();
            jsonArray = new JSONArray(jsonString);
            // With zero rows the edit fields keep their layout defaults. With several rows each
            // later row overwrites the fields, so the last row's values are shown.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getInt and getString throw JSONException if a key is missing, which ends the
                // whole loop. Rows already written to the fields stay, and that row and later ones
                // are skipped.
                parvandehH.setId(jsonObject.getInt("id"));
                parvandehH.setDarkhast_id(jsonObject.getString("darkhast_id"));
                parvandehH.setClient_id(jsonObject.getString("client_id"));
                parvandehH.setClient_name(jsonObject.getString("client_name"));
                parvandehH.setGharardad_date(jsonObject.getString("gharardad_date"));
                parvandehH.setGharardad_num(jsonObject.getString("gharardad_num"));
                parvandehH.setCalsee_number_one(jsonObject.getString("calsee_number_one"));
                parvandehH.setCalsee_number_two(jsonObject.getString("calsee_number_two"));
                parvandehH.setCalsee_number_three(jsonObject.getString("calsee_number_three"));
                parvandehH.setArchive_number_one(jsonObject.getString("archive_number_one"));
                parvandehH.setArchive_number_two(jsonObject.getString("archive_number_two"));
                parvandehH.setArchive_number_three(jsonObject.getString("archive_number_three"));
                parvandehH.setArchive_tajdid_number_one(jsonObject.getString("archive_tajdid_number_one"));
                parvandehH.setArchive_tajdid_number_two(jsonObject.getString("archive_tajdid_number_two"));
                parvandehH.setArchive_tajdid_number_three(jsonObject.getString("archive_tajdid_number_three"));
                parvandehH.setFile_number_other_references(jsonObject.getString("file_number_other_references"));
                parvandehH.setReferences_name(jsonObject.getString("references_name"));
                parvandehH.setFile_number_ejraye_ahkam(jsonObject.getString("file_number_ejraye_ahkam"));
                parvandehH.setShobe_ejraye_ahkam(jsonObject.getString("shobe_ejraye_ahkam"));
                parvandehH.setHandling_reference_badavi(jsonObject.getString("handling_reference_badavi"));
                parvandehH.setHandling_reference_tajdid(jsonObject.getString("handling_reference_tajdid"));
                parvandehH.setHandling_reference_divan_keshvar(jsonObject.getString("handling_reference_divan_keshvar"));
                parvandehH.setHandling_reference_divan_edalat(jsonObject.getString("handling_reference_divan_edalat"));
                parvandehH.setHandling_reference_other(jsonObject.getString("handling_reference_other"));
                parvandehH.setTime_handle_one(jsonObject.getString("time_handle_one"));
                parvandehH.setTime_handle_two(jsonObject.getString("time_handle_two"));
                parvandehH.setTime_handle_three(jsonObject.getString("time_handle_three"));
                parvandehH.setTime_handle_four(jsonObject.getString("time_handle_four"));
                parvandehH.setTime_handle_five(jsonObject.getString("time_handle_five"));
                parvandehH.setTime_handle_sex(jsonObject.getString("time_handle_sex"));
                parvandehH.setTime_handle_seven(jsonObject.getString("time_handle_seven"));
                parvandehH.setTime_handle_eight(jsonObject.getString("time_handle_eight"));
                parvandehH.setTime_handle_nine(jsonObject.getString("time_handle_nine"));
                parvandehH.setTime_handle_ten(jsonObject.getString("time_handle_ten"));
                parvandehH.setRenewed_time_one(jsonObject.getString("renewed_time_one"));
                parvandehH.setRenewed_time_two(jsonObject.getString("renewed_time_two"));
                parvandehH.setRenewed_time_three(jsonObject.getString("renewed_time_three"));
                parvandehH.setRenewed_time_four(jsonObject.getString("renewed_time_four"));
                parvandehH.setRenewed_time_five(jsonObject.getString("renewed_time_five"));
                parvandehH.setRenewed_time_sex(jsonObject.getString("renewed_time_sex"));
                parvandehH.setRenewed_time_seven(jsonObject.getString("renewed_time_seven"));
                parvandehH.setRenewed_time_eghit(jsonObject.getString("renewed_time_eghit"));
                parvandehH.setRenewed_time_nine(jsonObject.getString("renewed_time_nine"));
                parvandehH.setRenewed_time_ten(jsonObject.getString("renewed_time_ten"));
                parvandehH.setTime_monitor_one(jsonObject.getString("time_monitor_one"));
                parvandehH.setTime_monitor_two(jsonObject.getString("time_monitor_two"));
                parvandehH.setTime_monitor_three(jsonObject.getString("time_monitor_three"));
                parvandehH.setTime_monitor_four(jsonObject.getString("time_monitor_four"));
                parvandehH.setTime_monitor_five(jsonObject.getString("time_monitor_five"));
                parvandehH.setTime_monitor_sex(jsonObject.getString("time_monitor_sex"));
                parvandehH.setTime_monitor_seven(jsonObject.getString("time_monitor_seven"));
                parvandehH.setTime_monitor_eight(jsonObject.getString("time_monitor_eight"));
                parvandehH.setTime_monitor_nine(jsonObject.getString("time_monitor_nine"));
                parvandehH.setTime_monitor_ten(jsonObject.getString("time_monitor_ten"));
                parvandehH.setKhandeh_name_one(jsonObject.getString("khandeh_name_one"));
                parvandehH.setKhandeh_name_two(jsonObject.getString("khandeh_name_two"));
                parvandehH.setKhandeh_name_tree(jsonObject.getString("khandeh_name_tree"));
                parvandehH.setKhandeh_name_four(jsonObject.getString("khandeh_name_four"));
                parvandehH.setKhandeh_name_five(jsonObject.getString("khandeh_name_five"));
                parvandehH.setKhandeh_name_six(jsonObject.getString("khandeh_name_six"));
                parvandehH.setKhandeh_name_seven(jsonObject.getString("khandeh_name_seven"));
                parvandehH.setKhandeh_name_eghit(jsonObject.getString("khandeh_name_eghit"));
                parvandehH.setKhandeh_name_nine(jsonObject.getString("khandeh_name_nine"));
                parvandehH.setKhandeh_name_ten(jsonObject.getString("khandeh_name_ten"));

                // Only thirteen of the parsed fields are shown: three kelase numbers, three badavi
                // and three tajdid archive numbers, the other-reference number and name, and the
                // ejra number and branch. The other fields are only stored in parvandehH.
                edtKelaseParvandehOne.setText(parvandehH.getCalsee_number_one());
                edtKelaseParvandehTwo.setText(parvandehH.getCalsee_number_two());
                edtKelaseParvandehThree.setText(parvandehH.getCalsee_number_three());
                edtBayganiBadaviOne.setText(parvandehH.getArchive_number_one());
                edtBayganiBadaviTwo.setText(parvandehH.getArchive_number_two());
                edtBayganiBadaviThree.setText(parvandehH.getArchive_number_three());
                edtBayeganiTajdidOne.setText(parvandehH.getArchive_tajdid_number_one());
                edtBayeganiTajdidTwo.setText(parvandehH.getArchive_tajdid_number_two());
                edtBayeganiTajdidThree.setText(parvandehH.getArchive_tajdid_number_three());
                edtParvandehNumSayeer.setText(parvandehH.getFile_number_other_references());
                edtParvandehSayeerName.setText(parvandehH.getReferences_name());
                edtParvanehEjra.setText(parvandehH.getFile_number_ejraye_ahkam());
                edtShobehEjra.setText(parvandehH.getShobe_ejraye_ahkam());

                // The row is recorded only after all its keys parsed and its fields were shown.
                parvandehHoghoghiData.add(parvandehH);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after the try block, so the flag is cleared even when the reply could not be
        // parsed.
        ParvandehHoghoghiPending = false;
        // String.valueOf on the list gives a text like "[...]" built from each element's toString.
        return String.valueOf(parvandehHoghoghiData);
    }

    /**
     * Static, so it reads no view state; the caller passes every value. It posts twenty form
     * fields to url and returns the response body as text, or null when the request or the
     * response handling throws.
     */
    public static String EditeShomareParvandeh(String url, String id, String movakelId, String fname, String lname, String gharardadDate,String gharardadNum, String kelaseParvandehOne, String kelaseParvandehTwo, String kelaseParvandehThree, String bayganiBadaviOne,
                                               String bayganiBadaviTwo, String bayganiBadaviThree, String bayeganiTajdidOne, String bayeganiTajdidTwo, String bayeganiTajdidThree,
                                               String parvandehNumSayeer, String parvandehSayeerName, String parvanehEjra, String shobehEjra) {
        Log.i(TAG, "CheckDel gharardadnum: "+fname);
        Log.i(TAG, "CheckDel gharardadadate: "+movakelId);
        Log.i(TAG, "CheckDel id: "+id);

        // Reset first so that a failed call returns null rather than the reply left over from an
        // earlier call.
        response = null;
        try {

            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<NameValuePair>(2);
            // The action value selects the update operation on the shared endpoint. The other keys
            // are the field names the server reads, so renaming any of them changes what is
            // stored.
            nameValuePair.add(new BasicNameValuePair("action","UpShomarehha"));
            nameValuePair.add(new BasicNameValuePair("id",id));
            nameValuePair.add(new BasicNameValuePair("movakel_id",movakelId));
            nameValuePair.add(new BasicNameValuePair("Fname",fname));
            nameValuePair.add(new BasicNameValuePair("Lname",lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date",gharardadDate));
            nameValuePair.add(new BasicNameValuePair("gharardad_num",gharardadNum));
            nameValuePair.add(new BasicNameValuePair("kelaseParvandehOne",kelaseParvandehOne));
            nameValuePair.add(new BasicNameValuePair("kelaseParvandehTwo",kelaseParvandehTwo));
            nameValuePair.add(new BasicNameValuePair("kelaseParvandehThree",kelaseParvandehThree));
            nameValuePair.add(new BasicNameValuePair("bayganiBadaviOne",bayganiBadaviOne));
            nameValuePair.add(new BasicNameValuePair("bayganiBadaviTwo",bayganiBadaviTwo));
            nameValuePair.add(new BasicNameValuePair("bayganiBadaviThree",bayganiBadaviThree));
            nameValuePair.add(new BasicNameValuePair("bayeganiTajdidOne",bayeganiTajdidOne));
            nameValuePair.add(new BasicNameValuePair("bayeganiTajdidTwo",bayeganiTajdidTwo));
            nameValuePair.add(new BasicNameValuePair("bayeganiTajdidThree",bayeganiTajdidThree));
            nameValuePair.add(new BasicNameValuePair("parvandehNumSayeer",parvandehNumSayeer));
            nameValuePair.add(new BasicNameValuePair("parvandehSayeerName",parvandehSayeerName));
            nameValuePair.add(new BasicNameValuePair("parvanehEjra",parvanehEjra));
            nameValuePair.add(new BasicNameValuePair("shobehEjra",shobehEjra));
            // The pairs are sent URL-encoded as UTF-8 so that non-ASCII text typed in the fields
            // reaches the server intact.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            // BasicResponseHandler returns the body as a String for a 2xx status. For a status of
            // 300 or more it throws HttpResponseException, which the catch below absorbs, leaving
            // response null.
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // lets the request run on the main thread
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Blocks until the server replies; the body is expected to be one of the short codes
            // matched in the OK handler, such as ok1 or false3.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            // Every failure, from encoding to network to HTTP status, ends here, and the method
            // still returns normally with response still null.
            e.printStackTrace();
        }

        Log.i(TAG, "CheckDel: " + response);
        // Returns the static field, so the value is the reply from this call or null if this call
        // failed.
        return response;

    }


}

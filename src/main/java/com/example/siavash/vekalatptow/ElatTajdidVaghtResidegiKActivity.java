/*
 * Shows and edits the ten renewal-time values of one case record for a request id passed in the
 * launching intent, talking to a PHP web service over HTTP POST. onCreate loads the font, binds
 * the views, then calls ReadParvandehKifari, which fetches the record as a JSON array and copies
 * its renewed_time fields into ten edit texts. Pressing OK sends those ten texts with the intent's
 * client data to EditeVaghteTajdid and turns the server's reply code into a toast. Both requests
 * block the UI thread, and EditeVaghteTajdid keeps its client, request, pairs and reply in static
 * fields shared by every instance.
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

public class ElatTajdidVaghtResidegiKActivity extends AppCompatActivity {

    /**
     * Cleared and refilled by each call to ReadParvandehKifari; its string form is that method's
     * return value.
     */
    private List<ParvandehKifariInfo> parvandehKifariData = new ArrayList<ParvandehKifariInfo>();
    /**
     * One instance reused for every array element, so every entry added to parvandehKifariData is
     * this same object and holds the values of the last element parsed.
     */
    private ParvandehKifariInfo parvandehK = new ParvandehKifariInfo();
    private Button btnOk, btnCancel;
    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtRfive, txtRsix, txtRseven, txtReghit, txtRnine, txtRten;
    private TextView txtToolbarTitle;
    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive, edtRsix, edtRseven, edtReghit, edtRnine, edtRten;
    /**
     * Assigned in onCreate before initialize runs, because initialize applies it to every view;
     * calling initialize first would pass null to setTypeface.
     */
    public Typeface iransansTayface;
    // for post request
    public static List<NameValuePair> nameValuePair;
    /**
     * Static and overwritten on every EditeVaghteTajdid call, so two screens sending at once would
     * share these objects; response keeps the last reply, or "" after a failure.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static String response;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, whose findViewById calls would otherwise
        // return null.
        setContentView(R.layout.activity_elat_tajdid_vaght_residegi_k);

        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();


        setupToolbar();

        final Intent intent = getIntent();
        // Falls back to 0 when the extra is missing, so the service is then asked for id "0".
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        // These five extras go unchanged into the update request; getStringExtra gives null when
        // the launcher did not supply one.
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // Runs synchronously and fills the edit texts before the buttons are wired; its returned
        // string is ignored.
        this.ReadParvandehKifari("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ten edit texts are passed in order one to ten so each lands under the
                // matching renewed_time key; the call blocks until the server answers or the
                // request fails.
                String result = ElatTajdidVaghtResidegiKActivity.EditeVaghteTajdid("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha, Fname_darkhastha, Lname_darkhastha,
                        gharardad_date_darkhastha, gharardad_num_darkhastha, edtRone.getText().toString()
                        , edtRtwo.getText().toString(), edtRthree.getText().toString(), edtRfour.getText().toString(),
                        edtRfive.getText().toString(), edtRsix.getText().toString(), edtRseven.getText().toString(),
                        edtReghit.getText().toString(), edtRnine.getText().toString(), edtRten.getText().toString());

                // Only the six listed codes react; any other reply, including the "" that
                // EditeVaghteTajdid returns after an exception, shows nothing and leaves the
                // screen open.
                switch (result){


                    // Server reports that an existing record was updated; only this case and ok2
                    // close the screen.
                    case "ok1":
                        Toast.makeText(ElatTajdidVaghtResidegiKActivity.this,"اطلاعات با موفقیت بروزرسانی گردید",Toast.LENGTH_LONG).show();
                        finish();
                        break;

                    // Server reports that a new record was created.
                    case "ok2":
                        Toast.makeText(ElatTajdidVaghtResidegiKActivity.this,"اطلاعات با موفقیت ایجاد گردید",Toast.LENGTH_LONG).show();
                        finish();
                        break;

                    // Each failure code only shows a message, so the entered values stay in place
                    // and the user can press OK again.
                    case "false1":
                        Toast.makeText(ElatTajdidVaghtResidegiKActivity.this,"خطا در ویرایش ",Toast.LENGTH_LONG).show();
                        break;

                    case "false2":
                        Toast.makeText(ElatTajdidVaghtResidegiKActivity.this,"عدم امکان ایجاد",Toast.LENGTH_LONG).show();
                        break;

                    case "false3":
                        Toast.makeText(ElatTajdidVaghtResidegiKActivity.this,"شناسه نامعتبر",Toast.LENGTH_LONG).show();
                        break;

                    case "false4":
                        Toast.makeText(ElatTajdidVaghtResidegiKActivity.this,"اطلاعات نامعتبر",Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });

        // Leaves without sending, discarding any edits made in the fields.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Binds every button, label and edit text, then applies iransansTayface to all of them;
     * onCreate must call it before ReadParvandehKifari, which writes into the edit texts bound
     * here.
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
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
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


        //iran sans type face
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
        txtToolbarTitle.setTypeface(iransansTayface);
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
     * Puts the layout's toolbar in the action bar role and shows its up arrow.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because setSupportActionBar ran first with a
        // toolbar from the layout.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The up arrow just finishes this activity instead of navigating to a declared parent.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts action ParvandehKifari_info_id with the given id through Webservice.readUrl and parses
     * the reply as a JSON array. For each element it copies every named field into parvandehK,
     * shows the ten renewed_time values in the edit texts and adds the object to the list, so with
     * several elements the last one's values stay on screen. Example: if element 0 lacks
     * "khandeh_name_ten", getString throws before any setText runs, the fields stay as they were,
     * the list stays empty and the method returns "[]".
     */
    public String ReadParvandehKifari(String url, String id) {
        List<NameValuePair> nameValuePair = new ArrayList<>();
        nameValuePair.add(new BasicNameValuePair("action", "ParvandehKifari_info_id"));
        nameValuePair.add(new BasicNameValuePair("id", id));
        String response = Webservice.readUrl(url, nameValuePair);
        try {
            // Cleared before parsing so a repeated call does not keep entries from an earlier
            // response.
            parvandehKifariData.clear();
            // A reply that is not a JSON array, such as an empty body, throws JSONException here;
            // the catch below then leaves the fields untouched.
            JSONArray metadataArray = new JSONArray(response);
            for (int s = 0; s < metadataArray.length(); ++s) {
                JSONObject jsonObject = metadataArray.getJSONObject(s);
                // getInt and getString throw when a key is absent, which abandons this element and
                // any later ones; elements already added stay in the list.
                parvandehK.setId(jsonObject.getInt("id"));
                parvandehK.setDarkhast_id(jsonObject.getString("darkhast_id"));
                parvandehK.setClient_id(jsonObject.getString("client_id"));
                parvandehK.setClient_name(jsonObject.getString("client_name"));
                parvandehK.setShaki_name(jsonObject.getString("shaki_name"));
                parvandehK.setMotaham_name(jsonObject.getString("motaham_name"));
                parvandehK.setEteham(jsonObject.getString("eteham"));
                parvandehK.setGharardad_date(jsonObject.getString("gharardad_date"));
                parvandehK.setGharardad_num(jsonObject.getString("gharardad_num"));
                parvandehK.setCalsee_number_one(jsonObject.getString("calsee_number_one"));
                parvandehK.setArchive_number_one(jsonObject.getString("archive_number_one"));
                parvandehK.setArchive_number_dadgah(jsonObject.getString("archive_number_dadgah"));
                parvandehK.setArchive_tajdid_number(jsonObject.getString("archive_tajdid_number"));
                parvandehK.setMarjae_tajdid_number_one(jsonObject.getString("marjae_tajdid_number_one"));
                parvandehK.setArchive_divan(jsonObject.getString("archive_divan"));
                parvandehK.setMarjae_tajdid_divan(jsonObject.getString("marjae_tajdid_divan"));
                parvandehK.setFile_number_ejraye_ahkam(jsonObject.getString("file_number_ejraye_ahkam"));
                parvandehK.setShobe_ejraye_ahkam(jsonObject.getString("shobe_ejraye_ahkam"));
                parvandehK.setHandling_reference_dadsara(jsonObject.getString("handling_reference_dadsara"));
                parvandehK.setHandling_reference_badavi(jsonObject.getString("handling_reference_badavi"));
                parvandehK.setHandling_reference_tajdid(jsonObject.getString("handling_reference_tajdid"));
                parvandehK.setHandling_reference_divan_keshvar(jsonObject.getString("handling_reference_divan_keshvar"));
                parvandehK.setHandling_reference_other(jsonObject.getString("handling_reference_other"));
                parvandehK.setVasighegozar_name(jsonObject.getString("vasighegozar_name"));
                parvandehK.setMoshakhasate_vasighe(jsonObject.getString("moshakhasate_vasighe"));
                parvandehK.setTime_handle_one(jsonObject.getString("time_handle_one"));
                parvandehK.setTime_handle_two(jsonObject.getString("time_handle_two"));
                parvandehK.setTime_handle_three(jsonObject.getString("time_handle_three"));
                parvandehK.setTime_handle_four(jsonObject.getString("time_handle_four"));
                parvandehK.setTime_handle_five(jsonObject.getString("time_handle_five"));
                parvandehK.setTime_handle_sex(jsonObject.getString("time_handle_sex"));
                parvandehK.setTime_handle_seven(jsonObject.getString("time_handle_seven"));
                parvandehK.setTime_handle_eight(jsonObject.getString("time_handle_eight"));
                parvandehK.setTime_handle_nine(jsonObject.getString("time_handle_nine"));
                parvandehK.setTime_handle_ten(jsonObject.getString("time_handle_ten"));
                parvandehK.setRenewed_time_one(jsonObject.getString("renewed_time_one"));
                parvandehK.setRenewed_time_two(jsonObject.getString("renewed_time_two"));
                parvandehK.setRenewed_time_three(jsonObject.getString("renewed_time_three"));
                parvandehK.setRenewed_time_four(jsonObject.getString("renewed_time_four"));
                parvandehK.setRenewed_time_five(jsonObject.getString("renewed_time_five"));
                parvandehK.setRenewed_time_sex(jsonObject.getString("renewed_time_sex"));
                parvandehK.setRenewed_time_seven(jsonObject.getString("renewed_time_seven"));
                parvandehK.setRenewed_time_eghit(jsonObject.getString("renewed_time_eghit"));
                parvandehK.setRenewed_time_nine(jsonObject.getString("renewed_time_nine"));
                parvandehK.setRenewed_time_ten(jsonObject.getString("renewed_time_ten"));
                parvandehK.setTime_monitor_one(jsonObject.getString("time_monitor_one"));
                parvandehK.setTime_monitor_two(jsonObject.getString("time_monitor_two"));
                parvandehK.setTime_monitor_three(jsonObject.getString("time_monitor_three"));
                parvandehK.setTime_monitor_four(jsonObject.getString("time_monitor_four"));
                parvandehK.setTime_monitor_five(jsonObject.getString("time_monitor_five"));
                parvandehK.setTime_monitor_sex(jsonObject.getString("time_monitor_sex"));
                parvandehK.setTime_monitor_seven(jsonObject.getString("time_monitor_seven"));
                parvandehK.setTime_monitor_eight(jsonObject.getString("time_monitor_eight"));
                parvandehK.setTime_monitor_nine(jsonObject.getString("time_monitor_nine"));
                parvandehK.setTime_monitor_ten(jsonObject.getString("time_monitor_ten"));
                parvandehK.setKhandeh_name_one(jsonObject.getString("khandeh_name_one"));
                parvandehK.setKhandeh_name_two(jsonObject.getString("khandeh_name_two"));
                parvandehK.setKhandeh_name_tree(jsonObject.getString("khandeh_name_tree"));
                parvandehK.setKhandeh_name_four(jsonObject.getString("khandeh_name_four"));
                parvandehK.setKhandeh_name_five(jsonObject.getString("khandeh_name_five"));
                parvandehK.setKhandeh_name_six(jsonObject.getString("khandeh_name_six"));
                parvandehK.setKhandeh_name_seven(jsonObject.getString("khandeh_name_seven"));
                parvandehK.setKhandeh_name_eghit(jsonObject.getString("khandeh_name_eghit"));
                parvandehK.setKhandeh_name_nine(jsonObject.getString("khandeh_name_nine"));
                parvandehK.setKhandeh_name_ten(jsonObject.getString("khandeh_name_ten"));
                // Only the renewed_time values reach the screen; the other fields are stored on
                // parvandehK but not read anywhere in this class.
                edtRone.setText(parvandehK.getRenewed_time_one());
                edtRtwo.setText(parvandehK.getRenewed_time_two());
                edtRthree.setText(parvandehK.getRenewed_time_three());
                edtRfour.setText(parvandehK.getRenewed_time_four());
                edtRfive.setText(parvandehK.getRenewed_time_five());
                edtRsix.setText(parvandehK.getRenewed_time_sex());
                edtRseven.setText(parvandehK.getRenewed_time_seven());
                edtReghit.setText(parvandehK.getRenewed_time_eghit());
                edtRnine.setText(parvandehK.getRenewed_time_nine());
                edtRten.setText(parvandehK.getRenewed_time_ten());
                // Adds the shared parvandehK reference again, so after n elements the list holds n
                // references to one object.
                parvandehKifariData.add(parvandehK);
            }

        } catch (JSONException e) {
            // Parse errors are only printed; the user sees no message and the method still returns
            // the list's current contents.
            e.printStackTrace();
        }

        // Returns the list's string form, for example "[]" after an empty or failed parse.
        return String.valueOf(parvandehKifariData);
    }


    /**
     * Form-encodes seventeen pairs (the action, the request id, five client fields and ten renewal
     * times) and posts them to uRl, returning the response body as a string. Any exception, from
     * encoding, the network or the response handler, is printed and turned into "". It is static,
     * so it reads no view; the caller must pass in the text values.
     */
    public static String EditeVaghteTajdid(String uRl, String id, String movakel_id_darkhastha, String Fname_darkhastha,
                                           String Lname_darkhastha,
                                           String gharardad_date_darkhastha,
                                           String gharardad_num_darkhastha,
                                           String relatedVaghtTajdid1,
                                           String relatedVaghtTajdid2,
                                           String relatedVaghtTajdid3,
                                           String relatedVaghtTajdid4,
                                           String relatedVaghtTajdid5,
                                           String relatedVaghtTajdid6,
                                           String relatedVaghtTajdid7,
                                           String relatedVaghtTajdid8,
                                           String relatedVaghtTajdid9,
                                           String relatedVaghtTajdid10) {
        try {

            // A new client is built on every call, so no connection or cookie state carries over
            // between requests.
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(uRl);

            // The 2 is only an initial capacity; the list grows to hold all seventeen pairs.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpElateTajdidResidegi"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num_darkhastha));
            nameValuePair.add(new BasicNameValuePair("renewed_time_one", relatedVaghtTajdid1));
            nameValuePair.add(new BasicNameValuePair("renewed_time_two", relatedVaghtTajdid2));
            nameValuePair.add(new BasicNameValuePair("renewed_time_three", relatedVaghtTajdid3));
            nameValuePair.add(new BasicNameValuePair("renewed_time_four", relatedVaghtTajdid4));
            nameValuePair.add(new BasicNameValuePair("renewed_time_five", relatedVaghtTajdid5));
            nameValuePair.add(new BasicNameValuePair("renewed_time_sex", relatedVaghtTajdid6));
            nameValuePair.add(new BasicNameValuePair("renewed_time_seven", relatedVaghtTajdid7));
            nameValuePair.add(new BasicNameValuePair("renewed_time_eghit", relatedVaghtTajdid8));
            nameValuePair.add(new BasicNameValuePair("renewed_time_nine", relatedVaghtTajdid9));
            nameValuePair.add(new BasicNameValuePair("renewed_time_ten", relatedVaghtTajdid10));


            // UTF-8 keeps non-ASCII text in the names and renewal fields intact in the form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            // BasicResponseHandler returns the body for statuses below 300 and throws
            // HttpResponseException otherwise, so an error status ends up as "" through the catch.
            BasicResponseHandler responseHandler = new BasicResponseHandler();

            // allow the request to run on the calling (main) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The relaxed policy stays on the calling thread after this returns and also covers
            // later network work on it.
            StrictMode.setThreadPolicy(policy);

            // Blocks until the server replies; the body is stored in the static field before it is
            // returned.
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            // An empty reply matches none of the codes the OK handler checks, so a failure shows
            // no toast.
            response = "";
        }
        // Returns the static field, which a concurrent call on another thread could overwrite
        // before it is read.
        return response;


    }

}

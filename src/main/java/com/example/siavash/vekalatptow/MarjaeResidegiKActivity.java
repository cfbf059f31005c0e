/*
 * Loads one case record from the server and lets the user edit its five handling-reference fields,
 * then posts the edits back. onCreate reads a request id and client and contract details from the
 * launching Intent and calls ReadParvandehKifari, which parses the JSON reply and fills the edit
 * fields. The OK button passes those Intent values and the current field text to
 * EditeMarjaeResidegi, and the reply string it returns picks a toast. Order matters at startup:
 * the layout must be set and the typeface loaded before initialize looks up views and styles them.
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
 * Single-screen editor. Its state is the views found in initialize, the parsed record, and static
 * HTTP fields that every instance shares.
 */
public class    MarjaeResidegiKActivity extends AppCompatActivity {

    private Button btnOk, btnCancel;
    /**
     * Loaded in onCreate before initialize runs. Every styled view receives this same instance, so
     * it must be non-null by then.
     */
    public Typeface iransansTayface;
    private TextView txtBadavi, txtResidegiTajdid, txtDivanKeshvar, txtDivanEdalat, txtSayer, txtToolbarTitle;
    private EditText edtBadavi, edtResidegiTajdid, edtDivanKeshvar, edtDivanEdalat, edtSayer;

    /**
     * Emptied at the start of each ReadParvandehKifari call and then refilled with one entry per
     * element of the JSON array.
     */
    private List<ParvandehKifariInfo> parvandehKifariData = new ArrayList<ParvandehKifariInfo>();
    /**
     * One object is created per activity. Each loop pass overwrites its fields with the current
     * JSON element before it is added to the list.
     */
    private ParvandehKifariInfo parvandehK = new ParvandehKifariInfo();

    /**
     * These four are static, so every call of EditeMarjaeResidegi overwrites them for all
     * instances. After a call, response holds the value that call returned.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marjae_residegi_k);
        // Must come before initialize(), which applies this typeface to each view it finds.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();

        setupToolbar();

        //Get Extras:
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, so both the fetch and the update then send id
        // "0".
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha",0);
        // getStringExtra yields null for a missing extra. These strings are only forwarded to the
        // update request, unchanged.
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // Runs once at creation and fills the edit fields from the reply. The returned string is
        // not used here.
        ReadParvandehKifari("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Field text is read at click time, so whatever the user typed over the fetched
                // values is what gets sent. The five texts go in the same order in which
                // ReadParvandehKifari filled them.
                String edite = EditeMarjaeResidegi("https://lawoffice.example/app-server/servicekifari.php",
                       String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha, Fname_darkhastha, Lname_darkhastha,
                        gharardad_date_darkhastha, gharardad_num_darkhastha, edtBadavi.getText().toString(),
                        edtResidegiTajdid.getText().toString(), edtDivanKeshvar.getText().toString(),
                        edtDivanEdalat.getText().toString(), edtSayer.getText().toString());

                // A switch on a null String throws NullPointerException. Mapping null to "" means
                // a failed post falls through every case: no toast appears and the screen stays
                // open.
                switch (edite == null ? "" : edite) {
                    // The two success replies close the screen. Each false reply only shows a
                    // toast, leaving the user's edits in place for another try.
                    case "ok1":
                        Toast.makeText(MarjaeResidegiKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;

                    case "ok2":
                        Toast.makeText(MarjaeResidegiKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;

                    case "false1":
                        Toast.makeText(MarjaeResidegiKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;

                    case "false2":
                        Toast.makeText(MarjaeResidegiKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;

                    case "false3":
                        Toast.makeText(MarjaeResidegiKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;

                    case "false4":
                        Toast.makeText(MarjaeResidegiKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById returns null before the layout is set.
     * It also needs iransansTayface to be loaded already.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtBadavi = (TextView) findViewById(R.id.txtBadavi);
        txtResidegiTajdid = (TextView) findViewById(R.id.txtResidegiTajdid);
        txtDivanKeshvar = (TextView) findViewById(R.id.txtDivanKeshvar);
        txtDivanEdalat = (TextView) findViewById(R.id.txtDivanEdalat);
        txtSayer = (TextView) findViewById(R.id.txtSayer);
        edtBadavi = (EditText) findViewById(R.id.edtBadavi);
        edtResidegiTajdid = (EditText) findViewById(R.id.edtResidegiTajdid);
        edtDivanKeshvar = (EditText) findViewById(R.id.edtDivanKeshvar);
        edtDivanEdalat = (EditText) findViewById(R.id.edtDivanEdalat);
        edtSayer = (EditText) findViewById(R.id.edtSayer);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtBadavi.setTypeface(iransansTayface);
        txtResidegiTajdid.setTypeface(iransansTayface);
        txtDivanKeshvar.setTypeface(iransansTayface);
        txtDivanEdalat.setTypeface(iransansTayface);
        txtSayer.setTypeface(iransansTayface);
        edtBadavi.setTypeface(iransansTayface);
        edtResidegiTajdid.setTypeface(iransansTayface);
        edtDivanKeshvar.setTypeface(iransansTayface);
        edtDivanEdalat.setTypeface(iransansTayface);
        edtSayer.setTypeface(iransansTayface);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    //region SetupToolbar
    private void setupToolbar() {
        // The layout must contain a toolbar. After setSupportActionBar, getSupportActionBar
        // returns it, so the calls below do not see null.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The up arrow behaves like the cancel button: it closes the screen without sending
        // anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    //endregion

    //region GetParvandehKifari
    public String ReadParvandehKifari(String connectionurl, String ID) {
        // The server picks its operation from "action". Here it asks for the record whose id
        // equals the request id.
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("action", "ParvandehKifari_info_id"));
        params.add(new BasicNameValuePair("id", ID));

        // The reply is expected to be a JSON array of record objects. Any other text makes the
        // JSONArray constructor throw, and the catch below handles it.
        String result = Webservice.readUrl(connectionurl, params);

        //gesirande data ha:
        try {
            // Cleared before parsing, so rows from an earlier call never remain. If parsing fails,
            // the list holds only the elements read before the failure.
            parvandehKifariData.clear();
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // getInt and getString throw JSONException when a key is missing. An element
                // without, say, "time_handle_ten" aborts the loop before that element updates the
                // edit fields.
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


                // Fields are filled in the order dadsara, badavi, tajdid, divan_keshvar, other.
                // The OK handler sends them back in that same order, so the two orders must change
                // together. With several array elements, the last one's values are what stay
                // displayed.
                edtBadavi.setText(parvandehK.getHandling_reference_dadsara());
                edtResidegiTajdid.setText(parvandehK.getHandling_reference_badavi());
                edtDivanKeshvar.setText(parvandehK.getHandling_reference_tajdid());
                edtDivanEdalat.setText(parvandehK.getHandling_reference_divan_keshvar());
                edtSayer.setText(parvandehK.getHandling_reference_other());

                // Each pass adds the shared parvandehK object, not a new one.
                parvandehKifariData.add(parvandehK);
            }
        } catch (JSONException e) {
            // Parse errors are only logged. The method still returns, and the fields keep whatever
            // was set before the failure.
            e.printStackTrace();
        }
        // Returns the list's toString text, such as "[]" when the array was empty or could not be
        // parsed.
        return String.valueOf(parvandehKifariData);
    }
    //endregion

    //region Edite marjae residegi
    public static String EditeMarjaeResidegi (String connectionurl, String ID, String movakelID, String Fname, String Lname,
                                              String gharardadDate, String gharardadNumber, String marjae_residegi_dadsara,
                                              String marjae_residegi_badavi, String marjae_residegi_tajdid,
                                              String marjae_residegi_divan, String marjae_residegi_sayer) {
        // Sends the twelve form fields as a URL-encoded POST with action "UpMarjaeResidegi". It
        // returns the reply body as a string, or null when building or executing the request
        // throws.
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(connectionurl);
            // The 2 is only an initial capacity. The list grows to hold all twelve pairs.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpMarjaeResidegi"));
            nameValuePair.add(new BasicNameValuePair("id", ID));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakelID));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardadDate));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardadNumber));
            nameValuePair.add(new BasicNameValuePair("handling_reference_dadsara", marjae_residegi_dadsara));
            nameValuePair.add(new BasicNameValuePair("handling_reference_badavi", marjae_residegi_badavi));
            nameValuePair.add(new BasicNameValuePair("handling_reference_tajdid", marjae_residegi_tajdid));
            nameValuePair.add(new BasicNameValuePair("handling_reference_divan_keshvar", marjae_residegi_divan));
            nameValuePair.add(new BasicNameValuePair("handling_reference_other", marjae_residegi_sayer));

            // The UTF-8 form encoding carries Persian text in names and references intact. Without
            // a charset the entity would use the library's default encoding.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // Execute HTTP Post Request
            BasicResponseHandler responseHandler = new BasicResponseHandler();

            // Relaxing the thread policy keeps Android from rejecting the network call below on
            // the calling thread. When the OK button is clicked, that thread is the UI thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // BasicResponseHandler returns the body only for status codes below 300. For example,
            // a 500 reply throws HttpResponseException, which the catch turns into a null result.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            // Resetting response here keeps a reply from an earlier successful call from being
            // returned after a failure.
            response = null;
        }
        // response is static and holds the server's reply on success. After a failed call it is
        // null.
        return response;
    }
    //endregion
}

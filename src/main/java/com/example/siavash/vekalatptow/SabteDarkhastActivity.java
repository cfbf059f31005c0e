/*
 * Shows a form for filing a new request for a client whose details arrive as Intent extras, and
 * sends it to the app server as a form-encoded POST. onCreate loads the font, binds the views
 * through initialize (which needs the font already loaded), sets up the toolbar, prefills name and
 * family from the extras, and wires the save button to CheckNewDarkhast. That method builds the
 * POST, runs it on the caller's thread until the server answers, and returns the body text. The
 * click handler maps that text to a toast, and only "ok" moves on to DarkhasthaActivity. The HTTP
 * objects and the last response live in static fields that every call shares.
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

public class SabteDarkhastActivity extends AppCompatActivity {

    private static final String TAG = "SabteDarkhastActivity";
    private TextView txtToolbarTitle;
    /**
     * Holds the body of the latest CheckNewDarkhast call, or null after a failure; being static,
     * it outlives the activity and each call overwrites it.
     */
    public static String response = null;
    public Typeface iransansTayface;
    private Button btnSave, btnCancel;
    private TextView txtName, txtFamily, txtOnvan, txtTozihat;
    private EditText edtName, edtFamily, edtDarkhast, edtTozihat;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabte_darkhast);
        // Must run before initialize(), which applies this typeface to every bound view; loaded
        // later, the views would receive null instead.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        // initialize
        initialize();
        // setup toolbar
        setupToolbar();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent i = getIntent();
        i.getIntExtra("id", 0);
        // These extras are captured by the save handler below; an absent extra comes back as null
        // and is passed on unchanged.
        final String movakel_id = i.getStringExtra("movakel_id");
        final String meli_code = i.getStringExtra("meli_code");
        String Fname = i.getStringExtra("Fname");
        String Lname = i.getStringExtra("Lname");
        String Mobile = i.getStringExtra("Mobile");
        i.getStringExtra("onvan");
        i.getStringExtra("tozihat");
        i.getStringExtra("gharardad_date");
        final String etype = i.getStringExtra("etype");
        final String shenasemeli = i.getStringExtra("shenasemeli");

        // Only name and family are shown; the values sent on save are the extras captured above,
        // not whatever the user types into these two fields.
        edtName.setText(Fname);
        edtFamily.setText(Lname);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://lawoffice.example/app-server/service.php";
                // The request title and description come from the two editable fields and the rest
                // from the extras; the call blocks until the server answers or the request fails.
                String responeNewDarkhast = CheckNewDarkhast(url,movakel_id,Fname,Lname,meli_code,Mobile,edtDarkhast.getText().toString(),edtTozihat.getText().toString(),etype,shenasemeli);
                Log.i(TAG, "CheckDel responeNewDarkhast: " + responeNewDarkhast);

                // A switch on a null String throws NullPointerException, so a failed request is
                // mapped to "" and falls to default, which shows no message.
                switch (responeNewDarkhast == null ? "" : responeNewDarkhast)
                {
                    case "ok":
                        Toast.makeText(SabteDarkhastActivity.this, "درخواست جدید با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
                        Intent dakhastActivityIntent = new Intent(SabteDarkhastActivity.this, DarkhasthaActivity.class);
                        // finish() only marks this activity to close, so startActivity still runs;
                        // the form leaves the back stack and Back from the list does not return to
                        // it.
                        finish();
                        startActivity(dakhastActivityIntent);
                        break;
                    case "false1":
                        Toast.makeText(SabteDarkhastActivity.this, "خطا در ثبت اطلاعات کاربر حقیقی", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(SabteDarkhastActivity.this, "خطا در ثبت اطلاعات کاربر حقوقی", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(SabteDarkhastActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "karbar exists":
                        Toast.makeText(SabteDarkhastActivity.this, "درخواست مشابه ای برای موکل مورد نظر وجود دارد", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Looks up the form views and applies the font loaded in onCreate. The title field edtDarkhast
     * is bound to the view id edtMoaref and the description field to edtShoghl, so the layout ids
     * must stay in step with these lookups.
     */
    public void initialize() {
        txtName = (TextView) findViewById(R.id.txtNme);
        txtFamily = (TextView) findViewById(R.id.txtFamily);
        txtOnvan = (TextView) findViewById(R.id.txtFatherName);
        txtTozihat = (TextView) findViewById(R.id.txtShoghl);

        edtName = (EditText) findViewById(R.id.edtName);
        edtFamily = (EditText) findViewById(R.id.edtFamily);
        edtDarkhast = (EditText) findViewById(R.id.edtMoaref);
        edtTozihat = (EditText) findViewById(R.id.edtShoghl);

        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        edtName.setTypeface(iransansTayface);
        edtFamily.setTypeface(iransansTayface);
        edtDarkhast.setTypeface(iransansTayface);
        edtTozihat.setTypeface(iransansTayface);
        txtName.setTypeface(iransansTayface);
        txtFamily.setTypeface(iransansTayface);
        txtOnvan.setTypeface(iransansTayface);
        txtTozihat.setTypeface(iransansTayface);
        btnSave.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    /**
     * Installs the layout's toolbar as the action bar, with an up arrow whose tap simply closes
     * the activity, as Cancel does.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);


        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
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
     * Posts ten form fields with action newDarkhast: id goes out as cid, tamas as cetype, and
     * onvan and tozihat carry the request title and description. Returns the response body as a
     * string, or null if building or running the request throws.
     */
    public static String CheckNewDarkhast(String url, String id, String fname, String lname, String meli_code, String Mobile, String onvan, String tozihat,String tamas,String shenasemeli) {
        Log.i(TAG, "CheckDel id: " + id);
        Log.i(TAG, "CheckDel cetype: " + tamas);
        Log.i(TAG, "CheckDel cshenasemeli: " + shenasemeli);

        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "newDarkhast"));
            nameValuePair.add(new BasicNameValuePair("cid", id));
            nameValuePair.add(new BasicNameValuePair("cFname", fname));
            nameValuePair.add(new BasicNameValuePair("cLname", lname));
            nameValuePair.add(new BasicNameValuePair("cmeli_code", meli_code));
            nameValuePair.add(new BasicNameValuePair("cMobile", Mobile));
            nameValuePair.add(new BasicNameValuePair("onvan", onvan));
            nameValuePair.add(new BasicNameValuePair("tozihat", tozihat));
            nameValuePair.add(new BasicNameValuePair("cetype",tamas));
            nameValuePair.add(new BasicNameValuePair("cshenasemeli", shenasemeli));
            // Values are URL-encoded as UTF-8 so Persian text survives in the form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

// Making HTTP Request
            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            // Permits all operations on the current thread, so the blocking execute below is
            // allowed when called from the click handler on the main thread, where Android's
            // default policy raises NetworkOnMainThreadException.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // BasicResponseHandler returns the body for a 2xx status and throws for status 300 or
            // above, so an error status from the server also ends in the catch with a null result.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e1) {
            e1.printStackTrace();
            response = null;


        }
        Log.i(TAG, "CheckDel: " + response);
        return response;
    }
}

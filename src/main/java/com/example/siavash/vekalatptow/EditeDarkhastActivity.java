/*
 * Shows an edit form prefilled from the launching Intent's extras, posts the edited fields as a
 * UTF-8 form to a fixed service URL when saved, and reacts to the short text reply. onCreate loads
 * the font, binds views through initialize, sets up the toolbar, fills the fields and wires the
 * buttons. The save click calls the static EditeDarkhast on the UI thread and waits for it; that
 * method fills static client, request, parameter and response fields and returns the reply body or
 * null. Only the reply "ok" leaves this screen for DarkhasthaActivity, while "false1", "false2"
 * and "false3" each show a toast and keep the form open.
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
import android.view.WindowManager;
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

public class EditeDarkhastActivity extends AppCompatActivity {

    /**
     * Loaded in onCreate before initialize runs, because initialize applies it to every label,
     * field and button.
     */
    public Typeface iransansTayface;
    private static final String TAG = EditeDarkhastActivity.class.getSimpleName();

    /**
     * These static fields are shared by every instance, and each EditeDarkhast call replaces all
     * four with new objects.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response = null;

    private EditText edtName, edtFamily, edtMobile, edtMelicode, edtDarkhast,
            edtTozihat;

    private Button btnSave, btnCancel;

    private TextView txtToolbarTitle, txtNme, txtFamily, txtMobil, ttMelicode
            , txtOnvan, txtTozihat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edite_darkhast);
        // Keeps the soft keyboard closed when the screen opens, even though an EditText takes
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // createFromAsset throws if the asset cannot be found, so the font file must ship under
        // assets/fonts.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");


        initialize();
        setupToolbar();

        // The listener set further down replaces this one; both only close the screen.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        Intent intent = getIntent();
        // getIntExtra yields 0 when no "id" extra was passed, and that 0 is then sent as the
        // string "0".
        final int id = intent.getIntExtra("id", 0);
        final String movakel_id = intent.getStringExtra("movakel_id");
        final String meliCode = intent.getStringExtra("meli_code");
        final String Fname = intent.getStringExtra("Fname");
        final String Lname = intent.getStringExtra("Lname");
        final String mobile = intent.getStringExtra("Mobile");
        final String onvan = intent.getStringExtra("onvan");
        final String tozihat = intent.getStringExtra("tozihat");
        final String gharardadDatetxt = intent.getStringExtra("gharardad_date");
        final String gharardadNumtxt = intent.getStringExtra("gharardad_num");

        // setText with a null extra shows an empty field rather than failing.
        edtName.setText(Fname);
        edtFamily.setText(Lname);
        edtMobile.setText(mobile);
        edtMelicode.setText(meliCode);
        edtDarkhast.setText(onvan);
        edtTozihat.setText(tozihat);
        //رویداد ذخیره ویرایش درخواست
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text fields are read at click time, so edits are sent, while id and
                // movakel_id come unchanged from the Intent; for example an id of 42 is sent as
                // "42".
                String result = EditeDarkhast(
                        "https://law-office.example/app-server/service.php",
                        String.valueOf(id), movakel_id, edtName.getText().toString(),
                        edtFamily.getText().toString(),
                        edtMobile.getText().toString(),
                        edtMelicode.getText().toString(),
                        edtDarkhast.getText().toString(),
                        edtTozihat.getText().toString());

                // no response when the request failed
                if (result == null) {
                    return;
                }

                // A switch on a String throws NullPointerException for null, which is why the null
                // check above returns first; any reply other than these four cases matches nothing
                // and shows nothing.
                switch (result) {
                    case "ok":


                        Toast.makeText(EditeDarkhastActivity.this, "قرارداد مورد نظر ثبت گردید"
                                , Toast.LENGTH_LONG).show();
                        // finish only schedules this activity's destruction, so startActivity
                        // still runs from it; the list screen opens and this form leaves the back
                        // stack, so Back does not return to it.
                        Intent intentDarkhastha = new Intent(EditeDarkhastActivity.this, DarkhasthaActivity.class);
                        finish();
                        startActivity(intentDarkhastha);
                        break;
                    case "false1":

                        Toast.makeText(EditeDarkhastActivity.this, "خطا در ویرایش درخواست"
                                , Toast.LENGTH_LONG).show();
                        break;
                    case "false2":

                        Toast.makeText(EditeDarkhastActivity.this, "درخواست نامعتبر"
                                , Toast.LENGTH_LONG).show();
                        break;
                    case "false3":

                        Toast.makeText(EditeDarkhastActivity.this, "اطلاعات نامعتبر"
                                , Toast.LENGTH_LONG).show();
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
     * Must run after setContentView so findViewById can find these ids in the inflated layout, and
     * after the font is loaded.
     */
    public void initialize() {

        txtNme = findViewById(R.id.txtNme);
        txtFamily = findViewById(R.id.txtFamily);
        txtMobil = findViewById(R.id.txtType);
        ttMelicode = findViewById(R.id.txtTavalod);
        txtOnvan = findViewById(R.id.txtFatherName);
        txtTozihat = findViewById(R.id.txtShoghl);

        edtName = findViewById(R.id.edtName);
        edtFamily = findViewById(R.id.edtFamily);
        edtMobile = findViewById(R.id.edtMobile);
        edtMelicode = findViewById(R.id.edtMelicode);
        edtDarkhast = findViewById(R.id.edtMoaref);
        edtTozihat = findViewById(R.id.edtShoghl);

        btnSave = findViewById(R.id.btnSave);
        btnCancel = findViewById(R.id.btnCancel);

        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        edtName.setTypeface(iransansTayface);
        edtFamily.setTypeface(iransansTayface);
        edtMobile.setTypeface(iransansTayface);
        edtMelicode.setTypeface(iransansTayface);
        edtDarkhast.setTypeface(iransansTayface);
        edtTozihat.setTypeface(iransansTayface);
        txtNme.setTypeface(iransansTayface);
        txtFamily.setTypeface(iransansTayface);
        txtMobil.setTypeface(iransansTayface);
        ttMelicode.setTypeface(iransansTayface);
        txtOnvan.setTypeface(iransansTayface);
        txtTozihat.setTypeface(iransansTayface);
        btnSave.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);


    }

    /**
     * For Up Button
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // After this call getSupportActionBar returns the toolbar's action bar, so the calls below
        // do not see null.
        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The Up arrow simply finishes this activity, returning to whichever screen launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    /**
     * Sends one form POST to url with the given values and returns the reply body, or null when
     * any exception occurs; it uses only its arguments and the static fields, so no activity
     * instance is needed.
     */
    public static String EditeDarkhast(String url, String id, String movakel_id, String Fname,
                                       String Lname, String Mobile, String meliCode,
                                       String onvan, String tozihat) {

        Log.i(TAG, "CheckDel gharardadnum: " + Fname);
        Log.i(TAG, "CheckDel gharardadadate: " + movakel_id);
        Log.i(TAG, "CheckDel id: " + id);

        // drop any response left over from an earlier call
        response = null;

        try {
            //creating client object
            httpclient = new DefaultHttpClient();
            //creating post object
            httppost = new HttpPost(url);

            nameValuePair = new ArrayList<>(2);

            // The "action" value tells the shared endpoint which operation to run, and "cid"
            // identifies the record; every key must match the names the server reads.
            nameValuePair.add(new BasicNameValuePair("action", "EditeDarkhast"));
            nameValuePair.add(new BasicNameValuePair("cid", id));
            nameValuePair.add(new BasicNameValuePair("cmovakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("eFname", Fname));
            nameValuePair.add(new BasicNameValuePair("eLname", Lname));
            nameValuePair.add(new BasicNameValuePair("eMobile", Mobile));
            nameValuePair.add(new BasicNameValuePair("meliCode", meliCode));
            nameValuePair.add(new BasicNameValuePair("onvan", onvan));
            nameValuePair.add(new BasicNameValuePair("tozihat", tozihat));

            //sending POST and receiving response
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair,
                    "UTF-8"));
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // On the main thread Android's default policy makes network calls throw
            // NetworkOnMainThreadException; permitAll lifts that for the calling thread, which is
            // the UI thread when called from the save click, so it must be set before execute.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // BasicResponseHandler returns the body as a String for status codes below 300 and
            // throws HttpResponseException otherwise, which lands in the catch below and leaves
            // response null.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            // Every exception is caught here, so the caller only ever sees null for a failure and
            // cannot tell network, status or encoding errors apart.
            e.printStackTrace();


        }
        Log.i(TAG, "CheckDel: " + response);
        // Returns the static field, which holds this call's result because it was reset before the
        // request.
        return response;

    }
}

/*
 * Shows a form for registering a new user and posts it to a remote PHP endpoint as a URL-encoded
 * request. onCreate loads the font, binds and styles the views through initialize(), sets up the
 * toolbar and wires the buttons. Save reads the text fields and radio groups, maps each radio
 * group to a fixed string, and passes everything to the static NewUser, which blocks until the
 * server replies. The reply string picks which toast to show and whether the screen closes.
 */
package com.example.siavash.vekalatptow;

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
import android.widget.RadioButton;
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

public class NewKarbaranActivity extends AppCompatActivity {
    /**
     * Must be loaded before initialize() runs, since every view there is given this typeface.
     */
    public Typeface iransansTayface;
    private static final String TAG = "EditeKarbaranActivity";
    private RadioButton radioG, radioF, radioK, radioH, radioAdmin, radioVakil, radioKarbar;
    private TextView txtTypeTitle, txtToolbarTitle, txtFamily, txtNme, txtMobil, txtOnvan, txtTozihat, ttMelicode, txtDastrasi;
    private EditText edtName, edtFamily, edtMobile, edtTavalod, edtFatherName;
    private Button btnSave, btnCancel;
    private List<UserInfo> adminInfoData = new ArrayList<>();
    private UserInfo adminInfo = new UserInfo();
    /**
     * These four statics are shared by every NewUser call and overwritten on each one, so the last
     * request and reply stay reachable after the call returns.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static String response = null;
    public static List<NameValuePair> nameValuePair;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_karbaran);
        // Keeps the soft keyboard closed when the form first opens, even though an EditText may
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments go to NewUser in its parameter order. edtFamily fills family,
                // edtTavalod fills email and edtFatherName fills password, as the call is written.
                // For each radio group the first checked button in the ternary chain wins, and an
                // empty string is sent when none is checked.
                String responeNewUser = null;

                responeNewUser = NewUser("https://vekalat-server.example/app-server/movakelin.php", edtFamily.getText().toString()
                        , edtName.getText().toString(), edtMobile.getText().toString(), edtTavalod.getText().toString()
                        , edtFatherName.getText().toString(), radioF.isChecked() ? "enabled" : radioG.isChecked() ? "disabled" : ""
                        , radioH.isChecked() ? "حقیقی" : radioK.isChecked() ? "حقوقی" : "", radioKarbar.isChecked() ?
                                "is_user" : radioAdmin.isChecked() ? "is_admin" :
                                radioVakil.isChecked() ? "is_vakil" : "");
                Log.i(TAG, "responeNewUser: " + responeNewUser);
                // NewUser returns null when the request throws, so this exits without a toast and
                // the form stays open.
                if (responeNewUser == null) {
                    return;
                }
                // Only these four exact replies are handled; any other body, including one with
                // extra whitespace, matches no case and leaves the screen as it is. "ok" and
                // "karbar exists" close the activity, while the two "false" replies keep the form
                // open for another try.
                switch (responeNewUser) {
                    case "ok":
                        Toast.makeText(NewKarbaranActivity.this, "اطلاعات  کاربر با موفقیت ثبت گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(NewKarbaranActivity.this, "خطا در ثبت اطلاعات کاربر ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(NewKarbaranActivity.this, "اطلاعات کاربر صحیح نیست", Toast.LENGTH_LONG).show();
                        break;
                    case "karbar exists":
                        Toast.makeText(NewKarbaranActivity.this, "اطلاعات این کاربر موجود است", Toast.LENGTH_LONG).show();
                        finish();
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
     * Each findViewById result is cast to the type its layout id must have, and a wrong id or type
     * fails here at startup. Several fields are bound to ids with other names, for example
     * txtMobil to R.id.txtType.
     */
    public void initialize() {
        txtNme = (TextView) findViewById(R.id.txtNme);
        txtFamily = (TextView) findViewById(R.id.txtFamily);
        txtMobil = (TextView) findViewById(R.id.txtType);
        ttMelicode = (TextView) findViewById(R.id.txtTavalod);
        txtOnvan = (TextView) findViewById(R.id.txtFatherName);
        txtTozihat = (TextView) findViewById(R.id.txtShoghl);
        txtTypeTitle = (TextView) findViewById(R.id.txtTypeTitle);
        txtDastrasi = (TextView) findViewById(R.id.txtDastrasi);

        edtName = (EditText) findViewById(R.id.edtName);
        edtFamily = (EditText) findViewById(R.id.edtFamily);
        edtMobile = (EditText) findViewById(R.id.edtMobile);
        edtTavalod = (EditText) findViewById(R.id.edtMelicode);
        edtFatherName = (EditText) findViewById(R.id.edtMoaref);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        radioF = (RadioButton) findViewById(R.id.radioF);
        radioG = (RadioButton) findViewById(R.id.radioG);
        radioK = (RadioButton) findViewById(R.id.radioK);
        radioH = (RadioButton) findViewById(R.id.radioH);
        radioAdmin = (RadioButton) findViewById(R.id.radioAdmin);
        radioVakil = (RadioButton) findViewById(R.id.radioVakil);
        radioKarbar = (RadioButton) findViewById(R.id.radioKarbar);

        // Applies the Persian font loaded in onCreate. If the typeface were still null, the views
        // would keep their default font.
        edtName.setTypeface(iransansTayface);
        edtFamily.setTypeface(iransansTayface);
        edtMobile.setTypeface(iransansTayface);
        edtTavalod.setTypeface(iransansTayface);
        edtFatherName.setTypeface(iransansTayface);
        txtNme.setTypeface(iransansTayface);
        txtFamily.setTypeface(iransansTayface);
        txtMobil.setTypeface(iransansTayface);
        ttMelicode.setTypeface(iransansTayface);
        txtOnvan.setTypeface(iransansTayface);
        txtTozihat.setTypeface(iransansTayface);
        btnSave.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
        txtTypeTitle.setTypeface(iransansTayface);
        txtDastrasi.setTypeface(iransansTayface);
        radioF.setTypeface(iransansTayface);
        radioG.setTypeface(iransansTayface);
        radioK.setTypeface(iransansTayface);
        radioH.setTypeface(iransansTayface);
        radioAdmin.setTypeface(iransansTayface);
        radioVakil.setTypeface(iransansTayface);
        radioKarbar.setTypeface(iransansTayface);

    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow in the toolbar. Its navigation click below finishes the activity, the
        // same as Cancel.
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
     * Builds a fresh client and POST for each call, sends nine form fields with the action tag
     * "NeKarbar", and returns the response body as a string. On any exception it returns null. The
     * parameter names email and password carry whatever the caller passes in those positions.
     */
    public static String NewUser(String toURL, String family, String name, String mobile, String email, String password,
                                 String condition, String usertype, String userAcsess) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(toURL);


            // The initial capacity of 2 only sizes the list at the start; ArrayList grows as the
            // nine pairs are added.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "NeKarbar"));
            nameValuePair.add(new BasicNameValuePair("eusername_admin", family));
            nameValuePair.add(new BasicNameValuePair("eFullname", name));
            nameValuePair.add(new BasicNameValuePair("eMobile", mobile));
            nameValuePair.add(new BasicNameValuePair("eemail", email));
            nameValuePair.add(new BasicNameValuePair("epass_user", password));
            nameValuePair.add(new BasicNameValuePair("ecoondition", condition));
            nameValuePair.add(new BasicNameValuePair("euser_type", usertype));
            nameValuePair.add(new BasicNameValuePair("euser_acsess", userAcsess));

            // Encodes the form as UTF-8 so the Persian user-type values and any Persian input
            // reach the server intact.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, org.apache.http.protocol.HTTP.UTF_8));
            // Create a response handler
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // Allow the request to run on the calling (UI) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body for a 2xx status. For any status of 300 or
            // above it throws, which the catch below turns into null.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            // Resetting the shared static makes sure a failed call never returns the reply left
            // over from an earlier successful one.
            response = null;
        }
        return response;
    }

}

/*
 * Collects a person's name, family name, Melicode, Moaref and mobile number and submits them as a
 * request to a server. The save handler calls EditeDarkhast, which posts these fields as a
 * URL-encoded form with action NeDarkhast and returns the reply text. A switch maps known reply
 * codes to toasts and closes the screen only on success. The static HTTP fields are shared by
 * every instance and are replaced on each call.
 */
package com.example.siavash.vekalatptow;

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

public class MoshaverehActivity extends AppCompatActivity {

    public Typeface iransansTayface;
    private Button btnSave, btnCancel;
    private TextView txtToolbarTitle, txtNme, txtFamily, txtMobil, ttMelicode,
            txtOnvan;
    private EditText edtName, edtFamily, edtMobile, edtMelicode, edtMoaref, edtDarkhast;
    public static List<NameValuePair> nameValuePair;
    public static HttpPost httppost;
    public static HttpClient httpclient;
    public static String response;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moshavereh);
        iransansTayface = Typeface.createFromAsset(this.getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String url = "https://vekalat-server.example/app-server/movakelin.php";

                // The argument order follows EditeDarkhast's parameters, with Melicode third,
                // Moaref fourth and the mobile text last as MTel; swapping two arguments would
                // send a value under the wrong form key.
                String result = EditeDarkhast(url, edtName.getText().toString(),
                        edtFamily.getText().toString(), edtMelicode.getText().toString()
                        , edtMoaref.getText().toString(), edtMobile.getText().toString());
                // Only ok closes the screen. The codes false1, false2 and karbar exists show a
                // message and keep the form open. Any other reply, including the empty string
                // returned after a failure, shows nothing.
                switch (result){
                    case "ok": Toast.makeText(MoshaverehActivity.this,
                            "اطلاعات شما با موفقیت ارسال شد", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1": Toast.makeText(MoshaverehActivity.this,
                            "خطا در ارسال اطلاعات", Toast.LENGTH_LONG).show();
                        break;
                    case "false2": Toast.makeText(MoshaverehActivity.this,
                            "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "karbar exists": Toast.makeText(MoshaverehActivity.this,
                            "اطلاعات شما قبلا ارسال شده است", Toast.LENGTH_LONG).show();
                        break;
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initialize() {

        txtNme = (TextView) findViewById(R.id.txtNme);
        txtFamily = (TextView) findViewById(R.id.txtFamily);
        // These labels are bound to the layout ids txtType, txtTavalod and txtFatherName, which
        // differ from the Java field names.
        txtMobil = (TextView) findViewById(R.id.txtType);
        ttMelicode = (TextView) findViewById(R.id.txtTavalod);
        txtOnvan = (TextView) findViewById(R.id.txtFatherName);

        edtName = (EditText) findViewById(R.id.edtName);
        edtFamily = (EditText) findViewById(R.id.edtFamily);
        edtMobile = (EditText) findViewById(R.id.edtMobile);
        edtMelicode = (EditText) findViewById(R.id.edtMelicode);
        edtMoaref = (EditText) findViewById(R.id.edtMoaref);
        // Uses the same view id as edtMoaref, so both fields refer to one widget.
        edtDarkhast = (EditText) findViewById(R.id.edtMoaref);

        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        edtName.setTypeface(iransansTayface);
        edtFamily.setTypeface(iransansTayface);
        edtMobile.setTypeface(iransansTayface);
        edtMelicode.setTypeface(iransansTayface);
        edtMoaref.setTypeface(iransansTayface);
        edtDarkhast.setTypeface(iransansTayface);

        txtNme.setTypeface(iransansTayface);
        txtFamily.setTypeface(iransansTayface);
        txtMobil.setTypeface(iransansTayface);
        ttMelicode.setTypeface(iransansTayface);
        txtOnvan.setTypeface(iransansTayface);
        btnSave.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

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
     * Builds the form pairs in the order shown and executes the POST on the calling thread.
     * BasicResponseHandler returns the body text for status codes below 300 and throws for higher
     * ones. The catch converts that exception, and any network or encoding error, into the empty
     * string, which the caller's switch ignores.
     */
    public static String EditeDarkhast(String URL, String MFname, String MLname, String MMelicode,
                                       String MMoaref, String MTel) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(URL);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "NeDarkhast"));
            nameValuePair.add(new BasicNameValuePair("MFname", MFname));
            nameValuePair.add(new BasicNameValuePair("MLname", MLname));
            nameValuePair.add(new BasicNameValuePair("MMelicode", MMelicode));
            nameValuePair.add(new BasicNameValuePair("MMoaref", MMoaref));
            nameValuePair.add(new BasicNameValuePair("MTel", MTel));
            // UTF-8 encoding keeps Persian names intact in the form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // Relaxing the thread policy lets the network call run on the UI thread; under
            // Android's default policy it would throw NetworkOnMainThreadException.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }
        return response;
    }


}

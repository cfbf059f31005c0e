/*
 * Shows a form for recording a contract number and date against a request whose int id arrives in
 * the launching Intent, and posts them to the app server. onCreate loads the font, binds views via
 * initialize, sets up the toolbar and wires save and cancel. showCalendar opens a Persian date
 * picker that writes the chosen date into the date field. SabteGharardad sends the form and blocks
 * until the server answers, returning the body, which the save handler turns into a toast; only
 * "ok" moves on to DarkhasthaActivity. Static fields hold the HTTP objects and the latest response
 * across calls.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Color;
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

import com.example.siavash.vekalatptow.util.PersianCalendar;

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

public class SabteGharardadActivity extends AppCompatActivity {

    private static final String TAG = "SabteGharardadActivity";
    private TextView txtToolbarTitle;
    /**
     * Last body returned by SabteGharardad, or null after a failure; static, so every instance
     * shares it and each call overwrites it.
     */
    public static String response = null;
    public Typeface iransansTayface;
    private Button btnSave, btnCancel;
    private TextView txtGharardadNum, txtDate;
    private EditText edtGharardadNum, edtDate;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Kept as a field so the dialog built in showCalendar stays referenced after show(); each call
     * replaces it with a new dialog.
     */
    private PersianDatePickerDialog picker;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabte_gharardad);
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        // initialize
        initialize();
        // setup toolbar
        setupToolbar();
        Intent i = getIntent();
        // Defaults to 0 when the extra is missing, in which case the POST sends id "0".
        final int id = i.getIntExtra("id", 0);
        i.getStringExtra("movakel_id");
        i.getStringExtra("meli_code");
        i.getStringExtra("Fname");
        i.getStringExtra("Lname");
        i.getStringExtra("Mobile");
        i.getStringExtra("onvan");
        i.getStringExtra("tozihat");
        i.getStringExtra("gharardad_date");
        i.getStringExtra("etype");
        i.getStringExtra("shenasemeli");

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://lawoffice.example/app-server/service.php";
                // Number and date are sent exactly as typed; when a date is chosen in the picker
                // from showCalendar, the date field holds it in year/month/day form.
                String responeNewDarkhast = SabteGharardad(url,String.valueOf(id),edtGharardadNum.getText().toString(),edtDate.getText().toString());

                // String.valueOf turns a null result into the text "null", which matches no case
                // and falls to default, so a failed request shows no message.
                switch (String.valueOf(responeNewDarkhast))
                {
                    case "ok":
                        Toast.makeText(SabteGharardadActivity.this, "قرارداد مورد نظر ثبت گردید", Toast.LENGTH_LONG).show();
                        Intent dakhastActivityIntent = new Intent(SabteGharardadActivity.this, DarkhasthaActivity.class);
                        // finish() only marks this activity to close, so the list still starts and
                        // this form is left off the back stack.
                        finish();
                        startActivity(dakhastActivityIntent);
                        break;
                    case "false1":
                        Toast.makeText(SabteGharardadActivity.this, "خطا در ثبت اطلاعات", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(SabteGharardadActivity.this, "درخواست نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(SabteGharardadActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    default:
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
     * Builds and shows a date picker that opens on Persian date 1370/3/13 with the Shabnam font;
     * the view argument is not read.
     */
    public void showCalendar(View view) {
        Typeface tf;

        tf = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");

        PersianCalendar myCalendar = new PersianCalendar();
        myCalendar.setPersianDate(1370, 3,13);

        picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(myCalendar)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(tf)

                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Joins year, month and day with slashes and adds no zero padding, so year
                        // 1399, month 7, day 5 appears as 1399/7/5.
                        edtDate.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());
                    }

                    @Override
                    public void onDismissed() {

                    }
                });

        picker.show();
    }

    /**
     * Reuses the view ids txtNme, txtFamily, edtName and edtFamily for the contract number and
     * date widgets; the font must be loaded before this runs.
     */
    public void initialize() {
        txtGharardadNum = (TextView) findViewById(R.id.txtNme);
        txtDate = (TextView) findViewById(R.id.txtFamily);

        edtGharardadNum = (EditText) findViewById(R.id.edtName);
        edtDate = (EditText) findViewById(R.id.edtFamily);

        txtGharardadNum.setTypeface(iransansTayface);
        txtDate.setTypeface(iransansTayface);
        edtGharardadNum.setTypeface(iransansTayface);
        edtDate.setTypeface(iransansTayface);

        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);


        btnSave.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    /**
     * Installs the layout's toolbar as the action bar with an up arrow that closes the activity,
     * as Cancel does.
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
     * Posts action sabteGharardadt with id, eShomareh (the number) and eTarikh (the date) as a
     * UTF-8 form body. Returns the response text, or null when anything in the request throws,
     * including a status of 300 or above rejected by BasicResponseHandler.
     */
    public static String SabteGharardad(String url, String id, String gharardad_num,String gharardad_date) {
        Log.i(TAG, "CheckDel gharardadnum: " + gharardad_num);
        Log.i(TAG, "CheckDel gharardadadate: " + gharardad_date);
        Log.i(TAG, "CheckDel id: " + id);

        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "sabteGharardadt"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("eShomareh", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("eTarikh", gharardad_date));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

// Making HTTP Request
            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            // Allows the blocking network call on whatever thread calls this, which is the main
            // thread when the save button triggers it.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Blocks until the server responds; the body is also kept in the static response
            // field.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e1) {
            e1.printStackTrace();
            response = null;


        }
        Log.i(TAG, "CheckDel: " + response);
        return response;
    }
}

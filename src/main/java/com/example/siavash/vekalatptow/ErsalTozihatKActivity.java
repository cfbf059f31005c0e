/*
 * Lets the user edit the description details of a case request and post them to a PHP web service.
 * onCreate loads the layout and font, binds and styles the views through initialize, sets up the
 * toolbar, then stores request identifiers and client fields taken from the launching Intent.
 * Pressing OK combines those stored extras with the title, description, document number, date and
 * attachment choice, and sends them synchronously on the UI thread through the static
 * EditeTozihatParvandehK. The server's reply code then picks a toast. Tapping the date field opens
 * a Persian date picker that writes the chosen date back into that field.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.siavash.vekalatptow.util.PersianCalendar;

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

public class ErsalTozihatKActivity extends AppCompatActivity {
    public Typeface iransansTayface;
    /**
     * These request fields are static, so every instance shares them, and each call to
     * EditeTozihatParvandehK overwrites all of them.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    /**
     * Holds the reply body from the last request, or null after any failure.
     */
    public static String response;
    public static List<NameValuePair> nameValuePair;
    private TextView txtToolbarTitle, txtRone, txtRtwo, txtOnvan, txtNum, txtDate;
    private EditText edtNum, edtDate, edtRtwo,edtOnvan;
    private RadioButton radioDarad,radioNadadard;
    private Button btnOk, btnCancel;
    /**
     * ReadParvandehhoghoghiTozihat fills this list by adding the single tozihatinfo instance once
     * per JSON element, so every entry is the same object and carries the last element's values.
     */
    private List<TozihateParvandehHInfo> tozihatinfoData = new ArrayList<>();
    private TozihateParvandehHInfo tozihatinfo = new TozihateParvandehHInfo();
    /**
     * Both ids default to 0 when the Intent lacks the matching extra.
     */
    private int parvandeh_id,darkhast_id_darkhastha;
    private String movakel_id_darkhastha,Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha,onvan_darkhastha;
    private PersianDatePickerDialog picker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ersal_tozihat_h);
        // The typeface must exist before initialize runs, because initialize applies it to every
        // bound view.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        Intent intent = getIntent();
        darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        // getStringExtra yields null for a missing key, and such nulls are passed on unchanged as
        // request values.
        movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");
        onvan_darkhastha = intent.getStringExtra("onvan_darkhastha");

        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // edtDate is passed twice, but showCalendar only writes to its second argument.
                showCalendar(edtDate, edtDate);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The description box edtRtwo is sent as parvandeh_desc, and parvandeh_id is sent
                // as file_information_num. The attachment value is the first radio's text if it is
                // checked, the second's if that one is checked, and an empty string if neither is.
                String result = EditeTozihatParvandehK("https://vekalat-server.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha),movakel_id_darkhastha, String.valueOf(parvandeh_id),Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha, edtOnvan.getText().toString(), edtRtwo.getText().toString(), edtNum.getText().toString(), edtDate.getText().toString(), radioDarad.isChecked() ? "دارد" : radioNadadard.isChecked() ? "ندارد" : "");
                // A null result means the request failed, and mapping it to an empty string avoids
                // a NullPointerException in the switch. Neither that nor any unlisted reply
                // matches a case, so no toast appears and the screen stays open.
                switch (result == null ? "" : result) {
                    case "ok":
                        Toast.makeText(ErsalTozihatKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        // Only an "ok" reply closes the screen; every error code leaves the form
                        // open for another try.
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(ErsalTozihatKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(ErsalTozihatKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(ErsalTozihatKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(ErsalTozihatKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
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
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone=(TextView)findViewById(R.id.txtRone);
        txtRtwo=(TextView)findViewById(R.id.txtRtwo);
        txtOnvan=(TextView)findViewById(R.id.txtFatherName);
        txtNum=(TextView)findViewById(R.id.txtNum);
        txtDate=(TextView)findViewById(R.id.txtDate);
        edtRtwo=(EditText)findViewById(R.id.edtRtwo);
        edtOnvan = (EditText) findViewById(R.id.edtOnvan);
        edtNum = (EditText) findViewById(R.id.edtNum);
        edtDate = (EditText) findViewById(R.id.edtDate);
        radioDarad=(RadioButton)findViewById(R.id.radioDarad);
        radioNadadard=(RadioButton)findViewById(R.id.radioNadadard);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        // Every view is styled with the same font, which therefore has to be loaded before this
        // method is called.
        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        radioDarad.setTypeface(iransansTayface);
        radioNadadard.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        txtOnvan.setTypeface(iransansTayface);
        txtNum.setTypeface(iransansTayface);
        txtDate.setTypeface(iransansTayface);
        edtOnvan.setTypeface(iransansTayface);
        edtNum.setTypeface(iransansTayface);
        edtDate.setTypeface(iransansTayface);



    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's back arrow closes the screen without sending anything, just like the
        // cancel button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts action TaminKhaste_info_id with the given id through Webservice.readUrl and parses the
     * reply as a JSON array. Each element overwrites the edit fields, so the last element's values
     * are what stay on screen. A JSONException is only logged, leaving whatever was added before
     * the error.
     */
    public String ReadParvandehhoghoghiTozihat(String url, String id) {
        ArrayList<NameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        param.add(new BasicNameValuePair("id", id));
        String getResultText = Webservice.readUrl(url, param);
        try {
            // Clearing first stops repeated calls from stacking results onto earlier ones.
            tozihatinfoData.clear();
            JSONArray jsonArray = new JSONArray(getResultText);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonobj = jsonArray.getJSONObject(i);
                tozihatinfo.setId(jsonobj.getInt("id"));
                tozihatinfo.setClient_id(jsonobj.getString("client_id"));
                tozihatinfo.setClient_name(jsonobj.getString("client_name"));
                tozihatinfo.setDarkhast_id(jsonobj.getString("darkhast_id"));
                tozihatinfo.setFile_information_num(jsonobj.getInt("file_information_num"));
                tozihatinfo.setTozihat_onvan(jsonobj.getString("tozihat_onvan"));
                tozihatinfo.setParvandeh_desc(jsonobj.getString("parvandeh_desc"));
                tozihatinfo.setNum_madarek(jsonobj.getString("num_madarek"));
                tozihatinfo.setDate_madarek(jsonobj.getString("date_madarek"));
                tozihatinfo.setPyvast(jsonobj.getString("pyvast"));
                edtOnvan.setText(tozihatinfo.getTozihat_onvan());
                edtNum.setText(tozihatinfo.getNum_madarek());
                edtDate.setText(tozihatinfo.getDate_madarek());
                // The radios are set by exact string match, so any other pyvast value leaves both
                // unchecked.
                if (tozihatinfo.getPyvast().equals("دارد")) {
                    radioDarad.setChecked(true);
                } else {
                    radioDarad.setChecked(false);
                }
                if (tozihatinfo.getPyvast().equals("ندارد")) {
                    radioNadadard.setChecked(true);
                } else {
                    radioNadadard.setChecked(false);
                }
                tozihatinfoData.add(tozihatinfo);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the list's toString text rather than parsed data.
        return String.valueOf(tozihatinfoData); }


    /**
     * Sends the 13 form fields as a URL-encoded POST with action UpTozihateParvandeh and returns
     * the reply body. Every failure becomes null, which the OK handler treats as "no known reply".
     * The initial capacity of 2 is only a hint, and the list grows to hold all pairs.
     */
    public static String EditeTozihatParvandehK(String url,String darkhast_id_darkhastha, String movakel_id_darkhastha, String parvandeh_id,String Fname_darkhastha, String Lname_darkhastha,String gharardad_date_darkhastha, String gharardad_num_darkhastha,String tozihat_onvan, String parvandeh_desc, String num, String date, String payvast) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpTozihateParvandeh"));
            nameValuePair.add(new BasicNameValuePair("id", darkhast_id_darkhastha));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id_darkhastha));
            nameValuePair.add(new BasicNameValuePair("file_information_num", parvandeh_id));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num_darkhastha));
            nameValuePair.add(new BasicNameValuePair("tozihat_onvan", tozihat_onvan));
            nameValuePair.add(new BasicNameValuePair("parvandeh_desc", parvandeh_desc));
            nameValuePair.add(new BasicNameValuePair("madarek_num", num));
            nameValuePair.add(new BasicNameValuePair("date_madarek", date));
            nameValuePair.add(new BasicNameValuePair("payvast", payvast));
            // UTF-8 encoding keeps Persian text in the fields intact on the wire.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // BasicResponseHandler returns the body for 2xx statuses and throws
            // HttpResponseException for 300 and above, so a server error also ends in the catch
            // below.
            BasicResponseHandler basicResponseHandler = new BasicResponseHandler();
            // allows the request to run on the calling (UI) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The relaxed policy remains set on this thread after the method returns.
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, basicResponseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting the shared field keeps a stale reply from an earlier call from being
            // returned after this failure.
            response = null;
        }
        return response;

    }

    /**
     * Builds a fresh picker on every call and reloads the font from assets each time.
     */
    public void showCalendar(View view, final EditText editText) {
        Typeface typeface;
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
        // The picker opens on this fixed Persian date rather than on today or on the field's
        // current text.
        initDate.setPersianDate(1370, 3, 13);
        picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(typeface)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // The parts are joined with slashes and no zero padding, so single-digit
                        // months and days stay one digit wide.
                        editText.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());
                    }

                    @Override
                    public void onDismissed() {

                    }
                });

        // The new dialog replaces any earlier one held in the picker field.
        picker.show();

    }


}

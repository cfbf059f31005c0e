/*
 * Lets the user edit the description details of a case request and send them to the server.
 * onCreate loads a font, binds and styles the views, and reads the request's identifying data from
 * the launching Intent. It then connects the date field to a Persian date picker and the OK button
 * to a blocking form POST, whose reply string decides which toast appears and whether the screen
 * closes. The title, description, document number, date and attachment choice come from the
 * fields, while the other request values pass through from the Intent unchanged. A separate method
 * fetches existing details as JSON and fills the same fields.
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

public class ErsalTozihatHActivity extends AppCompatActivity {

    private Button btnOk, btnCancel;
    private TextView txtRone, txtRtwo, txtOnvan, txtNum, txtDate;
    private EditText edtRtwo, edtOnvan, edtNum, edtDate;
    private RadioButton radioDarad,radioNadadard;
    /**
     * Filled from Intent extras in onCreate; both stay 0 when the launching Intent lacks the
     * extra.
     */
    private int darkhast_id_darkhastha,parvandeh_id;
    private String movakel_id_darkhastha,Fname_darkhastha,Lname_darkhastha,
            gharardad_date_darkhastha,gharardad_num_darkhastha,onvan_darkhastha;
    /**
     * Replaced by a new dialog on every showCalendar call.
     */
    private PersianDatePickerDialog picker;

    //Load data from server
    private List<TozihateParvandehHInfo> tozihatinfoData = new ArrayList<TozihateParvandehHInfo>();
    /**
     * One instance reused by ReadParvandehhoghoghiTozihat; every parsed row overwrites its fields
     * in turn.
     */
    private  TozihateParvandehHInfo tozihatinfo = new TozihateParvandehHInfo();

    private TextView txtToolbarTitle;
    public Typeface iransansTayface;


    // طرح پست
    public static HttpClient httpclient;
    /**
     * Static, so all instances of this activity share these; each EditeTozihatParvandehH call
     * replaces the client, request and parameter list.
     */
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Holds the last server reply across calls; set to an empty string when the request throws.
     */
    public static String response = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ersal_tozihat_h);

        // Loaded before initialize, because initialize applies this typeface to every label, field
        // and button.
        iransansTayface=Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // Must run before the listeners below are attached, since they dereference the bound
        // views.
        initialize();
        setupToolbar();



        Intent intent=getIntent();

        // Missing int extras fall back to 0 and missing string extras come back null; these values
        // are sent to the server as they are.
        darkhast_id_darkhastha =intent.getIntExtra("darkhast_id_darkhastha",0);
        parvandeh_id=intent.getIntExtra("parvandeh_id",0);
        movakel_id_darkhastha=intent.getStringExtra("movakel_id_darkhastha");
        Fname_darkhastha =intent.getStringExtra("Fname_darkhastha");
        Lname_darkhastha=intent.getStringExtra("Lname_darkhastha");
        gharardad_date_darkhastha=intent.getStringExtra("gharardad_date_darkhastha");
        gharardad_num_darkhastha=intent.getStringExtra("gharardad_num_darkhastha");
        onvan_darkhastha=intent.getStringExtra("onvan_darkhastha");

        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field itself is the target, so the picked date is written back into edtDate.
                showCalendar(edtDate, edtDate);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The POST runs on the UI thread, so the screen blocks until the server answers or
                // the request fails. The attachment value is the text for whichever radio is
                // checked, or an empty string when neither is checked.
                String success = EditeTozihatParvandehH
                        ("https://lawoffice.example/app-server/service.php",
                                String.valueOf(darkhast_id_darkhastha),
                                movakel_id_darkhastha,
                                String.valueOf(parvandeh_id),
                                Fname_darkhastha,
                                Lname_darkhastha,
                                gharardad_date_darkhastha,
                                gharardad_num_darkhastha,
                                 edtOnvan.getText().toString(),
                                 edtRtwo.getText().toString(),
                                 edtNum.getText().toString(),
                                 edtDate.getText().toString(),
                                 radioDarad.isChecked()?"دارد":radioNadadard.isChecked()?"ندارد":""
                                );
                // The reply must match exactly. "ok" confirms and closes the screen, and "false1"
                // to "false4" each show their own error while the screen stays open. Any other
                // reply, including the empty string produced by a failed request, shows nothing.
                switch (success) {
                    case "ok":
                        Toast.makeText(ErsalTozihatHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(ErsalTozihatHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(ErsalTozihatHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(ErsalTozihatHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(ErsalTozihatHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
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
     * Binds every view and sets the loaded font on each of them; relies on iransansTayface having
     * been created first.
     */
    public void initialize()
    {
            btnOk=(Button)findViewById(R.id.btnOk);
            btnCancel=(Button)findViewById(R.id.btnCancel);
        txtRone=(TextView)findViewById(R.id.txtRone);
        txtRtwo=(TextView)findViewById(R.id.txtRtwo);
        txtOnvan=(TextView)findViewById(R.id.txtFatherName);
        txtNum =(TextView)findViewById(R.id.txtNum);
        txtDate=(TextView)findViewById(R.id.txtDate);
        edtRtwo=(EditText)findViewById(R.id.edtRtwo);
        edtOnvan=(EditText)findViewById(R.id.edtOnvan);
        edtNum =(EditText)findViewById(R.id.edtNum);
        edtDate=(EditText)findViewById(R.id.edtDate);

        radioDarad=(RadioButton)findViewById(R.id.radioDarad);
        radioNadadard=(RadioButton)findViewById(R.id.radioNadadard);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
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

    /**
     * The toolbar's up arrow ends the activity the same way the cancel button does, without
     * sending anything.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Posts action "TaminKhaste_info_id" with the given id and parses the reply as a JSON array of
     * detail rows. Each row's title, document number, date and attachment flag are pushed into the
     * edit fields and radios. The method returns the string form of the collected list.
     */
    public String ReadParvandehhoghoghiTozihat(String url, String id)
    {
        List<NameValuePair> postParams = new ArrayList<>();
        postParams.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        postParams.add(new BasicNameValuePair("id", id));

        // The reply body becomes the input for the JSON parsing below.
        String contents = Webservice.readUrl(url, postParams);

        try {

            // Cleared first so repeated calls do not accumulate entries from earlier replies.
            tozihatinfoData.clear();
            JSONArray dataJsonArr = new JSONArray(contents);

            // Each row overwrites the same fields and views, so with several rows the screen ends
            // up showing the last row's values.
            for (int i = 0; i < dataJsonArr.length(); i++) {

                JSONObject map = dataJsonArr.getJSONObject(i);


                // getInt and getString throw JSONException when a key is missing or has the wrong
                // type. The catch below then stops the loop, and rows added before that point stay
                // in the list.
                tozihatinfo.setId(map.getInt("id"));
                tozihatinfo.setClient_id(map.getString("client_id"));
                tozihatinfo.setClient_name(map.getString("client_name"));
                tozihatinfo.setDarkhast_id(map.getString("darkhast_id"));
                tozihatinfo.setFile_information_num(map.getInt("file_information_num"));
                tozihatinfo.setTozihat_onvan(map.getString("tozihat_onvan"));
                tozihatinfo.setParvandeh_desc(map.getString("parvandeh_desc"));
                tozihatinfo.setNum_madarek(map.getString("num_madarek"));
                tozihatinfo.setDate_madarek(map.getString("date_madarek"));
                tozihatinfo.setPyvast(map.getString("pyvast"));



                edtOnvan.setText(tozihatinfo.getTozihat_onvan());
                edtNum.setText(tozihatinfo.getNum_madarek());
                edtDate.setText(tozihatinfo.getDate_madarek());

                // The two checks are independent, so a value matching neither label leaves both
                // radios unchecked.
                if(tozihatinfo.getPyvast().equals("دارد"))
                {radioDarad.setChecked(true);}
                else{ radioDarad.setChecked(false);}

                if(tozihatinfo.getPyvast().equals("ندارد"))
                {radioNadadard.setChecked(true);}
                else{ radioNadadard.setChecked(false);}

                tozihatinfoData.add(tozihatinfo);

            }





        } catch (JSONException e) {

            e.printStackTrace();

        }
        // Returns the list's toString form, for example "[]" when the reply held no rows or
        // parsing failed on the first one.
        return String.valueOf(tozihatinfoData);

    }

    /**
     * Sends a URL-encoded form of thirteen pairs: the action "UpTozihateParvandeh" plus twelve
     * request fields. The caller passes parvandeh_id as file_information_num. Returns the response
     * body as a string, or an empty string on any exception.
     */
    public static String EditeTozihatParvandehH(String url, String darkhastheha_id,String movakel_id_darkhast,String file_information_num_darkhast,
                                             String agent_name_darkhast, String agent_lname_darkhast,
                                             String gharardad_date_darkhast,String gharardad_num_darkhast,
                                             String tozihat_onvan_darkhast,String parvandeh_desc_darkhast, String madarek_num_darkhast, String date_madarek_darkhast
                                               ,String pyvast_darkhast
                                             ) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action","UpTozihateParvandeh"));

            nameValuePair.add(new BasicNameValuePair("id", darkhastheha_id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id_darkhast));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num_darkhast));
            nameValuePair.add(new BasicNameValuePair("Fname", agent_name_darkhast));
            nameValuePair.add(new BasicNameValuePair("Lname", agent_lname_darkhast));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date_darkhast));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num_darkhast));

            nameValuePair.add(new BasicNameValuePair("tozihat_onvan", tozihat_onvan_darkhast));
            nameValuePair.add(new BasicNameValuePair("parvandeh_desc", parvandeh_desc_darkhast));
            nameValuePair.add(new BasicNameValuePair("madarek_num", madarek_num_darkhast));
            nameValuePair.add(new BasicNameValuePair("date_madarek", date_madarek_darkhast));
            nameValuePair.add(new BasicNameValuePair("payvast", pyvast_darkhast));

            // Encoding as UTF-8 keeps the Persian text entered by the user intact in the form
            // body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            // Execute HTTP Post Request
            // اجرای متد پست و گرفتن جواب سرور
            BasicResponseHandler myHandler = new BasicResponseHandler();
            // allow the request to run on the main thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The permissive policy stays in force on the calling thread after this method
            // returns, so later blocking calls on that thread are not flagged either.
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body only for status codes below 300; for others it
            // throws, and the catch turns that into an empty reply.
            response = httpclient.execute(httppost, myHandler);

        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }
        return response;
    }


    /**
     * Builds and shows a fresh picker each time, starting from a fixed initial date with years
     * from 1300 upward. The selection is written into the given EditText.
     */
    public void showCalendar(View v, final EditText edtDate) {
        // Created from assets on every call rather than cached like the activity font.
        Typeface myTypeface=Typeface.createFromAsset(getAssets(),"fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
        initDate.setPersianDate(1370, 3 , 13);
        picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)

                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(myTypeface)
                .setListener(new Listener() {

                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {

                        // Written as year/month/day with no zero padding, so single-digit months
                        // and days stay one digit in the field and in the value later sent to the
                        // server.
                        edtDate.setText(persianCalendar.getPersianYear()
                                + "/" + (persianCalendar.getPersianMonth()) + "/" +
                                persianCalendar.getPersianDay());

                    }

                    @Override
                    public void onDismissed() {

                    }
                });
        picker.show();
    }

}

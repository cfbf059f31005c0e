/*
 * Edits two dates of one request on a form and posts them to a remote service. When the screen
 * opens, onCreate takes the request's identifiers from the launching Intent and calls
 * ReadParvandehhoghoghiVote, which fetches the stored record and fills edtRone and edtRtwo with
 * its date_certainty_initial and ad_date_initial values. Tapping either box opens a Persian date
 * picker that writes the chosen date back into that box. The OK button sends both box values,
 * together with the Intent data, through EditeTarikhNasher and turns the server's reply code into
 * a toast. Both network calls run synchronously on the thread that handles the UI.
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

public class TarikhNasherHActivity extends AppCompatActivity {
    private EditText edtRone, edtRtwo;
    private TextView txtRone, txtRtwo, txtToolbarTitle;
    private Button btnOk, btnCancel;
    private PersianDatePickerDialog picker;
    public Typeface iransansTayface;
    /**
     * Parsed records from the read request; it is cleared at the start of each read, so it holds
     * only the latest response.
     */
    private List<VoteiInfo> voteiInfoData = new ArrayList<VoteiInfo>();
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<TaminKhastehInfo>();
    /**
     * A single instance is refilled for every JSON row and added to voteiInfoData on each pass, so
     * every list entry is this same object carrying the last row's values.
     */
    private VoteiInfo voteiInfo = new VoteiInfo();

    /**
     * These static fields are shared by every instance of the activity, and EditeTarikhNasher
     * overwrites them on each call; response keeps the last reply, or null after a failure.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarikh_nasher_h);
        // The typeface must be loaded before initialize(), because initialize applies it to every
        // view it looks up.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the extra is absent, so a missing id is sent to the
        // server as "0".
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id = intent.getIntExtra("darkhast_id_darkhastha", 0);
        // getStringExtra returns null for a missing extra, and these values are passed unchanged
        // into the update request.
        final String movakel = intent.getStringExtra("movakel_id_darkhastha");
        final String fname = intent.getStringExtra("Fname_darkhastha");
        final String lname = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num = intent.getStringExtra("gharardad_num_darkhastha");
        // Runs synchronously during onCreate and fills the two date boxes before any listener is
        // attached; its return value is discarded.
        ReadParvandehhoghoghiVote("https://vekalat-server.example/app-server/service.php", String.valueOf(darkhast_id));
        // Each date box opens the picker and passes itself in, so the selected date goes back to
        // the box that was tapped.
        edtRone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(view, edtRone);
            }
        });
        edtRtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(view, edtRtwo);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current text of both boxes, whether it came from the server, the
                // picker, or typing, along with the unchanged Intent values; the local response
                // shadows the static field of the same name.
                String response = EditeTarikhNasher("https://vekalat-server.example/app-server/service.php", String.valueOf(darkhast_id 
                        ), movakel, String.valueOf(parvandeh_id), fname, lname, gharardad_date, gharardad_num, edtRone.getText().toString(), edtRtwo.getText().toString());
                // No response when the request failed
                if (response == null) {
                    return;
                }
                // A switch on a String uses equals, so only these exact codes match; any other
                // reply shows nothing and leaves the screen open.
                switch (response) {
                    // Only the two success codes close the screen: "ok1" reports an update and
                    // "ok2" reports a creation.
                    case "ok1":
                        Toast.makeText(TarikhNasherHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(TarikhNasherHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    // Each failure code shows its own message and keeps the screen open, so the
                    // user can change the dates and try again.
                    case "false1":
                        Toast.makeText(TarikhNasherHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(TarikhNasherHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(TarikhNasherHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(TarikhNasherHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(TarikhNasherHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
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
     * Must run after setContentView, or findViewById finds no views, and after iransansTayface is
     * assigned, since every view found here gets that typeface.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
    }

    /**
     * Installs the layout's toolbar as the action bar with an up arrow; pressing it closes the
     * activity, the same as Cancel.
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
     * Posts action "Vote_info_id" with the request id and reads the reply as a JSON array of
     * records. Each record is copied field by field into voteiInfo. The returned string is the
     * list's toString and carries no other status.
     */
    public String ReadParvandehhoghoghiVote(String URL, String id) {
        List<NameValuePair> parms = new ArrayList<NameValuePair>();
        parms.add(new BasicNameValuePair("action", "Vote_info_id"));
        parms.add(new BasicNameValuePair("id", id));
        // Webservice.readUrl sends the form parameters and returns the reply text that is parsed
        // below.
        String result = Webservice.readUrl(URL, parms);
        try {
            // Clearing first means a failed parse leaves the list empty instead of holding data
            // from an earlier call.
            voteiInfoData.clear();
            JSONArray jsonArray = new JSONArray(result);
            // For an empty array the loop never runs, so the boxes keep whatever text the layout
            // gave them.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jobj = jsonArray.getJSONObject(i);
                // In org.json, getInt and getString throw JSONException when a key is missing or
                // has the wrong type, which ends the loop at that row; rows already added stay in
                // the list.
                voteiInfo.setId(jobj.getInt("id"));
                voteiInfo.setClient_id(jobj.getString("client_id"));
                voteiInfo.setClient_name(jobj.getString("client_name"));
                voteiInfo.setDarkhast_id(jobj.getString("darkhast_id"));
                voteiInfo.setFile_information_num(jobj.getInt("file_information_num"));
                voteiInfo.setExporter_reference_initial(jobj.getString("exporter_reference_initial"));
                voteiInfo.setProceedings_no_initial(jobj.getString("proceedings_no_initial"));
                voteiInfo.setIssue_date_initial(jobj.getString("issue_date_initial"));
                voteiInfo.setDate_delivery_initial(jobj.getString("date_delivery_initial"));
                voteiInfo.setKhandeh_one_initial(jobj.getString("khandeh_one_initial"));
                voteiInfo.setKhandeh_two_initial(jobj.getString("khandeh_two_initial"));
                voteiInfo.setKhandeh_three_initial(jobj.getString("khandeh_three_initial"));
                voteiInfo.setKhandeh_four_initial(jobj.getString("khandeh_four_initial"));
                voteiInfo.setKhandeh_five_initial(jobj.getString("khandeh_five_initial"));
                voteiInfo.setKhandeh_six_initial(jobj.getString("khandeh_six_initial"));
                voteiInfo.setKhandeh_seven_initial(jobj.getString("khandeh_seven_initial"));
                voteiInfo.setKhandeh_eight_initial(jobj.getString("khandeh_eight_initial"));
                voteiInfo.setKhandeh_nine_initial(jobj.getString("khandeh_nine_initial"));
                voteiInfo.setKhandeh_ten_initial(jobj.getString("khandeh_ten_initial"));
                voteiInfo.setDate_certainty_initial(jobj.getString("date_certainty_initial"));
                voteiInfo.setAd_date_initial(jobj.getString("ad_date_initial"));
                voteiInfo.setPresence_one_initial(jobj.getString("presence_one_initial"));
                voteiInfo.setPresence_two_initial(jobj.getString("presence_two_initial"));
                voteiInfo.setPresence_three_initial(jobj.getString("presence_three_initial"));
                voteiInfo.setPresence_four_initial(jobj.getString("presence_four_initial"));
                voteiInfo.setPresence_five_initial(jobj.getString("presence_five_initial"));
                voteiInfo.setPresence_six_initial(jobj.getString("presence_six_initial"));
                voteiInfo.setPresence_seven_initial(jobj.getString("presence_seven_initial"));
                voteiInfo.setPresence_eight_initial(jobj.getString("presence_eight_initial"));
                voteiInfo.setPresence_nine_initial(jobj.getString("presence_nine_initial"));
                voteiInfo.setPresence_ten_initial(jobj.getString("presence_ten_initial"));
                voteiInfo.setExporter_reference_renewed(jobj.getString("exporter_reference_renewed"));
                voteiInfo.setProceedings_no_renewed(jobj.getString("proceedings_no_renewed"));
                voteiInfo.setIssue_date_renewed(jobj.getString("issue_date_renewed"));
                voteiInfo.setDate_delivery_renewed(jobj.getString("date_delivery_renewed"));
                voteiInfo.setKhandeh_one_renewed(jobj.getString("khandeh_one_renewed"));
                voteiInfo.setKhandeh_two_renewed(jobj.getString("khandeh_two_renewed"));
                voteiInfo.setKhandeh_three_renewed(jobj.getString("khandeh_three_renewed"));
                voteiInfo.setKhandeh_four_renewed(jobj.getString("khandeh_four_renewed"));
                voteiInfo.setKhandeh_five_renewed(jobj.getString("khandeh_five_renewed"));
                voteiInfo.setKhandeh_six_renewed(jobj.getString("khandeh_six_renewed"));
                voteiInfo.setKhandeh_seven_renewed(jobj.getString("khandeh_seven_renewed"));
                voteiInfo.setKhandeh_eight_renewed(jobj.getString("khandeh_eight_renewed"));
                voteiInfo.setKhandeh_nine_renewed(jobj.getString("khandeh_nine_renewed"));
                voteiInfo.setKhandeh_ten_renewed(jobj.getString("khandeh_ten_renewed"));
                voteiInfo.setDate_certainty_renewed(jobj.getString("date_certainty_renewed"));
                voteiInfo.setAd_date_renewed(jobj.getString("ad_date_renewed"));
                voteiInfo.setPresence_one_renewed(jobj.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(jobj.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(jobj.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(jobj.getString("presence_four_renewed"));
                voteiInfo.setRaye_eslahi(jobj.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(jobj.getString("dadnameh_num"));
                voteiInfo.setDadname_date(jobj.getString("dadname_date"));
                voteiInfo.setDadnameh_title(jobj.getString("dadnameh_title"));
                voteiInfo.setKhahan_initial(jobj.getString("Khahan_initial"));
                voteiInfo.setExporter_reference_esar_initial(jobj.getString("exporter_reference_esar_initial"));
                voteiInfo.setProceedings_no_esar_initial(jobj.getString("proceedings_no_esar_initial"));
                voteiInfo.setIssue_date_esar_initial(jobj.getString("issue_date_esar_initial"));
                voteiInfo.setDate_delivery_esar_initial(jobj.getString("date_delivery_esar_initial"));
                voteiInfo.setEsar_pardakht_dadrasi_initial(jobj.getString("esar_pardakht_dadrasi_initial"));
                voteiInfo.setEsar_pardakht_mahkom_beh(jobj.getString("esar_pardakht_mahkom_beh"));
                voteiInfo.setEsar_badvi(jobj.getString("esar_badvi"));
                voteiInfo.setEsar_tajdid_nazar(jobj.getString("esar_tajdid_nazar"));
                voteiInfo.setEsar_comment_initial(jobj.getString("esar_comment_initial"));
                voteiInfo.setVakhahan_initial(jobj.getString("vakhahan_initial"));
                voteiInfo.setVakhahan_reference_initial(jobj.getString("vakhahan_reference_initial"));
                voteiInfo.setVakhahan_proceedings_no_initial(jobj.getString("vakhahan_proceedings_no_initial"));
                voteiInfo.setVakhahan_issue_date_initial(jobj.getString("vakhahan_issue_date_initial"));
                voteiInfo.setVakhahan_date_delivery_initial(jobj.getString("vakhahan_date_delivery_initial"));
                voteiInfo.setVakhahan_comment(jobj.getString("vakhahan_comment"));
                // The boxes are set on every pass, so with several rows they end up showing the
                // last row's two dates.
                edtRone.setText(voteiInfo.getDate_certainty_initial());
                edtRtwo.setText(voteiInfo.getAd_date_initial());
                voteiInfoData.add(voteiInfo);
            }
        } catch (JSONException e) {
            // A parse error is only printed; the screen stays open with whatever the boxes held at
            // that moment.
            e.printStackTrace();
        }
        return String.valueOf(voteiInfoData);
    }

    /**
     * Builds a UTF-8 URL-encoded form with action "UpArayeSaderehNashr" and the nine given values,
     * posts it, and returns the body as a string. Any failure yields null, which the OK handler
     * checks for before its switch.
     */
    public static String EditeTarikhNasher(String url, final String id, final String movakel_id, final String file_information_num, final String Fname,
                                           final String Lname, final String gharardad_date, String gharardad_num,
                                           String date_certainty_initial, String ad_date_initial) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The 2 is only an initial capacity; the list grows to hold all ten pairs added below.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpArayeSaderehNashr"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("date_certainty_initial", date_certainty_initial));
            nameValuePair.add(new BasicNameValuePair("ad_date_initial", ad_date_initial));
            // The field names here are what the server reads, so renaming a key changes what the
            // service receives.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // Execute HTTP Post Request
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // A permissive thread policy lets execute run on the calling thread; since the OK
            // button calls this method, that thread is the UI thread, which waits until the reply
            // arrives.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body for a status below 300 and throws
            // HttpResponseException otherwise, so error statuses reach the catch block.
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            // Network, encoding and status errors all end up as null, which tells the caller there
            // is no reply code to act on.
            response = null;
        }
        return response;
    }

    /**
     * Builds and shows a new picker on every tap, reloading the picker font each time, and keeps
     * the last dialog in the picker field.
     */
    public void showCalendar(View view, final EditText edt) {
        Typeface mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
        // The picker opens on this fixed Persian date, year 1370, month 3, day 13, rather than on
        // the box's current text.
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
                .setTypeFace(mTypeFace)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // The parts are joined without zero padding, so picking year 1370, month
                        // 3, day 13 writes "1370/3/13" into the box.
                        edt.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());
                    }

                    @Override
                    public void onDismissed() {
                    }
                });
        // Dismissing the dialog without a selection calls onDismissed, which does nothing, so the
        // box keeps its previous text.
        picker.show();
    }
}

/*
 * Loads one request's record from a web service, shows its yes/no choice and three text fields for
 * editing, and posts the edited values back. onCreate reads the request ids and client details
 * from the launching Intent, then fills the radio buttons and text fields through
 * ReadParvandehhoghoghiVote before wiring the buttons. The date field opens a Persian date picker
 * that writes the chosen date into it. OK sends every Intent value plus the edited fields through
 * EditeRayeEslahi and maps the server's reply code to a toast, closing the screen only on success.
 * Both requests run synchronously on the UI thread.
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

public class RayeEslahiHActivity extends AppCompatActivity {

    public Typeface iransansTayface;
    private Button btnOk, btnCancel;
    /**
     * These four static fields are shared by every instance and are overwritten on each
     * EditeRayeEslahi call; response holds the last reply body, or null after a failed call.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpPost httppost;
    public static HttpClient httpclient;
    public static String response;
    private TextView txtToolbarTitle;
    private TextView txtRone;
    private TextView txtRtwo;
    private TextView txtRthree;
    private TextView txtRfour;
    private EditText edtRtwo;
    private EditText edtRthree;
    private EditText edtRfour;
    private RadioButton radioDarad;
    private RadioButton radioNadadard;
    /**
     * Replaced with a newly built dialog each time showCalendar runs.
     */
    private PersianDatePickerDialog picker;

    /**
     * One VoteiInfo instance is refilled for every JSON row, so each entry added to voteiInfoData
     * refers to that same object and shows the values of the last row parsed.
     */
    private List<VoteiInfo> voteiInfoData = new ArrayList<>();
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<>();
    private VoteiInfo voteiInfo = new VoteiInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raye_eslahi_h);

        // The font must be loaded before initialize(), which applies it to every view it looks up.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // A missing int extra becomes 0 and a missing string extra becomes null; both are sent
        // unchanged to the server on OK.
        final int parvandeh_id=intent.getIntExtra("parvandeh_id",0);
        final int darkhast_id_darkhastha=intent.getIntExtra("darkhast_id_darkhastha",0);
        final String movakel_id_darkhastha=intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha=intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha=intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha=intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha=intent.getStringExtra("gharardad_num_darkhastha");

        final String url="https://app-backend.example/app-server/service.php";
        // Runs synchronously before any listener is set, so the fields already show the server's
        // values when the screen appears; the returned string is not used.
        ReadParvandehhoghoghiVote(url,String.valueOf(darkhast_id_darkhastha));

        // The date field is filled from the picker rather than typed; showCalendar only writes
        // into its second argument.
        edtRthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRthree, edtRthree);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String URL="https://app-backend.example/app-server/service.php";
                // The choice is sent as "دارد" when the first radio is checked, "ندارد" when the
                // second is, and an empty string when neither is; these are the same strings the
                // loader matches, so a loaded choice is sent back unchanged.
                String x = EditeRayeEslahi(URL, String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha, String.valueOf(parvandeh_id),
                        Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha
                        , gharardad_num_darkhastha, radioDarad.isChecked() ? "دارد" : (radioNadadard.isChecked() ? "ندارد" : ""),
                        edtRtwo.getText().toString(), edtRthree.getText().toString(), edtRfour.getText().toString());
                // A failed request returns null, which is treated like an unlisted reply. A reply
                // that is none of the listed codes shows nothing and leaves the screen open.
                switch (x == null ? "" : x) {
                    // The two success codes close the screen; the false codes only show a message
                    // and keep the entered values for another try.
                    case "ok1":
                        Toast.makeText(RayeEslahiHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید",
                                Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(RayeEslahiHActivity.this, "اطلاعات با موفقیت ایجاد گردید",
                                Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(RayeEslahiHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(RayeEslahiHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(RayeEslahiHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(RayeEslahiHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(RayeEslahiHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }

            }
        });

        // Closes without sending anything, so edits are discarded.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout,
     * and after the font is loaded, or every view gets a null typeface.
     */
    public void initialize() {
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancel);

        txtRone = findViewById(R.id.txtRone);
        txtRtwo = findViewById(R.id.txtRtwo);
        txtRthree = findViewById(R.id.txtRthree);
        txtRfour = findViewById(R.id.txtRfour);

        edtRtwo = findViewById(R.id.edtRtwo);
        edtRthree = findViewById(R.id.edtRthree);
        edtRfour = findViewById(R.id.edtRfour);

        radioDarad = findViewById(R.id.radioDarad);
        radioNadadard = findViewById(R.id.radioNadadard);

        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);

        radioDarad.setTypeface(iransansTayface);
        radioNadadard.setTypeface(iransansTayface);

        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        txtRfour.setTypeface(iransansTayface);

        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
        edtRfour.setTypeface(iransansTayface);

    }

    /**
     * The toolbar's up arrow only finishes this activity, so it behaves like Cancel and does not
     * navigate to a parent screen.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because the toolbar was just installed as
        // the action bar.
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
     * Posts action "Vote_info_id" with the id through Webservice.readUrl and expects a JSON array.
     * Each row is copied into voteiInfo and into the radio buttons and text fields, so with
     * several rows the screen shows the last one. Any JSONException, such as a missing key or a
     * reply that is not an array, is printed and ends parsing; rows handled before it stay in the
     * list and on screen. The result is the list's toString text.
     */
    public String ReadParvandehhoghoghiVote(String url, String id) {

        ArrayList<NameValuePair> mylis = new ArrayList<>();
        mylis.add(new BasicNameValuePair("action", "Vote_info_id"));
        mylis.add(new BasicNameValuePair("id", id));

        String response = Webservice.readUrl(url, mylis);

        try {
            // Clearing first keeps a repeated call from adding to rows from an earlier one.
            voteiInfoData.clear();
            JSONArray services = new JSONArray(response);
            for (int i = 0; i < services.length(); i++) {
                JSONObject ser = services.getJSONObject(i);

                // getInt and getString throw when a key is absent, so every one of these keys must
                // be present in each row or parsing stops at that row.
                voteiInfo.setId(ser.getInt("id"));
                voteiInfo.setClient_id(ser.getString("client_id"));
                voteiInfo.setClient_name(ser.getString("client_name"));
                voteiInfo.setDarkhast_id(ser.getString("darkhast_id"));
                voteiInfo.setFile_information_num(ser.getInt("file_information_num"));
                voteiInfo.setExporter_reference_initial(ser.getString("exporter_reference_initial"));
                voteiInfo.setProceedings_no_initial(ser.getString("proceedings_no_initial"));
                voteiInfo.setIssue_date_initial(ser.getString("issue_date_initial"));
                voteiInfo.setDate_delivery_initial(ser.getString("date_delivery_initial"));
                voteiInfo.setKhandeh_one_initial(ser.getString("khandeh_one_initial"));
                voteiInfo.setKhandeh_two_initial(ser.getString("khandeh_two_initial"));
                voteiInfo.setKhandeh_three_initial(ser.getString("khandeh_three_initial"));
                voteiInfo.setKhandeh_four_initial(ser.getString("khandeh_four_initial"));
                voteiInfo.setKhandeh_five_initial(ser.getString("khandeh_five_initial"));
                voteiInfo.setKhandeh_six_initial(ser.getString("khandeh_six_initial"));
                voteiInfo.setKhandeh_seven_initial(ser.getString("khandeh_seven_initial"));
                voteiInfo.setKhandeh_eight_initial(ser.getString("khandeh_eight_initial"));
                voteiInfo.setKhandeh_nine_initial(ser.getString("khandeh_nine_initial"));
                voteiInfo.setKhandeh_ten_initial(ser.getString("khandeh_ten_initial"));
                voteiInfo.setDate_certainty_initial(ser.getString("date_certainty_initial"));
                voteiInfo.setAd_date_initial(ser.getString("ad_date_initial"));
                voteiInfo.setPresence_one_initial(ser.getString("presence_one_initial"));
                voteiInfo.setPresence_two_initial(ser.getString("presence_two_initial"));
                voteiInfo.setPresence_three_initial(ser.getString("presence_three_initial"));
                voteiInfo.setPresence_four_initial(ser.getString("presence_four_initial"));
                voteiInfo.setPresence_five_initial(ser.getString("presence_five_initial"));
                voteiInfo.setPresence_six_initial(ser.getString("presence_six_initial"));
                voteiInfo.setPresence_seven_initial(ser.getString("presence_seven_initial"));
                voteiInfo.setPresence_eight_initial(ser.getString("presence_eight_initial"));
                voteiInfo.setPresence_nine_initial(ser.getString("presence_nine_initial"));
                voteiInfo.setPresence_ten_initial(ser.getString("presence_ten_initial"));
                voteiInfo.setExporter_reference_renewed(ser.getString("exporter_reference_renewed"));
                voteiInfo.setProceedings_no_renewed(ser.getString("proceedings_no_renewed"));
                voteiInfo.setIssue_date_renewed(ser.getString("issue_date_renewed"));
                voteiInfo.setDate_delivery_renewed(ser.getString("date_delivery_renewed"));
                voteiInfo.setKhandeh_one_renewed(ser.getString("khandeh_one_renewed"));
                voteiInfo.setKhandeh_two_renewed(ser.getString("khandeh_two_renewed"));
                voteiInfo.setKhandeh_three_renewed(ser.getString("khandeh_three_renewed"));
                voteiInfo.setKhandeh_four_renewed(ser.getString("khandeh_four_renewed"));
                voteiInfo.setKhandeh_five_renewed(ser.getString("khandeh_five_renewed"));
                voteiInfo.setKhandeh_six_renewed(ser.getString("khandeh_six_renewed"));
                voteiInfo.setKhandeh_seven_renewed(ser.getString("khandeh_seven_renewed"));
                voteiInfo.setKhandeh_eight_renewed(ser.getString("khandeh_eight_renewed"));
                voteiInfo.setKhandeh_nine_renewed(ser.getString("khandeh_nine_renewed"));
                voteiInfo.setKhandeh_ten_renewed(ser.getString("khandeh_ten_renewed"));
                voteiInfo.setDate_certainty_renewed(ser.getString("date_certainty_renewed"));
                voteiInfo.setAd_date_renewed(ser.getString("ad_date_renewed"));
                voteiInfo.setPresence_one_renewed(ser.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(ser.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(ser.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(ser.getString("presence_four_renewed"));
                voteiInfo.setRaye_eslahi(ser.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(ser.getString("dadnameh_num"));
                voteiInfo.setDadname_date(ser.getString("dadname_date"));
                voteiInfo.setDadnameh_title(ser.getString("dadnameh_title"));
                voteiInfo.setKhahan_initial(ser.getString("Khahan_initial"));
                voteiInfo.setExporter_reference_esar_initial(ser.getString("exporter_reference_esar_initial"));
                voteiInfo.setProceedings_no_esar_initial(ser.getString("proceedings_no_esar_initial"));
                voteiInfo.setIssue_date_esar_initial(ser.getString("issue_date_esar_initial"));
                voteiInfo.setDate_delivery_esar_initial(ser.getString("date_delivery_esar_initial"));
                voteiInfo.setEsar_pardakht_dadrasi_initial(ser.getString("esar_pardakht_dadrasi_initial"));
                voteiInfo.setEsar_pardakht_mahkom_beh(ser.getString("esar_pardakht_mahkom_beh"));
                voteiInfo.setEsar_badvi(ser.getString("esar_badvi"));
                voteiInfo.setEsar_tajdid_nazar(ser.getString("esar_tajdid_nazar"));
                voteiInfo.setEsar_comment_initial(ser.getString("esar_comment_initial"));
                voteiInfo.setVakhahan_initial(ser.getString("vakhahan_initial"));
                voteiInfo.setVakhahan_reference_initial(ser.getString("vakhahan_reference_initial"));
                voteiInfo.setVakhahan_proceedings_no_initial(ser.getString("vakhahan_proceedings_no_initial"));
                voteiInfo.setVakhahan_issue_date_initial(ser.getString("vakhahan_issue_date_initial"));
                voteiInfo.setVakhahan_date_delivery_initial(ser.getString("vakhahan_date_delivery_initial"));
                voteiInfo.setVakhahan_comment(ser.getString("vakhahan_comment"));

                // Only an exact match checks a radio; any other value, including an empty string,
                // leaves both unchecked, which later sends an empty choice unless the user picks
                // one.
                if (voteiInfo.getRaye_eslahi().equals("دارد")) {
                    radioDarad.setChecked(true);
                } else {
                    radioDarad.setChecked(false);
                }
                if (voteiInfo.getRaye_eslahi().equals("ندارد")) {
                    radioNadadard.setChecked(true);
                } else {
                    radioNadadard.setChecked(false);
                }
                // These setText calls overwrite anything already in the fields, once per row.
                edtRtwo.setText(voteiInfo.getDadnameh_num());
                edtRthree.setText(voteiInfo.getDadname_date());
                edtRfour.setText(voteiInfo.getDadnameh_title());

                voteiInfoData.add(voteiInfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return String.valueOf(voteiInfoData);
    }

    /**
     * Builds a new client and a form-encoded POST with action "UpArayeSaderehRayeEslahi" and
     * eleven further fields, then returns the reply body. BasicResponseHandler returns the body
     * only for a status below 300 and throws for higher ones, so an HTTP error, a network failure
     * or an encoding error all end in the catch block and yield null.
     */
    public static String EditeRayeEslahi(String url,String id,String movakel_id,String file_information_num,
                                           String Fname,String Lname,String gharardad_date
                                            ,String gharardad_num,String raye_eslahi,String dadnameh_num,String dadname_date,
                                           String dadnameh_title ) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The 2 is only the starting capacity; the list grows to hold all twelve pairs.
            nameValuePair = new ArrayList<>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpArayeSaderehRayeEslahi"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("raye_eslahi", raye_eslahi));
            nameValuePair.add(new BasicNameValuePair("dadnameh_num", dadnameh_num));
            nameValuePair.add(new BasicNameValuePair("dadname_date", dadname_date));
            nameValuePair.add(new BasicNameValuePair("dadnameh_title", dadnameh_title));
            // UTF-8 encoding keeps the Persian choice strings and names intact in the form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            // Making HTTP Request
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // Allowing everything on this thread's policy lets execute() run on the UI thread
            // without StrictMode stopping it; the relaxed policy stays in force for that thread
            // after this call returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        // The result is held in a static field; if this request throws, the field is cleared and
        // the caller gets null.
        return response;
    }

    /**
     * Loads the picker font from assets on every call. The picker opens at 1370/3/13, with the
     * year range and button labels set below, and writes the selected date into numberEdt; the
     * name argument is not used.
     */
    public void showCalendar(View name, final EditText numberEdt) {

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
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
                        // Parts are joined with slashes and no zero padding, so year 1399, month 5
                        // and day 7 become "1399/5/7"; this text is what OK sends as dadname_date.
                        numberEdt.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());
                    }

                    @Override
                    public void onDismissed() {
                    }
                });
        // The dialog is only shown here; nothing is written to the field unless a date is chosen.
        picker.show();
    }


}

/*
 * Shows and edits one record's "esar" details fetched from a remote service. onCreate loads the
 * font, binds and styles the views, and reads the record identifiers from the launching Intent. It
 * then fetches the record synchronously so ReadParvandehhoghoghiVote can fill five text fields, a
 * comment box and four checkboxes. The two date fields open a Persian date picker through
 * showCalendar, which writes the chosen date back as text. The OK button sends the identifiers
 * plus the current form contents through EditeDadnamehEsar and turns the server's short reply code
 * into a toast. The screen closes only when the reply reports success.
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
import android.widget.CheckBox;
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

/**
 * Activity that loads one record into the form, lets the user change it, and posts the changes
 * back under the action name "UpEsar".
 */
public class DadnamehEsarHActivity extends AppCompatActivity {

    private Button btnOk, btnCancel;
    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtRfive;
    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive, editTozihat;
    private CheckBox checkHazineh, checkPardakht, checkTajdid, checkBadvi;
    private TextView txtToolbarTitle;
    /**
     * Static request state written by EditeDadnamehEsar. Because it is static, every instance of
     * this activity shares these four fields, and response keeps the last reply or null until the
     * next call overwrites it.
     */
    public static String response;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Emptied at the start of every ReadParvandehhoghoghiVote call, so it holds only the elements
     * parsed by the most recent fetch.
     */
    private List<VoteiInfo> voteiInfoData = new ArrayList<>();
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<>();
    /**
     * One instance created with the activity; each JSON element read in ReadParvandehhoghoghiVote
     * overwrites its fields before it is added to voteiInfoData.
     */
    private VoteiInfo voteiInfo = new VoteiInfo();
    /**
     * Set in onCreate before initialize runs, because initialize applies this typeface to every
     * bound view.
     */
    public Typeface iransansTayface;

    /**
     * Holds the dialog from the latest showCalendar call; each call replaces it with a new dialog.
     */
    private PersianDatePickerDialog picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dadnameh_esar_h);
        // Must come before initialize(); otherwise the setTypeface calls there would receive null
        // instead of the loaded font.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");


        initialize();
        setupToolbar();

        Intent i = getIntent();
        // A missing int extra defaults to 0, and a missing string extra comes back as null. These
        // values are captured as finals so the OK listener can send them unchanged.
        final int parvandeh_id = i.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = i.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = i.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = i.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = i.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = i.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = i.getStringExtra("gharardad_num_darkhastha");


        // Runs the fetch on the UI thread before any listener is attached, so the form is filled
        // before the user can interact. The request id is the darkhast id, and the returned string
        // is ignored.
        ReadParvandehhoghoghiVote("https://lawoffice.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha));
        // Tapping either date field opens the picker. showCalendar writes only to its second
        // argument, so the field passes itself in that slot.
        edtRfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRfour, edtRfour);
            }
        });

        edtRfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRfive, edtRfive);
            }
        });

        // Leaves without sending anything; edits made on the form are discarded.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkbox states are sent as the strings "on" and "off".
                // ReadParvandehhoghoghiVote tests for the same "on" value, so a saved checkbox
                // reads back as checked. The argument order must match the parameter order of
                // EditeDadnamehEsar exactly, including badvi before tajdid.
                String result = EditeDadnamehEsar("https://lawoffice.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha),
                        movakel_id_darkhastha, String.valueOf(parvandeh_id), Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha, gharardad_num_darkhastha,
                        edtRone.getText().toString(), edtRtwo.getText().toString(), edtRthree.getText().toString(), edtRfour.getText().toString(), edtRfive.getText().toString(),
                        checkHazineh.isChecked()? "on" : "off", checkPardakht.isChecked()? "on" : "off", checkBadvi.isChecked()? "on" : "off", checkTajdid.isChecked()? "on" : "off",
                        editTozihat.getText().toString());
                // EditeDadnamehEsar returns null on any failure, and a switch on a null String
                // throws NullPointerException, so null is mapped to "". An unmatched reply,
                // including "", shows no toast and keeps the screen open.
                switch (result == null ? "" : result) {
                    // "ok1" means an existing record was updated and "ok2" means a new one was
                    // created. Only these two codes close the screen.
                    case "ok1":
                        Toast.makeText(DadnamehEsarHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(DadnamehEsarHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    // Each "false" code only shows its error message and keeps the activity open,
                    // so the user can correct the form and tap OK again.
                    case "false1":
                        Toast.makeText(DadnamehEsarHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(DadnamehEsarHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(DadnamehEsarHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(DadnamehEsarHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(DadnamehEsarHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }


    /**
     * Binds every view from the layout and applies the loaded font. It requires setContentView to
     * have run first and iransansTayface to be set already.
     */
    public void initialize() {
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancel);
        txtRone = findViewById(R.id.txtRone);
        txtRtwo = findViewById(R.id.txtRtwo);
        txtRthree = findViewById(R.id.txtRthree);
        txtRfour = findViewById(R.id.txtRfour);
        txtRfive = findViewById(R.id.txtRfive);
        edtRone = findViewById(R.id.edtRone);
        edtRtwo = findViewById(R.id.edtRtwo);
        edtRthree = findViewById(R.id.edtRthree);
        edtRfour = findViewById(R.id.edtRfour);
        edtRfive = findViewById(R.id.edtRfive);
        editTozihat = findViewById(R.id.editTozihat);
        checkHazineh = findViewById(R.id.checkHazineh);
        checkPardakht = findViewById(R.id.checkPardakht);
        checkTajdid = findViewById(R.id.checkTajdid);
        checkBadvi = findViewById(R.id.checkBadvi);


        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);

        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        txtRfour.setTypeface(iransansTayface);
        txtRfive.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
        edtRfour.setTypeface(iransansTayface);
        edtRfive.setTypeface(iransansTayface);
        editTozihat.setTypeface(iransansTayface);
        checkHazineh.setTypeface(iransansTayface);
        checkPardakht.setTypeface(iransansTayface);
        checkTajdid.setTypeface(iransansTayface);
        checkBadvi.setTypeface(iransansTayface);

    }


    /**
     * Installs the layout's toolbar as the action bar with an up arrow. Tapping the arrow closes
     * the screen the same way Cancel does.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed just above;
        // reordering these calls would break that.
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
     * Posts the action "Vote_info_id" with the given id and parses the reply as a JSON array. Each
     * element overwrites voteiInfo, refreshes the form widgets and is appended to voteiInfoData.
     * With several elements the form ends up showing the last one; with an empty array the widgets
     * keep their layout defaults. The return value is the list's toString text.
     */
    public String ReadParvandehhoghoghiVote(String restURL, String vote_id) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("action", "Vote_info_id"));
        params.add(new BasicNameValuePair("id", vote_id));
        String restResponse = Webservice.readUrl(restURL, params);
        try {
            // Clearing first keeps a repeated call from stacking results from earlier fetches.
            voteiInfoData.clear();
            JSONArray jArray = new JSONArray(restResponse);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                // getInt and getString throw JSONException when a key is absent or has the wrong
                // type. One missing key in any element ends the whole loop at that point, leaving
                // earlier elements applied and later ones skipped.
                voteiInfo.setId(jObject.getInt("id"));
                voteiInfo.setClient_id(jObject.getString("client_id"));
                voteiInfo.setClient_name(jObject.getString("client_name"));
                voteiInfo.setDarkhast_id(jObject.getString("darkhast_id"));
                voteiInfo.setFile_information_num(jObject.getInt("file_information_num"));
                voteiInfo.setExporter_reference_initial(jObject.getString("exporter_reference_initial"));
                voteiInfo.setProceedings_no_initial(jObject.getString("proceedings_no_initial"));
                voteiInfo.setIssue_date_initial(jObject.getString("issue_date_initial"));
                voteiInfo.setDate_delivery_initial(jObject.getString("date_delivery_initial"));
                voteiInfo.setKhandeh_one_initial(jObject.getString("khandeh_one_initial"));
                voteiInfo.setKhandeh_two_initial(jObject.getString("khandeh_two_initial"));
                voteiInfo.setKhandeh_three_initial(jObject.getString("khandeh_three_initial"));
                voteiInfo.setKhandeh_four_initial(jObject.getString("khandeh_four_initial"));
                voteiInfo.setKhandeh_five_initial(jObject.getString("khandeh_five_initial"));
                voteiInfo.setKhandeh_six_initial(jObject.getString("khandeh_six_initial"));
                voteiInfo.setKhandeh_seven_initial(jObject.getString("khandeh_seven_initial"));
                voteiInfo.setKhandeh_eight_initial(jObject.getString("khandeh_eight_initial"));
                voteiInfo.setKhandeh_nine_initial(jObject.getString("khandeh_nine_initial"));
                voteiInfo.setKhandeh_ten_initial(jObject.getString("khandeh_ten_initial"));
                voteiInfo.setDate_certainty_initial(jObject.getString("date_certainty_initial"));
                voteiInfo.setAd_date_initial(jObject.getString("ad_date_initial"));
                voteiInfo.setPresence_one_initial(jObject.getString("presence_one_initial"));
                voteiInfo.setPresence_two_initial(jObject.getString("presence_two_initial"));
                voteiInfo.setPresence_three_initial(jObject.getString("presence_three_initial"));
                voteiInfo.setPresence_four_initial(jObject.getString("presence_four_initial"));
                voteiInfo.setPresence_five_initial(jObject.getString("presence_five_initial"));
                voteiInfo.setPresence_six_initial(jObject.getString("presence_six_initial"));
                voteiInfo.setPresence_seven_initial(jObject.getString("presence_seven_initial"));
                voteiInfo.setPresence_eight_initial(jObject.getString("presence_eight_initial"));
                voteiInfo.setPresence_nine_initial(jObject.getString("presence_nine_initial"));
                voteiInfo.setPresence_ten_initial(jObject.getString("presence_ten_initial"));
                voteiInfo.setExporter_reference_renewed(jObject.getString("exporter_reference_renewed"));
                voteiInfo.setProceedings_no_renewed(jObject.getString("proceedings_no_renewed"));
                voteiInfo.setIssue_date_renewed(jObject.getString("issue_date_renewed"));
                voteiInfo.setDate_delivery_renewed(jObject.getString("date_delivery_renewed"));
                voteiInfo.setKhandeh_one_renewed(jObject.getString("khandeh_one_renewed"));
                voteiInfo.setKhandeh_two_renewed(jObject.getString("khandeh_two_renewed"));
                voteiInfo.setKhandeh_three_renewed(jObject.getString("khandeh_three_renewed"));
                voteiInfo.setKhandeh_four_renewed(jObject.getString("khandeh_four_renewed"));
                voteiInfo.setKhandeh_five_renewed(jObject.getString("khandeh_five_renewed"));
                voteiInfo.setKhandeh_six_renewed(jObject.getString("khandeh_six_renewed"));
                voteiInfo.setKhandeh_seven_renewed(jObject.getString("khandeh_seven_renewed"));
                voteiInfo.setKhandeh_eight_renewed(jObject.getString("khandeh_eight_renewed"));
                voteiInfo.setKhandeh_nine_renewed(jObject.getString("khandeh_nine_renewed"));
                voteiInfo.setKhandeh_ten_renewed(jObject.getString("khandeh_ten_renewed"));
                voteiInfo.setDate_certainty_renewed(jObject.getString("date_certainty_renewed"));
                voteiInfo.setAd_date_renewed(jObject.getString("ad_date_renewed"));
                voteiInfo.setPresence_one_renewed(jObject.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(jObject.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(jObject.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(jObject.getString("presence_four_renewed"));
                voteiInfo.setRaye_eslahi(jObject.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(jObject.getString("dadnameh_num"));
                voteiInfo.setDadname_date(jObject.getString("dadname_date"));
                voteiInfo.setDadnameh_title(jObject.getString("dadnameh_title"));
                voteiInfo.setKhahan_initial(jObject.getString("Khahan_initial"));
                voteiInfo.setExporter_reference_esar_initial(jObject.getString("exporter_reference_esar_initial"));
                voteiInfo.setProceedings_no_esar_initial(jObject.getString("proceedings_no_esar_initial"));
                voteiInfo.setIssue_date_esar_initial(jObject.getString("issue_date_esar_initial"));
                voteiInfo.setDate_delivery_esar_initial(jObject.getString("date_delivery_esar_initial"));
                voteiInfo.setEsar_pardakht_dadrasi_initial(jObject.getString("esar_pardakht_dadrasi_initial"));
                voteiInfo.setEsar_pardakht_mahkom_beh(jObject.getString("esar_pardakht_mahkom_beh"));
                voteiInfo.setEsar_badvi(jObject.getString("esar_badvi"));
                voteiInfo.setEsar_tajdid_nazar(jObject.getString("esar_tajdid_nazar"));
                voteiInfo.setEsar_comment_initial(jObject.getString("esar_comment_initial"));
                voteiInfo.setVakhahan_initial(jObject.getString("vakhahan_initial"));
                voteiInfo.setVakhahan_reference_initial(jObject.getString("vakhahan_reference_initial"));
                voteiInfo.setVakhahan_proceedings_no_initial(jObject.getString("vakhahan_proceedings_no_initial"));
                voteiInfo.setVakhahan_issue_date_initial(jObject.getString("vakhahan_issue_date_initial"));
                voteiInfo.setVakhahan_date_delivery_initial(jObject.getString("vakhahan_date_delivery_initial"));
                voteiInfo.setVakhahan_comment(jObject.getString("vakhahan_comment"));


                // Only the Khahan and esar fields reach the form. Every other value parsed above
                // is kept in voteiInfo only.
                edtRone.setText(voteiInfo.getKhahan_initial());
                edtRtwo.setText(voteiInfo.getExporter_reference_esar_initial());
                edtRthree.setText(voteiInfo.getProceedings_no_esar_initial());
                edtRfour.setText(voteiInfo.getIssue_date_esar_initial());
                edtRfive.setText(voteiInfo.getDate_delivery_esar_initial());
                editTozihat.setText(voteiInfo.getEsar_comment_initial());

                // Only the exact string "on" checks a box; any other value, such as "off" or an
                // empty string, unchecks it. The four pairs are hazineh to
                // esar_pardakht_dadrasi_initial, pardakht to esar_pardakht_mahkom_beh, badvi to
                // esar_badvi, and tajdid to esar_tajdid_nazar.
                if(voteiInfo.getEsar_pardakht_dadrasi_initial().equals("on")) {
                    checkHazineh.setChecked(true);
                } else {
                    checkHazineh.setChecked(false);
                }
                if(voteiInfo.getEsar_pardakht_mahkom_beh().equals("on")) {
                    checkPardakht.setChecked(true);
                } else {
                    checkPardakht.setChecked(false);
                }
                if(voteiInfo.getEsar_badvi().equals("on")) {
                    checkBadvi.setChecked(true);
                } else {
                    checkBadvi.setChecked(false);
                }
                if(voteiInfo.getEsar_tajdid_nazar().equals("on")) {
                    checkTajdid.setChecked(true);
                } else {
                    checkTajdid.setChecked(false);
                }


                voteiInfoData.add(voteiInfo);
            }
        } catch (JSONException e) {
            // A parse failure is only logged. The caller gets whatever the list held when the
            // exception was thrown, which may be nothing.
            e.printStackTrace();
        }
        return String.valueOf(voteiInfoData);
    }
    /**
     * Sends the form as a URL-encoded POST with 18 pairs: the action, seven identifiers from the
     * Intent, and ten form values. It returns the response body as text, or null if anything
     * throws along the way.
     */
    public static String EditeDadnamehEsar(String restURL, String darkhast_id, String movakel_id_darkhastha, String parvandeh_id,
                                                 String Fname_darkhastha, String Lname_darkhastha, String gharardad_date_darkhastha, String gharardad_num_darkhastha,
                                                 String Khahan_initial, String exporter_reference_esar_initial, String proceedings_no_esar_initial, String issue_date_esar_initial,
                                                 String date_delivery_esar_initial, String esar_pardakht_dadrasi_initial, String esar_pardakht_mahkom_beh,
                                                 String esar_badvi, String esar_tajdid_nazar, String esar_comment_initial) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(restURL);
            // The 2 is only the initial capacity; the list grows to hold all 18 pairs.
            nameValuePair = new ArrayList<>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpEsar"));
            nameValuePair.add(new BasicNameValuePair("id", darkhast_id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id_darkhastha));
            nameValuePair.add(new BasicNameValuePair("file_information_num", parvandeh_id));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num_darkhastha));

            nameValuePair.add(new BasicNameValuePair("Khahan_initial", Khahan_initial));
            nameValuePair.add(new BasicNameValuePair("exporter_reference_esar_initial", exporter_reference_esar_initial));
            nameValuePair.add(new BasicNameValuePair("proceedings_no_esar_initial", proceedings_no_esar_initial));
            nameValuePair.add(new BasicNameValuePair("issue_date_esar_initial", issue_date_esar_initial));
            nameValuePair.add(new BasicNameValuePair("date_delivery_esar_initial", date_delivery_esar_initial));
            nameValuePair.add(new BasicNameValuePair("esar_pardakht_dadrasi_initial", esar_pardakht_dadrasi_initial));
            nameValuePair.add(new BasicNameValuePair("esar_pardakht_mahkom_beh", esar_pardakht_mahkom_beh));
            nameValuePair.add(new BasicNameValuePair("esar_badvi", esar_badvi));
            nameValuePair.add(new BasicNameValuePair("esar_tajdid_nazar", esar_tajdid_nazar));
            nameValuePair.add(new BasicNameValuePair("esar_comment_initial", esar_comment_initial));
            // Encoding as UTF-8 keeps Persian text from the form intact in the request body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // BasicResponseHandler returns the body for success statuses and throws for statuses
            // of 300 or higher. That exception lands in the catch below, so an HTTP error also
            // yields null.
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // allow the blocking request on the calling (UI) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The permissive policy stays on the calling thread after this method returns, because
            // nothing restores the previous policy.
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            // Resetting to null stops a reply left over from an earlier call from being returned
            // after a failure.
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Builds a new picker each time it is called, reloading its font from assets. The dialog
     * always opens at the fixed date 1370/3/13, whatever the field currently holds. The year range
     * is set through setMinYear(1300) and setMaxYear(-1).
     */
    public void showCalendar(View v, final EditText edittext) {
        final Typeface tayface = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");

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
                .setTypeFace(tayface)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Joins the three numbers with slashes and no zero padding. For example,
                        // year 1400, month 2, day 5 is written as "1400/2/5", and this text is
                        // sent to the server as entered.
                        edittext.setText(persianCalendar.getPersianYear()+"/"+persianCalendar.getPersianMonth()+"/"+persianCalendar.getPersianDay());
                    }

                    @Override
                    public void onDismissed () {

                    }
                });
        // The dialog returns control right away; the field is updated later, only through
        // onDateSelected.
        picker.show();
    }
}

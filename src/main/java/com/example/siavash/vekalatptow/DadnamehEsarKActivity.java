/*
 * Loads one request's record from the servicekifari.php endpoint into a form of five text fields,
 * a comment field and four check boxes, and posts the edited values back. onCreate reads ids and
 * contract data from the launching Intent and calls ReadParvandehKifariVote with action
 * Vote_info_id to prefill the form. It then wires the two date fields to a Persian date picker and
 * the OK button to EditeDadnamehEsar with action UpEsar. Check boxes travel as the strings "on"
 * and "off" in both directions. Both web calls return their result directly to the caller, and the
 * update reply string picks a Toast and decides whether the screen closes.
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
 * Activity that owns the form views, the typeface applied to them, and the static HTTP objects
 * reused by every EditeDadnamehEsar call.
 */
public class DadnamehEsarKActivity extends AppCompatActivity {
    private Button btnOk, btnCancel;
    private TextView txtToolbarTitle, txtRone, txtRtwo, txtRthree, txtRfour, txtRfive;
    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive, editTozihat;
    private CheckBox checkHazineh, checkPardakht, checkTajdid, checkBadvi;
    /**
     * Applied to every form view by initialize, which reads it once during onCreate, so a value
     * assigned after that point does not reach views that are already styled.
     */
    public Typeface iransansTayface;
    /**
     * These four fields are static, so one set exists per process and each EditeDadnamehEsar call
     * overwrites all of them; response holds the last reply body, or null after a failed call.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;
    /**
     * Cleared at the start of every ReadParvandehKifariVote call and filled with one entry per
     * parsed JSON row.
     */
    private List<VoteKiInfo> voteiInfoData = new ArrayList<VoteKiInfo>();
    /**
     * One instance is refilled for every row parsed, and the form is set from it on each pass, so
     * the form ends up showing the values of the last row read.
     */
    private VoteKiInfo voteiInfo = new VoteKiInfo();
    /**
     * Replaced by a new dialog each time showCalendar runs.
     */
    private PersianDatePickerDialog picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up in initialize and setupToolbar, otherwise
        // findViewById yields null and the typeface calls that follow throw.
        setContentView(R.layout.activity_dadnameh_esar_h);

        // Must run before setupToolbar and before any listener is attached, because both use the
        // view fields it assigns.
        initialize();
        setupToolbar();

        //دریافت آیدی از اکتیویتی قبلی
        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the extra is missing, so both ids are sent as "0" in
        // that case rather than failing.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        // getStringExtra gives null for a missing extra; these strings are passed unchanged into
        // the update request.
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // Prefills the form from the server using the request id, e.g. an extra of 57 is sent as
        // id "57".
        ReadParvandehKifariVote("https://lawoffice.example/app-server/servicekifari.php",
                String.valueOf(darkhast_id_darkhastha));

        //انتخاب تاریخ
        edtRfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same EditText is both the clicked view and the target, so the picked date
                // replaces that field's text.
                showCalendar(edtRfour, edtRfour);
            }
        });
        edtRfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRfive, edtRfive);
            }
        });

        //بازگشت به اکتیویتی قبلی
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without sending anything; edits in the form are discarded.
                finish();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text fields map in order to Khahan_initial, the esar reference, proceedings
                // number, issue date and delivery date; checkHazineh, checkPardakht, checkBadvi
                // and checkTajdid become esar_pardakht_dadrasi_initial, esar_pardakht_mahkom_beh,
                // esar_badvi and esar_tajdid_nazar, the same pairing the read side uses to set
                // them.
                final String readKiKifariVote = EditeDadnamehEsar("https://lawoffice.example/app-server/servicekifari.php",
                        String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha, String.valueOf(parvandeh_id),
                        Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha, gharardad_num_darkhastha, edtRone.getText().toString(),
                        edtRtwo.getText().toString(), edtRthree.getText().toString(), edtRfour.getText().toString(), edtRfive.getText().toString(),
                        (checkHazineh.isChecked()) ? "on" : "off", (checkPardakht.isChecked()) ? "on" : "off",
                        (checkBadvi.isChecked()) ? "on" : "off", (checkTajdid.isChecked()) ? "on" : "off", editTozihat.getText().toString());

                // no response from the server (e.g. request failed)
                if (readKiKifariVote == null) {
                    return;
                }

                // Matches the reply body exactly; any other string, such as one with surrounding
                // whitespace, matches no case, shows nothing and leaves the form open.
                switch (readKiKifariVote) {
                    // The five false replies each show a different error Toast and keep the form
                    // on screen so the user can correct and resend.
                    case "false1":
                        Toast.makeText(DadnamehEsarKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(DadnamehEsarKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(DadnamehEsarKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(DadnamehEsarKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(DadnamehEsarKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    // ok1 and ok2 differ only in their message; both close the screen after
                    // showing it.
                    case "ok1":
                        Toast.makeText(DadnamehEsarKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(DadnamehEsarKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                }

            }
        });


    }

    //ID
    public void initialize() {
        // Each cast must match the widget type declared in the layout for that id, or a
        // ClassCastException is thrown here.
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        txtRfour = (TextView) findViewById(R.id.txtRfour);
        txtRfive = (TextView) findViewById(R.id.txtRfive);
        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);
        edtRfour = (EditText) findViewById(R.id.edtRfour);
        edtRfive = (EditText) findViewById(R.id.edtRfive);
        editTozihat = (EditText) findViewById(R.id.editTozihat);
        checkHazineh = (CheckBox) findViewById(R.id.checkHazineh);
        checkPardakht = (CheckBox) findViewById(R.id.checkPardakht);
        checkTajdid = (CheckBox) findViewById(R.id.checkTajdid);
        checkBadvi = (CheckBox) findViewById(R.id.checkBadvi);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);


        //set font to activity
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
     * Installs the layout's Toolbar as the action bar and shows its navigation icon.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed just above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation icon finishes the activity directly, matching the Cancel button, instead
        // of navigating to a parent screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //دریافت درخواست جزییات آدرس سرویس
    public String ReadParvandehKifariVote(String url, String id) {
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("action", "Vote_info_id"));
        param.add(new BasicNameValuePair("id", id));
        final String jsonData = Webservice.readUrl(url, param);
        try {
            // Clearing first keeps repeated calls from piling up rows from earlier replies.
            voteiInfoData.clear();
            // If the reply is not a JSON array, a JSONException is caught below, the form keeps
            // its layout defaults and the method returns "[]".
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject row = jsonArray.getJSONObject(i);
                // Every get call throws JSONException when its key is missing, which ends parsing
                // at that row; fields already set from that row remain set but the row is not
                // added to the list.
                voteiInfo.setId(row.getInt("id"));
                voteiInfo.setClient_id(row.getString("client_id"));
                voteiInfo.setClient_name(row.getString("client_name"));
                voteiInfo.setDarkhast_id(row.getString("darkhast_id"));
                voteiInfo.setFile_information_num(row.getInt("file_information_num"));
                voteiInfo.setMarjae_sader_gharar(row.getString("marjae_sader_gharar"));
                voteiInfo.setTarikhe_sodore_gharar(row.getString("tarikhe_sodore_gharar"));
                voteiInfo.setGharar_type(row.getString("gharar_type"));
                voteiInfo.setExporter_reference_initial(row.getString("exporter_reference_initial"));
                voteiInfo.setProceedings_no_initial(row.getString("proceedings_no_initial"));
                voteiInfo.setIssue_date_initial(row.getString("issue_date_initial"));
                voteiInfo.setDate_delivery_initial(row.getString("date_delivery_initial"));
                voteiInfo.setKhandeh_one_initial(row.getString("khandeh_one_initial"));
                voteiInfo.setKhandeh_two_initial(row.getString("khandeh_two_initial"));
                voteiInfo.setKhandeh_three_initial(row.getString("khandeh_three_initial"));
                voteiInfo.setKhandeh_four_initial(row.getString("khandeh_four_initial"));
                voteiInfo.setKhandeh_five_initial(row.getString("khandeh_five_initial"));
                voteiInfo.setKhandeh_six_initial(row.getString("khandeh_six_initial"));
                voteiInfo.setKhandeh_seven_initial(row.getString("khandeh_seven_initial"));
                voteiInfo.setKhandeh_eight_initial(row.getString("khandeh_eight_initial"));
                voteiInfo.setKhandeh_nine_initial(row.getString("khandeh_nine_initial"));
                voteiInfo.setKhandeh_ten_initial(row.getString("khandeh_ten_initial"));
                voteiInfo.setDate_certainty_initial(row.getString("date_certainty_initial"));
                voteiInfo.setAd_date_initial(row.getString("ad_date_initial"));
                voteiInfo.setPresence_one_initial(row.getString("presence_one_initial"));
                voteiInfo.setPresence_two_initial(row.getString("presence_two_initial"));
                voteiInfo.setPresence_three_initial(row.getString("presence_three_initial"));
                voteiInfo.setPresence_four_initial(row.getString("presence_four_initial"));
                voteiInfo.setPresence_five_initial(row.getString("presence_five_initial"));
                voteiInfo.setPresence_six_initial(row.getString("presence_six_initial"));
                voteiInfo.setPresence_seven_initial(row.getString("presence_seven_initial"));
                voteiInfo.setPresence_eight_initial(row.getString("presence_eight_initial"));
                voteiInfo.setPresence_nine_initial(row.getString("presence_nine_initial"));
                voteiInfo.setPresence_ten_initial(row.getString("presence_ten_initial"));
                voteiInfo.setExporter_reference_renewed(row.getString("exporter_reference_renewed"));
                voteiInfo.setProceedings_no_renewed(row.getString("proceedings_no_renewed"));
                voteiInfo.setIssue_date_renewed(row.getString("issue_date_renewed"));
                voteiInfo.setDate_delivery_renewed(row.getString("date_delivery_renewed"));
                voteiInfo.setKhandeh_one_renewed(row.getString("khandeh_one_renewed"));
                voteiInfo.setKhandeh_two_renewed(row.getString("khandeh_two_renewed"));
                voteiInfo.setKhandeh_three_renewed(row.getString("khandeh_three_renewed"));
                voteiInfo.setKhandeh_four_renewed(row.getString("khandeh_four_renewed"));
                voteiInfo.setKhandeh_five_renewed(row.getString("khandeh_five_renewed"));
                voteiInfo.setKhandeh_six_renewed(row.getString("khandeh_six_renewed"));
                voteiInfo.setKhandeh_seven_renewed(row.getString("khandeh_seven_renewed"));
                voteiInfo.setKhandeh_eight_renewed(row.getString("khandeh_eight_renewed"));
                voteiInfo.setKhandeh_nine_renewed(row.getString("khandeh_nine_renewed"));
                voteiInfo.setKhandeh_ten_renewed(row.getString("khandeh_ten_renewed"));
                voteiInfo.setDate_certainty_renewed(row.getString("date_certainty_renewed"));
                voteiInfo.setAd_date_renewed(row.getString("ad_date_renewed"));
                voteiInfo.setPresence_one_renewed(row.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(row.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(row.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(row.getString("presence_four_renewed"));
                //رای اصلاحی
                voteiInfo.setRaye_eslahi(row.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(row.getString("dadnameh_num"));
                voteiInfo.setDadname_date(row.getString("dadname_date"));
                voteiInfo.setDadnameh_title(row.getString("dadnameh_title"));
                //اعسار
                voteiInfo.setKhahan_initial(row.getString("Khahan_initial"));
                voteiInfo.setExporter_reference_esar_initial(row.getString("exporter_reference_esar_initial"));
                voteiInfo.setProceedings_no_esar_initial(row.getString("proceedings_no_esar_initial"));
                voteiInfo.setIssue_date_esar_initial(row.getString("issue_date_esar_initial"));
                voteiInfo.setDate_delivery_esar_initial(row.getString("date_delivery_esar_initial"));
                voteiInfo.setEsar_pardakht_dadrasi_initial(row.getString("esar_pardakht_dadrasi_initial"));
                voteiInfo.setEsar_pardakht_mahkom_beh(row.getString("esar_pardakht_mahkom_beh"));
                voteiInfo.setEsar_badvi(row.getString("esar_badvi"));
                voteiInfo.setEsar_tajdid_nazar(row.getString("esar_tajdid_nazar"));
                voteiInfo.setEsar_comment_initial(row.getString("esar_comment_initial"));

                //وخواهان
                voteiInfo.setVakhahan_initial(row.getString("vakhahan_initial"));
                voteiInfo.setVakhahan_reference_initial(row.getString("vakhahan_reference_initial"));
                voteiInfo.setVakhahan_proceedings_no_initial(row.getString("vakhahan_proceedings_no_initial"));
                voteiInfo.setVakhahan_issue_date_initial(row.getString("vakhahan_issue_date_initial"));
                voteiInfo.setVakhahan_date_delivery_initial(row.getString("vakhahan_date_delivery_initial"));
                voteiInfo.setVakhahan_comment(row.getString("vakhahan_comment"));


                //set data to textview
                edtRone.setText(voteiInfo.getKhahan_initial());
                edtRtwo.setText(voteiInfo.getExporter_reference_esar_initial());
                edtRthree.setText(voteiInfo.getProceedings_no_esar_initial());
                edtRfour.setText(voteiInfo.getIssue_date_esar_initial());
                edtRfive.setText(voteiInfo.getDate_delivery_esar_initial());
                editTozihat.setText(voteiInfo.getEsar_comment_initial());

                // Only the exact string "on" checks the box; any other value, such as "ON", "1" or
                // "off", leaves it unchecked.
                if (voteiInfo.getEsar_pardakht_dadrasi_initial().equals("on")) {
                    checkHazineh.setChecked(true);
                } else {
                    checkHazineh.setChecked(false);
                }

                if (voteiInfo.getEsar_pardakht_mahkom_beh().equals("on")) {
                    checkPardakht.setChecked(true);
                } else {
                    checkPardakht.setChecked(false);
                }


                if (voteiInfo.getEsar_badvi().equals("on")) {
                    checkBadvi.setChecked(true);
                } else {
                    checkBadvi.setChecked(false);
                }


                if (voteiInfo.getEsar_tajdid_nazar().equals("on")) {
                    checkTajdid.setChecked(true);
                } else {
                    checkTajdid.setChecked(false);
                }

                // Adds the row only after every field was read and the form was updated.
                voteiInfoData.add(voteiInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the list's toString, giving "[]" for an empty list.
        return String.valueOf(voteiInfoData);
    }

    //ارسال درخواست ویرایش به وبسرویس
    public static String EditeDadnamehEsar(String url, String id, String movakel_id_darkhastha, String parvandeh_id,
                                           String Fname_darkhastha, String Lname_darkhastha, String gharardad_date_darkhastha, String gharardad_num_darkhastha,
                                           String Khahan_initial, String exporter_reference_esar_initial, String proceedings_no_esar_initial,
                                           String issue_date_esar_initial, String date_delivery_esar_initial, String esar_pardakht_dadrasi_initial,
                                           String esar_pardakht_mahkom_beh, String esar_badvi,
                                           String esar_tajdid_nazar, String esar_comment_initial) {
        // Sends an URL-encoded form POST with action UpEsar and returns the raw reply body, or
        // null when any step throws.
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The capacity of 2 is only an initial size; the list grows to hold all 18 pairs added
            // below.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpEsar"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id_darkhastha));
            // The case id passed in as parvandeh_id is sent under the key file_information_num.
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

            // UTF-8 keeps non-ASCII text, such as Persian names and comments, intact in the
            // encoded form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // BasicResponseHandler returns the body as a string for a success status and throws
            // HttpResponseException for a status of 300 or more, which the catch below turns into
            // a null reply.
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // Replaces the thread policy with one that permits everything, so the blocking execute
            // call is allowed on the calling thread, here the UI thread of the OK click handler.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Blocks until the server answers or the request fails.
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        // response is a static field shared by every call. If execute throws, this returns
        // null, so the caller's null check sees every failed request.
        return response;
    }

    //نمایش تقویم
    public void showCalendar(View view, final EditText editText) {

        // Loads the picker's typeface from the app assets on every call.
        Typeface iranSansTF = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");

        // The picker opens on this fixed Persian date rather than on today; the today button still
        // lets the user jump to the current date.
        PersianCalendar initDate = new PersianCalendar();
        initDate.setPersianDate(1370, 3 , 13);
        // Builder calls return the dialog, so its options are chained; years before 1300 are
        // outside the range the picker is given.
        picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(iranSansTF)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Joins year, month and day with slashes and no zero padding, so values
                        // 1399, 7 and 5 become "1399/7/5".
                        editText.setText(persianCalendar.getPersianYear()+"/"+persianCalendar.getPersianMonth()+"/"+persianCalendar.getPersianDay());
                    }

                    @Override
                    public void onDismissed() {

                    }
                });
        // Shows the dialog; the chosen date only reaches the field through onDateSelected.
        picker.show();
    }

}

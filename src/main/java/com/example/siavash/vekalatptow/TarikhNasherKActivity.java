/*
 * Lets the user edit two dates of one case request. On creation it reads the request id and other
 * request details from the launching intent and fetches the stored record from the server. That
 * record fills the two date fields. Tapping either field opens a Persian date picker that writes
 * the chosen date into it. OK posts both dates, with the other intent values, to the same service
 * and reacts to the short status code in the reply. The fetch and the save both run synchronously
 * on the thread that calls them, which here is the UI thread.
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

public class TarikhNasherKActivity extends AppCompatActivity {

    public Typeface iransansTayface;
    /**
     * Records parsed by the latest fetch; ReadParvandehKifariVote clears it before parsing.
     */
    private List<VoteKiInfo> voteiInfoData = new ArrayList<>();
    /**
     * ReadParvandehKifariVote fills this field by field from each JSON element, so after a fetch
     * it holds the values of the last element parsed.
     */
    private VoteKiInfo voteiInfo = new VoteKiInfo();

    /**
     * These static fields are shared by every instance and overwritten by each EditeTarikhNasher
     * call; response ends up holding the last reply body, or "" after a failure.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;

    private Button btnOk;
    private Button btnCancel;
    private TextView txtRone;
    private TextView txtRtwo;
    private EditText edtRone;
    private EditText edtRtwo;
    private TextView txtToolbarTitle;
    private PersianDatePickerDialog picker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarikh_nasher_h);
        // Loaded before initialize because initialize applies this typeface to every view; loading
        // it later would leave those views with a null typeface.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the extra is absent, and the string extras are null
        // when absent. They are final so the click listeners below can capture them.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id",0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha",0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");



        // The fetch runs before the listeners are attached and blocks onCreate until the reply is
        // parsed, so the date fields are already prefilled when the screen appears.
        ReadParvandehKifariVote("https://lawoffice.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha));

        // The same EditText is passed as both the view and the target, so the picked date lands in
        // the field that was tapped.
        edtRone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showCalendar(edtRone,edtRone);
            }
        });

        edtRtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRtwo,edtRtwo);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends whatever text the two fields hold at the moment of the tap: the prefilled
                // values, a picked date or the user's own typing. The int ids are converted to
                // strings for the form.
                String result = EditeTarikhNasher("https://lawoffice.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha),movakel_id_darkhastha,String.valueOf(parvandeh_id),Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha,edtRone.getText().toString(),edtRtwo.getText().toString());


                // Show the server's status code to the user
                switch (result){
                    // ok1 and ok2 close the screen after their message, while the false codes keep
                    // it open so the user can retry. Any other reply, including the "" returned
                    // after a failed request, matches no case, so nothing is shown and the screen
                    // stays.
                    case "ok1":
                        Toast.makeText(TarikhNasherKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(TarikhNasherKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(TarikhNasherKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(TarikhNasherKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(TarikhNasherKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(TarikhNasherKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(TarikhNasherKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }

            }
        });



        // A view keeps only one click listener, so this replaces the cancel listener set earlier;
        // both just finish the activity.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Must run after setContentView, since findViewById only finds views in the inflated layout,
     * and after iransansTayface is loaded.
     */
    public void initialize()
    {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone= (TextView)findViewById(R.id.txtRone);
        txtRtwo= (TextView)findViewById(R.id.txtRtwo);
        edtRone= (EditText)findViewById(R.id.edtRone);
        edtRtwo= (EditText)findViewById(R.id.edtRtwo);


        txtToolbarTitle = (TextView)findViewById(R.id.txtToolbarTitle);

        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);

    }
    private void setupToolbar()
    {
        // The toolbar's up arrow finishes the activity, the same as the cancel button.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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
     * Posts action=Vote_info_id and id=darkhast_id through Webservice.readUrl and parses the reply
     * as a JSON array of records. Each record updates voteiInfo and the two date fields. The
     * return value is the list's string form, for example "[]" when nothing was parsed. onCreate
     * ignores it.
     */
    public String ReadParvandehKifariVote(String url,String darkhast_id) {

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("action", "Vote_info_id" ));
        params.add(new BasicNameValuePair("id", darkhast_id ));

        JSONArray movakel = null;

        // getting JSON string from URL
        String data = Webservice.readUrl(url,params);

        try {
            // Cleared first so a repeated fetch does not append to the records of an earlier one.
            voteiInfoData.clear();

            // The reply must be a JSON array; an object or non-JSON text throws JSONException,
            // which is caught below with the list left empty and the fields unchanged.
            movakel = new JSONArray(data);
            for (int i = 0; i < movakel.length(); i++) {
                JSONObject c = movakel.getJSONObject(i);

                // getInt and getString throw JSONException when a key is missing or cannot be
                // converted, so one bad key ends the loop; elements added before it stay in the
                // list.
                voteiInfo.setId(c.getInt("id"));
                voteiInfo.setClient_id(c.getString("client_id"));
                voteiInfo.setClient_name(c.getString("client_name"));
                voteiInfo.setDarkhast_id(c.getString("darkhast_id"));
                voteiInfo.setFile_information_num(c.getInt("file_information_num"));
                voteiInfo.setMarjae_sader_gharar(c.getString("marjae_sader_gharar"));
                voteiInfo.setTarikhe_sodore_gharar(c.getString("tarikhe_sodore_gharar"));
                voteiInfo.setGharar_type(c.getString("gharar_type"));

                voteiInfo.setExporter_reference_initial(c.getString("exporter_reference_initial"));
                voteiInfo.setProceedings_no_initial(c.getString("proceedings_no_initial"));
                voteiInfo.setIssue_date_initial(c.getString("issue_date_initial"));
                voteiInfo.setDate_delivery_initial(c.getString("date_delivery_initial"));
                voteiInfo.setKhandeh_one_initial(c.getString("khandeh_one_initial"));
                voteiInfo.setKhandeh_two_initial(c.getString("khandeh_two_initial"));
                voteiInfo.setKhandeh_three_initial(c.getString("khandeh_three_initial"));
                voteiInfo.setKhandeh_four_initial(c.getString("khandeh_four_initial"));
                voteiInfo.setKhandeh_five_initial(c.getString("khandeh_five_initial"));
                voteiInfo.setKhandeh_six_initial(c.getString("khandeh_six_initial"));
                voteiInfo.setKhandeh_seven_initial(c.getString("khandeh_seven_initial"));
                voteiInfo.setKhandeh_eight_initial(c.getString("khandeh_eight_initial"));
                voteiInfo.setKhandeh_nine_initial(c.getString("khandeh_nine_initial"));
                voteiInfo.setKhandeh_ten_initial(c.getString("khandeh_ten_initial"));
                voteiInfo.setDate_certainty_initial(c.getString("date_certainty_initial"));
                voteiInfo.setAd_date_initial(c.getString("ad_date_initial"));
                voteiInfo.setPresence_one_initial(c.getString("presence_one_initial"));
                voteiInfo.setPresence_two_initial(c.getString("presence_two_initial"));
                voteiInfo.setPresence_three_initial(c.getString("presence_three_initial"));
                voteiInfo.setPresence_four_initial(c.getString("presence_four_initial"));
                voteiInfo.setPresence_five_initial(c.getString("presence_five_initial"));
                voteiInfo.setPresence_six_initial(c.getString("presence_six_initial"));
                voteiInfo.setPresence_seven_initial(c.getString("presence_seven_initial"));
                voteiInfo.setPresence_eight_initial(c.getString("presence_eight_initial"));
                voteiInfo.setPresence_nine_initial(c.getString("presence_nine_initial"));
                voteiInfo.setPresence_ten_initial(c.getString("presence_ten_initial"));


                voteiInfo.setExporter_reference_renewed(c.getString("exporter_reference_renewed"));
                voteiInfo.setProceedings_no_renewed(c.getString("proceedings_no_renewed"));
                voteiInfo.setIssue_date_renewed(c.getString("issue_date_renewed"));
                voteiInfo.setDate_delivery_renewed(c.getString("date_delivery_renewed"));
                voteiInfo.setKhandeh_one_renewed(c.getString("khandeh_one_renewed"));
                voteiInfo.setKhandeh_two_renewed(c.getString("khandeh_two_renewed"));
                voteiInfo.setKhandeh_three_renewed(c.getString("khandeh_three_renewed"));
                voteiInfo.setKhandeh_four_renewed(c.getString("khandeh_four_renewed"));
                voteiInfo.setKhandeh_five_renewed(c.getString("khandeh_five_renewed"));
                voteiInfo.setKhandeh_six_renewed(c.getString("khandeh_six_renewed"));
                voteiInfo.setKhandeh_seven_renewed(c.getString("khandeh_seven_renewed"));
                voteiInfo.setKhandeh_eight_renewed(c.getString("khandeh_eight_renewed"));
                voteiInfo.setKhandeh_nine_renewed(c.getString("khandeh_nine_renewed"));
                voteiInfo.setKhandeh_ten_renewed(c.getString("khandeh_ten_renewed"));
                voteiInfo.setDate_certainty_renewed(c.getString("date_certainty_renewed"));
                voteiInfo.setAd_date_renewed(c.getString("ad_date_renewed"));
                voteiInfo.setPresence_one_renewed(c.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(c.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(c.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(c.getString("presence_four_renewed"));

                voteiInfo.setRaye_eslahi(c.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(c.getString("dadnameh_num"));
                voteiInfo.setDadname_date(c.getString("dadname_date"));
                voteiInfo.setDadnameh_title(c.getString("dadnameh_title"));
                voteiInfo.setKhahan_initial(c.getString("Khahan_initial"));
                voteiInfo.setExporter_reference_esar_initial(c.getString("exporter_reference_esar_initial"));
                voteiInfo.setProceedings_no_esar_initial(c.getString("proceedings_no_esar_initial"));
                voteiInfo.setIssue_date_esar_initial(c.getString("issue_date_esar_initial"));
                voteiInfo.setDate_delivery_esar_initial(c.getString("date_delivery_esar_initial"));
                voteiInfo.setEsar_pardakht_dadrasi_initial(c.getString("esar_pardakht_dadrasi_initial"));
                voteiInfo.setEsar_pardakht_mahkom_beh(c.getString("esar_pardakht_mahkom_beh"));
                voteiInfo.setEsar_badvi(c.getString("esar_badvi"));
                voteiInfo.setEsar_tajdid_nazar(c.getString("esar_tajdid_nazar"));
                voteiInfo.setEsar_comment_initial(c.getString("esar_comment_initial"));
                voteiInfo.setVakhahan_initial(c.getString("vakhahan_initial"));
                voteiInfo.setVakhahan_reference_initial(c.getString("vakhahan_reference_initial"));
                voteiInfo.setVakhahan_proceedings_no_initial(c.getString("vakhahan_proceedings_no_initial"));
                voteiInfo.setVakhahan_issue_date_initial(c.getString("vakhahan_issue_date_initial"));
                voteiInfo.setVakhahan_date_delivery_initial(c.getString("vakhahan_date_delivery_initial"));
                voteiInfo.setVakhahan_comment(c.getString("vakhahan_comment"));


                // Set on every iteration, so with several elements the last one's dates remain.
                // With an empty array the fields keep their previous text.
                edtRone.setText(voteiInfo.getDate_certainty_initial());
                edtRtwo.setText(voteiInfo.getAd_date_initial());

                voteiInfoData.add(voteiInfo);

            }

        } catch (JSONException e) {
            // The parse error is only logged; the caller gets no signal beyond a shorter list.
            e.printStackTrace();
        }



        return String.valueOf(voteiInfoData);
    }


    /**
     * Static, so it works through the shared static fields. It posts action=UpArayeSaderehNashr
     * with the ids, names, contract details and the two dates, and returns the reply body. The
     * capacity of 2 is only an initial size; the list grows to hold all 10 pairs.
     */
    public static String EditeTarikhNasher(String url,String darkhastId,String movakelId,String parvandehId,String name,String family,String dateQarardad,String sharhQarardad,String RoneDate,String RtwoDate) {

        try
        {
            httpclient = new DefaultHttpClient();
            httppost= new HttpPost(url);

            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpArayeSaderehNashr"));

            nameValuePair.add(new BasicNameValuePair("id", darkhastId));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakelId));
            nameValuePair.add(new BasicNameValuePair("file_information_num", parvandehId));
            nameValuePair.add(new BasicNameValuePair("Fname", name));
            nameValuePair.add(new BasicNameValuePair("Lname", family));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", dateQarardad));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", sharhQarardad));
            nameValuePair.add(new BasicNameValuePair("date_certainty_initial", RoneDate));
            nameValuePair.add(new BasicNameValuePair("ad_date_initial", RtwoDate));


            // UTF-8 encoding sends Persian names and dates as percent-encoded UTF-8 bytes in the
            // form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // BasicResponseHandler returns the body as a string for statuses below 300 and throws
            // HttpResponseException otherwise, which lands in the catch below.
            BasicResponseHandler responseHandler = new BasicResponseHandler();

            // A permit-all thread policy lets the blocking execute call run on the calling thread,
            // here the UI thread from the OK click, without StrictMode's network-on-main-thread
            // rejection.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            response = httpclient.execute(httppost, responseHandler);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            // "" makes the caller's switch match no case, so a failure shows no message.
            response = "";
        }

        return response;

    }


    /**
     * Builds a new Persian date picker each call, replacing picker, and writes the chosen date
     * into edtText.
     */
    public void showCalendar(View v, final EditText edtText) {


        // The picker uses a different font from the rest of the screen, loaded again on every
        // call.
        final Typeface iransans = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");


        PersianCalendar initDate = new PersianCalendar();
        // The picker always opens at this fixed date, not at the date already in the field.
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
                .setTypeFace(iransans)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // The parts are plain ints joined with "/", so there is no zero padding:
                        // year 1399, month 5, day 7 gives "1399/5/7".
                        edtText.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());

                    }

                    // Dismissing the picker leaves the field's text unchanged.
                    @Override
                    public void onDismissed() {

                    }
                });

        picker.show();
    }


}

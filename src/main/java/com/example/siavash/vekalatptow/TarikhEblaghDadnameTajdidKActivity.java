/*
 * Shows ten date fields for one request, fills them from the server, and sends the edited values
 * back. onCreate loads the font, binds the views through initialize, and reads the request
 * identifiers and names from the launching Intent. It then fetches the stored record with
 * ReadParvandehKifariVote and copies its ten khandeh_*_renewed values into the fields. Tapping a
 * field opens a Persian date picker that writes the chosen date into that same field. The OK
 * button posts all ten field texts plus the Intent values through EditeTarikhEblaghDadnamehTajdid
 * and maps the reply string to a toast. Each network call returns its result straight to the
 * caller, so both run on the UI thread.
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
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in instance fields. The save request's client, request, parameters and reply
 * are kept in static fields shared by every instance of this class.
 */
public class TarikhEblaghDadnameTajdidKActivity extends AppCompatActivity {
    /**
     * Loaded in onCreate before initialize runs, because initialize applies it to every label,
     * field and button in one pass.
     */
    public Typeface iransansTayface;
    private TextView getTxtRten, txtToolbarTitle;
    private Button btnOk, btnCancel;
    /**
     * Replaced each time showCalendar runs, so only the most recently built dialog is kept.
     */
    private PersianDatePickerDialog picker;
    /**
     * Cleared and refilled on each ReadParvandehKifariVote call, with one entry added per JSON
     * element.
     */
    private List<VoteKiInfo> voteiInfoData = new ArrayList<>();
    /**
     * A single instance is reused for every JSON element. Each parse overwrites its fields, so
     * every list entry refers to this same object and holds the last element's values.
     */
    private VoteKiInfo voteiInfo = new VoteKiInfo();
    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive,
            edtRsix, edtRseven, edtReghit, edtRnine, edtRten;
    /**
     * In this class these labels are only looked up and given the font.
     */
    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtRfive, txtRsix, txtRseven,
            txtReghit, txtRnine, txtRten;


    /**
     * These are static, so they belong to the class rather than to one screen. Each save call
     * overwrites them, and response keeps the last reply (or null after a failure) until the next
     * call.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static String response;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, since findViewById searches this content view.
        setContentView(R.layout.activity_tarikh_eblagh_dadname_tajdid_h);
        // Must come before initialize, which hands this typeface to every view it finds.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        final Intent intent = getIntent();
        // A missing int extra defaults to 0 and is later sent to the server as "0". Missing string
        // extras come back as null.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id",0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha",0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // Runs before any listener is attached and fills the ten fields with the stored renewed
        // dates, so the user starts from the server's values. The returned string is not used.
        ReadParvandehKifariVote("https://lawoffice.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha));

        // Each field opens the date picker on tap and receives the picked date itself, because the
        // same view is passed as both arguments.
        edtRone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRone, edtRone);
            }
        });

        edtRtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRtwo, edtRtwo);
            }
        });

        edtRthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRthree, edtRthree);
            }
        });

        edtRfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRfour, edtRfour);
            }
        });

        edtRfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRfive, edtRfive);
            }
        });

        edtRsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRsix, edtRsix);
            }
        });

        edtRseven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRseven, edtRseven);
            }
        });

        edtReghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtReghit, edtReghit);
            }
        });

        edtRnine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRnine, edtRnine);
            }
        });

        edtRten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRten, edtRten);
            }
        });

        // A view keeps only its last OnClickListener, so this one is replaced by the identical
        // cancel listener set further down.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();


            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs inside this click handler and returns the raw response body.
                // darkhast_id goes out as id, parvandeh_id as file_information_num, and the ten
                // field texts are sent in order edtRone to edtRten.
                String s = EditeTarikhEblaghDadnamehTajdid("https://lawoffice.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha),movakel_id_darkhastha ,String.valueOf(parvandeh_id),Fname_darkhastha,
                        Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha,edtRone.getText().toString(),edtRtwo.getText().toString(),edtRthree.getText().toString(),
                        edtRfour.getText().toString(),edtRfive.getText().toString(),edtRsix.getText().toString(),edtRseven.getText().toString()
                        ,edtReghit.getText().toString(),edtRnine.getText().toString(),edtRten.getText().toString());

                // Null means the request threw and the error was already logged, so the screen
                // stays open without any message.
                if (s == null) {
                    return;
                }
                // Matches the exact body text, so a reply with extra whitespace such as "ok1\n"
                // hits no case and nothing happens. Any string not listed below is also ignored
                // silently.
                switch (s) {
                    case "ok1":
                        Toast.makeText(TarikhEblaghDadnameTajdidKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        // ok1 reports an update and ok2 a creation; both close the screen. The
                        // false1 to false5 branches show an error and keep the user's edits for
                        // another try.
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(TarikhEblaghDadnameTajdidKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(TarikhEblaghDadnameTajdidKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(TarikhEblaghDadnameTajdidKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(TarikhEblaghDadnameTajdidKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(TarikhEblaghDadnameTajdidKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(TarikhEblaghDadnameTajdidKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }


            }
        });


        // This listener is the one that stays attached to the cancel button; it closes the screen
        // without sending anything.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();


            }
        });


    }

    /**
     * Needs setContentView and iransansTayface set first, because views are looked up in the
     * current layout and given the font in the same pass.
     */
    public void initialize() {
        // Buttons
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);



        // TextViews
        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        txtRfour = (TextView) findViewById(R.id.txtRfour);
        txtRfive = (TextView) findViewById(R.id.txtRfive);
        txtRsix = (TextView) findViewById(R.id.txtRsix);
        txtRseven = (TextView) findViewById(R.id.txtRseven);
        txtReghit = (TextView) findViewById(R.id.txtReghit);
        txtRnine = (TextView) findViewById(R.id.txtRnine);
        txtRten = (TextView) findViewById(R.id.txtRten);


        // EditTexts

        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);
        edtRfour = (EditText) findViewById(R.id.edtRfour);
        edtRfive = (EditText) findViewById(R.id.edtRfive);
        edtRsix = (EditText) findViewById(R.id.edtRsix);
        edtRseven = (EditText) findViewById(R.id.edtRseven);
        edtReghit = (EditText) findViewById(R.id.edtReghit);
        edtRnine = (EditText) findViewById(R.id.edtRnine);
        edtRten = (EditText) findViewById(R.id.edtRten);


        // Fonts
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        txtRfour.setTypeface(iransansTayface);
        txtRfive.setTypeface(iransansTayface);
        txtRsix.setTypeface(iransansTayface);
        txtRseven.setTypeface(iransansTayface);
        txtReghit.setTypeface(iransansTayface);
        txtRnine.setTypeface(iransansTayface);
        txtRten.setTypeface(iransansTayface);



        // The fields get the font too, so dates written by the picker are shown in it.
        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
        edtRfour.setTypeface(iransansTayface);
        edtRfive.setTypeface(iransansTayface);
        edtRsix.setTypeface(iransansTayface);
        edtRseven.setTypeface(iransansTayface);
        edtReghit.setTypeface(iransansTayface);
        edtRnine.setTypeface(iransansTayface);
        edtRten.setTypeface(iransansTayface);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar is what makes getSupportActionBar below return
        // it rather than null.
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow just closes this screen, returning to whatever activity started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    //-------------------------------Read Parvandeh info---------------------------
    public String ReadParvandehKifariVote(String url,String id) {

        // The request body is action=Vote_info_id plus the id. onCreate passes the request id from
        // the Intent here.
        List<NameValuePair> keys = new ArrayList<NameValuePair>();
        keys.add(new BasicNameValuePair("action","Vote_info_id"));
        keys.add(new BasicNameValuePair("id",id));

        // Webservice.readUrl returns the body as text, which is then parsed as a JSON array of
        // records.
        String result = Webservice.readUrl(url, keys);
        try {
            // Cleared before parsing, so a repeated call does not append to old entries. The list
            // is cleared even if parsing later fails.
            voteiInfoData.clear();
            JSONArray json = new JSONArray(result);

            // Each element fills voteiInfo and rewrites all ten fields, so with several elements
            // the fields end up showing the last one. With an empty array nothing is set, and the
            // fields keep their layout text.
            for (int i = 0; i < json.length(); ++i) {

                JSONObject objet = json.getJSONObject(i);


                // getInt and getString throw JSONException when a key is missing or cannot be
                // converted. That jumps to the catch and ends the loop, while fields set before
                // that point keep their values.
                voteiInfo.setId(objet.getInt("id"));
                voteiInfo.setClient_id(objet.getString("client_id"));
                voteiInfo.setClient_name(objet.getString("client_name"));
                voteiInfo.setDarkhast_id(objet.getString("darkhast_id"));
                voteiInfo.setFile_information_num(objet.getInt("file_information_num"));
                voteiInfo.setMarjae_sader_gharar(objet.getString("marjae_sader_gharar"));
                voteiInfo.setTarikhe_sodore_gharar(objet.getString("tarikhe_sodore_gharar"));
                voteiInfo.setGharar_type(objet.getString("gharar_type"));
                voteiInfo.setExporter_reference_initial(objet.getString("exporter_reference_initial"));
                voteiInfo.setProceedings_no_initial(objet.getString("proceedings_no_initial"));
                voteiInfo.setIssue_date_initial(objet.getString("issue_date_initial"));
                voteiInfo.setDate_delivery_initial(objet.getString("date_delivery_initial"));
                voteiInfo.setKhandeh_one_initial(objet.getString("khandeh_one_initial"));
                voteiInfo.setKhandeh_two_initial(objet.getString("khandeh_two_initial"));
                voteiInfo.setKhandeh_three_initial(objet.getString("khandeh_three_initial"));
                voteiInfo.setKhandeh_four_initial(objet.getString("khandeh_four_initial"));
                voteiInfo.setKhandeh_five_initial(objet.getString("khandeh_five_initial"));
                voteiInfo.setKhandeh_six_initial(objet.getString("khandeh_six_initial"));
                voteiInfo.setKhandeh_seven_initial(objet.getString("khandeh_seven_initial"));
                voteiInfo.setKhandeh_eight_initial(objet.getString("khandeh_eight_initial"));
                voteiInfo.setKhandeh_nine_initial(objet.getString("khandeh_nine_initial"));
                voteiInfo.setKhandeh_ten_initial(objet.getString("khandeh_ten_initial"));
                voteiInfo.setDate_certainty_initial(objet.getString("date_certainty_initial"));
                voteiInfo.setAd_date_initial(objet.getString("ad_date_initial"));
                voteiInfo.setPresence_one_initial(objet.getString("presence_one_initial"));
                voteiInfo.setPresence_two_initial(objet.getString("presence_two_initial"));
                voteiInfo.setPresence_three_initial(objet.getString("presence_three_initial"));
                voteiInfo.setPresence_four_initial(objet.getString("presence_four_initial"));
                voteiInfo.setPresence_five_initial(objet.getString("presence_five_initial"));
                voteiInfo.setPresence_six_initial(objet.getString("presence_six_initial"));
                voteiInfo.setPresence_seven_initial(objet.getString("presence_seven_initial"));
                voteiInfo.setPresence_eight_initial(objet.getString("presence_eight_initial"));
                voteiInfo.setPresence_nine_initial(objet.getString("presence_nine_initial"));
                voteiInfo.setPresence_ten_initial(objet.getString("presence_ten_initial"));
                voteiInfo.setExporter_reference_renewed(objet.getString("exporter_reference_renewed"));
                voteiInfo.setProceedings_no_renewed(objet.getString("proceedings_no_renewed"));
                voteiInfo.setIssue_date_renewed(objet.getString("issue_date_renewed"));
                voteiInfo.setDate_delivery_renewed(objet.getString("date_delivery_renewed"));
                voteiInfo.setKhandeh_one_renewed(objet.getString("khandeh_one_renewed"));
                voteiInfo.setKhandeh_two_renewed(objet.getString("khandeh_two_renewed"));
                voteiInfo.setKhandeh_three_renewed(objet.getString("khandeh_three_renewed"));
                voteiInfo.setKhandeh_four_renewed(objet.getString("khandeh_four_renewed"));
                voteiInfo.setKhandeh_five_renewed(objet.getString("khandeh_five_renewed"));
                voteiInfo.setKhandeh_six_renewed(objet.getString("khandeh_six_renewed"));
                voteiInfo.setKhandeh_seven_renewed(objet.getString("khandeh_seven_renewed"));
                voteiInfo.setKhandeh_eight_renewed(objet.getString("khandeh_eight_renewed"));
                voteiInfo.setKhandeh_nine_renewed(objet.getString("khandeh_nine_renewed"));
                voteiInfo.setKhandeh_ten_renewed(objet.getString("khandeh_ten_renewed"));
                voteiInfo.setDate_certainty_renewed(objet.getString("date_certainty_renewed"));
                voteiInfo.setAd_date_renewed(objet.getString("ad_date_renewed"));
                voteiInfo.setPresence_one_renewed(objet.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(objet.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(objet.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(objet.getString("presence_four_renewed"));
                voteiInfo.setRaye_eslahi(objet.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(objet.getString("dadnameh_num"));
                voteiInfo.setDadname_date(objet.getString("dadname_date"));
                voteiInfo.setDadnameh_title(objet.getString("dadnameh_title"));
                voteiInfo.setKhahan_initial(objet.getString("Khahan_initial"));
                voteiInfo.setExporter_reference_esar_initial(objet.getString("exporter_reference_esar_initial"));
                voteiInfo.setProceedings_no_esar_initial(objet.getString("proceedings_no_esar_initial"));
                voteiInfo.setIssue_date_esar_initial(objet.getString("issue_date_esar_initial"));
                voteiInfo.setDate_delivery_esar_initial(objet.getString("date_delivery_esar_initial"));
                voteiInfo.setEsar_pardakht_dadrasi_initial(objet.getString("esar_pardakht_dadrasi_initial"));
                voteiInfo.setEsar_pardakht_mahkom_beh(objet.getString("esar_pardakht_mahkom_beh"));
                voteiInfo.setEsar_badvi(objet.getString("esar_badvi"));
                voteiInfo.setEsar_tajdid_nazar(objet.getString("esar_tajdid_nazar"));
                voteiInfo.setEsar_comment_initial(objet.getString("esar_comment_initial"));
                voteiInfo.setVakhahan_initial(objet.getString("vakhahan_initial"));
                voteiInfo.setVakhahan_reference_initial(objet.getString("vakhahan_reference_initial"));
                voteiInfo.setVakhahan_proceedings_no_initial(objet.getString("vakhahan_proceedings_no_initial"));
                voteiInfo.setVakhahan_issue_date_initial(objet.getString("vakhahan_issue_date_initial"));
                voteiInfo.setVakhahan_date_delivery_initial(objet.getString("vakhahan_date_delivery_initial"));
                voteiInfo.setVakhahan_comment(objet.getString("vakhahan_comment"));

                // Only the ten khandeh_*_renewed values are shown, with the eighth going to
                // edtReghit. The other keys are read into voteiInfo but not displayed here.
                edtRone.setText(voteiInfo.getKhandeh_one_renewed());
                edtRtwo.setText(voteiInfo.getKhandeh_two_renewed());
                edtRthree.setText(voteiInfo.getKhandeh_three_renewed());
                edtRfour.setText(voteiInfo.getKhandeh_four_renewed());
                edtRfive.setText(voteiInfo.getKhandeh_five_renewed());
                edtRsix.setText(voteiInfo.getKhandeh_six_renewed());
                edtRseven.setText(voteiInfo.getKhandeh_seven_renewed());
                edtReghit.setText(voteiInfo.getKhandeh_eight_renewed());
                edtRnine.setText(voteiInfo.getKhandeh_nine_renewed());
                edtRten.setText(voteiInfo.getKhandeh_ten_renewed());


                // Adds the shared instance again, so a two-element array leaves two references to
                // one object.
                voteiInfoData.add(voteiInfo);
            }



        } catch (JSONException e) {

            // A parse error is only logged, and the method still returns whatever the list holds
            // at that point.
            e.printStackTrace();
        }

        // Returns the list's toString text, not the JSON, and onCreate discards it.
        return String.valueOf(voteiInfoData);
    }


    /**
     * Static, so it touches no view. It sends exactly the strings it is given and returns the
     * server's reply body, or null on any exception.
     */
    public static String EditeTarikhEblaghDadnamehTajdid(String url,String id, String movakel_id, String file_information_num,
                                                         String Fname,String Lname,String gharardad_date,String gharardad_num,
                                                         String khandeh_one_renewed ,String khandeh_two_renewed,String khandeh_three_renewed,
                                                         String khandeh_four_renewed,String khandeh_five_renewed,String khandeh_six_renewed,
                                                         String khandeh_seven_renewed,String khandeh_eight_renewed,String khandeh_nine_renewed,
                                                         String khandeh_ten_renewed

    ) {

        try {

            // A new client and request are built on every call and stored in the shared static
            // fields.
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);

            // The capacity of 2 is only an initial size; the list grows to hold all eighteen pairs
            // added below.
            nameValuePair = new ArrayList<NameValuePair>(2);

            // Edit Data------------------------------------
            nameValuePair.add(new BasicNameValuePair("action", "UpArayeSaderehKhandeganTajdid"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("khandeh_one_renewed", khandeh_one_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_two_renewed", khandeh_two_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_three_renewed", khandeh_three_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_four_renewed", khandeh_four_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_five_renewed", khandeh_five_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_six_renewed", khandeh_six_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_seven_renewed", khandeh_seven_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_eight_renewed", khandeh_eight_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_nine_renewed", khandeh_nine_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_ten_renewed", khandeh_ten_renewed));


            // Encodes the pairs as an application/x-www-form-urlencoded body in UTF-8, so Persian
            // text such as the names is sent intact.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            // Execute HTTP Post Request
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // Allowing everything on the current thread lets the request run when called from the
            // UI thread. Android's default policy would otherwise stop network access there with
            // an exception. The relaxed policy stays in force for that thread after this method
            // returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body for a status below 300 and throws for 300 or
            // higher, so an error status also ends in the catch and returns null.
            response = httpclient.execute(httppost, responseHandler);



        } catch (Exception e) {
            // Any failure is only logged. The static response field is cleared, so the method
            // then returns null.
            response = null;
            e.printStackTrace();
        }
        // Reads the static field, so the value returned is the one this call just set, either the
        // body or null.
        return response;
    }


    //Show Calendar Function
    public void showCalendar(View v, final EditText edt) {
        // The picker's font is loaded from assets again on every call.
        Typeface tFace = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
        // The picker opens on Persian date 1370/3/13, not on the current date.
        initDate.setPersianDate(1370, 3, 13);

        // The button labels are Persian: OK, cancel and today. Year choices start at 1300.
        picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(tFace)
                .setListener(new Listener() {

                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Writes year/month/day with no zero padding, so a pick returning 1399, 5
                        // and 7 gives "1399/5/7". That text is what the OK button later sends for
                        // this field.
                        edt.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());

                    }

                    // Dismissing without a pick leaves the field's current text unchanged.
                    @Override
                    public void onDismissed() {

                    }
                });

        // Shows the newly built dialog; it writes to the field only through the listener above.
        picker.show();

    }

}

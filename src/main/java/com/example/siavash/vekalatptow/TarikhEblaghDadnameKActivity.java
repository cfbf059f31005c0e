/*
 * Loads one request's ten date fields from a web service into ten text boxes, lets the user
 * replace each date with a Persian calendar picker, and posts all ten back. onCreate reads the
 * request's identifiers from the launching Intent and fills the boxes through
 * ReadParvandehKifariVote before any listener is attached. It then wires each box to showCalendar,
 * and wires the OK button to EditeTarikhEblaghDadnameh, whose reply code picks a toast. The upload
 * runs on the calling thread after StrictMode is told to permit all operations, and it shares its
 * request and reply through static fields.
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
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing the ten khandeh dates of one request; every value it sends comes either from
 * the Intent extras or from the ten edit boxes.
 */
public class TarikhEblaghDadnameKActivity extends AppCompatActivity {

    private Button btnOk, btnCancel;
    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtRfive, txtRsix, txtRseven, txtReghit, txtRnine, txtRten
                    , txtToolbarTitle;
    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive, edtRsix, edtRseven, edtReghit, edtRnine, edtRten;
    /**
     * Loaded in onCreate before initialize() runs, because initialize applies this face to every
     * label, box and button.
     */
    public Typeface iransansTayface;
    /**
     * Replaced by a new dialog on every showCalendar call, so it only ever holds the most recently
     * opened picker.
     */
    private PersianDatePickerDialog picker;
    /**
     * Rebuilt on each ReadParvandehKifariVote call: the list is cleared first and then gets one
     * add per element of the returned JSON array.
     */
    private List<VoteKiInfo> voteiInfoData = new ArrayList<>();
    /**
     * One object that the parser overwrites for every array element instead of allocating a new
     * one per element.
     */
    private VoteKiInfo voteiInfo = new VoteKiInfo();
    /**
     * The four static fields are rewritten by every EditeTarikhEblaghDadnameh call and shared by
     * all instances of this screen.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Holds the body of the last upload reply, or "" after any exception, and is returned by
     * EditeTarikhEblaghDadnameh.
     */
    public static String response;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarikh_eblagh_dadname_h);
        // The font must be ready before initialize(), which passes it to setTypeface on each view.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // The views must be looked up before ReadParvandehKifariVote, because the parser writes
        // straight into the ten edit boxes.
        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // getIntExtra falls back to 0 when an extra is absent, so a missing id is sent to the
        // server as "0".
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        // getStringExtra gives null for an absent key, and that null is later passed unchanged
        // into the upload form.
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");


        // Runs synchronously inside onCreate; the returned string is ignored, and only its side
        // effect of filling the ten boxes matters here. An id of 57, for example, is sent as "57".
        ReadParvandehKifariVote("https://vekalat-server.example/app-server/servicekifari.php",
                String.valueOf(darkhast_id_darkhastha));

        // Each of the ten boxes passes itself as the target, so a picked date overwrites only the
        // box that was tapped.
        edtRone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCalendar(edtRone, edtRone);
            }
        });

        edtRtwo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCalendar(edtRtwo, edtRtwo);
            }
        });

        edtRthree.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCalendar(edtRthree, edtRthree);
            }
        });

        edtRfour.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCalendar(edtRfour, edtRfour);
            }
        });

        edtRfive.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCalendar(edtRfive, edtRfive);
            }
        });

        edtRsix.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCalendar(edtRsix, edtRsix);
            }
        });

        edtRseven.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCalendar(edtRseven, edtRseven);
            }
        });

        edtReghit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCalendar(edtReghit, edtReghit);
            }
        });

        edtRnine.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCalendar(edtRnine, edtRnine);
            }
        });

        edtRten.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCalendar(edtRten, edtRten);
            }
        });

        // Closes the screen without sending anything; the ten boxes' edits are simply discarded.
        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The ten boxes are sent in order one to ten, so edtReghit supplies the eighth
                // value, and the Intent extras identify which request the server updates.
                String edittarikhEblaghDadnameh = EditeTarikhEblaghDadnameh("https://vekalat-server.example/app-server/servicekifari.php",
                        String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha, String.valueOf(parvandeh_id),
                        Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha, gharardad_num_darkhastha
                        , edtRone.getText().toString(), edtRtwo.getText().toString(), edtRthree.getText().toString()
                        , edtRfour.getText().toString(), edtRfive.getText().toString(), edtRsix.getText().toString()
                        , edtRseven.getText().toString(), edtReghit.getText().toString(), edtRnine.getText().toString()
                        , edtRten.getText().toString());
                // Only the seven known reply codes produce a toast. Any other reply, including the
                // "" returned after a network or HTTP error, does nothing and leaves the screen
                // open.
                switch (edittarikhEblaghDadnameh)
                {
                    // Both success codes close the screen. The failure codes leave it open so that
                    // the user can correct the dates and press OK again.
                    case "ok1":
                        Toast.makeText(TarikhEblaghDadnameKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید"
                                , Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(TarikhEblaghDadnameKActivity.this, "اطلاعات با موفقیت ایجاد گردید"
                                , Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(TarikhEblaghDadnameKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(TarikhEblaghDadnameKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(TarikhEblaghDadnameKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(TarikhEblaghDadnameKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(TarikhEblaghDadnameKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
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
     * Binds ten label/box pairs, the two buttons and the toolbar title. It must run after
     * setContentView, because findViewById searches the layout set there.
     */
    public void initialize() {

        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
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

        // The toolbar title lives in the same layout, so it is bound here along with the form
        // views and gets the same typeface.
        txtToolbarTitle =  (TextView) findViewById(R.id.txtToolbarTitle);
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

    /**
     * Makes the layout's toolbar the action bar with an up arrow shown. Its navigation click
     * finishes the screen exactly as the cancel button does.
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
     * Posts the action "Vote_info_id" and the request id through Webservice.readUrl, then parses
     * the reply as a JSON array. Every key of each element is copied into voteiInfo, and the ten
     * khandeh_*_initial values are written into the boxes. With several elements, the boxes end up
     * showing the last element's values. It returns String.valueOf of the list, for example "[]"
     * when nothing was parsed.
     */
    public String ReadParvandehKifariVote(String urlString, String darkhast_id) {

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("action", "Vote_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id", darkhast_id));
        // The reply is used as it comes back; if it is not a JSON array, the constructor below
        // throws and the boxes keep their layout defaults.
        String result = Webservice.readUrl(urlString, nameValuePairs);

        try {
            // Clearing first stops a repeated call from stacking entries from earlier replies onto
            // the list.
            voteiInfoData.clear();
            // A JSONException anywhere in the loop, for instance from a key missing in one
            // element, jumps to the catch. Elements added before that point stay in the list.
            JSONArray mainObject = new JSONArray(result);
            for (int j = 0; j < mainObject.length(); j++) {
                JSONObject object = mainObject.getJSONObject(j);

                // getInt and getString throw JSONException when a key is absent, so every one of
                // these keys must be present in each element for that element to be stored.
                voteiInfo.setId(object.getInt("id"));
                voteiInfo.setClient_id(object.getString("client_id"));
                voteiInfo.setClient_name(object.getString("client_name"));
                voteiInfo.setDarkhast_id(object.getString("darkhast_id"));
                voteiInfo.setFile_information_num(object.getInt("file_information_num"));
                voteiInfo.setMarjae_sader_gharar(object.getString("marjae_sader_gharar"));
                voteiInfo.setTarikhe_sodore_gharar(object.getString("tarikhe_sodore_gharar"));
                voteiInfo.setGharar_type(object.getString("gharar_type"));
                voteiInfo.setExporter_reference_initial(object.getString("exporter_reference_initial"));
                voteiInfo.setProceedings_no_initial(object.getString("proceedings_no_initial"));
                voteiInfo.setIssue_date_initial(object.getString("issue_date_initial"));
                voteiInfo.setDate_delivery_initial(object.getString("date_delivery_initial"));
                voteiInfo.setKhandeh_one_initial(object.getString("khandeh_one_initial"));
                voteiInfo.setKhandeh_two_initial(object.getString("khandeh_two_initial"));
                voteiInfo.setKhandeh_three_initial(object.getString("khandeh_three_initial"));
                voteiInfo.setKhandeh_four_initial(object.getString("khandeh_four_initial"));
                voteiInfo.setKhandeh_five_initial(object.getString("khandeh_five_initial"));
                voteiInfo.setKhandeh_six_initial(object.getString("khandeh_six_initial"));
                voteiInfo.setKhandeh_seven_initial(object.getString("khandeh_seven_initial"));
                voteiInfo.setKhandeh_eight_initial(object.getString("khandeh_eight_initial"));
                voteiInfo.setKhandeh_nine_initial(object.getString("khandeh_nine_initial"));
                voteiInfo.setKhandeh_ten_initial(object.getString("khandeh_ten_initial"));
                voteiInfo.setDate_certainty_initial(object.getString("date_certainty_initial"));
                voteiInfo.setAd_date_initial(object.getString("ad_date_initial"));
                voteiInfo.setPresence_one_initial(object.getString("presence_one_initial"));
                voteiInfo.setPresence_two_initial(object.getString("presence_two_initial"));
                voteiInfo.setPresence_three_initial(object.getString("presence_three_initial"));
                voteiInfo.setPresence_four_initial(object.getString("presence_four_initial"));
                voteiInfo.setPresence_five_initial(object.getString("presence_five_initial"));
                voteiInfo.setPresence_six_initial(object.getString("presence_six_initial"));
                voteiInfo.setPresence_seven_initial(object.getString("presence_seven_initial"));
                voteiInfo.setPresence_eight_initial(object.getString("presence_eight_initial"));
                voteiInfo.setPresence_nine_initial(object.getString("presence_nine_initial"));
                voteiInfo.setPresence_ten_initial(object.getString("presence_ten_initial"));
                voteiInfo.setExporter_reference_renewed(object.getString("exporter_reference_renewed"));
                voteiInfo.setProceedings_no_renewed(object.getString("proceedings_no_renewed"));
                voteiInfo.setIssue_date_renewed(object.getString("issue_date_renewed"));
                voteiInfo.setDate_delivery_renewed(object.getString("date_delivery_renewed"));
                voteiInfo.setKhandeh_one_renewed(object.getString("khandeh_one_renewed"));
                voteiInfo.setKhandeh_two_renewed(object.getString("khandeh_two_renewed"));
                voteiInfo.setKhandeh_three_renewed(object.getString("khandeh_three_renewed"));
                voteiInfo.setKhandeh_four_renewed(object.getString("khandeh_four_renewed"));
                voteiInfo.setKhandeh_five_renewed(object.getString("khandeh_five_renewed"));
                voteiInfo.setKhandeh_six_renewed(object.getString("khandeh_six_renewed"));
                voteiInfo.setKhandeh_seven_renewed(object.getString("khandeh_seven_renewed"));
                voteiInfo.setKhandeh_eight_renewed(object.getString("khandeh_eight_renewed"));
                voteiInfo.setKhandeh_nine_renewed(object.getString("khandeh_nine_renewed"));
                voteiInfo.setKhandeh_ten_renewed(object.getString("khandeh_ten_renewed"));
                voteiInfo.setDate_certainty_renewed(object.getString("date_certainty_renewed"));
                voteiInfo.setAd_date_renewed(object.getString("ad_date_renewed"));
                voteiInfo.setPresence_one_renewed(object.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(object.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(object.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(object.getString("presence_four_renewed"));
                voteiInfo.setRaye_eslahi(object.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(object.getString("dadnameh_num"));
                voteiInfo.setDadname_date(object.getString("dadname_date"));
                voteiInfo.setDadnameh_title(object.getString("dadnameh_title"));
                voteiInfo.setKhahan_initial(object.getString("Khahan_initial"));
                voteiInfo.setExporter_reference_esar_initial(object.getString("exporter_reference_esar_initial"));
                voteiInfo.setProceedings_no_esar_initial(object.getString("proceedings_no_esar_initial"));
                voteiInfo.setIssue_date_esar_initial(object.getString("issue_date_esar_initial"));
                voteiInfo.setDate_delivery_esar_initial(object.getString("date_delivery_esar_initial"));
                voteiInfo.setEsar_pardakht_dadrasi_initial(object.getString("esar_pardakht_dadrasi_initial"));
                voteiInfo.setEsar_pardakht_mahkom_beh(object.getString("esar_pardakht_mahkom_beh"));
                voteiInfo.setEsar_badvi(object.getString("esar_badvi"));
                voteiInfo.setEsar_tajdid_nazar(object.getString("esar_tajdid_nazar"));
                voteiInfo.setEsar_comment_initial(object.getString("esar_comment_initial"));
                voteiInfo.setVakhahan_initial(object.getString("vakhahan_initial"));
                voteiInfo.setVakhahan_reference_initial(object.getString("vakhahan_reference_initial"));
                voteiInfo.setVakhahan_proceedings_no_initial(object.getString("vakhahan_proceedings_no_initial"));
                voteiInfo.setVakhahan_issue_date_initial(object.getString("vakhahan_issue_date_initial"));
                voteiInfo.setVakhahan_date_delivery_initial(object.getString("vakhahan_date_delivery_initial"));
                voteiInfo.setVakhahan_comment(object.getString("vakhahan_comment"));



                // Only the ten khandeh_*_initial values are shown on this screen. Every other
                // parsed value is kept in voteiInfo alone.
                edtRone.setText(voteiInfo.getKhandeh_one_initial());
                edtRtwo.setText(voteiInfo.getKhandeh_two_initial());
                edtRthree.setText(voteiInfo.getKhandeh_three_initial());
                edtRfour.setText(voteiInfo.getKhandeh_four_initial());
                edtRfive.setText(voteiInfo.getKhandeh_five_initial());
                edtRsix.setText(voteiInfo.getKhandeh_six_initial());
                edtRseven.setText(voteiInfo.getKhandeh_seven_initial());
                // The eighth value goes to edtReghit, matching the position edtReghit takes in the
                // upload in the OK handler.
                edtReghit.setText(voteiInfo.getKhandeh_eight_initial());
                edtRnine.setText(voteiInfo.getKhandeh_nine_initial());
                edtRten.setText(voteiInfo.getKhandeh_ten_initial());


                // Each add stores a reference to the shared voteiInfo object, not a separate copy
                // of the element just parsed.
                voteiInfoData.add(voteiInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The list's toString result is what callers receive; onCreate discards it.
        return String.valueOf(voteiInfoData);
    }

    /**
     * Sends the request identity and the ten dates as a UTF-8 form POST with action
     * "UpArayeSaderehKhandegan" and returns the body of the reply. Any exception is printed and
     * turned into "", so callers never get an exception, only a string.
     */
    public static String EditeTarikhEblaghDadnameh (String urlString, String darkhast_id, String movakel_id
                        , String Pervande_ID, String Fname, String Lname, String gharardad_date
                        , String gharardad_num, String khandeh_one_initial, String khandeh_two_initial
                        , String khandeh_three_initial, String khandeh_four_initial, String khandeh_five_initial
                        , String khandeh_six_initial, String khandeh_seven_initial, String khandeh_eight_initial
                        , String khandeh_nine_initial, String khandeh_ten_initial) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(urlString);
            // The 2 is only an initial capacity; the list grows to hold all 18 pairs added below.
            nameValuePair = new ArrayList<>(2);
            // Add your data.
            nameValuePair.add(new BasicNameValuePair("action", "UpArayeSaderehKhandegan"));
            nameValuePair.add(new BasicNameValuePair("id", darkhast_id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            // The server receives the file id under the name file_information_num, which is also
            // the key the read path parses.
            nameValuePair.add(new BasicNameValuePair("file_information_num", Pervande_ID));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));

            // The ten date fields use the same khandeh_*_initial names that
            // ReadParvandehKifariVote reads back, so a saved value reappears in the same box.
            nameValuePair.add(new BasicNameValuePair("khandeh_one_initial", khandeh_one_initial));
            nameValuePair.add(new BasicNameValuePair("khandeh_two_initial", khandeh_two_initial));
            nameValuePair.add(new BasicNameValuePair("khandeh_three_initial", khandeh_three_initial));
            nameValuePair.add(new BasicNameValuePair("khandeh_four_initial", khandeh_four_initial));
            nameValuePair.add(new BasicNameValuePair("khandeh_five_initial", khandeh_five_initial));
            nameValuePair.add(new BasicNameValuePair("khandeh_six_initial", khandeh_six_initial));
            nameValuePair.add(new BasicNameValuePair("khandeh_seven_initial", khandeh_seven_initial));
            nameValuePair.add(new BasicNameValuePair("khandeh_eight_initial", khandeh_eight_initial));
            nameValuePair.add(new BasicNameValuePair("khandeh_nine_initial", khandeh_nine_initial));
            nameValuePair.add(new BasicNameValuePair("khandeh_ten_initial", khandeh_ten_initial));

            // The UTF-8 encoding carries any non-ASCII text, such as the Persian names, correctly
            // in the form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            // BasicResponseHandler returns the body as a string and throws for status codes of 300
            // and above, which the catch below turns into "".
            ResponseHandler<String> reshandler = new BasicResponseHandler();
            // Permitting everything keeps StrictMode from rejecting this network call when it runs
            // on the UI thread, as it does from the OK click handler.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, reshandler);
        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }
        return response;
    }

    /**
     * Opens a Persian date picker whose chosen date replaces the text of setText. The font is
     * loaded again on each call, and the picker starts on 1370/3/13.
     */
    public void showCalendar(final View view, final EditText setText) {
        final Typeface tfv = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
        // The picker opens on this fixed date rather than on the box's current text or on today.
        initDate.setPersianDate(1370, 3, 13);

        // Years before 1300 cannot be picked; the today button lets the user jump straight to the
        // current date.
        picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(tfv)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {

                        // Year, month and day are joined with "/" and no zero padding, so getters
                        // returning 1399, 7 and 5 produce "1399/7/5".
                        setText.setText(persianCalendar.getPersianYear() + "/"
                                + persianCalendar.getPersianMonth() + "/"
                                + persianCalendar.getPersianDay());

                    }

                    // Dismissing the dialog without choosing a date leaves the box's text
                    // unchanged.
                    @Override
                    public void onDismissed() {

                    }
                });

        // A fresh dialog is built and shown on each tap, so no state carries over from an earlier
        // pick.
        picker.show();
    }
}

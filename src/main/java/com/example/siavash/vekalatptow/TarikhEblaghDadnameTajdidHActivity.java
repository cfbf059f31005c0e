/*
 * Shows ten date fields for one request, fills them from a server record, and posts the user's
 * edits back to the same service address. In onCreate, the font is loaded first, then initialize
 * binds the views and applies that font, then setupToolbar runs. ReadParvandehhoghoghiVote then
 * fetches the record for the request id taken from the launching Intent, and its *_renewed khandeh
 * values are written into the ten EditTexts. Tapping a field opens a Persian date picker that
 * overwrites that field's text. OK passes the ten texts and the Intent identifiers to the static
 * EditeTarikhEblaghDadnamehTajdid, whose raw reply text selects a toast and decides whether the
 * screen closes.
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

/**
 * Every value sent on OK comes either from the Intent extras read in onCreate or from the ten
 * EditTexts at the moment of the click; the screen keeps no other local copy of the user's edits.
 */
public class TarikhEblaghDadnameTajdidHActivity extends AppCompatActivity {

    private Button btnCancel, btnOk;
    private TextView txtToolbarTitle, txtRone, txtRtwo, txtRthree, txtRfour, txtRfive, txtRsix, txtRseven, txtReghit, txtRnine, txtRten, getTxtRten;
    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive, edtRsix, edtRseven, edtReghit, edtRnine, edtRten;
    /**
     * These four fields are static, so all instances of this screen share them;
     * EditeTarikhEblaghDadnamehTajdid replaces each of them on every call rather than reusing a
     * previous request's objects.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Holds the body of the most recent reply. It is set to null at the start of each send, so
     * after a failed send it reads null rather than an older reply.
     */
    public static String response;
    /**
     * Refers to the dialog opened most recently; each call to showCalendar builds a new one and
     * replaces it.
     */
    private PersianDatePickerDialog picker;

    //create list to JSON from URL
    private List<VoteiInfo> voteiInfoData = new ArrayList<VoteiInfo>();
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<TaminKhastehInfo>();
    private VoteiInfo voteiInfo = new VoteiInfo();

    /**
     * Set in onCreate before initialize runs, because initialize applies it to every button, label
     * and field.
     */
    public Typeface iransansTayface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarikh_eblagh_dadname_tajdid_h);
        // Must stay before initialize(); moving it after would mean initialize reads this field
        // before it is assigned.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();


        Intent intent = getIntent();
        // When the extra is absent, getIntExtra gives the default 0, so the read and the send
        // below go out with id "0".
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        // getStringExtra returns null for an absent key; these strings are passed unchanged into
        // the form sent on OK.
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");


        //reading list of JSON from URL
        ReadParvandehhoghoghiVote("https://lawoffice.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha));

        // Each of the ten fields passes itself as both arguments, so a date picked here replaces
        // only this field's text and no other field changes.
        edtRone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRone, edtRone);
            }
        });
        edtRtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRtwo, edtRtwo);
            }
        });
        edtRthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRthree, edtRthree);
            }
        });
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
        edtRsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRsix, edtRsix);
            }
        });
        edtRseven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRseven, edtRseven);
            }
        });
        edtReghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtReghit, edtReghit);
            }
        });
        edtRnine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRnine, edtRnine);
            }
        });
        edtRten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRten, edtRten);
            }
        });

        // Closes the screen without sending anything; the ten fields are not saved.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TarikhEblaghDadnameTajdidHActivity.this.finish();
            }
        });


        // The request runs inside this click handler, so the screen waits until the server answers
        // or the send fails before any toast appears.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Arguments follow the method's parameter order: request id, movakel id, parvandeh
                // id, first and last name, gharardad date and number, then fields one to ten.
                // parvandeh_id is converted with String.valueOf, so a missing extra is sent as
                // "0".
                String result = EditeTarikhEblaghDadnamehTajdid("https://lawoffice.example/app-server/service.php",
                        String.valueOf(darkhast_id_darkhastha),
                        movakel_id_darkhastha,
                        String.valueOf(parvandeh_id),
                        Fname_darkhastha,
                        Lname_darkhastha,
                        gharardad_date_darkhastha,
                        gharardad_num_darkhastha,
                        edtRone.getText().toString(),
                        edtRtwo.getText().toString(),
                        edtRthree.getText().toString(),
                        edtRfour.getText().toString(),
                        edtRfive.getText().toString(),
                        edtRsix.getText().toString(),
                        edtRseven.getText().toString(),
                        edtReghit.getText().toString(),
                        edtRnine.getText().toString(),
                        edtRten.getText().toString());
                // no response from the server
                if (result == null) {
                    // A null result means this request got no response. Nothing is shown and the
                    // screen stays open, so the user can press OK again.
                    return;
                }
                // Matches the reply text exactly. Only "ok1" and "ok2" close the screen; each
                // "false" code shows its message and leaves the fields as typed so the user can
                // correct them and retry. Any other reply, including one with extra spaces or a
                // line break, matches no case and shows nothing.
                switch (result) {
                    case "ok1":
                        Toast.makeText(TarikhEblaghDadnameTajdidHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(TarikhEblaghDadnameTajdidHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(TarikhEblaghDadnameTajdidHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(TarikhEblaghDadnameTajdidHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(TarikhEblaghDadnameTajdidHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(TarikhEblaghDadnameTajdidHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(TarikhEblaghDadnameTajdidHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }

            }
        });
        // Setting a click listener again replaces the one registered earlier, so this is the
        // handler Cancel actually runs; it also only closes the screen.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Looks up every view by id; it must run after setContentView, because before that
     * findViewById finds nothing in this activity and every later setTypeface call would fail.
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

        // The toolbar title is looked up here and styled with the same font as the rest of the
        // screen.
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
     * Needs a Toolbar with id toolbar in the layout; once it is installed as the action bar,
     * getSupportActionBar no longer returns null, and that is what the following two calls depend
     * on.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow closes the screen the same way Cancel does, without sending the fields.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Sends action "Vote_info_id" with the request id through Webservice.readUrl, parses the reply
     * as a JSON array, copies each element's keys into voteiInfo, and writes its ten khandeh
     * *_renewed values into the EditTexts. If the array has several elements, the fields end up
     * showing the last one. onCreate ignores the returned string.
     */
    public String ReadParvandehhoghoghiVote(String urlAddress, String darkhast_id_darkhast) {
        String readParvandehJSON;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("action", "Vote_info_id"));
        params.add(new BasicNameValuePair("id", darkhast_id_darkhast));
        readParvandehJSON = Webservice.readUrl(urlAddress, params);
        try {
            // Cleared before parsing, so calling this again does not add the old entries a second
            // time.
            voteiInfoData.clear();
            JSONArray jsonArray = new JSONArray(readParvandehJSON);

            //---get the data of JSONArray----
            for (int i = 0; i < jsonArray.length(); i++) {
                // Throws JSONException if the element is not an object; the catch below then stops
                // the loop, and fields filled from earlier elements keep their text.
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // getInt and getString throw JSONException when a key is missing, so a reply that
                // lacks any one of the keys below stops parsing at that key, before the EditTexts
                // are filled for that element.
                voteiInfo.setId(jsonObject.getInt("id"));
                voteiInfo.setClient_id(jsonObject.getString("client_id"));
                voteiInfo.setClient_name(jsonObject.getString("client_name"));
                voteiInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                voteiInfo.setFile_information_num(jsonObject.getInt("file_information_num"));
                voteiInfo.setExporter_reference_initial(jsonObject.getString("exporter_reference_initial"));
                voteiInfo.setProceedings_no_initial(jsonObject.getString("proceedings_no_initial"));
                voteiInfo.setIssue_date_initial(jsonObject.getString("issue_date_initial"));
                voteiInfo.setDate_delivery_initial(jsonObject.getString("date_delivery_initial"));
                voteiInfo.setKhandeh_one_initial(jsonObject.getString("khandeh_one_initial"));
                voteiInfo.setKhandeh_two_initial(jsonObject.getString("khandeh_two_initial"));
                voteiInfo.setKhandeh_three_initial(jsonObject.getString("khandeh_three_initial"));
                voteiInfo.setKhandeh_four_initial(jsonObject.getString("khandeh_four_initial"));
                voteiInfo.setKhandeh_five_initial(jsonObject.getString("khandeh_five_initial"));
                voteiInfo.setKhandeh_six_initial(jsonObject.getString("khandeh_six_initial"));
                voteiInfo.setKhandeh_seven_initial(jsonObject.getString("khandeh_seven_initial"));
                voteiInfo.setKhandeh_eight_initial(jsonObject.getString("khandeh_eight_initial"));
                voteiInfo.setKhandeh_nine_initial(jsonObject.getString("khandeh_nine_initial"));
                voteiInfo.setKhandeh_ten_initial(jsonObject.getString("khandeh_ten_initial"));
                voteiInfo.setDate_certainty_initial(jsonObject.getString("date_certainty_initial"));
                voteiInfo.setAd_date_initial(jsonObject.getString("ad_date_initial"));
                voteiInfo.setPresence_one_initial(jsonObject.getString("presence_one_initial"));
                voteiInfo.setPresence_two_initial(jsonObject.getString("presence_two_initial"));
                voteiInfo.setPresence_three_initial(jsonObject.getString("presence_three_initial"));
                voteiInfo.setPresence_four_initial(jsonObject.getString("presence_four_initial"));
                voteiInfo.setPresence_five_initial(jsonObject.getString("presence_five_initial"));
                voteiInfo.setPresence_six_initial(jsonObject.getString("presence_six_initial"));
                voteiInfo.setPresence_seven_initial(jsonObject.getString("presence_seven_initial"));
                voteiInfo.setPresence_eight_initial(jsonObject.getString("presence_eight_initial"));
                voteiInfo.setPresence_nine_initial(jsonObject.getString("presence_nine_initial"));
                voteiInfo.setPresence_ten_initial(jsonObject.getString("presence_ten_initial"));
                voteiInfo.setExporter_reference_renewed(jsonObject.getString("exporter_reference_renewed"));
                voteiInfo.setProceedings_no_renewed(jsonObject.getString("proceedings_no_renewed"));
                voteiInfo.setIssue_date_renewed(jsonObject.getString("issue_date_renewed"));
                voteiInfo.setDate_delivery_renewed(jsonObject.getString("date_delivery_renewed"));
                voteiInfo.setKhandeh_one_renewed(jsonObject.getString("khandeh_one_renewed"));
                voteiInfo.setKhandeh_two_renewed(jsonObject.getString("khandeh_two_renewed"));
                voteiInfo.setKhandeh_three_renewed(jsonObject.getString("khandeh_three_renewed"));
                voteiInfo.setKhandeh_four_renewed(jsonObject.getString("khandeh_four_renewed"));
                voteiInfo.setKhandeh_five_renewed(jsonObject.getString("khandeh_five_renewed"));
                voteiInfo.setKhandeh_six_renewed(jsonObject.getString("khandeh_six_renewed"));
                voteiInfo.setKhandeh_seven_renewed(jsonObject.getString("khandeh_seven_renewed"));
                voteiInfo.setKhandeh_eight_renewed(jsonObject.getString("khandeh_eight_renewed"));
                voteiInfo.setKhandeh_nine_renewed(jsonObject.getString("khandeh_nine_renewed"));
                voteiInfo.setKhandeh_ten_renewed(jsonObject.getString("khandeh_ten_renewed"));
                voteiInfo.setDate_certainty_renewed(jsonObject.getString("date_certainty_renewed"));
                voteiInfo.setAd_date_renewed(jsonObject.getString("ad_date_renewed"));
                voteiInfo.setPresence_one_renewed(jsonObject.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(jsonObject.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(jsonObject.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(jsonObject.getString("presence_four_renewed"));
                voteiInfo.setRaye_eslahi(jsonObject.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(jsonObject.getString("dadnameh_num"));
                voteiInfo.setDadname_date(jsonObject.getString("dadname_date"));
                voteiInfo.setDadnameh_title(jsonObject.getString("dadnameh_title"));
                // This key starts with a capital K, unlike the others, and must be matched exactly
                // as the server sends it.
                voteiInfo.setKhahan_initial(jsonObject.getString("Khahan_initial"));
                voteiInfo.setExporter_reference_esar_initial(jsonObject.getString("exporter_reference_esar_initial"));
                voteiInfo.setProceedings_no_esar_initial(jsonObject.getString("proceedings_no_esar_initial"));
                voteiInfo.setIssue_date_esar_initial(jsonObject.getString("issue_date_esar_initial"));
                voteiInfo.setDate_delivery_esar_initial(jsonObject.getString("date_delivery_esar_initial"));
                voteiInfo.setEsar_pardakht_dadrasi_initial(jsonObject.getString("esar_pardakht_dadrasi_initial"));
                voteiInfo.setEsar_pardakht_mahkom_beh(jsonObject.getString("esar_pardakht_mahkom_beh"));
                voteiInfo.setEsar_badvi(jsonObject.getString("esar_badvi"));
                voteiInfo.setEsar_tajdid_nazar(jsonObject.getString("esar_tajdid_nazar"));
                voteiInfo.setEsar_comment_initial(jsonObject.getString("esar_comment_initial"));
                voteiInfo.setVakhahan_initial(jsonObject.getString("vakhahan_initial"));
                voteiInfo.setVakhahan_reference_initial(jsonObject.getString("vakhahan_reference_initial"));
                voteiInfo.setVakhahan_proceedings_no_initial(jsonObject.getString("vakhahan_proceedings_no_initial"));
                voteiInfo.setVakhahan_issue_date_initial(jsonObject.getString("vakhahan_issue_date_initial"));
                voteiInfo.setVakhahan_date_delivery_initial(jsonObject.getString("vakhahan_date_delivery_initial"));
                voteiInfo.setVakhahan_comment(jsonObject.getString("vakhahan_comment"));

                //----------------show in EditText----------
                edtRone.setText(voteiInfo.getKhandeh_one_renewed());
                // The fields are filled in order one to ten; for example, the value under
                // khandeh_two_renewed lands in edtRtwo.
                edtRtwo.setText(voteiInfo.getKhandeh_two_renewed());
                edtRthree.setText(voteiInfo.getKhandeh_three_renewed());
                edtRfour.setText(voteiInfo.getKhandeh_four_renewed());
                edtRfive.setText(voteiInfo.getKhandeh_five_renewed());
                edtRsix.setText(voteiInfo.getKhandeh_six_renewed());
                edtRseven.setText(voteiInfo.getKhandeh_seven_renewed());
                // edtReghit is the eighth field and receives khandeh_eight_renewed; on OK, its
                // text goes back out as khandeh_eight_renewed.
                edtReghit.setText(voteiInfo.getKhandeh_eight_renewed());
                edtRnine.setText(voteiInfo.getKhandeh_nine_renewed());
                edtRten.setText(voteiInfo.getKhandeh_ten_renewed());
                // Added only after all keys for this element were read, so an element that fails
                // partway through is never added to the list.
                voteiInfoData.add(voteiInfo);
            }

        } catch (JSONException e) {
            // Parse errors are only printed; the screen still opens, showing whatever the fields
            // held at that point.
            e.printStackTrace();
        }

        // Returns the list's toString form, so the caller gets a printable string, not JSON.
        return String.valueOf(voteiInfoData);
    }


    /**
     * Static, so it cannot touch any view; the caller reads the fields and passes their text in.
     * Builds a form-encoded POST to urlAddress, sends it, and returns the reply body as a string,
     * or null if anything along the way throws.
     */
    public static String EditeTarikhEblaghDadnamehTajdid(String urlAddress,
                                                         String darkhast_id_darkhast,
                                                         String movakel_id_darkhastha,
                                                         String parvandeh_id,
                                                         String Fname_darkhastha,
                                                         String Lname_darkhastha,
                                                         String gharardad_date_darkhastha,
                                                         String gharardad_num_darkhastha,
                                                         String khandeh_one_renewed,
                                                         String khandeh_two_renewed,
                                                         String khandeh_three_renewed,
                                                         String khandeh_four_renewed,
                                                         String khandeh_five_renewed,
                                                         String khandeh_six_renewed,
                                                         String khandeh_seven_renewed,
                                                         String khandeh_eight_renewed,
                                                         String khandeh_nine_renewed,
                                                         String khandeh_ten_renewed
    ) {
        response = null;
        try {
            // A new client is created for every send, so no connection state carries over between
            // OK presses.
            httpclient = new DefaultHttpClient();

            httppost= new HttpPost(urlAddress);

            // The 2 is only an initial capacity; the list grows as pairs are added and ends with
            // 18: the action, seven identifier fields and ten khandeh values.
            nameValuePair = new ArrayList<NameValuePair>(2);
            // "action" tells the service which operation to run; every other key here is a field
            // name the server receives exactly as spelled.
            nameValuePair.add(new BasicNameValuePair("action","UpArayeSaderehKhandeganTajdid"));
            nameValuePair.add(new BasicNameValuePair("id",darkhast_id_darkhast));
            nameValuePair.add(new BasicNameValuePair("movakel_id",movakel_id_darkhastha));
            // The parvandeh id is sent under file_information_num, the same key that
            // ReadParvandehhoghoghiVote reads from the server's record.
            nameValuePair.add(new BasicNameValuePair("file_information_num",parvandeh_id));
            nameValuePair.add(new BasicNameValuePair("Fname",Fname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Lname",Lname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_date",gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num",gharardad_num_darkhastha));
            nameValuePair.add(new BasicNameValuePair("khandeh_one_renewed",khandeh_one_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_two_renewed",khandeh_two_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_three_renewed",khandeh_three_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_four_renewed",khandeh_four_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_five_renewed",khandeh_five_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_six_renewed",khandeh_six_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_seven_renewed",khandeh_seven_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_eight_renewed",khandeh_eight_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_nine_renewed",khandeh_nine_renewed));
            nameValuePair.add(new BasicNameValuePair("khandeh_ten_renewed",khandeh_ten_renewed));

            // UTF-8 keeps Persian names and dates intact in the form body; for example, the value
            // 1370/3/13 is sent as 1370%2F3%2F13.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            // Making HTTP Request
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // Allowing everything on this thread's policy lets the network call below run on the
            // thread that called this method; it replaces that thread's StrictMode policy from
            // this point on.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);

            // BasicResponseHandler returns the body for a status below 300; for a status of 300 or
            // above it throws, so response stays null and the caller shows nothing.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            // Encoding, network and status errors all end up here; they are printed but not
            // rethrown, and the caller can only tell that something failed because it gets null
            // back.
            e.printStackTrace();
        }
        // response is static and is reset before each request. After a failed request, this
        // returns null.
        return response;
    }

    /**
     * Only editText receives the picked date. The font file is loaded from assets again on every
     * call, so each tap on a field repeats that read before the dialog opens.
     */
    public void showCalendar(final View v, final EditText editText) {

        Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/Shabnam-Light-FD.ttf");

        // Initial with custom date
        PersianCalendar initDate = new PersianCalendar();
        // The picker always opens at this fixed Persian date, not at the date already shown in the
        // field.
        initDate.setPersianDate(1370, 3, 13);

        // The button labels are Persian strings passed straight to the dialog. The year limits and
        // the listener are set in one chain before show is called, and the dialog is stored in
        // picker.
        picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(custom_font)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {

                        // Joins year, month and day with "/" without zero padding; if the getters
                        // return 1370, 3 and 13, the field becomes "1370/3/13", and that exact
                        // text is what OK later sends.
                        editText.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());
                    }

                    // Closing the picker without choosing a date leaves the field's text
                    // unchanged.
                    @Override
                    public void onDismissed() {

                    }
                });
        // The dialog opens without blocking; the field changes only later, if the listener above
        // receives a chosen date.
        picker.show();

    }

}

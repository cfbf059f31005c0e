/*
 * Loads one request's record from a remote service into a form, lets the user edit it, and posts
 * the edited values back. onCreate sets the layout and loads the font. It then calls initialize to
 * bind and style the views and setupToolbar to wire the up arrow. Next it calls
 * ReadParvandehKifariVote, which posts the request id, parses the JSON array in the reply and
 * fills eleven inputs, all before any click listener is attached. Five date inputs open
 * showCalendar, which writes the picked date back into the tapped input. The confirm button calls
 * EditeAraryeSadereh, which returns the server's reply text or null, and a switch on that text
 * chooses a toast and whether the screen closes.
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
 * Holds the bound views and the record last parsed from the server; the static HTTP fields below
 * are shared by every instance of this activity and by every call of the static save method.
 */
public class ArayeSaderehKActivity extends AppCompatActivity {
    /**
     * Set in onCreate before initialize runs, because initialize hands this typeface to every
     * label, input, button and the title it binds.
     */
    public Typeface iransansTayface;
    /**
     * Latest date dialog; showCalendar builds a new one on every tap and stores it here in place
     * of the previous one.
     */
    private PersianDatePickerDialog picker;

    private TextView txtToolbarTitle;

    private Button btnOk, btnCancel;

    /**
     * Labels beside the inputs; within this class initialize only binds them and sets their
     * typeface.
     */
    private TextView txtGhararMarje, txtGhararDate, txtGhararType, txtRone, txtRtwo,
            txtRthree, txtRfour, txtRfive, txtRsix, txtRseven, txtReghit;

    /**
     * Inputs filled by ReadParvandehKifariVote and read by the confirm handler in this same order,
     * as the last eleven arguments of EditeAraryeSadereh; the date inputs among them also take
     * text from the picker.
     */
    private EditText edtGhararMarje, edtGhararDate, edtGhararType, edtRone, edtRtwo,
            edtRthree, edtRfour, edtRfive, edtRsix, edtRseven, edtReghit;

    /**
     * Records gathered by ReadParvandehKifariVote; it clears this list at the start of each read
     * so entries from an earlier call do not carry over.
     */
    private List<VoteKiInfo> voteiInfoData = new ArrayList<VoteKiInfo>();
    /**
     * Record that ReadParvandehKifariVote fills from each JSON element and then reads back to set
     * the inputs.
     */
    private VoteKiInfo voteiInfo = new VoteKiInfo();

    /**
     * Reply text of the last EditeAraryeSadereh call, or null after a failed one; being static,
     * the value outlives the call and the activity instance.
     */
    public static String response;
    /**
     * Client, post and form list are created anew on each EditeAraryeSadereh call and replace
     * whatever the previous call stored here.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, since findViewById returns null until a
        // content view exists.
        setContentView(R.layout.activity_araye_sadereh_k);
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        // Runs after the font is loaded and before setupToolbar and the listeners, which all use
        // the view fields this call assigns.
        initialize();
        setupToolbar();

        Intent i = getIntent();
        // A missing int extra falls back to 0, so a start without these extras reads and saves
        // with the id text "0".
        final int parvandeh_id = i.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = i.getIntExtra("darkhast_id_darkhastha", 0);
        // getStringExtra gives null for any of these five extras that the starting intent left
        // out; they are used only as values in the save request.
        final String movakel_id_darkhastha = i.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = i.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = i.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = i.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = i.getStringExtra("gharardad_num_darkhastha");

        // The confirm handler posts to this same URL; the two posts differ in their action value,
        // Vote_info_id here and UpArayeSadereh there.
        final String url_vote_kifari = "https://vekalat-server.example/app-server/servicekifari.php";


        // Runs before any listener is attached, so the inputs already show the server values when
        // the user can first tap; the returned string is not stored.
        ReadParvandehKifariVote(url_vote_kifari, String.valueOf(darkhast_id_darkhastha));


        // Each of the five date inputs below passes itself to showCalendar, so the picked date
        // lands in the input that was clicked; the other six inputs are edited by typing.
        edtGhararDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtGhararDate, edtGhararDate);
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


        // Leaves without sending anything, so any edits in the form are dropped.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Reads all eleven inputs at the moment of the press and sends them with the identifiers
        // from the intent; the reply decides whether the screen closes.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url_service =
                        "https://vekalat-server.example/app-server/servicekifari.php";


                // darkhast_id_darkhastha is sent as id and parvandeh_id as file_information_num;
                // this local response shadows the static field of the same name.
                String response = EditeAraryeSadereh(
                        url_service,
                        String.valueOf(darkhast_id_darkhastha),
                        movakel_id_darkhastha,
                        String.valueOf(parvandeh_id),
                        Fname_darkhastha,
                        Lname_darkhastha,
                        gharardad_date_darkhastha,
                        gharardad_num_darkhastha,
                        edtGhararMarje.getText().toString(),
                        edtGhararDate.getText().toString(),
                        edtGhararType.getText().toString(),
                        edtRone.getText().toString(),
                        edtRtwo.getText().toString(),
                        edtRthree.getText().toString(),
                        edtRfour.getText().toString(),
                        edtRfive.getText().toString(),
                        edtRsix.getText().toString(),
                        edtRseven.getText().toString(),
                        edtReghit.getText().toString()
                );
                // No answer from the server (request failed)
                if (response == null) {
                    // A failed request shows no message and leaves the form open with its edits,
                    // so the user can press again.
                    return;
                }
                // Only ok1 and ok2 close the screen; false1 to false5 each show their own message
                // and keep the form open; any other reply text matches no case, and the handler
                // ends with no message.
                switch (response) {
                    case "ok1":
                        Toast.makeText(ArayeSaderehKActivity.this,
                                "اطلاعات با موفقیت بروزرسانی گردید",
                                Toast.LENGTH_LONG).show();
                        // Finishing only on a success code keeps the form available for a retry
                        // after any failure code.
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(ArayeSaderehKActivity.this,
                                "خطا در ویرایش ",
                                Toast.LENGTH_LONG).show();
                        break;
                    case "ok2":
                        Toast.makeText(ArayeSaderehKActivity.this,
                                "اطلاعات با موفقیت ایجاد گردید",
                                Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false2":
                        Toast.makeText(ArayeSaderehKActivity.this,
                                "عدم امکان ایجاد",
                                Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(ArayeSaderehKActivity.this,
                                "قرارداد نامعتبر",
                                Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(ArayeSaderehKActivity.this,
                                "شناسه نامعتبر",
                                Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(ArayeSaderehKActivity.this,
                                "اطلاعات نامعتبر",
                                Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });

    }

    /**
     * Must run after setContentView and after iransansTayface is loaded, because it binds every
     * view field and applies that typeface to each of them.
     */
    public void initialize() {

        // Every id here must exist in activity_araye_sadereh_k; a missing one leaves its field
        // null, and the setTypeface call for that field below then throws NullPointerException.
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        txtGhararMarje = (TextView) findViewById(R.id.txtGhararMarje);
        txtGhararDate = (TextView) findViewById(R.id.txtGhararDate);
        txtGhararType = (TextView) findViewById(R.id.txtGhararType);
        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        txtRfour = (TextView) findViewById(R.id.txtRfour);
        txtRfive = (TextView) findViewById(R.id.txtRfive);
        txtRsix = (TextView) findViewById(R.id.txtRsix);
        txtRseven = (TextView) findViewById(R.id.txtRseven);
        txtReghit = (TextView) findViewById(R.id.txtReghit);

        edtGhararMarje = (EditText) findViewById(R.id.edtGhararMarje);
        edtGhararDate = (EditText) findViewById(R.id.edtGhararDate);
        edtGhararType = (EditText) findViewById(R.id.edtGhararType);
        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);
        edtRfour = (EditText) findViewById(R.id.edtRfour);
        edtRfive = (EditText) findViewById(R.id.edtRfive);
        edtRsix = (EditText) findViewById(R.id.edtRsix);
        edtRseven = (EditText) findViewById(R.id.edtRseven);
        edtReghit = (EditText) findViewById(R.id.edtReghit);

        // The title text is a separate view inside the layout, distinct from the Toolbar object
        // that setupToolbar installs.
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);


        // Each bound view is listed here, so a view added to the layout needs its own line to get
        // the same face.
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
        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
        edtRfour.setTypeface(iransansTayface);
        edtRfive.setTypeface(iransansTayface);
        edtRsix.setTypeface(iransansTayface);
        edtRseven.setTypeface(iransansTayface);
        edtReghit.setTypeface(iransansTayface);
        txtGhararMarje.setTypeface(iransansTayface);
        txtGhararDate.setTypeface(iransansTayface);
        txtGhararType.setTypeface(iransansTayface);
        edtGhararMarje.setTypeface(iransansTayface);
        edtGhararDate.setTypeface(iransansTayface);
        edtGhararType.setTypeface(iransansTayface);

    }


    /**
     * Installs the layout's toolbar as the action bar and shows the up arrow; tapping it finishes
     * the activity just as Cancel does, with nothing sent.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed above; the two display flags make the
        // up arrow visible.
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
     * Posts the request id, expects a JSON array of records in reply, copies each element into
     * voteiInfo and then into the inputs, so with several elements the inputs end up showing the
     * values of the last one parsed. Returns the string form of the collected list.
     */
    public String ReadParvandehKifariVote(String url, String id) {
        final ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
        // This action value sets this post apart from the UpArayeSadereh post sent to the same
        // URL.
        param.add(new BasicNameValuePair("action", "Vote_info_id"));
        param.add(new BasicNameValuePair("id", id));

        String jsonStr = Webservice.readUrl(url, param);

        try {
            voteiInfoData.clear();
            // Throws JSONException when the reply is not a JSON array, for example a single object
            // or plain text; the catch then leaves every input unchanged.
            final JSONArray fetchedData = new JSONArray(jsonStr);

            // Every key read below must be present: getString and getInt throw JSONException on a
            // missing key, which ends the loop before this element's inputs are set, while inputs
            // set from earlier elements keep their text.
            for (int i = 0; i < fetchedData.length(); i++) {
                final JSONObject info = fetchedData.getJSONObject(i);
                // getInt accepts a number or a numeric string such as "12"; any other value throws
                // JSONException.
                voteiInfo.setId(info.getInt("id"));
                // getString turns a JSON null into the four-letter text null, which then appears
                // as that text in the matching input.
                voteiInfo.setClient_id(info.getString("client_id"));
                voteiInfo.setClient_name(info.getString("client_name"));
                voteiInfo.setDarkhast_id(info.getString("darkhast_id"));
                voteiInfo.setFile_information_num(info.getInt("file_information_num"));
                voteiInfo.setMarjae_sader_gharar(info.getString("marjae_sader_gharar"));
                voteiInfo.setTarikhe_sodore_gharar(info.getString("tarikhe_sodore_gharar"));
                voteiInfo.setGharar_type(info.getString("gharar_type"));
                voteiInfo.setExporter_reference_initial(info.getString("exporter_reference_initial"));
                voteiInfo.setProceedings_no_initial(info.getString("proceedings_no_initial"));
                voteiInfo.setIssue_date_initial(info.getString("issue_date_initial"));
                voteiInfo.setDate_delivery_initial(info.getString("date_delivery_initial"));
                voteiInfo.setKhandeh_one_initial(info.getString("khandeh_one_initial"));
                voteiInfo.setKhandeh_two_initial(info.getString("khandeh_two_initial"));
                voteiInfo.setKhandeh_three_initial(info.getString("khandeh_three_initial"));
                voteiInfo.setKhandeh_four_initial(info.getString("khandeh_four_initial"));
                voteiInfo.setKhandeh_five_initial(info.getString("khandeh_five_initial"));
                voteiInfo.setKhandeh_six_initial(info.getString("khandeh_six_initial"));
                voteiInfo.setKhandeh_seven_initial(info.getString("khandeh_seven_initial"));
                voteiInfo.setKhandeh_eight_initial(info.getString("khandeh_eight_initial"));
                voteiInfo.setKhandeh_nine_initial(info.getString("khandeh_nine_initial"));
                voteiInfo.setKhandeh_ten_initial(info.getString("khandeh_ten_initial"));
                voteiInfo.setDate_certainty_initial(info.getString("date_certainty_initial"));
                voteiInfo.setAd_date_initial(info.getString("ad_date_initial"));
                voteiInfo.setPresence_one_initial(info.getString("presence_one_initial"));
                voteiInfo.setPresence_two_initial(info.getString("presence_two_initial"));
                voteiInfo.setPresence_three_initial(info.getString("presence_three_initial"));
                voteiInfo.setPresence_four_initial(info.getString("presence_four_initial"));
                voteiInfo.setPresence_five_initial(info.getString("presence_five_initial"));
                voteiInfo.setPresence_six_initial(info.getString("presence_six_initial"));
                voteiInfo.setPresence_seven_initial(info.getString("presence_seven_initial"));
                voteiInfo.setPresence_eight_initial(info.getString("presence_eight_initial"));
                voteiInfo.setPresence_nine_initial(info.getString("presence_nine_initial"));
                voteiInfo.setPresence_ten_initial(info.getString("presence_ten_initial"));
                voteiInfo.setExporter_reference_renewed(info.getString("exporter_reference_renewed"));
                voteiInfo.setProceedings_no_renewed(info.getString("proceedings_no_renewed"));
                voteiInfo.setIssue_date_renewed(info.getString("issue_date_renewed"));
                voteiInfo.setDate_delivery_renewed(info.getString("date_delivery_renewed"));
                voteiInfo.setKhandeh_one_renewed(info.getString("khandeh_one_renewed"));
                voteiInfo.setKhandeh_two_renewed(info.getString("khandeh_two_renewed"));
                voteiInfo.setKhandeh_three_renewed(info.getString("khandeh_three_renewed"));
                voteiInfo.setKhandeh_four_renewed(info.getString("khandeh_four_renewed"));
                voteiInfo.setKhandeh_five_renewed(info.getString("khandeh_five_renewed"));
                voteiInfo.setKhandeh_six_renewed(info.getString("khandeh_six_renewed"));
                voteiInfo.setKhandeh_seven_renewed(info.getString("khandeh_seven_renewed"));
                voteiInfo.setKhandeh_eight_renewed(info.getString("khandeh_eight_renewed"));
                voteiInfo.setKhandeh_nine_renewed(info.getString("khandeh_nine_renewed"));
                voteiInfo.setKhandeh_ten_renewed(info.getString("khandeh_ten_renewed"));
                voteiInfo.setDate_certainty_renewed(info.getString("date_certainty_renewed"));
                voteiInfo.setAd_date_renewed(info.getString("ad_date_renewed"));
                voteiInfo.setPresence_one_renewed(info.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(info.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(info.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(info.getString("presence_four_renewed"));
                voteiInfo.setRaye_eslahi(info.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(info.getString("dadnameh_num"));
                voteiInfo.setDadname_date(info.getString("dadname_date"));
                voteiInfo.setDadnameh_title(info.getString("dadnameh_title"));
                voteiInfo.setKhahan_initial(info.getString("Khahan_initial"));
                voteiInfo.setExporter_reference_esar_initial(info.getString("exporter_reference_esar_initial"));
                voteiInfo.setProceedings_no_esar_initial(info.getString("proceedings_no_esar_initial"));
                voteiInfo.setIssue_date_esar_initial(info.getString("issue_date_esar_initial"));
                voteiInfo.setDate_delivery_esar_initial(info.getString("date_delivery_esar_initial"));
                voteiInfo.setEsar_pardakht_dadrasi_initial(info.getString("esar_pardakht_dadrasi_initial"));
                voteiInfo.setEsar_pardakht_mahkom_beh(info.getString("esar_pardakht_mahkom_beh"));
                voteiInfo.setEsar_badvi(info.getString("esar_badvi"));
                voteiInfo.setEsar_tajdid_nazar(info.getString("esar_tajdid_nazar"));
                voteiInfo.setEsar_comment_initial(info.getString("esar_comment_initial"));
                voteiInfo.setVakhahan_initial(info.getString("vakhahan_initial"));
                voteiInfo.setVakhahan_reference_initial(info.getString("vakhahan_reference_initial"));
                voteiInfo.setVakhahan_proceedings_no_initial(info.getString("vakhahan_proceedings_no_initial"));
                voteiInfo.setVakhahan_issue_date_initial(info.getString("vakhahan_issue_date_initial"));
                voteiInfo.setVakhahan_date_delivery_initial(info.getString("vakhahan_date_delivery_initial"));
                voteiInfo.setVakhahan_comment(info.getString("vakhahan_comment"));


                // Only these eleven parsed values reach the screen; the other values read above
                // stay in voteiInfo and are not sent by the save call.
                edtGhararMarje.setText(voteiInfo.getMarjae_sader_gharar());
                edtGhararDate.setText(voteiInfo.getTarikhe_sodore_gharar());
                edtGhararType.setText(voteiInfo.getGharar_type());

                // The four initial values go to inputs Rone to Rfour; the issue and delivery dates
                // land in Rthree and Rfour, which are two of the date-picker inputs.
                edtRone.setText(voteiInfo.getExporter_reference_initial());
                edtRtwo.setText(voteiInfo.getProceedings_no_initial());
                edtRthree.setText(voteiInfo.getIssue_date_initial());
                edtRfour.setText(voteiInfo.getDate_delivery_initial());

                // The four renewed values go to Rfive to Reghit, in the same order the confirm
                // handler reads them, so each loaded value is sent back under the same key it came
                // from.
                edtRfive.setText(voteiInfo.getExporter_reference_renewed());
                edtRsix.setText(voteiInfo.getProceedings_no_renewed());
                edtRseven.setText(voteiInfo.getIssue_date_renewed());
                edtReghit.setText(voteiInfo.getDate_delivery_renewed());

                // Reached only after every getter above succeeded for this element, so an element
                // that throws is neither shown nor listed.
                voteiInfoData.add(voteiInfo);
            }
        } catch (JSONException e) {
            // Parse errors are only logged; the form keeps whatever was filled before the error,
            // or stays empty if nothing was.
            e.printStackTrace();
        }


        // String.valueOf on the list returns its toString text; an empty list gives "[]".
        return String.valueOf(voteiInfoData);

    }


    /**
     * Static and with no view access, it depends only on its arguments. It builds a UTF-8 form
     * post of nineteen pairs (the action and the eighteen arguments) and sends it on the calling
     * thread. It returns the reply body as text, or null when anything fails.
     */
    public static String EditeAraryeSadereh(String url,
                                            String id,
                                            String movakel_id,
                                            String file_information_num,
                                            String Fname,
                                            String Lname,
                                            String gharardad_date,
                                            String gharardad_num,
                                            String marjae_sader_gharar,
                                            String tarikhe_sodore_gharar,
                                            String gharar_type,
                                            String exporter_reference_initial,
                                            String proceedings_no_initial,
                                            String issue_date_initial,
                                            String date_delivery_initial,
                                            String exporter_reference_renewed,
                                            String proceedings_no_renewed,
                                            String issue_date_renewed,
                                            String date_delivery_renewed
    ) {

        // Any exception from building, sending or reading the request lands in the single catch
        // below and makes the result null.
        try {
            // Set up HTTP post
            httpclient = new DefaultHttpClient();
            // Stored in the static fields, so each call replaces the client and post left by the
            // previous call.
            httppost = new HttpPost(url);

            // The initial capacity of 2 only sizes the first allocation; the list grows as the
            // nineteen pairs are added.
            nameValuePair = new ArrayList<NameValuePair>(2);
            // Each key is the form field name the server receives, and each value is sent as
            // passed in; the action pair goes first.
            nameValuePair.add(new BasicNameValuePair("action", "UpArayeSadereh"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("marjae_sader_gharar", marjae_sader_gharar));
            nameValuePair.add(new BasicNameValuePair("tarikhe_sodore_gharar", tarikhe_sodore_gharar));
            nameValuePair.add(new BasicNameValuePair("gharar_type", gharar_type));
            nameValuePair.add(new BasicNameValuePair("exporter_reference_initial", exporter_reference_initial));
            nameValuePair.add(new BasicNameValuePair("proceedings_no_initial", proceedings_no_initial));
            nameValuePair.add(new BasicNameValuePair("issue_date_initial", issue_date_initial));
            nameValuePair.add(new BasicNameValuePair("date_delivery_initial", date_delivery_initial));
            nameValuePair.add(new BasicNameValuePair("exporter_reference_renewed", exporter_reference_renewed));
            nameValuePair.add(new BasicNameValuePair("proceedings_no_renewed", proceedings_no_renewed));
            nameValuePair.add(new BasicNameValuePair("issue_date_renewed", issue_date_renewed));
            nameValuePair.add(new BasicNameValuePair("date_delivery_renewed", date_delivery_renewed));

            // Url Encoding the POST parameters
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));


            // Making HTTP Request
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // execute blocks until the reply is read; BasicResponseHandler returns the body for a
            // status below 300 and throws HttpResponseException otherwise, so a status of 404, for
            // example, ends in the catch with null.
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting the static field keeps a reply from an earlier call from being returned
            // after this failure.
            response = null;
        }

        // The returned value is the same one left in the static response field.
        return response;

    }


    /**
     * Opens a Persian date picker and, when a date is chosen, replaces editText's content with
     * that date as year/month/day text.
     */
    public void showCalendar(final View v, final EditText editText) {

        // The dialog uses its own font asset, loaded anew on every call, apart from the iransans
        // face used by the form.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");

        // The picker always opens at this fixed initial date, whatever text the input already
        // holds.
        final PersianCalendar initDate = new PersianCalendar();
        initDate.setPersianDate(1370, 3, 13);


        // The chain sets the button labels, the year limits, the starting date, the text colour,
        // the font and the listener before the dialog is shown.
        picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(font)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {


                        // The parts are joined with slashes and no zero padding, so month 7 and
                        // day 5 come out as /7/5 rather than /07/05; this text is what the confirm
                        // handler later sends.
                        String date = persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay();
                        // Overwrites whatever the input held, including a value loaded from the
                        // server.
                        editText.setText(date);


                    }

                    // Closing the picker without choosing a date leaves the input's text as it
                    // was.
                    @Override
                    public void onDismissed() {

                    }
                });
        // The input changes only through onDateSelected above, after the user picks a date in this
        // dialog.
        picker.show();

    }

}

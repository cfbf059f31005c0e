/*
 * Shows an editable form of five fields plus a comment for one record, fills it from a server
 * lookup and posts the edited values back to the same service endpoint. onCreate reads identifiers
 * from the launching Intent and calls ReadParvandehhoghoghiVote, which blocks until the reply
 * arrives and fills the fields. It then wires two fields to a Persian date picker and hands the
 * confirm button to EditeDadnamehVakhahi. The exact reply string from that post decides which
 * toast appears and whether the screen closes. The static request fields are shared by every
 * instance, and each post overwrites them.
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

public class DadnamehVakhahiHActivity extends AppCompatActivity {

    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive, editTozihat;
    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtRfive, txtToolbarTitle;
    private Button btnOk, btnCancel;
    /**
     * EditeDadnamehVakhahi sets these four static fields on every call, so they hold only the most
     * recent request, its parameters and its reply, shared across all instances of this screen.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Holds the body of the last post, or null when that post threw.
     */
    public static String response;
    /**
     * Replaced on each showCalendar call, so only the most recently opened dialog is referenced.
     */
    private PersianDatePickerDialog picker;
    /**
     * Must be loaded before initialize() runs, because initialize applies it to every label, field
     * and button.
     */
    public Typeface iransansTayface;
    /**
     * Cleared at the start of each lookup, so after a call it holds only entries parsed from that
     * call's reply.
     */
    private List<VoteiInfo> voteiInfoData = new ArrayList<>();
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<>();
    /**
     * One instance that each parsed row overwrites, so the form ends up showing the values of the
     * last row in the reply.
     */
    private VoteiInfo voteiInfo = new VoteiInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dadnameh_vakhahi_h);

        // The font is loaded ahead of initialize() because initialize reads this field; swapping
        // these two lines would pass a null typeface to every view.
        iransansTayface = Typeface.createFromAsset(this.getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the extra is absent; the string extras below are null
        // when absent and are posted as they are.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);

        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");


        // Runs before any listener is attached and blocks until the reply is read; the return
        // value is ignored, because the method fills the fields itself.
        ReadParvandehhoghoghiVote("https://vekalat.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha));


        // Tapping the field filled from vakhahan_issue_date_initial opens the date picker. The
        // same view is passed twice, and showCalendar reads only its second argument.
        edtRfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(DadnamehVakhahiHActivity.this.edtRfour, DadnamehVakhahiHActivity.this.edtRfour);
            }
        });
        // Same picker wiring for the field filled from vakhahan_date_delivery_initial.
        edtRfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(DadnamehVakhahiHActivity.this.edtRfive, DadnamehVakhahiHActivity.this.edtRfive);
            }
        });


        // Closes the screen without sending anything, matching the toolbar's up arrow.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                                finish();

            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // darkhast_id_darkhastha goes out as id and parvandeh_id as file_information_num,
                // together with the current text of the five fields and the comment box, read at
                // the moment of the click.
                String resp = EditeDadnamehVakhahi("https://vekalat.example/app-server/service.php",(String.valueOf(darkhast_id_darkhastha)), movakel_id_darkhastha, (String.valueOf(parvandeh_id)),
                        Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha, gharardad_num_darkhastha, edtRone.getText().toString(), edtRtwo.getText().toString(), edtRthree.getText().toString(), edtRfour.getText().toString(),
                        edtRfive.getText().toString(), editTozihat.getText().toString());

                // no response when the request failed
                if (resp == null) {
                    return;
                }

                // Matching is exact: a reply with extra whitespace or an unknown code hits no
                // case, shows no toast and leaves the screen open. For example, "ok2" shows the
                // creation message and then finishes, while any "false" code only shows its
                // message so the user can edit and retry.
                switch (resp) {
                    case "false1":
                        Toast.makeText(DadnamehVakhahiHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "ok1":
                        Toast.makeText(DadnamehVakhahiHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false2":
                        Toast.makeText(DadnamehVakhahiHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "ok2":
                        Toast.makeText(DadnamehVakhahiHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false3":
                        Toast.makeText(DadnamehVakhahiHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(DadnamehVakhahiHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(DadnamehVakhahiHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }


            }
        });


    }

    /**
     * Must run after setContentView; before it, findViewById returns null and the setTypeface
     * calls below would throw a NullPointerException.
     */
    public void initialize() {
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
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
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

    }


    /**
     * Needs a Toolbar with id toolbar in the layout. After setSupportActionBar,
     * getSupportActionBar is non-null, so the two display calls are reached safely. The navigation
     * arrow closes the screen, just as the cancel button does.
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
     * Posts action Vote_info_id with the given id through Webservice.readUrl and parses the reply
     * as a JSON array. It copies every key of each object into voteiInfo and shows six of those
     * values in the form. It returns String.valueOf of the list, which is the list's toString
     * text; an empty array changes no field and returns "[]".
     */
    public String ReadParvandehhoghoghiVote(String murl, String id) {

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("action", "Vote_info_id"));
        pairs.add(new BasicNameValuePair("id", id));
        String jsonVote = (Webservice.readUrl(murl, pairs));
        try {
            voteiInfoData.clear();
            // Only a top-level array is accepted; a reply that is a JSON object or plain text
            // throws JSONException, which the catch below handles.
            JSONArray contacts = new JSONArray(jsonVote);
            for (int i = 0; i < contacts.length(); i++) {
                JSONObject c = contacts.getJSONObject(i);
                // Each object must carry every key read here, since getInt and getString throw
                // JSONException on a missing key. That aborts the loop, leaving the fields already
                // set on voteiInfo and the views as they were.
                voteiInfo.setId(c.getInt("id"));
                voteiInfo.setClient_id(c.getString("client_id"));
                voteiInfo.setClient_name(c.getString("client_name"));
                voteiInfo.setDarkhast_id(c.getString("darkhast_id"));
                voteiInfo.setFile_information_num(c.getInt("file_information_num"));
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


                // Only the vakhahan_* values are shown on this screen; the rest of the parsed
                // values are kept only in voteiInfo.
                edtRone.setText(voteiInfo.getVakhahan_initial());
                edtRtwo.setText(voteiInfo.getVakhahan_reference_initial());
                edtRthree.setText(voteiInfo.getVakhahan_proceedings_no_initial());
                edtRfour.setText(voteiInfo.getVakhahan_issue_date_initial());
                edtRfive.setText(voteiInfo.getVakhahan_date_delivery_initial());
                editTozihat.setText(voteiInfo.getVakhahan_comment());

                // Adds the shared instance after its fields are set, once for each array element.
                voteiInfoData.add(voteiInfo);
            }

        } catch (JSONException e) {
            // Parse errors are printed and swallowed, so the screen stays open with whatever was
            // filled before the failure.
            e.printStackTrace();
        }

        return String.valueOf(voteiInfoData);
    }


    /**
     * Builds a UTF-8 form post with action UpVakhah and thirteen more fields, sends it on the
     * calling thread and returns the response body. It returns null on any exception, including
     * HTTP statuses of 300 and above, since BasicResponseHandler throws HttpResponseException for
     * those. A 500 reply therefore yields null, and the click handler returns without a toast.
     */
    public static String EditeDadnamehVakhahi(String link, String id, String movakel_id, String file_information_num,
                                                 String Fname, String Lname, String gharardad_date, String gharardad_num, String vakhahan_initial, String vakhahan_reference_initial, String vakhahan_proceedings_no_initial,
                                                 String vakhahan_issue_date_initial, String vakhahan_date_delivery_initial, String vakhahan_comment) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(link);
            // The capacity of 2 is only an initial size; the list grows to the fourteen pairs
            // added below.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpVakhah"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("vakhahan_initial", vakhahan_initial));
            nameValuePair.add(new BasicNameValuePair("vakhahan_reference_initial", vakhahan_reference_initial));
            nameValuePair.add(new BasicNameValuePair("vakhahan_proceedings_no_initial", vakhahan_proceedings_no_initial));
            nameValuePair.add(new BasicNameValuePair("vakhahan_issue_date_initial", vakhahan_issue_date_initial));
            nameValuePair.add(new BasicNameValuePair("vakhahan_date_delivery_initial", vakhahan_date_delivery_initial));
            nameValuePair.add(new BasicNameValuePair("vakhahan_comment", vakhahan_comment));

            // UTF-8 encoding keeps non-ASCII text in the fields intact in the form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // allow the request on the calling (main) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Blocks until the whole body has been read into a String.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            // Reset to null so a failed call does not return the reply left in the static field by
            // an earlier call.
            response = null;
        }
        return response;
    }


    /**
     * Builds a new dialog on each call and loads its font from assets each time. The dialog opens
     * at the fixed initial date set below, and the chosen date is written into editText.
     */
    public void showCalendar(View v, final EditText editText) {
        Typeface mTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
        initDate.setPersianDate(1370, 3, 13);

        Listener listener = new Listener() {
            @Override
            public void onDateSelected(PersianCalendar persianCalendar) {
                // Writes year/month/day with plain integer concatenation, so one-digit months and
                // days appear without a leading zero.
                editText.setText((persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay()));

            }

            // Dismissing the dialog leaves the field's text unchanged.
            @Override
            public void onDismissed() {

            }
        };

        // The builder sets the three button labels, makes the today button visible and sets a
        // lower year bound of 1300. The listener receives the selection.
        picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(mTypeface)
                .setListener(listener);
        picker.show();
    }
}

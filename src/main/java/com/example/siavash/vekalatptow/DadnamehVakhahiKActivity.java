/*
 * Activity that loads the vakhahan_* fields of one record from a remote service, lets the user
 * edit them and posts them back. onCreate reads ids and contract details from the launching
 * Intent, fetches the record with a synchronous POST using action Vote_info_id, and fills five
 * EditTexts and a comment box from the JSON reply. The fourth and fifth fields take their text
 * from a Persian date picker instead of typing. Pressing OK sends the six form fields plus the
 * Intent values with action UpVakhah through the static HTTP members. It then maps the server's
 * reply code to a toast, and closes the screen on the two success codes.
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

public class DadnamehVakhahiKActivity extends AppCompatActivity {

    /**
     * Loaded from assets in onCreate before initialize runs, so initialize can apply it to every
     * label, field and button; it is null until then.
     */
    public Typeface iransansTayface;
    private TextView txtToolbarTitle;
    /**
     * edtRone to edtRfive and editTozihat line up, in this order, with the keys vakhahan_initial,
     * vakhahan_reference_initial, vakhahan_proceedings_no_initial, vakhahan_issue_date_initial,
     * vakhahan_date_delivery_initial and vakhahan_comment, both when loading and when posting;
     * keep that order in both places.
     */
    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive;
    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtRfive;
    private Button btnOk, btnCancel;
    private EditText editTozihat;
    /**
     * Replaced by a new dialog on each showCalendar call, so only the most recently opened picker
     * is held.
     */
    private PersianDatePickerDialog picker;
    /**
     * Cleared at the start of each read and then gets one add per JSON element.
     */
    private List<VoteKiInfo> voteiInfoData = new ArrayList();
    private VoteKiInfo voteiInfo = new VoteKiInfo();

    /**
     * These are static, so they are shared by every instance of this screen. A failed post returns
     * null.
     */
    public static String response = null;
    public static HttpPost httppost;
    public static HttpClient httpclient;
    public static List<NameValuePair> nameValuePair;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, because initialize finds every view by id in
        // it.
        setContentView(R.layout.activity_dadnameh_vakhahi_k);
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        // Must run after the typeface line above, or every view would receive a null typeface.
        initialize();
        setupToolbar();
        Intent intent = getIntent();
        // Missing int extras fall back to 0 and missing String extras come back as null; the OK
        // listener captures these values and posts them unchanged.
        int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        int  darkhast_id_darkhastha=intent.getIntExtra("darkhast_id_darkhastha", 0);
        String  movakel_id_darkhastha=intent.getStringExtra("movakel_id_darkhastha");
        String  Fname_darkhastha=intent.getStringExtra("Fname_darkhastha");
        String  Lname_darkhastha=intent.getStringExtra("Lname_darkhastha");
        String  gharardad_date_darkhastha=intent.getStringExtra("gharardad_date_darkhastha");
        String  gharardad_num_darkhastha=intent.getStringExtra("gharardad_num_darkhastha");

        // Runs the fetch synchronously inside onCreate, so the screen waits for the reply before
        // the listeners are attached; darkhast_id_darkhastha is the record id sent.
        ReadParvandehKifariVote("https://lawoffice-service.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha));

        // Passing the same EditText twice makes the picked date land in the field that was tapped,
        // replacing whatever text it held.
        edtRfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRfour,edtRfour);
            }
        });

        edtRfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRfive,edtRfive);
            }
        });

        // Cancel closes the screen without sending anything, so unsaved edits are dropped.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the UI thread until the POST finishes. Mind the argument order:
                // darkhast_id_darkhastha goes in as the record id, while parvandeh_id fills the
                // parameter named darkhast_id, which is posted under the key file_information_num.
                String getResult = EditeDadnamehVakhahi("https://lawoffice-service.example/app-server/servicekifari.php",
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
                        editTozihat.getText().toString()
                        );
                // A null getResult, which happens when the post fails, is shown as the edit
                // error. Any other reply matches no case, and the screen stays open with no message.
                switch (getResult == null ? "false1" : getResult) {
                    // ok1 and ok2 each show a success toast and finish the activity; every false
                    // code only shows a toast, so the user can correct the fields and press OK
                    // again. Matching uses String.equals, so "ok1" followed by a newline would
                    // match no case.
                    case "ok1":
                        Toast.makeText(DadnamehVakhahiKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(DadnamehVakhahiKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    // Reached both by a literal false1 reply and by a null result from a failed
                    // post, so the user sees the same message for either.
                    case "false1":
                        Toast.makeText(DadnamehVakhahiKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(DadnamehVakhahiKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(DadnamehVakhahiKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(DadnamehVakhahiKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(DadnamehVakhahiKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });

    }


    /**
     * Binds every view from the layout set in onCreate and applies iransansTayface to each; it
     * depends on both setContentView and the typeface load having run first.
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

    ///////////////  Toolbar /////////////////
    private void setupToolbar() {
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
    ///////////// Toolbar ///////////////////
    public String ReadParvandehKifariVote(String url, String id) {// The server calls will be made here.
        // preparing post params
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("action", "Vote_info_id"));
        params.add(new BasicNameValuePair("id", id));
        // Webservice.readUrl sends the POST; its reply is parsed directly as an array, and an
        // empty array leaves the list empty and the fields as the layout set them.
        String serviceClient = Webservice.readUrl(url, params);
        try {
            // Cleared first so repeated reads do not pile up elements from earlier replies.
            voteiInfoData.clear();
            JSONArray jsonArray = new JSONArray(serviceClient);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Every key read from here down to the setText calls must be present in each
                // element; only the vakhahan_* values are shown on this screen, the rest are only
                // stored in voteiInfo.
                voteiInfo.setId(jsonObject.getInt("id"));
                voteiInfo.setClient_id(jsonObject.getString("client_id"));
                voteiInfo.setClient_name(jsonObject.getString("client_name"));
                voteiInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                // getInt also coerces numeric strings such as "12", but throws JSONException on
                // non-numeric text; getString turns a JSON null into the text null, which would
                // then appear in a field.
                voteiInfo.setFile_information_num(jsonObject.getInt("file_information_num"));
                voteiInfo.setMarjae_sader_gharar(jsonObject.getString("marjae_sader_gharar"));
                voteiInfo.setTarikhe_sodore_gharar(jsonObject.getString("tarikhe_sodore_gharar"));
                voteiInfo.setGharar_type(jsonObject.getString("gharar_type"));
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

                // JSON keys are case-sensitive, so this one must arrive with a capital K.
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

                edtRone.setText(voteiInfo.getVakhahan_initial());
                edtRtwo.setText(voteiInfo.getVakhahan_reference_initial());
                edtRthree.setText(voteiInfo.getVakhahan_proceedings_no_initial());
                edtRfour.setText(voteiInfo.getVakhahan_issue_date_initial());
                edtRfive.setText(voteiInfo.getVakhahan_date_delivery_initial());
                editTozihat.setText(voteiInfo.getVakhahan_comment());

                voteiInfoData.add(voteiInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the list's toString text, which is "[]" when nothing was parsed.
        return String.valueOf(voteiInfoData);
    }

    // The server calls will be made here.
    public static String EditeDadnamehVakhahi(String url, String Id, String movakel_id, String darkhast_id, String Fname, String Lname,
                                  String gharardad_date, String gharardad_num,
                                  String vakhahan_initial,
                                  String vakhahan_reference_initial,
                                  String vakhahan_proceedings_no_initial,
                                  String vakhahan_issue_date_initial,
                                  String vakhahan_date_delivery_initial,
                                  String vakhahan_comment) {
        // Reset first because response is static: without this, a failed call would return the
        // reply left by the previous call.
        response = null;
        try {
            // A new client and post are built on every call and stored in the shared static
            // fields.
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<>(2);
            // action UpVakhah selects the update. The keys after it carry the record ids, the
            // Intent values and the six form fields in form order.
            nameValuePair.add(new BasicNameValuePair("action", "UpVakhah"));
            nameValuePair.add(new BasicNameValuePair("id", Id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", darkhast_id));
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
            // Form-encodes the pairs as UTF-8, so each Persian letter is sent as two
            // percent-escaped bytes, for example %D8%A7.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // permitAll lifts StrictMode checks on the calling thread, so the blocking execute
            // below may run on the UI thread, where the OK listener calls this method. The policy
            // stays set on that thread afterwards.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body as a String for 2xx status codes and throws
            // HttpResponseException for 300 and above. That, or any I/O error, lands in the catch
            // and leaves response null.
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    /**
     * Opens a Persian date picker, loading its font from assets on every call, and writes the
     * chosen date into editText.
     */
    public void showCalendar(View view,EditText editText) {
        final EditText paydate = editText;
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
        // The picker starts on this fixed date, not on the field's current text.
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
                .setTypeFace(type)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Year, month and day are joined with slashes and no zero padding, so a
                        // month of 7 and a day of 5 end in "/7/5"; this text is later posted
                        // exactly as shown.
                        paydate.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());
                    }

                    @Override
                    public void onDismissed() {

                    }
                });

        picker.show();

    }

}

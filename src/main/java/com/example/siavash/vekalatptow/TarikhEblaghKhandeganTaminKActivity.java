/*
 * Shows and edits four Persian-calendar dates for one record kept by a remote form-post service.
 * onCreate reads the record's identifiers from the launching Intent, posts a lookup keyed by the
 * request id, and copies the four returned date strings into the edit fields. Tapping a field
 * opens a Persian date picker that writes the chosen date back into that same field. The OK button
 * posts the four field texts, together with the Intent's identity values, to the same URL, and the
 * service's short status word decides which toast appears and whether the screen closes. Both
 * requests are started directly from onCreate and the click handler rather than from a background
 * task.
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

public class TarikhEblaghKhandeganTaminKActivity extends AppCompatActivity {

    /**
     * Rows parsed by the last lookup; the list is cleared at the start of each parse, and every
     * entry added refers to the single object below.
     */
    private List<TaminKhastehKInfo> taminInfoData = new ArrayList<>();
    /**
     * One reusable object that each parsed JSON row overwrites in place, so after a parse it holds
     * the last row's values.
     */
    private TaminKhastehKInfo taminKhastehInfo = new TaminKhastehKInfo();

    /**
     * Request state written by EditeTarikhEblaghKhandeganTamin on every call; being static, it is
     * shared by all instances of this activity, and response keeps the last body, or an empty
     * string after a failure, until the next call.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;

    private Button btnOk, btnCancel;

    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtToolbarTitle;
    private EditText edtRone, edtRtwo, edtRthree, edtRfour;
    /**
     * Assigned in onCreate before initialize runs, because initialize hands it to every label,
     * button and edit field; calling initialize first would leave those views on the default font.
     */
    public Typeface iransansTayface;
    /**
     * The most recently built date dialog; each showCalendar call replaces it.
     */
    private PersianDatePickerDialog picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, since its findViewById lookups search this
        // content view.
        setContentView(R.layout.activity_tarikh_eblagh_khandegan_tamin_h);
        iransansTayface = Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");
        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // Missing int extras default to 0, so a missing request id is sent as "0" to both service
        // calls; missing string extras arrive as null and are passed along unchanged.
        int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");


        // Runs once per creation and its returned string is discarded; the useful effect is the
        // text it puts in the four edit fields. The request id, not parvandeh_id, is the lookup
        // key.
        ReadParvandehKifariTaminKhaste("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha));

        // Each of the four fields passes itself as the target, so a picked date replaces that
        // field's own text.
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

        // Closes without sending anything, so edits made on this screen are dropped.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local response shadows the static field of the same name and receives the
                // body returned by the update call; parvandeh_id is sent as file_information_num.
                String response = EditeTarikhEblaghKhandeganTamin("https://lawoffice.example/app-server/servicekifari.php",
                        String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha, String.valueOf(parvandeh_id),
                        Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha, gharardad_num_darkhastha,
                        edtRone.getText().toString(), edtRtwo.getText().toString(),
                        edtRthree.getText().toString(), edtRfour.getText().toString());


                // Only ok1 and ok2 close the screen; the five false codes show a message and leave
                // the fields open for correction. Any other body, including the empty string
                // returned after an exception, matches no case, so no toast appears and the screen
                // stays open.
                switch (response) {
                    case "ok1":
                        Toast.makeText(TarikhEblaghKhandeganTaminKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(TarikhEblaghKhandeganTaminKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(TarikhEblaghKhandeganTaminKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(TarikhEblaghKhandeganTaminKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(TarikhEblaghKhandeganTaminKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(TarikhEblaghKhandeganTaminKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(TarikhEblaghKhandeganTaminKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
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
     * Looks up every view by id and applies the font loaded in onCreate to labels, buttons and
     * edit fields alike.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        txtRfour = (TextView) findViewById(R.id.txtRfour);

        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);
        edtRfour = (EditText) findViewById(R.id.edtRfour);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);

        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        txtRfour.setTypeface(iransansTayface);

        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
        edtRfour.setTypeface(iransansTayface);
    }

    /**
     * Enables the up arrow and makes it close the activity, the same outcome as Cancel.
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
     * Fetches the record for the given request id, parses the body as a JSON array into
     * taminInfoData, and fills the four edit fields from the khandeh_tamin_one to four values of
     * each row.
     */
    public String ReadParvandehKifariTaminKhaste(String url, String id) {
        String jsonResult = "";
        // action selects the lookup operation on the service; id carries the request id.
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id", id));
        jsonResult = Webservice.readUrl(url, nameValuePairs);

        try {
            // Clearing first means a parse that fails partway leaves only the rows read before the
            // failure.
            taminInfoData.clear();

            // A body that is not a JSON array throws JSONException here, leaving the list empty
            // and the fields as they were.
            JSONArray jsonTaminKhasteInfo = new JSONArray(jsonResult);
            for (int i = 0; i < jsonTaminKhasteInfo.length(); i++) {
                JSONObject jsonObject = jsonTaminKhasteInfo.getJSONObject(i);

                // Each key is read with getInt or getString, which throw JSONException when the
                // key is absent, so one missing key stops the loop; rows already handled stay in
                // the list and their dates stay in the fields.
                taminKhastehInfo.setId(jsonObject.getInt("id"));
                taminKhastehInfo.setClient_id(jsonObject.getString("client_id"));
                taminKhastehInfo.setClient_name(jsonObject.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(jsonObject.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(jsonObject.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(jsonObject.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(jsonObject.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(jsonObject.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(jsonObject.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(jsonObject.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(jsonObject.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(jsonObject.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(jsonObject.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(jsonObject.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(jsonObject.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(jsonObject.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(jsonObject.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(jsonObject.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(jsonObject.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(jsonObject.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(jsonObject.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(jsonObject.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(jsonObject.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(jsonObject.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(jsonObject.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(jsonObject.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(jsonObject.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(jsonObject.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(jsonObject.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(jsonObject.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(jsonObject.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(jsonObject.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(jsonObject.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(jsonObject.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(jsonObject.getString("tamin_dec"));
                taminKhastehInfo.setKarshenas_name_Esar(jsonObject.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(jsonObject.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(jsonObject.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(jsonObject.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(jsonObject.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(jsonObject.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(jsonObject.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(jsonObject.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(jsonObject.getString("heate_panj_five_esar"));

                // The fields are rewritten for every row, so with several rows the last row's
                // dates are shown; with an empty array the fields keep whatever text they had.
                edtRone.setText(taminKhastehInfo.getKhandeh_tamin_one());
                edtRtwo.setText(taminKhastehInfo.getKhandeh_tamin_two());
                edtRthree.setText(taminKhastehInfo.getKhandeh_tamin_three());
                edtRfour.setText(taminKhastehInfo.getKhandeh_tamin_four());

                // The same shared object is added each time, so a two-row array yields two entries
                // that both carry the second row's values.
                taminInfoData.add(taminKhastehInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns the list's toString form, which is built from each entry's own toString.
        return String.valueOf(taminInfoData);
    }

    /**
     * Posts the four dates plus the identity values as one UTF-8 form and returns the response
     * body as text, or an empty string when any exception is thrown.
     */
    public static String EditeTarikhEblaghKhandeganTamin(String url, String id, String movakel_id, String file_information_num,
                                                         String Fname, String Lname, String gharardad_date, String gharardad_num,
                                                         String khandeh_tamin_one, String khandeh_tamin_two, String khandeh_tamin_three,
                                                         String khandeh_tamin_four) {
        try {

            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The capacity of 2 is only a starting size; the list grows to hold the twelve pairs
            // added below.
            nameValuePair = new ArrayList<>(2);

            // action selects the update operation, and id is again the request id used by the
            // lookup.
            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminEblaghDate"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("khandeh_tamin_one", khandeh_tamin_one));
            nameValuePair.add(new BasicNameValuePair("khandeh_tamin_two", khandeh_tamin_two));
            nameValuePair.add(new BasicNameValuePair("khandeh_tamin_three", khandeh_tamin_three));
            nameValuePair.add(new BasicNameValuePair("khandeh_tamin_four", khandeh_tamin_four));

            // UTF-8 encoding lets Persian names and dates reach the service as UTF-8
            // percent-escapes.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // Allow the request to run on the calling (main) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            // setThreadPolicy applies to the calling thread and stays in force after this method
            // returns.
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body for status codes below 300 and throws for 300
            // or higher, which lands in the catch below.
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            // The empty string is the failure signal for the caller, and it matches none of the
            // status words the OK handler checks.
            response = "";
        }
        return response;
    }

    /**
     * Builds a new dialog on every call; a confirmed date is written into editText as
     * year/month/day text.
     */
    public void showCalendar(View v, final EditText editText) {
        // The dialog font is read from assets again on each call.
        Typeface fontFace = Typeface.createFromAsset(this.getAssets(), "fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
        // The dialog always opens on Persian date 1370/3/13, not on the date already in the field.
        initDate.setPersianDate(1370, 3, 13);
        picker = new PersianDatePickerDialog(TarikhEblaghKhandeganTaminKActivity.this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(fontFace)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // The parts are joined without zero padding: year 1399, month 5, day 7
                        // gives "1399/5/7", while month 11, day 23 gives "1399/11/23", so stored
                        // values vary in length.
                        String day = persianCalendar.getPersianDay() + "";
                        String month = persianCalendar.getPersianMonth() + "";
                        String strDate = persianCalendar.getPersianYear() + "/" + month + "/" + day;
                        editText.setText(strDate);
                    }

                    @Override
                    public void onDismissed() {
                    }
                });

        picker.show();
    }
}

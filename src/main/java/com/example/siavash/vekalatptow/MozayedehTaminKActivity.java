/*
 * Loads a saved record for one request from a web service, shows two dates and two text values in
 * editable fields, and posts the edited values back together with identifiers received in the
 * launching Intent. onCreate reads the Intent extras, fetches the record, and fills the fields
 * before any listener is attached. The OK handler sends the form through EditeHMozayedehTamin and
 * turns its reply code into a message. EditeHMozayedehTamin keeps its client, request, parameters
 * and reply in static fields that every instance of this activity shares, and each call overwrites
 * them.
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

public class MozayedehTaminKActivity extends AppCompatActivity {
    private Button btnOk, btnCancel;
    private TextView txtRone, txtRtwo, txtRthree, txtRfour , txtToolbarTitle;
    private EditText edtRone, edtRtwo, edtRthree, edtRfour;
    /**
     * Last server reply from EditeHMozayedehTamin, or null after a failure; static, so it outlives
     * the activity and is overwritten on every save.
     */
    public static String response;
    public static List<NameValuePair> nameValuePair;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    /**
     * Replaced with a new dialog on every showCalendar call, so it only refers to the latest
     * picker.
     */
    private PersianDatePickerDialog picker;
    /**
     * Must be loaded before initialize(), which applies it to every label, button and field.
     */
    public Typeface iransansTayface;

    /**
     * Cleared and refilled by ReadParvandehKifariTaminKhaste; each loop pass adds the single
     * taminKhastehInfo object, so every entry is that same object.
     */
    private List<TaminKhastehKInfo> taminInfoData = new ArrayList<>();
    private TaminKhastehKInfo taminKhastehInfo = new TaminKhastehKInfo();

    /**
     * Looks up every view and applies the shared font. It must run after setContentView, because
     * findViewById returns null before the layout is set, and setTypeface would then throw.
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
     * Makes the layout's toolbar the action bar and shows its up arrow; tapping the arrow finishes
     * the activity instead of navigating to a parent.
     */
    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() only returns the toolbar once setSupportActionBar has run above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be in place before initialize() and setupToolbar() look up views.
        setContentView(R.layout.activity_mozayedeh_tamin_h);

        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();


        Intent intent = getIntent();
        // Numeric extras fall back to 0 when absent; the string extras below are null when absent
        // and are passed on unchanged to the save call.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // Runs on the UI thread before the listeners are wired; its return value is ignored, and
        // its effect is filling the four fields from the fetched record.
        ReadParvandehKifariTaminKhaste("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha));

        // The first and third fields hold dates, so tapping them opens the Persian date picker,
        // which writes the chosen date back into the same field.
        edtRone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCalendar(edtRone, edtRone);

            }
        });
        edtRthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCalendar(edtRthree, edtRthree);
            }
        });

        // Sends the current text of all four fields plus the Intent identifiers; parvandeh_id
        // travels as the file_information_num parameter.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result;

                result = EditeHMozayedehTamin("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha, String.valueOf(parvandeh_id),
                        Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha, gharardad_num_darkhastha,
                        edtRone.getText().toString(),
                        edtRtwo.getText().toString(),
                        edtRthree.getText().toString(),
                        edtRfour.getText().toString());


                // Null means the request threw, including a non-success HTTP status, so the screen
                // stays open without any message.
                if (result == null) {
                    return;
                }

                // Only ok1 and ok2 close the screen; false1 to false5 show an error and keep the
                // form for another try; any other reply is ignored silently.
                switch (result) {
                    case "ok1":
                        Toast.makeText(MozayedehTaminKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(MozayedehTaminKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(MozayedehTaminKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(MozayedehTaminKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(MozayedehTaminKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(MozayedehTaminKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(MozayedehTaminKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }

            }
        });

        // Closes without sending anything, so unsaved edits are lost.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Builds a fresh picker each time, opening on 1370/3/13 with 1300 as the earliest year. A
     * chosen date is written into edt as year, month and day joined by slashes, in that order.
     */
    public void showCalendar(View view, EditText edt) {
        // The picker font is loaded from assets on every call, separately from the activity's main
        // font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
        final PersianCalendar initDate = new PersianCalendar();
        initDate.setPersianDate(1370, 3, 13);
        picker = new PersianDatePickerDialog(MozayedehTaminKActivity.this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(typeface)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(final PersianCalendar persianCalendar) {
                        edt.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());

                    }

                    // Dismissing the picker leaves the field's existing text unchanged.
                    @Override
                    public void onDismissed() {
                    }
                });
        picker.show();
    }

    /**
     * Requests the record for id with the fixed action name, parses the reply as a JSON array, and
     * copies each object's fields into taminKhastehInfo. It writes two dates and two reasons into
     * the form and appends the object to taminInfoData. It returns the list's string form, for
     * example "[]" when the array is empty.
     */
    public String ReadParvandehKifariTaminKhaste(String url, String id) {
        ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
        getParams.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        getParams.add(new BasicNameValuePair("id", id));


        String json = Webservice.readUrl(url, getParams);

        try {
            // Cleared first so a repeated call does not keep entries from an earlier fetch.
            taminInfoData.clear();
            // This local array hides the static response field inside this method.
            JSONArray response = new JSONArray(json);
            for (int i = 0; i < response.length(); i++) {

                JSONObject obj = response.getJSONObject(i);

                // getInt and getString throw JSONException when a key is missing, and getInt also
                // throws when the value is not numeric; the catch below then stops the loop,
                // keeping whatever earlier passes already stored.
                taminKhastehInfo.setId(obj.getInt("id"));
                taminKhastehInfo.setClient_id(obj.getString("client_id"));
                taminKhastehInfo.setClient_name(obj.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(obj.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(obj.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(obj.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(obj.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(obj.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(obj.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(obj.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(obj.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(obj.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(obj.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(obj.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(obj.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(obj.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(obj.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(obj.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(obj.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(obj.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(obj.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(obj.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(obj.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(obj.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(obj.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(obj.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(obj.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(obj.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(obj.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(obj.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(obj.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(obj.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(obj.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(obj.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(obj.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(obj.getString("tamin_dec"));
                taminKhastehInfo.setKarshenas_name_Esar(obj.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(obj.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(obj.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(obj.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(obj.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(obj.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(obj.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(obj.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(obj.getString("heate_panj_five_esar"));


                // Every array element overwrites these four fields, so with three elements the
                // form shows the third one's values.
                edtRone.setText(taminKhastehInfo.getDate_mozayede_one());
                edtRtwo.setText(taminKhastehInfo.getElate_tajdid_one());
                edtRthree.setText(taminKhastehInfo.getDate_mozayede_two());
                edtRfour.setText(taminKhastehInfo.getElate_tajdid_two());

                taminInfoData.add(taminKhastehInfo);

            }
        } catch (JSONException e) {
            // A parse failure is only logged; the fields keep whatever text they held and the
            // method still returns the list.
            e.printStackTrace();
        }
        return String.valueOf(taminInfoData);
    }

    /**
     * Sends one form-encoded POST with a fixed action and the eleven given values, blocks until
     * the server answers, and returns the reply body, or null if anything in the request throws.
     */
    public static String EditeHMozayedehTamin(String url, String id, String movakel_id, String file_information_num, String Fname, String Lname, String gharardad_date,
                                              String gharardad_num, String date_mozayede_one,
                                              String elate_tajdid_one, String date_mozayede_two, String elate_tajdid_two) {

        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The capacity of 2 is only a starting size; the list grows to the twelve parameters
            // added below.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminMozayedeh"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("date_mozayede_one", date_mozayede_one));
            nameValuePair.add(new BasicNameValuePair("elate_tajdid_one", elate_tajdid_one));
            nameValuePair.add(new BasicNameValuePair("date_mozayede_two", date_mozayede_two));
            nameValuePair.add(new BasicNameValuePair("elate_tajdid_two", elate_tajdid_two));

            //encoding variables
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            // BasicResponseHandler returns the body as a string and throws for a status of 300 or
            // higher, which the catch turns into null.
            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            //allow the request to run on the main thread
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            // permitAll replaces the calling thread's policy; called from the OK click, that is
            // the main thread, so its network check stays off for the rest of the process.
            StrictMode.setThreadPolicy(policy);

            // execute blocks the calling thread until the full reply arrives.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            //print the exception in LogCat
            e.printStackTrace();
            // Any failure, whether encoding, network or HTTP status, ends as null, which the OK
            // handler treats as doing nothing.
            response = null;
        }
        return response;
    }

}

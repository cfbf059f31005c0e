/*
 * Lets the user view and edit four dates for one case request, stored as khandeh_tamin_one to
 * four. On creation it reads the request id and related details from the launching Intent, fetches
 * the current record from the service and puts its four date strings into the edit fields. Tapping
 * a field opens a Persian date picker that writes the chosen date back into that field. Pressing
 * OK posts the four dates with the Intent details to the same service URL and maps the text reply
 * to a toast; only success replies close the screen.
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

public class TarikhEblaghKhandeganTaminHActivity extends AppCompatActivity {
    private Button btnOk, btnCancel;
    private TextView txtRone,txtRtwo,txtRthree,txtRfour,txtToolbarTitle;
    private EditText edtRone,edtRtwo,edtRthree,edtRfour;
    private PersianDatePickerDialog picker;
    /**
     * Loaded in onCreate before initialize() runs, because initialize() applies it to every label,
     * button and edit field.
     */
    public  Typeface iransansTayface;
    /**
     * These four static fields belong to the class, not to one screen; every call to
     * EditeTarikhEblaghKhandeganTamin overwrites them, so their values are those of the latest
     * save from any instance.
     */
    public static  String response;
    public  static HttpPost httppost;
    public static HttpClient httpclient ;
    public static List<NameValuePair> nameValuePair;
    /**
     * Cleared and refilled by ReadParvandehhoghoghiTaminKhaste; each loop pass adds the single
     * taminKhastehInfo object below, so an N-row reply gives N references to that same object.
     */
    private List<TaminKhastehInfo> taminInfoData=new ArrayList<>();
    private TaminKhastehInfo taminKhastehInfo =new TaminKhastehInfo();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initialize(), since findViewById finds nothing until the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarikh_eblagh_khandegan_tamin_h);
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        Intent intent= getIntent();
        // Missing int extras fall back to 0 and missing String extras to null; those values are
        // then sent to the service unchanged.
        final int parvandeh_id=intent.getIntExtra("parvandeh_id",0);
        final int darkhast_id_darkhastha=intent.getIntExtra("darkhast_id_darkhastha",0);
        final String movakel_id_darkhastha=intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha=intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha=intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha=intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha=intent.getStringExtra("gharardad_num_darkhastha");
        // Must come after initialize(), because the parser writes directly into the edit fields
        // that initialize() looks up; the returned string is not used here.
        ReadParvandehhoghoghiTaminKhaste("https://law-office.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha));
        // Each of the four fields opens the picker for itself, so a chosen date replaces that
        // field's text only.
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
        edtRthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRthree,edtRthree);
            }
        });
        edtRfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRfour,edtRfour);
            }
        });
        // This Cancel listener is set again further down; the later one replaces it, and both just
        // close the screen.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever text the four fields hold at the moment of the tap, including
                // dates loaded from the server and any not yet changed.
                String x =EditeTarikhEblaghKhandeganTamin("https://law-office.example/app-server/service.php"  , String.valueOf(darkhast_id_darkhastha),movakel_id_darkhastha,String.valueOf(parvandeh_id),Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha,edtRone.getText().toString(),edtRtwo.getText().toString(),edtRthree.getText().toString(),edtRfour.getText().toString() );
                // String.valueOf turns a null reply (a failed request) into the text "null", so
                // the switch gets no NullPointerException; no case matches it, and no toast is
                // shown.
                switch (String.valueOf(x)) {
                    // Only "ok1" (updated) and "ok2" (created) close the screen; every "false"
                    // code shows a message and keeps the screen open so the user can retry.
                    case "ok1":
                        Toast.makeText(TarikhEblaghKhandeganTaminHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(TarikhEblaghKhandeganTaminHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(TarikhEblaghKhandeganTaminHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(TarikhEblaghKhandeganTaminHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(TarikhEblaghKhandeganTaminHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(TarikhEblaghKhandeganTaminHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(TarikhEblaghKhandeganTaminHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Binds every view from the inflated layout and gives it the iransans typeface; any view id
     * missing from the layout would cause a NullPointerException at the setTypeface call.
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
        txtToolbarTitle= (TextView)findViewById(R.id.txtToolbarTitle);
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
     * Installs the layout toolbar as the action bar and shows its back arrow; the arrow closes the
     * screen instead of going to a parent activity.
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
     * Requests the record for the given request id with action "TaminKhaste_info_id", expecting a
     * JSON array of row objects. Each row is copied field by field into taminKhastehInfo and its
     * four khandeh_tamin values into the edit fields, so after several rows the fields show the
     * last row's dates. Returns the list's string form.
     */
    public String ReadParvandehhoghoghiTaminKhaste(String URL, String id) {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("action",  "TaminKhaste_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id",id));
        String response =Webservice.readUrl(URL, nameValuePairs);
        try {
            // Cleared before parsing, so a reply that is not a JSON array leaves the list empty
            // while the edit fields keep whatever text they had.
            taminInfoData.clear();
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObjectx = jsonArray.getJSONObject(i);
                // getInt and getString throw JSONException when a key is absent or, for getInt,
                // not numeric; the catch then stops the loop, leaving earlier setters and rows
                // applied and later ones skipped.
                taminKhastehInfo.setId(jsonObjectx.getInt("id"));
                taminKhastehInfo.setClient_id(jsonObjectx.getString("client_id"));
                taminKhastehInfo.setClient_name(jsonObjectx.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(jsonObjectx.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(jsonObjectx.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(jsonObjectx.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(jsonObjectx.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(jsonObjectx.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(jsonObjectx.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(jsonObjectx.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(jsonObjectx.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(jsonObjectx.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(jsonObjectx.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(jsonObjectx.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(jsonObjectx.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(jsonObjectx.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(jsonObjectx.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(jsonObjectx.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(jsonObjectx.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(jsonObjectx.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(jsonObjectx.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(jsonObjectx.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(jsonObjectx.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(jsonObjectx.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(jsonObjectx.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(jsonObjectx.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(jsonObjectx.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(jsonObjectx.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(jsonObjectx.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(jsonObjectx.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(jsonObjectx.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(jsonObjectx.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(jsonObjectx.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(jsonObjectx.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(jsonObjectx.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(jsonObjectx.getString("tamin_dec"));
                taminKhastehInfo.setKarshenas_name_Esar(jsonObjectx.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(jsonObjectx.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(jsonObjectx.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(jsonObjectx.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(jsonObjectx.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(jsonObjectx.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(jsonObjectx.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(jsonObjectx.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(jsonObjectx.getString("heate_panj_five_esar"));
                // Fills the four date fields from the object just populated; these are the values
                // OK will send back unless the user picks new dates.
                edtRone.setText(taminKhastehInfo.getKhandeh_tamin_one());
                edtRtwo.setText(taminKhastehInfo.getKhandeh_tamin_two());
                edtRthree.setText(taminKhastehInfo.getKhandeh_tamin_three());
                edtRfour.setText(taminKhastehInfo.getKhandeh_tamin_four());
                taminInfoData.add(taminKhastehInfo);
            }

        } catch (JSONException e) {
            // Parse errors are only printed; the screen stays open with whatever was filled before
            // the failure.
            e.printStackTrace();
        }
        return String.valueOf(taminInfoData);
    }

    /**
     * Posts the twelve form fields with action "UpGharartaminEblaghDate" and returns the reply
     * body as text, or null on any exception. The caller compares the result with fixed codes such
     * as "ok1" and "false3". Because response is a static field, the value returned is the one
     * this call just stored.
     */
    public static  String EditeTarikhEblaghKhandeganTamin(String URL, String id,String movakel_id,String file_information_num,String Fname,String Lname,String gharardad_date,String gharardad_num,String khandeh_tamin_one,String khandeh_tamin_two,String khandeh_tamin_three,String khandeh_tamin_four) {
        try {
            httpclient=new DefaultHttpClient();
            httppost= new HttpPost(URL);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminEblaghDate"));
            nameValuePair.add(new BasicNameValuePair("id",id));
            nameValuePair.add(new BasicNameValuePair("movakel_id",movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num",file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname",Fname));
            nameValuePair.add(new BasicNameValuePair("Lname",Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date",gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num",gharardad_num));
            nameValuePair.add(new BasicNameValuePair("khandeh_tamin_one",khandeh_tamin_one));
            nameValuePair.add(new BasicNameValuePair("khandeh_tamin_two",khandeh_tamin_two));
            nameValuePair.add(new BasicNameValuePair("khandeh_tamin_three",khandeh_tamin_three));
            nameValuePair.add(new BasicNameValuePair("khandeh_tamin_four",khandeh_tamin_four));
            // Form-encodes the pairs as UTF-8 so Persian names and dates reach the server intact.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // BasicResponseHandler returns the body as a String for status codes below 300 and
            // throws HttpResponseException otherwise, which the catch below turns into a null
            // result.
            BasicResponseHandler basicResponseHandler = new BasicResponseHandler();
            // the request runs on the calling (UI) thread
            StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // permitAll stops StrictMode from throwing NetworkOnMainThreadException for the
            // execute call below; the policy stays set on this thread after the method returns.
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, basicResponseHandler );
        } catch ( Exception e) {
            // Every failure, whether in encoding, the network or a non-2xx status, ends here and
            // gives null, which the OK handler turns into the unmatched text "null".
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * Builds and shows a new Persian date picker each time it is called, so a tap on a field opens
     * a new dialog and the picker field points to the newest one. Only edt is used; the chosen
     * date is written into it as year/month/day.
     */
    public  void showCalendar(View view, final EditText edt) {
        // This local font shadows the iransans field of the same name, so the dialog uses the
        // Shabnam font while the rest of the screen keeps iransans.
        Typeface iransansTayface=Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
        // The dialog opens on the fixed Persian date 1370/3/13, not on today or on the date
        // already in the field; the "today" button jumps to the current date.
        PersianCalendar initDate = new PersianCalendar();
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
                .setTypeFace(iransansTayface)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Joins the three numbers with "/" and no zero padding, so year 1370,
                        // month 3, day 13 becomes "1370/3/13", and that text is sent to the server
                        // unchanged.
                        edt.setText(persianCalendar.getPersianYear() +"/"+ persianCalendar.getPersianMonth() +"/"+ persianCalendar.getPersianDay());
                    }
                    @Override
                    public void onDismissed() {
                    }
                });
        // Shows the dialog without blocking; the field changes only later, when the listener's
        // onDateSelected runs.
        picker.show();
    }

}

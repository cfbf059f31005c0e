/*
 * Shows one client record in an editable form and sends the edited values back to a server script.
 * onCreate loads the font, binds and styles every widget, then asks the server for the record
 * whose id came in the launching Intent. It copies each returned field into its EditText and into
 * the gender radio buttons. Pressing save reads the form, posts it with action "UpUsers" through
 * the static EditeMovakel helper, and turns the short status string the server returns into a
 * toast, closing the screen only on success. The birth-date field opens a Persian date picker that
 * writes the chosen date back into that same field.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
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
 * Activity whose form widgets are instance fields; they stay null until initialize has run, so any
 * method that touches them, including ReadMovakelinInfo, must be called after it.
 */
public class EditeMovakelinActivity extends AppCompatActivity {

    private static final String TAG = "EditeDarkhastActivity";

    //Data Model:
    private List<MovakelinInfo> movakelInfoData = new ArrayList<>();
    /**
     * Single record instance that ReadMovakelinInfo fills from the JSON reply; the form is then
     * populated from its getters.
     */
    private MovakelinInfo movakelInfo = new MovakelinInfo();
    /**
     * Loaded once in onCreate and handed by initialize to every label, input and button.
     */
    public Typeface iransansTayface;

    //Network:
    public static HttpClient httpclient;
    /**
     * Static network state written by EditeMovakel on every call and shared across all instances
     * of the class, so each call overwrites the previous request and reply.
     */
    public static HttpPost httppost;
    /**
     * Holds the last server reply, or "" after a failed request; EditeMovakel returns this value.
     */
    public static String response;
    public static List<NameValuePair> nameValuePair;

    //Calendar
    private PersianDatePickerDialog picker;

    //Widgets:
    private TextView txtMeliCode, txtTavalod, txtNme, txtFamily, txtFatherName;
    /**
     * Labels beside the inputs; in this class they only receive the font.
     */
    private TextView txtShoghl, txtShenasnameh, txtSodor, txtEghamat,txtOstan;
    private TextView txtShahr, txtShahrestan, txtMantagheh, txtKhiaban,txtAdress;
    private TextView txtpostalCode, txtTel, txtMobNum, txtEmail,txtFaxNum,txtToolbarTitle;

    /**
     * Inputs filled from the server record and read back on save; edtTavalod also opens the date
     * picker when clicked.
     */
    private EditText edtMeliCode, edtTavalod, edtName, edtFamily, edtFatherName;
    private EditText edtShoghl, edtShenasnameh, edtSodor, edtOstan,edtShahr;
    private EditText edtShahrestan, edtMantagheh, edtKhiaban,edtAdress,edtpostalcode;
    private EditText edtTel, edtMobNum, edtEmail,edtFaxNum;

    private Button btnSave, btnCancel;

    private CheckBox chHaghigh;
    /**
     * Gender choice; on save, male maps to "مرد", female to "زن", and neither to an empty string.
     */
    private RadioButton radioMale, radioFmail;


    /**
     * Order matters: the layout must be set before widgets can be found, the font must exist
     * before initialize applies it, and initialize must run before ReadMovakelinInfo writes into
     * the EditTexts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edite_movakelin);
        // Keep the soft keyboard hidden:
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Created before initialize, which passes this typeface to every widget; a null typeface
        // there would leave the default font on all of them.
        iransansTayface = Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");

        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // Record id used for both the load and the save; it is 0 when the launcher passed no "id"
        // extra, and that 0 is sent to the server unchanged.
        int id = intent.getIntExtra("id", 0);
        intent.getStringExtra("Fname");
        intent.getStringExtra("Lname");
        intent.getStringExtra("Mobile");
        intent.getStringExtra("etel");
        intent.getStringExtra("esection");
        intent.getStringExtra("meli_code");
        intent.getStringExtra("shenasemeli");

        // Called directly during onCreate, after initialize, so the form is filled from the reply
        // before the user can edit it.
        ReadMovakelinInfo("https://lawoffice.example/app-server/movakelin.php", String.valueOf(id));

        // The field passes itself as the target, so a picked date replaces whatever text it held.
        edtTavalod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCalendar(edtTavalod, edtTavalod);
            }
        });

        // Reads the widgets at click time, so edits made after loading are what gets sent.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id comes from the Intent, haghighiOrNot is always "حقیقی", and the last four
                // arguments (shenasemeli, eghtesadicode, shomaresabt, esection) go out as empty
                // strings. The call blocks until the server answers or the request fails.
                String movakelEd = EditeMovakel("https://lawoffice.example/app-server/movakelin.php",
                        String.valueOf(id),
                        "حقیقی",
                        edtTavalod.getText().toString(),
                        radioMale.isChecked()?"مرد":radioFmail.isChecked()?"زن":"",
                        edtName.getText().toString(),
                        edtFamily.getText().toString(),
                        edtFatherName.getText().toString(),
                        edtShoghl.getText().toString(),
                        edtShenasnameh.getText().toString(),
                        edtSodor.getText().toString(),
                        edtOstan.getText().toString(),
                        edtShahr.getText().toString(),
                        edtShahrestan.getText().toString(),
                        edtMantagheh.getText().toString(),
                        edtKhiaban.getText().toString(),
                        edtpostalcode.getText().toString(),
                        edtAdress.getText().toString(),
                        edtMobNum.getText().toString(),
                        edtEmail.getText().toString(),
                        edtFaxNum.getText().toString(),
                        edtTel.getText().toString(),
                        "","","","");


                // "ok1" and "ok2" show a success toast and finish; "false1" to "false4" show an
                // error toast and keep the form open for correction. Any other string, including
                // the "" that EditeMovakel returns after a network or HTTP error, falls to default
                // and shows nothing.
                switch (movakelEd) {

                    case "ok1":
                        Toast.makeText(EditeMovakelinActivity.this, "اطلاعات موکل حقیقی مورد نظر بروز رسانی گردید.", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(EditeMovakelinActivity.this, "اطلاعات موکل حقوقی مورد نظر بروز رسانی گردید.", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(EditeMovakelinActivity.this, "خطا در ویرایش اطلاعات موکل", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(EditeMovakelinActivity.this, "خطا در ویرایش اطلاعات موکل حقوقی", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(EditeMovakelinActivity.this, "شناسه نا معتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(EditeMovakelinActivity.this, "نام موکل صحیح نمی باشد", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }

            }
        });


        // Closes without sending, so unsaved edits are dropped.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Binds every widget to its layout id and applies the font. It must run after setContentView,
     * because findViewById finds nothing before the layout exists, and after iransansTayface is
     * created.
     */
    public void initialize() {

        chHaghigh = (CheckBox) findViewById(R.id.chHaghigh);
        radioMale = (RadioButton) findViewById(R.id.radioMale);
        radioFmail = (RadioButton) findViewById(R.id.radioFmail);

        txtMeliCode = (TextView) findViewById(R.id.txtType);
        txtTavalod= (TextView) findViewById(R.id.txtTavalod);
        txtNme= (TextView) findViewById(R.id.txtNme);
        txtFamily= (TextView) findViewById(R.id.txtFamily);
        txtFatherName= (TextView) findViewById(R.id.txtFatherName);
        txtShoghl= (TextView) findViewById(R.id.txtShoghl);
        txtShenasnameh= (TextView) findViewById(R.id.txtShenasnameh);
        txtSodor= (TextView) findViewById(R.id.txtSodor);
        txtEghamat= (TextView) findViewById(R.id.txtEghamat);
        txtOstan= (TextView) findViewById(R.id.txtOstan);
        txtShahr= (TextView) findViewById(R.id.txtShahr);
        txtShahrestan= (TextView) findViewById(R.id.txtShahrestan);
        txtMantagheh= (TextView) findViewById(R.id.txtMantagheh);
        txtKhiaban= (TextView) findViewById(R.id.txtKhiaban);
        txtAdress= (TextView) findViewById(R.id.txtAdress);
        txtpostalCode= (TextView) findViewById(R.id.txtpostalCode);
        txtTel= (TextView) findViewById(R.id.txtTel);
        txtMobNum= (TextView) findViewById(R.id.txtMobNum);
        txtEmail= (TextView) findViewById(R.id.txtEmail);
        txtFaxNum= (TextView) findViewById(R.id.txtFaxNum);
        txtToolbarTitle= (TextView) findViewById(R.id.txtToolbarTitle);

        edtMeliCode= (EditText) findViewById(R.id.edtMobile);
        edtTavalod= (EditText) findViewById(R.id.edtMelicode);
        edtName= (EditText) findViewById(R.id.edtName);
        edtFamily= (EditText) findViewById(R.id.edtFamily);
        edtFatherName= (EditText) findViewById(R.id.edtMoaref);
        edtShoghl= (EditText) findViewById(R.id.edtShoghl);
        edtShenasnameh= (EditText) findViewById(R.id.edtShenasnameh);
        edtSodor= (EditText) findViewById(R.id.edtSodor);
        edtOstan= (EditText) findViewById(R.id.edtOstan);
        edtShahr= (EditText) findViewById(R.id.edtShahr);
        edtShahrestan= (EditText) findViewById(R.id.edtShahrestan);
        edtMantagheh= (EditText) findViewById(R.id.edtMantagheh);
        edtKhiaban= (EditText) findViewById(R.id.edtKhiaban);
        edtAdress= (EditText) findViewById(R.id.edtAdress);
        edtpostalcode= (EditText) findViewById(R.id.edtpostalcode);
        edtTel= (EditText) findViewById(R.id.edtTel);
        edtMobNum= (EditText) findViewById(R.id.edtMobNum);
        edtEmail= (EditText) findViewById(R.id.edtEmail);
        edtFaxNum= (EditText) findViewById(R.id.edtFaxNum);

        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel = (Button) findViewById(R.id.btnCancel);


        // Every view looked up above must exist in the layout; a missing id leaves a null field
        // and these calls would throw NullPointerException.
        txtMeliCode.setTypeface(iransansTayface);
        txtTavalod.setTypeface(iransansTayface);
        txtNme.setTypeface(iransansTayface);
        txtFamily.setTypeface(iransansTayface);
        txtFatherName.setTypeface(iransansTayface);
        txtShoghl.setTypeface(iransansTayface);
        txtShenasnameh.setTypeface(iransansTayface);
        txtSodor.setTypeface(iransansTayface);
        txtEghamat.setTypeface(iransansTayface);
        txtOstan.setTypeface(iransansTayface);
        txtShahr.setTypeface(iransansTayface);
        txtShahrestan.setTypeface(iransansTayface);
        txtMantagheh.setTypeface(iransansTayface);
        txtKhiaban.setTypeface(iransansTayface);
        txtAdress.setTypeface(iransansTayface);
        txtpostalCode.setTypeface(iransansTayface);
        txtTel.setTypeface(iransansTayface);
        txtMobNum.setTypeface(iransansTayface);
        txtEmail.setTypeface(iransansTayface);
        txtFaxNum.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);

        edtMeliCode.setTypeface(iransansTayface);
        edtTavalod.setTypeface(iransansTayface);
        edtName.setTypeface(iransansTayface);
        edtFamily.setTypeface(iransansTayface);
        edtFatherName.setTypeface(iransansTayface);
        edtShoghl.setTypeface(iransansTayface);
        edtShenasnameh.setTypeface(iransansTayface);
        edtSodor.setTypeface(iransansTayface);
        edtOstan.setTypeface(iransansTayface);
        edtShahr.setTypeface(iransansTayface);
        edtShahrestan.setTypeface(iransansTayface);
        edtMantagheh.setTypeface(iransansTayface);
        edtKhiaban.setTypeface(iransansTayface);
        edtAdress.setTypeface(iransansTayface);
        edtpostalcode.setTypeface(iransansTayface);
        edtTel.setTypeface(iransansTayface);
        edtMobNum.setTypeface(iransansTayface);
        edtEmail.setTypeface(iransansTayface);
        edtFaxNum.setTypeface(iransansTayface);

        btnSave.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);


    }

    /**
     * Installs the layout's Toolbar as the action bar with an up arrow; tapping the arrow finishes
     * the activity, the same as Cancel.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fetches the record for officereId with action "EdUsers" and parses the reply as a JSON array
     * of objects. Each object's keys are copied into movakelInfo, then pushed into the form, so
     * with several objects the form ends up showing the last one. Returns the list rendered with
     * String.valueOf.
     */
    public String ReadMovakelinInfo(String tempUrl, String officereId) {

        String result = "";

        List<NameValuePair> nameValuePairs = new ArrayList<>();

        nameValuePairs.add(new BasicNameValuePair("action", "EdUsers"));
        nameValuePairs.add(new BasicNameValuePair("id", officereId));
        result = Webservice.readUrl(tempUrl, nameValuePairs);

        try {
            // Cleared first so repeated loads do not pile up entries from earlier calls.
            movakelInfoData.clear();
            // A reply that is not a JSON array throws here; the form keeps its empty fields and
            // the exception is only printed.
            JSONArray jArray = new JSONArray(result);
            for (int i = 0; i < jArray.length(); i++) {

                JSONObject jObject = jArray.getJSONObject(i);

                // getInt and getString throw JSONException when a key is missing, so one absent
                // key stops the loop before that object reaches the form or the list, while fields
                // already set above it stay in movakelInfo.
                movakelInfo.setId(jObject.getInt("id"));
                movakelInfo.setMovakel_type(jObject.getString("movakel_type"));
                movakelInfo.setMeli_code(jObject.getString("meli_code"));
                movakelInfo.setMovakel_sex(jObject.getString("movakel_sex"));
                movakelInfo.setFname(jObject.getString("Fname"));
                movakelInfo.setLname(jObject.getString("Lname"));
                movakelInfo.setTavalode_date(jObject.getString("tavalode_date"));
                movakelInfo.setFathr_name(jObject.getString("fathr_name"));
                movakelInfo.setShoghl(jObject.getString("shoghl"));
                movakelInfo.setShenasname_num(jObject.getString("shenasname_num"));
                movakelInfo.setShenasname_sodor(jObject.getString("shenasname_sodor"));
                movakelInfo.setOstan(jObject.getString("ostan"));
                movakelInfo.setShahr(jObject.getString("shahr"));
                movakelInfo.setShahrestan(jObject.getString("shahrestan"));
                movakelInfo.setMantaghe(jObject.getString("mantaghe"));
                movakelInfo.setKhiaban_aslai(jObject.getString("khiaban_aslai"));
                movakelInfo.setPostal_code(jObject.getString("postal_code"));
                movakelInfo.setAdresss(jObject.getString("adresss"));
                movakelInfo.setMobile(jObject.getString("Mobile"));
                movakelInfo.setEmail_add(jObject.getString("email_add"));
                movakelInfo.setFax_num(jObject.getString("fax_num"));
                movakelInfo.setEtel(jObject.getString("etel"));
                movakelInfo.setEtype(jObject.getString("etype"));
                movakelInfo.setEsection(jObject.getString("esection"));
                movakelInfo.setShenasemeli(jObject.getString("shenasemeli"));
                movakelInfo.setEghtesadicode(jObject.getString("eghtesadicode"));
                movakelInfo.setShomaresabt(jObject.getString("shomaresabt"));

                // The two radio buttons are set independently by substring test; a value
                // containing neither word clears both, and saving then sends an empty gender.
                if (movakelInfo.getMovakel_sex().contains("مرد")){
                    radioMale.setChecked(true);
                }else
                    radioMale.setChecked(false);

                if (movakelInfo.getMovakel_sex().contains("زن"))
                    radioFmail.setChecked(true);
                else
                    radioFmail.setChecked(false);

                // The birth date goes into edtTavalod, the same field the picker writes and the
                // save reads.
                edtMeliCode.setText(movakelInfo.getMeli_code());
                edtTavalod.setText(movakelInfo.getTavalode_date());
                edtName.setText(movakelInfo.getFname());
                edtFamily.setText(movakelInfo.getLname());
                edtFatherName.setText(movakelInfo.getFathr_name());
                edtShoghl.setText(movakelInfo.getShoghl());
                edtShenasnameh.setText(movakelInfo.getShenasname_num());
                edtSodor.setText(movakelInfo.getShenasname_sodor());
                edtOstan.setText(movakelInfo.getOstan());
                edtShahr.setText(movakelInfo.getShahr());
                edtShahrestan.setText(movakelInfo.getShahrestan());
                edtMantagheh.setText(movakelInfo.getMantaghe());
                edtKhiaban.setText(movakelInfo.getKhiaban_aslai());
                edtAdress.setText(movakelInfo.getAdresss());
                edtpostalcode.setText(movakelInfo.getPostal_code());
                edtTel.setText(movakelInfo.getEtel());
                edtMobNum.setText(movakelInfo.getMobile());
                edtEmail.setText(movakelInfo.getEmail_add());
                edtFaxNum.setText(movakelInfo.getFax_num());

                movakelInfoData.add(movakelInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(movakelInfoData);
    }

    /**
     * Posts the given fields as a URL-encoded UTF-8 form with action "UpUsers" and returns the
     * response body as text. Being static, it works through the static network fields. Any
     * exception, including an HTTP status the response handler rejects, is caught and the method
     * returns "".
     */
    public static String EditeMovakel(String tempUrl, String cid, String haghighiOrNot,
                                      String tavalodDate, String jensiat, String fname,
                                      String lname, String fatherName, String shogl,
                                      String shenasnameNum, String shenasnameSodor,
                                      String ostan, String shahr, String shahrestan,
                                      String mantagheh, String khiabanAsli, String postalCode,
                                      String personAdd,String Mobile,String emailAdd,
                                      String faxNum,String etel, String shenasemeli,
                                      String eghtesadicode,String shomaresabt,
                                      String esection) {

        try {
            // A new client is built for each call; nothing is reused between saves.
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(tempUrl);

            // add your data
            nameValuePair = new ArrayList<>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpUsers"));
            nameValuePair.add(new BasicNameValuePair("cid", cid));
            nameValuePair.add(new BasicNameValuePair("haghighiOrNot", haghighiOrNot));
            nameValuePair.add(new BasicNameValuePair("tavalodDate", tavalodDate));
            nameValuePair.add(new BasicNameValuePair("jensiat", jensiat));
            nameValuePair.add(new BasicNameValuePair("Fname", fname));
            nameValuePair.add(new BasicNameValuePair("Lname", lname));
            nameValuePair.add(new BasicNameValuePair("fatherName", fatherName));
            nameValuePair.add(new BasicNameValuePair("shogl", shogl));
            nameValuePair.add(new BasicNameValuePair("shenasnameNum", shenasnameNum));
            nameValuePair.add(new BasicNameValuePair("shenasnameSodor", shenasnameSodor));
            nameValuePair.add(new BasicNameValuePair("ostan", ostan));
            nameValuePair.add(new BasicNameValuePair("shahr", shahr));
            nameValuePair.add(new BasicNameValuePair("shahrestan", shahrestan));
            nameValuePair.add(new BasicNameValuePair("mantagheh", mantagheh));
            nameValuePair.add(new BasicNameValuePair("khiabanAsli", khiabanAsli));
            nameValuePair.add(new BasicNameValuePair("postalCode", postalCode));
            nameValuePair.add(new BasicNameValuePair("personAdd", personAdd));
            nameValuePair.add(new BasicNameValuePair("Mobile", Mobile));
            nameValuePair.add(new BasicNameValuePair("emailAdd", emailAdd));
            nameValuePair.add(new BasicNameValuePair("faxNum", faxNum));
            nameValuePair.add(new BasicNameValuePair("etel", etel));
            nameValuePair.add(new BasicNameValuePair("shenasemeli", shenasemeli));
            nameValuePair.add(new BasicNameValuePair("eghtesadicode", eghtesadicode));
            nameValuePair.add(new BasicNameValuePair("shomaresabt", shomaresabt));
            nameValuePair.add(new BasicNameValuePair("esection", esection));

            // UTF-8 keeps the Persian text in the form body intact.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            // BasicResponseHandler returns the body as a string for successful statuses and throws
            // for status 300 or above, which the catch below turns into "".
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // permitAll lifts this thread's StrictMode policy so the blocking execute below is not
            // rejected on the main thread, where the save button calls this method; the relaxed
            // policy stays on that thread after the call returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            // The empty string tells the caller's switch that the request failed; it maps to no
            // toast there.
            response = "";
        }
        return response;
    }

    /**
     * Opens a Persian date picker starting at 1370/3/13 with years from 1300, and on selection
     * writes year/month/day into others.
     */
    public void showCalendar(View v, final EditText others) {
        // The picker's font is loaded from assets on every call, separately from the form font.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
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
                .setTypeFace(font)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {


                        // The three values are joined with "/" and nothing else, so 1370, 3 and 13
                        // become "1370/3/13"; this text is what save later sends as tavalodDate.
                        others.setText(persianCalendar.getPersianYear() + "/"
                                + persianCalendar.getPersianMonth() + "/"
                                + persianCalendar.getPersianDay());
                    }

                    // Closing the picker without choosing leaves the field as it was.
                    @Override
                    public void onDismissed() {

                    }
                });
        // show returns at once; the field text changes only later, inside onDateSelected.
        picker.show();

    }


}

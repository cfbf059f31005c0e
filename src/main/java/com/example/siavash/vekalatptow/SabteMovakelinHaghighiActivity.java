/*
 * Runs a form screen for registering a natural-person client, posts the entered values to a server
 * and reacts to the one-word reply. onCreate inflates the layout and loads a font. It calls
 * initialize to bind and style the views and setupToolbar for the toolbar, then wires the date
 * field and the save and cancel buttons. Pressing save gathers every input plus the user id and
 * full name held by UserSharedPrefManeger, sends them through the static NewMovakel as a
 * URL-encoded POST, and turns the reply string into a toast, closing the screen on success.
 * NewMovakel keeps its client, request, parameter list and last reply in shared static fields, so
 * each call replaces the previous call's values.
 */
package com.example.siavash.vekalatptow;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Each save press runs the network request synchronously inside the click handler, so the screen
 * waits until the server answers or the request fails.
 */
public class SabteMovakelinHaghighiActivity extends AppCompatActivity {

    /**
     * Log tag used when the server reply is logged after each save.
     */
    private static final String TAG = "EditeDarkhastActivity";

    private TextView txtSodor;
    private TextView txtMantagheh;
    private TextView txtShahr;
    private TextView txtKhiaban;
    private TextView txtOstan;
    private TextView txtShahrestan;
    private TextView txtAdress;
    private TextView txtpostalCode;
    private TextView txtMobNum;
    private TextView txtTavalod;
    private TextView txtTel;
    private TextView txtEmail;
    private TextView txtFaxNum;
    private TextView txtNme;
    private TextView txtFamily;
    private TextView txtFatherName;
    private TextView txtShoghl;
    private TextView txtEghamat;
    private TextView txtShenasnameh;
    private TextView txtToolbarTitle;
    private TextView txtMeliCode;
    private EditText edtMeliCode;
    private EditText edtTavalod;
    private EditText edtAdress;
    private EditText edtMobNum;
    private EditText edtEmail;
    private EditText edtFaxNum;
    private EditText edtpostalcode;
    private EditText edtName;
    private EditText edtFamily;
    private EditText edtFatherName;
    private EditText edtShoghl;
    private EditText edtTel;
    private EditText edtShenasnameh;
    private EditText edtSodor;
    private EditText edtOstan;
    private EditText edtShahr;
    private EditText edtShahrestan;
    private EditText edtMantagheh;
    private EditText edtKhiaban;

    private Button btnSave;
    private Button btnCancel;
    /**
     * Replaced by a new dialog every time showCalendar runs.
     */
    private PersianDatePickerDialog picker;
    /**
     * Loaded in onCreate before initialize runs, because initialize applies it to every label,
     * field and button.
     */
    public Typeface iransansTayface;
    private UserSharedPrefManeger prefManeger;
    private RadioButton radioMale;
    private RadioButton radioFmail;
    private CheckBox chHaghigh;
    /**
     * These four static fields are shared by all instances and rewritten by each NewMovakel call;
     * response keeps the last reply, or the empty string after a failure.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabte_movakelin_haghighi);

        // Keeps the soft keyboard hidden when the screen opens, even if an input takes focus
        // first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // initialize Shared prefrence ...
        prefManeger = new UserSharedPrefManeger(this);


        // add custome font ...
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // Must follow the font creation above, since it applies iransansTayface. It must also come
        // before the listener setup below, because the view fields stay null until it binds them.
        initialize();
        setupToolbar();

        //--------------------------------------------------- set date ------------------------------------------------------------

        edtTavalod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same EditText is passed as both arguments; showCalendar writes the chosen
                // date only into the second one.
                showCalendar(edtTavalod, edtTavalod);
            }
        });

        //------------------------------------------------------ save --------------------------------------------------------------
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gender is read from the two radio buttons: "مرد" when male is checked, "زن" when
                // female is checked, and the empty string when neither is. The legal-person fields
                // go out empty, the section is fixed to "ندارد", and the type text "حقیقی" is sent
                // both as havaghighi and as Etype, so this screen only ever submits a natural
                // person.
                String responeNewMovakel =
                        NewMovakel(
                                "https://lawoffice.example/app-server/movakelin.php",
                                /*vakilid*/ prefManeger.getUserAcsess().getUser_id().toString() ,
                                /*vakilname*/ prefManeger.getUserAcsess().getFullName().toString(),
                                /*havaghighi*/ "حقیقی".toString(),
                                /*semeleli*/ edtMeliCode.getText().toString(),
                                /*tavalo*/ edtTavalod.getText().toString(),
                                /*gender*/
                                radioMale.isChecked() ? "مرد" :
                                        radioFmail.isChecked() ? "زن" :
                                                "",
                                /*Hefname*/ edtName.getText().toString(),
                                /*Hozvname*/ "",
                                /*HLname*/ edtFamily.getText().toString(),
                                /*HPname*/ edtFatherName.getText().toString(),
                                /*shoghl*/ edtShoghl.getText().toString(),
                                /*shenasenameh*/ edtShenasnameh.getText().toString(),
                                /*sodor*/ edtSodor.getText().toString(),
                                /*estan*/ edtOstan.getText().toString(),
                                /*shahr*/ edtShahr.getText().toString(),
                                /*shahresra*/ edtShahrestan.getText().toString(),
                                /*mantaghe*/ edtMantagheh.getText().toString(),
                                /*khaban*/ edtKhiaban.getText().toString(),
                                /*postcode*/ edtpostalcode.getText().toString(),
                                /*address*/ edtAdress.getText().toString(),
                                /*tel1*/ edtMobNum.getText().toString(),
                                /*email*/ edtEmail.getText().toString(),
                                /*faxnum*/ edtFaxNum.getText().toString(),
                                /*tel2*/ edtTel.getText().toString(),
                                /*Etype*/ "حقیقی".toString(),
                                /*nodardsection*/ "ندارد",
                                /*namtejari*/"",
                                /*ncodeeghtesadi*/"",
                                /*shomaresabti*/""
                        );

                // The logged value is the empty string when the request threw, because NewMovakel
                // catches the failure and returns "" instead.
                Log.i(TAG , "responeNewMovakel: " + responeNewMovakel);

                // A switch on a null String throws NullPointerException, so the null case is
                // filtered out before the switch.
                if (responeNewMovakel != null) {
                    // Only the six replies below give feedback. Any other text, including the
                    // empty string from a failed request, leaves the form open with no message.
                    switch (responeNewMovakel) {

                        // Success for a natural person: the toast is shown and finish closes the
                        // form, returning to the previous screen.
                        case "ok1":
                            Toast.makeText(SabteMovakelinHaghighiActivity.this,
                                    "اطلاعات موکل حقیقی مورد نظر ثبت گردید." ,
                                    Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        // The legal-person success reply is handled the same way, with its own
                        // message, and also closes the form.
                        case "ok2":
                            Toast.makeText(SabteMovakelinHaghighiActivity.this,
                                    "اطلاعات موکل حقوقی مورد نظر ثبت گردید.",
                                    Toast.LENGTH_LONG).show();
                            finish();
                            break;

                        // Failure replies show a message but do not call finish, so the entered
                        // values stay in the form for another attempt.
                        case "false1":
                            Toast.makeText(SabteMovakelinHaghighiActivity.this,
                                    "خطا در ثبت اطلاعات موکل حقیقی",
                                    Toast.LENGTH_LONG).show();
                            break;

                        case "false2":
                            Toast.makeText(SabteMovakelinHaghighiActivity.this,
                                    "خطا در ثبت اطلاعات موکل حقوقی",
                                    Toast.LENGTH_LONG).show();
                            break;

                        // Reply for a client type the server rejects; the form stays open.
                        case "false3":
                            Toast.makeText(SabteMovakelinHaghighiActivity.this,
                                    "وضعیت موکل نا معتبر",
                                    Toast.LENGTH_LONG).show();
                            break;

                        // The server reports that this client is already registered; nothing is
                        // closed.
                        case "karbar exists":
                            Toast.makeText(SabteMovakelinHaghighiActivity.this,
                                    "این موکل قبلا ثبت شده است",
                                    Toast.LENGTH_LONG).show();
                            break;
                    }
                }
            }
        });

        //--------------------------------------------------- cancel ------------------------------------------------------------

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the form without sending anything.
                finish();
            }
        });
    }

    /**
     * Binds every label, input and button to its layout view and applies the shared font. It
     * applies whatever iransansTayface holds at call time, so onCreate loads the font first.
     */
    public void initialize() {
        chHaghigh = (CheckBox) findViewById(R.id.chHaghigh);
        radioMale = (RadioButton) findViewById(R.id.radioMale);
        radioFmail = (RadioButton) findViewById(R.id.radioFmail);
        //-------------------------------------------------- TextView --------------------------------------------------------
        txtMeliCode = (TextView) findViewById(R.id.txtType);
        txtTavalod = (TextView) findViewById(R.id.txtTavalod);
        txtNme = (TextView) findViewById(R.id.txtNme);
        txtFamily = (TextView) findViewById(R.id.txtFamily);
        txtFatherName = (TextView) findViewById(R.id.txtFatherName);
        txtShoghl = (TextView) findViewById(R.id.txtShoghl);
        txtShenasnameh = (TextView) findViewById(R.id.txtShenasnameh);
        txtSodor = (TextView) findViewById(R.id.txtSodor);
        txtEghamat = (TextView) findViewById(R.id.txtEghamat);
        txtOstan = (TextView) findViewById(R.id.txtOstan);
        txtShahr = (TextView) findViewById(R.id.txtShahr);
        txtShahrestan = (TextView) findViewById(R.id.txtShahrestan);
        txtMantagheh = (TextView) findViewById(R.id.txtMantagheh);
        txtKhiaban = (TextView) findViewById(R.id.txtKhiaban);
        txtAdress = (TextView) findViewById(R.id.txtAdress);
        txtpostalCode = (TextView) findViewById(R.id.txtpostalCode);
        txtTel = (TextView) findViewById(R.id.txtTel);
        txtMobNum = (TextView) findViewById(R.id.txtMobNum);
        txtEmail = (TextView) findViewById(R.id.txtEmail);
        txtFaxNum = (TextView) findViewById(R.id.txtFaxNum);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        //------------------------------------------------ EdiText -----------------------------------------------------------
        edtMeliCode = (EditText) findViewById(R.id.edtMobile);
        // The national-code field above is bound to the view with id edtMobile, and the birth-date
        // field to edtMelicode. The save handler reads them by these field names, so layout
        // changes must keep those ids pointing at the intended inputs.
        edtTavalod = (EditText) findViewById(R.id.edtMelicode);
        edtName = (EditText) findViewById(R.id.edtName);
        edtFamily = (EditText) findViewById(R.id.edtFamily);
        // The father-name field comes from the view with id edtMoaref.
        edtFatherName = (EditText) findViewById(R.id.edtMoaref);
        edtShoghl = (EditText) findViewById(R.id.edtShoghl);
        edtShenasnameh = (EditText) findViewById(R.id.edtShenasnameh);
        edtSodor = (EditText) findViewById(R.id.edtSodor);
        edtOstan = (EditText) findViewById(R.id.edtOstan);
        edtShahr = (EditText) findViewById(R.id.edtShahr);
        edtShahrestan = (EditText) findViewById(R.id.edtShahrestan);
        edtMantagheh = (EditText) findViewById(R.id.edtMantagheh);
        edtKhiaban = (EditText) findViewById(R.id.edtKhiaban);
        edtAdress = (EditText) findViewById(R.id.edtAdress);
        edtpostalcode = (EditText) findViewById(R.id.edtpostalcode);
        edtTel = (EditText) findViewById(R.id.edtTel);
        edtMobNum = (EditText) findViewById(R.id.edtMobNum);
        edtEmail = (EditText) findViewById(R.id.edtEmail);
        edtFaxNum = (EditText) findViewById(R.id.edtFaxNum);
        //------------------------------------------- Button -----------------------------------------------------------
        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        //--------------------------------------------- add custom font to views ----------------------------------------------------------------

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

        // The two buttons get the same font as the labels and inputs.
        btnSave.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);

    }

    //--------------------------------- toolbar -------------------------------------
    private void setupToolbar() {
        // Requires a Toolbar with id toolbar in the inflated layout. getSupportActionBar only
        // returns it after setSupportActionBar has installed it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        // Shows the up arrow; the listener below decides what pressing it does.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation arrow closes this screen instead of navigating to a declared
                // parent, matching the cancel button.
                finish();
            }
        });
    }

    //--------------------------------------------- send data to server ---------------------------------------------------------

    public static String NewMovakel(
            String url, String vakilid, String vakilname, String havaghighi, String semeleli, String tavalo,
            String gender, String Hefname, String Hozvname, String HLname, String HPname, String shoghl,
            String shenasenameh,String sodor, String estan, String shahr, String shahresra,
            String mantaghe, String khaban, String postcode, String address, String tel1, String email,
            String faxnum, String tel2,String  Etype,String nodardsection,String namtejari,
            String ncodeeghtesadi, String shomaresabti)
    {

        // Builds the form body in a fixed order, each argument under a server key that differs
        // from its parameter name. For example, semeleli is sent as meliCode, tel1 as eMobile,
        // tel2 as etel and namtejari as shenasemeli. Any exception raised while building or
        // sending the request is caught, printed, and turned into an empty-string reply.
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The list grows past the initial capacity of 2 as the parameters are added.
            nameValuePair = new ArrayList<NameValuePair>(2);
            // The action parameter names the server operation; every other key carries one form
            // value.
            nameValuePair.add(new BasicNameValuePair("action", "NeUsers"));
            nameValuePair.add(new BasicNameValuePair("vakilId" ,vakilid));
            nameValuePair.add(new BasicNameValuePair("vakilname" ,vakilname));
            nameValuePair.add(new BasicNameValuePair("haghighiOrNot" ,havaghighi));
            nameValuePair.add(new BasicNameValuePair("meliCode" ,semeleli));
            nameValuePair.add(new BasicNameValuePair("tavalodDate" ,tavalo));
            nameValuePair.add(new BasicNameValuePair("jensiat" ,gender));
            nameValuePair.add(new BasicNameValuePair("eFnameHghighi" ,Hefname));
            nameValuePair.add(new BasicNameValuePair("eFnameHoghoghi" ,Hozvname));
            nameValuePair.add(new BasicNameValuePair("eLname" ,HLname));
            nameValuePair.add(new BasicNameValuePair("fatherName" ,HPname));
            nameValuePair.add(new BasicNameValuePair("shogl" ,shoghl));
            nameValuePair.add(new BasicNameValuePair("shenasnameNum" ,shenasenameh));
            nameValuePair.add(new BasicNameValuePair("shenasnameSodor" ,sodor));
            nameValuePair.add(new BasicNameValuePair("ostan" ,estan));
            nameValuePair.add(new BasicNameValuePair("shahr" ,shahr));
            nameValuePair.add(new BasicNameValuePair("shahrestan" ,shahresra));
            nameValuePair.add(new BasicNameValuePair("mantagheh" ,mantaghe));
            nameValuePair.add(new BasicNameValuePair("khiabanAsli" ,khaban));
            nameValuePair.add(new BasicNameValuePair("postalCode" ,postcode));
            nameValuePair.add(new BasicNameValuePair("personAdd" ,address));
            nameValuePair.add(new BasicNameValuePair("eMobile" ,tel1));
            nameValuePair.add(new BasicNameValuePair("emailAdd" ,email));
            nameValuePair.add(new BasicNameValuePair("faxNum" ,faxnum));
            nameValuePair.add(new BasicNameValuePair("etel" ,tel2));
            nameValuePair.add(new BasicNameValuePair("etype" ,Etype));
            nameValuePair.add(new BasicNameValuePair("esection" ,nodardsection));
            nameValuePair.add(new BasicNameValuePair("shenasemeli" ,namtejari));
            nameValuePair.add(new BasicNameValuePair("eghtesadicode" ,ncodeeghtesadi));
            nameValuePair.add(new BasicNameValuePair("shomaresabt" ,shomaresabti));
            // Encodes the pairs as application/x-www-form-urlencoded using UTF-8, so the Persian
            // text is sent as percent-encoded UTF-8 bytes.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            // BasicResponseHandler returns the body as a string for status codes below 300. For
            // higher codes it throws HttpResponseException, which lands in the catch below and
            // yields "".
            final ResponseHandler responseHandler = new BasicResponseHandler();
            // The save click calls this on the UI thread. permitAll replaces that thread's
            // StrictMode policy so the blocking execute below does not raise
            // NetworkOnMainThreadException, and the relaxed policy stays in effect for the thread
            // afterwards.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = (String) httpclient.execute(httppost, responseHandler);

        } catch (Exception ex) {
            ex.printStackTrace();
            response = "";
        }
        // Returns the shared static field, so the value is whatever the latest call stored there.
        return response;
    }

    //----------------------------------- show Calendar view -------------------------------------------------
    public void showCalendar(View room, final EditText target) {
        // Loads a separate font for the dialog and builds a new picker on every call. Only target
        // is written to when a date is chosen.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
        // The dialog opens on Persian year 1370, month 3, day 13 rather than on today; the today
        // button still jumps to the current date.
        initDate.setPersianDate(1370, 3, 13);
        // Years before 1300 cannot be picked, and the dialog's buttons and today label use the
        // Persian strings passed here.
        picker = new PersianDatePickerDialog(this)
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
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Joins year, month and day with slashes in that order. This code adds no
                        // zero padding, so a single-digit month stays one digit.
                        target.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());
                    }

                    // Dismissing without choosing leaves the target field unchanged.
                    @Override
                    public void onDismissed() {

                    }
                });

        // The dialog appears immediately; the selected date reaches the field only through the
        // listener above.
        picker.show();
    }

}

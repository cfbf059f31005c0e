/*
 * Shows a form for entering a new Movakel record and posts its fields to a server when the save
 * button is pressed. onCreate loads the font, binds and styles the views through initialize, sets
 * up the toolbar, then wires the save and cancel buttons. The save handler reads the current user
 * from UserSharedPrefManeger and the text of the edit fields, passes them by position to the
 * static NewMovakel, and turns its reply into a toast, closing the screen only on a success code.
 * NewMovakel keeps its client, request, parameter list and reply in static fields and runs the
 * request synchronously on the calling thread.
 */
package com.example.siavash.vekalatptow;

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
import android.widget.TextView;
import android.widget.Toast;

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

public class SabteMovakelinHoghoghiActivity extends AppCompatActivity {

    /**
     * Log tag used when the save handler logs the server reply.
     */
    private static final String TAG = "EditeDarkhastActivity";

    /**
     * Static request state written by NewMovakel on every call; being static, it is shared by all
     * instances of this screen and each call overwrites what the previous call left.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Body of the last reply, or null after a failed request; NewMovakel returns this field.
     */
    public static String response;
    /**
     * Created from the bundled font asset in onCreate and applied by initialize to the labels,
     * edit fields and buttons.
     */
    public Typeface iransansTayface;
    private TextView txtType,txtSection,txtNme,txtEghtesadi,txtSabt,txtShenaseMeli,
            txtToolbarTitle,txtEghamat,txtOstan,txtShahr,txtShahrestan,txtMantagheh,
            txtKhiaban,txtAdress,txtpostalCode,txtTel,txtMobNum,txtEmail,txtFaxNum;
    private EditText edtType,edtSection,edtName,edtEghtesadi,edtSabt,edtShenaseMeli,
            edtOstan,edtShahr,edtShahrestan,edtMantagheh,edtKhiaban,edtAdress,
            edtpostalcode,edtTel,edtMobNum,edtEmail,edtFaxNum;
    private CheckBox chHaghigh;
    private Button btnSave,btnCancel;
    private List<MovakelinInfo> movakelInfoData = new ArrayList<MovakelinInfo>();
    /**
     * Supplies the user id and full name sent with every save; the handler reads them again on
     * each click rather than caching them.
     */
    private UserSharedPrefManeger prefManeger;
    private MovakelinInfo movakelInfo =new MovakelinInfo();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabte_movakelin_hoghoghi);
        // Keeps the soft keyboard hidden when the screen opens, even though an edit field may take
        // focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must be loaded before initialize runs, because initialize passes this typeface to every
        // view it binds.
        iransansTayface = Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");
        // Must follow setContentView so that findViewById can find the layout's views.
        initialize();
        setupToolbar();

        prefManeger = new UserSharedPrefManeger(this);


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments are positional and must follow NewMovakel's parameter order. The type
                // string fills both haghighiOrNot and etype, edtName goes into eFnameHoghoghi, and
                // edtSection, edtShenaseMeli, edtEghtesadi and edtSabt fill the last four slots.
                // Each empty string fills a parameter this form does not collect, so it reaches
                // the server as an empty form field. The call blocks the click until the server
                // answers or the request fails.
                String responeNewMovakel = NewMovakel("https://lawoffice.example/app-server/movakelin.php",
                        prefManeger.getUserAcsess().getUser_id().toString(),
                        prefManeger.getUserAcsess().getFullName().toString(),
                        "حقوقی".toString(),
                        "",
                        "",
                        "",
                        "",
                        edtName.getText().toString(),
                        "",
                        "",
                        "",
                        "",
                        "",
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
                        "حقوقی".toString(),
                        edtSection.getText().toString(),
                        edtShenaseMeli.getText().toString(),
                        edtEghtesadi.getText().toString(),
                        edtSabt.getText().toString());


                Log.i(TAG, "responeNewMovakel: "+responeNewMovakel);
                // No response when the request failed
                if (responeNewMovakel == null) {
                    return;
                }
                // Only ok1 and ok2 close the screen. The other listed codes show a toast and leave
                // the form filled in. Any reply not listed here matches no case, so nothing is
                // shown and the screen stays open.
                switch (responeNewMovakel) {
                    case "ok1":
                        Toast.makeText(SabteMovakelinHoghoghiActivity.this, "اطلاعات موکل حقیقی مورد نظر ثبت گردید.", Toast.LENGTH_LONG).show();
                        // Closing right after the toast is allowed because a toast stays visible
                        // after its activity finishes.
                        SabteMovakelinHoghoghiActivity.this.finish();
                        break;
                    case "ok2":
                        Toast.makeText(SabteMovakelinHoghoghiActivity.this, "اطلاعات موکل حقوقی مورد نظر ثبت گردید.", Toast.LENGTH_LONG).show();
                        SabteMovakelinHoghoghiActivity.this.finish();
                        break;
                    // For example, a reply of "karbar exists" shows this toast and breaks out
                    // without finish, so the user can edit the entered values and save again.
                    case "karbar exists":
                        Toast.makeText(SabteMovakelinHoghoghiActivity.this, "این موکل قبلا ثبت شده است", Toast.LENGTH_LONG).show();
                        break;
                    case "false1":
                        Toast.makeText(SabteMovakelinHoghoghiActivity.this, "خطا در ثبت اطلاعات موکل حقیقی", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(SabteMovakelinHoghoghiActivity.this, "خطا در ثبت اطلاعات موکل حقوقی", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(SabteMovakelinHoghoghiActivity.this, "وضعیت موکل نا معتبر", Toast.LENGTH_LONG).show();
                        break;

                }

            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without sending anything, so the entered values are dropped.
                SabteMovakelinHoghoghiActivity.this.finish();

            }
        });

    }


    /**
     * Binds every label, edit field and button, then gives them the loaded typeface. It relies on
     * setContentView having run and on iransansTayface already being set.
     */
    public void initialize() {
        chHaghigh = (CheckBox) findViewById(R.id.chHaghigh);

        // Several labels are bound to ids with different names; for example, txtSection reads
        // R.id.txtTavalod and txtSabt reads R.id.txtFatherName. Editing the layout means keeping
        // these ids.
        txtType = (TextView) findViewById(R.id.txtType);
        txtSection = (TextView) findViewById(R.id.txtTavalod);
        txtNme = (TextView) findViewById(R.id.txtNme);
        txtEghtesadi = (TextView) findViewById(R.id.txtFamily);
        txtSabt = (TextView) findViewById(R.id.txtFatherName);
        txtShenaseMeli = (TextView) findViewById(R.id.txtShoghl);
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

        // Several edit fields are bound to ids with different names, and the save handler reads
        // these same fields. edtSection reads R.id.edtMelicode, edtEghtesadi reads R.id.edtFamily,
        // edtSabt reads R.id.edtMoaref and edtShenaseMeli reads R.id.edtShoghl. Renaming a layout
        // id changes which widget's text is sent in that parameter.
        edtType = (EditText) findViewById(R.id.edtMobile);
        edtSection = (EditText) findViewById(R.id.edtMelicode);
        edtName = (EditText) findViewById(R.id.edtName);
        edtEghtesadi = (EditText) findViewById(R.id.edtFamily);
        edtSabt = (EditText) findViewById(R.id.edtMoaref);
        edtShenaseMeli = (EditText) findViewById(R.id.edtShoghl);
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

        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel = (Button) findViewById(R.id.btnCancel);


        // Applying the typeface one view at a time means a newly added view keeps the default font
        // until it gets its own call here.
        txtType.setTypeface(iransansTayface);
        txtSection.setTypeface(iransansTayface);
        txtNme.setTypeface(iransansTayface);
        txtEghtesadi.setTypeface(iransansTayface);
        txtSabt.setTypeface(iransansTayface);
        txtShenaseMeli.setTypeface(iransansTayface);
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

        edtType.setTypeface(iransansTayface);
        edtSection.setTypeface(iransansTayface);
        edtName.setTypeface(iransansTayface);
        edtEghtesadi.setTypeface(iransansTayface);
        edtSabt.setTypeface(iransansTayface);
        edtShenaseMeli.setTypeface(iransansTayface);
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
     * Installs the layout's toolbar as the action bar and shows the up arrow, whose click closes
     * the screen the same way cancel does.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed, so it is non-null at this point.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SabteMovakelinHoghoghiActivity.this.finish();   // Close the activity
            }
        });

    }

    /**
     * Builds a form-encoded POST from its arguments, sends it to url, and returns the reply body
     * as a string, or null if anything throws. Each argument goes under a form key, and the key
     * order matches the parameter order. The extra action field is always sent first. The work
     * happens on whatever thread calls it, and the result is also stored in the static response
     * field.
     */
    public static String NewMovakel(String url, String vakilId, String vakilname,String haghighiOrNot, String meliCode, String tavalodDate, String jensiat, String eFnameHghighi, String eFnameHoghoghi, String eLname, String fatherName, String shogl, String shenasnameNum, String shenasnameSodor, String ostan, String shahr, String shahrestan, String mantagheh, String khiabanAsli, String postalCode, String personAdd, String eMobile, String emailAdd, String faxNum, String etel,String etype,String esection,String shenasemeli,String eghtesadicode,String shomaresabt) {

        try {
            // A new client is created on every call, so no connection or cookie state carries over
            // from earlier saves.
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The initial capacity is only a hint, and the list grows to hold all the fields added
            // below.
            nameValuePair = new ArrayList<NameValuePair>(2);
            // Sent with a fixed value on every call, so the server gets the same action field no
            // matter which form fields are empty.
            nameValuePair.add(new BasicNameValuePair("action", "NeUsers"));
            nameValuePair.add(new BasicNameValuePair("vakilId", vakilId));
            nameValuePair.add(new BasicNameValuePair("vakilname", vakilname));
            nameValuePair.add(new BasicNameValuePair("haghighiOrNot", haghighiOrNot));
            nameValuePair.add(new BasicNameValuePair("meliCode", meliCode));
            nameValuePair.add(new BasicNameValuePair("tavalodDate", tavalodDate));
            nameValuePair.add(new BasicNameValuePair("jensiat", jensiat));
            nameValuePair.add(new BasicNameValuePair("eFnameHghighi", eFnameHghighi));
            nameValuePair.add(new BasicNameValuePair("eFnameHoghoghi", eFnameHoghoghi));
            nameValuePair.add(new BasicNameValuePair("eLname", eLname));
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
            nameValuePair.add(new BasicNameValuePair("eMobile", eMobile));
            nameValuePair.add(new BasicNameValuePair("emailAdd", emailAdd));
            nameValuePair.add(new BasicNameValuePair("faxNum", faxNum));
            nameValuePair.add(new BasicNameValuePair("etel", etel));
            nameValuePair.add(new BasicNameValuePair("etype", etype));
            nameValuePair.add(new BasicNameValuePair("esection", esection));
            nameValuePair.add(new BasicNameValuePair("shenasemeli", shenasemeli));
            nameValuePair.add(new BasicNameValuePair("eghtesadicode", eghtesadicode));
            nameValuePair.add(new BasicNameValuePair("shomaresabt", shomaresabt));

            // Encoding as UTF-8 lets non-ASCII text, such as the type string and Persian input,
            // reach the server as UTF-8 percent sequences.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            //Execute the request
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // Allows the request to run on the calling (main) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The permissive policy stays set on the calling thread after this method returns, not
            // only for this one request.
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body only for a 2xx status. Any other status throws
            // HttpResponseException, which is caught below and clears the static response.
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            // The stack trace is the only record of the failure. The caller sees just null and
            // gets no reason.
            e.printStackTrace();
            response = null;
        }


        // Returns the shared static field. A failed request clears it, so null comes back on
        // failure.
        return response;
    }
}

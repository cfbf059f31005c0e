/*
 * Loads one record by numeric id from a remote PHP endpoint, shows its fields in a form, and posts
 * the edited form back to the same endpoint. onCreate binds views and fonts in initialize, sets up
 * the toolbar, then calls ReadMovakelinInfo with the id from the launching Intent; that method
 * requests action EdUsers, parses the JSON array reply into movakelInfo and fills the EditTexts.
 * The save button passes the EditText values to the static EditeMovakelHoghoghi, which posts
 * action UpUsers and returns the reply body. The click handler then turns that reply into a toast
 * and may close the screen. Each request's reply is awaited before the calling code continues.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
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
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditeMovakelinHoghoghiActivity extends AppCompatActivity {
    /**
     * Bound in initialize but not read or written anywhere else in this class.
     */
    private CheckBox chHaghigh;
    private EditText edtType,edtSection, edtName, edtEghtesadi, edtSabt, edtShenaseMeli, edtOstan, edtShahr, edtShahrestan, edtMantagheh, edtKhiaban;
    private EditText edtAdress, edtpostalcode, edtTel, edtMobNum, edtEmail, edtFaxNum;
    private TextView txtType, txtSection, txtNme, txtEghtesadi, txtSabt, txtShenaseMeli, txtEghamat, txtOstan, txtShahr, txtShahrestan, txtMantagheh;
    private TextView txtKhiaban, txtAdress, txtpostalCode, txtTel, txtMobNum, txtEmail, txtFaxNum, txtToolbarTitle;
    private Button btnSave, btnCancel;
    /**
     * These static fields are shared by every instance of the activity and are overwritten on each
     * EditeMovakelHoghoghi call. response holds the last reply body, or null after a failed
     * request.
     */
    public static String response = null;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public Typeface iransansTayface;
    private static final String TAG = "EditeDarkhastActivity";
    /**
     * Cleared at the start of each ReadMovakelinInfo call and refilled from the parsed array; its
     * string form is that method's return value.
     */
    private List<MovakelinInfo> movakelInfoData = new ArrayList<>();
    /**
     * A single instance that is reused: every parsed array element overwrites its fields rather
     * than getting a new object.
     */
    private MovakelinInfo movakelInfo = new MovakelinInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edite_movakelin_hoghoghi);
        // Keeps the soft keyboard hidden when the screen opens, even though the first EditText
        // would otherwise take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must be loaded before initialize runs, because initialize applies this typeface to every
        // label, box and button; in the other order each setTypeface call would receive null and
        // the views would keep the default font.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        Intent intent = getIntent();
        // A missing "id" extra gives 0, so both the load and the save requests are then sent with
        // id "0".
        final int id = intent.getIntExtra("id", 0);
        intent.getStringExtra("Fname");
        intent.getStringExtra("Lname");
        intent.getStringExtra("Mobile");
        intent.getStringExtra("etel");
        intent.getStringExtra("esection");
        intent.getStringExtra("meli_code");
        intent.getStringExtra("shenasemeli");
        // Runs after initialize because it writes into the EditText fields; called before them it
        // would hit null views.
        ReadMovakelinInfo("https://law-office.example/app-server/movakelin.php", String.valueOf(id));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arguments are positional and follow the parameter order of EditeMovakelHoghoghi:
                // haghighiOrNot gets a fixed literal, melliCode, type, Lname, fatherName, shogl,
                // shenasnameNum and shenasnameSodor get empty strings, and edtName goes to Fname.
                // The remaining boxes map in order from edtOstan to edtSection. edtType is shown
                // in the form but is not sent.
                String save = EditeMovakelHoghoghi("https://law-office.example/app-server/movakelin.php", String.valueOf(id), "حقوقی", ""
                        , "", edtName.getText().toString(), "", "", "", "", "", edtOstan.getText().toString(), edtShahr.getText().toString()
                        , edtShahrestan.getText().toString(), edtMantagheh.getText().toString(), edtKhiaban.getText().toString(), edtpostalcode.getText().toString(), edtAdress.getText().toString(), edtMobNum.getText().toString(), edtEmail.getText().toString(), edtFaxNum.getText().toString(), edtTel.getText().toString()
                        ,edtShenaseMeli.getText().toString(),edtEghtesadi.getText().toString(),edtSabt.getText().toString(),edtSection.getText().toString());
                // no response from the server: nothing to report
                if (save == null) {
                    return;
                }
                // The null check above has to come first, because a switch on a null String throws
                // NullPointerException. Any reply other than these six codes matches no case, so
                // nothing is shown and the screen stays open.
                switch (save) {
                    // Both success codes show a confirmation toast and then finish the activity,
                    // returning to the screen that launched it.
                    case "ok1":
                        Toast.makeText(EditeMovakelinHoghoghiActivity.this, "اطلاعات موکل حقیقی مورد نظر بروز رسانی گردید.", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(EditeMovakelinHoghoghiActivity.this, "اطلاعات موکل حقوقی مورد نظر بروز رسانی گردید.", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    // The four failure codes only show an error toast, leaving the form and its
                    // edits in place so the user can change them and save again.
                    case "false1":
                        Toast.makeText(EditeMovakelinHoghoghiActivity.this, "خطا در ویرایش اطلاعات موکل" , Toast.LENGTH_LONG).show();
                        break;
                    case"false2":
                        Toast.makeText(EditeMovakelinHoghoghiActivity.this, "خطا در ویرایش اطلاعات موکل حقوقی" , Toast.LENGTH_LONG).show();
                        break;
                    case"false3":
                        Toast.makeText(EditeMovakelinHoghoghiActivity.this, "شناسه نا معتبر" , Toast.LENGTH_LONG).show();
                        break;
                    case"false4":
                        Toast.makeText(EditeMovakelinHoghoghiActivity.this, "نام موکل صحیح نمی باشد" , Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
        // Closes without sending anything, so any edits in the boxes are dropped.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Looks up every view and applies iransansTayface to each one. Several fields are bound to
     * layout ids with different names, for example txtSection to txtTavalod and edtSabt to
     * edtMoaref. That pairing, not the field name, decides which on-screen box each loaded or
     * saved value uses.
     */
    public void initialize() {
        chHaghigh = (CheckBox) findViewById(R.id.chHaghigh);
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


        // edtType is the box for R.id.edtMobile. ReadMovakelinInfo fills it with the record's
        // meli_code, while the mobile number goes into edtMobNum.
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
     * Makes the layout's Toolbar the support action bar, so getSupportActionBar below is non-null.
     * It enables the up arrow, and tapping that arrow finishes the activity, just like the cancel
     * button.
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
     * Posts action EdUsers with the given id through Webservice.readUrl and expects a JSON array
     * of objects. Every field read in the loop must be present: getInt and getString throw
     * JSONException for a missing key, which ends parsing at that element. Returns String.valueOf
     * of movakelInfoData, which is built from MovakelinInfo's own toString.
     */
    public String ReadMovakelinInfo(String url, String id) {
        ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
        nameValuePair.add(new BasicNameValuePair("action", "EdUsers"));
        nameValuePair.add(new BasicNameValuePair("id", id));
        String json = Webservice.readUrl(url, nameValuePair);
        try {
            // Cleared before parsing, so a reply that fails to parse leaves the list empty apart
            // from elements already processed before the error.
            movakelInfoData.clear();
            JSONArray jSONArray = new JSONArray(json);
            // For each element the shared movakelInfo is overwritten and the form refilled. With
            // two elements, the boxes end up showing the second one's values. An empty array "[]"
            // skips the loop and leaves the boxes as laid out.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jObject = jSONArray.getJSONObject(i);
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

                // Only part of the parsed fields reach the form. Values such as movakel_sex,
                // Lname, tavalode_date, fathr_name and etype are stored in movakelInfo but not
                // displayed.
                edtType.setText(movakelInfo.getMeli_code());
                edtSection.setText(movakelInfo.getEsection());
                edtName.setText(movakelInfo.getFname());
                edtEghtesadi.setText(movakelInfo.getEghtesadicode());
                edtSabt.setText(movakelInfo.getShomaresabt());
                edtShenaseMeli.setText(movakelInfo.getShenasemeli());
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

                // The element is added only after all its keys were read; an element that throws
                // part way is not added, though the boxes may already hold its earlier values.
                movakelInfoData.add(movakelInfo);
            }
        } catch (JSONException e) {
            // The parse error is only logged. The method still returns the list's string form, and
            // the screen stays open with whatever was filled in.
            e.printStackTrace();
        }

        return String.valueOf(movakelInfoData);
    }

    /**
     * Sends one UpUsers update as a form-encoded POST and returns the reply body, or null on any
     * failure. It writes the shared static fields httpclient, httppost, nameValuePair and
     * response, so concurrent calls from several instances would overwrite each other's state.
     */
    public static String EditeMovakelHoghoghi(String url, String cid, String haghighiOrNot, String melliCode, String type
            , String Fname, String Lname, String fatherName, String shogl, String shenasnameNum, String shenasnameSodor, String ostan, String shahr
            , String shahrestan, String mantagheh, String khiabanAsli, String postalCode, String personAdd, String Mobile, String emailAdd
            , String faxNum, String etel, String shenasemeli, String eghtesadicode, String shomaresabt, String esection) {

        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The capacity of 2 is only an initial size; the list grows to hold all 26 pairs added
            // below.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpUsers"));
            nameValuePair.add(new BasicNameValuePair("cid", cid));
            nameValuePair.add(new BasicNameValuePair("haghighiOrNot", haghighiOrNot));
            // The server key differs from the parameter name: melliCode is sent as "tavalodDate"
            // and type as "jensiat". Changing either key changes what the server receives.
            nameValuePair.add(new BasicNameValuePair("tavalodDate", melliCode));
            nameValuePair.add(new BasicNameValuePair("jensiat", type));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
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

            // UTF-8 encoding percent-encodes non-ASCII text, such as the Persian literal passed as
            // haghighiOrNot, as UTF-8 bytes in the form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            // BasicResponseHandler returns the body as a String for status codes below 300. For
            // 300 and above it throws HttpResponseException, which the catch below turns into a
            // null return.
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // Permitting all operations on the current thread's StrictMode policy must happen
            // before execute. When this is called from a click on the main thread, Android would
            // otherwise throw NetworkOnMainThreadException.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}

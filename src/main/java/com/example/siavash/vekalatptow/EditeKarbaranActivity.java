/*
 * Loads one user's account from a remote server into a form and posts the edited values back.
 * onCreate reads the numeric "id" extra and calls ReadAdmininInfo, which copies the returned
 * record into the text boxes and radio buttons. The Save button reads the form back, turns the
 * checked radio buttons into fixed strings and sends everything through EditeUser. It then picks a
 * toast from the server's reply code and closes the screen only on an "ok" code. Both requests go
 * to the same URL and differ only by their "action" field. initialize() must run before the fetch,
 * because both the fetch and the save handler use the views it binds.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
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

public class EditeKarbaranActivity extends AppCompatActivity {

    //Controls
    private TextView txtNme;
    private TextView txtFamily;
    private TextView txtMobil;
    private TextView ttMelicode;
    private TextView txtOnvan;
    private TextView txtToolbarTitle;
    private TextView txtTozihat;
    private EditText edtName;
    private EditText edtFamily;
    private EditText edtMobile;
    private EditText edtTavalod;
    private EditText edtFatherName;
    private Button btnSave;
    private Button btnCancel;
    private TextView txtTypeTitle;
    private TextView txtDastrasi;
    private RadioButton radioF;
    private RadioButton radioG;
    private RadioButton radioK;
    private RadioButton radioH;
    private RadioButton radioAdmin;
    private RadioButton radioVakil;
    private RadioButton radioKarbar;
    /**
     * Created in onCreate before initialize(), because initialize() applies it to every bound
     * control.
     */
    public Typeface iransansTayface;

    /**
     * These four are static, so they are shared by every instance, and each EditeUser call
     * overwrites them; response keeps the last reply body after the call returns.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static String response;
    public static List<NameValuePair> nameValuePair;

    /**
     * adminInfo is one reusable object: ReadAdmininInfo refills it for each JSON element and adds
     * that same reference to adminInfoData.
     */
    private List<UserInfo> adminInfoData = new ArrayList<UserInfo>();
    private UserInfo adminInfo = new UserInfo();

    //Tags
    private static final String TAG = "EditeKarbaranActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edite_karbaran);

        // Keeps the soft keyboard closed when the screen opens, even though the form starts with
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        this.iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        //Initialize
        initialize();

        //Setup Toolbar
        setupToolbar();

        //Btns Actions
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Falls back to 0 when the caller passed no "id" extra, and that 0 is then sent as the id
        // in both the fetch and the save request.
        final int id = intent.getIntExtra("id" , 0);
        intent.getStringExtra("Fullname");
        intent.getStringExtra("username_admin");
        intent.getStringExtra("Mobile");
        intent.getStringExtra("email");
        intent.getStringExtra("coondition");
        intent.getStringExtra("user_type");

        String url = "https://lawoffice.example/app-server/movakelin.php";

        // Must follow initialize(), since it writes the fetched values straight into the edit
        // texts and radio buttons.
        ReadAdmininInfo(url, String.valueOf(id));

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The views are read by variable, not by label: edtFamily supplies the admin
                // username, edtTavalod the email and edtFatherName the password.
                String usernameAdmin = edtFamily.getText().toString();
                String fullname = edtName.getText().toString();
                String pass = edtFatherName.getText().toString();
                String mobil = edtMobile.getText().toString();
                String email = edtTavalod.getText().toString();
                // Each of these three stays "" when none of its radio buttons is checked, and the
                // empty string is posted as is.
                String coo = "";
                String user = "";
                String user_type = "";


                // The else-if chains give the first checked button priority, for example radioF
                // before radioG, if a layout ever lets two be checked at once.
                if(radioF.isChecked()){
                    coo = "enabled";
                }else if(radioG.isChecked()){
                    coo = "disabled";
                }

                if(radioH.isChecked()){
                    user = "حقیقی";
                }else if (radioK.isChecked()){
                    user = "حقوقی";
                }

                if(radioKarbar.isChecked()){
                    user_type = "is_user";
                }else if(radioAdmin.isChecked()){
                    user_type = "is_admin";
                }else if(radioVakil.isChecked()){
                    user_type = "is_vakil";
                }

                String url = "https://lawoffice.example/app-server/movakelin.php";
                String responeEditeUser;
                // Runs the POST synchronously inside the click handler, so the handler waits for
                // the reply before the switch runs.
                responeEditeUser = EditeUser(url, String.valueOf(id), usernameAdmin, fullname, mobil, email, pass, coo, user, user_type);
                Log.i(TAG, "responeEditeUser: " + responeEditeUser);
                // Codes ok1 to ok6 show a success toast and close the screen; ok3 uses a different
                // message from the other five. Codes false1 to false9 show an error toast and keep
                // the form open. Any other reply, including the "" that EditeUser returns on an
                // exception, matches no case, so nothing is shown.
                switch (responeEditeUser) {
                    case "ok1":
                        Toast.makeText(EditeKarbaranActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(EditeKarbaranActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok3":
                        Toast.makeText(EditeKarbaranActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok4":
                        Toast.makeText(EditeKarbaranActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok5":
                        Toast.makeText(EditeKarbaranActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok6":
                        Toast.makeText(EditeKarbaranActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(EditeKarbaranActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(EditeKarbaranActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(EditeKarbaranActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(EditeKarbaranActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(EditeKarbaranActivity.this, "اطلاعات نامعتبر1", Toast.LENGTH_LONG).show();
                        break;
                    case "false6":
                        Toast.makeText(EditeKarbaranActivity.this, "اطلاعات نامعتبر2", Toast.LENGTH_LONG).show();
                        break;
                    case "false7":
                        Toast.makeText(EditeKarbaranActivity.this, "اطلاعات نامعتبر3", Toast.LENGTH_LONG).show();
                        break;
                    case "false8":
                        Toast.makeText(EditeKarbaranActivity.this, "اطلاعات نامعتبر4", Toast.LENGTH_LONG).show();
                        break;
                    case "false9":
                        Toast.makeText(EditeKarbaranActivity.this, "اطلاعات نامعتبر5", Toast.LENGTH_LONG).show();
                        break;
                }
                ;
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
     * Binds every control and applies the shared typeface. Several variables are bound to ids with
     * different names, for example txtMobil to R.id.txtType and edtTavalod to R.id.edtMelicode, so
     * keep each pair together when renaming.
     */
    public void initialize() {
        txtNme = (TextView) findViewById(R.id.txtNme);
        txtFamily = (TextView) findViewById(R.id.txtFamily);
        txtMobil = (TextView) findViewById(R.id.txtType);
        ttMelicode = (TextView) findViewById(R.id.txtTavalod);
        txtOnvan = (TextView) findViewById(R.id.txtFatherName);
        txtTozihat = (TextView) findViewById(R.id.txtShoghl);
        txtTypeTitle = (TextView) findViewById(R.id.txtTypeTitle);
        txtDastrasi = (TextView) findViewById(R.id.txtDastrasi);
        edtName = (EditText) findViewById(R.id.edtName);
        edtFamily = (EditText) findViewById(R.id.edtFamily);
        edtMobile = (EditText) findViewById(R.id.edtMobile);
        edtTavalod = (EditText) findViewById(R.id.edtMelicode);
        edtFatherName = (EditText) findViewById(R.id.edtMoaref);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        radioF = (RadioButton) findViewById(R.id.radioF);
        radioG = (RadioButton) findViewById(R.id.radioG);
        radioK = (RadioButton) findViewById(R.id.radioK);
        radioH = (RadioButton) findViewById(R.id.radioH);
        radioAdmin = (RadioButton) findViewById(R.id.radioAdmin);
        radioVakil = (RadioButton) findViewById(R.id.radioVakil);
        radioKarbar = (RadioButton) findViewById(R.id.radioKarbar);

        edtName.setTypeface(iransansTayface);
        edtFamily.setTypeface(iransansTayface);
        edtMobile.setTypeface(iransansTayface);
        edtTavalod.setTypeface(iransansTayface);
        edtFatherName.setTypeface(iransansTayface);
        txtNme.setTypeface(iransansTayface);
        txtFamily.setTypeface(iransansTayface);
        txtMobil.setTypeface(iransansTayface);
        ttMelicode.setTypeface(iransansTayface);
        txtOnvan.setTypeface(iransansTayface);
        txtTozihat.setTypeface(iransansTayface);
        btnSave.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
        txtTypeTitle.setTypeface(iransansTayface);
        txtDastrasi.setTypeface(iransansTayface);
        radioF.setTypeface(iransansTayface);
        radioG.setTypeface(iransansTayface);
        radioK.setTypeface(iransansTayface);
        radioH.setTypeface(iransansTayface);
        radioAdmin.setTypeface(iransansTayface);
        radioVakil.setTypeface(iransansTayface);
        radioKarbar.setTypeface(iransansTayface);
    }

    //SetupToolbar
    private void setupToolbar() {
        // The toolbar becomes the support action bar so that the up arrow can be shown. The
        // navigation listener below closes the screen in the same way as Cancel.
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
     * Builds a URL-encoded POST with action UpUsersMovakelin and returns the raw reply body. Any
     * failure, including a non-2xx status, which BasicResponseHandler raises as an exception, is
     * caught, and the method returns "".
     */
    public static String EditeUser(String url, String cId, String usernameAdmin, String fullname, String mobil,
                                   String tavalod, String fatherName, String coo, String user, String user_type) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The 2 is only an initial capacity, and the list grows to hold all ten pairs.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpUsersMovakelin"));
            nameValuePair.add(new BasicNameValuePair("cid", cId));
            nameValuePair.add(new BasicNameValuePair("eusername_admin", usernameAdmin));
            nameValuePair.add(new BasicNameValuePair("eFullname", fullname));
            nameValuePair.add(new BasicNameValuePair("eMobile", mobil));
            // Parameter names do not match the form keys: tavalod is sent as "eemail" and
            // fatherName as "epass_user".
            nameValuePair.add(new BasicNameValuePair("eemail", tavalod));
            nameValuePair.add(new BasicNameValuePair("epass_user", fatherName));
            nameValuePair.add(new BasicNameValuePair("ecoondition", coo));
            // user holds the person-kind value chosen by radioH or radioK and goes out as
            // "euser_type", while user_type holds the is_user, is_admin or is_vakil value and goes
            // out as "euser_acsess".
            nameValuePair.add(new BasicNameValuePair("euser_type", user));
            nameValuePair.add(new BasicNameValuePair("euser_acsess", user_type));
            // Encodes the values as UTF-8 so that the Persian user-type strings reach the server
            // intact.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // Replaces the calling thread's StrictMode policy with one that permits everything.
            // Without this, the synchronous network call below raises NetworkOnMainThreadException
            // when it runs on the UI thread, and the catch turns that into "". The relaxed policy
            // stays in force on that thread after the method returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sends action UsersId with the id through Webservice.readUrl, expects a JSON array of user
     * objects, and fills the form from them. Its String return value is ignored by onCreate.
     */
    public String ReadAdmininInfo(String url, String id) {

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("action", "UsersId"));
        nameValuePairs.add(new BasicNameValuePair("id", id));

        String result = Webservice.readUrl(url, nameValuePairs);

        //Parsing Data
        try {
            // Cleared first, so the list holds only this call's entries.
            adminInfoData.clear();
            // If the reply is not a JSON array, or an element lacks one of the nine keys read
            // below, a JSONException ends parsing. Fields already set on the form keep their
            // values.
            JSONArray array = new JSONArray(result);

            // Each element overwrites the same form fields. With several elements, the last one's
            // values remain; with an empty array, the form stays blank.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                adminInfo.setId(object.getInt("id"));
                adminInfo.setUsername_admin(object.getString("username_admin"));
                adminInfo.setFullname(object.getString("Fullname"));
                adminInfo.setMobile(object.getString("Mobile"));
                adminInfo.setEmail(object.getString("email"));
                adminInfo.setCoondition(object.getString("coondition"));
                adminInfo.setUser_type(object.getString("user_type"));
                adminInfo.setMovakel_id(object.getString("movakel_id"));
                adminInfo.setAcsess_type(object.getString("acsess_type"));

                // The password box, edtFatherName, is not filled here, so Save posts whatever the
                // user typed there, "" if it was left empty.
                edtName.setText(adminInfo.getFullname());
                edtFamily.setText(adminInfo.getUsername_admin());
                edtMobile.setText(adminInfo.getMobile());
                edtTavalod.setText(adminInfo.getEmail());

                // Each radio button is set from an exact string match. A condition other than
                // "enabled" or "disabled" leaves both radioF and radioG unchecked, and Save then
                // posts "" for it.
                if (adminInfo.getCoondition().equals("enabled")) {
                    radioF.setChecked(true);
                } else {
                    radioF.setChecked(false);
                }

                if (adminInfo.getCoondition().equals("disabled")) {
                    radioG.setChecked(true);
                } else {
                    radioG.setChecked(false);
                }

                // These compare user_type against the same two Persian strings that the save
                // handler posts for radioH and radioK, so both places must change together.
                if (adminInfo.getUser_type().equals("حقیقی")) {
                    radioH.setChecked(true);
                } else {
                    radioH.setChecked(false);
                }

                if (adminInfo.getUser_type().equals("حقوقی")) {
                    radioK.setChecked(true);
                } else {
                    radioK.setChecked(false);
                }

                // The access radios read acsess_type, while the save handler posts that choice
                // under "euser_acsess".
                if (adminInfo.getAcsess_type().equals("is_user")) {
                    radioKarbar.setChecked(true);
                } else {
                    radioKarbar.setChecked(false);
                }

                if (adminInfo.getAcsess_type().equals("is_admin")) {
                    radioAdmin.setChecked(true);
                } else {
                    radioAdmin.setChecked(false);
                }

                if (adminInfo.getAcsess_type().equals("is_vakil")) {
                    radioVakil.setChecked(true);
                } else {
                    radioVakil.setChecked(false);
                }

                adminInfoData.add(adminInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns the list's toString, which shows the same adminInfo reference once per element
        // parsed.
        return String.valueOf(adminInfoData);
    }
}

/*
 * Screen that loads and saves login details tied to the record given by the movakel_id extra.
 * onCreate loads the typeface, binds and styles the views, reads the intent extras, then calls
 * ReadAdmininInfo inline, which posts the id and puts each returned username_admin into edtRtwo.
 * The OK handler sends the name field, password field and passed details through the static
 * EditeUserDastrasi. It then maps the returned status string to a toast, and closes the screen
 * only for the ok codes.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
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

public class EjadeDastrasiActivity extends AppCompatActivity {

    private Button btnOk , btnCancel ;
    private TextView  txtRone, txtRtwo, txtRthree, txtToolbarTitle  ;
    private EditText edtRone, edtRtwo, edtRthree;
    /**
     * Must be created before initialize() runs, because initialize() applies it to every bound
     * view.
     */
    public Typeface iransansTayface ;
    private String Fname, Lname;


    /**
     * Filled by ReadAdmininInfo with the single adminInfo object below, added once per JSON row;
     * after two rows the list holds two references to one object carrying the second row's values.
     */
    private List<UserInfo> adminInfoData = new ArrayList<UserInfo>();
    private UserInfo adminInfo = new UserInfo();

    /**
     * These four statics are shared by every instance and overwritten by each EditeUserDastrasi
     * call; response keeps the last reply, or null after a failure.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ejade_dastrasi);
        // Created before initialize() so the views get the font when they are bound.
        iransansTayface = Typeface.createFromAsset(getAssets(),  "fonts/iransans.ttf");

        initialize() ;
        setupToolbar() ;

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which is then sent to the server as the string
        // "0".
        final int id = intent.getIntExtra("movakel_id", 0);
        Fname = intent.getStringExtra("Fname");
        Lname = intent.getStringExtra("Lname");
        final String Mobile = intent.getStringExtra("Mobile");
        intent.getStringExtra("etel");
        final String etype = intent.getStringExtra("etype");
        intent.getStringExtra("esection");
        intent.getStringExtra("meli_code");
        intent.getStringExtra("shenasemeli");
        final String email_add = intent.getStringExtra("email_add");

        // Runs inline, so onCreate does not continue until the reply is parsed; the returned
        // string is not used here.
        ReadAdmininInfo("https://lawoffice.example/app-server/movakelin.php",String.valueOf(id));

        // Java string concatenation turns a missing extra into the text "null", so a missing Lname
        // shows as the first name followed by " null".
        edtRone.setText(Fname + " " + Lname);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full name sent is rebuilt from the extras rather than read from edtRone, so
                // edits to that field are not sent. The username comes from edtRtwo and the
                // password from edtRthree. The condition "enabled" and access "is_user" are fixed,
                // and the id is passed as text.
                String status = EditeUserDastrasi("https://lawoffice.example/app-server/movakelin.php" , edtRtwo.getText().toString()
                        , Fname + " " + Lname, Mobile, email_add, edtRthree.getText().toString(), "enabled", etype, "is_user", String.valueOf(id));

                // No answer from the server
                if (status == null) {
                    return;
                }

                // Switching on a null String throws NullPointerException, which is why the null
                // reply is returned from first. ok1 to ok4 close the screen, and false1 to false9
                // only show a message. Any other string does nothing and leaves the form open.
                switch (status) {
                    case "ok1":
                        Toast.makeText(EjadeDastrasiActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(EjadeDastrasiActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok3":
                        Toast.makeText(EjadeDastrasiActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok4":
                        Toast.makeText(EjadeDastrasiActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(EjadeDastrasiActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(EjadeDastrasiActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(EjadeDastrasiActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(EjadeDastrasiActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(EjadeDastrasiActivity.this, "اطلاعات نامعتبر1", Toast.LENGTH_LONG).show();
                        break;
                    case "false6":
                        Toast.makeText(EjadeDastrasiActivity.this, "اطلاعات نامعتبر2", Toast.LENGTH_LONG).show();
                        break;
                    case "false7":
                        Toast.makeText(EjadeDastrasiActivity.this, "اطلاعات نامعتبر3", Toast.LENGTH_LONG).show();
                        break;
                    case "false8":
                        Toast.makeText(EjadeDastrasiActivity.this, "اطلاعات نامعتبر4", Toast.LENGTH_LONG).show();
                        break;
                    case "false9":
                        Toast.makeText(EjadeDastrasiActivity.this, "اطلاعات نامعتبر5", Toast.LENGTH_LONG).show();
                        break;

                }
            }

        });

        // Closes without sending anything.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Must be called after setContentView, otherwise findViewById finds no views and the
     * setTypeface calls below fail.
     */
    public void initialize() {

        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);

        txtToolbarTitle =(TextView) findViewById(R.id.txtToolbarTitle);

        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
    }

    private void setupToolbar()
    {
        final Toolbar toolbar =(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because the toolbar was set as the action bar
        // just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow closes the screen, the same as Cancel.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    /**
     * Posts action NeUsersMovakelin with the id through Webservice.readUrl and parses the reply as
     * a JSON array. Every object needs all nine keys read below; a missing key throws
     * JSONException, ending the loop with earlier rows kept.
     */
    public String ReadAdmininInfo(String url , String id) {

        ArrayList<NameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair("action", "NeUsersMovakelin"));
        params.add(new BasicNameValuePair("id", id));

        final String jsonStr = Webservice.readUrl(url, params);


        try {
            // Cleared so a repeated call does not append to rows from an earlier call.
            adminInfoData.clear();

            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                adminInfo.setId(jsonObject.getInt("id"));

                adminInfo.setUsername_admin(jsonObject.getString("username_admin"));

                adminInfo.setFullname(jsonObject.getString("Fullname"));

                adminInfo.setMobile(jsonObject.getString("Mobile"));

                adminInfo.setEmail(jsonObject.getString("email"));

                adminInfo.setCoondition(jsonObject.getString("coondition"));

                adminInfo.setUser_type(jsonObject.getString("user_type"));

                adminInfo.setMovakel_id(jsonObject.getString("movakel_id"));

                adminInfo.setAcsess_type(jsonObject.getString("acsess_type"));

                // Each row overwrites the field, so with several rows the last row's username is
                // the one left shown.
                edtRtwo.setText(adminInfo.getUsername_admin());

                adminInfoData.add(adminInfo);
            }

        } catch (final JSONException e) {

            // Parse errors are only logged; the form keeps whatever was set before the failure.
            e.printStackTrace();
        }

        // Returns the list's toString form, for example "[]" when the reply had no rows.
        return String.valueOf(adminInfoData);
    }

    /**
     * Builds a UTF-8 form-encoded POST with action UpUsersMovakelin and the nine given values,
     * runs it on the calling thread, and returns the reply body as text. It returns null when any
     * exception is thrown, including a non-2xx or 3xx status.
     */
    public static String EditeUserDastrasi(String URL_tmp, String eusername_admin, String eFullname, String eMobile,
                                             String eemail, String epass_user, String ecoondition, String euser_type, String euser_acsess, String cmovakelid) {
        try {
            httpclient = new DefaultHttpClient();
            httppost= new HttpPost(URL_tmp);;
            // The capacity of 2 is only an initial size; the list grows to hold all ten pairs.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpUsersMovakelin"));
            nameValuePair.add(new BasicNameValuePair("eusername_admin",eusername_admin));
            nameValuePair.add(new BasicNameValuePair("eFullname",eFullname));
            nameValuePair.add(new BasicNameValuePair("eMobile",eMobile));
            nameValuePair.add(new BasicNameValuePair("eemail",eemail));
            nameValuePair.add(new BasicNameValuePair("epass_user",epass_user));
            nameValuePair.add(new BasicNameValuePair("ecoondition",ecoondition));
            nameValuePair.add(new BasicNameValuePair("euser_type",euser_type));
            nameValuePair.add(new BasicNameValuePair("euser_acsess",euser_acsess));
            nameValuePair.add(new BasicNameValuePair("cmovakelid",cmovakelid));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            BasicResponseHandler handler = new BasicResponseHandler();
            // Allow the network call on the calling (main) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The relaxed policy stays set on that thread after this call returns, not just for
            // this request.
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler throws for an HTTP status of 300 or above. The catch block
            // below then clears response, so a failed request returns null.
            response = httpclient.execute(httppost, handler);
        }
        catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        // Returns the static field, so the same value stays readable through response until the
        // next call.
        return response;
    }
}

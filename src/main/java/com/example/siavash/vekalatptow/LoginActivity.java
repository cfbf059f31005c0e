/*
 * Collects a username and password, checks them against a remote service and, on success, loads
 * the user's profile and permission flags before moving to the next screen. A click on the login
 * button shows a progress dialog and starts a thread that waits one second and then posts
 * userLogin to the UI thread. Every network call below therefore runs on the main thread, which is
 * why CheckLogin relaxes the StrictMode thread policy before its request. userLogin calls
 * CheckLogin, and only on a result of 1 does it chain ReadAdmininInfo, then ReadAdminAcsess, then
 * store the permissions through the shared-preferences manager and open ChoiceActivity.
 */
package com.example.siavash.vekalatptow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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

public class LoginActivity extends AppCompatActivity {

    Button btnLogin;
    public EditText edtUsername,edtPass;
    Context context;
    /**
     * Static, so the last request's parameters, request object, client and raw reply are shared by
     * every instance of this activity; CheckLogin overwrites all four on each call.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpPost httppost;
    public static HttpClient httpclient;
    public static String response;
    ProgressBar progressBar;
    /**
     * Fixed reference to this activity, used inside the click listener to inflate and build the
     * progress dialog, where "this" would be the listener.
     */
    final Context contextp = this;
    /**
     * Gate for the delayed login thread: it starts true, CheckLogin and userLogin clear it, and
     * userLogin sets it back to true on the outcomes that leave the user on this screen, so a
     * click only reaches userLogin while it is true.
     */
    private boolean Login=true;
    /**
     * After ReadAdmininInfo, adminInfo holds the last parsed row and adminInfoData holds one
     * reference to that same object per row.
     */
    private List<UserInfo> adminInfoData = new ArrayList<>();
    private UserInfo adminInfo=new UserInfo();
    /**
     * Filled the same way by ReadAdminAcsess; adminAcseess is the object later saved to shared
     * preferences.
     */
    private List<UserAcsessInfo> userAcsessInfo=new ArrayList<>();
    private UserAcsessInfo adminAcseess=new UserAcsessInfo();
    private UserSharedPrefManeger prefManeger;
    private TextView txtToolbarTitle;
    /**
     * Progress dialog built on each click and kept here so userLogin, which runs later, can
     * dismiss it.
     */
    private AlertDialog alertDialog;
    public Typeface iransansTayface;
    @Override
    protected void onCreate( Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Loaded before initialize, because initialize applies this typeface to the views it looks
        // up.
        iransansTayface = Typeface.createFromAsset(getAssets() , "fonts/iransans.ttf");
        prefManeger=new UserSharedPrefManeger(LoginActivity.this);
        initialize();
        setupToolbar();
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater= LayoutInflater.from(contextp);
                View view=inflater.inflate(R.layout.custom_prosess,null);
                AlertDialog.Builder builder=new AlertDialog.Builder(contextp);
                builder.setView(view);
                TextView lblHeader=(TextView)view.findViewById(R.id.lblHeader);
                TextView lblMessage=(TextView)view.findViewById(R.id.lblMessage);
                lblHeader.setText("در حال بررسی اطلاعات");
                lblMessage.setText("لطفا کمی صبر نمایید...");
                lblHeader.setTypeface(iransansTayface);
                lblMessage.setTypeface(iransansTayface);
                // Stored in the field rather than a local so the posted userLogin call can close
                // it on each of its exit paths.
                alertDialog=builder.create();
                alertDialog.show();
                Thread background = new Thread() {
                    public void run() {

                        try {

                            // When Login is false the thread ends without calling userLogin, so
                            // the dialog just shown is not dismissed by this click.
                            if (Login) {
                                // One-second pause before the check; an interrupt is swallowed and
                                // skips the login attempt entirely.
                                sleep(1000);

                                // userLogin reads and changes views, so it is posted back to the
                                // UI thread; the requests it makes run there too.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        userLogin();
                                    }
                                });
                            }
                        } catch (InterruptedException e) {
                        }
                    }
                };
                background.start();

            }
        });
    }
    public void initialize(){
        edtUsername=(EditText)findViewById(R.id.edtUsername);
        edtPass=(EditText)findViewById(R.id.edtPass);
        btnLogin=(Button) findViewById(R.id.btnLogin);
        txtToolbarTitle=(TextView)findViewById(R.id.txtToolbarTitle);
        edtUsername.setTypeface(iransansTayface);
        edtPass.setTypeface(iransansTayface);
        btnLogin.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);

    }
    private void setupToolbar(){
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation arrow closes the screen without any request.
                finish();
            }
        });
    }

    private void userLogin() {
        //first getting the values
        final String username =edtUsername.getText().toString();
        final String password = edtPass.getText().toString();
        // Server result: 1 means success, 0 and 2 are rejections with a message, and a negative
        // value means the request failed.
        int val;
        //validating inputs
        if (TextUtils.isEmpty(username)) {
            // Empty username: dismiss the dialog and stop before any request; Login was never
            // cleared, so the next click retries normally.
            alertDialog.dismiss();
            edtUsername.setError("لطفا نام کاربری را وارد نمایید");
            edtUsername.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            // Same handling for an empty password, checked only after the username passes.
            alertDialog.dismiss();
            edtPass.setError("لطفا کلمه عبور را وارد نمایید");
            edtPass.requestFocus();
            return;
        }
        val=CheckLogin("https://lawoffice.example/app-server/service.php",username,password);
        // Cleared here as well, so a result not handled below leaves the gate shut.
        Login=false;
        // Example: a reply body of "1" gives val 1 and the success branch; a failed request gives
        // -1 and the else branch, which only resets the gate.
        if (val>=0) {
            switch (val) {
                case 0:
                    alertDialog.dismiss();
                    Login=true;
                    // Wrong credentials: reset the gate so the user can edit the fields and click
                    // again.
                    Toast.makeText(this, "نام کاربری یا کلمه عبور اشتباه است!", Toast.LENGTH_LONG).show();
                    break;

                case 1:
                    alertDialog.dismiss();
                    Login = false;
                    // Must run before ReadAdminAcsess, which takes adminInfo's id, full name and
                    // access type as its inputs; the fields are read again here instead of using
                    // the local copies.
                    ReadAdmininInfo("https://lawoffice.example/app-server/service.php", edtUsername.getText().toString(), edtPass.getText().toString());
                    ReadAdminAcsess("https://lawoffice.example/app-server/service.php",String.valueOf(adminInfo.getId()),adminInfo.getFullname().toString(),adminInfo.getAcsess_type().toString());
                    // Saves the permission object filled by ReadAdminAcsess, then finish removes
                    // this screen so Back does not return to the login form.
                    prefManeger.saveUser(adminAcseess);
                    startActivity(new Intent(this,ChoiceActivity.class));
                    finish();
                    break;

                case 2:
                    alertDialog.dismiss();
                    Login=true;
                    Toast.makeText(this, "لطفا نام کاربری و کلمه عبور را واردصحیح نمایید", Toast.LENGTH_LONG).show();
                    break;

                // Values above 2 reach here and neither dismiss the dialog nor reset Login.
                default:
                    break;
            }
        } else {
            alertDialog.dismiss();
            Login = true;
        }
    }

    /**
     * Posts the form fields action=Login_info, username and password, UTF-8 URL-encoded, and
     * parses the whole reply body as an int.
     */
    public int CheckLogin(String webAddress, String username,String password) {
        Login=false;
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(webAddress);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "Login_info"));
            nameValuePair.add(new BasicNameValuePair("username", username));
            nameValuePair.add(new BasicNameValuePair("password", password));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // Permits network access on the calling thread, which is the UI thread when reached
            // from userLogin.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a status of 300 or above that BasicResponseHandler turns into
            // an exception, becomes -1.
            response = "-1";
        }

        // A body that is not a plain integer, for example "1" with a trailing newline, makes
        // parseInt throw NumberFormatException, which this method does not catch.
        return Integer.parseInt(response);
    }

    /**
     * Requests the User_info rows for these credentials through Webservice.readUrl and copies each
     * JSON object's fields into adminInfo.
     */
    public String ReadAdmininInfo(String webAddress1, String username,String password) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("action", "User_info"));
        params.add(new BasicNameValuePair("username", username));
        params.add(new BasicNameValuePair("password", password));
        String resultServer = Webservice.readUrl(webAddress1, params);
        try {
            adminInfoData.clear();
            JSONArray json_data = new JSONArray(resultServer);
            JSONObject jsonObject;

            for (int i = 0; i < json_data.length(); i++) {
                jsonObject = json_data.getJSONObject(i);
                // Every row writes into the same adminInfo object, so with several rows the last
                // one wins and the list holds repeated references to it.
                adminInfo.setId(jsonObject.getInt("id"));
                adminInfo.setUsername_admin(jsonObject.getString("username_admin"));
                adminInfo.setFullname(jsonObject.getString("Fullname"));
                adminInfo.setMobile(jsonObject.getString("Mobile"));
                adminInfo.setEmail(jsonObject.getString("email"));
                adminInfo.setCoondition(jsonObject.getString("coondition"));
                adminInfo.setUser_type(jsonObject.getString("user_type"));
                adminInfo.setMovakel_id(jsonObject.getString("movakel_id"));
                adminInfo.setAcsess_type(jsonObject.getString("acsess_type"));
                adminInfoData.add(adminInfo);
            }
        } catch (JSONException e) {
            // A parse error or missing key leaves adminInfo with only the fields set before the
            // failure, and the caller carries on with it.
            e.printStackTrace();
        }
        // Returns the list's string form; userLogin ignores the value and reads adminInfo
        // directly.
        return String.valueOf(adminInfoData);
    }
    /**
     * Requests the permission rows for the user id via action User_Acsess_info_id; fullName and
     * accessType come from the caller rather than the reply and are written onto every row.
     */
    public String ReadAdminAcsess(String webAddress1,String id,String fullName,String accessType) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("action", "User_Acsess_info_id"));
        params.add(new BasicNameValuePair("id", id));

        String resultServer = Webservice.readUrl(webAddress1, params);
        try {
            userAcsessInfo.clear();
            JSONArray json_data = new JSONArray(resultServer);
            JSONObject jsonObject;
            for (int i = 0; i < json_data.length(); i++) {
                jsonObject = json_data.getJSONObject(i);
                // As in ReadAdmininInfo, each row overwrites the single adminAcseess object, so
                // the last row is what gets saved.
                adminAcseess.setId(jsonObject.getInt("id"));
                adminAcseess.setUser_id(jsonObject.getString("user_id"));
                adminAcseess.setMovakel_id(jsonObject.getString("movakel_id"));
                adminAcseess.setFullName(fullName);
                adminAcseess.setAcsess_type(accessType);
                adminAcseess.setUser_ejad(jsonObject.getString("user_ejad"));
                adminAcseess.setUser_edite(jsonObject.getString("user_edite"));
                adminAcseess.setUser_del(jsonObject.getString("user_del"));
                adminAcseess.setUser_haghighi(jsonObject.getString("user_haghighi"));
                adminAcseess.setUser_hoghoghi(jsonObject.getString("user_hoghoghi"));
                adminAcseess.setUser_sms(jsonObject.getString("user_sms"));
                adminAcseess.setUser_movakelin(jsonObject.getString("user_movakelin"));
                adminAcseess.setUser_darkhastha(jsonObject.getString("user_darkhastha"));
                adminAcseess.setUser_karbaran(jsonObject.getString("user_karbaran"));
                adminAcseess.setSite(jsonObject.getString("site"));
                adminAcseess.setRezerve(jsonObject.getString("rezerve"));
                adminAcseess.setErsal_madarek(jsonObject.getString("ersal_madarek"));
                adminAcseess.setSabte_darkhast(jsonObject.getString("sabte_darkhast"));
                adminAcseess.setEjaze_dastrasi(jsonObject.getString("ejaze_dastrasi"));
                adminAcseess.setBastan_dastrasi(jsonObject.getString("bastan_dastrasi"));
                adminAcseess.setErja_vokala(jsonObject.getString("erja_vokala"));
                adminAcseess.setSabte_gharardad(jsonObject.getString("sabte_gharardad"));
                adminAcseess.setSabte_parvandeh_hoghoghi(jsonObject.getString("sabte_parvandeh_hoghoghi"));
                adminAcseess.setSabte_parvandeh_kifari(jsonObject.getString("sabte_parvandeh_kifari"));
                adminAcseess.setTask_management(jsonObject.getString("task_management"));
                adminAcseess.setTask_edite(jsonObject.getString("task_edite"));
                adminAcseess.setTask_disable(jsonObject.getString("task_disable"));
                adminAcseess.setTask_complete(jsonObject.getString("task_complete"));
                adminAcseess.setTask_view(jsonObject.getString("task_view"));
                adminAcseess.setTask_comments(jsonObject.getString("task_comments"));
                adminAcseess.setTask_delete(jsonObject.getString("task_delete"));
                adminAcseess.setTask_reopen(jsonObject.getString("task_reopen"));
                adminAcseess.setTask_ejad(jsonObject.getString("task_ejad"));
                adminAcseess.setTask_priority(jsonObject.getString("task_priority"));
                adminAcseess.setTask_opentable(jsonObject.getString("task_opentable"));
                adminAcseess.setTask_closetable(jsonObject.getString("task_closetable"));

                userAcsessInfo.add(adminAcseess);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned string form is unused by userLogin, which saves adminAcseess itself.
        return String.valueOf(userAcsessInfo);

    }



}

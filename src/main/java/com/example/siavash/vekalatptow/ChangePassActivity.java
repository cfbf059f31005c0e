/*
 * Shows a form where the signed-in user changes their username and password through a remote
 * form-post service. In onCreate, the font is loaded first, then the views are bound, then the
 * toolbar is set up. Next, ReadAdmininInfo fills the adminInfo field from the server, and the name
 * box is pre-filled with its username. The save button passes the two edit boxes to the static
 * CheckNewPass and reacts to the status string it returns. CheckNewPass stores its client,
 * request, parameters and reply in static fields, so every instance shares them and each call
 * overwrites them.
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

public class ChangePassActivity extends AppCompatActivity {

    /**
     * Created in onCreate before initialize runs, because initialize reads it to style every view.
     */
    public Typeface iransansTayface;

    private EditText edtName, edtFamily;
    private Button btnCancel, btnSave;
    private TextView txtToolbarTitle, txtNme, txtFamily;
    /**
     * ReadAdmininInfo refills this list; it adds the single adminInfo object once per parsed row.
     */
    private List<UserInfo> adminInfoData = new ArrayList<UserInfo>();
    /**
     * Starts as a fresh UserInfo and keeps those defaults unless ReadAdmininInfo parses at least
     * one JSON object from the reply.
     */
    private UserInfo adminInfo = new UserInfo();

    // پارامترهای مربوط به ارتباطات لازم با وب سرویس

    public static HttpClient httpclient;
    /**
     * Static, so these fields are shared by all instances and replaced on every CheckNewPass call.
     */
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Holds the last server reply, or "" after a failed request.
     */
    public static String response = null;
    /**
     * Supplies the stored user id that both server calls send.
     */
    private UserSharedPrefManeger prefManeger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated here, before initialize looks up views by id.
        setContentView(R.layout.activity_change_pass);

        // ایجاد کردن تایپ فیس جهت تنظیم فونت فارسی
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // ایجاد کردن شیئ مدیریت اطلاعات ذخیره شده کاربر
        prefManeger = new UserSharedPrefManeger(this);

        // فراخوانی متد مقداردهی اولیه به ویجت های کلاس
        initialize();

        // فراخوانی متد تنظیم کردن تولبار
        setupToolbar();


        // Cancel closes the screen without contacting the server.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //----------   اطلاعات ورود کاربر   ----------

        ReadAdmininInfo("https://lawfirm-app.example/app-server/movakelin.php",
                prefManeger.getUserAcsess().getUser_id().toString());
        // Shows the username read by ReadAdmininInfo above; for a multi-row reply, this is the
        // value from the last row.
        edtName.setText(adminInfo.getUsername_admin().toString());


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name box is sent as the new username and the second box as the new password,
                // along with the stored user id.
                String status = CheckNewPass("https://lawfirm-app.example/app-server/movakelin.php",
                        prefManeger.getUserAcsess().getUser_id().toString(),
                        edtName.getText().toString(),
                        edtFamily.getText().toString());
                // Only these four exact strings get a response; any other reply, including the ""
                // returned after a failed request, shows nothing and leaves the screen open.
                switch (status) {
                    case "ok":
                        Toast.makeText(ChangePassActivity.this, "اطلاعات با موفقیت بروزرسانی شد", Toast.LENGTH_LONG).show();
                        // The intent is created first and then this screen is finished, so Back
                        // from the request list does not return to the form.
                        Intent intent =new Intent(ChangePassActivity.this, DarkhasthaActivity.class);
                        finish();
                        startActivity(intent);
                        break;
                    case "false1":
                        Toast.makeText(ChangePassActivity.this, "خطا در تغییر اطلاعات", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(ChangePassActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(ChangePassActivity.this, "اطلاعات کاربر نامعتبر است", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    // مقداردهی اولیه به ویجت های کلاس
    public void initialize() {
        txtNme = (TextView) findViewById(R.id.txtNme);
        txtFamily = (TextView) findViewById(R.id.txtFamily);
        edtName = (EditText) findViewById(R.id.edtName);
        edtFamily = (EditText) findViewById(R.id.edtFamily);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        edtName.setTypeface(iransansTayface);
        edtFamily.setTypeface(iransansTayface);

        txtNme.setTypeface(iransansTayface);
        txtFamily.setTypeface(iransansTayface);

        btnSave.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    // تنظیم کردن تول بار
    private void setupToolbar(){
        // The navigation arrow finishes the activity, the same as the cancel button.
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

    // خواندن کردن اطلاعات مربوط به ادمین جهت ورود
    public String ReadAdmininInfo(String Url, String id) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("action", "UsersPass"));
        params.add(new BasicNameValuePair("id", id));
        String jsonStr = Webservice.readUrl(Url, params);
        try {
            // Cleared first so repeated calls do not accumulate entries.
            adminInfoData.clear();
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                adminInfo.setId(o.getInt("id"));
                adminInfo.setUsername_admin(o.getString("username_admin"));
                adminInfo.setFullname(o.getString("Fullname"));
                adminInfo.setMobile(o.getString("Mobile"));
                adminInfo.setEmail(o.getString("email"));
                adminInfo.setCoondition(o.getString("coondition"));
                adminInfo.setUser_type(o.getString("user_type"));
                adminInfo.setMovakel_id(o.getString("movakel_id"));
                adminInfo.setAcsess_type(o.getString("acsess_type"));
                adminInfoData.add(adminInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(adminInfoData);
    }

    // تغییر نام کاربری و رمز عبور کاربر
    public static String CheckNewPass(String url, String id, String User_name, String pass) {
        try {
            // ارسال پارامترهای لازم به وب سرویس
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The list grows past its initial capacity of two as the four fields are added.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpUsersPass"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("eusername_admin", User_name));
            nameValuePair.add(new BasicNameValuePair("epass_user", pass));
            // The form body is encoded as UTF-8 so Persian input keeps its characters.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            //  دریافت کردن خروجی وب سرویس
            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            // Replaces the calling thread's StrictMode policy with one that permits all
            // operations, so the blocking execute below can run on the thread that calls this
            // method.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // اجرای پست پارامترها جهت دریافت اطلاعات از وب سرویس
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string rather than null, so the caller's switch receives a non-null status.
            response = "";
        }
        return response;
    }


}

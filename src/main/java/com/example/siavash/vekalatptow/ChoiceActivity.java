/*
 * A dashboard screen that shows or hides six section tiles based on the access flags stored for
 * the signed-in user. It also fills four counter labels from a remote service and opens a separate
 * activity when a tile is tapped. A user whose access type is exactly "is_admin" gets counts from
 * CountParvandeh; every other user gets counts for their movakel_id from CountParvandeh_Is_User.
 * Both count methods post a form and block until the reply arrives. They then split that reply on
 * commas into four values in a fixed order and write them straight into the labels, so they must
 * run after initialize has bound those views. The network objects are static fields, shared by all
 * instances and overwritten by each call.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ChoiceActivity extends AppCompatActivity {

    private static final String TAG = "ChoiceActivity";

    // پارامترهای مربوط به LinearLayout
    public LinearLayout ly_Ejad_movakel;           // ورود به بخش ثبت وکلای جدید
    public LinearLayout ly_Darkhast;               // ورود به بخش درخواست ها
    public LinearLayout ly_Users;                  // ورود به بخش کاربران
    public LinearLayout ly_Kifari;                 // ورود به بخش پرونده های کیفری
    public LinearLayout ly_Hoghoghi;               // ورود به بخش پرونده های حقوقی
    public LinearLayout ly_Moshavereh;             // ورود به بخش وقت مشاوره

    // پارامتر های مربوط به TextView
    public TextView txtUser;

    public TextView txtKifari;
    public TextView txtHoghoghi;
    public TextView txtDarkhast;

    /**
     * These four labels are filled only by the count methods.
     */
    public TextView txtUserCount;                  // تکست ویو جهت نمایش تعداد کاربران
    public TextView txtKifariCount;                // تکست ویو جهت نمایش تعداد پرونده کیفری
    public TextView txtHoghoghiCount;              // تکست ویو جهت نمایش تعداد پرونده حقوقی
    public TextView txtDarkhastCount;              // تکست ویو جهت نمایش تعداد درخواست ها

    public TextView txtToolbarTitle;
    public TextView txtSabteDarkhast;              // تکست ویو نام انتخاب ثبت درخواست
    public TextView txtMovakel;
    public TextView txtPassOne;
    public TextView txtPassTwo;

    /**
     * The password tile has no access check in onCreate, so it always keeps the visibility set in
     * the layout.
     */
    public LinearLayout ly_Pass;

    // تایپ فیس به جهت تنظیم فونت فارسی
    public Typeface iransansTayface;

    // پارامترهای مربوط به ارتباطات لازم با وب سرویس
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response = null;

    // مدیریت اطلاعات ذخیره شده کاربر
    private UserSharedPrefManeger prefManeger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);

        // ایجاد کردن تایپ فیس جهت تنظیم فونت فارسی
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // فراخوانی ویجتهای کلاس
        initialize();

        // فراخوانی متد جهت تنظیم ویجت toolbar
        setupToolbar();

        // Created after initialize because it is needed only for the access checks and count
        // requests below.
        prefManeger = new UserSharedPrefManeger(this);

        // A tile is visible only when its flag equals "on" exactly; any other value hides it with
        // GONE, which also frees its space in the layout.
        if (prefManeger.getUserAcsess().getUser_movakelin().toString().equals("on")) {
            ly_Ejad_movakel.setVisibility(View.VISIBLE);
        } else {
            ly_Ejad_movakel.setVisibility(View.GONE);
        }

        if (prefManeger.getUserAcsess().getUser_darkhastha().toString().equals("on")) {
            ly_Darkhast.setVisibility(View.VISIBLE);
        } else {
            ly_Darkhast.setVisibility(View.GONE);
        }

        if (prefManeger.getUserAcsess().getUser_karbaran().toString().equals("on")) {
            ly_Users.setVisibility(View.VISIBLE);
        } else {
            ly_Users.setVisibility(View.GONE);
        }

        if (prefManeger.getUserAcsess().getUser_haghighi().toString().equals("on")) {
            ly_Kifari.setVisibility(View.VISIBLE);
        } else {
            ly_Kifari.setVisibility(View.GONE);
        }

        if (prefManeger.getUserAcsess().getUser_hoghoghi().toString().equals("on")) {
            ly_Hoghoghi.setVisibility(View.VISIBLE);
        } else {
            ly_Hoghoghi.setVisibility(View.GONE);
        }

        // The consultation tile is controlled by the Rezerve flag.
        if (prefManeger.getUserAcsess().getRezerve().toString().equals("on")) {
            ly_Moshavereh.setVisibility(View.VISIBLE);
        } else {
            ly_Moshavereh.setVisibility(View.GONE);
        }

        // Only the exact string "is_admin" selects the unfiltered counts; any other access type
        // sends the stored movakel_id instead.
        if (prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_admin")) {

            //----------   شمارش وکلا، پرونده کیفری، حقوقی  ----------
            CountParvandeh("https://lawfirm-app.example/app-server/service.php");
        } else {
            CountParvandeh_Is_User("https://lawfirm-app.example/app-server/service.php",
                    prefManeger.getUserAcsess().getMovakel_id().toString());
        }

        // ورود به صفحه ایجاد وکلا
        ly_Ejad_movakel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile starts its activity without finishing this one, so Back returns to the
                // dashboard.
                Intent intent = new Intent(ChoiceActivity.this, EVMovakelinActivity.class);
                startActivity(intent);
            }
        });

        ly_Darkhast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoiceActivity.this, DarkhasthaActivity.class);
                startActivity(intent);

            }
        });
// ورود به صفحه کاربران
        ly_Users.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoiceActivity.this, KarbaranActivity.class);
                startActivity(intent);
            }
        });

// ورود به صفحه پرونده کیفری
        ly_Kifari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoiceActivity.this, ParvandehKifariActivity.class);
                startActivity(intent);
            }
        });

// ورود به صفحه پرونده حقوقی
        ly_Hoghoghi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoiceActivity.this, ParvandehHoghoghiActivity.class);
                startActivity(intent);
            }
        });

// ورود به صفحه وقت مشاوره
        ly_Moshavereh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoiceActivity.this, VaghteInternetiActivity.class);
                startActivity(intent);
            }
        });

// ورود به صفحه تغییر رمز عبور
        ly_Pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the username and password form; when that form saves successfully it goes
                // to the request list rather than returning here.
                Intent intent = new Intent(ChoiceActivity.this, ChangePassActivity.class);
                startActivity(intent);
            }
        });

    }

    // فرخوانی ویجت های کلاس
    public void initialize() {

        txtUserCount = (TextView) findViewById(R.id.txtUserCount);
        txtKifariCount = (TextView) findViewById(R.id.txtKifariCount);
        txtHoghoghiCount = (TextView) findViewById(R.id.txtHoghoghiCount);
        txtDarkhastCount = (TextView) findViewById(R.id.txtDarkhastCount);

        txtUser = (TextView) findViewById(R.id.txtUser);
        txtKifari = (TextView) findViewById(R.id.txtKifari);
        txtHoghoghi = (TextView) findViewById(R.id.txtHoghoghi);
        txtDarkhast = (TextView) findViewById(R.id.txtDarkhast);
        txtSabteDarkhast = (TextView) findViewById(R.id.txtSabteDarkhast);
        txtMovakel = (TextView) findViewById(R.id.txtMovakel);
        txtPassOne = (TextView) findViewById(R.id.txtPassOne);
        txtPassTwo = (TextView) findViewById(R.id.txtPassTwo);

        ly_Darkhast = (LinearLayout) findViewById(R.id.ly_Darkhast);
        ly_Ejad_movakel = (LinearLayout) findViewById(R.id.ly_Ejad_movakel);
        ly_Users = (LinearLayout) findViewById(R.id.ly_Users);
        ly_Kifari = (LinearLayout) findViewById(R.id.ly_Kifari);
        ly_Hoghoghi = (LinearLayout) findViewById(R.id.ly_Hoghoghi);
        ly_Moshavereh = (LinearLayout) findViewById(R.id.ly_Moshavereh);
        ly_Pass = (LinearLayout) findViewById(R.id.ly_Pass);

        txtUserCount.setTypeface(iransansTayface);
        txtKifariCount.setTypeface(iransansTayface);
        txtHoghoghiCount.setTypeface(iransansTayface);
        txtDarkhastCount.setTypeface(iransansTayface);

        txtUser.setTypeface(iransansTayface);
        txtKifari.setTypeface(iransansTayface);
        txtHoghoghi.setTypeface(iransansTayface);
        txtDarkhast.setTypeface(iransansTayface);
        txtSabteDarkhast.setTypeface(iransansTayface);
        txtMovakel.setTypeface(iransansTayface);
        txtPassOne.setTypeface(iransansTayface);
        txtPassTwo.setTypeface(iransansTayface);

    }
    // متد جهت تنظیم تولبار
    private void setupToolbar() {
        // The navigation arrow closes the dashboard with finish.
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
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

    // متد جهت شمارش پرونده های کیفری و حقوقی
    public String CountParvandeh(String Url) {

        try {
            // ارسال پارامترهای لازم به وب سرویس
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(Url);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "Parvande_Hoghoghi_Count"));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            //  دریافت کردن خروجی وب سرویس
            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            // Permits all operations on the calling thread so the blocking execute call is allowed
            // wherever onCreate runs it.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // اجرای پست پارامترها جهت دریافت اطلاعات از وب سرویس
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // The reply must contain at least four comma-separated parts, because indexing parts[3]
        // throws ArrayIndexOutOfBoundsException outside the try; any parts after the fourth are
        // ignored.
        String[] parts = response.split(",");
        String part1 = parts[0];    // حقوقی
        String part2 = parts[1];    // وکلا
        String part3 = parts[2];    // کیفری
        String part4 = parts[3];    // درخواست

        // The order is fixed: the first value goes to the legal-case label, the second to users,
        // the third to criminal cases and the fourth to requests.
        txtHoghoghiCount.setText(part1.toString());
        txtUserCount.setText(part2.toString());
        txtKifariCount.setText(part3.toString());
        txtDarkhastCount.setText(part4.toString());

        return response;
    }

    /**
     * Same flow as CountParvandeh, but it sends action=Parvande_Hoghoghi_Count_Is_user with the
     * user's movakel_id, so the counts come back filtered for that user. It also returns null on a
     * failed request and expects at least four comma-separated values.
     */
    public String CountParvandeh_Is_User(String Url, String id) {

        try {
            // ارسال پارامترهای لازم به وب سرویس
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(Url);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "Parvande_Hoghoghi_Count_Is_user"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            //  دریافت کردن خروجی وب سرویس
            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // اجرای پست پارامترها جهت دریافت اطلاعات از وب سرویس
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // The split and the label order match CountParvandeh: first value is legal cases, then
        // users, criminal cases and requests.
        String[] parts = response.split(",");
        String part1 = parts[0];    // حقوقی
        String part2 = parts[1];    // وکلا
        String part3 = parts[2];    // کیفری
        String part4 = parts[3];    // درخواست

        txtHoghoghiCount.setText(part1.toString());
        txtUserCount.setText(part2.toString());
        txtKifariCount.setText(part3.toString());
        txtDarkhastCount.setText(part4.toString());

        return response;
    }
}

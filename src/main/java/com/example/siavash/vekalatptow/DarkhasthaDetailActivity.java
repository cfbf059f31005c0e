/*
 * Shows the details of one request record passed in through the launching Intent, and offers
 * actions on it: edit, delete, register a request or contract, open a legal or criminal case, and
 * send an SMS. onCreate reads the Intent extras into final locals that every click listener
 * captures, so the same values are forwarded to the next screens. Each action button is shown or
 * hidden from a per-user access flag read through UserSharedPrefManeger. Delete and SMS make
 * blocking HTTP POSTs through two static helpers. Both helpers write the same static client,
 * request, parameter and response fields.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * A single screen that reads its data only from the Intent and does not reload it, so what it
 * shows is whatever the caller put in the extras.
 */
public class DarkhasthaDetailActivity extends AppCompatActivity {

    private static final String TAG = "DarkhasthaDetailActivit";
    private TextView imgEdite;
    private TextView imgDelete;
    private TextView imgDarkhast;
    private TextView imgGharardad;
    private TextView imgSms;
    private TextView imgHoghoghi;
    private TextView imgKifari;
    private TextView txlName;
    private TextView txtName;
    private TextView txl_Family;
    private TextView txtFamily;
    private TextView txl_Melicode;
    private TextView txtMelicode;
    private TextView txl_Onvan;
    private TextView txtOnvan;
    private TextView txl_Ghararnum;
    private TextView txtGhararnum;
    private TextView txl_Gharardate;
    private TextView txtGharardate;
    private TextView txtToolbarTitle;

    /**
     * Loaded once in onCreate from the app's assets and applied to every label, button and dialog
     * view on this screen, including dialogs built later.
     */
    public Typeface iransansTayface;

    private UserSharedPrefManeger prefManeger;
    /**
     * These four static fields are scratch state for CheckDel and SendSms. Each call replaces all
     * of them, and the returned value is the field as it stands after the call. A call that
     * overlaps another can therefore see the other call's response.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;

    /**
     * Captured by the anonymous listeners, where this would refer to the listener, to inflate and
     * build the delete and SMS dialogs.
     */
    final Context context = this;

    /**
     * The order matters. The layout must be set before initialize looks up views, and the typeface
     * must exist before initialize applies it, or those views would get a null typeface.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_darkhastha_detail);

        //________________________  Create Font  ________________________
        this.iransansTayface = Typeface.createFromAsset(this.getAssets(),
                "fonts/iransans.ttf");

        initialize();

        setupToolbar();



        // Its stored user access object supplies the "on"/"off" flags that control the seven
        // action buttons below.
        prefManeger = new UserSharedPrefManeger(DarkhasthaDetailActivity.this);

        Intent i=getIntent();
        // getIntExtra falls back to 0 when no "id" extra is present. The string extras are null
        // when absent, and a null text shows as empty in the TextViews. All of these are final so
        // that the click listeners created below can capture them.
        final int id = i.getIntExtra("id",0);
        final String movakel_id = i.getStringExtra("movakel_id");
        final String meli_code = i.getStringExtra("meli_code");
        final String Fname = i.getStringExtra("Fname");
        final String Lname = i.getStringExtra("Lname");
        final String Mobile = i.getStringExtra("Mobile");
        final String onvan = i.getStringExtra("onvan");
        final String tozihat = i.getStringExtra("tozihat");
        final String gharardad_date = i.getStringExtra("gharardad_date");
        final String gharardad_num = i.getStringExtra("gharardad_num");
        final String etype = i.getStringExtra("etype");
        final String shenasemeli = i.getStringExtra("shenasemeli");

        // Only six of the twelve extras are shown. Mobile, tozihat, etype, shenasemeli and
        // movakel_id are kept only to be forwarded or used by the SMS action.
        txtName.setText(Fname);
        txtFamily.setText(Lname);
        txtMelicode.setText(meli_code);
        txtOnvan.setText(onvan);
        txtGhararnum.setText(gharardad_num);
        txtGharardate.setText(gharardad_date);

        // Each flag is compared to the exact string "on". Any other value, such as "off", "ON" or
        // an empty string, hides the button with GONE, so it takes up no space in the layout.
        if(prefManeger.getUserAcsess().getUser_edite().toString().equals("on")){
            imgEdite.setVisibility(View.VISIBLE);
        }else{
            imgEdite.setVisibility(View.GONE);
        }
        if(prefManeger.getUserAcsess().getUser_del().toString().equals("on")){
            imgDelete.setVisibility(View.VISIBLE);
        }else{
            imgDelete.setVisibility(View.GONE);
        }
        if(prefManeger.getUserAcsess().getSabte_darkhast().toString().equals("on")){
            imgDarkhast.setVisibility(View.VISIBLE);
        }else{
            imgDarkhast.setVisibility(View.GONE);
        }
        if(prefManeger.getUserAcsess().getSabte_gharardad().toString().equals("on")){
            imgGharardad.setVisibility(View.VISIBLE);
        }else{
            imgGharardad.setVisibility(View.GONE);
        }
        if(prefManeger.getUserAcsess().getUser_sms().toString().equals("on")){
            imgSms.setVisibility(View.VISIBLE);
        }else{
            imgSms.setVisibility(View.GONE);
        }
        if(prefManeger.getUserAcsess().getSabte_parvandeh_hoghoghi().toString().equals("on")){
            imgHoghoghi.setVisibility(View.VISIBLE);
        }else{
            imgHoghoghi.setVisibility(View.GONE);
        }
        if(prefManeger.getUserAcsess().getSabte_parvandeh_kifari().toString().equals("on")){
            imgKifari.setVisibility(View.VISIBLE);
        }else{
            imgKifari.setVisibility(View.GONE);
        }


        // صفحه ادیت
        imgEdite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the edit screen with the full set of extras received by this screen, under
                // the same keys, so the editor starts from the values shown here.
                Intent intent=new Intent(DarkhasthaDetailActivity.this,EditeDarkhastActivity.class);

                intent.putExtra("id",id);
                intent.putExtra("movakel_id",movakel_id);
                intent.putExtra("meli_code",meli_code);
                intent.putExtra("Fname",Fname);
                intent.putExtra("Lname",Lname);
                intent.putExtra("Mobile",Mobile);
                intent.putExtra("onvan",onvan);
                intent.putExtra("tozihat",tozihat);
                intent.putExtra("gharardad_date",gharardad_date);
                intent.putExtra("gharardad_date",gharardad_date);
                intent.putExtra("gharardad_num",gharardad_num);
                intent.putExtra("etype",etype);
                intent.putExtra("shenasemeli",shenasemeli);

                startActivity(intent);

            }
        });
        // حذف درخواست
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete confirmation uses the custom_dialog layout with its own OK and Cancel
                // buttons instead of the builder's buttons. Because of that, each button has to
                // dismiss the dialog itself.
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.custom_dialog, null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptsView);

                final Button btnOK = (Button) promptsView.findViewById(R.id.btnOK);
                final Button btnCancel = (Button) promptsView.findViewById(R.id.btnCancel);

                final TextView header = (TextView) promptsView.findViewById(R.id.lblHeader);
                final TextView Message = (TextView) promptsView.findViewById(R.id.lblMessage);
                final ImageView imgicon = (ImageView) promptsView.findViewById(R.id.imgIcon);
                header.setText("حذف");
                Message.setText("آیا از حذف اطلاعات اطمینان دارید!!");
                btnCancel.setText("خیر");
                btnOK.setText("بله");
                imgicon.setImageResource(R.drawable.ic_err);
                header.setTypeface(iransansTayface);
                Message.setTypeface(iransansTayface);
                btnCancel.setTypeface(iransansTayface);
                btnOK.setTypeface(iransansTayface);
                // نمایش alert dialog
                final AlertDialog alertDialog = alertDialogBuilder.create();
                // The dialog is created and shown before the button listeners are attached. The
                // listeners capture alertDialog so they can dismiss it.
                alertDialog.show();
                // رویداد انصراف
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                // کلید ok رویداد
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CheckDel runs on the UI thread, and the dialog waits for the server's
                        // reply. The switch compares the body text exactly. A reply such as "ok"
                        // closes the dialog, opens DarkhasthaActivity and finishes this screen so
                        // the deleted record is not left on the back stack. On a network or HTTP
                        // failure CheckDel returns "", and any text not listed here does the same:
                        // no case matches, no toast appears and the dialog stays open. The switch
                        // dereferences the result, so a null result would throw.
                        switch (CheckDel("https://lawoffice.example/app-server/service.php", String.valueOf(id))) {
                            case "ok":
                                alertDialog.dismiss();
                                Toast.makeText(DarkhasthaDetailActivity.this, "اطلاعات به درستی حذف گردید", Toast.LENGTH_LONG).show();
                                Intent intent= new Intent(DarkhasthaDetailActivity.this,DarkhasthaActivity.class);
                                startActivity(intent);
                                finish();
                                break;
                            case "false1":
                                alertDialog.dismiss();
                                Toast.makeText(DarkhasthaDetailActivity.this, "خطا در حذف اطلاعات", Toast.LENGTH_LONG).show();
                                break;
                            case "No User Found":
                                alertDialog.dismiss();
                                Toast.makeText(DarkhasthaDetailActivity.this,"درخواست نامعتبر",Toast.LENGTH_LONG).show();
                                break;
                            case "false2":
                                alertDialog.dismiss();
                                Toast.makeText(DarkhasthaDetailActivity.this,"اطلاعات نامعتبر",Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });
            }
        });

        // Forwards the same extras to SabteDarkhastActivity. This screen stays on the back stack
        // underneath it.
        imgDarkhast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DarkhasthaDetailActivity.this,SabteDarkhastActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("movakel_id",movakel_id);
                intent.putExtra("meli_code",meli_code);
                intent.putExtra("Fname",Fname);
                intent.putExtra("Lname",Lname);
                intent.putExtra("Mobile",Mobile);
                intent.putExtra("onvan",onvan);
                intent.putExtra("tozihat",tozihat);
                intent.putExtra("gharardad_date",gharardad_date);
                intent.putExtra("gharardad_num",gharardad_num);
                intent.putExtra("etype",etype);
                intent.putExtra("shenasemeli",shenasemeli);

                startActivity(intent);
            }
        });

        // Same forwarding pattern as above, but the target is SabteGharardadActivity.
        imgGharardad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DarkhasthaDetailActivity.this,SabteGharardadActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("movakel_id",movakel_id);
                intent.putExtra("meli_code",meli_code);
                intent.putExtra("Fname",Fname);
                intent.putExtra("Lname",Lname);
                intent.putExtra("Mobile",Mobile);
                intent.putExtra("onvan",onvan);
                intent.putExtra("tozihat",tozihat);
                intent.putExtra("gharardad_date",gharardad_date);
                intent.putExtra("gharardad_num",gharardad_num);
                intent.putExtra("etype",etype);
                intent.putExtra("shenasemeli",shenasemeli);

                startActivity(intent);
            }
        });

        // Builds the SMS dialog from the sms_custom layout. The message text is read only when
        // Send is pressed, and the recipient is the Mobile extra captured from the Intent.
        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.sms_custom, null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                alertDialogBuilder.setView(promptsView);

                // Declared final so the Send listener can read its text when the button is
                // clicked.
                final EditText msg = (EditText) promptsView.findViewById(R.id.edtPm);
                final Button btnSend = (Button) promptsView.findViewById(R.id.btnSend);
                final Button btnCancel = (Button) promptsView.findViewById(R.id.btnCancel);
                final TextView txtTitle = (TextView) promptsView.findViewById(R.id.txtTitle);
                txtTitle.setTypeface(iransansTayface);
                btnCancel.setTypeface(iransansTayface);
                btnSend.setTypeface(iransansTayface);
                msg.setTypeface(iransansTayface);

                // نمایش alert dialog
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                // رویداد انصراف
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                // کلید ok رویداد
                btnSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The server's reply is matched as a string code. Each listed code shows
                        // its own toast and closes the dialog. Any other reply, including the ""
                        // that SendSms returns on failure, matches no case, so the dialog stays
                        // open without a message.
                        switch (SendSms("https://lawoffice.example/app-server/SendnviteSMS.php", msg.getText().toString(), Mobile)) {
                            case "0":
                                Toast.makeText(DarkhasthaDetailActivity.this,"پیامک با موفقیت ارسال شد",Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "3":
                                Toast.makeText(DarkhasthaDetailActivity.this,"شماره فرستنده نا معتبر است",Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "6":
                                Toast.makeText(DarkhasthaDetailActivity.this,"خط فرستنده غیرفعال است",Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "7":
                                Toast.makeText(DarkhasthaDetailActivity.this,"متن پیامک شامل کلمات فیلتر شده است",Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "10":
                                Toast.makeText(DarkhasthaDetailActivity.this,"وب سرویس غیرفعال است",Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "2":
                                Toast.makeText(DarkhasthaDetailActivity.this,"کاربر مسدود شده است",Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                        }
                    }
                });
            }
        });
        // Create parvande Hoghoghi
        imgHoghoghi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the legal case screen with the same extras used by the other forwarding
                // actions.
                Intent intent=new Intent(DarkhasthaDetailActivity.this,SabteParvandehHoghoghiActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("movakel_id",movakel_id);
                intent.putExtra("meli_code",meli_code);
                intent.putExtra("Fname",Fname);
                intent.putExtra("Lname",Lname);
                intent.putExtra("Mobile",Mobile);
                intent.putExtra("onvan",onvan);
                intent.putExtra("tozihat",tozihat);
                intent.putExtra("gharardad_date",gharardad_date);
                intent.putExtra("gharardad_num",gharardad_num);
                intent.putExtra("etype",etype);
                intent.putExtra("shenasemeli",shenasemeli);

                startActivity(intent);
            }
        });
        // Create parvande Kifari
        imgKifari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the criminal case screen. The set of extras is the same as for the legal
                // case screen.
                Intent intent=new Intent(DarkhasthaDetailActivity.this,SabteParvandehKifariActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("movakel_id",movakel_id);
                intent.putExtra("meli_code",meli_code);
                intent.putExtra("Fname",Fname);
                intent.putExtra("Lname",Lname);
                intent.putExtra("Mobile",Mobile);
                intent.putExtra("onvan",onvan);
                intent.putExtra("tozihat",tozihat);
                intent.putExtra("gharardad_date",gharardad_date);
                intent.putExtra("gharardad_num",gharardad_num);
                intent.putExtra("etype",etype);
                intent.putExtra("shenasemeli",shenasemeli);

                startActivity(intent);
            }
        });
    }

    /**
     * Binds the views and applies the shared typeface. It must run after setContentView and after
     * iransansTayface is loaded. A missing view id here would cause a NullPointerException on the
     * setTypeface call that follows it.
     */
    public void initialize() {
        imgEdite= (TextView) findViewById(R.id.imgEdite);
        imgDelete= (TextView) findViewById(R.id.imgDelete);
        imgDarkhast= (TextView) findViewById(R.id.imgDarkhast);
        imgGharardad= (TextView) findViewById(R.id.imgGharardad);
        imgSms= (TextView) findViewById(R.id.imgSms);
        imgHoghoghi= (TextView) findViewById(R.id.imgHoghoghi);
        imgKifari= (TextView) findViewById(R.id.imgKifari);

        imgEdite.setTypeface(iransansTayface);
        imgDelete.setTypeface(iransansTayface);
        imgDarkhast.setTypeface(iransansTayface);
        imgGharardad.setTypeface(iransansTayface);
        imgSms.setTypeface(iransansTayface);
        imgHoghoghi.setTypeface(iransansTayface);
        imgKifari.setTypeface(iransansTayface);

        // Each label/value pair is bound by its layout id. The field names do not always match the
        // ids: txtFamily comes from R.id.txtMozo, txtMelicode from R.id.txtMobile, txtOnvan from
        // R.id.txtParvandehDesc, and txtGharardate from R.id.txtKelasenum. Check the ids before
        // changing the layout.
        this.txlName = (TextView) findViewById(R.id.txlName);
        this.txtName = (TextView) findViewById(R.id.txtName);
        txlName.setTypeface(iransansTayface);
        txtName.setTypeface(iransansTayface);

        this.txl_Family = (TextView) findViewById(R.id.txl_Mozo);
        this.txtFamily = (TextView) findViewById(R.id.txtMozo);
        txl_Family.setTypeface(iransansTayface);
        txtFamily.setTypeface(iransansTayface);

        this.txl_Melicode = (TextView) findViewById(R.id.txl_Mobile);
        this.txtMelicode = (TextView) findViewById(R.id.txtMobile);
        txl_Melicode.setTypeface(iransansTayface);
        txtMelicode.setTypeface(iransansTayface);

        this.txl_Onvan = (TextView) findViewById(R.id.txl_Melicode);
        this.txtOnvan = (TextView) findViewById(R.id.txtParvandehDesc);
        txl_Onvan.setTypeface(iransansTayface);
        txtOnvan.setTypeface(iransansTayface);

        this.txl_Ghararnum = (TextView) findViewById(R.id.txl_Ghararnum);
        this.txtGhararnum = (TextView) findViewById(R.id.txtGhararnum);
        txl_Ghararnum.setTypeface(iransansTayface);
        txtGhararnum.setTypeface(iransansTayface);

        this.txl_Gharardate = (TextView) findViewById(R.id.txl_Kelasenum);
        this.txtGharardate = (TextView) findViewById(R.id.txtKelasenum);
        txl_Gharardate.setTypeface(iransansTayface);
        txtGharardate.setTypeface(iransansTayface);

        this.txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    /**
     * Installs the layout's Toolbar as the action bar and turns on its up arrow.
     * getSupportActionBar is only non-null after setSupportActionBar has been called.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation arrow only finishes this activity and returns to whatever is beneath it.
        // It does not start a parent activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Sends a form-encoded POST with action=delDarkhast and the record id, and returns the
     * response body as text. It returns "" if anything throws, including connection errors and the
     * HttpResponseException that BasicResponseHandler raises for status codes of 300 and above.
     */
    public static  String CheckDel(String url, String id) {

        Log.i(TAG, "CheckDel id: " + id);
        try{
            // A new DefaultHttpClient is created on every call, and the result is kept in the
            // shared static field.
            httpclient = new DefaultHttpClient();

            httppost = new HttpPost(url);

            nameValuePair=new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action","delDarkhast"));
            nameValuePair.add(new BasicNameValuePair("id", id));

            // The parameters are encoded as UTF-8 so that non-ASCII text reaches the server
            // intact. For example, id "42" is sent as action=delDarkhast&id=42.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair,HTTP.UTF_8));

            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            // Sets a permit-all thread policy on the calling thread, which here is the UI thread.
            // Without it, StrictMode's network-on-main-thread check could throw when execute runs.
            // The policy stays on that thread after this method returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Blocks until the server answers. BasicResponseHandler turns a 2xx body into a
            // String, and that string is what the caller's switch compares.
            response = httpclient.execute(httppost, responseHandler);


        }catch(Exception e){
            // Every exception is reduced to an empty response, so callers cannot tell a network
            // error from an HTTP error status.
            e.printStackTrace();
            response = "";
        }

        // Logs the final value of the static response, which is either the body or "" after a
        // failure.
        Log.i(TAG, "CheckDel: " + response);
        return response;

    }
    /**
     * Same request pattern as CheckDel, but with action=SendSms, the message text and the
     * recipient number as To. It returns the server's reply code as a string, or "" on any
     * exception.
     */
    public static  String SendSms(String url, String msg, String MobNum){
        try{
            httpclient = new DefaultHttpClient();

            httppost = new HttpPost(url);

            // Three pairs are added. The ArrayList grows past its initial capacity of 2 as needed.
            nameValuePair=new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action","SendSms"));
            nameValuePair.add(new BasicNameValuePair("Message", msg));
            nameValuePair.add(new BasicNameValuePair("To", MobNum));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair,HTTP.UTF_8));
            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // This call also blocks the UI thread until the server replies, which is why the
            // permit-all thread policy is set just before it.
            response = httpclient.execute(httppost, responseHandler);

        }catch(Exception e){
            // As in CheckDel, every failure becomes "". In the SMS dialog, "" matches no case, so
            // the user sees no message.
            e.printStackTrace();
            response = "";
        }
        Log.i(TAG, "CheckDel: " + response);
        return response;
    }

}

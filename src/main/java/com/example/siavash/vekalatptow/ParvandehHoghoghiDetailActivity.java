/*
 * Displays one record whose fields arrive as Intent extras, and offers edit, delete, SMS and view
 * actions. onCreate loads the font, binds and styles the views through initialize, sets up the
 * toolbar, copies the extras into text views, and then wires the click listeners. Each action is
 * shown or hidden according to the user's stored access flags. The SMS and delete actions call
 * static helpers that post a form-encoded request on the calling thread and return the response
 * body or null. The helpers share static client, request, parameter and response fields, so each
 * call overwrites what the previous call left there.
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

public class ParvandehHoghoghiDetailActivity extends AppCompatActivity {
    /**
     * The txl_ views sit next to their txt value views, and initialize gives each pair the same
     * typeface; txtMelicode is bound to the txtParvandehDesc id, not to a txtMelicode id.
     */
    private TextView txl_mobile,txl_Mozo,txl_Kelasenum,txl_Ghararnum,txl_Melicode,txlName,txtName,txtMobile,txtMozo,txtKelasenum,txtGhararnum,txtMelicode,txtToolbarTitle;
    /**
     * These are declared and cast as TextView, so the layout must define those ids as TextView or
     * a subclass of it, or initialize throws ClassCastException.
     */
    private TextView imgEdite,imgDelete,imgSms,imgNemayesh;
    /**
     * Shared by initialize and both dialogs; it must be loaded before initialize runs, because
     * setTypeface with null keeps the default font.
     */
    public Typeface iransansTayface;
    private UserSharedPrefManeger prefManeger;
    /**
     * Captured by the anonymous listeners to inflate and build dialogs, where a plain this would
     * mean the listener.
     */
    final Context context = this;
    /**
     * Static, so it outlives the activity and is shared by every caller of SendSms and CheckDel;
     * it holds the last body received, or null after a failed call.
     */
    public static String response = null;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parvandeh_hoghoghi_detail);

        // Must come before initialize, which reads this field for every view it styles.
        this.iransansTayface = Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");
        initialize();
        setupToolbar();
        // Created after the views are bound; it supplies the access flags that decide which
        // actions are shown below.
        prefManeger = new UserSharedPrefManeger(this);

        final Intent intent = getIntent();

        // A missing id or Darkhast_id yields 0, and that 0 is still forwarded to the edit, delete
        // and view actions.
        final int  id = intent.getIntExtra("id",0);
        final String client_name = intent.getStringExtra("client_name");
        final String onvan = intent.getStringExtra("onvan");
        final String Mobile = intent.getStringExtra("Mobile");
        final String meli_code = intent.getStringExtra("meli_code");
        final String gharardad_num = intent.getStringExtra("gharardad_num");
        final String calsee_number_one = intent.getStringExtra("calsee_number_one");
        final int Darkhast_id = intent.getIntExtra("Darkhast_id",0);

        txtName.setText(client_name);
        txtMozo.setText(onvan);
        txtMobile.setText(Mobile);
        txtMelicode.setText(meli_code);
        txtGhararnum.setText(gharardad_num);
        txtKelasenum.setText(calsee_number_one);

        // The edit screen receives both identifiers unchanged; this activity is not finished, so
        // pressing back returns here with the old values still shown.
        imgEdite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(ParvandehHoghoghiDetailActivity.this,SabteParvandehHIdActivity.class);
                intent1.putExtra("id",id);
                intent1.putExtra("Darkhast_id",Darkhast_id);
                ParvandehHoghoghiDetailActivity.this.startActivity(intent1);
            }
        });

        // Only the exact string "on" shows the action; any other value, including "ON" or an empty
        // string, hides it with GONE so it takes no layout space.
        if (prefManeger.getUserAcsess().getUser_edite().toString().equals("on")){
            imgEdite.setVisibility(View.VISIBLE);
        }else {
            imgEdite.setVisibility(View.GONE);
        }
        if (prefManeger.getUserAcsess().getUser_del().toString().equals("on")){
            imgDelete.setVisibility(View.VISIBLE);
        }else {
            imgDelete.setVisibility(View.GONE);
        }
        if (prefManeger.getUserAcsess().getUser_sms().toString().equals("on")){
            imgSms.setVisibility(View.VISIBLE);
        }else {
            imgSms.setVisibility(View.GONE);
        }

        // Each tap inflates a new sms_custom dialog, so nothing typed into an earlier one is kept.
        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.sms_custom, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptsView);
                final EditText userInput = (EditText) promptsView.findViewById(R.id.edtPm);
                final Button btndi = (Button)promptsView.findViewById(R.id.btnSend);
                final Button btnnodi = (Button)promptsView.findViewById(R.id.btnCancel);
                final TextView txt = (TextView) promptsView.findViewById(R.id.txtTitle);
                txt.setTypeface(iransansTayface);
                btnnodi.setTypeface(iransansTayface);
                btndi.setTypeface(iransansTayface);
                userInput.setTypeface(iransansTayface);
                // The buttons come from promptsView, not from the dialog, so their listeners can
                // be set after show.
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                btnnodi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                btndi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blocks the UI thread until the server answers or the request fails; the
                        // number sent to is the Mobile extra, not the text currently in txtMobile.
                        String s = SendSms("https://lawoffice.example/app-server/SendnviteSMS.php",userInput.getText().toString(),Mobile);
                        // Null, from any exception, becomes "" so the string switch cannot throw.
                        // Only the six listed codes show a toast and close the dialog; for example
                        // "0" shows the success toast and dismisses, while "5" or "" does nothing,
                        // leaving the dialog open so the user can retry or cancel.
                        switch (s == null ? "" : s) {
                            case "0":
                                Toast.makeText(ParvandehHoghoghiDetailActivity.this, "پیامک با موفقیت ارسال شد", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "2":
                                Toast.makeText(ParvandehHoghoghiDetailActivity.this, "کاربر مسدود شده است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "3":
                                Toast.makeText(ParvandehHoghoghiDetailActivity.this, "شماره فرستنده نا معتبر است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "6":
                                Toast.makeText(ParvandehHoghoghiDetailActivity.this, "خط فرستنده غیرفعال است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "7":
                                Toast.makeText(ParvandehHoghoghiDetailActivity.this, "متن پیامک شامل کلمات فیلتر شده است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "10":
                                Toast.makeText(ParvandehHoghoghiDetailActivity.this, "وب سرویس غیرفعال است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                        }
                    }
                });
            }
        });
        // Reuses the generic custom_dialog layout, filling in its header, message, button labels
        // and icon for a delete confirmation.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.custom_dialog, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptsView);
                final Button btndi = (Button)promptsView.findViewById(R.id.btnOK);
                final Button btnnodi = (Button)promptsView.findViewById(R.id.btnCancel);
                final TextView head = (TextView) promptsView.findViewById(R.id.lblHeader);
                final TextView mess = (TextView) promptsView.findViewById(R.id.lblMessage);
                final ImageView img = (ImageView) promptsView.findViewById(R.id.imgIcon);
                head.setText("حذف");
                mess.setText("آیا از حذف اطلاعات اطمینان دارید!!");
                btnnodi.setText("خیر");
                btndi.setText("بله");
                img.setImageResource(R.drawable.ic_delete_forever);
                head.setTypeface(iransansTayface);
                mess.setTypeface(iransansTayface);
                btnnodi.setTypeface(iransansTayface);
                btndi.setTypeface(iransansTayface);

                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                btnnodi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                btndi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The int id is sent as its decimal string; with a missing extra that is
                        // "0".
                        String s = CheckDel("https://lawoffice.example/app-server/servicekifari.php",String.valueOf(id));
                        // The same null-to-empty mapping as the SMS handler applies; any reply
                        // other than the four listed strings leaves the dialog open with no toast.
                        // After "ok" the activity stays open and still shows the deleted record's
                        // fields.
                        switch (s == null ? "" : s) {
                            case "ok":
                                alertDialog.dismiss();
                                Toast.makeText(ParvandehHoghoghiDetailActivity.this, "اطلاعات به درستی حذف گردید", Toast.LENGTH_LONG).show();
                                break;
                            case "No User Found":
                                alertDialog.dismiss();
                                Toast.makeText(ParvandehHoghoghiDetailActivity.this, "درخواست نامعتبر", Toast.LENGTH_LONG).show();
                                break;
                            case "false1":
                                alertDialog.dismiss();
                                Toast.makeText(ParvandehHoghoghiDetailActivity.this, "خطا در حذف اطلاعات", Toast.LENGTH_LONG).show();
                                break;
                            case "false2":
                                alertDialog.dismiss();
                                Toast.makeText(ParvandehHoghoghiDetailActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });
            }
        });
        // Unlike the edit action, only id is forwarded here, not Darkhast_id.
        imgNemayesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(ParvandehHoghoghiDetailActivity.this,Nemayesh_Parvandeh_HoghoghiActivity.class);
                intent1.putExtra("id",id);
                ParvandehHoghoghiDetailActivity.this.startActivity(intent1);
            }
        });

    }

    /**
     * Binds every view and applies the shared typeface; it must run after setContentView, or
     * findViewById returns null and the setTypeface calls throw.
     */
    public void initialize(){
        imgEdite = (TextView) findViewById(R.id.imgEdite);
        imgDelete = (TextView) findViewById(R.id.imgDelete);
        imgSms = (TextView) findViewById(R.id.imgSms);
        imgNemayesh = (TextView) findViewById(R.id.imgNemayesh);

        txlName = (TextView) findViewById(R.id.txlName);
        txtName = (TextView) findViewById(R.id.txtName);
        txlName.setTypeface(iransansTayface);
        txtName.setTypeface(iransansTayface);

        txl_Mozo = (TextView) findViewById(R.id.txl_Mozo);
        txtMozo = (TextView) findViewById(R.id.txtMozo);
        txl_Mozo.setTypeface(iransansTayface);
        txtMozo.setTypeface(iransansTayface);

        txl_mobile = (TextView) findViewById(R.id.txl_Mobile);
        txtMobile = (TextView) findViewById(R.id.txtMobile);
        txl_mobile.setTypeface(iransansTayface);
        txtMobile.setTypeface(iransansTayface);

        txl_Melicode = (TextView) findViewById(R.id.txl_Melicode);
        txtMelicode = (TextView) findViewById(R.id.txtParvandehDesc);
        txl_Melicode.setTypeface(iransansTayface);
        txtMelicode.setTypeface(iransansTayface);

        txl_Ghararnum = (TextView) findViewById(R.id.txl_Ghararnum);
        txtGhararnum = (TextView) findViewById(R.id.txtGhararnum);
        txl_Ghararnum.setTypeface(iransansTayface);
        txtGhararnum.setTypeface(iransansTayface);

        txl_Kelasenum = (TextView) findViewById(R.id.txl_Kelasenum);
        txtKelasenum = (TextView) findViewById(R.id.txtKelasenum);
        txl_Kelasenum.setTypeface(iransansTayface);
        txtKelasenum.setTypeface(iransansTayface);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);

        imgEdite.setTypeface(iransansTayface);
        imgDelete.setTypeface(iransansTayface);
        imgSms.setTypeface(iransansTayface);
        imgNemayesh.setTypeface(iransansTayface);
    }
    /**
     * Installs the layout's toolbar as the action bar and makes its navigation icon finish this
     * activity, returning to the previous screen.
     */
    private void setupToolbar(){
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just given a
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParvandehHoghoghiDetailActivity.this.finish();
            }
        });
    }

    /**
     * Posts the form fields action=SendSms, Message and To, UTF-8 encoded, and returns the body as
     * a string. Callers compare that string against fixed status codes, so a body with extra
     * whitespace or a newline matches none of them.
     */
    public static String SendSms(String Url, String text, String MobileNumber) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(Url);
            // The 2 is only an initial capacity; the list grows to hold the three fields.
            nameValuePair = new ArrayList<>(2);
            nameValuePair.add(new BasicNameValuePair("action", "SendSms"));
            nameValuePair.add(new BasicNameValuePair("Message", text));
            nameValuePair.add(new BasicNameValuePair("To", MobileNumber));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            // permitAll lifts StrictMode's ban on network access from the main thread, which would
            // otherwise throw NetworkOnMainThreadException when the click handlers call this. The
            // relaxed policy stays on that thread after the method returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the entity as a string for status codes below 300 and
            // throws HttpResponseException otherwise, which the catch turns into null.
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
    /**
     * Follows the same steps as SendSms but posts action=delPravandehHoghoghi with the given id,
     * and reassigns the same static fields.
     */
    public static String CheckDel(String Url,String id) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(Url);
            nameValuePair = new ArrayList<>(2);
            nameValuePair.add(new BasicNameValuePair("action", "delPravandehHoghoghi"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            // As in SendSms, without this the call would fail with NetworkOnMainThreadException
            // when made from the delete button's listener.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // The raw body is returned unchanged, so the comparisons against "ok", "false1" and
            // the others are exact and case-sensitive.
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}

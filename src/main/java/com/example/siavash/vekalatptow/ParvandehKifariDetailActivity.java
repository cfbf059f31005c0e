/*
 * Shows one record's details, received as Intent extras, and offers edit, view, SMS and delete
 * actions. The edit, delete and SMS actions are shown or hidden by access flags read through
 * UserSharedPrefManeger. Edit and view start other activities and pass the record id along. SMS
 * and delete each open a dialog whose button calls a static helper (SendSms or CheckDel). The
 * helper posts a form to the server on the calling UI thread and returns the reply body, and a
 * switch on that string picks a toast. Both helpers share the static response, httpclient,
 * httppost and nameValuePair fields and overwrite them on every call.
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

public class ParvandehKifariDetailActivity extends AppCompatActivity {
    private TextView txlName, txtName, txl_Mozo, txtMozo;
    private TextView txl_mobile, txtMobile, txl_Melicode, txtMelicode;
    private TextView txl_Ghararnum, txtGhararnum, txl_Kelasenum, txtKelasenum;
    private TextView imgEdite, imgDelete, imgSms,imgNemayesh;
    /**
     * Holds the last reply from SendSms or CheckDel, shared by every instance because it is
     * static; a failed request sets it to null.
     */
    public static String response = null;
    /**
     * These three static fields are rebuilt on every helper call, so they only hold the most
     * recent request.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public Typeface iransansTayface;
    private TextView txtToolbarTitle;
    /**
     * Captures the activity so the dialog builders inside anonymous listeners get a Context;
     * inside those listeners `this` is the listener itself.
     */
    final Context context = this;
    private UserSharedPrefManeger prefManeger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parvandeh_kifari_detail);
        // Must run before initialize(), which applies this typeface to every view; in the other
        // order setTypeface would receive null and the views would keep the default font.
        iransansTayface = Typeface.createFromAsset(
                this.getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        prefManeger = new UserSharedPrefManeger(this);
        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing, and that 0 is then passed to the edit and
        // view screens and sent in the delete request.
        final int id = intent.getIntExtra("id", 0);
        String client_name = intent.getStringExtra("client_name");
        String onvan = intent.getStringExtra("onvan");
        // Declared final because the SMS dialog's send listener captures it as the recipient sent
        // in the "To" form field.
        final String Mobile = intent.getStringExtra("Mobile");
        String meli_code = intent.getStringExtra("meli_code");
        String gharardad_num = intent.getStringExtra("gharardad_num");
        String calsee_number_one = intent.getStringExtra("calsee_number_one");
        final int Darkhast_id = intent.getIntExtra("Darkhast_id",0);
        intent.getStringExtra("gharardad_date");

        txtName.setText(client_name);
        txtMozo.setText(onvan);
        txtMobile.setText(Mobile);
        txtMelicode.setText(meli_code);
        txtGhararnum.setText(gharardad_num);
        txtKelasenum.setText(calsee_number_one);
        // A button is visible only when its flag equals exactly "on"; any other value, including
        // "ON" or "off", hides it with GONE, so it takes no layout space.
        if (prefManeger.getUserAcsess().getUser_edite().toString().equals("on")){
            imgEdite.setVisibility(View.VISIBLE);
        }else{
            imgEdite.setVisibility(View.GONE);
        }
        if (prefManeger.getUserAcsess().getUser_del().toString().equals("on")){
            imgDelete.setVisibility(View.VISIBLE);
        }else{
            imgDelete.setVisibility(View.GONE);
        }
        if (prefManeger.getUserAcsess().getUser_sms().toString().equals("on")){
            imgSms.setVisibility(View.VISIBLE);
        }else{
            imgSms.setVisibility(View.GONE);
        }

        // Edit needs both the record id and Darkhast_id; the view button below passes only id.
        imgEdite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehKifariDetailActivity.this, SabteParvandehKIdActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("Darkhast_id",Darkhast_id);
                startActivity(intent);
            }
        });

        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                // Inflated with a null parent because the AlertDialog supplies the container once
                // setView attaches the layout.
                View mView = layoutInflaterAndroid.inflate(R.layout.sms_custom, null);
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
                alertDialogBuilderUserInput.setView(mView);
                final EditText Message = (EditText) mView.findViewById(R.id.edtPm);
                final Button Save = (Button) mView.findViewById(R.id.btnSend);
                final Button Cancel = (Button) mView.findViewById(R.id.btnCancel);
                final TextView txtTitle = (TextView) mView.findViewById(R.id.txtTitle);
                txtTitle.setTypeface(iransansTayface);
                Cancel.setTypeface(iransansTayface);
                Save.setTypeface(iransansTayface);
                Message.setTypeface(iransansTayface);

                // The dialog is created and shown before the buttons get listeners; those
                // listeners capture alertDialog so they can dismiss it.
                final AlertDialog alertDialog = alertDialogBuilderUserInput.create();
                alertDialog.show();
                Cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                Save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Runs the HTTP post synchronously on the UI thread, so the dialog stays
                        // unresponsive until the server answers or the request fails.
                        String sendSms = SendSms("https://lawoffice.example/app-server/SendnviteSMS.php", Message.getText().toString(), Mobile);
                        // A null result means SendSms caught an exception; the dialog stays open
                        // with no message, so the user can press send again.
                        if (sendSms == null) {
                            return;
                        }
                        // Matches the reply body exactly: "0" shows the success toast and closes
                        // the dialog, and each of the other five listed codes shows its own toast
                        // and closes it. A reply outside these six strings, for example "5" or "0"
                        // followed by a newline, matches no case, so nothing is shown and the
                        // dialog stays open.
                        switch (sendSms) {
                            case "10":
                                Toast.makeText(ParvandehKifariDetailActivity.this, "وب سرویس غیرفعال است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "0":
                                Toast.makeText(ParvandehKifariDetailActivity.this, "پیامک با موفقیت ارسال شد", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "2":
                                Toast.makeText(ParvandehKifariDetailActivity.this, "کاربر مسدود شده است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "3":
                                Toast.makeText(ParvandehKifariDetailActivity.this, "شماره فرستنده نا معتبر است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "6":
                                Toast.makeText(ParvandehKifariDetailActivity.this, "خط فرستنده غیرفعال است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "7":
                                Toast.makeText(ParvandehKifariDetailActivity.this, "متن پیامک شامل کلمات فیلتر شده است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                        }
                    }
                });
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                // Reuses a generic confirmation layout; the header, message, button labels and
                // icon are filled in below for the delete case.
                View mView = layoutInflaterAndroid.inflate(R.layout.custom_dialog, null);
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
                alertDialogBuilderUserInput.setView(mView);
                final Button OK = (Button) mView.findViewById(R.id.btnOK);
                final Button Cancel = (Button) mView.findViewById(R.id.btnCancel);
                final TextView txtHeader = (TextView) mView.findViewById(R.id.lblHeader);
                final TextView txtMessage = (TextView) mView.findViewById(R.id.lblMessage);
                final ImageView imgIcon = mView.findViewById(R.id.imgIcon);
                txtHeader.setText("حذف");
                txtMessage.setText("آیا از حذف اطلاعات اطمینان دارید!!");
                Cancel.setText("خیر");
                OK.setText("بله");
                imgIcon.setImageResource(R.drawable.ic_delete_forever);
                txtHeader.setTypeface(iransansTayface);
                txtMessage.setTypeface(iransansTayface);
                Cancel.setTypeface(iransansTayface);
                OK.setTypeface(iransansTayface);
                final AlertDialog alertDialog = alertDialogBuilderUserInput.create();
                alertDialog.show();

                Cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();

                    }
                });
                // Only the "yes" button sends the delete request; "no" just dismisses the dialog.
                OK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The int id is sent as text, e.g. 42 becomes "42", in the form field
                        // named id.
                        String checkDel = CheckDel("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(id));
                        if (checkDel == null) {
                            return;
                        }
                        // Each of the four known replies dismisses the dialog and shows its own
                        // toast; any other reply leaves the dialog open. This screen stays open
                        // after an "ok" reply and still shows the record's fields.
                        switch (checkDel) {
                            case "ok":
                                alertDialog.dismiss();
                                Toast.makeText(ParvandehKifariDetailActivity.this, "اطلاعات به درستی حذف گردید", Toast.LENGTH_LONG).show();


                                break;
                            case "false1":
                                alertDialog.dismiss();
                                Toast.makeText(ParvandehKifariDetailActivity.this, "خطا در حذف اطلاعات", Toast.LENGTH_LONG).show();
                                break;
                            case "No User Found":
                                alertDialog.dismiss();
                                Toast.makeText(ParvandehKifariDetailActivity.this, "درخواست نامعتبر", Toast.LENGTH_LONG).show();
                                break;
                            case "false2":
                                alertDialog.dismiss();
                                Toast.makeText(ParvandehKifariDetailActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });

            }
        });

        imgNemayesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view screen receives only the record id, while the edit screen above also
                // receives Darkhast_id.
                Intent intent = new Intent(ParvandehKifariDetailActivity.this, Nemayesh_Parvandeh_KifariActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });


    }

    /**
     * Depends on setContentView having already run, since every findViewById here looks up views
     * in that layout; each view gets the typeface loaded in onCreate.
     */
    public void initialize() {
        imgEdite = (TextView) findViewById(R.id.imgEdite);
        imgDelete = (TextView) findViewById(R.id.imgDelete);
        imgSms = (TextView) findViewById(R.id.imgSms);
        imgNemayesh = (TextView)findViewById(R.id.imgNemayesh);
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
        // The meli_code value set in onCreate appears in the view with id txtParvandehDesc,
        // because txtMelicode is bound to that id.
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
     * Makes the layout's toolbar the action bar and turns on its up arrow; tapping the arrow
     * finishes this activity and returns to the previous screen.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed just above, so these calls act on the
        // bar set here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Builds a UTF-8 form with action=SendSms, Message and To, then posts it to ServerUrl. It
     * returns the response body as a string, or null on any exception. BasicResponseHandler throws
     * for HTTP statuses of 300 and above, so such replies also end up as null.
     */
    public static String SendSms(String ServerUrl, String Message, String To) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(ServerUrl);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "SendSms"));
            nameValuePair.add(new BasicNameValuePair("Message", Message));
            nameValuePair.add(new BasicNameValuePair("To", To));
            // UTF-8 encoding keeps non-Latin message text intact in the form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // permitAll lets the network call run on the main thread without a
            // NetworkOnMainThreadException; the policy is set on the calling thread and stays in
            // force after this method returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }
    /**
     * Follows the same steps as SendSms but posts action=delPravandehKifari with the id, and
     * returns the server's reply body or null on failure.
     */
    public static String CheckDel(String ServerUrl, String id) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(ServerUrl);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "delPravandehKifari"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // Same policy change as in SendSms, needed because the delete dialog also calls this
            // on the main thread.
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

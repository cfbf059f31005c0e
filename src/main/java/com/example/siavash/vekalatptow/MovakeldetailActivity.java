/*
 * Shows the details of one client record passed in through Intent extras, and offers actions on it
 * according to the signed-in user's permissions. onCreate loads the font, binds the views through
 * initialize, sets up the toolbar, shows or hides each of eight action buttons from the stored
 * access flags, then fills the text fields and wires the click handlers. The edit, request, list
 * and access buttons pass the extras on to other screens. The delete, block and SMS buttons open a
 * dialog whose OK button calls the static helper CheckDel, CheckBanUser or SendSms. These helpers
 * post a URL-encoded form synchronously and share the static HTTP fields, so each call overwrites
 * the client, request, parameters and response left by the previous one.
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

/**
 * Activity for a single client record; every value it shows or forwards comes from the launching
 * Intent, and it loads nothing itself except the results of the delete, block and SMS posts.
 */
public class MovakeldetailActivity extends AppCompatActivity
{
    /**
     * Alias for the activity, used as the Context for LayoutInflater and AlertDialog.Builder
     * inside anonymous listeners, where a bare this would be the listener.
     */
    final Context context = this;
    /**
     * Action buttons are declared and cast as TextView, not ImageView, so the same typeface can be
     * applied to them in initialize; onCreate sets their visibility from the access flags.
     */
    private TextView imgEdite, imgDelete, imgDarkhast, imgGharardad, imgSms, imgHoghoghi, imgBlock, imgShare;
    private TextView txtName, txtMozo, txtMobile, txtParvandehDesc, txtGhararnum, txtKelasenum;
    /**
     * Caption labels only receive the typeface in initialize; their text is never set in this
     * class.
     */
    private TextView txlName, txl_Mozo, txl_Mobile, txl_Ghararnum, txl_Kelasenum;
    /**
     * Created once in onCreate before initialize runs, and reused by every dialog built later, so
     * it must be assigned before any view is styled.
     */
    public Typeface iransansTayface ;
    private TextView txtToolbarTitle;
    private UserSharedPrefManeger prefManeger ;

    /**
     * Static request state shared by CheckDel, SendSms and CheckBanUser; each helper reassigns all
     * four fields at its start, so values from one call do not survive into the next.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Holds the last server reply; the OK handlers declare their own local response, which shadows
     * this field, so they read the returned value rather than the field.
     */
    public static String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movakeldetail);
        // Must come before initialize, which passes this typeface to every bound view; a null
        // typeface at that point would leave the views in the default font.
        iransansTayface = Typeface.createFromAsset(this.getAssets(), "fonts/iransans.ttf");
        // initialize runs after setContentView so findViewById can resolve the layout's views, and
        // before the visibility and listener code below, which uses the fields it assigns.
        initialize();
        setupToolbar();

        prefManeger = new UserSharedPrefManeger(this);
        // Each of the eight buttons is visible only when its access flag's string is exactly "on";
        // any other value, such as "ON" or "off", hides it with GONE so it takes no layout space.
        // For example, a user_del flag of "off" removes the delete button.
        if (prefManeger.getUserAcsess().getUser_edite().toString().equals("on"))
            imgEdite.setVisibility(View.VISIBLE);
        else
            imgEdite.setVisibility(View.GONE);

        if (prefManeger.getUserAcsess().getUser_del().toString().equals("on"))
            imgDelete.setVisibility(View.VISIBLE);
        else
            imgDelete.setVisibility(View.GONE);

        if (prefManeger.getUserAcsess().getSabte_darkhast().toString().equals("on"))
            imgDarkhast.setVisibility(View.VISIBLE);
        else
            imgDarkhast.setVisibility(View.GONE);

        if (prefManeger.getUserAcsess().getUser_sms().toString().equals("on"))
            imgSms.setVisibility(View.VISIBLE);
        else
            imgSms.setVisibility(View.GONE);

        if (prefManeger.getUserAcsess().getUser_darkhastha().toString().equals("on"))
            imgHoghoghi.setVisibility(View.VISIBLE);
        else
            imgHoghoghi.setVisibility(View.GONE);

        if (prefManeger.getUserAcsess().getEjaze_dastrasi().toString().equals("on"))
            imgGharardad.setVisibility(View.VISIBLE);
        else
            imgGharardad.setVisibility(View.GONE);

        if (prefManeger.getUserAcsess().getBastan_dastrasi().toString().equals("on"))
            imgBlock.setVisibility(View.VISIBLE);
        else
            imgBlock.setVisibility(View.GONE);

        if (prefManeger.getUserAcsess().getErja_vokala().toString().equals("on"))
            imgShare.setVisibility(View.VISIBLE);
        else
            imgShare.setVisibility(View.GONE);


        Intent intent = getIntent();
        // A missing "id" extra gives 0, which is then sent to the server and to the other screens
        // as is; the string extras read below are null when absent.
        final int id = intent.getIntExtra("id", 0);
        final String Fname = intent.getStringExtra("Fname");
        final String Lname = intent.getStringExtra("Lname");
        final String Mobile = intent.getStringExtra("Mobile");
        final String etel = intent.getStringExtra("etel");
        final String etype = intent.getStringExtra("etype");
        final String esection = intent.getStringExtra("esection");
        final String meli_code = intent.getStringExtra("meli_code");
        final String shenasemeli = intent.getStringExtra("shenasemeli");
        final String email_add = intent.getStringExtra("email_add");

        // Only six of the extras are shown; meli_code, shenasemeli and email_add are kept solely
        // to be forwarded by the click handlers.
        txtName.setText(Fname);
        txtMozo.setText(Lname);
        txtMobile.setText(Mobile);
        txtParvandehDesc.setText(etel);
        txtGhararnum.setText(etype);
        txtKelasenum.setText(esection);

        imgEdite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record type picks the edit screen: an etype containing the literal "حقیقی"
                // opens EditeMovakelinActivity, any other value opens
                // EditeMovakelinHoghoghiActivity. Both receive the same nine extras, with id as an
                // int; email_add is not passed to either.
                if (etype.contains("حقیقی"))
                {
                    Intent intent = new Intent(MovakeldetailActivity.this, EditeMovakelinActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("Fname", Fname);
                    intent.putExtra("Lname", Lname);
                    intent.putExtra("Mobile", Mobile);
                    intent.putExtra("etel", etel);
                    intent.putExtra("etype", etype);
                    intent.putExtra("esection", esection);
                    intent.putExtra("meli_code", meli_code);
                    intent.putExtra("shenasemeli", shenasemeli);
                    startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(MovakeldetailActivity.this, EditeMovakelinHoghoghiActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("Fname", Fname);
                    intent.putExtra("Lname", Lname);
                    intent.putExtra("Mobile", Mobile);
                    intent.putExtra("etel", etel);
                    intent.putExtra("etype", etype);
                    intent.putExtra("esection", esection);
                    intent.putExtra("meli_code", meli_code);
                    intent.putExtra("shenasemeli", shenasemeli);
                    startActivity(intent);
                }

            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a confirmation dialog from custom_dialog; the same layout is reused for
                // blocking, with different texts set on its header, message and buttons.
                LayoutInflater mInflater = LayoutInflater.from(MovakeldetailActivity.this.context);
                View mView = mInflater.inflate(R.layout.custom_dialog, null);
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(MovakeldetailActivity.this.context);
                alertDialogBuilderUserInput.setView(mView);
                final Button btnOk = (Button) mView.findViewById(R.id.btnOK);
                final Button btnCancel = (Button) mView.findViewById(R.id.btnCancel);
                final TextView lblHeader = (TextView) mView.findViewById(R.id.lblHeader);
                final TextView lblMessage = (TextView) mView.findViewById(R.id.lblMessage);
                final ImageView imgIcon = (ImageView) mView.findViewById(R.id.imgIcon);

                lblHeader.setText("حذف");
                lblMessage.setText("آیا از حذف اطلاعات اطمینان دارید!!");
                btnCancel.setText("خیر");
                btnOk.setText("بله");
                imgIcon.setImageResource(R.drawable.ic_delete_forever);
                lblHeader.setTypeface(iransansTayface);
                lblMessage.setTypeface(iransansTayface);
                btnCancel.setTypeface(iransansTayface);
                btnOk.setTypeface(iransansTayface);

                // The dialog is created and shown before the button listeners are attached,
                // because each listener needs the final alertDialog reference in order to dismiss
                // it.
                final AlertDialog alertDialog = alertDialogBuilderUserInput.create();
                alertDialog.show();

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String server_url = "https://lawoffice.example/app-server/movakelin.php";
                        // The post runs synchronously in this click handler, so the UI waits until
                        // the server answers or the request fails; the id is sent as its decimal
                        // text, e.g. 42 becomes "42".
                        String response = CheckDel(server_url, String.valueOf(id));
                        // Each reply the server is expected to send dismisses the dialog and shows
                        // its own toast. Any other reply, including the empty string CheckDel
                        // returns after an exception, matches no case, so the dialog stays open
                        // and nothing is shown.
                        switch (response)
                        {

                            case "ok":  alertDialog.dismiss();
                                Toast.makeText(MovakeldetailActivity.this, "اطلاعات به درستی حذف گردید", Toast.LENGTH_LONG).show();
                                // Only a successful delete closes this screen, so the user returns
                                // to the previous one; every refusal, such as an existing request
                                // or case file, leaves the record displayed.
                                finish();
                                break;
                            case "No User Found" : alertDialog.dismiss();
                                Toast.makeText(MovakeldetailActivity.this, "اطلاعات موکل نامعتبر میباشد", Toast.LENGTH_LONG).show();
                                break;
                            case "false": alertDialog.dismiss();
                                Toast.makeText(MovakeldetailActivity.this, "خطا در حذف اطلاعات", Toast.LENGTH_LONG).show();
                                break;
                            case "false2": alertDialog.dismiss();
                                Toast.makeText(MovakeldetailActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                                break;
                            case "Darkhast is Exist": alertDialog.dismiss();
                                Toast.makeText(MovakeldetailActivity.this, "برای این موکل درخواست ثبت شده است", Toast.LENGTH_LONG).show();
                                break;
                            case "ParvandeHoghoghi is Exist": alertDialog.dismiss();
                                Toast.makeText(MovakeldetailActivity.this, "این موکل دارای پرونده حقوقی است", Toast.LENGTH_LONG).show();
                                break;
                            case "ParvandeKifari is Exist": alertDialog.dismiss();
                                Toast.makeText(MovakeldetailActivity.this, "این موکل دارای پرونده کیفری است", Toast.LENGTH_LONG).show();
                                break;
                        }


                    }
                });
            }
        });

        imgDarkhast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MovakeldetailActivity.this, SabteDarkhastActivity.class);
                // This screen gets movakel_id as a String, e.g. "42", while
                // DarkhasthaWithIdActivity and EjadeDastrasiActivity get it as an int; each
                // receiver must read it with the matching getter, or it gets the default value.
                intent.putExtra("movakel_id", String.valueOf(id));
                intent.putExtra("meli_code", meli_code);
                intent.putExtra("Fname", Fname);
                intent.putExtra("Lname", Lname);
                intent.putExtra("Mobile", Mobile);
                intent.putExtra("etype", etype);
                intent.putExtra("shenasemeli", shenasemeli);
                startActivity(intent);
            }
        });

        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater mInflater = LayoutInflater.from(MovakeldetailActivity.this.context);
                // The SMS dialog uses sms_custom, whose EditText supplies the message body; the
                // recipient is always the record's Mobile extra, not user input.
                View mView = mInflater.inflate(R.layout.sms_custom, null);
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(MovakeldetailActivity.this.context);
                alertDialogBuilderUserInput.setView(mView);
                final EditText userInput = (EditText) mView.findViewById(R.id.edtPm);
                final Button btnOk = (Button) mView.findViewById(R.id.btnSend);
                final Button btnCancel = (Button) mView.findViewById(R.id.btnCancel);
                final TextView txtTitle = (TextView) mView.findViewById(R.id.txtTitle);

                txtTitle.setTypeface(iransansTayface);
                btnCancel.setTypeface(iransansTayface);
                btnOk.setTypeface(iransansTayface);
                userInput.setTypeface(iransansTayface);

                final AlertDialog alertDialog = alertDialogBuilderUserInput.create();
                alertDialog.show();

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String server_url = "https://lawoffice.example/app-server/SendnviteSMS.php";
                        // The typed text is sent without being checked, so an empty message is
                        // still posted to the server.
                        String response = SendSms(server_url, userInput.getText().toString(), Mobile);
                        // The reply is matched against the numeric codes "10", "7", "6", "3", "2"
                        // and "0", each with its own toast, and the dialog is closed. Any other
                        // code, or the empty string returned after an exception, leaves the dialog
                        // open with no feedback.
                        switch (response)
                        {
                            case "10" : Toast.makeText(MovakeldetailActivity.this, "وب سرویس غیرفعال است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "7" : Toast.makeText(MovakeldetailActivity.this, "متن پیامک شامل کلمات فیلتر شده است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "6" : Toast.makeText(MovakeldetailActivity.this, "خط فرستنده غیرفعال است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "3" : Toast.makeText(MovakeldetailActivity.this, "شماره فرستنده نا معتبر است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "2" : Toast.makeText(MovakeldetailActivity.this, "کاربر مسدود شده است", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "0" : Toast.makeText(MovakeldetailActivity.this, "پیامک با موفقیت ارسال شد", Toast.LENGTH_LONG).show();
                            alertDialog.dismiss();
                            break;
                        }
                    }
                });
            }
        });

        imgHoghoghi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MovakeldetailActivity.this, DarkhasthaWithIdActivity.class);
                // Passes only the client id, as an int, so the opened list can load the records
                // for this client.
                intent.putExtra("movakel_id", id);
                startActivity(intent);
            }
        });

        imgGharardad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MovakeldetailActivity.this, EjadeDastrasiActivity.class);
                // Forwards the identity fields, and it is the only handler that also forwards
                // email_add.
                intent.putExtra("movakel_id", id);
                intent.putExtra("meli_code", meli_code);
                intent.putExtra("Fname", Fname);
                intent.putExtra("Lname", Lname);
                intent.putExtra("Mobile", Mobile);
                intent.putExtra("etype", etype);
                intent.putExtra("shenasemeli", shenasemeli);
                intent.putExtra("email_add", email_add);
                startActivity(intent);
            }
        });

        imgBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater mInflater = LayoutInflater.from(MovakeldetailActivity.this.context);
                View mView = mInflater.inflate(R.layout.custom_dialog, null);
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(MovakeldetailActivity.this.context);
                alertDialogBuilderUserInput.setView(mView);
                final Button btnOk = (Button) mView.findViewById(R.id.btnOK);
                final Button btnCancel = (Button) mView.findViewById(R.id.btnCancel);
                final TextView lblHeader = (TextView) mView.findViewById(R.id.lblHeader);
                final TextView lblMessage = (TextView) mView.findViewById(R.id.lblMessage);
                final ImageView imgIcon = (ImageView) mView.findViewById(R.id.imgIcon);

                // Reuses the delete dialog layout and the delete icon, with block texts in place
                // of the delete texts.
                lblHeader.setText("مسدود نمودن دسترسی");
                lblMessage.setText("آیا از مسدود نمودن کاربر مورد نظر اطمینان دارید!!");
                btnCancel.setText("خیر");
                btnOk.setText("بله");
                imgIcon.setImageResource(R.drawable.ic_delete_forever);
                lblHeader.setTypeface(iransansTayface);
                lblMessage.setTypeface(iransansTayface);
                btnCancel.setTypeface(iransansTayface);
                btnOk.setTypeface(iransansTayface);

                final AlertDialog alertDialog = alertDialogBuilderUserInput.create();
                alertDialog.show();

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String server_url = "https://lawoffice.example/app-server/movakelin.php";
                        // The same endpoint as the delete action receives a different action value
                        // from CheckBanUser. Only "ok", "No User Found", "false1" and "false2" are
                        // handled; on success the dialog closes but the screen stays open, unlike
                        // delete.
                        String response = CheckBanUser(server_url, String.valueOf(id));
                        switch (response)
                        {
                            case "ok": Toast.makeText(MovakeldetailActivity.this, "دسترسی کاربر مسدود گردید.", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "No User Found": Toast.makeText(MovakeldetailActivity.this, "کاربر مورد نظر یافت نشد", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "false1" : Toast.makeText(MovakeldetailActivity.this, "خطا در مسدود نمودن کاربر", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                            case "false2" : Toast.makeText(MovakeldetailActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                                break;
                        }
                    }
                });

            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only shows a toast and performs no action in the app.
                Toast.makeText(MovakeldetailActivity.this, "دسترسی به این قسمت فقط از طریق سایت امکان پذیر است", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Binds every view and applies the shared typeface. It must run after setContentView and after
     * iransansTayface is created, and before any field is used in onCreate.
     */
    public void initialize()
    {
        imgEdite = (TextView) findViewById(R.id.imgEdite);
        imgDelete = (TextView) findViewById(R.id.imgDelete);
        imgDarkhast = (TextView) findViewById(R.id.imgDarkhast);
        imgGharardad = (TextView) findViewById(R.id.imgGharardad);
        imgSms = (TextView) findViewById(R.id.imgSms);
        imgHoghoghi = (TextView) findViewById(R.id.imgHoghoghi);
        imgBlock = (TextView) findViewById(R.id.imgBlock);
        imgShare = (TextView) findViewById(R.id.imgShare);
        txtName = (TextView) findViewById(R.id.txtName);
        txtName.setTypeface(iransansTayface);
        txtMozo = (TextView) findViewById(R.id.txtMozo); txtMozo.setTypeface(iransansTayface);
        txtMobile = (TextView) findViewById(R.id.txtMobile); txtMobile.setTypeface(iransansTayface);
        txtParvandehDesc = (TextView) findViewById(R.id.txtParvandehDesc); txtParvandehDesc.setTypeface(iransansTayface);
        txtGhararnum = (TextView) findViewById(R.id.txtGhararnum); txtGhararnum.setTypeface(iransansTayface);
        txtKelasenum = (TextView) findViewById(R.id.txtKelasenum);txtKelasenum.setTypeface(iransansTayface);
        txlName = (TextView) findViewById(R.id.txlName); txlName.setTypeface(iransansTayface);
        txl_Mozo = (TextView) findViewById(R.id.txl_Mozo); txl_Mozo.setTypeface(iransansTayface);
        txl_Mobile = (TextView) findViewById(R.id.txl_Mobile); txl_Mobile.setTypeface(iransansTayface);
        txl_Ghararnum = (TextView) findViewById(R.id.txl_Ghararnum); txl_Ghararnum.setTypeface(iransansTayface);
        txl_Kelasenum = (TextView) findViewById(R.id.txl_Kelasenum); txl_Kelasenum.setTypeface(iransansTayface);
        // txtToolbarTitle is looked up in the activity layout; it is styled here but its text is
        // never changed in this class.
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle); txtToolbarTitle.setTypeface(iransansTayface);
        imgEdite.setTypeface(iransansTayface);
        imgDelete.setTypeface(iransansTayface);
        imgDarkhast.setTypeface(iransansTayface);
        imgGharardad.setTypeface(iransansTayface);
        imgSms.setTypeface(iransansTayface);
        imgHoghoghi.setTypeface(iransansTayface);
        imgBlock.setTypeface(iransansTayface);
        imgShare.setTypeface(iransansTayface);

    }

    /**
     * Installs the layout's Toolbar as the action bar and shows its up arrow; the navigation
     * listener finishes the activity instead of going to a parent screen.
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
     * Posts action=delUsers and the given id as a UTF-8 form to url and returns the response body.
     * For id "42" the body sent is action=delUsers&id=42. Any exception, including a status of 300
     * or above raised by BasicResponseHandler, is caught and gives "".
     */
    public static String CheckDel(String url, String id) {

        // Resetting the shared field first means a failed request returns "" instead of the
        // previous call's reply.
        response = "";
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The capacity of 2 is only an initial size; the list grows as needed.
            nameValuePair = new ArrayList<NameValuePair>(2);

            nameValuePair.add(new BasicNameValuePair("action", "delUsers"));
            nameValuePair.add(new BasicNameValuePair("id", id));

            // Form encoding in UTF-8 lets non-ASCII values, such as Persian message text, reach
            // the server intact.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            // BasicResponseHandler returns the entity as a String for statuses below 300 and
            // throws HttpResponseException otherwise, which the catch below turns into an empty
            // reply.
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // the request runs on the calling (UI) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // Replaces the calling thread's StrictMode policy with permitAll before execute;
            // without this, a network call on the main thread throws NetworkOnMainThreadException
            // on modern Android. The relaxed policy stays in force for that thread after the
            // method returns.
            StrictMode.setThreadPolicy(policy);

            // Blocks until the server replies or the connection fails; a new DefaultHttpClient is
            // built for every call.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            // Errors are only printed to the log; the caller sees them only as the empty string.
            e.printStackTrace();
        }
        // Returns the shared static field, so concurrent calls from other threads could overwrite
        // the value before it is read.
        return response;
    }

    /**
     * Same request pattern as CheckDel, posting action=SendSms with the message text as Message
     * and the recipient number as To. It returns the raw reply code, or "" on any failure.
     */
    public static String SendSms(String url, String Message,String to) {
        response = "";
        try
        { httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // Three parameters are added, one more than the initial capacity, so the list grows
            // once; this does not change the request.
            nameValuePair = new ArrayList<NameValuePair>(2);

            nameValuePair.add(new BasicNameValuePair("action", "SendSms"));
            nameValuePair.add(new BasicNameValuePair("Message", Message));
            // The order of the parameters only fixes their order in the encoded body, e.g.
            // action=SendSms&Message=...&To=...; the server reads them by name.
            nameValuePair.add(new BasicNameValuePair("To", to));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // Same StrictMode relaxation as in CheckDel, needed because SendSms is also called
            // from a click handler on the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e)
        { e.printStackTrace(); }
        return response;
    }

    /**
     * Same request pattern again with action=bandingUsersMovakelin and the client id, posted to
     * the same endpoint as the delete action; the action value alone distinguishes blocking from
     * deleting.
     */
    public static String CheckBanUser(String url, String id) {
        response = "";
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<NameValuePair>(2);

            // For id "42" the encoded body is action=bandingUsersMovakelin&id=42.
            nameValuePair.add(new BasicNameValuePair("action", "bandingUsersMovakelin"));
            nameValuePair.add(new BasicNameValuePair("id", id));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Like the other helpers, this blocks the calling thread and overwrites the shared
            // httpclient, httppost and nameValuePair fields.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty result means the request failed or threw; the block handler has no case for it,
        // so its dialog stays open.
        return response;
    }

}

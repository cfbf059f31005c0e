/*
 * Shows one record passed in through Intent extras, and lets a user with matching access flags
 * mark it, delete it, or send an SMS about it through a remote PHP endpoint. onCreate loads the
 * font, binds views via initialize, sets up the toolbar, fills the text views from the extras,
 * then shows or hides the three action buttons from flags read through UserSharedPrefManeger. Each
 * action opens a dialog whose confirm button calls one of the static helpers CheckDisabled,
 * CheckDel or SendSms. Each helper posts a UTF-8 form and returns the server's reply text, or
 * "false1" on any exception, and the click handler maps known replies to a Persian toast. The
 * three helpers share static HTTP fields that each call overwrites.
 */
package com.example.siavash.vekalatptow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.example.siavash.vekalatptow.util.PersianCalendar;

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

public class VaghteInternetiDetailActivity extends AppCompatActivity {

    /**
     * The activity itself as a Context, kept final so the anonymous click listeners can use it to
     * inflate dialog layouts and build AlertDialogs.
     */
    final Context context = this;
    /**
     * Log tag; only SendSms writes with it.
     */
    private static final String TAG = "VaghteInternetiDetailAc";

    /**
     * Action buttons, bound as TextViews in initialize; onCreate sets their visibility from the
     * user's access flags.
     */
    private TextView imgEdite, imgDelete, imgSms;
    /**
     * txl* views are labels and txt* views receive the Intent extras; both get the custom font in
     * initialize.
     */
    private TextView txlName, txtName, txl_Mozo, txtMozo, txl_mobile, txtMobile, txl_Melicode, txtMelicode, txl_Ghararnum, txtGhararnum;
    private TextView txl_Kelasenum, txtKelasenum;
    /**
     * Replaced on every showCalendar call, so it holds only the most recently shown date picker.
     */
    private PersianDatePickerDialog picker;
 private TextView txtToolbarTitle;

    // webservice
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;

    /**
     * Loaded once in onCreate and applied to every view in initialize and to the views of each
     * dialog.
     */
    public Typeface iransansTayface;
    private UserSharedPrefManeger prefManeger;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaghte_interneti_detail);

        // Must be loaded before initialize(), because initialize reads this field to style every
        // view.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        prefManeger = new UserSharedPrefManeger(VaghteInternetiDetailActivity.this);

        Intent intent = getIntent();
        // id falls back to 0 when the extra is absent. id and Mobile are final because the
        // anonymous click listeners below read them.
        final int id = intent.getIntExtra("id",0);
         String Fname = intent.getStringExtra("Fname");
       final String Mobile = intent.getStringExtra("Mobile");
        String meli_code = intent.getStringExtra("meli_code");
        String Moaref = intent.getStringExtra("Moaref");
        String date_sabt = intent.getStringExtra("date_sabt");
        String Lname = intent.getStringExtra("Lname");

        // Extras map to views as follows: Fname to txtName, Lname to txtMozo, meli_code to
        // txtMelicode, Moaref to txtGhararnum, date_sabt to txtKelasenum.
        txtName.setText(Fname);
        txtMozo.setText(Lname);
        txtMobile.setText(Mobile);
        txtMelicode.setText(meli_code);
        txtGhararnum.setText(Moaref);
        txtKelasenum.setText(date_sabt);

        // if edit permission was enable...
        if (prefManeger.getUserAcsess().getUser_edite().toString().equals("on")) {
            imgEdite.setVisibility(View.VISIBLE);
        } else {
            imgEdite.setVisibility(View.GONE);
        }

        // if User have delete permission...
        if (prefManeger.getUserAcsess().getUser_del().toString().equals("on")) {
            imgDelete.setVisibility(View.VISIBLE);
        } else {
            imgDelete.setVisibility(View.GONE);
        }

        // if user have sms permission...
        if (prefManeger.getUserAcsess().getUser_sms().toString().equals("on")) {
            imgSms.setVisibility(View.VISIBLE);
        } else {
            imgSms.setVisibility(View.GONE);
        }

        // The edit button opens a yes/no confirmation built from custom_dialog. Confirming calls
        // CheckDisabled for this record.
        imgEdite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                // Inflated with a null parent because the AlertDialog becomes the view's host once
                // setView is called.
                View promptView = layoutInflaterAndroid.inflate(R.layout.custom_dialog, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptView);

                final Button btnOk = (Button) promptView.findViewById(R.id.btnOK);
                final Button btnCancel = (Button) promptView.findViewById(R.id.btnCancel);
                final TextView lblHeader = (TextView) promptView.findViewById(R.id.lblHeader);
                final TextView lblMessage = (TextView) promptView.findViewById(R.id.lblMessage);
                ImageView imgIcon = (ImageView) promptView.findViewById(R.id.imgIcon);

                //implement text to header -------------------------------------------
                lblHeader.setText("عدم پذیرش");
                lblMessage.setText("آیا از عدم پذیرش اطمینان دارید!!");
                btnCancel.setText("خیر");
                btnOk.setText("بله");
                imgIcon.setImageResource(R.drawable.ic_err);
                //--------------------------------------------------------------------

                lblHeader.setTypeface(iransansTayface);
                lblMessage.setTypeface(iransansTayface);
                btnCancel.setTypeface(iransansTayface);
                btnOk.setTypeface(iransansTayface);


                // The dialog is created after its views are filled in. The button listeners below
                // capture the final alert so they can dismiss it.
                final AlertDialog alert = alertDialogBuilder.create();
                alert.show();

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alert.dismiss();
                    }
                });

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs on the UI thread and blocks until the server answers. The int id is
                        // sent as text, for example 42 becomes "42" under the key bookId.
                        String result = CheckDisabled("https://lawoffice.example/app-server/movakelin.php", String.valueOf(id));
                        // A reply matching none of these cases shows no toast and leaves the
                        // dialog open. "false1" covers both a server reply and any local exception
                        // in CheckDisabled.
                        switch (result) {

                            // if disabled record was successfull...
                            case "ok":
                                alert.dismiss();
                                Toast.makeText(VaghteInternetiDetailActivity.this, "اطلاعات به درستی بروزرسانی گردید", Toast.LENGTH_LONG).show();
                                break;
                            // if disabled record have error...
                            case "false1":
                                alert.dismiss();
                                Toast.makeText(VaghteInternetiDetailActivity.this, "خطا در بروزرسانی اطلاعات", Toast.LENGTH_LONG).show();
                                break;
                            // if User Request was not valid...
                            case "No User Found":
                                alert.dismiss();
                                Toast.makeText(VaghteInternetiDetailActivity.this, "درخواست نامعتبر", Toast.LENGTH_LONG).show();
                                break;
                            case "false2":
                                alert.dismiss();
                                Toast.makeText(VaghteInternetiDetailActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                                break;

                        }
                    }
                });


            }
        });
        // The SMS button opens a form with a message, a date and a place, and sends them to the
        // record's mobile number.
        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                View promptView = layoutInflaterAndroid.inflate(R.layout.sms_prompt_paziresh, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptView);

                final EditText userInput = (EditText) promptView.findViewById(R.id.edtPm);
                final Button btnSend = (Button) promptView.findViewById(R.id.btnSend);
                final Button btnCancel = (Button) promptView.findViewById(R.id.btnCancel);
                final TextView txtTitle = (TextView) promptView.findViewById(R.id.txtTitle);

                final EditText edtDate = (EditText) promptView.findViewById(R.id.edtDate);
                final EditText edtMakan = (EditText) promptView.findViewById(R.id.edtMakan);

                //set font
                txtTitle.setTypeface(iransansTayface);
                btnCancel.setTypeface(iransansTayface);
                btnSend.setTypeface(iransansTayface);
                userInput.setTypeface(iransansTayface);

                edtDate.setTypeface(iransansTayface);
                edtMakan.setTypeface(iransansTayface);

                // Tapping the date field opens the Persian date picker, which writes the chosen
                // date into this same field.
                edtDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCalendar(edtDate, edtDate);
                    }
                });

                final AlertDialog alert = alertDialogBuilder.create();
                alert.show();

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alert.dismiss();
                    }
                });

                // send sms----------------------------------------------------------------------------------------------
                btnSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text of edtPm is sent twice, as Message and as paziresh_dec. Mobile
                        // comes from the Intent and goes out as To, and id goes out as bookId.
                        String result = SendSms("https://lawoffice.example/app-server/SendnviteSMSPaziresh.php", userInput.getText().toString(), Mobile, String.valueOf(id), userInput.getText().toString(), edtDate.getText().toString(), edtMakan.getText().toString());

                        // Each known status code shows its own toast and closes the dialog. Any
                        // other reply leaves the dialog open with no feedback.
                        switch (result) {
                            // if message was successfully to send...
                            case "0":
                                Toast.makeText(VaghteInternetiDetailActivity.this, "پیامک با موفقیت ارسال شد", Toast.LENGTH_LONG).show();
                                alert.dismiss();
                                break;
                            case "6":
                                Toast.makeText(VaghteInternetiDetailActivity.this, "خط فرستنده غیرفعال است", Toast.LENGTH_LONG).show();
                                alert.dismiss();
                                break;
                            case "3":
                                Toast.makeText(VaghteInternetiDetailActivity.this, "شماره فرستنده نا معتبر است", Toast.LENGTH_LONG).show();
                                alert.dismiss();
                                break;
                            case "10":
                                Toast.makeText(VaghteInternetiDetailActivity.this, "وب سرویس غیرفعال است", Toast.LENGTH_LONG).show();
                                alert.dismiss();
                                break;
                            // if user account is disabled...
                            case "2":
                                Toast.makeText(VaghteInternetiDetailActivity.this, "کاربر مسدود شده است", Toast.LENGTH_LONG).show();
                                alert.dismiss();
                                break;
                            case "7":
                                Toast.makeText(VaghteInternetiDetailActivity.this, "متن پیامک شامل کلمات فیلتر شده است", Toast.LENGTH_LONG).show();
                                alert.dismiss();
                                break;
                            case "false2":
                                Toast.makeText(VaghteInternetiDetailActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                                alert.dismiss();
                                break;
                            case "false3":
                                Toast.makeText(VaghteInternetiDetailActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                                alert.dismiss();
                                break;
                            // Also reached when SendSms itself catches an exception, since it then
                            // returns "false1".
                            case "false1":
                                Toast.makeText(VaghteInternetiDetailActivity.this, "امکان ثبت وجود ندارد", Toast.LENGTH_LONG).show();
                                alert.dismiss();
                                break;
                        }
                    }
                });

            }
        });
        // Uses the same dialog layout as the edit flow, with delete text and icon. Confirming
        // calls CheckDel.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                View promptView = layoutInflaterAndroid.inflate(R.layout.custom_dialog, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptView);

                final Button btnOk = (Button) promptView.findViewById(R.id.btnOK);
                final Button btnCancel = (Button) promptView.findViewById(R.id.btnCancel);
                final TextView lblHeader = (TextView) promptView.findViewById(R.id.lblHeader);
                final TextView lblMessage = (TextView) promptView.findViewById(R.id.lblMessage);
                ImageView imgIcon = (ImageView) promptView.findViewById(R.id.imgIcon);

                //implement text to header -------------------------------------------
                lblHeader.setText("حذف");
                lblMessage.setText("آیا از حذف اطلاعات اطمینان دارید!!");
                btnCancel.setText("خیر");
                btnOk.setText("بله");
                imgIcon.setImageResource(R.drawable.ic_delete_forever);
                //--------------------------------------------------------------------

                lblHeader.setTypeface(iransansTayface);
                lblMessage.setTypeface(iransansTayface);
                btnCancel.setTypeface(iransansTayface);
                btnOk.setTypeface(iransansTayface);


                final AlertDialog alert = alertDialogBuilder.create();
                alert.show();

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alert.dismiss();
                    }
                });

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CheckDel sends the id under the key "id", while CheckDisabled sends it
                        // under "bookId".
                        String result = CheckDel("https://lawoffice.example/app-server/movakelin.php", String.valueOf(id));
                        switch (result) {

                            // On success the dialog closes but the activity stays open, still
                            // showing the record's fields.
                            case "ok":
                                alert.dismiss();
                                Toast.makeText(VaghteInternetiDetailActivity.this, "اطلاعات به درستی حذف گردید", Toast.LENGTH_LONG).show();

                                break;

                            case "false1":
                                alert.dismiss();
                                Toast.makeText(VaghteInternetiDetailActivity.this, "خطا در حذف اطلاعات", Toast.LENGTH_LONG).show();
                                break;

                            case "No User Found":
                                alert.dismiss();
                                Toast.makeText(VaghteInternetiDetailActivity.this, "درخواست نامعتبر", Toast.LENGTH_LONG).show();
                                break;

                            case "false2":
                                alert.dismiss();
                                Toast.makeText(VaghteInternetiDetailActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();

                                break;

                        }
                    }
                });

            }
        });

    }


    /**
     * Binds every view and applies iransansTayface. It must run after setContentView, and after
     * the font is loaded, or findViewById and the typeface would not be ready.
     */
    public void initialize() {
        imgEdite = (TextView) findViewById(R.id.imgEdite);
        imgDelete = (TextView) findViewById(R.id.imgDelete);
        imgSms = (TextView) findViewById(R.id.imgSms);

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
        // The Melicode value view is bound to the layout id txtParvandehDesc.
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
    }

    /**
     * Installs the layout's Toolbar as the action bar and makes its navigation icon close this
     * screen.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setting up back button in the toolbar
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed just above. Enabling home-as-up shows
        // the back arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Tapping the navigation icon finishes the activity, returning to whatever started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VaghteInternetiDetailActivity.this.finish();
            }
        });
    }

    // for show calender in txt...
    public void showCalendar(View views, final EditText txtEditText) {
        // A separate font is loaded from assets on every call and is used only inside the picker.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");

        PersianCalendar initDate = new PersianCalendar();
        // The picker opens on Persian date 1370/3/13 rather than today. The today button lets the
        // user jump to the current date.
        initDate.setPersianDate(1370, 3, 13);
        picker = new PersianDatePickerDialog(VaghteInternetiDetailActivity.this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY).setTypeFace(font)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Writes the selected date as year/month/day joined by "/" into the field
                        // passed as txtEditText.
                        txtEditText.setText(persianCalendar.getPersianYear() +"/"+persianCalendar.getPersianMonth()+"/"+persianCalendar.getPersianDay());
                    }

                    @Override
                    public void onDismissed() {

                    }
                });
        picker.show();

    }

    /**
     * Posts the SMS form with action SendSms and returns the server's body text. Returns "false1"
     * on any exception, including a non-2xx status.
     */
    public static String SendSms(String url, String _Message, String _To, String bookId
            , String paziresh_dec, String date_molaghat, String mahale_gharar) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The capacity hint of 2 is below the seven pairs added, so the ArrayList grows as
            // needed.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "SendSms"));
            nameValuePair.add(new BasicNameValuePair("Message", _Message));
            nameValuePair.add(new BasicNameValuePair("To", _To));
            nameValuePair.add(new BasicNameValuePair("bookId", bookId));
            nameValuePair.add(new BasicNameValuePair("paziresh_dec", paziresh_dec));
            nameValuePair.add(new BasicNameValuePair("date_molaghat", date_molaghat));
            nameValuePair.add(new BasicNameValuePair("mahale_gharar", mahale_gharar));

            // The form is encoded as UTF-8 so Persian text in the message and place fields reaches
            // the server intact.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            // BasicResponseHandler returns the body as a String for 2xx responses and throws for
            // status 300 or higher, which the catch below turns into "false1".
            ResponseHandler<String> handler = new BasicResponseHandler();
            // Relaxes StrictMode for the calling thread so the blocking execute call is allowed
            // there. All callers in this class are UI click handlers.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, handler);

            Log.i(TAG, "SendSms: "+response);

        } catch (Exception e) {
            e.printStackTrace();
            response = "false1";
        }

        return response;
    }


    /**
     * Posts action delInternetiVaghtNew with the record id and returns the server's reply, or
     * "false1" on any exception.
     */
    public static String CheckDel(String url, String _id) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "delInternetiVaghtNew"));
            nameValuePair.add(new BasicNameValuePair("id", _id));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            ResponseHandler<String> handler = new BasicResponseHandler();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, handler);

        } catch (Exception e) {
            e.printStackTrace();
            response = "false1";
        }
        return response;
    }

    /**
     * Posts action UpInternetiVaghtNew with the id as bookId and returns the server's reply, or
     * "false1" on any exception. It is called by the edit button's confirm handler.
     */
    public static String CheckDisabled(String url, String bookId) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpInternetiVaghtNew"));
            nameValuePair.add(new BasicNameValuePair("bookId", bookId));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
            ResponseHandler<String> handler = new BasicResponseHandler();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, handler);

        } catch (Exception e) {
            e.printStackTrace();
            response = "false1";
        }
        return response;
    }



}

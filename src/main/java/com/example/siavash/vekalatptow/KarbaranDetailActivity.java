/*
 * Shows one user's details, received as Intent extras, and offers edit, delete, unblock, block and
 * SMS actions according to access flags read from UserSharedPrefManeger. onCreate loads the font,
 * binds and styles the views, fills them from the extras, hides each action whose flag is not
 * "on", and wires a listener to each action. Delete, unblock and block open a confirmation dialog
 * whose OK button posts an action name plus the user id to one server script. The SMS button posts
 * a typed message and the user's mobile number to a second script. The four static request methods
 * share the static client, request, parameter and response fields, and each runs synchronously on
 * the calling thread, which here is the UI thread.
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

public class KarbaranDetailActivity extends AppCompatActivity {

    /**
     * Kept as a field so the anonymous listeners can build inflaters and dialogs with the
     * activity, since `this` inside those listeners refers to the listener object.
     */
    final Context context = this;
    /**
     * Loaded in onCreate before initialize runs; every setTypeface call in this class reads it, so
     * a view styled before it is loaded would receive null.
     */
    public Typeface iransansTayface;
    /**
     * txt fields show the values taken from the Intent; txl fields are their labels and are only
     * given the font.
     */
    private TextView txtName , txtUsername , txtMobile , txtEmail , txtCondition , txtType , txlName;
    private TextView txl_Username, txl_mobile, txl_Email, txl_Condition , txl_Type , txtToolbarTitle;


    /**
     * Despite their names these are TextViews used as action buttons; onCreate shows or hides each
     * one from a permission flag and attaches its click listener.
     */
    private TextView imgEdite,imgDelete,imgGharardad,imgSms,imgKifari;

    /**
     * Supplies the logged-in user's access flags that decide which actions are visible.
     */
    private UserSharedPrefManeger prefManeger;
    /**
     * Static request state reused by all four request methods. Each call replaces these objects
     * rather than keeping its own locals.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Holds the body of the latest reply, or "" after any failed request; each request method
     * returns it.
     */
    public static String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_karbaran_detail);

        // Must run before initialize(), because initialize applies this typeface to every view it
        // binds.
        iransansTayface=Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        // Created after the views are bound; the visibility checks below read its access flags.
        prefManeger = new UserSharedPrefManeger(this);



        Intent intentPrefs = getIntent();
        // Defaults to 0 when the extra is absent. In that case the delete, block and unblock
        // requests would post "0" as the id.
        final int id = intentPrefs.getIntExtra("id" , 0 );
        // These key strings, including "coondition", must match the keys the launching screen
        // writes. They are reused verbatim when the values are forwarded to the edit screen.
        final String Name = intentPrefs.getStringExtra("Fullname");
        final String Username = intentPrefs.getStringExtra("username_admin");
        final String Mobile = intentPrefs.getStringExtra("Mobile");
        final String Email = intentPrefs.getStringExtra("email");
        final String Condition = intentPrefs.getStringExtra("coondition");
        final String Type = intentPrefs.getStringExtra("user_type");

        txtName.setText(Name);
        txtUsername.setText(Username);
        txtMobile.setText(Mobile);
        txtEmail.setText(Email);
        txtCondition.setText(Condition);
        txtType.setText(Type);


        // Each flag is compared with the exact string "on". Any other value, such as "off" or "",
        // sets the button to GONE so it also takes no layout space. toString() is called on the
        // getter's result, so that value must be non-null.
        if(prefManeger.getUserAcsess().getUser_edite().toString().equals("on"))
            imgEdite.setVisibility(View.VISIBLE);
        else
            imgEdite.setVisibility(View.GONE);

        if(prefManeger.getUserAcsess().getUser_del().toString().equals("on"))
            imgDelete.setVisibility(View.VISIBLE);
        else
            imgDelete.setVisibility(View.GONE);

        // As written, the unblock action (imgGharardad) is gated by getEjaze_dastrasi and the
        // block action (imgKifari) by getBastan_dastrasi.
        if(prefManeger.getUserAcsess().getEjaze_dastrasi().toString().equals("on"))
            imgGharardad.setVisibility(View.VISIBLE);
        else
            imgGharardad.setVisibility(View.GONE);

        if(prefManeger.getUserAcsess().getBastan_dastrasi().toString().equals("on"))
            imgKifari.setVisibility(View.VISIBLE);
        else
            imgKifari.setVisibility(View.GONE);

        if(prefManeger.getUserAcsess().getUser_sms().toString().equals("on"))
            imgSms.setVisibility(View.VISIBLE);
        else
            imgSms.setVisibility(View.GONE);




        // Opens the edit screen with the same extras this screen received.
        imgEdite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Edite = new Intent(KarbaranDetailActivity.this , EditeKarbaranActivity.class);

                // Sends the final locals captured when onCreate ran, so the edit screen gets the
                // values this screen was opened with. This screen's own text is not refreshed
                // after an edit.
                Edite.putExtra("id",id);
                Edite.putExtra("Fullname",Name);
                Edite.putExtra("username_admin",Username);
                Edite.putExtra("Mobile",Mobile);
                Edite.putExtra("email",Email);
                Edite.putExtra("coondition",Condition);
                Edite.putExtra("user_type",Type);
                startActivity(Edite);
            }
        });


        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The layout is inflated with no parent because the dialog hosts it. setView must
                // be called on the builder before create() for the custom view to be used.
                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.custom_dialog, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptsView);

                Button btnOk = (Button) promptsView.findViewById(R.id.btnOK);
                Button btnCancel = (Button) promptsView.findViewById(R.id.btnCancel);
                TextView lblHeader = (TextView) promptsView.findViewById(R.id.lblHeader);
                TextView lblMessage = (TextView) promptsView.findViewById(R.id.lblMessage);
                ImageView imgIcon = (ImageView) promptsView.findViewById(R.id.imgIcon);


                // Texts, icon and font are applied to the inflated views before the dialog is
                // shown.
                lblHeader.setText("حذف");
                lblMessage.setText("آیا از حذف اطلاعات اطمینان دارید!!");
                btnCancel.setText("خیر");
                btnOk.setText("بله");
                imgIcon.setImageResource(R.drawable.ic_err);
                lblHeader.setTypeface(iransansTayface);
                lblMessage.setTypeface(iransansTayface);
                btnCancel.setTypeface(iransansTayface);
                btnOk.setTypeface(iransansTayface);

                // The buttons' listeners are attached after show(); they work because they
                // reference this final dialog instance.
                final AlertDialog alertDialog = alertDialogBuilder.create();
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

                        // Blocks until the server answers. For id 42 the request body is
                        // action=delUsersAdvanced&id=42.
                        String result = CheckDel("https://vekalat-app.example/app-server/movakelin.php", String.valueOf(id));
                        // Any reply not listed here, including the "" returned on a failed
                        // request, matches no case, so no toast appears and the dialog stays open.
                        switch (result)
                        {
                            // Only the dialog closes; this activity stays open and still shows the
                            // user's details.
                            case "ok" : {
                                alertDialog.dismiss();
                                Toast.makeText(KarbaranDetailActivity.this, "اطلاعات به درستی حذف گردید" , Toast.LENGTH_LONG).show();
                            }break;

                            case "false1" : {
                                alertDialog.dismiss();
                                Toast.makeText(KarbaranDetailActivity.this, "خطا در حذف اطلاعات" , Toast.LENGTH_LONG).show();
                            }break;

                            case "No User Found" : {
                                alertDialog.dismiss();
                                Toast.makeText(KarbaranDetailActivity.this, "درخواست نامعتبر" , Toast.LENGTH_LONG).show();
                            }break;

                            case "false2" : {
                                alertDialog.dismiss();
                                Toast.makeText(KarbaranDetailActivity.this, "اطلاعات نامعتبر" , Toast.LENGTH_LONG).show();
                            }break;
                        }


                    }
                });

            }
        });


        // Unblock flow. It uses the same dialog layout and the same four reply strings as delete,
        // with a different header, message and toasts.
        imgGharardad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.custom_dialog, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptsView);

                Button btnOk = (Button) promptsView.findViewById(R.id.btnOK);
                Button btnCancel = (Button) promptsView.findViewById(R.id.btnCancel);
                TextView lblHeader = (TextView) promptsView.findViewById(R.id.lblHeader);
                TextView lblMessage = (TextView) promptsView.findViewById(R.id.lblMessage);
                ImageView imgIcon = (ImageView) promptsView.findViewById(R.id.imgIcon);


                lblHeader.setText("باز نمودن دسترسی کاربر");
                lblMessage.setText("آیا از باز نمودن دسترسی اطمینان دارید!!");
                btnCancel.setText("خیر");
                btnOk.setText("بله");
                imgIcon.setImageResource(R.drawable.ic_err);
                lblHeader.setTypeface(iransansTayface);
                lblMessage.setTypeface(iransansTayface);
                btnCancel.setTypeface(iransansTayface);
                btnOk.setTypeface(iransansTayface);

                final AlertDialog alertDialog = alertDialogBuilder.create();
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
                        // Posts action=bandingUsersOpen with the user id to the same script that
                        // delete uses.
                        String result = CheckOpenBanUser("https://vekalat-app.example/app-server/movakelin.php", String.valueOf(id));

                        switch (result)
                        {
                            case "ok" : {
                                alertDialog.dismiss();
                                Toast.makeText(KarbaranDetailActivity.this, "دسترسی کاربر مورد نظر باز گردید" , Toast.LENGTH_LONG).show();
                            }break;

                            case "false1" : {
                                alertDialog.dismiss();
                                Toast.makeText(KarbaranDetailActivity.this, "خطا در ایجاد دسترسی" , Toast.LENGTH_LONG).show();
                            }break;

                            case "No User Found" : {
                                alertDialog.dismiss();
                                Toast.makeText(KarbaranDetailActivity.this, "درخواست نامعتبر" , Toast.LENGTH_LONG).show();
                            }break;

                            case "false2" : {
                                alertDialog.dismiss();
                                Toast.makeText(KarbaranDetailActivity.this, "اطلاعات نامعتبر" , Toast.LENGTH_LONG).show();
                            }break;
                        }


                    }
                });


            }
        });



        // SMS flow. It inflates a different layout, sms_custom, that has a text field; the header
        // text comes from that layout and only the font is set here.
        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.sms_custom, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptsView);

                // Declared final so the send listener can read the field's text at click time.
                final EditText edtPm = (EditText) promptsView.findViewById(R.id.edtPm);
                Button btnOk = (Button) promptsView.findViewById(R.id.btnSend);
                Button btnCancel = (Button) promptsView.findViewById(R.id.btnCancel);
                TextView lblHeader = (TextView) promptsView.findViewById(R.id.txtTitle);


                lblHeader.setTypeface(iransansTayface);
                btnCancel.setTypeface(iransansTayface);
                btnOk.setTypeface(iransansTayface);
                edtPm.setTypeface(iransansTayface);



                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();


                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });


                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The message text is read when Send is pressed, and the recipient is the
                        // Mobile extra from the Intent. A reply of "0" is treated as success.
                        String result = SendSms("https://vekalat-app.example/app-server/SendnviteSMS.php", edtPm.getText().toString(), Mobile);

                        // The replies are numeric codes from the SMS script. Any unlisted code, or
                        // "" after a failed request, shows nothing and leaves the dialog open for
                        // another try.
                        switch (result)
                        {
                            case "0" : {
                                Toast.makeText(KarbaranDetailActivity.this, "پیامک با موفقیت ارسال شد" , Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                            }break;
                            case "2" : {
                                Toast.makeText(KarbaranDetailActivity.this, "کاربر مسدود شده است" , Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                            }break;
                            case "3" : {
                                Toast.makeText(KarbaranDetailActivity.this, "شماره فرستنده نا معتبر است" , Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                            }break;
                            case "6" : {
                                Toast.makeText(KarbaranDetailActivity.this, "خط فرستنده غیرفعال است" , Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                            }break;
                            case "7" : {
                                Toast.makeText(KarbaranDetailActivity.this, "متن پیامک شامل کلمات فیلتر شده است" , Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                            }break;
                            case "10" : {
                                Toast.makeText(KarbaranDetailActivity.this, "وب سرویس غیرفعال است" , Toast.LENGTH_LONG).show();
                                alertDialog.dismiss();
                            }break;

                        }

                    }
                });




            }
        });



        // Block flow. It has the same structure as delete but a different icon and a different
        // action name.
        imgKifari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.custom_dialog, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptsView);

                Button btnOk = (Button) promptsView.findViewById(R.id.btnOK);
                Button btnCancel = (Button) promptsView.findViewById(R.id.btnCancel);
                TextView lblHeader = (TextView) promptsView.findViewById(R.id.lblHeader);
                TextView lblMessage = (TextView) promptsView.findViewById(R.id.lblMessage);
                ImageView imgIcon = (ImageView) promptsView.findViewById(R.id.imgIcon);


                lblHeader.setText("مسدود نمودن دسترسی");
                lblMessage.setText("آیا از مسدود نمودن کاربر مورد نظر اطمینان دارید!!");
                btnCancel.setText("خیر");
                btnOk.setText("بله");
                imgIcon.setImageResource(R.drawable.ic_delete_forever);
                lblHeader.setTypeface(iransansTayface);
                lblMessage.setTypeface(iransansTayface);
                btnCancel.setTypeface(iransansTayface);
                btnOk.setTypeface(iransansTayface);

                final AlertDialog alertDialog = alertDialogBuilder.create();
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

                        // Posts action=bandingUsersAdvanced with the user id to the same script
                        // used by delete and unblock.
                        String result = CheckBanUser("https://vekalat-app.example/app-server/movakelin.php", String.valueOf(id));

                        switch (result)
                        {
                            case "ok" : {
                                alertDialog.dismiss();
                                Toast.makeText(KarbaranDetailActivity.this, "دسترسی کاربر مسدود گردید." , Toast.LENGTH_LONG).show();
                            }break;

                            case "false1" : {
                                alertDialog.dismiss();
                                Toast.makeText(KarbaranDetailActivity.this, "خطا در مسدود نمودن کاربر" , Toast.LENGTH_LONG).show();
                            }break;

                            // This case shows a different message from the one the delete and
                            // unblock dialogs show for the same reply.
                            case "No User Found" : {
                                alertDialog.dismiss();
                                Toast.makeText(KarbaranDetailActivity.this, "کاربر مورد نظر یافت نشد" , Toast.LENGTH_LONG).show();
                            }break;

                            case "false2" : {
                                alertDialog.dismiss();
                                Toast.makeText(KarbaranDetailActivity.this, "اطلاعات نامعتبر" , Toast.LENGTH_LONG).show();
                            }break;
                        }



                    }
                });


            }
        });




    }


    /**
     * Binds every view from the layout and applies the font. It must run after setContentView and
     * after iransansTayface is loaded; the ids are resolved against the current content view.
     */
    public void initialize() {
        imgEdite = (TextView) findViewById(R.id.imgEdite);
        imgDelete = (TextView) findViewById(R.id.imgDelete);
        imgGharardad = (TextView) findViewById(R.id.imgGharardad);
        imgSms = (TextView) findViewById(R.id.imgSms);
        imgKifari = (TextView) findViewById(R.id.imgKifari);


        txlName = (TextView)findViewById(R.id.txlName);
        txtName = (TextView)findViewById(R.id.txtName);
        txlName.setTypeface(iransansTayface);
        txtName.setTypeface(iransansTayface);

        // Several fields bind to ids whose names differ from the field's name, for example
        // txtUsername to txtMozo and txtEmail to txtParvandehDesc. These bindings decide where
        // each extra appears, so change the layout ids and these lookups together.
        txl_Username = (TextView)findViewById(R.id.txl_Mozo);
        txtUsername = (TextView)findViewById(R.id.txtMozo);
        txl_Username.setTypeface(iransansTayface);
        txtUsername.setTypeface(iransansTayface);

        txl_mobile = (TextView)findViewById(R.id.txl_Mobile);
        txtMobile = (TextView)findViewById(R.id.txtMobile);
        txl_mobile.setTypeface(iransansTayface);
        txtMobile.setTypeface(iransansTayface);

        txl_Email = (TextView)findViewById(R.id.txl_Melicode);
        txtEmail = (TextView)findViewById(R.id.txtParvandehDesc);
        txl_Email.setTypeface(iransansTayface);
        txtEmail.setTypeface(iransansTayface);

        txl_Condition = (TextView)findViewById(R.id.txl_Ghararnum);
        txtCondition = (TextView)findViewById(R.id.txtGhararnum);
        txl_Condition.setTypeface(iransansTayface);
        txtCondition.setTypeface(iransansTayface);

        txl_Type = (TextView)findViewById(R.id.txl_Kelasenum);
        txtType = (TextView)findViewById(R.id.txtKelasenum);
        txl_Type.setTypeface(iransansTayface);
        txtType.setTypeface(iransansTayface);


        // The toolbar's title view is styled here, while setupToolbar installs the toolbar itself.
        txtToolbarTitle = (TextView)findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        imgEdite.setTypeface(iransansTayface);
        imgDelete.setTypeface(iransansTayface);
        imgGharardad.setTypeface(iransansTayface);
        imgSms.setTypeface(iransansTayface);
        imgKifari.setTypeface(iransansTayface);





    }

    /**
     * Installs the layout's Toolbar as the action bar and shows its up arrow.
     * getSupportActionBar() is non-null only after setSupportActionBar has been called.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The navigation icon just finishes this activity, returning to whichever screen launched
        // it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KarbaranDetailActivity.this.finish();
            }
        });
    }



    /**
     * Posts a form with action=delUsersAdvanced and the given id, and returns the reply body as
     * text. BasicResponseHandler throws for status codes of 300 and above, and that exception,
     * like any other, is caught and turned into "".
     */
    public static String CheckDel(String url , String id) {



        try {

            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The 2 is only the list's starting capacity, and the list grows if more entries are
            // added.
            nameValuePair = new ArrayList<NameValuePair>(2);

            nameValuePair.add(new BasicNameValuePair("action", "delUsersAdvanced"));
            nameValuePair.add(new BasicNameValuePair("id", id));


            // The form is URL-encoded as UTF-8, so non-ASCII values are percent-encoded correctly.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            // Replaces the calling thread's StrictMode policy with one that permits everything.
            // Without it, the blocking execute below would be rejected on the main thread, and the
            // relaxed policy stays in place on that thread afterwards.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Blocks until the whole response body has been read into a string.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            // "" marks failure. None of the callers' switch statements has a case for it, so a
            // failure shows no message.
            response = "";
        }

        return(response);
    }


    /**
     * Posts action=SendSms with the message body and the recipient number to the given URL. It
     * returns the reply body, or "" on any exception, in the same way as CheckDel.
     */
    public static String SendSms(String url , String Message , String To) {



        try {

            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // Three pairs are added below, so the list grows past its starting capacity of 2.
            nameValuePair = new ArrayList<NameValuePair>(2);

            nameValuePair.add(new BasicNameValuePair("action", "SendSms"));
            nameValuePair.add(new BasicNameValuePair("Message", Message));
            nameValuePair.add(new BasicNameValuePair("To", To));




            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }

        return(response);
    }



    /**
     * Identical to CheckDel except that the action is bandingUsersAdvanced. A reply of "ok" is
     * what the block dialog treats as success.
     */
    public static String CheckBanUser(String url , String id) {



        try {

            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<NameValuePair>(2);

            nameValuePair.add(new BasicNameValuePair("action", "bandingUsersAdvanced"));
            nameValuePair.add(new BasicNameValuePair("id", id));


            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }

        return(response);
    }


    /**
     * Identical to CheckDel except that the action is bandingUsersOpen. Its replies are matched
     * against the same four strings in the unblock dialog.
     */
    public static String CheckOpenBanUser(String url , String id) {



        try {

            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<NameValuePair>(2);

            nameValuePair.add(new BasicNameValuePair("action", "bandingUsersOpen"));
            nameValuePair.add(new BasicNameValuePair("id", id));


            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }

        return(response);
    }


}

/*
 * Shows one record's HTML description, passed in through the launching Intent, and lets the user
 * delete that record on a server. onCreate loads the font, applies it through initialize, sets up
 * the toolbar, renders the description and wires the buttons. Delete first asks for confirmation;
 * the dialog's positive button calls CheckDel synchronously with the Intent's id and turns the
 * server's reply code into a toast. CheckDel keeps its client, request, parameters and reply in
 * static fields, so every instance shares them and each call overwrites them.
 */
package com.example.siavash.vekalatptow;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

public class TozihatKDetailActivity extends AppCompatActivity {

    private static final String TAG = "DarkhasthaDetailActivit";
    public Typeface iransansTayface;
    private TextView txtParvandehDesc,txtToolbarTitle;
    private Button btnDel,btnCancel;
    final Context context = this;
    public static HttpClient httpclient ;
    public static HttpPost httppost ;
    public static List<NameValuePair> nameValuePair ;
    public static String response ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tozihat_h_detail);
        // The font must exist before initialize runs, because initialize hands it to each view;
        // swapping these calls would pass null to setTypeface.
        iransansTayface = Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");
        initialize();
        setupToolbar();


        Intent intent = getIntent();
        // When the extra is missing, id is 0, and that 0 is what the delete request later sends.
        final int id = intent.getIntExtra("id",0);
        intent.getStringExtra("tozihat_onvan");
        intent.getStringExtra("num_madarek");
        intent.getStringExtra("date_madarek");
        String parvandeh_desc = intent.getStringExtra("parvandeh_desc");
        // The description is rendered as HTML markup, not shown as plain text.
        txtParvandehDesc.setText(Html.fromHtml(parvandeh_desc));

        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(TozihatKDetailActivity.this)
                        .setTitle("حذف")
                        .setMessage("آیا از حذف اطلاعات اطمینان دارید!!")
                        .setIcon(R.drawable.ic_delete_forever)
                        .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The request runs on the thread handling the click and blocks
                                // until the server answers or fails.
                                String del = CheckDel("https://lawoffice.example/app-server/servicekifari.php",String.valueOf(id));
                                // Only the four listed replies get a toast. Any other reply,
                                // including the empty string CheckDel returns on failure, matches
                                // no case and the dialog closes silently.
                                switch (del){
                                    case "ok":
                                        Toast.makeText(TozihatKDetailActivity.this,"اطلاعات به درستی حذف گردید",Toast.LENGTH_LONG).show();
                                        // Only a confirmed deletion closes the screen. Every other
                                        // outcome leaves it open so the user can retry.
                                        finish();
                                        break;
                                    case "false1":
                                        Toast.makeText(TozihatKDetailActivity.this,"خطا در حذف اطلاعات",Toast.LENGTH_LONG).show();
                                        break;
                                    case "false2":
                                        Toast.makeText(TozihatKDetailActivity.this,"درخواست نامعتبر",Toast.LENGTH_LONG).show();
                                        break;
                                    case "false3":
                                        Toast.makeText(TozihatKDetailActivity.this,"اطلاعات نامعتبر",Toast.LENGTH_LONG).show();
                                        break;
                                }

                            }
                        })
                        .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                            // Declining only dismisses the dialog and sends no request.
                            public void onClick(DialogInterface dialog, int whichButton) {dialog.dismiss();}
                        }).show();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and the toolbar's navigation arrow both just close the screen without
                // deleting.
                finish();
            }
        });


    }
    public void initialize() {
        btnDel = (Button) findViewById(R.id.btnDel);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtParvandehDesc = (TextView) findViewById(R.id.txtParvandehDesc);
        txtParvandehDesc.setTypeface(iransansTayface);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        btnDel.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
    }
    private void setupToolbar (){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar with setSupportActionBar() call


        setSupportActionBar(toolbar);
        // Shows the up arrow; its click is handled by the listener below rather than by
        // parent-activity navigation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts the form fields action=delTozihat and id, UTF-8 encoded, to urlAddress and returns the
     * response body as text. Any exception, including BasicResponseHandler rejecting a status of
     * 300 or above, yields "".
     */
    public static String CheckDel(String urlAddress,String postId){
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(urlAddress);
            // The initial capacity of 2 matches the two pairs added below.
            nameValuePair = new ArrayList<NameValuePair>(2);
            // Add your data
            nameValuePair.add(new BasicNameValuePair("action", "delTozihat"));
            nameValuePair.add(new BasicNameValuePair("id", postId));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair,"UTF-8"));
            // Execute HTTP Post Request
            BasicResponseHandler responseHandler2 = new BasicResponseHandler();
            // permitAll lifts the thread policy for the calling thread, so the blocking execute
            // below can run even when called from the UI thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler2);
        }catch (Exception ex) {
            ex.printStackTrace();
            response = "";
        }
        // Logs the reply in both cases, so an empty entry marks a failed request.
        Log.i(TAG, "CheckDel: "+response);
        return response;
    }


}

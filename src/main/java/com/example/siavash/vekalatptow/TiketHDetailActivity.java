/*
 * Shows an HTML description passed in by the launching intent and lets the user delete the
 * matching record on the server. onCreate loads the font, binds and styles the views, sets up the
 * toolbar, then reads the id and description extras. The delete button opens a confirmation
 * dialog. Confirming calls CheckDel synchronously with the id, and the reply text chooses a toast;
 * only "ok" also closes the screen. The cancel button and the toolbar's navigation icon both just
 * finish the activity.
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
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class TiketHDetailActivity extends AppCompatActivity {
    final Context context = this;
    private TextView txtParvandehDesc, txtToolbarTitle;
    private Button btnDel, btnCancel;
    public Typeface iransansTayface;
    /**
     * Static request state shared by every instance of this activity. CheckDel replaces each field
     * on every call, and response holds the last reply, or "" after a failure, until the next
     * call.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;
    private static final String TAG = "DarkhasthaDetailActivit";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiket_h_detail);
        // The font must be loaded before initialize runs, because initialize applies this typeface
        // to each view it binds.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        Intent intent = getIntent();
        // Falls back to 0 when the intent carries no "id" extra, so a delete would then post id=0.
        final int id = intent.getIntExtra("id", 0);
        intent.getStringExtra("tozihat_onvan");
        String parvandeh_desc = intent.getStringExtra("parvandeh_desc");
        txtParvandehDesc.setText(Html.fromHtml(parvandeh_desc));
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(TiketHDetailActivity.this)
                        .setTitle("حذف")
                        .setMessage("آیا از حذف اطلاعات اطمینان دارید!!")
                        .setIcon(R.drawable.ic_delete_forever)
                        .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The POST runs on the UI thread inside the dialog callback, which
                                // blocks until the server answers or the request fails.
                                String CheckRispons = CheckDel("https://vekalat-host.example/app-server/service.php", String.valueOf(id));

                                // Any other reply matches no case, including the empty string
                                // CheckDel returns after an exception. In that case no toast
                                // appears and the screen stays open.
                                switch (CheckRispons) {
                                    case "ok" :
                                        Toast.makeText(TiketHDetailActivity.this, "اطلاعات به درستی حذف گردید", Toast.LENGTH_LONG).show();
                                        // Only a successful delete closes the screen. The three
                                        // error replies leave it open for another attempt.
                                        finish();
                                        break;
                                    case "false1" :
                                        Toast.makeText(TiketHDetailActivity.this, "خطا در حذف اطلاعات", Toast.LENGTH_LONG).show();
                                        break;
                                    case "false2" :
                                        Toast.makeText(TiketHDetailActivity.this, "درخواست نامعتبر", Toast.LENGTH_LONG).show();
                                        break;
                                    case "false3" :
                                        Toast.makeText(TiketHDetailActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                                        break;
                                }
                            }
                        })
                        .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogX, int id) {
                                dialogX.dismiss();
                            }
                        })
                        .show();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    public void initialize() {
        btnDel = findViewById(R.id.btnDel);
        btnCancel = findViewById(R.id.btnCancel);
        txtParvandehDesc = findViewById(R.id.txtParvandehDesc);
        txtParvandehDesc.setTypeface(iransansTayface);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        btnDel.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
    }
    /**
     * getSupportActionBar is non-null below because the toolbar has just been installed as the
     * action bar. Tapping its up arrow finishes this activity.
     */
    private void setupToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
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
     * Posts a URL-encoded UTF-8 form to url and returns the response body as text. For id "42" the
     * body is action=delTicket&id=42. BasicResponseHandler throws for statuses of 300 and above;
     * that, like any I/O error, reaches the catch and becomes "".
     */
    public static String CheckDel(String url, String id) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "delTicket"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // Response Handler
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // Allow the request to run on the calling (main) thread
            StrictMode.ThreadPolicy policy2 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The permissive policy stays in force on this thread after the method returns.
            // Without it, execute would throw NetworkOnMainThreadException when called from the
            // main thread, and the catch would return "".
            StrictMode.setThreadPolicy(policy2);
            // Execute HTTP Post Request
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }
        Log.i(TAG, "CheckDel: "+response);
        return response;
    }
}

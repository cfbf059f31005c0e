/*
 * Displays a single picture and deletes it on the server once the user confirms. The record id and
 * relative picture path arrive as intent extras; the path is turned into a full address for
 * loading the image and kept raw for the delete request. Delete, cancel and the toolbar back arrow
 * are wired in onCreate, with cancel and back just finishing the activity. CheckDel sends the
 * request and returns the server's status string, which selects the message shown; the screen
 * closes only on "ok".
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class TasavirKDetailActivity extends AppCompatActivity {

    private static final String TAG = "DarkhasthaDetailActivit";

    private Button btnDel, btnCancel;
    private ImageView imgTasavir;
    private TextView txtToolbarTitle;
    public Typeface iransansTayface;
    final Context context = this;
    /**
     * Static fields shared across all instances and rewritten by every CheckDel call; response
     * holds the last reply.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tasavir_h_detail);
        // Must precede initialize, which sets this font on the title text and both buttons.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // Yields 0 if the id extra is missing.
        final int id = intent.getIntExtra("id", 0);
        final String pic_url = intent.getStringExtra("pic_url");
        // Full address for Picasso only; pic_url itself is sent to the server unchanged as
        // path_to_file.
        String imgurl = pic_url.replace("..", "https://lawfirm.example");
        Picasso.with(context)
                .load(imgurl)
                .into(imgTasavir);

        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(TasavirKDetailActivity.this)
                        .setTitle("حذف")
                        .setMessage("آیا از حذف اطلاعات اطمینان دارید!!")
                        .setIcon(R.drawable.ic_delete_forever)
                        .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // Blocks inside the dialog's click callback until the request
                                // completes, then the reply picks the message below.
                                String result = CheckDel("https://lawfirm.example/app-server/servicekifari.php", String.valueOf(id), pic_url);

                                // The server is expected to answer "ok" or "false1" to "false4";
                                // any other text, such as the "" returned after a failure, matches
                                // default, so no message appears and the screen stays open.
                                switch (result) {
                                    case "ok":
                                        Toast.makeText(TasavirKDetailActivity.this, "اطلاعات به درستی حذف گردید", Toast.LENGTH_LONG).show();
                                        finish();
                                        break;
                                    case "false1":
                                        Toast.makeText(TasavirKDetailActivity.this, "خطا در حذف اطلاعات", Toast.LENGTH_LONG).show();
                                        break;
                                    case "false2":
                                        Toast.makeText(TasavirKDetailActivity.this, "درخواست نامعتبر", Toast.LENGTH_LONG).show();
                                        break;
                                    case "false3":
                                        Toast.makeText(TasavirKDetailActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                                        break;
                                    case "false4":
                                        Toast.makeText(TasavirKDetailActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                                        break;
                                    default:
                                        break;
                                }


                            }
                        })
                        .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }

                        })
                        .show();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initialize() {
        btnDel = (Button) findViewById(R.id.btnDel);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        imgTasavir = (ImageView) findViewById(R.id.imgTasavir);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        btnDel.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // Enables the up arrow; its click is handled by the listener below, which finishes the
        // activity.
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
     * Builds a form with action=delTasavir, id and path_to_file, posts it UTF-8 encoded to the
     * given address, and returns the reply body. A status of 300 or higher makes
     * BasicResponseHandler throw; that and any I/O or encoding exception are caught and turned
     * into an empty string, so callers never see an exception.
     */
    public static String CheckDel(String Url, String id, String pic_url) {
        try {
            httpclient = (HttpClient) new DefaultHttpClient();
            httppost = new HttpPost(Url);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "delTasavir"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("path_to_file", pic_url));
            //UTF-8 so that non-Latin text is sent correctly
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            BasicResponseHandler rp = new BasicResponseHandler();

            // Allows network use on the current thread, which is the UI thread when called from
            // the dialog; with Android's default policy the execute call there would throw
            // NetworkOnMainThreadException.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            response = httpclient.execute(httppost, rp);

        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }

        return response;
    }
}

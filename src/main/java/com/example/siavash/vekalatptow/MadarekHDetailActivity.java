/*
 * Shows one stored document image and lets the user delete it. onCreate reads the record id and
 * relative image path from the launching intent, builds a full address for Picasso, and wires the
 * delete button to a yes/no confirmation whose yes branch calls CheckDel synchronously and maps
 * the server's reply string to a toast. Only the reply "ok" closes the screen; the cancel button
 * and toolbar arrow close it without a request.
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

public class MadarekHDetailActivity extends AppCompatActivity {
    final Context context = this;
    private ImageView imgTasavir;
    private Button btnDel,btnCancel;
    private static final String TAG = "DarkhasthaDetailActivit";
    private TextView txtToolbarTitle;
    /**
     * Static request state shared by all instances; CheckDel overwrites it on each call.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpPost httppost;
    public static HttpClient httpclient;
    public static String response;
    public Typeface iransansTayface;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_madarek_h_detail);
        // Loaded before initialize, which applies it to the title and both buttons.
        iransansTayface = Typeface.createFromAsset(getAssets() , "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        //read the selected document's id and image path
        Intent getValues=getIntent();
        // Defaults to 0 when the extra is absent, and that 0 is then sent as the id on delete.
        final int id=getValues.getIntExtra("id",0);
        final String pic_url=getValues.getStringExtra("pic_url");
        // Each ".." in the path is replaced by the site's base address, so a path like
        // ../img/a.jpg becomes that base followed by /img/a.jpg; a missing pic_url extra makes
        // replace throw NullPointerException.
        final String imageUrl=pic_url.replace("..", "https://lawoffice.example");
        Picasso.with(context).load(imageUrl).into(imgTasavir);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(MadarekHDetailActivity.this)
                        .setTitle("حذف")
                        .setMessage("آیا از حذف اطلاعات اطمینان دارید!!")
                        .setIcon(R.drawable.ic_delete_forever)
                        .setPositiveButton("بله", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Runs on the UI thread inside the dialog callback and sends the
                                // original relative pic_url, not imageUrl, as path_to_file.
                                String result = CheckDel("https://lawoffice.example/app-server/service.php", String.valueOf(id), pic_url);
                                // Replies other than the five listed, including the empty string
                                // CheckDel returns on failure, match no case and show nothing.
                                switch (result) {
                                    // Only success closes the screen; each error reply keeps it
                                    // open so the user can try again or cancel.
                                    case "ok":
                                        Toast.makeText(MadarekHDetailActivity.this, "اطلاعات به درستی حذف گردید", Toast.LENGTH_LONG).show();
                                        finish();
                                        break;
                                    case "false1":
                                        Toast.makeText(MadarekHDetailActivity.this, "خطا در حذف اطلاعات", Toast.LENGTH_LONG).show();
                                        break;
                                    case "false2":
                                        Toast.makeText(MadarekHDetailActivity.this, "درخواست نامعتبر", Toast.LENGTH_LONG).show();
                                        break;
                                    case "false3":
                                        Toast.makeText(MadarekHDetailActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                                        break;
                                    case "false4":
                                        Toast.makeText(MadarekHDetailActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                                        break;
                                }

                            }
                        })
                        .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining only closes the confirmation; no request is sent.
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

    public void initialize(){
        btnDel=(Button)findViewById(R.id.btnDel);
        btnCancel=(Button)findViewById(R.id.btnCancel);
        imgTasavir=(ImageView)findViewById(R.id.imgTasavir);
        txtToolbarTitle=(TextView)findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        btnDel.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
    }

    private void setupToolbar(){
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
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
     * Posts action=delMadarek with the id and file path, UTF-8 URL-encoded, and returns the raw
     * reply body for the caller to match.
     */
    public static String CheckDel(String webAddress, String id,String  path_to_file) {

        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(webAddress);
            nameValuePair = new ArrayList<>(2);
            nameValuePair.add(new BasicNameValuePair("action", "delMadarek"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("path_to_file", path_to_file));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // Permits network access on the calling thread, which here is the UI thread running
            // the dialog callback.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a status of 300 or above that BasicResponseHandler rejects,
            // becomes an empty string.
            response = "";
        }
        return response;
    }

}

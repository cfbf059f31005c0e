/*
 * Shows one case record as a server-rendered page in a WebView, built from the id passed in the
 * Intent, with a toolbar whose back arrow closes the screen. onCreate loads the font, then calls
 * initialize() and setupToolbar(), and only then loads the page, since both steps need the layout
 * set first.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

public class Nemayesh_Parvandeh_HoghoghiActivity extends AppCompatActivity {
    public static String response;
    public static List<NameValuePair> nameValuePair;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public Typeface iransansTayface;

    private WebView webNemayesh;
    private TextView txtToolbarTitle;

    private List<ParvandehHoghoghiInfoId> parvandehHoghoghiData = new ArrayList<>();
    private ParvandehHoghoghiInfoId parvandehH = new ParvandehHoghoghiInfoId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nemayesh_parvandehkifari);

        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // A missing extra becomes 0, so the page is still requested with id=0.
        int parvandeh_id = intent.getIntExtra("id", 0);

        String txtPersonWebView = "https://lawoffice.example/New_parvandeh_sample/getUserDataParvandehAllApp?id=";
        // The id is appended as plain text, so id 42 makes the query end in id=42.
        txtPersonWebView = txtPersonWebView + parvandeh_id;

        webNemayesh.loadUrl(txtPersonWebView);
        webNemayesh.getSettings().setJavaScriptEnabled(true);

    }

    /**
     * Must run after setContentView, because findViewById returns null before the layout is in
     * place.
     */
    public void initialize() {
        webNemayesh = (WebView) findViewById(R.id.webNemayesh);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    /**
     * Installs the layout toolbar as the action bar with an up arrow; tapping it finishes this
     * activity.
     */
    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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
}

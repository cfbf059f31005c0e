/*
 * Shows a toolbar screen with one text view and fills that view with service data from ApiService.
 * onCreate loads the asset font, binds and styles both text views, wires the toolbar's back arrow,
 * and only then starts the request. The callback writes to txtNme, so initialize() must have bound
 * it before the request starts.
 */
package com.example.siavash.vekalatptow;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class KhadamatActivity extends AppCompatActivity {
    public Typeface iransansTayface;

    private TextView txtNme;
    private TextView txtToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khadamat);

        // Must run before initialize(), which applies this typeface to both text views.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();

        setupToolbar();

        new ApiService(this).getKhadamatInfo(new ApiService.OnKhadamatReceived() {
            @Override
            public void onReceived(List<KhadamatInfo> khadamatInfos) {
                // Only index 0 of the received list is displayed; any further entries are ignored.
                txtNme.setText(khadamatInfos.get(0).getKhadamat());
            }
        });
    }


    public void  initialize(){
        txtNme= (TextView) findViewById(R.id.txtNme);
        txtToolbarTitle= (TextView) findViewById(R.id.txtToolbarTitle);

        txtNme.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);

    }

    private void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Add back button
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes this activity, returning to the screen beneath it.
                finish();
            }
        });
    }
}

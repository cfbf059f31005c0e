/*
 * Shows a single-column list of items fetched through ApiService for the request id passed in the
 * launching Intent, and refetches and filters that list each time the search text changes.
 * onCreate loads the font, applies it to the search box and toolbar title, sets up the toolbar,
 * reads the extras and then issues the first request. Each response builds a fresh adapter that
 * replaces whatever the RecyclerView showed before. The search watcher reuses the same ApiService
 * instance and request id as the first load.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class MadarekParvandehHActivity extends AppCompatActivity {
    private EditText editTextSearch;
    private TextView txtToolbarTitle;

    /**
     * Read from the Intent with a default of 0, and passed as a string to every list request this
     * screen makes.
     */
    private int darkhast_id_darkhastha;
    private int parvandeh_id;
    private String movakel_id_darkhastha;
    private String Fname_darkhastha;
    private String Lname_darkhastha;
    private String gharardad_date_darkhastha;
    private String gharardad_num_darkhastha;
    private String onvan_darkhastha;

    public Typeface iransansTayface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_madarek_parvandeh_h_info);

        // The font must exist before initialize runs, because initialize hands this field to
        // setTypeface; calling initialize first would pass null.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // A missing extra gives 0, so the request is then made for "0"; an id of 42 is sent as
        // "42".
        darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");
        onvan_darkhastha = intent.getStringExtra("onvan_darkhastha");

        // Declared final so the anonymous TextWatcher below can capture it and reuse it for every
        // search.
        final ApiService apiService = new ApiService(this);
        apiService.getgTasavirErsaliMovakelParvandehH(new ApiService.OnTasavirErsaliMovakelParvandehHReceived() {
            @Override
            public void onReceived(List<TasavirParvandehHInfo> movakelParvandehH) {

                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                TasavirErsaliMovakelParvandehHInfoAdapter adapter = new TasavirErsaliMovakelParvandehHInfoAdapter(MadarekParvandehHActivity.this, movakelParvandehH);
                // A staggered grid with a span count of 1 in vertical orientation lays items out
                // as a single column.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setAdapter(adapter);
            }
        }, String.valueOf(darkhast_id_darkhastha));

        editTextSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // reload the list and filter it by the search text
                apiService.getgTasavirErsaliMovakelParvandehH(new ApiService.OnTasavirErsaliMovakelParvandehHReceived() {
                    @Override
                    public void onReceived(List<TasavirParvandehHInfo> movakelParvandehH) {

                        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                        TasavirErsaliMovakelParvandehHInfoAdapter adapter = new TasavirErsaliMovakelParvandehHInfoAdapter(MadarekParvandehHActivity.this, movakelParvandehH);
                        // The filter runs on the new adapter before it is attached; Android's
                        // Filter publishes its results asynchronously, so the list can appear
                        // unfiltered briefly.
                        adapter.getFilter().filter(s.toString());
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.setAdapter(adapter);
                    }
                }, String.valueOf(darkhast_id_darkhastha));
            }
        });

    }

    /**
     * Requires setContentView to have run and the font to be loaded, since it looks up the views
     * by id and applies iransansTayface to them.
     */
    public void initialize() {
        editTextSearch = (EditText) findViewById(R.id.editTextSearch);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        editTextSearch.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, which enables the up arrow shown
        // in the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing the toolbar's navigation icon closes this screen and returns to the
                // previous one.
                finish();
            }
        });
    }
}

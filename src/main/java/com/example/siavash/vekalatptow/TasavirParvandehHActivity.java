/*
 * Loads a font, binds the views and sets up the toolbar, then reads the request details from the
 * launching Intent. It asks ApiService for the TasavirParvandehHInfo list keyed by
 * darkhast_id_darkhastha and shows it in a one-column RecyclerView. Each edit of the search box
 * fetches the same list again, builds a fresh adapter, filters it by the current text and swaps it
 * into the RecyclerView.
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

public class TasavirParvandehHActivity extends AppCompatActivity {
    /**
     * Both ids default to 0 when the launching Intent lacks the extra; only darkhast_id_darkhastha
     * is sent to the service, as its decimal string, so a missing id is sent as "0".
     */
    private int darkhast_id_darkhastha, parvandeh_id;
    /**
     * Each is copied from the Intent extra of the same name in onCreate and is null when that
     * extra is absent.
     */
    private String movakel_id_darkhastha, Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha, gharardad_num_darkhastha, onvan_darkhastha;
    private EditText editTextSearch;
    private TextView txtToolbarTitle;
    public Typeface iransansTayface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_tasavir_parvandeh_h_info);

        // Must be loaded before initialize(), which applies it to the search box and the toolbar
        // title; if the calls were swapped, setTypeface would get null and those views would keep
        // the default font.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        Intent intent = getIntent();
        darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");
        onvan_darkhastha = intent.getStringExtra("onvan_darkhastha");
        // Declared final so the search listener below can reuse this same service instance.
        final ApiService apiService = new ApiService(this);

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // The callback runs when the list arrives; it builds a new adapter and layout manager and
        // replaces whatever the RecyclerView showed.
        apiService.getgTasavirParvandehH(new ApiService.OnTasavirParvandehHReceived() {
            @Override
            public void onReceived(List<TasavirParvandehHInfo> tasavirParvandehHInfo) {

                TasavirParvandehHInfoAdapter adapter = new TasavirParvandehHInfoAdapter(TasavirParvandehHActivity.this, tasavirParvandehHInfo);
                // A span count of 1 with vertical orientation lays the items out as a single
                // column.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setAdapter(adapter);
            }
        }, String.valueOf(darkhast_id_darkhastha));

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                // Every text change starts a full fetch; s is final so the callback filters with
                // the text typed at that change.
                apiService.getgTasavirParvandehH(new ApiService.OnTasavirParvandehHReceived() {
                    @Override
                    public void onReceived(List<TasavirParvandehHInfo> tasavirParvandehHInfo) {

                        TasavirParvandehHInfoAdapter adapter = new TasavirParvandehHInfoAdapter(TasavirParvandehHActivity.this, tasavirParvandehHInfo);
                        // The filter is applied to the freshly built adapter just before it is
                        // attached.
                        adapter.getFilter().filter(s.toString());
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.setAdapter(adapter);
                    }
                }, String.valueOf(darkhast_id_darkhastha));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void initialize() {
        editTextSearch = (EditText) findViewById(R.id.editTextSearch);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        editTextSearch.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);

    }

    /**
     * The Up arrow calls finish(), which closes this activity and returns to the screen that
     * started it.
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


}

/*
 * Shows the pictures attached to one request. It reads the request's fields from the launching
 * Intent, asks ApiService for that request's pictures, and lists them in a single-column
 * RecyclerView through TasavirParvandehKInfoAdapter. The font must exist before initialize()
 * applies it to the search box and toolbar title. Every change to the search text fetches the list
 * again, builds a fresh adapter, starts that adapter's filter with the current text and attaches
 * it. The toolbar's back arrow closes the screen.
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

public class TasavirParvandehKActivity extends AppCompatActivity {
   private int darkhast_id_darkhastha, parvandeh_id;
    private String movakel_id_darkhastha,Fname_darkhastha,Lname_darkhastha,
            gharardad_date_darkhastha,gharardad_num_darkhastha,onvan_darkhastha;
    private TextView  txtToolbarTitle;
    public Typeface iransansTayface;
    private EditText editTextSearch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_tasavir_parvandeh_h_info);

        // Loaded before initialize() runs, since initialize applies this field to its views and
        // would otherwise read it while still null.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();

        setupToolbar();

        Intent intent = getIntent();
        // Absent extras give 0 for the two ints and null for the strings. Of these fields, only
        // darkhast_id_darkhastha is used below, as the request key sent with the picture query.
        darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha",0);
        parvandeh_id = intent.getIntExtra("parvandeh_id",0);
         movakel_id_darkhastha=intent.getStringExtra("movakel_id_darkhastha");
        Fname_darkhastha= intent.getStringExtra("Fname_darkhastha");
        Lname_darkhastha= intent.getStringExtra("Lname_darkhastha");
        gharardad_date_darkhastha= intent.getStringExtra("gharardad_date_darkhastha");
        gharardad_num_darkhastha= intent.getStringExtra("gharardad_num_darkhastha");
        onvan_darkhastha= intent.getStringExtra("onvan_darkhastha");


        final ApiService apiService = new ApiService(TasavirParvandehKActivity.this);
        // The list view gets its layout manager and adapter only inside this callback, so it holds
        // no adapter until the response arrives.
        apiService.getgTasavirParvandehK(new ApiService.OnTasavirParvandehHReceived() {
            @Override
            public void onReceived(List<TasavirParvandehHInfo> teamInfos) {
                RecyclerView listContacts = (RecyclerView) findViewById(R.id.recycler_view);
                final TasavirParvandehKInfoAdapter teamInfoAdapter = new TasavirParvandehKInfoAdapter(TasavirParvandehKActivity.this, teamInfos);
                // A staggered grid with a single span arranges the cards as one vertical column.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                listContacts.setLayoutManager(staggeredGridLayoutManager);
                listContacts.setAdapter(teamInfoAdapter);

            }
        }, String.valueOf(darkhast_id_darkhastha));

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                // Each text change issues a new request for the whole list instead of filtering
                // the adapter already on screen. Whichever response arrives replaces the adapter
                // at that moment.
                apiService.getgTasavirParvandehK(new ApiService.OnTasavirParvandehHReceived() {
                    @Override
                    public void onReceived(List<TasavirParvandehHInfo> teamInfos) {
                        RecyclerView listContacts = (RecyclerView) findViewById(R.id.recycler_view);
                        final TasavirParvandehKInfoAdapter teamInfoAdapter = new TasavirParvandehKInfoAdapter(TasavirParvandehKActivity.this, teamInfos);
                        // filter() completes asynchronously. The adapter is attached below still
                        // holding the full list, and switches to the matching rows once its
                        // publishResults runs.
                        teamInfoAdapter.getFilter().filter(s.toString());
                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                        listContacts.setLayoutManager(staggeredGridLayoutManager);
                        listContacts.setAdapter(teamInfoAdapter);

                    }
                }, String.valueOf(darkhast_id_darkhastha));

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void initialize()
    {
        editTextSearch = (EditText)findViewById(R.id.editTextSearch);
        txtToolbarTitle = (TextView)findViewById(R.id.txtToolbarTitle);
        editTextSearch.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation arrow finishes this activity, returning to whichever screen is beneath it
        // on the back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}

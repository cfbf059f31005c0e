/*
 * Shows a list of request records, fetched through ApiService, in a single-column RecyclerView,
 * with a search box and a toolbar whose up button closes the screen. onCreate loads the font,
 * applies it to the views, sets up the toolbar and then requests the full list once. Each change
 * to the search text requests the list again and filters a new adapter by the typed text. Both
 * callbacks replace the recycler's layout manager and adapter each time results arrive.
 */
package com.example.siavash.vekalatptow;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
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

public class DarkhasthaActivity extends AppCompatActivity {
    public Typeface iransansTayface ;
    private EditText editTextSearch;
    private TextView txtToolbarTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_darkhastha_info);

        // Must run before initialize(), which applies this typeface to the search field and the
        // toolbar title.
        iransansTayface = Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");

        initialize();
        setupToolbar();

        // Declared final so the TextWatcher below can reuse this one instance for every search.
        final ApiService apiService = new ApiService(DarkhasthaActivity.this);
        apiService.getgDarkhasthaInfo(new ApiService.OnDarkhasthaReceived() {
            @Override
            public void onReceived(List<DarkhastInfo> darkhastInfos) {
                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                DarkhasthaInfoAdapter adapter =
                        new DarkhasthaInfoAdapter(DarkhasthaActivity.this, darkhastInfos);
                // A span count of 1 in the vertical direction makes the staggered grid act as a
                // plain one-column list.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setAdapter(adapter);
            }
        });

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                // Each keystroke fetches the whole list again instead of filtering the adapter
                // already on screen.
                apiService.getgDarkhasthaInfo(new ApiService.OnDarkhasthaReceived() {
                    @Override
                    public void onReceived(List<DarkhastInfo> darkhastInfos) {
                        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                        DarkhasthaInfoAdapter adapter =
                                new DarkhasthaInfoAdapter(DarkhasthaActivity.this, darkhastInfos);
                        // The filter is started on the new adapter before it is attached, so the
                        // recycler is given the search-filtered adapter.
                        adapter.getFilter().filter(s.toString());
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.setAdapter(adapter);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Requires setContentView to have run, since the views are looked up in the inflated layout.
     */
    public void initialize(){
        editTextSearch = (EditText) findViewById(R.id.editTextSearch);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        editTextSearch.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);

    }

    private void setupToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        // get a reference to the action bar of this activity
        ActionBar actionBar = getSupportActionBar();

        // show the up indicator (home as up)
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // The navigation (up) icon simply finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

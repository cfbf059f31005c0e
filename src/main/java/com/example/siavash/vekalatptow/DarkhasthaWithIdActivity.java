/*
 * Shows the DarkhastInfo records for one movakel_id, taken from the launching intent, and reloads
 * them whenever the search text changes. onCreate loads the font before initialize, because
 * initialize applies it to the search box and the toolbar title. It then sets up the toolbar and
 * requests the records through ApiService. The callback builds a DarkhasthaInfoAdapter in a
 * single-column vertical grid. Each text change repeats the same request and filters the fresh
 * adapter with the typed text before attaching it.
 */
package com.example.siavash.vekalatptow;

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

public class DarkhasthaWithIdActivity extends AppCompatActivity {

    public Typeface iransansTayface;
    private EditText editTextSearch;
    private TextView txtToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_darkhastha_info);

        // This must run before initialize, which applies the typeface to views.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // If the extra is absent, the id falls back to 0, which is sent to the service as "0".
        final int movakel_id = getIntent().getIntExtra("movakel_id", 0);

        initialize();
        setupToolbar();

        // One ApiService serves both the first load and every search refetch below.
        final ApiService apiService = new ApiService( this);
        apiService.getgDarkhasthaInfoWithId(new ApiService.OnDarkhasthaReceived() {
            @Override
            public void onReceived(List<DarkhastInfo> darkhastReports) {
                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                DarkhasthaInfoAdapter adapter = new DarkhasthaInfoAdapter(DarkhasthaWithIdActivity.this, darkhastReports);
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setAdapter(adapter);
            }
        }, String.valueOf(movakel_id));


        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke fetches the list again and replaces the adapter instead of
                // filtering the existing one. Filter works asynchronously, so the rows narrow only
                // once publishResults runs.
                apiService.getgDarkhasthaInfoWithId(new ApiService.OnDarkhasthaReceived() {
                    @Override
                    public void onReceived(List<DarkhastInfo> darkhastReports) {
                        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                        DarkhasthaInfoAdapter adapter = new DarkhasthaInfoAdapter(DarkhasthaWithIdActivity.this, darkhastReports);
                        adapter.getFilter().filter(charSequence.toString());
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.setAdapter(adapter);
                    }
                }, String.valueOf(movakel_id));
            }

            @Override
            public void afterTextChanged(Editable editable) {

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
     * The navigation arrow closes this activity through finish.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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
}

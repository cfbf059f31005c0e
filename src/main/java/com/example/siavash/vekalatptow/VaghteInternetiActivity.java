/*
 * Shows a searchable list of VaghteInternetiInfo items, fetched through ApiService, in a
 * single-column RecyclerView. onCreate loads the font first, then binds the views and the toolbar,
 * then requests the items and installs a new adapter when the callback delivers them. Every change
 * to the search field sends the same request again. When those items arrive, it builds a fresh
 * adapter, passes the typed text to its filter, and swaps it in.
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

public class VaghteInternetiActivity extends AppCompatActivity {

    private EditText editTextSearch;
    private TextView txtToolbarTitle;
    /**
     * Loaded once in onCreate from the app's assets and applied to the search field and the
     * toolbar title.
     */
    public Typeface iransansTayface;
    private UserSharedPrefManeger prefManeger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_vaghte_interneti);

        // Must run before initialize, which applies this typeface; with the order swapped,
        // setTypeface would get null and both views would keep the default font.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();
        setupToolbar();

        prefManeger = new UserSharedPrefManeger(this);

        // Declared final so the anonymous TextWatcher below can reuse this same instance for its
        // requests.
        final ApiService apiService = new ApiService(this);
        apiService.getgVaghteInternetiInfo(new ApiService.OnVaghteInternetiReceived() {
            @Override
            public void onReceived(List<VaghteInternetiInfo> items) {

                RecyclerView recyclerViewTest = (RecyclerView) findViewById(R.id.recycler_view);
                VaghteInternetiInfoAdapter adapter = new VaghteInternetiInfoAdapter(VaghteInternetiActivity.this, items);
                // Span count 1 with orientation 1 (VERTICAL) lays the items out as one vertical
                // column.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
                recyclerViewTest.setLayoutManager(layoutManager);
                recyclerViewTest.setAdapter(adapter);
            }
        });

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int i, int i1, int i2) {
                apiService.getgVaghteInternetiInfo(new ApiService.OnVaghteInternetiReceived() {
                    @Override
                    public void onReceived(List<VaghteInternetiInfo> items) {

                        RecyclerView recyclerViewTest = (RecyclerView) findViewById(R.id.recycler_view);
                        VaghteInternetiInfoAdapter adapter = new VaghteInternetiInfoAdapter(VaghteInternetiActivity.this, items);
                        // Android's Filter runs asynchronously, so the narrowed results reach the
                        // adapter after it is attached two lines below.
                        adapter.getFilter().filter(s.toString());
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
                        recyclerViewTest.setLayoutManager(layoutManager);
                        recyclerViewTest.setAdapter(adapter);

                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Needs setContentView and the loaded typeface first, since it looks up views from the layout
     * and applies iransansTayface to them.
     */
    public void initialize() {
        editTextSearch = (EditText) findViewById(R.id.editTextSearch);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        editTextSearch.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    /**
     * After setSupportActionBar, getSupportActionBar returns this toolbar's action bar, so the up
     * arrow can be enabled; clicking it simply finishes the activity.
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

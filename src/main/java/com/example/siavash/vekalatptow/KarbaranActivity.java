/*
 * Shows user records fetched through ApiService in a single-column RecyclerView, with a search box
 * and a button that opens NewKarbaranActivity. The font is loaded first, because initialize()
 * applies it to the search field and toolbar title. The button's visibility comes from the stored
 * access value from getUser_ejad. Every change to the search text asks ApiService for the records
 * again, then builds a fresh KarbaranInfoAdapter and filters it with the current text before
 * attaching it.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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

public class KarbaranActivity extends AppCompatActivity {
    /**
     * Loaded once in onCreate and reused for the search field and toolbar title.
     */
    public Typeface iransansTayface;
    private EditText editTextSearch;
    private FloatingActionButton floatNew;
    private UserSharedPrefManeger prefManeger;
    private TextView txtToolbarTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_karbaran_info);

        // Must run before initialize(), which reads this field when setting typefaces.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        prefManeger = new UserSharedPrefManeger(this);

        String ejazeaksesse = prefManeger.getUserAcsess().getUser_ejad().toString();
        // Only the exact, case-sensitive value "on" shows the button; any other value hides it.
        if (ejazeaksesse.equals("on")) {
            floatNew.setVisibility(View.VISIBLE);
        } else {
            floatNew.setVisibility(View.GONE);
        }
        final ApiService apiService = new ApiService(this);
        // Initial, unfiltered load: the callback attaches an adapter holding every received
        // record.
        apiService.getKarbaranInfo(new ApiService.OnKarbaranReceived() {
            @Override
            public void onReceived(List<UserInfo> userInfos) {
                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                KarbaranInfoAdapter karbaranInfoAdapter = new KarbaranInfoAdapter(KarbaranActivity.this, userInfos);
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                        StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setAdapter(karbaranInfoAdapter);
            }
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Each keystroke issues its own request, and s is captured so the callback filters
                // with the text typed at that moment. Filter work is asynchronous, so the new
                // adapter first shows the full list and switches to the matching rows once the
                // filter publishes.
                apiService.getKarbaranInfo(new ApiService.OnKarbaranReceived() {
                    @Override
                    public void onReceived(List<UserInfo> userInfos) {
                        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                        final KarbaranInfoAdapter karbaranInfoAdapter = new KarbaranInfoAdapter(KarbaranActivity.this, userInfos);
                        karbaranInfoAdapter.getFilter().filter(s.toString());
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                                StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.setAdapter(karbaranInfoAdapter);

                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        floatNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KarbaranActivity.this, NewKarbaranActivity.class);
                startActivity(intent);

            }
        });
    }
    /**
     * Needs setContentView to have run so the views exist, and the typeface to be loaded.
     */
    public void initialize() {
        editTextSearch = (EditText) findViewById(R.id.editTextSearch);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        floatNew = (FloatingActionButton) findViewById(R.id.floatNew);

        editTextSearch.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // After setSupportActionBar the support action bar is this toolbar, so these calls act on
        // it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow closes this screen rather than navigating to a parent activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

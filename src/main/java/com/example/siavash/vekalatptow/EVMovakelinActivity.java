/*
 * Lists MovakelinInfo records from ApiService.getMovakelInfo in a single-column vertical grid and
 * refetches and filters them as the user types. A floating button opens SabteMovakelActivity.
 * onCreate runs in a fixed order: it loads the typeface, then initialize applies it and finds
 * floatNew, then it sets up the toolbar, then it checks the stored access flag. That check needs
 * floatNew already found. The button appears only when the user's getUser_ejad value is "on".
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

public class EVMovakelinActivity extends AppCompatActivity {

    public Typeface iransansTayface;
    private EditText editTextSearch;
    private TextView txtToolbarTitle;
    private FloatingActionButton floatNew;
    private UserSharedPrefManeger prefManeger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_v_movakelin_info);

        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();
        setupToolbar();
        prefManeger = new UserSharedPrefManeger( this);
        // The comparison is exact and case-sensitive, so any value other than "on", including
        // "On", hides the button. The stored access object and its field must be non-null.
        if(prefManeger.getUserAcsess().getUser_ejad().toString().equals("on") )
            floatNew.setVisibility(View.VISIBLE );
        else
            floatNew.setVisibility(View.GONE );


            // One ApiService serves both the first load and every refetch triggered by typing.
            final ApiService apiService = new ApiService( this);
        // Unlike the request in DarkhasthaWithIdActivity, this one takes no id, so the whole list
        // is loaded.
        apiService.getMovakelInfo(new ApiService.OnMovakelReceived() {
            @Override
            public void onReceived(List<MovakelinInfo> movakelinReports) {
                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                MovakelinInfoAdapter adapter = new MovakelinInfoAdapter(EVMovakelinActivity.this, movakelinReports);
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setAdapter(adapter);
            }
        });


        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                // Each text change fetches the full list again, builds a new MovakelinInfoAdapter
                // and filters it with the typed text. Which records match depends on that
                // adapter's filter.
                apiService.getMovakelInfo(new ApiService.OnMovakelReceived() {
                    @Override
                    public void onReceived(List<MovakelinInfo> parvandehReports) {
                        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                        MovakelinInfoAdapter adapter = new MovakelinInfoAdapter(EVMovakelinActivity.this, parvandehReports);
                        adapter.getFilter().filter(charSequence.toString());
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.setAdapter(adapter);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Starts SabteMovakelActivity without extras. This list reloads only in onCreate or when
        // the search text changes, so returning here does not refresh it.
        floatNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(EVMovakelinActivity.this, SabteMovakelActivity.class);
                startActivity(myIntent);
            }
        });
    }

    /**
     * This must run after setContentView and after iransansTayface is set, because it looks up
     * views and applies the font to them.
     */
    public void initialize() {
        editTextSearch = (EditText) findViewById(R.id.editTextSearch);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        floatNew = (FloatingActionButton) findViewById(R.id.floatNew);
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

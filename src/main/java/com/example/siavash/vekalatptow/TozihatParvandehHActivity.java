/*
 * Shows a list of records fetched through ApiService for the request id passed in the launching
 * Intent, plus a search box that narrows the list as the user types. onCreate loads the font,
 * initialize looks up and styles the search box and title, and setupToolbar wires the back arrow.
 * It then reads the Intent extras and makes a first fetch whose callback fills the RecyclerView
 * with a TozihatParvandehHInfoAdapter. Every text change in the search box repeats the fetch and
 * installs a fresh adapter, which is then given the typed text to filter.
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

public class TozihatParvandehHActivity extends AppCompatActivity {

    /**
     * Shared font, loaded in onCreate before initialize() reads it for the search box and toolbar
     * title.
     */
    public Typeface iransansTayface;
    private TextView txtToolbarTitle;
    private EditText editTextSearch;
    private int darkhast_id_darkhastha,parvandeh_id;
    private String movakel_id_darkhastha,Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha,onvan_darkhastha;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_toziat_parvandeh_h_info);
        // This must come before initialize(), because initialize applies this typeface to the
        // views it finds.
        iransansTayface = Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");
        initialize();
        setupToolbar();

        //get intent or set default values
        Intent intent = getIntent();
        // getIntExtra returns 0 when the extra is missing, so both fetches below would then send
        // the id "0".
        darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha",0);
        parvandeh_id = intent.getIntExtra("parvandeh_id",0);
        // getStringExtra returns null for any of these keys that the launching Intent did not
        // supply.
        movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");
        onvan_darkhastha = intent.getStringExtra("onvan_darkhastha");

        //get all data
        final ApiService apiService = new ApiService(this);
        // The callback looks up the RecyclerView and attaches a new adapter built from the
        // received list, showing every item unfiltered.
        apiService.getgTozihatParvandehH(new ApiService.OnTozihatParvandehHReceived() {
            @Override
            public void onReceived(List<TozihateParvandehHInfo> tozihateParvandehHInfos) {
                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                TozihatParvandehHInfoAdapter adapter = new TozihatParvandehHInfoAdapter(
                        TozihatParvandehHActivity.this,
                        tozihateParvandehHInfos);
                // Span count 1 with orientation 1 (VERTICAL) gives a single vertical column of
                // rows.
                StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(1,1);
                recyclerView.setLayoutManager(mStaggeredLayoutManager);
                recyclerView.setAdapter(adapter);
            }
        }, String.valueOf(darkhast_id_darkhastha));

        //search as you type
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new fetch with the same id. s is final so the anonymous
                // callback can read the text when the result arrives.
                apiService.getgTozihatParvandehH(new ApiService.OnTozihatParvandehHReceived() {
                    @Override
                    public void onReceived(List<TozihateParvandehHInfo> tozihateParvandehHInfos) {
                        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                        TozihatParvandehHInfoAdapter adapter = new TozihatParvandehHInfoAdapter(
                                TozihatParvandehHActivity.this,
                                tozihateParvandehHInfos);
                        // Filter runs performFiltering off the UI thread and later swaps the
                        // adapter's visible list. An empty query keeps every row, because any
                        // string contains "". Typing "A1" keeps a row whose num_madarek is "xa12",
                        // since both sides are lowercased.
                        adapter.getFilter().filter(s.toString());
                        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(1,1);
                        recyclerView.setLayoutManager(mStaggeredLayoutManager);
                        recyclerView.setAdapter(adapter);
                    }
                }, String.valueOf(darkhast_id_darkhastha));
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

    }
    /**
     * Needs setContentView to have run first, so that the two views exist in the inflated layout.
     */
    public void initialize() {
        editTextSearch = (EditText) findViewById(R.id.editTextSearch);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        editTextSearch.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
    }
    private void setupToolbar (){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Registering the toolbar as the action bar is what makes getSupportActionBar() below
        // return it.
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar with setSupportActionBar() call
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation arrow simply finishes this activity, returning to whatever screen
        // launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}

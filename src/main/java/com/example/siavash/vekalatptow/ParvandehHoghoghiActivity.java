/*
 * Shows a list of ParvandehHoghoghiInfo records in a single-column RecyclerView and picks which
 * ApiService query to run from the access type stored through UserSharedPrefManeger. onCreate
 * first binds the views and toolbar, then for "is_admin", "is_vakil" or "is_user" fetches the list
 * and installs a new ParvandehHoghoghiInfoAdapter when the callback fires; the last two pass the
 * stored user id or movakel id. Each of those branches also attaches a TextWatcher that, on every
 * text change, fetches the same list again and applies the adapter's filter with the current text.
 * Any other access type hides the search field and shows an empty drawable instead.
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

public class ParvandehHoghoghiActivity extends AppCompatActivity {

    private static final String TAG = "ParvandehHoghoghiActivi";
    /**
     * Applied by initialize to the search field and toolbar title, so it must hold its value
     * before initialize runs in onCreate for the font to take effect.
     */
    public Typeface iransansTayface;
    private TextView txtToolbarTitle;
    private EditText editTextSearch;
    /**
     * Read for the access type that selects a branch and for the id each query sends; it is
     * created in onCreate after the views are bound.
     */
    private UserSharedPrefManeger prefManeger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, because findViewById only finds views once the
        // layout is inflated; a null result would make setTypeface throw.
        setContentView(R.layout.activity_last_parvandehhoghoghi_info);
        initialize();
        setupToolbar();

        prefManeger = new UserSharedPrefManeger(this);
        // Declared final so the anonymous callbacks and TextWatchers below can capture it.
        final ApiService apiService = new ApiService(this);

        // The access-type strings are matched exactly and case-sensitively, and they are distinct,
        // so at most one of the three branches runs; any other value reaches the empty state at
        // the end.
        if (prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_admin")){
            // The adapter is built only inside the callback, so the list stays empty until the
            // response arrives.
            apiService.getgParvandehHoghoghiInfo(new ApiService.OnParvandehHoghoghiReceived() {
                @Override
                public void onReceived(List<ParvandehHoghoghiInfo> gParvandehHoghoghiInfoList) {
                    RecyclerView recyclerView = findViewById(R.id.recycler_view);
                    ParvandehHoghoghiInfoAdapter parvandehHoghoghiInfoAdapter = new ParvandehHoghoghiInfoAdapter(
                            ParvandehHoghoghiActivity.this, gParvandehHoghoghiInfoList
                    );

                    // One span in the vertical direction gives a single column in which each item
                    // spans the full width.
                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                            StaggeredGridLayoutManager.VERTICAL));
                    recyclerView.setAdapter(parvandehHoghoghiInfoAdapter);
                }
            });

            //on search
            editTextSearch.addTextChangedListener(new TextWatcher() {
                // Required by TextWatcher; nothing is done before the text changes.
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                    apiService.getgParvandehHoghoghiInfo(new ApiService.OnParvandehHoghoghiReceived() {
                        @Override
                        public void onReceived(List<ParvandehHoghoghiInfo> gParvandehHoghoghiInfoList) {
                            RecyclerView recyclerView = findViewById(R.id.recycler_view);
                            ParvandehHoghoghiInfoAdapter parvandehHoghoghiInfoAdapter = new ParvandehHoghoghiInfoAdapter(
                                    ParvandehHoghoghiActivity.this, gParvandehHoghoghiInfoList
                            );

                            // The filter gets a String copy of the text at the time of this
                            // change, and android.widget.Filter runs asynchronously, so the
                            // filtered result is published to the adapter after it is attached
                            // below.
                            parvandehHoghoghiInfoAdapter.getFilter().filter(charSequence.toString());
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                                    StaggeredGridLayoutManager.VERTICAL));
                            recyclerView.setAdapter(parvandehHoghoghiInfoAdapter);
                        }
                    });
                }

                // Required by TextWatcher; all work happens in onTextChanged.
                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        if (prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_vakil")){
            // Same flow as the admin branch, but the vakil query also receives the stored user id
            // as its second argument.
            apiService.getgParvandehHoghoghiInfoIs_vakil(new ApiService.OnParvandehHoghoghiReceived() {
                @Override
                public void onReceived(List<ParvandehHoghoghiInfo> gParvandehHoghoghiInfoList) {
                    RecyclerView recyclerView = findViewById(R.id.recycler_view);
                    ParvandehHoghoghiInfoAdapter parvandehHoghoghiInfoAdapter = new ParvandehHoghoghiInfoAdapter(
                            ParvandehHoghoghiActivity.this, gParvandehHoghoghiInfoList
                    );

                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                            StaggeredGridLayoutManager.VERTICAL));
                    recyclerView.setAdapter(parvandehHoghoghiInfoAdapter);
                }
            }, prefManeger.getUserAcsess().getUser_id().toString());

            //on search
            editTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                    // Re-reads the user id from the preferences on each change and sends it with
                    // the vakil query before filtering.
                    apiService.getgParvandehHoghoghiInfoIs_vakil(new ApiService.OnParvandehHoghoghiReceived() {
                        @Override
                        public void onReceived(List<ParvandehHoghoghiInfo> gParvandehHoghoghiInfoList) {
                            RecyclerView recyclerView = findViewById(R.id.recycler_view);
                            ParvandehHoghoghiInfoAdapter parvandehHoghoghiInfoAdapter = new ParvandehHoghoghiInfoAdapter(
                                    ParvandehHoghoghiActivity.this, gParvandehHoghoghiInfoList
                            );

                            parvandehHoghoghiInfoAdapter.getFilter().filter(charSequence.toString());
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                                    StaggeredGridLayoutManager.VERTICAL));
                            recyclerView.setAdapter(parvandehHoghoghiInfoAdapter);
                        }
                    }, prefManeger.getUserAcsess().getUser_id().toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        }

        // The user branch sends the stored movakel id rather than the user id.
        if (prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_user")){
            apiService.getgParvandehHoghoghiInfoIs_user(new ApiService.OnParvandehHoghoghiReceived() {
                @Override
                public void onReceived(List<ParvandehHoghoghiInfo> gParvandehHoghoghiInfoList) {
                    RecyclerView recyclerView = findViewById(R.id.recycler_view);
                    ParvandehHoghoghiInfoAdapter parvandehHoghoghiInfoAdapter = new ParvandehHoghoghiInfoAdapter(
                            ParvandehHoghoghiActivity.this, gParvandehHoghoghiInfoList
                    );

                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                            StaggeredGridLayoutManager.VERTICAL));
                    recyclerView.setAdapter(parvandehHoghoghiInfoAdapter);
                }
            }, prefManeger.getUserAcsess().getMovakel_id().toString());

            //on search
            editTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                    // Same refetch-and-filter flow as the other watchers, using the user query and
                    // the movakel id.
                    apiService.getgParvandehHoghoghiInfoIs_user(new ApiService.OnParvandehHoghoghiReceived() {
                        @Override
                        public void onReceived(List<ParvandehHoghoghiInfo> gParvandehHoghoghiInfoList) {
                            RecyclerView recyclerView = findViewById(R.id.recycler_view);
                            ParvandehHoghoghiInfoAdapter parvandehHoghoghiInfoAdapter = new ParvandehHoghoghiInfoAdapter(
                                    ParvandehHoghoghiActivity.this, gParvandehHoghoghiInfoList
                            );

                            parvandehHoghoghiInfoAdapter.getFilter().filter(charSequence.toString());
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                                    StaggeredGridLayoutManager.VERTICAL));
                            recyclerView.setAdapter(parvandehHoghoghiInfoAdapter);
                        }
                    }, prefManeger.getUserAcsess().getMovakel_id().toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        //unknown access type - show empty state
        if ( !prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_admin") &&
                !prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_vakil") &&
                !prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_user")){

            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            // INVISIBLE hides the field but keeps its space in the layout, unlike GONE.
            editTextSearch.setVisibility(View.INVISIBLE);
            // No adapter is set in this case, so the drawable behind the empty RecyclerView is the
            // only content shown.
            recyclerView.setBackgroundResource(R.drawable.empty);

        }
    }

    /**
     * get all tagged UI
     * **/
    public void initialize (){
        // These fields are used later by the search watchers, so this must run before any branch
        // in onCreate attaches a listener.
        editTextSearch = (EditText)findViewById(R.id.editTextSearch);
        txtToolbarTitle = (TextView)findViewById(R.id.txtToolbarTitle);

        // set custom font
        editTextSearch.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    /**
     *setup back button on toolbar
     ***/
    private void setupToolbar() {
        // After setSupportActionBar, getSupportActionBar returns this toolbar's action bar, so the
        // two calls below have an action bar to act on.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow closes this activity, returning to whatever screen started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ParvandehHoghoghiActivity.this.finish();
            }
        });
    }
}

/*
 * Shows a single-column RecyclerView of ParvandehKifariInfo records. The fetch method depends on
 * the access type stored in UserSharedPrefManeger: admin calls getgParvandehKifariInfo, vakil
 * calls getgParvandehKifariInfoIs_vakil with the user_id, and user calls
 * getgParvandehKifariInfoIs_user with the movakel_id. For the matched type, the activity draws the
 * list once and attaches a search listener that repeats the same fetch on every text change,
 * filtering a fresh adapter by the typed text. Any other access type skips fetching and hides the
 * search box. onCreate must load the font before initialize and bind views before any listener is
 * added.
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

public class ParvandehKifariActivity extends AppCompatActivity {

    /**
     * Loaded once in onCreate and applied to the search box and toolbar title by initialize.
     */
    public Typeface iransansTayface;

    private EditText editTextSearch;

    private TextView txtToolbarTitle;


    /**
     * Created in onCreate after the views are bound and before any access-type check reads it.
     * Each check re-reads the stored access data through getUserAcsess.
     */
    private UserSharedPrefManeger prefManeger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_parvandehkifari_info);

        // Must run before initialize, which calls setTypeface with this field. Swapping the two
        // calls would apply the font while the field is still null.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // initialize calls findViewById, so it depends on setContentView having run just above.
        initialize();

        setupToolbar();

        prefManeger = new UserSharedPrefManeger(this);

        // Declared final so the anonymous callbacks and TextWatchers below can capture it and
        // reuse the same instance for every request.
        final ApiService apiService = new ApiService(this);


        // The three access checks are separate ifs, not else-if. Because one string can equal at
        // most one literal, at most one branch fetches and adds a listener.
        if (prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_admin")) {


        // The RecyclerView is drawn only when the callback's onReceived runs, and it looks up the
        // view and builds a new adapter each time.
        apiService.getgParvandehKifariInfo(new ApiService.OnParvandehKifariReceived() {
            @Override
            public void onReceived(List<ParvandehKifariInfo> fillList) {

                RecyclerView recyclerView_kifari = (RecyclerView) findViewById(R.id.recycler_view);
                ParvandehKifariInfoAdapter parvandehKifariInfoAdapter = new ParvandehKifariInfoAdapter(ParvandehKifariActivity.this,fillList);
                // A StaggeredGridLayoutManager with span count 1 and VERTICAL orientation lays the
                // items out as one vertical column.
                recyclerView_kifari.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                recyclerView_kifari.setAdapter(parvandehKifariInfoAdapter);

            }
        });

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                // Each text change sends a new full request instead of filtering the current list.
                // For example, typing "ab" issues one request for "a" and one for "ab", and
                // whichever callback runs last sets the adapter that stays on screen.
                apiService.getgParvandehKifariInfo(new ApiService.OnParvandehKifariReceived() {
                    @Override
                    public void onReceived(List<ParvandehKifariInfo> fillList) {


                        RecyclerView recyclerView_kifari = (RecyclerView) findViewById(R.id.recycler_view);
                        ParvandehKifariInfoAdapter parvandehKifariInfoAdapter = new ParvandehKifariInfoAdapter(ParvandehKifariActivity.this,fillList);
                        // The filter is applied to a freshly built adapter over the full fetched
                        // list, using the text captured from this keystroke as the final parameter
                        // s.
                        parvandehKifariInfoAdapter.getFilter().filter(s.toString());
                        recyclerView_kifari.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        recyclerView_kifari.setAdapter(parvandehKifariInfoAdapter);

                    }
                });

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
      }

        // The vakil branch passes the stored user_id as the request argument, both for the first
        // load and for each search.
        if (prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_vakil")){


            apiService.getgParvandehKifariInfoIs_vakil(new ApiService.OnParvandehKifariReceived() {
                @Override
                public void onReceived(List<ParvandehKifariInfo> fillList) {

                    RecyclerView recyclerView_kifari = (RecyclerView) findViewById(R.id.recycler_view);
                    ParvandehKifariInfoAdapter parvandehKifariInfoAdapter = new ParvandehKifariInfoAdapter(ParvandehKifariActivity.this,fillList);
                    recyclerView_kifari.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                    recyclerView_kifari.setAdapter(parvandehKifariInfoAdapter);

                }
            },prefManeger.getUserAcsess().getUser_id().toString());



            editTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {

                    // Repeats the same user_id-based request on every text change, then filters
                    // the new adapter by the typed text.
                    apiService.getgParvandehKifariInfoIs_vakil(new ApiService.OnParvandehKifariReceived() {
                        @Override
                        public void onReceived(List<ParvandehKifariInfo> fillList) {


                            RecyclerView recyclerView_kifari = (RecyclerView) findViewById(R.id.recycler_view);
                            ParvandehKifariInfoAdapter parvandehKifariInfoAdapter = new ParvandehKifariInfoAdapter(ParvandehKifariActivity.this,fillList);
                            parvandehKifariInfoAdapter.getFilter().filter(s.toString());
                            recyclerView_kifari.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                            recyclerView_kifari.setAdapter(parvandehKifariInfoAdapter);

                        }
                    },prefManeger.getUserAcsess().getUser_id().toString());

                }
                @Override
                public void afterTextChanged(Editable s) {

                }
            });



        }


        // The user branch passes movakel_id rather than user_id, so its requests are keyed on a
        // different stored value than the vakil branch.
        if (prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_user")){


            apiService.getgParvandehKifariInfoIs_user(new ApiService.OnParvandehKifariReceived() {
                @Override
                public void onReceived(List<ParvandehKifariInfo> fillList) {

                    RecyclerView recyclerView_kifari = (RecyclerView) findViewById(R.id.recycler_view);
                    ParvandehKifariInfoAdapter parvandehKifariInfoAdapter = new ParvandehKifariInfoAdapter(ParvandehKifariActivity.this,fillList);
                    recyclerView_kifari.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                    recyclerView_kifari.setAdapter(parvandehKifariInfoAdapter);

                }
            },prefManeger.getUserAcsess().getMovakel_id().toString());



            editTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {

                    // Re-fetches by movakel_id on each text change before filtering.
                    apiService.getgParvandehKifariInfoIs_user(new ApiService.OnParvandehKifariReceived() {
                        @Override
                        public void onReceived(List<ParvandehKifariInfo> fillList) {


                            RecyclerView recyclerView_kifari = (RecyclerView) findViewById(R.id.recycler_view);
                            ParvandehKifariInfoAdapter parvandehKifariInfoAdapter = new ParvandehKifariInfoAdapter(ParvandehKifariActivity.this,fillList);
                            parvandehKifariInfoAdapter.getFilter().filter(s.toString());
                            recyclerView_kifari.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                            recyclerView_kifari.setAdapter(parvandehKifariInfoAdapter);

                        }
                    },prefManeger.getUserAcsess().getMovakel_id().toString());

                }
                @Override
                public void afterTextChanged(Editable s) {

                }
            });



        }


      // Reached when the access type matches none of the three literals, in which case no fetch
      // runs and no listener is attached. INVISIBLE hides the box but keeps its space in the
      // layout, unlike GONE.
      if ((!prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_admin"))&&(!prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_vakil"))&&(!prefManeger.getUserAcsess().getAcsess_type().toString().equals("is_user"))){

          editTextSearch.setVisibility(View.INVISIBLE);

      }
}

    /**
     * Relies on setContentView and on iransansTayface already being set when it runs.
     */
    public void initialize()
    {
        editTextSearch =(EditText)findViewById(R.id.editTextSearch);

        txtToolbarTitle = (TextView)findViewById(R.id.txtToolbarTitle);

        editTextSearch.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
    }



    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar installs this toolbar as the action bar, so the getSupportActionBar
        // calls below act on it.
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation icon calls finish, so tapping it closes this activity instead of
        // navigating to a declared parent.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}

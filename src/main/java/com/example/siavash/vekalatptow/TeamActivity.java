/*
 * Shows the team roster. After setting the layout, the font and the toolbar, it requests the
 * members from ApiService. When they arrive, it places them in a single-column RecyclerView
 * through TeamInfoAdapter; until then the list has no adapter.
 */
package com.example.siavash.vekalatptow;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class TeamActivity extends AppCompatActivity {
    private TextView txtToolbarTitle;
    public Typeface iransansTayface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_team_info);


        // Created before initialize(), which applies it to the toolbar title.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");



        initialize();

        setupToolbar();

        ApiService apiService = new ApiService(this);
        apiService.getTeamInfo(new ApiService.OnTeamInfoReceived() {
            @Override
            public void onReceived(List<TeamInfo> teamInfos) {
                RecyclerView listContacts = (RecyclerView) findViewById(R.id.recycler_view);


                TeamInfoAdapter teamInfoAdapter = new TeamInfoAdapter(TeamActivity.this, teamInfos);
                // One span in vertical orientation stacks the member cards in a single column.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

                listContacts.setLayoutManager(staggeredGridLayoutManager);
                listContacts.setAdapter(teamInfoAdapter);
            }
        });
    }

    public void initialize()
    {
        txtToolbarTitle = (TextView)findViewById(R.id.txtToolbarTitle);

        txtToolbarTitle.setTypeface(iransansTayface);


    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow only finishes this activity, dropping back to the previous screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

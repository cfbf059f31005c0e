/*
 * Builds the public home screen. onCreate inflates activity_main, loads the Persian font, binds
 * and styles the widgets in initialize, and installs the toolbar. It then gives each of the five
 * tiles a click listener that starts one screen. None of the listeners finishes this activity, so
 * the home screen stays under whatever screen a tile opens.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The public home screen that the splash opens: the office's services, its team, its contact
 * details, a consultation request, and the staff and clients' login.
 */
public class MainActivity extends AppCompatActivity {

    public LinearLayout ly_Khadamat;               // خدمات دفتر
    public LinearLayout ly_Team;                   // وکلای دفتر
    public LinearLayout ly_Tamas;                  // تماس با ما
    public LinearLayout ly_Moshavereh;             // درخواست مشاوره
    public LinearLayout ly_Login;                  // ورود کاربران

    public TextView txtToolbarTitle;
    public TextView txtKhadamat;
    public TextView txtTeam;
    public TextView txtTamas;
    public TextView txtMoshavereh;
    public TextView txtLogin;

    // تایپ فیس به جهت تنظیم فونت فارسی
    public Typeface iransansTayface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The font must be loaded before initialize runs, because initialize hands this field to
        // every text view. If the order were swapped, they would get a null typeface.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        // initialize has to run after setContentView, because its findViewById calls search the
        // inflated layout. Before that they find nothing, and the setTypeface calls would fail on
        // null fields.
        initialize();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Unlike the inner screens, this toolbar enables no up arrow, because this is the entry
        // screen.
        setSupportActionBar(toolbar);

        // Each tile starts its screen with a bare Intent that carries no extras, so the opened
        // screens get nothing from here.
        ly_Khadamat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, KhadamatActivity.class));
            }
        });
        ly_Team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TeamActivity.class));
            }
        });
        ly_Tamas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TamasActivity.class));
            }
        });
        ly_Moshavereh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MoshaverehActivity.class));
            }
        });
        ly_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }
        });
    }

    // فرخوانی ویجت های کلاس
    public void initialize() {
        // The casts assume that these ids are LinearLayouts in activity_main. A view of another
        // type would make them throw ClassCastException.
        ly_Khadamat = (LinearLayout) findViewById(R.id.ly_Khadamat);
        ly_Team = (LinearLayout) findViewById(R.id.ly_Team);
        ly_Tamas = (LinearLayout) findViewById(R.id.ly_Tamas);
        ly_Moshavereh = (LinearLayout) findViewById(R.id.ly_Moshavereh);
        ly_Login = (LinearLayout) findViewById(R.id.ly_Login);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtKhadamat = (TextView) findViewById(R.id.txtKhadamat);
        txtTeam = (TextView) findViewById(R.id.txtTeam);
        txtTamas = (TextView) findViewById(R.id.txtTamas);
        txtMoshavereh = (TextView) findViewById(R.id.txtMoshavereh);
        txtLogin = (TextView) findViewById(R.id.txtLogin);

        // Only these six text views get the Persian font. Anything else in the layout keeps the
        // default one.
        txtToolbarTitle.setTypeface(iransansTayface);
        txtKhadamat.setTypeface(iransansTayface);
        txtTeam.setTypeface(iransansTayface);
        txtTamas.setTypeface(iransansTayface);
        txtMoshavereh.setTypeface(iransansTayface);
        txtLogin.setTypeface(iransansTayface);
    }
}

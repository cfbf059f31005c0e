/*
 * Shows a two-tile chooser. onCreate inflates activity_sabte_movakel, loads the Persian font,
 * binds the views in initialize and installs a toolbar with an up arrow. Each tile starts its
 * registration form and finishes this chooser, so back from the form skips it. The arrow also
 * simply finishes this screen.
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
 * Opened by the client list's add button: chooses between registering a natural person and a
 * legal entity, then gives way to that registration screen.
 */
public class SabteMovakelActivity extends AppCompatActivity {

    public LinearLayout ly_Haghighi;               // ثبت موکل حقیقی
    public LinearLayout ly_Hoghoghi;               // ثبت موکل حقوقی

    public TextView txtToolbarTitle;
    public TextView txtHaghighi;
    public TextView txtHoghoghi;

    // تایپ فیس به جهت تنظیم فونت فارسی
    public Typeface iransansTayface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabte_movakel);
        // The font is loaded before initialize, which applies it to the three text views bound
        // there.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();

        ly_Haghighi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() follows startActivity, so this chooser is removed and does not come
                // back when the form is closed.
                startActivity(new Intent(SabteMovakelActivity.this, SabteMovakelinHaghighiActivity.class));
                finish();
            }
        });
        ly_Hoghoghi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SabteMovakelActivity.this, SabteMovakelinHoghoghiActivity.class));
                finish();
            }
        });
    }

    // فرخوانی ویجت های کلاس
    public void initialize() {
        // These ids are looked up in activity_sabte_movakel, so initialize is valid only after
        // setContentView.
        ly_Haghighi = (LinearLayout) findViewById(R.id.ly_Haghighi);
        ly_Hoghoghi = (LinearLayout) findViewById(R.id.ly_Hoghoghi);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtHaghighi = (TextView) findViewById(R.id.txtHaghighi);
        txtHoghoghi = (TextView) findViewById(R.id.txtHoghoghi);

        txtToolbarTitle.setTypeface(iransansTayface);
        txtHaghighi.setTypeface(iransansTayface);
        txtHoghoghi.setTypeface(iransansTayface);
    }

    // متد جهت تنظیم تولبار
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, which is why
        // these calls come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The arrow is wired to finish() here directly rather than going through any parent-screen
        // navigation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

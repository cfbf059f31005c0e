/*
 * Shows one record's image, name, text and numeric id, all taken from the launching intent's
 * extras, under a toolbar whose navigation button closes the screen. onCreate loads the typeface,
 * then initialize binds views and applies it, then setupToolbar runs, and finally the views are
 * filled.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class VakilDetailActivity extends AppCompatActivity {
    private static final String TAG = VakilDetailActivity.class.getSimpleName();

    private ImageView item_image;
    private TextView vakilname, txt_content,vokala_id;

    private TextView txtToolbarTitle;

    public Typeface iransansTayface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vakil_detail);

        // Must run before initialize(), which applies this typeface. Called in the other order,
        // the views would receive a null typeface.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();

        setupToolbar();

        Intent intent = getIntent();
        // A missing "VakilId" extra yields 0, so the id view shows "0". Missing string extras come
        // back as null.
        int id = intent.getIntExtra("VakilId",0);
        String title = intent.getStringExtra("nameVakil");
        String imageUrl = intent.getStringExtra("imgUrl");
        String desc = intent.getStringExtra("content");

        // Picasso loads the image asynchronously from the URL into item_image.
        Picasso.with(this).load(imageUrl).into(item_image);
        vakilname.setText(title);
        txt_content.setText(desc);
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        vokala_id.setText(String.valueOf(id));



    }

    public void initialize() {
        item_image = (ImageView) findViewById(R.id.form_backgrund_img);
        vakilname = (TextView) findViewById(R.id.vakilname);
        txt_content = (TextView) findViewById(R.id.txt_content);
        vokala_id = (TextView) findViewById(R.id.vokala_id);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        // vokala_id is the one bound text view not given the typeface.
        txtToolbarTitle.setTypeface(iransansTayface);
        vakilname.setTypeface(iransansTayface);
        txt_content.setTypeface(iransansTayface);


    }

    private void setupToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The up arrow simply finishes this activity, returning to whatever screen launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}

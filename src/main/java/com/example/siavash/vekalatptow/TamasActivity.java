/*
 * Shows contact details on a screen with a back-arrow toolbar. After the font is loaded and the
 * views are bound, ApiService.getKhadamatInfo is called, and its callback copies five fields of
 * the first returned KhadamatInfo into the text views. The views must be bound before the request,
 * because the callback writes to them.
 */
package com.example.siavash.vekalatptow;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class TamasActivity extends AppCompatActivity {

    private TextView vakilname, txt_tel , txt_fax, txt_email, txt_address;
    private TextView txtToolbarTitle;

    public Typeface iransansTayface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tamas);
        iransansTayface= Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");
        initialize();
        setupToolbar();
        // initialize must already have run at this point, since the callback writes to the bound
        // fields.
        new ApiService(this).getKhadamatInfo(new ApiService.OnKhadamatReceived() {
            @Override
            public void onReceived(List<KhadamatInfo> items) {
                // Only the first item is read; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                vakilname.setText(items.get(0).getTamas_desc());
                txt_tel.setText(items.get(0).getTel_num());
                txt_fax.setText(items.get(0).getFax_num());
                txt_email.setText(items.get(0).getEmail_add());
                txt_address.setText(items.get(0).getAdresss());

            }
        });

    }
    public void initialize() {
        vakilname = (TextView) findViewById(R.id.vakilname);
        txt_tel = (TextView) findViewById(R.id.txt_tel);
        txt_fax = (TextView) findViewById(R.id.txt_fax);
        txt_email = (TextView) findViewById(R.id.txt_email);
        txt_address = (TextView) findViewById(R.id.txt_address);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        vakilname.setTypeface(iransansTayface);
        txt_tel.setTypeface(iransansTayface);
        txt_fax.setTypeface(iransansTayface);
        txt_email.setTypeface(iransansTayface);
        txt_address.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);

    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only after setSupportActionBar has been called
        // on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Tapping the up arrow just finishes this activity, returning to whichever screen started
        // it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}

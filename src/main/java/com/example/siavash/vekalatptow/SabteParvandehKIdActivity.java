/*
 * Shows one request record fetched from a web service by the incoming Darkhast_id, and offers
 * seven buttons that open other screens for the same case. onCreate first loads the font, then
 * binds views, sets up the toolbar and calls ReadDarkhastWithId, whose parsed values land in the
 * shared darkhastInfo field and in the on-screen text views. Every click listener reads
 * darkhastInfo only when clicked, so it passes whatever the last parse stored. It also passes the
 * two ids captured from the starting intent. The only navigation back is the toolbar arrow, which
 * finishes the activity.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SabteParvandehKIdActivity extends AppCompatActivity {
    /**
     * Must be assigned before initialize runs, because initialize applies it to every bound button
     * and text view.
     */
    public Typeface iransansTayface;
    private Button btnParvandeh;
    private Button btnGharar;
    private Button btnErsal;
    private Button btnOragh;
    private Button btnMokatebat;
    private Button btnMokatebatMovakel;
    private Button btnMadarekMovakel;
    private Button btnShow;
    private VoteiInfoAdapter VoteAdapter;
    private ParvandehHoghoghiInfoIdAdapter hohoghiAdapter;
    private List<DarkhastInfo> darkhastInfoData = new ArrayList<DarkhastInfo>();
    private List<VoteiInfo> voteiInfoData = new ArrayList<VoteiInfo>();
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<TaminKhastehInfo>();
    private ArrayList<DarkhastInfo> Info = new ArrayList<DarkhastInfo>();
    /**
     * One shared instance, overwritten by each parsed JSON element and read by all seven click
     * listeners when they build their intents.
     */
    private DarkhastInfo darkhastInfo = new DarkhastInfo();
    private TextView textParvandehInfo;
    private TextView txtMovakelName;
    private TextView txtFamilyName;
    private TextView txtGharardad;
    private TextView txtGharardadNum;
    private TextView txtGharardadName;
    private TextView txtGharardadDate;
    private TextView textOnanDarkhast;
    private TextView txtDarkhastTitle;
    private boolean votePending = true;
    private boolean taminPending = true;
    private TextView txtToolbarTitle;
    private static final String TAG = "SabteParvandehHoghoghiA";
    public static String response;
    public static HttpPost httppost;
    public static HttpClient httpclient;
    public static List<NameValuePair> nameValuePair;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabte_parvandeh_kifari);

        // Loaded before initialize so the views receive the custom font; with the calls swapped,
        // initialize would pass a null field to setTypeface.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();
        setupToolbar();

        Intent myIntent = getIntent();
        // Both ids fall back to 0 when the starting intent lacks the extra; they are final so the
        // anonymous listeners below can capture them.
        final int id = myIntent.getIntExtra("id",0);
        final int Darkhast_id = myIntent.getIntExtra("Darkhast_id",0);
        String movakel_id = myIntent.getStringExtra("movakel_id");
        String meli_code = myIntent.getStringExtra("meli_code");
        String Fname = myIntent.getStringExtra("Fname");
        String Lname = myIntent.getStringExtra("Lname");
        String Mobile = myIntent.getStringExtra("Mobile");
        String onvan = myIntent.getStringExtra("onvan");
        String tozihat = myIntent.getStringExtra("tozihat");
        String gharardad_date = myIntent.getStringExtra("gharardad_date");
        String gharardad_num = myIntent.getStringExtra("gharardad_num");
        String etype = myIntent.getStringExtra("etype");
        String shenasemeli = myIntent.getStringExtra("shenasemeli");

        // The int id is sent as text, so Darkhast_id 42 is posted as "42". The parse fills the
        // views and darkhastInfo within this call, before any listener is attached.
        ReadDarkhastWithId("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(Darkhast_id));

        // The seven listeners build the same set of extras from darkhastInfo and differ only in
        // target screen and in the key used for the case id.
        btnParvandeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(SabteParvandehKIdActivity.this, ParvandehKifariInfoActivity.class);

                // The request id comes from the captured intent value, while the client and
                // contract fields come from the server-parsed darkhastInfo, so the two sources can
                // differ if the server returned another record.
                myIntent.putExtra("darkhast_id_darkhastha",Darkhast_id);
                myIntent.putExtra("movakel_id_darkhastha",darkhastInfo.getMovakel_id());
                myIntent.putExtra("Fname_darkhastha",darkhastInfo.getFname());
                myIntent.putExtra("Lname_darkhastha",darkhastInfo.getLname());
                myIntent.putExtra("gharardad_date_darkhastha",darkhastInfo.getGharardad_date());
                myIntent.putExtra("gharardad_num_darkhastha",darkhastInfo.getGharardad_num());
                myIntent.putExtra("onvan_darkhastha",darkhastInfo.getOnvan());
                // This screen gets the case id under "id"; the other screens get it under
                // "parvandeh_id".
                myIntent.putExtra("id",id);

                // Starts the next screen on top of this one, so finishing it returns here with
                // darkhastInfo unchanged.
                startActivity(myIntent);

            }
        });

        // Opens TaminKhasteKifariActivity with the shared extras and the case id under
        // "parvandeh_id".
        btnGharar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(SabteParvandehKIdActivity.this, TaminKhasteKifariActivity.class);

                myIntent.putExtra("darkhast_id_darkhastha",Darkhast_id);
                myIntent.putExtra("movakel_id_darkhastha",darkhastInfo.getMovakel_id());
                myIntent.putExtra("Fname_darkhastha",darkhastInfo.getFname());
                myIntent.putExtra("Lname_darkhastha",darkhastInfo.getLname());
                myIntent.putExtra("gharardad_date_darkhastha",darkhastInfo.getGharardad_date());
                myIntent.putExtra("gharardad_num_darkhastha",darkhastInfo.getGharardad_num());
                myIntent.putExtra("onvan_darkhastha",darkhastInfo.getOnvan());
                myIntent.putExtra("parvandeh_id",id);

                startActivity(myIntent);

            }
        });

        // Opens ErsalTozihatKActivity; the extras match the other buttons, so a change to one key
        // set must be repeated in all seven listeners.
        btnErsal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(SabteParvandehKIdActivity.this, ErsalTozihatKActivity.class);

                myIntent.putExtra("darkhast_id_darkhastha",Darkhast_id);
                myIntent.putExtra("movakel_id_darkhastha",darkhastInfo.getMovakel_id());
                myIntent.putExtra("Fname_darkhastha",darkhastInfo.getFname());
                myIntent.putExtra("Lname_darkhastha",darkhastInfo.getLname());
                myIntent.putExtra("gharardad_date_darkhastha",darkhastInfo.getGharardad_date());
                myIntent.putExtra("gharardad_num_darkhastha",darkhastInfo.getGharardad_num());
                myIntent.putExtra("onvan_darkhastha",darkhastInfo.getOnvan());
                myIntent.putExtra("parvandeh_id",id);
                startActivity(myIntent);

            }
        });

        // Opens TasavirParvandehKActivity with the same extras and "parvandeh_id".
        btnOragh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(SabteParvandehKIdActivity.this, TasavirParvandehKActivity.class);

                myIntent.putExtra("darkhast_id_darkhastha",Darkhast_id);
                myIntent.putExtra("movakel_id_darkhastha",darkhastInfo.getMovakel_id());
                myIntent.putExtra("Fname_darkhastha",darkhastInfo.getFname());
                myIntent.putExtra("Lname_darkhastha",darkhastInfo.getLname());
                myIntent.putExtra("gharardad_date_darkhastha",darkhastInfo.getGharardad_date());
                myIntent.putExtra("gharardad_num_darkhastha",darkhastInfo.getGharardad_num());
                myIntent.putExtra("onvan_darkhastha",darkhastInfo.getOnvan());
                myIntent.putExtra("parvandeh_id",id);
                startActivity(myIntent);

            }
        });

        // Opens TozihatParvandehKActivity with the same extras and "parvandeh_id".
        btnMokatebat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(SabteParvandehKIdActivity.this, TozihatParvandehKActivity.class);

                myIntent.putExtra("darkhast_id_darkhastha",Darkhast_id);
                myIntent.putExtra("movakel_id_darkhastha",darkhastInfo.getMovakel_id());
                myIntent.putExtra("Fname_darkhastha",darkhastInfo.getFname());
                myIntent.putExtra("Lname_darkhastha",darkhastInfo.getLname());
                myIntent.putExtra("gharardad_date_darkhastha",darkhastInfo.getGharardad_date());
                myIntent.putExtra("gharardad_num_darkhastha",darkhastInfo.getGharardad_num());
                myIntent.putExtra("onvan_darkhastha",darkhastInfo.getOnvan());
                myIntent.putExtra("parvandeh_id",id);
                startActivity(myIntent);

            }
        });

        // Opens TiketParvandehHActivity with the same extras and "parvandeh_id".
        btnMokatebatMovakel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(SabteParvandehKIdActivity.this, TiketParvandehHActivity.class);

                myIntent.putExtra("darkhast_id_darkhastha",Darkhast_id);
                myIntent.putExtra("movakel_id_darkhastha",darkhastInfo.getMovakel_id());
                myIntent.putExtra("Fname_darkhastha",darkhastInfo.getFname());
                myIntent.putExtra("Lname_darkhastha",darkhastInfo.getLname());
                myIntent.putExtra("gharardad_date_darkhastha",darkhastInfo.getGharardad_date());
                myIntent.putExtra("gharardad_num_darkhastha",darkhastInfo.getGharardad_num());
                myIntent.putExtra("onvan_darkhastha",darkhastInfo.getOnvan());
                myIntent.putExtra("parvandeh_id",id);
                startActivity(myIntent);

            }
        });

        // Opens MadarekParvandehHActivity with the same extras and "parvandeh_id".
        btnMadarekMovakel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(SabteParvandehKIdActivity.this, MadarekParvandehHActivity.class);

                myIntent.putExtra("darkhast_id_darkhastha",Darkhast_id);
                myIntent.putExtra("movakel_id_darkhastha",darkhastInfo.getMovakel_id());
                myIntent.putExtra("Fname_darkhastha",darkhastInfo.getFname());
                myIntent.putExtra("Lname_darkhastha",darkhastInfo.getLname());
                myIntent.putExtra("gharardad_date_darkhastha",darkhastInfo.getGharardad_date());
                myIntent.putExtra("gharardad_num_darkhastha",darkhastInfo.getGharardad_num());
                myIntent.putExtra("onvan_darkhastha",darkhastInfo.getOnvan());
                myIntent.putExtra("parvandeh_id",id);
                startActivity(myIntent);

            }
        });

    }

    /**
     * Binds every view from the layout set in onCreate and applies the loaded font. It must run
     * after setContentView; an id missing from that layout makes findViewById return null and the
     * matching setTypeface call throw a NullPointerException.
     */
    public void initialize() {
        btnParvandeh = (Button) findViewById(R.id.btnParvandeh);
        btnGharar = (Button) findViewById(R.id.btnGharar);
        btnErsal = (Button) findViewById(R.id.btnErsal);
        btnOragh = (Button) findViewById(R.id.btnOragh);
        btnMokatebat = (Button) findViewById(R.id.btnMokatebat);
        btnMokatebatMovakel = (Button) findViewById(R.id.btnMokatebatMovakel);
        btnMadarekMovakel = (Button) findViewById(R.id.btnMadarekMovakel);
        btnShow = (Button) findViewById(R.id.btnShow);
        textParvandehInfo = (TextView) findViewById(R.id.textParvandehInfo);
        txtMovakelName = (TextView) findViewById(R.id.txtMovakelName);
        txtFamilyName = (TextView) findViewById(R.id.txtFamilyName);
        txtGharardad = (TextView) findViewById(R.id.txtGharardad);
        txtGharardadNum = (TextView) findViewById(R.id.txtGharardadNum);
        txtGharardadName = (TextView) findViewById(R.id.txtGharardadName);
        txtGharardadDate = (TextView) findViewById(R.id.txtGharardadDate);
        textOnanDarkhast = (TextView) findViewById(R.id.textOnanDarkhast);
        txtDarkhastTitle = (TextView) findViewById(R.id.txtDarkhastTitle);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        // Each bound view gets the same Typeface object; if the font asset failed to load,
        // createFromAsset would already have thrown in onCreate.
        btnParvandeh.setTypeface(iransansTayface);
        btnGharar.setTypeface(iransansTayface);
        btnErsal.setTypeface(iransansTayface);
        btnOragh.setTypeface(iransansTayface);
        btnMokatebat.setTypeface(iransansTayface);
        btnMokatebatMovakel.setTypeface(iransansTayface);
        btnMadarekMovakel.setTypeface(iransansTayface);
        btnShow.setTypeface(iransansTayface);
        textParvandehInfo.setTypeface(iransansTayface);
        txtMovakelName.setTypeface(iransansTayface);
        txtFamilyName.setTypeface(iransansTayface);
        txtGharardad.setTypeface(iransansTayface);
        txtGharardadNum.setTypeface(iransansTayface);
        txtGharardadName.setTypeface(iransansTayface);
        txtGharardadDate.setTypeface(iransansTayface);
        textOnanDarkhast.setTypeface(iransansTayface);
        txtDarkhastTitle.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);
    }
    /**
     * Installs the layout's toolbar as the action bar and shows the up arrow; the arrow's click
     * handler finishes this activity instead of navigating to a declared parent.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just been
        // given a toolbar; calling these lines first would dereference null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whichever activity started it.
                finish();
            }
        });
    }



    /**
     * Posts an action name and the given id to url, parses the reply as a JSON array and copies
     * each element's fields into darkhastInfo and the text views. It returns the list's text form,
     * so an empty array yields "[]".
     */
    public String ReadDarkhastWithId(String url, String id) {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("action", "Darkhastha_info_WithId"));
        nameValuePairs.add(new BasicNameValuePair("id", id));

        // The reply is parsed only after readUrl returns, so this method waits for the whole web
        // request before touching any view.
        String result = Webservice.readUrl(url, nameValuePairs);

        try
        {
            // Cleared first so repeated calls do not keep entries from an earlier reply.
            darkhastInfoData.clear();
            // A reply that is not a JSON array, such as a single object or an error text, throws
            // JSONException here and leaves the views and darkhastInfo as they were.
            JSONArray ja = new JSONArray(result);
            for (int i = 0; i < ja.length(); i++) {
                // With two elements, the second overwrites the first in the same darkhastInfo
                // object, so the views and the listeners see only the last element.
                JSONObject jo = ja.getJSONObject(i);
                // getInt and getString throw JSONException when a key is absent, which ends the
                // loop midway: fields set earlier in this element stay in darkhastInfo, but the
                // views for it are not updated.
                darkhastInfo.setId(jo.getInt("id"));
                darkhastInfo.setMovakel_id(jo.getString("movakel_id"));
                darkhastInfo.setMeli_code(jo.getString("meli_code"));
                darkhastInfo.setFname(jo.getString("Fname"));
                darkhastInfo.setLname(jo.getString("Lname"));
                darkhastInfo.setMobile(jo.getString("Mobile"));
                darkhastInfo.setOnvan(jo.getString("onvan"));
                darkhastInfo.setTozihat(jo.getString("tozihat"));
                darkhastInfo.setGharardad_date(jo.getString("gharardad_date"));
                darkhastInfo.setGharardad_num(jo.getString("gharardad_num"));

                // Views are set inside the loop, so for an empty array they keep their layout text
                // and darkhastInfo keeps its default values.
                txtMovakelName.setText(darkhastInfo.getFname());
                txtFamilyName.setText(darkhastInfo.getLname());
                txtGharardadNum.setText(darkhastInfo.getGharardad_num());
                txtGharardadDate.setText(darkhastInfo.getGharardad_date());
                txtDarkhastTitle.setText(darkhastInfo.getOnvan());

                // Adds a reference, not a copy, so after N elements the list holds the same object
                // N times, all showing the last element's values.
                darkhastInfoData.add(darkhastInfo);
            }
        }
        catch (JSONException e)
        {
            // The exception is only printed; the method still returns the text of whatever entries
            // were added before the failure.
            e.printStackTrace();
        }

        // String.valueOf on the list gives its bracketed toString, for example "[x]" for one
        // entry, where x is DarkhastInfo's own toString output.
        return String.valueOf(darkhastInfoData) ;
    }
}

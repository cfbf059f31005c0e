/*
 * A detail screen for one record, keyed by the darkhast_id_darkhastha Intent extra. It fills a few
 * header texts straight from the launching Intent's extras. It then sends three requests to the
 * same service URL, with the actions ParvandehHoghoghi_info_id, TaminKhaste_info_id and
 * Vote_info_id. From each JSON reply it sets the text colour of a fixed group of the 17 buttons:
 * colorAccent when every field it checks is empty, btn_tayed when any is filled. Each button
 * starts a different activity, passing along the same client and contract extras. The three reads
 * run again in onResume, so the colours are recomputed whenever the screen returns to the
 * foreground.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State comes from the launching Intent (ids and display strings) and from three reads. Each read
 * has a list that is cleared and refilled, plus a single model instance that is overwritten field
 * by field for every parsed JSON element.
 */
public class ParvandehHoghoghiInfoActivity extends AppCompatActivity {
    /**
     * Log tag, used only by the Log.i call at the end of the vote read.
     */
    private static final String TAG = "ParvandehHoghoghiInfoAc";
    /**
     * Button colours are set by the reads. The ParvandehHoghoghi read colours btnShomareh,
     * btnMarjaResidegi, btnVaghtResidegi, btnElateTajdid, btnOghatNezarat and btnAsamiKhandegan.
     * The vote read colours the eight from btnArayeSadereh to btnRayeEslahi, except
     * btnAsamiKhandegan. The TaminKhaste read colours btnKarshenas, btnHeateSe and btnHeatePanj.
     */
    private Button btnShomareh,btnMarjaResidegi,btnVaghtResidegi,btnElateTajdid,btnOghatNezarat,btnArayeSadereh,
            btnAsamiKhandegan,btnEsar,btnVakhahi,btnKarshenas,btnHeateSe,btnHeatePanj,btnTarikhEblaghBadavi,btnTarikhEblagjTajdid,
            btnNashreAghahi,btnHozoriGhiabi,btnRayeEslahi;
    /**
     * Only txtMovakelName, txtFamilyName, txtGharardadNum, txtGharardadDate and txtDarkhastTitle
     * receive text in this class, all from Intent extras. The other five views here only get the
     * typeface.
     */
    private TextView textParvandehInfo,txtMovakelName,txtFamilyName,txtGharardad,txtGharardadNum,
            txtGharardadName, txtGharardadDate,textOnanDarkhast,txtDarkhastTitle,txtToolbarTitle;
    /**
     * Read with getIntExtra, so it becomes 0 when the extra is absent. Every read sends it as the
     * "id" request parameter, converted by String.valueOf (57 becomes "57", a missing extra
     * becomes "0"). Every button forwards it as an int extra.
     */
    private int darkhast_id_darkhastha;
    /**
     * Filled by getStringExtra, which yields null for an absent extra. These values are shown in
     * the header and forwarded unchanged to every child screen.
     */
    private String movakel_id_darkhastha,Fname_darkhastha,Lname_darkhastha;
    /**
     * onvan_darkhastha is only shown in txtDarkhastTitle. No button forwards it, unlike the two
     * gharardad values.
     */
    private String gharardad_date_darkhastha,gharardad_num_darkhastha,onvan_darkhastha;

    /**
     * Cleared at the start of each ParvandehHoghoghi parse, then gets one add per JSON array
     * element. Its string form is the method's return value.
     */
    private List<ParvandehHoghoghiInfoId> parvandehHoghoghiData = new ArrayList<>();
    /**
     * Cleared and refilled by the vote read. It is also logged after that read.
     */
    private List<VoteiInfo> voteiInfoData = new ArrayList<>();
    /**
     * Cleared and refilled by the TaminKhaste read in the same way.
     */
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<>();
    /**
     * Assigned in onCreate before initialize() runs, because initialize() passes it to every
     * button and text view.
     */
    public Typeface iransansTayface;
    private ParvandehHoghoghiInfoIdAdapter hohoghiAdapter;
    private ArrayList<ParvandehHoghoghiInfoId> Info = new ArrayList<>();
    /**
     * Created once with the activity and reused. Each JSON element overwrites its fields before
     * the colour checks read them back through the getters, and the instance is then added to
     * parvandehHoghoghiData.
     */
    private ParvandehHoghoghiInfoId parvandehH = new ParvandehHoghoghiInfoId();
    /**
     * The vote read's reused instance, overwritten per element in the same way.
     */
    private VoteiInfo voteiInfo = new VoteiInfo();
    /**
     * The TaminKhaste read's reused instance, overwritten per element in the same way.
     */
    private TaminKhastehInfo taminKhastehInfo = new TaminKhastehInfo();

    /**
     * Starts true and is set to false at the end of ReadParvandehhoghoghi, whether or not the
     * reply parsed.
     */
    private boolean ParvandehHoghoghiPending = true;
    /**
     * Starts true and is set to false at the end of the vote read, even after a JSONException.
     */
    private boolean votePending = true;
    /**
     * Starts true and is set to false at the end of the TaminKhaste read, even after a
     * JSONException.
     */
    private boolean taminPending = true;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initialize() and setupToolbar(). Both look views up with findViewById,
        // which finds nothing until this layout is inflated, and the following setTypeface calls
        // would then fail on null.
        setContentView(R.layout.activity_parvandeh_hoghoghi_info);

        // Loaded from the app's assets before initialize(), so the views receive this font rather
        // than a still-unset field.
        iransansTayface = Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");
        initialize();
        // Makes the toolbar the action bar with a back arrow. It runs after setContentView because
        // it finds R.id.toolbar in the inflated layout.
        setupToolbar();

        Intent intent = getIntent();
        // Stored in the field, not a local, because the click listeners and onResume read it
        // later. onResume reuses it for the repeated requests.
        darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha",0);
        movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");
        onvan_darkhastha = intent.getStringExtra("onvan_darkhastha");
        // Final so the anonymous listeners can capture it. Eleven of the buttons forward it as
        // "parvandeh_id". When the launching Intent lacks "id", those buttons send 0.
        final int id = intent.getIntExtra("id",0);


        // The header comes only from Intent extras. The server replies below never change these
        // texts, only the button colours.
        txtMovakelName.setText(Fname_darkhastha);
        txtFamilyName.setText(Lname_darkhastha);
        txtGharardadNum.setText(gharardad_num_darkhastha);
        txtGharardadDate.setText(gharardad_date_darkhastha);
        txtDarkhastTitle.setText(onvan_darkhastha);

        // The three reads run one after another on the calling thread, because each returns its
        // parsed result directly. Here that is the UI thread during onCreate. Their returned
        // strings are ignored; the only visible effect is the button text colours.
        ReadParvandehhoghoghi("https://lawoffice.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha));
        ReadParvandehhoghoghiTaminKhaste("https://lawoffice.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha));
        ReadParvandehhoghoghiVote("https://lawoffice.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha));




        // Each listener builds an explicit Intent for one target activity. It adds
        // darkhast_id_darkhastha as an int plus four strings: movakel id, first name, last name,
        // contract date and number. The field values are read when the button is clicked.
        btnShomareh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, ShomareParvandehActivity.class);
                // Sent as an int, so the receiving screen has to use getIntExtra for this key. A
                // getStringExtra call would get null.
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);

            }
        });

        // Same six extras as btnShomareh. Like the other buttons coloured by the ParvandehHoghoghi
        // read, it sends no parvandeh_id.
        btnMarjaResidegi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, MarjaeResidegiHActivity.class);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Opens the screen for the group whose ten time_handle fields decide this button's colour.
        // The extras are the same as above.
        btnVaghtResidegi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, VaghtResidegiHActivity.class);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);

            }
        });

        // Its colour comes from the ten renewed_time fields. The listener is otherwise identical
        // to the ones above.
        btnElateTajdid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, ElatTajdidVaghtResidegiHActivity.class);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);

            }
        });

        // Its colour comes from the ten time_monitor fields. Like the four listeners before it, it
        // sends no parvandeh_id.
        btnOghatNezarat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, OghateNezaratHActivity.class);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // From here on, every listener except btnAsamiKhandegan also sends parvandeh_id. These are
        // exactly the buttons coloured by the vote and TaminKhaste reads.
        btnArayeSadereh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, ArayeSaderehHActivity.class);
                // parvandeh_id is taken from the "id" extra, not from darkhast_id_darkhastha. For
                // an Intent with id 12 and darkhast_id_darkhastha 57, the child receives
                // parvandeh_id 12 and darkhast_id_darkhastha 57.
                intent.putExtra("parvandeh_id",id);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Coloured by the ParvandehHoghoghi read's khandeh_name fields, so this listener, like the
        // first five, sends no parvandeh_id.
        btnAsamiKhandegan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, AsamiKhandeganHActivity.class);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Its colour comes from the mixed empty and non-empty test on the esar fields in the vote
        // read.
        btnEsar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, DadnamehEsarHActivity.class);
                intent.putExtra("parvandeh_id",id);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Coloured by the six vakhahan fields of the vote read.
        btnVakhahi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, DadnamehVakhahiHActivity.class);
                intent.putExtra("parvandeh_id",id);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Coloured by the TaminKhaste read through karshenas_name_Esar alone.
        btnKarshenas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, KarshenasNameHActivity.class);
                intent.putExtra("parvandeh_id",id);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Coloured by the three heate_se_*_esar fields of the TaminKhaste read.
        btnHeateSe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, HeateSeNafareHActivity.class);
                intent.putExtra("parvandeh_id",id);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);

            }
        });

        // Coloured by the five heate_panj_*_esar fields of the TaminKhaste read.
        btnHeatePanj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, HeatePanjNafareHActivity.class);
                intent.putExtra("parvandeh_id",id);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Coloured by the ten khandeh_*_initial fields of the vote read.
        btnTarikhEblaghBadavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, TarikhEblaghDadnameHActivity.class);
                intent.putExtra("parvandeh_id",id);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Coloured by the ten khandeh_*_renewed fields of the vote read.
        btnTarikhEblagjTajdid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, TarikhEblaghDadnameTajdidHActivity.class);
                intent.putExtra("parvandeh_id",id);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Coloured by only two fields, date_certainty_initial and ad_date_initial.
        btnNashreAghahi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, TarikhNasherHActivity.class);
                intent.putExtra("parvandeh_id",id);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Coloured by the ten presence_*_initial fields of the vote read.
        btnHozoriGhiabi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, HozoriGhiabiHActivity.class);
                intent.putExtra("parvandeh_id",id);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Coloured by raye_eslahi and the three dadnameh fields. This is the last of the 17
        // listeners.
        btnRayeEslahi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParvandehHoghoghiInfoActivity.this, RayeEslahiHActivity.class);
                intent.putExtra("parvandeh_id",id);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha);
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha);
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha);
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on first launch, and again each time a child
        // screen started by a button finishes. That keeps the colours matched to the server's
        // current data. Because each read clears its list first, repeated calls do not pile up
        // entries.
        ReadParvandehhoghoghi("https://lawoffice.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha));
        ReadParvandehhoghoghiTaminKhaste("https://lawoffice.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha));
        ReadParvandehhoghoghiVote("https://lawoffice.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha));

    }


    /**
     * Caches every view reference and applies the loaded typeface. It relies on setContentView
     * having run and on iransansTayface being already assigned. An id absent from the layout
     * leaves a null field, which fails at its setTypeface call.
     */
    public void initialize(){
        btnShomareh = findViewById(R.id.btnShomareh);
        btnMarjaResidegi =findViewById(R.id.btnMarjaResidegi);
        btnVaghtResidegi =findViewById(R.id.btnVaghtResidegi);
        btnElateTajdid =findViewById(R.id.btnElateTajdid);
        btnOghatNezarat =findViewById(R.id.btnOghatNezarat);
        btnArayeSadereh =findViewById(R.id.btnArayeSadereh);
        btnAsamiKhandegan =findViewById(R.id.btnAsamiKhandegan);
        btnEsar =findViewById(R.id.btnEsar);
        btnVakhahi =findViewById(R.id.btnVakhahi);
        btnKarshenas =findViewById(R.id.btnKarshenas);
        btnHeateSe =findViewById(R.id.btnHeateSe);
        btnHeatePanj =findViewById(R.id.btnHeatePanj);
        btnTarikhEblaghBadavi =findViewById(R.id.btnTarikhEblaghBadavi);
        btnTarikhEblagjTajdid =findViewById(R.id.btnTarikhEblagjTajdid);
        btnNashreAghahi =findViewById(R.id.btnNashreAghahi);
        btnHozoriGhiabi =findViewById(R.id.btnHozoriGhiabi);
        btnRayeEslahi =findViewById(R.id.btnRayeEslahi);

        textParvandehInfo =findViewById(R.id.textParvandehInfo);
        txtMovakelName =findViewById(R.id.txtMovakelName);
        txtFamilyName =findViewById(R.id.txtFamilyName);
        txtGharardad =findViewById(R.id.txtGharardad);
        txtGharardadNum =findViewById(R.id.txtGharardadNum);
        txtGharardadName =findViewById(R.id.txtGharardadName);
        txtGharardadDate =findViewById(R.id.txtGharardadDate);

        textOnanDarkhast =findViewById(R.id.textOnanDarkhast);
        txtDarkhastTitle =findViewById(R.id.txtDarkhastTitle);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        // The same typeface goes to all 17 buttons and all 10 text views looked up above.
        btnShomareh.setTypeface(iransansTayface);
        btnMarjaResidegi.setTypeface(iransansTayface);
        btnVaghtResidegi.setTypeface(iransansTayface);
        btnElateTajdid.setTypeface(iransansTayface);
        btnOghatNezarat.setTypeface(iransansTayface);
        btnArayeSadereh.setTypeface(iransansTayface);
        btnAsamiKhandegan.setTypeface(iransansTayface);
        btnEsar.setTypeface(iransansTayface);
        btnVakhahi.setTypeface(iransansTayface);
        btnKarshenas.setTypeface(iransansTayface);
        btnHeateSe.setTypeface(iransansTayface);
        btnHeatePanj.setTypeface(iransansTayface);
        btnTarikhEblaghBadavi.setTypeface(iransansTayface);
        btnTarikhEblagjTajdid.setTypeface(iransansTayface);
        btnNashreAghahi.setTypeface(iransansTayface);
        btnHozoriGhiabi.setTypeface(iransansTayface);
        btnRayeEslahi.setTypeface(iransansTayface);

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

    private void setupToolbar() {
        //Method to set up the Toolbar as the Action Bar and display a back arrow in it
        Toolbar parvandehHoghoghiInfoAcToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(parvandehHoghoghiInfoAcToolbar);
        setSupportActionBar(parvandehHoghoghiInfoAcToolbar);
        // getSupportActionBar() returns the toolbar that was just installed. These two flags show
        // the up arrow that the listener below handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Handling the arrow directly on the toolbar means tapping it simply finishes this
        // activity. The screen below it in the back stack then resumes, and nothing is sent back.
        parvandehHoghoghiInfoAcToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParvandehHoghoghiInfoActivity.this.finish();
            }
        });

    }

    /**
     * Posts the ParvandehHoghoghi_info_id action with the given id and parses the reply as a JSON
     * array. For each element it sets the colours of six buttons. It returns String.valueOf of the
     * list: "[]" when the reply is empty or unparseable. The parameter shadows the field of the
     * same name, so the passed string is what is sent.
     */
    public String ReadParvandehhoghoghi(String URL, String darkhast_id_darkhastha) {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
        // The action value picks which record set the single service URL returns. The other two
        // reads differ only in this value and in how they parse the reply.
        nameValuePairs.add(new BasicNameValuePair("action", "ParvandehHoghoghi_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id", darkhast_id_darkhastha));
        // The reply string goes straight into the JSONArray constructor below. No status or error
        // field is checked.
        String result = Webservice.readUrl(URL, nameValuePairs);

        try {
            // Clearing inside the try, before parsing, means a failed parse leaves the list empty.
            // The button colours keep whatever the previous read or the layout gave them.
            parvandehHoghoghiData.clear();
            // A reply that is not a JSON array text throws JSONException, which skips straight to
            // the catch below.
            JSONArray jsonArray = new JSONArray(result);
            // For an empty array the loop body never runs: the list stays empty and no colour
            // changes.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getInt and getString throw JSONException when a key is missing. That jumps to
                // the catch, leaving earlier elements in the list and skipping later ones. Keys
                // must match the server's spelling exactly, e.g. "calsee_number_one" or
                // "renewed_time_eghit".
                parvandehH.setId(jsonObject.getInt("id"));
                parvandehH.setDarkhast_id(jsonObject.getString("darkhast_id"));
                parvandehH.setClient_id(jsonObject.getString("client_id"));
                parvandehH.setClient_name(jsonObject.getString("client_name"));
                parvandehH.setGharardad_date(jsonObject.getString("gharardad_date"));
                parvandehH.setGharardad_num(jsonObject.getString("gharardad_num"));

                parvandehH.setCalsee_number_one(jsonObject.getString("calsee_number_one"));
                parvandehH.setCalsee_number_two(jsonObject.getString("calsee_number_two"));
                parvandehH.setCalsee_number_three(jsonObject.getString("calsee_number_three"));
                parvandehH.setArchive_number_one(jsonObject.getString("archive_number_one"));
                parvandehH.setArchive_number_two(jsonObject.getString("archive_number_two"));
                parvandehH.setArchive_number_three(jsonObject.getString("archive_number_three"));
                parvandehH.setArchive_tajdid_number_one(jsonObject.getString("archive_tajdid_number_one"));
                parvandehH.setArchive_tajdid_number_two(jsonObject.getString("archive_tajdid_number_two"));
                parvandehH.setArchive_tajdid_number_three(jsonObject.getString("archive_tajdid_number_three"));
                parvandehH.setFile_number_other_references(jsonObject.getString("file_number_other_references"));
                parvandehH.setReferences_name(jsonObject.getString("references_name"));
                parvandehH.setFile_number_ejraye_ahkam(jsonObject.getString("file_number_ejraye_ahkam"));
                parvandehH.setShobe_ejraye_ahkam(jsonObject.getString("shobe_ejraye_ahkam"));

                parvandehH.setHandling_reference_badavi(jsonObject.getString("handling_reference_badavi"));
                parvandehH.setHandling_reference_tajdid(jsonObject.getString("handling_reference_tajdid"));
                parvandehH.setHandling_reference_divan_keshvar(jsonObject.getString("handling_reference_divan_keshvar"));
                parvandehH.setHandling_reference_divan_edalat(jsonObject.getString("handling_reference_divan_edalat"));
                parvandehH.setHandling_reference_other(jsonObject.getString("handling_reference_other"));

                parvandehH.setTime_handle_one(jsonObject.getString("time_handle_one"));
                parvandehH.setTime_handle_two(jsonObject.getString("time_handle_two"));
                parvandehH.setTime_handle_three(jsonObject.getString("time_handle_three"));
                parvandehH.setTime_handle_four(jsonObject.getString("time_handle_four"));
                parvandehH.setTime_handle_five(jsonObject.getString("time_handle_five"));
                parvandehH.setTime_handle_sex(jsonObject.getString("time_handle_sex"));
                parvandehH.setTime_handle_seven(jsonObject.getString("time_handle_seven"));
                parvandehH.setTime_handle_eight(jsonObject.getString("time_handle_eight"));
                parvandehH.setTime_handle_nine(jsonObject.getString("time_handle_nine"));
                parvandehH.setTime_handle_ten(jsonObject.getString("time_handle_ten"));

                parvandehH.setRenewed_time_one(jsonObject.getString("renewed_time_one"));
                parvandehH.setRenewed_time_two(jsonObject.getString("renewed_time_two"));
                parvandehH.setRenewed_time_three(jsonObject.getString("renewed_time_three"));
                parvandehH.setRenewed_time_four(jsonObject.getString("renewed_time_four"));
                parvandehH.setRenewed_time_five(jsonObject.getString("renewed_time_five"));
                parvandehH.setRenewed_time_sex(jsonObject.getString("renewed_time_sex"));
                parvandehH.setRenewed_time_seven(jsonObject.getString("renewed_time_seven"));
                parvandehH.setRenewed_time_eghit(jsonObject.getString("renewed_time_eghit"));
                parvandehH.setRenewed_time_nine(jsonObject.getString("renewed_time_nine"));
                parvandehH.setRenewed_time_ten(jsonObject.getString("renewed_time_ten"));

                parvandehH.setTime_monitor_one(jsonObject.getString("time_monitor_one"));
                parvandehH.setTime_monitor_two(jsonObject.getString("time_monitor_two"));
                parvandehH.setTime_monitor_three(jsonObject.getString("time_monitor_three"));
                parvandehH.setTime_monitor_four(jsonObject.getString("time_monitor_four"));
                parvandehH.setTime_monitor_five(jsonObject.getString("time_monitor_five"));
                parvandehH.setTime_monitor_sex(jsonObject.getString("time_monitor_sex"));
                parvandehH.setTime_monitor_seven(jsonObject.getString("time_monitor_seven"));
                parvandehH.setTime_monitor_eight(jsonObject.getString("time_monitor_eight"));
                parvandehH.setTime_monitor_nine(jsonObject.getString("time_monitor_nine"));
                parvandehH.setTime_monitor_ten(jsonObject.getString("time_monitor_ten"));

                parvandehH.setKhandeh_name_one(jsonObject.getString("khandeh_name_one"));
                parvandehH.setKhandeh_name_two(jsonObject.getString("khandeh_name_two"));
                parvandehH.setKhandeh_name_tree(jsonObject.getString("khandeh_name_tree"));
                parvandehH.setKhandeh_name_four(jsonObject.getString("khandeh_name_four"));
                parvandehH.setKhandeh_name_five(jsonObject.getString("khandeh_name_five"));
                parvandehH.setKhandeh_name_six(jsonObject.getString("khandeh_name_six"));
                parvandehH.setKhandeh_name_seven(jsonObject.getString("khandeh_name_seven"));
                parvandehH.setKhandeh_name_eghit(jsonObject.getString("khandeh_name_eghit"));
                parvandehH.setKhandeh_name_nine(jsonObject.getString("khandeh_name_nine"));
                parvandehH.setKhandeh_name_ten(jsonObject.getString("khandeh_name_ten"));

                // The button is colorAccent only when all 13 listed fields are empty strings, and
                // btn_tayed when any one has text. For example, calsee_number_one "12" with the
                // other 12 empty gives btn_tayed. darkhast_id, client and gharardad fields are not
                // checked.
                if(parvandehH.getCalsee_number_one().isEmpty() && parvandehH.getCalsee_number_two().isEmpty()
                        && parvandehH.getShobe_ejraye_ahkam().isEmpty() && parvandehH.getCalsee_number_three().isEmpty()
                        && parvandehH.getArchive_number_one().isEmpty() && parvandehH.getArchive_number_two().isEmpty()
                        && parvandehH.getArchive_number_three().isEmpty() && parvandehH.getArchive_tajdid_number_one().isEmpty()
                        && parvandehH.getArchive_tajdid_number_two().isEmpty() && parvandehH.getArchive_tajdid_number_three().isEmpty()
                        && parvandehH.getFile_number_other_references().isEmpty() && parvandehH.getReferences_name().isEmpty()
                        && parvandehH.getFile_number_ejraye_ahkam().isEmpty()){
                    btnShomareh.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnShomareh.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // The five handling_reference fields decide btnMarjaResidegi. If only
                // handling_reference_other is "x", the button is btn_tayed; if all five are "", it
                // is colorAccent.
                if(parvandehH.getHandling_reference_badavi().isEmpty() && parvandehH.getHandling_reference_tajdid().isEmpty()
                        && parvandehH.getHandling_reference_divan_keshvar().isEmpty() && parvandehH.getHandling_reference_divan_edalat().isEmpty()
                        && parvandehH.getHandling_reference_other().isEmpty()){
                    btnMarjaResidegi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnMarjaResidegi.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // toString() on a String returns the same string, so each term is a plain
                // emptiness test. With time_handle_one through nine empty and time_handle_ten "x",
                // the whole conjunction is false and btnVaghtResidegi turns btn_tayed.
                if (parvandehH.getTime_handle_one().toString().isEmpty() && parvandehH.getTime_handle_two().
                        toString().isEmpty() && parvandehH.getTime_handle_two().toString().isEmpty() && parvandehH.getTime_handle_three().
                        toString().isEmpty() && parvandehH.getTime_handle_four().toString().isEmpty() && parvandehH.getTime_handle_five().
                        toString().isEmpty() && parvandehH.getTime_handle_sex().toString().isEmpty() && parvandehH.getTime_handle_seven().
                        toString().isEmpty() && parvandehH.getTime_handle_eight().toString().isEmpty() && parvandehH.getTime_handle_nine().
                        toString().isEmpty() && parvandehH.getTime_handle_ten().
                        toString().isEmpty() ){
                    btnVaghtResidegi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnVaghtResidegi.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // Same all-empty rule over the ten renewed_time fields for btnElateTajdid. Note
                // the getter spelling getRenewed_time_eghit for the eighth field.
                if (parvandehH.getRenewed_time_one().toString().isEmpty() && parvandehH.getRenewed_time_two().
                        toString().isEmpty() && parvandehH.getRenewed_time_two().toString().isEmpty() && parvandehH.getRenewed_time_three().
                        toString().isEmpty() && parvandehH.getRenewed_time_four().toString().isEmpty() && parvandehH.getRenewed_time_five().
                        toString().isEmpty() && parvandehH.getRenewed_time_sex().toString().isEmpty() && parvandehH.getRenewed_time_seven().
                        toString().isEmpty() && parvandehH.getRenewed_time_eghit().toString().isEmpty() && parvandehH.getRenewed_time_nine().
                        toString().isEmpty() && parvandehH.getRenewed_time_ten().
                        toString().isEmpty() ){
                    btnElateTajdid.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnElateTajdid.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // Same rule over the ten time_monitor fields for btnOghatNezarat.
                if (parvandehH.getTime_monitor_one().toString().isEmpty() && parvandehH.getTime_monitor_two().
                        toString().isEmpty() && parvandehH.getTime_monitor_two().toString().isEmpty() && parvandehH.getTime_monitor_three().
                        toString().isEmpty() && parvandehH.getTime_monitor_four().toString().isEmpty() && parvandehH.getTime_monitor_five().
                        toString().isEmpty() && parvandehH.getTime_monitor_sex().toString().isEmpty() && parvandehH.getTime_monitor_seven().
                        toString().isEmpty() && parvandehH.getTime_monitor_eight().toString().isEmpty() && parvandehH.getTime_monitor_nine().
                        toString().isEmpty() && parvandehH.getTime_monitor_ten().
                        toString().isEmpty() ){
                    btnOghatNezarat.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnOghatNezarat.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // Same rule over the ten khandeh_name fields for btnAsamiKhandegan. The third
                // field is spelled tree and the eighth eghit, matching their setters above.
                if (parvandehH.getKhandeh_name_one().toString().isEmpty() && parvandehH.getKhandeh_name_two().
                        toString().isEmpty() && parvandehH.getKhandeh_name_two().toString().isEmpty() && parvandehH.getKhandeh_name_tree().
                        toString().isEmpty() && parvandehH.getKhandeh_name_four().toString().isEmpty() && parvandehH.getKhandeh_name_five().
                        toString().isEmpty() && parvandehH.getKhandeh_name_six().toString().isEmpty() && parvandehH.getKhandeh_name_seven().
                        toString().isEmpty() && parvandehH.getKhandeh_name_eghit().toString().isEmpty() && parvandehH.getKhandeh_name_nine().
                        toString().isEmpty() && parvandehH.getKhandeh_name_ten().
                        toString().isEmpty() ){
                    btnAsamiKhandegan.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnAsamiKhandegan.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // Colours are set inside the loop for every element. When the array has several
                // elements, the last element processed decides each button's final colour.
                parvandehHoghoghiData.add(parvandehH);
            }
        } catch (JSONException e) {
            // Failure is only printed. No message is shown, and the code continues to clear the
            // pending flag and return.
            e.printStackTrace();
        }

        ParvandehHoghoghiPending = false;

        // Renders the list through its toString. Both callers in this class discard the result.
        return String.valueOf(parvandehHoghoghiData);
    }

    /**
     * Same request, parse and colour pattern for the Vote_info_id action. Eight buttons are
     * coloured from the reused voteiInfo object.
     */
    public String ReadParvandehhoghoghiVote(String URL, String darkhast_id_darkhastha) {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("action", "Vote_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id", darkhast_id_darkhastha));
        String result = Webservice.readUrl(URL, nameValuePairs);

        try {
            voteiInfoData.clear();
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                voteiInfo.setId(jsonObject.getInt("id"));
                voteiInfo.setClient_id(jsonObject.getString("client_id"));
                voteiInfo.setClient_name(jsonObject.getString("client_name"));
                voteiInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                // Read with getInt, so a value that is neither a number nor a numeric string
                // throws JSONException. The whole remaining parse is then abandoned.
                voteiInfo.setFile_information_num(jsonObject.getInt("file_information_num"));
                voteiInfo.setExporter_reference_initial(jsonObject.getString("exporter_reference_initial"));
                voteiInfo.setProceedings_no_initial(jsonObject.getString("proceedings_no_initial"));
                voteiInfo.setIssue_date_initial(jsonObject.getString("issue_date_initial"));
                voteiInfo.setDate_delivery_initial(jsonObject.getString("date_delivery_initial"));
                voteiInfo.setKhandeh_one_initial(jsonObject.getString("khandeh_one_initial"));
                voteiInfo.setKhandeh_two_initial(jsonObject.getString("khandeh_two_initial"));
                voteiInfo.setKhandeh_three_initial(jsonObject.getString("khandeh_three_initial"));
                voteiInfo.setKhandeh_four_initial(jsonObject.getString("khandeh_four_initial"));
                voteiInfo.setKhandeh_five_initial(jsonObject.getString("khandeh_five_initial"));
                voteiInfo.setKhandeh_six_initial(jsonObject.getString("khandeh_six_initial"));
                voteiInfo.setKhandeh_seven_initial(jsonObject.getString("khandeh_seven_initial"));
                voteiInfo.setKhandeh_eight_initial(jsonObject.getString("khandeh_eight_initial"));
                voteiInfo.setKhandeh_nine_initial(jsonObject.getString("khandeh_nine_initial"));
                voteiInfo.setKhandeh_ten_initial(jsonObject.getString("khandeh_ten_initial"));
                voteiInfo.setDate_certainty_initial(jsonObject.getString("date_certainty_initial"));
                voteiInfo.setAd_date_initial(jsonObject.getString("ad_date_initial"));

                voteiInfo.setPresence_one_initial(jsonObject.getString("presence_one_initial"));
                voteiInfo.setPresence_two_initial(jsonObject.getString("presence_two_initial"));
                voteiInfo.setPresence_three_initial(jsonObject.getString("presence_three_initial"));
                voteiInfo.setPresence_four_initial(jsonObject.getString("presence_four_initial"));
                voteiInfo.setPresence_five_initial(jsonObject.getString("presence_five_initial"));
                voteiInfo.setPresence_six_initial(jsonObject.getString("presence_six_initial"));
                voteiInfo.setPresence_seven_initial(jsonObject.getString("presence_seven_initial"));
                voteiInfo.setPresence_eight_initial(jsonObject.getString("presence_eight_initial"));
                voteiInfo.setPresence_nine_initial(jsonObject.getString("presence_nine_initial"));
                voteiInfo.setPresence_ten_initial(jsonObject.getString("presence_ten_initial"));

                voteiInfo.setExporter_reference_renewed(jsonObject.getString("exporter_reference_renewed"));
                voteiInfo.setProceedings_no_renewed(jsonObject.getString("proceedings_no_renewed"));
                voteiInfo.setIssue_date_renewed(jsonObject.getString("issue_date_renewed"));
                voteiInfo.setDate_delivery_renewed(jsonObject.getString("date_delivery_renewed"));
                voteiInfo.setKhandeh_one_renewed(jsonObject.getString("khandeh_one_renewed"));
                voteiInfo.setKhandeh_two_renewed(jsonObject.getString("khandeh_two_renewed"));
                voteiInfo.setKhandeh_three_renewed(jsonObject.getString("khandeh_three_renewed"));
                voteiInfo.setKhandeh_four_renewed(jsonObject.getString("khandeh_four_renewed"));
                voteiInfo.setKhandeh_five_renewed(jsonObject.getString("khandeh_five_renewed"));
                voteiInfo.setKhandeh_six_renewed(jsonObject.getString("khandeh_six_renewed"));
                voteiInfo.setKhandeh_seven_renewed(jsonObject.getString("khandeh_seven_renewed"));
                voteiInfo.setKhandeh_eight_renewed(jsonObject.getString("khandeh_eight_renewed"));
                voteiInfo.setKhandeh_nine_renewed(jsonObject.getString("khandeh_nine_renewed"));
                voteiInfo.setKhandeh_ten_renewed(jsonObject.getString("khandeh_ten_renewed"));

                voteiInfo.setDate_certainty_renewed(jsonObject.getString("date_certainty_renewed"));
                voteiInfo.setAd_date_renewed(jsonObject.getString("ad_date_renewed"));

                // Only four renewed presence fields exist, and none of them takes part in a colour
                // check below.
                voteiInfo.setPresence_one_renewed(jsonObject.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(jsonObject.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(jsonObject.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(jsonObject.getString("presence_four_renewed"));

                voteiInfo.setRaye_eslahi(jsonObject.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(jsonObject.getString("dadnameh_num"));
                voteiInfo.setDadname_date(jsonObject.getString("dadname_date"));
                voteiInfo.setDadnameh_title(jsonObject.getString("dadnameh_title"));

                // The key "Khahan_initial" starts with a capital letter, unlike the others. JSON
                // keys are case-sensitive, so the server must send it exactly so.
                voteiInfo.setKhahan_initial(jsonObject.getString("Khahan_initial"));
                voteiInfo.setExporter_reference_esar_initial(jsonObject.getString("exporter_reference_esar_initial"));
                voteiInfo.setProceedings_no_esar_initial(jsonObject.getString("proceedings_no_esar_initial"));
                voteiInfo.setIssue_date_esar_initial(jsonObject.getString("issue_date_esar_initial"));
                voteiInfo.setDate_delivery_esar_initial(jsonObject.getString("date_delivery_esar_initial"));
                voteiInfo.setEsar_pardakht_dadrasi_initial(jsonObject.getString("esar_pardakht_dadrasi_initial"));
                voteiInfo.setEsar_pardakht_mahkom_beh(jsonObject.getString("esar_pardakht_mahkom_beh"));
                voteiInfo.setEsar_badvi(jsonObject.getString("esar_badvi"));
                voteiInfo.setEsar_tajdid_nazar(jsonObject.getString("esar_tajdid_nazar"));
                voteiInfo.setEsar_comment_initial(jsonObject.getString("esar_comment_initial"));

                voteiInfo.setVakhahan_initial(jsonObject.getString("vakhahan_initial"));
                voteiInfo.setVakhahan_reference_initial(jsonObject.getString("vakhahan_reference_initial"));
                voteiInfo.setVakhahan_proceedings_no_initial(jsonObject.getString("vakhahan_proceedings_no_initial"));
                voteiInfo.setVakhahan_issue_date_initial(jsonObject.getString("vakhahan_issue_date_initial"));
                voteiInfo.setVakhahan_date_delivery_initial(jsonObject.getString("vakhahan_date_delivery_initial"));
                voteiInfo.setVakhahan_comment(jsonObject.getString("vakhahan_comment"));

                // btnArayeSadereh is colorAccent only when all eight exporter_reference,
                // proceedings_no, issue_date and date_delivery fields are empty, both initial and
                // renewed. A filled renewed issue date alone gives btn_tayed.
                if(voteiInfo.getExporter_reference_initial().toString().isEmpty() && voteiInfo.getProceedings_no_initial().toString().isEmpty()
                        && voteiInfo.getIssue_date_initial().toString().isEmpty() && voteiInfo.getDate_delivery_initial().toString().isEmpty()
                        && voteiInfo.getExporter_reference_renewed().toString().isEmpty() && voteiInfo.getProceedings_no_renewed().toString().isEmpty()
                        && voteiInfo.getIssue_date_renewed().toString().isEmpty() && voteiInfo.getDate_delivery_renewed().toString().isEmpty()
                        ){
                    btnArayeSadereh.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnArayeSadereh.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // This test mixes empty and non-empty checks. colorAccent needs khahan_initial and
                // exporter_reference_esar_initial empty, esar_badvi and esar_tajdid_nazar both
                // non-empty, and at least one term of the parenthesised OR true. With every field
                // "", esar_badvi is empty, so the result is btn_tayed. With only esar_badvi "a"
                // and esar_tajdid_nazar "b" set, proceedings_no_esar_initial is empty, so the
                // result is colorAccent.
                if(voteiInfo.getKhahan_initial().toString().isEmpty() && voteiInfo.getExporter_reference_esar_initial().toString().isEmpty()
                        && (voteiInfo.getProceedings_no_esar_initial().toString().isEmpty() || !voteiInfo.getIssue_date_esar_initial().toString().isEmpty()
                        || !voteiInfo.getDate_delivery_esar_initial().toString().isEmpty() || !voteiInfo.getEsar_comment_initial().toString().isEmpty()
                        || voteiInfo.getEsar_pardakht_dadrasi_initial().toString().isEmpty() || voteiInfo.getEsar_pardakht_mahkom_beh().isEmpty())
                        && !voteiInfo.getEsar_badvi().isEmpty() && !voteiInfo.getEsar_tajdid_nazar().isEmpty() ){
                    btnEsar.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnEsar.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // The six vakhahan fields, comment included, must all be empty for colorAccent.
                if(voteiInfo.getVakhahan_initial().toString().isEmpty() && voteiInfo.getVakhahan_reference_initial().toString().isEmpty()
                        && voteiInfo.getVakhahan_proceedings_no_initial().toString().isEmpty() && voteiInfo.getVakhahan_issue_date_initial().toString().isEmpty()
                        && voteiInfo.getVakhahan_date_delivery_initial().toString().isEmpty() && voteiInfo.getVakhahan_comment().toString().isEmpty()
                        ){
                    btnVakhahi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnVakhahi.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // The ten khandeh_*_initial fields decide btnTarikhEblaghBadavi. Any one filled,
                // e.g. khandeh_seven_initial "x", gives btn_tayed.
                if(voteiInfo.getKhandeh_one_initial().toString().isEmpty() && voteiInfo.getKhandeh_two_initial().toString().isEmpty()
                        && voteiInfo.getKhandeh_three_initial().toString().isEmpty() && voteiInfo.getKhandeh_four_initial().toString().isEmpty()
                        && voteiInfo.getKhandeh_five_initial().toString().isEmpty() && voteiInfo.getKhandeh_six_initial().toString().isEmpty()
                        && voteiInfo.getKhandeh_seven_initial().toString().isEmpty() && voteiInfo.getKhandeh_eight_initial().toString().isEmpty()
                        && voteiInfo.getKhandeh_nine_initial().toString().isEmpty() && voteiInfo.getKhandeh_ten_initial().toString().isEmpty()
                        ){
                    btnTarikhEblaghBadavi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnTarikhEblaghBadavi.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // The renewed counterparts decide btnTarikhEblagjTajdid under the same all-empty
                // rule.
                if(voteiInfo.getKhandeh_one_renewed().toString().isEmpty() && voteiInfo.getKhandeh_two_renewed().toString().isEmpty()
                        && voteiInfo.getKhandeh_three_renewed().toString().isEmpty() && voteiInfo.getKhandeh_four_renewed().toString().isEmpty()
                        && voteiInfo.getKhandeh_five_renewed().toString().isEmpty() && voteiInfo.getKhandeh_six_renewed().toString().isEmpty()
                        && voteiInfo.getKhandeh_seven_renewed().toString().isEmpty() && voteiInfo.getKhandeh_eight_renewed().toString().isEmpty()
                        && voteiInfo.getKhandeh_nine_renewed().toString().isEmpty() && voteiInfo.getKhandeh_ten_renewed().toString().isEmpty()
                        ){
                    btnTarikhEblagjTajdid.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnTarikhEblagjTajdid.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // Only the initial pair is tested. date_certainty_renewed and ad_date_renewed are
                // parsed but play no part in this colour.
                if(voteiInfo.getDate_certainty_initial().toString().isEmpty() && voteiInfo.getAd_date_initial().toString().isEmpty()
                        ){
                    btnNashreAghahi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnNashreAghahi.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // Only the ten initial presence fields count toward btnHozoriGhiabi.
                if(voteiInfo.getPresence_one_initial().toString().isEmpty() && voteiInfo.getPresence_two_initial().toString().isEmpty()
                        && voteiInfo.getPresence_three_initial().toString().isEmpty() && voteiInfo.getPresence_four_initial().toString().isEmpty()
                        && voteiInfo.getPresence_five_initial().toString().isEmpty() && voteiInfo.getPresence_six_initial().toString().isEmpty()
                        && voteiInfo.getPresence_seven_initial().toString().isEmpty() && voteiInfo.getPresence_eight_initial().toString().isEmpty()
                        && voteiInfo.getPresence_nine_initial().toString().isEmpty() && voteiInfo.getPresence_ten_initial().toString().isEmpty()
                        ){
                    btnHozoriGhiabi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnHozoriGhiabi.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // btnRayeEslahi is colorAccent only when raye_eslahi and the three dadnameh fields
                // are all empty.
                if(voteiInfo.getRaye_eslahi().toString().isEmpty() && voteiInfo.getDadnameh_num().toString().isEmpty()
                        && voteiInfo.getDadname_date().toString().isEmpty() && voteiInfo.getDadnameh_title().toString().isEmpty()
                        ){
                    btnRayeEslahi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnRayeEslahi.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // As in the other reads, each element reapplies every colour, so with several
                // elements the last one wins.
                voteiInfoData.add(voteiInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        votePending = false;
        // Logs the list's string form at info level after both success and failure. After a failed
        // parse this prints "[]".
        Log.i(TAG, "voteiInfo: "+voteiInfoData);
        return String.valueOf(voteiInfoData);
    }

    /**
     * Posts TaminKhaste_info_id with the same id and parses the reply into the reused
     * taminKhastehInfo instance. Only three buttons are coloured, and only from the esar-suffixed
     * fields.
     */
    public String ReadParvandehhoghoghiTaminKhaste(String URL, String darkhast_id_darkhastha) {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id", darkhast_id_darkhastha));
        String result = Webservice.readUrl(URL, nameValuePairs);

        try {
            taminInfoData.clear();
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                taminKhastehInfo.setId(jsonObject.getInt("id"));
                taminKhastehInfo.setClient_id(jsonObject.getString("client_id"));
                taminKhastehInfo.setClient_name(jsonObject.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(jsonObject.getInt("file_information_num"));

                // The fields from here to tamin_dec are stored in the model but are not read by
                // any colour test in this class. A missing key still aborts the loop.
                taminKhastehInfo.setGharar_khaste(jsonObject.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(jsonObject.getString("ghararkhaste_doc_num"));

                taminKhastehInfo.setMoshkhasat_amval(jsonObject.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(jsonObject.getString("moshkhasat_amval_desc"));

                taminKhastehInfo.setGhable_eblagh(jsonObject.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(jsonObject.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(jsonObject.getString("heine_eblagh"));

                taminKhastehInfo.setKarshenas_name(jsonObject.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(jsonObject.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(jsonObject.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(jsonObject.getString("heate_se_three"));

                taminKhastehInfo.setHeate_panj_one(jsonObject.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(jsonObject.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(jsonObject.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(jsonObject.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(jsonObject.getString("heate_panj_five"));

                taminKhastehInfo.setDate_mozayede_one(jsonObject.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(jsonObject.getString("date_mozayede_two"));

                taminKhastehInfo.setKhandeh_tamin_one(jsonObject.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(jsonObject.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(jsonObject.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(jsonObject.getString("khandeh_tamin_four"));

                taminKhastehInfo.setElate_tajdid_one(jsonObject.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(jsonObject.getString("elate_tajdid_two"));

                taminKhastehInfo.setBemizan_talab(jsonObject.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(jsonObject.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(jsonObject.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(jsonObject.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(jsonObject.getString("sayer_talab"));

                taminKhastehInfo.setTasvir_dadname(jsonObject.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(jsonObject.getString("tamin_dec"));

                taminKhastehInfo.setKarshenas_name_Esar(jsonObject.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(jsonObject.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(jsonObject.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(jsonObject.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(jsonObject.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(jsonObject.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(jsonObject.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(jsonObject.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(jsonObject.getString("heate_panj_five_esar"));



                // The test is written the other way round from the rest, checking for non-empty,
                // but it gives the same rule. For example, karshenas_name_Esar "x" gives btn_tayed
                // and "" gives colorAccent. The non-esar karshenas_name is not consulted.
                if(!taminKhastehInfo.getKarshenas_name_Esar().toString().isEmpty() ){
                    btnKarshenas.setTextColor(getResources().getColor(R.color.btn_tayed));
                } else { btnKarshenas.setTextColor(getResources().getColor(R.color.colorAccent));}

                // The three heate_se_*_esar fields must all be empty for colorAccent. heate_se_one
                // without the suffix is ignored here.
                if(taminKhastehInfo.getHeate_se_one_esar().toString().isEmpty() && taminKhastehInfo.getHeate_se_two_esar().toString().isEmpty()
                        && taminKhastehInfo.getHeate_se_three_esar().toString().isEmpty()
                        ){
                    btnHeateSe.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnHeateSe.setTextColor(getResources().getColor(R.color.btn_tayed));}

                // The five heate_panj_*_esar fields decide btnHeatePanj under the same all-empty
                // rule.
                if(taminKhastehInfo.getHeate_panj_one_esar().toString().isEmpty() && taminKhastehInfo.getHeate_panj_two_esar().toString().isEmpty()
                        && taminKhastehInfo.getHeate_panj_three_esar().toString().isEmpty() && taminKhastehInfo.getHeate_panj_four_esar().toString().isEmpty()
                        && taminKhastehInfo.getHeate_panj_five_esar().toString().isEmpty()
                        ){
                    btnHeatePanj.setTextColor(getResources().getColor(R.color.colorAccent));
                } else { btnHeatePanj.setTextColor(getResources().getColor(R.color.btn_tayed));}

                taminInfoData.add(taminKhastehInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cleared after the catch as well, so the flag only marks that this read has run at least
        // once, not that it succeeded.
        taminPending = false;
        return String.valueOf(taminInfoData);
    }


}

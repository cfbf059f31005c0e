/*
 * Shows one request's client and contract details, passed in through the launching Intent, above
 * eighteen buttons that each open a separate detail screen with the same identifiers as extras. In
 * onCreate and again in every onResume it sends three requests to one web service, each with its
 * own "action" value and the request id, parses each JSON array reply into a model object, and
 * sets each button's text colour. A button gets colorAccent when all the fields behind it are
 * empty and btn_tayed when any of them holds text. The typeface must be loaded before initialize
 * binds and styles the views, and the views must be bound before the read methods colour them.
 * Three more read methods parse the hoghoghi variants of the same actions into their own lists and
 * pending flags without touching any view; the two vote readers share one list and object, and so
 * do the two tamin readers.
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
 * All data lives in instance fields shared by the read methods: one reusable model object per
 * record kind plus one list per kind. Every read method clears its list and refills it from the
 * latest reply, so the contents of a list (and of its shared model object) always reflect
 * whichever method that uses it ran last.
 */
public class ParvandehKifariInfoActivity extends AppCompatActivity {
    /**
     * Log tag passed only to the Log.i call in ReadParvandehhoghoghiVote.
     */
    private static final String TAG = "ParvandehHoghoghiInfoAc";
    /**
     * The eighteen navigation buttons, bound in initialize. onCreate gives each one a click
     * listener that starts one detail activity. The text colour of each is set by exactly one of
     * the three kifari read methods: seven by ReadParvandehKifari, eight by
     * ReadParvandehKifariVote and three by ReadParvandehKifariTaminKhaste.
     */
    private Button btnShomareh, btnMarjaResidegi, btnVaghtResidegi, btnElateTajdid, btnVasigheh, btnArayeSadereh, btnAsamiKhandegan, btnShekayat, btnEsar, btnVakhahi,
            btnKarshenas, btnHeateSe, btnHeatePanj, btnTarikhEblaghBadavi, btnTarikhEblagjTajdid, btnNashreAghahi, btnHozoriGhiabi, btnRayeEslahi;
    /**
     * Filled only by ReadParvandehhoghoghi. It is cleared at the start of each call, so a reply
     * that fails to parse leaves it empty, or holding only the entries added before the failure.
     */
    private List<ParvandehHoghoghiInfoId> parvandehHoghoghiData = new ArrayList<>();
    /**
     * Shared by ReadParvandehhoghoghiVote and ReadParvandehKifariVote, which both clear it first.
     * A call to either one replaces what the other stored.
     */
    private List<VoteKiInfo> voteiInfoData = new ArrayList<>();
    /**
     * Shared by ReadParvandehhoghoghiTaminKhaste and ReadParvandehKifariTaminKhaste in the same
     * way as voteiInfoData: each call clears it and refills it from its own reply.
     */
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<>();
    private ArrayList<ParvandehHoghoghiInfoId> Info = new ArrayList<>();
    /**
     * The one instance that ReadParvandehhoghoghi writes each parsed array element into before
     * adding it to parvandehHoghoghiData.
     */
    private ParvandehHoghoghiInfoId parvandehH = new ParvandehHoghoghiInfoId();
    /**
     * The one instance both vote readers write each parsed element into. ReadParvandehKifariVote
     * then reads it back to decide eight button colours.
     */
    private VoteKiInfo voteiInfo = new VoteKiInfo();
    /**
     * The one instance both tamin readers fill. ReadParvandehKifariTaminKhaste reads it back to
     * colour btnKarshenas, btnHeateSe and btnHeatePanj.
     */
    private TaminKhastehInfo taminKhastehInfo = new TaminKhastehInfo();
    private ParvandehHoghoghiInfoIdAdapter hohoghiAdapter;
    /**
     * Header views that onCreate fills from the Intent extras: first name, family name, contract
     * number and contract date.
     */
    private TextView txtMovakelName, txtFamilyName, txtGharardadNum, txtGharardadDate;
    /**
     * txtDarkhastTitle gets onvan_darkhastha in onCreate. The other views here are only given the
     * typeface in initialize and keep whatever text the layout assigns.
     */
    private TextView txtDarkhastTitle, textParvandehInfo, txtGharardad, txtGharardadName, textOnanDarkhast, txtToolbarTitle;

    //kifari
    private List<ParvandehKifariInfo> parvandehKifariData = new ArrayList<>();
    /**
     * The one instance ReadParvandehKifari fills for each element of its reply. Right after
     * filling it, the same loop reads its getters back to decide seven button colours.
     */
    private ParvandehKifariInfo parvandehK = new ParvandehKifariInfo();

    /**
     * Loaded from the app's assets in onCreate and applied to every bound button and text view in
     * initialize. It stays null until that load runs.
     */
    public Typeface iransansTayface;

    /**
     * Set to false by the matching hoghoghi read method once its request returns, whether or not
     * parsing succeeded. The kifari read methods never change these flags.
     */
    private boolean ParvandehHoghoghiPending = true;
    private boolean votePending = true;
    private boolean taminPending = true;
    /**
     * Copies of the launching Intent's string extras. Every click listener forwards them to its
     * detail screen, except onvan_darkhastha, which is only shown in txtDarkhastTitle.
     */
    private String movakel_id_darkhastha, Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha, gharardad_num_darkhastha, onvan_darkhastha;
    /**
     * Request id from the Intent. It is sent, converted to a String, as the "id" form value of
     * every kifari request, and it is forwarded as an int extra to every detail screen.
     */
    private int darkhast_id_darkhastha;



    /**
     * Sets up the screen in a fixed order: layout, typeface, view binding, toolbar, header text
     * from the extras, the three kifari reads that colour the buttons, and finally one click
     * listener per button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initialize, because findViewById only finds views in the layout that
        // has already been set, and returns null for any id not present.
        setContentView(R.layout.activity_parvandeh_kifari_info);

        // Has to run before initialize(), which calls setTypeface with this field on every view.
        // If the two calls were swapped, the views would be given a null typeface instead of the
        // asset font.
        iransansTayface = Typeface.createFromAsset(ParvandehKifariInfoActivity.this.getAssets(), "fonts/iransans.ttf");
        // Binds the views that setupToolbar and the reads below use. The reads call setTextColor
        // on the buttons, so the buttons must be bound first.
        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; the requests then send "0" as the id. With an
        // extra of 57, each request sends the form value id=57.
        darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        // getStringExtra returns null for a missing extra. That null is stored here and forwarded
        // unchanged by every listener.
        movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");
        onvan_darkhastha = intent.getStringExtra("onvan_darkhastha");
        // Declared final so the anonymous click listeners below can capture it. It defaults to 0
        // when absent. Fifteen of the eighteen listeners forward it as "parvandeh_id"; the time,
        // renewal-reason and reader-names screens are not given it.
        final int id = intent.getIntExtra("id", 0);

        // Only these five header views get text from the extras. gharardad_num and gharardad_date
        // also go to every detail screen.
        txtMovakelName.setText(Fname_darkhastha);
        txtFamilyName.setText(Lname_darkhastha);
        txtGharardadNum.setText(gharardad_num_darkhastha);
        txtGharardadDate.setText(gharardad_date_darkhastha);
        txtDarkhastTitle.setText(onvan_darkhastha);

        // Each read returns only after Webservice.readUrl hands back its reply string, and the
        // button colouring happens inside the same call. So the colours are already set before
        // onCreate moves on to attach listeners. The returned summary string is not used here.
        ReadParvandehKifari("https://legal-app.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha)); //req parv kifari
        //kifari
        ReadParvandehKifariVote("https://legal-app.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha)); //vote kifari
        // Colours the three expert and panel buttons from the tamin reply. Like the other two
        // reads, it sends the request id as a decimal string.
        ReadParvandehKifariTaminKhaste("https://legal-app.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha)); //tamin kifari


        /////shekayat
        btnShekayat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentParvandeh = new Intent(ParvandehKifariInfoActivity.this, ShekayatKActivity.class);
                intentParvandeh.putExtra("parvandeh_id", id);
                intentParvandeh.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentParvandeh.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentParvandeh.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentParvandeh.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentParvandeh.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentParvandeh.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentParvandeh);
            }
        });
        ////shomareh parvandeh
        btnShomareh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentParvandeh = new Intent(ParvandehKifariInfoActivity.this, ShomareParvandehKActivity.class);
                intentParvandeh.putExtra("parvandeh_id", id);
                intentParvandeh.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentParvandeh.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentParvandeh.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentParvandeh.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentParvandeh.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentParvandeh.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentParvandeh);
            }
        });
        //Marjae residegi
        btnMarjaResidegi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMarjaResidegi = new Intent(ParvandehKifariInfoActivity.this, MarjaeResidegiKActivity.class);
                intentMarjaResidegi.putExtra("parvandeh_id", id);
                intentMarjaResidegi.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentMarjaResidegi.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentMarjaResidegi.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentMarjaResidegi.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentMarjaResidegi.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentMarjaResidegi.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentMarjaResidegi);
            }
        });
        //// vasigheh
        btnVasigheh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentVasigheh = new Intent(ParvandehKifariInfoActivity.this, VasigheKActivity.class);
                intentVasigheh.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentVasigheh.putExtra("parvandeh_id", id);
                intentVasigheh.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentVasigheh.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentVasigheh.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentVasigheh.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentVasigheh.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentVasigheh);
            }
        });
        //// vaght residegi
        btnVaghtResidegi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentVaghtResidegi = new Intent(ParvandehKifariInfoActivity.this, VaghtResidegiKActivity.class);
                intentVaghtResidegi.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentVaghtResidegi.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentVaghtResidegi.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentVaghtResidegi.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentVaghtResidegi.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentVaghtResidegi.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentVaghtResidegi);
            }
        });

        ////  elat tajdid vaght residegi
        btnElateTajdid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentElateTajdid = new Intent(ParvandehKifariInfoActivity.this, ElatTajdidVaghtResidegiKActivity.class);
                intentElateTajdid.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentElateTajdid.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentElateTajdid.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentElateTajdid.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentElateTajdid.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentElateTajdid.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentElateTajdid);
            }
        });

        ////  araye sadereh
        btnArayeSadereh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentArayeSadereh = new Intent(ParvandehKifariInfoActivity.this, ArayeSaderehKActivity.class);
                intentArayeSadereh.putExtra("parvandeh_id", id);
                intentArayeSadereh.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentArayeSadereh.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentArayeSadereh.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentArayeSadereh.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentArayeSadereh.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentArayeSadereh.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentArayeSadereh);
            }
        });
        ////  asami khandegan
        btnAsamiKhandegan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAsamiKhandegan = new Intent(ParvandehKifariInfoActivity.this, AsamiKhandeganKActivity.class);
                intentAsamiKhandegan.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentAsamiKhandegan.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentAsamiKhandegan.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentAsamiKhandegan.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentAsamiKhandegan.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentAsamiKhandegan.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentAsamiKhandegan);
            }
        });
        /// asare kharojiha (asle esar)
        btnEsar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentEsar = new Intent(ParvandehKifariInfoActivity.this, DadnamehEsarKActivity.class);
                intentEsar.putExtra("parvandeh_id", id);
                intentEsar.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentEsar.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentEsar.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentEsar.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentEsar.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentEsar.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentEsar);
            }
        });
        ////  vakhahan
        btnVakhahi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentVakhahi = new Intent(ParvandehKifariInfoActivity.this, DadnamehVakhahiKActivity.class);
                intentVakhahi.putExtra("parvandeh_id", id);
                intentVakhahi.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentVakhahi.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentVakhahi.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentVakhahi.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentVakhahi.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentVakhahi.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentVakhahi);
            }
        });
        ///// karshenasan
        btnKarshenas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentKarshenas = new Intent(ParvandehKifariInfoActivity.this, KarshenasNameKActivity.class);
                intentKarshenas.putExtra("parvandeh_id", id);
                intentKarshenas.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentKarshenas.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentKarshenas.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentKarshenas.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentKarshenas.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentKarshenas.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentKarshenas);
            }
        });
        ////  heate se nafare
        btnHeateSe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentHeateSe = new Intent(ParvandehKifariInfoActivity.this, HeateSeNafareKActivity.class);
                intentHeateSe.putExtra("parvandeh_id", id);
                intentHeateSe.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentHeateSe.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentHeateSe.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentHeateSe.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentHeateSe.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentHeateSe.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentHeateSe);
            }
        });
        ////  heate panj nafare
        btnHeatePanj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentHeatePanj = new Intent(ParvandehKifariInfoActivity.this, HeatePanjNafareKActivity.class);
                intentHeatePanj.putExtra("parvandeh_id", id);
                intentHeatePanj.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentHeatePanj.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentHeatePanj.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentHeatePanj.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentHeatePanj.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentHeatePanj.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentHeatePanj);
            }
        });
        ////  tarikh eblag ghararhay badavi
        btnTarikhEblaghBadavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentTarikhEblage = new Intent(ParvandehKifariInfoActivity.this, TarikhEblaghDadnameKActivity.class);
                intentTarikhEblage.putExtra("parvandeh_id", id);
                intentTarikhEblage.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentTarikhEblage.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentTarikhEblage.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentTarikhEblage.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentTarikhEblage.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentTarikhEblage.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentTarikhEblage);
            }
        });
        ////  tarikh eblag ghararhay tajdid nazar
        btnTarikhEblagjTajdid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentTarikhEblageTajdid = new Intent(ParvandehKifariInfoActivity.this, TarikhEblaghDadnameTajdidKActivity.class);
                intentTarikhEblageTajdid.putExtra("parvandeh_id", id);
                intentTarikhEblageTajdid.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentTarikhEblageTajdid.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentTarikhEblageTajdid.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentTarikhEblageTajdid.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentTarikhEblageTajdid.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentTarikhEblageTajdid.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentTarikhEblageTajdid);
            }
        });
        ////  tarikh nasher aghahi
        btnNashreAghahi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentTarikhNasher = new Intent(ParvandehKifariInfoActivity.this, TarikhNasherKActivity.class);
                intentTarikhNasher.putExtra("parvandeh_id", id);
                intentTarikhNasher.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentTarikhNasher.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentTarikhNasher.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentTarikhNasher.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentTarikhNasher.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentTarikhNasher.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentTarikhNasher);
            }
        });
        ////  hozor yaghiab gharardad ha
        btnHozoriGhiabi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentHozor = new Intent(ParvandehKifariInfoActivity.this, HozoriGhiabiKActivity.class);
                intentHozor.putExtra("parvandeh_id", id);
                intentHozor.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentHozor.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentHozor.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentHozor.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentHozor.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentHozor.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentHozor);
            }
        });
        ////  raye, dadnameh, esla
        btnRayeEslahi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentRayeEslahi = new Intent(ParvandehKifariInfoActivity.this, RayeEslahiKActivity.class);
                intentRayeEslahi.putExtra("parvandeh_id", id);
                intentRayeEslahi.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                intentRayeEslahi.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                intentRayeEslahi.putExtra("Fname_darkhastha", Fname_darkhastha);
                intentRayeEslahi.putExtra("Lname_darkhastha", Lname_darkhastha);
                intentRayeEslahi.putExtra("gharardad_date_darkhastha", gharardad_date_darkhastha);
                intentRayeEslahi.putExtra("gharardad_num_darkhastha", gharardad_num_darkhastha);
                startActivity(intentRayeEslahi);
            }
        });
    }

    /**
     * Runs the same three reads as onCreate, using the darkhast_id stored there. When the user
     * returns from a detail screen, the colours therefore reflect whatever that screen changed on
     * the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //kifari
        ReadParvandehKifari("https://legal-app.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha)); //req parv kifari
        ReadParvandehKifariVote("https://legal-app.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha)); //vote kifari
        ReadParvandehKifariTaminKhaste("https://legal-app.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha)); //tamin kifari
    }

    /**
     * Binds each button and text view by id and applies iransansTayface to all of them. If an id
     * were missing from activity_parvandeh_kifari_info, findViewById would return null and the
     * setTypeface call for that view would throw.
     */
    public void initialize() {
        btnShomareh = (Button) findViewById(R.id.btnShomareh);
        btnMarjaResidegi = (Button) findViewById(R.id.btnMarjaResidegi);
        btnVaghtResidegi = (Button) findViewById(R.id.btnVaghtResidegi);
        btnElateTajdid = (Button) findViewById(R.id.btnElateTajdid);
        btnVasigheh = (Button) findViewById(R.id.btnVasigheh);
        btnArayeSadereh = (Button) findViewById(R.id.btnArayeSadereh);
        btnAsamiKhandegan = (Button) findViewById(R.id.btnAsamiKhandegan);
        btnShekayat = (Button) findViewById(R.id.btnShekayat);
        btnEsar = (Button) findViewById(R.id.btnEsar);
        btnVakhahi = (Button) findViewById(R.id.btnVakhahi);
        btnKarshenas = (Button) findViewById(R.id.btnKarshenas);
        btnHeateSe = (Button) findViewById(R.id.btnHeateSe);
        btnHeatePanj = (Button) findViewById(R.id.btnHeatePanj);
        btnTarikhEblaghBadavi = (Button) findViewById(R.id.btnTarikhEblaghBadavi);
        btnTarikhEblagjTajdid = (Button) findViewById(R.id.btnTarikhEblagjTajdid);
        btnNashreAghahi = (Button) findViewById(R.id.btnNashreAghahi);
        btnHozoriGhiabi = (Button) findViewById(R.id.btnHozoriGhiabi);
        btnRayeEslahi = (Button) findViewById(R.id.btnRayeEslahi);

        // Five of these ten views never get text from this class; they are bound only so they can
        // be given the typeface.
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

        // Applies the typeface loaded in onCreate. The eighteen button calls cover every declared
        // button, and the order among them does not matter.
        btnShomareh.setTypeface(iransansTayface);
        btnMarjaResidegi.setTypeface(iransansTayface);
        btnVaghtResidegi.setTypeface(iransansTayface);
        btnElateTajdid.setTypeface(iransansTayface);
        btnVasigheh.setTypeface(iransansTayface);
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
        btnShekayat.setTypeface(iransansTayface);

        // The same typeface for the text views, including the toolbar title, which setupToolbar
        // otherwise leaves alone.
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
     * Makes the layout's Toolbar the action bar, so getSupportActionBar returns it instead of
     * null, and shows the up arrow.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Tapping the up arrow closes this activity and returns to the screen that started it. No
        // result is set.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // read parvande hoghoghi
    public String ReadParvandehhoghoghi(String url, String id) {
        // Posts action=ParvandehHoghoghi_info_id plus the id through Webservice.readUrl, parses
        // the reply as a JSON array, and copies each element's keys into parvandehH before adding
        // it to parvandehHoghoghiData. It then clears the pending flag and returns the list's
        // String.valueOf form. It changes no view.
        ArrayList<NameValuePair> parv = new ArrayList<NameValuePair>();
        parv.add(new BasicNameValuePair("action", "ParvandehHoghoghi_info_id"));
        parv.add(new BasicNameValuePair("id", id));
        String resjson = Webservice.readUrl(url, parv);

        try {
            // Clearing inside the try, before parsing, means a reply that is not a JSON array
            // still leaves the list empty instead of holding an earlier result.
            parvandehHoghoghiData.clear();
            // Throws JSONException when the reply text is not a JSON array, for example an object
            // or an error page. Control then goes straight to the catch block.
            JSONArray jsonArray = new JSONArray(resjson);
            // An empty reply array "[]" skips the loop entirely, so the list stays empty and the
            // method returns "[]".
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getInt and getString throw JSONException for a missing key, and getInt also
                // throws for a value it cannot read as a number. Either one ends the whole loop,
                // so elements after a bad one are never parsed.
                parvandehH.setId(jsonObject.getInt("id"));
                parvandehH.setDarkhast_id(jsonObject.getString("darkhast_id"));
                parvandehH.setClient_id(jsonObject.getString("client_id"));
                parvandehH.setClient_name(jsonObject.getString("client_name"));

                parvandehH.setGharardad_date(jsonObject.getString("gharardad_date"));
                parvandehH.setGharardad_num(jsonObject.getString("gharardad_num"));

                // The hoghoghi record carries three numbered calsee and archive values, where the
                // kifari record read in ReadParvandehKifari has one of each plus dadgah and divan
                // variants.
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

                // Ten numbered handling times, followed by ten renewed times and ten monitor
                // times. Their key spellings ("sex", "eghit") must match the server's keys
                // exactly, because getString looks keys up literally.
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

                // Ten reader names. The key for the third one is spelled "khandeh_name_tree", the
                // same spelling ReadParvandehKifari uses.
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
                // Runs only after every key of this element has been read, so an element that
                // throws part-way is never added.
                parvandehHoghoghiData.add(parvandehH);
            }
        } catch (JSONException e) {
            // The exception is only printed. Execution continues to the flag and the return, so
            // the caller gets whatever the list held when parsing stopped.
            e.printStackTrace();
        }

        // Set on every path that returns normally, so it means the request has finished, not that
        // any data arrived.
        ParvandehHoghoghiPending = false;
        // String.valueOf of the list gives its bracketed toString, for example "[]" when empty.
        return String.valueOf(parvandehHoghoghiData);
    }

    //read vote
    public String ReadParvandehhoghoghiVote(String url, String id) {
        // Posts action=Vote_info_id, the same action ReadParvandehKifariVote sends, and fills the
        // shared voteiInfo and voteiInfoData. It leaves out the three gharar keys the kifari
        // version reads, logs the resulting list, and changes no view.
        ArrayList<NameValuePair> parv = new ArrayList<NameValuePair>();
        parv.add(new BasicNameValuePair("action", "Vote_info_id"));
        parv.add(new BasicNameValuePair("id", id));
        String resjson = Webservice.readUrl(url, parv);

        try {
            // This clear also wipes any entries ReadParvandehKifariVote added, because the two
            // methods share this list.
            voteiInfoData.clear();
            JSONArray jsonArray = new JSONArray(resjson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                voteiInfo.setId(jsonObject.getInt("id"));
                voteiInfo.setClient_id(jsonObject.getString("client_id"));
                voteiInfo.setClient_name(jsonObject.getString("client_name"));
                voteiInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                // file_information_num is read with getInt, so a non-numeric value there throws
                // and ends parsing for this element and every element after it.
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
                voteiInfo.setPresence_one_renewed(jsonObject.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(jsonObject.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(jsonObject.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(jsonObject.getString("presence_four_renewed"));

                // Correction-ruling and judgment fields; the kifari vote reader checks these same
                // four to colour btnRayeEslahi.
                voteiInfo.setRaye_eslahi(jsonObject.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(jsonObject.getString("dadnameh_num"));
                voteiInfo.setDadname_date(jsonObject.getString("dadname_date"));
                voteiInfo.setDadnameh_title(jsonObject.getString("dadnameh_title"));

                // The key starts with a capital K ("Khahan_initial"); getString is case-sensitive,
                // so the key must be written exactly this way.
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
                // Adds the shared voteiInfo after all of its fields for this element have been
                // set.
                voteiInfoData.add(voteiInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set on both the success path and the caught-exception path, just like
        // ParvandehHoghoghiPending.
        votePending = false;
        // Logs the list's toString under TAG, showing what was parsed before the method returns.
        Log.i(TAG, "voteiInfo: "+voteiInfoData);
        return String.valueOf(voteiInfoData);
    }

    //read tamin
    public String ReadParvandehhoghoghiTaminKhaste(String url, String id) {
        // Posts action=TaminKhaste_info_id and reads exactly the same keys as
        // ReadParvandehKifariTaminKhaste into the shared taminKhastehInfo and taminInfoData. It
        // colours nothing and clears taminPending when it finishes.
        ArrayList<NameValuePair> parv = new ArrayList<NameValuePair>();
        parv.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        parv.add(new BasicNameValuePair("id", id));
        String resjson = Webservice.readUrl(url, parv);

        try {
            // Shared with the kifari tamin reader, so this clear also discards that reader's
            // entries.
            taminInfoData.clear();
            JSONArray jsonArray = new JSONArray(resjson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                taminKhastehInfo.setId(jsonObject.getInt("id"));
                taminKhastehInfo.setClient_id(jsonObject.getString("client_id"));
                taminKhastehInfo.setClient_name(jsonObject.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(jsonObject.getInt("file_information_num"));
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

                // Expert and panel names suffixed _Esar. The kifari reader colours its expert and
                // panel buttons from these fields rather than from the unsuffixed ones above.
                taminKhastehInfo.setKarshenas_name_Esar(jsonObject.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(jsonObject.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(jsonObject.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(jsonObject.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(jsonObject.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(jsonObject.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(jsonObject.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(jsonObject.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(jsonObject.getString("heate_panj_five_esar"));
                taminInfoData.add(taminKhastehInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cleared after the request returns, whether or not parsing succeeded.
        taminPending = false;
        return String.valueOf(taminInfoData);
    }

    // read parvande kifari
    public String ReadParvandehKifari (String url, String id) {

        // Posts action=ParvandehKifari_info_id with the request id, copies each element of the
        // JSON array reply into parvandehK, and recolours seven buttons from that element before
        // adding it. When the array has several elements, the last one parsed decides the colours.
        // It does not touch any pending flag.
        ArrayList<NameValuePair> parv = new ArrayList<NameValuePair>();
        parv.add(new BasicNameValuePair("action", "ParvandehKifari_info_id"));
        parv.add(new BasicNameValuePair("id", id));
        String resjson = Webservice.readUrl(url, parv);
        try {
            // Cleared before parsing, so if the reply cannot be parsed the list ends up empty. In
            // that case the loop never runs and the buttons keep their previous colours.
            parvandehKifariData.clear();
            JSONArray jsonArray = new JSONArray(resjson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Any missing key makes getString or getInt throw here, before the colour checks
                // below. The buttons are then left as the previous element or earlier call set
                // them.
                parvandehK.setId(jsonObject.getInt("id"));
                parvandehK.setDarkhast_id(jsonObject.getString("darkhast_id"));
                parvandehK.setClient_id(jsonObject.getString("client_id"));
                parvandehK.setClient_name(jsonObject.getString("client_name"));
                // The complainant, accused and charge fields read here are the three that decide
                // btnShekayat's colour.
                parvandehK.setShaki_name(jsonObject.getString("shaki_name"));
                parvandehK.setMotaham_name(jsonObject.getString("motaham_name"));
                parvandehK.setEteham(jsonObject.getString("eteham"));
                parvandehK.setGharardad_date(jsonObject.getString("gharardad_date"));
                parvandehK.setGharardad_num(jsonObject.getString("gharardad_num"));
                // The nine number fields from calsee_number_one through shobe_ejraye_ahkam
                // together decide btnShomareh's colour.
                parvandehK.setCalsee_number_one(jsonObject.getString("calsee_number_one"));
                parvandehK.setArchive_number_one(jsonObject.getString("archive_number_one"));
                parvandehK.setArchive_number_dadgah(jsonObject.getString("archive_number_dadgah"));
                parvandehK.setArchive_tajdid_number(jsonObject.getString("archive_tajdid_number"));
                parvandehK.setMarjae_tajdid_number_one(jsonObject.getString("marjae_tajdid_number_one"));
                parvandehK.setArchive_divan(jsonObject.getString("archive_divan"));
                parvandehK.setMarjae_tajdid_divan(jsonObject.getString("marjae_tajdid_divan"));
                parvandehK.setFile_number_ejraye_ahkam(jsonObject.getString("file_number_ejraye_ahkam"));
                parvandehK.setShobe_ejraye_ahkam(jsonObject.getString("shobe_ejraye_ahkam"));
                // The five handling-reference fields read here are what btnMarjaResidegi's colour
                // depends on.
                parvandehK.setHandling_reference_dadsara(jsonObject.getString("handling_reference_dadsara"));
                parvandehK.setHandling_reference_badavi(jsonObject.getString("handling_reference_badavi"));
                parvandehK.setHandling_reference_tajdid(jsonObject.getString("handling_reference_tajdid"));
                parvandehK.setHandling_reference_divan_keshvar(jsonObject.getString("handling_reference_divan_keshvar"));
                parvandehK.setHandling_reference_other(jsonObject.getString("handling_reference_other"));
                parvandehK.setVasighegozar_name(jsonObject.getString("vasighegozar_name"));
                parvandehK.setMoshakhasate_vasighe(jsonObject.getString("moshakhasate_vasighe"));
                parvandehK.setTime_handle_one(jsonObject.getString("time_handle_one"));
                parvandehK.setTime_handle_two(jsonObject.getString("time_handle_two"));
                parvandehK.setTime_handle_three(jsonObject.getString("time_handle_three"));
                parvandehK.setTime_handle_four(jsonObject.getString("time_handle_four"));
                parvandehK.setTime_handle_five(jsonObject.getString("time_handle_five"));
                parvandehK.setTime_handle_sex(jsonObject.getString("time_handle_sex"));
                parvandehK.setTime_handle_seven(jsonObject.getString("time_handle_seven"));
                parvandehK.setTime_handle_eight(jsonObject.getString("time_handle_eight"));
                parvandehK.setTime_handle_nine(jsonObject.getString("time_handle_nine"));
                parvandehK.setTime_handle_ten(jsonObject.getString("time_handle_ten"));
                parvandehK.setRenewed_time_one(jsonObject.getString("renewed_time_one"));
                parvandehK.setRenewed_time_two(jsonObject.getString("renewed_time_two"));
                parvandehK.setRenewed_time_three(jsonObject.getString("renewed_time_three"));
                parvandehK.setRenewed_time_four(jsonObject.getString("renewed_time_four"));
                parvandehK.setRenewed_time_five(jsonObject.getString("renewed_time_five"));
                parvandehK.setRenewed_time_sex(jsonObject.getString("renewed_time_sex"));
                parvandehK.setRenewed_time_seven(jsonObject.getString("renewed_time_seven"));
                parvandehK.setRenewed_time_eghit(jsonObject.getString("renewed_time_eghit"));
                parvandehK.setRenewed_time_nine(jsonObject.getString("renewed_time_nine"));
                parvandehK.setRenewed_time_ten(jsonObject.getString("renewed_time_ten"));
                parvandehK.setTime_monitor_one(jsonObject.getString("time_monitor_one"));
                parvandehK.setTime_monitor_two(jsonObject.getString("time_monitor_two"));
                parvandehK.setTime_monitor_three(jsonObject.getString("time_monitor_three"));
                parvandehK.setTime_monitor_four(jsonObject.getString("time_monitor_four"));
                parvandehK.setTime_monitor_five(jsonObject.getString("time_monitor_five"));
                parvandehK.setTime_monitor_sex(jsonObject.getString("time_monitor_sex"));
                parvandehK.setTime_monitor_seven(jsonObject.getString("time_monitor_seven"));
                parvandehK.setTime_monitor_eight(jsonObject.getString("time_monitor_eight"));
                parvandehK.setTime_monitor_nine(jsonObject.getString("time_monitor_nine"));
                parvandehK.setTime_monitor_ten(jsonObject.getString("time_monitor_ten"));
                parvandehK.setKhandeh_name_one(jsonObject.getString("khandeh_name_one"));
                parvandehK.setKhandeh_name_two(jsonObject.getString("khandeh_name_two"));
                parvandehK.setKhandeh_name_tree(jsonObject.getString("khandeh_name_tree"));
                parvandehK.setKhandeh_name_four(jsonObject.getString("khandeh_name_four"));
                parvandehK.setKhandeh_name_five(jsonObject.getString("khandeh_name_five"));
                parvandehK.setKhandeh_name_six(jsonObject.getString("khandeh_name_six"));
                parvandehK.setKhandeh_name_seven(jsonObject.getString("khandeh_name_seven"));
                parvandehK.setKhandeh_name_eghit(jsonObject.getString("khandeh_name_eghit"));
                parvandehK.setKhandeh_name_nine(jsonObject.getString("khandeh_name_nine"));
                parvandehK.setKhandeh_name_ten(jsonObject.getString("khandeh_name_ten"));



                // Each check paints its button colorAccent while every field it tests is empty,
                // and btn_tayed once any of them has text. For example, shaki_name "",
                // motaham_name "" and eteham "x" gives btn_tayed. getString turns a JSON null into
                // the text "null", which is not empty, so a null field also gives btn_tayed. With
                // two elements, where the first has shaki_name filled and the second has all three
                // empty, the button ends colorAccent.
                if (parvandehK.getShaki_name().toString().isEmpty() && parvandehK.getMotaham_name().toString().isEmpty() && parvandehK.getEteham().toString().isEmpty()) {
                    btnShekayat.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnShekayat.setTextColor(getResources().getColor(R.color.btn_tayed));
                }

                // Tests all nine number fields. Any one non-empty value, such as archive_divan
                // alone, turns btnShomareh to btn_tayed.
                if (parvandehK.getCalsee_number_one().toString().isEmpty() && parvandehK.getArchive_number_one().toString().isEmpty() && parvandehK.getArchive_number_dadgah().toString().isEmpty() && parvandehK.getArchive_tajdid_number().toString().isEmpty() && parvandehK.getMarjae_tajdid_number_one().toString().isEmpty() && parvandehK.getArchive_divan().toString().isEmpty() && parvandehK.getMarjae_tajdid_divan().toString().isEmpty() && parvandehK.getFile_number_ejraye_ahkam().toString().isEmpty() && parvandehK.getShobe_ejraye_ahkam().toString().isEmpty()) {
                    btnShomareh.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnShomareh.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Tests dadsara, badavi, tajdid, divan_keshvar and other.
                if (parvandehK.getHandling_reference_dadsara().toString().isEmpty() && parvandehK.getHandling_reference_badavi().toString().isEmpty() && parvandehK.getHandling_reference_tajdid().toString().isEmpty() && parvandehK.getHandling_reference_divan_keshvar().toString().isEmpty() && parvandehK.getHandling_reference_other().toString().isEmpty()) {
                    btnMarjaResidegi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnMarjaResidegi.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Only the depositor name and the deposit details decide btnVasigheh's colour.
                if (parvandehK.getVasighegozar_name().toString().isEmpty() && parvandehK.getMoshakhasate_vasighe().toString().isEmpty()) {
                    btnVasigheh.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnVasigheh.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Looks at the time_handle_* fields. btnVaghtResidegi becomes btn_tayed as soon as
                // any of them holds text.
                if (parvandehK.getTime_handle_one().toString().isEmpty() && parvandehK.getTime_handle_two().toString().isEmpty() && parvandehK.getTime_handle_two().toString().isEmpty() && parvandehK.getTime_handle_three().toString().isEmpty() && parvandehK.getTime_handle_four().toString().isEmpty() && parvandehK.getTime_handle_five().toString().isEmpty() && parvandehK.getTime_handle_sex().toString().isEmpty() && parvandehK.getTime_handle_seven().toString().isEmpty() && parvandehK.getTime_handle_eight().toString().isEmpty() && parvandehK.getTime_handle_nine().toString().isEmpty() && parvandehK.getTime_handle_ten().toString().isEmpty()) {
                    btnVaghtResidegi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnVaghtResidegi.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Looks at the renewed_time_* fields in the same way, to colour btnElateTajdid.
                if (parvandehK.getRenewed_time_one().toString().isEmpty() && parvandehK.getRenewed_time_two().toString().isEmpty() && parvandehK.getRenewed_time_two().toString().isEmpty() && parvandehK.getRenewed_time_three().toString().isEmpty() && parvandehK.getRenewed_time_four().toString().isEmpty() && parvandehK.getRenewed_time_five().toString().isEmpty() && parvandehK.getRenewed_time_sex().toString().isEmpty() && parvandehK.getRenewed_time_seven().toString().isEmpty() && parvandehK.getRenewed_time_eghit().toString().isEmpty() && parvandehK.getRenewed_time_nine().toString().isEmpty() && parvandehK.getRenewed_time_ten().toString().isEmpty()) {
                    btnElateTajdid.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnElateTajdid.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Looks at the khandeh_name_* fields, including the "tree" key, to colour
                // btnAsamiKhandegan.
                if (parvandehK.getKhandeh_name_one().toString().isEmpty() && parvandehK.getKhandeh_name_two().toString().isEmpty() && parvandehK.getKhandeh_name_two().toString().isEmpty() && parvandehK.getKhandeh_name_tree().toString().isEmpty() && parvandehK.getKhandeh_name_four().toString().isEmpty() && parvandehK.getKhandeh_name_five().toString().isEmpty() && parvandehK.getKhandeh_name_six().toString().isEmpty() && parvandehK.getKhandeh_name_seven().toString().isEmpty() && parvandehK.getKhandeh_name_eghit().toString().isEmpty() && parvandehK.getKhandeh_name_nine().toString().isEmpty() && parvandehK.getKhandeh_name_ten().toString().isEmpty()) {
                    btnAsamiKhandegan.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnAsamiKhandegan.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Adds the shared parvandehK after its colours have been applied.
                parvandehKifariData.add(parvandehK);
            }
        } catch (JSONException e) {
            // The failure is only printed. Buttons keep whatever colours were last set, whether by
            // an earlier element or by an earlier call.
            e.printStackTrace();
        }
        // Both onCreate and onResume ignore this returned string.
        return String.valueOf(parvandehKifariData);
    }
    //read vote kifari
    public String ReadParvandehKifariVote (String url, String id)
    {
        // Posts action=Vote_info_id and parses each element into the shared voteiInfo, reading
        // three gharar keys that the hoghoghi vote reader skips. It then recolours eight buttons
        // from that element and adds it to voteiInfoData.
        ArrayList<NameValuePair> parv = new ArrayList<NameValuePair>();
        parv.add(new BasicNameValuePair("action", "Vote_info_id"));
        parv.add(new BasicNameValuePair("id", id));
        String resjson = Webservice.readUrl(url, parv);

        try {
            // Empties the list shared with ReadParvandehhoghoghiVote before the new reply is
            // parsed.
            voteiInfoData.clear();
            JSONArray jsonArray = new JSONArray(resjson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                voteiInfo.setId(jsonObject.getInt("id"));
                voteiInfo.setClient_id(jsonObject.getString("client_id"));
                voteiInfo.setClient_name(jsonObject.getString("client_name"));
                voteiInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                voteiInfo.setFile_information_num(jsonObject.getInt("file_information_num"));
                // The issuing reference, issue date and type of the gharar are the first three
                // fields tested for btnArayeSadereh below.
                voteiInfo.setMarjae_sader_gharar(jsonObject.getString("marjae_sader_gharar"));
                voteiInfo.setTarikhe_sodore_gharar(jsonObject.getString("tarikhe_sodore_gharar"));
                voteiInfo.setGharar_type(jsonObject.getString("gharar_type"));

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
                voteiInfo.setPresence_one_renewed(jsonObject.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(jsonObject.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(jsonObject.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(jsonObject.getString("presence_four_renewed"));

                voteiInfo.setRaye_eslahi(jsonObject.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(jsonObject.getString("dadnameh_num"));
                voteiInfo.setDadname_date(jsonObject.getString("dadname_date"));
                voteiInfo.setDadnameh_title(jsonObject.getString("dadnameh_title"));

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

                // btnArayeSadereh stays colorAccent only while all eleven fields are empty: the
                // three gharar fields plus the initial and renewed exporter reference, proceedings
                // number, issue date and delivery date.
                if (voteiInfo.getMarjae_sader_gharar().toString().isEmpty() && voteiInfo.getTarikhe_sodore_gharar().toString().isEmpty() && voteiInfo.getGharar_type().toString().isEmpty() && voteiInfo.getExporter_reference_initial().toString().isEmpty() && voteiInfo.getProceedings_no_initial().toString().isEmpty() && voteiInfo.getIssue_date_initial().toString().isEmpty() && voteiInfo.getDate_delivery_initial().toString().isEmpty() && voteiInfo.getExporter_reference_renewed().toString().isEmpty() && voteiInfo.getProceedings_no_renewed().toString().isEmpty() && voteiInfo.getIssue_date_renewed().toString().isEmpty() && voteiInfo.getDate_delivery_renewed().toString().isEmpty()) {
                    btnArayeSadereh.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnArayeSadereh.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Unlike the other checks, this condition mixes emptiness tests with non-emptiness
                // tests, and it has an inner group joined by ||. colorAccent results only when all
                // four top-level && terms are true; in every other case the button gets btn_tayed.
                if (voteiInfo.getKhahan_initial().toString().isEmpty() && voteiInfo.getExporter_reference_esar_initial().toString().isEmpty() && (voteiInfo.getProceedings_no_esar_initial().toString().isEmpty() || !voteiInfo.getIssue_date_esar_initial().toString().isEmpty() || !voteiInfo.getDate_delivery_esar_initial().toString().isEmpty() || !voteiInfo.getEsar_comment_initial().toString().isEmpty() || voteiInfo.getEsar_pardakht_dadrasi_initial().toString().isEmpty() || voteiInfo.getEsar_pardakht_mahkom_beh().isEmpty()) && !voteiInfo.getEsar_badvi().isEmpty() && !voteiInfo.getEsar_tajdid_nazar().isEmpty()) {
                    btnEsar.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnEsar.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Tests all six vakhahan fields, the comment included.
                if (voteiInfo.getVakhahan_initial().toString().isEmpty() && voteiInfo.getVakhahan_reference_initial().toString().isEmpty() && voteiInfo.getVakhahan_proceedings_no_initial().toString().isEmpty() && voteiInfo.getVakhahan_issue_date_initial().toString().isEmpty() && voteiInfo.getVakhahan_date_delivery_initial().toString().isEmpty() && voteiInfo.getVakhahan_comment().toString().isEmpty()) {
                    btnVakhahi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnVakhahi.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Tests the ten khandeh_*_initial fields. Any single one filled turns
                // btnTarikhEblaghBadavi to btn_tayed.
                if (voteiInfo.getKhandeh_one_initial().toString().isEmpty() && voteiInfo.getKhandeh_two_initial().toString().isEmpty() && voteiInfo.getKhandeh_three_initial().toString().isEmpty() && voteiInfo.getKhandeh_four_initial().toString().isEmpty() && voteiInfo.getKhandeh_five_initial().toString().isEmpty() && voteiInfo.getKhandeh_six_initial().toString().isEmpty() && voteiInfo.getKhandeh_seven_initial().toString().isEmpty() && voteiInfo.getKhandeh_eight_initial().toString().isEmpty() && voteiInfo.getKhandeh_nine_initial().toString().isEmpty() && voteiInfo.getKhandeh_ten_initial().toString().isEmpty()) {
                    btnTarikhEblaghBadavi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnTarikhEblaghBadavi.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Tests the ten khandeh_*_renewed fields to colour btnTarikhEblagjTajdid.
                if (voteiInfo.getKhandeh_one_renewed().toString().isEmpty() && voteiInfo.getKhandeh_two_renewed().toString().isEmpty() && voteiInfo.getKhandeh_three_renewed().toString().isEmpty() && voteiInfo.getKhandeh_four_renewed().toString().isEmpty() && voteiInfo.getKhandeh_five_renewed().toString().isEmpty() && voteiInfo.getKhandeh_six_renewed().toString().isEmpty() && voteiInfo.getKhandeh_seven_renewed().toString().isEmpty() && voteiInfo.getKhandeh_eight_renewed().toString().isEmpty() && voteiInfo.getKhandeh_nine_renewed().toString().isEmpty() && voteiInfo.getKhandeh_ten_renewed().toString().isEmpty()) {
                    btnTarikhEblagjTajdid.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnTarikhEblagjTajdid.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Only the two initial date fields are tested; date_certainty_renewed and
                // ad_date_renewed take no part.
                if (voteiInfo.getDate_certainty_initial().toString().isEmpty() && voteiInfo.getAd_date_initial().toString().isEmpty()) {
                    btnNashreAghahi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnNashreAghahi.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Tests the ten presence_*_initial fields. The four presence_*_renewed fields
                // parsed above are not tested.
                if (voteiInfo.getPresence_one_initial().toString().isEmpty() && voteiInfo.getPresence_two_initial().toString().isEmpty() && voteiInfo.getPresence_three_initial().toString().isEmpty() && voteiInfo.getPresence_four_initial().toString().isEmpty() && voteiInfo.getPresence_five_initial().toString().isEmpty() && voteiInfo.getPresence_six_initial().toString().isEmpty() && voteiInfo.getPresence_seven_initial().toString().isEmpty() && voteiInfo.getPresence_eight_initial().toString().isEmpty() && voteiInfo.getPresence_nine_initial().toString().isEmpty() && voteiInfo.getPresence_ten_initial().toString().isEmpty()) {
                    btnHozoriGhiabi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnHozoriGhiabi.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Tests the four correction-ruling and judgment fields that the btnRayeEslahi
                // screen relates to.
                if (voteiInfo.getRaye_eslahi().toString().isEmpty() && voteiInfo.getDadnameh_num().toString().isEmpty() && voteiInfo.getDadname_date().toString().isEmpty() && voteiInfo.getDadnameh_title().toString().isEmpty()) {
                    btnRayeEslahi.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnRayeEslahi.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Adds the shared voteiInfo, after its colour checks, to the list that both vote
                // readers use.
                voteiInfoData.add(voteiInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The returned string is discarded by the calls in onCreate and onResume.
        return String.valueOf(voteiInfoData);
    }

    //read tamin kifari
    public String ReadParvandehKifariTaminKhaste (String url, String id) {
        // Posts action=TaminKhaste_info_id and fills the shared taminKhastehInfo with the same
        // keys the hoghoghi tamin reader uses. It then colours btnKarshenas, btnHeateSe and
        // btnHeatePanj from the _esar fields and adds the object to taminInfoData.
        ArrayList<NameValuePair> parv = new ArrayList<NameValuePair>();
        parv.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        parv.add(new BasicNameValuePair("id", id));

        String resjson = Webservice.readUrl(url, parv);

        try {
            // Clears the list shared with ReadParvandehhoghoghiTaminKhaste before the new reply is
            // parsed.
            taminInfoData.clear();
            JSONArray jsonArray = new JSONArray(resjson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                taminKhastehInfo.setId(jsonObject.getInt("id"));
                taminKhastehInfo.setClient_id(jsonObject.getString("client_id"));
                taminKhastehInfo.setClient_name(jsonObject.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(jsonObject.getInt("file_information_num"));
                // The fields from gharar_khaste through tamin_dec are parsed and stored but do not
                // affect any button colour in this class.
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

                // Only these nine _esar fields feed the three colour checks below.
                taminKhastehInfo.setKarshenas_name_Esar(jsonObject.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(jsonObject.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(jsonObject.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(jsonObject.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(jsonObject.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(jsonObject.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(jsonObject.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(jsonObject.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(jsonObject.getString("heate_panj_five_esar"));


                // Written with the test the other way round from the other checks, but the outcome
                // follows the same rule: a non-empty karshenas_name_Esar gives btn_tayed, and an
                // empty one gives colorAccent.
                if (!taminKhastehInfo.getKarshenas_name_Esar().toString().isEmpty()) {
                    btnKarshenas.setTextColor(getResources().getColor(R.color.btn_tayed));
                } else {
                    btnKarshenas.setTextColor(getResources().getColor(R.color.colorAccent));
                }
                // btnHeateSe stays colorAccent only while all three heate_se_*_esar fields are
                // empty.
                if (taminKhastehInfo.getHeate_se_one_esar().toString().isEmpty() && taminKhastehInfo.getHeate_se_two_esar().toString().isEmpty() && taminKhastehInfo.getHeate_se_three_esar().toString().isEmpty()) {
                    btnHeateSe.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnHeateSe.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // btnHeatePanj stays colorAccent only while all five heate_panj_*_esar fields are
                // empty.
                if (taminKhastehInfo.getHeate_panj_one_esar().toString().isEmpty() && taminKhastehInfo.getHeate_panj_two_esar().toString().isEmpty() && taminKhastehInfo.getHeate_panj_three_esar().toString().isEmpty() && taminKhastehInfo.getHeate_panj_four_esar().toString().isEmpty() && taminKhastehInfo.getHeate_panj_five_esar().toString().isEmpty()) {
                    btnHeatePanj.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    btnHeatePanj.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                // Adds the shared taminKhastehInfo after its colour checks have run.
                taminInfoData.add(taminKhastehInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Like the other readers, it returns the list's bracketed toString, which is "[]" when
        // nothing was parsed.
        return String.valueOf(taminInfoData);
    }
}

/*
 * Shows one request's client and contract details above nine buttons, each of which opens a
 * sub-screen for the same request. onCreate reads the launching Intent's extras, fills the header
 * text views, fetches the request's record from the web service and wires the buttons, and
 * onResume fetches it again. ReadParvandehhoghoghiTaminKhaste parses the JSON reply into the
 * shared taminKhastehInfo object. It then colors each button by whether that button's group of
 * fields is all empty. Every button forwards the same seven extras, so its target screen works on
 * the same request and case ids.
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
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity with no constructor logic; its state comes from the Intent in onCreate and from the
 * service reply in ReadParvandehhoghoghiTaminKhaste.
 */
public class TaminKhasteHoghoghActivity extends AppCompatActivity {
    /**
     * Request id read with getIntExtra, so 0 when the extra is absent; it becomes the id parameter
     * of every fetch and is forwarded by each button.
     */
    private int darkhast_id_darkhastha;
    /**
     * Case id, 0 when absent; it is not shown on this screen and is only forwarded to the
     * sub-screens.
     */
    private int parvandeh_id;
    /**
     * Client and contract values from the Intent; getStringExtra yields null for any missing key,
     * and that null is what gets forwarded.
     */
    private String movakel_id_darkhastha;
    private String Fname_darkhastha;
    private String  Lname_darkhastha;
    private String gharardad_date_darkhastha;
    private String gharardad_num_darkhastha;
    /**
     * Request title, shown in txtDarkhastTitle; unlike the fields above, the button handlers do
     * not put it into their Intents.
     */
    private  String onvan_darkhastha;

    /**
     * Header views, set once in onCreate from the Intent values; the fetch does not touch them.
     */
    private TextView txtMovakelName;
    private TextView txtFamilyName;
    private TextView txtGharardadName;
    private TextView txtGharardadNum;
    private TextView txtGharardadDate;
    private TextView txtDarkhastTitle;
    private TextView txtToolbarTitle;

    /**
     * Label views; this class only gives them the font.
     */
    private TextView txtGharardad;
    private TextView textParvandehInfo;
    private TextView textOnanDarkhast;

    /**
     * Nine buttons, each bound in initialize, given a click handler in onCreate and recolored by
     * every fetch.
     */
    private Button btnShomareh;
    private Button btnMoshakhasateAmval;
    private Button btnGhabeliateEjra;
    private Button btnKarshenas;
    private Button btnHeateSe;
    private Button btnMozayedeh;
    private Button btnTarikhEblaghKhandegan;
    private Button btnVosol;
    private Button btnHeatePanj;


    /**
     * Created in onCreate before initialize runs, because initialize hands this field to every
     * setTypeface call and would otherwise pass null.
     */
    public   Typeface iransansTayface;
    private static final String TAG = "ParvandehHoghoghiInfoAc";

    private List<ParvandehHoghoghiInfoId> parvandehHoghoghiData = new ArrayList<ParvandehHoghoghiInfoId>();
    private ParvandehHoghoghiInfoIdAdapter hohoghiAdapter;
    private List<VoteiInfo> voteiInfoData = new ArrayList<VoteiInfo>();
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<TaminKhastehInfo>();

    private ArrayList<ParvandehHoghoghiInfoId> Info = new ArrayList<>();
    private ParvandehHoghoghiInfoId parvandehH = new ParvandehHoghoghiInfoId();
    private VoteiInfo voteiInfo = new VoteiInfo();
    /**
     * Single instance that ReadParvandehhoghoghiTaminKhaste refills from each row it parses, then
     * appends to taminInfoData.
     */
    private TaminKhastehInfo taminKhastehInfo = new TaminKhastehInfo();

    private boolean ParvandehHoghoghiPending = true;
    private  boolean votePending = true;
    /**
     * Starts true and is set to false at the end of each fetch, whether or not the reply parsed.
     */
    private  boolean taminPending = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initialize, since findViewById only finds views in the layout inflated
        // here.
        setContentView(R.layout.activity_tamin_khaste_hoghoghi);

        // Loads the font asset once; the Typeface is then shared by all buttons and text views.
        iransansTayface=Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        // Binds the views and applies the font; setupToolbar relies on the same inflated layout
        // for R.id.toolbar.
        initialize();
        setupToolbar();

        // Copies the extras into fields so the click handlers, which run later, can forward them.
        Intent intent = getIntent();
        darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha",0);
        parvandeh_id = intent.getIntExtra("parvandeh_id",0);

        movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        gharardad_num_darkhastha= intent.getStringExtra("gharardad_num_darkhastha");
        onvan_darkhastha= intent.getStringExtra("onvan_darkhastha");


        // Fills the header straight from the Intent; a null extra leaves the view without text.
        txtMovakelName.setText(Fname_darkhastha);
        txtFamilyName.setText(Lname_darkhastha);
        txtGharardadNum.setText(gharardad_num_darkhastha);
        txtGharardadDate.setText(gharardad_date_darkhastha);
        txtDarkhastTitle.setText(onvan_darkhastha);


        // Fetches the record for this request id. The reply is parsed within the same call, so the
        // buttons already have their colors when the listeners below are set.
        ReadParvandehhoghoghiTaminKhaste("https://lawoffice.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha));

        // Every handler follows one pattern: a new Intent for a fixed target activity carrying the
        // request id, the case id, the client id and names, and the contract date and number. This
        // button's color tracks gharar_khaste and ghararkhaste_doc_num.
        btnShomareh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Intent, separate from the launching one, so the target receives only the
                // seven keys put below.
                Intent intent = new Intent(TaminKhasteHoghoghActivity.this, ShomareTaminKhasteHActivity.class);

                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("parvandeh_id",parvandeh_id);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha );
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha );
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha );
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                // Starts the sub-screen on top of this one; when it closes, onResume re-reads the
                // record.
                startActivity(intent);



            }
        });

        // Opens the sub-screen whose data drives this button's color through moshkhasat_amval and
        // moshkhasat_amval_desc; the extras are the same seven.
        btnMoshakhasateAmval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaminKhasteHoghoghActivity.this, MoshakhasateAmvalTaminKhasteHActivity.class);

                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("parvandeh_id",parvandeh_id);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha );
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha );
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha );
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Same seven extras; the color of this button depends on ghable_eblagh, pas_az_eblagh and
        // heine_eblagh.
        btnGhabeliateEjra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaminKhasteHoghoghActivity.this, GhabeialtEjraTaminKhasteHActivity.class);

                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("parvandeh_id",parvandeh_id);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha );
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha );
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha );
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);

            }
        });

        // Same seven extras; the color depends on karshenas_name alone.
        btnKarshenas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaminKhasteHoghoghActivity.this, KarshenasNameTaminHActivity.class);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("parvandeh_id",parvandeh_id);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha );
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha );
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha );
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Same seven extras; the color depends on the three heate_se fields.
        btnHeateSe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaminKhasteHoghoghActivity.this, HeateSeNafareTaminHActivity.class);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("parvandeh_id",parvandeh_id);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha );
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha );
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha );
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);

            }
        });

        // Same seven extras; the color depends on the five heate_panj fields.
        btnHeatePanj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaminKhasteHoghoghActivity.this, HeatePanjNafareTaminHActivity.class);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("parvandeh_id",parvandeh_id);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha );
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha );
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha );
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Same seven extras; the color depends on both date_mozayede fields and both elate_tajdid
        // fields.
        btnMozayedeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaminKhasteHoghoghActivity.this, MozayedehTaminHActivity.class);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("parvandeh_id",parvandeh_id);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha );
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha );
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha );
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Same seven extras; the color depends on the four khandeh_tamin fields.
        btnTarikhEblaghKhandegan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaminKhasteHoghoghActivity.this, TarikhEblaghKhandeganTaminHActivity.class);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("parvandeh_id",parvandeh_id);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha );
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha );
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha );
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });

        // Same seven extras; the color depends on the five talab fields together with tamin_dec.
        btnVosol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaminKhasteHoghoghActivity.this, VosoleTaminHActivity.class);
                intent.putExtra("darkhast_id_darkhastha",darkhast_id_darkhastha);
                intent.putExtra("parvandeh_id",parvandeh_id);
                intent.putExtra("movakel_id_darkhastha",movakel_id_darkhastha );
                intent.putExtra("Fname_darkhastha",Fname_darkhastha);
                intent.putExtra("Lname_darkhastha",Lname_darkhastha );
                intent.putExtra("gharardad_date_darkhastha",gharardad_date_darkhastha );
                intent.putExtra("gharardad_num_darkhastha",gharardad_num_darkhastha);
                startActivity(intent);
            }
        });



    }

    /**
     * onResume also runs right after onCreate, so a fresh launch fetches twice; on later resumes,
     * such as returning from a sub-screen, it re-reads the record and recolors the buttons.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reuses the request id from onCreate, which stays in its field while the activity lives.
        ReadParvandehhoghoghiTaminKhaste("https://lawoffice.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha));
    }

    /**
     * Public but only meaningful after setContentView; called once from onCreate.
     */
    public void initialize(){

        // Each cast assumes the layout's view with that id is a Button or TextView; a mismatch
        // throws ClassCastException here.
        btnShomareh=(Button)findViewById(R.id.btnShomareh);
        btnMoshakhasateAmval=(Button)findViewById(R.id.btnMoshakhasateAmval);
        btnGhabeliateEjra=(Button)findViewById(R.id.btnGhabeliateEjra);
        btnKarshenas=(Button)findViewById(R.id.btnKarshenas);
        btnHeateSe=(Button)findViewById(R.id.btnHeateSe);
        btnHeatePanj=(Button)findViewById(R.id.btnHeatePanj);
        btnMozayedeh=(Button)findViewById(R.id.btnMozayedeh);
        btnTarikhEblaghKhandegan=(Button)findViewById(R.id.btnTarikhEblaghKhandegan);
        btnVosol=(Button)findViewById(R.id.btnVosol);


        textParvandehInfo=(TextView)findViewById(R.id.textParvandehInfo);
        txtMovakelName=(TextView)findViewById(R.id.txtMovakelName);
        txtFamilyName=(TextView)findViewById(R.id.txtFamilyName);
        txtGharardad=(TextView)findViewById(R.id.txtGharardad);
        txtGharardadNum=(TextView)findViewById(R.id.txtGharardadNum);
        txtGharardadName=(TextView)findViewById(R.id.txtGharardadName);
        txtGharardadDate=(TextView)findViewById(R.id.txtGharardadDate);
        textOnanDarkhast=(TextView)findViewById(R.id.textOnanDarkhast);
        txtDarkhastTitle=(TextView)findViewById(R.id.txtDarkhastTitle);
        txtToolbarTitle=(TextView)findViewById(R.id.txtToolbarTitle);

        // Applies the font loaded in onCreate; it is the same object for all nine buttons and ten
        // text views.
        btnShomareh.setTypeface(iransansTayface);
        btnMoshakhasateAmval.setTypeface(iransansTayface);
        btnGhabeliateEjra.setTypeface(iransansTayface);
        btnKarshenas.setTypeface(iransansTayface);
        btnHeateSe.setTypeface(iransansTayface);
        btnHeatePanj.setTypeface(iransansTayface);
        btnMozayedeh.setTypeface(iransansTayface);
        btnTarikhEblaghKhandegan.setTypeface(iransansTayface);
        btnVosol.setTypeface(iransansTayface);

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
     * Installs the layout's Toolbar as the action bar and makes its navigation icon close this
     * screen.
     */
    private void setupToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given a
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The navigation click only finishes this activity, returning to whatever screen started
        // it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Sends the request id to the service, parses the reply as a JSON array of records and
     * recolors the buttons from each record. Parsing stops at the first missing or mistyped field;
     * whatever records and colors were applied before that remain. It always clears taminPending
     * at the end and returns the list's string form.
     */
    public String ReadParvandehhoghoghiTaminKhaste(String url, String id) {

        // Two form parameters: action selects the service operation, id carries the request id as
        // text.
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        params.add(new BasicNameValuePair("id", id));

        // The caller blocks until readUrl returns; its result is handed unchanged to the JSONArray
        // constructor.
        String resultCheckUrl = Webservice.readUrl(url, params);
        try {
            // Clearing comes first inside the try, so a reply that fails to parse leaves the list
            // empty rather than stale.
            taminInfoData.clear();

            // Throws JSONException unless the reply is JSON array text; an empty array "[]" runs
            // no iterations, leaving the list empty and every button with its previous color.
            JSONArray jsonArrayMain = new JSONArray(resultCheckUrl);

            for (int i = 0; i < jsonArrayMain.length(); i++) {
                JSONObject jsonObject = jsonArrayMain.getJSONObject(i);
                // getInt and getString throw JSONException on a missing key, and getInt also
                // throws on a non-numeric value; either jumps to the catch, skipping this row's
                // later fields and all of its color updates.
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
                taminKhastehInfo.setKarshenas_name_Esar(jsonObject.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(jsonObject.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(jsonObject.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(jsonObject.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(jsonObject.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(jsonObject.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(jsonObject.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(jsonObject.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(jsonObject.getString("heate_panj_five_esar"));

                // Accent color only when both fields are empty, btn_tayed otherwise. For example,
                // gharar_khaste "" and ghararkhaste_doc_num "12" yields btn_tayed, because a
                // single non-empty field is enough.
                if(taminKhastehInfo.getGharar_khaste().isEmpty() && taminKhastehInfo.getGhararkhaste_doc_num().toString().isEmpty()){

                        btnShomareh.setTextColor(getResources().getColor(R.color.colorAccent));

                    }else{
                        btnShomareh.setTextColor(getResources().getColor(R.color.btn_tayed));
                    }

                // Same rule for the two property fields: accent only if both are empty.
                if(taminKhastehInfo.getMoshkhasat_amval().isEmpty() && taminKhastehInfo.getMoshkhasat_amval_desc().toString().isEmpty() ){

                    btnMoshakhasateAmval.setTextColor(getResources().getColor(R.color.colorAccent));

                }else{
                    btnMoshakhasateAmval.setTextColor(getResources().getColor(R.color.btn_tayed));
                }

                // All three fields must be empty for the accent color; any one with text gives
                // btn_tayed.
                if(taminKhastehInfo.getGhable_eblagh().toString().isEmpty() && taminKhastehInfo.getPas_az_eblagh().toString().isEmpty()&&taminKhastehInfo.getHeine_eblagh().toString().isEmpty()){
                    btnGhabeliateEjra.setTextColor(getResources().getColor(R.color.colorAccent));

                }else{
                    btnGhabeliateEjra.setTextColor(getResources().getColor(R.color.btn_tayed));
                }

                // Only one field decides this button, so any non-empty karshenas_name gives
                // btn_tayed.
                if(taminKhastehInfo.getKarshenas_name().toString().isEmpty()){
                    btnKarshenas.setTextColor(getResources().getColor(R.color.colorAccent));

                }else{
                    btnKarshenas.setTextColor(getResources().getColor(R.color.btn_tayed));
                }

                // Accent only when all three heate_se fields are empty.
                if(taminKhastehInfo.getHeate_se_one().toString().isEmpty()&&taminKhastehInfo.getHeate_se_two().toString().isEmpty()&&taminKhastehInfo.getHeate_se_three().toString().isEmpty()){
                    btnHeateSe.setTextColor(getResources().getColor(R.color.colorAccent));

                }else{
                    btnHeateSe.setTextColor(getResources().getColor(R.color.btn_tayed));
                }

                // Accent only when all five heate_panj fields are empty; the _esar variants read
                // above play no part in any color.
                if(taminKhastehInfo.getHeate_panj_one().toString().isEmpty()&&taminKhastehInfo.getHeate_panj_two().toString().isEmpty()&&taminKhastehInfo.getHeate_panj_three().toString().isEmpty()&&taminKhastehInfo.getHeate_panj_four().toString().isEmpty()&&taminKhastehInfo.getHeate_panj_five().toString().isEmpty() ){
                    btnHeatePanj.setTextColor(getResources().getColor(R.color.colorAccent));

                }else{
                    btnHeatePanj.setTextColor(getResources().getColor(R.color.btn_tayed));
                }

                // Checks both auction dates and both elate_tajdid fields; a value in any of the
                // four gives btn_tayed.
                if(taminKhastehInfo.getDate_mozayede_one().toString().isEmpty()&&taminKhastehInfo.getElate_tajdid_one().toString().isEmpty()&&
                        taminKhastehInfo.getDate_mozayede_two().toString().isEmpty()&&taminKhastehInfo.getElate_tajdid_two().toString().isEmpty()){
                    btnMozayedeh.setTextColor(getResources().getColor(R.color.colorAccent));

                }else{
                    btnMozayedeh.setTextColor(getResources().getColor(R.color.btn_tayed));
                }

                // Accent only when all four khandeh_tamin fields are empty.
                if(taminKhastehInfo.getKhandeh_tamin_one().toString().isEmpty()&&taminKhastehInfo.getKhandeh_tamin_two().toString().isEmpty()&&
                        taminKhastehInfo.getKhandeh_tamin_three().toString().isEmpty()&&taminKhastehInfo.getKhandeh_tamin_four().toString().isEmpty()){
                    btnTarikhEblaghKhandegan.setTextColor(getResources().getColor(R.color.colorAccent));

                }else{
                    btnTarikhEblaghKhandegan.setTextColor(getResources().getColor(R.color.btn_tayed));
                }

                // Six fields are tested here, tamin_dec among them, while tasvir_dadname is not;
                // any non-empty one gives btn_tayed.
                if(taminKhastehInfo.getBemizan_talab().toString().isEmpty()&&taminKhastehInfo.getMazad_talab().toString().isEmpty()&&taminKhastehInfo.getTaslim_talab().toString().isEmpty()
                        &&taminKhastehInfo.getNaghd_talab().toString().isEmpty()&&taminKhastehInfo.getSayer_talab().toString().isEmpty()&&taminKhastehInfo.getTamin_dec().toString().isEmpty()){
                    btnVosol.setTextColor(getResources().getColor(R.color.colorAccent));
                }else{
                    btnVosol.setTextColor(getResources().getColor(R.color.btn_tayed));
                }


                // Colors are set per row, so with several rows the buttons end up showing the last
                // fully parsed row. With two rows, the second row's fields decide every color.
                taminInfoData.add(taminKhastehInfo);

            }
        }catch (JSONException e) {
            // The error is only printed; the screen keeps whatever colors were set before the
            // failure and the method still returns normally.
            e.printStackTrace();
        }
        // Reached on both the success and the JSONException path.
        taminPending = false;
        // String.valueOf calls the list's toString, producing bracketed, comma-separated element
        // strings such as "[]" when empty; onCreate and onResume ignore this value.
        return String.valueOf(taminInfoData);
    }



}

/*
 * Shows one record identified by darkhast_id_darkhastha together with nine section buttons, each
 * opening its own section activity. On creation it reads the ids and client details from the
 * launching Intent. It then calls Webservice.readUrl with action Darkhastha_info_WithId and fills
 * the header text views from the JSON reply. Next it calls it with action TaminKhaste_info_id and
 * colours each button by whether that section's fields already hold text. The view fields must be
 * bound by initialize before either read, since both write to them, and onResume repeats the
 * section read so the colours are recomputed whenever the screen returns.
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

public class TaminKhasteKifariActivity extends AppCompatActivity {

    private static final String TAG = "ParvandehHoghoghiInfoAc";
    /**
     * Both ids come from int extras and default to 0 when the extra is absent.
     * darkhast_id_darkhastha is sent to both reads as its decimal string, for example 42 becomes
     * "42".
     */
    private int parvandeh_id , darkhast_id_darkhastha;
    /**
     * Filled from the launching Intent's string extras, so each is null when that extra was
     * absent. All but onvan_darkhastha are forwarded unchanged by every section button listener.
     */
    private String movakel_id_darkhastha , Fname_darkhastha , Lname_darkhastha ,
            gharardad_date_darkhastha , gharardad_num_darkhastha , onvan_darkhastha;
    /**
     * Loaded in onCreate before initialize runs, because initialize applies it to every bound
     * button and text view; in the other order each setTypeface call would receive null.
     */
    public Typeface iransansTayface;

    private TextView textParvandehInfo, txtMovakelName, txtFamilyName, txtGharardad, txtGharardadNum,
            txtGharardadName, txtGharardadDate, textOnanDarkhast, txtDarkhastTitle , txtToolbarTitle;
    private Button btnShomareh , btnMoshakhasateAmval , btnGhabeliateEjra , btnKarshenas , btnHeateSe,
            btnHeatePanj , btnMozayedeh, btnTarikhEblaghKhandegan , btnVosol;
    private List<ParvandehHoghoghiInfoId> parvandehHoghoghiData = new ArrayList<>();
    private ParvandehHoghoghiInfoIdAdapter hohoghiAdapter;

    private List<VoteiInfo> voteiInfoData = new ArrayList<>();
    /**
     * Rebuilt by each TaminKhaste_info_id read: cleared first, then one add per element of the
     * reply array.
     */
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<>();
    private ArrayList<ParvandehHoghoghiInfoId> Info = new ArrayList<>();

    private ParvandehHoghoghiInfoId parvandehH = new ParvandehHoghoghiInfoId();

    private VoteiInfo voteiInfo= new VoteiInfo();
    /**
     * A single instance is refilled for every JSON element by both TaminKhaste_info_id readers and
     * added each time. So taminInfoData holds repeated references to this one object, and after a
     * reply with several elements every entry carries the last element's values.
     */
    private TaminKhastehInfo taminKhastehInfo= new TaminKhastehInfo();

    private boolean ParvandehHoghoghiPending = true , votePending = true , taminPending = true;
    /**
     * darkhastInfoData and darkhastInfo follow the same pattern for the Darkhastha_info_WithId
     * read: one object refilled per element and added each time.
     */
    private List<DarkhastInfo> darkhastInfoData = new ArrayList<>();
    private DarkhastInfo darkhastInfo = new DarkhastInfo();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize and setupToolbar, since findViewById searches
        // this content view.
        setContentView(R.layout.activity_tamin_khaste_kifari);

        // createFromAsset throws a RuntimeException when the font asset cannot be found, which
        // would stop the activity here.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // initialize must follow both setContentView and the typeface load. setupToolbar relies on
        // the same layout holding R.id.toolbar.
        initialize();
        setupToolbar();



        // Extras are read after the views are bound but before the reads, which need
        // darkhast_id_darkhastha.
        Intent i = getIntent();

        // A missing id extra becomes 0, so both reads would then send id "0".
        darkhast_id_darkhastha = i.getIntExtra("darkhast_id_darkhastha" ,0);
        parvandeh_id = i.getIntExtra("parvandeh_id" ,0);
        movakel_id_darkhastha = i.getStringExtra("movakel_id_darkhastha");
        Fname_darkhastha = i.getStringExtra("Fname_darkhastha");
        Lname_darkhastha = i.getStringExtra("Lname_darkhastha");
        gharardad_date_darkhastha = i.getStringExtra("gharardad_date_darkhastha");
        gharardad_num_darkhastha = i.getStringExtra("gharardad_num_darkhastha");
        onvan_darkhastha = i.getStringExtra("onvan_darkhastha");



        // The record read runs first. It fills txtMovakelName, txtFamilyName, txtGharardadNum,
        // txtGharardadDate and txtDarkhastTitle from the reply, not from the Intent extras just
        // read.
        ReadDarkhastWithId("https://lawoffice.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha));
        // This first section read sets each button's colour. Android calls onResume right after
        // onCreate, so the same read runs again before the screen is first shown.
        ReadParvandehKifariTaminKhaste("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha));




        // Every button listener follows one pattern: an explicit Intent to a different section
        // activity carrying the same seven extras, the two ids as ints and the rest as
        // possibly-null strings. This button's colour depends on gharar_khaste and
        // ghararkhaste_doc_num.
        btnShomareh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TaminKhasteKifariActivity.this , ShomareTaminKhasteKActivity.class);
                i.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                i.putExtra("parvandeh_id" , parvandeh_id);
                i.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                i.putExtra("Fname_darkhastha" ,Fname_darkhastha);
                i.putExtra("Lname_darkhastha" , Lname_darkhastha);
                i.putExtra("gharardad_date_darkhastha" , gharardad_date_darkhastha);
                i.putExtra("gharardad_num_darkhastha" , gharardad_num_darkhastha);


                // This activity stays on the back stack, so returning from the section activity
                // triggers onResume and a fresh colour pass.
                startActivity(i);
            }
        });

        // This button's colour depends on moshkhasat_amval and moshkhasat_amval_desc.
        btnMoshakhasateAmval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TaminKhasteKifariActivity.this , MoshakhasateAmvalTaminKhasteKActivity.class);
                i.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                i.putExtra("parvandeh_id" , parvandeh_id);
                i.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                i.putExtra("Fname_darkhastha" ,Fname_darkhastha);
                i.putExtra("Lname_darkhastha" , Lname_darkhastha);
                i.putExtra("gharardad_date_darkhastha" , gharardad_date_darkhastha);
                i.putExtra("gharardad_num_darkhastha" , gharardad_num_darkhastha);



                startActivity(i);
            }
        });

        // This button's colour depends on ghable_eblagh, pas_az_eblagh and heine_eblagh.
        btnGhabeliateEjra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TaminKhasteKifariActivity.this , GhabeialtEjraTaminKhasteKActivity.class);
                i.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                i.putExtra("parvandeh_id" , parvandeh_id);
                i.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                i.putExtra("Fname_darkhastha" ,Fname_darkhastha);
                i.putExtra("Lname_darkhastha" , Lname_darkhastha);
                i.putExtra("gharardad_date_darkhastha" , gharardad_date_darkhastha);
                i.putExtra("gharardad_num_darkhastha" , gharardad_num_darkhastha);



                startActivity(i);
            }
        });

        // This button's colour depends on karshenas_name alone.
        btnKarshenas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TaminKhasteKifariActivity.this , KarshenasNameTaminKActivity.class);
                i.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                i.putExtra("parvandeh_id" , parvandeh_id);
                i.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                i.putExtra("Fname_darkhastha" ,Fname_darkhastha);
                i.putExtra("Lname_darkhastha" , Lname_darkhastha);
                i.putExtra("gharardad_date_darkhastha" , gharardad_date_darkhastha);
                i.putExtra("gharardad_num_darkhastha" , gharardad_num_darkhastha);



                startActivity(i);
            }
        });

        // This button's colour depends on heate_se_one, heate_se_two and heate_se_three.
        btnHeateSe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TaminKhasteKifariActivity.this , HeateSeNafareTaminKActivity.class);
                i.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                i.putExtra("parvandeh_id" , parvandeh_id);
                i.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                i.putExtra("Fname_darkhastha" ,Fname_darkhastha);
                i.putExtra("Lname_darkhastha" , Lname_darkhastha);
                i.putExtra("gharardad_date_darkhastha" , gharardad_date_darkhastha);
                i.putExtra("gharardad_num_darkhastha" , gharardad_num_darkhastha);



                startActivity(i);
            }
        });

        // This button's colour depends on heate_panj_one through heate_panj_five.
        btnHeatePanj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TaminKhasteKifariActivity.this , HeatePanjNafareTaminKActivity.class);
                i.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                i.putExtra("parvandeh_id" , parvandeh_id);
                i.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                i.putExtra("Fname_darkhastha" ,Fname_darkhastha);
                i.putExtra("Lname_darkhastha" , Lname_darkhastha);
                i.putExtra("gharardad_date_darkhastha" , gharardad_date_darkhastha);
                i.putExtra("gharardad_num_darkhastha" , gharardad_num_darkhastha);



                startActivity(i);
            }
        });

        // This button's colour depends on the two date_mozayede fields and the two elate_tajdid
        // fields.
        btnMozayedeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TaminKhasteKifariActivity.this , MozayedehTaminKActivity.class);
                i.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                i.putExtra("parvandeh_id" , parvandeh_id);
                i.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                i.putExtra("Fname_darkhastha" ,Fname_darkhastha);
                i.putExtra("Lname_darkhastha" , Lname_darkhastha);
                i.putExtra("gharardad_date_darkhastha" , gharardad_date_darkhastha);
                i.putExtra("gharardad_num_darkhastha" , gharardad_num_darkhastha);



                startActivity(i);
            }
        });

        // This button's colour depends on khandeh_tamin_one through khandeh_tamin_four.
        btnTarikhEblaghKhandegan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TaminKhasteKifariActivity.this , TarikhEblaghKhandeganTaminKActivity.class);
                i.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                i.putExtra("parvandeh_id" , parvandeh_id);
                i.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                i.putExtra("Fname_darkhastha" ,Fname_darkhastha);
                i.putExtra("Lname_darkhastha" , Lname_darkhastha);
                i.putExtra("gharardad_date_darkhastha" , gharardad_date_darkhastha);
                i.putExtra("gharardad_num_darkhastha" , gharardad_num_darkhastha);



                startActivity(i);
            }
        });

        // This button's colour depends on the five talab fields and tamin_dec.
        btnVosol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TaminKhasteKifariActivity.this , VosoleTaminKActivity.class);
                i.putExtra("darkhast_id_darkhastha", darkhast_id_darkhastha);
                i.putExtra("parvandeh_id" , parvandeh_id);
                i.putExtra("movakel_id_darkhastha", movakel_id_darkhastha);
                i.putExtra("Fname_darkhastha" ,Fname_darkhastha);
                i.putExtra("Lname_darkhastha" , Lname_darkhastha);
                i.putExtra("gharardad_date_darkhastha" , gharardad_date_darkhastha);
                i.putExtra("gharardad_num_darkhastha" , gharardad_num_darkhastha);



                startActivity(i);
            }
        });

    }


    @Override
    protected void onResume() {
        // Runs on first display too, straight after onCreate, and again on every return to the
        // foreground.
        super.onResume();


        // Only the section read is repeated, so the header text views keep what the onCreate
        // record read put there.
        ReadParvandehKifariTaminKhaste("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha));
    }

    /**
     * Binds every button and text view by id and applies iransansTayface to each; the read methods
     * and listeners dereference these fields, so it has to run before them. findViewById returns
     * null for an id absent from activity_tamin_khaste_kifari, and the setTypeface call for that
     * field would then throw a NullPointerException.
     */
    public void initialize() {
        btnShomareh = findViewById(R.id.btnShomareh);
        btnMoshakhasateAmval = findViewById(R.id.btnMoshakhasateAmval);
        btnGhabeliateEjra = findViewById(R.id.btnGhabeliateEjra);
        btnKarshenas = findViewById(R.id.btnKarshenas);
        btnHeateSe = findViewById(R.id.btnHeateSe);
        btnHeatePanj = findViewById(R.id.btnHeatePanj);
        btnMozayedeh = findViewById(R.id.btnMozayedeh);
        btnTarikhEblaghKhandegan = findViewById(R.id.btnTarikhEblaghKhandegan);
        btnVosol = findViewById(R.id.btnVosol);

        textParvandehInfo = findViewById(R.id.textParvandehInfo);
        txtMovakelName = findViewById(R.id.txtMovakelName);
        txtFamilyName = findViewById(R.id.txtFamilyName);
        txtGharardad = findViewById(R.id.txtGharardad);
        txtGharardadNum = findViewById(R.id.txtGharardadNum);
        txtGharardadName = findViewById(R.id.txtGharardadName);
        txtGharardadDate = findViewById(R.id.txtGharardadDate);
        textOnanDarkhast = findViewById(R.id.textOnanDarkhast);
        txtDarkhastTitle = findViewById(R.id.txtDarkhastTitle);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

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
     * Installs the layout's Toolbar as the action bar with an up arrow. Pressing the arrow
     * finishes this activity and returns to whatever launched it.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just been given a
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Sends action TaminKhaste_info_id with the given id and refills taminInfoData, like
     * ReadParvandehKifariTaminKhaste but without touching any view. It also sets taminPending to
     * false. Returns String.valueOf(taminInfoData), for example "[]" when the reply was an empty
     * array or failed to parse.
     */
    public String ReadParvandehhoghoghiTaminKhaste(String strurl , String id)
    {
        String Readurl = "";
        Readurl = strurl;
        ArrayList<NameValuePair> arrayList = new ArrayList<>() ;

        arrayList.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        arrayList.add(new BasicNameValuePair("id", id));

        String strrecvdata;
        strrecvdata = "";
        // The reply is parsed as a JSON array of objects; the request carries the two name/value
        // pairs action and id.
        strrecvdata = Webservice.readUrl(Readurl, arrayList);
        try
        {
            // Clearing before parsing means a malformed reply leaves the list empty rather than
            // holding the previous read's entries.
            taminInfoData.clear();
            JSONArray jsonArray = new JSONArray(strrecvdata);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // getInt accepts a number or a numeric string. Any key missing from an element
                // throws JSONException, which ends the loop with the earlier elements already
                // added.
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



                // Adds the shared taminKhastehInfo object itself, so a later element overwrites
                // what this entry shows.
                taminInfoData.add(taminKhastehInfo);


            }}
        catch (JSONException e)
        {
            // A parse failure is only printed, and the method still returns normally with whatever
            // the list holds.
            e.printStackTrace();
        }

        // Set after the try block, so it turns false even when parsing failed.
        taminPending = false;
        return String.valueOf(taminInfoData);

    }


    /**
     * Sends action Darkhastha_info_WithId with the given id and shows Fname, Lname, gharardad_num,
     * gharardad_date and onvan in the header text views. With several elements the views end up
     * showing the last one. With an empty array or a parse error they keep their previous text.
     * Returns String.valueOf(darkhastInfoData).
     */
    public String ReadDarkhastWithId(String strurl , String id)
    {
        String Readurl = "";
        Readurl = strurl;
        ArrayList<NameValuePair> arrayList = new ArrayList<>() ;

        arrayList.add(new BasicNameValuePair("action", "Darkhastha_info_WithId"));
        arrayList.add(new BasicNameValuePair("id", id));

        String strrecvdata;
        strrecvdata = "";
        strrecvdata = Webservice.readUrl(Readurl, arrayList);
        try
        {
            darkhastInfoData.clear();
            // Throws JSONException when the reply is not a JSON array, jumping to the catch with
            // darkhastInfoData already empty.
            JSONArray jsonArray = new JSONArray(strrecvdata);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                darkhastInfo.setId(jsonObject.getInt("id"));
                darkhastInfo.setMovakel_id(jsonObject.getString("movakel_id"));
                darkhastInfo.setMeli_code(jsonObject.getString("meli_code"));
                darkhastInfo.setFname(jsonObject.getString("Fname"));
                darkhastInfo.setLname(jsonObject.getString("Lname"));
                darkhastInfo.setMobile(jsonObject.getString("Mobile"));
                darkhastInfo.setOnvan(jsonObject.getString("onvan"));
                darkhastInfo.setTozihat(jsonObject.getString("tozihat"));
                darkhastInfo.setGharardad_date(jsonObject.getString("gharardad_date"));
                darkhastInfo.setGharardad_num(jsonObject.getString("gharardad_num"));

                // Views are set inside the loop, once per element, so this method must run on the
                // thread that owns the views; its caller here is onCreate, which runs on the main
                // thread.
                txtMovakelName.setText(darkhastInfo.getFname());
                txtFamilyName.setText(darkhastInfo.getLname());
                txtGharardadNum.setText(darkhastInfo.getGharardad_num());
                txtGharardadDate.setText(darkhastInfo.getGharardad_date());
                txtDarkhastTitle.setText(darkhastInfo.getOnvan());


                // Adds the shared darkhastInfo object, so every entry reflects the last element
                // parsed.
                darkhastInfoData.add(darkhastInfo);


            }}
        catch (JSONException e)
        {
            // On failure the header text views keep whatever an earlier element or the layout set.
            e.printStackTrace();
        }


        return String.valueOf(darkhastInfoData);

    }

    /**
     * Same request and parsing as ReadParvandehhoghoghiTaminKhaste. It also colours the nine
     * section buttons from each element: btn_tayed when any field of that button's section is
     * non-empty, colorAccent when all are empty. An empty array leaves every colour as it was,
     * from the layout or an earlier read. With several elements the last one decides. Unlike the
     * other reader it leaves taminPending unchanged.
     */
    public String ReadParvandehKifariTaminKhaste(String strurl , String id)
    {
        String Readurl = "";
        Readurl = strurl;
        ArrayList<NameValuePair> arrayList = new ArrayList<>() ;

        arrayList.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        arrayList.add(new BasicNameValuePair("id", id));

        String strrecvdata;
        strrecvdata = "";
        strrecvdata = Webservice.readUrl(Readurl, arrayList);
        try
        {
            taminInfoData.clear();
            JSONArray jsonArray = new JSONArray(strrecvdata);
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
                taminKhastehInfo.setKarshenas_name_Esar(jsonObject.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(jsonObject.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(jsonObject.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(jsonObject.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(jsonObject.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(jsonObject.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(jsonObject.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(jsonObject.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(jsonObject.getString("heate_panj_five_esar"));


                // Each button is colored as filled in when any of its section's fields has a value
                if( !taminKhastehInfo.getGharar_khaste().isEmpty() || !taminKhastehInfo.getGhararkhaste_doc_num().toString().isEmpty() )
                {
                    btnShomareh.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                else
                {
                    btnShomareh.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // Example: moshkhasat_amval "" with moshkhasat_amval_desc "x" gives btn_tayed,
                // while both "" gives colorAccent.
                if( !taminKhastehInfo.getMoshkhasat_amval().isEmpty() || !taminKhastehInfo.getMoshkhasat_amval_desc().toString().isEmpty() )
                {
                    btnMoshakhasateAmval.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                else
                {
                    btnMoshakhasateAmval.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // Three fields feed this test, and any one being non-empty is enough.
                if( !taminKhastehInfo.getGhable_eblagh().toString().isEmpty() || !taminKhastehInfo.getPas_az_eblagh().toString().isEmpty() || !taminKhastehInfo.getHeine_eblagh().toString().isEmpty() )
                {
                    btnGhabeliateEjra.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                else
                {
                    btnGhabeliateEjra.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // getString turns a JSON null into the text "null", which is not empty and so
                // counts as filled in this and every other test.
                if( !taminKhastehInfo.getKarshenas_name().toString().isEmpty() )
                {
                    btnKarshenas.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                else
                {
                    btnKarshenas.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                if( !taminKhastehInfo.getHeate_se_one().toString().isEmpty() || !taminKhastehInfo.getHeate_se_two().toString().isEmpty() || !taminKhastehInfo.getHeate_se_three().toString().isEmpty() )
                {
                    btnHeateSe.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                else
                {
                    btnHeateSe.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // Only the five plain heate_panj fields count. None of the _esar fields read above
                // takes part in any button colour.
                if( !taminKhastehInfo.getHeate_panj_one().toString().isEmpty() || !taminKhastehInfo.getHeate_panj_two().toString().isEmpty() || !taminKhastehInfo.getHeate_panj_three().toString().isEmpty() || !taminKhastehInfo.getHeate_panj_four().toString().isEmpty() || !taminKhastehInfo.getHeate_panj_five().toString().isEmpty() )
                {
                    btnHeatePanj.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                else
                {
                    btnHeatePanj.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // The two mozayede dates and the two elate_tajdid fields are tested together, so a
                // reason without a date still marks the button filled.
                if( !taminKhastehInfo.getDate_mozayede_one().toString().isEmpty() || !taminKhastehInfo.getElate_tajdid_one().toString().isEmpty() || !taminKhastehInfo.getDate_mozayede_two().toString().isEmpty() || !taminKhastehInfo.getElate_tajdid_two().toString().isEmpty() )
                {
                    btnMozayedeh.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                else
                {
                    btnMozayedeh.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                if( !taminKhastehInfo.getKhandeh_tamin_one().toString().isEmpty() || !taminKhastehInfo.getKhandeh_tamin_two().toString().isEmpty() || !taminKhastehInfo.getKhandeh_tamin_three().toString().isEmpty() || !taminKhastehInfo.getKhandeh_tamin_four().toString().isEmpty() )
                {
                    btnTarikhEblaghKhandegan.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                else
                {
                    btnTarikhEblaghKhandegan.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // tamin_dec is part of this test, but tasvir_dadname, though read above, is not.
                if( !taminKhastehInfo.getBemizan_talab().toString().isEmpty() || !taminKhastehInfo.getMazad_talab().toString().isEmpty() || !taminKhastehInfo.getTaslim_talab().toString().isEmpty() || !taminKhastehInfo.getNaghd_talab().toString().isEmpty() || !taminKhastehInfo.getSayer_talab().toString().isEmpty() || !taminKhastehInfo.getTamin_dec().toString().isEmpty() )
                {
                    btnVosol.setTextColor(getResources().getColor(R.color.btn_tayed));
                }
                else
                {
                    btnVosol.setTextColor(getResources().getColor(R.color.colorAccent));
                }


                // Adds the shared taminKhastehInfo object after its colours were applied, so a
                // later element both overwrites this entry and recolours the buttons.
                taminInfoData.add(taminKhastehInfo);


            }}
        catch (JSONException e)
        {
            // A key missing from an element lands here after some buttons may already have been
            // recoloured for that element and others not.
            e.printStackTrace();
        }



        // Returns the list's String.valueOf form, built from each entry's own toString, for
        // example "[]" when nothing was added.
        return String.valueOf(taminInfoData);

    }
}

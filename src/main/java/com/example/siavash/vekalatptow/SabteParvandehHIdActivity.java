/*
 * Shows one request fetched from a web service and serves as a hub that opens seven related
 * screens for it. onCreate inflates the layout, loads the font, binds and styles the views in
 * initialize, sets up the toolbar, then calls ReadDarkhastWithId with the request id taken from
 * the launching intent. That method posts to the service, parses the JSON array reply into the
 * shared darkhastInfo object, and writes its name, contract and title fields into the text views.
 * Each button listener reads darkhastInfo only when clicked. It forwards those values, plus the
 * request id and the intent's "id", to its target activity. Because the fetch finishes inside
 * onCreate, clicks see the parsed values, or whatever darkhastInfo held before if parsing failed.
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

public class SabteParvandehHIdActivity extends AppCompatActivity {

    private static final String TAG = "SabteParvandehHoghoghiA";

    private Button btnParvandeh ;
    private Button btnGharar ;
    private Button btnErsal ;
    private Button btnOragh ;
    private Button btnMokatebat ;
    private Button btnMokatebatMovakel ;
    private Button btnMadarekMovakel ;
    private Button btnShow ;


    private TextView textParvandehInfo ;
    private TextView txtMovakelName ;
    private TextView txtFamilyName ;
    private TextView txtGharardad ;
    private TextView txtGharardadNum ;
    private TextView txtGharardadName ;
    private TextView txtGharardadDate ;
    private TextView textOnanDarkhast ;
    private TextView txtDarkhastTitle ;
    private TextView txtToolbarTitle ;

    /**
     * Loaded in onCreate before initialize runs, because initialize applies this typeface to every
     * bound view.
     */
    public Typeface iransansTayface ;

    public static  HttpClient httpclient;
    public static HttpPost httppost;
    public static String response;
    public static List<NameValuePair> nameValuePair ;


    private ArrayList<ParvandehHoghoghiInfoId> Info = new ArrayList<ParvandehHoghoghiInfoId>();
    private List<DarkhastInfo> darkhastInfoData = new ArrayList<DarkhastInfo>();
    /**
     * A single instance reused for every JSON element and read by all button listeners at click
     * time, so it always holds the values of the last element parsed.
     */
    private DarkhastInfo darkhastInfo = new DarkhastInfo();


    private boolean votePending = true ;
    private boolean taminPending = true ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initialize, because findViewById only finds views in the inflated
        // layout; without it every lookup returns null and the setTypeface calls throw.
        setContentView(R.layout.activity_sabte_parvandeh_hoghoghi);

        // Load iransans font and set it to items
        iransansTayface = Typeface.createFromAsset(getAssets() , "fonts/iransans.ttf");
        // Runs after the font is loaded; swapping these two lines would hand each view the
        // still-unassigned null typeface field.
        initialize();
        setupToolbar();



        //Getting data passed with the intent
        Intent intent = getIntent() ;
        // Defaults to 0 when the extra is absent. btnParvandeh forwards it under "id" and the
        // other buttons under "parvandeh_id".
        final int id = intent.getIntExtra("id" , 0);
        String movakel_id = intent.getStringExtra("movakel_id") ;
        String meli_code = intent.getStringExtra("meli_code") ;
        String Fname = intent.getStringExtra("Fname") ;
        String Lname = intent.getStringExtra("Lname") ;
        String Mobile = intent.getStringExtra("Mobile") ;
        String onvan = intent.getStringExtra("onvan") ;
        String tozihat = intent.getStringExtra("tozihat") ;
        String gharardad_date = intent.getStringExtra("gharardad_date") ;
        String gharardad_num = intent.getStringExtra("gharardad_num") ;
        String etype = intent.getStringExtra("etype") ;
        String shenasemeli = intent.getStringExtra("shenasemeli") ;
        // id of darkhast
        final int Darkhast_id = intent.getIntExtra("Darkhast_id" , 0) ;



        //إوردن اطلاعاتِ درخواست با استفاده از آیدیِ آن از پایگاه داده
        String URL = "https://lawoffice.example/app-server/servicekifari.php";
        // A Darkhast_id of 42 becomes the string "42" sent as the id parameter; a missing extra
        // sends "0".
        String DarkhastID = String.valueOf(Darkhast_id);
        // The returned string is discarded; only the side effects matter here, namely filled text
        // views and a populated darkhastInfo.
        ReadDarkhastWithId(URL , DarkhastID);



        // The values come from darkhastInfo when the button is pressed, not when the listener is
        // registered, so they reflect the completed fetch.
        btnParvandeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SabteParvandehHIdActivity.this , ParvandehHoghoghiInfoActivity.class);
                intent.putExtra("darkhast_id_darkhastha" , Darkhast_id);
                intent.putExtra("movakel_id_darkhastha" , darkhastInfo.getMovakel_id());
                intent.putExtra("Fname_darkhastha" , darkhastInfo.getFname());
                intent.putExtra("Lname_darkhastha" , darkhastInfo.getLname());
                intent.putExtra("gharardad_date_darkhastha" , darkhastInfo.getGharardad_date());
                intent.putExtra("gharardad_num_darkhastha" , darkhastInfo.getGharardad_num());
                intent.putExtra("onvan_darkhastha" , darkhastInfo.getOnvan());
                intent.putExtra("id" , id);
                startActivity(intent);
            }
        });

        // Sends the same extras as the previous listener, except that the intent's id goes under
        // "parvandeh_id" instead of "id". This exact key set repeats in the next four listeners,
        // so renaming a key means changing every listener and the activity that reads it.
        btnGharar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        Intent intent = new Intent(SabteParvandehHIdActivity.this, TaminKhasteHoghoghActivity.class);

                        //Sending old info to other activities
                        intent.putExtra("darkhast_id_darkhastha" , Darkhast_id);
                        intent.putExtra("movakel_id_darkhastha" , darkhastInfo.getMovakel_id());
                        intent.putExtra("Fname_darkhastha" , darkhastInfo.getFname());
                        intent.putExtra("Lname_darkhastha" , darkhastInfo.getLname());
                        intent.putExtra("gharardad_date_darkhastha" , darkhastInfo.getGharardad_date());
                        intent.putExtra("gharardad_num_darkhastha" , darkhastInfo.getGharardad_num());
                        intent.putExtra("onvan_darkhastha" , darkhastInfo.getOnvan());

                        // Only btnParvandeh uses the key "id" for this value; the receiving
                        // activities depend on whichever key their own listener sets.
                        intent.putExtra("parvandeh_id" , id);
                        startActivity(intent);


            }
        });

        btnErsal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SabteParvandehHIdActivity.this , ErsalTozihatHActivity.class);

                //Sending old info to other activities
                intent.putExtra("darkhast_id_darkhastha" , Darkhast_id);
                intent.putExtra("movakel_id_darkhastha" , darkhastInfo.getMovakel_id());
                intent.putExtra("Fname_darkhastha" , darkhastInfo.getFname());
                intent.putExtra("Lname_darkhastha" , darkhastInfo.getLname());
                intent.putExtra("gharardad_date_darkhastha" , darkhastInfo.getGharardad_date());
                intent.putExtra("gharardad_num_darkhastha" , darkhastInfo.getGharardad_num());
                intent.putExtra("onvan_darkhastha" , darkhastInfo.getOnvan());

                intent.putExtra("parvandeh_id" , id);
                startActivity(intent);
            }
        });
        btnOragh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SabteParvandehHIdActivity.this , TasavirParvandehHActivity.class);

                //Sending old info to other activities
                intent.putExtra("darkhast_id_darkhastha" , Darkhast_id);
                intent.putExtra("movakel_id_darkhastha" , darkhastInfo.getMovakel_id());
                intent.putExtra("Fname_darkhastha" , darkhastInfo.getFname());
                intent.putExtra("Lname_darkhastha" , darkhastInfo.getLname());
                intent.putExtra("gharardad_date_darkhastha" , darkhastInfo.getGharardad_date());
                intent.putExtra("gharardad_num_darkhastha" , darkhastInfo.getGharardad_num());
                intent.putExtra("onvan_darkhastha" , darkhastInfo.getOnvan());

                intent.putExtra("parvandeh_id" , id);

                startActivity(intent);
            }
        });
        btnMokatebat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SabteParvandehHIdActivity.this , TozihatParvandehHActivity.class);

                //Sending old info to other activities
                intent.putExtra("darkhast_id_darkhastha" , Darkhast_id);
                intent.putExtra("movakel_id_darkhastha" , darkhastInfo.getMovakel_id());
                intent.putExtra("Fname_darkhastha" , darkhastInfo.getFname());
                intent.putExtra("Lname_darkhastha" , darkhastInfo.getLname());
                intent.putExtra("gharardad_date_darkhastha" , darkhastInfo.getGharardad_date());
                intent.putExtra("gharardad_num_darkhastha" , darkhastInfo.getGharardad_num());
                intent.putExtra("onvan_darkhastha" , darkhastInfo.getOnvan());

                intent.putExtra("parvandeh_id" , id);
                startActivity(intent);
            }
        });
        btnMokatebatMovakel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SabteParvandehHIdActivity.this , TiketParvandehHActivity.class);

                //Sending old info to other activities
                intent.putExtra("darkhast_id_darkhastha" , Darkhast_id);
                intent.putExtra("movakel_id_darkhastha" , darkhastInfo.getMovakel_id());
                intent.putExtra("Fname_darkhastha" , darkhastInfo.getFname());
                intent.putExtra("Lname_darkhastha" , darkhastInfo.getLname());
                intent.putExtra("gharardad_date_darkhastha" , darkhastInfo.getGharardad_date());
                intent.putExtra("gharardad_num_darkhastha" , darkhastInfo.getGharardad_num());
                intent.putExtra("onvan_darkhastha" , darkhastInfo.getOnvan());

                intent.putExtra("parvandeh_id" , id);
                startActivity(intent);
            }
        });
        btnMadarekMovakel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SabteParvandehHIdActivity.this , MadarekParvandehHActivity.class);

                //Sending old info to other activities
                intent.putExtra("darkhast_id_darkhastha" , Darkhast_id);
                intent.putExtra("movakel_id_darkhastha" , darkhastInfo.getMovakel_id());
                intent.putExtra("Fname_darkhastha" , darkhastInfo.getFname());
                intent.putExtra("Lname_darkhastha" , darkhastInfo.getLname());
                intent.putExtra("gharardad_date_darkhastha" , darkhastInfo.getGharardad_date());
                intent.putExtra("gharardad_num_darkhastha" , darkhastInfo.getGharardad_num());
                intent.putExtra("onvan_darkhastha" , darkhastInfo.getOnvan());

                intent.putExtra("parvandeh_id" , id);
                startActivity(intent);
            }
        });

    }




    /**
     * Binds each button and text view from the current layout and applies the shared font. It
     * needs setContentView and the typeface load to have run first. Otherwise a null view throws
     * on setTypeface, or the views get a null typeface.
     */
    public void initialize(){
        btnParvandeh = findViewById(R.id.btnParvandeh);
        btnGharar = findViewById(R.id.btnGharar);
        btnErsal = findViewById(R.id.btnErsal);
        btnOragh = findViewById(R.id.btnOragh);
        btnMokatebat = findViewById(R.id.btnMokatebat);
        btnMokatebatMovakel = findViewById(R.id.btnMokatebatMovakel);
        btnMadarekMovakel = findViewById(R.id.btnMadarekMovakel);
        btnShow = findViewById(R.id.btnShow);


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




        //giving font to all items using typeface
        btnParvandeh.setTypeface(iransansTayface);
        btnGharar.setTypeface(iransansTayface);
        btnErsal.setTypeface(iransansTayface);
        btnOragh.setTypeface(iransansTayface);
        btnMokatebat.setTypeface(iransansTayface);
        btnMokatebatMovakel.setTypeface(iransansTayface);
        btnMadarekMovakel.setTypeface(iransansTayface);
        // btnShow is bound and styled like the others so its font matches the rest of the screen.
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
     * Installs the layout's toolbar as the action bar and shows the up arrow. Pressing the arrow
     * closes this screen and returns to whatever activity launched it.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, so these
        // calls act on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the activity without setting a result, so the caller gets no data back.
                finish();
            }
        });
    }
    //=============================== Json =====================
    public String ReadDarkhastWithId(String URL , String id){

        //Json Connection to PHP file
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        // "action" selects the server operation and "id" names the request to read.
        params.add(new BasicNameValuePair("action" , "Darkhastha_info_WithId"));
        params.add(new BasicNameValuePair("id" , id));


        String result = Webservice.readUrl(URL , params);
        try {
            // Cleared first so that a repeated call does not keep entries from an earlier reply.
            darkhastInfoData.clear();
            // A reply that is not a JSON array makes this constructor throw JSONException. The
            // handler below catches it, leaving the list empty and the views unchanged.
            JSONArray jArrayJ = new JSONArray(result);

            for (int counter = 0 ; counter < jArrayJ.length() ; counter++){
                // An empty array skips the loop and leaves views and darkhastInfo untouched. With
                // two elements, the second overwrites the first, so the views and later button
                // clicks show the second.
                JSONObject object = jArrayJ.getJSONObject(counter) ;

                // Filling Darkhast_info Model with JSON
                darkhastInfo.setId(object.getInt("id"));
                // getInt and getString throw JSONException on a missing key, which ends the loop
                // midway. Setters already called keep their new values, so darkhastInfo can mix
                // fields from two elements.
                darkhastInfo.setMovakel_id(object.getString("movakel_id"));
                darkhastInfo.setMeli_code(object.getString("meli_code"));
                darkhastInfo.setFname(object.getString("Fname"));
                darkhastInfo.setLname(object.getString("Lname"));
                darkhastInfo.setMobile(object.getString("Mobile"));
                darkhastInfo.setOnvan(object.getString("onvan"));
                darkhastInfo.setTozihat(object.getString("tozihat"));
                darkhastInfo.setGharardad_date(object.getString("gharardad_date"));
                darkhastInfo.setGharardad_num(object.getString("gharardad_num"));


                // Setting data to TextViews
                txtMovakelName.setText(darkhastInfo.getFname());
                txtFamilyName.setText(darkhastInfo.getLname());
                // Only these five views receive server data. txtGharardad, txtGharardadName,
                // textParvandehInfo and textOnanDarkhast keep the text set in the layout.
                txtGharardadNum.setText(darkhastInfo.getGharardad_num());
                txtGharardadDate.setText(darkhastInfo.getGharardad_date());
                txtDarkhastTitle.setText(darkhastInfo.getOnvan());


                // Adding Darkhast_info model to the list
                darkhastInfoData.add(darkhastInfo) ;
            }

        } catch (JSONException e) {
            // The error is only printed. The method still returns, and any views already filled
            // stay filled.
            e.printStackTrace();
        }
        // String.valueOf calls the list's toString, giving "[]" when nothing was parsed and
        // otherwise one entry per element in brackets.
        return String.valueOf(darkhastInfoData);
    }
}

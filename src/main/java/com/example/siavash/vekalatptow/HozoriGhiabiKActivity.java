/*
 * Shows and edits ten presence statuses for one request, each as a pair of radio buttons, against
 * a remote PHP service. onCreate inflates the layout, loads the font, binds the views through
 * initialize, sets up the toolbar and reads the request's identifiers from the launching Intent.
 * It then calls ReadParvandehKifariVote, which posts action Vote_info_id, parses the JSON array it
 * gets back and checks the radio buttons to match each row's presence_*_initial values. The OK
 * handler turns the ten radio pairs back into status strings, sends them with EditeHozoriGhiabi
 * and maps the server's reply code to a toast. The activity closes only on a success code, on
 * Cancel or on toolbar navigation.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each network call here runs synchronously on the thread that calls it. Both calls come from
 * onCreate or a click listener, so they block the UI until the server answers.
 */
public class HozoriGhiabiKActivity extends AppCompatActivity {
    /**
     * Loaded once in onCreate and then applied by initialize to every button, label and radio
     * button, so it must be assigned before initialize runs.
     */
    public Typeface iransansTayface;
    private Button btnOk,btnCancel;
    /**
     * These labels are only bound and given the font. Their text comes from the layout and is
     * never changed here.
     */
    private TextView txtRone,txtRtwo,txtRthree,txtRfour,txtRfive,txtRsix,
            txtRseven,txtReghit,txtRnine,txtRten,txtToolbarTitle;
    /**
     * Ten pairs of radio buttons. The G button of pair n stands for "غیابی" and the H button for
     * "حضوری" in field presence_n_initial. Pair eight is spelled "eghit" in both the view ids and
     * the field names.
     */
    private RadioButton radioGone,radioHone,radioGtwo,radioHtwo,radioGthree,radioHthree,
            radioGfour,radioHfour,radioGfive,radioHfive,radioGsix,radioHsix,radioGseven,radioHseven,
            radioGeghit,radioHeghit,radioGnine,radioHnine,radioGten,radioHten;
    /**
     * These are static, so all instances of the activity share them. Each EditeHozoriGhiabi call
     * replaces all four before use, which means they keep only the state of the most recent
     * request.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * After EditeHozoriGhiabi this holds either the raw response body or "false1" if anything in
     * the request threw.
     */
    public static String response;
    /**
     * Cleared and refilled by ReadParvandehKifariVote on every call. Nothing else in this class
     * reads it, apart from the string form that method returns.
     */
    private List<VoteKiInfo> voteiInfoData = new ArrayList<>();
    /**
     * A single instance that every JSON row is copied into in turn. Its getters drive the radio
     * state, so after the loop the buttons reflect the last row that parsed fully.
     */
    private VoteKiInfo voteiInfo = new VoteKiInfo();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initialize, because findViewById returns views only
        // from the current content view.
        setContentView(R.layout.activity_hozori_ghiabi_h);
        // createFromAsset throws a runtime exception if the font asset is missing, so a missing
        // file stops the activity from starting.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        Intent intent = getIntent();
        // The int extras fall back to 0 when absent, while the String extras are null when absent.
        // Both are passed on unchanged to the server in the edit request.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id",0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha",0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // The request id alone selects the record to read, and it is the same id the edit call
        // sends. Because this runs before the listeners are attached, the radio buttons already
        // show the stored statuses when the user can first press OK.
        ReadParvandehKifariVote("https://lawoffice.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Each radio pair becomes one argument: G checked gives "غیابی", otherwise H checked
             // gives "حضوری", otherwise an empty string. For example, if only radioGthree is
             // checked in pair three, presence_three_initial is sent as "غیابی". A pair with
             // neither button checked is sent as "".
             String red = EditeHozoriGhiabi("https://lawoffice.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha),
                     movakel_id_darkhastha,
                     String.valueOf(parvandeh_id),Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha,
                        (radioGone.isChecked()?"غیابی":
                                (radioHone.isChecked()?"حضوری":"")),
                        (radioGtwo.isChecked()?"غیابی":
                                (radioHtwo.isChecked()?"حضوری":"")),
                        (radioGthree.isChecked()?"غیابی":
                                (radioHthree.isChecked()?"حضوری":"")),
                        (radioGfour.isChecked()?"غیابی":
                                (radioHfour.isChecked()?"حضوری":"")),
                        (radioGfive.isChecked()?"غیابی":
                                (radioHfive.isChecked()?"حضوری":"")),
                        (radioGsix.isChecked()?"غیابی":
                                (radioHsix.isChecked()?"حضوری":"")),
                        (radioGseven.isChecked()?"غیابی":
                                (radioHseven.isChecked()?"حضوری":"")),
                        (radioGeghit.isChecked()?"غیابی":
                                (radioHeghit.isChecked()?"حضوری":"")),
                        (radioGnine.isChecked()?"غیابی":
                                (radioHnine.isChecked()?"حضوری":"")),
                        (radioGten.isChecked()?"غیابی":
                                (radioHten.isChecked()?"حضوری":"")));

                // The server reply is matched exactly. Only "ok1" (updated) and "ok2" (created)
                // close the screen. The five "false" codes show an error toast and leave the form
                // open for another try, and any other reply shows nothing.
                switch (red) {
                    case "ok1":
                        Toast.makeText(HozoriGhiabiKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(HozoriGhiabiKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    // Besides coming from the server, "false1" is also what EditeHozoriGhiabi
                    // returns locally when the request throws, such as on a network failure or a
                    // non-2xx status.
                    case "false1":
                        Toast.makeText(HozoriGhiabiKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(HozoriGhiabiKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(HozoriGhiabiKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(HozoriGhiabiKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(HozoriGhiabiKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }

            }

        });
        // Cancel discards any radio changes without contacting the server.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Binds every view from the inflated layout and applies the font. It requires both
     * setContentView and the iransansTayface assignment to have happened first, otherwise
     * setTypeface would get null views or a null font.
     */
    public void initialize(){
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        txtRfour = (TextView) findViewById(R.id.txtRfour);
        txtRfive = (TextView) findViewById(R.id.txtRfive);
        txtRsix = (TextView) findViewById(R.id.txtRsix);
        txtRseven = (TextView) findViewById(R.id.txtRseven);
        txtReghit = (TextView) findViewById(R.id.txtReghit);
        txtRnine = (TextView) findViewById(R.id.txtRnine);
        txtRten = (TextView) findViewById(R.id.txtRten);

        // The G/H ids follow the same pair numbering as the fields, so pair n here must stay
        // matched to presence_n_initial in both the read and the edit paths.
        radioGone =   (RadioButton) findViewById(R.id.radioGone);
        radioHone =   (RadioButton) findViewById(R.id.radioHone);
        radioGtwo =   (RadioButton) findViewById(R.id.radioGtwo);
        radioHtwo =   (RadioButton) findViewById(R.id.radioHtwo);
        radioGthree =   (RadioButton) findViewById(R.id.radioGthree);
        radioHthree =   (RadioButton) findViewById(R.id.radioHthree);
        radioGfour =   (RadioButton) findViewById(R.id.radioGfour);
        radioHfour =   (RadioButton) findViewById(R.id.radioHfour);
        radioGfive =   (RadioButton) findViewById(R.id.radioGfive);
        radioHfive =   (RadioButton) findViewById(R.id.radioHfive);
        radioGsix =   (RadioButton) findViewById(R.id.radioGsix);
        radioHsix =   (RadioButton) findViewById(R.id.radioHsix);
        radioGseven =   (RadioButton) findViewById(R.id.radioGseven);
        radioHseven =   (RadioButton) findViewById(R.id.radioHseven);
        radioGeghit =   (RadioButton) findViewById(R.id.radioGeghit);
        radioHeghit =   (RadioButton) findViewById(R.id.radioHeghit);
        radioGnine =   (RadioButton) findViewById(R.id.radioGnine);
        radioHnine =   (RadioButton) findViewById(R.id.radioHnine);
        radioGten =   (RadioButton) findViewById(R.id.radioGten);
        radioHten =   (RadioButton) findViewById(R.id.radioHten);

        // The toolbar title lives in the layout as a separate TextView, so it is given the font
        // directly rather than through the action bar title.
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        txtRfour.setTypeface(iransansTayface);
        txtRfive.setTypeface(iransansTayface);
        txtRsix.setTypeface(iransansTayface);
        txtRseven.setTypeface(iransansTayface);
        txtReghit.setTypeface(iransansTayface);
        txtRnine.setTypeface(iransansTayface);
        txtRten.setTypeface(iransansTayface);
        radioGone.setTypeface(iransansTayface);
        radioHone.setTypeface(iransansTayface);
        radioGtwo.setTypeface(iransansTayface);
        radioHtwo.setTypeface(iransansTayface);
        radioGthree.setTypeface(iransansTayface);
        radioHthree.setTypeface(iransansTayface);
        radioGfour.setTypeface(iransansTayface);
        radioHfour.setTypeface(iransansTayface);
        radioGfive.setTypeface(iransansTayface);
        radioHfive.setTypeface(iransansTayface);
        radioGsix.setTypeface(iransansTayface);
        radioHsix.setTypeface(iransansTayface);
        radioGseven.setTypeface(iransansTayface);
        radioHseven.setTypeface(iransansTayface);
        radioGeghit.setTypeface(iransansTayface);
        radioHeghit.setTypeface(iransansTayface);
        radioGnine.setTypeface(iransansTayface);
        radioHnine.setTypeface(iransansTayface);
        radioGten.setTypeface(iransansTayface);
        radioHten.setTypeface(iransansTayface);
    }
    /**
     * Installs the layout's Toolbar as the support action bar and shows the up arrow. Pressing it
     * finishes the activity, the same as Cancel.
     */
    private void setupToolbar() {

        //initializing toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just been
        // given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation listener goes on the Toolbar itself, so the arrow closes the screen
        // without going through onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Posts action Vote_info_id with the given id, parses the reply as a JSON array and copies
     * each object's fields into voteiInfo. It then sets the ten radio pairs from the
     * presence_*_initial values. The return value is the list's string form.
     */
    public String ReadParvandehKifariVote(String url, String id){
        // Two form parameters: the action name the service dispatches on, and the record id.
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("action", "Vote_info_id"));
        params.add(new BasicNameValuePair("id", id));
        // The response text is parsed directly. If it is not a JSON array, the JSONArray
        // constructor throws and the catch below leaves every radio button in its layout default.
        String list = Webservice.readUrl(url, params);
        try {
            // Clearing first means repeated calls do not pile up rows from earlier reads.
            voteiInfoData.clear();
            // An empty array skips the loop entirely, so no radio button is changed and the list
            // stays empty.
            JSONArray jsonArray = new JSONArray(list);
            for(int i = 0;i < jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getInt and getString throw JSONException when a key is missing or the value
                // cannot be converted. One incomplete object therefore ends the whole loop, and
                // the setters that already ran keep their values.
                voteiInfo.setId(jsonObject.getInt("id"));
                voteiInfo.setClient_id(jsonObject.getString("client_id"));
                voteiInfo.setClient_name(jsonObject.getString("client_name"));
                voteiInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                voteiInfo.setFile_information_num(jsonObject.getInt("file_information_num"));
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
                // Each status sets both buttons of its pair. A value of "حضوری" checks H and
                // unchecks G, and "غیابی" does the reverse. Any other value, including an empty
                // string, leaves both buttons of that pair unchecked.
                if(voteiInfo.getPresence_one_initial().equals("حضوری")){
                    radioHone.setChecked(true);
                }else {radioHone.setChecked(false);}
                if(voteiInfo.getPresence_one_initial().equals("غیابی")){
                    radioGone.setChecked(true);
                }else {radioGone.setChecked(false);}
                if(voteiInfo.getPresence_two_initial().equals("حضوری")){
                    radioHtwo.setChecked(true);
                }else {radioHtwo.setChecked(false);}
                if(voteiInfo.getPresence_two_initial().equals("غیابی")){
                    radioGtwo.setChecked(true);
                }else {radioGtwo.setChecked(false);}
                if(voteiInfo.getPresence_three_initial().equals("حضوری")){
                    radioHthree.setChecked(true);
                }else {radioHthree.setChecked(false);}
                if(voteiInfo.getPresence_three_initial().equals("غیابی")){
                    radioGthree.setChecked(true);
                }else {radioGthree.setChecked(false);}
                if(voteiInfo.getPresence_four_initial().equals("حضوری")){
                    radioHfour.setChecked(true);
                }else {radioHfour.setChecked(false);}
                if(voteiInfo.getPresence_four_initial().equals("غیابی")){
                    radioGfour.setChecked(true);
                }else {radioGfour.setChecked(false);}
                if(voteiInfo.getPresence_five_initial().equals("حضوری")){
                    radioHfive.setChecked(true);
                }else {radioHfive.setChecked(false);}
                if(voteiInfo.getPresence_five_initial().equals("غیابی")){
                    radioGfive.setChecked(true);
                }else {radioGfive.setChecked(false);}
                if(voteiInfo.getPresence_six_initial().equals("حضوری")){
                    radioHsix.setChecked(true);
                }else {radioHsix.setChecked(false);}
                if(voteiInfo.getPresence_six_initial().equals("غیابی")){
                    radioGsix.setChecked(true);
                }else {radioGsix.setChecked(false);}
                if(voteiInfo.getPresence_seven_initial().equals("حضوری")){
                    radioHseven.setChecked(true);
                }else {radioHseven.setChecked(false);}
                if(voteiInfo.getPresence_seven_initial().equals("غیابی")){
                    radioGseven.setChecked(true);
                }else {radioGseven.setChecked(false);}
                // Status eight drives the "eghit" pair, keeping the same numbering as the edit
                // call.
                if(voteiInfo.getPresence_eight_initial().equals("حضوری")){
                    radioHeghit.setChecked(true);
                }else {radioHeghit.setChecked(false);}
                if(voteiInfo.getPresence_eight_initial().equals("غیابی")){
                    radioGeghit.setChecked(true);
                }else {radioGeghit.setChecked(false);}
                if(voteiInfo.getPresence_nine_initial().equals("حضوری")){
                    radioHnine.setChecked(true);
                }else {radioHnine.setChecked(false);}
                if(voteiInfo.getPresence_nine_initial().equals("غیابی")){
                    radioGnine.setChecked(true);
                }else {radioGnine.setChecked(false);}
                if(voteiInfo.getPresence_ten_initial().equals("حضوری")){
                    radioHten.setChecked(true);
                }else {radioHten.setChecked(false);}
                if(voteiInfo.getPresence_ten_initial().equals("غیابی")){
                    radioGten.setChecked(true);
                }else {radioGten.setChecked(false);}

                // The same object reference is added on each pass.
                voteiInfoData.add(voteiInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // List.toString renders the elements with their own toString. onCreate ignores this
        // result.
        return String.valueOf(voteiInfoData);
    }
    /**
     * Sends one form-encoded POST with action UpArayeSaderehHozoriGhiabi and returns the response
     * body as a String for the caller to match against the status codes. Any exception is turned
     * into "false1". It is static and writes only the static fields above, so it does not touch
     * this activity's views.
     */
    public static String EditeHozoriGhiabi(String url, String id,String movakel_id,String file_information_num,String Fname,String Lname,
                                           String gharardad_date,String gharardad_num,
                                           String presence_one_initial,
                                           String presence_two_initial,
                                           String presence_three_initial,
                                           String presence_four_initial,
                                           String presence_five_initial,
                                           String presence_six_initial,
                                           String presence_seven_initial,
                                           String presence_eight_initial,
                                           String presence_nine_initial,
                                           String presence_ten_initial){
        try{
            // A new client and request are built on every call, so nothing carries over between
            // two submissions.
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The capacity of 2 is only a starting size. The list grows to hold all 18 pairs: the
            // action, seven identity fields and the ten statuses.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpArayeSaderehHozoriGhiabi"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("presence_one_initial", presence_one_initial));
            nameValuePair.add(new BasicNameValuePair("presence_two_initial", presence_two_initial));
            nameValuePair.add(new BasicNameValuePair("presence_three_initial", presence_three_initial));
            nameValuePair.add(new BasicNameValuePair("presence_four_initial", presence_four_initial));
            nameValuePair.add(new BasicNameValuePair("presence_five_initial", presence_five_initial));
            nameValuePair.add(new BasicNameValuePair("presence_six_initial", presence_six_initial));
            nameValuePair.add(new BasicNameValuePair("presence_seven_initial", presence_seven_initial));
            nameValuePair.add(new BasicNameValuePair("presence_eight_initial", presence_eight_initial));
            nameValuePair.add(new BasicNameValuePair("presence_nine_initial", presence_nine_initial));
            nameValuePair.add(new BasicNameValuePair("presence_ten_initial", presence_ten_initial));

            // Encoding as UTF-8 keeps the Persian status strings and names intact in the form
            // body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // BasicResponseHandler returns the body as text for 2xx responses and throws
            // HttpResponseException for status 300 and above. That exception ends in the catch
            // below as "false1".
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // Allowing everything in the thread policy stops StrictMode from rejecting the
            // blocking network call on the calling thread. This matters here because the caller is
            // the UI click handler.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // This blocks until the server replies or the connection fails, and the result is
            // stored in the shared static field as well as returned.
            response = httpclient.execute(httppost, responseHandler);
        }catch(Exception ex){
            // Every failure, whether encoding, connection, I/O or HTTP status, collapses to the
            // same code, so the user sees the edit-error toast regardless of the cause.
            ex.printStackTrace();
            response = "false1";
        }

        return response;
    }
}

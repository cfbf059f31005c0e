/*
 * Edits one case's corrective-ruling record: a has/has-not choice, a ruling number, a date and a
 * title. onCreate reads ids and client details from the launching Intent and fetches the stored
 * record by request id. It then fills the form from the parsed JSON. OK posts the form together
 * with the Intent values, and the server's status string picks a toast and decides whether the
 * screen closes. The static HTTP fields are shared by every call of the posting method, and each
 * call overwrites them.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.siavash.vekalatptow.util.PersianCalendar;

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
 * The screen's layout must be loaded before initialize runs, because initialize looks views up by
 * id.
 */
public class RayeEslahiKActivity extends AppCompatActivity {

    private Button btnOk,btnCancel;
    public Typeface iransansTayface;
    private TextView txtRone,txtRtwo,txtRthree,txtRfour,txtToolbarTitle;
    private EditText edtRtwo,edtRthree,edtRfour;
    /**
     * The next four statics are reassigned by each EditeRayeEslahi call, so they hold only the
     * most recent request and reply.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static String response;
    /**
     * Replaced by a newly built dialog each time showCalendar runs.
     */
    private PersianDatePickerDialog picker;
    private RadioButton radioDarad,radioNadadard;
    /**
     * Each row parsed by ReadParvandehKifariVote appends the same voteiInfo reference here. After
     * n rows the list holds n references to one object, which carries the last row's values.
     */
    private List<VoteKiInfo> voteiInfoData = new ArrayList<>();
    private VoteKiInfo voteiInfo = new VoteKiInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raye_eslahi_h);
        // The typeface must exist before initialize, which applies it to every label, field and
        // button.
        iransansTayface = Typeface.createFromAsset(getAssets(),  "fonts/iransans.ttf");
        initialize();
        setupToolbar();
        Intent Get_data_raye_eslahi = getIntent();
        // Missing int extras default to 0, which would then be sent as the id or file number.
        final int parvandeh_id = Get_data_raye_eslahi.getIntExtra("parvandeh_id",0);
        final int darkhast_id_darkhastha = Get_data_raye_eslahi.getIntExtra("darkhast_id_darkhastha",0);
        // Missing string extras come back null; they are passed straight into the save request.
        final String movakel_id_darkhastha = Get_data_raye_eslahi.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = Get_data_raye_eslahi.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = Get_data_raye_eslahi.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = Get_data_raye_eslahi.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = Get_data_raye_eslahi.getStringExtra("gharardad_num_darkhastha");
        // Loads by the request id, not the case id, and fills the form before any listener is
        // attached.
        ReadParvandehKifariVote("https://lawoffice.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha));
        // Tapping the date field opens the Persian picker, and the picked date replaces the
        // field's text.
        edtRthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRthree,edtRthree);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The radio pair maps to "دارد" if the first is checked, otherwise "ندارد" if the
                // second is, otherwise an empty string. The three edit texts are sent as typed, so
                // the date is whatever the picker or the user left there.
                String res = EditeRayeEslahi("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha),movakel_id_darkhastha,
                        String.valueOf(parvandeh_id),Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha, gharardad_num_darkhastha,
                                radioDarad.isChecked()?"دارد":radioNadadard.isChecked()?"ندارد":"",
                                edtRtwo.getText().toString(), edtRthree.getText().toString(), edtRfour.getText().toString());

                // Only these seven strings produce feedback. An empty reply (any request failure)
                // or any other text matches no case, so nothing is shown and the screen stays
                // open.
                switch (res) {
                    // Both success codes close the screen; every failure code keeps the form open
                    // so the user can correct and retry.
                    case "ok1":
                        Toast.makeText(RayeEslahiKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(RayeEslahiKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(RayeEslahiKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(RayeEslahiKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(RayeEslahiKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(RayeEslahiKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(RayeEslahiKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Binds every view once and applies the shared font. It depends on setContentView and the
     * typeface having been set first.
     */
    public void initialize(){
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancel);
        txtRone = findViewById(R.id.txtRone);
        txtRtwo = findViewById(R.id.txtRtwo);
        txtRthree = findViewById(R.id.txtRthree);
        txtRfour = findViewById(R.id.txtRfour);
        edtRtwo = findViewById(R.id.edtRtwo);
        edtRthree = findViewById(R.id.edtRthree);
        edtRfour = findViewById(R.id.edtRfour);
        radioDarad = findViewById(R.id.radioDarad);
        radioNadadard = findViewById(R.id.radioNadadard);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        radioDarad.setTypeface(iransansTayface);
        radioNadadard.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        txtRfour.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
        edtRfour.setTypeface(iransansTayface);
    }

    /**
     * The action bar is non-null after setSupportActionBar, which the two getSupportActionBar
     * calls below rely on.
     */
    private void setupToolbar()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's back arrow closes the screen without saving, the same as Cancel.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends action "Vote_info_id" with the given id and expects a JSON array of records. Every
     * listed key must be present in each object, or getString/getInt throws. The catch then stops
     * parsing mid-row, leaving earlier setters applied but the form not updated for that row. A
     * reply that is not a JSON array is handled the same way, and an empty array leaves the form
     * blank. The returned string is the list's toString.
     */
    public String ReadParvandehKifariVote(String url,String id){
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("action","Vote_info_id"));
        params.add(new BasicNameValuePair("id", id));
        String resultServer = Webservice.readUrl(url,params);
        try {
            // Clearing first keeps repeated loads from piling rows onto earlier ones.
            voteiInfoData.clear();
            JSONArray jsonArray = new JSONArray(resultServer);

            for(int i=0; i<jsonArray.length(); i++){
                JSONObject object = jsonArray.getJSONObject(i);
                voteiInfo.setId(object.getInt("id"));
                voteiInfo.setClient_id(object.getString("client_id"));
                voteiInfo.setClient_name(object.getString("client_name"));
                voteiInfo.setDarkhast_id(object.getString("darkhast_id"));
                voteiInfo.setFile_information_num(object.getInt("file_information_num"));
                voteiInfo.setMarjae_sader_gharar(object.getString("marjae_sader_gharar"));
                voteiInfo.setTarikhe_sodore_gharar(object.getString("tarikhe_sodore_gharar"));
                voteiInfo.setGharar_type(object.getString("gharar_type"));
                voteiInfo.setExporter_reference_initial(object.getString("exporter_reference_initial"));
                voteiInfo.setProceedings_no_initial(object.getString("proceedings_no_initial"));
                voteiInfo.setIssue_date_initial(object.getString("issue_date_initial"));
                voteiInfo.setDate_delivery_initial(object.getString("date_delivery_initial"));
                voteiInfo.setKhandeh_one_initial(object.getString("khandeh_one_initial"));
                voteiInfo.setKhandeh_two_initial(object.getString("khandeh_two_initial"));
                voteiInfo.setKhandeh_three_initial(object.getString("khandeh_three_initial"));
                voteiInfo.setKhandeh_four_initial(object.getString("khandeh_four_initial"));
                voteiInfo.setKhandeh_five_initial(object.getString("khandeh_five_initial"));
                voteiInfo.setKhandeh_six_initial(object.getString("khandeh_six_initial"));
                voteiInfo.setKhandeh_seven_initial(object.getString("khandeh_seven_initial"));
                voteiInfo.setKhandeh_eight_initial(object.getString("khandeh_eight_initial"));
                voteiInfo.setKhandeh_nine_initial(object.getString("khandeh_nine_initial"));
                voteiInfo.setKhandeh_ten_initial(object.getString("khandeh_ten_initial"));
                voteiInfo.setDate_certainty_initial(object.getString("date_certainty_initial"));
                voteiInfo.setAd_date_initial(object.getString("ad_date_initial"));
                voteiInfo.setPresence_one_initial(object.getString("presence_one_initial"));
                voteiInfo.setPresence_two_initial(object.getString("presence_two_initial"));
                voteiInfo.setPresence_three_initial(object.getString("presence_three_initial"));
                voteiInfo.setPresence_four_initial(object.getString("presence_four_initial"));
                voteiInfo.setPresence_five_initial(object.getString("presence_five_initial"));
                voteiInfo.setPresence_six_initial(object.getString("presence_six_initial"));
                voteiInfo.setPresence_seven_initial(object.getString("presence_seven_initial"));
                voteiInfo.setPresence_eight_initial(object.getString("presence_eight_initial"));
                voteiInfo.setPresence_nine_initial(object.getString("presence_nine_initial"));
                voteiInfo.setPresence_ten_initial(object.getString("presence_ten_initial"));
                voteiInfo.setExporter_reference_renewed(object.getString("exporter_reference_renewed"));
                voteiInfo.setProceedings_no_renewed(object.getString("proceedings_no_renewed"));
                voteiInfo.setIssue_date_renewed(object.getString("issue_date_renewed"));
                voteiInfo.setDate_delivery_renewed(object.getString("date_delivery_renewed"));
                voteiInfo.setKhandeh_one_renewed(object.getString("khandeh_one_renewed"));
                voteiInfo.setKhandeh_two_renewed(object.getString("khandeh_two_renewed"));
                voteiInfo.setKhandeh_three_renewed(object.getString("khandeh_three_renewed"));
                voteiInfo.setKhandeh_four_renewed(object.getString("khandeh_four_renewed"));
                voteiInfo.setKhandeh_five_renewed(object.getString("khandeh_five_renewed"));
                voteiInfo.setKhandeh_six_renewed(object.getString("khandeh_six_renewed"));
                voteiInfo.setKhandeh_seven_renewed(object.getString("khandeh_seven_renewed"));
                voteiInfo.setKhandeh_eight_renewed(object.getString("khandeh_eight_renewed"));
                voteiInfo.setKhandeh_nine_renewed(object.getString("khandeh_nine_renewed"));
                voteiInfo.setKhandeh_ten_renewed(object.getString("khandeh_ten_renewed"));
                voteiInfo.setDate_certainty_renewed(object.getString("date_certainty_renewed"));
                voteiInfo.setAd_date_renewed(object.getString("ad_date_renewed"));
                voteiInfo.setPresence_one_renewed(object.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(object.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(object.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(object.getString("presence_four_renewed"));
                voteiInfo.setRaye_eslahi(object.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(object.getString("dadnameh_num"));
                voteiInfo.setDadname_date(object.getString("dadname_date"));
                voteiInfo.setDadnameh_title(object.getString("dadnameh_title"));
                voteiInfo.setKhahan_initial(object.getString("Khahan_initial"));
                voteiInfo.setExporter_reference_esar_initial(object.getString("exporter_reference_esar_initial"));
                voteiInfo.setProceedings_no_esar_initial(object.getString("proceedings_no_esar_initial"));
                voteiInfo.setIssue_date_esar_initial(object.getString("issue_date_esar_initial"));
                voteiInfo.setDate_delivery_esar_initial(object.getString("date_delivery_esar_initial"));
                voteiInfo.setEsar_pardakht_dadrasi_initial(object.getString("esar_pardakht_dadrasi_initial"));
                voteiInfo.setEsar_pardakht_mahkom_beh(object.getString("esar_pardakht_mahkom_beh"));
                voteiInfo.setEsar_badvi(object.getString("esar_badvi"));
                voteiInfo.setEsar_tajdid_nazar(object.getString("esar_tajdid_nazar"));
                voteiInfo.setEsar_comment_initial(object.getString("esar_comment_initial"));
                voteiInfo.setVakhahan_initial(object.getString("vakhahan_initial"));
                voteiInfo.setVakhahan_reference_initial(object.getString("vakhahan_reference_initial"));
                voteiInfo.setVakhahan_proceedings_no_initial(object.getString("vakhahan_proceedings_no_initial"));
                voteiInfo.setVakhahan_issue_date_initial(object.getString("vakhahan_issue_date_initial"));
                voteiInfo.setVakhahan_date_delivery_initial(object.getString("vakhahan_date_delivery_initial"));
                voteiInfo.setVakhahan_comment(object.getString("vakhahan_comment"));

                // Both radios are derived from the same value, so any value other than the two
                // known strings, such as "", leaves both unchecked. Saving then sends an empty
                // string.
                if(voteiInfo.getRaye_eslahi().equals("دارد"))
                    radioDarad.setChecked(true);
                else
                    radioDarad.setChecked(false);
                if(voteiInfo.getRaye_eslahi().equals("ندارد"))
                    radioNadadard.setChecked(true);
                else
                    radioNadadard.setChecked(false);

                // With several rows each one overwrites the fields, so the form shows the last
                // row.
                edtRtwo.setText(voteiInfo.getDadnameh_num());
                edtRthree.setText(voteiInfo.getDadname_date());
                edtRfour.setText(voteiInfo.getDadnameh_title());
                voteiInfoData.add(voteiInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(voteiInfoData);
    }

    /**
     * Posts a URL-encoded form with action "UpArayeSaderehRayeEslahi" plus eleven fields, and
     * returns the server's body text. On any exception it returns "".
     */
    public static String EditeRayeEslahi(String url ,String id,String movakel_id,String file_information_num,String Fname,
                                           String Lname,String gharardad_date,String gharardad_num,String raye_eslahi,
                                           String dadnameh_num,String dadname_date,String dadnameh_title){
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);

            // The capacity of 2 is only an initial size; the list grows to hold all twelve pairs.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action","UpArayeSaderehRayeEslahi"));
            nameValuePair.add(new BasicNameValuePair("id",id));
            nameValuePair.add(new BasicNameValuePair("movakel_id",movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num",file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname",Fname));
            nameValuePair.add(new BasicNameValuePair("Lname",Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date",gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num",gharardad_num));
            nameValuePair.add(new BasicNameValuePair("raye_eslahi",raye_eslahi));
            nameValuePair.add(new BasicNameValuePair("dadnameh_num",dadnameh_num));
            nameValuePair.add(new BasicNameValuePair("dadname_date",dadname_date));
            nameValuePair.add(new BasicNameValuePair("dadnameh_title",dadnameh_title));
            //set the parameters in the request
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            //Execute and get the response
            BasicResponseHandler responseH = new BasicResponseHandler();
            // Relaxing StrictMode for the current thread lets the blocking execute below run from
            // a click handler, which runs on the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body for 2xx statuses and throws for status 300 and
            // above, so an HTTP error also ends in the catch.
            response = httpclient.execute(httppost, responseH);
        }catch (Exception e){
            e.printStackTrace();
            // Resetting to "" keeps a failed call from returning the previous call's reply.
            response = "";
        }
        return response;
    }
    /**
     * Builds and shows a new picker on every call. It opens at 1370/3/13, with the minimum year
     * set to 1300. The chosen date goes into edt_date; the view argument plays no part.
     */
    public void showCalendar(View view, final EditText edt_date ){
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
        initDate.setPersianDate(1370, 3, 13);
        picker = new  PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(typeface)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Parts are joined without zero padding, so 13 Khordad 1370 becomes
                        // "1370/3/13", not "1370/03/13". This text is what gets saved as
                        // dadname_date.
                        edt_date.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());
                    }
                    // Dismissing without choosing leaves the field's text unchanged.
                    @Override
                    public void onDismissed() {
                    }
                });
        picker.show();
    }

}

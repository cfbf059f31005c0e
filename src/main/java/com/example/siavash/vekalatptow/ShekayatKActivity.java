/*
 * Loads one case record from a remote PHP endpoint by request id, shows three of its fields
 * (shaki_name, motaham_name, eteham) in edit boxes, and posts the edited values back. onCreate
 * reads ids and client details from the launching Intent, builds the views, then calls
 * ReadParvandehKifari, which parses the JSON array reply into ParvandehKifariInfo and fills the
 * edit boxes. The OK button passes everything to the static EditeShekayat, and its plain-text
 * reply is matched against fixed status codes to show a toast and possibly close the screen. Both
 * requests run on the UI thread, and the static HTTP fields are rewritten on every send.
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
import android.widget.EditText;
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

public class ShekayatKActivity extends AppCompatActivity {
    /**
     * Created in onCreate before initialize runs, because initialize applies it to every button,
     * label and edit box; a null value there would leave the default font.
     */
    public Typeface iransansTayface ;
    private Button btnOk ;
    private Button btnCancel ;
    private TextView txtRone ;
    private TextView txtRtwo ;
    private TextView txtRthree ;
    private EditText edtRone ;
    private EditText edtRtwo ;
    private EditText edtRthree ;
    private TextView txtToolbarTitle ;
    /**
     * Cleared at the start of each read, so repeated reads do not pile up entries.
     */
    private List<ParvandehKifariInfo> parvandehKifariData = new ArrayList<>();
    /**
     * A single instance that the parser refills for every JSON element instead of creating a new
     * object per element.
     */
    private ParvandehKifariInfo parvandehK = new ParvandehKifariInfo() ;
    /**
     * Static, so it is shared by all instances of the screen and holds only the reply of the
     * latest EditeShekayat call, or null after a failure.
     */
    public static String response = null;
    /**
     * These three are replaced with fresh objects on every EditeShekayat call; only the last
     * request's objects stay reachable.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpPost httppost;
    public static HttpClient httpclient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initialize, since findViewById only finds views of the layout set here.
        setContentView(R.layout.activity_shekayat_k);
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar() ;

        final Intent intent = getIntent() ;

        // getIntExtra falls back to 0 when the extra is absent, so a launch without ids reads and
        // posts the id "0".
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0) ;

        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0) ;
        // getStringExtra returns null when the extra is absent; these values go unchanged into the
        // update request.
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha") ;
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha") ;
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha") ;
        final String gharardad_date_darkhastha  = intent.getStringExtra("gharardad_date_darkhastha") ;
        final String gharardad_num_darkhastha  = intent.getStringExtra("gharardad_num_darkhastha") ;

         // Called after initialize because the parser writes straight into edtRone, edtRtwo and
         // edtRthree; the request blocks onCreate until it returns.
         this.ReadParvandehKifari("https://app-server.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three edit boxes supply their current text and the rest comes from the
                // Intent; parvandeh_id is sent under the name file_information_num. A null here
                // comes from any exception in EditeShekayat, including an HTTP status of 300 or
                // more, so the screen stays open with no message.
                String strr = EditeShekayat("https://app-server.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha, String.valueOf(parvandeh_id), Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha, gharardad_num_darkhastha, edtRone.getText().toString(), edtRtwo.getText().toString(), edtRthree.getText().toString());

                // no response from the server
                if (strr == null) {
                    return;
                }

                // String switch uses equals, so only these exact six replies act; a reply such as
                // "ok1" followed by a newline, or any other body, matches no case and nothing is
                // shown.
                switch (strr) {
                    // Both success codes close the screen after the toast, while the false codes
                    // leave it open so the user can correct the input and press OK again.
                    case "ok1":
                        Toast.makeText(ShekayatKActivity.this , "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(ShekayatKActivity.this , "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(ShekayatKActivity.this , "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(ShekayatKActivity.this , "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(ShekayatKActivity.this , "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4" :
                        Toast.makeText(ShekayatKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending anything, so edits in the three boxes are dropped.
                finish();
            }
        });
    }

    /**
     * Relies on the ids in activity_shekayat_k and on iransansTayface having been created already;
     * a view id missing from the layout gives null and the setTypeface calls below would throw.
     */
    public void initialize()
    {
        btnOk = (Button)findViewById(R.id.btnOk);
        btnCancel = (Button)findViewById(R.id.btnCancel);
        txtRone = (TextView)findViewById(R.id.txtRone);
        txtRtwo = (TextView)findViewById(R.id.txtRtwo);
        txtRthree = (TextView)findViewById(R.id.txtRthree);
        edtRone = (EditText)findViewById(R.id.edtRone);
        edtRtwo = (EditText)findViewById(R.id.edtRtwo);
        edtRthree = (EditText)findViewById(R.id.edtRthree);

        txtToolbarTitle = (TextView)findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);

        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);

    }

    private void setupToolbar() {
        // Installing the toolbar as the action bar is what makes getSupportActionBar non-null for
        // the two calls below.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //.:: Set Home Button to toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow simply finishes this activity, behaving like the cancel button rather than
        // navigating to a parent screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Posts action ParvandehKifari_info_id with the request id and expects a JSON array of
     * objects. Every key read below must be present: getInt and getString throw JSONException on a
     * missing key, which ends the loop, keeps the elements parsed before it and prints the trace.
     */
    public String ReadParvandehKifari(String url, String darkhast_id) {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("action", "ParvandehKifari_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id", darkhast_id));

        // The reply text is parsed as-is; anything that is not a JSON array lands in the catch
        // below and leaves the list empty.
        String text = Webservice.readUrl(url, nameValuePairs);
        try {

            parvandehKifariData.clear();
            JSONArray ja = new JSONArray(text);

            for (int i = 0; i < ja.length(); i++) {
                // Each element overwrites all fields of the same parvandehK object, so after a
                // two-element reply it holds the second element's values.
                JSONObject c = ja.getJSONObject(i);

                parvandehK.setId(c.getInt("id"));

                parvandehK.setDarkhast_id(c.getString("darkhast_id"));
                parvandehK.setClient_id(c.getString("client_id"));
                parvandehK.setClient_name(c.getString("client_name"));
                parvandehK.setShaki_name(c.getString("shaki_name"));
                parvandehK.setMotaham_name(c.getString("motaham_name"));
                parvandehK.setEteham(c.getString("eteham"));
                parvandehK.setGharardad_date(c.getString("gharardad_date"));
                parvandehK.setGharardad_num(c.getString("gharardad_num"));
                parvandehK.setCalsee_number_one(c.getString("calsee_number_one"));
                parvandehK.setArchive_number_one(c.getString("archive_number_one"));
                parvandehK.setArchive_number_dadgah(c.getString("archive_number_dadgah"));
                parvandehK.setArchive_tajdid_number(c.getString("archive_tajdid_number"));
                parvandehK.setMarjae_tajdid_number_one(c.getString("marjae_tajdid_number_one"));
                parvandehK.setArchive_divan(c.getString("archive_divan"));
                parvandehK.setMarjae_tajdid_divan(c.getString("marjae_tajdid_divan"));
                parvandehK.setFile_number_ejraye_ahkam(c.getString("file_number_ejraye_ahkam"));
                parvandehK.setShobe_ejraye_ahkam(c.getString("shobe_ejraye_ahkam"));
                parvandehK.setHandling_reference_dadsara(c.getString("handling_reference_dadsara"));
                parvandehK.setHandling_reference_badavi(c.getString("handling_reference_badavi"));
                parvandehK.setHandling_reference_tajdid (c.getString("handling_reference_tajdid"));
                parvandehK.setHandling_reference_divan_keshvar(c.getString("handling_reference_divan_keshvar"));
                parvandehK.setHandling_reference_other(c.getString("handling_reference_other"));
                parvandehK.setVasighegozar_name(c.getString("vasighegozar_name"));
                parvandehK.setMoshakhasate_vasighe (c.getString("moshakhasate_vasighe"));
                parvandehK.setTime_handle_one(c.getString("time_handle_one"));
                parvandehK.setTime_handle_two(c.getString("time_handle_two"));
                parvandehK.setTime_handle_three(c.getString("time_handle_three"));
                parvandehK.setTime_handle_four(c.getString("time_handle_four"));
                parvandehK.setTime_handle_five(c.getString("time_handle_five"));
                parvandehK.setTime_handle_sex(c.getString("time_handle_sex"));
                parvandehK.setTime_handle_seven(c.getString("time_handle_seven"));
                parvandehK.setTime_handle_eight(c.getString("time_handle_eight"));
                parvandehK.setTime_handle_nine(c.getString("time_handle_nine"));
                parvandehK.setTime_handle_ten(c.getString("time_handle_ten"));
                parvandehK.setRenewed_time_one(c.getString("renewed_time_one"));
                parvandehK.setRenewed_time_two(c.getString("renewed_time_two"));
                parvandehK.setRenewed_time_three(c.getString("renewed_time_three"));
                parvandehK.setRenewed_time_four(c.getString("renewed_time_four"));
                parvandehK.setRenewed_time_five(c.getString("renewed_time_five"));
                parvandehK.setRenewed_time_sex(c.getString("renewed_time_sex"));
                parvandehK.setRenewed_time_seven(c.getString("renewed_time_seven"));
                parvandehK.setRenewed_time_eghit(c.getString("renewed_time_eghit"));
                parvandehK.setRenewed_time_nine(c.getString("renewed_time_nine"));
                parvandehK.setRenewed_time_ten(c.getString("renewed_time_ten"));
                parvandehK.setTime_monitor_one(c.getString("time_monitor_one"));
                parvandehK.setTime_monitor_two(c.getString("time_monitor_two"));
                parvandehK.setTime_monitor_three(c.getString("time_monitor_three"));
                parvandehK.setTime_monitor_four(c.getString("time_monitor_four"));
                parvandehK.setTime_monitor_five(c.getString("time_monitor_five"));
                parvandehK.setTime_monitor_sex(c.getString("time_monitor_sex"));
                parvandehK.setTime_monitor_seven(c.getString("time_monitor_seven"));
                parvandehK.setTime_monitor_eight(c.getString("time_monitor_eight"));
                parvandehK.setTime_monitor_nine(c.getString("time_monitor_nine"));
                parvandehK.setTime_monitor_ten(c.getString("time_monitor_ten"));
                parvandehK.setKhandeh_name_one(c.getString("khandeh_name_one"));
                parvandehK.setKhandeh_name_two(c.getString("khandeh_name_two"));
                parvandehK.setKhandeh_name_tree(c.getString("khandeh_name_tree"));
                parvandehK.setKhandeh_name_four(c.getString("khandeh_name_four"));
                parvandehK.setKhandeh_name_five(c.getString("khandeh_name_five"));
                parvandehK.setKhandeh_name_six(c.getString("khandeh_name_six"));
                parvandehK.setKhandeh_name_seven(c.getString("khandeh_name_seven"));
                parvandehK.setKhandeh_name_eghit(c.getString("khandeh_name_eghit"));
                parvandehK.setKhandeh_name_nine(c.getString("khandeh_name_nine"));
                parvandehK.setKhandeh_name_ten(c.getString("khandeh_name_ten"));

               // Set inside the loop, so the last element wins; for an empty array the loop never
               // runs and the boxes keep their layout text.
               edtRone.setText(parvandehK.getShaki_name());
               edtRtwo.setText(parvandehK.getMotaham_name());
               edtRthree.setText(parvandehK.getEteham());

                parvandehKifariData.add(parvandehK);

            }

        } catch (JSONException j) {
            j.printStackTrace();
        }

        // ArrayList's string form, built from each element's toString, for example "[]" when
        // nothing was parsed.
        return String.valueOf(parvandehKifariData);
    }

    /**
     * Builds a UTF-8 form POST with action UpShekayat plus ten data pairs and executes it
     * synchronously on the calling thread. Returns the response body text, or null when building,
     * sending or the status check throws.
     */
    public static String EditeShekayat(String url, String darkhast_id, String movakel_id , String file_information_num, String Fname , String Lname, String gharardad_date_darkhastha, String gharardad_num_darkhastha, String shaki_name , String motaham_name, String eteham) {

        try {

            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The 2 is only the starting capacity; the list grows to hold all eleven pairs.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpShekayat"));
            nameValuePair.add(new BasicNameValuePair("id",darkhast_id ));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num_darkhastha));

            // These three come from the edit boxes; the earlier pairs identify the record and
            // client and are not edited on this screen.
            nameValuePair.add(new BasicNameValuePair("shaki_name", shaki_name));
            nameValuePair.add(new BasicNameValuePair("motaham_name", motaham_name));
            nameValuePair.add(new BasicNameValuePair("eteham", eteham));


            // Passing UTF-8 makes non-Latin text in the boxes percent-encode as UTF-8 bytes
            // instead of the entity's default charset.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

          /*Handles what is returned from the page */
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build(); // allows the network call on the main thread
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler returns the body as a string for statuses below 300 and throws
            // HttpResponseException otherwise, which is caught below.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {

            e.printStackTrace();
            // Reset so a failed call never returns an earlier reply still held in the shared
            // static field.
            response = null;

        }

        // Returns the static field, so a second call finishing on another thread before this
        // return could change what this caller sees.
        return response;
    }
}

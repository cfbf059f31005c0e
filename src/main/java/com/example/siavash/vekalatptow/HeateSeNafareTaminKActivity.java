/*
 * Loads one request record from the server by the request id given in the launching Intent, and
 * shows its three heate_se fields in editable boxes. It then posts the edited values back,
 * together with the identity fields taken from the Intent. onCreate must create the typeface, then
 * call initialize, then call setupToolbar, and only then read the record, because the read writes
 * straight into the edit boxes. The OK button sends the update through EditeHeateSenafareTamin and
 * turns its short reply code into a toast. Both network calls run synchronously inside lifecycle
 * and click callbacks.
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

public class HeateSeNafareTaminKActivity extends AppCompatActivity {

    /**
     * Holds the reply from the most recent EditeHeateSenafareTamin call. It is set to null when
     * that call fails, and being static it is shared by every instance of this screen.
     */
    public static String response = null;
    /**
     * Rebuilt from scratch on each EditeHeateSenafareTamin call, so no form fields carry over from
     * a previous submit.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpClient httpclient;
    public static HttpPost httppost;

    /**
     * Created in onCreate before initialize runs, because initialize applies it to every label,
     * button and edit box.
     */
    public Typeface iransansTayface;

    private Button btnOk, btnCancel;
    private TextView txtRone, txtRtwo, txtRthree, txtToolbarTitle;
    private EditText edtRone, edtRtwo, edtRthree;


    /**
     * Filled by ReadParvandehKifariTaminKhaste with one entry per JSON element. Every entry is the
     * same taminKhastehInfo reference, so after a read of n rows all n entries show the last row's
     * values.
     */
    private List<TaminKhastehKInfo> taminInfoData = new ArrayList<TaminKhastehKInfo>();
    private TaminKhastehKInfo taminKhastehInfo = new TaminKhastehKInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heate_se_nafare_tamin_h);

        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();

        setupToolbar();

        Intent intent = getIntent();
        // Missing int extras default to 0, so the server then receives the id "0". Missing string
        // extras come back as null.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");


        String url = "https://lawoffice.example/app-server/servicekifari.php";

        // The returned string is ignored here; this call is made for its side effect of filling
        // taminInfoData and the three edit boxes.
        ReadParvandehKifariTaminKhaste(url, String.valueOf(darkhast_id_darkhastha));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String url = "https://lawoffice.example/app-server/servicekifari.php";

                // Arguments are positional and must match the parameter order of
                // EditeHeateSenafareTamin. The int extras are turned into text, for example
                // parvandeh_id 12 becomes "12".
                String result = EditeHeateSenafareTamin(url, String.valueOf(darkhast_id_darkhastha),movakel_id_darkhastha,String.valueOf(parvandeh_id),Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha,
                        edtRone.getText().toString(),edtRtwo.getText().toString(),edtRthree.getText().toString() );

                // no response from the server
                if (result == null) {
                    // A null result means the request threw, so the screen stays open and shows no
                    // message.
                    return;
                }

                //*********************************display result
                switch (result) {
                    // The codes "ok1" (updated) and "ok2" (created) both close the screen. Every
                    // "false" code keeps the screen open so the user can correct the values and
                    // retry.
                    case "ok1":
                        Toast.makeText(HeateSeNafareTaminKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();

                        finish();

                        break;
                    case "ok2":
                        Toast.makeText(HeateSeNafareTaminKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();

                        finish();

                        break;
                    case "false1":
                        Toast.makeText(HeateSeNafareTaminKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;

                    case "false2":
                        Toast.makeText(HeateSeNafareTaminKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;

                    case "false3":
                        Toast.makeText(HeateSeNafareTaminKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;

                    case "false4":
                        Toast.makeText(HeateSeNafareTaminKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;

                    case "false5":
                        Toast.makeText(HeateSeNafareTaminKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Must run after setContentView, since findViewById returns views only from the layout already
     * inflated.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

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

    /**
     * Installs the layout's toolbar as the action bar, so getSupportActionBar is non-null on the
     * next lines. The up arrow then closes the screen, just as the cancel button does.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts action TaminKhaste_info_id with the given id through Webservice.readUrl and parses the
     * reply as a JSON array. For each element it copies every key into taminKhastehInfo and then
     * puts the three heate_se values into the edit boxes, so with several elements the boxes end
     * up showing the last one. A JSONException, such as a reply that is not an array, a missing
     * key, or a non-numeric id, is only printed. Elements before the failing one keep their
     * effects, and the failing element never reaches setText.
     */
    public String ReadParvandehKifariTaminKhaste(String url, String id) {

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        nameValuePairs.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id", id));


        String txtResult = Webservice.readUrl(url, nameValuePairs);

        try {
            // Cleared first so that repeated reads replace the list rather than append to it.
            taminInfoData.clear();
            JSONArray her_type_new = new JSONArray(txtResult);

            for (int j = 0; j < her_type_new.length(); j++) {

                JSONObject her_get_new = her_type_new.getJSONObject(j);

                // getInt and getString throw on a missing key, which sends control to the catch
                // block for the rest of the array.
                taminKhastehInfo.setId(her_get_new.getInt("id"));
                taminKhastehInfo.setClient_id(her_get_new.getString("client_id"));
                taminKhastehInfo.setClient_name(her_get_new.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(her_get_new.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(her_get_new.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(her_get_new.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(her_get_new.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(her_get_new.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(her_get_new.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(her_get_new.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(her_get_new.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(her_get_new.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(her_get_new.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(her_get_new.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(her_get_new.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(her_get_new.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(her_get_new.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(her_get_new.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(her_get_new.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(her_get_new.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(her_get_new.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(her_get_new.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(her_get_new.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(her_get_new.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(her_get_new.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(her_get_new.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(her_get_new.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(her_get_new.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(her_get_new.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(her_get_new.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(her_get_new.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(her_get_new.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(her_get_new.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(her_get_new.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(her_get_new.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(her_get_new.getString("tamin_dec"));
                taminKhastehInfo.setKarshenas_name_Esar(her_get_new.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(her_get_new.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(her_get_new.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(her_get_new.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(her_get_new.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(her_get_new.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(her_get_new.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(her_get_new.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(her_get_new.getString("heate_panj_five_esar"));

                // The boxes are set only after every field of the element has been read, so a
                // partly parsed element leaves the previous text in place.
                edtRone.setText(taminKhastehInfo.getHeate_se_one());
                edtRtwo.setText(taminKhastehInfo.getHeate_se_two());
                edtRthree.setText(taminKhastehInfo.getHeate_se_three());

                taminInfoData.add(taminKhastehInfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns the list's toString, which is "[]" when no elements were parsed. The only caller
        // shown ignores this value.
        return String.valueOf(taminInfoData);

    }

    /**
     * Sends action UpGharartaminHeyatesenafareh and ten named fields as a UTF-8 URL-encoded POST.
     * It returns the response body as a string, or null if anything throws. BasicResponseHandler
     * throws for statuses of 300 and above, so error pages also yield null.
     */
    public static String EditeHeateSenafareTamin(String url, String id,String movakel_id, String file_information_num ,String Fname,String Lname,String gharardad_date,String gharardad_num,
                                                  String heate_se_one,String heate_se_two,String heate_se_three
    ) {


        try {

            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);

            // The capacity of 2 is only an initial hint; the list grows to hold all eleven pairs.
            nameValuePair = new ArrayList<NameValuePair>(2);

            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminHeyatesenafareh"));

            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num ));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("heate_se_one", heate_se_one));
            nameValuePair.add(new BasicNameValuePair("heate_se_two", heate_se_two));
            nameValuePair.add(new BasicNameValuePair("heate_se_three", heate_se_three));

            // UTF-8 makes sure non-ASCII text such as Persian names is percent-encoded correctly.
            // The encoding exception this constructor declares is caught below along with
            // everything else.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            BasicResponseHandler responseHandler = new BasicResponseHandler();

            // allow the request to run on the main thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            // This is called from a click handler on the main thread, where Android by default
            // refuses network I/O with NetworkOnMainThreadException. Relaxing the policy before
            // execute lets the request proceed, and the relaxed policy stays in force on this
            // thread afterwards.
            StrictMode.setThreadPolicy(policy);

            response = httpclient.execute(httppost, responseHandler);


        } catch (Exception e) {
            e.printStackTrace();
            // Resets the shared static so the caller cannot see an old reply from an earlier call.
            response = null;
        }

        // Returns the static field, which holds this call's body or null after the assignments
        // above.
        return response;
    }

}

/*
 * Edits five text values of one case record through HTTP form posts. When the screen is created it
 * asks the server for the record by request id and fills five edit fields. The OK button posts
 * those fields back, together with the identifying values taken from the launching Intent. Both
 * calls run synchronously on the thread that creates the screen or handles the click, so the
 * screen waits for each reply. The load keeps what it parses in the instance fields taminInfoData
 * and taminKhastehInfo, while the save works through shared static fields and returns a short
 * reply code that decides the toast and whether the screen closes.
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

public class HeatePanjNafareKActivity extends AppCompatActivity {
    private Button btnOk, btnCancel;
    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtRfive, txtToolbarTitle;
    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive;
    public Typeface iransansTayface;
    /**
     * Records parsed by the load step; the list is cleared at the start of each load.
     */
    private List<TaminKhastehKInfo> taminInfoData = new ArrayList<>();
    /**
     * Single holder object that the load step overwrites for every JSON element and appends to
     * taminInfoData each time.
     */
    private TaminKhastehKInfo taminKhastehInfo = new TaminKhastehKInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heate_panj_nafare_h);
        // The typeface has to exist before initialize() runs, because initialize applies it to
        // every label, button and edit field; if it were created later, those views would be given
        // null.
        iransansTayface = Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");
        initialize();
        setupToolbar();
        final Intent intent = getIntent();
        // Missing int extras fall back to 0 and missing string extras arrive as null; these values
        // are passed on to the server unchanged.
        final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

        // Loads the record keyed by the request id (darkhast_id_darkhastha, not parvandeh_id)
        // before the listeners are attached, so the edit fields hold the stored values when the
        // screen first appears.
        ReadParvandehKifariTaminKhaste("https://case-server.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the request id as "id" and parvandeh_id as "file_information_num", plus
                // the five current edit-field texts; the call blocks until the server answers or
                // fails, and any failure yields an empty string.
                String ReturnText = EditeHeatePanjfare("https://case-server.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha), movakel_id_darkhastha,String.valueOf( parvandeh_id), Fname_darkhastha, Lname_darkhastha, gharardad_date_darkhastha, gharardad_num_darkhastha
                        , edtRone.getText().toString(), edtRtwo.getText().toString(), edtRthree.getText().toString(), edtRfour.getText().toString(), edtRfive.getText().toString());
                // An empty string, or any code not listed below, matches no case, so no toast
                // appears and the screen stays open.
                switch (ReturnText) {
                    // ok1 and ok2 are the two success replies (updated and created); only these
                    // two close the screen.
                    case "ok1":
                        Toast.makeText(HeatePanjNafareKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(HeatePanjNafareKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    // Each falseN reply shows its own message but leaves the screen open, so the
                    // user can correct the values and press OK again.
                    case "false1":
                        Toast.makeText(HeatePanjNafareKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(HeatePanjNafareKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(HeatePanjNafareKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(HeatePanjNafareKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false5":
                        Toast.makeText(HeatePanjNafareKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;

                }


            }
        });

        // Cancel closes the screen without sending anything, so unsaved edits are discarded.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }
    /**
     * Looks up every view in the layout by id and gives each one the shared typeface; it depends
     * on setContentView and the typeface creation having run first, which onCreate ensures by its
     * order.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        txtRfour = (TextView) findViewById(R.id.txtRfour);
        txtRfive = (TextView) findViewById(R.id.txtRfive);
        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);
        edtRfour = (EditText) findViewById(R.id.edtRfour);
        edtRfive = (EditText) findViewById(R.id.edtRfive);
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);

        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        txtRfour.setTypeface(iransansTayface);
        txtRfive.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
        edtRfour.setTypeface(iransansTayface);
        edtRfive.setTypeface(iransansTayface);
    }
    /**
     * Installs the layout's toolbar as the action bar with an up arrow; the arrow's listener
     * finishes the activity, so up behaves like Cancel.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View motionEvent) {
                finish();


            }
        });
    }
    /**
     * Posts action TaminKhaste_info_id with the given id through Webservice.readUrl and expects a
     * JSON array of record objects in reply. Each element is copied field by field into
     * taminKhastehInfo, its five *_esar values are written into the edit fields, and the holder is
     * appended to taminInfoData. Returns the list's string form, which is "[]" when no element was
     * parsed.
     */
    public String ReadParvandehKifariTaminKhaste(String url, String id) {
        ArrayList<NameValuePair> nameValuePair = new ArrayList<>();
        nameValuePair.add(new BasicNameValuePair("action","TaminKhaste_info_id"));

        nameValuePair.add(new BasicNameValuePair("id", id));
        String resturtext = Webservice.readUrl(url, nameValuePair);
        try {

            // Clearing first means a repeated load does not keep entries from an earlier one.
            taminInfoData.clear();
            // Reply text that is not a JSON array throws JSONException here and is caught below,
            // leaving the list empty and the edit fields unchanged.
            JSONArray jsonArray = new JSONArray(resturtext);

            // When there are several elements, the edit fields end up with the last element's
            // values; an empty array sets nothing.
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject c = jsonArray.getJSONObject(i);

                // getInt and getString throw JSONException when a key is absent, which ends the
                // loop; earlier elements stay in the list and keep their screen values, but the
                // failing element is never added.
                taminKhastehInfo.setId(c.getInt("id"));
                taminKhastehInfo.setClient_id(c.getString("client_id"));
                taminKhastehInfo.setClient_name(c.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(c.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(c.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(c.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(c.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(c.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(c.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(c.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(c.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(c.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(c.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(c.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(c.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(c.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(c.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(c.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(c.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(c.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(c.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(c.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(c.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(c.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(c.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(c.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(c.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(c.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(c.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(c.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(c.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(c.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(c.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(c.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(c.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(c.getString("tamin_dec"));
                taminKhastehInfo.setKarshenas_name_Esar(c.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(c.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(c.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(c.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(c.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(c.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(c.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(c.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(c.getString("heate_panj_five_esar"));

                // Only the five *_esar values reach the screen; the other parsed fields are kept
                // in the holder but not displayed here.
                edtRone.setText(taminKhastehInfo.getHeate_panj_one_esar());
                edtRtwo.setText(taminKhastehInfo.getHeate_panj_two_esar());
                edtRthree.setText(taminKhastehInfo.getHeate_panj_three_esar());
                edtRfour.setText(taminKhastehInfo.getHeate_panj_four_esar());
                edtRfive.setText(taminKhastehInfo.getHeate_panj_five_esar());
                taminInfoData.add(taminKhastehInfo);

            }

        } catch (JSONException e) {
            // Parse errors are only logged; the method still returns the list as it stood when
            // parsing stopped.
            e.printStackTrace();
        }
        return String.valueOf(taminInfoData);
    }
    /**
     * Static state shared by every save call; each call reassigns all four before using them, and
     * response carries the value returned to the caller.
     */
    public static HttpPost httppost;
    public static HttpClient httpclient;
    public static List<NameValuePair> nameValuePair;
    public static String response;

    /**
     * Sends the update as a URL-encoded form post with action UpHeyatePanjnafarehEsar and returns
     * the response body as text, which onClick compares with its known codes. The call blocks
     * until a reply arrives. Any exception, including the one BasicResponseHandler throws for a
     * non-success HTTP status, is logged and turns the result into "".
     */
    public static String EditeHeatePanjfare(String url, String id, String movakel_id, String file_information_num, String Fname, String Lname, String gharardad_date, String gharardad_num, String heate_panj_one_esar, String heate_panj_two_esar, String heate_panj_three_esar, String heate_panj_four_esar, String heate_panj_five_esar) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The 2 is only an initial capacity; the list grows to hold the 13 pairs added below.
            nameValuePair = new ArrayList<>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpHeyatePanjnafarehEsar"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("heate_panj_one_esar", heate_panj_one_esar));
            nameValuePair.add(new BasicNameValuePair("heate_panj_two_esar", heate_panj_two_esar));
            nameValuePair.add(new BasicNameValuePair("heate_panj_three_esar", heate_panj_three_esar));
            nameValuePair.add(new BasicNameValuePair("heate_panj_four_esar", heate_panj_four_esar));
            nameValuePair.add(new BasicNameValuePair("heate_panj_five_esar", heate_panj_five_esar));


            // Naming UTF-8 makes non-ASCII field values go out as UTF-8 bytes rather than in the
            // entity's default charset.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            final BasicResponseHandler responseHandler = new BasicResponseHandler();
            // Replaces the current thread's StrictMode policy with one that permits all operations
            // before the blocking execute, because this method is called from the click handler on
            // the UI thread.
            StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(threadPolicy);
            // Executing with a response handler returns the body directly as a String.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }
        return response;
    }


}

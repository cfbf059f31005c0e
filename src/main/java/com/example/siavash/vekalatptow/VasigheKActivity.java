/*
 * Shows a two-field form for one request record: it fills the fields from a server lookup and
 * posts the edited values back to the same endpoint. onCreate loads the font, binds the views and
 * toolbar, and reads the request and client details from the launching intent. It then calls
 * ReadParvandehKifari, which fetches a JSON array for the request id and copies each element into
 * the shared parvandehK object and the two edit fields. The OK button sends the intent values plus
 * the current field text through EditeVasighe, and the reply code decides which toast appears and
 * whether the screen closes.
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

/**
 * Screen for editing the two text values tied to one request; all data comes from the intent
 * extras and the server replies.
 */
public class VasigheKActivity extends AppCompatActivity {
    private Button btnOk, btnCancel;
    private EditText edtRone, edtRthree;
    /**
     * Stays null until onCreate loads it from assets, so any view styled before that point would
     * get no custom font.
     */
    public Typeface iransansTayface;
    private TextView txtRone, txtRthree;
    private TextView txtToolbarTitle;
    /**
     * These four fields are static, so every instance of the screen shares them, and each
     * EditeVasighe call overwrites all four.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    /**
     * Holds the last reply from EditeVasighe; the click handler reads the method's return value
     * into its own local variable of the same name instead.
     */
    public static String response;
    /**
     * Filled by ReadParvandehKifari and emptied at the start of each read, so it never mixes
     * results from two lookups.
     */
    private List<ParvandehKifariInfo> parvandehKifariData = new ArrayList<>();
    /**
     * The same instance is refilled for every array element, so after a read it carries the values
     * of the last element parsed.
     */
    private ParvandehKifariInfo parvandehK = new ParvandehKifariInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vasighe_k);

        //Apply Custom Font
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        // Must come after the typeface is loaded, because initialize applies iransansTayface to
        // every view it binds.
        initialize();
        setupToolbar();

        //get intent
        Intent bundle = getIntent();
        // Falls back to 0 when the extra is missing and is later sent as the text "0" in the
        // file_information_num field.
        final int parvandeh_id = bundle.getIntExtra("parvandeh_id",0);

        // This one id drives both the initial lookup and the id field of the update, so both calls
        // address the same record.
        final int darkhast_id_darkhastha = bundle.getIntExtra("darkhast_id_darkhastha", 0);
        // String extras come back null when the launcher did not supply them, and they are passed
        // on unchanged to the update request.
        final String movakel_id_darkhastha = bundle.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha = bundle.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = bundle.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = bundle.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = bundle.getStringExtra("gharardad_num_darkhastha");

        // Runs synchronously inside onCreate and fills the two edit fields before the user can
        // type; its returned string is not used.
        ReadParvandehKifari("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id_darkhastha));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is read at click time, so the user's edits are what get sent; the
                // darkhast id goes in as id and parvandeh_id as file_information_num.
                String response =EditeVasighe("https://lawoffice.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha),movakel_id_darkhastha,String.valueOf(parvandeh_id),Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha,edtRone.getText().toString(),edtRthree.getText().toString());
                // A null reply means the request threw, so the screen stays open and shows no
                // message.
                if (response == null) {
                    return;
                }
                // Only the ok codes close the screen; each false code leaves it open so the user
                // can correct and resend, and an unlisted reply does nothing at all.
                switch (response) {
                    case "ok1": {
                        Toast.makeText(VasigheKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    }
                    case "false1": {
                        Toast.makeText(VasigheKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case "ok2": {
                        Toast.makeText(VasigheKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    }
                    case "false2": {
                        Toast.makeText(VasigheKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case "false3": {
                        Toast.makeText(VasigheKActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case "false4": {
                        Toast.makeText(VasigheKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending anything, which is the same effect as the toolbar's back
                // arrow.
                finish();
            }
        });
    }


    /**
     * Needs setContentView to have run first, or findViewById returns null and the setTypeface
     * calls fail.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel =  (Button) findViewById(R.id.btnCancel);
        txtRone =  (TextView) findViewById(R.id.txtRone);
        txtRthree =  (TextView) findViewById(R.id.txtRthree);
        edtRone =  (EditText)findViewById(R.id.edtRone);
        edtRthree =  (EditText)findViewById(R.id.edtRthree);
        txtToolbarTitle =  (TextView) findViewById(R.id.txtToolbarTitle);

        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
    }

    /**
     * Installs the layout toolbar as the action bar so getSupportActionBar is non-null, then turns
     * its up arrow into a plain close of this screen.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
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
     * Posts action and id as form pairs through Webservice.readUrl and parses the reply as a JSON
     * array. It returns the list's string form, not the raw reply. If parsing fails, the stack
     * trace is printed and the list keeps whatever was added before the failure.
     */
    public String ReadParvandehKifari(String url, String s) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("action", "ParvandehKifari_info_id"));
        params.add(new BasicNameValuePair("id", s));
        String str = Webservice.readUrl(url, params);
        try {
            // Cleared before parsing so a repeated call starts from an empty list even if the new
            // reply turns out to be invalid.
            parvandehKifariData.clear();
            JSONArray parvandehKifariArray = new JSONArray(str);
            for (int i = 0; i < parvandehKifariArray.length(); i++) {
                JSONObject parvandehKifariObj = parvandehKifariArray.getJSONObject(i);
                // getInt and getString throw JSONException when a key is absent, which ends the
                // loop at that element while earlier elements stay in the list.
                parvandehK.setId(parvandehKifariObj.getInt("id"));
                parvandehK.setDarkhast_id(parvandehKifariObj.getString("darkhast_id"));
                parvandehK.setClient_id(parvandehKifariObj.getString("client_id"));
                parvandehK.setClient_name(parvandehKifariObj.getString("client_name"));
                parvandehK.setShaki_name(parvandehKifariObj.getString("shaki_name"));
                parvandehK.setMotaham_name(parvandehKifariObj.getString("motaham_name"));
                parvandehK.setEteham(parvandehKifariObj.getString("eteham"));
                parvandehK.setGharardad_date(parvandehKifariObj.getString("gharardad_date"));
                parvandehK.setGharardad_num(parvandehKifariObj.getString("gharardad_num"));
                parvandehK.setCalsee_number_one(parvandehKifariObj.getString("calsee_number_one"));
                parvandehK.setArchive_number_one(parvandehKifariObj.getString("archive_number_one"));
                parvandehK.setArchive_number_dadgah(parvandehKifariObj.getString("archive_number_dadgah"));
                parvandehK.setArchive_tajdid_number(parvandehKifariObj.getString("archive_tajdid_number"));
                parvandehK.setMarjae_tajdid_number_one(parvandehKifariObj.getString("marjae_tajdid_number_one"));
                parvandehK.setArchive_divan(parvandehKifariObj.getString("archive_divan"));
                parvandehK.setMarjae_tajdid_divan(parvandehKifariObj.getString("marjae_tajdid_divan"));
                parvandehK.setFile_number_ejraye_ahkam(parvandehKifariObj.getString("file_number_ejraye_ahkam"));
                parvandehK.setShobe_ejraye_ahkam(parvandehKifariObj.getString("shobe_ejraye_ahkam"));
                parvandehK.setHandling_reference_dadsara(parvandehKifariObj.getString("handling_reference_dadsara"));
                parvandehK.setHandling_reference_badavi(parvandehKifariObj.getString("handling_reference_badavi"));
                parvandehK.setHandling_reference_tajdid(parvandehKifariObj.getString("handling_reference_tajdid"));
                parvandehK.setHandling_reference_divan_keshvar(parvandehKifariObj.getString("handling_reference_divan_keshvar"));
                parvandehK.setHandling_reference_other(parvandehKifariObj.getString("handling_reference_other"));
                parvandehK.setVasighegozar_name(parvandehKifariObj.getString("vasighegozar_name"));
                parvandehK.setMoshakhasate_vasighe(parvandehKifariObj.getString("moshakhasate_vasighe"));
                parvandehK.setTime_handle_one(parvandehKifariObj.getString("time_handle_one"));
                parvandehK.setTime_handle_two(parvandehKifariObj.getString("time_handle_two"));
                parvandehK.setTime_handle_three(parvandehKifariObj.getString("time_handle_three"));
                parvandehK.setTime_handle_four(parvandehKifariObj.getString("time_handle_four"));
                parvandehK.setTime_handle_five(parvandehKifariObj.getString("time_handle_five"));
                parvandehK.setTime_handle_sex(parvandehKifariObj.getString("time_handle_sex"));
                parvandehK.setTime_handle_seven(parvandehKifariObj.getString("time_handle_seven"));
                parvandehK.setTime_handle_eight(parvandehKifariObj.getString("time_handle_eight"));
                parvandehK.setTime_handle_nine(parvandehKifariObj.getString("time_handle_nine"));
                parvandehK.setTime_handle_ten(parvandehKifariObj.getString("time_handle_ten"));
                parvandehK.setRenewed_time_one(parvandehKifariObj.getString("renewed_time_one"));
                parvandehK.setRenewed_time_two(parvandehKifariObj.getString("renewed_time_two"));
                parvandehK.setRenewed_time_three(parvandehKifariObj.getString("renewed_time_three"));
                parvandehK.setRenewed_time_four(parvandehKifariObj.getString("renewed_time_four"));
                parvandehK.setRenewed_time_five(parvandehKifariObj.getString("renewed_time_five"));
                parvandehK.setRenewed_time_sex(parvandehKifariObj.getString("renewed_time_sex"));
                parvandehK.setRenewed_time_seven(parvandehKifariObj.getString("renewed_time_seven"));
                parvandehK.setRenewed_time_eghit(parvandehKifariObj.getString("renewed_time_eghit"));
                parvandehK.setRenewed_time_nine(parvandehKifariObj.getString("renewed_time_nine"));
                parvandehK.setRenewed_time_ten(parvandehKifariObj.getString("renewed_time_ten"));
                parvandehK.setTime_monitor_one(parvandehKifariObj.getString("time_monitor_one"));
                parvandehK.setTime_monitor_two(parvandehKifariObj.getString("time_monitor_two"));
                parvandehK.setTime_monitor_three(parvandehKifariObj.getString("time_monitor_three"));
                parvandehK.setTime_monitor_four(parvandehKifariObj.getString("time_monitor_four"));
                parvandehK.setTime_monitor_five(parvandehKifariObj.getString("time_monitor_five"));
                parvandehK.setTime_monitor_sex(parvandehKifariObj.getString("time_monitor_sex"));
                parvandehK.setTime_monitor_seven(parvandehKifariObj.getString("time_monitor_seven"));
                parvandehK.setTime_monitor_eight(parvandehKifariObj.getString("time_monitor_eight"));
                parvandehK.setTime_monitor_nine(parvandehKifariObj.getString("time_monitor_nine"));
                parvandehK.setTime_monitor_ten(parvandehKifariObj.getString("time_monitor_ten"));
                parvandehK.setKhandeh_name_one(parvandehKifariObj.getString("khandeh_name_one"));
                parvandehK.setKhandeh_name_two(parvandehKifariObj.getString("khandeh_name_two"));
                parvandehK.setKhandeh_name_tree(parvandehKifariObj.getString("khandeh_name_tree"));
                parvandehK.setKhandeh_name_four(parvandehKifariObj.getString("khandeh_name_four"));
                parvandehK.setKhandeh_name_five(parvandehKifariObj.getString("khandeh_name_five"));
                parvandehK.setKhandeh_name_six(parvandehKifariObj.getString("khandeh_name_six"));
                parvandehK.setKhandeh_name_seven(parvandehKifariObj.getString("khandeh_name_seven"));
                parvandehK.setKhandeh_name_eghit(parvandehKifariObj.getString("khandeh_name_eghit"));
                parvandehK.setKhandeh_name_nine(parvandehKifariObj.getString("khandeh_name_nine"));
                parvandehK.setKhandeh_name_ten(parvandehKifariObj.getString("khandeh_name_ten"));
                // The fields are rewritten on every pass, so with a two-element array they end up
                // showing the second element's values.
                edtRone.setText(parvandehK.getVasighegozar_name());
                edtRthree.setText(parvandehK.getMoshakhasate_vasighe());

                // Adds the shared parvandehK object itself, so every entry in the list points to
                // the same instance.
                parvandehKifariData.add(parvandehK);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf on the list yields its toString text, which is "[]" when nothing was
        // parsed.
        return String.valueOf(parvandehKifariData);
    }

    /**
     * Static, so it touches no view; it builds a form-encoded POST with action UpVasighe and nine
     * fields and returns the body text, or null on any failure.
     */
    public  static String EditeVasighe(String serviceUrl, String id, String movakel_id, String file_information_num, String Fname, String Lname, String gharardad_date, String gharardad_num, String vasighegozar_name, String moshakhasate_vasighe) {
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(serviceUrl);
            // The initial capacity of 2 is only a starting size; the list grows to hold all ten
            // pairs.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpVasighe"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("vasighegozar_name", vasighegozar_name));
            nameValuePair.add(new BasicNameValuePair("moshakhasate_vasighe", moshakhasate_vasighe));

            // UTF-8 encoding keeps the Persian form values intact in the request body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            // BasicResponseHandler returns the body as a string for success statuses and throws
            // for status codes of 300 and above, which lands in the catch below.
            BasicResponseHandler handler = new BasicResponseHandler();
            // lets the request run on the main thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().
                    permitAll().build();
            // The permissive policy applies to the calling thread and remains in force after this
            // call returns.
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, handler);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, whether encoding, connection, or HTTP status, collapses to null, and
            // the caller cannot tell these cases apart.
            response = null;
        }
        // Returns the static field, so the value handed back is the one this call just wrote.
        return response;
    }



}

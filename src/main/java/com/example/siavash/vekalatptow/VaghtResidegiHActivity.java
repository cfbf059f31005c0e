/*
 * Shows ten date fields for one case record, lets the user change them, and sends them back to a
 * server. onCreate loads the font and views and reads the record id and client details from the
 * launching Intent. It then calls ReadParvandehhoghoghi, which posts a lookup and fills the ten
 * fields from the JSON reply. Tapping a field opens a Persian date picker through showCalendar,
 * which writes the chosen date into that field. The OK button passes the same Intent values and
 * the ten field texts to EditeVaghteResidegi, and the reply code decides the toast and whether the
 * screen closes.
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
 * The record id and client fields are onCreate locals captured by the OK listener. The HTTP state
 * lives in static fields shared by every instance.
 */
public class VaghtResidegiHActivity extends AppCompatActivity {

    private Button btnOk, btnCancel;
    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtRfive, txtRsix, txtRseven, txtReghit, txtRnine, txtRten,txtToolbarTitle;
    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive, edtRsix, edtRseven, edtReghit, edtRnine, edtRten;
    /**
     * Set by showCalendar to the dialog it built most recently, and replaced on each tap.
     */
    private PersianDatePickerDialog picker;
    /**
     * Loaded in onCreate before initialize applies it to the buttons, the labels and the fields.
     */
    public Typeface iransansTayface;

    /**
     * Cleared and refilled by ReadParvandehhoghoghi, and its string form is that method's return
     * value.
     */
    private List<ParvandehHoghoghiInfoId> parvandehHoghoghiData = new ArrayList<>();
    /**
     * Filled from the JSON reply. Its time_handle getters supply the ten field texts.
     */
    private ParvandehHoghoghiInfoId parvandehH = new ParvandehHoghoghiInfoId();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaght_residegi_h);
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        // initialize must run after setContentView, because findViewById returns null before a
        // layout is set. It must also run after the font load, or every view would be given a null
        // typeface.
        initialize();
        setupToolbar();
        Intent intent=getIntent();
        // A missing extra gives 0, which is then sent as the id "0" in both the lookup and the
        // update.
        int darkhast_id_darkhastha=intent.getIntExtra("darkhast_id_darkhastha",0);
        // These strings are null if the launcher did not supply them. The OK listener captures
        // them and posts them as they are.
        String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
        String Fname_darkhastha=intent.getStringExtra("Fname_darkhastha");
        String Lname_darkhastha=intent.getStringExtra("Lname_darkhastha");
        String gharardad_date_darkhastha=intent.getStringExtra("gharardad_date_darkhastha");
        String gharardad_num_darkhastha=intent.getStringExtra("gharardad_num_darkhastha");

        // Runs to completion here, so the fields are prefilled before any listener is attached.
        // The string it returns is ignored.
        ReadParvandehhoghoghi("https://lawoffice.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha));

        // Each of the ten fields opens its own picker, and the picked date replaces that field's
        // text. Fields one to ten match the keys time_handle_one to time_handle_ten, both when
        // loading and when saving.
        edtRone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRone,edtRone);
            }
        });
        edtRtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRtwo,edtRtwo);
            }
        });
        edtRthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRthree,edtRthree);
            }
        });
        edtRfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRfour,edtRfour);
            }
        });
        edtRfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRfive,edtRfive);
            }
        });
        edtRsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRsix,edtRsix);
            }
        });
        edtRseven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRseven,edtRseven);
            }
        });
        edtReghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtReghit,edtReghit);
            }
        });
        edtRnine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRnine,edtRnine);
            }
        });
        edtRten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRten,edtRten);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending anything, so typed dates are discarded.
                finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns only after the server replies or the request fails. The ten texts go out
                // in field order, so edtRsix feeds time_handle_sex and edtReghit feeds
                // time_handle_eight.
                String UpVaghteResidegi=EditeVaghteResidegi("https://lawoffice.example/app-server/service.php",String.valueOf(darkhast_id_darkhastha),movakel_id_darkhastha,Fname_darkhastha,Lname_darkhastha,gharardad_date_darkhastha,gharardad_num_darkhastha,
                        edtRone.getText().toString(),edtRtwo.getText().toString(),edtRthree.getText().toString(),edtRfour.getText().toString(),edtRfive.getText().toString(),
                        edtRsix.getText().toString(),edtRseven.getText().toString(),edtReghit.getText().toString(),edtRnine.getText().toString(),edtRten.getText().toString()
                        );
                // no answer from the server
                if (UpVaghteResidegi == null) {
                    return;
                }
                // The null check above is required because a switch on a null String throws
                // NullPointerException. A reply that matches no case shows nothing and keeps the
                // screen open.
                switch (UpVaghteResidegi)
                {
                    // Only the two ok codes close the screen. The false codes leave it open with
                    // the typed dates still in place, so OK can be pressed again.
                    case "ok1":
                        Toast.makeText(VaghtResidegiHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(VaghtResidegiHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "false1":
                        Toast.makeText(VaghtResidegiHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(VaghtResidegiHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(VaghtResidegiHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    case "false4":
                        Toast.makeText(VaghtResidegiHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    /**
     * Binds the views from the layout and applies the shared font to each of them. The layout must
     * contain all twenty-three ids used here, because a missing one yields null and the following
     * setTypeface call throws.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        txtRfour = (TextView) findViewById(R.id.txtRfour);
        txtRfive= (TextView) findViewById(R.id.txtRfive);
        txtRsix = (TextView) findViewById(R.id.txtRsix);
        txtRseven = (TextView) findViewById(R.id.txtRseven);
        txtReghit = (TextView) findViewById(R.id.txtReghit);
        txtRnine = (TextView) findViewById(R.id.txtRnine);
        txtRten = (TextView) findViewById(R.id.txtRten);
        txtToolbarTitle=(TextView)findViewById(R.id.txtToolbarTitle);
        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);
        edtRfour = (EditText) findViewById(R.id.edtRfour);
        edtRfive= (EditText) findViewById(R.id.edtRfive);
        edtRsix = (EditText) findViewById(R.id.edtRsix);
        edtRseven = (EditText) findViewById(R.id.edtRseven);
        edtReghit = (EditText) findViewById(R.id.edtReghit);
        edtRnine = (EditText) findViewById(R.id.edtRnine);
        edtRten = (EditText) findViewById(R.id.edtRten);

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
        txtToolbarTitle.setTypeface(iransansTayface);
        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
        edtRfour.setTypeface(iransansTayface);
        edtRfive.setTypeface(iransansTayface);
        edtRsix.setTypeface(iransansTayface);
        edtRseven.setTypeface(iransansTayface);
        edtReghit.setTypeface(iransansTayface);
        edtRnine.setTypeface(iransansTayface);
        edtRten.setTypeface(iransansTayface);
    }

    /**
     * Shows the up arrow in the toolbar and makes it close the screen, the same as Cancel.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // just above.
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
     * Posts action ParvandehHoghoghi_info_id with the given id through Webservice.readUrl and
     * expects a JSON array of records. For each element it copies every key into parvandehH, then
     * writes the ten time_handle values into the fields. With several elements, the last element's
     * dates stay on screen. An empty array leaves the fields as the layout set them.
     */
    public String ReadParvandehhoghoghi(String url, String id) {

        ArrayList<NameValuePair> arrayList = new ArrayList<>();
        arrayList.add(new BasicNameValuePair("action", "ParvandehHoghoghi_info_id"));
        arrayList.add(new BasicNameValuePair("id", id));
        String myResponse = Webservice.readUrl(url, arrayList);

        try {
            // Cleared first so that a repeat call does not keep entries from an earlier reply.
            parvandehHoghoghiData.clear();
            // A reply that is not a JSON array throws JSONException here and jumps to the catch.
            // The list stays empty and the fields are not touched.
            JSONArray jsonArray = new JSONArray(myResponse);
            for (int i = 0; i < jsonArray.length(); i++)

            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getInt and getString throw JSONException when a key is absent, and getInt also
                // accepts a numeric string such as "12". The fields are written only after every
                // key has been read. So one missing key keeps this element's dates off the screen,
                // although the keys read before it are already stored in parvandehH.
                parvandehH.setId(jsonObject.getInt("id"));


                parvandehH.setDarkhast_id(jsonObject.getString("darkhast_id"));
                parvandehH.setClient_id(jsonObject.getString("client_id"));
                parvandehH.setClient_name(jsonObject.getString("client_name"));
                parvandehH.setGharardad_date(jsonObject.getString("gharardad_date"));
                parvandehH.setGharardad_num(jsonObject.getString("gharardad_num"));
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

                // Only the time_handle values are shown. The renewed_time, time_monitor and
                // khandeh_name values are stored but not displayed on this screen.
                edtRone.setText(parvandehH.getTime_handle_one());
                edtRtwo.setText(parvandehH.getTime_handle_two());
                edtRthree.setText(parvandehH.getTime_handle_three());
                edtRfour.setText(parvandehH.getTime_handle_four());
                edtRfive.setText(parvandehH.getTime_handle_five());
                edtRsix.setText(parvandehH.getTime_handle_sex());
                edtRseven.setText(parvandehH.getTime_handle_seven());
                edtReghit.setText(parvandehH.getTime_handle_eight());
                edtRnine.setText(parvandehH.getTime_handle_nine());
                edtRten.setText(parvandehH.getTime_handle_ten());

                parvandehHoghoghiData.add(parvandehH);
            }

        } catch (JSONException e) {

            // Parse errors are only printed. The method still returns the list's string form, for
            // example "[]" when nothing was parsed.
            e.printStackTrace();
        }

        return String.valueOf(parvandehHoghoghiData);
    }
    /**
     * Static, so shared by all instances, and replaced on every EditeVaghteResidegi call.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;

    /**
     * Posts the record id, the client details and the ten date texts as a UTF-8 form with action
     * UpVaghteResidegi. It returns the body text, or null if building or executing the request
     * threw. BasicResponseHandler throws for any status of 300 or above, so those replies also
     * come back as null.
     */
    public static String EditeVaghteResidegi(String url,String id,String movakel_id,String Fname,String Lname,String gharardad_date,String gharardad_num,
                                             String time_handle_one,String time_handle_two,String time_handle_three,String time_handle_four,String time_handle_five,
                                             String time_handle_sex,String time_handle_seven,String time_handle_eight,String time_handle_nine,String time_handle_ten) {

        // Reset first so that a failed call returns null instead of the previous call's reply
        // still held in the static field.
        response = null;
        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            // The capacity of 2 is only a starting size. The list grows to hold the 17 pairs added
            // below.
            nameValuePair = new ArrayList<>(2);

            nameValuePair.add(new BasicNameValuePair("action", "UpVaghteResidegi"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("time_handle_one",time_handle_one));
            nameValuePair.add(new BasicNameValuePair("time_handle_two", time_handle_two));
            nameValuePair.add(new BasicNameValuePair("time_handle_three",time_handle_three));
            nameValuePair.add(new BasicNameValuePair("time_handle_four",time_handle_four));
            nameValuePair.add(new BasicNameValuePair("time_handle_five",time_handle_five));
            nameValuePair.add(new BasicNameValuePair("time_handle_sex",time_handle_sex));
            nameValuePair.add(new BasicNameValuePair("time_handle_seven",time_handle_seven));
            nameValuePair.add(new BasicNameValuePair("time_handle_eight",time_handle_eight));
            nameValuePair.add(new BasicNameValuePair("time_handle_nine",time_handle_nine));
            nameValuePair.add(new BasicNameValuePair("time_handle_ten",time_handle_ten));

            // UTF-8 keeps non-ASCII text, such as Persian names, intact in the percent-encoded
            // body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            BasicResponseHandler responseHandler = new BasicResponseHandler();

            // allow the request to run on the main thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The policy applies to whichever thread calls this method, and it stays in force for
            // later work on that thread.
            StrictMode.setThreadPolicy(policy);
            // The handler returns the response body as a String when the status is 2xx.
            response = httpclient.execute(httppost, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    /**
     * Holds the last reply text. It is static, so every instance shares it and each call to
     * EditeVaghteResidegi rewrites it.
     */
    public static String response;

    /**
     * Builds and shows a new picker dialog on each call. The chosen year, month and day are joined
     * with slashes and no padding is added here, so values 1399, 5 and 7 produce 1399/5/7 in txt.
     */
    public void showCalendar(View view, final EditText txt) {

        // This font is loaded from assets on every call and is used only by the picker, not by the
        // screen's own views.
        Typeface typeface_next = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
        // The picker opens on this fixed date every time, not on the text already in the field.
        initDate.setPersianDate(1370, 3, 13);
        picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(typeface_next)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        txt.setText(persianCalendar.getPersianYear()
                                + "/" + persianCalendar.getPersianMonth() +
                                "/" + persianCalendar.getPersianDay());
                    }

                    // Dismissing the picker without choosing leaves the field's text unchanged.
                    @Override
                    public void onDismissed() {

                    }
                });

        // picker refers only to the latest dialog. Dialogs built earlier are not kept.
        picker.show();
    }
}

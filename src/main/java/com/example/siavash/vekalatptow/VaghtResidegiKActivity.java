/*
 * Loads one record's ten date values from a remote PHP endpoint into ten editable fields, lets the
 * user replace each value through a Persian date picker, and posts all ten back to the same
 * endpoint. onCreate reads the request id and client details from the launching Intent and calls
 * ReadParvandehKifari directly to fill the fields. It then attaches the picker to each field and a
 * Save handler that calls EditeVaghteResidegi. The server's reply string decides which toast
 * appears and whether the screen closes. Both network calls run on the thread that invokes them,
 * and EditeVaghteResidegi relaxes StrictMode on that thread so its HTTP request is not blocked.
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
 * Screen for editing the ten date values of one record. State comes from the launching Intent and
 * the server reply, and the ten EditText fields are the only place the user's edits live until
 * Save is pressed.
 */
public class VaghtResidegiKActivity extends AppCompatActivity {
    /**
     * Loaded once in onCreate before initialize() runs, because initialize() applies it to every
     * button, label and field it binds.
     */
    public Typeface iransansTayface;
    private Button btnOk, btnCancel;
    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtRfive, txtRsix, txtRseven, txtReghit, txtRnine, txtRten, txtToolbarTitle;
    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive, edtRsix, edtRseven, edtReghit, edtRnine, edtRten;
    /**
     * Replaced on every showCalendar call, so it only ever refers to the most recently opened
     * dialog.
     */
    private PersianDatePickerDialog picker;
    /**
     * Cleared and refilled by ReadParvandehKifari. It is kept on the instance, but the shown code
     * reads it only to build that method's return value.
     */
    private List<ParvandehKifariInfo> parvandehKifariData = new ArrayList<ParvandehKifariInfo>();
    /**
     * A single instance reused for every JSON row, so each row's setters overwrite the previous
     * row's values, and every list entry refers to this same object holding the last row read.
     */
    private ParvandehKifariInfo parvandehK = new ParvandehKifariInfo();

    /**
     * Static, so it is shared by all instances. EditeVaghteResidegi sets it to the last server
     * reply, or to null after any failure.
     */
    public static String response;
    /**
     * Static request state, rebuilt from scratch on each EditeVaghteResidegi call rather than
     * reused between calls.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpClient httpclient;
    public static HttpPost httppost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaght_residegi_k);

        // Must come before initialize(), which passes this typeface to every view it binds.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

        initialize();
        setupToolbar();

        // Each value defaults when its extra is absent: darkhast_id becomes 0 and each string
        // becomes null. These nulls are then sent as-is in the save request.
        Intent intent = getIntent();
        // Final because the Save listener below captures these values and forwards them unchanged
        // to the server.
        final int darkhast_id = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id = intent.getStringExtra("movakel_id_darkhastha");
        final String Fnamee = intent.getStringExtra("Fname_darkhastha");
        final String Lnamee = intent.getStringExtra("Lname_darkhastha");
        final String date = intent.getStringExtra("gharardad_date_darkhastha");
        final String num = intent.getStringExtra("gharardad_num_darkhastha");

        // Runs synchronously during onCreate and sends the id as text, e.g. 42 becomes "42". Its
        // String result is ignored, and its real effect is filling the ten fields with the stored
        // values.
        ReadParvandehKifari("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id));

        // Each of the ten fields opens the same date picker, and a chosen date overwrites that
        // field's text. The field is passed both as the view and as the target.
        edtRone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRone, edtRone);
            }
        });
        edtRtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRtwo, edtRtwo);
            }
        });
        edtRthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRthree, edtRthree);
            }
        });
        edtRfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRfour, edtRfour);
            }
        });
        edtRfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRfive, edtRfive);
            }
        });
        edtRsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRsix, edtRsix);
            }
        });
        edtRseven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRseven, edtRseven);
            }
        });
        edtReghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtReghit, edtReghit);
            }
        });
        edtRnine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRnine, edtRnine);
            }
        });
        edtRten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(edtRten, edtRten);
            }
        });

        // Closes the screen without sending anything, so unsaved edits in the fields are
        // discarded.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever text the ten fields show at tap time, whether loaded, picked or
                // typed, together with the Intent values. The call blocks this click handler until
                // the server answers or fails.
                String EditVaghteReseidegiKifari = EditeVaghteResidegi("https://lawoffice.example/app-server/servicekifari.php", String.valueOf(darkhast_id), movakel_id, Fnamee, Lnamee, date, num,
                        edtRone.getText().toString(), edtRtwo.getText().toString(), edtRthree.getText().toString(), edtRfour.getText().toString(), edtRfive.getText().toString(), edtRsix.getText().toString(),
                        edtRseven.getText().toString(), edtReghit.getText().toString(), edtRnine.getText().toString(), edtRten.getText().toString());

                // String.valueOf turns a null reply into "null", so a failed request matches no
                // case instead of throwing from a switch on null. That reply, or any other
                // unrecognized one, shows nothing and leaves the screen open.
                switch (String.valueOf(EditVaghteReseidegiKifari)) {
                    // Reply meaning an existing record was updated. The screen closes only on this
                    // reply and on "ok2".
                    case "ok1":
                        Toast.makeText(VaghtResidegiKActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;

                    // Reply meaning a new record was created.
                    case "ok2":
                        Toast.makeText(VaghtResidegiKActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;

                    // Each "false" reply shows its message but keeps the screen open, so the
                    // user's entries survive and Save can be retried.
                    case "false1":
                        Toast.makeText(VaghtResidegiKActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                        break;

                    case "false2":
                        Toast.makeText(VaghtResidegiKActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;

                    case "false3":
                        Toast.makeText(VaghtResidegiKActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;

                    case "false4":
                        Toast.makeText(VaghtResidegiKActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    /**
     * Binds every view from the layout set in onCreate and applies the shared typeface. It must
     * run after setContentView and after iransansTayface is loaded. The ten labels are touched
     * only here, for styling.
     */
    public void initialize() {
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
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);
        edtRfour = (EditText) findViewById(R.id.edtRfour);
        edtRfive = (EditText) findViewById(R.id.edtRfive);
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
     * Installs the layout toolbar as the action bar with an up arrow, and makes that arrow close
     * the screen, just as Cancel does.
     */
    private void setupToolbar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts action "ParvandehKifari_info_id" with the given id and parses the reply as a JSON
     * array of objects. For each object, it copies every field into parvandehK and writes the ten
     * time_handle values into the edit fields. If several rows arrive, the fields end up showing
     * the last one.
     */
    public String ReadParvandehKifari(String Url, String id) {


        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("action", "ParvandehKifari_info_id"));
        params.add(new BasicNameValuePair("id", id));
        String jsonResult = Webservice.readUrl(Url, params);

        try {
            // Emptied first so a repeated call does not append to rows from an earlier load.
            parvandehKifariData.clear();
            // A reply that is not a JSON array throws JSONException here, which is caught below.
            // In that case the list stays empty and the fields keep their current text.
            JSONArray jarray = new JSONArray(jsonResult);
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jsonObject = jarray.getJSONObject(i);

                // getInt and getString throw JSONException when a key is missing, which ends the
                // loop at that row. A JSON null value comes back from getString as the text
                // "null", and that text would then appear in the field.
                parvandehK.setId(jsonObject.getInt("id"));
                parvandehK.setDarkhast_id(jsonObject.getString("darkhast_id"));
                parvandehK.setClient_id(jsonObject.getString("client_id"));
                parvandehK.setClient_name(jsonObject.getString("client_name"));
                parvandehK.setShaki_name(jsonObject.getString("shaki_name"));
                parvandehK.setMotaham_name(jsonObject.getString("motaham_name"));
                parvandehK.setEteham(jsonObject.getString("eteham"));
                parvandehK.setGharardad_date(jsonObject.getString("gharardad_date"));
                parvandehK.setGharardad_num(jsonObject.getString("gharardad_num"));
                parvandehK.setCalsee_number_one(jsonObject.getString("calsee_number_one"));
                parvandehK.setArchive_number_one(jsonObject.getString("archive_number_one"));
                parvandehK.setArchive_number_dadgah(jsonObject.getString("archive_number_dadgah"));
                parvandehK.setArchive_tajdid_number(jsonObject.getString("archive_tajdid_number"));
                parvandehK.setMarjae_tajdid_number_one(jsonObject.getString("marjae_tajdid_number_one"));
                parvandehK.setArchive_divan(jsonObject.getString("archive_divan"));
                parvandehK.setMarjae_tajdid_divan(jsonObject.getString("marjae_tajdid_divan"));
                parvandehK.setFile_number_ejraye_ahkam(jsonObject.getString("file_number_ejraye_ahkam"));
                parvandehK.setShobe_ejraye_ahkam(jsonObject.getString("shobe_ejraye_ahkam"));
                parvandehK.setHandling_reference_dadsara(jsonObject.getString("handling_reference_dadsara"));
                parvandehK.setHandling_reference_badavi(jsonObject.getString("handling_reference_badavi"));
                parvandehK.setHandling_reference_tajdid(jsonObject.getString("handling_reference_tajdid"));
                parvandehK.setHandling_reference_divan_keshvar(jsonObject.getString("handling_reference_divan_keshvar"));
                parvandehK.setHandling_reference_other(jsonObject.getString("handling_reference_other"));
                parvandehK.setVasighegozar_name(jsonObject.getString("vasighegozar_name"));
                parvandehK.setMoshakhasate_vasighe(jsonObject.getString("moshakhasate_vasighe"));
                parvandehK.setTime_handle_one(jsonObject.getString("time_handle_one"));
                parvandehK.setTime_handle_two(jsonObject.getString("time_handle_two"));
                parvandehK.setTime_handle_three(jsonObject.getString("time_handle_three"));
                parvandehK.setTime_handle_four(jsonObject.getString("time_handle_four"));
                parvandehK.setTime_handle_five(jsonObject.getString("time_handle_five"));
                parvandehK.setTime_handle_sex(jsonObject.getString("time_handle_sex"));
                parvandehK.setTime_handle_seven(jsonObject.getString("time_handle_seven"));
                parvandehK.setTime_handle_eight(jsonObject.getString("time_handle_eight"));
                parvandehK.setTime_handle_nine(jsonObject.getString("time_handle_nine"));
                parvandehK.setTime_handle_ten(jsonObject.getString("time_handle_ten"));
                parvandehK.setRenewed_time_one(jsonObject.getString("renewed_time_one"));
                parvandehK.setRenewed_time_two(jsonObject.getString("renewed_time_two"));
                parvandehK.setRenewed_time_three(jsonObject.getString("renewed_time_three"));
                parvandehK.setRenewed_time_four(jsonObject.getString("renewed_time_four"));
                parvandehK.setRenewed_time_five(jsonObject.getString("renewed_time_five"));
                parvandehK.setRenewed_time_sex(jsonObject.getString("renewed_time_sex"));
                parvandehK.setRenewed_time_seven(jsonObject.getString("renewed_time_seven"));
                parvandehK.setRenewed_time_eghit(jsonObject.getString("renewed_time_eghit"));
                parvandehK.setRenewed_time_nine(jsonObject.getString("renewed_time_nine"));
                parvandehK.setRenewed_time_ten(jsonObject.getString("renewed_time_ten"));
                parvandehK.setTime_monitor_one(jsonObject.getString("time_monitor_one"));
                parvandehK.setTime_monitor_two(jsonObject.getString("time_monitor_two"));
                parvandehK.setTime_monitor_three(jsonObject.getString("time_monitor_three"));
                parvandehK.setTime_monitor_four(jsonObject.getString("time_monitor_four"));
                parvandehK.setTime_monitor_five(jsonObject.getString("time_monitor_five"));
                parvandehK.setTime_monitor_sex(jsonObject.getString("time_monitor_sex"));
                parvandehK.setTime_monitor_seven(jsonObject.getString("time_monitor_seven"));
                parvandehK.setTime_monitor_eight(jsonObject.getString("time_monitor_eight"));
                parvandehK.setTime_monitor_nine(jsonObject.getString("time_monitor_nine"));
                parvandehK.setTime_monitor_ten(jsonObject.getString("time_monitor_ten"));
                parvandehK.setKhandeh_name_one(jsonObject.getString("khandeh_name_one"));
                parvandehK.setKhandeh_name_two(jsonObject.getString("khandeh_name_two"));
                parvandehK.setKhandeh_name_tree(jsonObject.getString("khandeh_name_tree"));
                parvandehK.setKhandeh_name_four(jsonObject.getString("khandeh_name_four"));
                parvandehK.setKhandeh_name_five(jsonObject.getString("khandeh_name_five"));
                parvandehK.setKhandeh_name_six(jsonObject.getString("khandeh_name_six"));
                parvandehK.setKhandeh_name_seven(jsonObject.getString("khandeh_name_seven"));
                parvandehK.setKhandeh_name_eghit(jsonObject.getString("khandeh_name_eghit"));
                parvandehK.setKhandeh_name_nine(jsonObject.getString("khandeh_name_nine"));
                parvandehK.setKhandeh_name_ten(jsonObject.getString("khandeh_name_ten"));

                // Only the ten time_handle values reach the screen, and the other fields are just
                // stored. The keys map in order, so edtRsix takes time_handle_sex and edtReghit
                // takes time_handle_eight.
                edtRone.setText(parvandehK.getTime_handle_one());
                edtRtwo.setText(parvandehK.getTime_handle_two());
                edtRthree.setText(parvandehK.getTime_handle_three());
                edtRfour.setText(parvandehK.getTime_handle_four());
                edtRfive.setText(parvandehK.getTime_handle_five());
                edtRsix.setText(parvandehK.getTime_handle_sex());
                edtRseven.setText(parvandehK.getTime_handle_seven());
                edtReghit.setText(parvandehK.getTime_handle_eight());
                edtRnine.setText(parvandehK.getTime_handle_nine());
                edtRten.setText(parvandehK.getTime_handle_ten());

                // Adds the shared parvandehK object, so after two rows the list holds two
                // references to one object carrying the second row's values.
                parvandehKifariData.add(parvandehK);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns the list's toString text; onCreate discards it.
        return String.valueOf(parvandehKifariData);

    }

    /**
     * Static form POST of action "UpVaghteResidegi" with the record and client identifiers and the
     * ten date strings. It returns the response body, or null when building, sending or reading
     * the request fails. The caller compares the result against fixed reply codes such as "ok1"
     * and "false3".
     */
    public static String EditeVaghteResidegi(String URL, String id, String movakel_id, String Fname, String Lname, String gharardad_date, String gharardad_num, String time_handle_one, String time_handle_two, String time_handle_tree, String time_handle_four, String time_handle_five, String time_handle_six, String time_handle_seven, String time_handle_eight, String time_handle_nine, String time_handle_ten) {

        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(URL);

            // The capacity of 2 is only an initial size. The list grows to hold all 17 pairs added
            // below: 7 identifying pairs plus the ten dates.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpVaghteResidegi"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("time_handle_one", time_handle_one));
            nameValuePair.add(new BasicNameValuePair("time_handle_two", time_handle_two));
            // The parameter spelled time_handle_tree is sent under the key time_handle_three.
            nameValuePair.add(new BasicNameValuePair("time_handle_three", time_handle_tree));
            nameValuePair.add(new BasicNameValuePair("time_handle_four", time_handle_four));
            nameValuePair.add(new BasicNameValuePair("time_handle_five", time_handle_five));
            // Sent under the key time_handle_sex, matching the key ReadParvandehKifari reads back,
            // so the sixth field round-trips correctly.
            nameValuePair.add(new BasicNameValuePair("time_handle_sex", time_handle_six));
            nameValuePair.add(new BasicNameValuePair("time_handle_seven", time_handle_seven));
            nameValuePair.add(new BasicNameValuePair("time_handle_eight", time_handle_eight));
            nameValuePair.add(new BasicNameValuePair("time_handle_nine", time_handle_nine));
            nameValuePair.add(new BasicNameValuePair("time_handle_ten", time_handle_ten));

            // UTF-8 form encoding keeps Persian names and dates intact in the request body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // Allows the request to run on the calling (main) thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The relaxed policy stays on the calling thread after this method returns, so later
            // disk or network work on that thread is not flagged either.
            StrictMode.setThreadPolicy(policy);
            // Blocks until the server answers. BasicResponseHandler returns the body as a string
            // for status codes below 300 and throws for 300 and above, which lands in the catch
            // below.
            response = httpclient.execute(httppost, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a non-2xx status, gives null, which the Save handler ignores
            // without any message.
            response = null;
        }

        return response;
    }

    /**
     * Builds a new dialog and reloads its font from assets on every call. The picker always opens
     * at 1370/3/13, not at the date already in the field.
     */
    public void showCalendar(View view, final EditText editText) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");

        final PersianCalendar initDate = new PersianCalendar();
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
                .setTypeFace(typeface)
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Writes year/month/day without zero padding, so year 1370, month 3, day
                        // 13 becomes "1370/3/13". This replaces any earlier text in the field.
                        editText.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());

                    }

                    // Left empty, so closing the dialog without choosing a date leaves the field's
                    // text unchanged.
                    @Override
                    public void onDismissed() {

                    }
                });

        // Shows the dialog without blocking. The field is updated later, only when onDateSelected
        // fires.
        picker.show();
    }
}

/*
 * An Android screen for editing ten monitoring dates of one case record on a remote PHP service.
 * onCreate binds the views, reads the request id and client details from the launching Intent, and
 * fetches the record with ReadParvandehhoghoghi, which fills the ten EditText fields from the
 * time_monitor_* values in the JSON reply. Tapping any field opens a Persian date picker that
 * overwrites that field. The OK button posts the Intent details and all ten field texts through
 * EditeOghateNezarat, then maps the server's reply word to a toast and, on success, closes the
 * screen. Both network calls run synchronously on the thread that calls them.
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

public class OghateNezaratHActivity extends AppCompatActivity {

    /**
     * Cancel only finishes the activity; OK sends the update and finishes only when the server
     * answers ok1 or ok2.
     */
    private Button btnCancel;
    private Button btnOk;

    /**
     * Loaded once in onCreate and applied to every button, label and field in initialize, so it
     * must be set before initialize runs.
     */
    public Typeface iransansTayface;
    private TextView txtToolbarTitle;

    /**
     * Labels for the ten rows; apart from the typeface the code never changes them.
     */
    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtRfive, txtRsix, txtRseven, txtReghit, txtRnine, txtRten;
    /**
     * The ten editable dates, filled from time_monitor_one through time_monitor_ten and sent back
     * in the same order; edtReghit carries the eighth value.
     */
    private EditText edtRone, edtRtwo, edtRthree, edtRfour, edtRfive, edtRsix, edtRseven, edtReghit, edtRnine, edtRten;


    /**
     * Holds the most recent date picker; each showCalendar call replaces it with a new dialog.
     */
    private PersianDatePickerDialog picker;

    /**
     * Cleared and refilled on every ReadParvandehhoghoghi call; its string form is that method's
     * return value.
     */
    private List<ParvandehHoghoghiInfoId> parvandehHoghoghiData = new ArrayList<ParvandehHoghoghiInfoId>();
    /**
     * The one record object that ReadParvandehhoghoghi fills from each JSON element before adding
     * it to the list.
     */
    private ParvandehHoghoghiInfoId parvandehH = new ParvandehHoghoghiInfoId();


    /**
     * Order matters here: the typeface must exist before initialize, and the views must be bound
     * before the fetch writes into them and before any listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oghate_nezarat_h);

        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        initialize();
        setupToolbar();


        // getIntExtra falls back to 0 when the id extra is absent, while each getStringExtra
        // returns null in that case, and these values are sent to the server unchanged.
        final Intent intent = getIntent();
        final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
        final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");

        final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");
        // here we have all needed info about item :)


        ReadParvandehhoghoghi("https://lawoffice.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha));


        // Each of the ten fields opens the picker bound to itself, so a chosen date replaces that
        // field's text and no other.
        edtRone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRone, edtRone);

            }
        });

        edtRtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRtwo, edtRtwo);

            }
        });
        edtRthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRthree, edtRthree);

            }
        });
        edtRfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRfour, edtRfour);

            }
        });
        edtRfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRfive, edtRfive);

            }
        });
        edtRsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRsix, edtRsix);

            }
        });
        edtRseven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRseven, edtRseven);

            }
        });
        edtReghit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtReghit, edtReghit);

            }
        });

        edtRnine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRnine, edtRnine);

            }
        });
        edtRten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(edtRten, edtRten);

            }
        });


        // Cancel leaves without sending anything, so edits made in the fields are discarded.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Reads the ten field texts at click time, so picked dates and manual edits are both sent.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The Intent values are passed through as the record's identity and client
                // details; only the ten dates come from the fields.
                String RegA = EditeOghateNezarat("https://lawoffice.example/app-server/service.php",

                        String.valueOf(darkhast_id_darkhastha),
                        movakel_id_darkhastha,
                        Fname_darkhastha,
                        Lname_darkhastha,
                        gharardad_date_darkhastha,
                        gharardad_num_darkhastha,
                        edtRone.getText().toString(),
                        edtRtwo.getText().toString(),
                        edtRthree.getText().toString(),
                        edtRfour.getText().toString(),
                        edtRfive.getText().toString(),
                        edtRsix.getText().toString(),
                        edtRseven.getText().toString(),
                        edtReghit.getText().toString(),
                        edtRnine.getText().toString(),
                        edtRten.getText().toString()


                );
                // The reply must match a case word exactly; extra whitespace or any other text in
                // the server body matches no case.
                switch (RegA) {
                    case "false1":
                        Toast.makeText(OghateNezaratHActivity.this, "خطا در ویرایش " , Toast.LENGTH_LONG).show();
                        break;
                    case "false2":
                        Toast.makeText(OghateNezaratHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                        break;
                    case "false3":
                        Toast.makeText(OghateNezaratHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                        break;

                    case "false4":
                        Toast.makeText(OghateNezaratHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                        break;
                    // Only the two ok replies close the screen; every false reply leaves it open
                    // so the user can correct the dates and press OK again.
                    case "ok1":
                        Toast.makeText(OghateNezaratHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case "ok2":
                        Toast.makeText(OghateNezaratHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                        finish();
                        break;

                    // An empty reply, which EditeOghateNezarat returns when the request throws,
                    // lands here: no toast is shown and the screen stays open.
                    default:
                        break;
                }

            }
        });


    }

    /**
     * Binds every view by id and applies the shared typeface; the views must exist in
     * activity_oghate_nezarat_h or the setTypeface calls fail on a null reference.
     */
    public void initialize() {
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        ///TextView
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

        //EditText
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


        // The typeface field is already loaded by onCreate at this point; calling initialize
        // earlier would pass null.
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        // TextView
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


        // edite text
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


        // The toolbar title is bound here, not in setupToolbar, so it receives the same typeface
        // as the other views.
        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setTypeface(iransansTayface);
    }

    /**
     * Installs the layout toolbar as the action bar and makes its up arrow behave like Cancel.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation click only finishes the activity and sends nothing to the server.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Posts action ParvandehHoghoghi_info_id with the given id, parses the reply as a JSON array
     * and copies each element into the record and the ten fields; the returned string is the
     * list's toString, not the raw reply.
     */
    public String ReadParvandehhoghoghi(String url, String id) {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("action", "ParvandehHoghoghi_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id", id));

        // This call blocks until Webservice.readUrl returns; parsing below depends on the reply
        // being a JSON array text.
        String result = Webservice.readUrl(url, nameValuePairs);
        try {

            // Clearing first keeps records from an earlier call out of the list.
            parvandehHoghoghiData.clear();
            // A reply that is not a JSON array throws JSONException here, which skips the whole
            // loop, so the fields keep their layout text and the list stays empty.
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // getInt and getString throw JSONException when a key is missing, which stops the
                // loop at that element; fields written by earlier elements keep their values.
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


                // Fields are overwritten for each element, so with several elements the last one's
                // dates remain; with an empty array the fields are never touched.
                edtRone.setText(parvandehH.getTime_monitor_one());
                edtRtwo.setText(parvandehH.getTime_monitor_two());
                edtRthree.setText(parvandehH.getTime_monitor_three());
                edtRfour.setText(parvandehH.getTime_monitor_four());
                edtRfive.setText(parvandehH.getTime_monitor_five());
                edtRsix.setText(parvandehH.getTime_monitor_sex());
                edtRseven.setText(parvandehH.getTime_monitor_seven());
                edtReghit.setText(parvandehH.getTime_monitor_eight());
                edtRnine.setText(parvandehH.getTime_monitor_nine());
                edtRten.setText(parvandehH.getTime_monitor_ten());

                // Example: a reply holding two objects leaves two entries in the list and the
                // second object's dates in the fields.
                parvandehHoghoghiData.add(parvandehH);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With an empty or unparseable reply this returns the string form of an empty list.
        return String.valueOf(parvandehHoghoghiData);

    }

    /**
     * These four static fields are shared by every instance and are replaced on each
     * EditeOghateNezarat call, so they hold only the most recent request and reply.
     */
    public static HttpClient httpclient;
    /**
     * The httppost.
     */
    public static HttpPost httppost;
    /**
     * The name value pairs.
     */
    public static List<NameValuePair> nameValuePair;
    /**
     * The response.
     */
    public static String response = null;

    /**
     * Builds a form-encoded POST with action UpOghateNezarat, the six identity values and the ten
     * dates, runs it and returns the reply body as text, or an empty string if anything throws.
     */
    public static String EditeOghateNezarat(String URl, String id, String movakel_id, String Fname,
                                            String Lname, String gharardad_date, String gharardad_num,
                                            String time_monitor_one, String time_monitor_two,
                                            String time_monitor_three, String time_monitor_four, String time_monitor_five, String time_monitor_sex,
                                            String time_monitor_seven, String time_monitor_eight, String time_monitor_nine, String time_monitor_ten) {
        try {
            // A new client and request are created on every call rather than reused from the
            // previous call's static fields.
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(URl);
            // The capacity of 2 is only a starting size; the list grows to hold all 17 pairs, the
            // action, six identity values and ten dates.
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpOghateNezarat"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));


            // The keys match the names ReadParvandehhoghoghi reads, including time_monitor_sex for
            // the sixth date, so the service receives the same names it sent.
            nameValuePair.add(new BasicNameValuePair("time_monitor_one", time_monitor_one));
            nameValuePair.add(new BasicNameValuePair("time_monitor_two", time_monitor_two));
            nameValuePair.add(new BasicNameValuePair("time_monitor_three", time_monitor_three));
            nameValuePair.add(new BasicNameValuePair("time_monitor_four", time_monitor_four));
            nameValuePair.add(new BasicNameValuePair("time_monitor_five", time_monitor_five));
            nameValuePair.add(new BasicNameValuePair("time_monitor_sex", time_monitor_sex));
            nameValuePair.add(new BasicNameValuePair("time_monitor_seven", time_monitor_seven));
            nameValuePair.add(new BasicNameValuePair("time_monitor_eight", time_monitor_eight));
            nameValuePair.add(new BasicNameValuePair("time_monitor_nine", time_monitor_nine));
            nameValuePair.add(new BasicNameValuePair("time_monitor_ten", time_monitor_ten));


            // UTF-8 encoding keeps Persian names and dates intact in the form body; an
            // unsupported-encoding failure would fall into the catch below.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
            BasicResponseHandler resonseHandler = new BasicResponseHandler();
            // The thread policy is relaxed before execute so that StrictMode does not reject the
            // blocking network call on the calling thread, which is the UI thread when OK is
            // pressed.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler turns the body into a String and throws for an error status,
            // which the catch turns into an empty reply.
            response = httpclient.execute(httppost, resonseHandler);
        } catch (Exception e) {
            // Any failure, whether encoding, connection or HTTP status, yields an empty string,
            // which the OK handler ignores without a message.
            e.printStackTrace();
            response = "";
        }
        return response;
    }


    /**
     * Opens a Persian date picker and, on confirm, writes the chosen date into target as
     * year/month/day; the text is built by plain concatenation, so the code adds no zero padding.
     */
    public void showCalendar(View x, final EditText target) {


        // The picker always opens at the fixed date 1370/3/13 whatever the field currently holds.
        PersianCalendar initDate = new PersianCalendar();
        initDate.setPersianDate(1370, 3, 13);

        // Setter calls are chained on the dialog; minYear 1300 sets the lowest year offered, and
        // the buttons and typeface apply to this dialog only.
        picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf"))
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Example: year 1399, month 5, day 3 produce the text 1399/5/3, replacing
                        // whatever the field held.
                        target.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());
                    }

                    @Override
                    public void onDismissed() {

                    }
                });
        // Dismissing without a choice reaches onDismissed, which does nothing, so the field keeps
        // its earlier text.
        picker.show();
    }
}

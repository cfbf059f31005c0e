/*
 * Reads one record from a web service and lets the user edit four of its values: two dates picked
 * from a Persian calendar and two free-text values. onCreate loads the font, binds the views,
 * reads the record by the request id from the launching Intent and fills the four fields. OK posts
 * the edited values with the Intent's request data to the same endpoint and maps the reply word to
 * a toast, closing the screen on success. Both network calls run on the thread that calls them,
 * which here is the UI thread.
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
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static HTTP fields below belong to the class, not to one screen, so every instance shares
 * them and each call to the static post method overwrites them.
 */
public class MozayedehTaminHActivity extends AppCompatActivity
{

    /**
     * Rebuilt by each read: cleared first, then given one entry per JSON row.
     */
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<TaminKhastehInfo>();
    /**
     * One instance created with the activity; every parsed row writes its setters into this same
     * object.
     */
    private TaminKhastehInfo taminKhastehInfo = new TaminKhastehInfo();

    private EditText edtRone, edtRtwo, edtRthree, edtRfour;
    private TextView txtRone, txtRtwo, txtRthree, txtRfour, txtToolbarTitle;
    private Button btnOk, btnCancel;

    /**
     * Written only by EditeHMozayedehTamin; holds the form fields of the most recent post.
     */
    public static List<NameValuePair> nameValuePair;
    public static HttpClient httpclient;
    public static HttpPost httppost;
    /**
     * Body of the last successful post, or null after a failed one; the post method also returns
     * it.
     */
    public static String response;

    /**
     * Must be created before initialize runs, because initialize applies it to every label, field
     * and button.
     */
    public Typeface iransansTayface;
    /**
     * Replaced by a new dialog on every showCalendar call.
     */
    private com.example.siavash.vekalatptow.PersianDatePickerDialog picker;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mozayedeh_tamin_h);
        {
            // Loaded first because initialize reads this font when it styles the views.
            iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
            initialize();
            setupToolbar();

            //دریافت پارامتر های صفحه قبل
            Intent intent = getIntent();
            // getIntExtra falls back to 0 when the extra is missing, so a missing id is sent to
            // the server as "0".
            final int parvandeh_id = intent.getIntExtra("parvandeh_id", 0);
            final int darkhast_id_darkhastha = intent.getIntExtra("darkhast_id_darkhastha", 0);
            // getStringExtra gives null for a missing extra; these values are passed unchanged
            // into the form post.
            final String movakel_id_darkhastha = intent.getStringExtra("movakel_id_darkhastha");
            final String Fname_darkhastha = intent.getStringExtra("Fname_darkhastha");
            final String Lname_darkhastha = intent.getStringExtra("Lname_darkhastha");
            final String gharardad_date_darkhastha = intent.getStringExtra("gharardad_date_darkhastha");
            final String gharardad_num_darkhastha = intent.getStringExtra("gharardad_num_darkhastha");

            // Must run after initialize, since parsing writes the server values straight into the
            // four EditText fields. The returned string is not used here.
            ReadParvandehhoghoghiTaminKhaste("https://vekalat-server.example/app-server/service.php", String.valueOf(darkhast_id_darkhastha));


            //نمایش تقویم برای تاریخ مزایده اول
            edtRone.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The first date field opens the picker on click, and the picked date replaces
                    // its text.
                    showCalendar(edtRone, edtRone);
                }
            });

            //نمایش تقویم برای تاریخ مزایده دوم
            edtRthree.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The second date field (edtRthree) uses the same picker. The two text fields
                    // edtRtwo and edtRfour get no click handler.
                    showCalendar(edtRthree, edtRthree);
                }
            });


            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The id sent as "id" is the request id, and parvandeh_id goes as
                    // "file_information_num". The four field texts are sent as typed or picked,
                    // with no checks.
                    String result = EditeHMozayedehTamin("https://vekalat-server.example/app-server/service.php",
                            String.valueOf(darkhast_id_darkhastha),
                            movakel_id_darkhastha,
                            String.valueOf(parvandeh_id),
                            Fname_darkhastha,
                            Lname_darkhastha,
                            gharardad_date_darkhastha,
                            gharardad_num_darkhastha,
                            edtRone.getText().toString(),
                            edtRtwo.getText().toString(),
                            edtRthree.getText().toString(),
                            edtRfour.getText().toString());

                    // String.valueOf turns a null reply into the text "null", so a failed post
                    // matches no case and shows nothing instead of throwing inside the switch.
                    switch (String.valueOf(result))
                    {
                        // "ok1" means an existing record was updated; the screen closes.
                        case "ok1":
                            Toast.makeText(MozayedehTaminHActivity.this, "اطلاعات با موفقیت بروزرسانی گردید", Toast.LENGTH_LONG).show();
                            finish();
                            break;

                        // "ok2" means a new record was created; the screen also closes.
                        case "ok2":
                            Toast.makeText(MozayedehTaminHActivity.this, "اطلاعات با موفقیت ایجاد گردید", Toast.LENGTH_LONG).show();
                            finish();
                            break;

                        // Each "false" code shows an error toast and keeps the screen open, so the
                        // user can change the values and press OK again.
                        case "false1":
                            Toast.makeText(MozayedehTaminHActivity.this, "خطا در ویرایش ", Toast.LENGTH_LONG).show();
                            break;

                        case "false2":
                            Toast.makeText(MozayedehTaminHActivity.this, "عدم امکان ایجاد", Toast.LENGTH_LONG).show();
                            break;

                        case "false3":
                            Toast.makeText(MozayedehTaminHActivity.this, "قرارداد نامعتبر", Toast.LENGTH_LONG).show();
                            break;

                        case "false4":
                            Toast.makeText(MozayedehTaminHActivity.this, "شناسه نامعتبر", Toast.LENGTH_LONG).show();
                            break;

                        case "false5":
                            Toast.makeText(MozayedehTaminHActivity.this, "اطلاعات نامعتبر", Toast.LENGTH_LONG).show();
                            break;
                    }

                }
            });

            //دکمه انصراف
            btnCancel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Closes the screen without sending anything.
                    finish();
                }
            });

        }
    }//end onCreate

    /**
     * اختصاص Id ها
     */
    public void initialize()
    {
        // Each id must exist in activity_mozayedeh_tamin_h; otherwise findViewById returns null
        // and the setTypeface calls below fail.
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        txtRone = (TextView) findViewById(R.id.txtRone);
        txtRtwo = (TextView) findViewById(R.id.txtRtwo);
        txtRthree = (TextView) findViewById(R.id.txtRthree);
        txtRfour = (TextView) findViewById(R.id.txtRfour);

        edtRone = (EditText) findViewById(R.id.edtRone);
        edtRtwo = (EditText) findViewById(R.id.edtRtwo);
        edtRthree = (EditText) findViewById(R.id.edtRthree);
        edtRfour = (EditText) findViewById(R.id.edtRfour);

        txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);


        // Applies the font loaded in onCreate to the title and all form views.
        txtToolbarTitle.setTypeface(iransansTayface);
        btnOk.setTypeface(iransansTayface);
        btnCancel.setTypeface(iransansTayface);
        txtRone.setTypeface(iransansTayface);
        txtRtwo.setTypeface(iransansTayface);
        txtRthree.setTypeface(iransansTayface);
        txtRfour.setTypeface(iransansTayface);

        edtRone.setTypeface(iransansTayface);
        edtRtwo.setTypeface(iransansTayface);
        edtRthree.setTypeface(iransansTayface);
        edtRfour.setTypeface(iransansTayface);

    }

    /**
     * ایجاد هدر اکتیوتی
     **/
    private void setupToolbar()
    {
        // The layout must contain a Toolbar with this id, because getSupportActionBar is
        // dereferenced without a null check.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        // Shows the up arrow. The navigation listener below handles its click by finishing the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

    }

    /**
     * Only the EditText e receives the result. The View v is accepted but not read.
     */
    public void showCalendar(final View v, final EditText e)
    {
        // This picker font is read from assets on every call, separately from the screen font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Shabnam-Light-FD.ttf");
        PersianCalendar initDate = new PersianCalendar();
        // The picker opens at year 1370, month 3, day 13 unless the user taps the today button.
        initDate.setPersianDate(1370, 3, 13);

        picker = new com.example.siavash.vekalatptow.PersianDatePickerDialog(this)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1300)
                .setMaxYear(-1)
                .setInitDate(initDate)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(typeface)
                .setListener(new Listener()
                {
                    public void onDateSelected(PersianCalendar persianCalendar)
                    {
                        // The parts are joined as ints with slashes and no zero padding. For
                        // example, year 1370, month 3, day 13 is written as "1370/3/13".
                        e.setText(String.valueOf(persianCalendar.getPersianYear()
                                + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay()));
                    }

                    // Closing without picking leaves the field unchanged.
                    public void onDismissed()
                    {

                    }
                });

        picker.show();

    }//end showCalendar

    /**
     * متد دریافت اطلاعات تامین خواسته
     */
    public String ReadParvandehhoghoghiTaminKhaste(String url, String id)
    {
        String result;
        // This local list hides the static field of the same name, so a read does not change the
        // static post fields.
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
        nameValuePair.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        nameValuePair.add(new BasicNameValuePair("id", id));
        // Sends action "TaminKhaste_info_id" with the request id and expects a JSON array of rows
        // as the reply.
        result = Webservice.readUrl(url, nameValuePair);

        try
        {
            String s = result;
            // Clearing before parsing means a reply that fails to parse leaves the list empty, and
            // the method then returns "[]".
            taminInfoData.clear();
            JSONArray jArray = new JSONArray(s);
            for (int i = 0; i < jArray.length(); i++)
            {
                JSONObject json_data = jArray.getJSONObject(i);
                // getInt and getString throw JSONException for a missing key, which ends the loop.
                // Rows already added remain, and later rows are skipped.
                taminKhastehInfo.setId(json_data.getInt("id"));
                taminKhastehInfo.setClient_id(json_data.getString("client_id"));
                taminKhastehInfo.setClient_name(json_data.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(json_data.getString("darkhast_id"));
                taminKhastehInfo.setFile_information_num(json_data.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(json_data.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(json_data.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(json_data.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(json_data.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(json_data.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(json_data.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(json_data.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(json_data.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(json_data.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(json_data.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(json_data.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(json_data.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(json_data.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(json_data.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(json_data.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(json_data.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(json_data.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(json_data.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(json_data.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(json_data.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(json_data.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(json_data.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(json_data.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(json_data.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(json_data.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(json_data.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(json_data.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(json_data.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(json_data.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(json_data.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(json_data.getString("tamin_dec"));

                //Esar
                taminKhastehInfo.setKarshenas_name_Esar(json_data.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(json_data.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(json_data.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(json_data.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(json_data.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(json_data.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(json_data.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(json_data.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(json_data.getString("heate_panj_five_esar"));

                // Only these four values are shown, and they are written on each pass, so with
                // several rows the last row's values stay in the fields.
                edtRone.setText(taminKhastehInfo.getDate_mozayede_one());
                edtRtwo.setText(taminKhastehInfo.getElate_tajdid_one());
                edtRthree.setText(taminKhastehInfo.getDate_mozayede_two());
                edtRfour.setText(taminKhastehInfo.getElate_tajdid_two());

                taminInfoData.add(taminKhastehInfo);
            }
        }
        catch (JSONException ea)
        {
            ea.printStackTrace();
        }
        // Returns the list's toString, built from each element's toString, not the raw reply.
        return String.valueOf(taminInfoData);
    }

    /**
     * Sends action "UpGharartaminMozayedeh" with twelve form fields. It returns the reply body, or
     * null if building, sending or reading the request fails.
     */
    public static String EditeHMozayedehTamin(String url, String id, String movakel_id_darkhastha, String file_information_num,
                                              String fname_darkhastha, String lname_darkhastha, String gharardad_date_darkhastha,
                                              String gharardad_num_darkhastha, String date_mozayede_one, String elate_tajdid_one,
                                              String date_mozayede_two, String elate_tajdid_two)
    {
        try
        {
            // A new client and request are created on each call, replacing the previous ones in
            // the static fields.
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);
            nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("action", "UpGharartaminMozayedeh"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id_darkhastha));
            nameValuePair.add(new BasicNameValuePair("file_information_num", file_information_num));
            nameValuePair.add(new BasicNameValuePair("Fname", fname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("Lname", lname_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date_darkhastha));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num_darkhastha));
            nameValuePair.add(new BasicNameValuePair("date_mozayede_one", date_mozayede_one));
            nameValuePair.add(new BasicNameValuePair("elate_tajdid_one", elate_tajdid_one));
            nameValuePair.add(new BasicNameValuePair("date_mozayede_two", date_mozayede_two));
            nameValuePair.add(new BasicNameValuePair("elate_tajdid_two", elate_tajdid_two));

            // UTF-8 encoding keeps Persian names and text readable in the form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

            // BasicResponseHandler returns the body for 2xx statuses and throws
            // HttpResponseException for 300 and above, which leads to the null result below.
            ResponseHandler<String> resp = new BasicResponseHandler();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // permitAll lifts the thread policy for the calling thread. Without it, Android throws
            // NetworkOnMainThreadException when execute runs on the UI thread. The read request in
            // onCreate runs before this line is first reached.
            StrictMode.setThreadPolicy(policy);
            response = httpclient.execute(httppost, resp);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // null is stored in the static field and returned, so a later caller does not see the
            // previous reply.
            response = null;
        }
        return response;
    }
}

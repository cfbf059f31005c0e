/*
 * This Android screen loads one stored case record by request id from a remote PHP service, fills
 * ten edit boxes with its ten khandeh_name values, and posts the edited values back. onCreate
 * reads the request's identifying extras from the launching Intent, binds and styles the views,
 * then calls ReadParvandehKifari to prefill the boxes before any listener is set. The OK button
 * sends the unchanged identifying extras plus the current box contents through EditeAsamiKhandegan
 * and maps the server's reply code to a toast. Both network calls block the thread that calls
 * them, and the static HTTP fields are overwritten on every save.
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

public class AsamiKhandeganKActivity extends AppCompatActivity {


    /**
     * Receives one entry per object in the read reply, but every entry is the same parvandehK
     * instance, so all entries show the values of the last object parsed.
     */
    private List<ParvandehKifariInfo> parvandehKifariData = new ArrayList<ParvandehKifariInfo>();
    /**
     * The one record object reused across the whole parse loop; each iteration overwrites its
     * fields rather than creating a new record.
     */
    private ParvandehKifariInfo parvandehK = new ParvandehKifariInfo();
    private TextView txtRone;
    private TextView txtRtwo;
    private TextView txtRthree;
    private TextView txtRfour;
    private TextView txtRfive;
    private TextView txtRsix;
    private TextView txtRseven;
    private TextView txtReghit;
    private TextView txtRnine;
    private TextView txtRten;
    private EditText edtRone;
    private EditText edtRtwo;
    private EditText edtRthree;
    private EditText edtRfour;
    private EditText edtRfive;
    private EditText edtRsix;
    private EditText edtRseven;
    private EditText edtReghit;
    private EditText edtRnine;
    private EditText edtRten;
    private Button btnOk;
    private Button btnCancel;
    /**
     * Loaded in onCreate before initialize runs, because initialize applies it to every text view,
     * edit box and button.
     */
    public Typeface iransansTayface;
    private TextView txtToolbarTitle;

    /**
     * Static and shared by every instance of this activity; each EditeAsamiKhandegan call replaces
     * the client, request, parameter list and reply.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    /**
     * Holds the last raw reply body, or "" after a failed request, and is what EditeAsamiKhandegan
     * returns.
     */
    public static String response;
    public static List<NameValuePair> nameValuePair;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asami_khandegan_k);

        // Must run before initialize(), which reads this field when setting fonts on the views.
        iransansTayface=Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");

        // Must come before ReadParvandehKifari and the listener setup, which use the view fields
        // assigned here; called earlier, those fields would still be null.
        initialize();
        setupToolbar();

        Intent intent=getIntent();


        // Defaults to 0 when the extra is absent, and that 0 is then sent as the record id in both
        // the read and the save request.
        final int darkhast_id_darkhastha= intent.getIntExtra("darkhast_id_darkhastha",0);
        // These string extras are null when absent; they are captured as finals so the OK listener
        // can send them unchanged with the edited names.
        final String movakel_id_darkhastha= intent.getStringExtra("movakel_id_darkhastha");
        final String Fname_darkhastha= intent.getStringExtra("Fname_darkhastha");
        final String Lname_darkhastha= intent.getStringExtra("Lname_darkhastha");
        final String gharardad_date_darkhastha= intent.getStringExtra("gharardad_date_darkhastha");
        final String gharardad_num_darkhastha= intent.getStringExtra("gharardad_num_darkhastha");

        // Runs synchronously inside onCreate, so the screen appears only after the reply is
        // parsed; the returned string is ignored, and the useful effect is the prefilled edit
        // boxes.
        ReadParvandehKifari("https://law-office.example/app-server/servicekifari.php",String.valueOf(darkhast_id_darkhastha));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Box texts are read at click time, so the user's edits are sent, in order one to
                // ten, matching the khandeh_name_one to khandeh_name_ten parameters.
                String result= EditeAsamiKhandegan("https://law-office.example/app-server/servicekifari.php",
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


                // Only six reply codes are handled; any other reply, including "" after a failed
                // request, shows no message and leaves the screen open.
                switch (result){


                    // The four false codes report, in turn, an edit error, inability to create, an
                    // invalid id and invalid data, and keep the screen open so the user can retry.
                    case "false1":{


                        Toast.makeText(AsamiKhandeganKActivity.this,"خطا در ویرایش ",Toast.LENGTH_LONG).show();

                        break;
                    }
                    case "false2":{


                        Toast.makeText(AsamiKhandeganKActivity.this,"عدم امکان ایجاد",Toast.LENGTH_LONG).show();

                        break;
                    }

                    case "false3":{


                        Toast.makeText(AsamiKhandeganKActivity.this,"شناسه نامعتبر",Toast.LENGTH_LONG).show();

                        break;
                    }

                    case "false4":{


                        Toast.makeText(AsamiKhandeganKActivity.this,"اطلاعات نامعتبر",Toast.LENGTH_LONG).show();

                        break;
                    }

                    // The two ok codes report an update or a creation respectively, and only these
                    // close the activity after the toast.
                    case "ok1":{


                        Toast.makeText(AsamiKhandeganKActivity.this,"اطلاعات با موفقیت بروزرسانی گردید",Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    }

                    case "ok2":{


                        Toast.makeText(AsamiKhandeganKActivity.this,"اطلاعات با موفقیت ایجاد گردید",Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    }
                }
            }
        });
    }



    /**
     * Requires setContentView and the typeface to be done first; it binds the ten label and ten
     * edit views plus both buttons and applies the font to each.
     */
    public void initialize()
    {
        btnOk=(Button) findViewById(R.id.btnOk);
        btnCancel=(Button) findViewById(R.id.btnCancel);

        txtRone=(TextView) findViewById(R.id.txtRone);
        txtRtwo=(TextView) findViewById(R.id.txtRtwo);
        txtRthree=(TextView) findViewById(R.id.txtRthree);
        txtRfour=(TextView) findViewById(R.id.txtRfour);
        txtRfive=(TextView) findViewById(R.id.txtRfive);
        txtRsix=(TextView) findViewById(R.id.txtRsix);
        txtRseven=(TextView) findViewById(R.id.txtRseven);
        txtReghit=(TextView) findViewById(R.id.txtReghit);
        txtRnine=(TextView) findViewById(R.id.txtRnine);
        txtRten=(TextView) findViewById(R.id.txtRten);

        edtRone=(EditText) findViewById(R.id.edtRone);
        edtRtwo=(EditText) findViewById(R.id.edtRtwo);
        edtRthree=(EditText) findViewById(R.id.edtRthree);
        edtRfour=(EditText) findViewById(R.id.edtRfour);
        edtRfive=(EditText) findViewById(R.id.edtRfive);
        edtRsix=(EditText) findViewById(R.id.edtRsix);
        edtRseven=(EditText) findViewById(R.id.edtRseven);
        edtReghit=(EditText) findViewById(R.id.edtReghit);
        edtRnine=(EditText) findViewById(R.id.edtRnine);
        edtRten=(EditText) findViewById(R.id.edtRten);

        // The toolbar title view is looked up here rather than in setupToolbar, so its font is set
        // along with the rest.
        txtToolbarTitle=(TextView) findViewById(R.id.txtToolbarTitle);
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
     * Installs the layout's toolbar as the action bar and shows its up arrow.
     */
    private void setupToolbar()
    {
        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);




        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has already been
        // called above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow behaves like the cancel button: it closes the screen without saving.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }

    /**
     * Posts action ParvandehKifari_info_id with the given id and expects a JSON array of record
     * objects; each object's fields are copied into parvandehK and its ten names written into the
     * edit boxes, so with several objects the boxes end up showing the last one. Returns the
     * list's string form.
     */
    public String ReadParvandehKifari(String url,String id){

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("action", "ParvandehKifari_info_id"));
        nameValuePairs.add(new BasicNameValuePair("id", id));
        final String response = Webservice.readUrl(url, nameValuePairs);
        try{

            // Cleared first so a repeated call does not keep references from an earlier reply.
            parvandehKifariData.clear();

            // A reply that is not a JSON array throws here; the catch leaves the list empty and
            // the boxes with whatever text they already had.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                // getInt and getString throw JSONException when a key is missing or the id is not
                // numeric; for example, if "eteham" is absent, id through motaham_name are already
                // overwritten, the loop stops, no box is filled from that object and it is not
                // added.
                parvandehK.setId(jo.getInt("id"));
                parvandehK.setDarkhast_id(jo.getString("darkhast_id"));
                parvandehK.setClient_id(jo.getString("client_id"));
                parvandehK.setClient_name(jo.getString("client_name"));
                parvandehK.setShaki_name(jo.getString("shaki_name"));
                parvandehK.setMotaham_name(jo.getString("motaham_name"));
                parvandehK.setEteham(jo.getString("eteham"));
                parvandehK.setGharardad_date(jo.getString("gharardad_date"));
                parvandehK.setGharardad_num(jo.getString("gharardad_num"));
                parvandehK.setCalsee_number_one(jo.getString("calsee_number_one"));
                parvandehK.setArchive_number_one(jo.getString("archive_number_one"));
                parvandehK.setArchive_number_dadgah(jo.getString("archive_number_dadgah"));
                parvandehK.setArchive_tajdid_number(jo.getString("archive_tajdid_number"));
                parvandehK.setMarjae_tajdid_number_one(jo.getString("marjae_tajdid_number_one"));
                parvandehK.setArchive_divan(jo.getString("archive_divan"));
                parvandehK.setMarjae_tajdid_divan(jo.getString("marjae_tajdid_divan"));
                parvandehK.setFile_number_ejraye_ahkam(jo.getString("file_number_ejraye_ahkam"));
                parvandehK.setShobe_ejraye_ahkam(jo.getString("shobe_ejraye_ahkam"));
                parvandehK.setHandling_reference_dadsara(jo.getString("handling_reference_dadsara"));
                parvandehK.setHandling_reference_badavi(jo.getString("handling_reference_badavi"));
                parvandehK.setHandling_reference_tajdid(jo.getString("handling_reference_tajdid"));
                parvandehK.setHandling_reference_divan_keshvar(jo.getString("handling_reference_divan_keshvar"));
                parvandehK.setHandling_reference_other(jo.getString("handling_reference_other"));
                parvandehK.setVasighegozar_name(jo.getString("vasighegozar_name"));
                parvandehK.setMoshakhasate_vasighe(jo.getString("moshakhasate_vasighe"));
                parvandehK.setTime_handle_one(jo.getString("time_handle_one"));
                parvandehK.setTime_handle_two(jo.getString("time_handle_two"));
                parvandehK.setTime_handle_three(jo.getString("time_handle_three"));
                parvandehK.setTime_handle_four(jo.getString("time_handle_four"));
                parvandehK.setTime_handle_five(jo.getString("time_handle_five"));
                parvandehK.setTime_handle_sex(jo.getString("time_handle_sex"));
                parvandehK.setTime_handle_seven(jo.getString("time_handle_seven"));
                parvandehK.setTime_handle_eight(jo.getString("time_handle_eight"));
                parvandehK.setTime_handle_nine(jo.getString("time_handle_nine"));
                parvandehK.setTime_handle_ten(jo.getString("time_handle_ten"));
                parvandehK.setRenewed_time_one(jo.getString("renewed_time_one"));
                parvandehK.setRenewed_time_two(jo.getString("renewed_time_two"));
                parvandehK.setRenewed_time_three(jo.getString("renewed_time_three"));
                parvandehK.setRenewed_time_four(jo.getString("renewed_time_four"));
                parvandehK.setRenewed_time_five(jo.getString("renewed_time_five"));
                parvandehK.setRenewed_time_sex(jo.getString("renewed_time_sex"));
                parvandehK.setRenewed_time_seven(jo.getString("renewed_time_seven"));
                parvandehK.setRenewed_time_eghit(jo.getString("renewed_time_eghit"));
                parvandehK.setRenewed_time_nine(jo.getString("renewed_time_nine"));
                parvandehK.setRenewed_time_ten(jo.getString("renewed_time_ten"));
                parvandehK.setTime_monitor_one(jo.getString("time_monitor_one"));
                parvandehK.setTime_monitor_two(jo.getString("time_monitor_two"));
                parvandehK.setTime_monitor_three(jo.getString("time_monitor_three"));
                parvandehK.setTime_monitor_four(jo.getString("time_monitor_four"));
                parvandehK.setTime_monitor_five(jo.getString("time_monitor_five"));
                parvandehK.setTime_monitor_sex(jo.getString("time_monitor_sex"));
                parvandehK.setTime_monitor_seven(jo.getString("time_monitor_seven"));
                parvandehK.setTime_monitor_eight(jo.getString("time_monitor_eight"));
                parvandehK.setTime_monitor_nine(jo.getString("time_monitor_nine"));
                parvandehK.setTime_monitor_ten(jo.getString("time_monitor_ten"));
                parvandehK.setKhandeh_name_one(jo.getString("khandeh_name_one"));
                parvandehK.setKhandeh_name_two(jo.getString("khandeh_name_two"));
                parvandehK.setKhandeh_name_tree(jo.getString("khandeh_name_tree"));
                parvandehK.setKhandeh_name_four(jo.getString("khandeh_name_four"));
                parvandehK.setKhandeh_name_five(jo.getString("khandeh_name_five"));
                parvandehK.setKhandeh_name_six(jo.getString("khandeh_name_six"));
                parvandehK.setKhandeh_name_seven(jo.getString("khandeh_name_seven"));
                parvandehK.setKhandeh_name_eghit(jo.getString("khandeh_name_eghit"));
                parvandehK.setKhandeh_name_nine(jo.getString("khandeh_name_nine"));
                parvandehK.setKhandeh_name_ten(jo.getString("khandeh_name_ten"));

                // The boxes are set inside the loop, on the thread that called this method, which
                // is the UI thread when called from onCreate.
                edtRone.setText(parvandehK.getKhandeh_name_one());
                edtRtwo.setText(parvandehK.getKhandeh_name_two());
                edtRthree.setText(parvandehK.getKhandeh_name_tree());
                edtRfour.setText(parvandehK.getKhandeh_name_four());
                edtRfive.setText(parvandehK.getKhandeh_name_five());
                edtRsix.setText(parvandehK.getKhandeh_name_six());
                edtRseven.setText(parvandehK.getKhandeh_name_seven());
                edtReghit.setText(parvandehK.getKhandeh_name_eghit());
                edtRnine.setText(parvandehK.getKhandeh_name_nine());
                edtRten.setText(parvandehK.getKhandeh_name_ten());

                // Adds a reference to the shared instance; after three objects the list holds
                // three references to one object carrying the third object's values.
                parvandehKifariData.add(parvandehK);


            }


        }
        catch (JSONException e1) {
            // The error is only printed; the method still returns normally with whatever was added
            // before the failure.
            e1.printStackTrace();
        }


        // Returns the list's toString form rather than the raw reply.
        return String.valueOf(parvandehKifariData);
    }

    /**
     * Static, and writes the static HTTP fields; builds a UTF-8 form POST with action
     * UpKhandeganName, the request's seven identifying values and the ten names, and returns the
     * raw reply body, or "" if anything in the request fails.
     */
    public static String EditeAsamiKhandegan(String url,String id,String movakel_id,String Fname,String Lname,String gharardad_date,String gharardad_num,String khandeh_name_one,String khandeh_name_two,String khandeh_name_tree,String khandeh_name_four,String khandeh_name_five,String khandeh_name_six,String khandeh_name_seven,String khandeh_name_eghit,String khandeh_name_nine,String khandeh_name_ten)  {

        // Create a new HttpClient and Post Header


        try {



            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(url);


            // Add your data
            nameValuePair = new ArrayList<NameValuePair>(2);

            nameValuePair.add(new BasicNameValuePair("action", "UpKhandeganName"));
            nameValuePair.add(new BasicNameValuePair("id", id));
            nameValuePair.add(new BasicNameValuePair("movakel_id", movakel_id));
            nameValuePair.add(new BasicNameValuePair("Fname", Fname));
            nameValuePair.add(new BasicNameValuePair("Lname", Lname));
            nameValuePair.add(new BasicNameValuePair("gharardad_date", gharardad_date));
            nameValuePair.add(new BasicNameValuePair("gharardad_num", gharardad_num));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_one", khandeh_name_one));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_two", khandeh_name_two));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_tree", khandeh_name_tree));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_four", khandeh_name_four));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_five", khandeh_name_five));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_six", khandeh_name_six));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_seven", khandeh_name_seven));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_eghit", khandeh_name_eghit));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_nine", khandeh_name_nine));
            nameValuePair.add(new BasicNameValuePair("khandeh_name_ten", khandeh_name_ten));


            // UTF-8 form encoding keeps non-ASCII text in the names intact on the wire.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

            // Execute HTTP Post Request
            BasicResponseHandler responseHandler = new BasicResponseHandler();


            // Permitting everything on the current thread lets the blocking request run from the
            // click handler without StrictMode rejecting network use on the main thread; the
            // relaxed policy stays in effect on that thread after this method returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Blocks until the server answers, so the screen does not respond during the request.
            response= httpclient.execute(httppost,responseHandler);


        } catch (Exception e) {
            e.printStackTrace();
            // The empty string matches none of the reply codes the caller handles, so a failure
            // shows no message.
            response = "";
        }


        // The static field is returned, so the value is whatever this call last stored in it.
        return response;
    }

}

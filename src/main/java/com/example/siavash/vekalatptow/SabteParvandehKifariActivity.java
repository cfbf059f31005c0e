/*
 * Shows a summary of one record whose details arrive in the launching Intent, and offers seven
 * buttons that each open another screen. onCreate loads a font, binds the views and displays five
 * of the Intent strings. It then starts three background threads, and each one calls one Read
 * method with the Intent's id. Each Read method posts the id to a web service, parses the JSON
 * array it gets back, and copies the fields into one shared model object. Those three objects
 * (parvandehH, voteiInfo and taminKhastehInfo) are read only when a button is tapped, so the
 * values sent on depend on which fetches have finished by then.
 */
package com.example.siavash.vekalatptow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everything is wired up inside onCreate. The three model objects are the only link between the
 * background fetch threads and the button handlers, and no lock or volatile field guards that
 * link.
 */
public class SabteParvandehKifariActivity extends AppCompatActivity {

    /**
     * Log tag for every Log.i call in this class, including the messages from the polling threads.
     */
    private static final String TAG = "SabteParvandehHoghoghiA";
    /**
     * These four fields are static. Every instance of this activity shares them, as does any other
     * class that refers to them, and they live as long as the process rather than the screen.
     */
    public static HttpClient httpclient;
    public static HttpPost httppost;
    public static List<NameValuePair> nameValuePair;
    public static String response;
    /**
     * Loaded in onCreate before initialize() runs. initialize() applies it to every view it binds.
     */
    public Typeface iransansTayface;
    /**
     * Seven of these buttons get a click listener in onCreate, and each starts a different
     * activity. btnShow is bound and given the font but gets no listener in this class.
     */
    private Button btnParvandeh, btnGharar, btnErsal, btnOragh, btnMokatebat, btnMokatebatMovakel, btnMadarekMovakel, btnShow;
    private TextView textParvandehInfo, txtMovakelName, txtFamilyName, txtGharardad, txtGharardadNum, txtGharardadName, txtGharardadDate, textOnanDarkhast, txtDarkhastTitle, txtToolbarTitle;
    private VoteiInfoAdapter VoteAdapter;
    /**
     * Created in onCreate over the Info list, before any fetch thread starts.
     * ReadParvandehhoghoghi calls notifyDataSetChanged on it after a full parse.
     */
    private ParvandehHoghoghiInfoIdAdapter hohoghiAdapter;
    /**
     * Cleared and refilled by ReadParvandehhoghoghi. Its string form is what the first thread
     * compares with "[]" to choose which toast to show.
     */
    private List<ParvandehHoghoghiInfoId> parvandehHoghoghiData = new ArrayList<ParvandehHoghoghiInfoId>();
    /**
     * Cleared and refilled by ReadParvandehhoghoghiVote. It is only logged and turned into the
     * method's return string.
     */
    private List<VoteiInfo> voteiInfoData = new ArrayList<VoteiInfo>();
    /**
     * Cleared and refilled by ReadParvandehhoghoghiTaminKhaste. Like the vote list, it is only
     * logged and returned as a string.
     */
    private List<TaminKhastehInfo> taminInfoData = new ArrayList<TaminKhastehInfo>();

    /**
     * Backing list passed to hohoghiAdapter in onCreate. The fetch methods fill
     * parvandehHoghoghiData, not this list.
     */
    private ArrayList<ParvandehHoghoghiInfoId> Info = new ArrayList<ParvandehHoghoghiInfoId>();
    /**
     * A single instance reused for every parsed row. Each loop pass overwrites its fields and adds
     * the same reference again. After a response with rows A and B, the list holds this object
     * twice, both times with B's values. The button handlers read its getters at the moment of the
     * tap.
     */
    private ParvandehHoghoghiInfoId parvandehH = new ParvandehHoghoghiInfoId();
    /**
     * Reused in the same way as parvandehH. ReadParvandehhoghoghiVote fills it, and only the
     * btnParvandeh handler reads it, field by field.
     */
    private VoteiInfo voteiInfo = new VoteiInfo();
    /**
     * Reused in the same way as parvandehH. ReadParvandehhoghoghiTaminKhaste fills it, and the
     * btnParvandeh handler forwards it.
     */
    private TaminKhastehInfo taminKhastehInfo = new TaminKhastehInfo();
    /**
     * Loop guard for the vote thread. It starts true so the loop body runs at least once.
     * ReadParvandehhoghoghiVote sets it false after both success and a caught parse error, so the
     * thread fetches once. In the shown code it is read and written only on that one thread.
     */
    private boolean votePending = true;
    /**
     * Loop guard for the tamin thread. It works like votePending but is cleared by
     * ReadParvandehhoghoghiTaminKhaste.
     */
    private boolean taminPending = true;

    /**
     * The order of steps matters. setContentView must come before initialize() and setupToolbar(),
     * or findViewById returns null. The typeface must be loaded before initialize(), or the views
     * are given a null typeface. The adapter must exist before the fetch threads start, because
     * the first fetch calls notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabte_parvandeh_kifari);

        // Created here, ahead of the threads below. The first fetch thread dereferences
        // hohoghiAdapter as soon as a full array has parsed.
        hohoghiAdapter = new ParvandehHoghoghiInfoIdAdapter(Info);
        // Reads the font file from the app's assets. It must come before initialize(), which hands
        // this Typeface to every bound view.
        iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        // Binds the views and applies the font. setupToolbar() follows it, and both rely on the
        // layout set just above.
        initialize();
        setupToolbar();

        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the extra is absent. A missing id is therefore sent to
        // all three fetches as the string "0" and forwarded to the other screens as 0.
        final int id = intent.getIntExtra("id", 0);
        // getStringExtra returns null for an absent key. Variables captured by the anonymous
        // threads and listeners below are declared final so those classes can use them.
        final String movakel_id = intent.getStringExtra("movakel_id");
        String meli_code = intent.getStringExtra("meli_code");
        final String Fname = intent.getStringExtra("Fname");
        final String Lname = intent.getStringExtra("Lname");
        String Mobile = intent.getStringExtra("Mobile");
        final String onvan = intent.getStringExtra("onvan");
        String tozihat = intent.getStringExtra("tozihat");
        final String gharardad_date = intent.getStringExtra("gharardad_date");
        final String gharardad_num = intent.getStringExtra("gharardad_num");
        String etype = intent.getStringExtra("etype");
        String shenasemeli = intent.getStringExtra("shenasemeli");

        // Five of the Intent strings are shown directly. Fetched data is never put into a view on
        // this screen; it is only forwarded through the buttons.
        txtMovakelName.setText(Fname);
        txtFamilyName.setText(Lname);
        txtGharardadNum.setText(gharardad_num);
        txtGharardadDate.setText(gharardad_date);
        txtDarkhastTitle.setText(onvan);

        // Starts the record fetch at once on a worker thread, with no delay. The two polling
        // threads below first wait 1000 ms and 1500 ms.
        new Thread() {
            public void run() {
                // String.valueOf of an empty list is "[]", so empty is true exactly when no row
                // was added. Both an empty JSON array and a parse failure before the first row end
                // up here, because the list is cleared before parsing. One or more rows give a
                // string such as "[x]", and the found-data toast is shown.
                final boolean empty = ReadParvandehhoghoghi("https://app-backend.example/app-server/servicekifari.php", String.valueOf(id)).equals("[]");
                // The toast is posted through runOnUiThread because this worker thread has no
                // Looper. Calling Toast.makeText directly here would throw.
                SabteParvandehKifariActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // When the result is empty, the no-data message is shown. Any other result
                        // shows the message saying data was found.
                        if (empty) {
                            Toast.makeText(SabteParvandehKifariActivity.this, "اطلاعاتی برای این پرونده وجود ندارد", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(SabteParvandehKifariActivity.this, "اطلاعاتی برای این پرونده وجود دارد", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }.start();


        // Despite the loop, this thread normally fetches only once. Trace: at t=0 the thread
        // starts; at about t=1000 ms it calls ReadParvandehhoghoghiVote, which sets votePending to
        // false at its end; the loop test then fails and the thread ends.
        new Thread() {
            public void run() {
                try {
                    // A JSONException does not make the loop run again. It is caught inside the
                    // vote method before the flag is cleared, so a bad response is not retried.
                    while (votePending) {
                        Thread.sleep(1000);
                        // The returned string is discarded. The results reach the rest of the
                        // class only through voteiInfo and voteiInfoData.
                        ReadParvandehhoghoghiVote("https://app-backend.example/app-server/service.php", String.valueOf(id));
                        // Despite its wording, this message is written after each fetch returns,
                        // not before it starts.
                        Log.i(TAG, "vote is start");
                    }
                } catch (InterruptedException e) {
                }
            }
        }.

                start();

        // Same pattern as the vote thread, but with a 1500 ms delay. The three fetches therefore
        // start about 0, 1000 and 1500 ms after onCreate and can finish in any order.
        new Thread() {
            public void run() {
                try {
                    // Ends after one pass, because ReadParvandehhoghoghiTaminKhaste sets
                    // taminPending to false whatever the parse outcome.
                    while (taminPending) {
                        Thread.sleep(1500);
                        // Return value ignored. The data is left on taminKhastehInfo and
                        // taminInfoData for the btnParvandeh handler to read.
                        ReadParvandehhoghoghiTaminKhaste("https://app-backend.example/app-server/service.php", String.valueOf(id));
                        Log.i(TAG, "tamin is start");
                    }
                } catch (InterruptedException e) {
                }
            }
        }.

                start();

        // Sends on everything this screen holds. First come the seven Intent values under keys
        // ending in _darkhastha, then every field of the three model objects. The getters run at
        // the moment of the tap, so a tap before a fetch finishes sends whatever that object held
        // at the time, such as the values left by its no-argument constructor.
        btnParvandeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving activity must read each extra with exactly the key and type used
                // here. For example, darkhast_id_darkhastha carries the int id, so reading it with
                // getStringExtra would return null.
                Intent intent = new Intent(SabteParvandehKifariActivity.this, ParvandehKifariInfoActivity.class);
                intent.putExtra("darkhast_id_darkhastha", id);
                intent.putExtra("movakel_id_darkhastha", movakel_id);
                intent.putExtra("Fname_darkhastha", Fname);
                intent.putExtra("Lname_darkhastha", Lname);
                intent.putExtra("gharardad_date_darkhastha", gharardad_date);
                intent.putExtra("gharardad_num_darkhastha", gharardad_num);
                intent.putExtra("onvan_darkhastha", onvan);

                // The outgoing key "id" carries parvandehH's id, not the id this activity
                // received; that id travels as darkhast_id_darkhastha. After a response with
                // several rows, these values are the last row's.
                intent.putExtra("id", parvandehH.getId());
                intent.putExtra("darkhast_id", parvandehH.getDarkhast_id());
                intent.putExtra("client_id", parvandehH.getClient_id());
                intent.putExtra("client_name", parvandehH.getClient_name());
                // Both gharardad_date and gharardad_date_darkhastha are sent. The first comes from
                // the fetched record and the second from this activity's own Intent, and the two
                // may differ.
                intent.putExtra("gharardad_date", parvandehH.getGharardad_date());
                intent.putExtra("gharardad_num", parvandehH.getGharardad_num());
                // These keys keep the exact spelling of the JSON field names parsed in
                // ReadParvandehhoghoghi, such as the calsee_ prefix and the _sex, _eghit and _tree
                // endings. The receiver must use the same spelling character for character.
                intent.putExtra("calsee_number_one", parvandehH.getCalsee_number_one());
                intent.putExtra("calsee_number_two", parvandehH.getCalsee_number_two());
                intent.putExtra("calsee_number_three", parvandehH.getCalsee_number_three());
                intent.putExtra("archive_number_one", parvandehH.getArchive_number_one());
                intent.putExtra("archive_number_two", parvandehH.getArchive_number_two());
                intent.putExtra("archive_number_three", parvandehH.getArchive_number_three());
                intent.putExtra("archive_tajdid_number_one", parvandehH.getArchive_tajdid_number_one());
                intent.putExtra("archive_tajdid_number_two", parvandehH.getArchive_tajdid_number_two());
                intent.putExtra("archive_tajdid_number_three", parvandehH.getArchive_tajdid_number_three());
                intent.putExtra("file_number_other_references", parvandehH.getFile_number_other_references());
                intent.putExtra("references_name", parvandehH.getReferences_name());
                intent.putExtra("file_number_ejraye_ahkam", parvandehH.getFile_number_ejraye_ahkam());
                intent.putExtra("shobe_ejraye_ahkam", parvandehH.getShobe_ejraye_ahkam());
                intent.putExtra("handling_reference_badavi", parvandehH.getHandling_reference_badavi());
                intent.putExtra("handling_reference_tajdid", parvandehH.getHandling_reference_tajdid());
                intent.putExtra("handling_reference_divan_keshvar", parvandehH.getHandling_reference_divan_keshvar());
                intent.putExtra("handling_reference_divan_edalat", parvandehH.getHandling_reference_divan_edalat());
                intent.putExtra("handling_reference_other", parvandehH.getHandling_reference_other());
                intent.putExtra("time_handle_one", parvandehH.getTime_handle_one());
                intent.putExtra("time_handle_two", parvandehH.getTime_handle_two());
                intent.putExtra("time_handle_three", parvandehH.getTime_handle_three());
                intent.putExtra("time_handle_four", parvandehH.getTime_handle_four());
                intent.putExtra("time_handle_five", parvandehH.getTime_handle_five());
                intent.putExtra("time_handle_sex", parvandehH.getTime_handle_sex());
                intent.putExtra("time_handle_seven", parvandehH.getTime_handle_seven());
                intent.putExtra("time_handle_eight", parvandehH.getTime_handle_eight());
                intent.putExtra("time_handle_nine", parvandehH.getTime_handle_nine());
                intent.putExtra("time_handle_ten", parvandehH.getTime_handle_ten());
                intent.putExtra("renewed_time_one", parvandehH.getRenewed_time_one());
                intent.putExtra("renewed_time_two", parvandehH.getRenewed_time_two());
                intent.putExtra("renewed_time_three", parvandehH.getRenewed_time_three());
                intent.putExtra("renewed_time_four", parvandehH.getRenewed_time_four());
                intent.putExtra("renewed_time_five", parvandehH.getRenewed_time_five());
                intent.putExtra("renewed_time_sex", parvandehH.getRenewed_time_sex());
                intent.putExtra("renewed_time_seven", parvandehH.getRenewed_time_seven());
                intent.putExtra("renewed_time_eghit", parvandehH.getRenewed_time_eghit());
                intent.putExtra("renewed_time_nine", parvandehH.getRenewed_time_nine());
                intent.putExtra("renewed_time_ten", parvandehH.getRenewed_time_ten());
                intent.putExtra("time_monitor_one", parvandehH.getTime_monitor_one());
                intent.putExtra("time_monitor_two", parvandehH.getTime_monitor_two());
                intent.putExtra("time_monitor_three", parvandehH.getTime_monitor_three());
                intent.putExtra("time_monitor_four", parvandehH.getTime_monitor_four());
                intent.putExtra("time_monitor_five", parvandehH.getTime_monitor_five());
                intent.putExtra("time_monitor_sex", parvandehH.getTime_monitor_sex());
                intent.putExtra("time_monitor_seven", parvandehH.getTime_monitor_seven());
                intent.putExtra("time_monitor_eight", parvandehH.getTime_monitor_eight());
                intent.putExtra("time_monitor_nine", parvandehH.getTime_monitor_nine());
                intent.putExtra("time_monitor_ten", parvandehH.getTime_monitor_ten());
                intent.putExtra("khandeh_name_one", parvandehH.getKhandeh_name_one());
                intent.putExtra("khandeh_name_two", parvandehH.getKhandeh_name_two());
                intent.putExtra("khandeh_name_tree", parvandehH.getKhandeh_name_tree());
                intent.putExtra("khandeh_name_four", parvandehH.getKhandeh_name_four());
                intent.putExtra("khandeh_name_five", parvandehH.getKhandeh_name_five());
                intent.putExtra("khandeh_name_six", parvandehH.getKhandeh_name_six());
                intent.putExtra("khandeh_name_seven", parvandehH.getKhandeh_name_seven());
                intent.putExtra("khandeh_name_eghit", parvandehH.getKhandeh_name_eghit());
                intent.putExtra("khandeh_name_nine", parvandehH.getKhandeh_name_nine());
                intent.putExtra("khandeh_name_ten", parvandehH.getKhandeh_name_ten());


                // The vote id, client and darkhast_id keys carry a _vote suffix. Without it they
                // would overwrite the parvandehH extras above, because putExtra with a repeated
                // key replaces the earlier value.
                intent.putExtra("id_vote", voteiInfo.getId());
                intent.putExtra("client_id_vote", voteiInfo.getClient_id());
                intent.putExtra("client_name_vote", voteiInfo.getClient_name());
                intent.putExtra("darkhast_id_vote", voteiInfo.getDarkhast_id());
                intent.putExtra("file_information_num_vote", voteiInfo.getFile_information_num());
                intent.putExtra("exporter_reference_initial", voteiInfo.getExporter_reference_initial());
                intent.putExtra("proceedings_no_initial", voteiInfo.getProceedings_no_initial());
                intent.putExtra("issue_date_initial", voteiInfo.getIssue_date_initial());
                intent.putExtra("date_delivery_initial", voteiInfo.getDate_delivery_initial());
                intent.putExtra("khandeh_one_initial", voteiInfo.getKhandeh_one_initial());
                intent.putExtra("khandeh_two_initial", voteiInfo.getKhandeh_two_initial());
                intent.putExtra("khandeh_three_initial", voteiInfo.getKhandeh_three_initial());
                intent.putExtra("khandeh_four_initial", voteiInfo.getKhandeh_four_initial());
                intent.putExtra("khandeh_five_initial", voteiInfo.getKhandeh_five_initial());
                intent.putExtra("khandeh_six_initial", voteiInfo.getKhandeh_six_initial());
                intent.putExtra("khandeh_seven_initial", voteiInfo.getKhandeh_seven_initial());
                intent.putExtra("khandeh_eight_initial", voteiInfo.getKhandeh_eight_initial());
                intent.putExtra("khandeh_nine_initial", voteiInfo.getKhandeh_nine_initial());
                intent.putExtra("khandeh_ten_initial", voteiInfo.getKhandeh_ten_initial());
                intent.putExtra("date_certainty_initial", voteiInfo.getDate_certainty_initial());
                intent.putExtra("ad_date_initial", voteiInfo.getAd_date_initial());
                intent.putExtra("presence_one_initial", voteiInfo.getPresence_one_initial());
                intent.putExtra("presence_two_initial", voteiInfo.getPresence_two_initial());
                intent.putExtra("presence_three_initial", voteiInfo.getPresence_three_initial());
                intent.putExtra("presence_four_initial", voteiInfo.getPresence_four_initial());
                intent.putExtra("presence_five_initial", voteiInfo.getPresence_five_initial());
                intent.putExtra("presence_six_initial", voteiInfo.getPresence_six_initial());
                intent.putExtra("presence_seven_initial", voteiInfo.getPresence_seven_initial());
                intent.putExtra("presence_eight_initial", voteiInfo.getPresence_eight_initial());
                intent.putExtra("presence_nine_initial", voteiInfo.getPresence_nine_initial());
                intent.putExtra("presence_ten_initial", voteiInfo.getPresence_ten_initial());
                // The renewed-stage presence keys stop at four, matching the four
                // presence_*_renewed fields parsed in ReadParvandehhoghoghiVote. The initial stage
                // has ten.
                intent.putExtra("exporter_reference_renewed", voteiInfo.getExporter_reference_renewed());
                intent.putExtra("proceedings_no_renewed", voteiInfo.getProceedings_no_renewed());
                intent.putExtra("issue_date_renewed", voteiInfo.getIssue_date_renewed());
                intent.putExtra("date_delivery_renewed", voteiInfo.getDate_delivery_renewed());
                intent.putExtra("khandeh_one_renewed", voteiInfo.getKhandeh_one_renewed());
                intent.putExtra("khandeh_two_renewed", voteiInfo.getKhandeh_two_renewed());
                intent.putExtra("khandeh_three_renewed", voteiInfo.getKhandeh_three_renewed());
                intent.putExtra("khandeh_four_renewed", voteiInfo.getKhandeh_four_renewed());
                intent.putExtra("khandeh_five_renewed", voteiInfo.getKhandeh_five_renewed());
                intent.putExtra("khandeh_six_renewed", voteiInfo.getKhandeh_six_renewed());
                intent.putExtra("khandeh_seven_renewed", voteiInfo.getKhandeh_seven_renewed());
                intent.putExtra("khandeh_eight_renewed", voteiInfo.getKhandeh_eight_renewed());
                intent.putExtra("khandeh_nine_renewed", voteiInfo.getKhandeh_nine_renewed());
                intent.putExtra("khandeh_ten_renewed", voteiInfo.getKhandeh_ten_renewed());
                intent.putExtra("date_certainty_renewed", voteiInfo.getDate_certainty_renewed());
                intent.putExtra("ad_date_renewed", voteiInfo.getAd_date_renewed());
                intent.putExtra("presence_one_renewed", voteiInfo.getPresence_one_renewed());
                intent.putExtra("presence_two_renewed", voteiInfo.getPresence_two_renewed());
                intent.putExtra("presence_three_renewed", voteiInfo.getPresence_three_renewed());
                intent.putExtra("presence_four_renewed", voteiInfo.getPresence_four_renewed());
                intent.putExtra("raye_eslahi", voteiInfo.getRaye_eslahi());
                intent.putExtra("dadnameh_num", voteiInfo.getDadnameh_num());
                intent.putExtra("dadname_date", voteiInfo.getDadname_date());
                intent.putExtra("dadnameh_title", voteiInfo.getDadnameh_title());
                // Khahan_initial keeps its capital K, the same as the JSON key in the vote parser.
                // The receiver has to match that case.
                intent.putExtra("Khahan_initial", voteiInfo.getKhahan_initial());
                intent.putExtra("exporter_reference_esar_initial", voteiInfo.getExporter_reference_esar_initial());
                intent.putExtra("proceedings_no_esar_initial", voteiInfo.getProceedings_no_esar_initial());
                intent.putExtra("issue_date_esar_initial", voteiInfo.getIssue_date_esar_initial());
                intent.putExtra("date_delivery_esar_initial", voteiInfo.getDate_delivery_esar_initial());
                intent.putExtra("esar_pardakht_dadrasi_initial", voteiInfo.getEsar_pardakht_dadrasi_initial());
                intent.putExtra("esar_pardakht_mahkom_beh", voteiInfo.getEsar_pardakht_mahkom_beh());
                intent.putExtra("esar_badvi", voteiInfo.getEsar_badvi());
                intent.putExtra("esar_tajdid_nazar", voteiInfo.getEsar_tajdid_nazar());
                intent.putExtra("esar_comment_initial", voteiInfo.getEsar_comment_initial());
                intent.putExtra("vakhahan_initial", voteiInfo.getVakhahan_initial());
                intent.putExtra("vakhahan_reference_initial", voteiInfo.getVakhahan_reference_initial());
                intent.putExtra("vakhahan_proceedings_no_initial", voteiInfo.getVakhahan_proceedings_no_initial());
                intent.putExtra("vakhahan_issue_date_initial", voteiInfo.getVakhahan_issue_date_initial());
                intent.putExtra("vakhahan_date_delivery_initial", voteiInfo.getVakhahan_date_delivery_initial());
                intent.putExtra("vakhahan_comment", voteiInfo.getVakhahan_comment());


                // The tamin group uses the taminkhaste_ prefix and an _taminKhaste suffix on id so
                // it cannot clash with the id, client_id, client_name and darkhast_id keys of the
                // two groups above.
                intent.putExtra("id_taminKhaste", taminKhastehInfo.getId());
                intent.putExtra("taminkhaste_client_id", taminKhastehInfo.getClient_id());
                intent.putExtra("taminkhaste_client_name", taminKhastehInfo.getClient_name());
                // The receiver must read this key as taminkhate_darkhast_id, spelled exactly as
                // written here.
                intent.putExtra("taminkhate_darkhast_id", taminKhastehInfo.getDarkhast_id());
                intent.putExtra("taminkhaste_file_information_num", taminKhastehInfo.getFile_information_num());
                intent.putExtra("gharar_khaste", taminKhastehInfo.getGharar_khaste());
                intent.putExtra("ghararkhaste_doc_num", taminKhastehInfo.getGhararkhaste_doc_num());
                intent.putExtra("moshkhasat_amval", taminKhastehInfo.getMoshkhasat_amval());
                intent.putExtra("moshkhasat_amval_desc", taminKhastehInfo.getMoshkhasat_amval_desc());
                intent.putExtra("ghable_eblagh", taminKhastehInfo.getGhable_eblagh());
                intent.putExtra("pas_az_eblagh", taminKhastehInfo.getPas_az_eblagh());
                intent.putExtra("heine_eblagh", taminKhastehInfo.getHeine_eblagh());
                intent.putExtra("karshenas_name", taminKhastehInfo.getKarshenas_name());
                intent.putExtra("heate_se_one", taminKhastehInfo.getHeate_se_one());
                intent.putExtra("heate_se_two", taminKhastehInfo.getHeate_se_two());
                intent.putExtra("heate_se_three", taminKhastehInfo.getHeate_se_three());
                intent.putExtra("heate_panj_one", taminKhastehInfo.getHeate_panj_one());
                intent.putExtra("heate_panj_two", taminKhastehInfo.getHeate_panj_two());
                intent.putExtra("heate_panj_three", taminKhastehInfo.getHeate_panj_three());
                intent.putExtra("heate_panj_four", taminKhastehInfo.getHeate_panj_four());
                intent.putExtra("heate_panj_five", taminKhastehInfo.getHeate_panj_five());
                intent.putExtra("date_mozayede_one", taminKhastehInfo.getDate_mozayede_one());
                intent.putExtra("date_mozayede_two", taminKhastehInfo.getDate_mozayede_two());
                intent.putExtra("khandeh_tamin_one", taminKhastehInfo.getKhandeh_tamin_one());
                intent.putExtra("khandeh_tamin_two", taminKhastehInfo.getKhandeh_tamin_two());
                intent.putExtra("khandeh_tamin_three", taminKhastehInfo.getKhandeh_tamin_three());
                intent.putExtra("khandeh_tamin_four", taminKhastehInfo.getKhandeh_tamin_four());
                intent.putExtra("elate_tajdid_one", taminKhastehInfo.getElate_tajdid_one());
                intent.putExtra("elate_tajdid_two", taminKhastehInfo.getElate_tajdid_two());
                intent.putExtra("bemizan_talab", taminKhastehInfo.getBemizan_talab());
                intent.putExtra("mazad_talab", taminKhastehInfo.getMazad_talab());
                intent.putExtra("taslim_talab", taminKhastehInfo.getTaslim_talab());
                intent.putExtra("naghd_talab", taminKhastehInfo.getNaghd_talab());
                intent.putExtra("sayer_talab", taminKhastehInfo.getSayer_talab());
                intent.putExtra("tasvir_dadname", taminKhastehInfo.getTasvir_dadname());
                intent.putExtra("tamin_dec", taminKhastehInfo.getTamin_dec());
                // karshenas_name_Esar keeps its capital E, the same as the JSON key in the tamin
                // parser.
                intent.putExtra("karshenas_name_Esar", taminKhastehInfo.getKarshenas_name_Esar());
                intent.putExtra("heate_se_one_esar", taminKhastehInfo.getHeate_se_one_esar());
                intent.putExtra("heate_se_two_esar", taminKhastehInfo.getHeate_se_two_esar());
                intent.putExtra("heate_se_three_esar", taminKhastehInfo.getHeate_se_three_esar());
                intent.putExtra("heate_panj_one_esar", taminKhastehInfo.getHeate_panj_one_esar());
                intent.putExtra("heate_panj_two_esar", taminKhastehInfo.getHeate_panj_two_esar());
                intent.putExtra("heate_panj_three_esar", taminKhastehInfo.getHeate_panj_three_esar());
                intent.putExtra("heate_panj_four_esar", taminKhastehInfo.getHeate_panj_four_esar());
                intent.putExtra("heate_panj_five_esar", taminKhastehInfo.getHeate_panj_five_esar());

                // Starts the next screen without expecting a result. This activity stays
                // underneath it in the back stack.
                startActivity(intent);
            }
        });

        // The remaining six buttons send only the seven Intent values plus parvandeh_id, and
        // differ only in the target activity. A change to these shared keys has to be repeated in
        // all six handlers.
        btnGharar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SabteParvandehKifariActivity.this, TaminKhasteKifariActivity.class);
                intent.putExtra("darkhast_id_darkhastha", id);
                intent.putExtra("movakel_id_darkhastha", movakel_id);
                intent.putExtra("Fname_darkhastha", Fname);
                intent.putExtra("Lname_darkhastha", Lname);
                intent.putExtra("gharardad_date_darkhastha", gharardad_date);
                intent.putExtra("gharardad_num_darkhastha", gharardad_num);
                intent.putExtra("onvan_darkhastha", onvan);
                // parvandeh_id is read at tap time. If the first fetch has not finished, or
                // returned no rows, parvandehH still has its initial id, because setId is called
                // only inside the parse loop.
                intent.putExtra("parvandeh_id", parvandehH.getId());
                startActivity(intent);
            }
        });

        // Same extras as btnGharar, evaluated at tap time in the same way.
        btnErsal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SabteParvandehKifariActivity.this, ErsalTozihatKActivity.class);
                intent.putExtra("darkhast_id_darkhastha", id);
                intent.putExtra("movakel_id_darkhastha", movakel_id);
                intent.putExtra("Fname_darkhastha", Fname);
                intent.putExtra("Lname_darkhastha", Lname);
                intent.putExtra("gharardad_date_darkhastha", gharardad_date);
                intent.putExtra("gharardad_num_darkhastha", gharardad_num);
                intent.putExtra("onvan_darkhastha", onvan);
                intent.putExtra("parvandeh_id", parvandehH.getId());
                startActivity(intent);
            }
        });

        // Same extras as btnGharar, including parvandeh_id taken from parvandehH when the button
        // is tapped.
        btnOragh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SabteParvandehKifariActivity.this, TasavirParvandehKActivity.class);
                intent.putExtra("darkhast_id_darkhastha", id);
                intent.putExtra("movakel_id_darkhastha", movakel_id);
                intent.putExtra("Fname_darkhastha", Fname);
                intent.putExtra("Lname_darkhastha", Lname);
                intent.putExtra("gharardad_date_darkhastha", gharardad_date);
                intent.putExtra("gharardad_num_darkhastha", gharardad_num);
                intent.putExtra("onvan_darkhastha", onvan);
                intent.putExtra("parvandeh_id", parvandehH.getId());
                startActivity(intent);
            }
        });

        // Same extras as btnGharar. Only the launched class differs.
        btnMokatebat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SabteParvandehKifariActivity.this, TozihatParvandehKActivity.class);
                intent.putExtra("darkhast_id_darkhastha", id);
                intent.putExtra("movakel_id_darkhastha", movakel_id);
                intent.putExtra("Fname_darkhastha", Fname);
                intent.putExtra("Lname_darkhastha", Lname);
                intent.putExtra("gharardad_date_darkhastha", gharardad_date);
                intent.putExtra("gharardad_num_darkhastha", gharardad_num);
                intent.putExtra("onvan_darkhastha", onvan);
                intent.putExtra("parvandeh_id", parvandehH.getId());
                startActivity(intent);
            }
        });

        // Same extras as btnGharar. Only the launched class differs.
        btnMokatebatMovakel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SabteParvandehKifariActivity.this, TiketParvandehHActivity.class);
                intent.putExtra("darkhast_id_darkhastha", id);
                intent.putExtra("movakel_id_darkhastha", movakel_id);
                intent.putExtra("Fname_darkhastha", Fname);
                intent.putExtra("Lname_darkhastha", Lname);
                intent.putExtra("gharardad_date_darkhastha", gharardad_date);
                intent.putExtra("gharardad_num_darkhastha", gharardad_num);
                intent.putExtra("onvan_darkhastha", onvan);
                intent.putExtra("parvandeh_id", parvandehH.getId());
                startActivity(intent);
            }
        });

        // Same extras as btnGharar. This is the last of the seven listeners set up in onCreate.
        btnMadarekMovakel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SabteParvandehKifariActivity.this, MadarekParvandehHActivity.class);
                intent.putExtra("darkhast_id_darkhastha", id);
                intent.putExtra("movakel_id_darkhastha", movakel_id);
                intent.putExtra("Fname_darkhastha", Fname);
                intent.putExtra("Lname_darkhastha", Lname);
                intent.putExtra("gharardad_date_darkhastha", gharardad_date);
                intent.putExtra("gharardad_num_darkhastha", gharardad_num);
                intent.putExtra("onvan_darkhastha", onvan);
                intent.putExtra("parvandeh_id", parvandehH.getId());
                startActivity(intent);
            }
        });
    }


    /**
     * Binds every view in the layout and applies the custom font to each. It must run after
     * setContentView; otherwise each findViewById returns null and the first setTypeface call
     * throws NullPointerException.
     */
    public void initialize() {
        this.btnParvandeh = (Button) findViewById(R.id.btnParvandeh);
        this.btnGharar = (Button) findViewById(R.id.btnGharar);
        this.btnErsal = (Button) findViewById(R.id.btnErsal);
        this.btnOragh = (Button) findViewById(R.id.btnOragh);
        this.btnMokatebat = (Button) findViewById(R.id.btnMokatebat);
        this.btnMokatebatMovakel = (Button) findViewById(R.id.btnMokatebatMovakel);
        this.btnMadarekMovakel = (Button) findViewById(R.id.btnMadarekMovakel);
        // btnShow, textParvandehInfo, txtGharardad, txtGharardadName, textOnanDarkhast and
        // txtToolbarTitle are bound only so they receive the font. Nothing in this class sets
        // their text.
        this.btnShow = (Button) findViewById(R.id.btnShow);
        this.textParvandehInfo = (TextView) findViewById(R.id.textParvandehInfo);
        this.txtMovakelName = (TextView) findViewById(R.id.txtMovakelName);
        this.txtFamilyName = (TextView) findViewById(R.id.txtFamilyName);
        this.txtGharardad = (TextView) findViewById(R.id.txtGharardad);
        this.txtGharardadNum = (TextView) findViewById(R.id.txtGharardadNum);
        this.txtGharardadName = (TextView) findViewById(R.id.txtGharardadName);
        this.txtGharardadDate = (TextView) findViewById(R.id.txtGharardadDate);
        this.textOnanDarkhast = (TextView) findViewById(R.id.textOnanDarkhast);
        this.txtDarkhastTitle = (TextView) findViewById(R.id.txtDarkhastTitle);
        this.txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

        // Every bound view uses iransansTayface. A view added to the layout needs its own binding
        // and its own setTypeface line here to match the others.
        btnParvandeh.setTypeface(iransansTayface);
        btnGharar.setTypeface(iransansTayface);
        btnErsal.setTypeface(iransansTayface);
        btnOragh.setTypeface(iransansTayface);
        btnMokatebat.setTypeface(iransansTayface);
        btnMokatebatMovakel.setTypeface(iransansTayface);
        btnMadarekMovakel.setTypeface(iransansTayface);
        btnShow.setTypeface(iransansTayface);
        textParvandehInfo.setTypeface(iransansTayface);
        txtMovakelName.setTypeface(iransansTayface);
        txtFamilyName.setTypeface(iransansTayface);
        txtGharardad.setTypeface(iransansTayface);
        txtGharardadNum.setTypeface(iransansTayface);
        txtGharardadName.setTypeface(iransansTayface);
        txtGharardadDate.setTypeface(iransansTayface);
        textOnanDarkhast.setTypeface(iransansTayface);
        txtDarkhastTitle.setTypeface(iransansTayface);
        txtToolbarTitle.setTypeface(iransansTayface);

    }

    /**
     * Makes the layout's Toolbar the action bar and shows the up arrow. getSupportActionBar() is
     * non-null only after setSupportActionBar has been called, so these calls must stay in this
     * order.
     */
    private void setupToolbar() {
        Toolbar t = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(t);
        setSupportActionBar(t);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation click finishes this activity, which returns to whatever screen launched
        // it rather than to a declared parent.
        t.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SabteParvandehKifariActivity.this.finish();
            }
        });
    }


    /**
     * Blocking call that must run off the UI thread, as the first thread in onCreate does. It
     * sends action ParvandehKifari_info_id and the id to Webservice.readUrl, parses the reply as a
     * JSON array and copies each element into parvandehH. It uses a different endpoint from the
     * other two Read methods. The returned string is compared with "[]" in onCreate and is not
     * otherwise used.
     */
    public String ReadParvandehhoghoghi(String urlString, String id) {
        ArrayList<NameValuePair> paramsh = new ArrayList<>();
        paramsh.add(new BasicNameValuePair("action", "ParvandehKifari_info_id"));
        paramsh.add(new BasicNameValuePair("id", id));
        // Raw response text, parsed as a JSON array below.
        String stepCount = Webservice.readUrl(urlString, paramsh);
        try {
            // Cleared before parsing. A failed parse therefore leaves the list empty and the
            // result "[]", which the caller shows as the no-data toast.
            parvandehHoghoghiData.clear();
            // A reply that is not a JSON array throws JSONException here and is caught below.
            // Nothing is added, and parvandehH keeps its previous values.
            JSONArray jsonArray = new JSONArray(stepCount);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // getInt and getString throw JSONException when a key is absent, and that ends the
                // whole loop at that row. Fields already set on parvandehH before the failure stay
                // set, but the row is not added, because the add comes last.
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

                // Adds the shared instance, not a copy. Rows A and B give [parvandehH,
                // parvandehH], both showing B's values, and the returned string is not "[]", so
                // the found-data toast appears.
                parvandehHoghoghiData.add(parvandehH);
            }

            // Reached only when the whole array parses, because an exception jumps past it to the
            // catch. It runs on the calling worker thread.
            hohoghiAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the list's string form, which depends on the element type's toString.
        Log.i(TAG, "ParvandehKifari_info_id: " + parvandehHoghoghiData);

        // Only the empty case, "[]", matters to the caller. Any non-empty list produces some other
        // string.
        return String.valueOf(parvandehHoghoghiData);

    }


    /**
     * Follows the same flow as ReadParvandehhoghoghi, but sends action Vote_info_id and fills
     * voteiInfo and voteiInfoData. It also clears votePending, and that is what ends the vote
     * polling loop in onCreate.
     */
    public String ReadParvandehhoghoghiVote(String urlString, String id) {
        ArrayList<NameValuePair> paramsh = new ArrayList<>();
        paramsh.add(new BasicNameValuePair("action", "Vote_info_id"));
        paramsh.add(new BasicNameValuePair("id", id));
        // Raw response text for the vote record, parsed below as a JSON array.
        String stepCount = Webservice.readUrl(urlString, paramsh);
        try {
            // Cleared first, so after a failed parse the logged and returned list is empty.
            voteiInfoData.clear();
            JSONArray jsonArray = new JSONArray(stepCount);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                voteiInfo.setId(jsonObject.getInt("id"));
                voteiInfo.setClient_id(jsonObject.getString("client_id"));
                voteiInfo.setClient_name(jsonObject.getString("client_name"));
                voteiInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                // file_information_num is read with getInt, so a value that cannot be converted to
                // an int throws JSONException, and this row is not added.
                voteiInfo.setFile_information_num(jsonObject.getInt("file_information_num"));
                voteiInfo.setExporter_reference_initial(jsonObject.getString("exporter_reference_initial"));
                voteiInfo.setProceedings_no_initial(jsonObject.getString("proceedings_no_initial"));
                voteiInfo.setIssue_date_initial(jsonObject.getString("issue_date_initial"));
                voteiInfo.setDate_delivery_initial(jsonObject.getString("date_delivery_initial"));
                voteiInfo.setKhandeh_one_initial(jsonObject.getString("khandeh_one_initial"));
                voteiInfo.setKhandeh_two_initial(jsonObject.getString("khandeh_two_initial"));
                voteiInfo.setKhandeh_three_initial(jsonObject.getString("khandeh_three_initial"));
                voteiInfo.setKhandeh_four_initial(jsonObject.getString("khandeh_four_initial"));
                voteiInfo.setKhandeh_five_initial(jsonObject.getString("khandeh_five_initial"));
                voteiInfo.setKhandeh_six_initial(jsonObject.getString("khandeh_six_initial"));
                voteiInfo.setKhandeh_seven_initial(jsonObject.getString("khandeh_seven_initial"));
                voteiInfo.setKhandeh_eight_initial(jsonObject.getString("khandeh_eight_initial"));
                voteiInfo.setKhandeh_nine_initial(jsonObject.getString("khandeh_nine_initial"));
                voteiInfo.setKhandeh_ten_initial(jsonObject.getString("khandeh_ten_initial"));
                voteiInfo.setDate_certainty_initial(jsonObject.getString("date_certainty_initial"));
                voteiInfo.setAd_date_initial(jsonObject.getString("ad_date_initial"));
                voteiInfo.setPresence_one_initial(jsonObject.getString("presence_one_initial"));
                voteiInfo.setPresence_two_initial(jsonObject.getString("presence_two_initial"));
                voteiInfo.setPresence_three_initial(jsonObject.getString("presence_three_initial"));
                voteiInfo.setPresence_four_initial(jsonObject.getString("presence_four_initial"));
                voteiInfo.setPresence_five_initial(jsonObject.getString("presence_five_initial"));
                voteiInfo.setPresence_six_initial(jsonObject.getString("presence_six_initial"));
                voteiInfo.setPresence_seven_initial(jsonObject.getString("presence_seven_initial"));
                voteiInfo.setPresence_eight_initial(jsonObject.getString("presence_eight_initial"));
                voteiInfo.setPresence_nine_initial(jsonObject.getString("presence_nine_initial"));
                voteiInfo.setPresence_ten_initial(jsonObject.getString("presence_ten_initial"));
                voteiInfo.setExporter_reference_renewed(jsonObject.getString("exporter_reference_renewed"));
                voteiInfo.setProceedings_no_renewed(jsonObject.getString("proceedings_no_renewed"));
                voteiInfo.setIssue_date_renewed(jsonObject.getString("issue_date_renewed"));
                voteiInfo.setDate_delivery_renewed(jsonObject.getString("date_delivery_renewed"));
                voteiInfo.setKhandeh_one_renewed(jsonObject.getString("khandeh_one_renewed"));
                voteiInfo.setKhandeh_two_renewed(jsonObject.getString("khandeh_two_renewed"));
                voteiInfo.setKhandeh_three_renewed(jsonObject.getString("khandeh_three_renewed"));
                voteiInfo.setKhandeh_four_renewed(jsonObject.getString("khandeh_four_renewed"));
                voteiInfo.setKhandeh_five_renewed(jsonObject.getString("khandeh_five_renewed"));
                voteiInfo.setKhandeh_six_renewed(jsonObject.getString("khandeh_six_renewed"));
                voteiInfo.setKhandeh_seven_renewed(jsonObject.getString("khandeh_seven_renewed"));
                voteiInfo.setKhandeh_eight_renewed(jsonObject.getString("khandeh_eight_renewed"));
                voteiInfo.setKhandeh_nine_renewed(jsonObject.getString("khandeh_nine_renewed"));
                voteiInfo.setKhandeh_ten_renewed(jsonObject.getString("khandeh_ten_renewed"));
                voteiInfo.setDate_certainty_renewed(jsonObject.getString("date_certainty_renewed"));
                voteiInfo.setAd_date_renewed(jsonObject.getString("ad_date_renewed"));
                voteiInfo.setPresence_one_renewed(jsonObject.getString("presence_one_renewed"));
                voteiInfo.setPresence_two_renewed(jsonObject.getString("presence_two_renewed"));
                voteiInfo.setPresence_three_renewed(jsonObject.getString("presence_three_renewed"));
                voteiInfo.setPresence_four_renewed(jsonObject.getString("presence_four_renewed"));
                voteiInfo.setRaye_eslahi(jsonObject.getString("raye_eslahi"));
                voteiInfo.setDadnameh_num(jsonObject.getString("dadnameh_num"));
                voteiInfo.setDadname_date(jsonObject.getString("dadname_date"));
                voteiInfo.setDadnameh_title(jsonObject.getString("dadnameh_title"));
                // Khahan_initial is read with a capital K. JSON keys are case-sensitive, so this
                // must match the server's field name exactly.
                voteiInfo.setKhahan_initial(jsonObject.getString("Khahan_initial"));
                voteiInfo.setExporter_reference_esar_initial(jsonObject.getString("exporter_reference_esar_initial"));
                voteiInfo.setProceedings_no_esar_initial(jsonObject.getString("proceedings_no_esar_initial"));
                voteiInfo.setIssue_date_esar_initial(jsonObject.getString("issue_date_esar_initial"));
                voteiInfo.setDate_delivery_esar_initial(jsonObject.getString("date_delivery_esar_initial"));
                voteiInfo.setEsar_pardakht_dadrasi_initial(jsonObject.getString("esar_pardakht_dadrasi_initial"));
                voteiInfo.setEsar_pardakht_mahkom_beh(jsonObject.getString("esar_pardakht_mahkom_beh"));
                voteiInfo.setEsar_badvi(jsonObject.getString("esar_badvi"));
                voteiInfo.setEsar_tajdid_nazar(jsonObject.getString("esar_tajdid_nazar"));
                voteiInfo.setEsar_comment_initial(jsonObject.getString("esar_comment_initial"));
                voteiInfo.setVakhahan_initial(jsonObject.getString("vakhahan_initial"));
                voteiInfo.setVakhahan_reference_initial(jsonObject.getString("vakhahan_reference_initial"));
                voteiInfo.setVakhahan_proceedings_no_initial(jsonObject.getString("vakhahan_proceedings_no_initial"));
                voteiInfo.setVakhahan_issue_date_initial(jsonObject.getString("vakhahan_issue_date_initial"));
                voteiInfo.setVakhahan_date_delivery_initial(jsonObject.getString("vakhahan_date_delivery_initial"));
                voteiInfo.setVakhahan_comment(jsonObject.getString("vakhahan_comment"));

                // Same reuse as in the record parser: each row adds the same voteiInfo reference,
                // holding the last row's values.
                voteiInfoData.add(voteiInfo);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set after the try/catch, so it runs whether parsing succeeded or failed. A failed vote
        // fetch is therefore not repeated by the polling loop.
        votePending = false;
        Log.i(TAG, "voteiInfo: " + voteiInfoData);

        // The vote thread ignores this return value.
        return String.valueOf(voteiInfoData);
    }

    /**
     * Follows the same flow as the vote parser, but sends action TaminKhaste_info_id, fills
     * taminKhastehInfo and taminInfoData, and clears taminPending so the tamin polling loop ends.
     */
    public String ReadParvandehhoghoghiTaminKhaste(String urlString, String id) {
        ArrayList<NameValuePair> paramsh = new ArrayList<>();
        paramsh.add(new BasicNameValuePair("action", "TaminKhaste_info_id"));
        paramsh.add(new BasicNameValuePair("id", id));
        // Raw response text for the tamin record, parsed below as a JSON array.
        String stepCount = Webservice.readUrl(urlString, paramsh);
        try {
            // Cleared first, so after a failed parse the logged and returned list is empty.
            taminInfoData.clear();
            JSONArray jsonArray = new JSONArray(stepCount);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                taminKhastehInfo.setId(jsonObject.getInt("id"));
                taminKhastehInfo.setClient_id(jsonObject.getString("client_id"));
                taminKhastehInfo.setClient_name(jsonObject.getString("client_name"));
                taminKhastehInfo.setDarkhast_id(jsonObject.getString("darkhast_id"));
                // Read with getInt, so a value that cannot be converted to an int throws, and the
                // row is dropped with the fields parsed so far left on taminKhastehInfo.
                taminKhastehInfo.setFile_information_num(jsonObject.getInt("file_information_num"));
                taminKhastehInfo.setGharar_khaste(jsonObject.getString("gharar_khaste"));
                taminKhastehInfo.setGhararkhaste_doc_num(jsonObject.getString("ghararkhaste_doc_num"));
                taminKhastehInfo.setMoshkhasat_amval(jsonObject.getString("moshkhasat_amval"));
                taminKhastehInfo.setMoshkhasat_amval_desc(jsonObject.getString("moshkhasat_amval_desc"));
                taminKhastehInfo.setGhable_eblagh(jsonObject.getString("ghable_eblagh"));
                taminKhastehInfo.setPas_az_eblagh(jsonObject.getString("pas_az_eblagh"));
                taminKhastehInfo.setHeine_eblagh(jsonObject.getString("heine_eblagh"));
                taminKhastehInfo.setKarshenas_name(jsonObject.getString("karshenas_name"));
                taminKhastehInfo.setHeate_se_one(jsonObject.getString("heate_se_one"));
                taminKhastehInfo.setHeate_se_two(jsonObject.getString("heate_se_two"));
                taminKhastehInfo.setHeate_se_three(jsonObject.getString("heate_se_three"));
                taminKhastehInfo.setHeate_panj_one(jsonObject.getString("heate_panj_one"));
                taminKhastehInfo.setHeate_panj_two(jsonObject.getString("heate_panj_two"));
                taminKhastehInfo.setHeate_panj_three(jsonObject.getString("heate_panj_three"));
                taminKhastehInfo.setHeate_panj_four(jsonObject.getString("heate_panj_four"));
                taminKhastehInfo.setHeate_panj_five(jsonObject.getString("heate_panj_five"));
                taminKhastehInfo.setDate_mozayede_one(jsonObject.getString("date_mozayede_one"));
                taminKhastehInfo.setDate_mozayede_two(jsonObject.getString("date_mozayede_two"));
                taminKhastehInfo.setKhandeh_tamin_one(jsonObject.getString("khandeh_tamin_one"));
                taminKhastehInfo.setKhandeh_tamin_two(jsonObject.getString("khandeh_tamin_two"));
                taminKhastehInfo.setKhandeh_tamin_three(jsonObject.getString("khandeh_tamin_three"));
                taminKhastehInfo.setKhandeh_tamin_four(jsonObject.getString("khandeh_tamin_four"));
                taminKhastehInfo.setElate_tajdid_one(jsonObject.getString("elate_tajdid_one"));
                taminKhastehInfo.setElate_tajdid_two(jsonObject.getString("elate_tajdid_two"));
                taminKhastehInfo.setBemizan_talab(jsonObject.getString("bemizan_talab"));
                taminKhastehInfo.setMazad_talab(jsonObject.getString("mazad_talab"));
                taminKhastehInfo.setTaslim_talab(jsonObject.getString("taslim_talab"));
                taminKhastehInfo.setNaghd_talab(jsonObject.getString("naghd_talab"));
                taminKhastehInfo.setSayer_talab(jsonObject.getString("sayer_talab"));
                taminKhastehInfo.setTasvir_dadname(jsonObject.getString("tasvir_dadname"));
                taminKhastehInfo.setTamin_dec(jsonObject.getString("tamin_dec"));
                // karshenas_name_Esar is read with a capital E, which must match the JSON key
                // exactly.
                taminKhastehInfo.setKarshenas_name_Esar(jsonObject.getString("karshenas_name_Esar"));
                taminKhastehInfo.setHeate_se_one_esar(jsonObject.getString("heate_se_one_esar"));
                taminKhastehInfo.setHeate_se_two_esar(jsonObject.getString("heate_se_two_esar"));
                taminKhastehInfo.setHeate_se_three_esar(jsonObject.getString("heate_se_three_esar"));
                taminKhastehInfo.setHeate_panj_one_esar(jsonObject.getString("heate_panj_one_esar"));
                taminKhastehInfo.setHeate_panj_two_esar(jsonObject.getString("heate_panj_two_esar"));
                taminKhastehInfo.setHeate_panj_three_esar(jsonObject.getString("heate_panj_three_esar"));
                taminKhastehInfo.setHeate_panj_four_esar(jsonObject.getString("heate_panj_four_esar"));
                taminKhastehInfo.setHeate_panj_five_esar(jsonObject.getString("heate_panj_five_esar"));

                // Adds the shared taminKhastehInfo reference again for each row, so every entry
                // shows the last row's values.
                taminInfoData.add(taminKhastehInfo);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed after the try/catch so the polling loop stops after one pass on both success and
        // a parse error.
        taminPending = false;
        // Prints taminInfoData under the label voteiInfo, so log searches for this data should use
        // that label.
        Log.i(TAG, "voteiInfo: " + taminInfoData);

        // The tamin thread ignores this return value.
        return String.valueOf(taminInfoData);
    }
}

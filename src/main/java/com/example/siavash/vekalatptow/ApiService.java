/*
 * Fetches JSON arrays from fixed endpoints of one HTTPS service, turns each array element into a
 * model object and hands the resulting list to a callback the caller supplies. A nested activity
 * loads one record into an edit form and posts the edited values back. A caller builds ApiService
 * with any Context, calls a fetch method with a callback, and gets control back at once: the
 * request goes onto the single static Volley queue, the success listener parses the array and
 * invokes the callback on the main thread, and failures are only logged. The activity instead
 * works synchronously on its own thread. It must load its font and bind its views before
 * ReadMovakelinInfo fills them, and its save path blocks on a plain HTTP POST whose client,
 * request, parameters and reply live in static fields.
 */
package com.example.siavash.vekalatptow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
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
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only a Context. Every fetch method is fire-and-forget, so results reach the caller solely
 * through the callback passed in; nothing is returned, and nothing is cached between calls.
 */
public class ApiService {
    /**
     * Kept only to reach the shared queue. getRequestQueue takes this context's application
     * context, so an Activity passed to the constructor is not what the queue ends up holding.
     */
    private Context context;
    /**
     * Log tag used by every error listener in ApiService; the nested activity declares its own.
     */
    private static final String TAG = "ApiService";
    /**
     * One queue for the whole process, shared by all ApiService instances. It is null until the
     * first getRequestQueue call creates it and is never replaced afterwards.
     */
    private static RequestQueue requestQueue;

    /**
     * Success callbacks. Volley delivers responses on the main thread, so each onReceived below
     * runs there and may update views directly. None of these interfaces is called when a request
     * fails, and the list handed over can be empty.
     */
    public interface OnTeamInfoReceived {
        void onReceived(List<TeamInfo> items);
    }
    /**
     * Receives the KhadamatInfo objects parsed by getKhadamatInfo: one per element of the
     * site-info array that carried all ten expected keys.
     */
    public interface OnKhadamatReceived {
        void onReceived(List<KhadamatInfo> items);
    }
    /**
     * Carries no data. getLogin calls it once the response has been parsed, whatever the array
     * contained, so it only tells the caller that the request succeeded at the HTTP and JSON
     * level.
     */
    public interface OnLoginReceived {
        void onReceived();
    }
    /**
     * Filled by getMovakelInfo; each MovakelinInfo handed over has all 27 of its server fields
     * set, because elements missing any key are left out.
     */
    public interface OnMovakelReceived {
        void onReceived(List<MovakelinInfo> items);
    }
    /**
     * Filled by getKarbaranInfo with UserInfo objects, each built from nine keys of one array
     * element.
     */
    public interface OnKarbaranReceived {
        void onReceived(List<UserInfo> items);
    }
    /**
     * Shared by getgDarkhasthaInfo and getgDarkhasthaInfoWithId. Both parse the same twelve-key
     * element layout and differ only in the URL they call, so one implementation can serve both.
     */
    public interface OnDarkhasthaReceived {
        void onReceived(List<DarkhastInfo> items);
    }
    /**
     * Shared by getgParvandehKifariInfo and its _vakil and _user variants; all three fill the same
     * 64 fields of ParvandehKifariInfo.
     */
    public interface OnParvandehKifariReceived {
        void onReceived(List<ParvandehKifariInfo> items);
    }
    /**
     * Shared by getgParvandehHoghoghiInfo and its _vakil and _user variants, which fill the same
     * 69 fields of ParvandehHoghoghiInfo.
     */
    public interface OnParvandehHoghoghiReceived {
        void onReceived(List<ParvandehHoghoghiInfo> items);
    }
    /**
     * Used by getgTozihatParvandehH and getgTozihatParvandehK alike. The two read the same ten
     * keys from different server scripts, so one callback type covers both.
     */
    public interface OnTozihatParvandehHReceived {
        void onReceived(List<TozihateParvandehHInfo> items);
    }
    /**
     * Used by getgTasavirParvandehH and getgTasavirParvandehK, each delivering
     * TasavirParvandehHInfo objects with seven fields set.
     */
    public interface OnTasavirParvandehHReceived {
        void onReceived(List<TasavirParvandehHInfo> items);
    }
    /**
     * Same element type as OnTasavirParvandehHReceived, but a distinct interface filled only by
     * getgTasavirErsaliMovakelParvandehH. An implementation of one cannot be passed where the
     * other is expected, even though the lists look the same.
     */
    public interface OnTasavirErsaliMovakelParvandehHReceived {
        void onReceived(List<TasavirParvandehHInfo> items);
    }
    /**
     * Filled by getgVaghteInternetiInfo with VaghteInternetiInfo objects that have ten fields
     * each.
     */
    public interface OnVaghteInternetiReceived {
        void onReceived(List<VaghteInternetiInfo> items);
    }
    /**
     * Reuses TozihateParvandehHInfo as its element type, but getTiketParvandehH sets only seven of
     * its fields. The num_madarek, date_madarek and pyvast setters that getgTozihatParvandehH
     * calls are not reached on this path.
     */
    public interface OnTiketParvandehHReceived {
        void onReceived(List<TozihateParvandehHInfo> items);
    }

    /**
     * Filled only by getgParvandehHoghoghiInfoId, whose elements are ParvandehHoghoghiInfoId
     * objects rather than ParvandehHoghoghiInfo, so the two callbacks are not interchangeable.
     */
    public interface OnParvandehHoghoghiWithIdReceived {
        void onReceived(List<ParvandehHoghoghiInfoId> items);
    }

    /**
     * Only stores the Context. No queue is created and no request is sent until one of the fetch
     * methods runs.
     */
    public ApiService(Context context) {
        this.context = context;
    }

    /**
     * Returns the process-wide queue and creates it on first use. It is synchronized so that two
     * threads arriving at the same moment cannot each build a queue, and static so that every
     * ApiService instance posts into the same one.
     */
    static synchronized RequestQueue getRequestQueue(Context context) {
        // Lazy check. Only the very first caller pays for building the queue; later calls return
        // the stored instance unchanged, whatever context they pass.
        if (requestQueue == null) {
            // The application context outlives any Activity, so the long-lived static queue does
            // not keep a finished screen in memory. Creating the queue also starts its worker
            // threads, which then stay alive for the rest of the process.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Requests the team_info array and delivers TeamInfo objects whose image URL has been made
     * absolute. Like every fetch here, it returns immediately and reports back only through the
     * callback.
     */
    public  void getTeamInfo(final OnTeamInfoReceived onTeamInfoReceived){

        // A JsonArrayRequest built from just a URL and two listeners is a GET. The response body
        // must be a top-level JSON array; an object or plain text makes Volley report a ParseError
        // to the error listener, and the success callback is not reached.
        String url = "https://vekalat-app.example/app-server/service.php?action=team_info";
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    // Runs on the main thread after a successful response. A fresh list is built
                    // for every response, so two calls never hand the same list to their
                    // callbacks.
                    @Override
                    public void onResponse(JSONArray response) {

                        List<TeamInfo> teamInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            TeamInfo teamInfo = new TeamInfo();
                            // Each element gets its own try. A missing key, a wrong type or a
                            // non-object element throws JSONException, which skips just that
                            // element. Because add comes after all setters, a half-filled TeamInfo
                            // never reaches the list. For example, three elements where the second
                            // lacks vakil_desc give a list of two.
                            try {
                                JSONObject teamInfoObject = response
                                        .getJSONObject(i);
                                teamInfo.setTitle(teamInfoObject.getString("vakil_name"));
                                // getInt accepts a JSON number or numeric text; any other value
                                // throws and drops the element, even though the title has already
                                // been set on the discarded object.
                                teamInfo.setId(teamInfoObject.getInt("id"));
                                teamInfo.setContent(teamInfoObject.getString("vakil_desc"));
                                teamInfo.setPostImageUrl("https://vekalat-app.example/"+teamInfoObject.getString("pic_url"));

                                // Reached only when all four reads above succeeded. The list keeps
                                // the server's order, minus any skipped elements.
                                teamInfoList.add(teamInfo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Called exactly once per successful response, after the whole loop. It
                        // receives an empty list when the array was empty or when every element
                        // failed to parse.
                        onTeamInfoReceived.onReceived(teamInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            // Failure path. Timeouts, HTTP error statuses, a missing connection and unparsable
            // bodies all land here and are only logged. The caller gets no call at all, so it
            // cannot learn from this class that the request failed.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // The first attempt times out after 18000 ms, and one retry is allowed. A backoff
        // multiplier of 1 adds the current timeout once for that retry: 18000 + 18000 * 1 = 36000
        // ms. An unreachable server is therefore reported roughly 54 seconds after the call.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        // Enqueuing is the final step, and the method returns at once; parsing and the callback
        // happen later on the main thread.
        getRequestQueue(context).add(req);
    }

    /**
     * Fetches the site-info array and delivers one KhadamatInfo per element, holding an id plus
     * nine text fields.
     */
    public  void getKhadamatInfo(final OnKhadamatReceived onKhadamatReceived){

        // getLogin calls this same endpoint with the same GET, so both methods depend on the same
        // server response shape.
        String url = "https://vekalat-app.example/app-server/service.php?action=site-info";
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<KhadamatInfo> khadamatInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            KhadamatInfo khadamatInfo = new KhadamatInfo();
                            try {
                                JSONObject khadamatInfoObject = response
                                        .getJSONObject(i);

                                // Keys are read in this order, and the first absent one aborts the
                                // element. An element missing only adresss, the last key,
                                // therefore loses all ten fields rather than just one.
                                khadamatInfo.setId(khadamatInfoObject.getInt("id"));
                                khadamatInfo.setOnvan(khadamatInfoObject.getString("onvan"));
                                khadamatInfo.setTitle_site(khadamatInfoObject.getString("title_site"));
                                khadamatInfo.setKhadamat(khadamatInfoObject.getString("khadamat"));
                                khadamatInfo.setTeame_desc(khadamatInfoObject.getString("teame_desc"));
                                khadamatInfo.setTamas_desc(khadamatInfoObject.getString("tamas_desc"));
                                khadamatInfo.setTel_num(khadamatInfoObject.getString("tel_num"));
                                khadamatInfo.setFax_num(khadamatInfoObject.getString("fax_num"));
                                khadamatInfo.setEmail_add(khadamatInfoObject.getString("email_add"));
                                khadamatInfo.setAdresss(khadamatInfoObject.getString("adresss"));

                                // Added only after all ten reads succeeded, so every KhadamatInfo
                                // in the list is fully populated.
                                khadamatInfoList.add(khadamatInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Invoked even when the list is empty, for example after a response of [].
                        // Callers can tell "nothing there" from failure only by whether this call
                        // happens at all.
                        onKhadamatReceived.onReceived(khadamatInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // As in getTeamInfo, the failure is written to the log and the callback is never
                // called.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // Same timing as every other fetch here: 18 seconds for the first attempt, then one retry
        // allowed 36 seconds.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }

    /**
     * Calls the same site-info endpoint as getKhadamatInfo and runs the same per-element parsing.
     * Its callback takes no arguments, so the caller learns only that a well-formed array came
     * back.
     */
    public  void getLogin(final OnLoginReceived onLoginReceived){

        String url = "https://vekalat-app.example/app-server/service.php?action=site-info";
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List loginList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            KhadamatInfo loginInfo = new KhadamatInfo();
                            try {
                                JSONObject loginInfoObject = response
                                        .getJSONObject(i);

                                loginInfo.setId(loginInfoObject.getInt("id"));
                                loginInfo.setOnvan(loginInfoObject.getString("onvan"));
                                loginInfo.setTitle_site(loginInfoObject.getString("title_site"));
                                loginInfo.setKhadamat(loginInfoObject.getString("khadamat"));
                                loginInfo.setTeame_desc(loginInfoObject.getString("teame_desc"));
                                loginInfo.setTamas_desc(loginInfoObject.getString("tamas_desc"));
                                loginInfo.setTel_num(loginInfoObject.getString("tel_num"));
                                loginInfo.setFax_num(loginInfoObject.getString("fax_num"));
                                loginInfo.setEmail_add(loginInfoObject.getString("email_add"));
                                loginInfo.setAdresss(loginInfoObject.getString("adresss"));

                                loginList.add(loginInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Called after the loop no matter how many elements parsed, including for
                        // an empty array. A request that fails at the network, HTTP or JSON level
                        // never reaches this line.
                        onLoginReceived.onReceived();
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // For this method the log entry is the only outcome of a failed request;
                // onLoginReceived is not called.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // Retry settings match the other fetches: a first attempt of 18000 ms, then one retry at
        // 36000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }

    /**
     * Downloads the Movakelin_info array and maps 27 keys per element onto MovakelinInfo.
     * ReadMovakelinInfo in the nested activity reads the same 27 keys from another script, so a
     * key renamed on the server breaks both places.
     */
    public  void getMovakelInfo(final OnMovakelReceived onMovakelReceived){

        // A plain GET with no parameters; the client applies no filter, so whatever the server
        // returns for this action is what gets parsed.
        String url = "https://vekalat-app.example/app-server/service.php?action=Movakelin_info";
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<MovakelinInfo> movakelinInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            MovakelinInfo movakelinInfo = new MovakelinInfo();
                            try {
                                JSONObject movakelinInfoObject = response
                                        .getJSONObject(i);

                                // JSON keys are case-sensitive. Fname, Lname and Mobile are read
                                // with capital first letters, and a server that sent fname instead
                                // would make every element fail.
                                movakelinInfo.setId(movakelinInfoObject.getInt("id"));
                                movakelinInfo.setMovakel_type(movakelinInfoObject.getString("movakel_type"));
                                movakelinInfo.setMeli_code(movakelinInfoObject.getString("meli_code"));
                                movakelinInfo.setMovakel_sex(movakelinInfoObject.getString("movakel_sex"));
                                movakelinInfo.setFname(movakelinInfoObject.getString("Fname"));
                                movakelinInfo.setLname(movakelinInfoObject.getString("Lname"));
                                movakelinInfo.setTavalode_date(movakelinInfoObject.getString("tavalode_date"));
                                movakelinInfo.setFathr_name(movakelinInfoObject.getString("fathr_name"));
                                movakelinInfo.setShoghl(movakelinInfoObject.getString("shoghl"));
                                movakelinInfo.setShenasname_num(movakelinInfoObject.getString("shenasname_num"));
                                movakelinInfo.setShenasname_sodor(movakelinInfoObject.getString("shenasname_sodor"));
                                movakelinInfo.setOstan(movakelinInfoObject.getString("ostan"));
                                movakelinInfo.setShahr(movakelinInfoObject.getString("shahr"));
                                movakelinInfo.setShahrestan(movakelinInfoObject.getString("shahrestan"));
                                movakelinInfo.setMantaghe(movakelinInfoObject.getString("mantaghe"));
                                movakelinInfo.setKhiaban_aslai(movakelinInfoObject.getString("khiaban_aslai"));
                                movakelinInfo.setPostal_code(movakelinInfoObject.getString("postal_code"));
                                movakelinInfo.setAdresss(movakelinInfoObject.getString("adresss"));
                                movakelinInfo.setMobile(movakelinInfoObject.getString("Mobile"));
                                movakelinInfo.setEmail_add(movakelinInfoObject.getString("email_add"));
                                movakelinInfo.setFax_num(movakelinInfoObject.getString("fax_num"));
                                movakelinInfo.setEtel(movakelinInfoObject.getString("etel"));
                                movakelinInfo.setEtype(movakelinInfoObject.getString("etype"));
                                movakelinInfo.setEsection(movakelinInfoObject.getString("esection"));
                                movakelinInfo.setShenasemeli(movakelinInfoObject.getString("shenasemeli"));
                                movakelinInfo.setEghtesadicode(movakelinInfoObject.getString("eghtesadicode"));
                                movakelinInfo.setShomaresabt(movakelinInfoObject.getString("shomaresabt"));

                                // Only elements that supplied all 27 keys are added. A single
                                // absent key, such as shomaresabt, drops the whole element.
                                movakelinInfoList.add(movakelinInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Delivered on the main thread with the surviving elements in server
                        // order; the list is empty when none survived.
                        onMovakelReceived.onReceived(movakelinInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure is only logged here; onMovakelReceived does not run.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // Same 18000 ms timeout with a single 36000 ms retry.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Fetches the Karbaran_info array and turns each element into a UserInfo built from nine keys.
     */
    public  void getKarbaranInfo(final OnKarbaranReceived onKarbaranReceived){

        String url = "https://vekalat-app.example/app-server/service.php?action=Karbaran_info";
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<UserInfo> userInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            UserInfo userInfo = new UserInfo();
                            try {
                                JSONObject userInfoObject = response
                                        .getJSONObject(i);

                                // id is the only numeric read; the other eight keys go through
                                // getString and are stored as text.
                                userInfo.setId(userInfoObject.getInt("id"));
                                userInfo.setUsername_admin(userInfoObject.getString("username_admin"));
                                userInfo.setFullname(userInfoObject.getString("Fullname"));
                                userInfo.setMobile(userInfoObject.getString("Mobile"));
                                userInfo.setEmail(userInfoObject.getString("email"));
                                userInfo.setCoondition(userInfoObject.getString("coondition"));
                                userInfo.setUser_type(userInfoObject.getString("user_type"));
                                // movakel_id is read with getString, which also accepts a JSON
                                // number and converts it to text, so 12 in the JSON is stored as
                                // "12".
                                userInfo.setMovakel_id(userInfoObject.getString("movakel_id"));
                                userInfo.setAcsess_type(userInfoObject.getString("acsess_type"));

                                userInfoList.add(userInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Called once per successful response, with an empty list when no element
                        // had all nine keys.
                        onKarbaranReceived.onReceived(userInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failed requests end at this log line without any callback.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // Retry policy identical to the other fetches.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Fetches every element of Darkhastha_info without a filter. getgDarkhasthaInfoWithId below
     * runs the same parsing against a filtered action.
     */
    public  void getgDarkhasthaInfo(final OnDarkhasthaReceived onDarkhasthaReceived){

        String url = "https://vekalat-app.example/app-server/service.php?action=Darkhastha_info";
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<DarkhastInfo> darkhastInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            DarkhastInfo darkhastInfo = new DarkhastInfo();
                            try {
                                JSONObject darkhastInfoObject = response
                                        .getJSONObject(i);

                                // Twelve keys per element, from id through shenasemeli. The first
                                // missing key drops the element.
                                darkhastInfo.setId(darkhastInfoObject.getInt("id"));
                                darkhastInfo.setMovakel_id(darkhastInfoObject.getString("movakel_id"));
                                darkhastInfo.setMeli_code(darkhastInfoObject.getString("meli_code"));
                                darkhastInfo.setFname(darkhastInfoObject.getString("Fname"));
                                darkhastInfo.setLname(darkhastInfoObject.getString("Lname"));
                                darkhastInfo.setMobile(darkhastInfoObject.getString("Mobile"));
                                darkhastInfo.setOnvan(darkhastInfoObject.getString("onvan"));
                                darkhastInfo.setTozihat(darkhastInfoObject.getString("tozihat"));
                                darkhastInfo.setGharardad_date(darkhastInfoObject.getString("gharardad_date"));
                                darkhastInfo.setGharardad_num(darkhastInfoObject.getString("gharardad_num"));
                                darkhastInfo.setEtype(darkhastInfoObject.getString("etype"));
                                darkhastInfo.setShenasemeli(darkhastInfoObject.getString("shenasemeli"));

                                darkhastInfoList.add(darkhastInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Gives an empty list when the server returns [] or when no element had
                        // all twelve keys.
                        onDarkhasthaReceived.onReceived(darkhastInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logged; onDarkhasthaReceived is not called on failure.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // 18000 ms first attempt, then one retry at 36000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }

    /**
     * Same parsing and callback type as getgDarkhasthaInfo, but the server action is
     * Darkhastha_info_WithId, with id passed in the query.
     */
    public  void getgDarkhasthaInfoWithId(final OnDarkhasthaReceived onDarkhasthaReceived,String id){

        // id is concatenated without URL encoding, so it must already be URL-safe. "42" gives
        // "...&id=42", while a value containing & or a space would change the query itself.
        String url = "https://vekalat-app.example/app-server/service.php?action=Darkhastha_info_WithId&id="+id;
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<DarkhastInfo> darkhastInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            DarkhastInfo darkhastInfo = new DarkhastInfo();
                            try {
                                JSONObject darkhastInfoObject = response
                                        .getJSONObject(i);

                                // The twelve keys are the same as in getgDarkhasthaInfo, and a
                                // change to one list must be mirrored in the other.
                                darkhastInfo.setId(darkhastInfoObject.getInt("id"));
                                darkhastInfo.setMovakel_id(darkhastInfoObject.getString("movakel_id"));
                                darkhastInfo.setMeli_code(darkhastInfoObject.getString("meli_code"));
                                darkhastInfo.setFname(darkhastInfoObject.getString("Fname"));
                                darkhastInfo.setLname(darkhastInfoObject.getString("Lname"));
                                darkhastInfo.setMobile(darkhastInfoObject.getString("Mobile"));
                                darkhastInfo.setOnvan(darkhastInfoObject.getString("onvan"));
                                darkhastInfo.setTozihat(darkhastInfoObject.getString("tozihat"));
                                darkhastInfo.setGharardad_date(darkhastInfoObject.getString("gharardad_date"));
                                darkhastInfo.setGharardad_num(darkhastInfoObject.getString("gharardad_num"));
                                darkhastInfo.setEtype(darkhastInfoObject.getString("etype"));
                                darkhastInfo.setShenasemeli(darkhastInfoObject.getString("shenasemeli"));

                                darkhastInfoList.add(darkhastInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Delivers whatever matched the id. Zero matches arrive as an empty list,
                        // not as an error.
                        onDarkhasthaReceived.onReceived(darkhastInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure here is indistinguishable from silence for the caller, since only the
                // log records it.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // Same retry timing as the rest of the class.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Fetches ParvandehKifari_info from service.php and maps 64 keys per element onto
     * ParvandehKifariInfo. The _vakil and _user variants below parse the same 64 keys from
     * servicekifari.php.
     */
    public  void getgParvandehKifariInfo(final OnParvandehKifariReceived onParvandehKifariReceived){

        String url = "https://vekalat-app.example/app-server/service.php?action=ParvandehKifari_info";
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<ParvandehKifariInfo> parvandehKifariInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            ParvandehKifariInfo parvandehKifariInfo = new ParvandehKifariInfo();
                            try {
                                JSONObject parvandehKifariInfoObject = response
                                        .getJSONObject(i);

                                // This is the longest key list among the GET fetches. Any of the
                                // 64 keys missing aborts the element, so a server that drops one
                                // column from its output makes every element fail, and the
                                // callback receives an empty list.
                                parvandehKifariInfo.setId(parvandehKifariInfoObject.getInt("id"));
                                parvandehKifariInfo.setDarkhast_id(parvandehKifariInfoObject.getString("darkhast_id"));
                                parvandehKifariInfo.setClient_id(parvandehKifariInfoObject.getString("client_id"));
                                parvandehKifariInfo.setClient_name(parvandehKifariInfoObject.getString("client_name"));
                                parvandehKifariInfo.setShaki_name(parvandehKifariInfoObject.getString("shaki_name"));
                                parvandehKifariInfo.setMotaham_name(parvandehKifariInfoObject.getString("motaham_name"));
                                parvandehKifariInfo.setEteham(parvandehKifariInfoObject.getString("eteham"));
                                parvandehKifariInfo.setGharardad_date(parvandehKifariInfoObject.getString("gharardad_date"));
                                parvandehKifariInfo.setGharardad_num(parvandehKifariInfoObject.getString("gharardad_num"));
                                parvandehKifariInfo.setCalsee_number_one(parvandehKifariInfoObject.getString("calsee_number_one"));
                                parvandehKifariInfo.setArchive_number_one(parvandehKifariInfoObject.getString("archive_number_one"));
                                parvandehKifariInfo.setArchive_number_dadgah(parvandehKifariInfoObject.getString("archive_number_dadgah"));
                                parvandehKifariInfo.setArchive_tajdid_number(parvandehKifariInfoObject.getString("archive_tajdid_number"));
                                parvandehKifariInfo.setMarjae_tajdid_number_one(parvandehKifariInfoObject.getString("marjae_tajdid_number_one"));
                                parvandehKifariInfo.setArchive_divan(parvandehKifariInfoObject.getString("archive_divan"));
                                parvandehKifariInfo.setMarjae_tajdid_divan(parvandehKifariInfoObject.getString("marjae_tajdid_divan"));
                                parvandehKifariInfo.setFile_number_ejraye_ahkam(parvandehKifariInfoObject.getString("file_number_ejraye_ahkam"));
                                parvandehKifariInfo.setShobe_ejraye_ahkam(parvandehKifariInfoObject.getString("shobe_ejraye_ahkam"));
                                parvandehKifariInfo.setHandling_reference_dadsara(parvandehKifariInfoObject.getString("handling_reference_dadsara"));
                                parvandehKifariInfo.setHandling_reference_badavi(parvandehKifariInfoObject.getString("handling_reference_badavi"));
                                parvandehKifariInfo.setHandling_reference_tajdid(parvandehKifariInfoObject.getString("handling_reference_tajdid"));
                                parvandehKifariInfo.setHandling_reference_divan_keshvar(parvandehKifariInfoObject.getString("handling_reference_divan_keshvar"));
                                parvandehKifariInfo.setHandling_reference_other(parvandehKifariInfoObject.getString("handling_reference_other"));
                                parvandehKifariInfo.setVasighegozar_name(parvandehKifariInfoObject.getString("vasighegozar_name"));
                                parvandehKifariInfo.setMoshakhasate_vasighe(parvandehKifariInfoObject.getString("moshakhasate_vasighe"));
                                parvandehKifariInfo.setTime_handle_one(parvandehKifariInfoObject.getString("time_handle_one"));
                                parvandehKifariInfo.setTime_handle_two(parvandehKifariInfoObject.getString("time_handle_two"));
                                parvandehKifariInfo.setTime_handle_three(parvandehKifariInfoObject.getString("time_handle_three"));
                                parvandehKifariInfo.setTime_handle_four(parvandehKifariInfoObject.getString("time_handle_four"));
                                parvandehKifariInfo.setTime_handle_five(parvandehKifariInfoObject.getString("time_handle_five"));
                                parvandehKifariInfo.setTime_handle_sex(parvandehKifariInfoObject.getString("time_handle_sex"));
                                parvandehKifariInfo.setTime_handle_seven(parvandehKifariInfoObject.getString("time_handle_seven"));
                                parvandehKifariInfo.setTime_handle_eight(parvandehKifariInfoObject.getString("time_handle_eight"));
                                parvandehKifariInfo.setTime_handle_nine(parvandehKifariInfoObject.getString("time_handle_nine"));
                                parvandehKifariInfo.setTime_handle_ten(parvandehKifariInfoObject.getString("time_handle_ten"));
                                parvandehKifariInfo.setRenewed_time_one(parvandehKifariInfoObject.getString("renewed_time_one"));
                                parvandehKifariInfo.setRenewed_time_two(parvandehKifariInfoObject.getString("renewed_time_two"));
                                parvandehKifariInfo.setRenewed_time_three(parvandehKifariInfoObject.getString("renewed_time_three"));
                                parvandehKifariInfo.setRenewed_time_four(parvandehKifariInfoObject.getString("renewed_time_four"));
                                parvandehKifariInfo.setRenewed_time_five(parvandehKifariInfoObject.getString("renewed_time_five"));
                                parvandehKifariInfo.setRenewed_time_sex(parvandehKifariInfoObject.getString("renewed_time_sex"));
                                parvandehKifariInfo.setRenewed_time_seven(parvandehKifariInfoObject.getString("renewed_time_seven"));
                                parvandehKifariInfo.setRenewed_time_eghit(parvandehKifariInfoObject.getString("renewed_time_eghit"));
                                parvandehKifariInfo.setRenewed_time_nine(parvandehKifariInfoObject.getString("renewed_time_nine"));
                                parvandehKifariInfo.setRenewed_time_ten(parvandehKifariInfoObject.getString("renewed_time_ten"));
                                // Only four time_monitor keys are read for this record type,
                                // against ten in the ParvandehHoghoghi fetches. Extra keys present
                                // in the JSON are simply ignored.
                                parvandehKifariInfo.setTime_monitor_one(parvandehKifariInfoObject.getString("time_monitor_one"));
                                parvandehKifariInfo.setTime_monitor_two(parvandehKifariInfoObject.getString("time_monitor_two"));
                                parvandehKifariInfo.setTime_monitor_three(parvandehKifariInfoObject.getString("time_monitor_three"));
                                parvandehKifariInfo.setTime_monitor_four(parvandehKifariInfoObject.getString("time_monitor_four"));
                                parvandehKifariInfo.setKhandeh_name_one(parvandehKifariInfoObject.getString("khandeh_name_one"));
                                parvandehKifariInfo.setKhandeh_name_two(parvandehKifariInfoObject.getString("khandeh_name_two"));
                                parvandehKifariInfo.setKhandeh_name_tree(parvandehKifariInfoObject.getString("khandeh_name_tree"));
                                parvandehKifariInfo.setKhandeh_name_four(parvandehKifariInfoObject.getString("khandeh_name_four"));
                                parvandehKifariInfo.setKhandeh_name_five(parvandehKifariInfoObject.getString("khandeh_name_five"));
                                parvandehKifariInfo.setKhandeh_name_six(parvandehKifariInfoObject.getString("khandeh_name_six"));
                                parvandehKifariInfo.setKhandeh_name_seven(parvandehKifariInfoObject.getString("khandeh_name_seven"));
                                parvandehKifariInfo.setKhandeh_name_eghit(parvandehKifariInfoObject.getString("khandeh_name_eghit"));
                                parvandehKifariInfo.setKhandeh_name_nine(parvandehKifariInfoObject.getString("khandeh_name_nine"));
                                parvandehKifariInfo.setKhandeh_name_ten(parvandehKifariInfoObject.getString("khandeh_name_ten"));
                                // These five closing keys are required here as well.
                                // getgParvandehHoghoghiInfoId, by contrast, does not read them for
                                // its record type.
                                parvandehKifariInfo.setMovakel_id(parvandehKifariInfoObject.getString("movakel_id"));
                                parvandehKifariInfo.setMeli_code(parvandehKifariInfoObject.getString("meli_code"));
                                parvandehKifariInfo.setMobile(parvandehKifariInfoObject.getString("Mobile"));
                                parvandehKifariInfo.setOnvan(parvandehKifariInfoObject.getString("onvan"));
                                parvandehKifariInfo.setTozihat(parvandehKifariInfoObject.getString("tozihat"));



                                // An element reaches the list only after all 64 setters ran, so no
                                // ParvandehKifariInfo handed out is partly filled.
                                parvandehKifariInfoList.add(parvandehKifariInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Called once per successful response, with the list in server order.
                        onParvandehKifariReceived.onReceived(parvandehKifariInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure ends here with a log entry; the callback is skipped.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // 18000 ms, one retry at 36000 ms, as elsewhere.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Lists records from servicekifari.php with action ShowAllParvandeHaKifariVakil, filtered on
     * the server by the id sent in the query. Elements are parsed exactly as in
     * getgParvandehKifariInfo.
     */
    public  void getgParvandehKifariInfoIs_vakil(final OnParvandehKifariReceived onParvandehKifariReceived,String id){

        // The script is servicekifari.php here, whereas the unfiltered getgParvandehKifariInfo
        // calls service.php. id is appended unencoded, so it must be URL-safe.
        String url = "https://vekalat-app.example/app-server/servicekifari.php?action=ShowAllParvandeHaKifariVakil&id="+id;
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<ParvandehKifariInfo> parvandehKifariInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            ParvandehKifariInfo parvandehKifariInfo = new ParvandehKifariInfo();
                            try {
                                JSONObject parvandehKifariInfoObject = response
                                        .getJSONObject(i);

                                // Same 64 keys in the same order as getgParvandehKifariInfo. A
                                // change to that list needs repeating here and in the _user
                                // variant.
                                parvandehKifariInfo.setId(parvandehKifariInfoObject.getInt("id"));
                                parvandehKifariInfo.setDarkhast_id(parvandehKifariInfoObject.getString("darkhast_id"));
                                parvandehKifariInfo.setClient_id(parvandehKifariInfoObject.getString("client_id"));
                                parvandehKifariInfo.setClient_name(parvandehKifariInfoObject.getString("client_name"));
                                parvandehKifariInfo.setShaki_name(parvandehKifariInfoObject.getString("shaki_name"));
                                parvandehKifariInfo.setMotaham_name(parvandehKifariInfoObject.getString("motaham_name"));
                                parvandehKifariInfo.setEteham(parvandehKifariInfoObject.getString("eteham"));
                                parvandehKifariInfo.setGharardad_date(parvandehKifariInfoObject.getString("gharardad_date"));
                                parvandehKifariInfo.setGharardad_num(parvandehKifariInfoObject.getString("gharardad_num"));
                                parvandehKifariInfo.setCalsee_number_one(parvandehKifariInfoObject.getString("calsee_number_one"));
                                parvandehKifariInfo.setArchive_number_one(parvandehKifariInfoObject.getString("archive_number_one"));
                                parvandehKifariInfo.setArchive_number_dadgah(parvandehKifariInfoObject.getString("archive_number_dadgah"));
                                parvandehKifariInfo.setArchive_tajdid_number(parvandehKifariInfoObject.getString("archive_tajdid_number"));
                                parvandehKifariInfo.setMarjae_tajdid_number_one(parvandehKifariInfoObject.getString("marjae_tajdid_number_one"));
                                parvandehKifariInfo.setArchive_divan(parvandehKifariInfoObject.getString("archive_divan"));
                                parvandehKifariInfo.setMarjae_tajdid_divan(parvandehKifariInfoObject.getString("marjae_tajdid_divan"));
                                parvandehKifariInfo.setFile_number_ejraye_ahkam(parvandehKifariInfoObject.getString("file_number_ejraye_ahkam"));
                                parvandehKifariInfo.setShobe_ejraye_ahkam(parvandehKifariInfoObject.getString("shobe_ejraye_ahkam"));
                                parvandehKifariInfo.setHandling_reference_dadsara(parvandehKifariInfoObject.getString("handling_reference_dadsara"));
                                parvandehKifariInfo.setHandling_reference_badavi(parvandehKifariInfoObject.getString("handling_reference_badavi"));
                                parvandehKifariInfo.setHandling_reference_tajdid(parvandehKifariInfoObject.getString("handling_reference_tajdid"));
                                parvandehKifariInfo.setHandling_reference_divan_keshvar(parvandehKifariInfoObject.getString("handling_reference_divan_keshvar"));
                                parvandehKifariInfo.setHandling_reference_other(parvandehKifariInfoObject.getString("handling_reference_other"));
                                parvandehKifariInfo.setVasighegozar_name(parvandehKifariInfoObject.getString("vasighegozar_name"));
                                parvandehKifariInfo.setMoshakhasate_vasighe(parvandehKifariInfoObject.getString("moshakhasate_vasighe"));
                                parvandehKifariInfo.setTime_handle_one(parvandehKifariInfoObject.getString("time_handle_one"));
                                parvandehKifariInfo.setTime_handle_two(parvandehKifariInfoObject.getString("time_handle_two"));
                                parvandehKifariInfo.setTime_handle_three(parvandehKifariInfoObject.getString("time_handle_three"));
                                parvandehKifariInfo.setTime_handle_four(parvandehKifariInfoObject.getString("time_handle_four"));
                                parvandehKifariInfo.setTime_handle_five(parvandehKifariInfoObject.getString("time_handle_five"));
                                parvandehKifariInfo.setTime_handle_sex(parvandehKifariInfoObject.getString("time_handle_sex"));
                                parvandehKifariInfo.setTime_handle_seven(parvandehKifariInfoObject.getString("time_handle_seven"));
                                parvandehKifariInfo.setTime_handle_eight(parvandehKifariInfoObject.getString("time_handle_eight"));
                                parvandehKifariInfo.setTime_handle_nine(parvandehKifariInfoObject.getString("time_handle_nine"));
                                parvandehKifariInfo.setTime_handle_ten(parvandehKifariInfoObject.getString("time_handle_ten"));
                                parvandehKifariInfo.setRenewed_time_one(parvandehKifariInfoObject.getString("renewed_time_one"));
                                parvandehKifariInfo.setRenewed_time_two(parvandehKifariInfoObject.getString("renewed_time_two"));
                                parvandehKifariInfo.setRenewed_time_three(parvandehKifariInfoObject.getString("renewed_time_three"));
                                parvandehKifariInfo.setRenewed_time_four(parvandehKifariInfoObject.getString("renewed_time_four"));
                                parvandehKifariInfo.setRenewed_time_five(parvandehKifariInfoObject.getString("renewed_time_five"));
                                parvandehKifariInfo.setRenewed_time_sex(parvandehKifariInfoObject.getString("renewed_time_sex"));
                                parvandehKifariInfo.setRenewed_time_seven(parvandehKifariInfoObject.getString("renewed_time_seven"));
                                parvandehKifariInfo.setRenewed_time_eghit(parvandehKifariInfoObject.getString("renewed_time_eghit"));
                                parvandehKifariInfo.setRenewed_time_nine(parvandehKifariInfoObject.getString("renewed_time_nine"));
                                parvandehKifariInfo.setRenewed_time_ten(parvandehKifariInfoObject.getString("renewed_time_ten"));
                                parvandehKifariInfo.setTime_monitor_one(parvandehKifariInfoObject.getString("time_monitor_one"));
                                parvandehKifariInfo.setTime_monitor_two(parvandehKifariInfoObject.getString("time_monitor_two"));
                                parvandehKifariInfo.setTime_monitor_three(parvandehKifariInfoObject.getString("time_monitor_three"));
                                parvandehKifariInfo.setTime_monitor_four(parvandehKifariInfoObject.getString("time_monitor_four"));
                                parvandehKifariInfo.setKhandeh_name_one(parvandehKifariInfoObject.getString("khandeh_name_one"));
                                parvandehKifariInfo.setKhandeh_name_two(parvandehKifariInfoObject.getString("khandeh_name_two"));
                                parvandehKifariInfo.setKhandeh_name_tree(parvandehKifariInfoObject.getString("khandeh_name_tree"));
                                parvandehKifariInfo.setKhandeh_name_four(parvandehKifariInfoObject.getString("khandeh_name_four"));
                                parvandehKifariInfo.setKhandeh_name_five(parvandehKifariInfoObject.getString("khandeh_name_five"));
                                parvandehKifariInfo.setKhandeh_name_six(parvandehKifariInfoObject.getString("khandeh_name_six"));
                                parvandehKifariInfo.setKhandeh_name_seven(parvandehKifariInfoObject.getString("khandeh_name_seven"));
                                parvandehKifariInfo.setKhandeh_name_eghit(parvandehKifariInfoObject.getString("khandeh_name_eghit"));
                                parvandehKifariInfo.setKhandeh_name_nine(parvandehKifariInfoObject.getString("khandeh_name_nine"));
                                parvandehKifariInfo.setKhandeh_name_ten(parvandehKifariInfoObject.getString("khandeh_name_ten"));
                                parvandehKifariInfo.setMovakel_id(parvandehKifariInfoObject.getString("movakel_id"));
                                parvandehKifariInfo.setMeli_code(parvandehKifariInfoObject.getString("meli_code"));
                                parvandehKifariInfo.setMobile(parvandehKifariInfoObject.getString("Mobile"));
                                parvandehKifariInfo.setOnvan(parvandehKifariInfoObject.getString("onvan"));
                                parvandehKifariInfo.setTozihat(parvandehKifariInfoObject.getString("tozihat"));



                                // Only fully parsed elements are added; a single absent key skips
                                // the record.
                                parvandehKifariInfoList.add(parvandehKifariInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Runs on the main thread. An id that matches nothing yields an empty
                        // list, not a failure.
                        onParvandehKifariReceived.onReceived(parvandehKifariInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged; the callback never fires for them.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // Same retry policy as the other fetches.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Same as the _vakil variant but with action ShowAllParvandeHaKifariUserId. The server, not
     * this code, decides which records the id selects.
     */
    public  void getgParvandehKifariInfoIs_user(final OnParvandehKifariReceived onParvandehKifariReceived,String id){

        // id is appended raw to the query of servicekifari.php. An empty id still sends the
        // request, ending in "id=".
        String url = "https://vekalat-app.example/app-server/servicekifari.php?action=ShowAllParvandeHaKifariUserId&id="+id;
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<ParvandehKifariInfo> parvandehKifariInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            ParvandehKifariInfo parvandehKifariInfo = new ParvandehKifariInfo();
                            try {
                                JSONObject parvandehKifariInfoObject = response
                                        .getJSONObject(i);

                                // Third copy of the 64-key mapping; keep it aligned with the other
                                // two ParvandehKifari fetches.
                                parvandehKifariInfo.setId(parvandehKifariInfoObject.getInt("id"));
                                parvandehKifariInfo.setDarkhast_id(parvandehKifariInfoObject.getString("darkhast_id"));
                                parvandehKifariInfo.setClient_id(parvandehKifariInfoObject.getString("client_id"));
                                parvandehKifariInfo.setClient_name(parvandehKifariInfoObject.getString("client_name"));
                                parvandehKifariInfo.setShaki_name(parvandehKifariInfoObject.getString("shaki_name"));
                                parvandehKifariInfo.setMotaham_name(parvandehKifariInfoObject.getString("motaham_name"));
                                parvandehKifariInfo.setEteham(parvandehKifariInfoObject.getString("eteham"));
                                parvandehKifariInfo.setGharardad_date(parvandehKifariInfoObject.getString("gharardad_date"));
                                parvandehKifariInfo.setGharardad_num(parvandehKifariInfoObject.getString("gharardad_num"));
                                parvandehKifariInfo.setCalsee_number_one(parvandehKifariInfoObject.getString("calsee_number_one"));
                                parvandehKifariInfo.setArchive_number_one(parvandehKifariInfoObject.getString("archive_number_one"));
                                parvandehKifariInfo.setArchive_number_dadgah(parvandehKifariInfoObject.getString("archive_number_dadgah"));
                                parvandehKifariInfo.setArchive_tajdid_number(parvandehKifariInfoObject.getString("archive_tajdid_number"));
                                parvandehKifariInfo.setMarjae_tajdid_number_one(parvandehKifariInfoObject.getString("marjae_tajdid_number_one"));
                                parvandehKifariInfo.setArchive_divan(parvandehKifariInfoObject.getString("archive_divan"));
                                parvandehKifariInfo.setMarjae_tajdid_divan(parvandehKifariInfoObject.getString("marjae_tajdid_divan"));
                                parvandehKifariInfo.setFile_number_ejraye_ahkam(parvandehKifariInfoObject.getString("file_number_ejraye_ahkam"));
                                parvandehKifariInfo.setShobe_ejraye_ahkam(parvandehKifariInfoObject.getString("shobe_ejraye_ahkam"));
                                parvandehKifariInfo.setHandling_reference_dadsara(parvandehKifariInfoObject.getString("handling_reference_dadsara"));
                                parvandehKifariInfo.setHandling_reference_badavi(parvandehKifariInfoObject.getString("handling_reference_badavi"));
                                parvandehKifariInfo.setHandling_reference_tajdid(parvandehKifariInfoObject.getString("handling_reference_tajdid"));
                                parvandehKifariInfo.setHandling_reference_divan_keshvar(parvandehKifariInfoObject.getString("handling_reference_divan_keshvar"));
                                parvandehKifariInfo.setHandling_reference_other(parvandehKifariInfoObject.getString("handling_reference_other"));
                                parvandehKifariInfo.setVasighegozar_name(parvandehKifariInfoObject.getString("vasighegozar_name"));
                                parvandehKifariInfo.setMoshakhasate_vasighe(parvandehKifariInfoObject.getString("moshakhasate_vasighe"));
                                parvandehKifariInfo.setTime_handle_one(parvandehKifariInfoObject.getString("time_handle_one"));
                                parvandehKifariInfo.setTime_handle_two(parvandehKifariInfoObject.getString("time_handle_two"));
                                parvandehKifariInfo.setTime_handle_three(parvandehKifariInfoObject.getString("time_handle_three"));
                                parvandehKifariInfo.setTime_handle_four(parvandehKifariInfoObject.getString("time_handle_four"));
                                parvandehKifariInfo.setTime_handle_five(parvandehKifariInfoObject.getString("time_handle_five"));
                                parvandehKifariInfo.setTime_handle_sex(parvandehKifariInfoObject.getString("time_handle_sex"));
                                parvandehKifariInfo.setTime_handle_seven(parvandehKifariInfoObject.getString("time_handle_seven"));
                                parvandehKifariInfo.setTime_handle_eight(parvandehKifariInfoObject.getString("time_handle_eight"));
                                parvandehKifariInfo.setTime_handle_nine(parvandehKifariInfoObject.getString("time_handle_nine"));
                                parvandehKifariInfo.setTime_handle_ten(parvandehKifariInfoObject.getString("time_handle_ten"));
                                parvandehKifariInfo.setRenewed_time_one(parvandehKifariInfoObject.getString("renewed_time_one"));
                                parvandehKifariInfo.setRenewed_time_two(parvandehKifariInfoObject.getString("renewed_time_two"));
                                parvandehKifariInfo.setRenewed_time_three(parvandehKifariInfoObject.getString("renewed_time_three"));
                                parvandehKifariInfo.setRenewed_time_four(parvandehKifariInfoObject.getString("renewed_time_four"));
                                parvandehKifariInfo.setRenewed_time_five(parvandehKifariInfoObject.getString("renewed_time_five"));
                                parvandehKifariInfo.setRenewed_time_sex(parvandehKifariInfoObject.getString("renewed_time_sex"));
                                parvandehKifariInfo.setRenewed_time_seven(parvandehKifariInfoObject.getString("renewed_time_seven"));
                                parvandehKifariInfo.setRenewed_time_eghit(parvandehKifariInfoObject.getString("renewed_time_eghit"));
                                parvandehKifariInfo.setRenewed_time_nine(parvandehKifariInfoObject.getString("renewed_time_nine"));
                                parvandehKifariInfo.setRenewed_time_ten(parvandehKifariInfoObject.getString("renewed_time_ten"));
                                parvandehKifariInfo.setTime_monitor_one(parvandehKifariInfoObject.getString("time_monitor_one"));
                                parvandehKifariInfo.setTime_monitor_two(parvandehKifariInfoObject.getString("time_monitor_two"));
                                parvandehKifariInfo.setTime_monitor_three(parvandehKifariInfoObject.getString("time_monitor_three"));
                                parvandehKifariInfo.setTime_monitor_four(parvandehKifariInfoObject.getString("time_monitor_four"));
                                parvandehKifariInfo.setKhandeh_name_one(parvandehKifariInfoObject.getString("khandeh_name_one"));
                                parvandehKifariInfo.setKhandeh_name_two(parvandehKifariInfoObject.getString("khandeh_name_two"));
                                parvandehKifariInfo.setKhandeh_name_tree(parvandehKifariInfoObject.getString("khandeh_name_tree"));
                                parvandehKifariInfo.setKhandeh_name_four(parvandehKifariInfoObject.getString("khandeh_name_four"));
                                parvandehKifariInfo.setKhandeh_name_five(parvandehKifariInfoObject.getString("khandeh_name_five"));
                                parvandehKifariInfo.setKhandeh_name_six(parvandehKifariInfoObject.getString("khandeh_name_six"));
                                parvandehKifariInfo.setKhandeh_name_seven(parvandehKifariInfoObject.getString("khandeh_name_seven"));
                                parvandehKifariInfo.setKhandeh_name_eghit(parvandehKifariInfoObject.getString("khandeh_name_eghit"));
                                parvandehKifariInfo.setKhandeh_name_nine(parvandehKifariInfoObject.getString("khandeh_name_nine"));
                                parvandehKifariInfo.setKhandeh_name_ten(parvandehKifariInfoObject.getString("khandeh_name_ten"));
                                parvandehKifariInfo.setMovakel_id(parvandehKifariInfoObject.getString("movakel_id"));
                                parvandehKifariInfo.setMeli_code(parvandehKifariInfoObject.getString("meli_code"));
                                parvandehKifariInfo.setMobile(parvandehKifariInfoObject.getString("Mobile"));
                                parvandehKifariInfo.setOnvan(parvandehKifariInfoObject.getString("onvan"));
                                parvandehKifariInfo.setTozihat(parvandehKifariInfoObject.getString("tozihat"));



                                // Added only after every read succeeded.
                                parvandehKifariInfoList.add(parvandehKifariInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Empty list when the server has nothing for this id or no element parsed
                        // completely.
                        onParvandehKifariReceived.onReceived(parvandehKifariInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure only reaches the log.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // 18000 ms, then one retry at 36000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Fetches ParvandehHoghoghi_info from service.php and maps 69 keys onto ParvandehHoghoghiInfo.
     * These include ten time_monitor slots and three values each for calsee, archive and
     * archive_tajdid numbers.
     */
    public  void getgParvandehHoghoghiInfo(final OnParvandehHoghoghiReceived onParvandehHoghoghiReceived){

        String url = "https://vekalat-app.example/app-server/service.php?action=ParvandehHoghoghi_info";
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<ParvandehHoghoghiInfo> parvandehHoghoghiInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            ParvandehHoghoghiInfo parvandehHoghoghiInfo = new ParvandehHoghoghiInfo();
                            try {
                                JSONObject parvandehHoghoghiInfoObject = response
                                        .getJSONObject(i);

                                // All 69 keys are required. A missing one, say time_monitor_ten,
                                // drops the element instead of leaving just that field empty.
                                parvandehHoghoghiInfo.setId(parvandehHoghoghiInfoObject.getInt("id"));
                                parvandehHoghoghiInfo.setDarkhast_id(parvandehHoghoghiInfoObject.getString("darkhast_id"));
                                parvandehHoghoghiInfo.setClient_id(parvandehHoghoghiInfoObject.getString("client_id"));
                                parvandehHoghoghiInfo.setClient_name(parvandehHoghoghiInfoObject.getString("client_name"));
                                parvandehHoghoghiInfo.setGharardad_date(parvandehHoghoghiInfoObject.getString("gharardad_date"));
                                parvandehHoghoghiInfo.setGharardad_num(parvandehHoghoghiInfoObject.getString("gharardad_num"));
                                parvandehHoghoghiInfo.setCalsee_number_one(parvandehHoghoghiInfoObject.getString("calsee_number_one"));
                                parvandehHoghoghiInfo.setCalsee_number_two(parvandehHoghoghiInfoObject.getString("calsee_number_two"));
                                parvandehHoghoghiInfo.setCalsee_number_three(parvandehHoghoghiInfoObject.getString("calsee_number_three"));
                                parvandehHoghoghiInfo.setArchive_number_one(parvandehHoghoghiInfoObject.getString("archive_number_one"));
                                parvandehHoghoghiInfo.setArchive_number_two(parvandehHoghoghiInfoObject.getString("archive_number_two"));
                                parvandehHoghoghiInfo.setArchive_number_three(parvandehHoghoghiInfoObject.getString("archive_number_three"));
                                parvandehHoghoghiInfo.setArchive_tajdid_number_one(parvandehHoghoghiInfoObject.getString("archive_tajdid_number_one"));
                                parvandehHoghoghiInfo.setArchive_tajdid_number_two(parvandehHoghoghiInfoObject.getString("archive_tajdid_number_two"));
                                parvandehHoghoghiInfo.setArchive_tajdid_number_three(parvandehHoghoghiInfoObject.getString("archive_tajdid_number_three"));
                                parvandehHoghoghiInfo.setFile_number_other_references(parvandehHoghoghiInfoObject.getString("file_number_other_references"));
                                parvandehHoghoghiInfo.setReferences_name(parvandehHoghoghiInfoObject.getString("references_name"));
                                parvandehHoghoghiInfo.setFile_number_ejraye_ahkam(parvandehHoghoghiInfoObject.getString("file_number_ejraye_ahkam"));
                                parvandehHoghoghiInfo.setShobe_ejraye_ahkam(parvandehHoghoghiInfoObject.getString("shobe_ejraye_ahkam"));
                                parvandehHoghoghiInfo.setHandling_reference_badavi(parvandehHoghoghiInfoObject.getString("handling_reference_badavi"));
                                parvandehHoghoghiInfo.setHandling_reference_tajdid(parvandehHoghoghiInfoObject.getString("handling_reference_tajdid"));
                                parvandehHoghoghiInfo.setHandling_reference_divan_keshvar(parvandehHoghoghiInfoObject.getString("handling_reference_divan_keshvar"));
                                parvandehHoghoghiInfo.setHandling_reference_divan_edalat(parvandehHoghoghiInfoObject.getString("handling_reference_divan_edalat"));
                                parvandehHoghoghiInfo.setHandling_reference_other(parvandehHoghoghiInfoObject.getString("handling_reference_other"));
                                parvandehHoghoghiInfo.setTime_handle_one(parvandehHoghoghiInfoObject.getString("time_handle_one"));
                                parvandehHoghoghiInfo.setTime_handle_two(parvandehHoghoghiInfoObject.getString("time_handle_two"));
                                parvandehHoghoghiInfo.setTime_handle_three(parvandehHoghoghiInfoObject.getString("time_handle_three"));
                                parvandehHoghoghiInfo.setTime_handle_four(parvandehHoghoghiInfoObject.getString("time_handle_four"));
                                parvandehHoghoghiInfo.setTime_handle_five(parvandehHoghoghiInfoObject.getString("time_handle_five"));
                                parvandehHoghoghiInfo.setTime_handle_sex(parvandehHoghoghiInfoObject.getString("time_handle_sex"));
                                parvandehHoghoghiInfo.setTime_handle_seven(parvandehHoghoghiInfoObject.getString("time_handle_seven"));
                                parvandehHoghoghiInfo.setTime_handle_eight(parvandehHoghoghiInfoObject.getString("time_handle_eight"));
                                parvandehHoghoghiInfo.setTime_handle_nine(parvandehHoghoghiInfoObject.getString("time_handle_nine"));
                                parvandehHoghoghiInfo.setTime_handle_ten(parvandehHoghoghiInfoObject.getString("time_handle_ten"));
                                parvandehHoghoghiInfo.setRenewed_time_one(parvandehHoghoghiInfoObject.getString("renewed_time_one"));
                                parvandehHoghoghiInfo.setRenewed_time_two(parvandehHoghoghiInfoObject.getString("renewed_time_two"));
                                parvandehHoghoghiInfo.setRenewed_time_three(parvandehHoghoghiInfoObject.getString("renewed_time_three"));
                                parvandehHoghoghiInfo.setRenewed_time_four(parvandehHoghoghiInfoObject.getString("renewed_time_four"));
                                parvandehHoghoghiInfo.setRenewed_time_five(parvandehHoghoghiInfoObject.getString("renewed_time_five"));
                                parvandehHoghoghiInfo.setRenewed_time_sex(parvandehHoghoghiInfoObject.getString("renewed_time_sex"));
                                parvandehHoghoghiInfo.setRenewed_time_seven(parvandehHoghoghiInfoObject.getString("renewed_time_seven"));
                                parvandehHoghoghiInfo.setRenewed_time_eghit(parvandehHoghoghiInfoObject.getString("renewed_time_eghit"));
                                parvandehHoghoghiInfo.setRenewed_time_nine(parvandehHoghoghiInfoObject.getString("renewed_time_nine"));
                                parvandehHoghoghiInfo.setRenewed_time_ten(parvandehHoghoghiInfoObject.getString("renewed_time_ten"));
                                // Ten monitor times here against four in the ParvandehKifari
                                // fetches, which is one reason the two model classes are not
                                // interchangeable.
                                parvandehHoghoghiInfo.setTime_monitor_one(parvandehHoghoghiInfoObject.getString("time_monitor_one"));
                                parvandehHoghoghiInfo.setTime_monitor_two(parvandehHoghoghiInfoObject.getString("time_monitor_two"));
                                parvandehHoghoghiInfo.setTime_monitor_three(parvandehHoghoghiInfoObject.getString("time_monitor_three"));
                                parvandehHoghoghiInfo.setTime_monitor_four(parvandehHoghoghiInfoObject.getString("time_monitor_four"));
                                parvandehHoghoghiInfo.setTime_monitor_five(parvandehHoghoghiInfoObject.getString("time_monitor_five"));
                                parvandehHoghoghiInfo.setTime_monitor_sex(parvandehHoghoghiInfoObject.getString("time_monitor_sex"));
                                parvandehHoghoghiInfo.setTime_monitor_seven(parvandehHoghoghiInfoObject.getString("time_monitor_seven"));
                                parvandehHoghoghiInfo.setTime_monitor_eight(parvandehHoghoghiInfoObject.getString("time_monitor_eight"));
                                parvandehHoghoghiInfo.setTime_monitor_nine(parvandehHoghoghiInfoObject.getString("time_monitor_nine"));
                                parvandehHoghoghiInfo.setTime_monitor_ten(parvandehHoghoghiInfoObject.getString("time_monitor_ten"));
                                parvandehHoghoghiInfo.setKhandeh_name_one(parvandehHoghoghiInfoObject.getString("khandeh_name_one"));
                                parvandehHoghoghiInfo.setKhandeh_name_two(parvandehHoghoghiInfoObject.getString("khandeh_name_two"));
                                parvandehHoghoghiInfo.setKhandeh_name_tree(parvandehHoghoghiInfoObject.getString("khandeh_name_tree"));
                                parvandehHoghoghiInfo.setKhandeh_name_four(parvandehHoghoghiInfoObject.getString("khandeh_name_four"));
                                parvandehHoghoghiInfo.setKhandeh_name_five(parvandehHoghoghiInfoObject.getString("khandeh_name_five"));
                                parvandehHoghoghiInfo.setKhandeh_name_six(parvandehHoghoghiInfoObject.getString("khandeh_name_six"));
                                parvandehHoghoghiInfo.setKhandeh_name_seven(parvandehHoghoghiInfoObject.getString("khandeh_name_seven"));
                                parvandehHoghoghiInfo.setKhandeh_name_eghit(parvandehHoghoghiInfoObject.getString("khandeh_name_eghit"));
                                parvandehHoghoghiInfo.setKhandeh_name_nine(parvandehHoghoghiInfoObject.getString("khandeh_name_nine"));
                                parvandehHoghoghiInfo.setKhandeh_name_ten(parvandehHoghoghiInfoObject.getString("khandeh_name_ten"));
                                parvandehHoghoghiInfo.setMovakel_id(parvandehHoghoghiInfoObject.getString("movakel_id"));
                                parvandehHoghoghiInfo.setMeli_code(parvandehHoghoghiInfoObject.getString("meli_code"));
                                parvandehHoghoghiInfo.setMobile(parvandehHoghoghiInfoObject.getString("Mobile"));
                                parvandehHoghoghiInfo.setOnvan(parvandehHoghoghiInfoObject.getString("onvan"));
                                parvandehHoghoghiInfo.setTozihat(parvandehHoghoghiInfoObject.getString("tozihat"));



                                // Reached only after all 69 setters succeeded.
                                parvandehHoghoghiInfoList.add(parvandehHoghoghiInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Delivered once per successful response, in server order, possibly empty.
                        onParvandehHoghoghiReceived.onReceived(parvandehHoghoghiInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are logged and not reported through the callback.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // Same retry timing as every other fetch.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Filtered list via action ShowAllParvandeHaVakil, parsed with the same 69 keys as
     * getgParvandehHoghoghiInfo.
     */
    public  void getgParvandehHoghoghiInfoIs_vakil(final OnParvandehHoghoghiReceived onParvandehHoghoghiReceived,String id){

        // This family keeps its filtered actions on service.php, while the ParvandehKifari filters
        // call servicekifari.php. id is concatenated unencoded.
        String url = "https://vekalat-app.example/app-server/service.php?action=ShowAllParvandeHaVakil&id="+id;
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<ParvandehHoghoghiInfo> parvandehHoghoghiInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            ParvandehHoghoghiInfo parvandehHoghoghiInfo = new ParvandehHoghoghiInfo();
                            try {
                                JSONObject parvandehHoghoghiInfoObject = response
                                        .getJSONObject(i);

                                // Key list duplicated from getgParvandehHoghoghiInfo; edits must
                                // be mirrored in all three ParvandehHoghoghi fetches that build
                                // ParvandehHoghoghiInfo.
                                parvandehHoghoghiInfo.setId(parvandehHoghoghiInfoObject.getInt("id"));
                                parvandehHoghoghiInfo.setDarkhast_id(parvandehHoghoghiInfoObject.getString("darkhast_id"));
                                parvandehHoghoghiInfo.setClient_id(parvandehHoghoghiInfoObject.getString("client_id"));
                                parvandehHoghoghiInfo.setClient_name(parvandehHoghoghiInfoObject.getString("client_name"));
                                parvandehHoghoghiInfo.setGharardad_date(parvandehHoghoghiInfoObject.getString("gharardad_date"));
                                parvandehHoghoghiInfo.setGharardad_num(parvandehHoghoghiInfoObject.getString("gharardad_num"));
                                parvandehHoghoghiInfo.setCalsee_number_one(parvandehHoghoghiInfoObject.getString("calsee_number_one"));
                                parvandehHoghoghiInfo.setCalsee_number_two(parvandehHoghoghiInfoObject.getString("calsee_number_two"));
                                parvandehHoghoghiInfo.setCalsee_number_three(parvandehHoghoghiInfoObject.getString("calsee_number_three"));
                                parvandehHoghoghiInfo.setArchive_number_one(parvandehHoghoghiInfoObject.getString("archive_number_one"));
                                parvandehHoghoghiInfo.setArchive_number_two(parvandehHoghoghiInfoObject.getString("archive_number_two"));
                                parvandehHoghoghiInfo.setArchive_number_three(parvandehHoghoghiInfoObject.getString("archive_number_three"));
                                parvandehHoghoghiInfo.setArchive_tajdid_number_one(parvandehHoghoghiInfoObject.getString("archive_tajdid_number_one"));
                                parvandehHoghoghiInfo.setArchive_tajdid_number_two(parvandehHoghoghiInfoObject.getString("archive_tajdid_number_two"));
                                parvandehHoghoghiInfo.setArchive_tajdid_number_three(parvandehHoghoghiInfoObject.getString("archive_tajdid_number_three"));
                                parvandehHoghoghiInfo.setFile_number_other_references(parvandehHoghoghiInfoObject.getString("file_number_other_references"));
                                parvandehHoghoghiInfo.setReferences_name(parvandehHoghoghiInfoObject.getString("references_name"));
                                parvandehHoghoghiInfo.setFile_number_ejraye_ahkam(parvandehHoghoghiInfoObject.getString("file_number_ejraye_ahkam"));
                                parvandehHoghoghiInfo.setShobe_ejraye_ahkam(parvandehHoghoghiInfoObject.getString("shobe_ejraye_ahkam"));
                                parvandehHoghoghiInfo.setHandling_reference_badavi(parvandehHoghoghiInfoObject.getString("handling_reference_badavi"));
                                parvandehHoghoghiInfo.setHandling_reference_tajdid(parvandehHoghoghiInfoObject.getString("handling_reference_tajdid"));
                                parvandehHoghoghiInfo.setHandling_reference_divan_keshvar(parvandehHoghoghiInfoObject.getString("handling_reference_divan_keshvar"));
                                parvandehHoghoghiInfo.setHandling_reference_divan_edalat(parvandehHoghoghiInfoObject.getString("handling_reference_divan_edalat"));
                                parvandehHoghoghiInfo.setHandling_reference_other(parvandehHoghoghiInfoObject.getString("handling_reference_other"));
                                parvandehHoghoghiInfo.setTime_handle_one(parvandehHoghoghiInfoObject.getString("time_handle_one"));
                                parvandehHoghoghiInfo.setTime_handle_two(parvandehHoghoghiInfoObject.getString("time_handle_two"));
                                parvandehHoghoghiInfo.setTime_handle_three(parvandehHoghoghiInfoObject.getString("time_handle_three"));
                                parvandehHoghoghiInfo.setTime_handle_four(parvandehHoghoghiInfoObject.getString("time_handle_four"));
                                parvandehHoghoghiInfo.setTime_handle_five(parvandehHoghoghiInfoObject.getString("time_handle_five"));
                                parvandehHoghoghiInfo.setTime_handle_sex(parvandehHoghoghiInfoObject.getString("time_handle_sex"));
                                parvandehHoghoghiInfo.setTime_handle_seven(parvandehHoghoghiInfoObject.getString("time_handle_seven"));
                                parvandehHoghoghiInfo.setTime_handle_eight(parvandehHoghoghiInfoObject.getString("time_handle_eight"));
                                parvandehHoghoghiInfo.setTime_handle_nine(parvandehHoghoghiInfoObject.getString("time_handle_nine"));
                                parvandehHoghoghiInfo.setTime_handle_ten(parvandehHoghoghiInfoObject.getString("time_handle_ten"));
                                parvandehHoghoghiInfo.setRenewed_time_one(parvandehHoghoghiInfoObject.getString("renewed_time_one"));
                                parvandehHoghoghiInfo.setRenewed_time_two(parvandehHoghoghiInfoObject.getString("renewed_time_two"));
                                parvandehHoghoghiInfo.setRenewed_time_three(parvandehHoghoghiInfoObject.getString("renewed_time_three"));
                                parvandehHoghoghiInfo.setRenewed_time_four(parvandehHoghoghiInfoObject.getString("renewed_time_four"));
                                parvandehHoghoghiInfo.setRenewed_time_five(parvandehHoghoghiInfoObject.getString("renewed_time_five"));
                                parvandehHoghoghiInfo.setRenewed_time_sex(parvandehHoghoghiInfoObject.getString("renewed_time_sex"));
                                parvandehHoghoghiInfo.setRenewed_time_seven(parvandehHoghoghiInfoObject.getString("renewed_time_seven"));
                                parvandehHoghoghiInfo.setRenewed_time_eghit(parvandehHoghoghiInfoObject.getString("renewed_time_eghit"));
                                parvandehHoghoghiInfo.setRenewed_time_nine(parvandehHoghoghiInfoObject.getString("renewed_time_nine"));
                                parvandehHoghoghiInfo.setRenewed_time_ten(parvandehHoghoghiInfoObject.getString("renewed_time_ten"));
                                parvandehHoghoghiInfo.setTime_monitor_one(parvandehHoghoghiInfoObject.getString("time_monitor_one"));
                                parvandehHoghoghiInfo.setTime_monitor_two(parvandehHoghoghiInfoObject.getString("time_monitor_two"));
                                parvandehHoghoghiInfo.setTime_monitor_three(parvandehHoghoghiInfoObject.getString("time_monitor_three"));
                                parvandehHoghoghiInfo.setTime_monitor_four(parvandehHoghoghiInfoObject.getString("time_monitor_four"));
                                parvandehHoghoghiInfo.setTime_monitor_five(parvandehHoghoghiInfoObject.getString("time_monitor_five"));
                                parvandehHoghoghiInfo.setTime_monitor_sex(parvandehHoghoghiInfoObject.getString("time_monitor_sex"));
                                parvandehHoghoghiInfo.setTime_monitor_seven(parvandehHoghoghiInfoObject.getString("time_monitor_seven"));
                                parvandehHoghoghiInfo.setTime_monitor_eight(parvandehHoghoghiInfoObject.getString("time_monitor_eight"));
                                parvandehHoghoghiInfo.setTime_monitor_nine(parvandehHoghoghiInfoObject.getString("time_monitor_nine"));
                                parvandehHoghoghiInfo.setTime_monitor_ten(parvandehHoghoghiInfoObject.getString("time_monitor_ten"));
                                parvandehHoghoghiInfo.setKhandeh_name_one(parvandehHoghoghiInfoObject.getString("khandeh_name_one"));
                                parvandehHoghoghiInfo.setKhandeh_name_two(parvandehHoghoghiInfoObject.getString("khandeh_name_two"));
                                parvandehHoghoghiInfo.setKhandeh_name_tree(parvandehHoghoghiInfoObject.getString("khandeh_name_tree"));
                                parvandehHoghoghiInfo.setKhandeh_name_four(parvandehHoghoghiInfoObject.getString("khandeh_name_four"));
                                parvandehHoghoghiInfo.setKhandeh_name_five(parvandehHoghoghiInfoObject.getString("khandeh_name_five"));
                                parvandehHoghoghiInfo.setKhandeh_name_six(parvandehHoghoghiInfoObject.getString("khandeh_name_six"));
                                parvandehHoghoghiInfo.setKhandeh_name_seven(parvandehHoghoghiInfoObject.getString("khandeh_name_seven"));
                                parvandehHoghoghiInfo.setKhandeh_name_eghit(parvandehHoghoghiInfoObject.getString("khandeh_name_eghit"));
                                parvandehHoghoghiInfo.setKhandeh_name_nine(parvandehHoghoghiInfoObject.getString("khandeh_name_nine"));
                                parvandehHoghoghiInfo.setKhandeh_name_ten(parvandehHoghoghiInfoObject.getString("khandeh_name_ten"));
                                parvandehHoghoghiInfo.setMovakel_id(parvandehHoghoghiInfoObject.getString("movakel_id"));
                                parvandehHoghoghiInfo.setMeli_code(parvandehHoghoghiInfoObject.getString("meli_code"));
                                parvandehHoghoghiInfo.setMobile(parvandehHoghoghiInfoObject.getString("Mobile"));
                                parvandehHoghoghiInfo.setOnvan(parvandehHoghoghiInfoObject.getString("onvan"));
                                parvandehHoghoghiInfo.setTozihat(parvandehHoghoghiInfoObject.getString("tozihat"));



                                // Only complete records reach the list.
                                parvandehHoghoghiInfoList.add(parvandehHoghoghiInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // A filter that matches nothing gives an empty list here rather than a
                        // call to the error listener.
                        onParvandehHoghoghiReceived.onReceived(parvandehHoghoghiInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logged on failure.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // 18000 ms first attempt, one 36000 ms retry.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }

    /**
     * Same as getgParvandehHoghoghiInfoIs_vakil, but with action ShowAllParvandeHaUserId; the
     * server decides which records the id selects.
     */
    public  void getgParvandehHoghoghiInfoIs_user(final OnParvandehHoghoghiReceived onParvandehHoghoghiReceived,String id){

        // id is appended raw to the query of service.php, so it must already be URL-safe.
        String url = "https://vekalat-app.example/app-server/service.php?action=ShowAllParvandeHaUserId&id="+id;
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<ParvandehHoghoghiInfo> parvandehHoghoghiInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            ParvandehHoghoghiInfo parvandehHoghoghiInfo = new ParvandehHoghoghiInfo();
                            try {
                                JSONObject parvandehHoghoghiInfoObject = response
                                        .getJSONObject(i);

                                // Third copy of the 69-key mapping, in the same order as the two
                                // methods above.
                                parvandehHoghoghiInfo.setId(parvandehHoghoghiInfoObject.getInt("id"));
                                parvandehHoghoghiInfo.setDarkhast_id(parvandehHoghoghiInfoObject.getString("darkhast_id"));
                                parvandehHoghoghiInfo.setClient_id(parvandehHoghoghiInfoObject.getString("client_id"));
                                parvandehHoghoghiInfo.setClient_name(parvandehHoghoghiInfoObject.getString("client_name"));
                                parvandehHoghoghiInfo.setGharardad_date(parvandehHoghoghiInfoObject.getString("gharardad_date"));
                                parvandehHoghoghiInfo.setGharardad_num(parvandehHoghoghiInfoObject.getString("gharardad_num"));
                                parvandehHoghoghiInfo.setCalsee_number_one(parvandehHoghoghiInfoObject.getString("calsee_number_one"));
                                parvandehHoghoghiInfo.setCalsee_number_two(parvandehHoghoghiInfoObject.getString("calsee_number_two"));
                                parvandehHoghoghiInfo.setCalsee_number_three(parvandehHoghoghiInfoObject.getString("calsee_number_three"));
                                parvandehHoghoghiInfo.setArchive_number_one(parvandehHoghoghiInfoObject.getString("archive_number_one"));
                                parvandehHoghoghiInfo.setArchive_number_two(parvandehHoghoghiInfoObject.getString("archive_number_two"));
                                parvandehHoghoghiInfo.setArchive_number_three(parvandehHoghoghiInfoObject.getString("archive_number_three"));
                                parvandehHoghoghiInfo.setArchive_tajdid_number_one(parvandehHoghoghiInfoObject.getString("archive_tajdid_number_one"));
                                parvandehHoghoghiInfo.setArchive_tajdid_number_two(parvandehHoghoghiInfoObject.getString("archive_tajdid_number_two"));
                                parvandehHoghoghiInfo.setArchive_tajdid_number_three(parvandehHoghoghiInfoObject.getString("archive_tajdid_number_three"));
                                parvandehHoghoghiInfo.setFile_number_other_references(parvandehHoghoghiInfoObject.getString("file_number_other_references"));
                                parvandehHoghoghiInfo.setReferences_name(parvandehHoghoghiInfoObject.getString("references_name"));
                                parvandehHoghoghiInfo.setFile_number_ejraye_ahkam(parvandehHoghoghiInfoObject.getString("file_number_ejraye_ahkam"));
                                parvandehHoghoghiInfo.setShobe_ejraye_ahkam(parvandehHoghoghiInfoObject.getString("shobe_ejraye_ahkam"));
                                parvandehHoghoghiInfo.setHandling_reference_badavi(parvandehHoghoghiInfoObject.getString("handling_reference_badavi"));
                                parvandehHoghoghiInfo.setHandling_reference_tajdid(parvandehHoghoghiInfoObject.getString("handling_reference_tajdid"));
                                parvandehHoghoghiInfo.setHandling_reference_divan_keshvar(parvandehHoghoghiInfoObject.getString("handling_reference_divan_keshvar"));
                                parvandehHoghoghiInfo.setHandling_reference_divan_edalat(parvandehHoghoghiInfoObject.getString("handling_reference_divan_edalat"));
                                parvandehHoghoghiInfo.setHandling_reference_other(parvandehHoghoghiInfoObject.getString("handling_reference_other"));
                                parvandehHoghoghiInfo.setTime_handle_one(parvandehHoghoghiInfoObject.getString("time_handle_one"));
                                parvandehHoghoghiInfo.setTime_handle_two(parvandehHoghoghiInfoObject.getString("time_handle_two"));
                                parvandehHoghoghiInfo.setTime_handle_three(parvandehHoghoghiInfoObject.getString("time_handle_three"));
                                parvandehHoghoghiInfo.setTime_handle_four(parvandehHoghoghiInfoObject.getString("time_handle_four"));
                                parvandehHoghoghiInfo.setTime_handle_five(parvandehHoghoghiInfoObject.getString("time_handle_five"));
                                parvandehHoghoghiInfo.setTime_handle_sex(parvandehHoghoghiInfoObject.getString("time_handle_sex"));
                                parvandehHoghoghiInfo.setTime_handle_seven(parvandehHoghoghiInfoObject.getString("time_handle_seven"));
                                parvandehHoghoghiInfo.setTime_handle_eight(parvandehHoghoghiInfoObject.getString("time_handle_eight"));
                                parvandehHoghoghiInfo.setTime_handle_nine(parvandehHoghoghiInfoObject.getString("time_handle_nine"));
                                parvandehHoghoghiInfo.setTime_handle_ten(parvandehHoghoghiInfoObject.getString("time_handle_ten"));
                                parvandehHoghoghiInfo.setRenewed_time_one(parvandehHoghoghiInfoObject.getString("renewed_time_one"));
                                parvandehHoghoghiInfo.setRenewed_time_two(parvandehHoghoghiInfoObject.getString("renewed_time_two"));
                                parvandehHoghoghiInfo.setRenewed_time_three(parvandehHoghoghiInfoObject.getString("renewed_time_three"));
                                parvandehHoghoghiInfo.setRenewed_time_four(parvandehHoghoghiInfoObject.getString("renewed_time_four"));
                                parvandehHoghoghiInfo.setRenewed_time_five(parvandehHoghoghiInfoObject.getString("renewed_time_five"));
                                parvandehHoghoghiInfo.setRenewed_time_sex(parvandehHoghoghiInfoObject.getString("renewed_time_sex"));
                                parvandehHoghoghiInfo.setRenewed_time_seven(parvandehHoghoghiInfoObject.getString("renewed_time_seven"));
                                parvandehHoghoghiInfo.setRenewed_time_eghit(parvandehHoghoghiInfoObject.getString("renewed_time_eghit"));
                                parvandehHoghoghiInfo.setRenewed_time_nine(parvandehHoghoghiInfoObject.getString("renewed_time_nine"));
                                parvandehHoghoghiInfo.setRenewed_time_ten(parvandehHoghoghiInfoObject.getString("renewed_time_ten"));
                                parvandehHoghoghiInfo.setTime_monitor_one(parvandehHoghoghiInfoObject.getString("time_monitor_one"));
                                parvandehHoghoghiInfo.setTime_monitor_two(parvandehHoghoghiInfoObject.getString("time_monitor_two"));
                                parvandehHoghoghiInfo.setTime_monitor_three(parvandehHoghoghiInfoObject.getString("time_monitor_three"));
                                parvandehHoghoghiInfo.setTime_monitor_four(parvandehHoghoghiInfoObject.getString("time_monitor_four"));
                                parvandehHoghoghiInfo.setTime_monitor_five(parvandehHoghoghiInfoObject.getString("time_monitor_five"));
                                parvandehHoghoghiInfo.setTime_monitor_sex(parvandehHoghoghiInfoObject.getString("time_monitor_sex"));
                                parvandehHoghoghiInfo.setTime_monitor_seven(parvandehHoghoghiInfoObject.getString("time_monitor_seven"));
                                parvandehHoghoghiInfo.setTime_monitor_eight(parvandehHoghoghiInfoObject.getString("time_monitor_eight"));
                                parvandehHoghoghiInfo.setTime_monitor_nine(parvandehHoghoghiInfoObject.getString("time_monitor_nine"));
                                parvandehHoghoghiInfo.setTime_monitor_ten(parvandehHoghoghiInfoObject.getString("time_monitor_ten"));
                                parvandehHoghoghiInfo.setKhandeh_name_one(parvandehHoghoghiInfoObject.getString("khandeh_name_one"));
                                parvandehHoghoghiInfo.setKhandeh_name_two(parvandehHoghoghiInfoObject.getString("khandeh_name_two"));
                                parvandehHoghoghiInfo.setKhandeh_name_tree(parvandehHoghoghiInfoObject.getString("khandeh_name_tree"));
                                parvandehHoghoghiInfo.setKhandeh_name_four(parvandehHoghoghiInfoObject.getString("khandeh_name_four"));
                                parvandehHoghoghiInfo.setKhandeh_name_five(parvandehHoghoghiInfoObject.getString("khandeh_name_five"));
                                parvandehHoghoghiInfo.setKhandeh_name_six(parvandehHoghoghiInfoObject.getString("khandeh_name_six"));
                                parvandehHoghoghiInfo.setKhandeh_name_seven(parvandehHoghoghiInfoObject.getString("khandeh_name_seven"));
                                parvandehHoghoghiInfo.setKhandeh_name_eghit(parvandehHoghoghiInfoObject.getString("khandeh_name_eghit"));
                                parvandehHoghoghiInfo.setKhandeh_name_nine(parvandehHoghoghiInfoObject.getString("khandeh_name_nine"));
                                parvandehHoghoghiInfo.setKhandeh_name_ten(parvandehHoghoghiInfoObject.getString("khandeh_name_ten"));
                                parvandehHoghoghiInfo.setMovakel_id(parvandehHoghoghiInfoObject.getString("movakel_id"));
                                parvandehHoghoghiInfo.setMeli_code(parvandehHoghoghiInfoObject.getString("meli_code"));
                                parvandehHoghoghiInfo.setMobile(parvandehHoghoghiInfoObject.getString("Mobile"));
                                parvandehHoghoghiInfo.setOnvan(parvandehHoghoghiInfoObject.getString("onvan"));
                                parvandehHoghoghiInfo.setTozihat(parvandehHoghoghiInfoObject.getString("tozihat"));



                                // Each element is added only when every one of the 69 keys was
                                // present and readable.
                                parvandehHoghoghiInfoList.add(parvandehHoghoghiInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Called once per successful response with the surviving elements.
                        onParvandehHoghoghiReceived.onReceived(parvandehHoghoghiInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors reach only the log.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // Standard retry timing for this class.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Fetches TozihateParvandeh_darkhast_id rows from service.php for the given id and delivers
     * TozihateParvandehHInfo objects with ten fields set.
     */
    public  void getgTozihatParvandehH(final OnTozihatParvandehHReceived onTozihatParvandehHReceived,String id){

        // id goes into the query without encoding; an id that matches nothing yields an empty
        // list.
        String url = "https://vekalat-app.example/app-server/service.php?action=TozihateParvandeh_darkhast_id&id="+id;
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<TozihateParvandehHInfo> tozihatParvandehHInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            TozihateParvandehHInfo tozihatParvandehHInfo = new TozihateParvandehHInfo();
                            try {
                                JSONObject tozihatParvandehHInfoObject = response
                                        .getJSONObject(i);

                                // Two numeric reads here: id and file_information_num go through
                                // getInt. A non-numeric file_information_num such as "" therefore
                                // drops the element, while the other eight keys are accepted as
                                // any text.
                                tozihatParvandehHInfo.setId(tozihatParvandehHInfoObject.getInt("id"));
                                tozihatParvandehHInfo.setClient_id(tozihatParvandehHInfoObject.getString("client_id"));
                                tozihatParvandehHInfo.setClient_name(tozihatParvandehHInfoObject.getString("client_name"));
                                tozihatParvandehHInfo.setDarkhast_id(tozihatParvandehHInfoObject.getString("darkhast_id"));
                                tozihatParvandehHInfo.setFile_information_num(tozihatParvandehHInfoObject.getInt("file_information_num"));
                                tozihatParvandehHInfo.setTozihat_onvan(tozihatParvandehHInfoObject.getString("tozihat_onvan"));
                                tozihatParvandehHInfo.setParvandeh_desc(tozihatParvandehHInfoObject.getString("parvandeh_desc"));
                                tozihatParvandehHInfo.setNum_madarek(tozihatParvandehHInfoObject.getString("num_madarek"));
                                tozihatParvandehHInfo.setDate_madarek(tozihatParvandehHInfoObject.getString("date_madarek"));
                                // pyvast is stored exactly as received. No host prefix is added,
                                // unlike the pic_url handling in getTeamInfo.
                                tozihatParvandehHInfo.setPyvast(tozihatParvandehHInfoObject.getString("pyvast"));

                                tozihatParvandehHInfoList.add(tozihatParvandehHInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Called on the main thread once per successful response, possibly with an
                        // empty list.
                        onTozihatParvandehHReceived.onReceived(tozihatParvandehHInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure is logged only.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // 18000 ms, then one 36000 ms retry.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Twin of getgTozihatParvandehH pointed at servicekifari.php, with the same ten keys, element
     * type and callback interface.
     */
    public  void getgTozihatParvandehK(final OnTozihatParvandehHReceived onTozihatParvandehHReceived,String id){

        // Same action name as the service.php variant; only the script differs. id is appended
        // unencoded.
        String url = "https://vekalat-app.example/app-server/servicekifari.php?action=TozihateParvandeh_darkhast_id&id="+id;
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<TozihateParvandehHInfo> tozihatParvandehHInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            TozihateParvandehHInfo tozihatParvandehHInfo = new TozihateParvandehHInfo();
                            try {
                                JSONObject tozihatParvandehHInfoObject = response
                                        .getJSONObject(i);

                                // Key list and numeric reads match getgTozihatParvandehH exactly;
                                // keep both in step.
                                tozihatParvandehHInfo.setId(tozihatParvandehHInfoObject.getInt("id"));
                                tozihatParvandehHInfo.setClient_id(tozihatParvandehHInfoObject.getString("client_id"));
                                tozihatParvandehHInfo.setClient_name(tozihatParvandehHInfoObject.getString("client_name"));
                                tozihatParvandehHInfo.setDarkhast_id(tozihatParvandehHInfoObject.getString("darkhast_id"));
                                tozihatParvandehHInfo.setFile_information_num(tozihatParvandehHInfoObject.getInt("file_information_num"));
                                tozihatParvandehHInfo.setTozihat_onvan(tozihatParvandehHInfoObject.getString("tozihat_onvan"));
                                tozihatParvandehHInfo.setParvandeh_desc(tozihatParvandehHInfoObject.getString("parvandeh_desc"));
                                tozihatParvandehHInfo.setNum_madarek(tozihatParvandehHInfoObject.getString("num_madarek"));
                                tozihatParvandehHInfo.setDate_madarek(tozihatParvandehHInfoObject.getString("date_madarek"));
                                tozihatParvandehHInfo.setPyvast(tozihatParvandehHInfoObject.getString("pyvast"));

                                tozihatParvandehHInfoList.add(tozihatParvandehHInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Delivered once per successful response.
                        onTozihatParvandehHReceived.onReceived(tozihatParvandehHInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // No callback on failure, only this log line.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // Same retry timing as elsewhere.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Fetches SearchErsaleTasavir rows for the id from service.php and delivers
     * TasavirParvandehHInfo objects with seven fields each.
     */
    public  void getgTasavirParvandehH(final OnTasavirParvandehHReceived onTasavirParvandehHReceived,String id){

        String url = "https://vekalat-app.example/app-server/service.php?action=SearchErsaleTasavir&id="+id;
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<TasavirParvandehHInfo> tasavirParvandehHInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            TasavirParvandehHInfo tasavirParvandehHInfo = new TasavirParvandehHInfo();
                            try {
                                JSONObject tasavirParvandehHInfoObject = response
                                        .getJSONObject(i);

                                // id and file_information_num must be numeric, or the element is
                                // skipped; the other five keys are read as text.
                                tasavirParvandehHInfo.setId(tasavirParvandehHInfoObject.getInt("id"));
                                tasavirParvandehHInfo.setClient_id(tasavirParvandehHInfoObject.getString("client_id"));
                                tasavirParvandehHInfo.setClient_name(tasavirParvandehHInfoObject.getString("client_name"));
                                tasavirParvandehHInfo.setDarkhast_id(tasavirParvandehHInfoObject.getString("darkhast_id"));
                                tasavirParvandehHInfo.setFile_information_num(tasavirParvandehHInfoObject.getInt("file_information_num"));
                                // pic_url is kept exactly as the server sent it, so callers have
                                // to handle relative values themselves, unlike getTeamInfo, which
                                // prefixes the host.
                                tasavirParvandehHInfo.setPic_url(tasavirParvandehHInfoObject.getString("pic_url"));
                                tasavirParvandehHInfo.setPic_desc(tasavirParvandehHInfoObject.getString("pic_desc"));

                                tasavirParvandehHInfoList.add(tasavirParvandehHInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Empty list when the id has no rows or no row parsed completely.
                        onTasavirParvandehHReceived.onReceived(tasavirParvandehHInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure ends at the log.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // 18000 ms first attempt, one retry at 36000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Twin of getgTasavirParvandehH on servicekifari.php, with identical parsing and callback
     * type.
     */
    public  void getgTasavirParvandehK(final OnTasavirParvandehHReceived onTasavirParvandehHReceived,String id){

        // Same action as the service.php version; id is concatenated without encoding.
        String url = "https://vekalat-app.example/app-server/servicekifari.php?action=SearchErsaleTasavir&id="+id;
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<TasavirParvandehHInfo> tasavirParvandehHInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            TasavirParvandehHInfo tasavirParvandehHInfo = new TasavirParvandehHInfo();
                            try {
                                JSONObject tasavirParvandehHInfoObject = response
                                        .getJSONObject(i);

                                // Seven keys, two of them numeric, mirroring
                                // getgTasavirParvandehH.
                                tasavirParvandehHInfo.setId(tasavirParvandehHInfoObject.getInt("id"));
                                tasavirParvandehHInfo.setClient_id(tasavirParvandehHInfoObject.getString("client_id"));
                                tasavirParvandehHInfo.setClient_name(tasavirParvandehHInfoObject.getString("client_name"));
                                tasavirParvandehHInfo.setDarkhast_id(tasavirParvandehHInfoObject.getString("darkhast_id"));
                                tasavirParvandehHInfo.setFile_information_num(tasavirParvandehHInfoObject.getInt("file_information_num"));
                                tasavirParvandehHInfo.setPic_url(tasavirParvandehHInfoObject.getString("pic_url"));
                                tasavirParvandehHInfo.setPic_desc(tasavirParvandehHInfoObject.getString("pic_desc"));

                                tasavirParvandehHInfoList.add(tasavirParvandehHInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Called once per successful response.
                        onTasavirParvandehHReceived.onReceived(tasavirParvandehHInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Logged only; the callback does not run.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // Standard retry policy.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Fetches SearchMadarekErsali rows for the id from service.php. Parsing is identical to
     * getgTasavirParvandehH; only the action and the callback interface differ.
     */
    public  void getgTasavirErsaliMovakelParvandehH(final OnTasavirErsaliMovakelParvandehHReceived onTasavirErsaliMovakelParvandehHReceived
            , String id){

        // id is appended raw to the query string.
        String url = "https://vekalat-app.example/app-server/service.php?action=SearchMadarekErsali&id="+id;
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<TasavirParvandehHInfo> tasavirErsaliMovakelParvandehHInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            TasavirParvandehHInfo tasavirErsaliMovakelParvandehHInfo = new TasavirParvandehHInfo();
                            try {
                                JSONObject tasavirErsaliMovakelParvandehHInfoObject = response
                                        .getJSONObject(i);

                                // Same seven keys as the other TasavirParvandehHInfo fetches, with
                                // id and file_information_num read as integers.
                                tasavirErsaliMovakelParvandehHInfo.setId(tasavirErsaliMovakelParvandehHInfoObject.getInt("id"));
                                tasavirErsaliMovakelParvandehHInfo.setClient_id(tasavirErsaliMovakelParvandehHInfoObject.getString("client_id"));
                                tasavirErsaliMovakelParvandehHInfo.setClient_name(tasavirErsaliMovakelParvandehHInfoObject.getString("client_name"));
                                tasavirErsaliMovakelParvandehHInfo.setDarkhast_id(tasavirErsaliMovakelParvandehHInfoObject.getString("darkhast_id"));
                                tasavirErsaliMovakelParvandehHInfo.setFile_information_num(tasavirErsaliMovakelParvandehHInfoObject.getInt("file_information_num"));
                                tasavirErsaliMovakelParvandehHInfo.setPic_url(tasavirErsaliMovakelParvandehHInfoObject.getString("pic_url"));
                                tasavirErsaliMovakelParvandehHInfo.setPic_desc(tasavirErsaliMovakelParvandehHInfoObject.getString("pic_desc"));

                                tasavirErsaliMovakelParvandehHInfoList.add(tasavirErsaliMovakelParvandehHInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Delivered through its own interface type even though the element class
                        // matches OnTasavirParvandehHReceived.
                        onTasavirErsaliMovakelParvandehHReceived.onReceived(tasavirErsaliMovakelParvandehHInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // 18000 ms first attempt, then a single retry at 36000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Fetches getUsersInfoNew without parameters and delivers VaghteInternetiInfo objects built
     * from ten keys.
     */
    public  void getgVaghteInternetiInfo(final OnVaghteInternetiReceived onVaghteInternetiReceived){

        String url = "https://vekalat-app.example/app-server/service.php?action=getUsersInfoNew";
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<VaghteInternetiInfo> vaghteInternetiInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            VaghteInternetiInfo vaghteInternetiInfo = new VaghteInternetiInfo();
                            try {
                                JSONObject vaghteInternetiInfoObject = response
                                        .getJSONObject(i);

                                // Keys mix capitalised names (Fname, Lname, Moaref) with lowercase
                                // ones, and each must match the server's spelling and case
                                // exactly.
                                vaghteInternetiInfo.setId(vaghteInternetiInfoObject.getInt("id"));
                                vaghteInternetiInfo.setFname(vaghteInternetiInfoObject.getString("Fname"));
                                vaghteInternetiInfo.setLname(vaghteInternetiInfoObject.getString("Lname"));
                                vaghteInternetiInfo.setMeli_code(vaghteInternetiInfoObject.getString("meli_code"));
                                vaghteInternetiInfo.setMoaref(vaghteInternetiInfoObject.getString("Moaref"));
                                vaghteInternetiInfo.setTel_num(vaghteInternetiInfoObject.getString("tel_num"));
                                vaghteInternetiInfo.setDate_sabt(vaghteInternetiInfoObject.getString("date_sabt"));
                                vaghteInternetiInfo.setDate_molaghat(vaghteInternetiInfoObject.getString("date_molaghat"));
                                vaghteInternetiInfo.setMahale_gharar(vaghteInternetiInfoObject.getString("mahale_gharar"));
                                vaghteInternetiInfo.setCoondition(vaghteInternetiInfoObject.getString("coondition"));


                                // Only elements with all ten keys present are kept.
                                vaghteInternetiInfoList.add(vaghteInternetiInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Called once per successful response, possibly with an empty list.
                        onVaghteInternetiReceived.onReceived(vaghteInternetiInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logged on failure.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // Same retry timing as the other fetches.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Fetches SearchTicketParvandeh rows for the id and parses them into TozihateParvandehHInfo.
     * It reads the first seven of the ten keys that getgTozihatParvandehH reads.
     */
    public  void getTiketParvandehH(final OnTiketParvandehHReceived onTiketParvandehHReceived,String id){

        // id is concatenated unencoded onto service.php's query.
        String url = "https://vekalat-app.example/app-server/service.php?action=SearchTicketParvandeh&id="+id;
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        List<TozihateParvandehHInfo> tiketeParvandehHInfoList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            TozihateParvandehHInfo tiketeParvandehHInfo = new TozihateParvandehHInfo();
                            try {
                                JSONObject tiketeParvandehHInfoObject = response
                                        .getJSONObject(i);

                                // Because num_madarek, date_madarek and pyvast are not read, an
                                // element lacking them still parses here, though
                                // getgTozihatParvandehH would drop it.
                                tiketeParvandehHInfo.setId(tiketeParvandehHInfoObject.getInt("id"));
                                tiketeParvandehHInfo.setClient_id(tiketeParvandehHInfoObject.getString("client_id"));
                                tiketeParvandehHInfo.setClient_name(tiketeParvandehHInfoObject.getString("client_name"));
                                tiketeParvandehHInfo.setDarkhast_id(tiketeParvandehHInfoObject.getString("darkhast_id"));
                                tiketeParvandehHInfo.setFile_information_num(tiketeParvandehHInfoObject.getInt("file_information_num"));
                                tiketeParvandehHInfo.setTozihat_onvan(tiketeParvandehHInfoObject.getString("tozihat_onvan"));
                                tiketeParvandehHInfo.setParvandeh_desc(tiketeParvandehHInfoObject.getString("parvandeh_desc"));

                                tiketeParvandehHInfoList.add(tiketeParvandehHInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Delivered through OnTiketParvandehHReceived, whose list type matches
                        // OnTozihatParvandehHReceived.
                        onTiketParvandehHReceived.onReceived(tiketeParvandehHInfoList);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // 18000 ms, then one retry at 36000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        getRequestQueue(context).add(req);
    }


    /**
     * Fetches records for parvandeh_id with a POST and delivers ParvandehHoghoghiInfoId objects
     * with 64 fields each. This is the only fetch in the class that does not use GET.
     */
    public void getgParvandehHoghoghiInfoId(final OnParvandehHoghoghiWithIdReceived onParvandehHoghoghiWithIdReceived,String parvandeh_id) {
        // The explicit method and (JSONArray) null select the constructor that takes a request
        // body. With null, no body is sent, so parvandeh_id reaches the server only through the
        // query string, unencoded.
        JsonArrayRequest req = new JsonArrayRequest(Request.Method.POST, "https://vekalat-app.example/app-server/service.php?action=ParvandehHoghoghi_info_id&id="+parvandeh_id, (JSONArray) null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        // Rebuilt for every response, like the lists in the GET fetches.
                        List<ParvandehHoghoghiInfoId> parvandehHoghoghiInfoId = new ArrayList<>();

                        for (int i = 0; i < response.length(); i++) {
                            ParvandehHoghoghiInfoId perateId = new ParvandehHoghoghiInfoId();
                            try {
                                JSONObject parvandeIdObject = response
                                        .getJSONObject(i);


                                // Reads 64 keys: the ParvandehHoghoghi set without movakel_id,
                                // meli_code, Mobile, onvan and tozihat. An element lacking those
                                // five still parses here, though getgParvandehHoghoghiInfo would
                                // drop it.
                                perateId.setId(parvandeIdObject.getInt("id"));
                                perateId.setDarkhast_id(parvandeIdObject.getString("darkhast_id"));
                                perateId.setClient_id(parvandeIdObject.getString("client_id"));
                                perateId.setClient_name(parvandeIdObject.getString("client_name"));
                                perateId.setGharardad_date(parvandeIdObject.getString("gharardad_date"));
                                perateId.setGharardad_num(parvandeIdObject.getString("gharardad_num"));
                                perateId.setCalsee_number_one(parvandeIdObject.getString("calsee_number_one"));
                                perateId.setCalsee_number_two(parvandeIdObject.getString("calsee_number_two"));
                                perateId.setCalsee_number_three(parvandeIdObject.getString("calsee_number_three"));
                                perateId.setArchive_number_one(parvandeIdObject.getString("archive_number_one"));
                                perateId.setArchive_number_two(parvandeIdObject.getString("archive_number_two"));
                                perateId.setArchive_number_three(parvandeIdObject.getString("archive_number_three"));
                                perateId.setArchive_tajdid_number_one(parvandeIdObject.getString("archive_tajdid_number_one"));
                                perateId.setArchive_tajdid_number_two(parvandeIdObject.getString("archive_tajdid_number_two"));
                                perateId.setArchive_tajdid_number_three(parvandeIdObject.getString("archive_tajdid_number_three"));
                                perateId.setFile_number_other_references(parvandeIdObject.getString("file_number_other_references"));
                                perateId.setReferences_name(parvandeIdObject.getString("references_name"));
                                perateId.setFile_number_ejraye_ahkam(parvandeIdObject.getString("file_number_ejraye_ahkam"));
                                perateId.setShobe_ejraye_ahkam(parvandeIdObject.getString("shobe_ejraye_ahkam"));
                                perateId.setHandling_reference_badavi(parvandeIdObject.getString("handling_reference_badavi"));
                                perateId.setHandling_reference_tajdid(parvandeIdObject.getString("handling_reference_tajdid"));
                                perateId.setHandling_reference_divan_keshvar(parvandeIdObject.getString("handling_reference_divan_keshvar"));
                                perateId.setHandling_reference_divan_edalat(parvandeIdObject.getString("handling_reference_divan_edalat"));
                                perateId.setHandling_reference_other(parvandeIdObject.getString("handling_reference_other"));
                                perateId.setTime_handle_one(parvandeIdObject.getString("time_handle_one"));
                                perateId.setTime_handle_two(parvandeIdObject.getString("time_handle_two"));
                                perateId.setTime_handle_three(parvandeIdObject.getString("time_handle_three"));
                                perateId.setTime_handle_four(parvandeIdObject.getString("time_handle_four"));
                                perateId.setTime_handle_five(parvandeIdObject.getString("time_handle_five"));
                                perateId.setTime_handle_sex(parvandeIdObject.getString("time_handle_sex"));
                                perateId.setTime_handle_seven(parvandeIdObject.getString("time_handle_seven"));
                                perateId.setTime_handle_eight(parvandeIdObject.getString("time_handle_eight"));
                                perateId.setTime_handle_nine(parvandeIdObject.getString("time_handle_nine"));
                                perateId.setTime_handle_ten(parvandeIdObject.getString("time_handle_ten"));
                                perateId.setRenewed_time_one(parvandeIdObject.getString("renewed_time_one"));
                                perateId.setRenewed_time_two(parvandeIdObject.getString("renewed_time_two"));
                                perateId.setRenewed_time_three(parvandeIdObject.getString("renewed_time_three"));
                                perateId.setRenewed_time_four(parvandeIdObject.getString("renewed_time_four"));
                                perateId.setRenewed_time_five(parvandeIdObject.getString("renewed_time_five"));
                                perateId.setRenewed_time_sex(parvandeIdObject.getString("renewed_time_sex"));
                                perateId.setRenewed_time_seven(parvandeIdObject.getString("renewed_time_seven"));
                                perateId.setRenewed_time_eghit(parvandeIdObject.getString("renewed_time_eghit"));
                                perateId.setRenewed_time_nine(parvandeIdObject.getString("renewed_time_nine"));
                                perateId.setRenewed_time_ten(parvandeIdObject.getString("renewed_time_ten"));
                                perateId.setTime_monitor_one(parvandeIdObject.getString("time_monitor_one"));
                                perateId.setTime_monitor_two(parvandeIdObject.getString("time_monitor_two"));
                                perateId.setTime_monitor_three(parvandeIdObject.getString("time_monitor_three"));
                                perateId.setTime_monitor_four(parvandeIdObject.getString("time_monitor_four"));
                                perateId.setTime_monitor_five(parvandeIdObject.getString("time_monitor_five"));
                                perateId.setTime_monitor_sex(parvandeIdObject.getString("time_monitor_sex"));
                                perateId.setTime_monitor_seven(parvandeIdObject.getString("time_monitor_seven"));
                                perateId.setTime_monitor_eight(parvandeIdObject.getString("time_monitor_eight"));
                                perateId.setTime_monitor_nine(parvandeIdObject.getString("time_monitor_nine"));
                                perateId.setTime_monitor_ten(parvandeIdObject.getString("time_monitor_ten"));
                                perateId.setKhandeh_name_one(parvandeIdObject.getString("khandeh_name_one"));
                                perateId.setKhandeh_name_two(parvandeIdObject.getString("khandeh_name_two"));
                                perateId.setKhandeh_name_tree(parvandeIdObject.getString("khandeh_name_tree"));
                                perateId.setKhandeh_name_four(parvandeIdObject.getString("khandeh_name_four"));
                                perateId.setKhandeh_name_five(parvandeIdObject.getString("khandeh_name_five"));
                                perateId.setKhandeh_name_six(parvandeIdObject.getString("khandeh_name_six"));
                                perateId.setKhandeh_name_seven(parvandeIdObject.getString("khandeh_name_seven"));
                                perateId.setKhandeh_name_eghit(parvandeIdObject.getString("khandeh_name_eghit"));
                                perateId.setKhandeh_name_nine(parvandeIdObject.getString("khandeh_name_nine"));
                                perateId.setKhandeh_name_ten(parvandeIdObject.getString("khandeh_name_ten"));

                                // Added only after all 64 setters ran.
                                parvandehHoghoghiInfoId.add(perateId);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Called once per successful response on the main thread; an id with no
                        // rows gives an empty list.
                        onParvandehHoghoghiWithIdReceived.onReceived(parvandehHoghoghiInfoId);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same handling as the GET fetches: a log entry and no callback.
                Log.e(TAG, "onErrorResponse: "+error );
            }
        });
        // Retry settings are shared with the GET fetches, so a retried POST is sent a second time
        // with the same URL.
        req.setRetryPolicy(new DefaultRetryPolicy(
                18000,
                1,
                1f));
        // Enqueued on the shared queue; the method returns before any response arrives.
        getRequestQueue(context).add(req);
    }



    /**
     * Edit screen for one record, opened with an Intent that carries "id". It loads the record
     * into the form through a synchronous read, lets the user pick a date in a Persian calendar
     * picker, and saves through a blocking POST, closing itself only when the server replies ok1
     * or ok2.
     */
    public static class SabteMovakelinHaghighiActivity extends AppCompatActivity {
        /**
         * Input fields. ReadMovakelinInfo fills them from the server record, and the save handler
         * reads them back.
         */
        private EditText edtMeliCode, edtTavalod, edtName, edtFamily, edtFatherName, edtShoghl, edtShenasnameh
                , edtSodor, edtOstan, edtShahr, edtShahrestan, edtMantagheh, edtKhiaban, edtAdress
                , edtpostalcode, edtTel, edtMobNum, edtEmail, edtFaxNum;
        /**
         * Labels; the shown code only binds them and sets their font.
         */
        private TextView txtNme, txtTavalod, txtFamily, txtMeliCode, txtFatherName, txtShoghl
                , txtShenasnameh, txtSodor, txtEghamat, txtOstan, txtShahr, txtShahrestan, txtMantagheh, txtKhiaban
                , txtAdress, txtpostalCode, txtTel, txtMobNum, txtEmail, txtFaxNum, txtToolbarTitle;
        /**
         * Save posts the form; Cancel closes the screen without sending anything.
         */
        private Button btnSave, btnCancel;
        /**
         * Bound in initialize; the save handler does not read it.
         */
        private CheckBox chHaghigh;
        /**
         * Checked from the sex text of the loaded record and read again on save to choose the
         * jensiat value.
         */
        private RadioButton radioMale, radioFmail;

        /**
         * Static, and shared by every instance of the activity and every EditeMovakel call. Each
         * call replaces all four, so they only describe the most recent save.
         */
        public static HttpClient httpclient;
        public static HttpPost httppost;
        public static List<NameValuePair> nameValuePair;
        /**
         * Body of the last server reply, or null after any failure in EditeMovakel.
         */
        public static String response;
        /**
         * Created in onCreate before initialize runs, because initialize applies it to every
         * label, field and button.
         */
        public  Typeface iransansTayface;
        private static final String TAG = "EditeDarkhastActivity";
        /**
         * Cleared at the start of every ReadMovakelinInfo call, so repeated loads do not pile up
         * entries.
         */
        private List< MovakelinInfo> movakelInfoData = new ArrayList<>();


        /**
         * A single instance reused for every element ReadMovakelinInfo parses, rather than one
         * object per element.
         */
        private MovakelinInfo movakelInfo=new MovakelinInfo();
        /**
         * The most recent picker built by showCalendar; each tap on the date field replaces it
         * with a new one.
         */
        private PersianDatePickerDialog picker;
        /**
         * Order matters here: layout, then font, then view binding, then toolbar, then the
         * blocking load that writes into the bound views, and finally the click listeners.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Every id looked up in initialize and setupToolbar must exist in this layout, or the
            // cast result is null and the first setTypeface or listener call on it throws.
            setContentView(R.layout.activity_edite_movakelin);
            // Keeps the soft keyboard hidden when the window first gains focus, even though the
            // layout is mostly text fields.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // Must precede initialize, which reads iransansTayface for every view.
            iransansTayface = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");

            initialize();
            setupToolbar();

            Intent myIntent = getIntent(); // gets the previously created intent
            // Falls back to 0 when the Intent has no "id" extra, and that 0 is then sent to the
            // server both when loading and when saving.
            final int id = myIntent.getIntExtra("id",0);
            String Fname = myIntent.getStringExtra("Fname");
            String Lname = myIntent.getStringExtra("Lname");
            String Mobile = myIntent.getStringExtra("Mobile");
            String etel = myIntent.getStringExtra("etel");
            String esection = myIntent.getStringExtra("esection");
            String meli_code = myIntent.getStringExtra("meli_code");
            String shenasemeli = myIntent.getStringExtra("shenasemeli");

            // Runs on the main thread before any listener is attached, and onCreate waits for it
            // to finish. It writes into the form views itself, so initialize must already have
            // bound them. The string it returns is not kept.
            ReadMovakelinInfo("https://vekalat-app.example/app-server/movakelin.php",String.valueOf(id));

            // Tapping the date field opens the Persian date picker instead of relying on typing.
            edtTavalod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same EditText is passed as both arguments; showCalendar writes the
                    // chosen date into its second argument.
                    showCalendar(edtTavalod, edtTavalod);
                }
            });

            // Save runs the whole HTTP exchange inside this click handler, so the UI stays blocked
            // until EditeMovakel returns.
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The type value is the same fixed string on every save; no view is consulted
                    // for it.
                    String movakelinType = "حقیقی";
                    // Stays empty when neither radio is checked, and the empty string is then what
                    // the server receives as jensiat.
                    String movakelinSex = "";
                    // radioMale is tested first, so if both radios report checked, the first
                    // string is the one sent.
                    if (radioMale.isChecked()){
                        movakelinSex = "مرد";
                    }else if (radioFmail.isChecked()){
                        movakelinSex = "زن";
                    }
                    // Blocking call. The id from the Intent becomes cid, edtTel's text goes to
                    // etel, and the four trailing empty strings fill shenasemeli, eghtesadicode,
                    // shomaresabt and esection, in that order.
                    String result = EditeMovakel("https://vekalat-app.example/app-server/movakelin.php",String.valueOf(id),
                            movakelinType,edtTavalod.getText().toString(),movakelinSex,edtName.getText().toString(),
                            edtFamily.getText().toString(),edtFatherName.getText().toString(),edtShoghl.getText().toString(),
                            edtShenasnameh.getText().toString(),edtSodor.getText().toString(),edtOstan.getText().toString(),
                            edtShahr.getText().toString(),edtShahrestan.getText().toString(),edtMantagheh.getText().toString(),
                            edtKhiaban.getText().toString(),edtpostalcode.getText().toString(),edtAdress.getText().toString(),
                            edtMobNum.getText().toString(),edtEmail.getText().toString(),edtFaxNum.getText().toString(),edtTel.getText().toString()
                            ,"","","","");

                    // A null result, from any exception or a non-2xx status, is turned into "",
                    // which matches no case. An HTTP 500 therefore shows no toast and leaves the
                    // screen open.
                    switch (result == null ? "" : result) {
                        // ok1 and ok2 are the only replies that close the screen, each after a
                        // long toast.
                        case "ok1":
                            Toast.makeText(SabteMovakelinHaghighiActivity.this, "اطلاعات موکل حقیقی مورد نظر بروز رسانی گردید.", Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        case "ok2":
                            Toast.makeText(SabteMovakelinHaghighiActivity.this, "اطلاعات موکل حقوقی مورد نظر بروز رسانی گردید.", Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        // The false replies only show a toast and keep the activity open, so the
                        // user can correct the form and save again.
                        case "false1":
                            Toast.makeText(SabteMovakelinHaghighiActivity.this, "خطا در ویرایش اطلاعات موکل", Toast.LENGTH_LONG).show();
                            break;
                        case "false2":
                            Toast.makeText(SabteMovakelinHaghighiActivity.this, "خطا در ویرایش اطلاعات موکل حقوقی", Toast.LENGTH_LONG).show();
                            break;

                        case "false3":
                            Toast.makeText(SabteMovakelinHaghighiActivity.this, "شناسه نا معتبر", Toast.LENGTH_LONG).show();
                            break;
                        case "false4":
                            Toast.makeText(SabteMovakelinHaghighiActivity.this, "نام موکل صحیح نمی باشد", Toast.LENGTH_LONG).show();
                            break;
                    }

                }
            });


            // Cancel closes without sending anything; edits made since loading are discarded.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();

                }
            });

        }



        /**
         * Binds every view by id and then applies the shared font. It must run after
         * setContentView and after iransansTayface is created.
         */
        public void initialize() {
            chHaghigh = (CheckBox) findViewById(R.id.chHaghigh);
            radioMale = (RadioButton) findViewById(R.id.radioMale);
            radioFmail = (RadioButton) findViewById(R.id.radioFmail);
            // Several fields are bound to ids whose names differ from the variable names:
            // txtMeliCode to txtType, and below edtMeliCode to edtMobile, edtTavalod to
            // edtMelicode and edtFatherName to edtMoaref. A layout change must follow the ids, not
            // the variable names.
            txtMeliCode = (TextView) findViewById(R.id.txtType);
            txtTavalod = (TextView) findViewById(R.id.txtTavalod);
            txtNme = (TextView) findViewById(R.id.txtNme);
            txtFamily = (TextView) findViewById(R.id.txtFamily);
            txtFatherName = (TextView) findViewById(R.id.txtFatherName);
            txtShoghl = (TextView) findViewById(R.id.txtShoghl);
            txtShenasnameh = (TextView) findViewById(R.id.txtShenasnameh);
            txtSodor = (TextView) findViewById(R.id.txtSodor);
            txtEghamat = (TextView) findViewById(R.id.txtEghamat);
            txtOstan = (TextView) findViewById(R.id.txtOstan);
            txtShahr = (TextView) findViewById(R.id.txtShahr);
            txtShahrestan = (TextView) findViewById(R.id.txtShahrestan);
            txtMantagheh = (TextView) findViewById(R.id.txtMantagheh);
            txtKhiaban = (TextView) findViewById(R.id.txtKhiaban);
            txtAdress = (TextView) findViewById(R.id.txtAdress);
            txtpostalCode = (TextView) findViewById(R.id.txtpostalCode);
            txtTel = (TextView) findViewById(R.id.txtTel);
            txtMobNum = (TextView) findViewById(R.id.txtMobNum);
            txtEmail = (TextView) findViewById(R.id.txtEmail);
            txtFaxNum = (TextView) findViewById(R.id.txtFaxNum);
            txtToolbarTitle = (TextView) findViewById(R.id.txtToolbarTitle);

            edtMeliCode = (EditText) findViewById(R.id.edtMobile);
            edtTavalod = (EditText) findViewById(R.id.edtMelicode);
            edtName = (EditText) findViewById(R.id.edtName);
            edtFamily = (EditText) findViewById(R.id.edtFamily);
            edtFatherName = (EditText) findViewById(R.id.edtMoaref);
            edtShoghl = (EditText) findViewById(R.id.edtShoghl);
            edtShenasnameh = (EditText) findViewById(R.id.edtShenasnameh);
            edtSodor = (EditText) findViewById(R.id.edtSodor);
            edtOstan = (EditText) findViewById(R.id.edtOstan);
            edtShahr = (EditText) findViewById(R.id.edtShahr);
            edtShahrestan = (EditText) findViewById(R.id.edtShahrestan);
            edtMantagheh = (EditText) findViewById(R.id.edtMantagheh);
            edtKhiaban = (EditText) findViewById(R.id.edtKhiaban);
            edtAdress = (EditText) findViewById(R.id.edtAdress);
            edtpostalcode = (EditText) findViewById(R.id.edtpostalcode);
            edtTel = (EditText) findViewById(R.id.edtTel);
            edtMobNum = (EditText) findViewById(R.id.edtMobNum);
            edtEmail = (EditText) findViewById(R.id.edtEmail);
            edtFaxNum = (EditText) findViewById(R.id.edtFaxNum);

            btnSave = (Button) findViewById(R.id.btnSave);
            btnCancel = (Button) findViewById(R.id.btnCancel);

            // Font assignment follows binding; a view whose id lookup returned null fails on its
            // setTypeface call.
            txtMeliCode.setTypeface(iransansTayface);
            txtTavalod.setTypeface(iransansTayface);
            txtNme.setTypeface(iransansTayface);
            txtFamily.setTypeface(iransansTayface);
            txtFatherName.setTypeface(iransansTayface);
            txtShoghl.setTypeface(iransansTayface);
            txtShenasnameh.setTypeface(iransansTayface);
            txtSodor.setTypeface(iransansTayface);
            txtEghamat.setTypeface(iransansTayface);
            txtOstan.setTypeface(iransansTayface);
            txtShahr.setTypeface(iransansTayface);
            txtShahrestan.setTypeface(iransansTayface);
            txtMantagheh.setTypeface(iransansTayface);
            txtKhiaban.setTypeface(iransansTayface);
            txtAdress.setTypeface(iransansTayface);
            txtpostalCode.setTypeface(iransansTayface);
            txtTel.setTypeface(iransansTayface);
            txtMobNum.setTypeface(iransansTayface);
            txtEmail.setTypeface(iransansTayface);
            txtFaxNum.setTypeface(iransansTayface);
            txtToolbarTitle.setTypeface(iransansTayface);


            edtMeliCode.setTypeface(iransansTayface);
            edtTavalod.setTypeface(iransansTayface);
            edtName.setTypeface(iransansTayface);
            edtFamily.setTypeface(iransansTayface);
            edtFatherName.setTypeface(iransansTayface);
            edtShoghl.setTypeface(iransansTayface);
            edtShenasnameh.setTypeface(iransansTayface);
            edtSodor.setTypeface(iransansTayface);
            edtOstan.setTypeface(iransansTayface);
            edtShahr.setTypeface(iransansTayface);
            edtShahrestan.setTypeface(iransansTayface);
            edtMantagheh.setTypeface(iransansTayface);
            edtKhiaban.setTypeface(iransansTayface);
            edtAdress.setTypeface(iransansTayface);
            edtpostalcode.setTypeface(iransansTayface);
            edtTel.setTypeface(iransansTayface);
            edtMobNum.setTypeface(iransansTayface);
            edtEmail.setTypeface(iransansTayface);
            edtFaxNum.setTypeface(iransansTayface);

            // Buttons get the same font as the labels and fields.
            btnSave.setTypeface(iransansTayface);
            btnCancel.setTypeface(iransansTayface);

        }

        /**
         * Installs the layout's Toolbar as the action bar with an Up arrow that simply closes the
         * activity.
         */
        private void setupToolbar() {
            // The layout must contain a Toolbar with id toolbar; with none, mToolbar is null and
            // the listener registration below throws.
            Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // Get a support ActionBar corresponding to this toolbar
            setSupportActionBar(mToolbar);
            // Enable the Up button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The navigation arrow calls finish, which behaves the same as the Cancel button.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        }



        /**
         * Loads one record synchronously and copies its fields into the form. It sends a form
         * request with action EdUsers and the id, parses the reply as a JSON array, and sets the
         * radio buttons and text fields from each element.
         */
        public String ReadMovakelinInfo(String url,String id) {


            ArrayList<NameValuePair> nameValuePairs1 = new ArrayList<NameValuePair>();

            // action and id are the only parameters sent; the id arrives here already converted to
            // text by onCreate.
            nameValuePairs1.add(new BasicNameValuePair("action", "EdUsers"));
            nameValuePairs1.add(new BasicNameValuePair("id",id));

            // The result is used on the next line, so this call completes before parsing starts;
            // on the main thread, onCreate waits for it.
            String result = Webservice.readUrl(url, nameValuePairs1);
            try {
                // Cleared before parsing so a second call does not keep entries from the first.
                movakelInfoData.clear();

                    // Text that is not a JSON array makes this constructor throw JSONException,
                    // which is caught below and leaves the form as laid out.
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);

                        // movakelInfo is one shared field, not a new object per element. With
                        // several elements, each pass overwrites the previous values, and the form
                        // ends up showing the last element.
                        movakelInfo.setId(jsonObj.getInt("id"));
                        movakelInfo.setMovakel_type(jsonObj.getString("movakel_type"));
                        movakelInfo.setMeli_code(jsonObj.getString("meli_code"));
                        movakelInfo.setMovakel_sex(jsonObj.getString("movakel_sex"));
                        movakelInfo.setFname(jsonObj.getString("Fname"));
                        movakelInfo.setLname(jsonObj.getString("Lname"));
                        movakelInfo.setTavalode_date(jsonObj.getString("tavalode_date"));
                        movakelInfo.setFathr_name(jsonObj.getString("fathr_name"));
                        movakelInfo.setShoghl(jsonObj.getString("shoghl"));
                        movakelInfo.setShenasname_num(jsonObj.getString("shenasname_num"));
                        movakelInfo.setShenasname_sodor(jsonObj.getString("shenasname_sodor"));
                        movakelInfo.setOstan(jsonObj.getString("ostan"));
                        movakelInfo.setShahr(jsonObj.getString("shahr"));
                        movakelInfo.setShahrestan(jsonObj.getString("shahrestan"));
                        movakelInfo.setMantaghe(jsonObj.getString("mantaghe"));
                        movakelInfo.setKhiaban_aslai(jsonObj.getString("khiaban_aslai"));
                        movakelInfo.setPostal_code(jsonObj.getString("postal_code"));
                        movakelInfo.setAdresss(jsonObj.getString("adresss"));
                        movakelInfo.setMobile(jsonObj.getString("Mobile"));
                        movakelInfo.setEmail_add(jsonObj.getString("email_add"));
                        movakelInfo.setFax_num(jsonObj.getString("fax_num"));
                        movakelInfo.setEtel(jsonObj.getString("etel"));
                        movakelInfo.setEtype(jsonObj.getString("etype"));
                        movakelInfo.setEsection(jsonObj.getString("esection"));
                        movakelInfo.setShenasemeli(jsonObj.getString("shenasemeli"));
                        movakelInfo.setEghtesadicode(jsonObj.getString("eghtesadicode"));
                        movakelInfo.setShomaresabt(jsonObj.getString("shomaresabt"));

                        // Uses contains rather than equality, so stored text with extra characters
                        // around the expected word still checks the radio.
                        if (movakelInfo.getMovakel_sex().contains("مرد")) {
                            radioMale.setChecked(true);
                        }else {
                            radioMale.setChecked(false);
                        }

                        // Each radio is set independently of the other. A value matching neither
                        // string leaves both unchecked, and a later save then sends an empty
                        // jensiat.
                        if (movakelInfo.getMovakel_sex().contains("زن")) {
                            radioFmail.setChecked(true);
                        }else {
                            radioFmail.setChecked(false);
                        }


                        // Text fields are filled in order. A JSONException thrown earlier in this
                        // element skips all of them, while fields set by previous elements remain.
                        edtMeliCode.setText(movakelInfo.getMeli_code());
                        edtTavalod.setText(movakelInfo.getTavalode_date());
                        edtName.setText(movakelInfo.getFname());
                        edtFamily.setText(movakelInfo.getLname());



                        edtFatherName.setText(movakelInfo.getFathr_name());
                        edtShoghl.setText(movakelInfo.getShoghl());
                        edtShenasnameh.setText(movakelInfo.getShenasname_num());
                        edtSodor.setText(movakelInfo.getShenasname_sodor());
                        edtOstan.setText(movakelInfo.getOstan());
                        edtShahr.setText(movakelInfo.getShahr());
                        edtShahrestan.setText(movakelInfo.getShahrestan());
                        edtMantagheh.setText(movakelInfo.getMantaghe());
                        edtKhiaban.setText(movakelInfo.getKhiaban_aslai());
                        edtAdress.setText(movakelInfo.getAdresss());
                        edtpostalcode.setText(movakelInfo.getPostal_code());
                        // The telephone field shows etel, the same key EditeMovakel later receives
                        // from edtTel.
                        edtTel.setText(movakelInfo.getEtel());
                        edtMobNum.setText(movakelInfo.getMobile());
                        edtEmail.setText(movakelInfo.getEmail_add());
                        edtFaxNum.setText(movakelInfo.getFax_num());


                        // Adds the same instance on each pass. A two-element response leaves two
                        // references to one object holding the second element's data.
                        movakelInfoData.add(movakelInfo);
                    }

            } catch (JSONException e) {
                // Parse failures are printed only; the user gets no message, and whatever was
                // already written to the form stays.
                e.printStackTrace();
            }
            // String.valueOf on the list returns its toString, "[]" when nothing parsed; onCreate
            // ignores the value.
            return (String.valueOf(movakelInfoData));
        }


        /**
         * Static and blocking. It posts 26 url-encoded form fields to url and returns the response
         * body, or null after any failure. It runs on the caller's thread, which in this activity
         * is the main thread, so the screen freezes until the server answers or the client gives
         * up.
         */
        public static String EditeMovakel(String url, String cid, String haghighiOrNot, String tavalodDate,
                                          String jensiat, String fname, String lname,String fatherName,String shogl,
                                          String shenasnameNum,String shenasnameSodor, String ostan,
                                          String shahr,String shahrestan,String mantagheh, String khiabanAsli,String postalCode,
                                          String personAdd, String mobile,String emailAdd, String faxNum,
                                          String etel,String shenasemeli,String eghtesadicode, String shomaresabt, String esection) {
            // One try covers building, sending and reading, so a failure at any step ends in the
            // same null result.
            try {
                // A new client is created per call; the static field is overwritten each time, so
                // only the latest call's client is reachable afterwards.
                httpclient = new DefaultHttpClient();
                // The POST goes to the url argument, which onCreate sets to the same script
                // ReadMovakelinInfo reads from.
                httppost = new HttpPost(url);


                // Add  parameters
                nameValuePair = new ArrayList<NameValuePair>(2);
                // Parameter names are the server's contract and are sent in this order. action
                // UpUsers selects the operation, and cid carries the record id taken from the
                // Intent. The list starts with capacity 2 and grows to hold all 26 pairs.
                nameValuePair.add(new BasicNameValuePair("action", "UpUsers"));
                nameValuePair.add(new BasicNameValuePair("cid", cid));
                nameValuePair.add(new BasicNameValuePair("haghighiOrNot", haghighiOrNot));
                nameValuePair.add(new BasicNameValuePair("tavalodDate", tavalodDate));
                nameValuePair.add(new BasicNameValuePair("jensiat", jensiat));
                nameValuePair.add(new BasicNameValuePair("Fname", fname));
                nameValuePair.add(new BasicNameValuePair("Lname", lname));
                nameValuePair.add(new BasicNameValuePair("fatherName", fatherName));
                nameValuePair.add(new BasicNameValuePair("shogl", shogl));

                nameValuePair.add(new BasicNameValuePair("shenasnameNum", shenasnameNum));
                nameValuePair.add(new BasicNameValuePair("shenasnameSodor", shenasnameSodor));
                nameValuePair.add(new BasicNameValuePair("ostan", ostan));
                nameValuePair.add(new BasicNameValuePair("shahr", shahr));
                nameValuePair.add(new BasicNameValuePair("shahrestan", shahrestan));
                nameValuePair.add(new BasicNameValuePair("mantagheh", mantagheh));
                nameValuePair.add(new BasicNameValuePair("khiabanAsli", khiabanAsli));
                nameValuePair.add(new BasicNameValuePair("postalCode", postalCode));
                nameValuePair.add(new BasicNameValuePair("personAdd", personAdd));

                nameValuePair.add(new BasicNameValuePair("Mobile", mobile));
                nameValuePair.add(new BasicNameValuePair("emailAdd", emailAdd));
                nameValuePair.add(new BasicNameValuePair("faxNum", faxNum));
                nameValuePair.add(new BasicNameValuePair("etel", etel));
                nameValuePair.add(new BasicNameValuePair("shenasemeli", shenasemeli));
                nameValuePair.add(new BasicNameValuePair("eghtesadicode", eghtesadicode));
                nameValuePair.add(new BasicNameValuePair("shomaresabt", shomaresabt));
                nameValuePair.add(new BasicNameValuePair("esection", esection));


                // UTF-8 form encoding percent-encodes non-ASCII text such as Persian names byte by
                // byte, so the server must decode the body as UTF-8.
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));
                // BasicResponseHandler returns the body as a String for statuses below 300 and
                // throws an HttpResponseException otherwise, which the catch below turns into
                // null.
                BasicResponseHandler responseHandler = new BasicResponseHandler();

                // permitAll lets execute run on the calling thread without StrictMode raising
                // NetworkOnMainThreadException. The policy stays in force for that thread after
                // this method returns.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
                // Blocks until the full response is read or an exception occurs; nothing else runs
                // on this thread meanwhile.
                response = httpclient.execute(httppost, responseHandler);

            } catch (Exception e) {
                // Catches every Exception, including I/O errors and non-2xx statuses, so the
                // caller only ever sees a body or null.
                e.printStackTrace();
                // Resets the shared static field so a failed call does not leave the previous
                // call's reply behind.
                response = null;
            }
            // Returns the static field itself, so the value reflects this call as long as no other
            // call ran in between.
            return response;
        }



        /**
         * Builds and shows a fresh Persian date picker. A confirmed choice is written into text as
         * year/month/day; v is not read.
         */
        public void showCalendar(View v,final EditText text) {
            // The font is loaded from assets on every call, and the file must exist there, or
            // createFromAsset fails before the picker is built.
            final Typeface tf = Typeface.createFromAsset(getAssets(),
                    "fonts/Shabnam-Light-FD.ttf");

            // Starting date for the picker, set on the next line; the field's current text is not
            // parsed, so it never becomes the starting point.
            final PersianCalendar initDate = new PersianCalendar();



            // The picker opens on year 1370, month 3, day 13 of the Persian calendar each time,
            // whatever date is already in the field.
            initDate.setPersianDate(1370, 3, 13);
            // Replaces any earlier picker. The builder sets the button labels, a visible today
            // button, a minimum year of 1300, the starting date, the text colour and the font, and
            // registers the listener below.
            picker = new PersianDatePickerDialog(this)
                    .setPositiveButtonString("باشه")
                    .setNegativeButton("بیخیال")
                    .setTodayButton("امروز")
                    .setTodayButtonVisible(true)
                    .setMinYear(1300)
                    .setMaxYear(-1)
                    .setInitDate(initDate)
                    .setActionTextColor(Color.GRAY)
                    .setTypeFace(tf)
                    .setListener(new Listener() {
                        // Runs only when the user confirms a date; the field is not touched until
                        // then.
                        @Override
                        public void onDateSelected(PersianCalendar persianCalendar) {
                            // Joins the parts with "/" and no zero padding. If the getters return
                            // 1370, 3 and 13, the field reads "1370/3/13", not "1370/03/13".
                            text.setText((persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay()));
                        }

                        // Dismissing without a choice does nothing, so the field keeps its
                        // previous text.
                        @Override
                        public void onDismissed() {

                        }
                    });

            // show returns immediately; the date arrives later through onDateSelected.
            picker.show();


        }
    }

}

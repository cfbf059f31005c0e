package com.example.siavash.vekalatptow;

import android.os.StrictMode;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

import java.util.List;

/**
 * Posts a form to the server and returns the reply body. The callers use it right inside onCreate
 * and click handlers, so it runs synchronously on the calling thread.
 */
public class Webservice {

    /**
     * Sends params as a UTF-8 form POST to url. On any failure it returns "" (the callers parse
     * the reply with new JSONArray and catch only JSONException).
     */
    public static String readUrl(String url, List<NameValuePair> params) {
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(url);
            // Every param is encoded as UTF-8, so Persian text reaches the server intact.
            httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            // allow the request to run on the main thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The policy applies to the calling thread and stays in force after this call returns.
            StrictMode.setThreadPolicy(policy);
            // BasicResponseHandler throws for a status of 300 or above, so an error reply also
            // ends as "".
            return httpclient.execute(httppost, new BasicResponseHandler());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

package com.example.siavash.vekalatptow;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Wraps a Context to query network state.
 */
public class Connection {
    private Context _context;

    // سازنده کلاس
    public Connection(Context context) {
        this._context = context;
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    public boolean CheckNetworkConnection()
    {
        ConnectivityManager cm = (ConnectivityManager)_context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }
}

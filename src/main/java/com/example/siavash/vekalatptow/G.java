package com.example.siavash.vekalatptow;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

/**
 * The application class. It keeps the application context and an inflater built from it in
 * static fields, which the adapters that have no activity at hand (ParvandehHoghoghiInfoIdAdapter,
 * VoteiInfoAdapter) read.
 */
public class G extends Application {

    public static Context context;
    public static LayoutInflater inflater;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields stay null until this runs, and the inflater carries the application's
        // context, not an activity's theme.
        context = getApplicationContext();
        inflater = LayoutInflater.from(context);
    }
}

/*
 * Stand-in for the Android support library's AppCompatActivity (com.android.support is not served
 * here): a plain framework Activity whose support action bar is the framework's own.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // New wrapper per call, unlike AppCompat.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}

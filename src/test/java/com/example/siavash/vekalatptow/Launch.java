/*
 * Runs the app under Robolectric and prints each screen's view tree instead of asserting anything.
 * The test builds the launcher activity and advances the main looper three seconds so its timed
 * hand-off fires. It then reads the intent the splash started and builds that activity from the
 * same intent, so extras reach it. The two print overloads walk the decor view depth-first,
 * printing only views with an id above 0x7f000000 and text views.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: the launcher (SplashActivity) on the backend stand-in, then, 3 s later, the
 * screen the splash opened. Each screen's views are printed with their ids and texts.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(AppTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Started before any activity is built.
        backend.Backend.ensureStarted();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // If the splash has started nothing by now, next is null and getComponent on the following
        // line throws.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(screen, next).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A gone view is skipped together with its whole subtree.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            line.append(" @").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof EditText && ((EditText) view).getHint() != null) {
            line.append(" (").append(((EditText) view).getHint()).append(')');
        }
        // Views with no qualifying id that are not text views are still walked but not printed.
        if (view.getId() > 0x7f000000 || view instanceof TextView) {
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children indent one step deeper only under a parent whose id passes the check;
                // under other groups they keep the parent's indent.
                print(group.getChildAt(i), view.getId() > 0x7f000000 ? indent + "  " : indent);
            }
        }
    }
}

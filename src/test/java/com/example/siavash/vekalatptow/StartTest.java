/*
 * Checks that the launcher hands off to MainActivity after three seconds and that each of
 * MainActivity's five entries opens its screen.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void splashOpensMainWhoseEntriesOpenThePublicScreensAndLogin() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The hand-off is delayed, so the clock is advanced before checking that the splash
        // finished.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Activity main = follow(splash);
        assertEquals(MainActivity.class, main.getClass());

        int[] entries = {R.id.ly_Khadamat, R.id.ly_Team, R.id.ly_Tamas, R.id.ly_Moshavereh, R.id.ly_Login};
        Class<?>[] screens = {KhadamatActivity.class, TeamActivity.class, TamasActivity.class, MoshaverehActivity.class, LoginActivity.class};
        // Entries and screens pair by index; the same main screen is clicked each time and follow
        // reads the activity each click started.
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i], follow(main).getClass());
        }
    }
}

package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the backend stand-in, and driving screens as a user does.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        backend.Backend.ensureStarted();
    }

    /** Each test starts from the seed data (one admin, one client with one request, ...). */
    @Before
    public void resetBackend() {
        backend.Backend.reset();
    }

    /** Runs the main looper until the condition holds (Volley and the login thread deliver there). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that activity started last, with the extras it put. */
    static Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    static Class<?> nextScreen(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list (@id/recycler_view) of a list screen: one child per row. */
    static ViewGroup list(Activity activity) {
        return (ViewGroup) activity.findViewById(R.id.recycler_view);
    }

    /** The dialog shown last (confirmations, SMS prompts, the date picker). */
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Takes the date the picker opened on (each screen opens it on 1370/3/13). */
    static void pickDate() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static ChoiceActivity loginAsAdmin() throws Exception {
        return login("admin", "admin123");
    }

    /** Logs in through LoginActivity and returns the dashboard it opened. */
    static ChoiceActivity login(String username, String password) throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edtUsername, username);
        type(login, R.id.edtPass, password);
        ShadowToast.reset();
        click(login, R.id.btnLogin);
        waitFor(() -> login.isFinishing() || toast() != null);
        return (ChoiceActivity) follow(login);
    }
}

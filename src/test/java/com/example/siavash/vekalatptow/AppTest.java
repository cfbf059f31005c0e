package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the backend stand-in, and driving screens as a user does.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    static final String CREATED = "اطلاعات با موفقیت ایجاد گردید";
    static final String UPDATED = "اطلاعات با موفقیت بروزرسانی گردید";
    static final String DELETED = "اطلاعات به درستی حذف گردید";

    @BeforeClass
    public static void startBackend() {
        backend.Backend.ensureStarted();
    }

    /** Each test starts from the seed data (one admin, one client with one request, ...). */
    @Before
    public void resetBackend() {
        backend.Backend.reset();
    }

    /** Every test's requests, passwords and client data among them, went over https only. */
    @After
    public void nothingWentOverPlainHttp() {
        assertEquals(Collections.emptyList(), backend.Backend.cleartext());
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

    /** The positive button of the dialog shown last (a confirmation). */
    static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Takes the date the picker opened on (each screen opens it on 1370/3/13). */
    static void pickDate() {
        confirm();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The text of a view in a list row. */
    static String cell(Activity screen, int row, int id) {
        return ((TextView) list(screen).getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The backend's user of that username, or null. */
    static Map<String, String> user(String username) {
        for (Map<String, String> u : backend.Backend.rows("user"))
            if (username.equals(u.get("username_admin"))) return u;
        return null;
    }

    // ------------------------------------------------------------------ paths through the app

    static ChoiceActivity loginAsAdmin() throws Exception {
        return login("admin", "admin123");
    }

    /** Logs in through LoginActivity and returns the dashboard it opened. */
    static ChoiceActivity login(String username, String password) throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        submitLogin(login, username, password);
        waitFor(() -> login.isFinishing() || toast() != null);
        return (ChoiceActivity) follow(login);
    }

    /** Types the username and password and taps login; the toasts before are cleared. */
    static void submitLogin(LoginActivity login, String username, String password) {
        type(login, R.id.edtUsername, username);
        type(login, R.id.edtPass, password);
        ShadowToast.reset();
        click(login, R.id.btnLogin);
    }

    /** Taps a tile of the public home screen and opens the screen it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openFromMain(int tile) throws Exception {
        Activity main = start(MainActivity.class);
        click(main, tile);
        return (T) follow(main);
    }

    /** A visitor's consultation request, typed on the home screen's consultation form and sent; returns the form. */
    static Activity sendConsultation(String name, String family, String mobile, String meliCode, String moaref)
            throws Exception {
        Activity form = openFromMain(R.id.ly_Moshavereh);
        type(form, R.id.edtName, name);
        type(form, R.id.edtFamily, family);
        type(form, R.id.edtMobile, mobile);
        type(form, R.id.edtMelicode, meliCode);
        type(form, R.id.edtMoaref, moaref);
        click(form, R.id.btnSave);
        return form;
    }

    /** Waits until the screen's list holds that many rows. */
    static <T extends Activity> T waitForRows(final T screen, final int rows) throws Exception {
        waitFor(() -> list(screen) != null && list(screen).getChildCount() == rows);
        return screen;
    }

    /** Taps a dashboard tile (or a screen's list button) and opens its list once it holds that many rows. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openList(Activity from, int button, int rows) throws Exception {
        click(from, button);
        return waitForRows((T) follow(from), rows);
    }

    /** Taps a row of the screen's list and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openRow(Activity screen, int row) throws Exception {
        list(screen).getChildAt(row).performClick();
        return (T) follow(screen);
    }

    /** The requests tile, then a row: that request's page. */
    static DarkhasthaDetailActivity openRequest(ChoiceActivity choice, int row) throws Exception {
        return openRow(openList(choice, R.id.ly_Darkhast, backend.Backend.rows("darkhast").size()), row);
    }

    /** The clients tile: the list, once it shows every client. */
    static EVMovakelinActivity openClients(ChoiceActivity choice) throws Exception {
        return openList(choice, R.id.ly_Ejad_movakel, backend.Backend.rows("movakel").size());
    }

    /** The clients tile, then a row: that client's page. */
    static MovakeldetailActivity openClient(ChoiceActivity choice, int row) throws Exception {
        return openRow(openClients(choice), row);
    }

    /** The clients list's add button, then the chooser's natural-person tile: the registration form. */
    static Activity naturalPersonForm(Activity clients) throws Exception {
        click(clients, R.id.floatNew);
        Activity chooser = follow(clients);
        click(chooser, R.id.ly_Haghighi);
        return follow(chooser);
    }

    /** Registers a natural-person client through the clients tile's add button; returns the form. */
    static Activity registerClient(ChoiceActivity choice, String name, String family, String nationalCode,
                                   String mobile) throws Exception {
        Activity form = naturalPersonForm(openClients(choice));
        type(form, R.id.edtName, name);
        type(form, R.id.edtFamily, family);
        type(form, R.id.edtMobile, nationalCode);
        type(form, R.id.edtMobNum, mobile);
        click(form, R.id.btnSave);
        return form;
    }

    /** The client page's access button: the login form (EjadeDastrasiActivity). */
    static Activity accessForm(Activity clientPage) throws Exception {
        click(clientPage, R.id.imgGharardad);
        return follow(clientPage);
    }

    /** Types a username and password on the access form and saves. */
    static void saveAccess(Activity access, String username, String password) {
        type(access, R.id.edtRtwo, username);
        type(access, R.id.edtRthree, password);
        click(access, R.id.btnOk);
    }

    /** Gives the seed client a login through the client's page; returns the access form. */
    static Activity giveClientALogin(ChoiceActivity admin, String username, String password) throws Exception {
        Activity access = accessForm(openClient(admin, 0));
        saveAccess(access, username, password);
        return access;
    }

    /** The users list's add button: the new-user form, filled for an active natural person with lawyer access. */
    static Activity fillNewUser(Activity users, String username, String password) throws Exception {
        click(users, R.id.floatNew);
        Activity form = follow(users);
        assertEquals(NewKarbaranActivity.class, form.getClass());
        type(form, R.id.edtName, "رضا کریمی");
        type(form, R.id.edtFamily, username);
        type(form, R.id.edtMobile, "09121111111");
        type(form, R.id.edtMelicode, "reza@lawoffice.example");
        type(form, R.id.edtMoaref, password);
        click(form, R.id.radioF);
        click(form, R.id.radioH);
        click(form, R.id.radioVakil);
        return form;
    }

    /** The users tile, its add button: a lawyer, saved; returns the form. */
    static Activity addUser(ChoiceActivity admin, String username, String password) throws Exception {
        Activity form = fillNewUser(openList(admin, R.id.ly_Users, backend.Backend.rows("user").size()),
                username, password);
        click(form, R.id.btnSave);
        return form;
    }

    /** A client's or a request's new-request button: a request with that title, saved; returns the form. */
    static Activity newRequest(Activity page, String title) throws Exception {
        click(page, R.id.imgDarkhast);
        Activity form = follow(page);
        type(form, R.id.edtMoaref, title);
        click(form, R.id.btnSave);
        return form;
    }

    /** A detail screen's SMS button: the message typed in its dialog and sent; returns the dialog. */
    static AlertDialog sendSms(Activity detail, String message) {
        click(detail, R.id.imgSms);
        AlertDialog sms = dialog();
        ((TextView) sms.findViewById(R.id.edtPm)).setText(message);
        clickInDialog(R.id.btnSend);
        return sms;
    }

    /** A case hub's send button: a note with a title, a text, 3 attachments, the picked date; saved. */
    static Activity sendNote(Activity hub, String title, String text) throws Exception {
        click(hub, R.id.btnErsal);
        Activity form = follow(hub);
        type(form, R.id.edtOnvan, title);
        type(form, R.id.edtRtwo, text);
        type(form, R.id.edtNum, "3");
        click(form, R.id.edtDate);
        pickDate();
        click(form, R.id.radioDarad);
        click(form, R.id.btnOk);
        return form;
    }

    /**
     * Uploads an 8x8 picture with Upload (civil) or UploadKifari (criminal), as a case's image list
     * does, with the ids its hub handed it.
     */
    static void uploadImage(Activity caller, Intent ids, String description, boolean criminal) {
        String request = String.valueOf(ids.getIntExtra("darkhast_id_darkhastha", 0));
        String client = ids.getStringExtra("movakel_id_darkhastha");
        String caseId = String.valueOf(ids.getIntExtra("parvandeh_id", 0));
        String fname = ids.getStringExtra("Fname_darkhastha");
        String lname = ids.getStringExtra("Lname_darkhastha");
        String date = ids.getStringExtra("gharardad_date_darkhastha");
        String num = ids.getStringExtra("gharardad_num_darkhastha");
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        if (criminal)
            new UploadKifari(caller).VolleyRegust("https://lawoffice.example/app-server/servicekifari.php", request,
                    client, caseId, fname, lname, date, num, description, picture);
        else
            new Upload(caller).VolleyRegust("https://lawoffice.example/app-server/service.php", request,
                    client, caseId, fname, lname, date, num, description, picture);
    }
}

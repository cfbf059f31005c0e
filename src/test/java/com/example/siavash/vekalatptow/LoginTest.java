/*
 * Drives login, the dashboard and password change through the real screens and checks both what
 * they show and the backend rows behind them. Helpers find a user's access row, submit the login
 * form and wait for its dialog to close, and join the dashboard's four count texts into one comma
 * string. Everything else comes from AppTest: start, openFromMain, follow, nextScreen,
 * loginAsAdmin and the typing and clicking helpers.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in, the dashboard, and changing one's password. */
public class LoginTest extends AppTest {

    /**
     * Kept in the same order as the screens array in the dashboard test: the tile at index i must
     * open screens[i].
     */
    private static final int[] TILES = {R.id.ly_Ejad_movakel, R.id.ly_Darkhast, R.id.ly_Users, R.id.ly_Kifari,
            R.id.ly_Hoghoghi, R.id.ly_Moshavereh, R.id.ly_Pass};

    /**
     * Compares ids as strings and returns the first matching row. When none matches it fails the
     * test instead of returning null.
     */
    private static Map<String, String> accessOf(Map<String, String> user) {
        for (Map<String, String> a : backend.Backend.rows("access"))
            if (user.get("id").equals(a.get("user_id"))) return a;
        throw new AssertionError("no access row for user " + user.get("id"));
    }

    /** Clicks the login button and waits for the attempt (the screen checks it after a second). */
    private static void tryLogin(LoginActivity login, String username, String password) throws Exception {
        submitLogin(login, username, password);
        // The outcome (field error, toast, finish, next screen) is read only after the dialog
        // closes, so the callers assert on settled state.
        waitFor(() -> !dialog().isShowing());
    }

    /**
     * Order is txtHoghoghiCount, txtUserCount, txtKifariCount, txtDarkhastCount; for example
     * "0,2,0,1" means two in the user count and one in the darkhast count.
     */
    private static String counts(Activity choice) {
        return text(choice, R.id.txtHoghoghiCount) + "," + text(choice, R.id.txtUserCount) + ","
                + text(choice, R.id.txtKifariCount) + "," + text(choice, R.id.txtDarkhastCount);
    }

    @Test
    public void adminLogsInFromTheHomeScreenAndTheAccessRowIsKept() throws Exception {
        LoginActivity login = openFromMain(R.id.ly_Login);
        tryLogin(login, "admin", "admin123");
        assertTrue(login.isFinishing());
        Activity choice = follow(login);
        assertEquals(ChoiceActivity.class, choice.getClass());

        Map<String, String> admin = user("admin");
        Map<String, String> row = accessOf(admin);
        UserAcsessInfo kept = new UserSharedPrefManeger(choice).getUserAcsess();
        // The backend keeps the id as text and the saved access object as an int, so it is parsed
        // first.
        assertEquals(Integer.parseInt(row.get("id")), kept.getId());
        assertEquals(admin.get("id"), kept.getUser_id());
        assertEquals(admin.get("Fullname"), kept.getFullName());
        assertEquals("is_admin", kept.getAcsess_type());
        assertEquals("on", kept.getUser_movakelin());
        assertEquals("on", kept.getRezerve());
    }

    @Test
    public void loginMistakesShowTheirMessageAndTheUserCanTryAgain() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        EditText username = login.findViewById(R.id.edtUsername);
        EditText password = login.findViewById(R.id.edtPass);

        // All four attempts reuse one screen: each error is set on its own field, and the last
        // correct attempt still succeeds after the failures.
        tryLogin(login, "", "admin123");
        assertEquals("لطفا نام کاربری را وارد نمایید", String.valueOf(username.getError()));

        tryLogin(login, "admin", "");
        assertEquals("لطفا کلمه عبور را وارد نمایید", String.valueOf(password.getError()));

        tryLogin(login, "admin", "wrong");
        assertEquals("نام کاربری یا کلمه عبور اشتباه است!", toast());
        assertFalse(login.isFinishing());
        // The wrong password starts no other screen, which is why the retry below can still
        // succeed.
        assertNull(nextScreen(login));

        tryLogin(login, "admin", "admin123");
        assertTrue(login.isFinishing());
        assertEquals(ChoiceActivity.class, nextScreen(login));
    }

    @Test
    public void aLoginTheServerDoesNotAnswerLetsNobodyInAndCanBeTriedAgain() throws Exception {
        // This first login shows the credentials work before the backend is switched off.
        LoginActivity first = start(LoginActivity.class);
        tryLogin(first, "admin", "admin123");
        assertEquals(ChoiceActivity.class, nextScreen(first));
        LoginActivity login = start(LoginActivity.class);
        // down is static; it is reset straight after the attempt so the retry below reaches the
        // backend again.
        backend.Backend.down = true;
        tryLogin(login, "admin", "admin123");
        backend.Backend.down = false;
        assertFalse(login.isFinishing());
        assertNull(nextScreen(login));

        tryLogin(login, "admin", "admin123");
        assertEquals(ChoiceActivity.class, nextScreen(login));
    }

    @Test
    public void adminDashboardShowsEveryTileAndTheOfficeCountsAndEachTileOpensItsScreen() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        for (int tile : TILES) assertTrue(shown(choice, tile));
        // Built in the same order as counts(): parvandeh_hoghoghi, user, parvandeh_kifari and
        // darkhast row counts.
        assertEquals(backend.Backend.rows("parvandeh_hoghoghi").size() + "," + backend.Backend.rows("user").size()
                + "," + backend.Backend.rows("parvandeh_kifari").size() + "," + backend.Backend.rows("darkhast").size(),
                counts(choice));

        Class<?>[] screens = {EVMovakelinActivity.class, DarkhasthaActivity.class, KarbaranActivity.class,
                ParvandehKifariActivity.class, ParvandehHoghoghiActivity.class, VaghteInternetiActivity.class,
                ChangePassActivity.class};
        // The same dashboard is clicked seven times; nextScreen reads the activity each click
        // started.
        for (int i = 0; i < TILES.length; i++) {
            click(choice, TILES[i]);
            assertEquals(screens[i], nextScreen(choice));
        }
    }

    @Test
    public void aClientSeesOnlyItsTilesAndItsOwnCounts() throws Exception {
        // The admin creates the login through the UI, and CREATED is AppTest's expected toast for
        // that.
        giveClientALogin(loginAsAdmin(), "ali", "ali12345");
        assertEquals(CREATED, toast());
        Map<String, String> ali = user("ali");
        assertEquals("is_user", ali.get("acsess_type"));

        ChoiceActivity choice = login("ali", "ali12345");
        Map<String, String> row = accessOf(ali);
        int[] tiles = {R.id.ly_Ejad_movakel, R.id.ly_Darkhast, R.id.ly_Users, R.id.ly_Kifari, R.id.ly_Hoghoghi,
                R.id.ly_Moshavereh};
        String[] flags = {"user_movakelin", "user_darkhastha", "user_karbaran", "user_haghighi", "user_hoghoghi",
                "rezerve"};
        // Each tile's visibility must equal whether its flag is "on"; the flag name is the
        // assertion message, so a failure names it.
        for (int i = 0; i < tiles.length; i++) assertEquals(flags[i], "on".equals(row.get(flags[i])), shown(choice, tiles[i]));
        // These pin the flags a new client receives: user_karbaran is not "on" and user_hoghoghi
        // is. ly_Pass has no flag and shows anyway.
        assertFalse(shown(choice, R.id.ly_Users));
        assertTrue(shown(choice, R.id.ly_Hoghoghi));
        assertTrue(shown(choice, R.id.ly_Pass));

        // client 1's own civil cases, logins, criminal cases and requests; the admin sees the office's two users
        assertEquals("1", ali.get("movakel_id"));
        assertEquals("0,1,0,1", counts(choice));
        // The same dashboard counts for the admin show two users, where the client sees only its
        // one.
        assertEquals("0,2,0,1", counts(loginAsAdmin()));
    }

    @Test
    public void changedPasswordIsTheOneThatLogsInNextTime() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        click(choice, R.id.ly_Pass);
        Activity change = follow(choice);
        assertEquals(ChangePassActivity.class, change.getClass());
        assertEquals("admin", text(change, R.id.edtName));
        type(change, R.id.edtFamily, "tazeh5678");
        click(change, R.id.btnSave);
        assertEquals("اطلاعات با موفقیت بروزرسانی شد", toast());
        assertTrue(change.isFinishing());
        // After saving, this screen opens DarkhasthaActivity, not the dashboard.
        assertEquals(DarkhasthaActivity.class, nextScreen(change));
        // The backend stores the new password exactly as typed.
        assertEquals("tazeh5678", user("admin").get("password"));

        LoginActivity old = start(LoginActivity.class);
        tryLogin(old, "admin", "admin123");
        assertEquals("نام کاربری یا کلمه عبور اشتباه است!", toast());
        assertFalse(old.isFinishing());

        assertEquals(ChoiceActivity.class, login("admin", "tazeh5678").getClass());
    }

    @Test
    public void anEmptyNewPasswordIsRefused() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        click(choice, R.id.ly_Pass);
        Activity change = follow(choice);
        // edtFamily is left empty, so the save is refused and the stored password stays the seeded
        // one.
        click(change, R.id.btnSave);
        assertEquals("اطلاعات نامعتبر", toast());
        assertFalse(change.isFinishing());
        assertEquals("admin123", user("admin").get("password"));
    }
}

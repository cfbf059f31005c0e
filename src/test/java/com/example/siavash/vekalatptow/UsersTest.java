/*
 * Exercises user management from the dashboard's users tile, end to end. Each test logs in as the
 * admin and walks the users list, the detail screen, the edit form and the confirm dialogs. It
 * checks what those screens and toasts show, and also the user rows and SMS outbox held by
 * backend.Backend. Later logins, both accepted and refused, show that edits, blocks and deletes
 * reach the backend's login check.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The users' jobs, from the users tile of the dashboard. */
public class UsersTest extends AppTest {

    /** Logs in and expects a refusal: no screen opens; returns the toast. */
    private static String loginRefused(String username, String password) throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        submitLogin(login, username, password);
        // Waiting for the toast first means the login reply has been handled, so the null next
        // screen below shows a real refusal rather than a reply still in flight.
        waitFor(() -> toast() != null);
        assertNull(nextScreen(login));
        return toast();
    }

    @Test
    public void listAndSearchUsers() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        assertTrue(addUser(choice, "reza", "secret1").isFinishing());
        // The last argument is the row count expected: 2 here is the seeded admin plus reza, and
        // the tests pass 1 while only the admin exists.
        KarbaranActivity users = openList(choice, R.id.ly_Users, 2);
        // The list cells reuse ids named for other screens: txtMozo shows the username,
        // txtParvandehDesc the email, txtGhararnum the condition and txtKelasenum the user type.
        assertEquals("مدیر دفتر", cell(users, 0, R.id.txtName));
        assertEquals("admin", cell(users, 0, R.id.txtMozo));
        assertEquals("09120000001", cell(users, 0, R.id.txtMobile));
        assertEquals("admin@lawoffice.example", cell(users, 0, R.id.txtParvandehDesc));
        assertEquals("enabled", cell(users, 0, R.id.txtGhararnum));
        assertEquals("حقیقی", cell(users, 0, R.id.txtKelasenum));

        // The search matches on full name: reza was added with the name "رضا کریمی", so only his
        // row remains.
        type(users, R.id.editTextSearch, "کریمی");
        waitForRows(users, 1);
        assertEquals("reza", cell(users, 0, R.id.txtMozo));
        // The search also matches parts of the mobile number: "09120" occurs in the admin's
        // 09120000001 but not in reza's 09121111111.
        type(users, R.id.editTextSearch, "09120");
        // The list already has one row from the previous search, so waiting for a count of 1 alone
        // could pass before the list refreshes; the username check waits for the new result.
        waitFor(() -> list(users).getChildCount() == 1 && cell(users, 0, R.id.txtMozo).equals("admin"));
        type(users, R.id.editTextSearch, "nobody");
        waitForRows(users, 0);
    }

    @Test
    public void addUserShowsInListAndLogsIn() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        Activity form = fillNewUser(openList(choice, R.id.ly_Users, 1), "reza", "secret1");
        click(form, R.id.btnSave);
        assertEquals("اطلاعات  کاربر با موفقیت ثبت گردید", toast());
        assertTrue(form.isFinishing());

        // The keys are the backend's stored names as they are spelled there, so coondition and
        // acsess_type must not be corrected here.
        Map<String, String> reza = user("reza");
        assertEquals("رضا کریمی", reza.get("Fullname"));
        assertEquals("09121111111", reza.get("Mobile"));
        assertEquals("reza@lawoffice.example", reza.get("email"));
        assertEquals("secret1", reza.get("password"));
        assertEquals("enabled", reza.get("coondition"));
        assertEquals("حقیقی", reza.get("user_type"));
        assertEquals("is_vakil", reza.get("acsess_type"));
        KarbaranActivity users = openList(choice, R.id.ly_Users, 2);
        // Rows come back in insertion order, so the new user is row 1, after the admin.
        assertEquals("رضا کریمی", cell(users, 1, R.id.txtName));

        // a lawyer logs in, without the users tile (no user_karbaran)
        ChoiceActivity lawyer = login("reza", "secret1");
        // The access type is read from the prefs saved at login, so it comes from the backend's
        // access row for reza.
        assertEquals("is_vakil", new UserSharedPrefManeger(lawyer).getUserAcsess().getAcsess_type());
        assertEquals(View.GONE, lawyer.findViewById(R.id.ly_Users).getVisibility());
    }

    @Test
    public void addUserRefusesAnExistingUsernameAndAnIncompleteForm() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        Activity form = fillNewUser(openList(choice, R.id.ly_Users, 1), "admin", "secret1");
        click(form, R.id.btnSave);
        assertEquals("اطلاعات این کاربر موجود است", toast());
        // A refused duplicate must add no row: the user table still holds only the admin.
        assertEquals(1, backend.Backend.rows("user").size());

        form = fillNewUser(openList(choice, R.id.ly_Users, 1), "reza", "");
        click(form, R.id.btnSave);
        assertEquals("اطلاعات کاربر صحیح نیست", toast());
        // On a refusal the form stays open so the entry can be corrected.
        assertFalse(form.isFinishing());
        assertEquals(1, backend.Backend.rows("user").size());
    }

    @Test
    public void userDetailAndEditShowInListAndNextLogin() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        KarbaranDetailActivity detail = openRow(openList(choice, R.id.ly_Users, 1), 0);
        assertEquals("مدیر دفتر", text(detail, R.id.txtName));
        assertEquals("admin", text(detail, R.id.txtMozo));
        assertEquals("09120000001", text(detail, R.id.txtMobile));
        assertEquals("admin@lawoffice.example", text(detail, R.id.txtParvandehDesc));

        click(detail, R.id.imgEdite);
        // follow returns the screen the edit click started; the detail screen stays underneath,
        // and the next test reuses it.
        Activity edit = follow(detail);
        assertEquals(EditeKarbaranActivity.class, edit.getClass());
        // The edit form also reuses ids: edtFamily holds the username, edtMelicode the email, and
        // edtMoaref (typed below) the password.
        assertEquals("مدیر دفتر", text(edit, R.id.edtName));
        assertEquals("admin", text(edit, R.id.edtFamily));
        assertEquals("09120000001", text(edit, R.id.edtMobile));
        assertEquals("admin@lawoffice.example", text(edit, R.id.edtMelicode));
        assertTrue(((RadioButton) edit.findViewById(R.id.radioF)).isChecked());
        assertTrue(((RadioButton) edit.findViewById(R.id.radioH)).isChecked());
        assertTrue(((RadioButton) edit.findViewById(R.id.radioAdmin)).isChecked());

        type(edit, R.id.edtName, "مدیر ارشد");
        type(edit, R.id.edtMobile, "09125555555");
        type(edit, R.id.edtMoaref, "newpass1");
        click(edit, R.id.btnSave);
        assertEquals("اطلاعات با موفقیت بروزرسانی گردید", toast());
        assertTrue(edit.isFinishing());
        // The stored row is checked as well as the list, so a change only on screen would fail
        // here.
        assertEquals("09125555555", user("admin").get("Mobile"));
        assertEquals("مدیر ارشد", cell(openList(choice, R.id.ly_Users, 1), 0, R.id.txtName));

        // The old password must now be refused, which shows the new password replaced it rather
        // than being added beside it.
        assertEquals("نام کاربری یا کلمه عبور اشتباه است!", loginRefused("admin", "admin123"));
        ChoiceActivity next = login("admin", "newpass1");
        assertEquals("مدیر ارشد", new UserSharedPrefManeger(next).getUserAcsess().getFullName());
    }

    @Test
    public void editWithoutPasswordKeepsItAndAnEmptyUsernameIsRefused() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        KarbaranDetailActivity detail = openRow(openList(choice, R.id.ly_Users, 1), 0);
        click(detail, R.id.imgEdite);
        Activity edit = follow(detail);
        type(edit, R.id.edtName, "مدیر ارشد");
        // The password field is left empty here; the following login with admin123 shows that an
        // empty password keeps the stored one.
        click(edit, R.id.btnSave);
        assertTrue(edit.isFinishing());
        login("admin", "admin123");

        click(detail, R.id.imgEdite);
        edit = follow(detail);
        // Clearing the username field must be refused, and the stored username_admin stays
        // "admin".
        type(edit, R.id.edtFamily, "");
        click(edit, R.id.btnSave);
        assertEquals("اطلاعات نامعتبر1", toast());
        assertFalse(edit.isFinishing());
        assertEquals("admin", backend.Backend.rows("user").get(0).get("username_admin"));
    }

    @Test
    public void deleteUser() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        assertTrue(addUser(choice, "reza", "secret1").isFinishing());
        KarbaranDetailActivity detail = openRow(openList(choice, R.id.ly_Users, 2), 1);
        assertEquals("reza", text(detail, R.id.txtMozo));
        click(detail, R.id.imgDelete);
        // The delete happens only after the dialog's OK, not on the icon click.
        clickInDialog(R.id.btnOK);
        assertEquals("اطلاعات به درستی حذف گردید", toast());
        assertNull(user("reza"));
        assertEquals("admin", cell(openList(choice, R.id.ly_Users, 1), 0, R.id.txtMozo));
        // A deleted user gets the same refusal as a wrong password.
        assertEquals("نام کاربری یا کلمه عبور اشتباه است!", loginRefused("reza", "secret1"));
    }

    @Test
    public void deleteCancelledKeepsTheUserAndARepeatedDeleteIsInvalid() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        assertTrue(addUser(choice, "reza", "secret1").isFinishing());
        KarbaranDetailActivity detail = openRow(openList(choice, R.id.ly_Users, 2), 1);
        click(detail, R.id.imgDelete);
        // Cancel closes the dialog and sends nothing, so both rows remain.
        clickInDialog(R.id.btnCancel);
        assertFalse(dialog().isShowing());
        assertEquals(2, backend.Backend.rows("user").size());

        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        // The detail screen still holds reza's id after the first delete, so this second delete
        // names a row that is gone. The count staying at 1 rather than 0 shows nothing else was
        // removed.
        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals("درخواست نامعتبر", toast());
        assertEquals(1, backend.Backend.rows("user").size());
    }

    @Test
    public void blockedUserCannotLogInUntilUnblocked() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        assertTrue(addUser(choice, "reza", "secret1").isFinishing());
        KarbaranDetailActivity detail = openRow(openList(choice, R.id.ly_Users, 2), 1);
        // On this screen imgKifari blocks the user and imgGharardad, used below, unblocks them.
        click(detail, R.id.imgKifari);
        clickInDialog(R.id.btnOK);
        assertEquals("دسترسی کاربر مسدود گردید.", toast());
        assertEquals("disabled", user("reza").get("coondition"));
        assertEquals("disabled", cell(openList(choice, R.id.ly_Users, 2), 1, R.id.txtGhararnum));
        // The backend's login check matches only rows whose coondition is enabled, so a blocked
        // user gets the wrong-password toast.
        assertEquals("نام کاربری یا کلمه عبور اشتباه است!", loginRefused("reza", "secret1"));

        click(detail, R.id.imgGharardad);
        clickInDialog(R.id.btnOK);
        assertEquals("دسترسی کاربر مورد نظر باز گردید", toast());
        assertEquals("enabled", user("reza").get("coondition"));
        login("reza", "secret1");
    }

    @Test
    public void smsToUser() throws Exception {
        // Row 0 is the admin, so the message goes to the admin's mobile.
        KarbaranDetailActivity detail = openRow(openList(loginAsAdmin(), R.id.ly_Users, 1), 0);
        sendSms(detail, "جلسه فردا ساعت ۱۰");
        assertEquals("پیامک با موفقیت ارسال شد", toast());
        assertFalse(dialog().isShowing());
        // Each outbox entry is {recipient, text}; a size of exactly 1 shows the dialog sent the
        // message once.
        List<String[]> sent = backend.Backend.outbox();
        assertEquals(1, sent.size());
        assertEquals("09120000001", sent.get(0)[0]);
        assertEquals("جلسه فردا ساعت ۱۰", sent.get(0)[1]);
    }
}

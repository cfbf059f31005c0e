package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 8: the users' jobs, from the users tile of the dashboard. */
public class UsersTest extends AppTest {

    /** Opens the users list from the dashboard's tile and waits for its rows. */
    private static KarbaranActivity openUsers(ChoiceActivity choice, int rows) throws Exception {
        click(choice, R.id.ly_Users);
        final KarbaranActivity users = (KarbaranActivity) follow(choice);
        waitFor(() -> list(users).getChildCount() == rows);
        return users;
    }

    /** Taps the list's add button and fills the new-user form: an active natural person, lawyer access. */
    private static Activity fillNewUser(KarbaranActivity users, String username, String password) throws Exception {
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

    /** Adds the lawyer "reza" (password secret1) through the add screen. */
    private static void addReza(ChoiceActivity choice) throws Exception {
        Activity form = fillNewUser(openUsers(choice, 1), "reza", "secret1");
        click(form, R.id.btnSave);
        assertTrue(form.isFinishing());
    }

    /** Opens the detail screen of the list's row. */
    private static KarbaranDetailActivity openRow(KarbaranActivity users, int row) throws Exception {
        list(users).getChildAt(row).performClick();
        return (KarbaranDetailActivity) follow(users);
    }

    private static String rowText(KarbaranActivity users, int row, int id) {
        return ((TextView) list(users).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static Map<String, String> user(String username) {
        for (Map<String, String> u : backend.Backend.rows("user"))
            if (u.get("username_admin").equals(username)) return u;
        return null;
    }

    private static ChoiceActivity relogin(String username, String password) throws Exception {
        ShadowToast.reset();
        return login(username, password);
    }

    /** Logs in and expects a refusal: no screen opens; returns the toast. */
    private static String loginRefused(String username, String password) throws Exception {
        ShadowToast.reset();
        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edtUsername, username);
        type(login, R.id.edtPass, password);
        click(login, R.id.btnLogin);
        waitFor(() -> toast() != null);
        assertNull(nextScreen(login));
        return toast();
    }

    @Test
    public void listAndSearchUsers() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        addReza(choice);
        KarbaranActivity users = openUsers(choice, 2);
        assertEquals("مدیر دفتر", rowText(users, 0, R.id.txtName));
        assertEquals("admin", rowText(users, 0, R.id.txtMozo));
        assertEquals("09120000001", rowText(users, 0, R.id.txtMobile));
        assertEquals("admin@lawoffice.example", rowText(users, 0, R.id.txtParvandehDesc));
        assertEquals("enabled", rowText(users, 0, R.id.txtGhararnum));
        assertEquals("حقیقی", rowText(users, 0, R.id.txtKelasenum));

        type(users, R.id.editTextSearch, "کریمی");
        waitFor(() -> list(users).getChildCount() == 1);
        assertEquals("reza", rowText(users, 0, R.id.txtMozo));
        type(users, R.id.editTextSearch, "09120");
        waitFor(() -> list(users).getChildCount() == 1 && rowText(users, 0, R.id.txtMozo).equals("admin"));
        type(users, R.id.editTextSearch, "nobody");
        waitFor(() -> list(users).getChildCount() == 0);
    }

    @Test
    public void addUserShowsInListAndLogsIn() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        Activity form = fillNewUser(openUsers(choice, 1), "reza", "secret1");
        click(form, R.id.btnSave);
        assertEquals("اطلاعات  کاربر با موفقیت ثبت گردید", toast());
        assertTrue(form.isFinishing());

        Map<String, String> reza = user("reza");
        assertEquals("رضا کریمی", reza.get("Fullname"));
        assertEquals("09121111111", reza.get("Mobile"));
        assertEquals("reza@lawoffice.example", reza.get("email"));
        assertEquals("secret1", reza.get("password"));
        assertEquals("enabled", reza.get("coondition"));
        assertEquals("حقیقی", reza.get("user_type"));
        assertEquals("is_vakil", reza.get("acsess_type"));
        KarbaranActivity users = openUsers(choice, 2);
        assertEquals("رضا کریمی", rowText(users, 1, R.id.txtName));

        // a lawyer logs in, without the users tile (no user_karbaran)
        ChoiceActivity lawyer = relogin("reza", "secret1");
        assertEquals("is_vakil", new UserSharedPrefManeger(lawyer).getUserAcsess().getAcsess_type());
        assertEquals(View.GONE, lawyer.findViewById(R.id.ly_Users).getVisibility());
    }

    @Test
    public void addUserRefusesAnExistingUsernameAndAnIncompleteForm() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        Activity form = fillNewUser(openUsers(choice, 1), "admin", "secret1");
        click(form, R.id.btnSave);
        assertEquals("اطلاعات این کاربر موجود است", toast());
        assertEquals(1, backend.Backend.rows("user").size());

        form = fillNewUser(openUsers(choice, 1), "reza", "");
        click(form, R.id.btnSave);
        assertEquals("اطلاعات کاربر صحیح نیست", toast());
        assertFalse(form.isFinishing());
        assertEquals(1, backend.Backend.rows("user").size());
    }

    @Test
    public void userDetailAndEditShowInListAndNextLogin() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        KarbaranDetailActivity detail = openRow(openUsers(choice, 1), 0);
        assertEquals("مدیر دفتر", text(detail, R.id.txtName));
        assertEquals("admin", text(detail, R.id.txtMozo));
        assertEquals("09120000001", text(detail, R.id.txtMobile));
        assertEquals("admin@lawoffice.example", text(detail, R.id.txtParvandehDesc));

        click(detail, R.id.imgEdite);
        Activity edit = follow(detail);
        assertEquals(EditeKarbaranActivity.class, edit.getClass());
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
        assertEquals("09125555555", user("admin").get("Mobile"));
        assertEquals("مدیر ارشد", rowText(openUsers(choice, 1), 0, R.id.txtName));

        assertEquals("نام کاربری یا کلمه عبور اشتباه است!", loginRefused("admin", "admin123"));
        ChoiceActivity next = relogin("admin", "newpass1");
        assertEquals("مدیر ارشد", new UserSharedPrefManeger(next).getUserAcsess().getFullName());
    }

    @Test
    public void editWithoutPasswordKeepsItAndAnEmptyUsernameIsRefused() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        KarbaranDetailActivity detail = openRow(openUsers(choice, 1), 0);
        click(detail, R.id.imgEdite);
        Activity edit = follow(detail);
        type(edit, R.id.edtName, "مدیر ارشد");
        click(edit, R.id.btnSave);
        assertTrue(edit.isFinishing());
        relogin("admin", "admin123");

        click(detail, R.id.imgEdite);
        edit = follow(detail);
        type(edit, R.id.edtFamily, "");
        click(edit, R.id.btnSave);
        assertEquals("اطلاعات نامعتبر1", toast());
        assertFalse(edit.isFinishing());
        assertEquals("admin", backend.Backend.rows("user").get(0).get("username_admin"));
    }

    @Test
    public void deleteUser() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        addReza(choice);
        KarbaranDetailActivity detail = openRow(openUsers(choice, 2), 1);
        assertEquals("reza", text(detail, R.id.txtMozo));
        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals("اطلاعات به درستی حذف گردید", toast());
        assertNull(user("reza"));
        assertEquals("admin", rowText(openUsers(choice, 1), 0, R.id.txtMozo));
        assertEquals("نام کاربری یا کلمه عبور اشتباه است!", loginRefused("reza", "secret1"));
    }

    @Test
    public void deleteCancelledKeepsTheUserAndARepeatedDeleteIsInvalid() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        addReza(choice);
        KarbaranDetailActivity detail = openRow(openUsers(choice, 2), 1);
        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnCancel);
        assertFalse(dialog().isShowing());
        assertEquals(2, backend.Backend.rows("user").size());

        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals("درخواست نامعتبر", toast());
        assertEquals(1, backend.Backend.rows("user").size());
    }

    @Test
    public void blockedUserCannotLogInUntilUnblocked() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        addReza(choice);
        KarbaranDetailActivity detail = openRow(openUsers(choice, 2), 1);
        click(detail, R.id.imgKifari);
        clickInDialog(R.id.btnOK);
        assertEquals("دسترسی کاربر مسدود گردید.", toast());
        assertEquals("disabled", user("reza").get("coondition"));
        assertEquals("disabled", rowText(openUsers(choice, 2), 1, R.id.txtGhararnum));
        assertEquals("نام کاربری یا کلمه عبور اشتباه است!", loginRefused("reza", "secret1"));

        click(detail, R.id.imgGharardad);
        clickInDialog(R.id.btnOK);
        assertEquals("دسترسی کاربر مورد نظر باز گردید", toast());
        assertEquals("enabled", user("reza").get("coondition"));
        relogin("reza", "secret1");
    }

    @Test
    public void smsToUser() throws Exception {
        KarbaranDetailActivity detail = openRow(openUsers(loginAsAdmin(), 1), 0);
        click(detail, R.id.imgSms);
        ((TextView) dialog().findViewById(R.id.edtPm)).setText("جلسه فردا ساعت ۱۰");
        clickInDialog(R.id.btnSend);
        assertEquals("پیامک با موفقیت ارسال شد", toast());
        assertFalse(dialog().isShowing());
        List<String[]> sent = backend.Backend.outbox();
        assertEquals(1, sent.size());
        assertEquals("09120000001", sent.get(0)[0]);
        assertEquals("جلسه فردا ساعت ۱۰", sent.get(0)[1]);
    }
}

package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 9: civil cases (hoghoghi), from the dashboard's civil tile and from a request's page. The
 * case's field screens are in CivilCaseFieldsTest.
 */
public class CivilCaseTest extends AppTest {

    static final String CREATED = "اطلاعات با موفقیت ایجاد گردید";
    static final String UPDATED = "اطلاعات با موفقیت بروزرسانی گردید";
    static final String DELETED = "اطلاعات به درستی حذف گردید";

    // ------------------------------------------------------------------ jobs

    /** Job 1: each role's civil list: the admin all cases, a lawyer his clients', a client his own. */
    @Test
    public void eachRoleListsItsCivilCases() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");                          // client 1 (registered by the admin)
        addLawyer(admin, "reza", "secret1");
        giveClientALogin(admin, 0, "ali", "secret2");

        ChoiceActivity lawyer = relogin("reza", "secret1");
        registerClient(lawyer, "مریم", "کاظمی", "0023456789", "09351112233");
        newRequest(lawyer, 1, "دعوای ملکی");
        openCase(lawyer, 1, "9909001");                         // client 2 (registered by the lawyer)

        ParvandehHoghoghiActivity cases = openCases(lawyer, 1);
        assertEquals("مریم کاظمی", cell(cases, 0, R.id.txtName));
        assertEquals("دعوای ملکی", cell(cases, 0, R.id.txtMozo));
        assertEquals("9909001", cell(cases, 0, R.id.txtKelasenum));

        cases = openCases(relogin("ali", "secret2"), 1);
        assertEquals("علی رضایی", cell(cases, 0, R.id.txtName));
        assertEquals("9809982", cell(cases, 0, R.id.txtKelasenum));

        final ParvandehHoghoghiActivity all = openCases(relogin("admin", "admin123"), 2);
        assertEquals("علی رضایی", cell(all, 0, R.id.txtName));
        assertEquals("09121234567", cell(all, 0, R.id.txtMobile));
        assertEquals("0012345678", cell(all, 0, R.id.txtParvandehDesc));
        assertEquals("1402-15", cell(all, 0, R.id.txtGhararnum));
        assertEquals("مریم کاظمی", cell(all, 1, R.id.txtName));

        type(all, R.id.editTextSearch, "کاظمی");
        waitFor(() -> list(all).getChildCount() == 1 && cell(all, 0, R.id.txtKelasenum).equals("9909001"));
        type(all, R.id.editTextSearch, "9809982");
        waitFor(() -> list(all).getChildCount() == 1 && cell(all, 0, R.id.txtKelasenum).equals("9809982"));
        type(all, R.id.editTextSearch, "0935");
        waitFor(() -> list(all).getChildCount() == 1 && cell(all, 0, R.id.txtName).equals("مریم کاظمی"));
        type(all, R.id.editTextSearch, "");
        waitFor(() -> list(all).getChildCount() == 2);
    }

    /** Job 2: a row opens the case's detail, which shows the full case page and sends an SMS. */
    @Test
    public void aCaseOpensItsDetailItsFullPageAndSendsAnSms() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");
        Activity detail = openCaseDetail(admin);
        assertEquals("علی رضایی", text(detail, R.id.txtName));
        assertEquals("مطالبه وجه چک", text(detail, R.id.txtMozo));
        assertEquals("09121234567", text(detail, R.id.txtMobile));
        assertEquals("0012345678", text(detail, R.id.txtParvandehDesc));
        assertEquals("1402-15", text(detail, R.id.txtGhararnum));
        assertEquals("9809982", text(detail, R.id.txtKelasenum));

        click(detail, R.id.imgNemayesh);
        Activity page = follow(detail);
        String url = shadowOf((WebView) page.findViewById(R.id.webNemayesh)).getLastLoadedUrl();
        assertEquals("http://lawoffice.example/New_parvandeh_sample/getUserDataParvandehAllApp?id="
                + caseRow().get("id"), url);
        String html = fetch(url);
        assertTrue(html, html.contains("9809982") && html.contains("علی رضایی"));

        click(detail, R.id.imgSms);
        ((EditText) dialog().findViewById(R.id.edtPm)).setText("جلسه رسیدگی فردا ساعت ۹ است");
        clickInDialog(R.id.btnSend);
        assertEquals("پیامک با موفقیت ارسال شد", toast());
        assertFalse(dialog().isShowing());
        List<String[]> sent = Backend.outbox();
        assertEquals(1, sent.size());
        assertEquals("09121234567", sent.get(0)[0]);
        assertEquals("جلسه رسیدگی فردا ساعت ۹ است", sent.get(0)[1]);
    }

    /** Job 2: delete asks first; "no" keeps the case, "yes" deletes it. */
    @Test
    public void deletesACaseAfterConfirming() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");
        Activity detail = openCaseDetail(admin);

        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnCancel);
        assertEquals(1, Backend.rows("parvandeh_hoghoghi").size());

        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals(DELETED, toast());
        assertTrue(Backend.rows("parvandeh_hoghoghi").isEmpty());
        assertEquals(1, Backend.rows("darkhast").size());
    }

    /** Job 3: a request's civil button opens the case page of that request, whose buttons lead on. */
    @Test
    public void aRequestsCivilButtonOpensTheCasePageOfThatRequest() throws Exception {
        Activity page = openCasePage(openRequest(loginAsAdmin(), 0));
        assertEquals(SabteParvandehHoghoghiActivity.class, page.getClass());
        assertEquals("علی", text(page, R.id.txtMovakelName));
        assertEquals("رضایی", text(page, R.id.txtFamilyName));
        assertEquals("1402-15", text(page, R.id.txtGharardadNum));
        assertEquals("1402/5/10", text(page, R.id.txtGharardadDate));
        assertEquals("مطالبه وجه چک", text(page, R.id.txtDarkhastTitle));

        for (int button : new int[] {R.id.btnParvandeh, R.id.btnGharar}) {
            click(page, button);
            Activity hub = follow(page);
            assertEquals("علی", text(hub, R.id.txtMovakelName));
            assertEquals("رضایی", text(hub, R.id.txtFamilyName));
            assertEquals("1402-15", text(hub, R.id.txtGharardadNum));
            assertEquals("مطالبه وجه چک", text(hub, R.id.txtDarkhastTitle));
        }
        int[] buttons = {R.id.btnErsal, R.id.btnOragh, R.id.btnMokatebat, R.id.btnMokatebatMovakel,
                R.id.btnMadarekMovakel};
        Class<?>[] screens = {ErsalTozihatHActivity.class, TasavirParvandehHActivity.class,
                TozihatParvandehHActivity.class, TiketParvandehHActivity.class, MadarekParvandehHActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(page, buttons[i]);
            assertEquals(screens[i], nextScreen(page));
        }
        click(page, R.id.btnMokatebatMovakel);
        final Activity tickets = follow(page);
        waitFor(() -> list(tickets).getChildCount() == 3);          // the three tickets of request 1
    }

    /**
     * Job 4: the detail's edit button opens the case for editing: its fields come back filled, and
     * what the judgment and security-order screens save is tied to this case.
     */
    @Test
    public void theDetailsEditButtonOpensTheCaseForEditing() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");
        Activity detail = openCaseDetail(admin);
        click(detail, R.id.imgEdite);
        Activity page = follow(detail);
        assertEquals(SabteParvandehHIdActivity.class, page.getClass());
        assertEquals("علی", text(page, R.id.txtMovakelName));
        assertEquals("رضایی", text(page, R.id.txtFamilyName));
        assertEquals("1402-15", text(page, R.id.txtGharardadNum));
        assertEquals("مطالبه وجه چک", text(page, R.id.txtDarkhastTitle));
        String caseId = caseRow().get("id");

        click(page, R.id.btnParvandeh);
        Activity hub = follow(page);
        assertEquals("علی", text(hub, R.id.txtMovakelName));
        click(hub, R.id.btnShomareh);
        Activity numbers = follow(hub);
        assertEquals("9809982", text(numbers, R.id.edtKelaseParvandehOne));
        type(numbers, R.id.edtShobehEjra, "شعبه ۴ اجرای احکام");
        click(numbers, R.id.btnDel);
        assertEquals(UPDATED, toast());
        assertEquals("شعبه ۴ اجرای احکام", caseRow().get("shobe_ejraye_ahkam"));
        assertEquals("9809982", caseRow().get("calsee_number_one"));

        click(hub, R.id.btnRayeEslahi);
        Activity ruling = follow(hub);
        type(ruling, R.id.edtRtwo, "9909971");
        click(ruling, R.id.btnOk);
        assertEquals(CREATED, toast());
        assertEquals(caseId, Backend.rows("vote_hoghoghi").get(0).get("file_information_num"));

        click(page, R.id.btnGharar);
        Activity order = follow(page);
        assertEquals("علی", text(order, R.id.txtMovakelName));
        click(order, R.id.btnKarshenas);
        Activity expert = follow(order);
        type(expert, R.id.edtRone, "حسن مرادی");
        click(expert, R.id.btnOk);
        assertEquals(CREATED, toast());
        Map<String, String> tamin = Backend.rows("tamin_hoghoghi").get(0);
        assertEquals("حسن مرادی", tamin.get("karshenas_name"));
        assertEquals(caseId, tamin.get("file_information_num"));

        int[] buttons = {R.id.btnErsal, R.id.btnOragh, R.id.btnMokatebat, R.id.btnMokatebatMovakel,
                R.id.btnMadarekMovakel};
        Class<?>[] screens = {ErsalTozihatHActivity.class, TasavirParvandehHActivity.class,
                TozihatParvandehHActivity.class, TiketParvandehHActivity.class, MadarekParvandehHActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(page, buttons[i]);
            assertEquals(screens[i], nextScreen(page));
        }
        click(page, R.id.btnMadarekMovakel);
        final Activity documents = follow(page);
        waitFor(() -> list(documents).getChildCount() == 2);        // the two documents of request 1
    }

    /** Job 7: the send button's note shows in the notes list, and its detail deletes it. */
    @Test
    public void aSentNoteIsListedAndDeletedFromItsDetail() throws Exception {
        Activity page = openCasePage(openRequest(loginAsAdmin(), 0));
        click(page, R.id.btnErsal);
        Activity form = follow(page);
        type(form, R.id.edtOnvan, "لایحه دفاعیه");
        type(form, R.id.edtRtwo, "لایحه به شعبه ۱۲ تقدیم شد");
        type(form, R.id.edtNum, "3");
        click(form, R.id.edtDate);
        pickDate();
        click(form, R.id.radioDarad);
        click(form, R.id.btnOk);
        assertEquals(UPDATED, toast());
        assertTrue(form.isFinishing());
        Map<String, String> note = Backend.rows("tozihat_hoghoghi").get(0);
        assertEquals("1", note.get("darkhast_id"));
        assertEquals("1", note.get("client_id"));
        assertEquals("لایحه دفاعیه", note.get("tozihat_onvan"));
        assertEquals("لایحه به شعبه ۱۲ تقدیم شد", note.get("parvandeh_desc"));
        assertEquals("3", note.get("num_madarek"));
        assertEquals("1370/3/13", note.get("date_madarek"));
        assertEquals("دارد", note.get("pyvast"));

        click(page, R.id.btnMokatebat);
        final Activity notes = follow(page);
        waitFor(() -> list(notes).getChildCount() == 1);
        assertEquals("لایحه دفاعیه", cell(notes, 0, R.id.txtName));
        assertEquals("3", cell(notes, 0, R.id.txtMozo));
        assertEquals("1370/3/13", cell(notes, 0, R.id.txtMobile));
        assertEquals("لایحه به شعبه ۱۲ تقدیم شد", cell(notes, 0, R.id.txtParvandehDesc));

        list(notes).getChildAt(0).performClick();
        Activity detail = follow(notes);
        assertEquals("لایحه به شعبه ۱۲ تقدیم شد", text(detail, R.id.txtParvandehDesc));
        click(detail, R.id.btnDel);
        confirm();
        assertEquals(DELETED, toast());
        assertTrue(detail.isFinishing());
        assertTrue(Backend.rows("tozihat_hoghoghi").isEmpty());
    }

    /** Job 8: an uploaded image is listed with its picture; its detail shows it and deletes it. */
    @Test
    public void anUploadedImageIsListedWithItsPictureAndDeletedFromItsDetail() throws Exception {
        Activity page = openCasePage(openRequest(loginAsAdmin(), 0));
        click(page, R.id.btnOragh);
        final Activity uploadFrom = follow(page);
        new Upload(uploadFrom).VolleyRegust("http://lawoffice.example/app-server/service.php", "1", "1", "0",
                "علی", "رضایی", "1402/5/10", "1402-15", "تصویر دادخواست",
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        waitFor(uploadFrom::isFinishing);
        assertEquals(UPDATED, toast());
        String picUrl = Backend.rows("tasavir_hoghoghi").get(0).get("pic_url");
        String file = picUrl.replace("..", "http://lawoffice.example");
        assertEquals(200, status(file));

        click(page, R.id.btnOragh);
        final Activity images = follow(page);
        waitFor(() -> list(images).getChildCount() == 1);
        assertEquals("تصویر دادخواست", cell(images, 0, R.id.txtName));
        waitForPicture((ImageView) list(images).getChildAt(0).findViewById(R.id.imgTasavir));

        list(images).getChildAt(0).performClick();
        Activity detail = follow(images);
        waitForPicture((ImageView) detail.findViewById(R.id.imgTasavir));
        click(detail, R.id.btnDel);
        confirm();
        assertEquals(DELETED, toast());
        assertTrue(detail.isFinishing());
        assertTrue(Backend.rows("tasavir_hoghoghi").isEmpty());
        assertEquals(404, status(file));
    }

    /** Job 9: the client's tickets are listed; a ticket's detail shows its text and deletes it. */
    @Test
    public void theClientsTicketsAreListedAndOneIsDeletedFromItsDetail() throws Exception {
        Activity page = openCasePage(openRequest(loginAsAdmin(), 0));
        click(page, R.id.btnMokatebatMovakel);
        final Activity tickets = follow(page);
        waitFor(() -> list(tickets).getChildCount() == 3);
        assertEquals("پیگیری جلسه رسیدگی", cell(tickets, 0, R.id.txtName));
        assertEquals("ارسال مدارک تکمیلی", cell(tickets, 1, R.id.txtName));
        assertEquals("تصویر چک و گواهی عدم پرداخت ارسال شد.", cell(tickets, 1, R.id.txtMozo).trim());

        list(tickets).getChildAt(1).performClick();
        Activity detail = follow(tickets);
        assertEquals("تصویر چک و گواهی عدم پرداخت ارسال شد.", text(detail, R.id.txtParvandehDesc).trim());
        click(detail, R.id.btnDel);
        confirm();
        assertEquals(DELETED, toast());
        assertTrue(detail.isFinishing());
        List<Map<String, String>> left = Backend.rows("ticket");
        assertEquals(2, left.size());
        assertEquals("1", left.get(0).get("id"));
        assertEquals("3", left.get(1).get("id"));
    }

    /** Job 10: the documents the client sent are listed with their pictures; a detail deletes one. */
    @Test
    public void theClientsDocumentsAreListedAndOneIsDeletedFromItsDetail() throws Exception {
        Activity page = openCasePage(openRequest(loginAsAdmin(), 0));
        click(page, R.id.btnMadarekMovakel);
        final Activity documents = follow(page);
        waitFor(() -> list(documents).getChildCount() == 2);
        assertEquals("تصویر چک", cell(documents, 0, R.id.txtName));
        assertEquals("گواهی عدم پرداخت", cell(documents, 1, R.id.txtName));
        waitForPicture((ImageView) list(documents).getChildAt(0).findViewById(R.id.imgTasavir));

        list(documents).getChildAt(0).performClick();
        Activity detail = follow(documents);
        waitForPicture((ImageView) detail.findViewById(R.id.imgTasavir));
        click(detail, R.id.btnDel);
        confirm();
        assertEquals(DELETED, toast());
        assertTrue(detail.isFinishing());
        List<Map<String, String>> left = Backend.rows("madarek");
        assertEquals(1, left.size());
        assertEquals("گواهی عدم پرداخت", left.get(0).get("pic_desc"));
        assertEquals(404, status("http://lawoffice.example/uploads/madarek1.jpg"));
    }

    // ------------------------------------------------------------------ rules and error paths

    /** Job 1: a session whose access type is none of the three sees the empty list and no search. */
    @Test
    public void anUnknownAccessTypeSeesTheEmptyBackground() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");
        admin.getSharedPreferences("user_shared_pref", 0).edit().putString("acsess_type", "is_guest").commit();
        click(admin, R.id.ly_Hoghoghi);
        Activity cases = follow(admin);
        assertEquals(View.INVISIBLE, cases.findViewById(R.id.editTextSearch).getVisibility());
        assertEquals(R.drawable.empty, shadowOf(list(cases).getBackground()).getCreatedFromResId());
        assertEquals(0, list(cases).getChildCount());
    }

    /** Job 2: a client sees his own case, with the full page but no edit, delete or SMS. */
    @Test
    public void aClientSeesHisCaseButCannotEditDeleteOrSms() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");
        giveClientALogin(admin, 0, "ali", "secret2");
        Activity own = openCaseDetail(relogin("ali", "secret2"));
        assertEquals("9809982", text(own, R.id.txtKelasenum));
        for (int control : new int[] {R.id.imgEdite, R.id.imgDelete, R.id.imgSms})
            assertEquals(View.GONE, own.findViewById(control).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.imgNemayesh).getVisibility());
    }

    /** Job 2: a case already deleted from another detail screen is refused as an invalid request. */
    @Test
    public void aCaseDeletedTwiceIsRefused() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");
        ParvandehHoghoghiActivity cases = openCases(admin, 1);
        list(cases).getChildAt(0).performClick();
        Activity first = follow(cases);
        list(cases).getChildAt(0).performClick();
        Activity second = follow(cases);
        click(first, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals(DELETED, toast());
        click(second, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals("درخواست نامعتبر", toast());
        assertTrue(Backend.rows("parvandeh_hoghoghi").isEmpty());
    }

    /** Job 9: a ticket already deleted from another detail screen is refused as an invalid request. */
    @Test
    public void aTicketDeletedTwiceIsRefused() throws Exception {
        Activity page = openCasePage(openRequest(loginAsAdmin(), 0));
        click(page, R.id.btnMokatebatMovakel);
        final Activity tickets = follow(page);
        waitFor(() -> list(tickets).getChildCount() == 3);
        list(tickets).getChildAt(0).performClick();
        Activity first = follow(tickets);
        list(tickets).getChildAt(0).performClick();
        Activity second = follow(tickets);
        click(first, R.id.btnDel);
        confirm();
        assertEquals(DELETED, toast());
        click(second, R.id.btnDel);
        confirm();
        assertEquals("درخواست نامعتبر", toast());
        assertFalse(second.isFinishing());
        assertEquals(2, Backend.rows("ticket").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Requests tile, then a row: the request's page. */
    static DarkhasthaDetailActivity openRequest(ChoiceActivity choice, int row) throws Exception {
        click(choice, R.id.ly_Darkhast);
        final Activity requests = follow(choice);
        final int all = Backend.rows("darkhast").size();
        waitFor(() -> list(requests).getChildCount() == all);
        list(requests).getChildAt(row).performClick();
        return (DarkhasthaDetailActivity) follow(requests);
    }

    /**
     * The request page's civil button: the case page of that request, once the judgment and
     * security-order reads it polls for (on two threads, through the main looper) have run.
     */
    static Activity openCasePage(DarkhasthaDetailActivity request) throws Exception {
        click(request, R.id.imgHoghoghi);
        final Activity page = follow(request);
        waitFor(() -> !flag(page, "votePending") && !flag(page, "taminPending"));
        return page;
    }

    private static boolean flag(Activity activity, String name) throws Exception {
        java.lang.reflect.Field field = activity.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getBoolean(activity);
    }

    /** Opens a civil case on a request: its case page, case particulars, case numbers, saved. */
    static void openCase(ChoiceActivity choice, int requestRow, String classNumber) throws Exception {
        Activity page = openCasePage(openRequest(choice, requestRow));
        click(page, R.id.btnParvandeh);
        Activity hub = follow(page);
        click(hub, R.id.btnShomareh);
        Activity numbers = follow(hub);
        type(numbers, R.id.edtKelaseParvandehOne, classNumber);
        click(numbers, R.id.btnDel);
        assertEquals(CREATED, toast());
    }

    /** The civil tile: the case list, once it holds that many rows. */
    static ParvandehHoghoghiActivity openCases(ChoiceActivity choice, final int rows) throws Exception {
        click(choice, R.id.ly_Hoghoghi);
        final ParvandehHoghoghiActivity cases = (ParvandehHoghoghiActivity) follow(choice);
        waitFor(() -> list(cases).getChildCount() == rows);
        return cases;
    }

    /** The civil tile, then the first (only) case: its detail. */
    static Activity openCaseDetail(ChoiceActivity choice) throws Exception {
        ParvandehHoghoghiActivity cases = openCases(choice, 1);
        list(cases).getChildAt(0).performClick();
        return follow(cases);
    }

    static Map<String, String> caseRow() {
        return Backend.rows("parvandeh_hoghoghi").get(0);
    }

    /** Logs in again (the next toast or screen shows the outcome, so earlier toasts are cleared). */
    static ChoiceActivity relogin(String username, String password) throws Exception {
        ShadowToast.reset();
        return login(username, password);
    }

    /** Users tile, add button: a lawyer (is_vakil). */
    static void addLawyer(ChoiceActivity admin, String username, String password) throws Exception {
        click(admin, R.id.ly_Users);
        Activity users = follow(admin);
        click(users, R.id.floatNew);
        Activity form = follow(users);
        type(form, R.id.edtName, "رضا کریمی");
        type(form, R.id.edtFamily, username);
        type(form, R.id.edtMobile, "09121111111");
        type(form, R.id.edtMelicode, "reza@lawoffice.example");
        type(form, R.id.edtMoaref, password);
        click(form, R.id.radioF);
        click(form, R.id.radioH);
        click(form, R.id.radioVakil);
        click(form, R.id.btnSave);
        assertTrue(form.isFinishing());
    }

    /** Clients tile, a client's page, its access button: a login for that client. */
    static void giveClientALogin(ChoiceActivity admin, int row, String username, String password) throws Exception {
        Activity page = openClient(admin, row);
        click(page, R.id.imgGharardad);
        Activity access = follow(page);
        type(access, R.id.edtRtwo, username);
        type(access, R.id.edtRthree, password);
        click(access, R.id.btnOk);
        assertTrue(access.isFinishing());
    }

    static Activity openClient(ChoiceActivity choice, int row) throws Exception {
        click(choice, R.id.ly_Ejad_movakel);
        final Activity clients = follow(choice);
        final int all = Backend.rows("movakel").size();
        waitFor(() -> list(clients).getChildCount() == all);
        list(clients).getChildAt(row).performClick();
        return follow(clients);
    }

    /** Clients tile, add button, natural person: a new client of the one logged in. */
    static void registerClient(ChoiceActivity choice, String name, String family, String nationalCode,
                               String mobile) throws Exception {
        click(choice, R.id.ly_Ejad_movakel);
        Activity clients = follow(choice);
        click(clients, R.id.floatNew);
        Activity chooser = follow(clients);
        click(chooser, R.id.ly_Haghighi);
        Activity form = follow(chooser);
        type(form, R.id.edtName, name);
        type(form, R.id.edtFamily, family);
        type(form, R.id.edtMobile, nationalCode);
        type(form, R.id.edtMobNum, mobile);
        click(form, R.id.btnSave);
        assertTrue(form.isFinishing());
    }

    /** A client's page, new-request button: a request with that title. */
    static void newRequest(ChoiceActivity choice, int clientRow, String title) throws Exception {
        Activity page = openClient(choice, clientRow);
        click(page, R.id.imgDarkhast);
        Activity form = follow(page);
        type(form, R.id.edtMoaref, title);
        click(form, R.id.btnSave);
        assertTrue(form.isFinishing());
    }

    /** The positive button of the confirmation dialog shown last. */
    static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until Picasso has put the downloaded picture into the view. Picasso hands its results
     * over in batches 200 ms apart on the device clock, which Robolectric moves only when asked.
     */
    static void waitForPicture(final ImageView view) throws Exception {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return view.getDrawable() instanceof BitmapDrawable
                    && shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.empty;
        });
    }

    static String cell(Activity screen, int row, int id) {
        ViewGroup item = (ViewGroup) list(screen).getChildAt(row);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static int status(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }
}

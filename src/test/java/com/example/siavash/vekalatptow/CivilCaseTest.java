/*
 * Drives the civil-case screens end to end under Robolectric against the in-process Backend. It
 * checks the visible views, the toasts and the backend's tables, SMS outbox and served files. Each
 * test logs in through the AppTest helpers and builds its data through the app's own screens:
 * openCase saves a case number on a request's case page, and that save is what creates the case. A
 * case page must be reached through openCasePage, because the page starts two background reads and
 * the test may only touch it once its votePending and taminPending flags have cleared. Rows are
 * addressed by position, so the assertions rely on the order in which the backend lists them.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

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
 * Civil cases (hoghoghi), from the dashboard's civil tile and from a request's page. The
 * case's field screens are in CivilCaseFieldsTest.
 */
public class CivilCaseTest extends AppTest {

    // ------------------------------------------------------------------ jobs

    /** Each role's civil list: the admin all cases, a lawyer his clients', a client his own. */
    @Test
    public void eachRoleListsItsCivilCases() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        // This first civil case is created before any other user or request exists, so it belongs
        // to request 1. It is the case the client login made below will later see.
        openCase(admin, 0, "9809982");                          // client 1 (registered by the admin)
        // Both helpers return their form activities; a form that is finishing is how these tests
        // tell that the save went through.
        assertTrue(addUser(admin, "reza", "secret1").isFinishing());
        // The login goes to the client of the case just opened, which is why the "ali" session
        // later lists exactly that case.
        assertTrue(giveClientALogin(admin, "ali", "secret2").isFinishing());

        ChoiceActivity lawyer = login("reza", "secret1");
        assertTrue(registerClient(lawyer, "مریم", "کاظمی", "0023456789", "09351112233").isFinishing());
        // openClient(lawyer, 1) takes the second row of the lawyer's client list, the client just
        // registered. The new request then sits at row 1 of the request list, where the next line
        // opens the second case.
        assertTrue(newRequest(openClient(lawyer, 1), "دعوای ملکی").isFinishing());
        openCase(lawyer, 1, "9909001");                         // client 2 (registered by the lawyer)

        // The lawyer waits for exactly one row: the case of the client he registered, not the
        // admin's. The last argument of openList is the row count it waits for.
        ParvandehHoghoghiActivity cases = openList(lawyer, R.id.ly_Hoghoghi, 1);
        assertEquals("مریم کاظمی", cell(cases, 0, R.id.txtName));
        assertEquals("دعوای ملکی", cell(cases, 0, R.id.txtMozo));
        assertEquals("9909001", cell(cases, 0, R.id.txtKelasenum));

        // The client session lists only its own case, whose class number was set by the first
        // openCase.
        cases = openList(login("ali", "secret2"), R.id.ly_Hoghoghi, 1);
        assertEquals("علی رضایی", cell(cases, 0, R.id.txtName));
        assertEquals("9809982", cell(cases, 0, R.id.txtKelasenum));

        // The admin sees both cases, in the order they were created. The mobile, national-code,
        // contract-number and class-number cells of row 0 all come from request 1's client,
        // request and case.
        final ParvandehHoghoghiActivity all = openList(loginAsAdmin(), R.id.ly_Hoghoghi, 2);
        assertEquals("علی رضایی", cell(all, 0, R.id.txtName));
        assertEquals("09121234567", cell(all, 0, R.id.txtMobile));
        assertEquals("0012345678", cell(all, 0, R.id.txtParvandehDesc));
        assertEquals("1402-15", cell(all, 0, R.id.txtGhararnum));
        assertEquals("مریم کاظمی", cell(all, 1, R.id.txtName));

        // Filtering runs asynchronously, so each step polls until exactly one row is left. "0935"
        // matches only the lawyer's client, through the mobile 09351112233 registered above.
        type(all, R.id.editTextSearch, "کاظمی");
        waitFor(() -> list(all).getChildCount() == 1 && cell(all, 0, R.id.txtKelasenum).equals("9909001"));
        type(all, R.id.editTextSearch, "9809982");
        waitFor(() -> list(all).getChildCount() == 1 && cell(all, 0, R.id.txtKelasenum).equals("9809982"));
        type(all, R.id.editTextSearch, "0935");
        waitFor(() -> list(all).getChildCount() == 1 && cell(all, 0, R.id.txtName).equals("مریم کاظمی"));
        // An empty search restores both rows.
        type(all, R.id.editTextSearch, "");
        waitForRows(all, 2);
    }

    /** A row opens the case's detail, which shows the full case page and sends an SMS. */
    @Test
    public void aCaseOpensItsDetailItsFullPageAndSendsAnSms() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");
        // The detail shows the request's title in txtMozo, alongside the client's particulars and
        // the saved class number.
        Activity detail = openCaseDetail(admin);
        assertEquals("علی رضایی", text(detail, R.id.txtName));
        assertEquals("مطالبه وجه چک", text(detail, R.id.txtMozo));
        assertEquals("09121234567", text(detail, R.id.txtMobile));
        assertEquals("0012345678", text(detail, R.id.txtParvandehDesc));
        assertEquals("1402-15", text(detail, R.id.txtGhararnum));
        assertEquals("9809982", text(detail, R.id.txtKelasenum));

        // The full-page button starts a screen whose WebView loads the case page by case id.
        // Reading getLastLoadedUrl checks the URL without rendering anything.
        click(detail, R.id.imgNemayesh);
        Activity page = follow(detail);
        String url = shadowOf((WebView) page.findViewById(R.id.webNemayesh)).getLastLoadedUrl();
        assertEquals("https://lawoffice.example/New_parvandeh_sample/getUserDataParvandehAllApp?id="
                + caseRow().get("id"), url);
        // The page is fetched from the backend over HTTP, and it must carry this case's class
        // number and client name.
        String html = fetch(url);
        assertTrue(html, html.contains("9809982") && html.contains("علی رضایی"));

        // After a successful send the dialog closes and the outbox holds one entry of {mobile,
        // text}, addressed to the case client's mobile.
        sendSms(detail, "جلسه رسیدگی فردا ساعت ۹ است");
        assertEquals("پیامک با موفقیت ارسال شد", toast());
        assertFalse(dialog().isShowing());
        List<String[]> sent = Backend.outbox();
        assertEquals(1, sent.size());
        assertEquals("09121234567", sent.get(0)[0]);
        assertEquals("جلسه رسیدگی فردا ساعت ۹ است", sent.get(0)[1]);
    }

    /** Delete asks first; "no" keeps the case, "yes" deletes it. */
    @Test
    public void deletesACaseAfterConfirming() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");
        Activity detail = openCaseDetail(admin);

        click(detail, R.id.imgDelete);
        // Cancelling the confirmation leaves the single case row in place.
        clickInDialog(R.id.btnCancel);
        assertEquals(1, Backend.rows("parvandeh_hoghoghi").size());

        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals(DELETED, toast());
        // The case row goes, but the request row in darkhast stays, so deleting a case does not
        // remove its request.
        assertTrue(Backend.rows("parvandeh_hoghoghi").isEmpty());
        assertEquals(1, Backend.rows("darkhast").size());
    }

    /** A request's civil button opens the case page of that request, whose buttons lead on. */
    @Test
    public void aRequestsCivilButtonOpensTheCasePageOfThatRequest() throws Exception {
        // From request row 0 the civil button opens SabteParvandehHoghoghiActivity. Its header
        // shows the client's first and family names, the contract number and date, and the request
        // title.
        Activity page = openCasePage(openRequest(loginAsAdmin(), 0));
        assertEquals(SabteParvandehHoghoghiActivity.class, page.getClass());
        assertEquals("علی", text(page, R.id.txtMovakelName));
        assertEquals("رضایی", text(page, R.id.txtFamilyName));
        assertEquals("1402-15", text(page, R.id.txtGharardadNum));
        assertEquals("1402/5/10", text(page, R.id.txtGharardadDate));
        assertEquals("مطالبه وجه چک", text(page, R.id.txtDarkhastTitle));

        // The case-particulars hub (btnParvandeh) and the security-order hub (btnGharar) are each
        // opened and must show the same header as the page.
        for (int button : new int[] {R.id.btnParvandeh, R.id.btnGharar}) {
            click(page, button);
            Activity hub = follow(page);
            assertEquals("علی", text(hub, R.id.txtMovakelName));
            assertEquals("رضایی", text(hub, R.id.txtFamilyName));
            assertEquals("1402-15", text(hub, R.id.txtGharardadNum));
            assertEquals("مطالبه وجه چک", text(hub, R.id.txtDarkhastTitle));
        }
        checkTheCaseListButtons(page);
        // The tickets list waits for three rows; they exist without any test here having created
        // them.
        openList(page, R.id.btnMokatebatMovakel, 3);                // the three tickets of request 1
    }

    /**
     * The detail's edit button opens the case for editing: its fields come back filled, and
     * what the judgment and security-order screens save is tied to this case.
     */
    @Test
    public void theDetailsEditButtonOpensTheCaseForEditing() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");
        Activity detail = openCaseDetail(admin);
        // The edit button opens SabteParvandehHIdActivity, a different class from the one the
        // request page opens.
        click(detail, R.id.imgEdite);
        Activity page = follow(detail);
        assertEquals(SabteParvandehHIdActivity.class, page.getClass());
        assertEquals("علی", text(page, R.id.txtMovakelName));
        assertEquals("رضایی", text(page, R.id.txtFamilyName));
        assertEquals("1402-15", text(page, R.id.txtGharardadNum));
        assertEquals("مطالبه وجه چک", text(page, R.id.txtDarkhastTitle));
        // The case id is kept so that rows saved from the screens below can be matched to it.
        String caseId = caseRow().get("id");

        click(page, R.id.btnParvandeh);
        Activity hub = follow(page);
        assertEquals("علی", text(hub, R.id.txtMovakelName));
        click(hub, R.id.btnShomareh);
        Activity numbers = follow(hub);
        // The numbers screen opens filled with the class number saved by openCase.
        assertEquals("9809982", text(numbers, R.id.edtKelaseParvandehOne));
        type(numbers, R.id.edtShobehEjra, "شعبه ۴ اجرای احکام");
        // As in openCase, btnDel is the save button here. Saving an existing case reports UPDATED
        // rather than CREATED and keeps the class number alongside the new branch field.
        click(numbers, R.id.btnDel);
        assertEquals(UPDATED, toast());
        assertEquals("شعبه ۴ اجرای احکام", caseRow().get("shobe_ejraye_ahkam"));
        assertEquals("9809982", caseRow().get("calsee_number_one"));

        click(hub, R.id.btnRayeEslahi);
        Activity ruling = follow(hub);
        type(ruling, R.id.edtRtwo, "9909971");
        click(ruling, R.id.btnOk);
        assertEquals(CREATED, toast());
        // The judgment row's file_information_num holds the case id, tying what this screen saves
        // to the case opened for editing.
        assertEquals(caseId, Backend.rows("vote_hoghoghi").get(0).get("file_information_num"));

        click(page, R.id.btnGharar);
        Activity order = follow(page);
        assertEquals("علی", text(order, R.id.txtMovakelName));
        click(order, R.id.btnKarshenas);
        Activity expert = follow(order);
        type(expert, R.id.edtRone, "حسن مرادی");
        click(expert, R.id.btnOk);
        assertEquals(CREATED, toast());
        // The expert screen under the security-order hub writes a tamin_hoghoghi row holding the
        // typed name and the same case id.
        Map<String, String> tamin = Backend.rows("tamin_hoghoghi").get(0);
        assertEquals("حسن مرادی", tamin.get("karshenas_name"));
        assertEquals(caseId, tamin.get("file_information_num"));

        checkTheCaseListButtons(page);
        // The documents list waits for its two rows, opened from the edit page this time.
        openList(page, R.id.btnMadarekMovakel, 2);                  // the two documents of request 1
    }

    /** The send button's note shows in the notes list, and its detail deletes it. */
    @Test
    public void aSentNoteIsListedAndDeletedFromItsDetail() throws Exception {
        Activity page = openCasePage(openRequest(loginAsAdmin(), 0));
        // sendNote returns its form; the note is saved as an update, and the form closes itself.
        Activity form = sendNote(page, "لایحه دفاعیه", "لایحه به شعبه ۱۲ تقدیم شد");
        assertEquals(UPDATED, toast());
        assertTrue(form.isFinishing());
        Map<String, String> note = Backend.rows("tozihat_hoghoghi").get(0);
        assertEquals("1", note.get("darkhast_id"));
        assertEquals("1", note.get("client_id"));
        assertEquals("لایحه دفاعیه", note.get("tozihat_onvan"));
        assertEquals("لایحه به شعبه ۱۲ تقدیم شد", note.get("parvandeh_desc"));
        // The count, the date and the attachment flag are not among the arguments here, so they
        // come from what sendNote enters.
        assertEquals("3", note.get("num_madarek"));
        assertEquals("1370/3/13", note.get("date_madarek"));
        assertEquals("دارد", note.get("pyvast"));

        // The notes list reuses the case list's cell ids: the title in txtName, the count in
        // txtMozo and the date in txtMobile.
        Activity notes = openList(page, R.id.btnMokatebat, 1);
        assertEquals("لایحه دفاعیه", cell(notes, 0, R.id.txtName));
        assertEquals("3", cell(notes, 0, R.id.txtMozo));
        assertEquals("1370/3/13", cell(notes, 0, R.id.txtMobile));
        assertEquals("لایحه به شعبه ۱۲ تقدیم شد", cell(notes, 0, R.id.txtParvandehDesc));

        Activity detail = openRow(notes, 0);
        assertEquals("لایحه به شعبه ۱۲ تقدیم شد", text(detail, R.id.txtParvandehDesc));
        click(detail, R.id.btnDel);
        // Deleting a note goes through confirm(), not through the custom dialog buttons that the
        // case delete uses.
        confirm();
        assertEquals(DELETED, toast());
        assertTrue(detail.isFinishing());
        assertTrue(Backend.rows("tozihat_hoghoghi").isEmpty());
    }

    /** An uploaded image is listed with its picture; its detail shows it and deletes it. */
    @Test
    public void anUploadedImageIsListedWithItsPictureAndDeletedFromItsDetail() throws Exception {
        Activity page = openCasePage(openRequest(loginAsAdmin(), 0));
        click(page, R.id.btnOragh);
        final Activity uploadFrom = follow(page);
        // Instead of picking a picture, the test calls the upload request directly, with a blank
        // 40×30 bitmap and the request's ids, names, date, contract number and caption.
        new Upload(uploadFrom).VolleyRegust("https://lawoffice.example/app-server/service.php", "1", "1", "0",
                "علی", "رضایی", "1402/5/10", "1402-15", "تصویر دادخواست",
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // The upload answers on a background path, so the test polls until the screen finishes.
        waitFor(uploadFrom::isFinishing);
        assertEquals(UPDATED, toast());
        String picUrl = Backend.rows("tasavir_hoghoghi").get(0).get("pic_url");
        // pic_url is stored with a leading ".." that stands for the server root. Replacing it
        // gives the file's URL, and status 200 shows the file is served.
        String file = picUrl.replace("..", "https://lawoffice.example");
        assertEquals(200, status(file));

        // Opening the images button again now shows a list of one row instead of the upload
        // screen.
        Activity images = openList(page, R.id.btnOragh, 1);
        assertEquals("تصویر دادخواست", cell(images, 0, R.id.txtName));
        waitForPicture((ImageView) list(images).getChildAt(0).findViewById(R.id.imgTasavir));

        Activity detail = openRow(images, 0);
        waitForPicture((ImageView) detail.findViewById(R.id.imgTasavir));
        click(detail, R.id.btnDel);
        confirm();
        assertEquals(DELETED, toast());
        assertTrue(detail.isFinishing());
        assertTrue(Backend.rows("tasavir_hoghoghi").isEmpty());
        // After the delete the file answers 404, so deleting removes the stored file as well as
        // its row.
        assertEquals(404, status(file));
    }

    /** The client's tickets are listed; a ticket's detail shows its text and deletes it. */
    @Test
    public void theClientsTicketsAreListedAndOneIsDeletedFromItsDetail() throws Exception {
        Activity page = openCasePage(openRequest(loginAsAdmin(), 0));
        Activity tickets = openList(page, R.id.btnMokatebatMovakel, 3);
        assertEquals("پیگیری جلسه رسیدگی", cell(tickets, 0, R.id.txtName));
        assertEquals("ارسال مدارک تکمیلی", cell(tickets, 1, R.id.txtName));
        // The ticket text is trimmed before comparing, since the cell may hold surrounding
        // whitespace.
        assertEquals("تصویر چک و گواهی عدم پرداخت ارسال شد.", cell(tickets, 1, R.id.txtMozo).trim());

        Activity detail = openRow(tickets, 1);
        assertEquals("تصویر چک و گواهی عدم پرداخت ارسال شد.", text(detail, R.id.txtParvandehDesc).trim());
        click(detail, R.id.btnDel);
        confirm();
        assertEquals(DELETED, toast());
        assertTrue(detail.isFinishing());
        // Deleting row 1 (ticket id 2) leaves ids 1 and 3, still in their original order.
        List<Map<String, String>> left = Backend.rows("ticket");
        assertEquals(2, left.size());
        assertEquals("1", left.get(0).get("id"));
        assertEquals("3", left.get(1).get("id"));
    }

    /** The documents the client sent are listed with their pictures; a detail deletes one. */
    @Test
    public void theClientsDocumentsAreListedAndOneIsDeletedFromItsDetail() throws Exception {
        Activity page = openCasePage(openRequest(loginAsAdmin(), 0));
        Activity documents = openList(page, R.id.btnMadarekMovakel, 2);
        assertEquals("تصویر چک", cell(documents, 0, R.id.txtName));
        assertEquals("گواهی عدم پرداخت", cell(documents, 1, R.id.txtName));
        waitForPicture((ImageView) list(documents).getChildAt(0).findViewById(R.id.imgTasavir));

        Activity detail = openRow(documents, 0);
        waitForPicture((ImageView) detail.findViewById(R.id.imgTasavir));
        click(detail, R.id.btnDel);
        confirm();
        assertEquals(DELETED, toast());
        assertTrue(detail.isFinishing());
        List<Map<String, String>> left = Backend.rows("madarek");
        assertEquals(1, left.size());
        assertEquals("گواهی عدم پرداخت", left.get(0).get("pic_desc"));
        // The first document's stored file is gone from the server as well as its row.
        assertEquals(404, status("https://lawoffice.example/uploads/madarek1.jpg"));
    }

    // ------------------------------------------------------------------ rules and error paths

    /** A session whose access type is none of the three sees the empty list and no search. */
    @Test
    public void anUnknownAccessTypeSeesTheEmptyBackground() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");
        // The role is overwritten directly in the shared preferences. The case opened above
        // therefore still exists, yet the list must show none of it.
        admin.getSharedPreferences("user_shared_pref", 0).edit().putString("acsess_type", "is_guest").commit();
        Activity cases = openList(admin, R.id.ly_Hoghoghi, 0);
        assertEquals(View.INVISIBLE, cases.findViewById(R.id.editTextSearch).getVisibility());
        // The empty list is drawn with R.drawable.empty as its background.
        assertEquals(R.drawable.empty, shadowOf(list(cases).getBackground()).getCreatedFromResId());
        assertEquals(0, list(cases).getChildCount());
    }

    /** A client sees his own case, with the full page but no edit, delete or SMS. */
    @Test
    public void aClientSeesHisCaseButCannotEditDeleteOrSms() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");
        assertTrue(giveClientALogin(admin, "ali", "secret2").isFinishing());
        Activity own = openCaseDetail(login("ali", "secret2"));
        assertEquals("9809982", text(own, R.id.txtKelasenum));
        // The client's detail removes the edit, delete and SMS controls with GONE, so they take no
        // space, while the full-page button stays visible.
        for (int control : new int[] {R.id.imgEdite, R.id.imgDelete, R.id.imgSms})
            assertEquals(View.GONE, own.findViewById(control).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.imgNemayesh).getVisibility());
    }

    /** A case already deleted from another detail screen is refused as an invalid request. */
    @Test
    public void aCaseDeletedTwiceIsRefused() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        openCase(admin, 0, "9809982");
        Activity cases = openList(admin, R.id.ly_Hoghoghi, 1);
        Activity first = openRow(cases, 0);
        // Both screens are opened from the same row, so the second still holds the id of a case
        // the first is about to delete.
        Activity second = openRow(cases, 0);
        click(first, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals(DELETED, toast());
        click(second, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        // The second delete reaches the backend for a case that no longer exists, and the
        // backend's refusal is shown as the toast.
        assertEquals("درخواست نامعتبر", toast());
        assertTrue(Backend.rows("parvandeh_hoghoghi").isEmpty());
    }

    /** A ticket already deleted from another detail screen is refused as an invalid request. */
    @Test
    public void aTicketDeletedTwiceIsRefused() throws Exception {
        Activity page = openCasePage(openRequest(loginAsAdmin(), 0));
        Activity tickets = openList(page, R.id.btnMokatebatMovakel, 3);
        Activity first = openRow(tickets, 0);
        Activity second = openRow(tickets, 0);
        click(first, R.id.btnDel);
        confirm();
        assertEquals(DELETED, toast());
        click(second, R.id.btnDel);
        confirm();
        assertEquals("درخواست نامعتبر", toast());
        // The refused screen stays open, and the other two tickets are untouched.
        assertFalse(second.isFinishing());
        assertEquals(2, Backend.rows("ticket").size());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The request page's civil button: the case page of that request, once the judgment and
     * security-order reads it polls for (on two threads, through the main looper) have run.
     */
    static Activity openCasePage(DarkhasthaDetailActivity request) throws Exception {
        click(request, R.id.imgHoghoghi);
        final Activity page = follow(request);
        // Each poll reads the page's private flags; the page is returned only when both reads have
        // cleared them.
        waitFor(() -> !flag(page, "votePending") && !flag(page, "taminPending"));
        return page;
    }

    private static boolean flag(Activity activity, String name) throws Exception {
        // getDeclaredField sees only fields declared on the activity's own runtime class, not
        // inherited ones; a missing field throws NoSuchFieldException and fails the test.
        java.lang.reflect.Field field = activity.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getBoolean(activity);
    }

    /** Opens a civil case on a request: its case page, case particulars, case numbers, saved. */
    static void openCase(ChoiceActivity choice, int requestRow, String classNumber) throws Exception {
        Activity page = openCasePage(openRequest(choice, requestRow));
        // The path is the case page, the particulars hub, then the numbers screen. Its first save
        // creates the case row, hence CREATED.
        click(page, R.id.btnParvandeh);
        Activity hub = follow(page);
        click(hub, R.id.btnShomareh);
        Activity numbers = follow(hub);
        type(numbers, R.id.edtKelaseParvandehOne, classNumber);
        click(numbers, R.id.btnDel);
        assertEquals(CREATED, toast());
    }

    /** The civil tile, then the first (only) case: its detail. */
    static Activity openCaseDetail(ChoiceActivity choice) throws Exception {
        // The civil list must hold exactly one row for this session, or openList keeps waiting.
        return openRow(openList(choice, R.id.ly_Hoghoghi, 1), 0);
    }

    /** Each of a case page's send, images, notes, tickets and documents buttons opens its screen. */
    private static void checkTheCaseListButtons(Activity page) throws Exception {
        // buttons[i] must start screens[i]; the two arrays are kept in the same order and length.
        int[] buttons = {R.id.btnErsal, R.id.btnOragh, R.id.btnMokatebat, R.id.btnMokatebatMovakel,
                R.id.btnMadarekMovakel};
        Class<?>[] screens = {ErsalTozihatHActivity.class, TasavirParvandehHActivity.class,
                TozihatParvandehHActivity.class, TiketParvandehHActivity.class, MadarekParvandehHActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(page, buttons[i]);
            assertEquals(screens[i], nextScreen(page));
        }
    }

    static Map<String, String> caseRow() {
        // The tests that use this create one civil case, so row 0 is that case. With no rows,
        // List.get throws IndexOutOfBoundsException.
        return Backend.rows("parvandeh_hoghoghi").get(0);
    }

    /**
     * Waits until Picasso has put the downloaded picture into the view. Picasso hands its results
     * over in batches 200 ms apart on the device clock, which Robolectric moves only when asked.
     */
    static void waitForPicture(final ImageView view) throws Exception {
        // Each poll moves the main looper on by one 200 ms batch. The resource check rejects a
        // drawable made from R.drawable.empty, so only the downloaded picture ends the wait.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return view.getDrawable() instanceof BitmapDrawable
                    && shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.empty;
        });
    }

    static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            // The body is decoded as UTF-8 so that the Persian text on the page compares as
            // written. An error status makes getInputStream throw, which fails the test.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static int status(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getResponseCode returns 404 without throwing, which is why deleted files are checked
            // with this method and not with fetch.
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }
}

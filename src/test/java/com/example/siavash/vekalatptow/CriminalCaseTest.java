/*
 * Drives the criminal-case screens through the app under Robolectric and checks views, toasts and
 * the Backend's kifari tables. A criminal case row is not created by opening a request's criminal
 * page, only by saving its first field screen. openCaseFromRequest therefore reaches the page and
 * waits for its first background read, and saveComplaint then creates the row. caseDetail chains
 * login, openCaseFromRequest, saveComplaint and criminalCases to reach a case's detail screen.
 * Several tests check that screens opened from the edit hub store the case id alongside the
 * request id.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Criminal cases (kifari): the lists by role, the case detail with its full page, delete and SMS,
 * opening a case from a request and for editing, the case's notes and images.
 */
public class CriminalCaseTest extends AppTest {

    // ------------------------------------------------------------------ paths through the app

    /** From the dashboard: the requests tile, the request's row, its criminal button. */
    static Activity openCaseFromRequest(ChoiceActivity choice, int row) throws Exception {
        Activity request = openRequest(choice, row);
        // The criminal button must be visible for the session before it is clicked.
        assertTrue(shown(request, R.id.imgKifari));
        click(request, R.id.imgKifari);
        // Earlier toasts are cleared, so that the wait below can only be ended by this page's own
        // toast.
        ShadowToast.reset();
        Activity casePage = follow(request);
        waitFor(() -> toast() != null); // the page's first read, "is there a case yet", runs on its own thread
        return casePage;
    }

    /** On a case hub: the case-fields button, the complaint screen, typed and saved. */
    static void saveComplaint(Activity caseHub, String complainant) throws Exception {
        click(caseHub, R.id.btnParvandeh);
        Activity fields = follow(caseHub);
        click(fields, R.id.btnShekayat);
        Activity complaint = follow(fields);
        // Only the complainant varies; the accused and the charge are fixed, and the charge later
        // shows up as eteham.
        type(complaint, R.id.edtRone, complainant);
        type(complaint, R.id.edtRtwo, "حسین احمدی");
        type(complaint, R.id.edtRthree, "کلاهبرداری");
        click(complaint, R.id.btnOk);
        // The toast is the failure message, so a refused save shows what the server answered.
        assertTrue(toast(), complaint.isFinishing());
    }

    /** From the dashboard: the criminal tile, the list once it holds that many rows. */
    static Activity criminalCases(ChoiceActivity choice, int rows) throws Exception {
        // The criminal tile must be shown for this role before its list is opened.
        assertTrue(shown(choice, R.id.ly_Kifari));
        return openList(choice, R.id.ly_Kifari, rows);
    }

    /** Logs in as the admin, opens a criminal case on request 1 and returns its detail screen. */
    static Activity caseDetail() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        // Request row 0 is request 1 of client 1, so the detail returned is always that client's
        // case.
        saveComplaint(openCaseFromRequest(choice, 0), "مریم کاظمی");
        return openRow(criminalCases(choice, 1), 0);
    }

    static Map<String, String> only(String table) {
        List<Map<String, String>> rows = backend.Backend.rows(table);
        // The message lists every row, so a duplicate or missing row shows in the failure.
        assertEquals(table + ": " + rows, 1, rows.size());
        return rows.get(0);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void adminListsCriminalCasesAndSearchesThem() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        saveComplaint(openCaseFromRequest(choice, 0), "مریم کاظمی");

        Activity cases = criminalCases(choice, 1);
        assertEquals("علی رضایی", cell(cases, 0, R.id.txtName));
        assertEquals("مطالبه وجه چک", cell(cases, 0, R.id.txtMozo));
        assertEquals("09121234567", cell(cases, 0, R.id.txtMobile));
        assertEquals("0012345678", cell(cases, 0, R.id.txtParvandehDesc));
        assertEquals("1402-15", cell(cases, 0, R.id.txtGhararnum));
        // In the criminal list txtKelasenum carries the contract date, not a class number.
        assertEquals("1402/5/10", cell(cases, 0, R.id.txtKelasenum));

        // "0099" matches no field of the only row, so the list empties. The contract number then
        // brings the row back.
        type(cases, R.id.editTextSearch, "0099");
        waitForRows(cases, 0);
        type(cases, R.id.editTextSearch, "1402-15");
        waitForRows(cases, 1);
    }

    @Test
    public void caseDetailShowsTheFullPageSendsAnSmsAndDeletes() throws Exception {
        Activity detail = caseDetail();
        assertEquals("علی رضایی", text(detail, R.id.txtName));
        assertEquals("مطالبه وجه چک", text(detail, R.id.txtMozo));
        assertEquals("0012345678", text(detail, R.id.txtParvandehDesc));
        // An admin's detail shows all three controls that a client's detail hides.
        assertTrue(shown(detail, R.id.imgEdite) && shown(detail, R.id.imgDelete) && shown(detail, R.id.imgSms));
        String caseId = only("parvandeh_kifari").get("id");

        click(detail, R.id.imgNemayesh);
        Activity page = follow(detail);
        String url = shadowOf((WebView) page.findViewById(R.id.webNemayesh)).getLastLoadedUrl();
        // The full-page URL uses the criminal page path and the case id from parvandeh_kifari.
        assertTrue(url, url.endsWith("/New_parvandeh_kifari_sample/getUserDataParvandehAllApp?id=" + caseId));
        try (InputStream in = new URL(url).openStream()) {
            // The fetched page holds the complainant entered through saveComplaint, so it is built
            // from this case's saved fields.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("مریم کاظمی"));
        }

        sendSms(detail, "جلسه رسیدگی فردا ساعت ۹ است");
        assertEquals("پیامک با موفقیت ارسال شد", toast());
        // The SMS goes to the case client's mobile as {mobile, text}.
        String[] sms = backend.Backend.outbox().get(0);
        assertEquals("09121234567", sms[0]);
        assertEquals("جلسه رسیدگی فردا ساعت ۹ است", sms[1]);

        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals(DELETED, toast());
        assertTrue(backend.Backend.rows("parvandeh_kifari").isEmpty());
    }

    @Test
    public void openingACriminalCaseFromARequestCreatesItWithItsFirstField() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        Activity casePage = openCaseFromRequest(choice, 0);
        // The page's first read reports that the case has no data yet, and no row exists until a
        // field is saved.
        assertEquals("اطلاعاتی برای این پرونده وجود ندارد", toast());
        assertEquals("علی", text(casePage, R.id.txtMovakelName));
        assertEquals("رضایی", text(casePage, R.id.txtFamilyName));
        assertEquals("1402-15", text(casePage, R.id.txtGharardadNum));
        assertEquals("مطالبه وجه چک", text(casePage, R.id.txtDarkhastTitle));
        assertTrue(backend.Backend.rows("parvandeh_kifari").isEmpty());

        saveComplaint(casePage, "مریم کاظمی");
        assertEquals(CREATED, toast());
        // Saving the complaint creates the row with the request and client ids, the client's full
        // name, the complainant and the charge.
        Map<String, String> created = only("parvandeh_kifari");
        assertEquals("1", created.get("darkhast_id"));
        assertEquals("1", created.get("client_id"));
        assertEquals("علی رضایی", created.get("client_name"));
        assertEquals("مریم کاظمی", created.get("shaki_name"));
        assertEquals("کلاهبرداری", created.get("eteham"));

        click(casePage, R.id.btnParvandeh);
        Activity fields = follow(casePage);
        // Only the complaint button turns green; sections still without data keep their normal
        // colour.
        assertTrue(CriminalCaseFieldsTest.green(fields, R.id.btnShekayat));
        assertFalse(CriminalCaseFieldsTest.green(fields, R.id.btnShomareh));
        assertFalse(CriminalCaseFieldsTest.green(fields, R.id.btnArayeSadereh));

        openCaseFromRequest(choice, 0);
        // Reopening the same request now gets the read's "data exists" answer.
        assertEquals("اطلاعاتی برای این پرونده وجود دارد", toast());
    }

    @Test
    public void aCaseOpensForEditingFromItsDetail() throws Exception {
        Activity detail = caseDetail();
        click(detail, R.id.imgEdite);
        Activity editHub = follow(detail);
        assertEquals("علی", text(editHub, R.id.txtMovakelName));
        assertEquals("1402-15", text(editHub, R.id.txtGharardadNum));
        assertEquals("مطالبه وجه چک", text(editHub, R.id.txtDarkhastTitle));

        click(editHub, R.id.btnParvandeh);
        Activity fields = follow(editHub);
        assertEquals("رضایی", text(fields, R.id.txtFamilyName));
        click(fields, R.id.btnShekayat);
        Activity complaint = follow(fields);
        // The complaint screen opens filled with the saved complainant.
        assertEquals("مریم کاظمی", text(complaint, R.id.edtRone));
        type(complaint, R.id.edtRthree, "خیانت در امانت");
        click(complaint, R.id.btnOk);
        assertEquals("اطلاعات با موفقیت بروزرسانی گردید", toast());
        assertTrue(complaint.isFinishing());
        // Only the charge was retyped. The row is updated in place, still a single row, and keeps
        // the complainant.
        Map<String, String> updated = only("parvandeh_kifari");
        assertEquals("خیانت در امانت", updated.get("eteham"));
        assertEquals("مریم کاظمی", updated.get("shaki_name"));
    }

    @Test
    public void notesSentOnACaseAreListedAndDeleted() throws Exception {
        Activity casePage = openCaseFromRequest(loginAsAdmin(), 0);
        Activity send = sendNote(casePage, "لایحه دفاعیه", "لایحه دفاعیه به شعبه تحویل شد");
        assertEquals("اطلاعات با موفقیت بروزرسانی گردید", toast());
        assertTrue(send.isFinishing());
        Map<String, String> note = only("tozihat_kifari");
        assertEquals("1", note.get("darkhast_id"));
        assertEquals("لایحه دفاعیه", note.get("tozihat_onvan"));
        assertEquals("3", note.get("num_madarek"));
        assertEquals("1370/3/13", note.get("date_madarek"));
        assertEquals("دارد", note.get("pyvast"));
        // Notes sent from a criminal page go only to tozihat_kifari, while the civil notes table
        // stays empty.
        assertTrue(backend.Backend.rows("tozihat_hoghoghi").isEmpty());

        Activity notes = openList(casePage, R.id.btnMokatebat, 1);
        assertEquals("لایحه دفاعیه", cell(notes, 0, R.id.txtName));
        assertEquals("3", cell(notes, 0, R.id.txtMozo));
        assertEquals("1370/3/13", cell(notes, 0, R.id.txtMobile));
        assertEquals("لایحه دفاعیه به شعبه تحویل شد", cell(notes, 0, R.id.txtParvandehDesc));

        Activity detail = openRow(notes, 0);
        assertEquals("لایحه دفاعیه به شعبه تحویل شد", text(detail, R.id.txtParvandehDesc));
        click(detail, R.id.btnDel);
        // The first delete press is answered with the dialog's negative button, and the note must
        // survive it.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, backend.Backend.rows("tozihat_kifari").size());
        click(detail, R.id.btnDel);
        confirm();
        assertEquals(DELETED, toast());
        assertTrue(detail.isFinishing());
        assertTrue(backend.Backend.rows("tozihat_kifari").isEmpty());
    }

    @Test
    public void caseImagesAreListedAndDeleted() throws Exception {
        Activity casePage = openCaseFromRequest(loginAsAdmin(), 0);
        click(casePage, R.id.btnOragh);
        final Activity empty = follow(casePage);
        // The upload screen's own intent is handed to the helper, which carries the request's
        // details into the upload.
        uploadImage(empty, empty.getIntent(), "تصویر شکوائیه", true);
        waitFor(empty::isFinishing);
        Map<String, String> image = only("tasavir_kifari");
        // The image row is tied to request 1 and stores the client's full name.
        assertEquals("1", image.get("darkhast_id"));
        assertEquals("علی رضایی", image.get("client_name"));

        Activity images = openList(casePage, R.id.btnOragh, 1);
        assertEquals("تصویر شکوائیه", cell(images, 0, R.id.txtName));
        Activity detail = openRow(images, 0);
        click(detail, R.id.btnDel);
        confirm();
        assertEquals(DELETED, toast());
        assertTrue(detail.isFinishing());
        assertTrue(backend.Backend.rows("tasavir_kifari").isEmpty());
    }

    @Test
    public void bothCaseHubsOpenTheClientsTicketsAndDocuments() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        Activity casePage = openCaseFromRequest(choice, 0);
        saveComplaint(casePage, "مریم کاظمی");
        Activity detail = openRow(criminalCases(choice, 1), 0);
        click(detail, R.id.imgEdite);
        Activity editHub = follow(detail);

        // The request's case page and the detail's edit hub both open the tickets and documents
        // screens that the civil tests also use, with three and two rows.
        for (Activity hub : new Activity[] {casePage, editHub}) {
            assertEquals(TiketParvandehHActivity.class, openList(hub, R.id.btnMokatebatMovakel, 3).getClass());
            assertEquals(MadarekParvandehHActivity.class, openList(hub, R.id.btnMadarekMovakel, 2).getClass());
        }
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void eachRoleListsOnlyItsOwnCriminalCases() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        saveComplaint(openCaseFromRequest(admin, 0), "مریم کاظمی");
        // the admin makes a lawyer, and a login for client 1
        addUser(admin, "karimi", "karimi123");
        giveClientALogin(admin, "rezaei", "rezaei123");

        // the lawyer registers a client of his own, opens a request and a criminal case for him
        ChoiceActivity lawyer = login("karimi", "karimi123");
        // The lawyer's client is registered with an empty mobile.
        registerClient(lawyer, "سارا", "نوری", "0098765432", "");
        newRequest(openClient(lawyer, 1), "شکایت ضرب و جرح");
        saveComplaint(openCaseFromRequest(lawyer, 1), "سارا نوری");

        Activity lawyersCases = criminalCases(lawyer, 1);
        assertEquals("سارا نوری", cell(lawyersCases, 0, R.id.txtName));
        // Client 1's value from the admin's list matches nothing in the lawyer's list, so search
        // only filters the lawyer's own rows.
        type(lawyersCases, R.id.editTextSearch, "0012345678");
        waitForRows(lawyersCases, 0);

        ChoiceActivity own = login("rezaei", "rezaei123");
        Activity ownCases = criminalCases(own, 1);
        assertEquals("علی رضایی", cell(ownCases, 0, R.id.txtName));
        Activity detail = openRow(ownCases, 0);
        // The client's own detail hides edit, delete and SMS but keeps the full page.
        assertFalse(shown(detail, R.id.imgEdite));
        assertFalse(shown(detail, R.id.imgDelete));
        assertFalse(shown(detail, R.id.imgSms));
        assertTrue(shown(detail, R.id.imgNemayesh));

        // The admin sees both criminal cases.
        criminalCases(loginAsAdmin(), 2);
    }

    @Test
    public void deletingACaseAsksFirstAndRefusesACaseAlreadyGone() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        saveComplaint(openCaseFromRequest(choice, 0), "مریم کاظمی");
        Activity cases = criminalCases(choice, 1);
        Activity detail = openRow(cases, 0);
        // A second detail of the same case stays open to try the delete after the case is gone.
        Activity stale = openRow(cases, 0);

        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnCancel);
        assertEquals(1, backend.Backend.rows("parvandeh_kifari").size());
        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals(DELETED, toast());
        click(stale, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        // The stale screen's delete reaches the backend for a missing case and is refused.
        assertEquals("درخواست نامعتبر", toast());
    }

    @Test
    public void theEditHubHandsItsScreensTheCaseIdNotTheRequestId() throws Exception {
        // request 2 gets the first criminal case (case 1), so the two ids differ
        ChoiceActivity choice = loginAsAdmin();
        // Adding a request from request 1's page gives the same client a request 2, found at row
        // 1.
        newRequest(openRequest(choice, 0), "شکایت توهین");
        saveComplaint(openCaseFromRequest(choice, 1), "مریم کاظمی");
        assertEquals("2", only("parvandeh_kifari").get("darkhast_id"));
        assertEquals("1", only("parvandeh_kifari").get("id"));

        Activity detail = openRow(criminalCases(choice, 1), 0);
        click(detail, R.id.imgEdite);
        Activity editHub = follow(detail);

        click(editHub, R.id.btnParvandeh);
        Activity fields = follow(editHub);
        click(fields, R.id.btnVasigheh);
        // The intent the document screen would start is read without following it. parvandeh_id
        // must be the case id 1, where -1 would mean the extra is missing.
        assertEquals(1, shadowOf(fields).getNextStartedActivity().getIntExtra("parvandeh_id", -1));

        click(editHub, R.id.btnGharar);
        Activity tamin = follow(editHub);
        click(tamin, R.id.btnKarshenas);
        Activity expert = follow(tamin);
        type(expert, R.id.edtRone, "احمد صالحی");
        click(expert, R.id.btnOk);
        // The security-order row stores the case id in file_information_num and the request id 2
        // in darkhast_id.
        assertEquals("1", only("tamin_kifari").get("file_information_num"));
        assertEquals("2", only("tamin_kifari").get("darkhast_id"));

        click(editHub, R.id.btnErsal);
        Activity send = follow(editHub);
        type(send, R.id.edtOnvan, "پیگیری");
        // Only the title is typed on the send screen, and the note row stores the same pair of
        // ids.
        click(send, R.id.btnOk);
        assertEquals("1", only("tozihat_kifari").get("file_information_num"));
        assertEquals("2", only("tozihat_kifari").get("darkhast_id"));
    }
}

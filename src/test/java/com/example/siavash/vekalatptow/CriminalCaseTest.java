package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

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

    static final String DELETED = "اطلاعات به درستی حذف گردید";

    // ------------------------------------------------------------------ paths through the app

    /** From the dashboard: the requests tile, the request's row, its criminal button. */
    static Activity openCaseFromRequest(ChoiceActivity choice, int row) throws Exception {
        click(choice, R.id.ly_Darkhast);
        final Activity requests = follow(choice);
        waitFor(() -> list(requests).getChildCount() > row);
        list(requests).getChildAt(row).performClick();
        Activity request = follow(requests);
        assertTrue(shown(request, R.id.imgKifari));
        click(request, R.id.imgKifari);
        return follow(request);
    }

    /** On a case hub: the case-fields button, the complaint screen, typed and saved. */
    static void saveComplaint(Activity caseHub, String complainant) throws Exception {
        click(caseHub, R.id.btnParvandeh);
        Activity fields = follow(caseHub);
        click(fields, R.id.btnShekayat);
        Activity complaint = follow(fields);
        type(complaint, R.id.edtRone, complainant);
        type(complaint, R.id.edtRtwo, "حسین احمدی");
        type(complaint, R.id.edtRthree, "کلاهبرداری");
        click(complaint, R.id.btnOk);
        assertTrue(toast(), complaint.isFinishing());
    }

    /** From the dashboard: the criminal tile, the list once it holds that many rows. */
    static Activity criminalCases(ChoiceActivity choice, int rows) throws Exception {
        assertTrue(shown(choice, R.id.ly_Kifari));
        click(choice, R.id.ly_Kifari);
        final Activity cases = follow(choice);
        waitFor(() -> list(cases).getChildCount() == rows);
        return cases;
    }

    /** Logs in as the admin, opens a criminal case on request 1 and returns its detail screen. */
    static Activity caseDetail() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        saveComplaint(openCaseFromRequest(choice, 0), "مریم کاظمی");
        Activity cases = criminalCases(choice, 1);
        list(cases).getChildAt(0).performClick();
        return follow(cases);
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Map<String, String> only(String table) {
        List<Map<String, String>> rows = backend.Backend.rows(table);
        assertEquals(table + ": " + rows, 1, rows.size());
        return rows.get(0);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void adminListsCriminalCasesAndSearchesThem() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        saveComplaint(openCaseFromRequest(choice, 0), "مریم کاظمی");

        final Activity cases = criminalCases(choice, 1);
        View row = list(cases).getChildAt(0);
        assertEquals("علی رضایی", rowText(row, R.id.txtName));
        assertEquals("مطالبه وجه چک", rowText(row, R.id.txtMozo));
        assertEquals("09121234567", rowText(row, R.id.txtMobile));
        assertEquals("0012345678", rowText(row, R.id.txtParvandehDesc));
        assertEquals("1402-15", rowText(row, R.id.txtGhararnum));
        assertEquals("1402/5/10", rowText(row, R.id.txtKelasenum));

        type(cases, R.id.editTextSearch, "0099");
        waitFor(() -> list(cases).getChildCount() == 0);
        type(cases, R.id.editTextSearch, "1402-15");
        waitFor(() -> list(cases).getChildCount() == 1);
    }

    @Test
    public void caseDetailShowsTheFullPageSendsAnSmsAndDeletes() throws Exception {
        Activity detail = caseDetail();
        assertEquals("علی رضایی", text(detail, R.id.txtName));
        assertEquals("مطالبه وجه چک", text(detail, R.id.txtMozo));
        assertEquals("0012345678", text(detail, R.id.txtParvandehDesc));
        assertTrue(shown(detail, R.id.imgEdite) && shown(detail, R.id.imgDelete) && shown(detail, R.id.imgSms));
        String caseId = only("parvandeh_kifari").get("id");

        click(detail, R.id.imgNemayesh);
        Activity page = follow(detail);
        String url = shadowOf((WebView) page.findViewById(R.id.webNemayesh)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/New_parvandeh_kifari_sample/getUserDataParvandehAllApp?id=" + caseId));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("مریم کاظمی"));
        }

        click(detail, R.id.imgSms);
        ((TextView) dialog().findViewById(R.id.edtPm)).setText("جلسه رسیدگی فردا ساعت ۹ است");
        clickInDialog(R.id.btnSend);
        assertEquals("پیامک با موفقیت ارسال شد", toast());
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
        Activity casePage = openCaseFromRequest(loginAsAdmin(), 0);
        assertEquals("علی", text(casePage, R.id.txtMovakelName));
        assertEquals("رضایی", text(casePage, R.id.txtFamilyName));
        assertEquals("1402-15", text(casePage, R.id.txtGharardadNum));
        assertEquals("مطالبه وجه چک", text(casePage, R.id.txtDarkhastTitle));
        assertTrue(backend.Backend.rows("parvandeh_kifari").isEmpty());

        saveComplaint(casePage, "مریم کاظمی");
        assertEquals("اطلاعات با موفقیت ایجاد گردید", toast());
        Map<String, String> created = only("parvandeh_kifari");
        assertEquals("1", created.get("darkhast_id"));
        assertEquals("1", created.get("client_id"));
        assertEquals("علی رضایی", created.get("client_name"));
        assertEquals("مریم کاظمی", created.get("shaki_name"));
        assertEquals("کلاهبرداری", created.get("eteham"));

        click(casePage, R.id.btnParvandeh);
        Activity fields = follow(casePage);
        assertTrue(CriminalCaseFieldsTest.green(fields, R.id.btnShekayat));
        assertFalse(CriminalCaseFieldsTest.green(fields, R.id.btnShomareh));
        assertFalse(CriminalCaseFieldsTest.green(fields, R.id.btnArayeSadereh));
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
        assertEquals("مریم کاظمی", text(complaint, R.id.edtRone));
        type(complaint, R.id.edtRthree, "خیانت در امانت");
        click(complaint, R.id.btnOk);
        assertEquals("اطلاعات با موفقیت بروزرسانی گردید", toast());
        assertTrue(complaint.isFinishing());
        Map<String, String> updated = only("parvandeh_kifari");
        assertEquals("خیانت در امانت", updated.get("eteham"));
        assertEquals("مریم کاظمی", updated.get("shaki_name"));
    }

    @Test
    public void notesSentOnACaseAreListedAndDeleted() throws Exception {
        Activity casePage = openCaseFromRequest(loginAsAdmin(), 0);
        click(casePage, R.id.btnErsal);
        Activity send = follow(casePage);
        type(send, R.id.edtOnvan, "لایحه دفاعیه");
        type(send, R.id.edtRtwo, "لایحه دفاعیه به شعبه تحویل شد");
        type(send, R.id.edtNum, "3");
        click(send, R.id.edtDate);
        pickDate();
        click(send, R.id.radioDarad);
        click(send, R.id.btnOk);
        assertEquals("اطلاعات با موفقیت بروزرسانی گردید", toast());
        assertTrue(send.isFinishing());
        Map<String, String> note = only("tozihat_kifari");
        assertEquals("1", note.get("darkhast_id"));
        assertEquals("لایحه دفاعیه", note.get("tozihat_onvan"));
        assertEquals("3", note.get("num_madarek"));
        assertEquals("1370/3/13", note.get("date_madarek"));
        assertEquals("دارد", note.get("pyvast"));
        assertTrue(backend.Backend.rows("tozihat_hoghoghi").isEmpty());

        click(casePage, R.id.btnMokatebat);
        final Activity notes = follow(casePage);
        waitFor(() -> list(notes).getChildCount() == 1);
        View row = list(notes).getChildAt(0);
        assertEquals("لایحه دفاعیه", rowText(row, R.id.txtName));
        assertEquals("3", rowText(row, R.id.txtMozo));
        assertEquals("1370/3/13", rowText(row, R.id.txtMobile));
        assertEquals("لایحه دفاعیه به شعبه تحویل شد", rowText(row, R.id.txtParvandehDesc));

        row.performClick();
        Activity detail = follow(notes);
        assertEquals("لایحه دفاعیه به شعبه تحویل شد", text(detail, R.id.txtParvandehDesc));
        click(detail, R.id.btnDel);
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
        Intent ids = empty.getIntent();
        new UploadKifari(empty).VolleyRegust("http://lawoffice.example/app-server/servicekifari.php",
                String.valueOf(ids.getIntExtra("darkhast_id_darkhastha", 0)), ids.getStringExtra("movakel_id_darkhastha"),
                String.valueOf(ids.getIntExtra("parvandeh_id", 0)), ids.getStringExtra("Fname_darkhastha"),
                ids.getStringExtra("Lname_darkhastha"), ids.getStringExtra("gharardad_date_darkhastha"),
                ids.getStringExtra("gharardad_num_darkhastha"), "تصویر شکوائیه",
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        waitFor(empty::isFinishing);
        Map<String, String> image = only("tasavir_kifari");
        assertEquals("1", image.get("darkhast_id"));
        assertEquals("علی رضایی", image.get("client_name"));

        click(casePage, R.id.btnOragh);
        final Activity images = follow(casePage);
        waitFor(() -> list(images).getChildCount() == 1);
        View row = list(images).getChildAt(0);
        assertEquals("تصویر شکوائیه", rowText(row, R.id.txtName));
        row.performClick();
        Activity detail = follow(images);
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
        Activity cases = criminalCases(choice, 1);
        list(cases).getChildAt(0).performClick();
        Activity detail = follow(cases);
        click(detail, R.id.imgEdite);
        Activity editHub = follow(detail);

        for (Activity hub : new Activity[] {casePage, editHub}) {
            click(hub, R.id.btnMokatebatMovakel);
            final Activity tickets = follow(hub);
            assertEquals(TiketParvandehHActivity.class, tickets.getClass());
            waitFor(() -> list(tickets).getChildCount() == 3);
            click(hub, R.id.btnMadarekMovakel);
            final Activity documents = follow(hub);
            assertEquals(MadarekParvandehHActivity.class, documents.getClass());
            waitFor(() -> list(documents).getChildCount() == 2);
        }
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void eachRoleListsOnlyItsOwnCriminalCases() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        saveComplaint(openCaseFromRequest(admin, 0), "مریم کاظمی");
        // the admin makes a lawyer, and a login for client 1
        click(admin, R.id.ly_Users);
        Activity users = follow(admin);
        click(users, R.id.floatNew);
        Activity newUser = follow(users);
        type(newUser, R.id.edtName, "رضا کریمی");
        type(newUser, R.id.edtFamily, "karimi");
        type(newUser, R.id.edtMoaref, "karimi123");
        click(newUser, R.id.radioF);
        click(newUser, R.id.radioH);
        click(newUser, R.id.radioVakil);
        click(newUser, R.id.btnSave);
        click(admin, R.id.ly_Ejad_movakel);
        final Activity clients = follow(admin);
        waitFor(() -> list(clients).getChildCount() == 1);
        list(clients).getChildAt(0).performClick();
        Activity client = follow(clients);
        click(client, R.id.imgGharardad);
        Activity login = follow(client);
        type(login, R.id.edtRtwo, "rezaei");
        type(login, R.id.edtRthree, "rezaei123");
        click(login, R.id.btnOk);

        // the lawyer registers a client of his own, opens a request and a criminal case for him
        ChoiceActivity lawyer = login("karimi", "karimi123");
        click(lawyer, R.id.ly_Ejad_movakel);
        final Activity lawyersClients = follow(lawyer);
        click(lawyersClients, R.id.floatNew);
        Activity kind = follow(lawyersClients);
        click(kind, R.id.ly_Haghighi);
        Activity register = follow(kind);
        type(register, R.id.edtName, "سارا");
        type(register, R.id.edtFamily, "نوری");
        type(register, R.id.edtMobile, "0098765432");
        click(register, R.id.btnSave);
        click(lawyer, R.id.ly_Ejad_movakel);
        final Activity clients2 = follow(lawyer);
        waitFor(() -> list(clients2).getChildCount() == 2);
        list(clients2).getChildAt(1).performClick();
        Activity sara = follow(clients2);
        click(sara, R.id.imgDarkhast);
        Activity newRequest = follow(sara);
        type(newRequest, R.id.edtMoaref, "شکایت ضرب و جرح");
        click(newRequest, R.id.btnSave);
        saveComplaint(openCaseFromRequest(lawyer, 1), "سارا نوری");

        final Activity lawyersCases = criminalCases(lawyer, 1);
        assertEquals("سارا نوری", rowText(list(lawyersCases).getChildAt(0), R.id.txtName));
        type(lawyersCases, R.id.editTextSearch, "0012345678");
        waitFor(() -> list(lawyersCases).getChildCount() == 0);

        ChoiceActivity own = login("rezaei", "rezaei123");
        Activity ownCases = criminalCases(own, 1);
        assertEquals("علی رضایی", rowText(list(ownCases).getChildAt(0), R.id.txtName));
        list(ownCases).getChildAt(0).performClick();
        Activity detail = follow(ownCases);
        assertFalse(shown(detail, R.id.imgEdite));
        assertFalse(shown(detail, R.id.imgDelete));
        assertFalse(shown(detail, R.id.imgSms));
        assertTrue(shown(detail, R.id.imgNemayesh));

        criminalCases(loginAsAdmin(), 2);
    }

    @Test
    public void deletingACaseAsksFirstAndRefusesACaseAlreadyGone() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        saveComplaint(openCaseFromRequest(choice, 0), "مریم کاظمی");
        Activity cases = criminalCases(choice, 1);
        list(cases).getChildAt(0).performClick();
        Activity detail = follow(cases);
        list(cases).getChildAt(0).performClick();
        Activity stale = follow(cases);

        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnCancel);
        assertEquals(1, backend.Backend.rows("parvandeh_kifari").size());
        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals(DELETED, toast());
        click(stale, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals("درخواست نامعتبر", toast());
    }

    @Test
    public void theEditHubHandsItsScreensTheCaseIdNotTheRequestId() throws Exception {
        // request 2 gets the first criminal case (case 1), so the two ids differ
        ChoiceActivity choice = loginAsAdmin();
        click(choice, R.id.ly_Darkhast);
        final Activity requests = follow(choice);
        waitFor(() -> list(requests).getChildCount() == 1);
        list(requests).getChildAt(0).performClick();
        Activity request = follow(requests);
        click(request, R.id.imgDarkhast);
        Activity newRequest = follow(request);
        type(newRequest, R.id.edtMoaref, "شکایت توهین");
        click(newRequest, R.id.btnSave);
        saveComplaint(openCaseFromRequest(choice, 1), "مریم کاظمی");
        assertEquals("2", only("parvandeh_kifari").get("darkhast_id"));
        assertEquals("1", only("parvandeh_kifari").get("id"));

        Activity cases = criminalCases(choice, 1);
        list(cases).getChildAt(0).performClick();
        Activity detail = follow(cases);
        click(detail, R.id.imgEdite);
        Activity editHub = follow(detail);

        click(editHub, R.id.btnParvandeh);
        Activity fields = follow(editHub);
        click(fields, R.id.btnVasigheh);
        assertEquals(1, shadowOf(fields).getNextStartedActivity().getIntExtra("parvandeh_id", -1));

        click(editHub, R.id.btnGharar);
        Activity tamin = follow(editHub);
        click(tamin, R.id.btnKarshenas);
        Activity expert = follow(tamin);
        type(expert, R.id.edtRone, "احمد صالحی");
        click(expert, R.id.btnOk);
        assertEquals("1", only("tamin_kifari").get("file_information_num"));
        assertEquals("2", only("tamin_kifari").get("darkhast_id"));

        click(editHub, R.id.btnErsal);
        Activity send = follow(editHub);
        type(send, R.id.edtOnvan, "پیگیری");
        click(send, R.id.btnOk);
        assertEquals("1", only("tozihat_kifari").get("file_information_num"));
        assertEquals("2", only("tozihat_kifari").get("darkhast_id"));
    }
}

/*
 * Covers the dashboard's requests tile end to end: the list and its search, the detail of the one
 * seeded request, and the detail's actions. The actions are editing, deleting with a confirm
 * dialog, registering a contract with a picked date, opening a new request for the same client and
 * sending an SMS. Each action is checked on screen and again in the backend's darkhast row or
 * outbox. One test leaves two screens open on one request to check what happens after the other
 * deletes it.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The requests of the office, from the dashboard's requests tile. */
public class RequestsTest extends AppTest {

    private static Map<String, String> request1() {
        // Re-read on each call, so a check after a save sees the row as it is now.
        return backend.Backend.rows("darkhast").get(0);
    }

    @Test
    public void listsAndSearchesTheRequests() throws Exception {
        // The list starts with the single seeded request, so openList waits for one row.
        DarkhasthaActivity requests = openList(loginAsAdmin(), R.id.ly_Darkhast, 1);
        assertEquals("علی", cell(requests, 0, R.id.txtName));
        assertEquals("مطالبه وجه چک", cell(requests, 0, R.id.txtParvandehDesc));
        assertEquals("1402-15", cell(requests, 0, R.id.txtGhararnum));

        // "1399" matches nothing and the partial contract number "1402-1" finds the row, as does
        // the client's first name but not another name.
        type(requests, R.id.editTextSearch, "1399");
        waitForRows(requests, 0);
        type(requests, R.id.editTextSearch, "1402-1");
        waitForRows(requests, 1);
        type(requests, R.id.editTextSearch, "حسین");
        waitForRows(requests, 0);
        type(requests, R.id.editTextSearch, "علی");
        waitForRows(requests, 1);
    }

    @Test
    public void aRowOpensTheRequestsDetail() throws Exception {
        DarkhasthaDetailActivity detail = openRequest(loginAsAdmin(), 0);
        assertEquals("علی", text(detail, R.id.txtName));
        assertEquals("رضایی", text(detail, R.id.txtMozo));
        // The detail's txtMobile shows the value stored as meli_code, while the phone number lives
        // in Mobile (compare the new-request test).
        assertEquals("0012345678", text(detail, R.id.txtMobile));
        assertEquals("مطالبه وجه چک", text(detail, R.id.txtParvandehDesc));
        assertEquals("1402-15", text(detail, R.id.txtGhararnum));
        assertEquals("1402/5/10", text(detail, R.id.txtKelasenum));
    }

    @Test
    public void editsARequestAndTheListShowsTheChange() throws Exception {
        DarkhasthaDetailActivity detail = openRequest(loginAsAdmin(), 0);
        click(detail, R.id.imgEdite);
        Activity edit = follow(detail);
        // The edit form shows onvan in edtMoaref and the Mobile value in edtMobile.
        assertEquals("مطالبه وجه چک", text(edit, R.id.edtMoaref));
        assertEquals("09121234567", text(edit, R.id.edtMobile));

        type(edit, R.id.edtMoaref, "مطالبه خسارت");
        type(edit, R.id.edtShoghl, "خسارت تأخیر تأدیه");
        click(edit, R.id.btnSave);

        assertTrue(edit.isFinishing());
        // Saving returns to the requests list; waitForRows gives back that activity once it shows
        // one row.
        Activity requests = waitForRows(follow(edit), 1);
        assertEquals("مطالبه خسارت", cell(requests, 0, R.id.txtParvandehDesc));
        assertEquals("مطالبه خسارت", request1().get("onvan"));
        assertEquals("خسارت تأخیر تأدیه", request1().get("tozihat"));
        // Editing keeps the request tied to client 1.
        assertEquals("1", request1().get("movakel_id"));
    }

    @Test
    public void deletesARequestAfterConfirming() throws Exception {
        DarkhasthaDetailActivity detail = openRequest(loginAsAdmin(), 0);

        click(detail, R.id.imgDelete);
        // Cancelling the confirm dialog deletes nothing.
        clickInDialog(R.id.btnCancel);
        assertEquals(1, backend.Backend.rows("darkhast").size());

        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals("اطلاعات به درستی حذف گردید", toast());
        assertTrue(detail.isFinishing());
        assertTrue(backend.Backend.rows("darkhast").isEmpty());
        // The list opened after the delete shows no rows.
        waitForRows(follow(detail), 0);
    }

    @Test
    public void aScreenLeftOpenOnADeletedRequestSaysTheRequestIsInvalid() throws Exception {
        DarkhasthaActivity requests = openList(loginAsAdmin(), R.id.ly_Darkhast, 1);
        // stale and its edit form stay open while a second detail on the same row deletes the
        // request.
        DarkhasthaDetailActivity stale = openRow(requests, 0);
        click(stale, R.id.imgEdite);
        Activity edit = follow(stale);
        DarkhasthaDetailActivity other = openRow(requests, 0);
        click(other, R.id.imgDelete);
        clickInDialog(R.id.btnOK);

        click(stale, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        // With the request gone, both the delete and the save below are refused and the screens
        // stay open.
        assertEquals("درخواست نامعتبر", toast());
        assertFalse(stale.isFinishing());

        click(edit, R.id.btnSave);
        assertEquals("درخواست نامعتبر", toast());
        assertFalse(edit.isFinishing());
        assertTrue(backend.Backend.rows("darkhast").isEmpty());
    }

    @Test
    public void registersTheContractWithANumberAndAPickedDate() throws Exception {
        DarkhasthaDetailActivity detail = openRequest(loginAsAdmin(), 0);
        click(detail, R.id.imgGharardad);
        Activity contract = follow(detail);
        type(contract, R.id.edtName, "1403-7");
        click(contract, R.id.edtFamily);
        // AppTest's pickDate picks a fixed date, which the field shows as 1370/3/13.
        pickDate();
        assertEquals("1370/3/13", text(contract, R.id.edtFamily));
        click(contract, R.id.btnSave);

        assertEquals("قرارداد مورد نظر ثبت گردید", toast());
        Activity requests = waitForRows(follow(contract), 1);
        assertEquals("1403-7", cell(requests, 0, R.id.txtGhararnum));
        assertEquals("1370/3/13", cell(requests, 0, R.id.txtKelasenum));
        assertEquals("1403-7", request1().get("gharardad_num"));
        // The number and date are stored exactly as shown on the form.
        assertEquals("1370/3/13", request1().get("gharardad_date"));
    }

    @Test
    public void aContractWithoutANumberIsRefused() throws Exception {
        DarkhasthaDetailActivity detail = openRequest(loginAsAdmin(), 0);
        click(detail, R.id.imgGharardad);
        Activity contract = follow(detail);
        click(contract, R.id.edtFamily);
        pickDate();
        click(contract, R.id.btnSave);

        assertEquals("اطلاعات نامعتبر", toast());
        assertFalse(contract.isFinishing());
        // Without a number the save is refused and the seeded contract number stays.
        assertEquals("1402-15", request1().get("gharardad_num"));
    }

    @Test
    public void opensANewRequestForTheSameClientFromTheDetail() throws Exception {
        DarkhasthaDetailActivity detail = openRequest(loginAsAdmin(), 0);
        click(detail, R.id.imgDarkhast);
        Activity form = follow(detail);
        // The new-request form is prefilled with the client's names from request 1.
        assertEquals("علی", text(form, R.id.edtName));
        assertEquals("رضایی", text(form, R.id.edtFamily));
        type(form, R.id.edtMoaref, "تنظیم اظهارنامه");
        type(form, R.id.edtShoghl, "اظهارنامه برای مطالبه اجاره‌بها");
        click(form, R.id.btnSave);

        assertEquals("درخواست جدید با موفقیت ثبت شد", toast());
        // The new request is added after the seeded one, at list position 1.
        Activity requests = waitForRows(follow(form), 2);
        assertEquals("تنظیم اظهارنامه", cell(requests, 1, R.id.txtParvandehDesc));
        List<Map<String, String>> rows = backend.Backend.rows("darkhast");
        assertEquals(2, rows.size());
        assertEquals("1", rows.get(1).get("movakel_id"));
        assertEquals("تنظیم اظهارنامه", rows.get(1).get("onvan"));
        assertEquals("0012345678", rows.get(1).get("meli_code"));
        // meli_code and Mobile are copied from the client's first request, not typed.
        assertEquals("09121234567", rows.get(1).get("Mobile"));
    }

    @Test
    public void aSecondIdenticalRequestOrOneWithoutATitleIsRefused() throws Exception {
        DarkhasthaDetailActivity detail = openRequest(loginAsAdmin(), 0);
        click(detail, R.id.imgDarkhast);
        Activity form = follow(detail);
        // The same onvan for the same client counts as a duplicate; the form stays open, so the
        // title is cleared on it below.
        type(form, R.id.edtMoaref, "مطالبه وجه چک");
        click(form, R.id.btnSave);
        assertEquals("درخواست مشابه ای برای موکل مورد نظر وجود دارد", toast());
        assertFalse(form.isFinishing());

        type(form, R.id.edtMoaref, "");
        click(form, R.id.btnSave);
        assertEquals("اطلاعات نامعتبر", toast());
        assertFalse(form.isFinishing());
        // Neither refusal adds a row.
        assertEquals(1, backend.Backend.rows("darkhast").size());
    }

    @Test
    public void sendsAnSmsToTheRequestsClient() throws Exception {
        DarkhasthaDetailActivity detail = openRequest(loginAsAdmin(), 0);
        AlertDialog sms = sendSms(detail, "جلسه رسیدگی شنبه ساعت ۱۰ است");

        assertEquals("پیامک با موفقیت ارسال شد", toast());
        assertFalse(sms.isShowing());
        List<String[]> outbox = backend.Backend.outbox();
        assertEquals(1, outbox.size());
        // Each outbox entry is {number, text}; the number is the request's Mobile value.
        assertEquals("09121234567", outbox.get(0)[0]);
        assertEquals("جلسه رسیدگی شنبه ساعت ۱۰ است", outbox.get(0)[1]);
    }
}

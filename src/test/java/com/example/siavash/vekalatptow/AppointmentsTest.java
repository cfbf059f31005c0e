/*
 * Drives the online consultation requests from both sides under the Robolectric runner: a visitor
 * sends a request from the public screen, then an admin logs in, opens the appointments list from
 * the dashboard tile and works on one request through its detail screen. Each test checks what the
 * screens show (list cells, detail texts, toasts, dialog state) and also what the backend then
 * holds, reading the vaghte_interneti table and the SMS outbox directly. The private helpers chain
 * in order: requestConsultation puts a request in the backend, openAppointments logs in and waits
 * for the rows, openTheVisitorsRequest opens the first row's detail, and appointment reads that
 * first stored row back.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The online consultation requests visitors send, from the dashboard's appointments tile. */
public class AppointmentsTest extends AppTest {

    /** A visitor sends a consultation request from the public home screen. */
    private static void requestConsultation(String name, String family, String mobile, String meliCode,
                                            String moaref) throws Exception {
        // The success toast is checked right after sending, so a failed submission stops the test
        // here and does not show up later as a missing list row.
        sendConsultation(name, family, mobile, meliCode, moaref);
        assertEquals("اطلاعات شما با موفقیت ارسال شد", toast());
    }

    /** Logs in as the admin, taps the appointments tile and waits for the given number of rows. */
    private static VaghteInternetiActivity openAppointments(int rows) throws Exception {
        // Callers pass how many requests they sent beforehand, for example 2 in
        // listsAndSearchesTheVisitorsRequests, because the wait is for exactly that row count.
        return openList(loginAsAdmin(), R.id.ly_Moshavereh, rows);
    }

    /** Types a search and waits until the list shows only the named visitor ("" for none). */
    private static void searchFinds(final Activity screen, String search, final String name) throws Exception {
        type(screen, R.id.editTextSearch, search);
        // An empty name means the search must leave zero rows. Otherwise it must leave exactly one
        // row with that name, so a filter that leaves extra rows fails the wait. The list is read
        // again on every poll, and the captured arguments are final so the lambda can use them.
        waitFor(() -> name.isEmpty() ? list(screen).getChildCount() == 0
                : list(screen).getChildCount() == 1 && cell(screen, 0, R.id.txtName).equals(name));
    }

    /** One visitor's request, opened from its row. */
    private static VaghteInternetiDetailActivity openTheVisitorsRequest() throws Exception {
        requestConsultation("مینا", "کاظمی", "09351112233", "0076543210", "سایت دفتر");
        // Row 0 is this request because it is the only one sent, and openAppointments(1) has
        // already waited for it.
        return openRow(openAppointments(1), 0);
    }

    private static Map<String, String> appointment() {
        // Row 0 is the first request sent in each test, so it matches both the list's row 0 and
        // the detail screen opened by openTheVisitorsRequest.
        return backend.Backend.rows("vaghte_interneti").get(0);
    }

    @Test
    public void listsAndSearchesTheVisitorsRequests() throws Exception {
        requestConsultation("مینا", "کاظمی", "09351112233", "0076543210", "سایت دفتر");
        // The second request leaves the last field empty, so the list must handle a blank value.
        // It also gives the searches a second mobile and national code to match against.
        requestConsultation("بهرام", "نوری", "09124445566", "0081234567", "");
        VaghteInternetiActivity appointments = openAppointments(2);
        assertEquals("مینا", cell(appointments, 0, R.id.txtName));
        assertEquals("کاظمی", cell(appointments, 0, R.id.txtMozo));
        assertEquals("09351112233", cell(appointments, 0, R.id.txtMobile));
        assertEquals("0076543210", cell(appointments, 0, R.id.txtParvandehDesc));
        assertEquals("سایت دفتر", cell(appointments, 0, R.id.txtGhararnum));
        // The registration date is set by the backend, not typed, so the expected value is read
        // back from the stored row instead of being hard-coded.
        assertEquals(appointment().get("date_sabt"), cell(appointments, 0, R.id.txtKelasenum));

        // The searches match on a national-code prefix ("0081" fits only 0081234567), a name, a
        // mobile prefix ("0912444" fits only 09124445566), and a term that matches nothing.
        searchFinds(appointments, "0081", "بهرام");
        searchFinds(appointments, "مینا", "مینا");
        searchFinds(appointments, "0912444", "بهرام");
        searchFinds(appointments, "xyz", "");
        // Clearing the box must bring both rows back, which shows the filter is removed and not
        // just narrowed further.
        type(appointments, R.id.editTextSearch, "");
        waitForRows(appointments, 2);
    }

    @Test
    public void aRowOpensTheRequestsDetail() throws Exception {
        VaghteInternetiDetailActivity detail = openTheVisitorsRequest();
        assertEquals("مینا", text(detail, R.id.txtName));
        assertEquals("کاظمی", text(detail, R.id.txtMozo));
        assertEquals("09351112233", text(detail, R.id.txtMobile));
        assertEquals("0076543210", text(detail, R.id.txtParvandehDesc));
        assertEquals("سایت دفتر", text(detail, R.id.txtGhararnum));
        assertEquals(appointment().get("date_sabt"), text(detail, R.id.txtKelasenum));
    }

    @Test
    public void acceptsWithAnInvitationSmsThatSetsTheMeeting() throws Exception {
        VaghteInternetiDetailActivity detail = openTheVisitorsRequest();
        // The SMS icon opens the invitation dialog, so its fields are looked up on the dialog and
        // not on the activity.
        click(detail, R.id.imgSms);
        AlertDialog invitation = dialog();
        invitation.findViewById(R.id.edtDate).performClick();
        // The date field is filled only through the picker, and the next assertion pins the value
        // the picker yields as 1370/3/13.
        pickDate();
        assertEquals("1370/3/13", ((TextView) invitation.findViewById(R.id.edtDate)).getText().toString());
        ((TextView) invitation.findViewById(R.id.edtMakan)).setText("دفتر مرکزی، طبقه دوم");
        ((TextView) invitation.findViewById(R.id.edtPm)).setText("درخواست مشاوره شما پذیرفته شد");
        // Sending has three effects, checked below: a success toast with the dialog closed, one
        // outbox message to the visitor's mobile, and the meeting date, place and new status
        // stored on the request.
        invitation.findViewById(R.id.btnSend).performClick();

        assertEquals("پیامک با موفقیت ارسال شد", toast());
        assertFalse(invitation.isShowing());
        // Each outbox entry is an array with the mobile at [0] and the text at [1].
        List<String[]> outbox = backend.Backend.outbox();
        assertEquals(1, outbox.size());
        assertEquals("09351112233", outbox.get(0)[0]);
        assertEquals("درخواست مشاوره شما پذیرفته شد", outbox.get(0)[1]);
        assertEquals("1370/3/13", appointment().get("date_molaghat"));
        assertEquals("دفتر مرکزی، طبقه دوم", appointment().get("mahale_gharar"));
        assertEquals("پذیرفته شده", appointment().get("coondition"));
    }

    @Test
    public void rejectsTheRequestAfterConfirming() throws Exception {
        VaghteInternetiDetailActivity detail = openTheVisitorsRequest();
        click(detail, R.id.imgEdite);
        // Cancel in the confirmation dialog must leave the status at its initial pending value.
        clickInDialog(R.id.btnCancel);
        assertEquals("در انتظار بررسی", appointment().get("coondition"));

        click(detail, R.id.imgEdite);
        clickInDialog(R.id.btnOK);
        assertEquals("اطلاعات به درستی بروزرسانی گردید", toast());
        assertEquals("عدم پذیرش", appointment().get("coondition"));
        // Unlike acceptance, rejection sends no SMS.
        assertTrue(backend.Backend.outbox().isEmpty());
    }

    @Test
    public void deletesTheRequestAfterConfirming() throws Exception {
        VaghteInternetiDetailActivity detail = openTheVisitorsRequest();
        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnCancel);
        // One row still stored after cancel shows that the dialog's OK, not the tap on the icon,
        // performs the delete.
        assertEquals(1, backend.Backend.rows("vaghte_interneti").size());

        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        assertEquals("اطلاعات به درستی حذف گردید", toast());
        assertTrue(backend.Backend.rows("vaghte_interneti").isEmpty());
    }

    @Test
    public void aDeletedRequestCanNoLongerBeDeletedRejectedOrAccepted() throws Exception {
        VaghteInternetiDetailActivity detail = openTheVisitorsRequest();
        click(detail, R.id.imgDelete);
        // The detail screen stays open on the deleted request, so its buttons can still be pressed
        // below.
        clickInDialog(R.id.btnOK);

        click(detail, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        // Delete and reject on the deleted request both give the same error toast. The SMS path
        // gives a different message, and the empty outbox shows nothing was sent.
        assertEquals("درخواست نامعتبر", toast());

        click(detail, R.id.imgEdite);
        clickInDialog(R.id.btnOK);
        assertEquals("درخواست نامعتبر", toast());

        sendSms(detail, "دعوت به جلسه");
        assertEquals("شناسه نامعتبر", toast());
        assertTrue(backend.Backend.outbox().isEmpty());
    }

    @Test
    public void onlyStaffWithTheReservePermissionSeeTheAppointmentsTile() throws Exception {
        ChoiceActivity admin = loginAsAdmin();
        assertEquals(View.VISIBLE, admin.findViewById(R.id.ly_Moshavereh).getVisibility());

        // a lawyer, added on the users screen, has no reserve permission
        assertTrue(addUser(admin, "karimi", "karimi123").isFinishing());

        // The new user logs in with the credentials just created. The appointments tile is hidden
        // while the requests tile stays visible, so the dashboard still opens but is filtered by
        // permission.
        ChoiceActivity lawyer = login("karimi", "karimi123");
        assertEquals(View.GONE, lawyer.findViewById(R.id.ly_Moshavereh).getVisibility());
        assertEquals(View.VISIBLE, lawyer.findViewById(R.id.ly_Darkhast).getVisibility());
    }
}

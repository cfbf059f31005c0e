/*
 * Exercises the client screens reached from the admin dashboard's clients tile: listing and
 * searching, registering natural and legal clients through the chooser, and the client's page with
 * its edit, delete, login, block, SMS and requests actions, plus the refusals on each path. The
 * assertions expect the backend to start with one natural client at row 0 of movakel, who has one
 * request and no login, and a user table holding only the admin, so new rows land at index 1. Each
 * test drives the screens through inherited AppTest helpers. It then checks toasts, whether a
 * screen is finishing, and the backend tables and SMS outbox directly.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The clients' jobs, from the dashboard's clients tile on. */
public class ClientsTest extends AppTest {

    // ------------------------------------------------------------------ jobs

    /** The list shows each client, and the search box filters it by name or mobile. */
    @Test
    public void clientListShowsClientsAndSearchFiltersThem() throws Exception {
        // Registering a second client first gives the search two rows to tell apart. isFinishing
        // confirms the form accepted the registration.
        ChoiceActivity choice = loginAsAdmin();
        assertTrue(registerClient(choice, "مریم", "کاظمی", "0023456789", "09351112233").isFinishing());
        final EVMovakelinActivity list = openClients(choice);

        // Row 0 is the client present before the test and row 1 is the one just registered, so
        // these checks expect the list in insertion order.
        assertEquals("علی", cell(list, 0, R.id.txtName));
        assertEquals("رضایی", cell(list, 0, R.id.txtMozo));
        assertEquals("09121234567", cell(list, 0, R.id.txtMobile));
        assertEquals("حقیقی", cell(list, 0, R.id.txtGhararnum));
        assertEquals("مریم", cell(list, 1, R.id.txtName));

        type(list, R.id.editTextSearch, "رضایی");
        waitForRows(list, 1);
        assertEquals("علی", cell(list, 0, R.id.txtName));
        // The mobile search waits for the named row, not just for one row. The previous search
        // also left one row, so a bare row-count wait would pass at once on the stale result.
        type(list, R.id.editTextSearch, "09351");
        waitFor(() -> list(list).getChildCount() == 1 && cell(list, 0, R.id.txtName).equals("مریم"));
        type(list, R.id.editTextSearch, "نیست");
        waitForRows(list, 0);
    }

    /** Add button, chooser, natural-person form; the new client is stored and listed. */
    @Test
    public void registerNaturalPersonClientFromTheList() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        EVMovakelinActivity list = openClients(choice);
        click(list, R.id.floatNew);
        Activity chooser = follow(list);
        // The class checks confirm that the add button leads to the chooser and that its
        // natural-person option leads to the natural-person form.
        assertEquals(SabteMovakelActivity.class, chooser.getClass());
        click(chooser, R.id.ly_Haghighi);
        Activity form = follow(chooser);
        assertEquals(SabteMovakelinHaghighiActivity.class, form.getClass());

        type(form, R.id.edtName, "مریم");
        type(form, R.id.edtFamily, "کاظمی");
        type(form, R.id.edtMobile, "0023456789");          // national code
        type(form, R.id.edtMobNum, "09351112233");
        click(form, R.id.edtMelicode);                      // birth date
        pickDate();
        // The radio chosen here is what the movakel_sex column records below.
        click(form, R.id.radioFmail);
        click(form, R.id.btnSave);

        // The stored row is at index 1 because the client already present holds index 0. The
        // form's field ids do not match what they hold (edtMobile takes the national code,
        // edtMelicode the birth date), so the column checks are what tie each input to its column.
        assertEquals("اطلاعات موکل حقیقی مورد نظر ثبت گردید.", toast());
        assertTrue(form.isFinishing());
        Map<String, String> client = Backend.rows("movakel").get(1);
        assertEquals("حقیقی", client.get("movakel_type"));
        assertEquals("مریم", client.get("Fname"));
        assertEquals("کاظمی", client.get("Lname"));
        assertEquals("0023456789", client.get("meli_code"));
        assertEquals("1370/3/13", client.get("tavalode_date"));
        assertEquals("زن", client.get("movakel_sex"));
        assertEquals("09351112233", client.get("Mobile"));

        // A freshly opened list includes the new client as its second row.
        EVMovakelinActivity again = openClients(choice);
        assertEquals(2, list(again).getChildCount());
        assertEquals("کاظمی", cell(again, 1, R.id.txtMozo));
    }

    /**
     * For a legal client: a legal entity registered through the chooser is listed, its page
     * shows it, and its edit form opens with the company fields it was registered with.
     */
    @Test
    public void registerLegalEntityClientThenEditItsCompanyFields() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        EVMovakelinActivity list = openClients(choice);
        click(list, R.id.floatNew);
        Activity chooser = follow(list);
        click(chooser, R.id.ly_Hoghoghi);
        Activity form = follow(chooser);
        assertEquals(SabteMovakelinHoghoghiActivity.class, form.getClass());

        // The legal-entity inputs also sit in ids named for other data. The column checks below
        // pair them with esection, shenasemeli, eghtesadicode and shomaresabt.
        type(form, R.id.edtName, "شرکت پارس");
        type(form, R.id.edtMelicode, "بازرگانی");           // section
        type(form, R.id.edtShoghl, "10101234567");         // national id
        type(form, R.id.edtFamily, "411111111111");        // economic code
        type(form, R.id.edtMoaref, "12345");               // registration number
        type(form, R.id.edtMobNum, "09123334455");
        click(form, R.id.btnSave);

        assertEquals("اطلاعات موکل حقوقی مورد نظر ثبت گردید.", toast());
        assertTrue(form.isFinishing());
        Map<String, String> client = Backend.rows("movakel").get(1);
        assertEquals("حقوقی", client.get("movakel_type"));
        assertEquals("شرکت پارس", client.get("Fname"));
        assertEquals("بازرگانی", client.get("esection"));
        assertEquals("10101234567", client.get("shenasemeli"));
        assertEquals("411111111111", client.get("eghtesadicode"));
        assertEquals("12345", client.get("shomaresabt"));

        list = openClients(choice);
        assertEquals("شرکت پارس", cell(list, 1, R.id.txtName));
        assertEquals("حقوقی", cell(list, 1, R.id.txtGhararnum));
        // For a legal client, the page's txtKelasenum shows the section; for the natural client in
        // listRowOpensTheClientsPage the same view holds a different value.
        MovakeldetailActivity page = openRow(list, 1);
        assertEquals("شرکت پارس", text(page, R.id.txtName));
        assertEquals("بازرگانی", text(page, R.id.txtKelasenum));

        click(page, R.id.imgEdite);
        Activity edit = follow(page);
        // A legal client's edit button opens the legal edit form, filled with each stored company
        // field.
        assertEquals(EditeMovakelinHoghoghiActivity.class, edit.getClass());
        assertEquals("شرکت پارس", text(edit, R.id.edtName));
        assertEquals("بازرگانی", text(edit, R.id.edtMelicode));
        assertEquals("10101234567", text(edit, R.id.edtShoghl));
        assertEquals("411111111111", text(edit, R.id.edtFamily));
        assertEquals("12345", text(edit, R.id.edtMoaref));

        // Only the registration number changes, so the checks after saving prove the other company
        // fields are written back unchanged.
        type(edit, R.id.edtMoaref, "67890");
        click(edit, R.id.btnSave);
        assertEquals("اطلاعات موکل حقوقی مورد نظر بروز رسانی گردید.", toast());
        assertTrue(edit.isFinishing());
        client = Backend.rows("movakel").get(1);
        assertEquals("67890", client.get("shomaresabt"));
        assertEquals("10101234567", client.get("shenasemeli"));
        assertEquals("بازرگانی", client.get("esection"));
        assertEquals("", cell(openClients(choice), 1, R.id.txtMozo));   // family name stays empty
    }

    /** A list row opens the client's page with that client's details and the admin's actions. */
    @Test
    public void listRowOpensTheClientsPage() throws Exception {
        // Index 0 opens the client that was present before the test.
        MovakeldetailActivity page = openClient(loginAsAdmin(), 0);

        assertEquals("علی", text(page, R.id.txtName));
        assertEquals("رضایی", text(page, R.id.txtMozo));
        assertEquals("09121234567", text(page, R.id.txtMobile));
        assertEquals("حقیقی", text(page, R.id.txtGhararnum));
        assertEquals("ندارد", text(page, R.id.txtKelasenum));
        // Every one of the page's eight action icons must be visible to the admin.
        for (int id : new int[] {R.id.imgEdite, R.id.imgDelete, R.id.imgSms, R.id.imgDarkhast, R.id.imgHoghoghi,
                R.id.imgGharardad, R.id.imgBlock, R.id.imgShare})
            assertEquals(View.VISIBLE, page.findViewById(id).getVisibility());
    }

    /** For a natural client: the edit form opens filled from the backend, and saving stores the change. */
    @Test
    public void editNaturalPersonClientFromItsPage() throws Exception {
        MovakeldetailActivity page = openClient(loginAsAdmin(), 0);
        click(page, R.id.imgEdite);
        Activity edit = follow(page);
        // A natural client's edit button opens the natural-person edit form, not the legal one,
        // and its fields come filled from the stored row, including the birth date and the sex
        // radio.
        assertEquals(EditeMovakelinActivity.class, edit.getClass());
        assertEquals("علی", text(edit, R.id.edtName));
        assertEquals("رضایی", text(edit, R.id.edtFamily));
        assertEquals("0012345678", text(edit, R.id.edtMobile));      // national code
        assertEquals("1360/4/12", text(edit, R.id.edtMelicode));      // birth date
        assertTrue(((RadioButton) edit.findViewById(R.id.radioMale)).isChecked());

        // Only the mobile and edtShoghl change, so the later checks confirm that untouched columns
        // such as Fname and movakel_sex keep their values.
        type(edit, R.id.edtMobNum, "09129998877");
        type(edit, R.id.edtShoghl, "معلم");
        click(edit, R.id.btnSave);

        assertEquals("اطلاعات موکل حقیقی مورد نظر بروز رسانی گردید.", toast());
        assertTrue(edit.isFinishing());
        Map<String, String> client = Backend.rows("movakel").get(0);
        assertEquals("09129998877", client.get("Mobile"));
        assertEquals("معلم", client.get("shoghl"));
        assertEquals("علی", client.get("Fname"));
        assertEquals("مرد", client.get("movakel_sex"));
    }

    /** A client with no request is deleted from its page after confirming. */
    @Test
    public void deleteClientWithoutRequests() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        // A fresh client with no request is used because deleting the row-0 client, who has a
        // request, is refused (see deleteIsRefusedForAClientWithARequest).
        assertTrue(registerClient(choice, "مریم", "کاظمی", "0023456789", "09351112233").isFinishing());
        MovakeldetailActivity page = openClient(choice, 1);

        click(page, R.id.imgDelete);
        clickInDialog(R.id.btnOK);

        assertEquals("اطلاعات به درستی حذف گردید", toast());
        // After the delete the page closes, and the one remaining row is the original client.
        assertTrue(page.isFinishing());
        List<Map<String, String>> clients = Backend.rows("movakel");
        assertEquals(1, clients.size());
        assertEquals("علی", clients.get(0).get("Fname"));
    }

    /** Give the client a login, which then logs in; block it from the client's page. */
    @Test
    public void giveClientALoginThatWorksThenBlockIt() throws Exception {
        MovakeldetailActivity page = openClient(loginAsAdmin(), 0);
        Activity access = accessForm(page);
        assertEquals(EjadeDastrasiActivity.class, access.getClass());
        // The access form comes prefilled with the client's first and family name in edtRone, and
        // edtRtwo starts empty.
        assertEquals("علی رضایی", text(access, R.id.edtRone));
        assertEquals("", text(access, R.id.edtRtwo));

        saveAccess(access, "ali", "secret1");
        // CREATED is an inherited constant holding the shared success toast text.
        assertEquals(CREATED, toast());
        assertTrue(access.isFinishing());
        // The new login is row 1, after the admin. It links to the client through movakel_id "1",
        // and acsess_type is is_user.
        Map<String, String> login = Backend.rows("user").get(1);
        assertEquals("ali", login.get("username_admin"));
        assertEquals("1", login.get("movakel_id"));
        assertEquals("is_user", login.get("acsess_type"));
        assertEquals("علی رضایی", login.get("Fullname"));

        // Logging in as the client shows a reduced dashboard: the client-creation tile is hidden
        // and the requests tile is visible.
        ChoiceActivity clientsDashboard = login("ali", "secret1");
        assertEquals(View.GONE, clientsDashboard.findViewById(R.id.ly_Ejad_movakel).getVisibility());
        assertEquals(View.VISIBLE, clientsDashboard.findViewById(R.id.ly_Hoghoghi).getVisibility());

        // Blocking is done from the still-open client page, and it marks the login row disabled
        // instead of removing it.
        click(page, R.id.imgBlock);
        clickInDialog(R.id.btnOK);
        assertEquals("دسترسی کاربر مسدود گردید.", toast());
        assertEquals("disabled", Backend.rows("user").get(1).get("coondition"));

        // A fresh login screen with the same credentials must now fail. The error toast is awaited
        // with waitFor, not read at once, and the screen must stay open.
        final LoginActivity again = start(LoginActivity.class);
        submitLogin(again, "ali", "secret1");
        waitFor(() -> "نام کاربری یا کلمه عبور اشتباه است!".equals(toast()));
        assertFalse(again.isFinishing());
    }

    /** Referring the client to lawyers says it is done on the site. */
    @Test
    public void referToLawyersSaysItIsDoneOnTheSite() throws Exception {
        MovakeldetailActivity page = openClient(loginAsAdmin(), 0);
        click(page, R.id.imgShare);
        // Only the toast this icon shows is checked.
        assertEquals("دسترسی به این قسمت فقط از طریق سایت امکان پذیر است", toast());
    }

    /** The SMS typed on the client's page goes to the client's mobile through the gateway. */
    @Test
    public void smsFromTheClientsPageReachesTheGateway() throws Exception {
        MovakeldetailActivity page = openClient(loginAsAdmin(), 0);
        sendSms(page, "جلسه فردا ساعت ۱۰ است");

        // The outbox entry must carry the client's stored mobile at [0] and the typed text at [1];
        // dialog() is the SMS dialog, which must be closed by then.
        assertEquals("پیامک با موفقیت ارسال شد", toast());
        assertFalse(dialog().isShowing());
        List<String[]> outbox = Backend.outbox();
        assertEquals(1, outbox.size());
        assertEquals("09121234567", outbox.get(0)[0]);
        assertEquals("جلسه فردا ساعت ۱۰ است", outbox.get(0)[1]);
    }

    /** The client's requests button lists that client's requests. */
    @Test
    public void clientsRequestsListsItsRequests() throws Exception {
        MovakeldetailActivity page = openClient(loginAsAdmin(), 0);
        // The client at row 0 has exactly one request, shown with its title in txtParvandehDesc
        // and its other value in txtGhararnum.
        Activity requests = openList(page, R.id.imgHoghoghi, 1);
        assertEquals(DarkhasthaWithIdActivity.class, requests.getClass());
        assertEquals("مطالبه وجه چک", cell(requests, 0, R.id.txtParvandehDesc));
        assertEquals("1402-15", cell(requests, 0, R.id.txtGhararnum));
    }

    /**
     * A new request from a client's page goes to that client, and that client's
     * requests list shows it and not the other client's request.
     */
    @Test
    public void newRequestFromClientsPageBelongsToThatClient() throws Exception {
        ChoiceActivity choice = loginAsAdmin();
        assertTrue(registerClient(choice, "مریم", "کاظمی", "0023456789", "09351112233").isFinishing());
        MovakeldetailActivity page = openClient(choice, 1);
        // The new client's id is read from the backend so the request saved below can be checked
        // to carry it.
        String clientId = Backend.rows("movakel").get(1).get("id");

        click(page, R.id.imgDarkhast);
        Activity form = follow(page);
        assertEquals(SabteDarkhastActivity.class, form.getClass());
        // The request form comes prefilled with the chosen client's first and family name.
        assertEquals("مریم", text(form, R.id.edtName));
        assertEquals("کاظمی", text(form, R.id.edtFamily));
        type(form, R.id.edtMoaref, "دعوای ملکی");           // request title
        type(form, R.id.edtShoghl, "خلع ید از ملک");        // notes
        click(form, R.id.btnSave);

        assertEquals("درخواست جدید با موفقیت ثبت شد", toast());
        // After saving, the expected next screen is the general requests list, DarkhasthaActivity,
        // not the per-client list.
        assertEquals(DarkhasthaActivity.class, nextScreen(form));
        // The new request is row 1, after the row-0 client's existing request. Its meli_code
        // matches the client's national code even though the form never typed it.
        Map<String, String> request = Backend.rows("darkhast").get(1);
        assertEquals(clientId, request.get("movakel_id"));
        assertEquals("دعوای ملکی", request.get("onvan"));
        assertEquals("0023456789", request.get("meli_code"));

        click(page, R.id.imgHoghoghi);
        final Activity requests = follow(page);
        // Waiting for any rows and then asserting exactly one makes the test fail on the count if
        // the list also holds the other client's request.
        waitFor(() -> list(requests).getChildCount() > 0);
        assertEquals(1, list(requests).getChildCount());
        assertEquals("دعوای ملکی", cell(requests, 0, R.id.txtParvandehDesc));
    }

    // ------------------------------------------------------------------ rules and error paths

    /** Registration: an empty form and an already registered national code are refused. */
    @Test
    public void registrationRefusesEmptyFormAndKnownNationalCode() throws Exception {
        Activity form = naturalPersonForm(openClients(loginAsAdmin()));

        // Saving the empty form is refused with the registration error, and the form stays open.
        click(form, R.id.btnSave);
        assertEquals("خطا در ثبت اطلاعات موکل حقیقی", toast());
        assertFalse(form.isFinishing());

        type(form, R.id.edtName, "علی");
        type(form, R.id.edtFamily, "رضایی");
        // The national code of the client already stored makes this save a duplicate, so the
        // movakel row count stays at 1.
        type(form, R.id.edtMobile, "0012345678");
        click(form, R.id.btnSave);
        assertEquals("این موکل قبلا ثبت شده است", toast());
        assertFalse(form.isFinishing());
        assertEquals(1, Backend.rows("movakel").size());
    }

    /** Editing: clearing the client's name is refused and nothing changes. */
    @Test
    public void editRefusesAnEmptyName() throws Exception {
        MovakeldetailActivity page = openClient(loginAsAdmin(), 0);
        click(page, R.id.imgEdite);
        Activity edit = follow(page);
        // The name is cleared while the mobile changes, so the checks show the refusal discards
        // the whole edit, not only the name.
        type(edit, R.id.edtName, "");
        type(edit, R.id.edtMobNum, "09129998877");
        click(edit, R.id.btnSave);

        assertEquals("نام موکل صحیح نمی باشد", toast());
        assertFalse(edit.isFinishing());
        assertEquals("علی", Backend.rows("movakel").get(0).get("Fname"));
        assertEquals("09121234567", Backend.rows("movakel").get(0).get("Mobile"));
    }

    /** Deleting: "no" in the dialog deletes nothing; a client that has a request is refused. */
    @Test
    public void deleteIsRefusedForAClientWithARequest() throws Exception {
        MovakeldetailActivity page = openClient(loginAsAdmin(), 0);

        click(page, R.id.imgDelete);
        clickInDialog(R.id.btnCancel);
        // Cancel closes the dialog and keeps the client.
        assertFalse(dialog().isShowing());
        assertEquals(1, Backend.rows("movakel").size());

        click(page, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        // The row-0 client has a request, so the confirmed delete is refused and the page stays
        // open.
        assertEquals("برای این موکل درخواست ثبت شده است", toast());
        assertFalse(page.isFinishing());
        assertEquals(1, Backend.rows("movakel").size());
    }

    /** Access: blocking a client with no login, and a login without a username or with a taken one. */
    @Test
    public void accessRefusesMissingOrTakenUsernameAndBlockingWithoutLogin() throws Exception {
        MovakeldetailActivity page = openClient(loginAsAdmin(), 0);

        // The row-0 client has no login yet, so blocking finds no user.
        click(page, R.id.imgBlock);
        clickInDialog(R.id.btnOK);
        assertEquals("کاربر مورد نظر یافت نشد", toast());

        Activity access = accessForm(page);
        // An empty username and the admin's taken username are refused with different messages. No
        // user row is added and the form stays open.
        saveAccess(access, "", "secret1");
        assertEquals("اطلاعات نامعتبر1", toast());

        saveAccess(access, "admin", "secret1");
        assertEquals("اطلاعات نامعتبر2", toast());
        assertFalse(access.isFinishing());
        assertEquals(1, Backend.rows("user").size());
    }

    /** New request: an empty title, and a title the client already has, are refused. */
    @Test
    public void newRequestRefusesEmptyOrRepeatedTitle() throws Exception {
        MovakeldetailActivity page = openClient(loginAsAdmin(), 0);
        click(page, R.id.imgDarkhast);
        Activity form = follow(page);

        // An empty title is refused first. Then a title equal to the client's existing request is
        // refused as a repeat, leaving one request row.
        click(form, R.id.btnSave);
        assertEquals("اطلاعات نامعتبر", toast());

        type(form, R.id.edtMoaref, "مطالبه وجه چک");
        click(form, R.id.btnSave);
        assertEquals("درخواست مشابه ای برای موکل مورد نظر وجود دارد", toast());
        assertFalse(form.isFinishing());
        assertEquals(1, Backend.rows("darkhast").size());
    }
}

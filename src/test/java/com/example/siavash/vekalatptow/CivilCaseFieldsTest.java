/*
 * Round-trips the civil case's field screens through the running backend, and checks how they
 * fail. Each field test hands roundTrip a hub button, a form button, a table, a save button and
 * view/key pairs. roundTrip logs in as admin and opens request 1's case page, the hub and then the
 * form. It fills every view, saves, and compares the backend row, the hub button's colour and the
 * reopened form. tens builds the pairs for the ten-field screens, and record fetches the single
 * row a form wrote. The two failure paths share saveThenFailToSave, which sets the static
 * Backend.down flag around a single save.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The civil case's field screens, opened from the case particulars
 * (ParvandehHoghoghiInfoActivity) and from the security order (TaminKhasteHoghoghActivity) of
 * request 1's case page. Each screen opens filled from the backend, saves what is typed, picked,
 * chosen and ticked under the record's keys, reopens with it, and turns its hub button to btn_tayed.
 *
 * A form is described by pairs: a view and the record key it is saved under. A text field gets a
 * text of its own, a date field the picker's date with a day of its own; a radio button or check
 * box is tapped, and "key=value" says what the record then holds ("!key=value": left untapped).
 */
public class CivilCaseFieldsTest extends AppTest {

    /**
     * The three backend tables the forms write to; roundTrip and record take one of them to find
     * the row a form produced.
     */
    static final String CASE = "parvandeh_hoghoghi", VOTE = "vote_hoghoghi", TAMIN = "tamin_hoghoghi";

    // ------------------------------------------------------------------ the case particulars

    @Test
    public void caseNumbers() throws Exception {
        // This form saves with R.id.btnDel rather than btnOk, which is why roundTrip takes the
        // save button as a separate argument.
        roundTrip(R.id.btnParvandeh, R.id.btnShomareh, CASE, R.id.btnDel,
                R.id.edtKelaseParvandehOne, "calsee_number_one", R.id.edtKelaseParvandehTwo, "calsee_number_two",
                R.id.edtKelaseParvandehThree, "calsee_number_three", R.id.edtBayganiBadaviOne, "archive_number_one",
                R.id.edtBayganiBadaviTwo, "archive_number_two", R.id.edtBayganiBadaviThree, "archive_number_three",
                R.id.edtBayeganiTajdidOne, "archive_tajdid_number_one",
                R.id.edtBayeganiTajdidTwo, "archive_tajdid_number_two",
                R.id.edtBayeganiTajdidThree, "archive_tajdid_number_three",
                R.id.edtParvandehNumSayeer, "file_number_other_references",
                R.id.edtParvandehSayeerName, "references_name", R.id.edtParvanehEjra, "file_number_ejraye_ahkam",
                R.id.edtShobehEjra, "shobe_ejraye_ahkam");
    }

    @Test
    public void handlingCourts() throws Exception {
        // Every pair here is a text or date field, so enter fills each one with a value of its own
        // and the record must hold each value under its key.
        roundTrip(R.id.btnParvandeh, R.id.btnMarjaResidegi, CASE, R.id.btnOk,
                R.id.edtBadavi, "handling_reference_badavi", R.id.edtResidegiTajdid, "handling_reference_tajdid",
                R.id.edtDivanKeshvar, "handling_reference_divan_keshvar",
                R.id.edtDivanEdalat, "handling_reference_divan_edalat", R.id.edtSayer, "handling_reference_other");
    }

    @Test
    public void hearingDates() throws Exception {
        // tens expands to 20 arguments, edtRone paired with "time_handle_one" through edtRten
        // paired with "time_handle_ten", with the suffix words used exactly as given.
        roundTrip(R.id.btnParvandeh, R.id.btnVaghtResidegi, CASE, R.id.btnOk,
                tens("time_handle_", "one two three four five sex seven eight nine ten", ""));
    }

    @Test
    public void reschedulingReasons() throws Exception {
        // The suffix words are copied into the keys unchanged, so each word must match the key the
        // form writes.
        roundTrip(R.id.btnParvandeh, R.id.btnElateTajdid, CASE, R.id.btnOk,
                tens("renewed_time_", "one two three four five sex seven eghit nine ten", ""));
    }

    @Test
    public void supervisionTimes() throws Exception {
        roundTrip(R.id.btnParvandeh, R.id.btnOghatNezarat, CASE, R.id.btnOk,
                tens("time_monitor_", "one two three four five sex seven eight nine ten", ""));
    }

    @Test
    public void issuedRulings() throws Exception {
        // The date fields among these are filled through the picker, so their expected values come
        // out as "1370/3/" plus the pair's position.
        roundTrip(R.id.btnParvandeh, R.id.btnArayeSadereh, VOTE, R.id.btnOk,
                R.id.edtRone, "exporter_reference_initial", R.id.edtRtwo, "proceedings_no_initial",
                R.id.edtRthree, "issue_date_initial", R.id.edtRfour, "date_delivery_initial",
                R.id.edtRfive, "exporter_reference_renewed", R.id.edtRsix, "proceedings_no_renewed",
                R.id.edtRseven, "issue_date_renewed", R.id.edtReghit, "date_delivery_renewed");
    }

    @Test
    public void namesOfTheNotifiedParties() throws Exception {
        // Same ten-field layout as the hearing dates, with the suffix words taken as they stand.
        roundTrip(R.id.btnParvandeh, R.id.btnAsamiKhandegan, CASE, R.id.btnOk,
                tens("khandeh_name_", "one two tree four five six seven eghit nine ten", ""));
    }

    @Test
    public void insolvencyRuling() throws Exception {
        // Ticked boxes must be saved as "on". Boxes marked with "!" stay untapped and must be
        // saved as "off", so the form writes unticked boxes too.
        roundTrip(R.id.btnParvandeh, R.id.btnEsar, VOTE, R.id.btnOk,
                R.id.edtRone, "Khahan_initial", R.id.edtRtwo, "exporter_reference_esar_initial",
                R.id.edtRthree, "proceedings_no_esar_initial", R.id.edtRfour, "issue_date_esar_initial",
                R.id.edtRfive, "date_delivery_esar_initial", R.id.editTozihat, "esar_comment_initial",
                R.id.checkHazineh, "esar_pardakht_dadrasi_initial=on", R.id.checkPardakht, "!esar_pardakht_mahkom_beh=off",
                R.id.checkBadvi, "esar_badvi=on", R.id.checkTajdid, "!esar_tajdid_nazar=off");
    }

    @Test
    public void objectionRuling() throws Exception {
        // Text and date fields only; editTozihat goes to the same record as the numbered fields.
        roundTrip(R.id.btnParvandeh, R.id.btnVakhahi, VOTE, R.id.btnOk,
                R.id.edtRone, "vakhahan_initial", R.id.edtRtwo, "vakhahan_reference_initial",
                R.id.edtRthree, "vakhahan_proceedings_no_initial", R.id.edtRfour, "vakhahan_issue_date_initial",
                R.id.edtRfive, "vakhahan_date_delivery_initial", R.id.editTozihat, "vakhahan_comment");
    }

    @Test
    public void insolvencyExpert() throws Exception {
        // A single field, saved in the security-order table even though it opens from the case
        // particulars hub.
        roundTrip(R.id.btnParvandeh, R.id.btnKarshenas, TAMIN, R.id.btnOk, R.id.edtRone, "karshenas_name_Esar");
    }

    @Test
    public void insolvencyThreeMemberPanel() throws Exception {
        // Three numbered fields mapped to the three panel-member keys of the insolvency panel.
        roundTrip(R.id.btnParvandeh, R.id.btnHeateSe, TAMIN, R.id.btnOk, R.id.edtRone, "heate_se_one_esar",
                R.id.edtRtwo, "heate_se_two_esar", R.id.edtRthree, "heate_se_three_esar");
    }

    @Test
    public void insolvencyFiveMemberPanel() throws Exception {
        // Five numbered fields, one per panel member.
        roundTrip(R.id.btnParvandeh, R.id.btnHeatePanj, TAMIN, R.id.btnOk, R.id.edtRone, "heate_panj_one_esar",
                R.id.edtRtwo, "heate_panj_two_esar", R.id.edtRthree, "heate_panj_three_esar",
                R.id.edtRfour, "heate_panj_four_esar", R.id.edtRfive, "heate_panj_five_esar");
    }

    @Test
    public void rulingNotificationDates() throws Exception {
        // With end "_initial" the keys run from khandeh_one_initial to khandeh_ten_initial; the
        // appeal screen below uses the same views with "_renewed".
        roundTrip(R.id.btnParvandeh, R.id.btnTarikhEblaghBadavi, VOTE, R.id.btnOk,
                tens("khandeh_", "one two three four five six seven eight nine ten", "_initial"));
    }

    @Test
    public void appealNotificationDates() throws Exception {
        // Same views and prefix as the ruling notification dates, but a different key ending, so
        // this screen must write its own columns.
        roundTrip(R.id.btnParvandeh, R.id.btnTarikhEblagjTajdid, VOTE, R.id.btnOk,
                tens("khandeh_", "one two three four five six seven eight nine ten", "_renewed"));
    }

    @Test
    public void publicationDates() throws Exception {
        // Two fields written to the ruling table.
        roundTrip(R.id.btnParvandeh, R.id.btnNashreAghahi, VOTE, R.id.btnOk,
                R.id.edtRone, "date_certainty_initial", R.id.edtRtwo, "ad_date_initial");
    }

    @Test
    public void presentOrAbsent() throws Exception {
        // Both buttons of a group are listed, and later puts overwrite earlier ones in the map.
        // After radioGthree and then radioHthree, only the second button's value is expected, and
        // on reopening only radioHthree must be checked. Group four is left untapped on both sides
        // and expects an empty value.
        roundTrip(R.id.btnParvandeh, R.id.btnHozoriGhiabi, VOTE, R.id.btnOk,
                R.id.radioHone, "presence_one_initial=حضوری", R.id.radioGtwo, "presence_two_initial=غیابی",
                R.id.radioGthree, "presence_three_initial=غیابی", R.id.radioHthree, "presence_three_initial=حضوری",
                R.id.radioGfour, "!presence_four_initial=", R.id.radioHfour, "!presence_four_initial=",
                R.id.radioGfive, "presence_five_initial=غیابی", R.id.radioHsix, "presence_six_initial=حضوری",
                R.id.radioGseven, "presence_seven_initial=غیابی", R.id.radioHeghit, "presence_eight_initial=حضوری",
                R.id.radioGnine, "presence_nine_initial=غیابی", R.id.radioHten, "presence_ten_initial=حضوری");
    }

    @Test
    public void correctiveRuling() throws Exception {
        // radioDarad is tapped and then radioNadadard, so the second choice wins: the record must
        // hold the second value and only radioNadadard must be checked on reopening.
        roundTrip(R.id.btnParvandeh, R.id.btnRayeEslahi, VOTE, R.id.btnOk,
                R.id.radioDarad, "raye_eslahi=دارد", R.id.radioNadadard, "raye_eslahi=ندارد",
                R.id.edtRtwo, "dadnameh_num", R.id.edtRthree, "dadname_date", R.id.edtRfour, "dadnameh_title");
    }

    // ------------------------------------------------------------------ the security order

    @Test
    public void orderNumber() throws Exception {
        // A radio choice and a text field sharing one record.
        roundTrip(R.id.btnGharar, R.id.btnShomareh, TAMIN, R.id.btnOk,
                R.id.radioDarad, "gharar_khaste=دارد", R.id.edtRtwo, "ghararkhaste_doc_num");
    }

    @Test
    public void attachedProperty() throws Exception {
        // The same layout as the order number, but the other radio button is tapped.
        roundTrip(R.id.btnGharar, R.id.btnMoshakhasateAmval, TAMIN, R.id.btnOk,
                R.id.radioNadadard, "moshkhasat_amval=ندارد", R.id.edtRtwo, "moshkhasat_amval_desc");
    }

    @Test
    public void enforceability() throws Exception {
        // checkPas stays untapped, so pas_az_eblagh must be saved empty while the two ticked boxes
        // save their labels.
        roundTrip(R.id.btnGharar, R.id.btnGhabeliateEjra, TAMIN, R.id.btnOk,
                R.id.checkGhabl, "ghable_eblagh=قبل از ابلاغ", R.id.checkPas, "!pas_az_eblagh=",
                R.id.checkHin, "heine_eblagh=حین ابلاغ");
    }

    @Test
    public void orderExpert() throws Exception {
        // A single field saved under a key without the insolvency suffix.
        roundTrip(R.id.btnGharar, R.id.btnKarshenas, TAMIN, R.id.btnOk, R.id.edtRone, "karshenas_name");
    }

    @Test
    public void orderThreeMemberPanel() throws Exception {
        // Three panel-member fields saved without the insolvency suffix.
        roundTrip(R.id.btnGharar, R.id.btnHeateSe, TAMIN, R.id.btnOk, R.id.edtRone, "heate_se_one",
                R.id.edtRtwo, "heate_se_two", R.id.edtRthree, "heate_se_three");
    }

    @Test
    public void orderFiveMemberPanel() throws Exception {
        // Five panel-member fields, one key per member.
        roundTrip(R.id.btnGharar, R.id.btnHeatePanj, TAMIN, R.id.btnOk, R.id.edtRone, "heate_panj_one",
                R.id.edtRtwo, "heate_panj_two", R.id.edtRthree, "heate_panj_three", R.id.edtRfour, "heate_panj_four",
                R.id.edtRfive, "heate_panj_five");
    }

    @Test
    public void auction() throws Exception {
        // Each auction date is paired with its rescheduling reason in the same record.
        roundTrip(R.id.btnGharar, R.id.btnMozayedeh, TAMIN, R.id.btnOk,
                R.id.edtRone, "date_mozayede_one", R.id.edtRtwo, "elate_tajdid_one",
                R.id.edtRthree, "date_mozayede_two", R.id.edtRfour, "elate_tajdid_two");
    }

    @Test
    public void orderNotificationDates() throws Exception {
        // Four numbered fields mapped to four notification keys.
        roundTrip(R.id.btnGharar, R.id.btnTarikhEblaghKhandegan, TAMIN, R.id.btnOk,
                R.id.edtRone, "khandeh_tamin_one", R.id.edtRtwo, "khandeh_tamin_two",
                R.id.edtRthree, "khandeh_tamin_three", R.id.edtRfour, "khandeh_tamin_four");
    }

    @Test
    public void collection() throws Exception {
        // Ticked boxes save their label text, untapped ones save an empty value, and the comment
        // field goes to the same row.
        roundTrip(R.id.btnGharar, R.id.btnVosol, TAMIN, R.id.btnOk,
                R.id.checkBemizanTalab, "bemizan_talab=تملیک مال توقیف شده به میزان طلب",
                R.id.checkMazadeTalab, "!mazad_talab=",
                R.id.checkTaslim, "taslim_talab=تسلیم محکوم علیهم در برابر رأی و اجرای حکم",
                R.id.checkPool, "naghd_talab=توقیف پول نقد", R.id.checkFrosh, "!sayer_talab=",
                R.id.edtComment, "tamin_dec");
    }

    // ------------------------------------------------------------------ rules and error paths

    /**
     * A request deleted while one of its field screens is open: saving is refused as an invalid
     * id, whatever record the screen writes, and the screen stays open.
     */
    @Test
    public void savingForADeletedRequestIsRefusedAsAnInvalidId() throws Exception {
        // All three forms are opened before the delete, so they keep the ids of a request that no
        // longer exists.
        ChoiceActivity admin = loginAsAdmin();
        Activity page = CivilCaseTest.openCasePage(openRequest(admin, 0));
        click(page, R.id.btnParvandeh);
        Activity hub = follow(page);
        List<Activity> forms = new ArrayList<>();
        // One form per table: btnShomareh writes the case table, btnArayeSadereh the ruling table
        // and btnKarshenas the security-order table, as in the round-trip tests above.
        for (int button : new int[] {R.id.btnShomareh, R.id.btnArayeSadereh, R.id.btnKarshenas}) {
            click(hub, button);
            forms.add(follow(hub));
        }
        // The delete goes through a freshly opened request page, and the three forms stay alive
        // behind it.
        Activity request = openRequest(admin, 0);
        click(request, R.id.imgDelete);
        clickInDialog(R.id.btnOK);
        // The seed data holds a single request, so an empty table means the delete went through.
        assertTrue(Backend.rows("darkhast").isEmpty());

        type(forms.get(0), R.id.edtKelaseParvandehOne, "9809982");
        type(forms.get(1), R.id.edtRone, "شعبه ۱۲ دادگاه عمومی حقوقی");
        type(forms.get(2), R.id.edtRone, "حسن مرادی");
        // Save buttons are matched to the forms by index; the number form saves with btnDel.
        int[] saves = {R.id.btnDel, R.id.btnOk, R.id.btnOk};
        for (int i = 0; i < forms.size(); i++) {
            click(forms.get(i), saves[i]);
            assertEquals("شناسه نامعتبر", toast());
            assertFalse(forms.get(i).isFinishing());
        }
        // No table gained a row, whichever one the form would have written.
        assertTrue(Backend.rows(CASE).isEmpty() && Backend.rows(VOTE).isEmpty() && Backend.rows(TAMIN).isEmpty());
    }

    /**
     * A save that the server does not answer (it is down) claims no success and leaves the form
     * open, also right after the same form saved once.
     */
    @Test
    public void aSaveTheServerDoesNotAnswerClaimsNoSuccessAndLeavesTheFormOpen() throws Exception {
        Activity page = CivilCaseTest.openCasePage(openRequest(loginAsAdmin(), 0));
        click(page, R.id.btnParvandeh);
        Activity hub = follow(page);
        // Each row lists the hub button, the field to type into and that form's save button.
        int[][] forms = {{R.id.btnShomareh, R.id.edtKelaseParvandehOne, R.id.btnDel},
                {R.id.btnArayeSadereh, R.id.edtRone, R.id.btnOk}, {R.id.btnKarshenas, R.id.edtRone, R.id.btnOk}};
        for (int[] form : forms) saveThenFailToSave(hub, form[0], form[1], form[2]);
    }

    @Test
    public void namesOfTheNotifiedPartiesTheServerDoesNotSaveClaimNoSuccessAfterASaveThatWorked() throws Exception {
        Activity page = CivilCaseTest.openCasePage(openRequest(loginAsAdmin(), 0));
        click(page, R.id.btnParvandeh);
        saveThenFailToSave(follow(page), R.id.btnAsamiKhandegan, R.id.edtRone, R.id.btnOk);
    }

    /** Saves the form behind a hub button, then saves it again while the server is down. */
    static void saveThenFailToSave(Activity hub, int button, int field, int save) throws Exception {
        click(hub, button);
        Activity first = follow(hub);
        type(first, field, "9809982");
        click(first, save);
        // The first save creates the row, so the second one exercises a form that reopens filled.
        assertEquals(CREATED, toast());

        click(hub, button);
        Activity again = follow(hub);
        type(again, field, "9809983");
        // Clears the earlier toast, so the null check below only sees what the failed save showed.
        ShadowToast.reset();
        // down is a static flag, so it is cleared straight after the click to keep it from leaking
        // into later steps or tests.
        Backend.down = true;
        click(again, save);
        Backend.down = false;
        assertNull(toast());
        assertFalse(again.isFinishing());
    }

    // ------------------------------------------------------------------ the round trip

    /**
     * From request 1's case page, opens a hub (its button), then the form behind the hub's button:
     * checks it opens empty, fills and saves it, checks the record, the hub's button colour, and
     * that the form reopens with what was saved and saves it again unchanged.
     */
    static void roundTrip(int hubButton, int formButton, String table, int save, Object... fields) throws Exception {
        // Row 0 of the requests list is request 1 from the seed, whose client the record checks
        // below expect.
        Activity page = CivilCaseTest.openCasePage(openRequest(loginAsAdmin(), 0));
        click(page, hubButton);
        // The hub is built with its own controller rather than follow, so it can be paused and
        // resumed around the form.
        Intent toHub = shadowOf(page).getNextStartedActivity();
        ActivityController<? extends Activity> hubScreen = Robolectric.buildActivity(
                Class.forName(toHub.getComponent().getClassName()).asSubclass(Activity.class), toHub).setup();
        Activity hub = hubScreen.get();
        Button button = hub.findViewById(formButton);
        // btn_tayed is the colour a hub button shows once its form has been saved; before any save
        // it must differ.
        int done = hub.getResources().getColor(R.color.btn_tayed);
        assertNotEquals(done, button.getCurrentTextColor());

        click(hub, formButton);
        // Pausing here makes the resume below run the hub's resume path, after which the button
        // must show the saved colour.
        hubScreen.pause();
        Activity form = follow(hub);
        Map<String, String> expected = new LinkedHashMap<>();
        // Walks the pairs two at a time, and i / 2 + 1 numbers them from 1. The third pair, for
        // example, gets a text built from 3, or the picker date with day 3.
        for (int i = 0; i < fields.length; i += 2) {
            View view = form.findViewById((Integer) fields[i]);
            String key = (String) fields[i + 1];
            if (view instanceof EditText) {
                assertEquals(key + " opens empty", "", ((EditText) view).getText().toString());
                expected.put(key, enter(view, i / 2 + 1));
            } else {
                assertFalse(key + " opens unticked", ((CompoundButton) view).isChecked());
                if (!key.startsWith("!")) view.performClick();
                // split with limit -1 keeps an empty trailing value, so "pas_az_eblagh=" gives a
                // key and an empty string instead of a one-element array.
                String[] keyValue = key.replace("!", "").split("=", -1);
                expected.put(keyValue[0], keyValue[1]);
            }
        }
        click(form, save);
        assertEquals(CREATED, toast());
        // A successful save closes the form.
        assertTrue(form.isFinishing());
        Map<String, String> record = record(table);
        for (Map.Entry<String, String> e : expected.entrySet())
            assertEquals(e.getKey(), e.getValue(), record.get(e.getKey()));
        // The record must carry the seed client's id and name, not only request 1's id.
        assertEquals("1", record.get("client_id"));
        assertEquals("علی رضایی", record.get("client_name"));

        hubScreen.resume();
        assertEquals(done, button.getCurrentTextColor());

        click(hub, formButton);
        Activity again = follow(hub);
        for (int i = 0; i < fields.length; i += 2) {
            View view = again.findViewById((Integer) fields[i]);
            String key = (String) fields[i + 1];
            if (view instanceof EditText) {
                assertEquals(key, expected.get(key), ((EditText) view).getText().toString());
            } else {
                // The "!" is not stripped here, but such buttons are expected unchecked anyway. A
                // tapped button must be checked only if its value is the one that won for its key,
                // which is how the first button of each overwritten pair comes out unchecked.
                String[] keyValue = key.split("=", -1);
                boolean tapped = !key.startsWith("!") && keyValue[1].equals(expected.get(keyValue[0]));
                assertEquals(key, tapped, ((CompoundButton) view).isChecked());
            }
        }
        // Saving the reopened form unchanged must report an update and leave the single row
        // exactly as it was.
        click(again, save);
        assertEquals(UPDATED, toast());
        assertEquals(record, record(table));
    }

    /**
     * Fills a field as a person would: types a text of its own into a text field; in a date field
     * (not typed into: a tap opens the picker) turns the day wheel to n and takes the date.
     */
    static String enter(View field, int n) {
        EditText edit = (EditText) field;
        // Text fields are focusable; date fields are not and open the picker on a tap.
        if (edit.isFocusable()) {
            edit.setText("مقدار " + n);
        } else {
            edit.performClick();
            List<NumberPicker> wheels = new ArrayList<>();
            wheels(dialog().getWindow().getDecorView(), wheels);
            assertEquals(3, wheels.size());                          // year, month, day
            // The third wheel is the day wheel. The picker opens on 1370/3/13, so setting it to n
            // gives "1370/3/n"; n reaches at most 10 here.
            wheels.get(2).setValue(n);
            pickDate();
            assertEquals("1370/3/" + n, edit.getText().toString());
        }
        return edit.getText().toString();
    }

    private static void wheels(View view, List<NumberPicker> out) {
        // Depth-first in child order, so the wheels come out in layout order: year, month, day.
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
    }

    /** The record of that table for request 1. */
    static Map<String, String> record(String table) {
        List<Map<String, String>> rows = Backend.rows(table);
        // Exactly one row is expected, and the message lists the rows when that fails.
        assertEquals(table + ": " + rows, 1, rows.size());
        // The row must belong to request 1, the request the round trip opened.
        assertEquals("1", rows.get(0).get("darkhast_id"));
        return rows.get(0);
    }

    /** Ten fields edtRone ... edtRten saved under prefix + suffix + end. */
    static Object[] tens(String prefix, String suffixes, String end) {
        // The ten numbered text views, in the order their suffix words are given.
        int[] ids = {R.id.edtRone, R.id.edtRtwo, R.id.edtRthree, R.id.edtRfour, R.id.edtRfive, R.id.edtRsix,
                R.id.edtRseven, R.id.edtReghit, R.id.edtRnine, R.id.edtRten};
        // suffixes must hold at least ten words separated by single spaces; fewer words fail with
        // an index error in the loop.
        String[] names = suffixes.split(" ");
        // Ten view/key pairs, laid out the way roundTrip reads its varargs.
        Object[] out = new Object[20];
        for (int i = 0; i < 10; i++) {
            out[2 * i] = ids[i];
            out[2 * i + 1] = prefix + names[i] + end;
        }
        return out;
    }
}

package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * The criminal case's field screens (the case hub ParvandehKifariInfoActivity) and its security
 * order (TaminKhasteKifariActivity): each opens filled from the backend, saves, and reopens with
 * what was saved, and the hub's button for a section that has data turns green (btn_tayed).
 */
public class CriminalCaseFieldsTest extends AppTest {

    /** Hub button -> the table its screen saves to. */
    static final Object[][] CASE_FIELDS = {
            {R.id.btnShekayat, "parvandeh_kifari"}, {R.id.btnShomareh, "parvandeh_kifari"},
            {R.id.btnMarjaResidegi, "parvandeh_kifari"}, {R.id.btnVasigheh, "parvandeh_kifari"},
            {R.id.btnVaghtResidegi, "parvandeh_kifari"}, {R.id.btnElateTajdid, "parvandeh_kifari"},
            {R.id.btnArayeSadereh, "vote_kifari"}, {R.id.btnAsamiKhandegan, "parvandeh_kifari"},
            {R.id.btnEsar, "vote_kifari"}, {R.id.btnVakhahi, "vote_kifari"},
            {R.id.btnKarshenas, "tamin_kifari"}, {R.id.btnHeateSe, "tamin_kifari"},
            {R.id.btnHeatePanj, "tamin_kifari"}, {R.id.btnTarikhEblaghBadavi, "vote_kifari"},
            {R.id.btnTarikhEblagjTajdid, "vote_kifari"}, {R.id.btnNashreAghahi, "vote_kifari"},
            {R.id.btnHozoriGhiabi, "vote_kifari"}, {R.id.btnRayeEslahi, "vote_kifari"},
    };

    static final int[] TAMIN_FIELDS = {R.id.btnShomareh, R.id.btnMoshakhasateAmval, R.id.btnGhabeliateEjra,
            R.id.btnKarshenas, R.id.btnHeateSe, R.id.btnHeatePanj, R.id.btnMozayedeh,
            R.id.btnTarikhEblaghKhandegan, R.id.btnVosol};

    @Test
    public void eachCaseFieldScreenSavesAndReopensWithWhatWasSaved() throws Exception {
        Activity casePage = CriminalCaseTest.openCaseFromRequest(loginAsAdmin(), 0);
        click(casePage, R.id.btnParvandeh);
        Activity hub = follow(casePage);
        for (Object[] field : CASE_FIELDS) assertFalse(green(hub, (Integer) field[0]));
        for (Object[] field : CASE_FIELDS) roundTrip(hub, (Integer) field[0], (String) field[1]);

        click(casePage, R.id.btnParvandeh);
        hub = follow(casePage);
        for (Object[] field : CASE_FIELDS) assertTrue(green(hub, (Integer) field[0]));
    }

    @Test
    public void eachSecurityOrderScreenSavesAndReopensWithWhatWasSaved() throws Exception {
        Activity casePage = CriminalCaseTest.openCaseFromRequest(loginAsAdmin(), 0);
        click(casePage, R.id.btnGharar);
        Activity hub = follow(casePage);
        for (int button : TAMIN_FIELDS) assertFalse(green(hub, button));
        for (int button : TAMIN_FIELDS) roundTrip(hub, button, "tamin_kifari");

        click(casePage, R.id.btnGharar);
        hub = follow(casePage);
        for (int button : TAMIN_FIELDS) assertTrue(green(hub, button));
    }

    @Test
    public void namesOfTheNotifiedPartiesTheServerDoesNotSaveClaimNoSuccessAfterASaveThatWorked() throws Exception {
        Activity casePage = CriminalCaseTest.openCaseFromRequest(loginAsAdmin(), 0);
        click(casePage, R.id.btnParvandeh);
        CivilCaseFieldsTest.saveThenFailToSave(follow(casePage), R.id.btnAsamiKhandegan, R.id.edtRone, R.id.btnOk);
    }

    /** Whether a hub button shows its section as filled in (btn_tayed). */
    static boolean green(Activity hub, int button) {
        return ((Button) hub.findViewById(button)).getCurrentTextColor() == hub.getResources().getColor(R.color.btn_tayed);
    }

    /** Opens the screen behind a hub button, fills it, saves, checks the backend, reopens it. */
    static void roundTrip(Activity hub, int button, String table) throws Exception {
        String name = ((Button) hub.findViewById(button)).getText().toString();
        hub.findViewById(button).performClick();
        Activity form = follow(hub);
        Map<View, String> entered = fill(form, name);
        int save = form.findViewById(R.id.btnOk) != null ? R.id.btnOk : R.id.btnDel;
        click(form, save);
        assertTrue(name + ": " + toast(), form.isFinishing());
        assertTrue(name + ": " + toast(), toast().equals(CREATED) || toast().equals(UPDATED));
        Map<String, String> row = requestRow(table);
        for (String value : entered.values())
            if (!value.equals("on") && !value.equals("off")) assertTrue(name + ": " + value, row.containsValue(value));

        hub.findViewById(button).performClick();
        Activity again = follow(hub);
        List<View> before = new ArrayList<>(entered.keySet());
        List<View> after = fields(again);
        assertEquals(before.size(), after.size());
        for (int i = 0; i < after.size(); i++) {
            View v = after.get(i);
            String shown = v instanceof EditText ? ((EditText) v).getText().toString()
                    : ((CompoundButton) v).isChecked() ? "on" : "off";
            assertEquals(name + " field " + i, entered.get(before.get(i)), shown);
        }
    }

    /** The table's row for request 1. */
    static Map<String, String> requestRow(String table) {
        List<Map<String, String>> rows = backend.Backend.rows(table);
        for (Map<String, String> r : rows) if ("1".equals(r.get("darkhast_id"))) return r;
        throw new AssertionError("no " + table + " row for request 1: " + rows);
    }

    /** The form's fields in layout order: text fields, check boxes and radio buttons. */
    static List<View> fields(Activity form) {
        List<View> out = new ArrayList<>();
        collect(form.findViewById(android.R.id.content), out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (v instanceof EditText || v instanceof CompoundButton) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Fills a form as a person would: types into each text field, takes the offered date in each
     * date field, ticks every other check box and a choice in each group of radio buttons (the
     * first in one group, the second in the next). Returns what each field then holds ("on" or
     * "off" for a box or a choice), in layout order. Each field must say what it is for.
     */
    static Map<View, String> fill(Activity form, String name) {
        Map<View, String> entered = new LinkedHashMap<>();
        int typed = 0, boxes = 0, groups = 0, choice = 0;
        ViewParent group = null;
        for (View v : fields(form)) {
            if (v instanceof EditText) {
                assertFalse(name + ": a field without a hint", TextUtils.isEmpty(((EditText) v).getHint()));
                if (v.isFocusable()) {
                    ((EditText) v).setText(name + " " + (++typed));
                } else {
                    AlertDialog before = dialog();
                    v.performClick();
                    assertNotSame(name + ": a date field opens no picker", before, dialog());
                    pickDate();
                }
                entered.put(v, ((EditText) v).getText().toString());
                continue;
            }
            assertFalse(name + ": a choice without words", TextUtils.isEmpty(((CompoundButton) v).getText()));
            if (v instanceof CheckBox) {
                if (boxes++ % 2 == 0) v.performClick();
            } else {
                if (v.getParent() != group) {
                    group = v.getParent();
                    groups++;
                    choice = 0;
                }
                if (choice++ == (groups + 1) % 2) v.performClick();
            }
            entered.put(v, ((CompoundButton) v).isChecked() ? "on" : "off");
        }
        return entered;
    }
}

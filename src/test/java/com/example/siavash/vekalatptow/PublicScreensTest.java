/*
 * Opens each public screen from MainActivity and checks its texts against the backend's site_info
 * and team rows. The team test also waits until Picasso has set a downloaded picture in a row and
 * in the lawyer detail. The consultation tests send one fixed request from the home form, check
 * the stored vaghte_interneti row, then find it in the admin's appointment list. They also check
 * that a repeat or empty form is refused.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The public screens reached from MainActivity (services, team, contact, consultation request). */
public class PublicScreensTest extends AppTest {

    private static Map<String, String> siteInfo() {
        // Throws IndexOutOfBoundsException if the site_info table is empty.
        return backend.Backend.rows("site_info").get(0);
    }

    /** True once Picasso has put a downloaded picture into the view (its dispatcher batches on the clock). */
    private static boolean pictureLoaded(ImageView view) {
        // Each call advances the clock 100 ms, so polling it through waitFor lets Picasso's
        // batched work reach the view.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Drawable d = view.getDrawable();
        // The simple-name check separates the drawable Picasso sets from any other BitmapDrawable
        // that may already be in the view.
        return d instanceof BitmapDrawable && d.getClass().getSimpleName().equals("PicassoDrawable");
    }

    @Test
    public void servicesScreenShowsTheOfficesServices() throws Exception {
        final Activity khadamat = openFromMain(R.id.ly_Khadamat);
        assertEquals(KhadamatActivity.class, khadamat.getClass());
        // The text comes from a network reply, so the test waits until the view is non-empty
        // before comparing.
        waitFor(() -> !text(khadamat, R.id.txtNme).isEmpty());
        assertEquals(siteInfo().get("khadamat"), text(khadamat, R.id.txtNme));
    }

    @Test
    public void teamScreenListsTheLawyersAndATapOpensThatLawyer() throws Exception {
        final Activity team = openFromMain(R.id.ly_Team);
        assertEquals(TeamActivity.class, team.getClass());
        List<Map<String, String>> lawyers = backend.Backend.rows("team");
        waitForRows(team, lawyers.size());
        for (int i = 0; i < lawyers.size(); i++) {
            // List positions follow the backend's row order, so row i is compared with
            // lawyers.get(i).
            assertEquals(lawyers.get(i).get("vakil_name"), cell(team, i, R.id.news_title));
            assertEquals(lawyers.get(i).get("vakil_desc"), cell(team, i, R.id.news_content));
        }
        // getChildAt(1) is the second child view, which matches list position 1 only while the
        // list shows from its top.
        final ImageView rowPhoto = (ImageView) list(team).getChildAt(1).findViewById(R.id.item_image);
        waitFor(() -> pictureLoaded(rowPhoto));

        final Activity vakil = openRow(team, 1);
        assertEquals(VakilDetailActivity.class, vakil.getClass());
        Map<String, String> second = lawyers.get(1);
        assertEquals(second.get("vakil_name"), text(vakil, R.id.vakilname));
        assertEquals(second.get("vakil_desc"), text(vakil, R.id.txt_content));
        // The lawyer's backend id is shown as text in vokala_id.
        assertEquals(second.get("id"), text(vakil, R.id.vokala_id));
        final ImageView photo = (ImageView) vakil.findViewById(R.id.form_backgrund_img);
        waitFor(() -> pictureLoaded(photo));
    }

    @Test
    public void contactScreenShowsTheOfficesContactDetails() throws Exception {
        final Activity tamas = openFromMain(R.id.ly_Tamas);
        assertEquals(TamasActivity.class, tamas.getClass());
        // Same wait as the services screen: vakilname fills only once the reply arrives.
        waitFor(() -> !text(tamas, R.id.vakilname).isEmpty());
        Map<String, String> site = siteInfo();
        assertEquals(site.get("tamas_desc"), text(tamas, R.id.vakilname));
        assertEquals(site.get("tel_num"), text(tamas, R.id.txt_tel));
        assertEquals(site.get("fax_num"), text(tamas, R.id.txt_fax));
        assertEquals(site.get("email_add"), text(tamas, R.id.txt_email));
        // The key adresss is used exactly as the backend column is spelled.
        assertEquals(site.get("adresss"), text(tamas, R.id.txt_address));
    }

    /** The one visitor's consultation request, sent from the home screen; returns the form. */
    private static Activity sendRequest() throws Exception {
        // Fixed values make every call send an identical request, which the repeat test relies on.
        return sendConsultation("نرگس", "صادقی", "09351112233", "0098765432", "علی رضایی");
    }

    @Test
    public void consultationRequestReachesTheStaffsAppointmentList() throws Exception {
        Activity form = sendRequest();
        assertEquals(MoshaverehActivity.class, form.getClass());
        assertEquals("اطلاعات شما با موفقیت ارسال شد", toast());
        assertTrue(form.isFinishing());

        List<Map<String, String>> stored = backend.Backend.rows("vaghte_interneti");
        // Exactly one row shows this test's table started empty.
        assertEquals(1, stored.size());
        Map<String, String> request = stored.get(0);
        assertEquals("نرگس", request.get("Fname"));
        assertEquals("صادقی", request.get("Lname"));
        assertEquals("0098765432", request.get("meli_code"));
        assertEquals("علی رضایی", request.get("Moaref"));
        assertEquals("09351112233", request.get("tel_num"));

        Activity appointments = openList(loginAsAdmin(), R.id.ly_Moshavereh, 1);
        assertEquals(VaghteInternetiActivity.class, appointments.getClass());
        // The list reuses ids from other layouts: txtName shows Fname, txtMozo Lname, txtMobile
        // tel_num, txtParvandehDesc meli_code and txtGhararnum Moaref.
        assertEquals("نرگس", cell(appointments, 0, R.id.txtName));
        assertEquals("صادقی", cell(appointments, 0, R.id.txtMozo));
        assertEquals("09351112233", cell(appointments, 0, R.id.txtMobile));
        assertEquals("0098765432", cell(appointments, 0, R.id.txtParvandehDesc));
        assertEquals("علی رضایی", cell(appointments, 0, R.id.txtGhararnum));
    }

    @Test
    public void aRepeatedOrEmptyConsultationRequestIsRefused() throws Exception {
        sendRequest();

        // Identical fields are refused with a toast, the form stays open and the table still holds
        // one row.
        Activity again = sendRequest();
        assertEquals("اطلاعات شما قبلا ارسال شده است", toast());
        assertFalse(again.isFinishing());
        assertEquals(1, backend.Backend.rows("vaghte_interneti").size());

        Activity empty = openFromMain(R.id.ly_Moshavereh);
        // Saving with every field empty is refused before anything is stored.
        click(empty, R.id.btnSave);
        assertEquals("اطلاعات نامعتبر", toast());
        assertFalse(empty.isFinishing());
        assertEquals(1, backend.Backend.rows("vaghte_interneti").size());
    }
}

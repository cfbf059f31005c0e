package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Upload and UploadKifari, called from a case hub (opened from request 1) with the hub's own ids, as
 * a caller of this commit's classes would; the picture then shows in the case's image list and detail.
 */
public class UploadTest extends AppTest {

    static final String DESC = "تصویر قرارداد";

    /** The ids a hub holds (request, client, names, contract, case), as it hands them to its image list. */
    private static Intent hubIds(Activity hub) {
        click(hub, R.id.btnOragh);
        return shadowOf(hub).getNextStartedActivity();
    }

    private static Bitmap picture() {
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }

    /** Reopens the hub from the request, taps its images button and waits for one picture in the list. */
    private static Activity openImages(DarkhasthaDetailActivity request, int caseButton) throws Exception {
        click(request, caseButton);
        Activity hub = follow(request);
        return openList(hub, R.id.btnOragh, 1);
    }

    private static void checkStored(String table, Intent ids) {
        List<Map<String, String>> rows = backend.Backend.rows(table);
        assertEquals(1, rows.size());
        Map<String, String> image = rows.get(0);
        assertEquals("1", image.get("darkhast_id"));
        assertEquals("1", image.get("client_id"));
        assertEquals("علی رضایی", image.get("client_name"));
        assertEquals(String.valueOf(ids.getIntExtra("parvandeh_id", -1)), image.get("file_information_num"));
        assertEquals(DESC, image.get("pic_desc"));
    }

    /** Taps the list's picture: its detail opens on the stored image and shows it. */
    private static void checkDetail(Activity images, Class<?> detailScreen, String table) throws Exception {
        assertEquals(DESC, cell(images, 0, R.id.txtName));
        final Activity detail = openRow(images, 0);
        assertEquals(detailScreen, detail.getClass());
        assertEquals(backend.Backend.rows(table).get(0).get("pic_url"), detail.getIntent().getStringExtra("pic_url"));
        // Picasso hands the decoded picture to the screen after a short delay: let the clock run
        waitFor(() -> {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            return ((ImageView) detail.findViewById(R.id.imgTasavir)).getDrawable() != null;
        });
    }

    @Test
    public void uploadToCivilCaseShowsInItsImages() throws Exception {
        DarkhasthaDetailActivity request = openRequest(loginAsAdmin(), 0);
        click(request, R.id.imgHoghoghi);
        final Activity hub = follow(request);
        assertEquals(SabteParvandehHoghoghiActivity.class, hub.getClass());
        Intent ids = hubIds(hub);

        uploadImage(hub, ids, DESC, false);
        waitFor(hub::isFinishing);
        assertEquals("اطلاعات با موفقیت بروزرسانی گردید", toast());
        checkStored("tasavir_hoghoghi", ids);
        assertTrue(backend.Backend.rows("tasavir_kifari").isEmpty());

        Activity images = openImages(request, R.id.imgHoghoghi);
        assertEquals(TasavirParvandehHActivity.class, images.getClass());
        checkDetail(images, TasavirHDetailActivity.class, "tasavir_hoghoghi");
    }

    @Test
    public void uploadKifariToCriminalCaseShowsInItsImages() throws Exception {
        DarkhasthaDetailActivity request = openRequest(loginAsAdmin(), 0);
        click(request, R.id.imgKifari);
        final Activity hub = follow(request);
        waitFor(() -> toast() != null); // the criminal case page's first read runs on its own thread
        assertEquals(SabteParvandehKifariActivity.class, hub.getClass());
        Intent ids = hubIds(hub);

        uploadImage(hub, ids, DESC, true);
        waitFor(hub::isFinishing);
        assertEquals("اطلاعات با موفقیت بروزرسانی گردید", toast());
        checkStored("tasavir_kifari", ids);
        assertTrue(backend.Backend.rows("tasavir_hoghoghi").isEmpty());

        Activity images = openImages(request, R.id.imgKifari);
        assertEquals(TasavirParvandehKActivity.class, images.getClass());
        checkDetail(images, TasavirKDetailActivity.class, "tasavir_kifari");
    }

    @Test
    public void refusedOrFailedUploadKeepsTheCallerOpen() throws Exception {
        DarkhasthaDetailActivity request = openRequest(loginAsAdmin(), 0);
        click(request, R.id.imgHoghoghi);
        final Activity hub = follow(request);
        Intent ids = hubIds(hub);
        String client = ids.getStringExtra("movakel_id_darkhastha");
        String fname = ids.getStringExtra("Fname_darkhastha");
        String lname = ids.getStringExtra("Lname_darkhastha");
        String date = ids.getStringExtra("gharardad_date_darkhastha");
        String num = ids.getStringExtra("gharardad_num_darkhastha");

        // a request the backend does not know: "invalid ID"
        new Upload(hub).VolleyRegust("https://lawoffice.example/app-server/service.php", "99", client, "0",
                fname, lname, date, num, DESC, picture());
        waitFor(() -> "شناسه نامعتبر".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(hub.isFinishing());

        // an address with no backend: Volley's error is shown and the progress dialog closes
        new Upload(hub).VolleyRegust("https://lawoffice.example/app-server/missing.php", "1", client, "0",
                fname, lname, date, num, DESC, picture());
        waitFor(() -> toast().contains("Error"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(hub.isFinishing());
        assertTrue(backend.Backend.rows("tasavir_hoghoghi").isEmpty());
    }
}

/*
 * Drives a home screen, after web login, through the page's UPLOAD_DOC request. The upload dialog
 * picks a document type, a picture comes back as the gallery result, and submitting makes the web
 * view load a status URL. The test uploads a small picture that succeeds and a large one that is
 * refused.
 */
package com.ralvetro.uploader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.wrapper_handler.WebHomeScreensTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** The page asks the logged-in user for a document; the app uploads the picked picture to the POS API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class DocumentUploaderTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 passes of a 25 ms sleep plus a main looper idle, about 5 s in all, then
        // asserts the condition.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The page's UPLOAD_DOC; the user picks "Passport" and a w x h picture from the gallery and submits; answers what the page loads then. */
    private static String upload(HomeActivityCOM home, int w, int h) throws Exception {
        // The document types are JSON, URL-encoded into the document_type query parameter of the
        // page URL.
        String types = "[{\"id\":\"ID_CARD\",\"description\":\"Identity card\"},{\"id\":\"PASSPORT\",\"description\":\"Passport\"}]";
        home.webContainer.onMessageFromWeb(new JSONObject().put("eventName", "UPLOAD_DOC").put("parameters", new JSONObject()
                .put("URL", "https://page/kyc?source=kyc&document_type=" + Uri.encode(types))).toString());
        ShadowLooper.idleMainLooper();
        View view = ((UploadDialog) home.getSupportFragmentManager().findFragmentByTag("com.ralvetro.uploader.DocumentUploader")).getView();
        ((Spinner) view.findViewById(R.id.category_spinner)).setSelection(1);
        view.findViewById(R.id.confirm_button).performClick();

        File picked = new File(home.getCacheDir(), "picked.jpg");
        // Pixels are random but seeded by the width, so each size yields the same picture on every
        // run. The noise keeps the JPEG large, so 1200 x 900 gives a far bigger file than 40 x 30.
        int[] pixels = new Random(w).ints(w * h).toArray();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Answers the activity that the confirm click started for a result, returning the picked
        // file's URI as a gallery pick would.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        await(() -> view.findViewById(R.id.submit_button).isEnabled());
        // The URL loaded before submit is kept, so the wait can tell when the page loads the
        // result.
        String page = shadowOf(home.webContainer.getWebView()).getLastLoadedUrl();
        view.findViewById(R.id.submit_button).performClick();
        await(() -> !page.equals(shadowOf(home.webContainer.getWebView()).getLastLoadedUrl()));
        return shadowOf(home.webContainer.getWebView()).getLastLoadedUrl();
    }

    @Test
    public void uploadsAPictureAndIsRefusedOneOverTheSize() throws Exception {
        // The app's config must be loaded and the user logged in on the web container before the
        // page's request is sent.
        AppStartTest.awaitConfig();
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        shadowOf(home.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        WebHomeScreensTest.webLogIn(home.webContainer);

        String sent = upload(home, 40, 30);
        assertTrue(sent, sent.endsWith("doc_upload_status=success"));
        sent = upload(home, 1200, 900);
        assertTrue(sent, sent.endsWith("doc_upload_status=failed&doc_upload_error=413"));
    }
}

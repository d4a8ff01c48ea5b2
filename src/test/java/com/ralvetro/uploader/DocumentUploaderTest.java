package com.ralvetro.uploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentUploaderTest {

    /** Records what the uploader hands to its caller. */
    private static class Recorder implements DocumentUploader.DocumentCallback {
        final List<String> events = new ArrayList<>();
        File file;
        String key;
        String input;

        @Override
        public void doUpload(File imageFile, String key, String input, DocumentUploader uploader) {
            events.add("upload");
            this.file = imageFile;
            this.key = key;
            this.input = input;
        }

        @Override
        public void onOpen() {
            events.add("open");
        }

        @Override
        public void onClose() {
            events.add("close");
        }
    }

    @Test
    public void galleryPictureAndCategoryAreHandedToTheUpload() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Map<String, String> types = new TreeMap<>();
        types.put("Identity card", "ID_CARD");
        types.put("Passport", "PASSPORT");
        Recorder recorder = new Recorder();

        DocumentUploader uploader = new DocumentUploader(activity, types, recorder, true);
        uploader.show2();
        shadowOf(Looper.getMainLooper()).idle();
        UploadDialog dialog = (UploadDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("com.ralvetro.uploader.DocumentUploader");
        View view = dialog.getView();
        assertFalse(view.findViewById(R.id.submit_button).isEnabled());

        // The user picks "Passport" and a picture from the gallery.
        ((Spinner) view.findViewById(R.id.category_spinner)).setSelection(1);
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        uploader.onActivityResult(1553, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        long deadline = System.currentTimeMillis() + 5000;
        while (!view.findViewById(R.id.submit_button).isEnabled() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(view.findViewById(R.id.submit_button).isEnabled());

        view.findViewById(R.id.submit_button).performClick();
        assertEquals("PASSPORT", recorder.key);
        assertEquals("upload.png", recorder.file.getName());
        assertTrue(recorder.file.length() > 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.progress_view).getVisibility());

        view.findViewById(R.id.cancel_button).performClick();
        assertEquals(List.of("open", "upload", "close"), recorder.events);
    }
}

/*
 * Lets a user take a photo or pick an image, shrinks it into a preview file, and passes it with a
 * chosen key and typed text to a callback that does the real upload. show2 creates the dialog and
 * binds this uploader to it. The dialog reaches the three listeners through package-private
 * getters, and clicks route to camera, gallery, submit or cancel. Camera and gallery results
 * arrive through onActivityResult, which starts PreviewBitmapTask; that task swaps imageFile for
 * the processed file, and submit is enabled only once both a key and a file are set.
 */
package com.ralvetro.uploader;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

public final class DocumentUploader {

    /**
     * The fragment tag used both to show the dialog and to find it again after back stack changes.
     */
    private static final String DIALOG_TAG = "com.ralvetro.uploader.DocumentUploader";
    private FragmentActivity activity;
    private final Map<String, String> items;
    private final boolean showFilter;
    /**
     * Size limit in kilobytes used by PreviewBitmapTask; the default of 4096 is 4194304 bytes.
     */
    private int maxSizeKb = 4096;
    private UploadDialog dialog;
    /**
     * Holds the map value for the chosen spinner label, not the label itself.
     */
    private String selectedKey;
    private String inputText = "";
    private DocumentCallback callback;
    /**
     * Points first at the raw camera or gallery file, then at the processed file once
     * PreviewBitmapTask finishes.
     */
    private File imageFile;
    private boolean dialogAttached;

    public interface DocumentCallback {
        /**
         * Called when the Upload is CAPTURED, this is where the API call should be performed
         *
         * @param imageFile image file
         * @param key       selected key value
         * @param input     selected input value
         * @param uploader  uploader
         */
        void doUpload(File imageFile, String key, String input, DocumentUploader uploader);

        /**
         * Callback invoked when the DocumentUploader gets OPEN ({@link DocumentUploader#show2()}).
         */
        void onOpen();

        /**
         * Callback invoked when the DocumentUploader gets CLOSED ({@link DocumentUploader#dismiss()}).
         */
        void onClose();

    }

    public DocumentUploader(FragmentActivity activity, Map<String, String> items, DocumentCallback callback, boolean showFilter) {
        this.activity = activity;
        this.items = items;
        // A null callback is replaced by one that does nothing, so later calls such as onOpen and
        // onClose need no null checks.
        this.callback = callback != null ? callback : new DocumentCallback() {
            @Override
            public void doUpload(File imageFile, String key, String input, DocumentUploader uploader) {
            }

            @Override
            public void onOpen() {
            }

            @Override
            public void onClose() {
            }
        };
        this.showFilter = showFilter;


        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // After any back stack change the dialog is looked up again by tag and given this uploader
        // and the keys once more, so the dialog field tracks the fragment that is currently
        // attached.
        activity.getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {

                dialog = (UploadDialog) fragmentManager.findFragmentByTag(DIALOG_TAG);
                dialogAttached = dialog != null;
                // TreeSet hands the dialog the map keys in sorted order.
                if (dialogAttached)
                    dialog.setUploadData(DocumentUploader.this, new TreeSet<>(items.keySet()));
            }
        });
    }

    /**
     * The request codes match those passed to startActivityForResult by launchCamera (1552) and
     * openGallery (1553); any other code or a result other than RESULT_OK is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            //Camera image from temporary folder
            if (requestCode == 1552) {
                // No copy is needed here, because launchCamera already set imageFile and told the
                // camera to write into it.
                startPreview();
            }

            //Gallery Image copied into temporary folder
            if (requestCode == 1553 && data != null) {
                Uri imageUri = data.getData();
                try {
                    ContentResolver contentResolver = activity.getContentResolver();
                    // Gallery content is read through the ContentResolver and copied to a cache
                    // file, since the preview task decodes from a file path.
                    imageFile = copyUriToCache(contentResolver, imageUri);
                    startPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void show2() {
        dialog = new UploadDialog();
        dialog.setUploadData(this, new TreeSet<>(items.keySet()));
        dialog.setRetainInstance(true);
        dialog.setCancelable(false);
        // The dialog is retained and cannot be cancelled, so it closes only through dismiss.
        dialog.show(activity.getSupportFragmentManager(), DIALOG_TAG);
        dialog.setTextVisible(showFilter);
        callback.onOpen(); //Open!
    }

    private void openGallery() {
        // The gallery is opened only when the write storage permission is held; otherwise a toast
        // is shown and the dialog asks for permissions.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            // The request is started from the dialog fragment, so its result lands there first.
            dialog.startActivityForResult(Intent.createChooser(intent, "Select picture"), 1553);
        } else {
            Toast.makeText(activity, R.string.g, Toast.LENGTH_SHORT).show();
            dialog.checkAndRequestPermissions();
        }
    }

    public void setMaxSizeKb(int size) {
        // Values below 10 fall back to the default, so setMaxSizeKb(5) gives 4096 while
        // setMaxSizeKb(200) gives 200.
        if (size < 10)
            maxSizeKb = 4096;
        else
            maxSizeKb = size;
    }

    private void startPreview() {
        if (imageFile != null)
            new PreviewBitmapTask(dialog).execute(imageFile);
    }

    private void upload(String key, String input, File imageFile) {
        // Progress stays visible until the caller calls stopLoading or dismiss.
        dialog.setProgressVisible(true);
        callback.doUpload(imageFile, key, input, this);
    }

    private void launchCamera() {
        //Camera
        //Check for permission first
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            try {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    imageFile = createImageFile();
                    // Continue only if the File was successfully created
                    Uri photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile);
                    // With EXTRA_OUTPUT the camera writes the full image into imageFile instead of
                    // returning a thumbnail in the Intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    dialog.startActivityForResult(takePictureIntent, 1552);
                }

            } catch (IOException ex) {
                Toast.makeText(activity, R.string.a, Toast.LENGTH_LONG).show();
                ex.printStackTrace();
            }
        } else {
            Toast.makeText(activity, R.string.g, Toast.LENGTH_SHORT).show();
            dialog.checkAndRequestPermissions();
        }
    }

    private void updateSubmitEnabled() {
        // Submit is enabled only when both a key and a file are present.
        dialog.setSubmitEnabled(selectedKey != null && imageFile != null);
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
        // onClose fires even when no dialog exists.
        callback.onClose(); //Close!
    }


    /**
     * Runs off the main thread to shrink a large image to at most 1700 pixels per side and, if
     * needed, to recompress it below maxSizeKb.
     */
    private class PreviewBitmapTask extends AsyncTask<File, Void, File> {

        private UploadDialog dialog;
        private Bitmap previewBitmap;

        PreviewBitmapTask(UploadDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        protected File doInBackground(File... files) {
            File source = files[0];
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the width and height, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), options);
            boolean isPortrait = options.outHeight > options.outWidth;
            float ratio = (float) options.outHeight / (float) options.outWidth;
            // Smaller images that are also under the size limit are used as they are, e.g. a
            // 1200x900 file of 500 KB with the default limit.
            if (options.outHeight > 1700 || options.outWidth > 1700 ||
                    source.length() >= maxSizeKb * 1024) {
                // The sample size comes from the long side, e.g. a 4000x3000 image gives
                // ceil(4000/1700) = 3.
                int scale = (int) Math.ceil(Math.max(options.outHeight, options.outWidth) / 1700f);
                options.inSampleSize = scale >= 1 ? scale : 1;
                options.inJustDecodeBounds = false;
                // RGB_565 uses two bytes per pixel instead of four, which halves the memory of the
                // decoded bitmap.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                previewBitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
                if (previewBitmap == null)
                    return null;
                // isPortrait and ratio come from the original size, while outHeight and outWidth
                // now hold the decoded size. A 3000-wide, 4000-tall image has ratio 1.333; if its
                // height is still above 1700 it is scaled to 1275x1700.
                if (isPortrait) {
                    if (options.outHeight > 1700)
                        previewBitmap = Bitmap.createScaledBitmap(previewBitmap, (int) (1700f / ratio), 1700, false);
                } else {
                    if (options.outWidth > 1700)
                        previewBitmap = Bitmap.createScaledBitmap(previewBitmap, 1700, (int) (1700f * ratio), false);
                }
                try {
                    // The output keeps the source file name but goes into the app cache directory.
                    File r = new File(activity.getCacheDir(), source.getName());
                    FileOutputStream outStream = new FileOutputStream(r);
                    if (previewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)) {
                        System.out.println("Bytes compressed #1: " + r.length() / (1024f * 1024f));
                        System.out.println("MAX SIZE: " + maxSizeKb);
                        // If the quality 100 JPEG is larger than maxSizeKb, it is written again at
                        // quality 80; there is no third attempt.
                        if (r.length() / 1024 > maxSizeKb) {
                            FileOutputStream retryStream = new FileOutputStream(r);
                            if (previewBitmap.compress(Bitmap.CompressFormat.JPEG, 80, retryStream)) {
                                System.out.println("Bytes compressed #2: " + r.length() / (1024f * 1024f));
                            }
                            retryStream.close();
                        }
                        outStream.close();
                        return r;
                    } else {
                        outStream.close();
                        return null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                // In this branch the bitmap is decoded only for display, and the source file is
                // returned unchanged.
                previewBitmap = BitmapFactory.decodeFile(source.getPath());
                return source;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // The dialog's view may be gone by the time the task ends, so UI updates are skipped
            // then, though imageFile is still set.
            boolean hasView = dialog.getView() != null;
            if (previewBitmap != null) {
                imageFile = file;
                if (hasView)
                    dialog.setPreviewBitmap(previewBitmap);
            } else //Error
            if (hasView)
                dialog.showToast("Failed to get a picture!");
            if (hasView) {
                updateSubmitEnabled();
                dialog.setProgressVisible(false);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // imageFile is cleared before decoding, so a failed decode leaves no file to submit.
            imageFile = null;
            dialog.setProgressVisible(true);
            dialog.clearPreview();
        }
    }

    private File copyUriToCache(ContentResolver contentResolver, Uri uri) {
        // Every gallery pick writes to the same cache file and overwrites the last one. If the
        // copy throws, the exception is only printed and the path is returned anyway.
        File temp = new File(activity.getCacheDir(), "upload.png");
        try (OutputStream output = new FileOutputStream(temp); InputStream input = contentResolver.openInputStream(uri)) {
            byte[] buffer = new byte[1024];
            int size;
            while ((size = input.read(buffer)) > 0) {
                output.write(buffer, 0, size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        return File.createTempFile(imageFileName, ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    View.OnClickListener getClickListener() {
        return clickListener;
    }

    AdapterView.OnItemSelectedListener getItemSelectedListener() {
        return itemSelectedListener;
    }

    TextWatcher getTextWatcher() {
        return textWatcher;
    }

    //region Listeners
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // One listener serves every button in the dialog and branches on the view id.
            if (v.getId() == R.id.action_view) {
                launchCamera();
            } else if (v.getId() == R.id.confirm_button) {
                openGallery();
            } else if (v.getId() == R.id.submit_button) {
                upload(selectedKey, inputText, imageFile);
            } else if (v.getId() == R.id.cancel_button) {
                dismiss();
            }
        }
    };

    private final AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position is checked against the map size before the adapter's label is looked up
            // in the map.
            if (-1 < position && position < items.size()) {
                selectedKey = items.get(((SpinnerArrayAdapter<String>) parent.getAdapter()).getItem(position));
                updateSubmitEnabled();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change overwrites inputText with the trimmed text, so the value sent on submit
            // has no leading or trailing spaces.
            inputText = s.toString().trim();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    //endregion

    public void stopLoading() {
        // Progress is hidden only when a dialog exists.
        if (dialog != null)
            dialog.setProgressVisible(false);
    }
}

/*
 * Dialog fragment for uploading a document with a category, an optional comment and an image
 * preview. The DocumentUploader given through setUploadData supplies the click, text and
 * item-selected listeners and receives activity results, so it must be set before the view is
 * created. Preview, progress and text-visibility state is kept in fields, so onCreateView can
 * apply it to a view that was recreated. Dismissal is deferred until the fragment is resumed.
 * Camera and storage permissions are checked and requested here, but the request result is only
 * logged.
 */
package com.ralvetro.uploader;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.util.LocaleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class UploadDialog extends DialogFragment {

    /**
     * Request code that onRequestPermissionsResult matches to recognise this dialog's permission
     * request.
     */
    private static final int PERMISSIONS_REQUEST_PHOTO = 0x0003;

    public DocumentUploader uploader;

    /**
     * Set when dismiss is called while the fragment is not resumed; onResume replays it.
     */
    public boolean dismissPending = false;

    public Spinner categorySpinner;
    public ImageView previewImage;
    public View progressView, submitButton;
    public Drawable previewDrawable;
    /**
     * A TreeSet keeps the categories unique and sorted; setUploadData replaces this empty default.
     */
    public Set spinnerItems = new TreeSet<>();

    public boolean textVisible = true;
    public boolean progressVisible = false;

    /**
     * Must be called before UploadDialog added to fragment manager
     */
    public void setUploadData(DocumentUploader uploader, TreeSet spinnerItems) {
        // onCreateView and onViewCreated call uploader's listener getters without a null check, so
        // this must run before the view is created.
        this.uploader = uploader;
        this.spinnerItems = spinnerItems;
    }

    public void setTextVisible(boolean visible) {
        this.textVisible = visible;
    }

    public void setPreviewBitmap(Bitmap bitmap) {
        // Needs previewImage, so it only works after onCreateView; the drawable is also kept so
        // that a recreated view shows it again.
        previewDrawable = new BitmapDrawable(getResources(), bitmap);
        previewImage.setImageDrawable(previewDrawable);
    }

    public void setProgressVisible(boolean visible) {
        // Needs progressView from onCreateView; the stored flag lets onCreateView reapply it.
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        progressVisible = visible;
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    public void clearPreview() {
        previewDrawable = null;
        previewImage.setImageDrawable(null);
    }

    public void showToast(String text) {
        int duration = Toast.LENGTH_SHORT;

        Toast.makeText(getActivity(), text, duration).show();
    }

    @Override
    public void dismiss() {
        // When not resumed, the dismissal waits for onResume.
        if (isResumed()) {
            super.dismiss();
        } else {
            dismissPending = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (dismissPending) {
            // The fragment is now resumed, so this dismiss reaches super.dismiss.
            dismiss();
            dismissPending = false;
        }
    }

    /**
     * Returns true only if every permission needed on this Android version is already granted.
     * Otherwise it requests the missing ones and returns false, and the caller has to check again
     * later.
     */
    public boolean checkAndRequestPermissions() {
        FragmentActivity activity = getActivity();

        // Each storage permission is checked only on the Android versions where it can be
        // granted; on other versions it counts as granted.
        int readAndroid13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_MEDIA_IMAGES)
                : PackageManager.PERMISSION_GRANTED;
        // Example: on API 29 the write and camera permissions are checked and read counts as
        // granted; on API 33 read and camera are checked.
        int writeAndroid10 = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                ? ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                : PackageManager.PERMISSION_GRANTED;
        int cameraPermission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (readAndroid13 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_MEDIA_IMAGES);
        }
        if (writeAndroid10 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity,
                    listPermissionsNeeded.toArray(new String[0]),
                    PERMISSIONS_REQUEST_PHOTO);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Only the first result is checked. That is the first permission in the request, which may
        // be read, write or camera depending on which were missing.
        int writeContactsPermissionIndex = 0;
        switch (requestCode) {
            case PERMISSIONS_REQUEST_PHOTO -> {
                // An empty result array counts as denied. Either outcome is only logged; no state
                // changes.
                if (grantResults.length > 0 &&
                        grantResults[writeContactsPermissionIndex]
                                == PackageManager.PERMISSION_GRANTED
                ) {
                    Log.d("UploadDialog", "Permission Granted.");
                } else {
                    Log.d("UploadDialog", "Permission Denied.");
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after setUploadData has supplied an uploader.
        if (uploader != null) {
            uploader.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void hideKeyboardOf(UploadDialog uploadDialog, View filter) {
        // Static entry point used by the focus listener in onCreateView.
        uploadDialog.hideKeyboard(filter);
    }

    private void hideKeyboard(View filter) {
        FragmentActivity activity = getActivity();

        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard of the window that holds the given view.
        inputMethodManager.hideSoftInputFromWindow(filter.getWindowToken(), 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here, before the fragment sets the dialog's content, because a window feature
        // cannot be requested after content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upload_dialog, container, false);

        submitButton = view.findViewById(R.id.submit_button);
        ((Button) submitButton).setText(LocaleHelper.getString(getActivity(), R.string.submit_label));
        // The listener returned by uploader.getClickListener() is attached to submit here and, in
        // onViewCreated, to confirm, cancel and the action view.
        submitButton.setOnClickListener(uploader.getClickListener());
        previewImage = (ImageView) view.findViewById(R.id.preview_image);
        progressView = view.findViewById(R.id.progress_view);
        // Applies a progress state that was set before this view existed.
        setProgressVisible(progressVisible);
        EditText commentEditText = view.findViewById(R.id.comment_edit_text);
        commentEditText.setHint(LocaleHelper.getString(getActivity(), R.string.comment_hint));
        commentEditText.addTextChangedListener(uploader.getTextWatcher());
        commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action clears focus, which sends it to the focus listener below to
                // close the keyboard; returning true consumes the action.
                commentEditText.clearFocus();

                return true;
            }
        });
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    UploadDialog.hideKeyboardOf(UploadDialog.this, commentEditText);
                }
            }
        });
        // Comments are capped at 500 characters.
        commentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        // INVISIBLE hides the comment field but keeps its space in the layout.
        commentEditText.setVisibility(textVisible ? View.VISIBLE : View.INVISIBLE);

        categorySpinner = view.findViewById(R.id.category_spinner);
        // With one or no category there is nothing to choose, so the spinner is disabled.
        categorySpinner.setEnabled(spinnerItems.size() > 1);
        ArrayAdapter<String> adapter
                = new SpinnerArrayAdapter(getContext(), R.layout.spinner_item, spinnerItems);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);
        categorySpinner.setSelection(0);
        // Restores a preview set before this view existed, or shows nothing if it was cleared.
        previewImage.setImageDrawable(previewDrawable);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button uploadDialogConfirm = view.findViewById(R.id.confirm_button);
        Button uploadDialogCancel = view.findViewById(R.id.cancel_button);
        TextView dialogTitle = view.findViewById(R.id.dialog_title);
        dialogTitle.setText(LocaleHelper.getString(getActivity(),R.string.dialog_title));
        uploadDialogConfirm.setOnClickListener(uploader.getClickListener());
        uploadDialogCancel.setOnClickListener(uploader.getClickListener());
        view.findViewById(R.id.action_view).setOnClickListener(uploader.getClickListener());
        uploadDialogConfirm.setText(LocaleHelper.getString(getActivity(), R.string.confirm_label));
        uploadDialogCancel.setText(LocaleHelper.getString(getActivity(), R.string.cancel_label));
        // categorySpinner comes from onCreateView, which runs before this method.
        categorySpinner.setOnItemSelectedListener(uploader.getItemSelectedListener());
        // Runs last so that the texts set above are already in place; buttons and edit texts are
        // TextViews and get the font too.
        applyTypefaceRecursively(view);
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained instance, a null dismiss message means tearing down the dialog with the
        // view sends no dismiss callback.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

    public final void applyTypefaceRecursively(View view) {
        // Group views are walked depth-first; leaf TextViews get the asset font, except
        // FontIconTextView.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);

                applyTypefaceRecursively(child);
            }
        } else if (view instanceof TextView) {
            if (!(view instanceof FontIconTextView)) {
                TextView textView = (TextView) view;
                Context context = view.getContext();

                try {
                    // A new Typeface is loaded for each TextView; any failure leaves that view's
                    // typeface unchanged.
                    textView.setTypeface(
                            Typeface.createFromAsset(context.getAssets(),
                                    "roboto_condensed.ttf"));
                } catch (Exception e) {
                }
            }
        }
    }

}

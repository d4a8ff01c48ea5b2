/*
 * Handles the answers to runtime permission requests made with its three request codes, acting on
 * the activity given to the constructor. A granted optional or forced update starts a download
 * from the application's update URL, and refusing a forced update finishes the activity and ends
 * the process. An APK download starts only when permission is granted and the activity's launching
 * intent carries a non-empty URL.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.dalmenia.betdroid_lib.BetdroidApplication;

public class PermissionsController {

    public static final int PERMISSION_OPTIONAL_UPDATE = 1;
    public static final int PERMISSION_FORCE_UPDATE = 2;
    public static final int PERMISSION_APK_DOWNLOAD = 3;
    public static final String PERMISSION_APK_DOWNLOAD_URL_EXTRA = "permission_apk_download_url_extra";

    private Activity mActivity;

    public PermissionsController(Activity activity) {
        mActivity = activity;
    }

    /**
     * Only the first result is read, so the permission that matters must be requested first; an
     * empty array, as from a cancelled request, counts as denied.
     */
    public boolean isPermissionGranted(int[] grantResults) {
        return grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Any other request code is ignored.
        switch (requestCode) {
            case PERMISSION_OPTIONAL_UPDATE:
                if (isPermissionGranted(grantResults)) {
                    new ExternalDownloadNewVersion(mActivity, BetdroidApplication.instance().getUpdateUrl());
                }
                break;

            case PERMISSION_FORCE_UPDATE:
                if (isPermissionGranted(grantResults)) {
                    new ExternalDownloadNewVersion(mActivity, BetdroidApplication.instance().getUpdateUrl());
                } else {
                    mActivity.finish();
                    // Ends the whole process right after the finish call.
                    System.exit(0);
                }
                break;

            case PERMISSION_APK_DOWNLOAD:
                if (isPermissionGranted(grantResults)) {
                    // The URL comes from the intent that launched mActivity, so whoever starts
                    // that activity must put it under PERMISSION_APK_DOWNLOAD_URL_EXTRA.
                    String downloadUrl = mActivity.getIntent().getStringExtra(PERMISSION_APK_DOWNLOAD_URL_EXTRA);
                    if (!StringHelper.isEmptyString(downloadUrl)) {
                        SystemHelper.startDownloadAPK(mActivity, null, downloadUrl);
                    }
                }
                break;
        }
    }
}

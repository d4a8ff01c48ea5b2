/*
 * Downloads an APK from a given URL through the system DownloadManager and starts the package
 * installer on it when the download finishes. The constructor drives everything. init checks that
 * the downloads provider is enabled and otherwise ends the activity and process. downloadAPK
 * enqueues the request, shows a non-cancelable progress dialog, starts a polling thread and
 * registers a completion receiver. The enqueued id is kept in the default SharedPreferences, where
 * both the thread and the receiver look it up. The receiver clears isDownloading to stop the
 * polling loop.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

import java.io.File;

public class ExternalDownloadNewVersion {

    private ProgressDialog progressDialog;
    /**
     * SharedPreferences key under which the enqueued download id is stored.
     */
    private String Download_ID = "DOWNLOAD_ID";
    private boolean isDownloading = false;
    private DownloadManager apkDownloadManager;
    private String downloadURLPath;
    private SharedPreferences preferenceManager;
    private Handler progressHandler;
    /**
     * The request destination and the installer's File are both built from this folder and
     * apkFileName, so the two must stay in step.
     */
    private String destinationFolder = Environment.DIRECTORY_DOWNLOADS;

    private Context mContext;
    private String apkFileName;


    /**
     *
     * @param context The context needs to be Activity Context
     * @param downloadURL The URL of APK
     * */
    public ExternalDownloadNewVersion(Context context, String downloadURL) {
        mContext = context;
        downloadURLPath = downloadURL;
        progressHandler = new Handler();
        // The application package name plus ".apk", e.g. "com.example.app.apk".
        apkFileName = BetdroidApplication.instance().getPackageName() + ".apk";

        // init runs synchronously, so constructing the object immediately starts a download or
        // ends the app.
        init();
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(mContext.getResources().getString(R.string.downloading_msg_text));
        progressDialog.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.download_dialog_progress));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Max of 100 matches the whole-number percentage the polling thread computes.
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    /**
     * Registered in downloadReceiver's place by downloadAPK for ACTION_DOWNLOAD_COMPLETE. It
     * ignores the broadcast's extras and re-queries by the stored id, so it always checks this one
     * download's status.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager.Query query = new DownloadManager.Query();
            // Falls back to id 0 when nothing has been stored yet.
            query.setFilterById(preferenceManager.getLong(Download_ID, 0));
            Cursor c = apkDownloadManager.query(query);
            if (c != null) {
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int reasonIndex = c.getColumnIndex(DownloadManager.COLUMN_REASON);
                    int status = c.getInt(columnIndex);
                    int reason = c.getInt(reasonIndex);
                    // On success the poll loop is stopped first, then the installer is opened, the
                    // receiver removed and the dialog closed.
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        isDownloading = false;
                        File file = new File(Environment.getExternalStoragePublicDirectory(destinationFolder), apkFileName);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            openApkInstallerAPI24(file);
                        } else {
                            openApkInstallerAPIBelow24(file);
                        }
                        mContext.unregisterReceiver(downloadReceiver);
                        progressDialog.dismiss();
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        // Only the missing-storage reason shows a message and ends the app; any
                        // other failure just closes the dialog and stops polling.
                        if (reason == DownloadManager.ERROR_DEVICE_NOT_FOUND) {
                            String failMessage = mContext.getResources().getString(R.string.missing_sd_card);
                            showDialogAndFinishApp(failMessage);
                        }
                        progressDialog.dismiss();
                        isDownloading = false;
                    }
                }
                c.close();
            }
        }
    };

    /**
     * The authority "<package>.provider" must match a FileProvider declared for this app. The read
     * grant lets the installer open the content URI. Any exception is printed and swallowed,
     * leaving the user without an installer.
     */
    private void openApkInstallerAPI24(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String authority = mContext.getApplicationContext().getPackageName() + ".provider";
            intent.setData(FileProvider.getUriForFile(mContext, authority, file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Older versions accept a plain file URI; the explicit APK MIME type routes it to the package
     * installer.
     */
    private void openApkInstallerAPIBelow24(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void downloadAPK() {
        try {
            checkFolder();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadURLPath));
            request.setTitle(mContext.getResources().getString(R.string.downloading_msg_text));

            request.setDestinationInExternalPublicDir(destinationFolder, apkFileName);
            createProgressDialog();
            // Loops until the receiver clears isDownloading, querying the stored id each pass.
            // Progress is posted through progressHandler because the dialog may only be touched on
            // the looper thread the handler was created on in the constructor.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    isDownloading = true;
                    while (isDownloading) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(preferenceManager.getLong(Download_ID, 0));
                        Cursor cursor = apkDownloadManager.query(query);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                int bytesDownloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                int bytesTotal = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                int dl_progress = 0;
                                if (bytesDownloaded > 0 && bytesTotal > 0) {
                                    // Integer arithmetic gives a whole percentage; 2,500,000 of
                                    // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25. When
                                    // either value is still 0, progress stays 0.
                                    dl_progress = (bytesDownloaded * 100 / bytesTotal);
                                }
                                final int finalProgress = dl_progress;
                                progressHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        progressDialog.setProgress(finalProgress);
                                    }
                                });
                            }
                            cursor.close();
                        }
                    }
                }
            });
            t.start();
            mContext.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            // enqueue returns the id that the poll thread and the receiver both read back from
            // preferences.
            long downLoadID = apkDownloadManager.enqueue(request);
            SharedPreferences.Editor editor = preferenceManager.edit();
            editor.putLong(Download_ID, downLoadID);
            editor.apply();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void checkFolder() {
    }

    private void init() {
        try {
            // Throws IllegalArgumentException when the package does not exist; the catch below
            // treats that like a disabled provider.
            int appDownloadManagerStatus = mContext.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            switch (appDownloadManagerStatus) {
                // Any disabled state of the downloads provider means DownloadManager cannot work,
                // so the app is ended.
                case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
                case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER:
                case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED:
                    finishApp();
                    break;
                default:
                    // Both must be set before downloadAPK, which uses them immediately.
                    preferenceManager = PreferenceManager.getDefaultSharedPreferences(mContext);
                    apkDownloadManager = (DownloadManager) (mContext.getSystemService(Context.DOWNLOAD_SERVICE));
                    downloadAPK();
                    break;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            finishApp();
        }

    }

    /**
     * The cast needs mContext to be an Activity; after finishing it, the app kills its own
     * process.
     */
    private void finishApp() {
        ((Activity) mContext).finish();
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener passed to UiHelper.createDialog ends the app once the user clicks the dialog.
     */
    private void showDialogAndFinishApp(String msg) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishApp();
            }
        };
        UiHelper.createDialog(mContext, msg, listener).show();
    }
}

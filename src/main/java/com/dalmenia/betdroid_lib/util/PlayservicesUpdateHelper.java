/*
 * Compares the installed Google Play services version with a configured minimum and, when it is
 * older, shows a dialog whose positive button opens the store page. The singleton shares one
 * static context that every getInstance call replaces. checkPlayServicesVersion reads the version
 * through that context, and the dialog code later casts the same context to Activity, so the last
 * context passed in must be an Activity when the dialog is built. Dialog texts come from site-core
 * strings when present and otherwise from string resources.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnablePlayServicesUpdate;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.HashMap;

public class PlayservicesUpdateHelper {

    /**
     * Static and overwritten by each getInstance call, so all callers share whichever context was
     * passed last.
     */
    private static Context mContext;
    private static PlayservicesUpdateHelper mInstance;

    private PlayservicesUpdateHelper(){

    }

    public static Context getContext() {
        return mContext;
    }

    public static PlayservicesUpdateHelper getInstance(Context context){
        mContext = context;
        // The instance is created once; later calls only swap mContext.
        if(mInstance == null){
            mInstance = new PlayservicesUpdateHelper();
        }
        return mInstance;
    }

    private boolean isEpcotEnabled(){
        boolean status = false;
        try {
            // Any exception while reading the config gives false rather than propagating.
            status = AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    public void checkPlayServicesVersion(EnablePlayServicesUpdate servicesUpdate, Activity activity) {
        int status;
        long version = 0L;
        GoogleApiAvailability googleAPI = GoogleApiAvailability
                .getInstance();

        // Only a SUCCESS status goes on to the version check; a missing, disabled or otherwise
        // unusable install shows no dialog.
        status = googleAPI.isGooglePlayServicesAvailable(mContext);

        if (status == ConnectionResult.SUCCESS) {
            try {
                PackageInfo packageInfo = mContext.getPackageManager()
                        .getPackageInfo("com.google.android.gms", 0);
                // If the package lookup fails, version stays 0, so the dialog opens whenever the
                // configured latest version is above 0.
                version = PackageInfoCompat.getLongVersionCode(packageInfo);
                Log.e("PlayServices Version", String.valueOf(version));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (version < servicesUpdate.getLatestPSVersion()) {
                initPlayServicesUpdateDialog(servicesUpdate, activity);
            }
        }
    }

    public void initPlayServicesUpdateDialog(EnablePlayServicesUpdate eps, Activity mActivity){
        String description,title,ok_btn_text,cancel_btn_text;
        description = title = ok_btn_text = cancel_btn_text = "";

        // Whether the dialog can be dismissed comes from the global app config, not from the eps
        // argument.
        boolean showDismissBtn = AppConfig.instance().getFeaturesConfig().getEnablePlayServicesUpdate().isDismissEnabled();

        SiteCoreData siteCoreData = BetdroidApplication.instance().getSiteCoreData();
        if (null != siteCoreData) {
            UpdatePopUpContent updatePopUpContent =  BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();
            if (null != updatePopUpContent) {
                HashMap<String, String> parameters = updatePopUpContent.getParameters();
                // A key that is missing or maps to null or empty text falls back to the matching
                // string resource below.
                description = parameters.containsKey("playservices_update_msg") ? parameters.get("playservices_update_msg") : "";
                title = parameters.containsKey("playservices_update_title") ? parameters.get("playservices_update_title") : "";
                ok_btn_text = parameters.containsKey("update_now_text") ? parameters.get("update_now_text") : "";
                cancel_btn_text = parameters.containsKey("dismiss_text") ? parameters.get("dismiss_text") : "";
            }
        }


        description = TextUtils.isEmpty(description) ? mContext.getString(R.string.playservices_version_update_msg) : description;
        title = TextUtils.isEmpty(title) ? mContext.getString(R.string.playservices_version_update_title) : title;
        ok_btn_text = TextUtils.isEmpty(ok_btn_text) ? mContext.getString(R.string.update_now_text) : ok_btn_text;
        cancel_btn_text = TextUtils.isEmpty(cancel_btn_text) ? mContext.getString(R.string.dismiss_text) : cancel_btn_text;


        if (!showDismissBtn) {
            DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }
         // Copied into effectively final locals so the anonymous Runnables can capture them.
         String finalCancel_btn_text = cancel_btn_text;
         String finalOk_btn_text = ok_btn_text;
         String finalTitle = title;
         String finalDescription = description;
         // Posting to the main looper defers the dialog to a later pass of the main thread;
         // runOnUiThread inside then runs at once, since it is already on the UI thread.
         new  Handler (Looper.getMainLooper ()).post (new Runnable() {
                    @Override
                        public void run() {

                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The builder gets the shared static context cast to Activity,
                                    // not the mActivity argument, and negativeButton receives null
                                    // when dismissing is disabled.
                                    Log.e("Playservices","Displaying update dialog");
                                    //build the alertDialog
                                    EpcotAlertDialog.Builder builder = new EpcotAlertDialog.Builder((Activity) getContext())
                                            .title(finalTitle)
                                            .message(finalDescription)
                                            .positiveButton (finalOk_btn_text)
                                            .negativeButton ((showDismissBtn) ? finalCancel_btn_text : null);
                                    builder.setListener(()->{
                                        String url = eps.getPlayServicesPath();
                                        try {
                                            // Try the market link first
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("market://" + url)));
                                        } catch (ActivityNotFoundException e) {
                                            // Fall back to the https link
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://" + url)));
                                        }
                                    }).build().show();
                                }
                            });



                }
        });
    }

}

/*
 * When the page returns through the app scheme, finalizes the workflow on a worker thread, then on
 * the UI thread opens the home activity with that link, the user name and the workflow type, and
 * closes the current screen.
 */
package com.dalmenia.betdroid_lib.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.login.Authorize;

/**
 * Client of the portal page of a login workflow (terms, verification ...) for the given user and
 * workflow type. When the page hands back to the app through the app scheme, the workflow is
 * finalized with the POS (new session tokens) and the home screen opens that link.
 */
public class WorkflowWebViewClient extends BaseWebViewClient {

    private final String mUserName;
    private final int mWorkflowType;

    public WorkflowWebViewClient(@NonNull Activity activity, String userName, int workflowType) {
        super(activity);
        mUserName = userName;
        mWorkflowType = workflowType;
    }

    @Override
    public void onInterceptBwinUriScheme(WebView view, final Uri url) {
        // Copied into a final local so both runnables reach the same activity.
        final Activity activity = mActivity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The finalize call runs off the UI thread; the home screen opens only after it
                // returns.
                Authorize.instance().finalizeTACWorkflow(activity);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(url);
                        // The home activity reads these extras under the keys "username" and
                        // "workflowType".
                        intent.putExtra("username", mUserName);
                        intent.putExtra("workflowType", mWorkflowType);
                        activity.startActivity(intent);
                        // Finishing removes the workflow page from the back stack, so Back does
                        // not return to it.
                        activity.finish();
                    }
                });
            }
        }, "workflow-finalize").start();
    }
}

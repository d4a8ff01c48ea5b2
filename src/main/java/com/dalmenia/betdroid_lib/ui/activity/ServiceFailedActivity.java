/*
 * Shows a service-failed screen and reports each lifecycle callback to the AppDynamics
 * instrumentation runtime: before super for create, resume and pause, and after super for the
 * others. Every resume sets the layout again and starts a new background thread running
 * mUpdateTimeTask. The OK handler logs the user out and then behaves like back.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Authorize;

public class ServiceFailedActivity extends Activity {

    public void onCreate(Bundle bundle) {
        InstrumentationCallbacks.onCreateCalled(this);
        super.onCreate(bundle);
        // requestWindowFeature has to come before content is added. The content is set later, in
        // onResume, so the order holds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The single View parameter matches the signature of a layout onClick handler. Logout runs
     * before the screen is left.
     */
    public void onOk(View v) {
        Authorize.instance().logout(this);
        this.onBackPressed();
    }

    public void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);

        // The layout is set on every resume, so the view hierarchy is rebuilt each time the screen
        // returns to the foreground.
        setContentView(R.layout.service_failed);
        startConnectionCheckThread();
        super.onResume();
    }

    @Override
    public void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
        }
    };

    public void startConnectionCheckThread() {
        // Each call creates and starts a separate thread, so every resume starts another one.
        new Thread(mUpdateTimeTask).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InstrumentationCallbacks.onDestroyCalled(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        InstrumentationCallbacks.onRestartCalled(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        InstrumentationCallbacks.onStartCalled(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        InstrumentationCallbacks.onStopCalled(this);
    }
}

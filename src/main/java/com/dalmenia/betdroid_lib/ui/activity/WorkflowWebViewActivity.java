/*
 * Shows a workflow web page chosen by a workflow type and two tokens taken from the launch intent.
 * onCreate must store the extras before the base class starts, because getURL and getWebViewClient
 * both depend on them. Each resume reports the page to tracking.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebViewClient;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.web.WorkflowWebViewClient;

/**
 * Activity to display workflow web pages.
 */
public class WorkflowWebViewActivity extends AbstractWebViewActivity {
	private String userName;
	private int workflowType;
	private String sessionToken;
	private String userToken;

	@Override public String getURL() {
		// The log line records only the workflow type, not the URL that contains the tokens.
		String fullUrl = AppUrls.portal().getWorkflow(workflowType, sessionToken, userToken);
		AppLogger.log(getClass().getName(), "full_url built for workflow " + workflowType);
		return fullUrl;
	}

	@Override public WebViewClient getWebViewClient() {
		// Returns a new client on every call, built with the stored user name and workflow type.
		return new WorkflowWebViewClient(this, userName, workflowType);
	}

	@Override public void onCreate(final Bundle savedInstanceState) {
		// The launch intent must carry extras, because bundle is dereferenced without a null
		// check.
		final Bundle bundle = getIntent().getExtras();
		CookieSyncManager.createInstance(this);
		CookieManager manager = CookieManager.getInstance();
		userName = bundle.getString("username");
		workflowType = bundle.getInt("workflowType");
		sessionToken = bundle.getString("sessionToken");
		userToken = bundle.getString("userToken");
		// Called last, so userName, workflowType and both tokens are already set while the base
		// onCreate runs.
		super.onCreate(savedInstanceState);
	}

	@Override public void onResume() {
		super.onResume();
		Tracker.handleWorkflowWebPage();
	}
}

/*
 * Builds the post-login address by formatting a string resource with the session's SSO token and
 * the language prefix, in that argument order, then putting the environment's portal base URL in
 * front.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.login.Session;

public class UrlConstructor {
	
	public static String buildPostLoginUrl(Context context) {
		String urlPath = context.getString(R.string._post_login_url,
				Session.instance().getSsoTokenString(),
				BwinLanguage.getLanguagePrefix());
		return EnvironmentManager.getPosUrls(context).portal_base_url
				+ urlPath;
	}
}

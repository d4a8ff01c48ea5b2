/*
 * String resource ids from the generated R class, exposed as static constants.
 */
package resources;

import com.dalmenia.betdroid_lib.R;

/** Texts of NevadaWebViewActivity's SSL error dialog. */
public final class StringIds {
    public static final int sslErrorMessage = R.string.ssl_error_dialog_message;
    public static final int positiveButton = R.string.ok;

    private StringIds() {
    }
}

/*
 * Constant aliases for generated R view ids; each value is whatever id the build assigns.
 */
package resources;

import com.dalmenia.betdroid_lib.R;

/** View ids of NevadaWebViewActivity's layout. */
public final class NextPageConstructorMarker {
    public static final int headerView = R.id.nevada_web_header;
    public static final int webView = R.id.webView;
    public static final int titleTextView = R.id.nevada_web_title;
    public static final int leftImageContainer = R.id.nevada_web_back;

    private NextPageConstructorMarker() {
    }
}

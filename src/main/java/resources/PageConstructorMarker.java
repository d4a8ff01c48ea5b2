/*
 * Layout ids from the generated R class, exposed as static constants.
 */
package resources;

import com.dalmenia.betdroid_lib.R;

/** Layouts of NevadaWebViewActivity. */
public final class PageConstructorMarker {
    public static final int activityLayout = R.layout.activity_nevada_web_view;
    public static final int progress_dialog = R.layout.nevada_progress_dialog;

    private PageConstructorMarker() {
    }
}

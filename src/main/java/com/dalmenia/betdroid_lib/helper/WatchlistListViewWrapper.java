/*
 * Watchlist variant of the list wrapper with its own layout and a close button that finishes the
 * hosting activity. Its empty-state text always comes from fixed resources, never from the
 * configured title and subtitle, and no header is shown.
 */
package com.dalmenia.betdroid_lib.helper;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.GettingDataResult;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;

public class WatchlistListViewWrapper extends ListViewWrapper {

    @Override
    public int getLayoutId() {
        return R.layout.watchlist_list_fragment;
    }

    @Override
    public void onCreateView(final View container, final Context context){
        super.onCreateView(container, context);
        FontIconTextView closeActivityButton = (FontIconTextView) container.findViewById(R.id.watchlist_header_close);
        // The close button's icon is set as a glyph string on a font-icon view.
        closeActivityButton.setText("\ue69b");
        closeActivityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the context is not a FragmentActivity, the click does nothing.
                if (context instanceof FragmentActivity) {
                    ((FragmentActivity)context).finish();
                }
            }
        });
    }

    /**
     * Each branch overwrites all three values, so the configured title and subtitle never appear
     * here. The empty header title makes animateTextChange hide the header and fade in the title
     * and subtitle.
     */
    @Override
    protected void updateEmptyMessage(GettingDataResult resultType) {

        Context context = getListView().getContext();
        CharSequence messageTitle = mEmptyTitle;
        CharSequence messageSubTitle = mEmptySubTitle;
        CharSequence messagesHeaderTitle = mEmptyHeaderTitle;


        switch (resultType) {
            case SERVICE_UNAVAILABLE:
                messageTitle = context.getString(R.string.error_sevice_unavailable_title);
                messageSubTitle = context.getString(R.string.error_sevice_unavailable);
                messagesHeaderTitle = "";
                break;
            case CONNECTION_ERROR:
                // With null texts, a connection error leaves the title and subtitle views blank.
                messageTitle = null;
                messageSubTitle = null;
                messagesHeaderTitle = "";
                break;
            // Any other result, including a successful load that returned no items, shows the
            // watchlist's own empty-view strings.
            default:
                messageTitle = context.getString(R.string.watchlist_empty_view_title);
                messageSubTitle = context.getString(R.string.watchlist_empty_view_message);
                messagesHeaderTitle = "";
        }
        animateTextChange(messageTitle, messageSubTitle, messagesHeaderTitle);
    }


}

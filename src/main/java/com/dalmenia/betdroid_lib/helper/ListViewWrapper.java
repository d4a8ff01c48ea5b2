package com.dalmenia.betdroid_lib.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.BwinDataAdapter;
import com.dalmenia.betdroid_lib.data.GettingDataResult;
import com.dalmenia.betdroid_lib.data.IBwinDataLoadListener;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * Content helper for use in common lists
 * <br />
 * <p>
 * This helper will display list view are {@link AbsListView}, text, progress or combination of them depending on data state
 * in such way:
 * - progress bar at the center of screen when data is loading. Hide list view and message
 * - message and list when data is loaded. Hide progress bar
 * any updating in data list items and text message wil be animated
 * </p>
 * Text for progress bar, empty message title and message subtitle can be moved to style of list at the
 * layout
 */
public class ListViewWrapper implements IBwinDataLoadListener {
    /**
     * View fields are null until onCreateView has run; most methods below dereference them without
     * checks.
     */
    protected ListView mListView;
    protected View mEmptyView;
    protected CharSequence mEmptyTitle;
    protected CharSequence mEmptySubTitle;
    protected TextView mEmptyViewTitle;
    protected TextView mEmptyViewSubtitle;
    /**
     * Empty rather than null because animateTextChange reads its length. Empty means no header.
     */
    protected CharSequence mEmptyHeaderTitle = "";
    protected TextView mEmptyHeaderViewTitle;
    protected View mEmptyViewProgress;
    protected ViewGroup mEmptyHeader;

    protected Animation mChangeTextAnimation;

    public int getLayoutId() {
        return R.layout.template_list;
    }

    public CharSequence getEmptyTitle() {
        return mEmptyTitle;
    }

    /**
     * No-op hook; subclasses that need the adapter override it.
     */
    public void init(BwinDataAdapter<?> adapter) {

    }

    /**
     * Defines the title which will be shown in center of list
     * @param emptyMessage
     */
    public void setEmptyTitle(CharSequence emptyMessage) {
        mEmptyTitle = emptyMessage;
    }

    public CharSequence getEmptySubtitle() {
        return mEmptySubTitle;
    }

    /**
     * Defines the subtitle which will be show under {@link ListViewWrapper#mEmptyTitle}
     * @param mEmptySubtitle
     */
    public void setEmptySubtitle(CharSequence mEmptySubtitle) {
        this.mEmptySubTitle = mEmptySubtitle;
    }

    /**
     * Defines title which appear at the top of list if it is not empty
     * @param mEmptyHeaderTitle
     */
    public void setEmptyHeaderTitle(String mEmptyHeaderTitle) {
        this.mEmptyHeaderTitle = mEmptyHeaderTitle == null ? "" : mEmptyHeaderTitle;
    }

    public void setListView(ListView mListView) {
        this.mListView = mListView;
    }

    public ListView getListView() {
        return mListView;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /**
     * Looks up the list, the empty view and the empty header inside the container.
     * @param container top container in which places list and empty view
     */
    public void onCreateView(View container, Context context) {
        // The container must hold android.R.id.list and android.R.id.empty, and the empty view
        // must hold the title, subtitle and progress ids, or the lookups below throw.
        mListView = (ListView) container.findViewById(android.R.id.list);
        mEmptyView = container.findViewById(android.R.id.empty);
        UiHelper.setClickListenerMock(mEmptyView);
        mEmptyViewTitle = (TextView) mEmptyView.findViewById(R.id.empty_title);
        mEmptyViewSubtitle = (TextView) mEmptyView.findViewById(R.id.empty_subtitle);
        mEmptyViewProgress = mEmptyView.findViewById(R.id.empty_progress);

        // A title or subtitle set before this call wins; otherwise the layout's text becomes the
        // default.
        if (mEmptyTitle == null) {
            mEmptyTitle = mEmptyViewTitle.getText();
        }
        if (mEmptySubTitle == null) {
            mEmptySubTitle = mEmptyViewSubtitle.getText();
        }

        mListView.setDivider(null);

        mChangeTextAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);

        // header view of empty view
        mEmptyHeader = (ViewGroup) container.findViewById(R.id.info_message_area);
        // The container must also provide the info_message_area header containing info_message and
        // info_symbol.
        mEmptyHeaderViewTitle = (TextView) mEmptyHeader.findViewById(R.id.info_message);
        FontIconTextView leftImage = (FontIconTextView) mEmptyHeader.findViewById(R.id.info_symbol);

        leftImage.setText("\ue673");
    }


    @Override
    public void onStartContentLoad() {
        // Progress shows only when there is nothing to display. A non-empty list stays visible
        // while reloading.
        if (isEmpty()) {
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyViewTitle.setVisibility(View.GONE);
            mEmptyViewSubtitle.setVisibility(View.GONE);
            mEmptyHeader.setVisibility(View.GONE);
            mEmptyViewProgress.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEndContentLoad(GettingDataResult resultState) {
        // Progress is hidden before the message is updated, so a finished load never leaves the
        // spinner showing.
        if (isEmpty()) {
            mListView.setVisibility(View.GONE);
            mEmptyViewProgress.setVisibility(View.GONE);
            updateEmptyMessage(resultState);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    public void onShowScreenLock() {
        mEmptyViewProgress.setVisibility(View.GONE);
    }

    public void onHideScreenLock() {
        if (isEmpty()) {
            // Checks emptiness again after 100 ms, because data may have arrived in the meantime.
            mEmptyViewProgress.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isEmpty()) {
                        mEmptyViewProgress.setVisibility(View.VISIBLE);
                    }
                }
            }, 100);
        }
    }

    public void onStartLoad(ContentDescription contentDescription) {

    }

    /**
     * Updates list if data is empty and define what to show in center of the list
     * @param resultType
     */
    protected void updateEmptyMessage(GettingDataResult resultType) {
        Context context = getListView().getContext();
        CharSequence messageTitle = mEmptyTitle;
        CharSequence messageSubTitle = mEmptySubTitle;
        CharSequence messageHeaderTitle = mEmptyHeaderTitle;

        // SERVICE_UNAVAILABLE swaps in the error strings, CONNECTION_ERROR clears both texts, and
        // any other result keeps the configured texts.
        switch (resultType) {
            case SERVICE_UNAVAILABLE:
                messageTitle = context.getString(R.string.error_sevice_unavailable_title);
                messageSubTitle = context.getString(R.string.error_sevice_unavailable);
                break;
            case CONNECTION_ERROR:
                messageTitle = null;
                messageSubTitle = null;
                break;
            default:
                break;
        }
        animateTextChange(messageTitle, messageSubTitle, messageHeaderTitle);
    }

    protected void updateEmptyMessageWithoutAnimation(GettingDataResult resultType) {
        Context context = getListView().getContext();
        CharSequence messageTitle = mEmptyTitle;
        CharSequence messageSubTitle = mEmptySubTitle;

        switch (resultType) {
            case SERVICE_UNAVAILABLE:
                messageTitle = context.getString(R.string.error_sevice_unavailable_title);
                messageSubTitle = context.getString(R.string.error_sevice_unavailable);
                break;
            case CONNECTION_ERROR:
                messageTitle = null;
                messageSubTitle = null;
                break;
            default:
                break;
        }

        // Unlike the animated path, this sets the header text but does not change header or title
        // visibility.
        mEmptyHeaderViewTitle.setText(mEmptyHeaderTitle);
        mEmptyViewTitle.setText(messageTitle);
        mEmptyViewSubtitle.setText(messageSubTitle);
    }

    /**
     * Animates text change by fade in animation
     * @param messageTitle
     * @param messageSubTitle
     * @param headerTitle
     */
    protected void animateTextChange(CharSequence messageTitle, CharSequence messageSubTitle, CharSequence headerTitle) {
        // headerTitle must not be null. A non-empty header hides the centred title and subtitle
        // and puts the subtitle text into the header.
        boolean isHeaderVisible = headerTitle.length() != 0;

        if (isHeaderVisible) {
            mEmptyHeader.setVisibility(View.VISIBLE);
            mEmptyHeaderViewTitle.setText(messageSubTitle);

            mEmptyViewTitle.setVisibility(View.GONE);
            mEmptyViewSubtitle.setVisibility(View.GONE);
        } else {
            mEmptyHeader.setVisibility(View.GONE);

            mEmptyViewTitle.setVisibility(View.VISIBLE);
            mEmptyViewSubtitle.setVisibility(View.VISIBLE);

            // One Animation instance is shared by both views, and it starts before their text is
            // replaced.
            mEmptyViewTitle.startAnimation(mChangeTextAnimation);
            mEmptyViewSubtitle.startAnimation(mChangeTextAnimation);

            mEmptyViewTitle.setText(messageTitle);
            mEmptyViewSubtitle.setText(messageSubTitle);
        }
    }

    protected boolean isEmpty() {
        // A list with no adapter yet counts as empty.
        return mListView.getAdapter() == null ? true : mListView.getAdapter().isEmpty();
    }

    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // Ignored if called before onCreateView has set the list.
        if (mListView != null) {
            mListView.setOnScrollListener(l);
        }
    }
}

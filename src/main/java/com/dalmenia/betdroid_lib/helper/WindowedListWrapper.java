/*
 * Replaces the layout's plain list with a pull-to-refresh list and uses its two pull directions to
 * step to the previous or next page of a windowed adapter. init must run before onCreateView,
 * which reads the adapter's page text. Each pull asks the adapter to load a neighbouring page.
 * When onEndContentLoad runs, it ends the pull animation, refreshes the page number, enables only
 * the pull directions that still have pages, and scrolls the list to its first or last rows.
 * updateEmptyMessage keeps a sticky service-unavailable flag across loads to choose the
 * empty-state text.
 */
package com.dalmenia.betdroid_lib.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.BwinDataAdapter;
import com.dalmenia.betdroid_lib.data.BwinDataWindowedListAdapter;
import com.dalmenia.betdroid_lib.data.GettingDataResult;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Paged list with pull-to-refresh navigation between pages and an MS2 header.
 */
@SuppressLint("DefaultLocale")
public class WindowedListWrapper extends ListViewWrapper implements PullToRefreshBase.OnRefreshListener2<ListView> {
  /**
   * Read once when the class loads, so the application instance must already exist by then.
   */
  private static final Resources appResources = BetdroidApplication.instance().getResources();

  private PullToRefreshListView mPullToRefreshListView;
  /**
   * Cast from the adapter given to init; the pull handlers, the page label and the pull-mode
   * choice all go through it.
   */
  private BwinDataWindowedListAdapter<?, ?> mBwinDataAdapter;
  
  private TextView mPageNumTextView;
  
  /**
   * true - show the list from its first item, otherwise - according to the window direction.
   */
  private boolean resetListToFirstPosition;
  /**
   * Sticky across loads: set by SERVICE_UNAVAILABLE, cleared only by SUCCESS_NETWORK, and left as
   * it is by every other result.
   */
  private boolean isServiceStillUnavailable;
  
  @Override
  public int getLayoutId() {
    return R.layout.template_windowed_list;
  }

  @Override
  public void init(BwinDataAdapter<?> bwinDataAdapter) {
    this.mBwinDataAdapter = (BwinDataWindowedListAdapter<?, ?>) bwinDataAdapter;
  }
  
  @Override
  public void onCreateView(View container, Context context) {
    super.onCreateView(container, context);
    
    // cut the default list view
    ListView lv = (ListView) container.findViewById(android.R.id.list);
    // The new view is inserted at the removed list's index with its layout params, so it takes
    // exactly the same place among its siblings.
    ViewGroup parent = (ViewGroup)lv.getParent();
    int lvIndex = parent.indexOfChild(lv);
    parent.removeViewAt(lvIndex);
    // add the pull-to-refresh list view with the same layout params
    mPullToRefreshListView = new PullToRefreshListView(context, PullToRefreshBase.Mode.DISABLED,
        PullToRefreshBase.AnimationStyle.FLIP) {
      @Override
      protected boolean isReadyForPullStart() {
        boolean result = super.isReadyForPullStart();
        // The loading-layout labels are rewritten whenever this edge is ready for a pull, so the
        // shown text matches the direction in use.
        if (result) {
          mPullToRefreshListView.getLoadingLayoutProxy().setPullLabel(
              appResources.getString(R.string.pull_down_to_go_to_the_previous_page));
          mPullToRefreshListView.getLoadingLayoutProxy().setReleaseLabel(
              appResources.getString(R.string.release_to_go_to_the_previous_page));
        }
        return result;
      }
      
      @Override
      protected boolean isReadyForPullEnd() {
        boolean result = super.isReadyForPullEnd();
        if (result) {
          mPullToRefreshListView.getLoadingLayoutProxy().setPullLabel(
              appResources.getString(R.string.pull_up_to_go_to_the_next_page));
          mPullToRefreshListView.getLoadingLayoutProxy().setReleaseLabel(
              appResources.getString(R.string.release_to_go_to_the_next_page));
        }
        return result;
      }
    };
    parent.addView(mPullToRefreshListView, lvIndex, lv.getLayoutParams());
    
    // add the necessary initializations
    setListView(mPullToRefreshListView.getRefreshableView());
    // The list starts in Mode.DISABLED, so pulls only become possible once onEndContentLoad picks
    // a mode.
    mPullToRefreshListView.setOnRefreshListener(this);
    getListView().setDivider(null);

    mPageNumTextView = (TextView) container.findViewById(R.id.page_num);
    // Needs mBwinDataAdapter, so init must have been called before this method.
    mPageNumTextView.setText(mBwinDataAdapter.getPageNumText());  
    
    // Setup MS2 header
    TextView closeButton = (TextView) container.findViewById(R.id.ms2_header_close_button);
    UiHelper.setupMS2HeaderCloseButton(closeButton);
    
    TextView headerTitle = (TextView) container.findViewById(R.id.ms2_header_title_textview);
    // Upper-cased with the default locale, which the class's DefaultLocale lint suppression
    // covers.
    String title = appResources.getString(R.string.mybets_title).toUpperCase();
    headerTitle.setText(title);
    
  }
  
  @Override
  public void onEndContentLoad(GettingDataResult resultState) {
    super.onEndContentLoad(resultState);

    mPageNumTextView.setText(mBwinDataAdapter.getPageNumText());

    // Ends the pull animation started by onPullDownToRefresh or onPullUpToRefresh.
    mPullToRefreshListView.onRefreshComplete();
    
    if (isEmpty()) {
      mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    } else {
      // Pulling from the start loads the previous page and pulling from the end loads the next
      // one, so each direction is enabled only while the adapter reports content that way; for
      // example, prev true and next false gives PULL_FROM_START.
      if (mBwinDataAdapter.hasAdditionalContentPrev() && mBwinDataAdapter.hasAdditionalContentNext()) {
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
      } else if (mBwinDataAdapter.hasAdditionalContentPrev()) {
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
      } else if (mBwinDataAdapter.hasAdditionalContentNext()) {
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
      } else {
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
      }
      
      // navigate to first or last element according to direction
      if (BwinDataWindowedListAdapter.WindowDirection.unchanged != mBwinDataAdapter.getDirection()) {
        if (resetListToFirstPosition || BwinDataWindowedListAdapter.WindowDirection.to_end == mBwinDataAdapter
            .getDirection()) {
          // Toggling stack-from-bottom forces the list to lay out again; ending on false shows its
          // first rows, which happens here when moving toward the end or when a reset is asked
          // for.
          getListView().setStackFromBottom(true);
          getListView().setStackFromBottom(false);
        }
        else {
          // Ending on true instead shows the last rows and keeps the list stacked from the bottom.
          getListView().setStackFromBottom(false);
          getListView().setStackFromBottom(true);
        }
      }
    }
  }
  
  @Override
  protected void updateEmptyMessage(GettingDataResult resultState) {
    if (resultState == GettingDataResult.SERVICE_UNAVAILABLE) {
      isServiceStillUnavailable = true;
    } else if (resultState == GettingDataResult.SUCCESS_NETWORK) {
      isServiceStillUnavailable = false;
    }
    Context context = getListView().getContext();
    CharSequence messageTitle = mEmptyTitle;
    CharSequence messageSubTitle = mEmptySubTitle;
    CharSequence messageHeaderTitle = mEmptyHeaderTitle;

    // Checked before CONNECTION_ERROR, so a CONNECTION_ERROR that follows SERVICE_UNAVAILABLE,
    // with no network success between them, still shows the service-unavailable text.
    if (isServiceStillUnavailable) {
      messageTitle = context.getString(R.string.error_sevice_unavailable_title);
      messageSubTitle = context.getString(R.string.error_sevice_unavailable);
      messageHeaderTitle = "";
    } else if (resultState == GettingDataResult.CONNECTION_ERROR) {
      // With no outage pending, a connection error blanks both texts rather than showing the
      // default empty message.
      messageTitle = null;
      messageSubTitle = null;
      messageHeaderTitle = "";
    }
    animateTextChange(messageTitle, messageSubTitle, messageHeaderTitle);
  }  
  
  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Pages come from pulls, so the list positions itself by the adapter's direction rather than
    // resetting to the top.
    resetListToFirstPosition = false;
    mBwinDataAdapter.loadPrevItems();
  }
  
  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    resetListToFirstPosition = false;
    mBwinDataAdapter.loadNextItems();
  }
}

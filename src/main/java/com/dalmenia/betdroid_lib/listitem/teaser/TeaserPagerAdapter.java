/*
 * Builds one page per teaser for the teaser carousel. It keeps two lists, every teaser and the
 * subset not limited to logged-in users, and takes the count from one of them by login state.
 * updateData replaces the full list and rebuilds the subset before notifying the pager. Each page
 * is inflated fresh and wires up its click target (an event or a link), its texts and odds, its
 * info overlay and a background image loaded asynchronously, whose completion goes to the
 * OnImageLoadedListener.
 */
package com.dalmenia.betdroid_lib.listitem.teaser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.deeplinking.DeepLinkActionActivity;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Game;
import com.dalmenia.betdroid_lib.search.GameResult;
import com.dalmenia.betdroid_lib.search.TeaserPageData;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

class TeaserPagerAdapter extends PagerAdapter {


    /**
     * Called only with a non-null bitmap, after the page's progress bar has been hidden.
     */
    public interface OnImageLoadedListener {
        void onLoaded(ImageView container, Bitmap loadedImage);
    }


    protected Context context;
    private LayoutInflater inflater;
    private int teaserHeight;
    private OnImageLoadedListener mOnImagesLoadedListener;

    private List<TeaserPageData> teasers;
    /**
     * Rebuilt from teasers on every updateData; getCount uses it while the user is logged out.
     */
    private List<TeaserPageData> nonAuthorizedTeasers;


    public TeaserPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        teaserHeight = (int) context.getResources().getDimension(R.dimen.teaser_height);

        teasers = new ArrayList<TeaserPageData>();
        nonAuthorizedTeasers = new ArrayList<TeaserPageData>();
    }

    /**
     * PagerAdapter's ViewGroup overloads forward to these View-based ones, which is how the super
     * calls in InfiniteTeaserPagerAdapter arrive here. Each call inflates a new page and inserts
     * it at child index 0 of the pager.
     */
    @Override
    public Object instantiateItem(View collection, int position) {

        final TeaserPageData teaser = getTeaser(position);
        View v = createTeaserView(teaser);
        ((ViewPager) collection).addView(v, 0);
        return v;
    }

    /**
     * When logged out, position counts only teasers not limited to logged-in users while walking
     * the full list. For example, with [A limited, B, C], position 1 skips A and returns C. If
     * nothing matches, the full list is indexed directly.
     */
    public TeaserPageData getTeaser(int position) {
        int current = 0;
        TeaserPageData teaser;
        if (!Authorize.instance().isLoggedIn()) {
            for (TeaserPageData teaserPageData : teasers) {
                if (!teaserPageData.isAuthenticatedUsersOnly()) {
                    if (current == position) {
                        teaser = teaserPageData;
                        return teaser;
                    }
                    current++;
                }
            }
            teaser = teasers.get(position);
        } else {
            teaser = teasers.get(position);
        }

        return teaser;
    }

    @Override
    public void destroyItem(View collection, int position, Object view) {
        ((ViewPager) collection).removeView((View) view);
    }

    @Override
    public int getCount() {
        // Login state is read on every call, so the count follows a login or logout even without
        // updateData.
        return Authorize.instance().isLoggedIn() ? teasers.size() : nonAuthorizedTeasers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object instantiateItem returns is the page view itself.
        return view.equals(object);
    }

    /**
     * The list is stored as given, not copied. The subset must be rebuilt before
     * notifyDataSetChanged so the pager reads the new count.
     */
    public void updateData(List<TeaserPageData> teasers) {
        this.teasers = teasers;
        getTeasersForNonAuthorizationUsers();
        notifyDataSetChanged();
    }

    private void getTeasersForNonAuthorizationUsers() {
        nonAuthorizedTeasers.clear();
        for (TeaserPageData teaser : teasers) {
            if (!teaser.isAuthenticatedUsersOnly()) {
                nonAuthorizedTeasers.add(teaser);
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default is POSITION_UNCHANGED, so pages already built stay in place after
        // notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @SuppressLint("InflateParams")
    private View createTeaserView(final TeaserPageData teaser) {

        View teaserView = inflater.inflate(R.layout.list_item_single_teaser, null);

        final TeaserViewHolder holder = new TeaserViewHolder(teaserView);

        holder.logo.setText(BetdroidApplication.instance().getBrandConfig().getHomeIcon());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            holder.logo.setShadowLayer(2f, -1, 1, context.getResources().getColor(R.color.teaser_logo_color_shadow));
        }

        final Event event = teaser.getEvent();
        final String linkURL = teaser.getLinkURL();

        // An event takes priority over a link. A link counts only when it is not null, not the
        // text "null" and not empty; with neither, the page has no click action.
        if (event != null) {
            teaserView.setOnClickListener(EventCardListItem.getEventClick(teaser.getEvent()));
        } else if (linkURL != null && !linkURL.equals("null") && !linkURL.equals("")) {
            teaserView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(linkURL);
                }
            });
        }

        fillTextViews(teaser, holder);
        displayBackgroundImageAsync(teaser, holder);

        // The info icon and the close area share one toggle.
        View.OnClickListener infoAreaListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invertInfoAreaVisibility(holder.layoutInfo, holder.infoView, teaser);
            }
        };

        holder.infoArea.setOnClickListener(infoAreaListener);
        holder.closeArea.setOnClickListener(infoAreaListener);

        holder.infoArea.setVisibility(View.VISIBLE);
        // The info toggle is hidden when there is no info message.
        if (teaser.getInfoMessage() == null || teaser.getInfoMessage().equals("")) {
            holder.infoArea.setVisibility(View.GONE);
        }


        // The details label gets the "more" text only when the page has a click action.
        if (teaser.getEvent() != null || !StringHelper.isEmptyString(teaser.getLinkURL())) {
            String more = context.getResources().getString(R.string.more_button);
            holder.detailsView.setText(more + " >>");
        }

        Typeface typeface = FontIconSelector.getUsedTypeface(context);
        holder.infoView.setTypeface(typeface);
        holder.infoView.setText("\ue675");

        holder.infoClose.setTypeface(typeface);
        holder.infoClose.setText("\ue69b");

        // The overlay state is stored on the teaser, so a page rebuilt for the same teaser opens
        // as it was left.
        if (teaser.isInfoLayoutVisible()) {
            showInfoArea(holder.layoutInfo, holder.infoView, teaser);
        } else {
            hideInfoArea(holder.layoutInfo, holder.infoView, teaser);
        }

        return teaserView;
    }

    /**
     * Works only while there is a current activity; otherwise it does nothing. If Android resolves
     * the link to DeepLinkActionActivity, that intent is started as is; otherwise the URL goes to
     * CommonWebViewActivity in the "intent.extra.passed_url" extra.
     */
    private void openUrl(final String linkUrl) {

        Activity activity = BetdroidApplication.getCurrentActivity();
        if (activity != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
            ComponentName componentName = browserIntent.resolveActivity(activity.getPackageManager());
            if (componentName != null && DeepLinkActionActivity.class.getName().equals(componentName.getClassName())) {
                activity.startActivity(browserIntent);
            } else {
                Intent externalBrowseIntent = new Intent(activity, CommonWebViewActivity.class);
                externalBrowseIntent.putExtra("intent.extra.passed_url", linkUrl);
                activity.startActivity(externalBrowseIntent);
            }
        }
    }

    private void invertInfoAreaVisibility(LinearLayout layout, TextView infoView, TeaserPageData teaser) {
        // isShown is true only when the layout and all its ancestors are visible.
        if (layout.isShown()) {
            hideInfoArea(layout, infoView, teaser);
        } else {
            showInfoArea(layout, infoView, teaser);
        }
    }

    /**
     * The overlay and the info icon swap places, and INVISIBLE rather than GONE keeps the page
     * layout from shifting.
     */
    private void showInfoArea(LinearLayout layout, TextView infoView, TeaserPageData teaser) {
        infoView.setVisibility(View.INVISIBLE);
        layout.setVisibility(View.VISIBLE);
        teaser.setInfoLayoutVisible(true);
    }

    private void hideInfoArea(LinearLayout layout, TextView infoView, TeaserPageData teaser) {
        layout.setVisibility(View.INVISIBLE);
        infoView.setVisibility(View.VISIBLE);
        teaser.setInfoLayoutVisible(false);
    }

    private void fillTextViews(TeaserPageData teaser, TeaserViewHolder holder) {
        holder.title.setText(teaser.getTitle());

        if (teaser.containsInfoMessage()) {
            // The HTML message is turned into text and two tab characters are appended.
            StringBuilder message = new StringBuilder(Html.fromHtml(teaser.getInfoMessage()));
            message.append("\t\t");
            holder.infoMessage.setText(message);
        }

        String leagueName = "";
        holder.leagueName.setVisibility(View.VISIBLE);
        // This line shows "sport | league" when requested, else the subtitle, else it is hidden
        // with empty text.
        if (teaser.isShowLeagueName()) {
            leagueName = teaser.getEvent().getSportName() + " | " + teaser.getEvent().getLeagueName();
        } else if (teaser.containsSubtitle()) {
            leagueName = teaser.getSubtitle();
        } else {
            holder.leagueName.setVisibility(View.GONE);
        }
        holder.leagueName.setText(leagueName);
        if (teaser.isShowOdds()) {
            setOdds(teaser, holder);
        } else {
            holder.firstOdds.setVisibility(View.GONE);
            holder.drawOdds.setVisibility(View.GONE);
            holder.secondOdds.setVisibility(View.GONE);
        }
    }

    private void setOdds(TeaserPageData teaser, TeaserViewHolder holder) {
        // Without an event, the odds views keep whatever the layout gives them.
        if (teaser.getEvent() != null) {
            Game game = teaser.getEvent().getTopGame();
            if (game == null) {
                hideOdds(holder);
            } else {
                // Odds are shown only for games with one result or games with results flagged by
                // is23Way; all others hide the odds rows.
                boolean is1Way = game.getResults() != null && game.getResults().length == 1;
                if (game.getResults() == null || (!is1Way && !game.is23Way())) {
                    hideOdds(holder);
                } else {
                    GameResult[] results = game.getResults();
                    // One result shows "1 - odds". Two show "1" and "2". Three show "1", then "X"
                    // for the middle result, then "2". Any other length leaves the views
                    // unchanged.
                    if (results.length == 1) {
                        holder.firstOdds.setText("1 - " + results[0].getFormattedOdds());
                        holder.drawOdds.setVisibility(View.GONE);
                        holder.secondOdds.setVisibility(View.GONE);
                    } else if (results.length == 2) {
                        holder.firstOdds.setText("1 - " + results[0].getFormattedOdds());
                        holder.secondOdds.setText("2 - " + results[1].getFormattedOdds());
                        holder.drawOdds.setVisibility(View.GONE);
                        holder.secondOdds.setVisibility(View.VISIBLE);
                    } else if (results.length == 3) {
                        holder.drawOdds.setVisibility(View.VISIBLE);
                        holder.secondOdds.setVisibility(View.VISIBLE);
                        holder.firstOdds.setText("1 - " + results[0].getFormattedOdds());
                        holder.drawOdds.setText("X - " + results[1].getFormattedOdds());
                        holder.secondOdds.setText("2 - " + results[2].getFormattedOdds());
                    }
                }
            }
        }
    }

    private void hideOdds(TeaserViewHolder holder) {
        holder.firstOdds.setVisibility(View.GONE);
        holder.drawOdds.setVisibility(View.GONE);
        holder.secondOdds.setVisibility(View.GONE);
    }

    /**
     * Nothing loads without an image URL. A listener must already be set through
     * setOnImagesLoadedListener when a load completes, because it is called without a null check.
     */
    private void displayBackgroundImageAsync(TeaserPageData teaser, final TeaserViewHolder holder) {
        if (!StringHelper.isEmptyString(teaser.getImageUrl())) {
            ImageLoader.getInstance().displayImage(teaser.getImageUrl(), holder.image, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    holder.progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    holder.progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    if (null != loadedImage) {
                        mOnImagesLoadedListener.onLoaded(holder.image, loadedImage);
                    }
                }
            });
        }
    }

    public void setOnImagesLoadedListener(OnImageLoadedListener mOnImagesLoadedListener) {
        this.mOnImagesLoadedListener = mOnImagesLoadedListener;
    }
}

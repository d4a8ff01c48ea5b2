/*
 * Supplies view-pager pages of deposit help content taken from the application's site data. Each
 * page is built in instantiateItem: a headline, an image loaded through Universal Image Loader
 * with a progress indicator, and an HTML description shown as plain text, each hidden when empty.
 * Only the last page adds a contact text that opens a web view and a button that fires the
 * caller's close listener. The page list is read once at construction, and when no site data is
 * present it is empty, so the pager has no pages.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreUtil;
import com.dalmenia.betdroid_lib.pos.sitecore_data.DepositCTADetailsPageData;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.util.PortalUrlTools;
import com.dalmenia.betdroid_lib.util.StringHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class SmartHelpViewPagerAdapter extends PagerAdapter {

    private final List<DepositCTADetailsPageData> depositCTADetails;

    private final View.OnClickListener mCloseListener;

    private final View.OnClickListener mContactUsNowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Launching needs an Activity context, so it does nothing otherwise; the contact URL
            // is adjusted for the current login state before being passed under the extra key.
            if (view.getContext() instanceof Activity) {
                Activity activity = (Activity)view.getContext();
                String requestUrl = PortalUrlTools.ensureRequestUrl(AppUrls.portal().getContact(),
                        Authorize.instance().isLoggedIn());
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("intent.extra.transferred.url", requestUrl);
                activity.startActivity(intent);
            }
        }
    };

    public SmartHelpViewPagerAdapter(View.OnClickListener closeListener) {
        // The page list is read only here; site data that appears later does not add pages to this
        // adapter.
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            depositCTADetails = BetdroidApplication.instance().getSiteCoreData().getDepositCTADetails();
        } else {
            depositCTADetails = new ArrayList<DepositCTADetailsPageData>();
        }

        mCloseListener = closeListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view returned by instantiateItem, which is also why
        // isViewFromObject can compare by equality.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return depositCTADetails.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final Context context = container.getContext();
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the container for its layout parameters but not attached, because it is
        // added explicitly further down.
        View rootView = inflater.inflate(R.layout.smart_help_page, container, false);

        final SmartHelpPageViewHolder holder = new SmartHelpPageViewHolder(rootView);

        DepositCTADetailsPageData depositCTAPage = depositCTADetails.get(position);

        if (!StringHelper.isEmptyString(depositCTAPage.getHeadline())) {
            holder.title.setText(depositCTAPage.getHeadline());
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        if (!StringHelper.isEmptyString(depositCTAPage.getImageUrl())) {
            startLoadImageTask(SitecoreUtil.getImageUrlWithSizeParam(depositCTAPage.getImageUrl()), holder);
            holder.imageContainer.setVisibility(View.VISIBLE);
        } else {
            holder.imageContainer.setVisibility(View.GONE);
            // Without an image URL the image is also cleared, so no image is shown in the hidden
            // container.
            holder.image.setImageDrawable(null);
        }

        if (!StringHelper.isEmptyString(depositCTAPage.getDescription())) {
            // fromHtml turns the markup into styled text, toString drops the styling, and trim
            // removes leading and trailing whitespace, such as the line breaks that paragraph tags
            // produce.
            holder.description.setText(Html.fromHtml(depositCTAPage.getDescription()).toString().trim());
            holder.description.setVisibility(View.VISIBLE);
        } else {
            holder.description.setVisibility(View.GONE);
        }

        // Only the final page gets the contact text and the close button; with 3 pages that is
        // position 2.
        if (position == getCount() - 1) {
            holder.bottomText.setVisibility(View.VISIBLE);
            holder.bottomText.setText(R.string.string_empty);
            holder.bottomText.setOnClickListener(mContactUsNowClickListener);
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setText(R.string.string_empty);
            holder.button.setOnClickListener(mCloseListener);
        } else {
            holder.bottomText.setVisibility(View.GONE);
            holder.button.setVisibility(View.GONE);
            holder.button.setOnClickListener(null);
        }

        // The page is added at index 0 of the container, and the same view is returned as the page
        // key.
        container.addView(rootView, 0);

        return rootView;
    }

    private void startLoadImageTask(String imageUrl, final SmartHelpPageViewHolder holder) {

        // The progress bar is shown when loading starts and hidden whether loading completes,
        // fails or is cancelled.
        ImageLoader.getInstance().displayImage(imageUrl, holder.image, new ImageLoadingListener() {

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                holder.progressBar.setVisibility(View.VISIBLE);
            }
        });
    }
}

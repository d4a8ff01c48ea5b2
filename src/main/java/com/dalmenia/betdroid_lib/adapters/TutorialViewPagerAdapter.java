/*
 * Supplies ViewPager pages, one per TutorialData entry, each freshly inflated with an optional
 * image, title and text taken from HTML. Images load asynchronously through Universal Image
 * Loader, whose callbacks toggle the page's progress bar and size the image view to the bitmap's
 * aspect ratio. The shared click listener is attached to every page's continue button, but only
 * the last page shows it.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.TutorialData;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;

public class TutorialViewPagerAdapter extends PagerAdapter {


    /**
     * Held by reference, so getCount reads the list's current size on each call.
     */
    private ArrayList<TutorialData> mTutorialDataList;


    private View.OnClickListener mClickListener;


    public TutorialViewPagerAdapter(ArrayList<TutorialData> tutorialDataList, View.OnClickListener listener) {
        super();
        mClickListener = listener;
        mTutorialDataList = tutorialDataList;
    }


    /**
     * The key object is the page view returned by instantiateItem, so it can be removed directly.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return mTutorialDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The container supplies layout params, but attachToRoot is false because the view is
        // added explicitly below.
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.tutorial_viewpager_item, container, false);
        TutorialViewHolder tutorialHolder = new TutorialViewHolder(itemView);
        TutorialData tutorialData = mTutorialDataList.get(position);


        if (!StringHelper.isEmptyString(tutorialData.getImageUrl())) {
            startLoadImageTask(tutorialData.getImageUrl(), tutorialHolder);
        }

        if (!StringHelper.isEmptyString(tutorialData.getTitle())) {
            tutorialHolder.title.setText(tutorialData.getTitle());
        }

        if (!StringHelper.isEmptyString(tutorialData.getMainText())) {
            // fromHtml followed by toString drops the markup; the trim strips surrounding
            // whitespace left by block tags.
            tutorialHolder.text.setText(Html.fromHtml(tutorialData.getMainText()).toString().trim());
        }

        tutorialHolder.buttonContinue.setOnClickListener(mClickListener);
        // The returned view is also the page's key object, which isViewFromObject compares
        // against.
        container.addView(itemView, 0);

        // Example: with 3 pages, only position 2 shows the button; positions 0 and 1 keep its
        // space but hide it.
        if (position == getCount() - 1) {
            tutorialHolder.buttonContinue.setVisibility(View.VISIBLE);
        } else {
            tutorialHolder.buttonContinue.setVisibility(View.INVISIBLE);
        }

        if (getCount() == 0) {
            tutorialHolder.buttonContinue.setVisibility(View.VISIBLE);
        }

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }


    /**
     * Starts loading the image into the holder.
     *
     * @param imageUrl Image URL.
     * @param holder   Tutorial holder.
     */
    private void startLoadImageTask(String imageUrl, final TutorialViewHolder holder) {
        // Uses the library's singleton loader, which must already be configured; the callbacks
        // below drive the progress bar.
        ImageLoader.getInstance().displayImage(imageUrl, holder.image, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                holder.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Context context = view.getContext();
                // Example: if the screen is 1080 px wide and getPixelForDp returns 36, the width
                // is 1044; an 800×600 bitmap then gets a height of 1044×600/800 = 783.
                int width = UiHelper.getScreenSize(context).x - UiHelper.getPixelForDp(context, 12.0F);
                float height = (float) width * loadedImage.getHeight() / loadedImage.getWidth();
                // Only the height is changed; the width comes from the layout, and requestLayout
                // applies the new size.
                holder.image.getLayoutParams().height = (int) height;
                holder.image.requestLayout();
                holder.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                // The progress bar is hidden on completion, failure and cancellation alike, so it
                // never stays visible after a load ends.
                holder.progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
}

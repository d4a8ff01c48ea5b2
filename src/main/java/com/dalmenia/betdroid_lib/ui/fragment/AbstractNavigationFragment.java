/*
 * Base screen for HomeActivity's navigation stack. onAttach caches the activity, the application
 * context, the application object and the resources, and onDetach clears them, so code that uses
 * them works only between those two calls. onCreateView inflates the layout from
 * getContentLayoutID and fills its header through initializeHeaderPanel, which sets the title from
 * getHeaderPanelTitleID and a close button that goes back through the activity. Custom transition
 * animations report their end through onFragmentAdded, and swipe phases are forwarded to the
 * activity's fragment manager. Most NavigableFragment hooks are empty defaults for subclasses to
 * override.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.dalmenia.betdroid_lib.ui.FragmentHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.LockAnimationListener;

public class AbstractNavigationFragment
        extends Fragment
        implements FragmentNavigation, NavigableFragment
{
    protected HomeActivity mHomeActivity;
    protected Context                   mContext;
    protected BetdroidApplication       mApplication;
    protected Resources                 mResources;
    private   View.OnClickListener      mClickListener;
    
    public AbstractNavigationFragment()
    {
        super();
    }
    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        
        // The host must be a HomeActivity; any other activity makes this cast throw
        // ClassCastException.
        mHomeActivity = (HomeActivity) activity;
        mContext = mHomeActivity.getApplicationContext();
        mApplication = mHomeActivity.getBetdroidApplication();
        mResources = mContext.getResources();
        
        // Built here because it needs mHomeActivity. Only the header close button id triggers back
        // handling, and clicks on any other view are ignored.
        mClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int viewID = v.getId();

                if (viewID == R.id.ms2_header_close_button)
                {
                    mHomeActivity.handleBackPressed();
                }
            }
        };
    }
    
    @Override
    public void onDetach()
    {
        super.onDetach();
        
        // After this point, methods that use mHomeActivity, mContext or mResources must not be
        // called.
        mHomeActivity = null;
        mContext = null;
        mApplication = null;
        mResources = null;
        mClickListener = null;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // The layout must contain ms2_fragment_header, because initializeHeaderPanel looks up its
        // children without checking for null.
        View rootContainer = inflater.inflate(getContentLayoutID(), container, false);
        View header = rootContainer.findViewById(R.id.ms2_fragment_header);
        initializeHeaderPanel(header);
        return rootContainer;
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        
        // The activity is notified on every resume, including a return from the background.
        mHomeActivity.onApplicationFragmentOpening(this);
    }
    
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        // A nextAnim of 0 means no custom animation was requested, so null is returned and
        // onFragmentAdded is not triggered from here.
        if (nextAnim == 0) {
            animation = null;
        } else {
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            // The enter flag is not checked, so this listener is attached to both enter and exit
            // animations. LockAnimationListener's own end handling runs first, then
            // onFragmentAdded.
            animation.setAnimationListener(new LockAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);

                    onFragmentAdded();
                }
            });
        }

        return animation;
    }
    
    
    @Override
    public int getContentLayoutID()
    {
        // The default of 0 is not a layout resource, so every subclass that is shown must override
        // this.
        return 0;
    }
    
    @Override
    public void initializeHeaderPanel(View container)
    {
        // getString(0) throws Resources.NotFoundException, so subclasses must supply a real title
        // id. The title is upper-cased with the default locale.
        String title = mResources.getString(getHeaderPanelTitleID());
        ((TextView) container.findViewById(R.id.ms2_header_title_textview)).setText(title.toUpperCase());
        
        TextView backButton = ((TextView) container.findViewById(R.id.ms2_header_close_button));
        backButton.setText("\ue69b");
        // onAttach always runs before onCreateView, so mClickListener is already set when it is
        // attached here.
        backButton.setOnClickListener(mClickListener);
    }
    
    @Override
    public void removeFragmentItself()
    {
        // The removal plays the slide-right-out animation from getRemovingAnimation.
        FragmentHelper.removeFragmentItself(this, getRemovingAnimation());
    }
    
    @Override
    public int getHeaderPanelTitleID()
    {
        return 0;
    }
    
    @Override
    public void onFragmentAdded()
    {
        mHomeActivity.onEndAddingAnimation(this);
    }

    @Override
    public Animation getRemovingAnimation()
    {
        // A new Animation is loaded on every call, so callers never share one instance.
        return AnimationUtils.loadAnimation(mContext, R.anim.frag_slide_right_out);
    }

    @Override
    public boolean isLoginRelatedFragment()
    {
        return false;
    }
    
    @Override
    public boolean onBackPressed()
    {
        return false;
    }

    @Override
    public boolean isSwipeable() {
        // By default every screen accepts swipe-to-close.
        return true;
    }

    @Override
    public void onTouchDown(MotionEvent event, View view) {

    }

    @Override
    public void onTouchUp(MotionEvent event, View view) {

    }

    @Override
    public void onSwipe() {
        // A completed swipe has the same effect as the close button: both call handleBackPressed.
        mHomeActivity.handleBackPressed();
    }

    @Override
    public void onStartSwiping() {
        // The start, cancel and finish of a swipe go to the home fragment manager, and only
        // onSwipeFinished passes this screen along.
        mHomeActivity.getHomeFManager().onStartSwiping();
    }

    @Override
    public void onSwipeCancelled() {
        mHomeActivity.getHomeFManager().onSwipeCancelled();
    }

    @Override
    public void onSwipeFinished() {
        mHomeActivity.getHomeFManager().onSwipeFinished(this);
    }

    // ---- NavigableFragment: defaults for screens of the navigation stack --------------------

    @Override
    public Fragment getInstance() {
        return this;
    }

    /** The carousel entry of this screen; screens outside the carousel have none (null). */
    @Override
    public CarouselType getType() {
        return null;
    }

    @Override
    public ContentDescription getContentDescription() {
        // A description is built only when getType is non-null. Because the default getType
        // returns null, the result stays null unless a subclass overrides getType.
        return getType() == null ? null : new ContentDescription(getType());
    }

    /** Content screens stay in the stack under the screens opened over them. */
    @Override
    public boolean isContent() {
        return false;
    }

    @Override
    public boolean isLoggedInRequired() {
        return false;
    }

    @Override
    public Animator getEnterAnimation(float fromAlpha, float toAlpha) {
        // Fades the root view from the given alpha to the target alpha, whereas the exit animation
        // always goes from fully opaque to transparent.
        return ObjectAnimator.ofFloat(getView(), "alpha", fromAlpha, toAlpha);
    }

    @Override
    public Animator getExitAnimation() {
        return ObjectAnimator.ofFloat(getView(), "alpha", 1f, 0f);
    }

    @Override
    public void onStartEnter(boolean uncover) {
    }

    @Override
    public void onStartExit(NavigableFragment coveredFragment) {
    }

    @Override
    public void onEndEnter() {
    }

    @Override
    public void onEndExit(NavigableFragment coveredFragment) {
    }

    @Override
    public void onCover(NavigableFragment coveredFragment) {
    }

    @Override
    public void onUncover() {
    }

    @Override
    public void onChangedContent(Bundle bundle) {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void stopRefresh() {
    }
}

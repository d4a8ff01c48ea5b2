/*
 * Shows tutorial pages in a ViewPager with a radio-button page indicator and picks the pages when
 * the fragment attaches. onAttach fills mTutorialData from the application's tutorial wrappers and
 * onCreateView hands that list to the adapter. The adapter's click listener records the current
 * app version, sets mCompleted and dismisses. mCompleted then decides whether onBackPressed still
 * steps back through pages and whether onDetach reports completion to InitializeManager.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.TutorialViewPagerAdapter;
import com.dalmenia.betdroid_lib.pos.TutorialData;
import com.dalmenia.betdroid_lib.pos.TutorialDataWrapper;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.ui.view.pager.ViewPagerRadioGroup;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;

public class TutorialFragment extends AbstractDialogFragment {

    /**
     * Set only by the adapter's click listener; once it is true, back presses are no longer
     * consumed and onDetach notifies InitializeManager.
     */
    private boolean mCompleted;             // Completed flag

    private ViewPager mPager;
    private ViewPagerRadioGroup mPagerIndicator;
    private ArrayList<TutorialData> mTutorialData;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mTutorialData = new ArrayList<TutorialData>();

        // check the version of the last seen tutorials
        if(Prefs.getLastShownTutorialVersion(activity).equals("first_start")) {
            // load default data if no older version
            for(TutorialDataWrapper wrapper : BetdroidApplication.instance().getTutorialData()) {
                if(wrapper.getKey().equalsIgnoreCase("default")) {
                    mTutorialData.addAll(wrapper.getTutorialDataList());
                }
            }
        } else {
            String currentVersion = ActivityHelper.versionName(activity);
            int[] currentVersionInts = ActivityHelper.getVersionNameSplitForDots(currentVersion);
            for(TutorialDataWrapper wrapper : BetdroidApplication.instance().getTutorialData()) {
                if(ActivityHelper.isArrayIdentical(currentVersionInts, ActivityHelper.getVersionNameSplitForDots(wrapper.getKey()))) {
                    mTutorialData.addAll(wrapper.getTutorialDataList());
                }
            }
        }

    }

    public boolean onBackPressed() {
        // Steps back one page and returns true to mark the press as handled; on the first page or
        // after completion it returns false so the caller handles it. mPager is only set in
        // onCreateView, so this must not be called before the view exists.
        if (!mCompleted && mPager.getCurrentItem() > 0) {
            mPager.setCurrentItem(mPager.getCurrentItem() - 1, true);

            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps mCompleted across configuration changes, while onAttach
        // still rebuilds mTutorialData on every attach.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_tutorial, container, false);
        mPager = (ViewPager) root.findViewById(R.id.pager);
        mPagerIndicator = (ViewPagerRadioGroup) root.findViewById(R.id.tutorial_pager_indicator);

        TutorialViewPagerAdapter adapter = new TutorialViewPagerAdapter(mTutorialData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving the current version name means later attaches take the version-matching
                // branch instead of loading the "default" pages.
                Prefs.setLastShownTutorialVersion(v.getContext(), ActivityHelper.versionName(v.getContext()));

                mCompleted = true;
                dismiss();
            }
        });

        mPagerIndicator.setColor(ContextCompat.getColor(getContext(), R.color.tutorial_radio_color));
        mPagerIndicator.setColorActive(ContextCompat.getColor(getContext(), R.color.tutorial_radio_color_active));
        // The indicator is filled before the adapter is set, from the adapter's page count and the
        // pager's starting item; onPageSelected below keeps the checked button in step with the
        // page.
        mPagerIndicator.fillPagerIndicator(adapter.getCount(), mPager.getCurrentItem());
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                UiHelper.hideKeyboard(getActivity());
                mPagerIndicator.setRadioButtonChecked(position);
            }
        });

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Only a tutorial finished through the adapter's click reports to InitializeManager; a
        // dismissal by any other path reports nothing.
        if(mCompleted) {
            InitializeManager.getInstance().onInitializeDialogClose(25);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UiHelper.hideKeyboard(getActivity());
        // The host must be a HomeActivity, or the cast throws; an open app menu is closed on every
        // resume.
        if (((HomeActivity) getActivity()).isMenuShowing()) {
            ((HomeActivity) getActivity()).toggleAppMenu(false);
        }
    }
}

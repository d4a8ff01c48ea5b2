/*
 * Shows the logged-in user's free bets as a list of cards and, while free bets are not activated,
 * covers the screen with an activation dialog. The list is rebuilt from the application's
 * FreebetStorage on each resume and on each storage change callback. The fragment listens to the
 * storage only between onResume and onPause. Activating from the dialog or deactivating from the
 * list footer writes the flag through FreebetStorage, which also triggers a list refresh. The
 * header icon and the terms row open help pages in CommonWebViewActivity.
 */
package com.dalmenia.betdroid_lib.freebet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.listitem.FreeBetCardListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;
import com.dalmenia.betdroid_lib.ui.fragment.AbstractNavigableFragment;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FreebetOverviewFragment extends AbstractNavigableFragment implements FreebetStorageChangeListener {
    /**
     * Adapter for the card rows; it is created in onCreateView, which runs before onResume, where
     * the list is first filled.
     */
    private GeneralListAdapter listAdapter;

    /**
     * Parent into which the activation dialog is added and from which it is removed; it is looked
     * up in onCreateView.
     */
    private ViewGroup dialogContainer;

    /**
     * The activation dialog currently attached, or null once hideActivationDialog has run.
     */
    private View dialogView;

    @Override
    public CarouselType getType() {
        return CarouselType.FREEBET_OVERVIEW;
    }

    @Override
    public boolean isLoggedInRequired() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_freebet_overview, container, false);

        dialogContainer = root.findViewById(R.id.freebet_dialog_container);

        UiHelper.setClickListenerMock(root);

        UiHelper.setupMS2FreebetHeader(root);

        listAdapter = new GeneralListAdapter(mHomeActivity);
        ListView listView = root.findViewById(R.id.freebet_overview_listview);
        // Header and footer are added before setAdapter, the order older ListView versions
        // require.
        listView.addHeaderView(buildHeaderView(inflater));
        listView.addFooterView(buildFooterView(inflater));
        listView.setAdapter(listAdapter);

        ViewGroup freebetTacViewsContainer = root.findViewById(R.id.freebet_tac_views_container);
        // Tapping the terms row records a tracking event, then opens the free bet terms page in
        // the in-app web view.
        freebetTacViewsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = AppUrls.portal().getHelpFreeBetTac();
                Tracker.handleFreebetTacPage(mContext);
                openUrlInInternalBrowser(url);
            }
        });

        FontIconTextView freebetTacIcon = root.findViewById(R.id.freebet_tac_arrow_icon);
        // The arrow is set as a code point of the icon font rather than as a drawable.
        freebetTacIcon.setText("\uE98C");

        // The dialog is added without a fade here because the screen is still being built, whereas
        // the footer path fades it in.
        if (!mApplication.getFreebetStorage().isFreebetsActivated()) {
            showActivationDialog(false);
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed before registering, so it is current even if storage changed while
        // paused; notifications posted by FreebetStorage arrive later on the main thread.
        Tracker.handleFreebetOverviewPage(mContext);
        updateListViewContent();
        mHomeActivity.getBetdroidApplication().getFreebetStorage().addChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume; without it the storage would keep calling
        // into a paused fragment and keep a reference to it.
        mHomeActivity.getBetdroidApplication().getFreebetStorage().removeChangeListener(this);
    }

    @Override
    public void onFreebetStorageChange() {
        updateListViewContent();
    }

    private View buildFooterView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.freebet_listview_footer, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deactivating persists false, and FreebetStorage notifies listeners only when the
                // flag actually changes; the dialog then fades in over the list.
                Tracker.handleFreebetsActivation(mContext, false);
                mHomeActivity.getBetdroidApplication().getFreebetStorage().setFreebetsActivated(false);
                callShowActivationDialog(FreebetOverviewFragment.this, true);
            }
        });
        return view;
    }

    private View buildHeaderView(LayoutInflater inflater) {
        View header = inflater.inflate(R.layout.freebet_listview_header, null);

        FontIconTextView icon = header.findViewById(R.id.freebet_listview_header_info_icon);
        // The info icon in the header opens the free bet FAQ page.
        icon.setText("\uEA4A");
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AppUrls.portal().getHelpFreeBetFaq();
                Tracker.handleFreebetHelpPage(mContext);
                openUrlInInternalBrowser(url);
            }
        });

        return header;
    }

    private void updateListViewContent() {
        // toList already omits free bets whose bet placement completed, so a bet that has just
        // been used drops out of the list.
        Collection<FreeBet> freeBetList = mApplication.getFreebetStorage().toList();
        // With no free bets and a logged-in user, the adapter is left untouched and
        // onMyFreebetsClick is posted to the application handler, so it runs after the current
        // lifecycle call rather than inside it. Otherwise each FreeBet becomes one card in storage
        // order; for example, three stored bets give three cards.
        if (freeBetList.isEmpty() && mHomeActivity.isLoggedIn()) {
            mApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mHomeActivity.getHomeFManager().onMyFreebetsClick();
                }
            });
        } else {
            List<GeneralListItem> generalListItemList = new ArrayList<>(freeBetList.size());
            for (FreeBet freeBet : freeBetList) {
                generalListItemList.add(new FreeBetCardListItem(freeBet));
            }
            listAdapter.updateDataAndNotifyDataSetChanged(generalListItemList);
        }
    }

    /**
     * Inflating with a null parent drops the layout root's params, which is why MATCH_PARENT
     * params are supplied when the view is added to dialogContainer.
     */
    @SuppressLint("InflateParams")
    private void showActivationDialog(boolean animated) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        dialogView = inflater.inflate(R.layout.freebet_activation_dialog, null);
        View activationButton = dialogView.findViewById(R.id.freebet_dialog_activation_button);
        // Activation persists true and fades the dialog out; the resulting storage change also
        // refreshes the list.
        activationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.handleFreebetsActivation(mContext, true);
                mApplication.getFreebetStorage().setFreebetsActivated(true);
                callHideActivationDialog(FreebetOverviewFragment.this, true);
            }
        });

        //setup layout params and add view in view stack:
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogContainer.addView(dialogView, layoutParams);

        //initiate an animation:
        if (animated) {
            Animation anim = buildDialogAnimation(true);
            dialogView.startAnimation(anim);
        }
    }

    private void hideActivationDialog(boolean animated) {
        // Returns at once when no dialog is showing, so a second hide does nothing.
        if (dialogView == null) {
            return;
        }
        if (animated) {
            // The view is captured locally because dialogView is cleared right away. Its removal
            // is posted from onAnimationEnd, so the view leaves the container after the fade, on a
            // later main-thread pass rather than inside the animation callback.
            final View savedDialogView = dialogView;
            Animation anim = buildDialogAnimation(false);
            anim.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    savedDialogView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The container is read through the fragment when the removal runs,
                            // not captured when the fade starts.
                            getDialogContainer(FreebetOverviewFragment.this).removeView(savedDialogView);
                        }
                    });
                }
            });
            savedDialogView.startAnimation(anim);
            dialogView = null;
        } else {
            dialogContainer.removeView(dialogView);
            dialogView = null;
        }
    }

    private Animation buildDialogAnimation(boolean fadeIn) {
        // fadeIn true gives alpha 0 to 1 and false gives 1 to 0; both decelerate over
        // UiHelper.FRAGMENT_ANIMATION_DURATION.
        final float startAlpha = fadeIn ? 0f : 1f;
        final float endAlpha = fadeIn ? 1f : 0f;
        AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
        return alphaAnimation;
    }

    private void openUrlInInternalBrowser(String url) {
        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
        // The activity is started from the host activity rather than from the fragment, with the
        // URL carried as a string extra under this key.
        intent.putExtra("intent.extra.transferred.url", url);
        mHomeActivity.startActivity(intent);
    }

    /**
     * These static methods forward to private members of the given instance; the inner listeners
     * in this class call three of them.
     */
    public static ViewGroup getDialogContainer(FreebetOverviewFragment instance) {
        return instance.dialogContainer;
    }

    public static void callHideActivationDialog(FreebetOverviewFragment instance, boolean animated) {
        instance.hideActivationDialog(animated);
    }

    public static void callOpenUrlInInternalBrowser(FreebetOverviewFragment instance, String url) {
        instance.openUrlInInternalBrowser(url);
    }

    public static void callShowActivationDialog(FreebetOverviewFragment instance, boolean animated) {
        instance.showActivationDialog(animated);
    }
}

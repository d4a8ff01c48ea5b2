/*
 * Shows a full-screen dialog fragment that lists market templates for one sport through a
 * MarketTemplatesViewContainer. instantiate packs the sport ID, the template list as Gson JSON and
 * the selected ID into the arguments, and onCreate reads them back with the same keys. On the
 * first layout the container slides up while the background fades in. Every dismiss path runs the
 * reverse animation before the real dismissal. Template clicks reach the registered listener
 * through an inner listener and then close the dialog. Both that path and onDismiss call the
 * listener without a null check, so setMarketClickListener must be called first.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.ui.view.MarketTemplatesViewContainer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class MarketTemplateDialog extends AbstractDialogFragment {

    /**
     * Argument keys, written by instantiate and read back by onCreate.
     */
    private static final String SPORT_ID = "sport_id";
    private static final String MARKET_TEMPLATES = "market_templates";
    private static final String SELECTED_EMPLATE_EXTRA = "selected_market";

    private View mBackground;
    private View mAnimatedContainer;

    private int mSportId;
    private List<MarketTemplate> mMarketTemplates;
    private int mSelectedMarketId;

    private Listener mListener;

    /**
     * Shared by the close button and the whole content view, so a tap on either starts the
     * animated exit.
     */
    private View.OnClickListener mDismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissAllowingStateLoss();
        }
    };

    /**
     * Handed to the container so that a template click reaches mListener first and only then
     * starts the animated dismissal.
     */
    private Listener mInnerListener = new Listener() {

        @Override
        public void onDismiss() {
            mListener.onDismiss();
        }

        @Override
        public void onMarketTemplateClick(int position, MarketTemplate marketTemplate) {
            mListener.onMarketTemplateClick(position, marketTemplate);
            dismissAllowingStateLoss();
        }
    };

    public static MarketTemplateDialog instantiate(int sportId, List<MarketTemplate> marketTemplates, int selectedTemplate) {
        final MarketTemplateDialog dialog = new MarketTemplateDialog();

        final Bundle args = new Bundle();
        args.putInt(SPORT_ID, sportId);
        // The list is stored as one JSON string, and onCreate parses it back with a TypeToken for
        // List<MarketTemplate>.
        args.putString(MARKET_TEMPLATES, new Gson().toJson(marketTemplates));
        args.putInt(SELECTED_EMPLATE_EXTRA, selectedTemplate);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Both animators run together for 300 ms. Appearing moves the container from its own height
     * down to 0 while the background alpha goes from 0 to 1, and disappearing reverses both. For a
     * container 600 px high, appearing animates translationY from 600 to 0.
     */
    private void startAnimation(boolean onAppear, final AnimatorListenerAdapter additionalListener) {
        // The height is read at call time and is 0 before the first layout, which is why
        // onCreateView waits for a layout change before appearing.
        final float startY = onAppear ? mAnimatedContainer.getHeight() : 0;
        final float endY = onAppear ? 0 : mAnimatedContainer.getHeight();
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mAnimatedContainer, "translationY", startY, endY);
        translationAnimator.setDuration(300);

        final float startAlpha = onAppear ? 0 : 1;
        final float endAlpha = onAppear ? 1 : 0;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBackground, "alpha", startAlpha, endAlpha);
        alphaAnimator.setDuration(300);

        AnimatorSet animatorSet = new AnimatorSet();

        // Only the disappear path passes a listener, because appearing needs no end action.
        if (additionalListener != null) {
            animatorSet.addListener(additionalListener);
        }

        animatorSet.playTogether(alphaAnimator, translationAnimator);
        animatorSet.start();
    }

    /**
     * When the animation ends this calls the superclass dismissal directly. The overrides below
     * would otherwise restart the animation and never close the dialog.
     */
    private void startDisappearAnimation() {
        startAnimation(false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                MarketTemplateDialog.super.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Both public dismiss methods animate first and then finish through dismissAllowingStateLoss,
     * even when dismiss() was the method called.
     */
    @Override
    public void dismiss() {
        startDisappearAnimation();
    }

    @Override
    public void dismissAllowingStateLoss() {
        startDisappearAnimation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After this, getTheme() in onCreateDialog returns the Holo Light theme without a frame.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

        Type type = new TypeToken<List<MarketTemplate>>() {}.getType();

        // getArguments() is set only by instantiate, so an instance created any other way would
        // throw here.
        mSportId = getArguments().getInt(SPORT_ID);
        mMarketTemplates = new Gson().fromJson(getArguments().getString(MARKET_TEMPLATES), type);
        mSelectedMarketId = getArguments().getInt(SELECTED_EMPLATE_EXTRA);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A back press takes the animated dismissal path instead of the default cancel.
        final Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismissAllowingStateLoss();
            }
        };

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background and match-parent size let the inflated content fill
        // the screen with its own background view.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without a parent, so the layout params declared on its root are
        // not applied.
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_market_filter, null);

        MarketTemplatesViewContainer filterContainer = contentView.findViewById(R.id.market_filters_container);
        filterContainer.initializeMarkets(mSportId, mMarketTemplates, mSelectedMarketId, mInnerListener);

        final TextView closeBtn = contentView.findViewById(R.id.market_filter_popup_close);
        closeBtn.setText("\ue95e");
        closeBtn.setOnClickListener(mDismissListener);
        contentView.setOnClickListener(mDismissListener);

        mBackground = contentView.findViewById(R.id.dialog_market_filter_background);
        mAnimatedContainer = contentView.findViewById(R.id.dialog_market_filter_container);

        // The listener removes itself on its first call, so the appear animation runs once, after
        // the container has a height.
        mAnimatedContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mAnimatedContainer.removeOnLayoutChangeListener(this);
                startAnimation(true, null);
            }
        });

        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs after the real dismissal, and it throws if setMarketClickListener was never
        // called.
        super.onDismiss(dialog);
        mListener.onDismiss();
    }

    public void setMarketClickListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Adds a dismiss callback to the container's listener, whose onMarketTemplateClick is
     * implemented by the inner listener.
     */
    public interface Listener extends MarketTemplatesViewContainer.Listener {
        void onDismiss();
    }
}

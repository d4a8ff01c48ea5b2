/*
 * Shows the general help dialog: HTML text with its anchors kept and phone links added, plus a
 * regulation block with an image and text. If bet placement is already enabled, the regulation
 * block is filled at once. Otherwise a receiver, registered with InitializeManager when the dialog
 * view is created, fills it on broadcast, and it is unregistered when the dialog closes. The
 * layout field holds the inflated view that both paths work on, so onCreateDialogView must run
 * first.
 */
package com.dalmenia.betdroid_lib.ui.prefence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.regulations.CountryRegulationData;
import com.dalmenia.betdroid_lib.regulations.RegulationViewHolder;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class HelpPreferenceGeneral extends HelpPreference {

    /**
     * Set in onCreateDialogView and read by tryToShowRegulationInfo, including when the receiver
     * calls it; null until the dialog view exists.
     */
    private ViewGroup layout;
    /**
     * Holds the entry keyed licence-info found by tryToShowRegulationInfo; it is not cleared
     * between calls, and the click listener reads it at tap time.
     */
    private CountryRegulationData regulationData;

    public HelpPreferenceGeneral(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HelpPreferenceGeneral(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String formatText(String text) {
        // Adds one substitution on top of the base ones: the portal base URL replaces the WWW
        // reference marker.
        return super.formatText(text).replace("-*LabelWWWRef*-", AppUrls.portal().baseUrl());
    }

    @Override
    public View onCreateDialogView() {
        Tracker.handleHelpGeneralPage(AppHelper.getInstance().getCurrentContentActivity());

        // Registered before the content is built, so a broadcast that arrives later can still fill
        // the regulation block; paired with the unregister in onDialogClosed.
        InitializeManager.getInstance().registerBetPlacementEnabled(mInitializeResourseReceiver);

        final LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = (ViewGroup) inflater.inflate(R.layout.dialog_preference_general, null);
        final CharSequence message = getDialogMessage();

        final TextView textView =
                (TextView) layout.findViewById(R.id.dialog_preference_text);
        // The HTML is parsed first, then addLinks adds email and map links while keeping the HTML
        // anchors. The phone pass runs on the view afterwards, and LinkMovementMethod makes all
        // the spans clickable.
        textView.setText(HelpPreferenceRG.addLinks(Html.fromHtml(formatText(message.toString()))));
        Linkify.addLinks(textView, phoneMatcher, "tel:");
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        ActivityHelper.initRegulationWebViews(layout, getContext());
        // The logo is optional in the layout; tapping it opens the regulation web page.
        View ivLogoRegulation = layout.findViewById(R.id.regulation_logo);
        if (ivLogoRegulation != null) {
            ivLogoRegulation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonWebViewActivity.openRegulationWeb(getContext());
                }
            });
        }

        // If bet placement is not yet enabled, the block stays as inflated until the receiver
        // fires.
        if (AppState.isBetPlacementEnabled.get()) {
            tryToShowRegulationInfo();
        }

        return layout;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // Unregistered here so the receiver stops updating the layout once the dialog has closed.
        InitializeManager.getInstance().unregisterBetPlacementEnabled(mInitializeResourseReceiver);
        super.onDialogClosed(positiveResult);
    }

    private BroadcastReceiver mInitializeResourseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tryToShowRegulationInfo();
        }
    };

    /**
     * Shows the progress bar while the image loads. On failure, success or cancellation it hides
     * the bar with INVISIBLE, which keeps its space, and shows the info message.
     */
    private void startLoadImageTask(String url, final RegulationViewHolder holder) {
        ImageLoader.getInstance().displayImage(url, holder.image, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                holder.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.infoMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.infoMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.infoMessage.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);

        UiHelper.makePreferenceTitleTwoLine(view);
    }

    private void tryToShowRegulationInfo() {
        List<CountryRegulationData> regulationInfo =
                BetdroidApplication.instance().getCountryRegulationsData();
        RegulationViewHolder holder = new RegulationViewHolder(layout);
        // The whole block is hidden with GONE when the list is null or no licence-info entry has
        // been found. Matching ignores case, and when there are several matches the last one wins.
        if (regulationInfo != null) {
            for (CountryRegulationData data : regulationInfo) {
                if (data.getArticleKey().equalsIgnoreCase("licence-info")) {
                    regulationData = data;
                }
            }
            if (regulationData != null) {
                startLoadImageTask(regulationData.getImageURL(), holder);
                // Text is shown only when it is non-empty. The HTML is reduced to plain trimmed
                // text, which drops its markup and links, and tinted with white_60.
                if (regulationData.getText() != null &&
                        !StringHelper.isEmptyString(regulationData.getText())) {
                    holder.infoMessage.setText(Html.fromHtml(regulationData.getText())
                            .toString().trim());
                    holder.infoMessage.setTextColor(getContext().getResources()
                            .getColor(R.color.white_60));
                }
                if (regulationData.getTitleLink() != null &&
                        !StringHelper.isEmptyString(regulationData.getTitleLink())) {
                    // Tapping anywhere in the block opens the title link in the in-app web view;
                    // the listener rereads the field when tapped.
                    holder.layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (regulationData == null) return;
                            Intent intent = new Intent(v.getContext(),
                                    CommonWebViewActivity.class);
                            intent.putExtra("intent.extra.transferred.url",
                                    regulationData.getTitleLink());
                            v.getContext().startActivity(intent);
                        }
                    });
                }
            } else {
                holder.layout.setVisibility(View.GONE);
            }
        } else {
            holder.layout.setVisibility(View.GONE);
        }
    }
}

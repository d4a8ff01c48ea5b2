/*
 * Builds clickable free bet banner views from the freebet_banner layout. One variant shows a
 * single offer with its main text; the other shows a count for several offers. Both send clicks to
 * the same handler, which opens the free bet list only when the view's context is a HomeActivity.
 */
package com.dalmenia.betdroid_lib.freebet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;

public class FreeBetBannerBuilder {

	/**
	 * Looks up the banner's child views once so both builders can fill them without repeated
	 * findViewById calls.
	 */
	public static class BannerHolder {
		
		View rootView;
		TextView mainText;
		TextView secondaryText;
		TextView counter;
		FontIconTextView arrow;

		public BannerHolder(View root){		
			
			rootView = root;
			
			mainText = (TextView)root.findViewById(R.id.freebet_banner_main_text);
			secondaryText = (TextView)root.findViewById(R.id.freebet_banner_secondary_text);
			counter = (TextView)root.findViewById(R.id.freebet_banner_counter);
			arrow = (FontIconTextView)root.findViewById(R.id.freebet_banner_arrow);
		}
	}

	public static void openFreebetSelection(Context context) {
		openFreebetSelectionFragment(context);
	}

	public static View newActivationOfferBanner(Context context, FreeBet freeBet) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with no parent, so the caller must attach the returned view to its container.
		View bannerRoot = inflater.inflate(R.layout.freebet_banner, null);
		BannerHolder holder = new BannerHolder(bannerRoot);
		holder.mainText.setText(FreebetUiHelper.formatFreebetMainText(context, freeBet));
		holder.secondaryText.setText(R.string.string_empty);
		// The single-offer banner keeps the counter view but leaves it blank.
		holder.counter.setText("");
		holder.arrow.setText("\uE98C");
		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the clicked view's context, which for an inflated view is the context given
				// to the builder, so the HomeActivity check below decides whether anything opens.
				openFreebetSelection(v.getContext());
			}
		});
		return bannerRoot;
	}

	public static View newMultipleFreebetsActivationOfferBanner(Context context, int freeBetsCount) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View bannerRoot = inflater.inflate(R.layout.freebet_banner, null);
		BannerHolder holder = new BannerHolder(bannerRoot);
		holder.mainText.setText(R.string.string_empty);
		// Secondary text is removed from the layout here, whereas the single-offer banner keeps it
		// in place.
		holder.secondaryText.setVisibility(View.GONE);
		holder.counter.setText(Integer.toString(freeBetsCount));
		holder.arrow.setText("\uE98C");
		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openFreebetSelection(v.getContext());
			}
		});

		return bannerRoot;
	}

	/**
	 * Any context that is not a HomeActivity makes the click a no-op.
	 */
	private static void openFreebetSelectionFragment(Context context) {

		if (context instanceof HomeActivity) {
			((HomeActivity) context).getHomeFManager().onMyFreebetsClick();
		}
	}
}

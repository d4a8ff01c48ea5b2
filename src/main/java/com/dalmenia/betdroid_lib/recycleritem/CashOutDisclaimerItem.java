package com.dalmenia.betdroid_lib.recycleritem;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.recyclerview.AdapterCallback;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * Cash out disclaimer row. A tap on the first line opens the early payout terms page.
 */
public class CashOutDisclaimerItem implements RecyclerItem<CashOutDisclaimerItem.Holder, Object> {

    private final Initiator mInitiator;

    public CashOutDisclaimerItem(Initiator initiator) {
        mInitiator = initiator;
    }

    @Override
    public int getId() {
        // The identity hash, so two disclaimer instances never share an id.
        return hashCode();
    }

    @Override
    public RecyclerItemType getType() {
        return RecyclerItemType.CASH_OUT_DISCLAIMER;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public boolean isValidHolder(@Nullable Object holder) {
        return holder instanceof Holder;
    }

    @Override
    public Object onCreateItemState() {
        return null;
    }

    @Override
    public void onBindViewHolder(Holder holder,
                                 Object state,
                                 AdapterCallback callback,
                                 boolean isMyBetsFiltersSet,
                                 boolean isNextSectionDivider) {
        Context ctx = holder.itemView.getContext();
        // Only bet details sets a background colour. Other initiators keep the layout's
        // background.
        if (mInitiator == Initiator.BET_DETAILS) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.my_bet_details_summary));
        }
        holder.title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's context must be a HomeActivity, or the cast fails when the row is
                // tapped.
                openHelpPage((HomeActivity) v.getContext());
            }
        });
        // The second line shows only when the stored payout setting equals 2. Every other value
        // hides it.
        holder.title2.setVisibility(Prefs.isPayoutAcceptAnyChanges(ctx) == 2 ? View.VISIBLE : View.GONE);

        holder.icon.setText("\uEA63");
        // Registering a listener makes the icon clickable, so taps on it are consumed and do not
        // reach the row.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the icon click does nothing
            }
        });
    }

    private void openHelpPage(HomeActivity activity) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        // CommonWebViewActivity reads the page URL from this extra key.
        intent.putExtra("intent.extra.transferred.url", AppUrls.portal().getHelpEarlyPayoutTac());
        activity.startActivity(intent);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView title1;
        TextView title2;
        TextView icon;

        public Holder(View v) {
            super(v);
            title1 = (TextView) v.findViewById(R.id.cash_out_disclaimer_text1);
            title2 = (TextView) v.findViewById(R.id.cash_out_disclaimer_text2);
            icon = (TextView) v.findViewById(R.id.cash_out_disclaimer_icon);
        }
    }

    /**
     * Screen hosting the disclaimer. It decides whether the bet details background is applied.
     */
    public enum Initiator {
        BETS_OVERVIEW, BET_DETAILS
    }
}

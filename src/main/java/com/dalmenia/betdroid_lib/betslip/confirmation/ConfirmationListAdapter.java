/*
 * Builds one row per bet response for the confirmation lists, reusing the bet slip item layout and
 * BetItemViewHolder with the delete and close controls hidden. Callers call getView directly for
 * each index, and items and count come straight from the list passed in. Stake display depends on
 * whether the app uses stake columns and on single-bet mode, and per-bet error messages are added
 * only when the error flag is set. Toggling a row's checkbox writes the choice into the matching
 * BetResponseInfo, changing the caller's objects in place.
 */
package com.dalmenia.betdroid_lib.betslip.confirmation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.BetItemViewHolder;
import com.dalmenia.betdroid_lib.betslip.BetResponseInfo;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.ui.view.BetCheckbox;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.OddsFormatter;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TaxationHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.List;

public class ConfirmationListAdapter extends ArrayAdapter<BetResponseInfo> implements BetCheckbox.OnCheckedChangeListener {

    /**
     * Set from the caller's showErrors flag; when true, getView adds each response's error message
     * to its row.
     */
    protected final boolean isErrorsExist;
    protected final boolean isSingleMode;
    protected final List<BetResponseInfo> mResponses;

    protected Context mContext;

    public ConfirmationListAdapter(Activity activity, List<BetResponseInfo> responses, boolean isErrorsExist, boolean isSinglePlace) {
        super(activity, R.layout.bslip_list_item, responses);

        // The application context is kept and used for inflation, resources and preferences.
        mContext = activity.getApplicationContext();
        mResponses = responses;
        this.isErrorsExist = isErrorsExist;
        this.isSingleMode = isSinglePlace;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        BetResponseInfo responseInfo = getItem(position);
        String oddsStr = OddsFormatter.formatOdds(mContext.getApplicationContext(), responseInfo.getOdds());

        // ViewHolder Item
        BetItemViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent and its holder is built once. The 5 dp bottom
            // padding and the hidden delete and close controls stay on that view, so a reused view
            // skips this setup.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bslip_list_item, null);

            holder = new BetItemViewHolder(convertView);

            holder.root_container.setPadding(0, 0, 0, UiHelper.getPixelForDp(mContext, 5));
            holder.delete_container.setVisibility(View.GONE);
            holder.close.setVisibility(View.GONE);
            convertView.setTag(holder);

        } else {
            holder = (BetItemViewHolder) convertView.getTag();
        }

        displayStakeValue(holder, responseInfo.getStake());

        holder.checkBox.setChecked(responseInfo.isSelected());
        holder.checkBox.setOnCheckedChangeListener(this);
        // The position stored as the tag is how onCheckedChanged finds the response to update.
        holder.checkBox.setTag(position);

        holder.liveLabel.setVisibility(responseInfo.isLive() ? View.VISIBLE : View.INVISIBLE);
        holder.name.setText(responseInfo.getEventName());
        holder.oddName.setText(responseInfo.getOptionName());
        holder.stakeType.setText(responseInfo.getMarketName());
        holder.oddValue.setText(oddsStr);

        // Messages are added only in error mode; otherwise the message container keeps what the
        // layout or an earlier bind left in it.
        if (isErrorsExist) {
            fillBetNotifications(holder, responseInfo);
        }

        return convertView;
    }

    /**
     * Three cases: with stake columns enabled, the column variant takes over. Otherwise single
     * mode shows the stake with two decimals in the default locale (2.5 becomes "2.50"), and any
     * other mode hides the stake container.
     */
    private void displayStakeValue(BetItemViewHolder holder, Double stake) {
        if (AppHelper.getInstance().hasStakeColumns()) {
            displayStakeValueWithColumns(holder, stake);
        } else if (isSingleMode) {
            holder.stakeContainer.setVisibility(View.VISIBLE);
            holder.stakeInput.setText(String.format("%.2f", stake));
        } else {
            holder.stakeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * In single mode the stake is shown as above, plus a footer built from the tax settings'
     * column size and the stored currency; otherwise both stake and footer are hidden.
     */
    private void displayStakeValueWithColumns(BetItemViewHolder holder, Double stake) {
        if (isSingleMode) {
            holder.stakeContainer.setVisibility(View.VISIBLE);
            holder.stakeInput.setText(String.format("%.2f", stake));

            String prefCurrency = Prefs.getLastUserCurrency(mContext);
            TaxationHelper.TaxRateInfo taxRateInfo = SettingsManager.getTaxRateInfo();
            holder.stakeFooter.setVisibility(View.VISIBLE);
            holder.stakeFooter.setText(StringHelper.getColumnsInfo(mContext, taxRateInfo.columnSize, prefCurrency));

        } else {
            holder.stakeContainer.setVisibility(View.GONE);
            holder.stakeFooter.setVisibility(View.GONE);
        }
    }

    @Override
    public BetResponseInfo getItem(int position) {
        return mResponses.get(position);
    }

    private void fillBetNotifications(BetItemViewHolder holder, BetResponseInfo response) {
        // Cleared first so a reused row does not keep messages from an earlier bind; a message and
        // a 1 dp divider are added only for a non-empty error.
        holder.messageContainer.removeAllViews();

        String error = response.getErrorMessage();

        if (!StringHelper.isEmptyString(error)) {
            holder.messageContainer.addView(buildNotificationView(error));
            holder.messageContainer.addView(getVerticalDivider());
        }
    }

    @SuppressLint("InflateParams")
    private View buildNotificationView(String error) {
        View notificationError = LayoutInflater.from(mContext).inflate(R.layout.bslip_list_item_message, null);

        FontIconTextView errorIcon = ((FontIconTextView) notificationError.findViewById(R.id.bslip_list_item_message_icon));
        errorIcon.setText("\ue673");
        errorIcon.setTextColor(mContext.getResources().getColor(R.color.dark_red));

        TextView errorText = ((TextView) notificationError.findViewById(R.id.bslip_list_item_message_text));
        // Unlimited lines, so a long error message is shown whole instead of being cut.
        errorText.setMaxLines(Integer.MAX_VALUE);
        errorText.setText(error);

        notificationError.setVisibility(View.VISIBLE);
        return notificationError;
    }

    private View getVerticalDivider() {
        View verticalDivider = new View(mContext);
        int dividerHeight = UiHelper.getPixelForDp(mContext, 1);
        // Full width and 1 dp tall, in white, separating the message from what follows it.
        verticalDivider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
        verticalDivider.setBackgroundResource(R.color.white);
        return verticalDivider;
    }

    @Override
    public int getCount() {
        return mResponses.size();
    }


    @Override
    public void onCheckedChanged(View buttonView, boolean isChecked) {
        // The tag set in getView gives the position, and the new checked state is stored on that
        // response.
        Integer positionInListAdapter = (Integer) buttonView.getTag();
        getItem(positionInListAdapter).setSelected(isChecked);
    }
}

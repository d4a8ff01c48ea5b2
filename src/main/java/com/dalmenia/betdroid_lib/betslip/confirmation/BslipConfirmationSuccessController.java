/*
 * Fills and toggles the success section of the bet slip confirmation screen. The constructor binds
 * every widget once through initViews. After that the confirmation logic pushes summary figures
 * in, either one setter at a time or as a list of LineValue entries that setLineValues dispatches
 * by type. It also fills the placed-bet list through ConfirmationListAdapter. Money amounts all
 * pass through addCurrency, so they share one number format and the user's last stored currency.
 * The same object is the click listener that expands and collapses the bet list, and it exposes
 * the two checkbox states for the logic to read after the user acts.
 */
package com.dalmenia.betdroid_lib.betslip.confirmation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.BetResponseInfo;
import com.dalmenia.betdroid_lib.betslip.Betting;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.Empty;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.OddsFormatter;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.List;

public class BslipConfirmationSuccessController implements BslipConfirmationLogic.ConfirmationController, CompoundButton.OnCheckedChangeListener, View.OnClickListener
{

    /**
     * Read by isDeletePlacedBets; initViews registers this class as its change listener.
     */
    private CheckBox mDeleteBetsCheckBox;

    private CheckBox mAddToWatchlistCheckbox;

    private TextView mTotalStakeTitle;

    private TextView mTotalStakeValue;

    private TextView mTotalOddsTitle;

    private TextView mTotalOddsValue;

    private TextView mWinningsTitle;

    private TextView mWinningsValue;

    private TextView mWinningsGrossTitle;

    private TextView mWinningsGrossValue;

    private TextView mWinningsNetTitle;

    private TextView mWinningsNetValue;
    
    private TextView mTaxIcon;
    
    private TextView mTaxTitle;

    private TextView mTaxValue;
    
    private TextView mProtektorIcon;

    private TextView mProtektorTitle;

    private TextView mProtektorValue;

    private TextView mTotalCostTitle;
    
    private TextView mTotalCostValue;

    private TextView mStatusTitle;

    private TextView mShowBetsArrow;

    private TextView mNumberTitle;

    private TextView mNumberValue;

    /**
     * These rows are shown or hidden as a whole. The odds, gross, net, tax, protector and total
     * cost setters make their own rows visible, and nothing here hides them again except the gross
     * setter, which hides this row.
     */
    private TableRow mWinningsRow;
    
    private TableRow mTaxRow;
    
    private TableRow mProtektorRow;
    
    private TableRow mTotalCostRow;

    private TableRow mTotalOddsRow;

    private TableRow mWinningGrossRow;

    private TableRow mWinningNetRow;

    private RelativeLayout mSuccessInfoContainer;
    
    private LinearLayout mSuccessListContainer;

    private LinearLayout mBetList;

    private BslipConfirmationLogic mConfirmationLogic;

    /**
     * Taken from the logic's fragment at construction and used for resources, preferences, odds
     * formatting and the bet list adapter.
     */
    private Activity mActivity;

    public BslipConfirmationSuccessController(BslipConfirmationLogic logic, View parent)
    {
        mConfirmationLogic = logic;
        // Fragment.getActivity() returns null while the fragment is detached, so the controller
        // has to be built while it is attached; every later lookup relies on this activity.
        mActivity = mConfirmationLogic.getFragment().getActivity();

        // Must run before any setter, because every view field stays null until initViews looks it
        // up in parent.
        initViews(parent);
    }

    public void setNumberLine(String title, double value)
    {
        mNumberTitle.setText(title);
        // The cast truncates toward zero, so a value of 3.9 shows as "3"; the count arrives as a
        // double because LineValue holds every figure that way.
        mNumberValue.setText(String.valueOf((int) value));
    }

    public void setTotalStakeLine(String title, Double value)
    {
        mTotalStakeTitle.setText(title);
        mTotalStakeValue.setText(addCurrency(value));
    }

    public void setTotalOddsLine(String title, Double value)
    {
        mTotalOddsTitle.setText(title);
        mTotalOddsValue.setText(OddsFormatter.formatOdds(mActivity, value));
        // The odds row appears only once odds are supplied; odds go through OddsFormatter rather
        // than addCurrency because they carry no currency.
        mTotalOddsRow.setVisibility(View.VISIBLE);
    }

    public void setWinningsLine(String title, Double value)
    {
        mWinningsTitle.setText(title);
        mWinningsValue.setText(addCurrency(value));
    }

    public void setWinningsGrossLine(String title, Double value)
    {
        mWinningsGrossTitle.setText(title);
        mWinningsGrossValue.setText(addCurrency(value));
        // A gross figure replaces the plain winnings row: the gross row is shown and mWinningsRow
        // hidden. setWinningsLine never touches visibility, so a later POSSIBLE_WINNINGS entry
        // only changes hidden text.
        mWinningGrossRow.setVisibility(View.VISIBLE);
        mWinningsRow.setVisibility(View.GONE);
    }
    
    public void setTaxLine(String title, Double value)
    {
        Context context = BetdroidApplication.instance().getApplicationContext();
        
        // The icon opens the taxation help dialog, casting the clicked view's context to an
        // activity; each call replaces the listener rather than adding one.
        mTaxIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UiHelper.showTaxationHelpDialog((Activity) v.getContext());
            }
        });
        mTaxIcon.setText("\ue675");
        // The value below shows a positive tax negated and any other input as zero: 1.5 becomes
        // -1.5 before formatting, while 0 or -2 both become 0.
        mTaxTitle.setText(title);
        // Tax is a negative number
        mTaxValue.setText(addCurrency(value > Empty.ZERO_DOUBLE ? -value : Empty.ZERO_DOUBLE));
        mTaxRow.setVisibility(View.VISIBLE);
    }

    public void setWinningsNetLine(String title, Double value)
    {
        mWinningsNetTitle.setText(title);
        mWinningsNetValue.setText(addCurrency(value));
        mWinningNetRow.setVisibility(View.VISIBLE);
    }

    public void setProtektorLine(Integer pickNumber, Double value)
    {
        Context context = BetdroidApplication.instance().getApplicationContext();
        String protektorTitle = context.getString(R.string.betprotector);
        
        mProtektorIcon.setText("\ue6d3");
        // The title joins the bet protector string resource, ": " and the picks text UiHelper
        // builds from pickNumber, all resolved against the application context.
        mProtektorTitle.setText(protektorTitle + ": " + UiHelper.getBetProtectorPicksText(context, pickNumber, false));
        mProtektorValue.setText(addCurrency(value));
        mProtektorRow.setVisibility(View.VISIBLE);
    }
    
    public void setTotalCostLine(int titleId, Double value)
    {
        // The title arrives as a resource id resolved against the activity, unlike the other
        // setters, which take ready text.
        mTotalCostTitle.setText(mActivity.getString(titleId));
        mTotalCostValue.setText(addCurrency(value));
        mTotalCostRow.setVisibility(View.VISIBLE);
    }


    /**
     * Routes each LineValue to its setter by type, and all seven types have a case. Entries apply
     * in list order, so a repeated type overwrites the earlier text. Visibility follows the setter
     * rules, so GROSS_POSSIBLE_WINNINGS hides the plain winnings row whichever order it comes in.
     * Protector and total cost lines need their own setters, and a null type makes the switch
     * throw.
     */
    public void setLineValues(List<LineValue> values) {
        for (LineValue line : values) {
            switch (line.getType()) {
                case NUMBER_OF_BETS:
                    setNumberLine(line.getTitle(), line.getValue());
                    break;
                case STAKE :
                    setTotalStakeLine(line.getTitle(), line.getValue());
                    break;
                case POSSIBLE_WINNINGS:
                    setWinningsLine(line.getTitle(), line.getValue());
                    break;
                case TOTAL_ODDS:
                    setTotalOddsLine(line.getTitle(), line.getValue());
                    break;
                case TAX:
                    setTaxLine(line.getTitle(), line.getValue());
                    break;
                case GROSS_POSSIBLE_WINNINGS:
                    setWinningsGrossLine(line.getTitle(), line.getValue());
                    break;
                case NET_POSSIBLE_WINNINGS:
                    setWinningsNetLine(line.getTitle(), line.getValue());
                    break;
            }
        }
    }

    public void fillBetList(List<BetResponseInfo> responses)
    {
        // Error display is off for these rows; single-bet mode is passed on so the adapter decides
        // whether a stake is shown.
        ArrayAdapter<BetResponseInfo> adapter = new ConfirmationListAdapter(mActivity, responses, false, mConfirmationLogic.mBetSlip.getBetSlipMode() == Betting.BetSlipMode.SINGLE);

        for (int i = 0; i < adapter.getCount(); i++)
        {
            // With null convertView and parent, each row is a fresh inflation; rows are only
            // appended, so a second call adds a second set.
            mBetList.addView(adapter.getView(i, null, null));
        }
    }

    public void setHeaderStatusMessage(String message)
    {
        mStatusTitle.setText(message);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {

    }

    @Override
    public void onClick(View v)
    {
        // The current state is read from the list's own visibility rather than kept in a field;
        // collapsing restores the arrow glyph that initViews sets first.
        boolean isShowBets = mBetList.getVisibility() == View.VISIBLE;
        mShowBetsArrow.setText(isShowBets ? "\ue676" : "\ue671");
        mBetList.setVisibility(isShowBets ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setVisible(boolean isShow)
    {
        // GONE rather than INVISIBLE, so a hidden success section takes no layout space; both
        // containers always switch together.
        int visible = isShow ? View.VISIBLE : View.GONE;
        mSuccessInfoContainer.setVisibility(visible);
        mSuccessListContainer.setVisibility(visible);
    }

    public boolean isDeletePlacedBets()
    {
        // Both getters read the checkbox state at call time, so the logic sees whatever the user
        // last chose.
        return mDeleteBetsCheckBox.isChecked();
    }

    public boolean isAddEventsToWatchlist()
    {
        return mAddToWatchlistCheckbox.isChecked();
    }

    private String addCurrency(Double value)
    {
        // Formats with the shared DOUBLE_HALF_FORMATTER, then appends a space and the currency, as
        // in "<formatted amount> <currency>". The currency is reread from Prefs on each call.
        return UiHelper.DOUBLE_HALF_FORMATTER.format(value).concat(" ").concat(getCurrentCurrency());
    }

    private String getCurrentCurrency()
    {
        return Prefs.getLastUserCurrency(mActivity);
    }


    private void initViews(View view)
    {
        FontIconTextView headerIcon = (FontIconTextView) view.findViewById(R.id.bslip_confirmation_success_header_icon);
        // The header is a FontIconTextView and only needs its glyph, whereas mShowBetsArrow below
        // is a plain TextView and gets the icon typeface set explicitly.
        headerIcon.setText("\ue6e3");
        
        mSuccessInfoContainer = (RelativeLayout) view.findViewById(R.id.bslip_confirmation_success);
        mSuccessListContainer = (LinearLayout) view.findViewById(R.id.bslip_confirmation_success_list_container);
        mStatusTitle = (TextView) view.findViewById(R.id.bslip_confirmation_success_header_message);
        
        mNumberTitle = (TextView) view.findViewById(R.id.bslip_confirmation_success_number_title);
        mNumberValue = (TextView) view.findViewById(R.id.bslip_confirmation_success_number_value);

        mTotalStakeTitle = (TextView) view.findViewById(R.id.bslip_confirmation_success_total_title);
        mTotalStakeValue = (TextView) view.findViewById(R.id.bslip_confirmation_success_total_value);

        mTotalOddsValue = (TextView) view.findViewById(R.id.bslip_confirmation_success_total_odds_value);
        mTotalOddsTitle = (TextView) view.findViewById(R.id.bslip_confirmation_success_total_odds_title);
        mTotalOddsRow = (TableRow) view.findViewById(R.id.bslip_confirmations_success_total_odds_row);

        mWinningsRow = (TableRow) view.findViewById(R.id.bslip_confirmations_success_winnings_row);
        mWinningsTitle = (TextView) view.findViewById(R.id.bslip_confirmation_success_winnings_title);
        mWinningsValue = (TextView) view.findViewById(R.id.bslip_confirmation_success_winnings_value);

        mWinningGrossRow = (TableRow) view.findViewById(R.id.bslip_confirmations_success_winnings_gross_row);
        mWinningsGrossTitle = (TextView) view.findViewById(R.id.bslip_confirmation_success_winnings_gross_title);
        mWinningsGrossValue = (TextView) view.findViewById(R.id.bslip_confirmation_success_winnings_gross_value);
        
        mTaxIcon = (TextView) view.findViewById(R.id.bslip_confirmation_success_tax_icon);
        mTaxTitle = (TextView) view.findViewById(R.id.bslip_confirmation_success_tax_title);
        mTaxValue = (TextView) view.findViewById(R.id.bslip_confirmation_success_tax_value);
        mTaxRow = (TableRow) view.findViewById(R.id.bslip_confirmations_success_tax_row);

        mWinningNetRow = (TableRow) view.findViewById(R.id.bslip_confirmations_success_winnings_net_row);
        mWinningsNetTitle = (TextView) view.findViewById(R.id.bslip_confirmation_success_winnings_net_title);
        mWinningsNetValue = (TextView) view.findViewById(R.id.bslip_confirmation_success_winnings_net_value);
        
        mProtektorIcon = (TextView) view.findViewById(R.id.bslip_confirmation_success_betprotector_icon);
        mProtektorTitle = (TextView) view.findViewById(R.id.bslip_confirmation_success_betprotector_title);
        mProtektorValue = (TextView) view.findViewById(R.id.bslip_confirmation_success_betprotector_value);
        mProtektorRow = (TableRow) view.findViewById(R.id.bslip_confirmations_success_betprotector_row);
        
        mTotalCostTitle = (TextView) view.findViewById(R.id.bslip_confirmation_success_totalcost_title);
        mTotalCostValue = (TextView) view.findViewById(R.id.bslip_confirmation_success_totalcost_value);
        mTotalCostRow = (TableRow) view.findViewById(R.id.bslip_confirmation_success_totalcost_row);
        
        mDeleteBetsCheckBox = (CheckBox) view.findViewById(R.id.bslip_confirmation_delete_bets_checkbox);
        // Only the delete checkbox gets a change listener; the watchlist checkbox is only read
        // through isAddEventsToWatchlist.
        mDeleteBetsCheckBox.setOnCheckedChangeListener(this);

        mAddToWatchlistCheckbox = (CheckBox) view.findViewById(R.id.bslip_confirmation_add_to_watchlist_checkbox);

        mShowBetsArrow = (TextView) view.findViewById(R.id.bslip_confirmation_roll_list_arrow);
        // Taps on the arrow reach onClick, which toggles mBetList.
        mShowBetsArrow.setOnClickListener(this);
        mShowBetsArrow.setTypeface(FontIconSelector.getUsedTypeface(mActivity));
        mShowBetsArrow.setText("\ue676");

        mBetList = (LinearLayout) view.findViewById(R.id.bslip_confirmation_success_list);
    }

}

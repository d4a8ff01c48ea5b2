/*
 * Builds one my-bets row from a betslip. The right-hand figure shows winnings, a placeholder or a
 * status label, coloured by bet state. The main text and subtext show event and market for
 * singles, or type and summary for other slips. Bet protector views appear only when protector
 * info exists. Binding applies its text rules in a fixed order so later steps override earlier
 * ones, and a tap records the betslip as the last my-bet and opens the my-bet fragment.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.Bet;
import com.dalmenia.betdroid_lib.betslip.Betting;
import com.dalmenia.betdroid_lib.betslip.PosBetSlip;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentFactory;
import com.dalmenia.betdroid_lib.ui.fragment.MybetFragment;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class MyBetsListItem extends BaseGeneralListItem<MyBetsListItem.Holder>{
	private static final String UNKNOWN_WINNINGS = "X";
	private static final String UNKNOWN_WINNINGS_SYSTEMBET = "?";
	/**
	 * Computed once when the class loads, from the first character of the localized cancelled
	 * label, so the application instance must exist by then.
	 */
	private static final String CANCELED_WINNINGS = String.valueOf(BetdroidApplication.instance().getString(R.string.mybets_cancelled).charAt(0));
	
	private PosBetSlip betslip;
	
	@Override
	public ListItemViewType getViewType() {
		return ListItemViewType.MY_BETS;
	}
	
	@Override
	protected Holder onCreateViewHolder(ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View itemView = inflater.inflate(R.layout.mybets_list_item, parent, false);
		return new Holder(itemView);
	}
	
	@Override
    protected void onBindViewHolder(ViewGroup parent, Holder holder, boolean showDivider) {
        // Empty winnings become a placeholder: "?" for system bets and "X" otherwise. Open singles
        // and multis check the original winnings, so they can still use the computed fallback below.
        String winningsText = betslip.getWinnings();
        
        if (StringHelper.isEmptyString(winningsText)) {
            if (betslip.getTypeID() == Betting.BetSlipMode.SYSTEM.typeID) {
                winningsText = UNKNOWN_WINNINGS_SYSTEMBET;
            } else {
                winningsText = UNKNOWN_WINNINGS;
            }
        }

        // State checks ignore case; a null state fails them and falls into the settled branch.
        if ("OPEN".equalsIgnoreCase(betslip.getState())) {
            if ((betslip.getTypeID() == Betting.BetSlipMode.SINGLE.typeID) && betslip.canEarlyPayout()) {
                holder.myBetsOddsTV.setText(R.string.mybets_payout);
            } else if (betslip.getTypeID() == Betting.BetSlipMode.SINGLE.typeID || betslip.getTypeID() == Betting.BetSlipMode.MULTI.typeID) {
                if (!StringHelper.isEmptyString(betslip.getWinnings())) {
                    holder.myBetsOddsTV.setText(winningsText);
                } else {
                    // With no reported winnings the figure is stake times total odds, and a free
                    // bet subtracts the stake: stake 10 at odds 2.5 shows 25, or 15 as a free bet.
                    // If either value is missing, the open label is shown instead.
                    if (betslip.getStake()!=null && betslip.getTotalOdds()!=null){
                        double winnings = betslip.getStake() * betslip.getTotalOdds();
                        if (betslip.isFreeBet()) {
                            winnings -= betslip.getStake();
                        }
                        holder.myBetsOddsTV.setText(UiHelper.doubleToStringFormatter().format(winnings));
                    } else {
                        holder.myBetsOddsTV.setText(R.string.mybets_open);
                    }
                }
            } else {
                holder.myBetsOddsTV.setText(R.string.mybets_open);
            }
        } else {
            // Settled slips show the paid-out label after an early payout, otherwise the reported
            // winnings or the placeholder.
            if (betslip.isEarlyPayout()) {
                holder.myBetsOddsTV.setText(R.string.mybets_paid_out);
            } else {
                holder.myBetsOddsTV.setText(winningsText);
            }
        }

        // These checks run after the branches above. A lost slip shows X and a cancelled one the
        // first letter of the cancelled label, replacing earlier text; only the protector refund
        // step below can still change it.
        if ("LOST".equalsIgnoreCase(betslip.getState())) {
            holder.myBetsOddsTV.setText(UNKNOWN_WINNINGS);
        } else {
            if ("CANCELED".equalsIgnoreCase(betslip.getState())) {
                holder.myBetsOddsTV.setText(CANCELED_WINNINGS);
            }
        }
        
        // Colour depends on state alone; a refunded protector in setupBetProtectorViews later
        // replaces both text and colour.
        holder.myBetsOddsTV.setTextColor(parent.getContext().getResources().getColor(getTextColorForBetState(betslip.getState())));

        setupBetProtectorViews(parent.getContext(), holder, betslip);
        
        if (betslip.getTypeID() == Betting.BetSlipMode.SINGLE.typeID) {
            // Singles show their first bet's event and market; other slip types show the type name
            // and the summary called with 100.
            Bet firstBet = betslip.iterator().next();
            holder.myBetsTextView.setText(firstBet.getEventName());
            holder.subTextView.setText(firstBet.getMarketName());
        } else {
            holder.subTextView.setText(betslip.getType());
            holder.myBetsTextView.setText(betslip.getSummary(100));
        }
        
        if(betslip.isFreeBet()) {
            holder.myBetStateTextView.setVisibility(View.VISIBLE);
        } else {
            holder.myBetStateTextView.setVisibility(View.GONE);
        }
        
        // A new listener is attached on every bind, capturing this item's betslip, so a reused row
        // opens the slip it now shows.
        holder.rootView.setOnClickListener(getListItemClickListener(betslip, holder.rootView.getContext()));

        holder.divider.setVisibility(!showDivider ? View.GONE : View.VISIBLE);
    }
	
	/**
	 * Without protector info both views are hidden, which clears them on reused rows. Otherwise
	 * UiHelper picks colour and flags from slip state and protector state, the text counts insured
	 * picks, and a refund switches the figure to the refunded label in the won colour.
	 */
	private void setupBetProtectorViews(Context context, Holder holder, PosBetSlip betslip) {
        if (betslip.getBetProtectorInfo() == null) {
            holder.betProtectorInfo.setVisibility(View.GONE);
            holder.betProtectorIcon.setVisibility(View.GONE);
        } else {
            holder.betProtectorInfo.setVisibility(View.VISIBLE);
            holder.betProtectorIcon.setVisibility(View.VISIBLE);
            
            UiHelper.MyBetsBetProtectorViewInfo viewInfo = UiHelper.getMyBetsBetProtectorViewInfo(context, betslip.getState(), betslip.getBetProtectorInfo().getState());
            
            holder.betProtectorIcon.setTextColor(viewInfo.color);
            holder.betProtectorIcon.setText("\uE6D1");
            holder.betProtectorInfo.setTextColor(viewInfo.color);
            holder.betProtectorInfo.setText(UiHelper.getBetProtectorPicksText(context, betslip.getBetProtectorInfo().getNumberOfInsuredBets(), viewInfo.isActive));
            
            if(viewInfo.isRefunded) {
                holder.myBetsOddsTV.setTextColor(context.getResources().getColor(R.color.bet_won));
                holder.myBetsOddsTV.setText(R.string.betprotector_mybets_refunded);
            }
        }
    }
	
	 /**
	  * Returns a colour resource id. Any state other than won, lost or cancelled, including open
	  * or null, gets the undecided colour.
	  */
	 private static int getTextColorForBetState(String state) {
        int numberColor = R.color.bet_undecided;
        
        if ("WON".equalsIgnoreCase(state)) {
            numberColor = R.color.bet_won;
        } else if ("LOST".equalsIgnoreCase(state)) {
            numberColor = R.color.bet_lost;
        } else if ("CANCELED".equalsIgnoreCase(state)) {
            numberColor = R.color.bet_canceled;
        }
        
        return numberColor;
    }
	
	/**
	 * Taps are ignored while the shared click lock is set or when the context is not the
	 * HomeActivity. Otherwise the lock is set first, so a quick second tap cannot add another
	 * fragment; then the slip and its early payout flag are recorded, and the fragment slides in
	 * from the right.
	 */
	private View.OnClickListener getListItemClickListener(final PosBetSlip betslip, final Context context) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ActivityHelper.isClickLocked() && context instanceof HomeActivity) {
                    ActivityHelper.setClickLocked();
                    BetdroidApplication.instance().getLastMyBet().updateLastMyBet(betslip, betslip.canEarlyPayout());
                    
                    MybetFragment fragment = FragmentFactory.instantiateMyBetFragment(context.getApplicationContext());
                    final HomeFragmentManager fManager = ((HomeActivity) context).getHomeFManager();
                    fManager.addApplicationFragment(fragment, SlideDirection.RIGHT);
                }
            }
        };
    }
	
	public MyBetsListItem(final PosBetSlip betslip) {
        super(Holder.class);
        this.betslip = betslip;
    }
	
	static class Holder extends ListItemHolder {
	    /**
	     * Right-hand figure holding winnings, a placeholder or a status label.
	     */
	    private TextView myBetsOddsTV;
	    private TextView myBetsTextView;
	    private TextView subTextView;
	    private TextView myBetStateTextView;
	    
	    private TextView betProtectorInfo;
        private TextView betProtectorIcon;
        
	    private View divider;
	    
	    public Holder(View rootView) {
	        super(rootView);
	        
	        this.myBetsOddsTV = (TextView) rootView.findViewById(R.id.number);
            this.myBetsTextView = (TextView) rootView.findViewById(R.id.label);
            this.subTextView = (TextView) rootView.findViewById(R.id.subtext);
            this.myBetStateTextView = (TextView) rootView.findViewById(R.id.state);
            
            this.betProtectorInfo = (TextView) rootView.findViewById(R.id.bet_protector_info);
            this.betProtectorIcon = (TextView) rootView.findViewById(R.id.bet_protector_icon);
            
            this.divider = rootView.findViewById(R.id.list_item_divider);
        }
	}
}

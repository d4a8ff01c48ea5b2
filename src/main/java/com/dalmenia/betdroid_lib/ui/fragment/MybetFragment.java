/*
 * Shows the details of one placed bet slip to a logged-in user and keeps them current by polling.
 * On resume it reads a slip id from the activity's intent extra and compares it with the slip held
 * in the application's last-bet store. It then either draws the held slip or fetches the requested
 * one first in a background task. Each draw rebuilds the whole scroll content: a single-bet view,
 * or a list of picks plus a summary table for multi and system bets, and then the cash-out button
 * through the shared cash-out helper. Polling runs through a Handler and a runnable that starts an
 * update task, and the delay depends on whether the slip is open and can pay out early; pausing
 * cancels pending work and stores the slip back in the application.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.ProgressObserver;
import com.dalmenia.betdroid_lib.betslip.Bet;
import com.dalmenia.betdroid_lib.betslip.Betting;
import com.dalmenia.betdroid_lib.betslip.PosBetSlip;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.earlypayout.MybetCashOutLogic;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.PosBet;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.ResponseError;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.ui.Refreshable;
import com.dalmenia.betdroid_lib.ui.activity.AbstractActivityWithAppMenu;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.LockedClickListener;
import com.dalmenia.betdroid_lib.util.OddsFormatter;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MybetFragment extends AbstractNavigationFragment implements Refreshable {

    /**
     * All delayed updates are posted on this one handler, so a single removeCallbacks in
     * clearRunningTasks() or stopRefresh() drops every pending one.
     */
    private Handler                mHandler     = new Handler();
    /**
     * Slip currently shown. Replaced by the first-load and update results, written back to the
     * application on pause, and read by the cash-out click at the moment of clicking.
     */
    private PosBetSlip             mPosBetSlip;
    private LinearLayout           mainLayout;
    /**
     * Id requested through the intent. The empty string means no id was requested, and the held
     * slip is then shown as it is. The field keeps the id across resumes after the extra has been
     * removed.
     */
    private String                 betslipID    = "";
    /**
     * One slot holds either the first-load task or the update task, so clearRunningTasks() can
     * cancel whichever one is running.
     */
    private AsyncTask<Void, Void, PosBetSlip> asyncTask;
    /**
     * Told when update tasks start and finish. The first-load task does not report to it.
     */
    private ProgressObserver       progressObserver;

    private MybetCashOutLogic      cashOutLogic;
	/**
	 * Built once on first draw and reused for every redraw.
	 */
	private View.OnClickListener   mCashOutNowButtonOnClickListener;

	/**
	 * Container for the multibet pick rows; reassigned on each multibet draw.
	 */
	private ViewGroup rootLayout;

    /**
     * May be null before anything has been loaded.
     */
    public PosBetSlip getBetslip() {
        return mPosBetSlip;
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_mybet, container, false);
        
        // Keeps this instance, with its slip, id, handler and helper, across activity recreation.
        setRetainInstance(true);
        
        // The helper is rebuilt with every new view; onResume and onPause then hand it the view
        // and this fragment.
        cashOutLogic = new MybetCashOutLogic(mContext, mApplication);
        
        return root;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // When the user is not logged in, nothing is drawn or fetched and the view stays as
        // inflated.
        if (Authorize.instance().isLoggedIn()) {
            final Activity activity = getActivity();
            if (activity != null) {
            	Intent intent = activity.getIntent();
            	
            	if(intent != null && intent.hasExtra("betslipID")) {
            		// The extra is removed after reading, so a later resume with the same intent
            		// goes by the betslipID field instead of reading the id again.
            		betslipID = intent.getStringExtra("betslipID");

        			intent.removeExtra("betslipID");
            	}
            	
            	// Starts from the slip the application holds, which onPause writes. It can be
            	// null.
            	mPosBetSlip = mApplication.getLastMyBet().getItem();
            	
            	//Trigger Capptain MyBetDetail
            	CapptainSdkTracker.handleMyBetDetailsActivityStart(getActivity(), mPosBetSlip);
            	
            	// The helper gets the view before initViews() runs, because drawing calls the
            	// helper's updateCashOutNowButton.
            	cashOutLogic.onResume(getView(), this);
               
            	// With no id requested, the held slip is drawn, or nothing if there is none. If
            	// the id differs from the held slip, or no slip is held, the slip is fetched
            	// first. Otherwise the slip is drawn and the helper checks its cash-out view.
            	// Example: held slip "A" and extra "B" lead to initFirstData().
            	if(betslipID.equals("")) {
            		initViews();
            	} else if(mPosBetSlip == null || !mPosBetSlip.getNumber().equals(betslipID)){
            		initFirstData();
            	} else {
            		initViews();
            		cashOutLogic.checkIsShowCashOutStateView(betslipID);
            	}
            	
            	AbstractActivityWithAppMenu homeActivity = (AbstractActivityWithAppMenu) getActivity();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        
        clearRunningTasks();
        
        // Saves the latest polled slip so the next resume starts from it.
        mApplication.getLastMyBet().setItem(mPosBetSlip);
        
        cashOutLogic.onPause();
    }


    /**
     * Perform a single request to retrieve the positioned bet object and update
     * the view with proper information.
     */
    private void initFirstData() {
    	// The task is held in asyncTask, so clearRunningTasks() cancels it on pause; onResume
    	// starts it again, as the slip asked for is still not the held one.
    	asyncTask = new AsyncTask<Void, Void, PosBetSlip>() {
            @Override
            protected void onPreExecute() {
            	// Without the home activity the spinner is not shown. The spinner is looked up in
            	// the activity's layout, not the fragment's.
            	if(mHomeActivity != null) {
	                final View progressIndicator = mHomeActivity.findViewById(R.id.mybet_loading_spinner);
	                progressIndicator.setVisibility(View.VISIBLE);
            	}
            }

            @Override
            protected PosBetSlip doInBackground(Void... params) {
                // Both errors are swallowed. The result stays null, and onPostExecute then leaves
                // the details page.
                PosBetSlip bs = null;
                try {
                    bs = getposBetSlip(betslipID);
                } catch (HttpConnectionError e) {
                } catch (ResponseError e) {
                }
                return bs;
            }

            @Override
            protected void onPostExecute(final PosBetSlip result) {
                // Null means either no slip came back or the request failed.
                if (result == null) {
                	// Close the details page.
                    final Activity activity = getActivity();
                    
            		if(activity instanceof HomeActivity) {
            			final HomeActivity home = (HomeActivity) activity;
            			// The switch back to the bet list goes through the home fragment manager's
            			// task queue. For any other activity type nothing happens here.
            			home.getHomeFManager().executeFragmentTask(new Runnable() {
                            @Override
                            public void run() {
                            	home.getHomeFManager().replaceApplicationFragment(new MybetListFragment(), SlideDirection.NONE);
                            }
                        });
                    }
                } else {
                    mPosBetSlip = result;

                    // Stores the slip and its early-payout flag; update() later reads that flag to
                    // choose the faster polling interval.
                    mApplication.getLastMyBet().updateLastMyBet(result, result.canEarlyPayout());
                    
                    final Activity activity = getActivity();
                    if (activity != null) {
	                    final View progressIndicator = activity.findViewById(R.id.mybet_loading_spinner);
	                    progressIndicator.setVisibility(View.GONE);
	
	                    // The view is drawn first, then refresh() posts the first delayed update,
	                    // which starts polling.
	                    initViews();
	                    
	                    refresh();
                    }
                }
            }
        };

        asyncTask.execute((Void) null);
    }

    private void initViews() {
    	// A fresh layout is built on every call, so redraws from update() replace the content
    	// rather than append to it.
    	mainLayout = new LinearLayout(mContext);
    	mainLayout.setOrientation(LinearLayout.VERTICAL);
    	
    	// With no slip, nothing is drawn and the existing scroll content is left in place.
    	if (mPosBetSlip != null) {
			ViewGroup rootViewGroup = (ViewGroup)getView().findViewById(R.id.root_layout);
			ViewGroup scrollView = (ViewGroup)getView().findViewById(R.id.myBetsDetailScrollView);
			
			TextView detailTitle = new TextView(mContext);
			detailTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, UiHelper.getPixelForDp(mContext, 16));
			
			// Only SINGLE takes this branch. Every other type goes to handleMutlibets, which tells
			// MULTI apart from SYSTEM and higher.
			if (mPosBetSlip.getTypeID() == Betting.BetSlipMode.SINGLE.typeID) {
				// A single slip is drawn from its first bet only.
				Bet betItem = mPosBetSlip.iterator().next();
				View singleBetView = getSingleBetView(mPosBetSlip, betItem);
				setupGoToEventTextView(singleBetView, betItem);
				
				mainLayout.addView(singleBetView);

				// If the payout confirmation page is open (found by its class-name tag), it is
				// handed the fresh slip so its figures follow each poll.
				EarlyPayoutDetailsFragment confirmPage = (EarlyPayoutDetailsFragment) getFragmentManager().findFragmentByTag(EarlyPayoutDetailsFragment.class.getName());
				if (confirmPage != null) {
					confirmPage.updateAccordingToFreshBetSlip(mPosBetSlip);
				}
				
			} else {
				// handleMutlibets adds its layout to mainLayout itself.
				handleMutlibets(mPosBetSlip, scrollView);
			}
			
			// The old content is removed before the new layout goes in, so each redraw shows
			// exactly one copy.
			scrollView.removeAllViews();
			scrollView.addView(mainLayout);
			
			// The button is updated on every draw, so it follows the slip's state after each poll.
			updateCashOutNowButton(mPosBetSlip);
			
			//set the back arrow icon
			TextView backArrowIcon = (TextView) rootViewGroup.findViewById(R.id.button_back_icon);
			backArrowIcon.setText("\ue674");
			
			//set the back text
			TextView backText = (TextView) rootViewGroup.findViewById(R.id.button_back_text);
			backText.setText(BetdroidApplication.instance().getResources().getText(R.string.button_back));
			
			// Invoke the BackButton from the inflated navigationPanel
			View backButton = rootViewGroup.findViewById(R.id.navigation_panel);
			// The back panel hands control to the home activity's back handling.
			backButton.setOnClickListener(new LockedClickListener() {
				@Override
				public void onClickAction(View v) {
					mHomeActivity.handleBackPressed();
				}
			});
		}
    }
    
    @SuppressLint("InflateParams")
	private void handleMutlibets(PosBetSlip bs, ViewGroup mainView) {
    	LayoutInflater inflater = LayoutInflater.from(mContext);
    	// Inflated with a null parent, which is why the lint warning is suppressed, so the root's
    	// layout_ attributes from the XML are not applied.
    	ViewGroup multibetLayout = (ViewGroup) inflater.inflate(R.layout.my_bets_detail_multi_bet, null);

    	//Display the tax icon and set the popup message
		multibetLayout.findViewById(R.id.mybets_winnings_tax_help_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UiHelper.showTaxationHelpDialog(getActivity());
			}
		});
    	
    	rootLayout = (ViewGroup)multibetLayout.findViewById(R.id.mybets_detail_multibet_root_layout);
		// A divider follows every pick except the last. Example: 3 picks give item, divider, item,
		// divider, item, because the divider is added only while itemIndex < 2.
		int itemIndex = 0;
		int lastItemIndex = bs.size() - 1;
		for (Bet betItem : bs) {
			View mybetItemView = inflater.inflate(R.layout.my_bets_detail_multi_bet_item, null);
			setupGoToEventTextView(mybetItemView, betItem);
			fillMultiBetItem(mybetItemView, betItem);
			rootLayout.addView(mybetItemView);
			if(itemIndex < lastItemIndex) {	
				View dividerView = inflater.inflate(R.layout.mybets_details_mitibet_info_divider, null);
				rootLayout.addView(dividerView);
			}
			itemIndex++;
		}
    	mainLayout.addView(multibetLayout);
    	
    	// MULTI gets a combination summary with total odds. Types at or above SYSTEM get a system
    	// summary without odds. Any other type leaves the table as inflated.
    	if(bs.getTypeID() == Betting.BetSlipMode.MULTI.typeID) {
    		fillMultibetLayoutForCombobets(multibetLayout, bs);
    	} else if(bs.getTypeID() >= Betting.BetSlipMode.SYSTEM.typeID) {
    		fillMultibetLayoutForSystemBets(multibetLayout, bs);
    	}
    }

    protected void fillMultibetLayoutForCombobets(ViewGroup multibetLayout, PosBetSlip bs) {
    	double totalOdds = bs.getTotalOdds();
    	
    	View tableLayout = multibetLayout.findViewById(R.id.mybets_detail_multibet_table_layout);
    	
    	fillStateAndWinnings(bs, totalOdds, tableLayout);
    	
    	TextView betTypeTV = (TextView)tableLayout.findViewById(R.id.mybets_bettype_value);
    	betTypeTV.setText(R.string.mybets_multibet);
    	TextView oddsTV = (TextView)tableLayout.findViewById(R.id.mybets_odds_value);
    	oddsTV.setText(OddsFormatter.formatOdds(mContext, totalOdds));
    	TextView stakeTitleTV = (TextView)tableLayout.findViewById(R.id.mybets_stakeTitle);
    	stakeTitleTV.setText(R.string.mybets_stake);
    	TextView stakeTV = (TextView)tableLayout.findViewById(R.id.mybets_stake_value);
    	stakeTV.setText(UiHelper.doubleToStringFormatter().format(bs.getStake()) + " " + bs.getCurrency());
    	TextView conclusionDateTV = (TextView)tableLayout.findViewById(R.id.mybets_bets_placed_value);
    	conclusionDateTV.setText(formatDate(bs.getConclusionDate()));
    	TextView betSlipIdTV = (TextView)tableLayout.findViewById(R.id.my_bets_betslipid_value);
    	betSlipIdTV.setText(bs.getNumber());
    	
    	// The protector rows are shown only when the slip carries protector info; otherwise they
    	// stay as the layout defines them.
    	boolean isBetProtectorPrimal = bs.getBetProtectorInfo() != null;
    	if (isBetProtectorPrimal) {
	    	fillBetProtectorInformation(multibetLayout, bs);
    	}
    }

	private void fillBetProtectorInformation(ViewGroup multibetLayout, PosBetSlip bs) {
    	// Both the protector row and its divider are made visible; the same variable is reused for
    	// each.
    	View divider = multibetLayout.findViewById(R.id.mybets_bet_protector_row);
    	divider.setVisibility(View.VISIBLE);
    	divider = multibetLayout.findViewById(R.id.betProtectorDivider);
    	divider.setVisibility(View.VISIBLE);
    	
    	TextView protectorRowIcon = (TextView)multibetLayout.findViewById(R.id.mybets_bet_protector_icon);
    	TextView protectorRowTitle = (TextView)multibetLayout.findViewById(R.id.mybets_bet_protector_title);
    	TextView protectorValue = (TextView)multibetLayout.findViewById(R.id.mybets_bet_protector_value);
    	
    	// Colour, active flag and refunded flag are derived from the slip state together with the
    	// protector state.
    	UiHelper.MyBetsBetProtectorViewInfo viewInfo = UiHelper.getMyBetsBetProtectorViewInfo(mContext, bs.getState(), bs.getBetProtectorInfo().getState());

        String mybets_protector_picksCountAndFee = UiHelper.getBetProtectorPicksText(mContext, bs.getBetProtectorInfo().getNumberOfInsuredBets(), viewInfo.isActive);

        String fee = UiHelper.doubleToStringFormatter().format(bs.getBetProtectorInfo().getFee());
        
        // The fee is shown in the user's last currency from Prefs, not in the slip's currency.
        // Example: picks text followed by " (1.50 EUR)".
        String picksCountAndFee =  mybets_protector_picksCountAndFee + " (" + fee + " " + Prefs.getLastUserCurrency(mContext) + ")";
    	protectorRowIcon.setTextColor(viewInfo.color);
    	protectorRowIcon.setText("\ue6d1");
        // When refunded, the title carries the picks and fee, and the value shows stake plus fee.
        // Example: stake 10 and fee 1.5 give 11.5, formatted.
        if (viewInfo.isRefunded) {
        	protectorRowTitle.setText(picksCountAndFee);

            double refundedValue = bs.getStake() + bs.getBetProtectorInfo().getFee();
            protectorValue.setText(mContext.getString(R.string.betprotector_mybets_refunded) + " " + UiHelper.doubleToStringFormatter().format(refundedValue));
        } else {
        	protectorRowTitle.setText(R.string.betprotector_protector);
        	protectorValue.setText(picksCountAndFee);
        }

	}

	private void fillStateAndWinnings(PosBetSlip bs, Double totalOdds, View tableLayout) {
		TextView stateTV = (TextView)tableLayout.findViewById(R.id.my_bets_status_value);
					
    	if (totalOdds != null) {
    		//Display the tax icon
    		TableRow winningsRow = (TableRow)tableLayout.findViewById(R.id.mybets_winningsrow);
    		winningsRow.setVisibility(View.VISIBLE);
    		winningsRow.findViewById(R.id.mybets_winnings_tax_help_image).setVisibility(SettingsManager.isStakeTaxable() ? View.VISIBLE : View.GONE); 
    		
    		TextView winningsView = (TextView)tableLayout.findViewById(R.id.mybets_winnings_value);
    		String winText = bs.getWinnings() + " " + bs.getCurrency();   		    		
    		winningsView.setText(winText);
	    	stateTV.setText(R.string.mybets_cancelled);
	    }

        //Display the tax icon
		TableRow winningsRow = (TableRow)tableLayout.findViewById(R.id.mybets_winningsrow);
		winningsRow.setVisibility(View.VISIBLE);
		winningsRow.findViewById(R.id.mybets_winnings_tax_help_image).setVisibility(SettingsManager.isStakeTaxable() ? View.VISIBLE : View.GONE); 
		
        TextView winningsView = (TextView)tableLayout.findViewById(R.id.mybets_winnings_value);

		// States are compared case-insensitively. WON keeps the winnings row visible with the
		// winnings title.
		if ("WON".equalsIgnoreCase(bs.getState())) {	    			
            stateTV.setText(R.string.mybets_won);
            
            TextView winningsTitleView = (TextView)tableLayout.findViewById(R.id.mybets_winningsTitle);
            winningsTitleView.setText(getMybetsWinningsStringId());
	    } else if ("LOST".equalsIgnoreCase(bs.getState())) {
	        stateTV.setText(R.string.mybets_lost);
	        // LOST hides the winnings row together with its divider.
	        winningsRow.setVisibility(View.GONE);
	        
	        // Remove it's divider
            View divider = tableLayout.findViewById(R.id.mybets_winningsrow_divider);
	        divider.setVisibility(View.GONE);
	    } else if ("CANCELED".equalsIgnoreCase(bs.getState())) {
	        stateTV.setText(R.string.mybets_cancelled);
	        // CANCELED writes the formatted stake into the winnings value, then hides the row and
	        // its divider.
	        winningsView.setText(UiHelper.doubleToStringFormatter().format(bs.getStake()));
	        winningsRow.setVisibility(View.GONE);
	        
	        // Remove it's divider
	        tableLayout.findViewById(R.id.mybets_winningsrow_divider).setVisibility(View.GONE);
	    } else if ("OPEN".equalsIgnoreCase(bs.getState())) {
	        stateTV.setText(R.string.mybets_open);
	        TextView winningsTitleView = (TextView)tableLayout.findViewById(R.id.mybets_winningsTitle);
            // OPEN labels the row as possible winnings; the label depends on whether stakes are
            // taxed.
            winningsTitleView.setText(getPossibleWinningsStringId());
	    }
	}
    

    protected void fillMultibetLayoutForSystemBets(ViewGroup multibetLayout, PosBetSlip bs) {
    	View tableLayout = multibetLayout.findViewById(R.id.mybets_detail_multibet_table_layout);
    	
    	TextView betTypeTV = (TextView)tableLayout.findViewById(R.id.mybets_bettype_value);
    	betTypeTV.setText(R.string.mybets_systembet);  
    	
    	// 0.0 is boxed, so it reaches fillStateAndWinnings as a non-null value.
    	fillStateAndWinnings(bs, 0.0, tableLayout);
    	
    	// remove odds for systembets
    	TableRow oddsRow = (TableRow)tableLayout.findViewById(R.id.mybets_oddsrow);		        
        View divider = tableLayout.findViewById(R.id.mybets_winningsrow_divider2);
        divider.setVisibility(View.GONE);
        
        oddsRow.setVisibility(View.GONE);
    	
    	TextView stakeTV = (TextView)tableLayout.findViewById(R.id.mybets_stake_value);
    	stakeTV.setText(UiHelper.doubleToStringFormatter().format(bs.getStake()) + " " + bs.getCurrency());		    	
    	
    	TextView conclusionDateTV = (TextView)tableLayout.findViewById(R.id.mybets_bets_placed_value);
    	conclusionDateTV.setText(formatDate(bs.getConclusionDate()));
    	
    	TextView betSlipIdTV = (TextView)tableLayout.findViewById(R.id.my_bets_betslipid_value);
    	betSlipIdTV.setText(bs.getNumber());
    }
    
    private void fillMultiBetItem(View itemV, Bet bet) {
		String eventName = bet.getEventName();
        TextView eventTitle = (TextView) itemV.findViewById(R.id.mybets_event_name);
        eventTitle.setText(bet.getEventName());
        
        TextView marketNameView = (TextView) itemV.findViewById(R.id.mybets_marketValue);
        // The market name is trimmed here, but not in the single-bet view.
        marketNameView.setText(bet.getMarketName().trim());
        
        TextView pickView = (TextView) itemV.findViewById(R.id.mybets_pick_value);
        pickView.setText(bet.getOptionName());
        
        // The pick colour follows each bet's own state, not the slip's. States other than WON and
        // LOST keep the layout colour.
        if("WON".equalsIgnoreCase(bet.getState())) {
            pickView.setTextColor(getResources().getColor(R.color.bet_won));
        } else if("LOST".equalsIgnoreCase(bet.getState())) {
            pickView.setTextColor(getResources().getColor(R.color.bet_lost));
        }

        TextView oddsView = (TextView) itemV.findViewById(R.id.mybets_odds_value);
        oddsView.setText(OddsFormatter.formatOdds(mContext, bet.getOdds()));
        
        TextView outcomeView = (TextView) itemV.findViewById(R.id.mybets_outcome_value);
        // An outcome counts as missing when it is null or the literal text "null".
        if(isBetOutcomeNull(bet)) {
        	outcomeView.setText(R.string.mybets_open);
        } else {
        	outcomeView.setText(bet.getOutcome());
        }
        
        TextView eventDateView = (TextView) itemV.findViewById(R.id.mybets_eventDate_value);
        // Only PosBet carries the event date and banker flag. Any other Bet throws a
        // RuntimeException, which ends the draw.
        if(bet instanceof PosBet) {
        	PosBet pBet = (PosBet) bet;
        	
	        eventDateView.setText(UiHelper.formatTime(mContext, pBet.getEventDate()));

	        TextView bankerView = (TextView) itemV.findViewById(R.id.mybets_isBankerView);

	        if(pBet.isBanker()) {
	        	bankerView.setVisibility(View.VISIBLE);
	        	// The banker mark is the first character of the localized banker string.
	        	bankerView.setText(String.valueOf(mContext.getResources().getString(R.string.mybets_banker).charAt(0)));
	        } else {
	        	bankerView.setVisibility(View.GONE);
	        }
        } else {
        	throw new RuntimeException("Eh fuck eh! That's not where I parked my MyBetsBet");
        }
	}

	private boolean isBetOutcomeNull(Bet bet) {
		// The null check comes first, so equalsIgnoreCase is never called on null.
		return (bet.getOutcome() == null || bet.getOutcome().equalsIgnoreCase("null"));
	}

	/**
	 * Delegates the payout to the helper, then reports the early-payout value and currency to the
	 * tracker. The slip must carry early-payout data. It is called from the button, and the
	 * confirmation page gets this fragment through setMyBetFragment.
	 */
	public void cashOutNow(PosBetSlip bs, boolean isAcceptAnyChanges) {
		cashOutLogic.cashOutNow(bs, isAcceptAnyChanges);
        CapptainSdkTracker.handleCashout((float) bs.getEarlyPayoutData().getEarlyPayoutValue(), bs.getCurrency());
	}
	
	private void updateCashOutNowButton(final PosBetSlip bs) {
    	// Built once. It reads mPosBetSlip at click time rather than the bs argument, so it always
    	// acts on the latest polled slip.
    	if (mCashOutNowButtonOnClickListener == null) {
    		mCashOutNowButtonOnClickListener = new LockedClickListener() {
				@Override
				public void onClickAction(View v) {
					// A preference decides between opening the confirmation page and paying out
					// directly. The direct path accepts any changes only when the preference value
					// is 2.
					if (Prefs.isPayoutWithShowingConfirmPage(getActivity())) {
	                    HomeActivity activity = (HomeActivity) getActivity();
	                    EarlyPayoutDetailsFragment details = new EarlyPayoutDetailsFragment();
                        details.setMyBetFragment(MybetFragment.this);

	                    activity.getHomeFManager().addApplicationFragment(details, SlideDirection.RIGHT);
	                } else {
	                	cashOutNow(mPosBetSlip, Prefs.isPayoutAcceptAnyChanges(getActivity()) == 2);
	                }
				}
			};
    	}
    	
    	cashOutLogic.updateCashOutNowButton(bs, mCashOutNowButtonOnClickListener);
	}

    @SuppressLint("InflateParams")
	protected View getSingleBetView(PosBetSlip bs, Bet bet) {
    	LayoutInflater inflater = LayoutInflater.from(mContext);
    	// Null-parent inflation, as in handleMutlibets.
    	View view = inflater.inflate(R.layout.my_bets_detail_single_bet, null);    		    	

    	
    	//Display the tax icon and set the popup message
    	view.findViewById(R.id.mybets_winnings_tax_help_image).setOnClickListener(new LockedClickListener() {
			@Override
			public void onClickAction(View v) {
				UiHelper.showTaxationHelpDialog(getActivity());				
			}
		});
    	
        String eventName = bet.getEventName();
        TextView eventTitle = (TextView) view.findViewById(R.id.mybets_event_name);
        eventTitle.setText(eventName);
        
        TextView stakeView = (TextView) view.findViewById(R.id.mybets_stake_value);
        stakeView.setText(UiHelper.doubleToStringFormatter().format(bs.getStake()) + " " + bs.getCurrency());
        
        TextView marketNameView = (TextView) view.findViewById(R.id.mybets_marketValue);
        marketNameView.setText(bet.getMarketName());
        
        TextView pickView = (TextView) view.findViewById(R.id.mybets_pick_value);
        pickView.setText(bet.getOptionName());
        
        TextView statusView = (TextView) view.findViewById(R.id.mybets_status_value);
        
        TableRow winningsRow = (TableRow)view.findViewById(R.id.mybets_winningsrow);
		winningsRow.setVisibility(View.VISIBLE);
		// The tax help icon is shown only when stakes are taxable.
		winningsRow.findViewById(R.id.mybets_winnings_tax_help_image).setVisibility(SettingsManager.isStakeTaxable() ? View.VISIBLE : View.GONE);
        
        TextView winningsView = (TextView) view.findViewById(R.id.mybets_winnings_value);
        
        // The slip's state, not the bet's, drives the status. A WON slip that was paid out early
        // shows the paid-out text instead.
        if ("WON".equalsIgnoreCase(bs.getState())) {
            if (bs.isEarlyPayout()) {
                statusView.setText(R.string.mybets_paid_out);
            } else {
                statusView.setText(R.string.mybets_won);
            }
            // setWinnings sets the possible-winnings title, and the next lines overwrite it with
            // the winnings title. That order is what gives a won bet its final label.
            setWinnings(bs, bet, view, winningsView);
            TextView winningsTitleView = (TextView) view.findViewById(R.id.mybets_winningsTitle);
            winningsTitleView.setText(getMybetsWinningsStringId());
            pickView.setTextColor(getResources().getColor(R.color.bet_won));
        } else if("LOST".equalsIgnoreCase(bs.getState())) {
            statusView.setText(R.string.mybets_lost);
            // LOST and CANCELED hide the winnings row and firstDivider.
            winningsRow.setVisibility(View.GONE);
            
            // Remove it's divider
            View divider = view.findViewById(R.id.firstDivider);
            divider.setVisibility(View.GONE);
            pickView.setTextColor(getResources().getColor(R.color.bet_lost));
        } else if("OPEN".equalsIgnoreCase(bs.getState())) {
            statusView.setText(R.string.mybets_open);
            setWinnings(bs, bet, view, winningsView);
            TextView winningsTitleView = (TextView) view.findViewById(R.id.mybets_winningsTitle);
            winningsTitleView.setText(getPossibleWinningsStringId());
        } else if("CANCELED".equalsIgnoreCase(bs.getState())) {
            statusView.setText(R.string.mybets_cancelled);
            winningsRow.setVisibility(View.GONE);
            
            // Remove it's divider
            View divider = view.findViewById(R.id.firstDivider);
            divider.setVisibility(View.GONE);
        }
        
        TextView outcomeView = (TextView) view.findViewById(R.id.mybets_outcome_value);
        // The same test as isBetOutcomeNull, written inline.
        if(bet.getOutcome() != null && !bet.getOutcome().equalsIgnoreCase("null")) {
        	outcomeView.setText(bet.getOutcome());
        } else {
        	outcomeView.setText(R.string.mybets_open);
        }
        
        TextView eventDateView = (TextView) view.findViewById(R.id.mybets_eventDate_value);
        
        // Same PosBet requirement as for multibet items.
        if(bet instanceof PosBet) {
        	PosBet pBet = (PosBet) bet;
            eventDateView.setText(UiHelper.formatTime(mContext, pBet.getEventDate()));
        } else {
        	throw new RuntimeException("Eh fuck eh! That's not where I parked my MyBetsBet");
        }
        
        TextView betTypeTV = (TextView)view.findViewById(R.id.mybets_bettype_value);
        betTypeTV.setText(R.string.mybets_singlebet);
        TextView oddsView = (TextView) view.findViewById(R.id.mybets_odds_value);
        oddsView.setText(OddsFormatter.formatOdds(mContext, bet.getOdds()));
        TextView conclusionDateView = (TextView) view.findViewById(R.id.mybets_bets_placed_value);
        conclusionDateView.setText(formatDate(bs.getConclusionDate()));
        TextView betSlipIdTV = (TextView)view.findViewById(R.id.my_bets_betslipid_value);
        betSlipIdTV.setText(bs.getNumber());
                
        return view;
    }

	private void setupGoToEventTextView(View view, final Bet bet) {
		ViewGroup container = (ViewGroup) view.findViewById(R.id.mybets_go_to_event_container);

    	// The go-to-event link appears only for open bets; otherwise its container is hidden.
    	if (bet.getState().equalsIgnoreCase("OPEN")) {
    		TextView goToEventTextView = (TextView) view.findViewById(R.id.mybets_go_to_event_textview);
    		TextView goToEventArrow = (TextView) view.findViewById(R.id.arrow_icon);
    		goToEventArrow.setText("\ue672");
    		
    		// The event name is inserted into the localized format string.
    		goToEventTextView.setText(String.format(getString(R.string.mybet_details_go_to_event), bet.getEventName()));
    		
    		container.setVisibility(View.VISIBLE);
    		
			// The text and the arrow share one listener. It opens the event detail only when
			// hosted by HomeActivity and does nothing otherwise.
			View.OnClickListener onEventNameClickListener = new LockedClickListener() {
				@Override
				public void onClickAction(View v) {
					if (getActivity() instanceof HomeActivity) {
						((HomeActivity) getActivity()).getHomeFManager().openApplicationFragment(new ContentDescEventDetail(bet.getEventID(), "bwin"), SlideDirection.RIGHT);
					}
					
				}
			};
    		
			goToEventTextView.setOnClickListener(onEventNameClickListener);
			goToEventArrow.setOnClickListener(onEventNameClickListener);
		} else {
			container.setVisibility(View.GONE);
		}
	}

	private String formatDate(Date conclusionDate) {
        // The Date's milliseconds fill an android.text.format.Time so that UiHelper.formatTime can
        // format it. conclusionDate must not be null.
        Time t = new Time();
        t.set(conclusionDate.getTime());
        return UiHelper.formatTime(mContext, t);
	}

    private void setWinnings(PosBetSlip bs, Bet bet, View view, TextView winningsView) {
        // The winnings are written as returned, not through the number formatter used for the
        // stake.
        String winText = bs.getWinnings() + " " + bs.getCurrency();
        winningsView.setText(winText);

        TextView winningsTitleView = (TextView) view.findViewById(R.id.mybets_winningsTitle);
        winningsTitleView.setText(getPossibleWinningsStringId());
    }

    private int getPossibleWinningsStringId() {
    	// The label depends on whether stakes are taxable.
    	return SettingsManager.isStakeTaxable() ? R.string.possible_winnings_gross : R.string.my_bets_possible_winnings;

    }

    private int getMybetsWinningsStringId() {
    	return R.string.mybets_winnings;

    }

    /**
     * Runs update(). It is posted by refresh() and by update() itself.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            update();
        }
    };

    /**
     * Posts one delayed update. Later intervals come from update() itself, which posts again only
     * for open slips and after a connection error.
     */
    @Override
    public void refresh() {
        mHandler.postDelayed(mUpdateTimeTask,
                mResources.getInteger(R.integer.mybets_update_delay));
    }

    @Override
    public void stopRefresh() {
        // Removes only the pending update; a task that is already running keeps going.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }
    
	@Override
	public void registerProgressObserver(ProgressObserver observer) {
		progressObserver = observer;
	}

	@Override
	public void unregisterProgressObserver(ProgressObserver observer) {
		// Clears the observer whichever observer is passed in.
		progressObserver = null;
	}
	
	/**
	 * Removes the pending delayed update and cancels the update or first-load task if it is
	 * still running.
	 * Shared by onPause() and update(), so calling it when nothing is pending is expected.
	 */
	private void clearRunningTasks() {
        mHandler.removeCallbacks(mUpdateTimeTask);
		
		// Finished tasks are left in the slot. cancel(true) may interrupt the background request.
		if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
			asyncTask.cancel(true);
			asyncTask = null;
		}
	}


	private void update() {
    	// Clearing first keeps at most one update task running and no stale update queued.
    	clearRunningTasks();

    	asyncTask = new AsyncTask<Void, Void, PosBetSlip>() {
			// Set on the background thread and read in onPostExecute on the main thread.
			private boolean connectionFailed;

			@Override
			protected void onPreExecute() {
				if (progressObserver != null) {
					progressObserver.onStarted(this);
				}
			}

			@Override
			protected PosBetSlip doInBackground(Void... params) {
				PosBetSlip bs = null;
				try {
					// With no slip held, nothing is fetched. The null result then ends polling.
					if (mPosBetSlip != null) {
						bs = getposBetSlip(mPosBetSlip.getNumber());
					}
				} catch (HttpConnectionError e) {
					connectionFailed = true;
				} catch (ResponseError e) {
				}
				return bs;
			}

            @Override
            protected void onCancelled() {
                super.onCancelled();

                if (progressObserver != null) {
                    progressObserver.onFinished(this);
                }
            }

            @Override
			protected void onPostExecute(final PosBetSlip result) {
				// The observer hears of every finished request, also one whose result is dropped.
				if (progressObserver != null) {
					progressObserver.onFinished(this);
				}

				// Results that arrive after cancellation, or after the view or home activity is
				// gone, are dropped. A null result leaves the view as it is; only a connection
				// error posts a further update, so polling goes on after it and stops otherwise.
				if (!isCancelled() && getStatus() != Status.FINISHED && mHomeActivity != null && getView() != null) {

					if (result != null) {
						// Open slips keep polling: at the early-payout interval if the slip can
						// pay out now or the store says it could, otherwise at the normal
						// interval. Settled slips are redrawn once and polling stops.
						if (result.getState().equalsIgnoreCase("OPEN")) {
							if (result.canEarlyPayout()) {
								mHandler.postDelayed(mUpdateTimeTask, mResources
                                        .getInteger(R.integer.mybetview_earlypayout_update_interval));

								mApplication.getLastMyBet().setCanEarlyPayout(true);
							} else if (mApplication.getLastMyBet().canEarlyPayout()) {
								mHandler.postDelayed(mUpdateTimeTask, mResources
                                        .getInteger(R.integer.mybetview_earlypayout_update_interval));
							} else {
								mHandler.postDelayed(mUpdateTimeTask, mResources
                                        .getInteger(R.integer.mybetview_update_interval));
							}
						}
						
						// The new slip is taken and the view redrawn whatever its state.
						mPosBetSlip = result;

						initViews();
					} else if (connectionFailed) {
						mHandler.postDelayed(mUpdateTimeTask, mResources
                                .getInteger(R.integer.mybetview_update_interval));
					}
				}
			}
        };

		asyncTask.execute();
	}

    private PosBetSlip getposBetSlip(String number) throws ResponseError {
		// Asks for a single id and returns the first slip, or null when the list is empty.
		ArrayList<String> betsIds = new ArrayList<String>();
        betsIds.add(number);
        List<PosBetSlip> betSlip = PosManager.instance().getMyBets(mContext, betsIds);
        return betSlip.size() == 0? null : betSlip.get(0);
    }
    
    @Override
    public void onFragmentAdded() {
    	super.onFragmentAdded();
    	
    	if(betslipID.equals("")) {
			refresh();
		} else if(mPosBetSlip != null && mPosBetSlip.getNumber().equals(betslipID)) {
			refresh();
		}

    }

    @Override
    public CarouselType getType() {
        return CarouselType.MY_BETS;
    }

    @Override
    public boolean isLoginRelatedFragment() {
        // Marks this screen as login-related, in line with the login check in onResume.
        return true;
    }
}

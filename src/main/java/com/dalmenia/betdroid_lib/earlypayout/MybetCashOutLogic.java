/*
 * Runs a cash-out for one bet and shows its progress on the my-bets screen: cashOutNow sends the
 * request on a pool thread, continueTryGetStatus polls while the server answers pending, and a
 * status area takes the cash-out button's place. Worker code never touches views; updateUI packs
 * each result into a local broadcast whose receiver stores status and message and redraws the
 * view. Tracking fields survive onPause/onResume, while the fragment view and Refreshable are set
 * in onResume and cleared in onPause. updateCashOutNowButton picks between button and status view,
 * and checkIsShowCashOutStateView restores the status view for the tracked bet.
 */
package com.dalmenia.betdroid_lib.earlypayout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.PosBetSlip;
import com.dalmenia.betdroid_lib.data.DataCache;
import com.dalmenia.betdroid_lib.data.InfoType;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutParams;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponseResult;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponseStatus;
import com.dalmenia.betdroid_lib.ui.Refreshable;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;

import java.util.UUID;

public class MybetCashOutLogic  {

    /**
     * Action and extra keys of the local broadcast that updateUI sends and the receiver reads; the
     * status extra carries the CashOutResponseStatus ordinal, not its name.
     */
    public static final String UPDATE_CASH_OUT_STATUS = "update_cash_out_status";
    public static final String CASH_OUT_STATUS = "cash_out_status";
    public static final String CASH_OUT_MESSAGE = "cash_out_message";


    private BroadcastReceiver mUpdateCashOutStatusReceiver = null;
    /**
     * Bet number of the cash-out in progress or whose result is shown; while it is non-null the
     * status view takes the button's place.
     */
    private String mTryCashOutNowBetNumber = null;
    private View mCashOutStatusView = null;
    private View mMybetFragmentView;
    private Refreshable mMybetRefreshable;
    private Context mContext;
	private BetdroidApplication mApplication;

	private CashOutResponseStatus mCashOutStateViewStatus = null;
	private String mCashOutStateViewStatusMessage = null;
	/**
	 * True from cashOutNow until the first broadcast arrives, and while true a progress indicator
	 * is shown instead of the icon.
	 */
	private boolean mIsJustSent = false;
    /**
     * Countdown of updateCashOutNowButton calls after a failure before the tracked bet is cleared;
     * 0 means no countdown is running.
     */
    private int refreshCountToResetStatus = 0;

    public MybetCashOutLogic(Context context, BetdroidApplication application) {
    	mContext = context;
        mApplication = application;
    }

    public void onResume (View mybetFragmentView, Refreshable refreshable){
    	mMybetFragmentView = mybetFragmentView;
        mMybetRefreshable = refreshable;
    }

    public void checkIsShowCashOutStateView(String number) {
        // A matching number means the tracked bet is shown again, so the receiver is re-registered
        // and the status view is redrawn. Unregistering first avoids registering the same receiver
        // twice.
        if (number.equals(mTryCashOutNowBetNumber)) {
            unregisterReceiverUpdateCashOutStatus();
            registerReceiverUpdateCashOutStatus();
            // Dropping the Refreshable that onResume just set stops this redraw from calling
            // refresh again for a success.
            if (CashOutResponseStatus.succeeded.equals(mCashOutStateViewStatus)) {
                mMybetRefreshable = null;
            }
            showCashOutStateView();
        } else {
            mTryCashOutNowBetNumber = null;
            refreshCountToResetStatus = 0;
        }
    }

    public void onPause () {
    	unregisterReceiverUpdateCashOutStatus();
    	mMybetFragmentView = null;
        mMybetRefreshable = null;
    }
    
    /**
     * Maps an ordinal back to CashOutResponseStatus. -1 (the default when the extra is missing) or
     * any value at or above values().length gives null, which makes updateCashOutStateViewStatus
     * draw nothing.
     */
    protected static CashOutResponseStatus getUpdateCashOutStatus(int i) {
    	return (i >= 0 &&  CashOutResponseStatus.values().length > i) ?  CashOutResponseStatus.values()[i] : null;
    } 
    
    public void registerReceiverUpdateCashOutStatus() {
		// LocalBroadcastManager delivers on the main looper, so this runs on the main thread and
		// can touch views even though updateUI is called from pool threads.
		mUpdateCashOutStatusReceiver = new BroadcastReceiver() {
    		@Override
    		public void onReceive(Context context, Intent intent) {
    			mIsJustSent = false;
    			mCashOutStateViewStatus  = getUpdateCashOutStatus(intent.getIntExtra(CASH_OUT_STATUS, -1));
    			if (intent.hasExtra(CASH_OUT_MESSAGE)) {
    				mCashOutStateViewStatusMessage = intent.getStringExtra(CASH_OUT_MESSAGE);
    			} else {
    				mCashOutStateViewStatusMessage = null;
    			}
    			updateCashOutStateViewStatus();
    		}
    	};
    	LocalBroadcastManager.getInstance(mContext).registerReceiver(mUpdateCashOutStatusReceiver,
    			new IntentFilter(UPDATE_CASH_OUT_STATUS));
    }

    public void unregisterReceiverUpdateCashOutStatus() {
        if(mUpdateCashOutStatusReceiver!=null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mUpdateCashOutStatusReceiver);
        }
    }

    @SuppressWarnings("deprecation")
	protected void updateCashOutStateViewStatus() {
    	// Needs the fragment view from onResume, the status view found by showCashOutStateView and
    	// a known status; without all three nothing is drawn.
    	if ((null != mMybetFragmentView) && (null != mCashOutStatusView) && (null != mCashOutStateViewStatus)) {
    		FontIconTextView iconTextView = ((FontIconTextView) mCashOutStatusView.findViewById(R.id.mybets_cash_out_status_icon));
    		iconTextView.setText("\uE67D");
    		TextView textView =  ((TextView) mCashOutStatusView.findViewById(R.id.mybets_cash_out_status_text));
    		if (mIsJustSent) {
    			mCashOutStatusView.findViewById(R.id.mybets_cash_out_status_progress).setVisibility(View.VISIBLE);
    			iconTextView.setVisibility(View.GONE);
    		} else {
    			mCashOutStatusView.findViewById(R.id.mybets_cash_out_status_progress).setVisibility(View.GONE);
        		iconTextView.setVisibility(View.VISIBLE);
        		switch(mCashOutStateViewStatus) {
            		case succeeded:
            			iconTextView.setText("\uE679");
            			iconTextView.setTextColor(mContext.getResources().getColor(R.color.green));
            			// The Refreshable is set to null after one use, so a later success
            			// broadcast, such as one from a poll after the first response, does not
            			// refresh the screen again.
            			if (mMybetRefreshable != null) {
            			    // One time callback if successful cashOut
                            mMybetRefreshable.refresh();
                            mMybetRefreshable = null;
                        }
            			break;
            		case pending:
            			iconTextView.setText("\uE675");
            			iconTextView.setTextColor(mContext.getResources().getColor(R.color.bwin_yellow));
            			break;
            		case failed:
            			iconTextView.setText("\uE67D");
            			iconTextView.setTextColor(mContext.getResources().getColor(R.color.red));
                        // The first failure refreshes the screen once and starts a countdown of 2,
                        // and further failure broadcasts leave it alone while it is above 0.
                        // Example: a failure sets 2. The next updateCashOutNowButton call makes it
                        // 1 and the status still shows. The call after that makes it 0 and clears
                        // the tracked bet, so the button logic runs again.
                        if (refreshCountToResetStatus == 0) {
                            if (mMybetRefreshable != null) {
                                mMybetRefreshable.refresh();
                            }
                            refreshCountToResetStatus = 2;
                        }
            			break;
        		}
             }
            if (null != mCashOutStateViewStatusMessage) {
                textView.setText(mCashOutStateViewStatusMessage);
            } else {
                textView.setText(mContext.getResources().getString(R.string.error_technicalError));
            }
    	}
    }

    public void showCashOutStateView() {
        // Does nothing unless a cash-out is tracked and the fragment view is attached.
        if (null != mTryCashOutNowBetNumber) {
            if (null != mMybetFragmentView) {
                final View mybets_cash_out_controls_container = mMybetFragmentView.findViewById(R.id.mybets_cash_out_controls_container);
                mybets_cash_out_controls_container.setVisibility(View.VISIBLE);
                mybets_cash_out_controls_container.findViewById(R.id.mybets_cash_out_now_button).setVisibility(View.GONE);
                mCashOutStatusView = mybets_cash_out_controls_container.findViewById(R.id.mybets_cash_out_status);
                mCashOutStatusView.setVisibility(View.VISIBLE);
                updateCashOutStateViewStatus();
            }
        }   
    }

    public void updateCashOutNowButton(final PosBetSlip bs, View.OnClickListener cashOutNow) {
        // The countdown step runs first, so when it reaches 0 this same call already falls through
        // to the button branches.
        tryToResetStatus();
        if(null != mMybetFragmentView) {
            final View mybets_cash_out_controls_container = mMybetFragmentView.findViewById(R.id.mybets_cash_out_controls_container);
            if (mybets_cash_out_controls_container != null) {
                final Button mybets_cash_out_now_button = (Button)mybets_cash_out_controls_container.findViewById(R.id.mybets_cash_out_now_button);
                if (mTryCashOutNowBetNumber != null) {
                    showCashOutStateView();
                } else if (bs.canEarlyPayout()) {
                    mybets_cash_out_controls_container.setVisibility(View.VISIBLE);
                    mybets_cash_out_now_button.setVisibility(View.VISIBLE);
                    // The amount is formatted with Double's toString, so ten shows as "10.0"; the
                    // currency is passed separately from getCurrency.
                    String sum = Double.valueOf(bs.getEarlyPayoutData().getEarlyPayoutValue()).toString();
                    mybets_cash_out_now_button.setText(mContext.getString(R.string.earlypayout_payout_button, bs.getCurrency(), sum));
                    mybets_cash_out_now_button.setOnClickListener(cashOutNow);
                } else {
                    mybets_cash_out_controls_container.setVisibility(View.GONE);
                    mybets_cash_out_now_button.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reset try cash out properties once the refresh countdown reaches zero
     */
    private void tryToResetStatus() {
        if (refreshCountToResetStatus > 0) {
            refreshCountToResetStatus--;
            if (refreshCountToResetStatus == 0) {
                mTryCashOutNowBetNumber = null;
                mCashOutStateViewStatus = null;
            }
        }
    }

    /**
     * Marks the bet as pending and shows the progress state before the request leaves. Then it
     * sends the request and handles the first response on a pool thread.
     */
    public void cashOutNow(final PosBetSlip bs, final boolean isAcceptAnyChanges) {
    	DataCache.getInstance().put(InfoType.mybets_list, null);
        unregisterReceiverUpdateCashOutStatus();
        // The receiver is registered before the request runs, so the first result broadcast from
        // the pool thread is not missed.
        registerReceiverUpdateCashOutStatus();

    	mIsJustSent = true;
        mTryCashOutNowBetNumber = bs.getNumber();
        refreshCountToResetStatus = 0;
        mCashOutStateViewStatus = CashOutResponseStatus.pending;
        mCashOutStateViewStatusMessage = mContext.getString(R.string.earlypayout_payout_is_being_submitted);
        showCashOutStateView();
    	CashOutStatusUpdateHelper.getInstance().runImmediately(new Runnable() {
    		@Override
    		public void run() {
    			CashOutParams p = new CashOutParams();
    			// The random UUID identifies this request, and continueTryGetStatus later polls
    			// with it.
    			p.setUUID(UUID.randomUUID().toString());
    			p.setBetNumber(bs.getNumber());
    			p.setBetSlipSummary(bs.getSummary(100));
    			p.setAcceptAnyChanges(isAcceptAnyChanges);
    			p.setEarlyPayoutValue(bs.getEarlyPayoutData().getEarlyPayoutValue());
    			CashOutResponseResult r = PosManager.instance().cashOutNow(p);
    			if ((r == null) || (r.getStatus() == null)) {
    				r = new CashOutResponseResult();
    				r.setResultMessage(mContext.getResources().getString(R.string.error_technicalError));
    				r.setResultStatus(CashOutResponseStatus.failed);
    			}
    			boolean isContinueTryGetStatus = false;
	    		// A missing result or status is reported as a local failure, like the timeout path.
	    		switch(r.getStatus()) {
	    			case succeeded:
                        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent("action_my_balance_updated"));
                        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent("action_my_bets_updated"));
	    				break;
	    			case pending:
	    	            // Run loop to get status
	    				isContinueTryGetStatus = true;
	    				break;
	    			default:
	    				break;
	    		}
	        	// The first response is shown before polling starts, so a pending status with its
	        	// message appears right away.
	        	updateUI(r);
	        	if (isContinueTryGetStatus) {
	        		continueTryGetStatus(p);
	        	}
	        }
    	});
    }
    
    protected void continueTryGetStatus(final CashOutParams params) {
    	final long startTime = SystemClock.elapsedRealtime(); 
    	CashOutStatusUpdateHelper.getInstance().schedule(new CashOutStatusUpdateTask() {
			@Override
			public void run() {
                // 10 * 60 * 1000 = 600000 ms of elapsedRealtime, which clock changes do not move.
                // With polls 5 seconds apart this allows roughly 120 checks before the loop ends
                // with a made-up failure.
                if (SystemClock.elapsedRealtime() - startTime >= (10 * 60 * 1000)) {
					// Stop loop after 10 minutes
                    CashOutResponseResult r = new CashOutResponseResult();
                    r.setResultMessage(mContext.getResources().getString(R.string.error_technicalError));
                    r.setResultStatus(CashOutResponseStatus.failed);
	        		updateUI(r);
	        		cancel();
				} else {
					// Continue get status
		    		CashOutResponseResult r = PosManager.instance().checkPendingCashOut(params.getUUID());
		    		if ((r != null) && (r.getStatus() != null)) {
			    		updateUI(r);
	                    // Success and failure end the loop by cancelling the task's future, while
	                    // pending lets it repeat.
	                    switch(r.getStatus()) {
	                        case pending:
	                           break;
	                        case succeeded:
	                            cancel();
	                            LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent("action_my_balance_updated"));
	                            LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent("action_my_bets_updated"));
	                            break;
	                        case failed:
	                            cancel();
                                break;
	                    }
		    		}
				}
			}
    	}, 5);
    }

	/**
	 * Drops results without a status; otherwise it sends the status ordinal and the message to the
	 * receiver, which decodes them with getUpdateCashOutStatus. A null message is still put as an
	 * extra, so hasExtra is true and the receiver stores null, which the view shows as the
	 * technical-error text.
	 */
	protected void updateUI(CashOutResponseResult r) {
		if ((r != null) && (r.getStatus() != null)) {
    		Intent intent = new Intent(MybetCashOutLogic.UPDATE_CASH_OUT_STATUS);
    		intent.putExtra(MybetCashOutLogic.CASH_OUT_STATUS, r.getStatus().ordinal());
    		intent.putExtra(MybetCashOutLogic.CASH_OUT_MESSAGE, r.getResultMessage());
        	LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
		}
	}
}

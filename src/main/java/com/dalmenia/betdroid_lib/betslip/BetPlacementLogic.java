/*
 * Drives a bet slip screen. It recomputes the slip state and pushes it into five UI controllers,
 * and it runs the round trip of placing bets. onDataChanged is the central refresh, called after
 * user actions, login changes and odds updates: it updates the slip, settles the freebet
 * selection, then feeds the header, content, list, footer and options controllers. A placement
 * builds one request per single bet or one combined request, and a BetPlacementHandler sends them
 * through a BetPlacementTask on a background thread. Pending bets are polled later by href, and
 * their outcomes come back through a BET_PLACEMENT_PENDING_FINISHED broadcast into the same
 * handler, which finalizes once every request has a definite answer.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.ProgressObserver;
import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtection;
import com.dalmenia.betdroid_lib.betslip.betprotector.InsuranceInfo;
import com.dalmenia.betdroid_lib.betslip.betprotector.PickInfo;
import com.dalmenia.betdroid_lib.betslip.confirmation.BslipConfirmationFragment;
import com.dalmenia.betdroid_lib.betslip.validation.BetSlipValidation;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.freebet.FreebetStorage;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.BetPlacementError;
import com.dalmenia.betdroid_lib.pos.NotLoggedInException;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.SMSNotificationData;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.settings.NotificationOptions;
import com.dalmenia.betdroid_lib.settings.SettingsEnums;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.dialog.Dialogs;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.ui.fragment.Fragments;
import com.dalmenia.betdroid_lib.ui.fragment.IFragmentLifeCycle;
import com.dalmenia.betdroid_lib.ui.fragment.InfoDialogFragment;
import com.dalmenia.betdroid_lib.util.AppsFlyerTtacker;
import com.dalmenia.betdroid_lib.util.Broadcast;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the submit-state rule, the confirmation choice, bet removal, list clearing,
 * the system type change and OK handling. The base class registers itself as a login listener
 * between onStart and onStop, so login changes refresh the slip only while the screen is started.
 */
public abstract class BetPlacementLogic implements IFragmentLifeCycle, LoginListener {

	/**
	 * Places the requests one after another off the main thread. Each non-null response is
	 * published to the UI thread. The first exception stops the loop and is returned, so later
	 * requests in the array are not sent. The result is null when every request went through,
	 * otherwise the exception that ended the run.
	 */
	private final class BetPlacementTask extends
			AsyncTask<MS2BetPlacementInfo, BetPlacementResponse, Exception> {

		/**
		 * The request currently being sent. After an exception it identifies which request failed,
		 * so onPostExecute can build a Failed response that carries that request's ID.
		 */
		private MS2BetPlacementInfo mRequestInfo;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mBetPlacementHandler.onPreRequesting();
		}

		@Override
		protected Exception doInBackground(MS2BetPlacementInfo... requests) {

			Exception result;
			try {

				for (MS2BetPlacementInfo request : requests) {
					mRequestInfo = request;
					// Blocking network call. A null response is skipped and produces no progress
					// update for that request.
					BetPlacementResponse response = PosManager.instance().placeBet(request);
					if(response !=null){
						publishProgress(response);
					}
				}

				result = null;
			}
			catch (NotLoggedInException | HttpConnectionError ex) {
				result = ex;
			}
			catch (Exception ex) {
				result = ex;
			}

			return result;
		}

		@Override
		protected void onProgressUpdate(BetPlacementResponse... responses) {
			super.onProgressUpdate(responses);

			// Responses that arrive after a cancel, such as after a bet-prevention error, are
			// dropped. publishProgress is called with a single response each time, so only index 0
			// is read.
			if (!isCancelled()) {
				if (mBetPlacementHandler != null) {
					mBetPlacementHandler.onReceiveResponse(responses[0]);
				}
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Exception exception) {
			super.onPostExecute(exception);

			// Exceptions become a synthetic Failed response with the failed request's ID, so the
			// handler treats them like a server failure. The exception type picks the message: not
			// logged in, service closed, or a generic technical error.
			if (exception != null) {
				if (!isCancelled() && (mBetPlacementHandler != null)) {
					BetPlacementResponse errorResponse = new BetPlacementResponse("", "", "Failed", mRequestInfo.getId().toString());
					errorResponse.parseBetInfo(mRequestInfo);
					if (exception instanceof NotLoggedInException) {
						mBetPlacementHandler.onCaughtException(errorResponse, exception,
								R.string.error_not_logged_in);
					} else if (exception instanceof HttpConnectionError) {
						mBetPlacementHandler.onCaughtException(errorResponse, exception,
								R.string.error_serviceClosed);
					} else {
						mBetPlacementHandler.onCaughtException(errorResponse, exception,
								R.string.error_technicalError);
					}
				}
			}
		}
	}

	/**
	 * Holds the state of one placement attempt and is created anew for each click with the built
	 * requests. It owns a single-use AsyncTask, since an AsyncTask can execute only once. It
	 * collects definite responses until there is one per request, then finalizes the UI and clears
	 * mBetPlacementHandler.
	 */
	private final class BetPlacementHandler {

		private final MS2BetPlacementInfo[] mRequests;
		/**
		 * Holds only responses with a final Succeeded or Failed outcome. Its size, compared with
		 * mRequests, decides when placement is complete.
		 */
		private final List<BetPlacementResponse> mResponses;
		/**
		 * Hrefs of pending bets that are being polled. A response that carries an href is counted
		 * only when its href is listed here.
		 */
		private final List<String> mHRefs;
		private final List<String> mErrorMessages;
		/**
		 * Becomes true once any request succeeds. It drives the freebet turn-off, the success
		 * dialog, and whether OK triggers onOkClick.
		 */
		private Boolean mOneRequestResult;
		/**
		 * Notification setup result of the last succeeded response. Any value other than NoError
		 * shows an extra alert on the direct-dialog path.
		 */
		private SMSNotificationData.SetupResult mNotificationResult;
		private Dialog mProgressDialog;
		private AsyncTask<MS2BetPlacementInfo, BetPlacementResponse, Exception> mRequestsTask;

		private BetPlacementHandler(MS2BetPlacementInfo[] requests) {
			mRequests = requests;

			mResponses = new ArrayList<BetPlacementResponse>();
			mHRefs = new ArrayList<String>();
			mErrorMessages = new ArrayList<String>();
			mOneRequestResult = false;
			mNotificationResult = SMSNotificationData.SetupResult.NoError;
			mRequestsTask = new BetPlacementTask();
		}

		public void startBetPlacement() {
			mRequestsTask.execute(mRequests);
		}

		/**
		 * Runs on the UI thread before the background work. Each request is registered as running
		 * and announced with BET_PLACEMENT_STARTED before any network call is made.
		 */
		public void onPreRequesting() {
			showProgressDialog();
			for (MS2BetPlacementInfo item : mRequests) {
				mApplication.registerRunningBetPlacement(item);
				Broadcast.sendBroadcast(mContext, Broadcast.Event.BET_PLACEMENT_STARTED, item);
			}

		}

		/**
		 * Called both for direct task responses and for polled results forwarded by the
		 * pending-finished receiver. Responses whose ID matches no request of this attempt are
		 * ignored.
		 */
		public void onReceiveResponse(BetPlacementResponse response) {
			MS2BetPlacementInfo request = findRequest(response.getID());
			if (request != null) {
				final String type = response.getType();
				boolean determinate = false;
				switch (type) {
                    // Records the success and sets the localized OK message. It keeps the
                    // notification result for the alert, releases the request, and broadcasts both
                    // the finish and a balance change.
                    case "Succeeded":
                        mOneRequestResult = true;
                        determinate = true;
                        response.setResultMessage(mResources.getString(R.string.betplacment_ok_message));
                        mNotificationResult = response.getNotificationResult();
                        mApplication.unregisterRunningBetPlacement(request);
                        Broadcast.sendBroadcast(mContext, Broadcast.Event.BET_PLACEMENT_FINISHED, response);
                        Broadcast.sendBroadcast(mContext, Broadcast.Event.MY_BALANCE_UPDATED);
                        break;
                    case "Failed":
                        determinate = true;
                        mApplication.unregisterRunningBetPlacement(request);
                        Broadcast.sendBroadcast(mContext, Broadcast.Event.BET_PLACEMENT_FINISHED, response);
                        // A prevention error stops the whole attempt at once. The running task is
                        // cancelled, finalization shows the double-bet dialog, and the return
                        // skips the completion count below.
                        BetPlacementError error = response.checkForBetPrevention();
                        if (error == null) {
                            mErrorMessages.addAll(response.getErrorMessages());
                        } else {
                            mDoublePreventedError = error;
                            mRequestsTask.cancel(true);
                            finalizeBetPlacement();
                            return;
                        }
                        break;

                    // A pending response is not counted. Its href is stored and a delayed poll is
                    // scheduled; the poll's eventual result re-enters this method.
                    case "Pending":
                        onPendingResponse(response);
                        break;
                }
				final String href = response.getHref();
				// Counting happens only for responses without an href, or with an href already
				// being polled. Example with two requests: a Succeeded response without href is
				// added (1 of 2). The other request first comes back Pending and is skipped. A
				// later matching Succeeded poll result for it makes 2 of 2 and triggers
				// finalization.
				if (StringHelper.isEmptyString(href) || isHrefExist(href)) {
					if (determinate) {
						mResponses.add(response);
					}
					if (mRequests.length == mResponses.size()) {
						finalizeBetPlacement();
					}
				}
			}
		}

		/**
		 * Closes the attempt. With a prevention error, it turns prevention off for the next try,
		 * refreshes, and shows the double-bet dialog. Otherwise it either opens the confirmation
		 * screen or shows the result dialogs directly.
		 */
		private void finalizeBetPlacement() {
			if(mDoublePreventedError != null) {
				setPrevented(false);
				onDataChanged();

				mHomeActivity.getHomeFManager().showDialogFragment(
						InfoDialogFragment.newInstance(Dialogs.DOUBLE_BET_PREVENTION));
			} else {
				// A successful bet in freebet mode ends that mode, so it is switched off before
				// the results are shown.
				if (mOneRequestResult && isFreebetModeOn()) {
					turnOffFreeBetMode();
				}

				if (isShowConfirmation()) {
					switchToConfirmationFragment(mRequests, mResponses);
				} else {
					if (mOneRequestResult) {
						if (mNotificationResult != SMSNotificationData.SetupResult.NoError) {
							final String message = mResources.getString(mNotificationResult.mMessageID);
							final Dialog alertDialog = UiHelper.createDialog(mHomeActivity, message, null);
							alertDialog.setTitle(R.string.betplacement_failed_notification_title);
							alertDialog.show();
						}
						// Only one success dialog is shown, with the result message of the first
						// collected response.
						final String aBetMessage = mResponses.get(0).getResultMessage();
						UiHelper.showDialog(mHomeActivity, aBetMessage,
								getOnOkButtonClickListener(), null);
					} else {
						// When nothing succeeded, each collected error message gets its own
						// dialog, with HTML markup reduced to plain text.
						for (String message : mErrorMessages) {
							UiHelper.showDialog(mHomeActivity, Html
											.fromHtml(message).toString(),
									getOnOkButtonClickListener(), null);
						}
					}
				}
			}

			// Every request is unregistered again here. This covers requests that never reached a
			// definite response, such as after an exception or a cancel.
			for (MS2BetPlacementInfo request : mRequests) {
				mApplication.unregisterRunningBetPlacement(request);
			}

			hideProgressDialog();
			mRequestsTask = null;
			// Clearing the outer handler reference ends isBetPlacementProcess. Later broadcasts
			// are then ignored, and a new placement can start.
			mBetPlacementHandler = null;
		}

		/**
		 * OK dismisses the dialog, and calls the subclass's onOkClick only when at least one bet
		 * was placed.
		 */
		private DialogInterface.OnClickListener getOnOkButtonClickListener() {
			return new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					if(mOneRequestResult) {
						onOkClick();
					}
				}
			};
		}

		/**
		 * Linear match on the request ID. Returns null when the ID belongs to no request of this
		 * attempt.
		 */
		private MS2BetPlacementInfo findRequest(int id) {
			for (MS2BetPlacementInfo info : mRequests) {
				if (info.getId() == id) {
					return info;
				}
			}
			return null;
		}

		/**
		 * Used for thrown errors from both the main task and the pending polls. The localized
		 * message is stored on the response and collected, and the attempt is finalized at once
		 * without waiting for other requests.
		 */
		private void onCaughtException(BetPlacementResponse response,final Exception e, int messageID) {
			final String errorMessage = mResources.getString(messageID);
			response.setErrorMessage(errorMessage);
			mErrorMessages.add(errorMessage);
			finalizeBetPlacement();
		}

		/**
		 * Exact string match against the hrefs recorded by onPendingResponse.
		 */
		private boolean isHrefExist(@NonNull String hRef) {
			for (String hr : mHRefs) {
				if (hr.compareTo(hRef) == 0) {
					return true;
				}
			}

			return false;
		}


		/**
		 * The progress dialog is created lazily, once per handler, and reused on later calls.
		 */
		public void showProgressDialog() {
			if (mProgressDialog == null) {
				mProgressDialog = UiHelper.createProgressDialog(mHomeActivity,
						mResources.getString(R.string.betplacement_progress_message));
			}
			mProgressDialog.show();
		}

		/**
		 * Any exception thrown by dismiss is swallowed, so finalization still goes on to clear the
		 * handler.
		 */
		public void hideProgressDialog() {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				try {
					mProgressDialog.dismiss();
				} catch (final Exception e) {
				}
			}
		}

        /**
         * Schedules one poll for a pending bet, after response.mPendingDelay, on the application
         * handler. Stake and currency are captured now for success tracking in the poll. A
         * response without an href schedules nothing.
         */
        public void onPendingResponse(@NonNull BetPlacementResponse response) {
            final Integer betPlacementID = response.getID();
            final Double stake = response.getStake();
            final String currency = response.getCurrency();
            final String hRef = response.getHref();

            if (hRef != null) {
				if (!isHrefExist(hRef)) {
					mHRefs.add(hRef);
				}

                mApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The poll runs as its own AsyncTask, so the network call stays off the
                        // main thread. Most outcomes are reported by broadcast and return null;
                        // only thrown exceptions return a Failed response for onPostExecute.
                        new AsyncTask<Void, Void, BetPlacementResponse>() {

                            private Exception mException;

                            @Override
                            protected BetPlacementResponse doInBackground(Void... voids) {
                                // The request is looked up by ID among the application's open bet
                                // slips. If it is no longer there, the poll ends silently.
                                final MS2BetPlacementInfo info = BetdroidApplication.instance()
                                        .findOpenBetSlip(betPlacementID);

                                if (info == null) {
                                    return null;
                                }
                                try {
                                    // Without a valid session, the bet is reported as Failed
                                    // straight away. It is unregistered, its freebet is released
                                    // as not used, and a pending-finished broadcast carries the
                                    // unexpected-error message.
                                    if (!Session.instance().isValidSessionToken()) {
                                        BetdroidApplication.instance().unregisterRunningBetPlacement(info);

                                        BetdroidApplication.instance().getFreebetStorage().
                                                notifyBetplacementEnd(info.getFreeBet(), false);

                                        final BetPlacementResponse response = new BetPlacementResponse(hRef,"","Failed",betPlacementID.toString());
                                        response.parseBetInfo(info);
                                        response.setResultMessage(mContext.getResources().getString(R.string.error_betplacement_unexpected_title));
                                        Broadcast.sendBroadcast(BetdroidApplication.instance(), Broadcast.Event.BET_PLACEMENT_PENDING_FINISHED, response);

                                        return null;
                                    }

                                    // The poll URL is the href plus the language prefix and
                                    // includeErrorMessages=true, as in
                                    // <href>?lang=<prefix>&includeErrorMessages=true.
                                    final String urlString = hRef.concat("?lang=").concat(BwinLanguage.getLanguagePrefix())
                                            .concat("&").concat("includeErrorMessages=true");
                                    try {
                                        String sourceResponse = PosManager.instance().checkPendingBet(urlString);
                                        // A null reply broadcasts nothing, and no further poll is
                                        // scheduled from here.
                                        if (sourceResponse == null) {
                                            return null;
                                        } else {
                                            JSONObject betResponseJSON = new JSONObject(sourceResponse);
                                            // Only the first element of the Bet array is read. A
                                            // missing Bet array or type throws JSONException,
                                            // which lands in the catch below and yields a Failed
                                            // response.
                                            String type = betResponseJSON.getJSONArray("Bet").getJSONObject(0).getString("type");

                                            String betSlipNumber = "";

                                            // betNumber is optional and stays empty when it is
                                            // absent.
                                            try {
                                                betSlipNumber = betResponseJSON.getJSONArray("Bet")
                                                        .getJSONObject(0).getString("betNumber");
                                            } catch (JSONException e) {

                                            }
                                            // For a bet that is still pending, the reply's delay
                                            // (or an empty string) goes into a new Pending
                                            // response. When that response reaches
                                            // onReceiveResponse, another poll is scheduled, so
                                            // polling repeats until the bet resolves.
                                            if ("Pending".equalsIgnoreCase(type)) {
                                                String delay = "";

                                                if (betResponseJSON.getJSONArray("Bet").getJSONObject(0).has("delay")) {
                                                    delay = betResponseJSON.getJSONArray("Bet").getJSONObject(0).getString("delay");
                                                }

                                                final BetPlacementResponse response = new BetPlacementResponse(hRef, delay, type, betSlipNumber);
                                                response.parseBetInfo(info);

                                                Broadcast.sendBroadcast(BetdroidApplication.instance(), Broadcast.Event.BET_PLACEMENT_PENDING_FINISHED, response);
                                                return null;
                                            }

                                            // On success, the concluded odds from each Result
                                            // entry replace the bet odds by ID. SMS notification
                                            // is set up when any option is enabled, the balance is
                                            // refreshed, and tracking is reported.
                                            if ("Succeeded".equalsIgnoreCase(type)) {
                                                final BetPlacementResponse response = new BetPlacementResponse(hRef, "", type, betSlipNumber);
                                                response.setResponseResult(BetPlacementResponse.ResponseResult.SUCCESS);
                                                response.setResultMessage(mContext.getResources().getString(R.string.betplacment_ok_message));
                                                response.parseBetInfo(info);
                                                JSONArray results = betResponseJSON.getJSONArray("Bet").getJSONObject(0).getJSONArray("Result");

                                                for (int i = 0; i < results.length(); i++) {
                                                    long betId = results.getJSONObject(i).getLong("id");
                                                    response.updateBetOdd(betId, results.getJSONObject(i).getDouble("concludedOdds"));
                                                }

                                                SMSNotificationData.SetupResult result = SMSNotificationData.SetupResult.NoError;
                                                final String betNumber = betSlipNumber;
                                                if (info.getNotificationOptions().isEnabledAnyOption()) {
                                                    result = PosManager.instance()
                                                            .setupNotification(info.getNotificationOptions(), betNumber);
                                                }
                                                response.setNotificationResult(result);

                                                PosManager.instance().updateBalance();
                                                AppsFlyerTtacker.handleSuccessfullBetplacement(mContext, stake, currency);
                                                CapptainSdkTracker.handleSuccessfullPlaceBet(info);
                                                List<MS2BetRequestInfo> params = info.getParams();
                                                // Only the last bet param decides between live and
                                                // main. Live stores the LIVE type and an event ID
                                                // prefixed with bwin_. Main stores the MAIN type and
                                                // saves each param's league ID in list order.
                                                if (params.get(params.size() - 1).isLive()) {
                                                    Prefs.setLastPlaceBetEventType(mContext, Betting.BetSlipType.LIVE.mName);
                                                    final String id = "bwin_" + params.get(params.size() - 1).getEventID();
                                                    Prefs.setLastPlaceBetEventId(mContext, id);
                                                } else {
                                                    for (int i = 0; i < params.size(); i++) {
                                                        Prefs.setLastPlaceBetEventType(mContext, Betting.BetSlipType.MAIN.mName);
                                                        SystemHelper.saveLastPlaceBetLeagueId(String.valueOf(params
                                                                .get(i).getLeagueID()), mContext);
                                                    }
                                                }

                                                // The freebet storage is told the bet ended
                                                // successfully before the result is broadcast.
                                                BetdroidApplication.instance().getFreebetStorage().
                                                        notifyBetplacementEnd(info.getFreeBet(), true);

                                                Broadcast.sendBroadcast(BetdroidApplication.instance(), Broadcast.Event.BET_PLACEMENT_PENDING_FINISHED, response);

                                            }

                                            // The failure text comes from translatedErrorMessage
                                            // of the first Error entry. If that lookup throws, a
                                            // generic localized message is used instead.
                                            if ("Failed".equalsIgnoreCase(type)) {
                                                JSONArray errorArray = betResponseJSON.getJSONArray("Bet").getJSONObject(0).getJSONArray("Error");
                                                String errorMessage;
                                                try {
                                                    errorMessage = errorArray.getJSONObject(0).getString(
                                                            "translatedErrorMessage");
                                                } catch (Exception e) {
                                                    errorMessage = mContext.getResources().getString(
                                                            R.string.error_betplacment_error_message);
                                                }
                                                final BetPlacementResponse response = new BetPlacementResponse(hRef, "", type, betSlipNumber);
                                                response.setResponseResult(BetPlacementResponse.ResponseResult.FAIL);
                                                response.setErrorMessage(errorMessage);
                                                response.parseBetInfo(info);

                                                BetdroidApplication.instance().getFreebetStorage().notifyBetplacementEnd(info.getFreeBet(), false);

                                                Broadcast.sendBroadcast(BetdroidApplication.instance(), Broadcast.Event.BET_PLACEMENT_PENDING_FINISHED, response);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any error while checking or parsing yields a Failed
                                        // response for this bet ID, which onPostExecute passes to
                                        // the handler.
                                        mException = e;
                                        final BetPlacementResponse response = new BetPlacementResponse(hRef,"","Failed",betPlacementID.toString());
                                        response.setResponseResult(BetPlacementResponse.ResponseResult.FAIL);
                                        response.parseBetInfo(info);
                                        return response;
                                    }
                                } catch (Exception e) {
                                    mException = e;
                                    final BetPlacementResponse response = new BetPlacementResponse(hRef,"","Failed",betPlacementID.toString());
                                    response.setResponseResult(BetPlacementResponse.ResponseResult.FAIL);
                                    response.parseBetInfo(info);
                                    return response;
                                }
                                return null;
                            }

                            @Override
                            protected void onCancelled() {
                                super.onCancelled();
                            }

                            @Override
                            protected void onPostExecute(BetPlacementResponse _response) {
                                super.onPostExecute(_response);

                                // Errors are reported only while a placement attempt is still
                                // active. The exception type picks the message in the same way as
                                // in BetPlacementTask.
                                if (mException != null) {
                                    if (mBetPlacementHandler != null) {
                                        if (mException instanceof NotLoggedInException) {
                                            mBetPlacementHandler.onCaughtException(_response,
                                                    mException, R.string.error_not_logged_in);
                                        } else if (mException instanceof HttpConnectionError) {
                                            mBetPlacementHandler.onCaughtException(_response,
                                                    mException, R.string.error_serviceClosed);
                                        } else {
                                            mBetPlacementHandler.onCaughtException(_response,
                                                    mException, R.string.error_technicalError);
                                        }

                                    }
                                }
                            }
                        }.execute();
                    }
                }, response.mPendingDelay);
            }
        }
    }

    // Fragment
	protected BetPlacementFragment mFragment;
	/**
	 * Host activity, cast from the fragment's activity. It is used for dialogs, fragment
	 * navigation and preload tasks, so the fragment must live in a HomeActivity.
	 */
	protected HomeActivity mHomeActivity;

	// Environment data
	protected BetdroidApplication mApplication;
	protected FreebetStorage mFreebetStorage;
	protected FreebetFilter mFreebetFilter;
	protected Context mContext;
	protected Resources mResources;

	// Data model
	protected AbstractBetSlip mBetSlip;
	/**
	 * Non-null only while a placement attempt runs. Its presence blocks new placements and lets
	 * pending results be forwarded.
	 */
	protected BetPlacementHandler mBetPlacementHandler;
	/**
	 * Starts true. It is turned off after a double-bet-prevention error so the next request goes
	 * out with prevention off, and it is set back to true after each request build.
	 */
	protected Boolean mPrevented;
	/**
	 * Set when the server reports a prevented double bet. It is cleared whenever prevention is
	 * turned on again.
	 */
	protected BetPlacementError mDoublePreventedError;
	/**
	 * Null until the first isFreebetModeOn call, which stores the freebet state seen then.
	 * turnOnFreeBetMode forces it to true.
	 */
	protected Boolean mIsFreebetModeOnInitialiy;

	// Delegates
	private BetslipFooterBuilder mFooterBuilder;

	//Controllers
	protected BettingOptionsController mOptionsController;
	protected HeaderController mHeaderController;
	protected ContentController mContentController;
	protected ListController mListController;
	protected FooterController mFooterController;

	//Receivers
	protected Broadcast.Receiver mPendingFinishedReceiver;

	/**
	 * Wires up the environment and the five controllers from the fragment's view. The fragment's
	 * activity must be a HomeActivity, because it is cast directly.
	 */
	public BetPlacementLogic(BetPlacementFragment fragment, LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState, View view, AbstractBetSlip betSlip) {
		mFragment = fragment;
		mHomeActivity = (HomeActivity) mFragment.getActivity();
		mApplication = mHomeActivity.getBetdroidApplication();
		mFreebetStorage = mApplication.getFreebetStorage();
		mFreebetFilter = new FreebetFilter();
		mContext = mHomeActivity.getApplicationContext();
		mResources = mContext.getResources();
		mBetSlip = betSlip;
		mPrevented = true;

		mFooterBuilder = AppHelper.getInstance().instantiateBetslipFooterBuilder(mHomeActivity, mBetSlip);

		// The list order matters to ListController: index 0 holds all bets, 1 the live bets, and 2
		// the main bets.
		List<BetWrapper>[] betsArray = new List[3];
		betsArray[0] = betSlip.getAllBets();
		betsArray[1] = betSlip.getLiveBets();
		betsArray[2] = betSlip.getMainBets();

		mOptionsController = new BettingOptionsController(this, view);
		mHeaderController = new HeaderController(this, view);
		mContentController = new ContentController(this, view);
		mListController = new ListController(this, betsArray, mBetSlip.getCurrentListIndex(),
				inflater, savedInstanceState, view);
		mFooterController = new FooterController(this, view);

		// Forwards polled pending results to the running handler. It is registered in onStart and
		// unregistered in onStop, so results that arrive while the screen is stopped are not seen
		// here.
		mPendingFinishedReceiver = new Broadcast.Receiver(Broadcast.Event.BET_PLACEMENT_PENDING_FINISHED) {
			@Override
			public void onActionDataReceive(Broadcast.Event event, Serializable obj) {
				super.onActionDataReceive(event, obj);
                if (isBetPlacementProcess()) {
                    mBetPlacementHandler.onReceiveResponse((BetPlacementResponse) obj);
                }
            }
		};
	}

	public BetPlacementFragment getFragment() {
		return mFragment;
	}

	public final boolean isBetPlacementProcess() {
		return mBetPlacementHandler != null;
	}

	/**
	 * Posted to the main handler, so the fragment transaction runs on the UI thread after the
	 * current work finishes.
	 */
	public void switchToConfirmationFragment(final MS2BetPlacementInfo[] infos, final List<BetPlacementResponse> params) {
		mApplication.getHandler().post(new Runnable() {

			@Override
			public void run() {
				BslipConfirmationFragment fragment  = BslipConfirmationFragment.getInstance(infos, params);
				mHomeActivity.getHomeFManager().addApplicationFragment(fragment, SlideDirection.RIGHT);

			}
		});

	}

	/**
	 * Replaces the screen only when this fragment still has a view and the currently visible
	 * fragment is a bet slip fragment.
	 */
	public void switchToEmptyBetSlipFragment() {
		mApplication.getHandler().post(new Runnable() {

			@Override
			public void run() {
				final View view = mFragment.getView();
				if (view != null) {
					NavigableFragment fragment = mHomeActivity.getHomeFManager().getCurrentVisibleFragment();
					if (fragment instanceof BetSlipFragment) {
						mHomeActivity.getHomeFManager().replaceApplicationFragment(new EmptyBetSlipFragment(),
                                SlideDirection.NONE);
					}
				}
			}
		});
	}

	public void registerForContextMenu(View view) {
		mFragment.registerForContextMenu(view);
	}

	public void onActivityCreated(ProgressObserver mProgressObserver) {
		mHeaderController.onActivityCreated(mProgressObserver);
		mContentController.onActivityCreated(mProgressObserver);
		mListController.onActivityCreated(mProgressObserver);
		mOptionsController.onActivityCreated(mProgressObserver);
		mFooterController.onActivityCreated(mProgressObserver);
	}

	// Mode and type changes
	public void changeMode(Betting.BetSlipMode mode) {
	}

	public void changeType(Betting.BetSlipType type) {
	}


	// Common business logic
	public BettingSettings getBettingSettings() {
		return mBetSlip.getBettingSettings();
	}

	public double getMinimumStake() {
		return mBetSlip.getMinimumStake();
	}

	public double getMinimumStakeForCustomStake() {
		return mBetSlip.getMinimumStakeForCustomStake();
	}

	/**
	 * True when the stake is below the custom-stake minimum. For example, a minimum of 0.50 and a
	 * stake of 0.30 gives true; equal values give false.
	 */
	public boolean isStakeWrong(Double stake) {
		final Double minStake = getMinimumStakeForCustomStake();
		return minStake.compareTo(stake) > 0;
	}

	/**
	 * Acts when freebets are disabled in storage or the initial flag is not yet true: it enables
	 * both and refreshes. Once both are set, repeated calls do nothing.
	 */
	public void turnOnFreeBetMode() {
		if (!isFreebetModeEnabled() || mIsFreebetModeOnInitialiy != Boolean.TRUE) {
			mIsFreebetModeOnInitialiy = true;
			setFreebetModeEnabled(true);
			onDataChanged();
		}
	}

	public void turnOffFreeBetMode() {
		if (isFreebetModeEnabled()) {
			setFreebetModeEnabled(false);
			onDataChanged();
		}
	}

	/**
	 * Empty when freebets are not activated or the slip is a quick bet. Otherwise the stored
	 * freebets are filtered against the checked bets and the current mode.
	 */
	private List<FreeBet> getAvailableFreebets() {
		final List<FreeBet> freeBets;
		if (mFreebetStorage.isFreebetsActivated() && !isQuickBet()) {
			final Betting.BetSlipMode mode = mBetSlip.getBetSlipMode();

			final List<FreeBet> allFreebets = mFreebetStorage.toList();
			final List<Bet> currentCheckedBets = mBetSlip.getCurrentCheckedBets();
			freeBets = mFreebetFilter.apply(allFreebets, currentCheckedBets, mode);
		} else {
			freeBets = Collections.emptyList();
		}
		return freeBets;
	}

	public boolean isFreebetsAvailable() {
		final List<FreeBet> freeBets = getAvailableFreebets();
		return !freeBets.isEmpty();
	}

	public boolean isFreebetModeEnabled() {
		return mFreebetStorage.isFreebetsEnabled();
	}

	public void setFreebetModeEnabled(boolean enabled) {
		mFreebetStorage.setFreebetsEnabled(enabled);
	}

	/**
	 * Combines the current state (enabled, with at least one usable freebet) with the flag
	 * captured on the first call. Example: if the first call sees no usable freebets, the flag
	 * becomes false, and the method keeps returning false even after freebets appear, until
	 * turnOnFreeBetMode sets the flag.
	 */
	public boolean isFreebetModeOn() {
		boolean result = isFreebetModeEnabled() && isFreebetsAvailable();
		if (mIsFreebetModeOnInitialiy == null) {
			mIsFreebetModeOnInitialiy = result;
		}
		return (!mIsFreebetModeOnInitialiy || !result) ? false : true;
	}

	/**
	 * Uses identity comparison, so reselecting the same object skips the refresh.
	 */
	public void onFreebetSelect(FreeBet freeBet) {
		if (mFreebetStorage.getSelectedFreebet() != freeBet) {
			mFreebetStorage.markAsSelected(freeBet);
			onDataChanged();
		}
	}

	/**
	 * With freebet mode on, a single available freebet is chosen automatically. With several, the
	 * stored selection is kept only if it is still in the available list; otherwise none is
	 * chosen. The result is written to the slip before the controllers are told, so later reads of
	 * the slip see it.
	 */
	protected void setupFreebetMode() {
		final boolean isFreebetModeOn = isFreebetModeOn();
		final List<FreeBet> availableFreebets = getAvailableFreebets();
		Betting.BetSlipMode mode = mBetSlip.getBetSlipMode();
		Betting.BetSlipType type = mBetSlip.getBetSlipType();

		FreeBet selectedFreebet = null;
		if (isFreebetModeOn) {
			if (availableFreebets.size() == 1) {
				selectedFreebet = availableFreebets.get(0);
			} else {
				final FreeBet currentSelectedFreebet = mFreebetStorage.getSelectedFreebet();
				if (FreebetStorage.listContainsFreebet(availableFreebets,currentSelectedFreebet)) {
					selectedFreebet = currentSelectedFreebet;
				}
			}
		}
		mBetSlip.setFreeBet(selectedFreebet);
		mBetSlip.setFreebetMode(isFreebetModeOn);

		mHeaderController.setupFreebetMode(isFreebetModeOn, availableFreebets, selectedFreebet,
				mode, type);
		mContentController.setupFreebetMode(isFreebetModeOn, availableFreebets, selectedFreebet,
				mode, type);
		mListController.setupFreebetMode(isFreebetModeOn, availableFreebets, selectedFreebet,
				mode, type);
		mOptionsController.setupFreebetMode(isFreebetModeOn, availableFreebets, selectedFreebet,
				mode, type);
		mFooterController.setupFreebetMode(isFreebetModeOn, availableFreebets, selectedFreebet,
				mode, type);
	}

	// Flow processing
	public void onNextButtonClick() {
		// Logged-out users are sent to login. Otherwise the base state moves to PLACE_BET, so the
		// refresh shows the place-bet button, and the options panel opens.
		if (!isLoggedIn()) {
			AppHelper.openLogin(mHomeActivity);
		} else {
			mBetSlip.setBaseBetplacementState(Betting.BetplacementState.PLACE_BET);
			onDataChanged();
			mOptionsController.expandOptions();
		}
	}

	public abstract void removeBet(Bet bet);

	public abstract void clearList();

	// MainStake
	public void changeMainStake(String stake) {
		// Non-numeric input shows an invalid-stake dialog and leaves the stake unchanged.
		try {
			mBetSlip.setStake(Double.valueOf(stake));
			onDataChanged();
		} catch (final NumberFormatException e) {
			UiHelper.showDialog(mHomeActivity, mResources.getString(R.string.error_betplacement_invalid_stake));
		}
	}

	public abstract void changeSystemBetType(SystemBetTypes systemBetType);

	public void onMainButtonClick() {
		// The main button does whatever the current placement state says. States not listed here
		// do nothing.
		switch (mBetSlip.getBetplacementState()) {
			case NEXT:
				onNextButtonClick();
				break;

			case UNCHECK:
				onUncheckLockedItemsClick();
				break;

			case ACCEPT:
				onAcceptOddsChangesClick();
				break;

			case PLACE_BET:
				onPlaceBetClick();
				break;
		}
	}

	public void onAcceptOddsChangesClick() {
		mBetSlip.acceptOddsChanges();
		onDataChanged();
	}

	public void onUncheckLockedItemsClick() {
		mBetSlip.uncheckLockedItems();
		onDataChanged();
	}

	public void refresh() {
		mListController.refresh();
	}

	public void stopRefresh() {
		mListController.stopRefresh();
	}

	/**
	 * Refreshes each slip bet from the fresh item with the same ID. A found, unfinished item
	 * copies online state and odds, and an offline item with odds of exactly 1 is disabled. A
	 * missing or finished item locks and disables the bet and turns prevention on, which also
	 * clears any stored prevention error. A single refresh follows all the updates.
	 */
	public void updateBets(List<BetWrapper> items) {
		List<BetWrapper> currentBets = mBetSlip.getBets();
		for (BetWrapper bet : currentBets) {
			final long id = bet.getId();
			BetWrapper _bet = (BetWrapper) mBetSlip.getBetByID(id, items);
			if (_bet != null && !_bet.isFinished()) {
				bet.setLockedSelectionState(_bet.isOnline() ? Betting.BetSelectionState.UNLOCKED
						: Betting.BetSelectionState.LOCKED);
				bet.setEnableState(!_bet.isOnline() && _bet.getOdds() == 1 ? Betting.BetSelectionState.DISABLED
						: Betting.BetSelectionState.ENABLED);
				bet.setOnline(_bet.isOnline());
				bet.setGameOnline(_bet.isGameOnline());
				bet.setComboRestriction(_bet.getComboRestriction());
				bet.setOdds(_bet.getOdds());
				bet.setFractionalOdds(_bet.getFractionalOdds());
				bet.setUsOdds(_bet.getUsOdds());
			} else {
				bet.setLockedSelectionState(Betting.BetSelectionState.LOCKED);
				bet.setEnableState(Betting.BetSelectionState.DISABLED);
				final boolean show = true;
				setPrevented(show);
			}
		}
		onDataChanged();
	}

	//Updating blocks
	public void onDataChanged() {
		// The order matters: the slip is updated first, the freebet selection is settled next, and
		// only then is the UI rebuilt from the slip.
		mBetSlip.updateBetSlip();
		setupFreebetMode();
		updateBetPlacement();
	}

	protected void updateBetPlacementState(boolean isOddsChanged, boolean hasLockedBets) {
		Betting.BetplacementState state = getSubmitButtonState(isOddsChanged, hasLockedBets);
		Betting.BetplacementState currentState = mBetSlip.getBetplacementState();
		Betting.BetplacementState currentBaseState = mBetSlip.getBaseBetplacementState();
		// ACCEPT and UNCHECK override the button state. BASE restores the stored base state, for
		// example PLACE_BET after Next was pressed, and does so only when it differs from the
		// current state.
		switch (state) {
			case UNCHECK:
				mBetSlip.setBetplacementState(Betting.BetplacementState.UNCHECK);
				break;
			case ACCEPT:
				mBetSlip.setBetplacementState(Betting.BetplacementState.ACCEPT);
				break;
			case BASE:
				if (currentState != currentBaseState) {
					mBetSlip.setBetplacementState(currentBaseState);
				}
				break;
		}
	}

	/**
	 * @return Get the submit button state. Means that what will be happen on
	 * __SUBMIT BUTTON__ click
	 */
	public abstract Betting.BetplacementState getSubmitButtonState(boolean isOddsChanged, boolean hasLockedBets);


	/**
	 * @return true if the betplacement is prevented
	 */
	public boolean isPrevented() {
		// User can't prevent betplacement on Freebet
		return mPrevented && !isFreebetModeOn();
	}

	/**
	 * Turning prevention on also clears the stored double-bet error; turning it off keeps the
	 * error.
	 */
	public void setPrevented(boolean prevented) {
		if(prevented) {
			mDoublePreventedError = null;
		}
		mPrevented = prevented;
	}

	public boolean isLoggedIn() {
		return Authorize.instance().isLoggedIn();
	}

	/**
	 * True only when the slip is in protector mode, the brand allows it, freebet mode is off, the
	 * user is logged in, and the user data enables it. Missing user data gives false.
	 */
	public boolean isBetProtectorEnabled(boolean isLoggedIn) {
		boolean result = false;
		if (mBetSlip.isBetProtectorMode() && mApplication.getBrandConfig().isProtektorEnabled()
				&& !isFreebetModeOn() && isLoggedIn) {
			Userdata userdata = mApplication.getUserData();
			if (userdata != null) {
				result = userdata.isBetProtectorEnabled();
			}
		}
		return result;
	}

	// Click listeners
	public void onBetPlacementConfirmationCheckedChange() {
		// Stores the skip-confirmation choice locally, then sends settings built from the stored
		// preferences to the server.
		Prefs.setSkipBetPlacementConfirmation(mContext, mBetSlip.getBettingSettings()
				.isSkipBetPlacementConfirmation());
		mApplication.getSettingsManager().sendUserSettingsToPOS(new BettingSettings(mContext));
	}

	public void onBettingSettingsClick() {
		mHomeActivity.getHomeFManager().onBettingSettingsClick();
	}

	@Override
	public void onDestroyView() {

	}

	public void onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState, ViewGroup rootContainer) {

	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

	}

	@Override
	public void onStart() {
		// Controllers start before the receiver and the login listener are registered; onStop
		// undoes both.
		mHeaderController.onStart();
		mContentController.onStart();
		mListController.onStart();
		mFooterController.onStart();
		mOptionsController.onStart();

		Broadcast.registerReceiver(mContext, mPendingFinishedReceiver);
		Authorize.instance().addLoginListener(this);
	}

	@Override
	public void onResume() {
		// The slip is recomputed before the controllers resume, so they resume on current data.
		onDataChanged();
		mHeaderController.onResume();
		mContentController.onResume();
		mListController.onResume();
		mFooterController.onResume();
		mOptionsController.onResume();
	}

	@Override
	public void onPause() {
		mHeaderController.onPause();
		mContentController.onPause();
		mListController.onPause();
		mFooterController.onPause();
		mOptionsController.onPause();
	}

	@Override
	public void onStop() {
		mHeaderController.onStop();
		mContentController.onStop();
		mListController.onStop();
		mFooterController.onStop();
		mOptionsController.onStop();

		Broadcast.unregisterReceiver(mContext, mPendingFinishedReceiver);
		Authorize.instance().removeLoginListener(this);
	}

	public abstract boolean isShowConfirmation();


	//Header block
	protected void updateHeader(Betting.BetSlipMode currentMode, Betting.BetSlipType currentType,
								boolean isFreeBetMode, int currentLiveBetsCount, int currentMainBetsCount,
								int currentCheckedLiveBetsCount, int currentCheckedMainBetsCount) {
		final BetSlipHeaderUpdateData updateData = getUpdateHeaderDataBean(currentMode, currentType, isFreeBetMode,
				currentLiveBetsCount, currentMainBetsCount, currentCheckedLiveBetsCount, currentCheckedMainBetsCount);
		mHeaderController.update(updateData);
	}

	protected BetSlipHeaderUpdateData getUpdateHeaderDataBean(Betting.BetSlipMode currentMode, Betting.BetSlipType currentType,
															  boolean isFreeBetMode, int currentLiveBetsCount,
															  int currentMainBetsCount, int currentCheckedLiveBetsCount,
															  int currentCheckedMainBetsCount) {
		final int[] betsCount = new int[]{currentLiveBetsCount, currentMainBetsCount};
		final int[] checkedBetsCount = new int[]{currentCheckedLiveBetsCount, currentCheckedMainBetsCount};
		// Freebet mode counts only checked bets, while normal mode counts all bets in each list.
		final boolean[] modesState = (isFreeBetMode ? getFreeBetModeStates(checkedBetsCount[Betting.BetSlipType.LIVE.ordinal()],
				checkedBetsCount[Betting.BetSlipType.MAIN.ordinal()], currentMode)
				: getModeStates(betsCount[Betting.BetSlipType.LIVE.ordinal()],
				betsCount[Betting.BetSlipType.MAIN.ordinal()], currentMode));
		final boolean[] typeState = getTypesStates(betsCount[Betting.BetSlipType.LIVE.ordinal()],
				betsCount[Betting.BetSlipType.MAIN.ordinal()], currentMode);
		final String[] countTextState = new String[]{String.valueOf(betsCount[Betting.BetSlipType.LIVE.ordinal()]),
				String.valueOf(betsCount[Betting.BetSlipType.MAIN.ordinal()])};
		BetSlipHeaderUpdateData updateData = new BetSlipHeaderUpdateData();
		updateData.setMode(currentMode);
		updateData.setType(currentType);
		updateData.setModesStates(modesState);
		updateData.setTypesStates(typeState);
		updateData.setCount(countTextState);
		return updateData;
	}

	private boolean[] getTypesStates(int liveNumber, int mainNumber, Betting.BetSlipMode currentMode) {
		return new boolean[]{liveNumber > 0, mainNumber > 0};
	}

	private boolean[] getModeStates(int liveNumber, int mainNumber, Betting.BetSlipMode currentMode) {
		// Single needs at least one bet in a list, multi needs two, and system needs three in the
		// same list; system also stays enabled while the slip is already in system mode. Example:
		// 2 live and 1 main turns single and multi on and system off.
		final boolean single = (liveNumber < 1 && mainNumber < 1) ? false : true;
		final boolean multi = (liveNumber < 2 && mainNumber < 2) ? false : true;
		final boolean system = (liveNumber < 3 && mainNumber < 3 && currentMode != Betting.BetSlipMode.SYSTEM) ? false : true;
		return new boolean[]{single, multi, system};
	}

	private boolean[] getFreeBetModeStates(int liveNumber, int mainNumber, Betting.BetSlipMode currentMode) {
		// With freebets, exactly one of single or multi is on: one checked bet in total gives
		// single, and two or more give multi. System is never offered.
		final boolean multi = (liveNumber + mainNumber > 1) ? true : false;
		return new boolean[]{!multi, multi, false};
	}

	protected void updateContent(Betting.BetSlipMode currentMode, BetProtection.BetProtectorState currentProtectionState,
								 SystemBetTypes[] systemBetTypes, double betSlipTotalStake, int checkedBetsCount, int currentSystemIndex, int numberOfProtectedPicks, boolean isBetSlipValid, boolean hasDefinedMainStake, boolean isBetProtectorEnabled, boolean acceptedProtectorExists) {
		mContentController.update(currentMode, currentProtectionState, systemBetTypes, betSlipTotalStake, checkedBetsCount,
				currentSystemIndex, numberOfProtectedPicks, isBetSlipValid, hasDefinedMainStake, isBetProtectorEnabled,
				acceptedProtectorExists);
	}

	/**
	 * Updates list layout
	 *
	 * @param currentMode
	 * @param currentType
	 * @param hasMoreThanOneBetInTheCurrentList - false if the current list has only one item
	 * @param currentListIndex
	 */
	protected void updateList(Betting.BetSlipMode currentMode, Betting.BetSlipType currentType,
							  boolean hasMoreThanOneBetInTheCurrentList, int currentListIndex) {
		mListController.updateList(currentMode, currentType, hasMoreThanOneBetInTheCurrentList, currentListIndex);
	}

	
	protected void updateFooter(ArrayList<BetNotification> generalNotifications, boolean isBetSlipValid,
								Betting.BetplacementState betplacementState) {

		mFooterController.updateButton(betplacementState, isBetSlipValid);

		mFooterController.updateInfoSection(mFooterBuilder.createFooterInfoSectionsData(isBetSlipValid));

		mFooterController.updateNotificationsContainer(generalNotifications);
	}

	protected void updateBettingOptions(boolean hasLiveCheckedBet, boolean isLoggedIn, boolean isSlideHeaderVisible) {
		mOptionsController.update(hasLiveCheckedBet, isLoggedIn, isSlideHeaderVisible);
	}

	public abstract void setClickableHeader(boolean isFreeBetsClickable);

	// Content block
	protected abstract boolean isQuickBet();

	public ArrayList<BetNotification> getGeneralNotifications(boolean isProtektorEnabled) {
		// Returns a fresh list, so the caller can extend it without touching the slip's own list.
		final ArrayList<BetNotification> generalNotifications = new ArrayList<BetNotification>();
		generalNotifications.addAll(mBetSlip.getGeneralNotifications(mContext, isProtektorEnabled));
		return generalNotifications;
	}

	public boolean hasNotificationType(ArrayList<BetNotification> generalNotifications, BetNotification.NotificationType notificationType) {
		// Stops at the first notification of the given type. An empty list gives false.
		boolean result = false;
		for (BetNotification betNotification : generalNotifications) {
			if (betNotification.getNotificationType() == notificationType) {
				result = true;
				break;
			}
		}
		return result;
	}

	protected void updateBetPlacement() {
		// One refresh pass: settle the button state, recompute the prevention types, update the
		// protector offer, then feed every controller from the same snapshot of slip values.
		final boolean isOddsChanged = mBetSlip.isOddsChanged();
		final boolean hasLockedBets = mBetSlip.isLocked();
		updateBetPlacementState(isOddsChanged, hasLockedBets);
		BetSlipValidation.setPreventionTypes(mContext, mBetSlip);
		final boolean isLoggedIn = isLoggedIn();
		final boolean isBetSlipValid = mBetSlip.isValid();
		final boolean isBetProtectorEnabled = isBetProtectorEnabled(isLoggedIn);
		double stakeTaxationRate = SettingsManager.getStakeTaxationRate();
		double stake = mBetSlip.getStake();
		List<Bet> betList = mBetSlip.getCurrentCheckedBets();
		// The protector offer is recalculated from the checked bets, stake and taxation rate only
		// when the protector applies.
		if (isBetProtectorEnabled) {
			mBetSlip.getBetProtection().updateBetProtection(betList, stake, stakeTaxationRate, isBetSlipValid);
		}

		final Betting.BetSlipMode currentMode = mBetSlip.getBetSlipMode();
		final Betting.BetSlipType currentType = mBetSlip.getBetSlipType();
		final Betting.BetplacementState betplacementState = mBetSlip.getBetplacementState();
		final Betting.BetplacementState betplacementBaseState = mBetSlip.getBaseBetplacementState();
		final SystemBetTypes systemBetTypes[] = mBetSlip.getSystemBetTypes();
		final BetProtection betProtection = mBetSlip.getBetProtection();
		final BetProtection.BetProtectorState currentProtectionState = betProtection.getState();
		final boolean isQuickBet = isQuickBet();
		final boolean acceptedProtectorExists = betProtection.hasAcceptedProtector();
		final boolean hasDefinedMainStake = mBetSlip.isMainStakeDefined();
		final boolean isFreeBetMode = mBetSlip.hasFreebet();
		final boolean hasLiveCheckedBet = mBetSlip.hasCheckedLiveBet();
		final ArrayList<BetNotification> generalNotifications = getGeneralNotifications(isBetProtectorEnabled);
		// The sliding options header shows only outside quick bet, after Next has been pressed,
		// when logged in, and with no general error notification.
		boolean isSlideHeaderVisible = !isQuickBet && betplacementBaseState != Betting.BetplacementState.NEXT
				&& isLoggedIn && !hasNotificationType(generalNotifications, BetNotification.NotificationType.GENERAL_ERROR);
		int acceptedProtectorsCount = acceptedProtectorExists ? betProtection.getAcceptedProtector().getNumberOfInsuredPicks() : 0;
		final int currentSystemIndex = mBetSlip.getCurrentSystemIndex();
		final int currentListIndex = mBetSlip.getCurrentListIndex();
		final int currentAllBetsCount = mBetSlip.getBets().size();

		final int liveBetsCount = mBetSlip.getLiveBets().size();
		final int mainBetsCount = mBetSlip.getMainBets().size();
		final int liveCheckedBetsCount = mBetSlip.getCheckedLiveBets().size();
		final int mainCheckedBetsCount = mBetSlip.getCheckedMainBets().size();
		final int totalCheckesBetsCount = betList.size();

		updateHeader(currentMode, currentType, isFreeBetMode, liveBetsCount, mainBetsCount, liveCheckedBetsCount, mainCheckedBetsCount);
		updateContent(currentMode, currentProtectionState, systemBetTypes, stake, totalCheckesBetsCount, currentSystemIndex, acceptedProtectorsCount, isBetSlipValid, hasDefinedMainStake, isBetProtectorEnabled, acceptedProtectorExists);
		updateList(currentMode, currentType, currentAllBetsCount > 1, currentListIndex);
		updateFooter(generalNotifications, isBetSlipValid, betplacementState);
		updateBettingOptions(hasLiveCheckedBet, isLoggedIn, isSlideHeaderVisible);
	}

	public void onBetProtectorClick() {
		// Hides the tooltip, reopens a reset protector as available, and starts loading insurance
		// for the checked picks. onDataLoaded receives the result.
		Prefs.setShowBetprotektorTooltip(false);
		final BetProtection protection = mBetSlip.getBetProtection();
		if (protection.getState() == BetProtection.BetProtectorState.RESET) {
			protection.setState(BetProtection.BetProtectorState.AVAILABLE);
		}

		final List<Bet> betList = mBetSlip.getCurrentCheckedBets();
		final double stakeTaxationRate = SettingsManager.getStakeTaxationRate();
		PickInfo[] pick = protection.getPicksFromBets(betList, stakeTaxationRate);
		mHomeActivity.getPreloadManager().startProtectorTask(this, pick, mBetSlip.getStake());
	}

	public void onDataLoaded(InsuranceInfo info, double stake) {
		// Callback of the protector load. It stores the offer together with the stake that was
		// used and opens the protector screen.
		mBetSlip.getBetProtection().setInfo(info, stake);
		mHomeActivity.getHomeFManager().openFragment(Fragments.BET_PROTECTOR);
	}

	@Override
	public void receiveLoginFailMessage() {
		// Login state changes affect validity, the protector and the options, so the whole slip is
		// refreshed.
		onDataChanged();
	}

	@Override
	public void receiveLogoutMessage() {
		onDataChanged();
	}

	@Override
	public void receiveLoginMessage() {
		onDataChanged();
	}

	/**
	 * Builds placement requests from the checked bets. Shared settings come from the betting
	 * settings and user data, and each request gets a new ID from Prefs. The prevention flag is
	 * read for each request and then reset to on.
	 */
	@SuppressLint("Assert")
	private MS2BetPlacementInfo[] buildBetPlacementInfos() {
		final String language = BwinLanguage.getLanguagePrefix();
		final BetProtection betProtection = mBetSlip.getBetProtection();
		final NotificationOptions notificationOptions = mBetSlip.getBettingSettings().getNotificationOptions();
		final SettingsEnums.OddsChangesAcceptance acceptance = mBetSlip.getBettingSettings().getOddsChangesAcceptance();
		final boolean isAcceptHigherOdds = acceptance == SettingsEnums.OddsChangesAcceptance.ACCEPT_HIGHER;
		final boolean isAcceptAnyOdds = acceptance == SettingsEnums.OddsChangesAcceptance.ACCEPT_ANY;
		final boolean isLive = mBetSlip.isLive();
		final boolean isFreeBetMode = mBetSlip.hasFreebet();
		// Tax on winnings is requested only when the POS manager shows user tax.
		final int taxationModel = PosManager.instance().isShowUserTax() ? Betting.TaxationModel.ON_WINNINGS.index
				: Betting.TaxationModel.NO.index;
		final String currency = mApplication.getUserData().getBalance().getCurrency();
		final Betting.BetSlipMode currentMode = mBetSlip.getBetSlipMode();
		final List<Bet> betList = mBetSlip.getCurrentCheckedBets();
		final int numberOfPlacingBets = mBetSlip.getNumberOfPlacedBets();

		// Single mode sends one request per bet, other modes send one combined request
		final int infosCount = currentMode == Betting.BetSlipMode.SINGLE ? betList.size() : 1;
		final MS2BetPlacementInfo[] infos = new MS2BetPlacementInfo[infosCount];

		if (currentMode == Betting.BetSlipMode.SINGLE) {
			// Each single bet gets its own request, with its own live flag and stake, stored at
			// the bet's position in the checked list.
			for (Bet bet : betList) {
				final MS2BetPlacementInfo betPlacementInfo = new MS2BetPlacementInfo(Prefs.getNextBetplacementInfoId(mContext));
				betPlacementInfo.setCurrency(currency);
				betPlacementInfo.setBetslipMode(currentMode);
				betPlacementInfo.setAcceptAnyOdds(isAcceptAnyOdds);
				betPlacementInfo.setAcceptHigherOdds(isAcceptHigherOdds);
				betPlacementInfo.setNotificationOptions(notificationOptions);
				betPlacementInfo.setLive(bet.isLive());
				betPlacementInfo.setTaxationModel(taxationModel);
				betPlacementInfo.setLanguageCode(language);
				betPlacementInfo.addParam(bet);
				betPlacementInfo.setNumberOfPlacedBets(numberOfPlacingBets);
				betPlacementInfo.setSystemType(mBetSlip.mSystemBetType);
				betPlacementInfo.setPrevention(isPrevented());
				betPlacementInfo.setQuickBet(isQuickBet());

				final double betStake;
				// In freebet mode the stake is the freebet amount rather than the bet's own stake,
				// and the freebet travels with the request.
				if (isFreeBetMode) {
					assert betList.size() == 1;
					final FreeBet freeBet = mBetSlip.getFreeBet();
					betPlacementInfo.setFreeBet(freeBet);
					betStake = freeBet.getAmount();
				} else {
					betStake = bet.getBetStake();
				}
				betPlacementInfo.setStake(Double.valueOf(betStake));

				// Possible winnings are calculated for this bet alone.
				final double possibleWinnings = BetslipCalculator.getPossibleWinnings(Arrays.asList(new Bet[]{bet}),
						currentMode, mBetSlip.mSystemBetType, betStake, isFreeBetMode);
				betPlacementInfo.setPossibleWinnigs(possibleWinnings);
				infos[betList.indexOf(bet)] = betPlacementInfo;
			}
		} else {
			final MS2BetPlacementInfo betPlacementInfo = new MS2BetPlacementInfo(Prefs.getNextBetplacementInfoId(mContext));
			// The total stake is rounded to two decimals, then divided by the number of placed
			// bets using the dividend's scale. Example: a total of 10.00 over 3 bets gives 3.33.
			// The divisor must be non-zero, since BigDecimal division by zero throws
			// ArithmeticException.
			final BigDecimal totalStake = new BigDecimal(mBetSlip.calculateTotalStake().doubleValue())
					.setScale(2, RoundingMode.HALF_UP);
			betPlacementInfo.setStake(Double.valueOf(totalStake.divide(new BigDecimal(numberOfPlacingBets),
					RoundingMode.HALF_UP).doubleValue()));
			betPlacementInfo.setCurrency(currency);
			betPlacementInfo.setBetslipMode(currentMode);
			betPlacementInfo.setAcceptAnyOdds(isAcceptAnyOdds);
			betPlacementInfo.setAcceptHigherOdds(isAcceptHigherOdds);
			betPlacementInfo.setNotificationOptions(notificationOptions);
			betPlacementInfo.setLive(isLive);
			betPlacementInfo.setTaxationModel(taxationModel);
			betPlacementInfo.setLanguageCode(language);
			betPlacementInfo.addParams(betList);
			betPlacementInfo.setPrevention(isPrevented());
			betPlacementInfo.setQuickBet(isQuickBet());
			betPlacementInfo.setPossibleWinnigs(mBetSlip.getPossibleWinnings());
			if (isFreeBetMode) {
				betPlacementInfo.setFreeBet(mBetSlip.getFreeBet());
			}
			// An accepted protector is attached only to combined requests, and only when the
			// protector still applies.
			if (isBetProtectorEnabled(isLoggedIn()) && betProtection.hasAcceptedProtector()) {
				betPlacementInfo.setProtector(betProtection.getAcceptedProtector());
			}
			betPlacementInfo.setNumberOfPlacedBets(numberOfPlacingBets);
			betPlacementInfo.setSystemType(mBetSlip.mSystemBetType);
			infos[0] = betPlacementInfo;
		}

		// After the requests have captured the current flag, prevention is switched back on for
		// later attempts; this also clears any stored double-bet error.
		if (!isPrevented()) {
			setPrevented(true);
		}
		return infos;
	}

	public void onPlaceBetClick() {
		// Logged-out users go to login. Placement starts only when placement is globally enabled
		// and no attempt is running, so a second tap during a placement is ignored.
		if (!isLoggedIn()) {
			AppHelper.openLogin(mHomeActivity);
		} else if (AppState.isBetPlacementEnabled.get() && !isBetPlacementProcess()) {
			mBetPlacementHandler = new BetPlacementHandler(buildBetPlacementInfos());
			mBetPlacementHandler.startBetPlacement();
		}
	}

	public abstract void onOkClick();
}

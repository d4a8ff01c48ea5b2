/*
 * Builds the bet slip confirmation screen from the placement results. An inner ResponseHandler
 * tallies the server responses once, at construction, into counts, stake, odds, winnings and a
 * general error. initInfoSection then drives four section controllers (success, remaining bets,
 * error and return buttons) from those figures. Each controller gets this object and the same root
 * view, and calls back into it for the fragment and for close handling. Later lifecycle calls act
 * on the shared LocalBetSlip: onPause may add the events of selected successful bets to the
 * watchlist, and deleteBetsFromBetSlip removes those bets from the slip.
 */
package com.dalmenia.betdroid_lib.betslip.confirmation;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.Bet;
import com.dalmenia.betdroid_lib.betslip.BetPlacementResponse;
import com.dalmenia.betdroid_lib.betslip.BetResponseInfo;
import com.dalmenia.betdroid_lib.betslip.BetslipCalculator;
import com.dalmenia.betdroid_lib.betslip.Betting;
import com.dalmenia.betdroid_lib.betslip.LocalBetSlip;
import com.dalmenia.betdroid_lib.betslip.MS2BetPlacementInfo;
import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtection;
import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtector;
import com.dalmenia.betdroid_lib.pos.BetPlacementError;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.Empty;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TaxationHelper;
import com.dalmenia.betdroid_lib.watchlist.WatchlistFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BslipConfirmationLogic
{
    private final BetdroidApplication mApplication;
    private final Context              mContext;
    private BslipConfirmationFragment  mFragment;
    private BslipConfirmationSuccessController   mSuccessSectionController;
    private BslipConfirmationRemainingBetsController mRemainingBetsSectionController;
    private ConfirmationErrorController mErrorSectionController;
    private BslipConfirmationReturnToBetSlipController mReturnToBetSlipController;
    private ResponseHandler            mResponseHandler;
    LocalBetSlip                       mBetSlip;
    /**
     * Set by onCloseClick before back navigation starts and read back through
     * isCloseBetslipOnExit; false until a close control is clicked.
     */
    private boolean                    isCloseOnExit;

    public BslipConfirmationLogic( BslipConfirmationFragment fragment, MS2BetPlacementInfo[] betplacementInfos,
        List<BetPlacementResponse> responses, View view )
    {
        // Requires the fragment to be attached to a HomeActivity; any other host makes this cast
        // throw.
        mApplication = ( (HomeActivity)fragment.getActivity() ).getBetdroidApplication();
        mContext = mApplication.getApplicationContext();
        mFragment = fragment;
        isCloseOnExit = false;
        mBetSlip = mApplication.getBetSlip();
        // Responses are tallied here, before any controller exists, because initInfoSection reads
        // the tallies.
        mResponseHandler = new ResponseHandler( betplacementInfos, responses );
        // mFragment must already be set, because the remaining-bets controller asks getFragment()
        // for its activity while being built.
        mSuccessSectionController = new BslipConfirmationSuccessController( this, view );
        mRemainingBetsSectionController = new BslipConfirmationRemainingBetsController( this, view );
        mErrorSectionController = new ConfirmationErrorController( this, view );
        mReturnToBetSlipController = new BslipConfirmationReturnToBetSlipController( this, view );
        // Runs last, since it configures every controller created above.
        initInfoSection();
    }

    public BslipConfirmationFragment getFragment()
    {
        return mFragment;
    }

    public void showRemainingBetsSection( boolean isShow )
    {
        // Has an effect only when no bet failed; with any failure the remaining-bets section keeps
        // its current visibility.
        if ( mResponseHandler.getFailedBetsNumber() == 0 )
        {
            mRemainingBetsSectionController.setVisible( isShow );
        }
    }

    public void onCloseClick( boolean closeOnExit )
    {
        // Stored before handing off to the activity, so the new value is already in place while
        // the activity handles the back press.
        isCloseOnExit = closeOnExit;
        Activity activity = mFragment.getActivity();
        // Outside a HomeActivity nothing happens beyond recording the flag.
        if ( activity instanceof HomeActivity )
        {
            ( (HomeActivity)activity ).handleBackPressed();
        }
    }

    public boolean isDeletePlacedBets()
    {
        return mSuccessSectionController.isDeletePlacedBets();
    }

    public void showReturnButton( boolean isShow )
    {
        mReturnToBetSlipController.setVisible( isShow );
    }

    public void onPause()
    {
        // Runs on every pause, but only events absent from the watchlist are added, so repeated
        // pauses add nothing twice.
        if ( mSuccessSectionController.isAddEventsToWatchlist() )
        {
            addEventsToWatchlist();
        }
    }

    public void deleteBetsFromBetSlip()
    {
        // Only successful bet entries that are still marked selected are removed, each found by
        // its bet id and live flag.
        for ( BetResponseInfo response : mResponseHandler.getSelectedSuccessBetResponses() )
        {
            mBetSlip.remove( Long.valueOf( response.getBetId() ), response.isLive() );
        }
    }

    public boolean isCloseBetslipOnExit()
    {
        return isCloseOnExit;
    }

    private void addEventsToWatchlist()
    {
        WatchlistFacade watchlistFacade = BetdroidApplication.instance().getWatchlistFacade();
        for ( BetResponseInfo response : mResponseHandler.getSelectedSuccessBetResponses() )
        {
            // Event ids are handed to the watchlist as strings.
            String eventId = String.valueOf( response.getEventID() );
            WatchlistFacade.EventState state = watchlistFacade.getEventState( eventId );
            // Events already in the watchlist in any other state are left alone.
            if ( state == WatchlistFacade.EventState.ABSENT_IN_WATCHLIST )
            {
                watchlistFacade.addEvent( eventId, false, null );
            }
        }

    }

    private void initInfoSection()
    {
        int successCount = mResponseHandler.getSuccessBetsNumber();
        int failCount = mResponseHandler.getFailedBetsNumber();
        // The back-to-slip button is shown in every outcome.
        mReturnToBetSlipController.setVisible( true );
        // An empty response list counts as an unexpected error and shows only the error section
        // with generic texts. Otherwise the success and error sections are filled independently,
        // so a partly successful placement shows both.
        if ( mResponseHandler.unexpectedErrorWasOccured() )
        {
            String message = mContext.getString( R.string.error_betplacement_unexpected_title );
            mErrorSectionController.setVisible( true );
            mErrorSectionController.setHeaderStatusMessage( mContext.getString( R.string.error_betplacement_title ) );
            mErrorSectionController.setGeneralError( message );
        }
        else
        {
            if ( successCount > 0 )
            {
                mSuccessSectionController.setVisible( true );
                mSuccessSectionController.setHeaderStatusMessage( formatSuccessTitle( successCount ) );
                mSuccessSectionController.setLineValues( buildLineValues() );
                mSuccessSectionController.fillBetList( mResponseHandler.getSuccessBetResponses() );

                // Protection details come from the first placement info alone. When it carries a
                // protector, the total cost adds the protector price to that info's stake, e.g.
                // stake 10.0 plus price 2.0 gives 12.0.
                MS2BetPlacementInfo info = mResponseHandler.betplacementInfos[0];
                BetProtector protector = info.getProtector();
                if ( protector != null )
                {
                    mSuccessSectionController.setProtektorLine( protector.getNumberOfInsuredPicks(),
                            protector.getPrice() );
                    double totalCost = info.getStake() + protector.getPrice();
                    mSuccessSectionController.setTotalCostLine( R.string.bslip_total_cost_protector_incl, totalCost );

                    // clear bet protection
                    BetProtection protection = mBetSlip.getBetProtection();
                    // Once a protected placement succeeds, the slip's protection is reset, so its
                    // protectors are neither selected nor offered afterwards.
                    protection.deselectAllProtectors();
                    protection.setState( BetProtection.BetProtectorState.NOT_AVAILABLE );
                }
                // Tax lines are only added in the success branch, after the base lines.
                setupAdditionalSections();
            }

            if ( failCount > 0 )
            {
                mErrorSectionController.setVisible( true );
                mErrorSectionController.setHeaderStatusMessage( formatErrorTitle( failCount ) );
                // A general error is one not tied to a selection. When present it is shown once
                // and false is passed to fillBetList; otherwise true is passed.
                boolean showGeneralError = mResponseHandler.isGeneralErrorExist();
                if ( showGeneralError )
                {
                    mErrorSectionController.setGeneralError( mResponseHandler.getGeneralErrorMessage() );
                }
                mErrorSectionController.fillBetList( mResponseHandler.getFailedBetResponses(), !showGeneralError );
            }
            else
            {
                // Hides the error section when every response succeeded.
                mErrorSectionController.setVisible( false );
            }
        }
    }

    /**
     * Tax lines are added only when stake columns are enabled; single-bet tax is worked out from
     * the successful responses, the other modes from the current checked bets.
     */
    protected void setupAdditionalSections()
    {
        if ( AppHelper.getInstance().hasStakeColumns() )
        {
            // All three modes apply the same configured rate info through TaxationHelper; they
            // differ only in which stake and winnings pairs are taxed.
            TaxationHelper.TaxRateInfo taxRateInfo = SettingsManager.getTaxRateInfo();
            BigDecimal totalTax = BigDecimal.ZERO;

            switch ( mBetSlip.getBetSlipMode() )
            {
                case SINGLE:
                    BigDecimal totalColumns = BigDecimal.ZERO;

                    // Each successful response is taxed on its own and the taxes are summed;
                    // failed responses are skipped.
                    for ( BetPlacementResponse response : mResponseHandler.mResponses )
                    {
                        if ( response.getResponseResult() != BetPlacementResponse.ResponseResult.SUCCESS )
                        {
                            continue;
                        }
                        // Going through String.valueOf keeps the short decimal form of the double,
                        // so a stake of 0.1 becomes BigDecimal 0.1 rather than the long binary
                        // expansion that new BigDecimal(double) would give.
                        BigDecimal stake = new BigDecimal( String.valueOf( response.getStake() ) );

                        TaxationHelper.ColumnWinningsTax taxationResult = TaxationHelper.calculateColumnWinningsTax( stake,
                            new BigDecimal( String.valueOf( response.getPossibleWinnigs() ) ), taxRateInfo );

                        totalColumns = totalColumns.add( taxationResult.colomnCount );
                        totalTax = totalTax.add( taxationResult.totalTax );
                    }
                    break;
                case MULTI:
                    // The whole multi is taxed once, using the slip's current total stake and
                    // possible winnings rather than the response values.
                    BigDecimal stakeMulti = new BigDecimal( mBetSlip.calculateTotalStake().toString() );
                    BigDecimal winningsMulti = new BigDecimal( mBetSlip.getPossibleWinnings().toString() );

                    TaxationHelper.ColumnWinningsTax taxationResultMulti = TaxationHelper.calculateColumnWinningsTax( stakeMulti,
                        winningsMulti, taxRateInfo );

                    totalTax = taxationResultMulti.totalTax;
                    break;
                case SYSTEM:
                    // stake stays constant for every column
                    BigDecimal stake = new BigDecimal( mBetSlip.getStake() );
                    // One winnings value per system column, computed from the slip's current
                    // checked bets. Each column is taxed separately with the same stake and the
                    // results are summed.
                    List<BigDecimal> possibleWinningsList = BetslipCalculator.getPossibleWinningsSystemList(
                        mBetSlip.getSystemBetType(), mBetSlip.getCurrentCheckedBets(), mBetSlip.getStake() );

                    for ( BigDecimal winnings : possibleWinningsList )
                    {
                        TaxationHelper.ColumnWinningsTax tax = TaxationHelper
                            .calculateColumnWinningsTax( stake, winnings, taxRateInfo );
                        totalTax = totalTax.add( tax.totalTax );
                    }
                    break;
            }

            // Gross winnings are the sum over successful responses, so the net line is gross minus
            // the summed tax, e.g. 50.0 gross and 5.0 tax give 45.0.
            Double possibleWinnings = mResponseHandler.getPossibleWinnings();
            mSuccessSectionController.setWinningsGrossLine( mFragment.getString( R.string.possible_winnings_gross ),
                possibleWinnings );
            mSuccessSectionController.setTaxLine( mFragment.getString( R.string.betslip_tax ),
                totalTax.doubleValue() );
            mSuccessSectionController.setWinningsNetLine( mFragment.getString( R.string.possible_winnings_net ),
                possibleWinnings - totalTax.doubleValue() );
        }
    }

    private String formatSuccessTitle( int count )
    {
        int resId = 0;
        // Only single mode has separate texts for one bet and several bets. The count is then
        // filled into the chosen format string, e.g. SINGLE with 3 picks the plural text showing
        // 3.
        switch ( mResponseHandler.getBetSlipMode() )
        {
            case SINGLE:
                if ( count > 1 )
                {
                    resId = R.string.betslip_confirmation_accepted_singles;
                }
                else
                {
                    resId = R.string.betslip_confirmation_accepted_single;
                }
                break;
            case MULTI:
                resId = R.string.betslip_confirmation_accepted_multi;
                break;
            case SYSTEM:
                resId = R.string.betslip_confirmation_accepted_system;
                break;
        }
        return String.format( mFragment.getString( resId ), count );
    }

    private String formatErrorTitle( int count )
    {
        int resId = 0;
        // Mirrors formatSuccessTitle with the declined texts.
        switch ( mResponseHandler.getBetSlipMode() )
        {
            case SINGLE:
                if ( count > 1 )
                {
                    resId = R.string.betslip_confirmation_declined_singles;
                }
                else
                {
                    resId = R.string.betslip_confirmation_declined_single;
                }
                break;
            case MULTI:
                resId = R.string.betslip_confirmation_declined_multi;
                break;
            case SYSTEM:
                resId = R.string.betslip_confirmation_declined_system;
                break;
        }
        return String.format( mFragment.getString( resId ), count );
    }

    private List<LineValue> buildLineValues()
    {
        // Lines are added in display order: number of bets, stake, total odds (multi only), then
        // either gross, tax and net winnings or a single winnings line.
        List<LineValue> result = new ArrayList<LineValue>();
        Betting.BetSlipMode betSlipMode = mResponseHandler.getBetSlipMode();
        int numberOfBet = mResponseHandler.getNumberOfBets();
        double possibleWinning = mResponseHandler.getPossibleWinnings();
        double totalStake = mResponseHandler.getTotalStake();
        double totalOdds = mResponseHandler.getTotalOdds();
        String title;
        // In multi mode the count is the number of entries within the multi, hence the different
        // title.
        if ( betSlipMode == Betting.BetSlipMode.MULTI )
        {
            title = mFragment.getString( R.string.bslip_pick_number );
        }
        else
        {
            title = mFragment.getString( R.string.bets_number );
        }
        double numberOfBetsValue = (double)numberOfBet;
        result.add( new LineValue( LineValue.Type.NUMBER_OF_BETS, title, numberOfBetsValue ) );
        // The singular stake title is used for one bet or for a multi; several singles or a system
        // bet show the total stake title.
        if ( numberOfBet == 1 || betSlipMode == Betting.BetSlipMode.MULTI )
        {
            title = mFragment.getString( R.string.mybets_stake );
        }
        else
        {
            title = mFragment.getString( R.string.mybets_total_stake );
        }
        result.add( new LineValue( LineValue.Type.STAKE, title, totalStake ) );

        if ( betSlipMode == Betting.BetSlipMode.MULTI )
        {
            title = mFragment.getString( R.string.mybets_total_odds );
            result.add( new LineValue( LineValue.Type.TOTAL_ODDS, title, totalOdds ) );
        }

        if ( SettingsManager.isStakeTaxable() )
        {
            double taxRate = SettingsManager.getStakeTaxationRate();
            // The rate is used as a plain multiplier, so 0.05 on 100.0 winnings gives tax 5.0 and
            // net 95.0.
            double tax = possibleWinning * taxRate;
            double netPossibleWinning = possibleWinning - tax;

            title = mFragment.getString( R.string.possible_winnings_gross );
            result.add( new LineValue( LineValue.Type.GROSS_POSSIBLE_WINNINGS, title, possibleWinning ) );

            // The tax title is itself a format string that receives the tax amount.
            title = String.format( mFragment.getString( R.string.betslip_tax ), tax );
            result.add( new LineValue( LineValue.Type.TAX, title, tax ) );

            title = mFragment.getString( R.string.possible_winnings_net );
            result.add( new LineValue( LineValue.Type.NET_POSSIBLE_WINNINGS, title, netPossibleWinning ) );
        }
        else
        {
            title = mFragment.getString( R.string.possible_winnings );
            result.add( new LineValue( LineValue.Type.POSSIBLE_WINNINGS, title, possibleWinning ) );
        }
        return result;
    }

    /**
     * Common visibility contract implemented by the section controllers this class drives.
     */
    public interface ConfirmationController
    {
        public void setVisible( boolean isShow );
    }

    /**
     * Computes all figures once from the responses; its getters only return the stored results.
     */
    private class ResponseHandler
    {
        private MS2BetPlacementInfo[] betplacementInfos;
        private List<BetPlacementResponse> mResponses;
        private boolean unexpectedErrorWasOccured;
        private Betting.BetSlipMode betSlipMode;

        private double totalStake;
        private double totalOdds;
        private double possibleWinnings;
        private int numberOfBets;
        private int failedBetsNumber;
        private int successBetsNumber;
        private String generalErrorMessage;

        public ResponseHandler( MS2BetPlacementInfo[] infos, List<BetPlacementResponse> responses )
        {
            // Null inputs become empty, so an absent response list is treated like an empty one,
            // that is, as an unexpected error.
            betplacementInfos = infos == null ? new MS2BetPlacementInfo[0] : infos;
            mResponses = responses == null ? Collections.<BetPlacementResponse> emptyList() : responses;
            initValuesFromResponse();
        }

        public List<BetResponseInfo> getSuccessBetResponses()
        {
            return getBetResponses( BetPlacementResponse.ResponseResult.SUCCESS );
        }

        public List<BetResponseInfo> getFailedBetResponses()
        {
            return getBetResponses( BetPlacementResponse.ResponseResult.FAIL );
        }

        public List<BetResponseInfo> getSelectedSuccessBetResponses()
        {
            // Flattens the bet entries of successful responses, keeping only those marked
            // selected.
            List<BetResponseInfo> result = new ArrayList<BetResponseInfo>();
            for ( BetPlacementResponse response : mResponses )
            {
                if ( response.getResponseResult() == BetPlacementResponse.ResponseResult.SUCCESS )
                {
                    for ( BetResponseInfo br : response.getBetResponses() )
                    {
                        if ( br.isSelected() )
                        {
                            result.add( br );
                        }
                    }
                }
            }
            return result;
        }
        
        private List<BetResponseInfo> getBetResponses( BetPlacementResponse.ResponseResult responseResult )
        {
            List<BetResponseInfo> betResponses = new ArrayList<BetResponseInfo>();
            for ( BetPlacementResponse response : mResponses )
            {
                // A null result matches every response.
                if ( response.getResponseResult() == responseResult || responseResult == null )
                {
                    betResponses.addAll( response.getBetResponses() );
                }
            }
            return betResponses;
        }

        public Double getPossibleWinnings()
        {
            return possibleWinnings;
        }

        public Double getTotalStake()
        {
            return totalStake;
        }

        public Double getTotalOdds()
        {
            return totalOdds;
        }
        
        public int getNumberOfBets()
        {
            return numberOfBets;
        }

        public int getFailedBetsNumber()
        {
            return failedBetsNumber;
        }

        public int getSuccessBetsNumber()
        {
            return successBetsNumber;
        }

        public Betting.BetSlipMode getBetSlipMode()
        {
            return betSlipMode;
        }

        public String getGeneralErrorMessage()
        {
            return generalErrorMessage;
        }

        public boolean isGeneralErrorExist()
        {
            // True only when initValuesFromResponse stored a non-empty general message.
            return !StringHelper.isEmptyString( generalErrorMessage );
        }

        public boolean unexpectedErrorWasOccured()
        {
            return unexpectedErrorWasOccured;
        }

        private void initValuesFromResponse()
        {
            // An empty list leaves every counter at zero and betSlipMode null.
            unexpectedErrorWasOccured = mResponses.isEmpty();
            if ( !unexpectedErrorWasOccured )
            {
                BetPlacementResponse firstResponse = mResponses.get( 0 );
                // The mode of the first response is taken as the mode of the whole placement.
                betSlipMode = firstResponse.getBetPlacementMode();
                for ( BetPlacementResponse response : mResponses )
                {
                    switch ( response.getResponseResult() )
                    {
                    case SUCCESS:
                        List<BetResponseInfo> betsInfo = response.getBetResponses();
                        successBetsNumber++;
                        totalStake += response.getStake();
                        possibleWinnings += response.getPossibleWinnigs();
                        // Replaced on each successful response, so with several successes the odds
                        // of the last one remain.
                        totalOdds = getTotalOdds( betsInfo, betSlipMode );
                        // Single and multi add the number of bet entries in the response. System
                        // instead takes the bet count of the system type, replacing any earlier
                        // value.
                        switch ( response.getBetPlacementMode() )
                        {
                        case SINGLE:
                        case MULTI:
                            numberOfBets += betsInfo.size();
                            break;
                        case SYSTEM:
                            numberOfBets = response.getSystemType().betsCount;
                            break;
                        }
                        break;
                    default:
                        // Every result other than SUCCESS counts as a failure.
                        failedBetsNumber++;
                        break;
                    }
                }

                // Only the first error of the first response is inspected, and it becomes the
                // general message only when it names no option.
                List<BetPlacementError> errors = firstResponse.getErrors();
                if ( errors != null && !errors.isEmpty() )
                {
                    BetPlacementError error = errors.get( 0 );
                    Long optionId = error.getOptionId();
                    if ( optionId == null )
                    {
                        // The translated message may contain HTML; converting it and taking
                        // toString leaves plain text.
                        generalErrorMessage = Html.fromHtml( error.getTranslatedErrorMessage() ).toString();
                    }
                }
            }
        }
        
        public Double getTotalOdds( List<? extends Bet.Info> bets, Betting.BetSlipMode betslipMode )
        {
            // Starts at 1.0 so the product over multi entries works, e.g. odds 1.5 and 2.0 give
            // 3.0. Singles use the first entry's odds, or zero when there are none; system gives
            // 0.0 and any other mode gives null.
            Double totalOdds = 1.0;
            switch ( betslipMode )
            {
            case SINGLE:
                if ( bets.size() > 0 )
                {
                    totalOdds *= bets.get( 0 ).getOdds();
                }
                else
                {
                    totalOdds = Empty.ZERO_DOUBLE;
                }
                break;
            case MULTI:
                for ( Bet.Info bet : bets )
                {
                    totalOdds *= bet.getOdds();
                }
                break;
            case SYSTEM:
                totalOdds = 0.0;
                break;
            default:
                totalOdds = null;
                break;
            }
            return totalOdds;
        }
    }

}

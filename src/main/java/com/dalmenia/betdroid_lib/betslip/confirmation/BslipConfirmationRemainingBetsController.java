/*
 * Controls the remaining-bets notice on the confirmation screen: it looks up the notice's views in
 * the given root view, sets its icon glyph, and lets the logic set the status text and show or
 * hide the container.
 */
package com.dalmenia.betdroid_lib.betslip.confirmation;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

public class BslipConfirmationRemainingBetsController implements BslipConfirmationLogic.ConfirmationController
{
    private TextView mRemainingBetsStatus;
    private RelativeLayout mRemainingBetsContainer;
    private Activity mContext;

    public BslipConfirmationRemainingBetsController( BslipConfirmationLogic logic, View parent )
    {
        // Uses the fragment's activity, so the logic's fragment must be set before this runs; the
        // activity supplies the icon typeface.
        mContext = logic.getFragment().getActivity();
        initViews( parent );
    }

    @Override
    public void setVisible( boolean show )
    {
        // Hiding uses GONE, so the container takes no layout space.
        mRemainingBetsContainer.setVisibility( show ? View.VISIBLE : View.GONE );
    }

    public void setStatusMessage( String message )
    {
        mRemainingBetsStatus.setText( message );
    }

    private void initViews( View view )
    {
        mRemainingBetsStatus = (TextView)view.findViewById( R.id.bslip_conf_success_remaining_bets_message );
        mRemainingBetsContainer = (RelativeLayout)view.findViewById( R.id.bslip_conf_success_remaining_bets_container );
        TextView remainingBetIcon = (TextView)view.findViewById( R.id.bslip_conf_success_remaining_bets_icon );
        // The icon text is a glyph of the icon font, so this typeface must be applied for it to
        // render as intended.
        remainingBetIcon.setTypeface( FontIconSelector.getUsedTypeface( mContext ) );
        remainingBetIcon.setText( "\uE673" );
    }
}

/*
 * Handles the confirmation screen's navigation controls. The back-to-slip button, the close button
 * and the header close icon share this listener, and each reports to the logic's onCloseClick:
 * true to close the slip, false to return to it. It also fills in the header title and the back
 * button label.
 */
package com.dalmenia.betdroid_lib.betslip.confirmation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.LockedClickListener;

public class BslipConfirmationReturnToBetSlipController extends LockedClickListener implements BslipConfirmationLogic.ConfirmationController
{
    private Button                     mBackButton;
    private Button                     mCloseButton;
    private BslipConfirmationLogic     mConfirmationLogic;

    public BslipConfirmationReturnToBetSlipController( BslipConfirmationLogic logic, View view )
    {
        mConfirmationLogic = logic;
        mBackButton = (Button)view.findViewById( R.id.back_to_betslip_button );
        // The label is the back text prefixed with a "< " marker.
        mBackButton.setText( "< " + BetdroidApplication.instance().getResources().getString( R.string.button_back ) );
        mCloseButton = (Button)view.findViewById( R.id.close_betslip_button );
        mBackButton.setOnClickListener( this );
        mCloseButton.setOnClickListener( this );
        initBslipHeaderPanel( view );
    }

    @Override
    public void setVisible( boolean isShow )
    {
        // Only the back button is toggled; the close button stays as laid out.
        mBackButton.setVisibility( isShow ? View.VISIBLE : View.GONE );
    }

    @Override
    public void onClickAction( View view )
    {
        // Both close controls pass true and the back button passes false; clicks on any other view
        // do nothing.
        int viewId = view.getId();
        if ( viewId == R.id.ms2_header_close_button )
        {
            mConfirmationLogic.onCloseClick( true );
        }
        else if ( viewId == R.id.close_betslip_button )
        {
            mConfirmationLogic.onCloseClick( true );
        }
        else if ( viewId == R.id.back_to_betslip_button )
        {
            mConfirmationLogic.onCloseClick( false );
        }
    }

    private void initBslipHeaderPanel( View view )
    {
        String title = mConfirmationLogic.getFragment().getResources().getString( R.string.bslip_title );
        ( (TextView)view.findViewById( R.id.ms2_header_title_textview ) ).setText( title );

        // The header close icon is a glyph of the icon font and is wired to the same listener as
        // the two buttons.
        TextView closeButton = (TextView)view.findViewById( R.id.ms2_header_close_button );
        closeButton.setText( "\uE69B" );
        closeButton.setOnClickListener( this );
    }

}

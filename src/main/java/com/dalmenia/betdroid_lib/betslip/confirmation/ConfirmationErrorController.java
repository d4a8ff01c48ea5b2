/*
 * Shows the error section of the confirmation screen: a header message, an optional general error
 * line and a read-only list of the bets with their per-bet messages. The constructor binds the
 * views through initViews, and the logic then calls the setters and fillBetList. setVisible shows
 * or hides the whole section container.
 */
package com.dalmenia.betdroid_lib.betslip.confirmation;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.BetResponseInfo;
import com.dalmenia.betdroid_lib.betslip.Betting;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

import java.util.List;

public class ConfirmationErrorController implements BslipConfirmationLogic.ConfirmationController
{

    private TextView mErrorHeaderTitle;
    private RelativeLayout mErrorSectionContainer;
    private LinearLayout mBetList;
    private TextView mGeneralError;
    private FontIconTextView mGeneralErrorIcon;
    private LinearLayout mGeneralErrorContainer;

    private BslipConfirmationLogic mConfirmationLogic;

    private Activity mActivity;

    public ConfirmationErrorController(BslipConfirmationLogic logic, View parent)
    {
        mConfirmationLogic = logic;
        mActivity = mConfirmationLogic.getFragment().getActivity();

        initViews(parent);
    }

    public void setHeaderStatusMessage(String message)
    {
        mErrorHeaderTitle.setText(message);
    }

    public void fillBetList(List<BetResponseInfo> responses, boolean showErrors)
    {
        // showErrors goes to the adapter, which then adds each response's error message under its
        // row.
        ArrayAdapter<BetResponseInfo> listAdapter = new ConfirmationListAdapter(mActivity, responses, showErrors, mConfirmationLogic.mBetSlip.getBetSlipMode() == Betting.BetSlipMode.SINGLE);

        for (int i = 0; i < listAdapter.getCount(); i++)
        {
            // Fresh rows, since convertView and parent are null; the selection checkbox is then
            // disabled so the listed bets cannot be toggled here.
            View betView = listAdapter.getView(i, null, null);
            //disable choice checkbox
            betView.findViewById(R.id.bslip_list_checkbox).setEnabled(false);

            // Only the last row's divider is hidden, as INVISIBLE rather than GONE, so it keeps
            // its height but draws no line; with three rows only index 2 matches.
            if ((listAdapter.getCount() - 1) == i)
            {
                betView.findViewById(R.id.bslip_list_item_divider).setVisibility(View.INVISIBLE);
            }
            mBetList.addView(betView);
        }

    }

    @Override
    public void setVisible(boolean isShow)
    {
        int visible = isShow ? View.VISIBLE : View.GONE;
        mErrorSectionContainer.setVisibility(visible);
    }

    public void setGeneralError(String error)
    {
        mGeneralError.setText(error);
        // The general error container is shown only by this call and is never hidden again here.
        mGeneralErrorContainer.setVisibility(View.VISIBLE);
    }

    private void initViews(View view)
    {
        mErrorHeaderTitle = (TextView) view.findViewById(R.id.bslip_confirmation_error_header_message);
        TextView headerIcon = (TextView) view.findViewById(R.id.bslip_confirmation_error_header_icon);
        headerIcon.setTypeface(FontIconSelector.getUsedTypeface(mActivity));
        headerIcon.setText("\ue673");

        mErrorSectionContainer = (RelativeLayout) view.findViewById(R.id.bslip_confirmation_error);
        mBetList = (LinearLayout) view.findViewById(R.id.bslip_confirmation_error_list);

        mGeneralError = (TextView) view.findViewById(R.id.bslip_confirmation_general_error_title);
        mGeneralErrorIcon = (FontIconTextView) view.findViewById(R.id.bslip_confirmation_general_error_icon);
        mGeneralErrorIcon.setText("\ue673");
        mGeneralErrorContainer = (LinearLayout) view.findViewById(R.id.bslip_confirmation_error_general);
    }
}

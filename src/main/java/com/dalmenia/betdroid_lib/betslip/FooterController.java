/*
 * Drives the bet slip footer. The constructor finds the footer views once, and BetPlacementLogic
 * then pushes state in through updateButton, updateNotificationsContainer and updateInfoSection.
 * At most one of four action buttons is shown for the current placement state, and a click on any
 * of them goes back to the logic's onMainButtonClick. Notifications are rebuilt as message rows
 * separated by 1 dp lines. The info table is filled from prebuilt rows, its width is clamped
 * between limits derived from the screen width, and the footer height is picked from the number of
 * items.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.ProgressObserver;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.ui.ViewGroupController;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.FontFitTextView;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class FooterController extends ViewGroupController implements BetSlipController, View.OnClickListener {

    /**
     * These are read once when the class loads, so the application instance and its resources must
     * be ready before the first footer is created.
     */
    private static final float CONTAINER_HEIGHT_3        = BetdroidApplication.instance().getResources().getDimension(R.dimen.bslip_footer_height_lines_3);
    private static final float CONTAINER_HEIGHT_4        = BetdroidApplication.instance().getResources().getDimension(R.dimen.bslip_footer_height_lines_4);
    private static final float CONTAINER_HEIGHT_5        = BetdroidApplication.instance().getResources().getDimension(R.dimen.bslip_footer_height_lines_5);

    private LinearLayout mFooterContainer;

    private TableLayout  mInfoContainer;
    private ViewGroup    mGeneralErrorContainer;
    private TextView nextButton;
    private TextView unlockButton;
    private TextView acceptButton;
    private TextView placeBetButton;
    
    private BetPlacementLogic mBetPlacementLogic;
    
    private int mScreenWidth;
    /**
     * Bounds for the info table width, set in initViewProperties from the screen width minus a
     * quarter or a third of it and minus the table's own side padding.
     */
    private int maxWidthInfoTable;
    private int minWidthInfoTable;
    private int mSidePaddingsInfoContainer;

    public FooterController(BetPlacementLogic betPlacementLogic, View containingView) {
        // The host activity of the logic's fragment must be a HomeActivity for this cast.
        super((HomeActivity)betPlacementLogic.getFragment().getActivity());
        mBetPlacementLogic = betPlacementLogic;
        initializeListeners();
        // Views are found and measured before quick bet setup and updateControls run, so those
        // steps can rely on the fields being set.
        initializeControls(containingView);
        if(mBetPlacementLogic.isQuickBet())
        	setupQuickbetMode();       
        updateControls();
    }

    @Override
    protected void initializeListeners() {
    }

    @Override
    protected void initializeControls(View containingView) {

        // Containers come first because initViewProperties reads the info table's padding.
        initContainers(containingView);
        initButtons(containingView);
        initViewProperties();
    }

    private void initViewProperties() {
        mScreenWidth = UiHelper.getScreenSize(mContext).x;
        mSidePaddingsInfoContainer = getSidePaddingsSummary(mInfoContainer);
        // On a 1080 px screen with 40 px of table padding, the maximum is 1080 - 270 - 40 = 770
        // and the minimum is 1080 - 360 - 40 = 680.
        maxWidthInfoTable = mScreenWidth - (mScreenWidth/4) - mSidePaddingsInfoContainer;
        minWidthInfoTable = mScreenWidth - (mScreenWidth/3) - mSidePaddingsInfoContainer;
    }

    private void initContainers(View containingView) {
        mFooterContainer = (LinearLayout)containingView.findViewById(R.id.bslip_footer);
        mInfoContainer = (TableLayout)containingView.findViewById(R.id.bslip_info_container);
        mGeneralErrorContainer = (ViewGroup)containingView.findViewById(R.id.bslip_footer_message_container);
    }
    
    private void initButtons(View containingView) {
		nextButton = (TextView) containingView.findViewById(R.id.next_button);
		unlockButton = (TextView) containingView.findViewById(R.id.unlock_button);
		acceptButton = (TextView) containingView.findViewById(R.id.accept_button);
		placeBetButton = (TextView) containingView.findViewById(R.id.place_bet_button);
		((FontFitTextView) nextButton).setSingleLineModeEnabled(false);
		((FontFitTextView) unlockButton).setSingleLineModeEnabled(false);
		((FontFitTextView) acceptButton).setSingleLineModeEnabled(false);
		((FontFitTextView) placeBetButton).setSingleLineModeEnabled(false);
		// All four buttons share this listener, and onClick does not check which one was pressed.
		nextButton.setOnClickListener(this);
		unlockButton.setOnClickListener(this);
		acceptButton.setOnClickListener(this);
		placeBetButton.setOnClickListener(this);
    }

    private void setGeneralErrorMessage(ArrayList<BetNotification> errorList) {

        // Old messages are removed first, so each call shows only the given list. Each message is
        // preceded by a divider, so n notifications give 2n children.
        mGeneralErrorContainer.removeAllViews();
        for (BetNotification bslipError : errorList) {
	        View errorMessage = buildNotificationView(mContext, bslipError);
	        mGeneralErrorContainer.addView(getVerticalDivider());
	        mGeneralErrorContainer.addView(errorMessage);
        }
    }

    private View buildNotificationView(Context context, BetNotification bslipError) {
    	// Inflated without a parent; setGeneralErrorMessage adds it to the container.
    	View errorMessage = LayoutInflater.from(context).inflate(R.layout.bslip_list_item_message, null);
        TextView symbolTextView = (TextView) errorMessage.findViewById(R.id.bslip_list_item_message_icon);
        TextView textTextView = (TextView) errorMessage.findViewById(R.id.bslip_list_item_message_text);
        symbolTextView.setText("\ue673");
        
        // The icon colour comes from the priority of the notification type.
        int nativeColor = context.getResources().getColor(bslipError.getNotificationType().priority.colorId);
        symbolTextView.setTextColor(nativeColor);
        String errorText = bslipError.getText();
        // An empty text falls back to the generic bet placement error string, so no message row is
        // left blank.
        if (StringHelper.isEmptyString(errorText)) {
        	errorText = context.getString(R.string.error_betplacment_error_message);
        }
        textTextView.setText(errorText);
        errorMessage.setVisibility(View.VISIBLE);

		return errorMessage;
	}

    private View getVerticalDivider(){
    	View errorMessage = new View(mContext);
    	int height = UiHelper.getPixelForDp(mContext, 1);
    	errorMessage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    	errorMessage.setBackgroundResource(R.color.white);
    	return errorMessage;
    }

    private void adjustFooterHeight(int linesCount) {
        ViewGroup.LayoutParams layoutParams = mFooterContainer.getLayoutParams();
        // Without layout params the height is left unchanged.
        if (layoutParams != null) {
            float px = CONTAINER_HEIGHT_3;
            // Counts other than 3, 4 or 5, such as 2 or 6, keep the three-line height set just
            // above.
            switch (linesCount) {
            case 3:
                px = CONTAINER_HEIGHT_3; break;
            case 4:
                px = CONTAINER_HEIGHT_4; break;
            case 5:
                px = CONTAINER_HEIGHT_5; break;
            }
            layoutParams.height = (int)px;
        }
    }

    @Override
    protected void updateControls() {
    }

    @Override
    protected void registerListeners() {
    }

    @Override
    protected void unregisterListeners() {
    }

    @Override
    protected void notifyDataChanged() {
        // Data changes are passed straight to the bet placement logic.
        mBetPlacementLogic.onDataChanged();
    }

    @Override
    public void setupQuickbetMode() {
    }
    
    
    public void updateButton(Betting.BetplacementState getButtonState, boolean placeBetButtonStatus) {
    	// All four buttons are hidden first so that at most one is visible. A state without a case
    	// leaves them all hidden.
    	nextButton.setVisibility(View.GONE);
    	unlockButton.setVisibility(View.GONE);
    	acceptButton.setVisibility(View.GONE);
    	placeBetButton.setVisibility(View.GONE);
    	
    	switch (getButtonState) {
		case NEXT:
			nextButton.setVisibility(View.VISIBLE);
			break;
		case UNCHECK:
			unlockButton.setVisibility(View.VISIBLE);
			break;
		case ACCEPT:
			acceptButton.setVisibility(View.VISIBLE);
			break;
		case PLACE_BET:
			placeBetButton.setVisibility(View.VISIBLE);
			
			break;

		default:
			break;
		}

    	// The enabled flag reaches only the next and place bet buttons; unlock and accept keep
    	// their current state.
    	nextButton.setEnabled(placeBetButtonStatus);
    	placeBetButton.setEnabled(placeBetButtonStatus);
    }

    public void updateNotificationsContainer(ArrayList<BetNotification> errorList) {
    	// An empty list only hides the container and leaves the old message views in it. The list
    	// must not be null.
    	if (errorList.isEmpty()){
    		mGeneralErrorContainer.setVisibility(View.GONE);
    		return;
    	}else{
    		setGeneralErrorMessage(errorList);
    		mGeneralErrorContainer.setVisibility(View.VISIBLE);
    	}
    }

    public void updateInfoSection(List<BetSlipFooterUpdateData> data) {
        int maxTitleWidth = 0;
        int maxValueWidth = 0;
        int totalItemsToShow = data.size();
        // Rows come prebuilt in the layout and are reused. Every child of the table must be a
        // TableRow holding the three views looked up below.
        int itemsCount = mInfoContainer.getChildCount();
        for (int i = 0; i < itemsCount; i++){
            TableRow row = (TableRow) mInfoContainer.getChildAt(i);
            TextView titleView = (TextView)row.findViewById(R.id.bslip_info_row_name);
            TextView valueView = (TextView)row.findViewById(R.id.bslip_info_row_value);
            TextView infoIcon = (TextView)row.findViewById(R.id.bslip_footer_info_icon);
            // Row i is filled only when data has an item at index i. Items beyond the row count
            // are never shown, and spare rows are hidden.
            if ((totalItemsToShow-1) >= i){
                BetSlipFooterUpdateData item = data.get(i);
                // Show the info icon with its listener only if an info type is set
                if (item.infoType != null) {
                    infoIcon.setOnClickListener(item.infoType.getListener());
                    infoIcon.setText("\ue675");
                    infoIcon.setVisibility(View.VISIBLE);
                } else {
                    infoIcon.setOnClickListener(null);
                    infoIcon.setVisibility(View.GONE);
                }
                row.setVisibility(View.VISIBLE);
                titleView.setText(item.name);
                valueView.setText(item.value);
                // The title width includes the info icon when one is shown. The widest title and
                // the widest value may come from different rows, and their sum sizes the table.
                int itemTitleWidth = getColumnWidth(titleView, item.name) + ((item.infoType == null) ? 0 :getColumnWidth(infoIcon, infoIcon.getText().toString()));
                if (itemTitleWidth > maxTitleWidth){
                    maxTitleWidth = itemTitleWidth;
                }
                int itemValueWidth = getColumnWidth(valueView, item.value);
                if (itemValueWidth > maxValueWidth){
                    maxValueWidth = itemValueWidth;
                }
            } else {
                row.setVisibility(View.GONE);
            }
        }
        // For example, 300 + 200 + 40 of padding gives 540, which the clamp then raises to the 680
        // minimum.
        adjustInfoContainerWidth(maxTitleWidth+maxValueWidth+mSidePaddingsInfoContainer);
        // The height follows the number of data items, not the number of rows actually shown.
        adjustFooterHeight(totalItemsToShow);
    }

    private void adjustInfoContainerWidth(int biggestLineWidth) {

        // With limits of 680 and 770, a width of 900 becomes 770 and a width of 720 stays 720.
        if (biggestLineWidth < minWidthInfoTable){
            mInfoContainer.getLayoutParams().width = minWidthInfoTable;
        } else if (biggestLineWidth > maxWidthInfoTable){
            mInfoContainer.getLayoutParams().width = maxWidthInfoTable;
        } else {
            mInfoContainer.getLayoutParams().width = biggestLineWidth;
        }


    }

    private int getColumnWidth(TextView textView, String text){
        int textWidth = getTextWidthToBeInField(textView, text);
        int sidePaddings = getSidePaddingsSummary(textView);
        return textWidth+sidePaddings;
    }

    private int getTextWidthToBeInField(TextView textView, String text){
        // Adding 1 before truncating covers the fraction lost in the int cast, so 120.4 becomes
        // 121 rather than 120.
        float limitTextWidth = textView.getPaint().measureText(text) + 1;
        return (int) limitTextWidth;
    }

    private int getSidePaddingsSummary(View view){
        return view.getPaddingLeft() + view.getPaddingRight();
    }

    @Override
    public void onActivityCreated(ProgressObserver mProgressObserver) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
    }
    
    @Override
    public void onClick(View v) {
    	mBetPlacementLogic.onMainButtonClick();
    }

	@Override
	public void setupFreebetMode(boolean state, List <FreeBet> variants, FreeBet selected, Betting.BetSlipMode mode, Betting.BetSlipType type) {
		// Only the place bet label changes with the freebet state; the variants, selection, mode
		// and type are not used here.
		placeBetButton.setText(state ? R.string.place_freebet : R.string.place_bet);
	}


}

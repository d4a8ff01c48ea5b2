/*
 * A bet-slip screen that lets the user choose one protector for the current stake, change the
 * stake with an on-screen keyboard, and accept the result back into the bet slip. All edits go to
 * a BetProtection built from the bet slip's own; the bet slip is only written on accept.
 * onCreateView builds the UI through init, and every later change follows one path: mutate
 * mBetProtection, then call the adapter's notifyDataSetChanged, which also calls updateUI to
 * refresh the deselect button, the footer and the list height. Size fitting is posted to the views
 * so it runs after layout has given them widths.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.AbstractListAdapter;
import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtection;
import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtector;
import com.dalmenia.betdroid_lib.betslip.keyboard.ExtendedKeyboardListener;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardHelper;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardListener;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardParameters;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.ui.view.FontFitTextView;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.LockedClickListener;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TaxationHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * Fragment shown inside the navigation base class; the list, footer and keyboard listener all read
 * and change the shared mBetProtection field.
 */
@SuppressWarnings("deprecation")
public class BetProtectorFragment extends AbstractNavigationFragment {
    private Button mAcceptButton;
    private TextView mDeselectButton;
    private TextView mInputStakeField;
    private TextView mCostValueTextView;
    private TextView mRefundValueTextView;
    private TextView mStakeValueTextView;
    /**
     * Working protection state for this screen; it is set before any other init step reads it.
     */
    private BetProtection mBetProtection;
    private ListView mProtectorsListView;
    private ProtectorsListAdapter mListAdapter;
    /**
     * Only set when protectors are shown; the posted height check in updateUI compares the list's
     * bottom against this container's height.
     */
    private ViewGroup mProtectorsListViewContainer;
    private ViewGroup mFooter;
    private Animation mShowAnimation;
    private Animation mHideAnimation;
    /**
     * Minimum free space, in pixels for 50dp, that must stay below the list; less than this makes
     * updateUI give the list full weight.
     */
    private int mDeselectButtonSpace;

    /**
     * Index of the protector that was active when the keyboard opened, or -1 for none; the
     * keyboard listener reads it and always resets it to -1.
     */
    private int selectedProtectorPosition = -1;

    /**
     * Animations and mDeselectButtonSpace are set before init because init ends with updateUI,
     * which uses both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        mShowAnimation = AnimationUtils.loadAnimation(mContext, R.anim.bslip_clear_button_show);
        mHideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.bslip_clear_button_hide);
        mDeselectButtonSpace = UiHelper.getPixelForDp(mContext, 50f);
        init(view);

        return view;
    }

    /**
     * Layout, title and exit animation supplied to the navigation base class.
     */
    @Override
    public int getContentLayoutID() {
        return R.layout.frag_protector;
    }

    @Override
    public int getHeaderPanelTitleID() {
        return R.string.betprotector;
    }

    @Override
    public Animation getRemovingAnimation() {
        return AnimationUtils.loadAnimation(mContext, R.anim.frag_slide_down_out);
    }

    /**
     * Order matters: initProtectionState creates mBetProtection that every later step reads, and
     * updateUI must come last because it touches the deselect button, footer views and accept
     * button created before it.
     */
    private void init(final View view) {
        initProtectionState(view);
        initHeader(view);
        initInputControls(view);
        initInfoButton(view);
        initFooter(view);
        initDeselectButton(view);
        initAcceptButton(view);
        updateUI();
    }

    /**
     * Shows the header icon view and sets its glyph text.
     */
    private void initHeader(final View view) {
        TextView icon = (TextView) view.findViewById(R.id.ms2_header_title_icon);
        icon.setVisibility(View.VISIBLE);
        icon.setText("\ue6d3");
    }

    private void initProtectionState(final View view) {
        // Protectors are listed only when the slip is valid and protection is enabled and has
        // protectors; otherwise the state becomes NOT_AVAILABLE, the empty-info panel is shown,
        // and mProtectorsListView and mListAdapter stay null.
        mBetProtection = new BetProtection(mApplication.getBetSlip().getBetProtection());
        if (mApplication.getBetSlip().isValid() && mBetProtection.isEnabled() && mBetProtection.hasProtectors()) {
            initProtectors(view);
        } else {
            mBetProtection.setState(BetProtection.BetProtectorState.NOT_AVAILABLE);
            initNoProtectors(view);
        }
    }

    /**
     * The info container holds three rows at child indexes 0, 1 and 2 (stake, cost, refund) that
     * reuse the same view IDs, so each lookup goes through its row view rather than the root.
     */
    @SuppressLint("CutPasteId")
    private void initFooter(final View view) {
        mFooter = (ViewGroup) view.findViewById(R.id.protector_footer);
        final ViewGroup infoContainer = (ViewGroup) view.findViewById(R.id.protector_footer_info_container);
        View rowContainer = infoContainer.getChildAt(0);

        final TextView stakeTextView = (TextView) rowContainer.findViewById(R.id.betprotector_footer_item_name);
        mStakeValueTextView = (TextView) rowContainer.findViewById(R.id.betprotector_footer_item_value);
        stakeTextView.setText(R.string.bslip_stake_value_title);

        rowContainer = infoContainer.getChildAt(1);

        final TextView costTextView = (TextView) rowContainer.findViewById(R.id.betprotector_footer_item_name);
        mCostValueTextView = (TextView) rowContainer.findViewById(R.id.betprotector_footer_item_value);
        costTextView.setText(R.string.betprotector_cost);

        rowContainer = infoContainer.getChildAt(2);

        final TextView refundTextView = (TextView) rowContainer.findViewById(R.id.betprotector_footer_item_name);
        mRefundValueTextView = (TextView) rowContainer.findViewById(R.id.betprotector_footer_item_value);
        refundTextView.setText(R.string.betprotector_refund_value);

        // Only the stake value is filled here; cost and refund are written later by enableFooter
        // or disableFooter through updateUI.
        mStakeValueTextView.setText(addCurrency(UiHelper.DOUBLE_HALF_FORMATTER.format(mBetProtection.getStake())));

        // wait until views will be resized
        mFooter.post(new Runnable() {
            @Override
            public void run() {
                UiHelper.adjustTextSizeToWidth(stakeTextView);
                UiHelper.adjustTextSizeToWidth(costTextView);
                UiHelper.adjustTextSizeToWidth(refundTextView);
                UiHelper.adjustTextSizeToWidth(mStakeValueTextView);
            }
        });
    }

    /**
     * Sets the name label of the footer row at the given child index of mFooter.
     */
    private void initFooterRow(int row, String itemText) {
        View rowContainer = mFooter.getChildAt(row);

        TextView nameTextView = (TextView) rowContainer.findViewById(R.id.betprotector_footer_item_name);
        rowContainer.findViewById(R.id.betprotector_footer_item_value);

        nameTextView.setText(itemText);
    }

    /**
     * The stake field shows the current stake; it only gets a click handler when protectors exist,
     * so without them the stake cannot be edited here.
     */
    private void initInputControls(final View view) {
        mInputStakeField = (FontFitTextView) view.findViewById(R.id.protector_stake_input);
        mInputStakeField.setText(UiHelper.DOUBLE_HALF_FORMATTER.format(mBetProtection.getStake()));

        if (mBetProtection.hasProtectors()) {
            mInputStakeField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keyboard starts at the current stake, uses the slip's minimum stake, and
                    // picks the max-stake layout only when the brand config enables it.
                    KeyboardParameters keyboardParameters = new KeyboardParameters()
                            .setMinimalStakeValue(mApplication.getBetSlip().getMinimumStake())
                            .setInitialStake(mBetProtection.getStake())
                            .setCurrency(mBetProtection.getCurrency())
                            .setKeyboardType(mApplication.getBrandConfig().isEnableMaxStake()
                                    ? KeyboardHelper.MAX_STAKE_KEYBOARD_TYPE
                                    : KeyboardHelper.USUAL_KEYBOARD_TYPE)
                            .setMaxLocked(false)
                            .setQuickBet(false);

                    KeyboardListener keyboardListener = getKeyboardListener(mInputStakeField);

                    KeyboardHelper.getInstance(mHomeActivity).showKeyboard(mHomeActivity, keyboardParameters, keyboardListener);

                    // Remembers the active protector's index so the keyboard listener can restore
                    // it if the stake comes back unchanged.
                    if (mBetProtection.hasActiveProtector()) {
                        selectedProtectorPosition = mBetProtection.getProtectors().indexOf(mBetProtection.getActiveProtector());
                    }
                }
            });
        }

        final TextView currency = (TextView) view.findViewById(R.id.protector_stake_currency);
        currency.setText(mBetProtection.getCurrency());

        // With stake columns the currency label is hidden and the stake footer instead shows
        // column text built from the tax rate's column size and currency.
        if (AppHelper.getInstance().hasStakeColumns()) {
            currency.setVisibility(View.GONE);
            TextView stakeFooter = (TextView) view.findViewById(R.id.stake_footer);

            TaxationHelper.TaxRateInfo taxRateInfo = SettingsManager.getTaxRateInfo();
            String taxColumnSizes = StringHelper.getColumnsInfo(getActivity(), taxRateInfo.columnSize, mBetProtection.getCurrency());
            stakeFooter.setText(taxColumnSizes);
            stakeFooter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listener for the stake keyboard; on confirmed input it stores the new stake, clears the
     * selection and restores it only when the stake did not change.
     */
    private KeyboardListener getKeyboardListener(View clickedView) {
        return new ExtendedKeyboardListener(clickedView) {

            @Override
            public void onKeyboardEndInput(boolean canceled, double stake) {
                super.onKeyboardEndInput(canceled, stake);
                // A cancel leaves the stake and selection as they were and only forgets the
                // remembered index.
                if (canceled) {
                    selectedProtectorPosition = -1;
                    return;
                }
                final String stakeText = UiHelper.DOUBLE_HALF_FORMATTER.format(stake);
                mInputStakeField.setText(stakeText);

                // The old stake must be read before setInfo replaces it, so the comparison below
                // can tell whether the value changed.
                double oldStake = mBetProtection.getStake();
                // Keeps the current info and replaces only the stake.
                mBetProtection.setInfo(mBetProtection.getInfo(), stake);

                mStakeValueTextView.setText(addCurrency(UiHelper.DOUBLE_HALF_FORMATTER.format(stake)));
                // Example: stake 10 with the protector at index 2 active; entering 10 again
                // reactivates index 2, while entering 15 leaves nothing active and resets the
                // value text size.
                mBetProtection.deselectAllProtectors();
                /*
                 * If the stake is the same as in the beginning, the previously selected protector
                 * is selected again
                 */
                if (stake == oldStake && selectedProtectorPosition != -1) {
                    mBetProtection.activateProtector(selectedProtectorPosition);
                } else {
                    /*
                     * After the stake has changed, reset the text size to the minimum; updateUI
                     * increases it again if needed.
                     */
                    setInitialValueTextSize();
                }

                // The adapter is null when no protectors are shown; its notifyDataSetChanged also
                // calls updateUI, so without an adapter updateUI is not called here.
                if (mListAdapter != null) {
                    mListAdapter.notifyDataSetChanged();
                }
                selectedProtectorPosition = -1;
            }
        };
    }

    /**
     * Toggles the extra info panel between GONE and VISIBLE, swapping the show more/less label and
     * the arrow glyph to match.
     */
    private void initInfoButton(final View view) {
        final View container = view.findViewById(R.id.protector_info_show_more_less_container);
        final TextView arrow = (TextView) view.findViewById(R.id.more_less_arrow);
        final View additionalInfo = view.findViewById(R.id.protector_info_more);
        final TextView moreLess = (TextView) view.findViewById(R.id.protector_info_show_more_less);
        arrow.setTypeface(FontIconSelector.getUsedTypeface(mApplication));
        arrow.setText("\ue676");

        container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (additionalInfo.getVisibility() == View.GONE) {
                    additionalInfo.setVisibility(View.VISIBLE);
                    moreLess.setText(v.getContext().getText(R.string.betprotector_show_less));
                    arrow.setText("\ue671");
                } else {
                    additionalInfo.setVisibility(View.GONE);
                    moreLess.setText(v.getContext().getText(R.string.betprotector_show_more));
                    arrow.setText("\ue676");
                }
                // Showing or hiding the panel changes the space left for the list, so updateUI
                // re-runs the list height check.
                updateUI();
            }
        });
    }

    /**
     * The deselect button clears every protector selection and refreshes the list and footer.
     */
    private void initDeselectButton(final View view) {
        mDeselectButton = (TextView) view.findViewById(R.id.protector_deselect_view);
        mDeselectButton.setText(getText(R.string.protector_deselect));
        mDeselectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deselectAllProtectors();
            }
        });
    }

    /**
     * On accept, the chosen stake is written to the bet slip, the protection is marked
     * NOT_AVAILABLE and its protector accepted, then it replaces the slip's protection and the
     * screen goes back.
     */
    private void initAcceptButton(final View view) {
        mAcceptButton = (Button) view.findViewById(R.id.protector_accept_btn);
        mAcceptButton.setOnClickListener(new LockedClickListener() {

            @Override
            public void onClickAction(View v) {
                mApplication.getBetSlip().setStake(mBetProtection.getStake());
                mBetProtection.setState(BetProtection.BetProtectorState.NOT_AVAILABLE);
                mBetProtection.acceptProtector();
                mApplication.getBetSlip().setBetProtection(mBetProtection);
                mHomeActivity.handleBackPressed();
            }
        });

        // wait until views will be resized
        mAcceptButton.post(new Runnable() {
            @Override
            public void run() {
                UiHelper.adjustTextSizeToWidth(mAcceptButton);
            }
        });
    }

    /**
     * Sync the deselect button and footer with whether a protector is active, then refit text and
     * list height once layout has run.
     */
    private void updateUI() {

        if (mBetProtection.hasActiveProtector()) {
            // Checking isShown keeps repeated updateUI calls from restarting the show animation on
            // a button that is already visible.
            if (!mDeselectButton.isShown()) {
                mDeselectButton.setVisibility(View.VISIBLE);
                mDeselectButton.startAnimation(mShowAnimation);
            }
            enableFooter();
        } else {
            // The hide animation is started before the view becomes GONE.
            if (mDeselectButton.isShown()) {
                mDeselectButton.startAnimation(mHideAnimation);
                mDeselectButton.setVisibility(View.GONE);
            }
            disableFooter();
        }

        // wait until views will be resized
        mFooter.post(new Runnable() {
            @Override
            public void run() {
                UiHelper.adjustTextSizeToWidth(mCostValueTextView);
                UiHelper.adjustTextSizeToWidth(mRefundValueTextView);
                UiHelper.adjustTextSizeToWidth(mStakeValueTextView);
            }
        });

        // The list exists only when protectors were shown by initProtectionState.
        if (mProtectorsListView != null) {
            // wait until views will be resized
            mProtectorsListView.post(new Runnable() {
                @Override
                public void run() {
                    // if bottom margin of listView is too small set weight to make it resize fully.
                    // It needed when listView cuts out more elements than user can see.
                    if (mProtectorsListViewContainer.getHeight() - mProtectorsListView.getBottom()
                            <= mDeselectButtonSpace) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mProtectorsListView.getLayoutParams();
                        params.weight = 1.0f;
                    }
                    UiHelper.setListViewHeightBasedOnChildren(mProtectorsListView);
                }
            });
        }
    }

    /**
     * Precondition: a protector is active, as updateUI only calls this in that branch. Example:
     * stake 10.00 and price 1.50 give cost 1.50 and refund 11.50, each followed by the currency.
     */
    private void enableFooter() {
        final double cost = mBetProtection.getActiveProtector().getPrice();
        final double refund = mBetProtection.getStake() + cost;
        mCostValueTextView.setText(addCurrency(UiHelper.DOUBLE_HALF_FORMATTER.format(cost)));
        mRefundValueTextView.setText(addCurrency(UiHelper.DOUBLE_HALF_FORMATTER.format(refund)));

        mAcceptButton.setEnabled(true);
    }

    /**
     * With nothing selected, cost and refund show zero. Accept stays enabled whenever protectors
     * exist, and is disabled only when the list is empty.
     */
    private void disableFooter() {
        mCostValueTextView.setText(addCurrency("0.00"));
        mRefundValueTextView.setText(addCurrency("0.00"));
        if (!mBetProtection.hasProtectors()) {
            mAcceptButton.setEnabled(false);
        } else {
            mAcceptButton.setEnabled(true);
        }
    }

    /**
     * Appends a space and the protection's currency, e.g. "11.50" plus " " plus the currency code.
     */
    private String addCurrency(String string) {
        return string + " " + mBetProtection.getCurrency();
    }

    /**
     * Shows the no-protectors panel and sets its info icon glyph.
     */
    private void initNoProtectors(View view) {
        view.findViewById(R.id.protector_empty_info_container).setVisibility(View.VISIBLE);
        TextView infoIcon = (TextView) view.findViewById(R.id.protector_noitem_info_icon);
        infoIcon.setText("\ue673");
    }

    /**
     * Builds the protector list. The height is fitted to the rows right away, and a tap activates
     * that protector, refreshes through the adapter, then scrolls to it after the refresh is
     * posted.
     */
    @SuppressLint("InflateParams")
    private void initProtectors(View view) {
        mProtectorsListViewContainer = (ViewGroup) view.findViewById(R.id.protectors_list_container);
        mProtectorsListView = (ListView) view.findViewById(R.id.protectors_list);
        mListAdapter = new ProtectorsListAdapter(view.getContext());
        mProtectorsListView.setAdapter(mListAdapter);
        UiHelper.setListViewHeightBasedOnChildren(mProtectorsListView);
        mProtectorsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position,
                    long id) {
                mBetProtection.activateProtector(position);
                mListAdapter.notifyDataSetChanged();
                mProtectorsListView.post(new Runnable() {
                    @Override
                    public void run() {
                        mProtectorsListView.smoothScrollToPosition(position);
                    }
                });

            }
        });
    }

    /**
     * Goes through the adapter so the rows redraw and updateUI hides the deselect button and
     * zeroes the footer.
     */
    private void deselectAllProtectors() {
        mBetProtection.deselectAllProtectors();
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the protector list straight from mBetProtection on every call, so a
     * notifyDataSetChanged after any change to it is enough to redraw. The active row uses white
     * text and the inactive row black text.
     */
    private final class ProtectorsListAdapter extends AbstractListAdapter {
        private final int active;
        private final int inactive;

        public ProtectorsListAdapter(Context context) {
            super(context);
            active = context.getResources().getColor(R.color.white);
            inactive = context.getResources().getColor(R.color.black);
        }

        @Override
        public int getCount() {
            return mBetProtection.getProtectors().size();
        }

        @Override
        public Object getItem(int position) {
            return mBetProtection.getProtectors().get(position);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated only when no recycled view is passed in; recycled rows reuse
            // the holder stored in their tag.
            final BetProtector betProtector = mBetProtection.getProtectors().get(position);
            final int protects = betProtector.getNumberOfInsuredPicks();
            final ProtectorHolder holder;
            if (view == null) {
                // The layout resource ID returned by getItemViewType is used directly as the
                // layout to inflate.
                view = mInflater.inflate(getItemViewType(position), null);
                holder = new ProtectorHolder();
                holder.name = (TextView) view.findViewById(R.id.betprotector_item_name);
                holder.price = (TextView) view.findViewById(R.id.betprotector_item_price);
            } else {
                holder = (ProtectorHolder) view.getTag();
            }

            // One insured pick uses the singular string; any other count uses the plural string
            // formatted with the count, e.g. 3.
            holder.name.setText((protects == 1 ? mResources.getString(R.string.protector_protect_leg) : mResources.getString(R.string.protector_protect_legs, protects)));

            holder.price.setText(betProtector.getStringPrice() + " " + mBetProtection.getCurrency());

            final int textColor;
            if (betProtector.isActive()) {
                textColor = active;
            } else {
                textColor = inactive;
            }

            // Background and text colour both follow isActive, so every rebind restores the right
            // look on recycled rows.
            final int backgroundRes = betProtector.isActive() ? R.drawable.betprotector_bkg_item_active : R.drawable.betprotector_bkg_item;

            holder.name.setTextColor(textColor);
            holder.price.setTextColor(textColor);

            view.setBackgroundResource(backgroundRes);
            view.setTag(holder);

            return view;
        }

        @Override
        public int getItemViewType(int position) {
            return R.layout.list_item_protector;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return mBetProtection.getProtectors().isEmpty();
        }

        /**
         * Every data change also refreshes the fragment's deselect button, footer and list height.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            updateUI();
        }
    }

    /**
     * Caches a row's name and price views so recycled rows skip the view lookups.
     */
    private final class ProtectorHolder {
        TextView name;
        TextView price;
    }

    /**
     * Puts the three footer values back to 12dp after a stake change, so the posted fitting in
     * updateUI starts again from that size.
     */
    private void setInitialValueTextSize() {
        mCostValueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        mRefundValueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        mStakeValueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
    }

    @Override
    public boolean isLoginRelatedFragment() {
        return true;
    }

}

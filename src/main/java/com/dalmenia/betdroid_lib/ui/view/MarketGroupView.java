/*
 * Shows two toggle buttons, one for an event's main market group and one for a second group, plus
 * a "more" button that opens a GameGroupFragment. onFinishInflate binds the buttons.
 * onEndContentLoad stores the event, runs a once-per-view sport check and rebuilds the box, and
 * setMarketGroupId changes the selected group and also rebuilds it. lastSportId, lastMarketGroupId
 * and secondMarketGroupId are static, so all instances share them and a choice made for one event
 * carries over to the next event of the same sport. The box stays hidden for a null event or for
 * an event with two groups or fewer.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.listitem.MarketGroupClickListener;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.GameGroup;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.GameGroupFragment;
import com.dalmenia.betdroid_lib.util.LockedClickListener;

import java.util.List;

/**
 * This view represents market group buttons
 * <br>
 * Shows market group buttons for an event
 */
public class MarketGroupView extends LinearLayout {
    /**
     * Resolved when the class loads, so BetdroidApplication.instance() must already exist by then.
     */
    private static final int MORE_COLOR_INACTIVE = BetdroidApplication.instance().getResources().getColor(R.color.market_view_background);
    private static final int MORE_COLOR_ACTIVE = BetdroidApplication.instance().getResources().getColor(R.color.white);

    /**
     * The currently selected group; updateMarketGroupBox resets it to main when neither shown
     * group has this id.
     */
    private long marketGroupId = BwinConstants.MG_MAIN_ID;

    /**
     * Set by setMarketGroupId; when true, checkSportId keeps the remembered groups even after a
     * sport change.
     */
    private boolean denyMarketGroupAutoSwitch;

    private TextView mButtonMore;
    private ToggleButton mMainGroupButton;
    private ToggleButton mSecondGroupButton;

    private Event mEvent;

    /**
     * Sport of the last event checked; checkSportId compares against it to decide whether the
     * remembered groups still apply.
     */
    private static long lastSportId = Sports.Unknown.id;

    private static long lastMarketGroupId = BwinConstants.MG_MAIN_ID;

    /**
     * Remembered second group id, which getSecondGroupOfEvent tries first; MG_UNDEFINED_ID means
     * there is none.
     */
    private static long secondMarketGroupId = BwinConstants.MG_UNDEFINED_ID;

    private boolean sportIdCheckPerformed;

    public MarketGroupView(Context context) {
        super(context);
    }

    public MarketGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarketGroupId(long marketGroupId, boolean initialSet, boolean denyMarketGroupAutoSwitch) {
        this.marketGroupId = marketGroupId;
        this.denyMarketGroupAutoSwitch = denyMarketGroupAutoSwitch;

        // An initial set to the main group leaves the remembered group alone, so a default value
        // cannot wipe out the last choice.
        if (!initialSet || marketGroupId != BwinConstants.MG_MAIN_ID) {
            lastMarketGroupId = marketGroupId;
        }

        // Any non-main id also becomes the remembered second group, so the second button shows it
        // next time.
        if (marketGroupId != BwinConstants.MG_MAIN_ID) {
            secondMarketGroupId = marketGroupId;
        }

        updateMarketGroupBox();
    }

    /** {@inheritDoc} */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mMainGroupButton = (ToggleButton) findViewById(R.id.event_details_marketgroup_tab1);
        mSecondGroupButton = (ToggleButton) findViewById(R.id.event_details_marketgroup_tab2);
        mButtonMore = (TextView) findViewById(R.id.event_details_marketgroup_tab_more);
        mButtonMore.setText("\ue6e4");
        mButtonMore.setOnClickListener(new LockedClickListener() {
            @Override
            public void onClickAction(View view) {
                // Opens the second group when one is found, and otherwise the currently selected
                // group id.
                final GameGroup secondGameGroup = getSecondGroupOfEvent(mEvent);
                final long group;
                if (secondGameGroup == null) {
                    group = marketGroupId;
                } else {
                    group = secondGameGroup.getGroupID();
                }

                Fragment fragment = new GameGroupFragment().setArguments(mEvent, group);
                // Replaces the fragment in the container of the hosting activity; the cast
                // requires the view's context to be an Activity.
                HomeFragmentManager.replaceFragment((Activity)view.getContext(), R.id.event_details_marketgroups_fragment_container,
                        fragment, SlideDirection.APPEAR, fragment.getClass().getName());
            }
        });
    }

    /**
     *  update box with market groups if it is necessary
     */
    public void updateMarketGroupBox() {

        if (mEvent == null) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        int groupSize = mEvent.getGameGroups().size();
        // With two groups or fewer there is no second group to choose, so the whole box is hidden.
        switch (groupSize) {
            case 0:
            case 1:
            case 2:
                setVisibility(View.GONE);
                break;

            default:
                GameGroup mainGroup = mEvent.getMainGroup();
                GameGroup secondGroup = getSecondGroupOfEvent(mEvent);

                setButtonProperties(mMainGroupButton, mainGroup);
                setButtonProperties(mSecondGroupButton, secondGroup);

                setupFirstGroupButton(mainGroup);
                setupSecondGroupButton(secondGroup);

                // it's possible that markedGroupId is set to a market group id that is not belong to this event
                // if this occurs initiate market group id as MAIN
                if (mainGroup.getGroupID() != marketGroupId && (secondGroup == null || secondGroup.getGroupID() != marketGroupId))
                {
                    marketGroupId = BwinConstants.MG_MAIN_ID;
                }

                // update all button states
                updateButtonsStates();
        }
    }

    private void setupFirstGroupButton(GameGroup mainGroup) {
        // The main button always reports MG_MAIN_ID rather than the main group's own id, matching
        // the checks against MG_MAIN_ID elsewhere.
        long mainGroupId = BwinConstants.MG_MAIN_ID;
        String groupName = (mainGroup == null) ? "" : mainGroup.getGroupName();
        mMainGroupButton.setOnClickListener(new MarketGroupClickListener(mainGroupId, groupName) {
            @Override
            public void onClick(View view) {
                // The base listener runs first, then the buttons are refreshed from marketGroupId.
                super.onClick(view);

                updateButtonsStates();
            }
        });
    }


    private void setupSecondGroupButton(GameGroup secondGroup) {
        // Without a second group the button carries MG_UNDEFINED_ID, and setButtonProperties has
        // already hidden it in that case.
        long secondGroupId = (secondGroup == null) ? BwinConstants.MG_UNDEFINED_ID : secondGroup.getGroupID();
        String groupName = (secondGroup == null) ? "" : secondGroup.getGroupName();
        mSecondGroupButton.setOnClickListener(new MarketGroupClickListener(secondGroupId, groupName) {
            @Override
            public void onClick(View view) {
                super.onClick(view);

                updateButtonsStates();
            }
        });
    }

    private GameGroup getSecondGroupOfEvent(Event event) {
        GameGroup secondGroup = null;

        // a)get the remembered second group
        final long groupId = getSecondGroupId();
        if (groupId != BwinConstants.MG_UNDEFINED_ID) {
            secondGroup = event.getGameGroupByID(groupId);
        }

        // b)get first group that not all filter and not top group
        if (secondGroup == null) {
            List<GameGroup> gameGroups = event.getGameGroups();
            // Example: with the main group, the ALL group and a group X, X is returned; if nothing
            // matches, the result stays null.
            if (gameGroups.size() == 3) {
                for (GameGroup group: gameGroups) {
                    if (!group.getGroupID().equals(BwinConstants.MG_ALL_ID) && !group.isMainGroup()) {
                        secondGroup = group;
                        break;
                    }
                }
            } else {
                // otherwise take the first non-main group with a positive id
                for (GameGroup group: gameGroups) {
                    if (group.getGroupID() > 0 && !group.isMainGroup()) {
                        secondGroup = group;
                        break;
                    }

                }
            }
        }

        return secondGroup;
    }

    private long getSecondGroupId() {
        return secondMarketGroupId;
    }

    private void updateButtonsStates() {
        // The "more" button is highlighted whenever a non-main group is selected.
        if (marketGroupId == BwinConstants.MG_MAIN_ID) {
            mMainGroupButton.setChecked(true);
            mSecondGroupButton.setChecked(false);
            mButtonMore.setBackgroundColor(MORE_COLOR_INACTIVE);
        } else {
            mMainGroupButton.setChecked(false);
            mSecondGroupButton.setChecked(true);
            mButtonMore.setBackgroundColor(MORE_COLOR_ACTIVE);
        }
    }

    private void setButtonProperties(ToggleButton button, GameGroup group) {
        if (group == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            // The same uppercase label is used for both states, so toggling does not change the
            // text.
            button.setTextOn(group.getGroupName().toUpperCase());
            button.setTextOff(group.getGroupName().toUpperCase());
        }
    }

    /**
     * Should be called when the event has been loaded
     *
     * @param event the event that has been loaded
     */
    public void onEndContentLoad(Event event) {
        // Order matters: checkSportId may reset the remembered groups that updateMarketGroupBox
        // then reads through getSecondGroupOfEvent.
        mEvent = event;
        checkSportId();
        updateMarketGroupBox();
    }

    /**
     * When we change sport in the list, the event details remembers the last used market group
     * When we change sport again, the market group should be reset the main
     */
    private void checkSportId() {
        // we need this variable, because "onEndContentLoad" can be called multiple times

        if (!sportIdCheckPerformed && mEvent != null) {
            sportIdCheckPerformed = true;

            final Long currentSportId = mEvent.getSportId();

            // Same sport: a remembered non-main group is re-applied through
            // MarketGroupClickListener, with an empty group name.
            if (currentSportId.equals(lastSportId)) {
                if (lastMarketGroupId != BwinConstants.MG_MAIN_ID) {
                    MarketGroupClickListener.setCurrentGameGroupId(getContext(), lastMarketGroupId, "");
                }
            } else {
                // New sport: both remembered groups are forgotten, unless an earlier
                // setMarketGroupId call asked to keep them.
                if (!denyMarketGroupAutoSwitch) {
                    lastMarketGroupId = BwinConstants.MG_MAIN_ID;
                    secondMarketGroupId = BwinConstants.MG_UNDEFINED_ID;
                }
            }

            // Recorded in either branch, so the next view compares against this event's sport.
            lastSportId = mEvent.getSportId();
        }
    }
}

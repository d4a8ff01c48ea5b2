/*
 * Adapts a list of game groups to an expandable list on a contest pay slip: each group becomes a
 * header row showing the formatted game date and league name, and each game becomes a child row.
 * Child rows are bound through a view holder kept in the row's tag. initialize fills the heading,
 * place and time, a tie-breaker score field and up to two selection pairs, or shows a closed
 * notice instead. Taps on a pair's buttons toggle one side, clear the opposite side and report
 * each change to the owning ContestPaySlipFragment through onPairSelected. Edits to the
 * tie-breaker score are parsed and passed to the fragment's onTextChanged.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.GameGroupItem;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.GameStat;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.MandatoryPickStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.PickSelectionType;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.SportsSelection;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.SportsSelectionPair;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Game;

import java.util.List;

public class ContestSlipAdapter implements ExpandableListAdapter {

    /**
     * Owning fragment: its activity supplies the layout inflater and its resources supply colours
     * and drawables. It is also asked through canSelect whether a new pick is allowed, and is told
     * about pick changes and score edits.
     */
    private ContestPaySlipFragment context;
    /**
     * Groups in display order; each group's getGameItemList holds that group's child games,
     * indexed by child position.
     */
    private List<GameGroupItem> gameGroupItemList;

    /**
     * This constructor leaves gameGroupItemList unset, so the count and lookup methods dereference
     * a null list unless the two-argument constructor is used.
     */
    public ContestSlipAdapter(ContestPaySlipFragment context) {
        this.context = context;
    }

    public ContestSlipAdapter(ContestPaySlipFragment context, List<GameGroupItem> gameGroupItemList) {
        this.context = context;
        this.gameGroupItemList = gameGroupItemList;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Two-level lookup: the group by groupPosition, then the game by childPosition within it;
        // a position out of range throws from the list's get.
        return gameGroupItemList.get(groupPosition).getGameItemList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every id method here returns 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final Game game = (Game) getChild(groupPosition, childPosition);
        // A view is inflated only when the list offers no recycled row; the holder is created at
        // the same time, so its view lookups run once per inflated row.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.contest_slip_item_layout, null);
            convertView.setTag(new ChildItemViewHolder(convertView));
        }

        // The holder is built once per inflated view and kept in its tag, so each EditText carries
        // a single TextWatcher.
        ChildItemViewHolder holder = (ChildItemViewHolder) convertView.getTag();
        // Recycled rows may still show another game, so initialize resets every visibility, text,
        // background and listener for the current game.
        initialize(holder, game);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return gameGroupItemList.get(groupPosition).getGameItemList().size();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return gameGroupItemList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return gameGroupItemList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GameGroupItem gameGroupItem = (GameGroupItem) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.contest_slip_header_layout, null);
        }

        // The arrow reflects the expansion state passed in by the list: the up image when
        // expanded, the down image when collapsed.
        ImageView arrow = (ImageView) convertView.findViewById(R.id.contest_slip_header_arrow);
        if (isExpanded) {
            arrow.setImageResource(R.drawable.up_white);
        } else {
            arrow.setImageResource(R.drawable.down_white);
        }

        TextView gameDate = (TextView) convertView.findViewById(R.id.contest_slip_header_game_date);
        // The game date is formatted by DateUtil before display; the group's league name goes into
        // the next field.
        gameDate.setText(DateUtil.getFormattedDate(gameGroupItem.getGameDate()));

        TextView leagueName = (TextView) convertView.findViewById(R.id.contest_slip_header_league_name);
        leagueName.setText(gameGroupItem.getLeagueName());

        TextView description2 = (TextView) convertView.findViewById(R.id.contest_slip_header_description2);
        // The second description line is always hidden in this header.
        description2.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows themselves are not selectable; picks are made through the click listeners
        // that initialize sets on the pair buttons.
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Always reports non-empty, whatever the size of the group list.
        return false;
    }

    /**
     * Observers are not stored, so this adapter sends no data-change notifications.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    /**
     * Binds one game into a recycled or new child row. The heading, place and time, and
     * tie-breaker are filled first. A game whose status is not Open stops there with both pairs
     * hidden. Otherwise pair 0 and pair 1 are each shown only if present.
     */
    private void initialize(ChildItemViewHolder holder, final Game game) {
        final List<SportsSelectionPair> pairs = game.getPairs();
        // A null or empty heading hides the heading view, so no blank line is left in the row.
        if (game.getHeading() != null && !game.getHeading().equalsIgnoreCase("")) {
            holder.heading.setVisibility(View.VISIBLE);
            holder.heading.setText(game.getHeading());
        } else {
            holder.heading.setVisibility(View.GONE);
        }
        holder.placeTime.setText(game.getPlaceTime());
        // The tie-breaker block is shown only for games whose total score is mandatory.
        holder.tieBreakerLayout.setVisibility(game.isTotalScoreMandatory() ? View.VISIBLE : View.GONE);

        if(game.isTotalScoreMandatory()) {
            // A score of 0 shows as an empty field and 42 shows as "42". This setText also fires
            // the holder's TextWatcher, which reports the parsed value to the fragment.
            holder.editText.setText(game.getTotalScore() == 0 ? "" : game.getTotalScore() + "");
        }

        // The status string is compared case-insensitively with the Open enum name; any other
        // value hides the tie-breaker and both pairs and shows the closed text.
        if (!game.getGameStat().equalsIgnoreCase(GameStat.Open.name())) {
            holder.tieBreakerLayout.setVisibility(View.GONE);
            holder.pair1.setVisibility(View.GONE);
            holder.pair2.setVisibility(View.GONE);
            holder.gameClosed.setText("Game is closed");
            holder.gameClosed.setVisibility(View.VISIBLE);
            return;
        }
        holder.gameClosed.setVisibility(View.GONE);

        // Pair 0 is bound only when the list exists, has at least one entry and that entry is not
        // null; otherwise its container is hidden.
        if(pairs != null && pairs.size() > 0 && pairs.get(0) != null) {
            holder.pair1.setVisibility(View.VISIBLE);
            holder.pair1leftItem.setText(pairs.get(0).getLeftItem().getGameDescription());
            holder.pair1rightItem.setText(pairs.get(0).getRightItem().getGameDescription());

            setStatus(holder.pair1leftItem, pairs.get(0).getLeftItem());
            setStatus(holder.pair1rightItem, pairs.get(0).getRightItem());

            setButtonBackground(holder.pair1leftItem, pairs.get(0).getLeftItem(), pairs.get(0));
            setButtonBackground(holder.pair1rightItem, pairs.get(0).getRightItem(), pairs.get(0));

            // Listeners are replaced on every bind, so each one captures the current game's pair
            // list and the sibling button of the same row.
            holder.pair1leftItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    topLeftBtnTapped((TextView) view, pairs, holder.pair1rightItem);
                }
            });

            holder.pair1rightItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    topRightBtnTapped((TextView) view, pairs, holder.pair1leftItem);
                }
            });
        } else {
            holder.pair1.setVisibility(View.GONE);
        }

        // Pair 1 follows the same rule as pair 0 but needs at least two entries; a game with one
        // pair shows only the top row of buttons.
        if(pairs != null && pairs.size() > 1 && pairs.get(1) != null) {
            holder.pair2.setVisibility(View.VISIBLE);
            holder.pair2leftItem.setText(pairs.get(1).getLeftItem().getGameDescription());
            holder.pair2rightItem.setText(pairs.get(1).getRightItem().getGameDescription());

            setStatus(holder.pair2leftItem, pairs.get(1).getLeftItem());
            setStatus(holder.pair2rightItem, pairs.get(1).getRightItem());

            setButtonBackground(holder.pair2leftItem, pairs.get(1).getLeftItem(), pairs.get(1));
            setButtonBackground(holder.pair2rightItem, pairs.get(1).getRightItem(), pairs.get(1));

            holder.pair2leftItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomLeftBtnTapped((TextView) view, pairs, holder.pair2rightItem);
                }
            });

            holder.pair2rightItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomRightBtnTapped((TextView) view, pairs, holder.pair2leftItem);
                }
            });
        } else {
            holder.pair2.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles one side of a pair. Disabled selections are ignored. A new pick (false to true)
     * happens only when the fragment's canSelect allows it. Removing a pick (true to false) always
     * happens. On a change, the fragment is notified and the button is repainted.
     */
    private void onSelect(TextView textView, SportsSelectionPair pair, SportsSelection selection) {
        if (selection.pickSelectionType() == PickSelectionType.Disabled) {
            return;
        }
        boolean selected = !selection.isSelected();
        // Example: if canSelect returns false, tapping an unselected side does nothing, while
        // tapping a selected side still clears it and sends onPairSelected(false).
        if (this.context.canSelect() || !selected) {
            selection.setSelected(selected);
            this.context.onPairSelected(selected);
            setButtonBackground(textView, selection, pair);
        }
    }

    /**
     * Top-left tap: toggles pair 0's left side, then clears pair 0's right side if it is selected.
     * The clearing runs whether or not the toggle took effect, so at most one side of the pair
     * stays selected.
     */
    private void topLeftBtnTapped(TextView textView, List<SportsSelectionPair> pairs, TextView anotherItem) {
        SportsSelection pair1item1 = pairs.get(0).getLeftItem();
        onSelect(textView, pairs.get(0), pair1item1);
        deselectAnotherItem(pairs.get(0).getRightItem(), anotherItem, pairs.get(0));
    }

    /**
     * Clears a selected sibling, sends onPairSelected(false) and repaints the sibling's button. If
     * the sibling is not selected, nothing changes and nothing is reported.
     */
    private void deselectAnotherItem(SportsSelection sportsSelection, TextView textView, SportsSelectionPair pair) {
        if (sportsSelection.isSelected()) {
            sportsSelection.setSelected(false);
            this.context.onPairSelected(false);
            setButtonBackground(textView, sportsSelection, pair);
        }
    }

    /**
     * A Disabled selection makes its button both disabled and non-clickable; every other type
     * enables it again, which matters for recycled rows.
     */
    private void setStatus(TextView button, SportsSelection selection) {
        button.setEnabled(selection.pickSelectionType() != PickSelectionType.Disabled);
        button.setClickable(selection.pickSelectionType() != PickSelectionType.Disabled);
    }

    /**
     * Picks the background drawable and text colour in order of precedence. Disabled wins first,
     * giving a grey style. Selected comes next, with white text. An unselected side of a Mandatory
     * or MandatorySelected pair gets the mandatory normal style. Everything else gets the normal
     * style with black text.
     */
    private void setButtonBackground(TextView button, SportsSelection sportsSelection, SportsSelectionPair pair) {
        int imageId;
        int colorId;
        if (sportsSelection.pickSelectionType() == PickSelectionType.Disabled) {
            imageId = R.drawable.selection_round_rectangle_disabled;
            colorId = R.color.dark_grey;
        } else if (sportsSelection.pickSelectionType() == PickSelectionType.Selected) {
            // Example: a Selected side in a MandatorySelected pair gets the mandatory-selected
            // drawable; in any other pair it gets the plain selected drawable, with white text in
            // both cases.
            imageId = pair.getMandatoryPickStatus() == MandatoryPickStatus.MandatorySelected ? R.drawable.selection_round_rectangle_mandatory_selected : R.drawable.selection_round_rectangle_selected;
            colorId = R.color.white;
        } else if (pair.getMandatoryPickStatus() == MandatoryPickStatus.Mandatory || pair.getMandatoryPickStatus() == MandatoryPickStatus.MandatorySelected) {
            imageId = R.drawable.selection_round_rectangle_mandatory_normal;
            colorId = R.color.white;
        } else {
            imageId = R.drawable.selection_round_rectangle_normal;
            colorId = R.color.black;
        }
        button.setTextColor(context.getResources().getColor(colorId));
        button.setBackground(context.getResources().getDrawable(imageId));
    }

    /**
     * Computes only the text colour using the same rules as setButtonBackground. The Disabled
     * check here comes last and overrides the colour with dark grey.
     */
    private void setButtonTitleColor(TextView button, SportsSelection sportsSelection, SportsSelectionPair pair) {
        int colorId;
        if (sportsSelection.pickSelectionType() == PickSelectionType.Selected) {
            colorId = R.color.white;
        } else if (pair.getMandatoryPickStatus() == MandatoryPickStatus.Mandatory || pair.getMandatoryPickStatus() == MandatoryPickStatus.MandatorySelected) {
            colorId = R.color.white;
        } else {
            colorId = R.color.black;
        }

        if (sportsSelection.pickSelectionType() == PickSelectionType.Disabled) {
            colorId = R.color.dark_grey;
            button.setTextColor(context.getResources().getColor(colorId));
        } else {
            button.setTextColor(context.getResources().getColor(colorId));
        }
    }

    /**
     * Top-right tap: toggles pair 0's right side, then clears its left side if that side is
     * selected.
     */
    private void topRightBtnTapped(TextView textView, List<SportsSelectionPair> pairs, TextView anotherItem) {
        SportsSelection pair1item2 = pairs.get(0).getRightItem();
        onSelect(textView, pairs.get(0), pair1item2);
        deselectAnotherItem(pairs.get(0).getLeftItem(), anotherItem, pairs.get(0));
    }

    /**
     * Bottom-right tap: the same logic as topRightBtnTapped applied to pair 1.
     */
    private void bottomRightBtnTapped(TextView textView, List<SportsSelectionPair> pairs, TextView anotherItem) {
        SportsSelection pair1item2 = pairs.get(1).getRightItem();
        onSelect(textView, pairs.get(1), pair1item2);
        deselectAnotherItem(pairs.get(1).getLeftItem(), anotherItem, pairs.get(1));
    }

    /**
     * Bottom-left tap: toggles pair 1's left side, then clears its right side if that side is
     * selected.
     */
    private void bottomLeftBtnTapped(TextView textView, List<SportsSelectionPair> pairs, TextView anotherItem) {
        SportsSelection pair1item1 = pairs.get(1).getLeftItem();
        onSelect(textView, pairs.get(1), pair1item1);
        deselectAnotherItem(pairs.get(1).getRightItem(), anotherItem, pairs.get(1));
    }

    /**
     * Inner, not static, so its TextWatcher can reach the adapter's fragment. It caches every
     * child view that initialize touches.
     */
    public class ChildItemViewHolder {
        TextView heading;
        TextView placeTime;
        TextView gameClosed;
        View tieBreakerLayout;
        TextView tieBreakerTitle;
        TextView tieBreakerDescription;
        EditText editText;
        View pair1;
        View pair2;
        TextView pair1leftItem;
        TextView pair1rightItem;
        TextView pair2leftItem;
        TextView pair2rightItem;

        public ChildItemViewHolder(View view) {
            heading = (TextView) view.findViewById(R.id.contest_slip_item_heading);
            placeTime = (TextView) view.findViewById(R.id.contest_slip_item_title);
            gameClosed = (TextView) view.findViewById(R.id.contest_slip_item_game_closed);
            tieBreakerLayout = view.findViewById(R.id.contest_slip_tie_breaker_layout);
            // The tie-breaker views are looked up inside tieBreakerLayout, and each pair's buttons
            // inside their own pair container, so the ids only need to be unique within those
            // containers.
            tieBreakerTitle = (TextView) tieBreakerLayout.findViewById(R.id.contest_slip_tie_breaker_title);
            tieBreakerDescription = (TextView) tieBreakerLayout.findViewById(R.id.contest_slip_tie_breaker_description);
            editText = (EditText) tieBreakerLayout.findViewById(R.id.contest_slip_tie_breaker_et);
            // Places the cursor at the end of any text the layout starts with.
            editText.setSelection(editText.getText().length());
            pair1 = view.findViewById(R.id.contest_slip_pair1);
            pair2 = view.findViewById(R.id.contest_slip_pair2);
            pair1leftItem = (TextView) pair1.findViewById(R.id.contest_slip_pair1_left_item);
            pair1rightItem = (TextView) pair1.findViewById(R.id.contest_slip_pair1_right_item);
            pair2leftItem = (TextView) pair2.findViewById(R.id.contest_slip_pair2_left_item);
            pair2rightItem = (TextView) pair2.findViewById(R.id.contest_slip_pair2_right_item);

            // Registered once per holder; every edit to the score field, including setText in
            // initialize, passes through afterTextChanged.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    int totalScore = 0;
                    try {
                        // Empty text gives 0, and "12" gives 12. Text that does not parse, or a
                        // number beyond int range, throws; the exception is printed and totalScore
                        // stays 0.
                        totalScore = (editable != null && !TextUtils.isEmpty(editable)) ? (Integer.parseInt(editable.toString())) : 0;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The fragment receives the parsed score on every change, including the 0
                    // produced by an empty or unparsable field.
                    context.onTextChanged(totalScore);
                    // Moves the cursor back to the end after each change.
                    editText.setSelection(editText.getText().length());
                }
            });
        }
    }
}

/*
 * Turns a list of EntryGroup models into display items: one ContestEntryGroupItem per group, each
 * holding one ContestEntryItem per entry with its name, pick-status text and flags. The
 * constructor runs setValues at once, which walks every group and entry and uses the private
 * helpers to derive labels and booleans from the group's current leg. getContestEntryGroupItems
 * returns the field's own list, not a copy.
 */
package com.dalmenia.betdroid_lib.nativeNetwork;

import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestEntryGroupItem;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestEntryItem;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestLegStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.WagerFormat;
import com.dalmenia.betdroid_lib.nativeNetwork.model.CurrentLeg;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Entry;
import com.dalmenia.betdroid_lib.nativeNetwork.model.EntryGroup;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ContestEntryViewModel {
    private List<ContestEntryGroupItem> contestEntryGroupItems = new ArrayList<>();
    private List<EntryGroup> entryGroups;


    public ContestEntryViewModel(List<EntryGroup> entryGroups) {
        this.entryGroups = entryGroups;
        setValues();
    }

    /**
     * Any leg after the first is selectable whatever its status, but leg 1 is selectable only
     * while its status is New. For example, leg 2 Graded gives true, leg 1 Active gives false, and
     * no leg gives false.
     */
    private boolean canSelect(CurrentLeg currentLeg) {
        if (currentLeg == null) {
            return false;
        } else if (currentLeg.getLeg() > 1) {
            return true;
        } else if (currentLeg.getLegStatus().equalsIgnoreCase(ContestLegStatus.New.name())) {
            return true;
        } else {
            return false;
        }

    }

    public List<ContestEntryGroupItem> getContestEntryGroupItems() {
        return contestEntryGroupItems;
    }

    /**
     * The zero-wager check comes first, so a single-wager entry with no wagers still reads "No
     * picks submitted"; after that, any wager makes a single-wager entry complete. For other
     * formats, 5 picks needed and 2 made gives "2picks submitted 3 remaining".
     */
    private String getEntryStatus(Entry entry, CurrentLeg currentLeg) {


        long currentLegWagers = entry.getExistingCurrentLegWagers();

        if (currentLegWagers == 0) {
            return ("No picks submitted");
        } else if (entry.getWagerFormat().equalsIgnoreCase(WagerFormat.SingleWager.name())) {
            return "All picks submitted";
        } else if (currentLegWagers == currentLeg.getNumPicks()) {
            return "All picks submitted";
        } else {
            long picksRemaining = currentLeg.getNumPicks() - currentLegWagers ;
            return currentLegWagers + "picks submitted " + picksRemaining + " remaining";
        }

    }

    /**
     * Warns only while the leg is Active. Single-wager entries warn while no wager is placed;
     * other formats warn while wagers are fewer than the leg's pick count, so 3 needed and 2 made
     * gives true.
     */
    private boolean hasPicksNeededWarning(Entry entry, CurrentLeg leg) {
        boolean result = false;
        if ((leg == null) || (!leg.getLegStatus().equalsIgnoreCase(ContestLegStatus.Active.name()))) {
            result = false;
        } else if (entry != null && entry.getWagerFormat().equalsIgnoreCase(WagerFormat.SingleWager.name())) {
                result = entry.getExistingCurrentLegWagers() == 0;
            } else {
                result = leg.getNumPicks() > entry.getExistingCurrentLegWagers();
            }
        return result;
    }

    /**
     * Expects a non-null leg; setValues checks for null before calling it.
     */
    public boolean isCurrentLegActive(CurrentLeg currentLeg) {
        return currentLeg.getLegStatus().equalsIgnoreCase(ContestLegStatus.Active.name());
    }


    public String getContestLegStatus(CurrentLeg currentLeg) {
        // The status is matched ignoring case, like the equalsIgnoreCase checks elsewhere; an
        // unknown status gives "NONE".
        ContestLegStatus legStatus = ContestLegStatus.fromName(currentLeg.getLegStatus());
        if (legStatus == null) {
            return "NONE";
        }
        switch (legStatus) {

            case New:
                return "Not yet open for picks";
            // An Active leg without a cutoff time has nothing to show, so it falls back to "NONE",
            // as unknown statuses do.
            case Active:
                if (currentLeg.getPickCutoff() != null) {
                    return "Pick cutoff " + DateUtil.toFriendlyString(currentLeg.getPickCutoff());
                } else {
                    return "NONE";
                }

            case ActiveClosed:
                return "Picks closed";
            case Graded:
                return "Graded";
            case Published:
                return "Published";
            default:
                return "NONE";
        }
    }


    /**
     * Appends to contestEntryGroupItems without clearing it, so calling this again after the
     * constructor adds a second copy of every group.
     */
    public void setValues() {
        for (EntryGroup entryGroup : entryGroups) {
            ContestEntryGroupItem contestEntryGroupItem = new ContestEntryGroupItem();
            // A missing contest name is replaced by an empty string.
            if (entryGroup.getContestName() != null) {
                contestEntryGroupItem.setContestName(entryGroup.getContestName());
            } else {
                contestEntryGroupItem.setContestName("");
            }

            if (entryGroup.getCurrentLeg() != null) {
                contestEntryGroupItem.setHasCurrentLeg(true);
                contestEntryGroupItem.setCurrentLegDesc("Current leg:" + entryGroup.getCurrentLeg().getLegDesc());
                contestEntryGroupItem.setCurrentLegStatus(getContestLegStatus(entryGroup.getCurrentLeg()));
                contestEntryGroupItem.setOriginalLegStatus(entryGroup.getCurrentLeg().getLegStatus());
                contestEntryGroupItem.setHasCurrentLeg(true);
            } else {
                // Without a current leg, only the description is set; the status fields and
                // hasCurrentLeg keep the item's defaults.
                contestEntryGroupItem.setCurrentLegDesc("Contest not yet started");
            }


            // A group with no entries is still added, with an empty entry list.
            if (entryGroup.getEntries().size() > 0) {
                for (Entry entry : entryGroup.getEntries()) {
                    ContestEntryItem contestEntryItem = new ContestEntryItem();
                    contestEntryItem.setEntryId(entry.getId());
                    contestEntryItem.setEntryName("Entry #" + entry.getEntrySeq());
                    contestEntryItem.setEntryPickStatus(getEntryStatus(entry, entryGroup.getCurrentLeg()));
                    boolean hasPicksNeededWarning = hasPicksNeededWarning(entry, entryGroup.getCurrentLeg());
                    contestEntryItem.setPicksNeededWarning(hasPicksNeededWarning);
                    // The group flag is only ever switched on here, so it ends true if any one of
                    // its entries needs picks.
                    if (hasPicksNeededWarning)
                        contestEntryGroupItem.setHasPicksNeededWarnings(true);
                    contestEntryItem.setCurrentLegActive((entryGroup.getCurrentLeg() != null) ? isCurrentLegActive(entryGroup.getCurrentLeg()) : false);
                    contestEntryItem.setCanSelect(canSelect(entryGroup.getCurrentLeg()));

                    contestEntryGroupItem.getContestEntryItemList().add(contestEntryItem);

                }
            }
            contestEntryGroupItems.add(contestEntryGroupItem);
        }
    }

}

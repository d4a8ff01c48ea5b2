/*
 * Turns an entry's details into one EntryLeg per leg, each carrying only the wagers whose leg
 * number matches. Previous legs come first in the order given, then the current leg, if there is
 * one, marked as current. The GetEntryDetails constructor builds the legs straight away. The
 * id-only constructor leaves the list empty and the details null.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import com.dalmenia.betdroid_lib.nativeNetwork.model.CurrentLeg;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetEntryDetails;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Wager;

import java.util.ArrayList;
import java.util.List;

public class EntryDetailsViewModel {
    List<EntryLeg> entryLegs = new ArrayList<>();
    private GetEntryDetails getEntryDetails;
    private int entrySeq;
    /**
     * Only assigned by the id-only constructor; nothing else in this class reads it.
     */
    private int entryId;

    public EntryDetailsViewModel(GetEntryDetails getEntryDetails,int  entrySeq) {
        this.getEntryDetails = getEntryDetails;
        this.entrySeq=entrySeq;
        getEntryDetails();
    }

    public EntryDetailsViewModel(int entryId,int entrySeq) {
        this.entryId = entryId;
        this.entrySeq=entrySeq;
    }

    /**
     * Scans every wager and keeps those on the given leg in their original order. For example,
     * wagers on legs 1, 2 and 1 with leg 1 give the first and third wagers.
     */
    private List<Wager> getWagerList(GetEntryDetails getEntryDetails, int leg) {
        List<Wager> wagers = new ArrayList<>();
        for (Wager wager : getEntryDetails.getWagers()) {
            if (wager.getLeg() == leg) {
                wagers.add(wager);
            }
        }
        return wagers;
    }

    /**
     * Appends to entryLegs without clearing it, so each extra call adds another full set of legs.
     * It needs getEntryDetails to be set, which only the first constructor does.
     */
    public void getEntryDetails() {
        for (CurrentLeg currentLeg : getEntryDetails.getPreviousLegs()) {
            entryLegs.add(new EntryLeg(getEntryDetails.getContest(), currentLeg, false,this.entrySeq,getWagerList(getEntryDetails, currentLeg.getLeg())));

        }
        // The current leg is optional. When it is null, only previous legs appear and no EntryLeg
        // is marked as current.
        if (getEntryDetails.getCurrentLeg() != null) {
            entryLegs.add(new EntryLeg(getEntryDetails.getContest(), getEntryDetails.getCurrentLeg(), true,this.entrySeq,getWagerList(getEntryDetails, getEntryDetails.getCurrentLeg().getLeg())));
        }
    }

    public List<EntryLeg> getEntryLegs() {
        return entryLegs;
    }

    public void setEntryLegs(List<EntryLeg> entryLegs) {
        this.entryLegs = entryLegs;
    }
}

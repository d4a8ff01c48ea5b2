/*
 * Summarises one leg of a contest entry for display. The constructor takes the contest, the leg
 * and the entry's wagers, counts the submitted picks and flattens every wager's details into one
 * list. The other methods build leg, pick-progress, status, tiebreaker and win/loss strings from
 * that state. canSubmitPicks, eposPicksRequired and picksDesc read contest and leg, so those must
 * come from the five-argument constructor or the setters. Parceling carries the flag, sequence,
 * wagers and pick counts in one fixed order, which writeToParcel and the Parcel constructor must
 * keep alike.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.nativeNetwork.model.Contest;
import com.dalmenia.betdroid_lib.nativeNetwork.model.CurrentLeg;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Detail;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Wager;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class EntryLeg implements Parcelable {
    private boolean isCurrentLeg;
    int entrySeq;
    List<Wager> wagerList;
    /**
     * Number of picks the leg asks for, copied from the leg at construction; later setLeg calls do
     * not change it.
     */
    int picksRequired;
    /**
     * Count of non-tiebreaker details across all wagers, counted for Sports contests alone; other
     * contest types leave it at 0.
     */
    int picksSubmitted;
    boolean allPicksSubmitted;
    private CurrentLeg leg;
    private Contest contest;
    /**
     * Every detail of every wager in wager order, tiebreaker details included; winLosRecordText
     * counts from this list, not from wagerList.
     */
    private List<Detail> ContestWagerDetail = new ArrayList<Detail>();

    public EntryLeg(Contest contest, CurrentLeg leg, boolean isCurrentLeg, int entrySeq, List<Wager> wagerList) {
        this.contest = contest;
        this.leg = leg;
        this.isCurrentLeg = isCurrentLeg;
        this.entrySeq = entrySeq;
        this.wagerList = wagerList;

        picksRequired = leg.getNumPicks();

        int finalSelected = 0;
        // The contest type is compared with the Sports enum name ignoring case, so "sports" and
        // "SPORTS" both count.
        if (contest.getContestType().equalsIgnoreCase(ContestType.Sports.name())) {
            for (Wager wager : wagerList) {
                for (Detail detail : wager.getDetails()) {
                    // Tiebreaker details are not picks. Example: two wagers with 3 and 2 details,
                    // one of them CorrectTotalScore, give picksSubmitted 4.
                    if (!GamePlay.CorrectTotalScore.name().equals(detail.getPlay())) {
                        ++finalSelected;
                    }
                }
            }
        }

        picksSubmitted = finalSelected;
        // With 4 submitted of 4 required this is true; a leg requiring 0 picks is true even with
        // none submitted.
        allPicksSubmitted = picksSubmitted >= picksRequired;
        // This flattening runs for any contest type, unlike the count above.
        for(Wager wager : wagerList) {
            for(Detail d : wager.getDetails()) {
                ContestWagerDetail.add(d);
            }

        }
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; contest and leg stay null and the
     * detail list stays empty, since none of them are in the parcel.
     */
    public EntryLeg(Parcel in) {
        isCurrentLeg = in.readByte() != 0;
        entrySeq = in.readInt();
        wagerList = in.createTypedArrayList(Wager.CREATOR);
        picksRequired = in.readInt();
        picksSubmitted = in.readInt();
        allPicksSubmitted = in.readByte() != 0;
    }

    public static final Creator<EntryLeg> CREATOR = new Creator<EntryLeg>() {
        @Override
        public EntryLeg createFromParcel(Parcel in) {
            return new EntryLeg(in);
        }

        @Override
        public EntryLeg[] newArray(int size) {
            return new EntryLeg[size];
        }
    };

    /**
     * True only for the current leg, while fewer picks are in than required and the leg status
     * equals Active ignoring case; leg must be non-null.
     */
    public boolean canSubmitPicks() {
        return (isCurrentLeg && picksSubmitted<picksRequired && leg.getLegStatus().equalsIgnoreCase(ContestLegStatus.Active.name()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True when picks can still be made but the contest allows neither AW nor EPOS picks.
     */
    public boolean eposPicksRequired() {
        return canSubmitPicks() && !contest.isAllowAwPicks() && !contest.isAllowEposPicks();
    }

    public Contest getContest() {
        return contest;
    }

    /**
     * The status is matched ignoring case, like the equalsIgnoreCase check in canSubmitPicks; an
     * unknown status gives "".
     */
    public String getContestLegStatus(CurrentLeg leg) {
        ContestLegStatus contestLegStatus = ContestLegStatus.fromName(leg.getLegStatus());
        if (contestLegStatus == null) {
            return "";
        }

        switch (contestLegStatus) {
            case New:
                return "Not yet open for picks";
            case Active:
                // An Active leg without a cutoff gives "", so picksDesc then ends in a bare
                // newline.
                if (leg.getPickCutoff() != null) {
                    return "Pick cutoff " + DateUtil.toFriendlyString(leg.getPickCutoff());
                } else {
                    return "";
                }
            case ActiveClosed:
                return "Picks closed";
            case Published:
                return "Published";
            case Graded:
                return "Graded";
            default:
                return "";
        }
    }

    /**
     * Returns the held list itself, so changes made by the caller show up in winLosRecordText.
     */
    public List<Detail> getContestWagerDetail() {
        return ContestWagerDetail;
    }

    public int getEntrySeq() {
        return entrySeq;
    }

    public CurrentLeg getLeg() {
        return leg;
    }

    public boolean hasPicks() {
        return picksSubmitted > 0;
    }

    public boolean isCurrentLeg() {
        return isCurrentLeg;
    }

    /**
     * Example: leg 2 with description "Week 2" on the current leg gives "Leg 2 - Week 2
     * (Current)".
     */
    public String legDesc() {
        if (isCurrentLeg) {
            return "Leg " + leg.getLeg() + " - " + leg.getLegDesc() + " (Current)";
        } else {
            return "Leg " + leg.getLeg() + " - " + leg.getLegDesc();
        }
    }

    /**
     * Current leg: "3 of 5 picks submitted", plus a newline and the status text while picks can
     * still be submitted. Other legs put the status first, e.g. "Graded , 5 of 5 picks submitted".
     */
    public String picksDesc() {
        if (isCurrentLeg) {
            String desc = picksSubmitted + " of " + picksRequired + " picks submitted";
            if (canSubmitPicks()) {
                desc += "\n" + getContestLegStatus(leg);
            }
            return desc;
        } else {
            return getContestLegStatus(leg) + " , " + picksSubmitted + " of " + picksRequired + " picks submitted";
        }
    }

    public void setContest(Contest contest) {
        this.contest = contest;
    }

    public void setContestWagerDetail(List<Detail> contestWagerDetail) {
        ContestWagerDetail = contestWagerDetail;
    }

    public void setCurrentLeg(boolean currentLeg) {
        isCurrentLeg = currentLeg;
    }

    public void setEntrySeq(int entrySeq) {
        this.entrySeq = entrySeq;
    }

    public void setLeg(CurrentLeg leg) {
        this.leg = leg;
    }

    public String totalScoreTiebreaker(Detail detail) {
        // Only the total-score tiebreaker detail gets a final-score line.
        if (GamePlay.CorrectTotalScore.name().equals(detail.getPlay())) {
            if (detail.isGraded()) {
                // Example: visitor 21 and home 17 give "Final Score 21 - 17(38)", the parenthesis
                // holding the combined total.
                return "Final Score " + detail.getVScore() + " - " + detail.getHScore() + "(" + (detail.getVScore() + detail.getHScore()) + ")";
            } else {
                return "Pending";
            }
        }
        return "";
    }

    /**
     * Tallies the results of the non-tiebreaker details, turns them into phrases in the fixed
     * order wins, losses, ties, pending, and joins them with ", "; an empty list or no counted
     * results gives "".
     */
    public String winLosRecordText() {
        int numWins = 0;
        int numLoses = 0;
        int numPendings = 0;
        int numPushes = 0;

        for (Detail detail : ContestWagerDetail) {

            if (!GamePlay.CorrectTotalScore.name().equals(detail.getPlay())) {
                WagerResult result = WagerResult.valueOf(detail.getResult());
                // Results other than the five listed cases, such as WinHalf, LoseHalf or Void, add
                // to no tally.
                switch (result) {
                    case Win:
                        ++numWins;
                        break;
                    case Lose:
                        ++numLoses;
                        break;
                    case Pending:
                        ++numPendings;
                        break;
                    case Push:
                    // NoBetCanceled is reported as a tie together with Push.
                    case NoBetCanceled:
                        ++numPushes;
                        break;
                }

            }
        }
        List<String> strList = new ArrayList<>();

        // A count of 1 takes the singular word, and "pending" has no plural form. Example: 3 wins,
        // 1 loss and 2 pending give "3 wins, 1 loss, 2 pending".
        if (numWins == 1) {
            strList.add("1 win");
        }
        if (numWins > 1) {
            strList.add(numWins + " wins");
        }
        if (numLoses == 1) {
            strList.add("1 loss");
        }
        if (numLoses > 1) {
            strList.add(numLoses + " losses");
        }
        if (numPushes == 1) {
            strList.add("1 tie");
        }
        if (numPushes > 1) {
            strList.add(numPushes + " ties");
        }
        if (numPendings == 1) {
            strList.add("1 pending");
        }
        if (numPendings > 1) {
            strList.add(numPendings + " pending");
        }

        String winLosRecordText = "";
        if (strList.size() > 0) {
            winLosRecordText = TextUtils.join(", ", strList);
        }
        return winLosRecordText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor field for field.
        dest.writeByte((byte) (isCurrentLeg ? 1 : 0));
        dest.writeInt(entrySeq);
        dest.writeTypedList(wagerList);
        dest.writeInt(picksRequired);
        dest.writeInt(picksSubmitted);
        dest.writeByte((byte) (allPicksSubmitted ? 1 : 0));
    }
}

/*
 * Shows one contest entry's leg: the contest name, the leg number and description, the entry
 * number with its win/loss record, and a list of that leg's wager details. The entry leg arrives
 * as a Parcelable under the "ENTRY_LEG" argument key. onViewCreated reads it before initializeUI
 * builds the views from it, so that order must stay. The fragment never calls the network;
 * everything it shows comes from the argument.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.EntryLeg;

public class ContestPicksFragment extends Fragment {
    /**
     * Stays null until getDataFromBundle finds "ENTRY_LEG". initializeUI dereferences it with no
     * null check, so the argument must be supplied before the view is created.
     */
    EntryLeg entryLeg = null;
    // Sample contest picks JSON
    String makePicks = "{\n" +
            "\t\"Contest\": {\n" +
            "\t\t\"Id\": 26,\n" +
            "\t\t\"Name\": \"TESTCONTESTS\",\n" +
            "\t\t\"ContestType\": \"Sports\",\n" +
            "\t\t\"Status\": \"Active\",\n" +
            "\t\t\"AllowEposPicks\": true,\n" +
            "\t\t\"AllowAwPicks\": true\n" +
            "\t},\n" +
            "\t\"CurrentLeg\": {\n" +
            "\t\t\"ContestId\": 26,\n" +
            "\t\t\"Leg\": 2,\n" +
            "\t\t\"LegDesc\": \"WEEK2\",\n" +
            "\t\t\"PickCutoff\": \"2020-11-21T02:21:51Z\",\n" +
            "\t\t\"LegStatus\": \"Active\",\n" +
            "\t\t\"NumPicks\": 3,\n" +
            "\t\t\"NumPicks2X\": 0\n" +
            "\t},\n" +
            "\t\"PreviousLegs\": [{\n" +
            "\t\t\"ContestId\": 26,\n" +
            "\t\t\"Leg\": 1,\n" +
            "\t\t\"LegDesc\": \"WEEK1\",\n" +
            "\t\t\"PickCutoff\": \"2021-01-21T18:11:25Z\",\n" +
            "\t\t\"LegStatus\": \"Active\",\n" +
            "\t\t\"NumPicks\": 2,\n" +
            "\t\t\"NumPicks2X\": 0\n" +
            "\t}],\n" +
            "\t\"Wagers\": [{\n" +
            "\t\t\"Id\": 49,\n" +
            "\t\t\"ContestId\": 26,\n" +
            "\t\t\"Leg\": 1,\n" +
            "\t\t\"ContestType\": \"Sports\",\n" +
            "\t\t\"EntryId\": 163,\n" +
            "\t\t\"Details\": [{\n" +
            "\t\t\t\"$type\": \"PLEE.Model.Contests.ContestWagerDetailSports, PLEE.Model\",\n" +
            "\t\t\t\"Sport\": \"NFL\",\n" +
            "\t\t\t\"GameNumber\": 0,\n" +
            "\t\t\t\"Play\": \"VSpread\",\n" +
            "\t\t\t\"Points\": -3.0,\n" +
            "\t\t\t\"Odds\": null,\n" +
            "\t\t\t\"Description\": \"1. 1H BUCKS -3\",\n" +
            "\t\t\t\"DescriptionEx\": \"1H BUCKS vs 1H CAVS\",\n" +
            "\t\t\t\"Errors\": null,\n" +
            "\t\t\t\"Graded\": false,\n" +
            "\t\t\t\"Result\": 0,\n" +
            "\t\t\t\"VScore\": null,\n" +
            "\t\t\t\"HScore\": null,\n" +
            "\t\t\t\"Id\": 107,\n" +
            "\t\t\t\"WagerId\": 49\n" +
            "\t\t}, {\n" +
            "\t\t\t\"$type\": \"PLEE.Model.Contests.ContestWagerDetailSports, PLEE.Model\",\n" +
            "\t\t\t\"Sport\": \"NFL\",\n" +
            "\t\t\t\"GameNumber\": 0,\n" +
            "\t\t\t\"Play\": \"Over\",\n" +
            "\t\t\t\"Points\": 12.0,\n" +
            "\t\t\t\"Odds\": null,\n" +
            "\t\t\t\"Description\": \"11. CHICAGO SKY OV 12\",\n" +
            "\t\t\t\"DescriptionEx\": \"CHICAGO SKY vs 1H CAVS\",\n" +
            "\t\t\t\"Errors\": null,\n" +
            "\t\t\t\"Graded\": false,\n" +
            "\t\t\t\"Result\": 0,\n" +
            "\t\t\t\"VScore\": null,\n" +
            "\t\t\t\"HScore\": null,\n" +
            "\t\t\t\"Id\": 108,\n" +
            "\t\t\t\"WagerId\": 49\n" +
            "\t\t}]\n" +
            "\t}]\n" +
            "}";

    /**
     * Fragments are recreated by the framework through this no-argument constructor, so input has
     * to travel in the arguments Bundle rather than through constructor parameters.
     */
    public ContestPicksFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_contest_picks, container, false);
    }

    /**
     * Calls getArguments() with no null check, so the fragment must be given an arguments Bundle.
     * If the key is absent, entryLeg keeps its previous value, which is null on a fresh instance.
     */
    private void getDataFromBundle() {
        if (getArguments().containsKey("ENTRY_LEG")) {
            entryLeg = getArguments().getParcelable("ENTRY_LEG");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be an AppCompatActivity whose support action bar is
        // present; otherwise this line throws before any content is bound.
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.contest_picks));
        // The bundle must be read first, because initializeUI reads entryLeg straight away.
        getDataFromBundle();
        initializeUI(view);
    }

    private void initializeUI(@NonNull View view) {
        TextView title = view.findViewById(R.id.contest_picks_title);
        title.setText(entryLeg.getContest().getName());
        TextView description = view.findViewById(R.id.contest_picks_description);
        // A null leg description becomes an empty string rather than the text "null". For example,
        // leg 2 with "WEEK2" reads "Leg 2 - WEEK2", and leg 2 with no description reads "Leg 2 -
        // ".
        description.setText("Leg " + entryLeg.getLeg().getLeg() + " - " + ((entryLeg.getLeg().getLegDesc() != null) ? entryLeg.getLeg().getLegDesc() : ""));
        TextView description1 = view.findViewById(R.id.contest_picks_description1);
        // Combines the entry sequence with the record text from EntryLeg. For example, sequence 3
        // produces "Entry #3 (" followed by that record text and ")".
        description1.setText("Entry #" + entryLeg.getEntrySeq() + " (" + entryLeg.winLosRecordText() + ")");
        RecyclerView recyclerView = view.findViewById(R.id.contest_picks_recyclerView);
        // The list shown is the wager detail collection held by the entry leg, handed to the
        // adapter together with the activity as context.
        ContestPicksAdapter contestPicksAdapter = new ContestPicksAdapter(getActivity(), entryLeg.getContestWagerDetail());
        // A LinearLayoutManager with default settings stacks the picks vertically, one row per
        // wager detail.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(contestPicksAdapter);
    }
}

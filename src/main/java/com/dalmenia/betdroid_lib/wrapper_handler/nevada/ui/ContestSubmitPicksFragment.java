/*
 * Shows a confirmation of contest picks just submitted. It reads the contest name, entry sequence,
 * leg and submit response from the arguments, fills the header and summary labels, and lists the
 * wager details through ContestSubmitPicksAdapter. onViewCreated must read the arguments before
 * building the UI, since every label depends on those fields. The OK button and the system back
 * button both call handleNavigation. As a result, leaving this screen always returns to the
 * entries list rather than to the earlier pick screens.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ContestSubmitSportsBetRes;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Leg;

public class ContestSubmitPicksFragment extends Fragment {

    /**
     * These four fields are filled only by getDataFromBundle; a missing key leaves them null or 0.
     */
    private String contestName;
    private long entrySeq;
    private Leg leg;
    private ContestSubmitSportsBetRes contestSubmitSportsBetRes = null;
    private LoadingDialog loadingDialog;

    public ContestSubmitPicksFragment() {
    }

    public static ContestSubmitPicksFragment newInstance(String param1, String param2) {
        ContestSubmitPicksFragment fragment = new ContestSubmitPicksFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each value is read only when its key is present, so absent keys keep their defaults. A null
     * arguments bundle leaves every field at its default.
     */
    private void getDataFromBundle(){

        if(getArguments()!=null){

            if(getArguments().containsKey("CONTEST_NAME")){
                contestName = getArguments().getString("CONTEST_NAME");
            }

            if(getArguments().containsKey("ENTRY_SEQ")){
                entrySeq= getArguments().getLong("ENTRY_SEQ");
            }

            if(getArguments().containsKey("CONTEST_LEG")){
                // Both parcelable reads need the stored objects to be Parcelable instances of the
                // declared types.
                leg = getArguments().getParcelable("CONTEST_LEG");
            }

            if(getArguments().containsKey("SUBMIT_RESPONSE")){
                contestSubmitSportsBetRes = getArguments().getParcelable("SUBMIT_RESPONSE");
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contest_confirm_picks, container, false);
    }

    /**
     * Navigates to contestMyEntriesFragment after popping the back stack up to and including an
     * existing instance of it. This leaves a single entries screen on top, with this confirmation
     * screen removed.
     */
    private void handleNavigation(View view){

        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.contestMyEntriesFragment, true).build();
        Navigation.findNavController(view).navigate(R.id.action_contestSubmitPicksFragment_to_contestMyEntriesFragment, null, navOptions);
    }

    private void initializeUI(@NonNull View view){
        View headerView = view.findViewById(R.id.contest_submitted_picks_header);
        headerView.setVisibility(View.VISIBLE);

        TextView successTv = headerView.findViewById(R.id.contest_submitted_picks_success);
        TextView dateTv = headerView.findViewById(R.id.contest_submitted_picks_date);
        TextView ticketTv = headerView.findViewById(R.id.contest_submitted_picks_ticket_no);

        // Without a submit response, the date and ticket views keep their layout text.
        if(contestSubmitSportsBetRes != null) {
            dateTv.setText("Submitted " + DateUtil.getFormattedSubmitString(contestSubmitSportsBetRes.getSoldDt()));
            ticketTv.setText("Ticket No. "+contestSubmitSportsBetRes.getETSN());
        }

        TextView contestTv = (TextView) view.findViewById(R.id.contest_confirm_picks_contest_title);
        contestTv.setText("Contest");
        TextView contestValueTv = (TextView) view.findViewById(R.id.contest_confirm_picks_contest_value);
        // A null or empty name leaves the value view's layout text in place.
        if(!TextUtils.isEmpty(contestName))
            contestValueTv.setText(contestName);

        TextView entryTv = (TextView) view.findViewById(R.id.contest_confirm_picks_entry_title);
        entryTv.setText("Entry");
        TextView entryValueTv = (TextView) view.findViewById(R.id.contest_confirm_picks_entry_value);
        // With no ENTRY_SEQ argument the default of 0 shows as "Entry #0".
        entryValueTv.setText("Entry #" + entrySeq);

        TextView legTv = (TextView) view.findViewById(R.id.contest_confirm_picks_leg_title);
        legTv.setText("Leg");
        TextView legValueTv = (TextView) view.findViewById(R.id.contest_confirm_picks_leg_value);
        if(leg != null)
            legValueTv.setText(leg.getLegDesc());

        TextView pickTv = (TextView) view.findViewById(R.id.contest_confirm_picks_picks_title);
        pickTv.setText("Picks");

        Button okButton = (Button) view.findViewById(R.id.contest_submit_OK_button);
        okButton.setText("OK");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNavigation(view);
            }
        });

        // The list is set up only when the response, its wager and the wager's details are all
        // present. Otherwise no adapter is attached and the list stays empty.
        if(contestSubmitSportsBetRes != null && contestSubmitSportsBetRes.getWager() != null && contestSubmitSportsBetRes.getWager().getDetails() != null) {
            RecyclerView recyclerView = view.findViewById(R.id.contest_confirm_picks_recyclerView);
            ContestSubmitPicksAdapter contestSubmitPicksAdapter = new ContestSubmitPicksAdapter(getActivity(), contestSubmitSportsBetRes.getWager().getDetails());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(contestSubmitPicksAdapter);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.submit_picks));

        loadingDialog = new LoadingDialog(getActivity());

        // Arguments must be read before initializeUI, which uses every field they fill.
        getDataFromBundle();
        initializeUI(view);

        // The callback is tied to the view lifecycle and is removed when the view is destroyed.
        // Passing true enables it immediately, so back presses go through handleNavigation instead
        // of the default pop.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleNavigation(view);
            }
        });
    }
}

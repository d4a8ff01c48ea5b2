/*
 * Shows the legs of one contest entry. After the view is created, it reads the entry id, entry
 * name and contest name from the arguments bundle and puts both names in the header. It then
 * requests the entry details over the network while a loading dialog is shown. On a successful
 * HTTP response, the body and the number parsed from the entry name go into a view model, and that
 * model's legs fill the list through an adapter. A failed call only hides the dialog.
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
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.EntryDetailsViewModel;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetEntryDetails;
import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ContestEntryDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ContestEntryDetailsFragment extends Fragment {
    /**
     * These keys belong only to newInstance and onCreate. The data the screen uses is read under
     * the EntryId, ENTRY_NAME and CONTEST_NAME keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;



    private RecyclerView recyclerView ;
    private LoadingDialog loadingDialog;

    /**
     * This stays 0 when the bundle has no EntryId key, and that 0 is then sent in the request.
     */
    private long entryId;

    private String entryName;
    private String contestName;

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

    public ContestEntryDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ContestEntryDetailsFragment.
     */
    public static ContestEntryDetailsFragment newInstance(String param1, String param2) {
        // A bundle from this factory holds only the two param keys, so getDataFromBundle finds
        // none of its keys. The entry id then stays 0 and both names stay null.
        ContestEntryDetailsFragment fragment = new ContestEntryDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here only when a bundle is present.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_entry_details, container, false);
    }

    /**
     * The order matters. The bundle is read before initializeUI, which shows the names, and before
     * loadActiveEntryDetails, which sends the entry id. The loading dialog must exist before the
     * request shows it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.entry_details_recyclerView);

        loadingDialog = new LoadingDialog(getActivity());

        // The cast requires the host to be an AppCompatActivity that has a support action bar,
        // because a null action bar would throw when the title is set.
        AppCompatActivity activity = (AppCompatActivity)getActivity();
        activity.getSupportActionBar().setTitle(getString(R.string.entry_details));

        getDataFromBundle();

        initializeUI(view);

        loadActiveEntryDetails();
    }

    /**
     * Unlike onCreate, this method does not check for a null bundle, so the fragment must be
     * created with arguments. Each missing key leaves its field at its default value, 0 or null.
     */
    private void getDataFromBundle() {
        if (getArguments().containsKey("EntryId"))
        {
            entryId =  getArguments().getLong("EntryId");
        }

        if (getArguments().containsKey("ENTRY_NAME"))
        {
            entryName = getArguments().getString("ENTRY_NAME");
        }

        if (getArguments().containsKey("CONTEST_NAME"))
        {
            contestName = getArguments().getString("CONTEST_NAME");
        }
    }

    /**
     * A null name gives an empty header line, because TextView shows null text as empty.
     */
    private void initializeUI(@NonNull View view) {
        TextView contestNameView = view.findViewById(R.id.entry_details_contest_name);
        TextView entryNameView = view.findViewById(R.id.entry_details_entry_name);

        contestNameView.setText(contestName);
        entryNameView.setText(entryName);
    }

    /**
     * The request body is a one-field JSON object such as {"EntryId":42}. The dialog is hidden in
     * both callbacks, so it closes on success and on failure.
     */
    private void loadActiveEntryDetails(){
        loadingDialog.showDialog();
        JsonObject wagerCreate = new JsonObject();
        wagerCreate.addProperty("EntryId",entryId);

        NetWorkService.getInstance(getActivity()).GetEntryDetails(wagerCreate, new NetWorkCallBacks() {
            @Override
            public void onFailure(Object t) {
                // No message is shown on failure, and the list keeps whatever it held before.
                loadingDialog.hideDialog();
            }

            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                // A non-2xx response hides the dialog and leaves the list unchanged.
                if(response.isSuccessful()){
                    GetEntryDetails getEntryDetails = (GetEntryDetails) response.body();

                    // Entry names look like "<name>#<number>"; the number after '#' is passed on
                    int entryNameInt = 0;
                    if(entryName != null && entryName.contains("#") && entryName.split("#").length == 2){
                        // "Entry#3" splits into "Entry" and "3", giving 3. "A#B#2" splits into
                        // three parts, and "Entry#" splits into one part because split drops
                        // trailing empty strings, so both keep 0. "Entry#x" passes the check, and
                        // parseInt then throws NumberFormatException.
                        entryNameInt = Integer.parseInt(entryName.split("#")[1]);


                    }

                    EntryDetailsViewModel entryDetailsViewModel = new EntryDetailsViewModel(getEntryDetails,entryNameInt);
                    EntriesAdapter entriesAdapter = new EntriesAdapter(entryId,entryDetailsViewModel.getEntryLegs());
                    // Inside the callback, "this" is the anonymous callback, so the fragment is
                    // named explicitly to get its activity.
                    recyclerView.setLayoutManager(new LinearLayoutManager(ContestEntryDetailsFragment.this.getActivity()));
                    recyclerView.setAdapter(entriesAdapter);

                }

            }
        });


    }
}

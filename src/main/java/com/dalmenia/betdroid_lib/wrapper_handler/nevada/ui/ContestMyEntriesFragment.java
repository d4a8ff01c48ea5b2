/*
 * Shows the signed-in user's active contest entries in an expandable list, with one group per
 * contest and the entries as its children. When the view is created, onViewCreated binds the list
 * and the empty-state label, shows a loading dialog and starts loadActiveEntriesData. It also
 * wires the click handlers. The network callback hides the dialog. On a successful response with
 * at least one entry group, it builds a ContestEntryViewModel and a ContestMyEntriesAdapter and
 * shows the list; otherwise it shows the label. Tapping an entry navigates to the entry details
 * destination with the entry's id, its contest name and its entry name.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.ContestEntryViewModel;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestEntryGroupItem;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestEntryItem;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetActiveEntries;

import retrofit2.Response;

public class ContestMyEntriesFragment extends Fragment {
    /**
     * Created in onViewCreated before loadActiveEntriesData runs, because that method calls
     * showDialog on it straight away and both network callbacks call hideDialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Bound in onViewCreated and toggled against noData, so that exactly one of the two is visible
     * once a successful response has been handled.
     */
    private ExpandableListView expandableListView = null;
    private TextView noData = null;
    /**
     * Stays null until a successful response with a non-empty group list arrives. The list
     * receives an adapter only in that same branch, so child clicks, collapseAll and expandAll all
     * rely on a load having produced data.
     */
    ContestMyEntriesAdapter contestMyEntriesAdapter = null;
    /**
     * Builds the fragment with an empty argument Bundle, so the fragment's arguments hold no
     * values.
     */
    public static ContestMyEntriesFragment newInstance(String param1, String param2) {
        ContestMyEntriesFragment fragment = new ContestMyEntriesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passes false for attachToRoot because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contest_my_entries, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views must be found before loadActiveEntriesData is called, since its success
        // callback changes their visibility and sets the list's adapter.
        expandableListView = view.findViewById(R.id.expandable_ListView);
        noData = view.findViewById(R.id.contest_my_entries_no_data);
        // The dialog is tied to the host activity. The title line that follows casts that activity
        // to AppCompatActivity and assumes it has a support action bar.
        loadingDialog = new LoadingDialog(getActivity());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.my_contest_entries));
        // This runs each time the fragment's view is created, so the entries are fetched again
        // whenever the view is rebuilt, for example on returning from the details screen.
        loadActiveEntriesData();
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The child comes from the field adapter. The group on the next lines is read
                // through parent.getExpandableListAdapter(), which is the same adapter object set
                // in the success callback.
                ContestEntryItem contestEntryItem = (ContestEntryItem)contestMyEntriesAdapter.getChild(groupPosition, childPosition);
                Bundle bundle = new Bundle();
                // The bundle keys are plain strings, so the destination that reads them must use
                // exactly the same spelling and case.
                bundle.putLong("EntryId",contestEntryItem.getEntryId());
                bundle.putString("CONTEST_NAME",((ContestEntryGroupItem)parent.getExpandableListAdapter().getGroup(groupPosition)).getContestName());
                bundle.putString("ENTRY_NAME",contestEntryItem.getEntryName());
                // The action id must exist in the navigation graph that contains this fragment;
                // otherwise navigate throws at the moment of the click.
                Navigation.findNavController(v).navigate(R.id.action_contestMyEntriesFragment_to_contestEntryDetailsFragment,bundle);
                // Returning false reports the click as not consumed, so the list's default
                // child-click handling still runs after navigation has started.
                return false;
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the default behaviour in place, so tapping a contest
                // header expands or collapses its entries.
                return false;
            }
        });
    }

    private void collapseAll() {
        // Reads the group count from the adapter. With 3 contests the loop collapses groups 0, 1
        // and 2; the adapter must already be set.
        int count = contestMyEntriesAdapter.getGroupCount();
        for (int i = 0; i < count; i++)
            expandableListView.collapseGroup(i);
    }

    private void expandAll() {
        // Mirrors collapseAll. Each index from 0 to getGroupCount() - 1 is expanded, so every
        // contest's entries become visible at once.
        int count = contestMyEntriesAdapter.getGroupCount();
        for (int i = 0; i < count; i++)
            expandableListView.expandGroup(i);
    }

    private void loadActiveEntriesData(){
        // The dialog stays up until one of the two callbacks below hides it. Each path hides it
        // first, whatever the outcome.
        loadingDialog.showDialog();
        NetWorkService.getInstance(getActivity()).GetActiveEntries( new NetWorkCallBacks() {
            @Override
            public void onFailure(Object t) {
                // A failed call only dismisses the dialog. The list and the no-data label keep
                // whatever visibility they already had, so an earlier list stays on screen.
                loadingDialog.hideDialog();
            }

            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                // A response with a non-2xx status, such as 404 or 500, falls through here without
                // any view change. The dialog has already been hidden.
                if (response.isSuccessful()){
                    // The body is cast without a check, so the service call must have been
                    // declared to return a GetActiveEntries body.
                    GetActiveEntries getActiveEntries = (GetActiveEntries)response.body();
                    // A null body, a null group list and an empty group list all lead to the
                    // no-data branch. Only a list with at least one group builds the adapter.
                    if (getActiveEntries != null && getActiveEntries.getEntryGroups() != null && getActiveEntries.getEntryGroups().size() >0){
                        // The view model turns the raw entry groups into ContestEntryGroupItem
                        // objects with their ContestEntryItem children, the shapes the adapter and
                        // the child-click handler cast to.
                        ContestEntryViewModel contestEntryViewModel = new ContestEntryViewModel(getActiveEntries.getEntryGroups());
                        // A fresh adapter is created on every successful load and replaces the
                        // previous one in the field, so no old data is kept.
                        contestMyEntriesAdapter = new ContestMyEntriesAdapter(getActivity(), contestEntryViewModel.getContestEntryGroupItems());
                        expandableListView.setAdapter(contestMyEntriesAdapter);
                        // The list is made visible and the label hidden together, undoing any
                        // earlier empty state from a previous load.
                        expandableListView.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                    }else{
                        // Hides the list, so an earlier populated list disappears when a later
                        // successful response contains no groups.
                        expandableListView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    String test = "{\n" +
            "\t\"EntryGroups\": [{\n" +
            "\t\t\"ContestId\": 17,\n" +
            "\t\t\"ContestName\": \"CNT CONTEST\",\n" +
            "\t\t\"CurrentLeg\": {\n" +
            "\t\t\t\"ContestId\": 17,\n" +
            "\t\t\t\"Leg\": 2,\n" +
            "\t\t\t\"LegDesc\": \"CNT LEG 2\",\n" +
            "\t\t\t\"PickCutoff\": \"2020-09-25T22:59:24Z\",\n" +
            "\t\t\t\"LegStatus\": \"Active\",\n" +
            "\t\t\t\"NumPicks\": 2,\n" +
            "\t\t\t\"NumPicks2X\": 0\n" +
            "\t\t},\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"Id\": 101,\n" +
            "\t\t\t\"ContestId\": 17,\n" +
            "\t\t\t\"EntrySeq\": 1,\n" +
            "\t\t\t\"WagerFormat\": \"MultiWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}]\n" +
            "\t}, {\n" +
            "\t\t\"ContestId\": 18,\n" +
            "\t\t\"ContestName\": \"Survivor contest demo\",\n" +
            "\t\t\"CurrentLeg\": {\n" +
            "\t\t\t\"ContestId\": 18,\n" +
            "\t\t\t\"Leg\": 1,\n" +
            "\t\t\t\"LegDesc\": \"WEEK1\",\n" +
            "\t\t\t\"PickCutoff\": \"2020-08-15T00:43:02Z\",\n" +
            "\t\t\t\"LegStatus\": \"ActiveClosed\",\n" +
            "\t\t\t\"NumPicks\": 2,\n" +
            "\t\t\t\"NumPicks2X\": 0\n" +
            "\t\t},\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"Id\": 102,\n" +
            "\t\t\t\"ContestId\": 18,\n" +
            "\t\t\t\"EntrySeq\": 1,\n" +
            "\t\t\t\"WagerFormat\": \"MultiWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}, {\n" +
            "\t\t\t\"Id\": 103,\n" +
            "\t\t\t\"ContestId\": 18,\n" +
            "\t\t\t\"EntrySeq\": 2,\n" +
            "\t\t\t\"WagerFormat\": \"MultiWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}, {\n" +
            "\t\t\t\"Id\": 104,\n" +
            "\t\t\t\"ContestId\": 18,\n" +
            "\t\t\t\"EntrySeq\": 3,\n" +
            "\t\t\t\"WagerFormat\": \"MultiWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}, {\n" +
            "\t\t\t\"Id\": 105,\n" +
            "\t\t\t\"ContestId\": 18,\n" +
            "\t\t\t\"EntrySeq\": 4,\n" +
            "\t\t\t\"WagerFormat\": \"MultiWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}]\n" +
            "\t}, {\n" +
            "\t\t\"ContestId\": 26,\n" +
            "\t\t\"ContestName\": \"TESTCONTESTS\",\n" +
            "\t\t\"CurrentLeg\": {\n" +
            "\t\t\t\"ContestId\": 26,\n" +
            "\t\t\t\"Leg\": 1,\n" +
            "\t\t\t\"LegDesc\": \"WEEK1\",\n" +
            "\t\t\t\"PickCutoff\": \"2021-01-21T18:11:25Z\",\n" +
            "\t\t\t\"LegStatus\": \"Active\",\n" +
            "\t\t\t\"NumPicks\": 2,\n" +
            "\t\t\t\"NumPicks2X\": 0\n" +
            "\t\t},\n" +
            "\t\t\"Entries\": [{\n" +
            "\t\t\t\"Id\": 163,\n" +
            "\t\t\t\"ContestId\": 26,\n" +
            "\t\t\t\"EntrySeq\": 1,\n" +
            "\t\t\t\"WagerFormat\": \"SingleWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 1,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}, {\n" +
            "\t\t\t\"Id\": 164,\n" +
            "\t\t\t\"ContestId\": 26,\n" +
            "\t\t\t\"EntrySeq\": 2,\n" +
            "\t\t\t\"WagerFormat\": \"SingleWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}, {\n" +
            "\t\t\t\"Id\": 165,\n" +
            "\t\t\t\"ContestId\": 26,\n" +
            "\t\t\t\"EntrySeq\": 3,\n" +
            "\t\t\t\"WagerFormat\": \"SingleWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}, {\n" +
            "\t\t\t\"Id\": 166,\n" +
            "\t\t\t\"ContestId\": 26,\n" +
            "\t\t\t\"EntrySeq\": 4,\n" +
            "\t\t\t\"WagerFormat\": \"SingleWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}, {\n" +
            "\t\t\t\"Id\": 167,\n" +
            "\t\t\t\"ContestId\": 26,\n" +
            "\t\t\t\"EntrySeq\": 5,\n" +
            "\t\t\t\"WagerFormat\": \"SingleWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}, {\n" +
            "\t\t\t\"Id\": 168,\n" +
            "\t\t\t\"ContestId\": 26,\n" +
            "\t\t\t\"EntrySeq\": 6,\n" +
            "\t\t\t\"WagerFormat\": \"SingleWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}, {\n" +
            "\t\t\t\"Id\": 169,\n" +
            "\t\t\t\"ContestId\": 26,\n" +
            "\t\t\t\"EntrySeq\": 7,\n" +
            "\t\t\t\"WagerFormat\": \"SingleWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}, {\n" +
            "\t\t\t\"Id\": 170,\n" +
            "\t\t\t\"ContestId\": 26,\n" +
            "\t\t\t\"EntrySeq\": 8,\n" +
            "\t\t\t\"WagerFormat\": \"SingleWager\",\n" +
            "\t\t\t\"ExistingCurrentLegWagers\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
            "\t\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
            "\t\t}]\n" +
            "\t}]\n" +
            "}";
}

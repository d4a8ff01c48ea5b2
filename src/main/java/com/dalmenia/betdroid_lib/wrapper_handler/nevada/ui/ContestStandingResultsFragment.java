/*
 * Fetches the standings list from the network service, groups its pools under their contests and
 * shows them in an ExpandableListView with every group expanded once loading finishes.
 * onViewCreated finds the list view and builds the loading dialog before init starts the request,
 * because the network callback uses both. Each successful load replaces the adapter field and
 * refills the shared contestPool list. The child click listener reads groups and pools back from
 * that same adapter. Tapping a pool row navigates to the pool results screen with the pool id,
 * contest name and pool description.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Contest;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ContestPool;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetStandingsList;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Pool;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ContestStandingResultsFragment extends Fragment {

    /**
     * Assigned in onViewCreated; the network callback and both expand/collapse helpers depend on
     * it being set first.
     */
    private ExpandableListView expandableListView = null;
    ContestStandingResultsAdapter contestStandingResultsAdapter = null;

    /**
     * Created in onViewCreated before init, because loadStandingsList shows it right away.
     */
    private LoadingDialog loadingDialog;

    /**
     * Cleared and refilled with addAll on each successful load, so it holds only the groups of the
     * latest response.
     */
    ArrayList<ContestPool> contestPool = new ArrayList<>();

    public ContestStandingResultsFragment() {

    }

    /**
     * Needs contestStandingResultsAdapter to be set, which only happens after a successful load.
     */
    private void collapseAll() {
        int groupCount = contestStandingResultsAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            expandableListView.collapseGroup(i);
        }
    }

    /**
     * Runs after setAdapter in the success path, so groupCount matches the groups just loaded.
     */
    private void expandAll() {
        int groupCount = contestStandingResultsAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            expandableListView.expandGroup(i);
        }
    }

    private void init(){
        loadStandingsList();
    }

    private void loadStandingsList() {

        // Both callbacks hide the dialog, so it stays up for exactly one request round trip.
        loadingDialog.showDialog();
        NetWorkService.getInstance(getActivity()).GetStandingsList(new NetWorkCallBacks() {
            @Override
            public void onFailure(Object object) {
                // On failure only the dialog is hidden; the list keeps whatever the previous load
                // showed.
                loadingDialog.hideDialog();
            }

            @Override
            public void onSuccess(Response response) {

                loadingDialog.hideDialog();
                // A response that arrives with a non-2xx status also hides the dialog but leaves
                // the list and adapter unchanged.
                if (response.isSuccessful()) {

                    GetStandingsList getStandingsList = (GetStandingsList) response.body();

                    contestPool.clear();
                    contestPool.addAll(getDisplayStandingsList(getStandingsList));

                    // A new adapter is built on every load, so the click listener always reads
                    // positions from the data now shown.
                    contestStandingResultsAdapter = new ContestStandingResultsAdapter(getActivity(), contestPool);
                    expandableListView.setAdapter(contestStandingResultsAdapter);
                    expandAll();
                }

            }
        });


    }

    /**
     * Creates a new instance of this fragment with empty arguments.
     */
    public static ContestStandingResultsFragment newInstance(String param1, String param2) {
        ContestStandingResultsFragment fragment = new ContestStandingResultsFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Groups pools under contests by comparing each contest id with each pool's contest id, in
     * contests × pools steps. Example: contests with ids 1 and 2 and pools with contest ids 1, 1,
     * 2 give two groups holding two pools and one pool. A contest with no matching pool still gets
     * an empty group. A pool whose contest id matches no contest is dropped. Group order follows
     * the contests list, and pool order within a group follows the pools list.
     */
    public List<ContestPool> getDisplayStandingsList(GetStandingsList getStandingsList) {

        List<Contest> contestlist = getStandingsList.getContests();
        List<Pool> poolList = getStandingsList.getPools();
        List<ContestPool> displayList = new ArrayList<>();

        for (Contest contest : contestlist) {

            List<Pool> pools = new ArrayList<>();
            for (Pool pool : poolList) {
                if (contest.getId() == pool.getContestId()) {
                    pools.add(pool);
                }

            }

            // Only the contest name is kept for the group, so the contest id is not available
            // downstream.
            displayList.add(new ContestPool(contest.getName(), pools));
        }

        return displayList;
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
        return inflater.inflate(R.layout.fragment_contest_standing_results, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.contest_results));

        expandableListView = view.findViewById(R.id.expandable_ListView);
        loadingDialog=new LoadingDialog(getActivity());

        // Must stay after the list view and dialog are assigned, because the request uses both.
        init();

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Positions index into the adapter from the latest load; rows exist only after
                // that adapter has been set.
                final ContestPool contestPool = (ContestPool) contestStandingResultsAdapter.getGroup(groupPosition);
                final Pool pool = (Pool) contestStandingResultsAdapter.getChild(groupPosition, childPosition);

                Bundle bundle = new Bundle();
                // The destination reads these three keys; the pool id is stored under
                // "ContestPoolId".
                bundle.putLong("ContestPoolId", pool.getId());
                bundle.putString("CONTEST_NAME", contestPool.getContestName());
                bundle.putString("POOL_NAME", pool.getPoolDesc());
                Navigation.findNavController(v).
                        navigate(R.id.action_contestStandingResultsFragment_to_contestPoolResultsFragment, bundle);

                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Returning false keeps the default expand/collapse toggle when a contest header
                // is tapped.
                return false;
            }
        });

    }
}

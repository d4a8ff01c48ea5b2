/*
 * Shows the standings of one contest pool. onViewCreated styles a static header row, reads the
 * pool id and the contest and pool names from the arguments, then calls init. init builds a
 * ContestPoolViewModel from the id, shows a loading dialog and requests the standings. On success
 * it fills in the title, description and status, then attaches a ContestPoolResultsAdapter if any
 * results came back and hides the header if none did. On failure it only hides the dialog.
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
import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestPoolViewModel;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PoolResultsItem;

import java.util.List;

import retrofit2.Response;

public class ContestPoolResultsFragment extends Fragment {


    private LoadingDialog loadingDialog;
    /**
     * Left at 0 unless the arguments carry a long under "ContestPoolId"; newInstance does not set
     * that key.
     */
    private long contestPoolId;
    private String poolDesc;
    private String contestName;
    private RecyclerView recyclerView;
    /**
     * Filled from the view model inside the success callback.
     */
    List<PoolResultsItem> poolResultsItems;
    private TextView title;
    private TextView description;
    private TextView description1;
    private View header;
    private ContestPoolViewModel contestPoolViewModel;


    /**
     * The keys "POOL_NAME" and "CONTEST_NAME" must match the ones getDataFromBundle reads.
     */
    public static ContestPoolResultsFragment newInstance(String poolDesc, String contestName) {
        ContestPoolResultsFragment contestPoolResultsFragment = new ContestPoolResultsFragment();
        Bundle base = new Bundle();
        base.putString("POOL_NAME", poolDesc);
        base.putString("CONTEST_NAME", contestName);
        contestPoolResultsFragment.setArguments(base);
        return contestPoolResultsFragment;
    }

    public ContestPoolResultsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contest_pool_results, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.pool_results));
        title = view.findViewById(R.id.contest_pool_results_title);
        description = view.findViewById(R.id.contest_pool_results_description);
        description1 = view.findViewById(R.id.contest_pool_results_description1);

        // The header layout holds the same three view ids as a result row. It is coloured white on
        // black, the same style the adapter gives the user's own entry.
        header = view.findViewById(R.id.contest_pool_results_header);
        header.setBackgroundColor(getActivity().getResources().getColor(R.color.black));
        TextView place = header.findViewById(R.id.contest_pool_results_list_item_place);
        place.setTextColor(getActivity().getResources().getColor(R.color.white));
        place.setText("Place");
        TextView entry = header.findViewById(R.id.contest_pool_results_list_item_entry);
        entry.setTextColor(getActivity().getResources().getColor(R.color.white));
        entry.setText("Entry");
        TextView points = header.findViewById(R.id.contest_pool_results_list_item_points);
        points.setTextColor(getActivity().getResources().getColor(R.color.white));
        points.setText("Points");
        recyclerView = view.findViewById(R.id.contest_pool_results_recyclerView);

        // Created before init runs, because init shows the dialog at once.
        loadingDialog = new LoadingDialog(getActivity());
        // Arguments are read before init because the view model is built from contestPoolId.
        getDataFromBundle();
        init();
    }

    private void getDataFromBundle() {
        if (getArguments() != null) {
            if (getArguments().containsKey("ContestPoolId")) {
                contestPoolId = getArguments().getLong("ContestPoolId");
            }
            if (getArguments().containsKey("CONTEST_NAME")) {
                contestName = getArguments().getString("CONTEST_NAME");
            }
            if (getArguments().containsKey("POOL_NAME")) {
                poolDesc = getArguments().getString("POOL_NAME");
            }
        }
    }

    private void init() {
        // A new view model is created each time the view is created, so every view creation
        // triggers a fresh standings request.
        contestPoolViewModel = new ContestPoolViewModel(contestPoolId);
        // Shown before the request starts. Both callbacks hide it, so the dialog never outlives
        // the call.
        loadingDialog.showDialog();
        contestPoolViewModel.GetStandings(new NetWorkCallBacks() {
            @Override
            public void onFailure(Object object) {
                // On failure the title, status and list stay empty, and the header keeps its
                // layout-defined visibility.
                loadingDialog.hideDialog();
            }

            @Override
            public void onSuccess(Response response) {

                // Results are taken from the view model, which GetStandings is expected to have
                // filled, not from the raw response.
                poolResultsItems = contestPoolViewModel.getPoolResultsItems();
                loadingDialog.hideDialog();
                title.setText(contestName);
                description.setText(poolDesc);
                // For example, a pool status of "Active" reads "Status: Active".
                description1.setText("Status: " + contestPoolViewModel.getPoolStatus());
                // With a null or empty result no adapter is set, so the list shows nothing and
                // only the texts above appear.
                if (poolResultsItems != null && poolResultsItems.size() > 0) {
                    header.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are installed on each success, replacing
                    // anything shown before.
                    ContestPoolResultsAdapter adapter = new ContestPoolResultsAdapter(getActivity(), poolResultsItems);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(adapter);
                } else {
                    header.setVisibility(View.GONE);

                }
            }
        });
    }
}

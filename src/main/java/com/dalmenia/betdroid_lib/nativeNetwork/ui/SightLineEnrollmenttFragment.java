/*
 * Shows the Play+ not-enrolled message and the join button caption, both taken from
 * StringResourcesService. The mode is fixed to Deposit, so the action bar gets the deposit page
 * title. The fragment also keeps its factory arguments, creates a LoadingDialog and registers a
 * "requestKey" fragment result listener whose handler has an empty body.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.SightlineEnrollmentFragmentBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SightLineEnrollmenttFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SightLineEnrollmenttFragment extends Fragment {

    private StringResourcesService stringResources;
    private String mParam1;
    private String mParam2;
    private SightlineEnrollmentFragmentBinding binding;
    private LoadingDialog loadingDialog;
    private GetDepositWithDrawInfo.TransactionType transactionType;
    Communicator communicator;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public SightLineEnrollmenttFragment() {

    }

    /**
     * Stores the two strings in the arguments; onCreate reads them back into mParam1 and mParam2
     * when arguments are present.
     */
    public static SightLineEnrollmenttFragment newInstance(String param1, String param2) {
        SightLineEnrollmenttFragment fragment = new SightLineEnrollmenttFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    private void updateUI() {
        // Both texts come from keys in the shared string service, so stringResources must be
        // assigned before this runs, as onCreateView does.
        binding.sightlineNotEnrolledText.setText(stringResources.getString("Sightline.NotEnrolledText"));
        binding.payplusJoinButton.setText(stringResources.getString("Sightline.EnrollButtonCaption"));
    }

    private void getDataFromBundle() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.sightline_enrollment_fragment, container, false);
        stringResources = StringResourcesService.getInstance();
        // With the mode fixed to Deposit, the title below always resolves the
        // SightlineDeposit.PageTitle key.
        transactionType = GetDepositWithDrawInfo.TransactionType.Deposit;
        getDataFromBundle();
        updateUI();
        loadingDialog = new LoadingDialog(getActivity());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(transactionType == GetDepositWithDrawInfo.TransactionType.Deposit ? stringResources.getString("SightlineDeposit.PageTitle") : "SightlineWithdrawal.PageTitle");
        // The fragment manager keeps one listener per request key, so this replaces any listener
        // another fragment registered under "requestKey" on the same manager. It is removed again
        // when this fragment is destroyed, because the fragment is passed in as the lifecycle
        // owner.
        getParentFragmentManager().setFragmentResultListener("requestKey", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
            }

        });

        return binding.getRoot();
    }
}

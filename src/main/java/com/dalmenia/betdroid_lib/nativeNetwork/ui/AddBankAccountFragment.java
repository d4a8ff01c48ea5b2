/*
 * Collects a bank account number, its confirmation and a routing number, checks them as the user
 * types, and registers the account over the network. onCreateView loads the VIP preferred info
 * parcelable from the arguments. It then attaches three text watchers that each ask that object
 * for an error message and recompute whether the submit button is enabled. Submit re-runs the same
 * combined check, reads a timeout from the init config and posts the request while a loading
 * dialog is shown. Cancel and a confirmed success both hand a fragment result to the parent
 * fragment manager and navigate up; the info icon opens an image hint dialog.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.FragmentAddBankAccountBinding;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.response.GetVIPPreferredInfoBaseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.util.EditTextTextWatcher;
import com.dalmenia.betdroid_lib.ui.fragment.ImageHintDialog;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;
import com.google.gson.JsonObject;

import retrofit2.Response;

public class AddBankAccountFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys used by newInstance and onCreate; the VIP info is read from a separate
     * "VipPreferedInfo" key in loadDataFromBundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private StringResourcesService stringResources;
    /**
     * Holds the validation rules for the form. All three watchers, the button state and submit
     * call into it, so it has to be loaded before any of them runs.
     */
    private GetVIPPreferredInfoBaseResponse vipPreferredInfoRes;
    private FragmentAddBankAccountBinding binding;
    private LoadingDialog loadingDialog;
    private GetDepositWithDrawInfo.TransactionType transactionType;
    Communicator communicator;

    public AddBankAccountFragment() {
        // Required empty public constructor
    }

    public static AddBankAccountFragment newInstance(String param1, String param2) {
        AddBankAccountFragment fragment = new AddBankAccountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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

        // Order matters here: the VIP info must be read from the arguments before the watchers are
        // attached and before the initial button check below dereferences it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_bank_account, container, false);
        stringResources = StringResourcesService.getInstance();
        loadDataFromBundle();
        transactionType = GetDepositWithDrawInfo.TransactionType.Deposit;
        loadValuesFromStringResources();
        loadingDialog = new LoadingDialog(getActivity());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(stringResources.getString("DepositMenu.PageTitle"));
        binding.addAcntSubmit.setOnClickListener(AddBankAccountFragment.this);
        binding.addAcntCancel.setOnClickListener(AddBankAccountFragment.this);
        binding.ivRoutingNumberInfo.setOnClickListener(AddBankAccountFragment.this);
        binding.edtBankAccountNumber.addTextChangedListener(new BankAccountNumberValidaton());
        binding.edtConfirmBankAccountNumber.addTextChangedListener(new ConfirmBankAccountNumberValidaton());
        binding.routingNumber.addTextChangedListener(new RoutingNumberValidaton());
        // Sets the starting button state before any text is typed, using whatever the fields hold
        // right now.
        addBankAccountBtnEnableDisable();
        return binding.getRoot();
    }

    /**
     * Receives the account number text through the watcher. A non-null message from the VIP info
     * is shown as the field error, and the submit button is recomputed from all three fields
     * either way.
     */
    public class BankAccountNumberValidaton extends EditTextTextWatcher {

        @Override
        public void validate(Editable editable) {
            String errMsg = vipPreferredInfoRes.bankAccountNumberValidations(editable.toString());
            if (errMsg != null) {
                binding.edtBankAccountNumber.setError(errMsg);
            }
            addBankAccountBtnEnableDisable();
        }
    }

    /**
     * Same pattern as the account number watcher, applied to the routing number field with its own
     * rule.
     */
    public class RoutingNumberValidaton extends EditTextTextWatcher {

        @Override
        public void validate(Editable editable) {
            String errMsg = vipPreferredInfoRes.routingNumberValidations(editable.toString());
            if (errMsg != null) {
                binding.routingNumber.setError(errMsg);
            }
            addBankAccountBtnEnableDisable();
        }
    }

    /**
     * Compares the confirmation against the current account number field. Editing only the first
     * field does not re-run this check, but the button state still covers both fields.
     */
    public class ConfirmBankAccountNumberValidaton extends EditTextTextWatcher {

        @Override
        public void validate(Editable editable) {
            String errMsg = vipPreferredInfoRes.confirmBankAccountNumber(binding.edtBankAccountNumber.getText().toString(), editable.toString());
            if (errMsg != null) {
                binding.edtConfirmBankAccountNumber.setError(errMsg);
            }
            addBankAccountBtnEnableDisable();
        }
    }

    private void loadDataFromBundle() {
        if (getArguments().containsKey("VipPreferedInfo")) {
            vipPreferredInfoRes = getArguments().getParcelable("VipPreferedInfo");
        }
    }

    private void loadValuesFromStringResources() {
    }

    /**
     * Enables the submit button with brand colours when validationForAddAccount accepts all three
     * current values, otherwise disables it with grey colours. Both branches set background and
     * text colour, so the look stays in step with the enabled state.
     */
    private void addBankAccountBtnEnableDisable() {
        String accountNumber = binding.edtBankAccountNumber.getText().toString();
        String confirmAccountNumber = binding.edtConfirmBankAccountNumber.getText().toString();
        String routingNumber = binding.routingNumber.getText().toString();
        if (vipPreferredInfoRes.validationForAddAccount(accountNumber, routingNumber, confirmAccountNumber)) {
            binding.addAcntSubmit.setEnabled(true);
            binding.addAcntSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.brand_color));
            binding.addAcntSubmit.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        } else {
            binding.addAcntSubmit.setEnabled(false);
            binding.addAcntSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
            binding.addAcntSubmit.setTextColor(ContextCompat.getColor(getActivity(), R.color.nv_inactive_btn_text_color));
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id, since one listener serves submit, cancel and the routing info
        // icon.
        if (view.getId() == R.id.add_acnt_submit) {
            validateAccountDetails(view);
        } else if (view.getId() == R.id.add_acnt_cancel) {
            sendResult(view, "ADD_ACCOUNT_CANCEL");
        } else if (view.getId() == R.id.iv_routing_number_info) {
            showTheRoutingNumberHintDialog();
        }
    }

    /**
     * The result is set on the parent fragment manager before navigating up, so the listener
     * registered for ADD_ACCOUNT_REQUEST_KEY receives the from tag, either ADD_ACCOUNT_CANCEL or
     * ADD_ACCOUNT_SUCEESS.
     */
    private void sendResult(View view, String from) {
        Bundle b = new Bundle();
        b.putString("from", from);
        FragmentManager fm = getParentFragmentManager();
        fm.setFragmentResult("ADD_ACCOUNT_REQUEST_KEY", b);
        Navigation.findNavController(view).navigateUp();
    }

    /**
     * Shows the routing number illustration by passing its drawable id to ImageHintDialog under
     * the drawable_id argument.
     */
    private void showTheRoutingNumberHintDialog() {
        Bundle args = new Bundle();
        int drawableId = R.drawable.routing_info;
        args.putInt("drawable_id", drawableId);
        ImageHintDialog info = ImageHintDialog.newInstance(args);
        info.show(getActivity().getSupportFragmentManager(), ImageHintDialog.class.getSimpleName());
    }

    private void validateAccountDetails(View view) {
        String accountNumber = binding.edtBankAccountNumber.getText().toString();
        String confirmAccountNumber = binding.edtConfirmBankAccountNumber.getText().toString();
        String routingNumber = binding.routingNumber.getText().toString();
        // Repeats the button's validation, so submit does nothing unless the current values pass.
        if (vipPreferredInfoRes.validationForAddAccount(accountNumber, routingNumber, confirmAccountNumber)) {
            // Uses the configured timeout string when it is non-null and non-empty, parsing it as
            // an integer, otherwise 30. For example, "45" sends 45, while a missing value sends
            // 30.
            int timeout = (SingleInitConfig.instance().getConfigSettings().getMobileServiceAppVIPPreferredTimeout() != null && SingleInitConfig.instance().getConfigSettings().getMobileServiceAppVIPPreferredTimeout().length() > 0) ? Integer.valueOf(SingleInitConfig.instance().getConfigSettings().getMobileServiceAppVIPPreferredTimeout()) : 30;
            submitAddAccount(view, accountNumber, routingNumber, timeout);
        }
    }

    /**
     * Sends the account and routing numbers plus the timeout as the JSON fields
     * CheckAccountNumber, CheckRoutingNumber and RequestTimeout.
     */
    private void submitAddAccount(View view, String accountNumber, String routingNumber, int timeout) {
        JsonObject params = new JsonObject();
        params.addProperty("CheckAccountNumber", accountNumber);
        params.addProperty("CheckRoutingNumber", routingNumber);
        params.addProperty("RequestTimeout", timeout);
        loadingDialog.showDialog();
        NetWorkService.getInstance(getContext()).registerVIPPreferredBankAccount(new NetWorkCallBacks() {
            @Override
            public void onFailure(Object errorResponse) {
                // On failure only the loading dialog is hidden, so the user stays on the form with
                // the values intact and can submit again.
                loadingDialog.hideDialog();
            }

            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                // Navigation happens only when the success dialog's button is tapped; the original
                // submit view is kept to find the nav controller in sendResult.
                UiHelper.showDialog(getActivity(), "Success",
                        "Account Added Successfully", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                sendResult(view, "ADD_ACCOUNT_SUCEESS");
                            }
                        });
            }
        }, params);
    }

}

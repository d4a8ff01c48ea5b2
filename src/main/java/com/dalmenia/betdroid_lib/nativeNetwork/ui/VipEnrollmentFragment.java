package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.VipEnrollBinding;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.response.GetVIPPreferredInfoBaseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.util.EditTextTextWatcher;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * VIP Preferred enrolment for a player who is not yet enrolled: the driver's licence (of the app's
 * state) and the first bank account, checked with the validators of the handed "VipPreferedInfo";
 * once enrolled, the player goes on to the VIP deposit or withdrawal screen with fresh VIP info.
 */
public class VipEnrollmentFragment extends Fragment implements View.OnClickListener {

    private StringResourcesService stringResources;
    private GetVIPPreferredInfoBaseResponse vipPreferredInfoRes;
    private PaymentView.PaymentType paymentType;
    private VipEnrollBinding binding;
    private LoadingDialog loadingDialog;

    public VipEnrollmentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.vip_enroll, container, false);
        stringResources = StringResourcesService.getInstance();
        loadingDialog = new LoadingDialog(getActivity());
        // Needs "VipPreferedInfo" and "PaymentType" in the arguments, as PaymentOptionsFragment hands them.
        vipPreferredInfoRes = getArguments().getParcelable("VipPreferedInfo");
        paymentType = (PaymentView.PaymentType) getArguments().getSerializable("PaymentType");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(stringResources.getString(paymentType.getTitle() + " " + paymentType.getTransactionType()));
        binding.layoutStatus.depositErrorLayout.setVisibility(View.GONE);
        binding.tvVipPrefferedInfo.setText(vipPreferredInfoRes.getResponseMessage());
        binding.tvSelectedState.setText(Prefs.getLastStateCode(getContext()));
        binding.btnVipEnroll.setOnClickListener(this);
        binding.btnVipEnrollCancel.setOnClickListener(this);
        binding.edtDrivingLicense.addTextChangedListener(new FieldValidation(binding.edtDrivingLicense));
        binding.edtRoutingNumber.addTextChangedListener(new FieldValidation(binding.edtRoutingNumber));
        binding.edtVerifyRoutingNumber.addTextChangedListener(new FieldValidation(binding.edtVerifyRoutingNumber));
        binding.edtAccountNumber.addTextChangedListener(new FieldValidation(binding.edtAccountNumber));
        binding.edtVerifyAccountNumber.addTextChangedListener(new FieldValidation(binding.edtVerifyAccountNumber));
        binding.depositEnrollTermsCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> enrollBtnEnableDisable());
        enrollBtnEnableDisable();
        return binding.getRoot();
    }

    /** Shows the field's own error (if any) and refreshes the enrol button. */
    public class FieldValidation extends EditTextTextWatcher {
        private final android.widget.EditText field;

        FieldValidation(android.widget.EditText field) {
            this.field = field;
        }

        @Override
        public void validate(Editable editable) {
            String errMsg = errorOf(field);
            if (errMsg != null) {
                field.setError(errMsg);
            }
            enrollBtnEnableDisable();
        }
    }

    private String errorOf(android.widget.EditText field) {
        String routingNumber = binding.edtRoutingNumber.getText().toString();
        String accountNumber = binding.edtAccountNumber.getText().toString();
        if (field == binding.edtDrivingLicense) {
            return vipPreferredInfoRes.drivingLicenseNumberValidations(binding.edtDrivingLicense.getText().toString());
        } else if (field == binding.edtRoutingNumber) {
            return vipPreferredInfoRes.routingNumberValidations(routingNumber);
        } else if (field == binding.edtVerifyRoutingNumber) {
            return vipPreferredInfoRes.confirroutingNumber(routingNumber, binding.edtVerifyRoutingNumber.getText().toString());
        } else if (field == binding.edtAccountNumber) {
            return vipPreferredInfoRes.bankAccountNumberValidations(accountNumber);
        }
        return vipPreferredInfoRes.confirmBankAccountNumber(accountNumber, binding.edtVerifyAccountNumber.getText().toString());
    }

    private boolean isValidForm() {
        return binding.depositEnrollTermsCheckbox.isChecked() && errorOf(binding.edtDrivingLicense) == null
                && errorOf(binding.edtRoutingNumber) == null && errorOf(binding.edtVerifyRoutingNumber) == null
                && errorOf(binding.edtAccountNumber) == null && errorOf(binding.edtVerifyAccountNumber) == null;
    }

    private void enrollBtnEnableDisable() {
        if (isValidForm()) {
            binding.btnVipEnroll.setEnabled(true);
            binding.btnVipEnroll.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.brand_color));
            binding.btnVipEnroll.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        } else {
            binding.btnVipEnroll.setEnabled(false);
            binding.btnVipEnroll.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
            binding.btnVipEnroll.setTextColor(ContextCompat.getColor(getActivity(), R.color.nv_inactive_btn_text_color));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_vip_enroll) {
            enroll(view);
        } else if (view.getId() == R.id.btn_vip_enroll_cancel) {
            Navigation.findNavController(view).navigateUp();
        }
    }

    private void enroll(View view) {
        String timeout = SingleInitConfig.instance().getConfigSettings().getMobileServiceAppVIPPreferredTimeout();
        JsonObject params = new JsonObject();
        params.addProperty("DriversLicenseNumber", binding.edtDrivingLicense.getText().toString());
        params.addProperty("DriversLicenseState", binding.tvSelectedState.getText().toString());
        params.addProperty("CheckRoutingNumber", binding.edtRoutingNumber.getText().toString());
        params.addProperty("CheckAccountNumber", binding.edtAccountNumber.getText().toString());
        params.addProperty("RequestTimeout", timeout != null && timeout.length() > 0 ? Integer.valueOf(timeout) : 30);
        loadingDialog.showDialog();
        NetWorkService.getInstance(getContext()).enrollVIPPreferred(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    goOnEnrolled(view);
                } else {
                    loadingDialog.hideDialog();
                    try {
                        ApiFaultException2 fault = new Gson().fromJson(response.errorBody().string(), ApiFaultException2.class);
                        UiHelper.showDialog(getContext(), ApiFaultReason.getErrorMessage(fault));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Object throwable) {
                loadingDialog.hideDialog();
            }
        }, params);
    }

    /** As PaymentOptionsFragment does for an enrolled player: the VIP info, then the VIP deposit or withdrawal screen. */
    private void goOnEnrolled(View view) {
        NetWorkService.getInstance(getContext()).getVIPPreferredInfo(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("VipPreferedInfo", (GetVIPPreferredInfoBaseResponse) response.body());
                    bundle.putSerializable("PaymentType", paymentType);
                    Navigation.findNavController(view).navigate(R.id.action_vipEnrollmentFragment_to_vipDepositWithdrawalFragment, bundle);
                }
            }

            @Override
            public void onFailure(Object throwable) {
                loadingDialog.hideDialog();
            }
        });
    }
}

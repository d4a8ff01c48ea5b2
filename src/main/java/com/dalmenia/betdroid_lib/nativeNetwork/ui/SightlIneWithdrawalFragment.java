/*
 * Shows the player's Play+ (Sightline) account state and moves money from the wagering account to
 * it. A SightlineWithdrawalInfoResponse drives everything: updateUi derives the allowed flag and
 * the amount limits from it, then shows one of three views by enrollment status. In the withdrawal
 * view, each edit of the amount field re-runs validation to enable or disable the button. A click
 * opens a confirm dialog, then a network call; on success the response is replaced, the screen
 * refreshed and a success popup navigates up. The enroll button opens a web view through the
 * activity-result launcher, whose result can also replace the response.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.SightlineWithdrawalFragmentBinding;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.NevadaWebViewActivity;
import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHanlderService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.cashier.EnrollmentStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlineInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlinePostEnrollmentFundingResp;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineWithdrawalBaseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineWithdrawalInfoResponse;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;

import java.text.DecimalFormat;

import retrofit2.Response;

/**
 * Handles clicks for the enroll button and the withdraw button through onClick, which tells them
 * apart by view id.
 */
public class SightlIneWithdrawalFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Communicator communicator;
    /**
     * Set together with isWithDrawalAllowed by init; it is None whenever withdrawal is allowed,
     * and getReasonString turns it into the message shown otherwise.
     */
    private SightlineInfo.SightlineCannotWithDrawReason notAllowedReason;

    private boolean isWithDrawalAllowed;
    private String mParam1;
    private String mParam2;
    private SightlineWithdrawalInfoResponse sightlineWithdrawalInfoResponse;
    private PaymentView.PaymentType paymentType;
    private StringResourcesService stringResources;
    private SightlineWithdrawalFragmentBinding binding;
    /**
     * Smaller of the Sightline maximum and the wagering account balance, computed in updateUi.
     */
    private double maxWithdrawAmount;
    private double rgMaxWithDrawAmount;
    private double minWithdrawAmount;
    private String sightlineBalanceAsOf;
    private double sightlineMaxWithdrawAmount;
    private double sightlineBalance;
    private LoadingDialog loadingDialog;
    private DecimalFormat decimalFormat;
    /**
     * Registered in onCreateView; payPlusJoin launches through it, so its result comes back to the
     * callback registered there.
     */
    private ActivityResultLauncher launcher;

    public SightlIneWithdrawalFragment() {
        // Required empty public constructor
    }

    /**
     * These static helpers give code outside the class access to the private binding, launcher,
     * dialog and response, and to the private UI methods; each one simply forwards to the given
     * instance.
     */
    public static SightlineWithdrawalFragmentBinding getBinding(SightlIneWithdrawalFragment sightlIneWithdrawalFragment) {
        return sightlIneWithdrawalFragment.binding;
    }

    public static ActivityResultLauncher getLauncher(SightlIneWithdrawalFragment sightlIneWithdrawalFragment) {
        return sightlIneWithdrawalFragment.launcher;
    }

    public static LoadingDialog getLoadingDialog(SightlIneWithdrawalFragment sightlIneWithdrawalFragment) {
        return sightlIneWithdrawalFragment.loadingDialog;
    }

    public static void setSightlineWithdrawalInfoResponse(SightlIneWithdrawalFragment sightlIneWithdrawalFragment, SightlineWithdrawalInfoResponse withdrawalInfoResponse) {
        sightlIneWithdrawalFragment.sightlineWithdrawalInfoResponse = withdrawalInfoResponse;
    }

    public static void invokeShowSuccessPopup(SightlIneWithdrawalFragment sightlIneWithdrawalFragment, String withdrawalAmount, View view) {
        sightlIneWithdrawalFragment.showSuccessPopup(withdrawalAmount, view);
    }

    public static void invokeUpdateUi(SightlIneWithdrawalFragment sightlIneWithdrawalFragment) {
        sightlIneWithdrawalFragment.updateUi();
    }

    /**
     * Expects arguments to be present, since containsKey is called on them directly. The action
     * bar title joins the localized payment-type title with the transaction type's enum name.
     * Because a SIGHTLINE_INFO entry triggers updateUi, this has to run after binding,
     * stringResources and decimalFormat are set.
     */
    private void getDataFromBundle() {
        Bundle bundle = getArguments();
        if (bundle.containsKey("PaymentType")) {
            paymentType = (PaymentView.PaymentType) getArguments().getSerializable("PaymentType");
            if (paymentType != null)
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(stringResources.getString(paymentType.getTitle()) + paymentType.getTransactionType().name());
        }
        if (bundle.containsKey("SIGHTLINE_INFO")) {
            sightlineWithdrawalInfoResponse = (SightlineWithdrawalInfoResponse) bundle.getParcelable("SIGHTLINE_INFO");

            updateUi();
        }
    }

    public static void invokeWithDrawBtnEnableDisable(SightlIneWithdrawalFragment sightlIneWithdrawalFragment) {
        sightlIneWithdrawalFragment.withDrawBtnEnableDisable();
    }

    public static void invokeWithdrawalAmount(SightlIneWithdrawalFragment sightlIneWithdrawalFragment, String withdrawalAmount, View view) {
        sightlIneWithdrawalFragment.withdrawalAmount(withdrawalAmount, view);
    }

    /**
     * Checks enrollment first and the balance second, so a player who is not enrolled always gets
     * NotEnrolled. Example: enrolled, Sightline balance 5, minimum 10 gives not allowed with
     * AccountBalanceBelowMinDeposit; a balance of 10 passes, since the test is strictly less than.
     */
    private void init() {
        SightlineInfo sightlineInfo = sightlineWithdrawalInfoResponse.getSightlineInfo();

        if (sightlineInfo.getStatus() != EnrollmentStatus.Enrolled) {
            isWithDrawalAllowed = false;
            notAllowedReason = SightlineInfo.SightlineCannotWithDrawReason.NotEnrolled;
        } else if (sightlineInfo.getBalance() < sightlineWithdrawalInfoResponse.getMinWithdrawal()) {
            isWithDrawalAllowed = false;
            notAllowedReason = SightlineInfo.SightlineCannotWithDrawReason.AccountBalanceBelowMinDeposit;
        } else {
            isWithDrawalAllowed = true;
            notAllowedReason = SightlineInfo.SightlineCannotWithDrawReason.None;
        }

    }

    private void loadValuesFromStringResources() {
    }

    /**
     * Returns null when the amount is within the upper limit, and a message otherwise. It parses
     * the field text, so callers must first rule out empty text and a lone ".", as
     * isValidWithdrawal does.
     */
    private String maxWithdrawalValidation() {
        if (Double.parseDouble(binding.edtWithdrawAmount.getText().toString()) > maxWithdrawAmount) {
            return "Minimum withdrawal amount is " + decimalFormat.format(maxWithdrawAmount);
        }
        return null;
    }

    /**
     * Same contract as maxWithdrawalValidation: null when the amount is at or above
     * minWithdrawAmount.
     */
    private String minWithdrawalValidation() {
        if (Double.parseDouble(binding.edtWithdrawAmount.getText().toString()) < minWithdrawAmount) {
            return " Maximum withdrawal amount is " + decimalFormat.format(minWithdrawAmount);
        }
        return null;
    }

    /**
     * Only the two param keys are stored here, so a fragment built this way has no PaymentType or
     * SIGHTLINE_INFO entry and shows nothing until a response arrives some other way.
     */
    public static SightlIneWithdrawalFragment newInstance(String param1, String param2) {
        SightlIneWithdrawalFragment fragment = new SightlIneWithdrawalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks for pre-enrollment funding data. The successful body is read as a pair: the first part
     * goes to the web view as "cashisr_url" and the second as "RedirectValue". The result returns
     * through the launcher callback. A failure or an unsuccessful response changes nothing on
     * screen.
     */
    private void payPlusJoin() {
        ResponseHanlderService.getInstance(getActivity()).sightlinePreEnrollmentFunding(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    Pair<String, String> sightlineRedirectInfo = (Pair<String, String>) response.body();
                    Intent intent = new Intent(getActivity(), NevadaWebViewActivity.class);
                    intent.putExtra("cashisr_url", sightlineRedirectInfo.first);
                    intent.putExtra("RedirectValue", sightlineRedirectInfo.second);
                    launcher.launch(intent);
                }
            }

            @Override
            public void onFailure(Object errorResponse) {

            }
        });
    }

    /**
     * Fills the withdrawal view. The wagering balance comes from the login response and is
     * formatted to two decimals, while the Sightline balance is shown with String.valueOf, so 12.5
     * appears as "12.5".
     */
    private void setAccountInfo() {
        binding.wageringAccountBalanceCaption.setText(stringResources.getString("SightlineWithdrawal.AccountBalanceCaption"));
        binding.wageringAccountBalance.setText(decimalFormat.format(SingleInitConfig.getInstance().getPlayerLoginResponse().getBalance().getBalance()));

        binding.sightlineBalance.setText(String.valueOf(sightlineBalance));
        // The display pair's second part is not used here.
        sightlineBalanceAsOf = sightlineWithdrawalInfoResponse.getSightlineInfo().getBalanceAsOfDisplayString().first;
        binding.sightlineBalanceCaption.setText(stringResources.getString("Sightline.SightlineBalanceCaption"));

        binding.sightlineBalance.setText(String.valueOf(sightlineBalance));
        binding.sightlineBalanceAsOfCaption.setText(stringResources.getString("Sightline.SightlineBalanceAsOfCaption"));

        binding.sightlineBalanceAsOf.setText(sightlineBalanceAsOf);
        binding.sightlineBalanceMayChangeText.setText(stringResources.getString("Sightline.SightlineBalanceMayHaveChanged"));

        binding.tvSightLineWithdrawalAmountLable.setText(stringResources.getString("SightlineWithdrawal.WithdrawalAmountLabel"));
        binding.edtWithdrawAmount.setHint(stringResources.getString("SightlineWithdrawal.WithdrawalAmountPlaceholder"));
        binding.edtWithdrawAmount.addTextChangedListener(new WithDrawalAmountWatcher());


        binding.btnWithdraw.setText(stringResources.getString("SightlineWithdrawal.WithdrawButtonCaption"));
        binding.btnWithdraw.setOnClickListener(this);

        // Example: minimum 10 and maximum 120.35 give "You may transfer 10.00 to 120.35 from your
        // wagering account to your Play+ account".
        String canWithdrawReason = isWithDrawalAllowed ? String.format("You may transfer %.2f to %.2f from your wagering account to your Play+ account", minWithdrawAmount, maxWithdrawAmount) : getReasonString();
        binding.tvCanotWithdrawReason.setText(canWithdrawReason);

    }

    /**
     * Formats the typed amount to two decimals ("25" becomes "25.00") and puts it in place of {0}
     * in the template. The dialog listener then submits that same formatted string, and passes on
     * the clicked view for later navigation.
     */
    private void showConfirmWithDrawPopUp(View view) {
        String withdrawalAmount = decimalFormat.format(Double.valueOf(binding.edtWithdrawAmount.getText().toString()));
        String valueToFormat = stringResources.getString("SightlineWithdrawal.ConfirmMessageFormat");
        String message = valueToFormat.replace("{0}", withdrawalAmount);

        UiHelper.showDialog(getContext(), stringResources.getString("SightlineWithdrawal.ConfirmTitle"), message, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                withdrawalAmount(withdrawalAmount, view);
            }
        }, "No", "Yes");
    }

    /**
     * The enroll and problem views are hidden here, and withdrawalView is made visible again.
     */
    private void showDepositView() {
        binding.enrollView.setIsVisible(false);
        binding.sightlineProblemView.setIsVisible(false);
        binding.withdrawalView.setVisibility(View.VISIBLE);
        // Rebuilt on each display so the text reflects the current response and limits.
        setAccountInfo();
    }

    /**
     * The enroll button is routed through onClick to payPlusJoin.
     */
    private void showEnrollview() {
        binding.enrollView.setIsVisible(true);
        binding.sightlineProblemView.setIsVisible(false);
        binding.withdrawalView.setVisibility(View.GONE);
        binding.enrollView.sightlineNotEnrolledText.setText(stringResources.getString("Sightline.NotEnrolledText"));
        binding.enrollView.payplusJoinButton.setText(stringResources.getString("Sightline.EnrollButtonCaption"));
        binding.enrollView.payplusJoinButton.setOnClickListener(this);
    }

    private void showProblemView() {
        binding.enrollView.setIsVisible(false);
        binding.sightlineProblemView.setIsVisible(true);
        binding.withdrawalView.setVisibility(View.GONE);
        binding.sightlineProblemView.tvError.setText(stringResources.getString("Sightline.ErrorText"));
    }

    /**
     * Reuses the confirm-message template with the submitted amount. Its button navigates up using
     * the nav controller found from the given view, so that view must still sit inside a
     * navigation host.
     */
    private void showSuccessPopup(String amount, View view) {
        String valueToFormat = stringResources.getString("SightlineWithdrawal.ConfirmMessageFormat");
        String message = valueToFormat.replace("{0}", amount);

        UiHelper.showDialog(getContext(), stringResources.getString("SightlineWithdrawal.SuccessTitle"), message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Navigation.findNavController(view).navigateUp();
            }
        });
    }

    /**
     * Does nothing while no response is held. init runs first because showDepositView reads
     * isWithDrawalAllowed and notAllowedReason through setAccountInfo. Unknown, Failed and
     * Declined all share the problem view.
     */
    private void updateUi() {
        if (sightlineWithdrawalInfoResponse != null) {
            init();
            sightlineBalance = sightlineWithdrawalInfoResponse.getSightlineInfo().getBalance();
            minWithdrawAmount = sightlineWithdrawalInfoResponse.getMinWithdrawal();
            sightlineMaxWithdrawAmount = sightlineWithdrawalInfoResponse.getMaxWithdrawal();
            // Example: Sightline maximum 500 and a wagering balance of 120.35 give a limit of
            // 120.35.
            maxWithdrawAmount = Math.min(sightlineMaxWithdrawAmount, SingleInitConfig.getInstance().getPlayerLoginResponse().getBalance().getBalance());
            switch (sightlineWithdrawalInfoResponse.getSightlineInfo().getStatus()) {
                case NotEnrolled:
                    showEnrollview();
                    break;
                case Enrolled:
                    showDepositView();
                    break;
                case Unknown:
                case Failed:
                case Declined:
                    showProblemView();
                    break;
            }
        }
    }

    /**
     * Styles the button by validity: brand color with black text when enabled, light grey with the
     * inactive text color when disabled.
     */
    private void withDrawBtnEnableDisable() {
        if (isValidWithdrawal()) {
            binding.btnWithdraw.setEnabled(true);
            binding.btnWithdraw.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.brand_color));
            binding.btnWithdraw.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        } else {
            binding.btnWithdraw.setEnabled(false);
            binding.btnWithdraw.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
            binding.btnWithdraw.setTextColor(ContextCompat.getColor(getActivity(), R.color.nv_inactive_btn_text_color));
        }
    }

    /**
     * Shows the loading dialog before the request, and hides it on both success and failure. A
     * response counts as successful only when exceptionType is null or empty. In that case the new
     * info response is taken from the processor data, the field is cleared, the screen refreshed
     * and the success popup shown. Any other exception type just hides the dialog.
     */
    private void withdrawalAmount(String value, View view) {
        loadingDialog.showDialog();
        NetWorkService.getInstance(getContext()).sightlineWithdrawal(value, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                SightlineWithdrawalBaseResponse responseModel = (SightlineWithdrawalBaseResponse) response.body();
                if (responseModel.getExceptionType() == null || (responseModel.getExceptionType() != null && responseModel.getExceptionType().length() == 0)) {
                    sightlineWithdrawalInfoResponse = responseModel.getProcessorData().getSightlineWithdrawalInfoResponseResp();
                    // Clearing the text fires the watcher, and empty text disables the button.
                    binding.edtWithdrawAmount.getText().clear();
                    updateUi();
                    showSuccessPopup(value, view);
                }
            }

            @Override
            public void onFailure(Object errorResponse) {
                loadingDialog.hideDialog();
            }
        });
    }

    /**
     * The two known reasons have dedicated strings, and the balance one substitutes the minimum,
     * for example "10.00". Any other reason uses the resource key the enum value carries.
     */
    public String getReasonString() {

        switch (notAllowedReason) {
            case NotEnrolled:
                return stringResources.getString("SightlineWithdrawal.CantWithdraw.NotEnrolled");
            case AccountBalanceBelowMinDeposit:
                return stringResources.getString("SightlineWithdrawal.CantWithdraw.AccountBalanceBelowMin").replace("{0}", decimalFormat.format(minWithdrawAmount));
            default:
                return stringResources.getString(notAllowedReason.getReasonString());
        }
    }

    /**
     * The order matters: the length and lone "." checks come before the two validations, so
     * Double.parseDouble only sees text that can hold a number. Example: "." gives false, while
     * "5." parses as 5.0 and is then checked against the limits.
     */
    public boolean isValidWithdrawal() {
        String withdrawal = binding.edtWithdrawAmount.getText().toString();
        return withdrawal.length() > 0 && !(withdrawal.length() == 1 && withdrawal.startsWith(".")) && isWithDrawalAllowed && maxWithdrawalValidation() == null && minWithdrawalValidation() == null;
    }

    @Override
    public void onClick(View view) {
        // The enroll button and btn_fund both start the same enrollment flow.
        if (view.getId() == R.id.payplus_join_button) {
            payPlusJoin();
        } else if (view.getId() == R.id.btn_withdraw) {
            showConfirmWithDrawPopUp(view);
        } else if (view.getId() == R.id.btn_fund) {
            payPlusJoin();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the two strings stored by newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // stringResources and decimalFormat must be set before getDataFromBundle, because it can
        // call updateUi, which uses both.
        binding = DataBindingUtil.inflate(inflater, R.layout.sightline_withdrawal_fragment, container, false);
        stringResources = StringResourcesService.getInstance();
        decimalFormat = new DecimalFormat("0.00");
        getDataFromBundle();

        loadingDialog = new LoadingDialog(getActivity());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(stringResources.getString("SightlineWithdrawal.PageTitle"));
        // A returned intent whose extras hold "POST_ENROLLMENT_REPONSE" supplies a post-enrollment
        // response. Its withdrawal info replaces the current one and the screen is refreshed. A
        // result without data or without that key is ignored.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {

                if (activityResult != null && activityResult.getData() != null) {
                    Bundle bundle = activityResult.getData().getExtras();
                    if (bundle != null) {
                        if (bundle.containsKey("POST_ENROLLMENT_REPONSE")) {
                            SightlinePostEnrollmentFundingResp response = (SightlinePostEnrollmentFundingResp) bundle.getParcelable("POST_ENROLLMENT_REPONSE");
                            sightlineWithdrawalInfoResponse = response.getWithdrawalInfo();
                            // update ui
                            updateUi();
                        }
                    }
                }
            }

        });

        // Sets the button's starting state from the field's current text.
        withDrawBtnEnableDisable();

        return binding.getRoot();
    }

    /**
     * Only afterTextChanged acts: after every edit it re-evaluates the withdraw button.
     */
    public class WithDrawalAmountWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            withDrawBtnEnableDisable();
        }
    }

}

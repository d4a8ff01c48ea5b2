/*
 * Drives a screen that moves money from a Sightline (Play+) account into the wagering account.
 * Deposit info arrives in the fragment arguments or in the enrollment web activity's result, and
 * updateUi then runs init to decide whether a deposit is allowed, computes the effective maximum
 * and shows one of three views based on enrollment status. In the deposit view, two text watchers
 * revalidate the amount and SSN fields on every edit and toggle the deposit button. Pressing the
 * button asks for confirmation, sends the deposit, stores the deposit info from the reply and
 * redraws. The enroll and fund buttons both open a web activity whose result feeds back into
 * updateUi.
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

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.SightlineDepositFragmentBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.NevadaWebViewActivity;
import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHanlderService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.cashier.EnrollmentStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlineInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlinePostEnrollmentFundingResp;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineDepositBaseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineDepositInfoResponse;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;

import java.text.DecimalFormat;
import java.text.ParseException;

import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SightlIneDepositFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SightlIneDepositFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private SightlineDepositFragmentBinding binding;
    /**
     * Lower bound from the deposit info, shown in the allowed-range text and substituted into the
     * reason messages.
     */
    private double minDepositAmount;
    private double sightlineMaxDepositAmount;

    /**
     * Largest amount accepted: the smallest of the server maximum, the responsible-gaming limit
     * (ignored when zero or less) and the Sightline balance. It is set in updateUi and passed to
     * every validation call.
     */
    private double effectiveMaxDepositAmount;
    private String sightlineBalanceAsOf;
    private double sightlineBalance;
    private double rgMaxDepositAmount;
    private StringResourcesService stringResources;
    private DecimalFormat decimalFormat;
    /**
     * Set together by init. getReasonString switches on notAllowedReason, so init must run before
     * any reason text is built.
     */
    private boolean isDepositAllowed;
    private SightlineInfo.SightlineCannotDepositReason notAllowedReason;
    private LoadingDialog loadingDialog;
        /**
         * Starts the enrollment web activity. Its result callback is registered in onCreateView.
         */
        private ActivityResultLauncher launcher;
    Communicator communicator;



    private String mParam1;
    private String mParam2;
    private PaymentView.PaymentType paymentType;
    /**
     * Current deposit info. It is replaced from the arguments, from the web activity result and
     * from each successful deposit reply, and it is read by init, both watchers and the button
     * check.
     */
    private SightlineDepositInfoResponse sightlineDepositInfoResponse;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SightlIneDepositFragment.
     */
    public static SightlIneDepositFragment newInstance(String param1, String param2) {
        SightlIneDepositFragment fragment = new SightlIneDepositFragment();
        // Both strings are kept in the arguments bundle, which the framework restores when the
        // fragment is recreated.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public SightlIneDepositFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Reads the optional payment type and deposit info from the arguments. Deposit info that is
     * present is drawn at once through updateUi.
     */
    private void getDataFromBundle()
    {
        Bundle bundle = getArguments();

        if (bundle.containsKey("PaymentType"))
        {
            paymentType = (PaymentView.PaymentType)getArguments().getSerializable("PaymentType");
            // The title joins the localized payment title and the transaction type's enum name.
            if (paymentType!=null)
            {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(stringResources.getString(paymentType.getTitle())+paymentType.getTransactionType().name());
            }
        }


        if (bundle.containsKey("SIGHTLINE_INFO")) {
            sightlineDepositInfoResponse = getArguments().getParcelable("SIGHTLINE_INFO");
            updateUi();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.sightline_deposit_fragment, container, false);
        stringResources = StringResourcesService.getInstance();
        decimalFormat = new DecimalFormat("0.00");
        // Runs only after binding and stringResources exist, because updateUi writes into both.
        // Any title set here from the payment type is overwritten by the page title set next.
        getDataFromBundle();

        loadingDialog = new LoadingDialog(getActivity());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(stringResources.getString("SightlineDeposit.PageTitle"));
        // When the web activity returns, a POST_ENROLLMENT_REPONSE extra carries fresh deposit
        // info that replaces the current info and redraws the screen. Any other result is ignored.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result!=null)
                        {
                            Intent data = result.getData();
                            if (data!=null)
                            {
                                Bundle bundle = data.getExtras();
                                if (bundle!=null)
                                {
                                    if (bundle.containsKey("POST_ENROLLMENT_REPONSE"))
                                    {

                                        SightlinePostEnrollmentFundingResp postEnrollmentFundingResp = bundle.getParcelable("POST_ENROLLMENT_REPONSE");
                                        // The nested deposit info becomes the current info, so
                                        // init, the limits and the chosen view are all recomputed
                                        // from it.
                                        sightlineDepositInfoResponse = postEnrollmentFundingResp.getDepositInfo();
                                        updateUi();
                                    }
                                }
                            }
                        }

                    }
                });
        // Sets the deposit button's starting state from the still-empty amount and SSN fields.
        withDrawBtnEnableDisable();
        return binding.getRoot();
    }

    /**
     * Decides isDepositAllowed and notAllowedReason from the current deposit info alone, so it can
     * run before updateUi copies the amounts into fields.
     */
    private void init() {

        SightlineInfo sightlineInfo = sightlineDepositInfoResponse.getSightlineInfo();

        // Checks run in order and the first failing one sets the reason: not enrolled, then
        // balance below minimum, then RG limit below minimum. Example: enrolled with balance 5 and
        // minimum 10 gives SightlineBalanceBelowMinDeposit.
        if (sightlineInfo.getStatus() != EnrollmentStatus.Enrolled)
        {
            isDepositAllowed = false;
            notAllowedReason = SightlineInfo.SightlineCannotDepositReason.NotEnrolled;
        }
        else if (sightlineInfo.getBalance()< sightlineDepositInfoResponse.getMinDeposit())
        {
            isDepositAllowed = false;
            notAllowedReason = SightlineInfo.SightlineCannotDepositReason.SightlineBalanceBelowMinDeposit;
        }
        else if ((sightlineDepositInfoResponse.getMaxDepositRg() > 0 ? sightlineDepositInfoResponse.getMaxDepositRg() : Double.MAX_VALUE) < sightlineDepositInfoResponse.getMinDeposit())
        {
            // An RG limit of zero or less counts as Double.MAX_VALUE, so this case only fires for
            // a positive limit below the minimum, such as a limit of 15 with a minimum of 20.
            isDepositAllowed = false;
            notAllowedReason = SightlineInfo.SightlineCannotDepositReason.RgLimitBelowMinDeposit;
        }
        else
        {
            isDepositAllowed = true;
            notAllowedReason = SightlineInfo.SightlineCannotDepositReason.None;
        }

    }

    /**
     * Asks for a pre-enrollment funding session and opens it in NevadaWebViewActivity through the
     * launcher. The launcher's callback handles what comes back.
     */
    private void payPlusJoin()
    {

        ResponseHanlderService.getInstance(getActivity()).sightlinePreEnrollmentFunding( new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {

                if (response.isSuccessful())
                {
                     // The body is cast to a pair whose first value is passed as the "cashisr_url"
                     // extra and whose second value is passed as "RedirectValue".
                     Pair<String,String> data = (Pair<String, String>) response.body();

                    Intent intent = new Intent(getActivity(), NevadaWebViewActivity.class);
                    intent.putExtra("cashisr_url",data.first);
                    intent.putExtra("RedirectValue",data.second);
                    launcher.launch(intent);
                }


            }

            // Failures are not reported, so the screen stays as it was.
            @Override
            public void onFailure(Object error) {

            }
        });

    }
    private void loadValuesFromStringResources()
    {


    }
    /**
     * Fills the deposit view's captions, hints, listeners and the allowed-range or reason text. It
     * runs each time showDepositView is chosen.
     */
    private void setAccountInfo()
    {

        // The first element of the display pair is what appears as the as-of text.
        sightlineBalanceAsOf = sightlineDepositInfoResponse.getSightlineInfo().getBalanceAsOfDisplayString().first;
        binding.sightlineBalanceCaption.setText(stringResources.getString("Sightline.SightlineBalanceCaption"));
        // String.valueOf prints the raw double, so a balance of 120.5 shows as "120.5", not
        // "120.50".
        binding.sightlineBalance.setText(String.valueOf(sightlineBalance));
        binding.sightlineBalanceAsOfCaption.setText(stringResources.getString("Sightline.SightlineBalanceAsOfCaption"));
        binding.sightlineBalanceAsOf.setText(sightlineBalanceAsOf);
        binding.sightlineBalanceMayChangeText.setText(stringResources.getString("Sightline.SightlineBalanceMayHaveChanged"));


        binding.tvSightLineDepositDepositAmountLabel.setText(stringResources.getString("SightlineDeposit.DepositAmountLabel"));
        binding.edtDepositAmount.setHint(stringResources.getString("SightlineDeposit.DepositAmountPlaceholder"));

        binding.tvSsnLable.setText(stringResources.getString("SightlineDeposit.SsnLabel"));
        binding.edtSsnNumber.setHint(stringResources.getString("SightlineDeposit.SsnPlaceholder"));

        // Each edit reruns field validation and the deposit button check.
        binding.edtDepositAmount.addTextChangedListener(new DepositAmountWatcher());
        binding.edtSsnNumber.addTextChangedListener(new SSNNumberWatcher());

        binding.btnDeposit.setText(stringResources.getString("SightlineDeposit.DepositButtonCaption"));
        binding.btnFund.setText(stringResources.getString("SightlineDeposit.FundButtonCaption"));

        binding.btnDeposit.setOnClickListener(this);
        binding.btnFund.setOnClickListener(this);

        String canNotDepositReason ="";

        // With a minimum of 10 and an effective maximum of 120, this reads "You may transfer 10.00
        // to 120.00 …", with %.2f formatted in the default locale.
        if (isDepositAllowed)
        {
            canNotDepositReason = String.format("You may transfer %.2f to %.2f from your Play+ account to your wagering account.",
                    minDepositAmount, effectiveMaxDepositAmount);
        }
        else
        {
            canNotDepositReason = getReasonString();
        }
        binding.tvCanotDepositReason.setText(canNotDepositReason);

    }
    /**
     * Recomputes the deposit rules and limits from the current deposit info, then shows the view
     * that matches the enrollment status. It does nothing when no info is set.
     */
    private void updateUi()
    {

        if (sightlineDepositInfoResponse !=null) {
            init();
            sightlineBalance = sightlineDepositInfoResponse.getSightlineInfo().getBalance();
            minDepositAmount = sightlineDepositInfoResponse.getMinDeposit();
            double maxDeposit= sightlineDepositInfoResponse.getMaxDeposit();
            sightlineMaxDepositAmount = sightlineDepositInfoResponse.getMaxDepositRg();
            rgMaxDepositAmount = sightlineDepositInfoResponse.getMaxDepositRg();

            // Example: a maximum of 500, an RG limit of 0 (no limit) and a balance of 120 give
            // min(500, min(MAX_VALUE, 120)) = 120.
            effectiveMaxDepositAmount = Math.min(maxDeposit, Math.min(rgMaxDepositAmount > 0 ? rgMaxDepositAmount : Double.MAX_VALUE, sightlineBalance));
            // Statuses not listed here leave the views as they were.
            switch (sightlineDepositInfoResponse.getSightlineInfo().getStatus()) {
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
    private void showDepositView()
    {
        // Each of the three show methods makes exactly one of the enroll, problem or deposit views
        // visible.
        binding.enrollView.setIsVisible(false);
        binding.sightlineProblemView.setIsVisible(false);
        binding.depositView.setVisibility(View.VISIBLE);
        setAccountInfo();
    }
    private void showEnrollview()
    {
        binding.enrollView.setIsVisible(true);
        binding.sightlineProblemView.setIsVisible(false);
        binding.depositView.setVisibility(View.GONE);
        binding.enrollView.sightlineNotEnrolledText.setText(stringResources.getString("Sightline.NotEnrolledText"));
        binding.enrollView.payplusJoinButton.setText(stringResources.getString("Sightline.EnrollButtonCaption"));
        // Shares onClick with the deposit and fund buttons, where the join button's id leads to
        // payPlusJoin.
        binding.enrollView.payplusJoinButton.setOnClickListener(this);

    }
    private void showProblemView()
    {
        binding.enrollView.setIsVisible(false);
        binding.sightlineProblemView.setIsVisible(true);
        binding.depositView.setVisibility(View.GONE);
        binding.sightlineProblemView.tvError.setText(stringResources.getString("Sightline.ErrorText"));


    }
    /**
     * Enables the deposit button and gives it brand colors only when the deposit info's
     * isValidDeposit accepts the allowed flag, both field texts and the effective maximum.
     * Otherwise the button is disabled and greyed.
     */
    private void withDrawBtnEnableDisable()
    {

        if (sightlineDepositInfoResponse.isValidDeposit(isDepositAllowed,binding.edtDepositAmount.getText().toString(),binding.edtSsnNumber.getText().toString(),effectiveMaxDepositAmount))
        {
            binding.btnDeposit.setEnabled(true);
            binding.btnDeposit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.brand_color));
            binding.btnDeposit.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
        else
        {
            binding.btnDeposit.setEnabled(false);
            binding.btnDeposit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
            binding.btnDeposit.setTextColor(ContextCompat.getColor(getActivity(), R.color.nv_inactive_btn_text_color));
        }

    }
    /**
     * Builds the text shown when depositing is not allowed. Its {0} and {1} placeholders take
     * amounts in "0.00" form, so a minimum of 20 and a limit of 15 become "20.00" and "15.00".
     */
    public String getReasonString() {
        switch (notAllowedReason) {
            case NotEnrolled:
                return stringResources.getString("SightlineDeposit.CantDeposit.NotEnrolled");
            case SightlineBalanceBelowMinDeposit:
                return stringResources.getString("SightlineDeposit.CantDeposit.SightlineBalanceBelowMin")
                        .replace("{0}", decimalFormat.format(minDepositAmount));
            case RgLimitBelowMinDeposit:
                return stringResources.getString("SightlineDeposit.CantDeposit.RgLimitBelowMin")
                        .replace("{0}", decimalFormat.format(minDepositAmount))
                        .replace("{1}", decimalFormat.format(rgMaxDepositAmount));
            default:
                // Remaining reasons supply their own string-resource key.
                return stringResources.getString(notAllowedReason.getReasonString());
        }
    }
    /**
     * Sends the deposit for the entered SSN and amount while the loading dialog is shown. The
     * dialog is hidden on every outcome, but the screen is updated only when the response is
     * successful.
     */
    private void depositAmount(View v)
    {
        // The amount is read before the request because the fields are cleared before the success
        // popup needs it.
        String amount = binding.edtDepositAmount.getText().toString();
        loadingDialog.showDialog();

        NetWorkService.getInstance(getContext()).sightlineDeposit(binding.edtSsnNumber.getText().toString(), amount, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    SightlineDepositBaseResponse baseResponse = (SightlineDepositBaseResponse) response.body();

                    // The reply's deposit info is stored before the fields are cleared, so the
                    // watchers that fire on clear validate against the new info.
                    sightlineDepositInfoResponse = baseResponse.getProcessorData().getGetSightlineDepositInfoResponseResp();
                    binding.edtDepositAmount.getText().clear();
                    binding.edtSsnNumber.getText().clear();
                    // check for first deposit after action performed here
                    if (Prefs.getIsFirstTimeDeposit(getContext())==null)
                    {
                        // Runs only while no first-deposit flag is stored, and passes the reply's
                        // amount truncated to an int along with the payment title when there is
                        // one.
                        NetWorkService.getInstance(BetdroidApplication.instance()).checkForOnlineFirstDeposit(baseResponse.getAmount().intValue(), paymentType != null ? paymentType.getTitle() : null);
                    }

                    // Redraws with the new balance and limits before the success popup appears.
                    updateUi();
                    showSuccessPopup(amount,v);

                }

            }

            @Override
            public void onFailure(Object error) {
                loadingDialog.hideDialog();
            }
        });


    }

    /**
     * Revalidates the amount after every edit, shows the validation text as the field error and
     * then rechecks the deposit button. Only afterTextChanged does any work.
     */
    public class DepositAmountWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String depositAmount = SightlIneDepositFragment.this.binding.edtDepositAmount.getText().toString();
            // Validation uses the effective maximum computed by the latest updateUi.
            String errorString = SightlIneDepositFragment.this.sightlineDepositInfoResponse.depositFieldValidation(depositAmount,SightlIneDepositFragment.this.effectiveMaxDepositAmount);
            SightlIneDepositFragment.this.binding.edtDepositAmount.setError(errorString);
            withDrawBtnEnableDisable();
        }
    }


    /**
     * Does the same for the SSN field through ssnFieldValidation, then rechecks the deposit
     * button.
     */
    public class SSNNumberWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String SSNNumber = SightlIneDepositFragment.this.binding.edtSsnNumber.getText().toString();
            String errorString = SightlIneDepositFragment.this.sightlineDepositInfoResponse.ssnFieldValidation(SSNNumber);
            SightlIneDepositFragment.this.binding.edtSsnNumber.setError(errorString);
            withDrawBtnEnableDisable();
        }
    }
    /**
     * Routes clicks by view id. The join and fund buttons both start payPlusJoin, and the deposit
     * button asks for confirmation first.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.payplus_join_button){
            payPlusJoin();
        }
        else if (v.getId()== R.id.btn_deposit)
        {
            showConfirmDepositPopUp(v);

        }
        else if (v.getId()== R.id.btn_fund)
        {
            payPlusJoin();
        }

    }
    /**
     * Shows a confirmation dialog with the entered amount filled into {0}, and confirming starts
     * depositAmount with the clicked view.
     */
    private void showConfirmDepositPopUp(View v)
    {


        String amount = null;
        try {
            // DecimalFormat.parse returns a Long when the value is whole, so "12" yields "12" and
            // "12.50" yields "12.5".
            amount = decimalFormat.parse(binding.edtDepositAmount.getText().toString()).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String confirmMessage = stringResources.getString("SightlineDeposit.ConfirmMessageFormat").replace("{0}",amount);
        UiHelper.showDialog(getContext(),stringResources.getString("SightlineDeposit.ConfirmTitle"),
                confirmMessage, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                     // The clicked view is passed on so that the success popup can find the
                     // navigation controller from it.
                     depositAmount(v);
                    }
                }, "No", "Yes");

    }

    /**
     * Confirms a finished deposit and leaves the screen through navigateUp when the dialog's
     * button is clicked.
     */
    private void showSuccessPopup(String amount, View v)
    {
        String formatedAmount = null;
        try {
            formatedAmount = decimalFormat.parse(amount).toString();
        } catch (ParseException e) {
            e.printStackTrace();
            // An amount that cannot be parsed is shown as empty text in the message.
            formatedAmount ="";
        }
        String confirmMessage = stringResources.getString("SightlineDeposit.SuccessMessageFormat").replace("{0}",formatedAmount);
        UiHelper.showDialog(getContext(),stringResources.getString("SightlineDeposit.SuccessTitle"),
                confirmMessage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       // The controller is looked up from the deposit button view that started the
                       // flow.
                       Navigation.findNavController(v).navigateUp();
                    }
                });
    }

}

/*
 * Runs a form for moving money into or out of a VIP preferred account: the user enters an amount
 * and picks a bank account, using the payment type and account info passed in the fragment
 * arguments. onCreateView reads those arguments through setDataFromBundle to set the limits and
 * the visible sections, then wires the listeners and the amount watcher. Each edit is trimmed by
 * decimalConversion, parsed into totalAmount and checked by validationForAmount. That check, the
 * selected account and, for deposits, the terms checkbox together decide whether the proceed
 * button is enabled. Proceeding sends a Gson JsonObject through NetWorkService. Success or certain
 * faults publish a TptcTransStatus to the parent under "requestKey" and navigate up; other faults
 * reset the form, show an error or broadcast a session fault.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.FragmentVipDepositWithdrawalBinding;
import com.dalmenia.betdroid_lib.eventbus.PaymentEvent;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.model.AccountInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.BankAccount;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.dalmenia.betdroid_lib.nativeNetwork.model.TptcTransStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.model.VIPPreferredDepositReq;
import com.dalmenia.betdroid_lib.nativeNetwork.response.GetVIPPreferredInfoBaseResponse;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import retrofit2.Response;

import app.logging.AppLogger;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link VipDepositWithdrawalFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VipDepositWithdrawalFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys used by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private DecimalFormat decimalFormat;
    private LoadingDialog loadingDialog;
    private FragmentVipDepositWithdrawalBinding binding;
    private String mParam1;
    private String mParam2;
    /**
     * Lower bound for validationForAmount; setDataFromBundle replaces it with the deposit or
     * withdrawal minimum when the arguments carry VIP info.
     */
    private double minimumAmount = Double.MIN_VALUE;
    private double maximumAmount = Double.MAX_VALUE;
    private GetVIPPreferredInfoBaseResponse vipPreferredInfoRes;
    /**
     * Taken from the first bank account in the VIP info. It is the upper bound in
     * validationForAmount, and a value of zero rejects every amount.
     */
    private double availableAmount = 0.0;
    /**
     * Set by the account list dialog and cleared after a deposit-limit fault. It must be non-null
     * before the button enables or a request is sent.
     */
    private BankAccount selectedBakAccount;
    private Button button;
    /**
     * The last amount parsed by the text watcher; the editor action listener also writes it back
     * to the field with two decimals.
     */
    private double totalAmount;
    private PaymentView.PaymentType paymentType;
    private StringResourcesService stringResources;
    /**
     * Digits allowed after the decimal point by decimalConversion.
     */
    private int MAX_DECIMAL = 2;
    private ConfigSettings configSettings;
    /**
     * Digits allowed before the decimal point, set in setDataFromBundle from the string length of
     * the deposit or withdrawal info object.
     */
    private int MAX_BEFORE_POINT;
    public VipDepositWithdrawalFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings in the arguments bundle; onCreate copies them into mParam1 and mParam2.
     */
    public static VipDepositWithdrawalFragment newInstance(String param1, String param2) {
        VipDepositWithdrawalFragment fragment = new VipDepositWithdrawalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the add-account screen only while fewer than four accounts exist, passing the current
     * info under the key setDataFromBundle reads. For example, 3 accounts navigate and 4 show the
     * information dialog instead.
     */
    private void checkMaximumAccountsCount(View view) {
        if (vipPreferredInfoRes.getBankAccounts().size() < 4) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("VipPreferedInfo", vipPreferredInfoRes);
            Navigation.findNavController(view).navigate(R.id.action_vipDepositWithdrawalFragment_to_addBankAccountFragment, bundle);
        } else {
            UiHelper.showDialog(getActivity(), "Information", "Please note that you can only have a maximum of 4 bank accounts active with VIP Preferred Program.  To deactivate any of the bank account(s), please call Global Payments helpdesk at 1-800-500-1973");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_deposit_withdrawal, container, false);
        // stringResources and configSettings must be set before setDataFromBundle and
        // setTermsAndConditonsClickableText, which both read them.
        stringResources = StringResourcesService.getInstance();
        configSettings = SingleInitConfig.getInstance().getConfigSettings();
        binding.setStringResources(stringResources);
        loadingDialog = new LoadingDialog(getActivity());
        setDataFromBundle();
        setTermsAndConditonsClickableText();
        // US symbols keep the decimal separator as "." on any device locale, matching
        // decimalConversion and Double.parseDouble.
        decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        binding.ivClear.setOnClickListener(this);
        binding.proceedPayment.setOnClickListener(this);
        binding.addBankAcount.setOnClickListener(this);
        binding.vipSelectBank.setOnClickListener(this);
        // Ticking or unticking re-evaluates the button, because deposits need the box ticked.
        binding.amountVipTermsCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                proceedBtnEnableDisable();
            }
        });
        textWatcherForDepositAmount();
        // Registers the context on the application event bus; onDestroy unregisters the same
        // context.
        BetdroidApplication.instance().getEventBus().register(getContext());
        // Reloads the VIP info when the add-account screen reports success. The result bundle is
        // expected to carry a "from" string, which is compared ignoring case.
        getParentFragmentManager().setFragmentResultListener("ADD_ACCOUNT_REQUEST_KEY", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                AppLogger.log("Result", "key " + requestKey);
                if (result.getString("from").equalsIgnoreCase("ADD_ACCOUNT_SUCEESS")) {
                    refreshVipDepositInfo();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        BetdroidApplication.instance().getEventBus().unregister(getContext());
        super.onDestroy();
    }


    /**
     * Event bus handler for payment events; it only logs.
     */
    public void onEvent(PaymentEvent event) {
        AppLogger.log("payment event", "event recived");
    }

    /**
     * Deposits also need the terms checkbox ticked; withdrawals do not. If the amount and account
     * pass but neither branch applies, for example an unticked deposit, the button is disabled.
     */
    private void proceedBtnEnableDisable() {
        // validationForAmount runs first and, as a side effect, shows or hides the error banner.
        // The account check applies only when the amount passes.
        if (validationForAmount() && selectedBakAccount != null) {
            if (paymentType.isDeposit() && binding.amountVipTermsCheckbox.isChecked()) {
                enableButton();
            } else if (paymentType.isWithdrawal()) {
                enableButton();
            } else {
                binding.proceedPayment.setEnabled(false);
                binding.proceedPayment.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
                binding.proceedPayment.setTextColor(ContextCompat.getColor(getActivity(), R.color.nv_inactive_btn_text_color));
            }
        } else {
            // Disabled look: grey background and inactive text colour.
            binding.proceedPayment.setEnabled(false);
            binding.proceedPayment.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
            binding.proceedPayment.setTextColor(ContextCompat.getColor(getActivity(), R.color.nv_inactive_btn_text_color));
        }
    }

    /**
     * Enabled look: brand colour background with black text.
     */
    private void enableButton() {
        binding.proceedPayment.setEnabled(true);
        binding.proceedPayment.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.brand_color));
        binding.proceedPayment.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
    }

    /**
     * Fetches the VIP info again behind the loading dialog. On success it replaces
     * vipPreferredInfoRes, so the account list and the four-account check see the new accounts.
     * The limits and availableAmount set by setDataFromBundle are not recomputed here. On failure
     * the dialog is only hidden.
     */
    private void refreshVipDepositInfo() {
        loadingDialog.showDialog();
        NetWorkService.getInstance(getContext()).getVIPPreferredInfo(new NetWorkCallBacks() {
                                                                         @Override
                                                                         public void onSuccess(Response response) {
                                                                             loadingDialog.hideDialog();
                                                                             if (response.isSuccessful()) {
                                                                                 vipPreferredInfoRes = (GetVIPPreferredInfoBaseResponse) response.body();
                                                                             }

                                                                         }

                                                                         @Override
                                                                         public void onFailure(Object throwable) {
                                                                             loadingDialog.hideDialog();
                                                                         }
                                                                     }
        );
    }

    /**
     * Maps the numeric status to a TptcTransStatus, attaches the message and publishes it to the
     * parent fragment manager under "requestKey". It then pops this screen. Callers here pass 6
     * after a successful response, 5 for an NSF fault and 0 when a failed response has no error
     * body.
     */
    private void sendResult( int status, String msg) {
        TptcTransStatus tptcTransStatus = TptcTransStatus.getStatusEnuum(status);
        tptcTransStatus.setMessage(msg);
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", tptcTransStatus);
        getParentFragmentManager().setFragmentResult("requestKey", bundle);
        // Requires the activity to host a NavHostFragment with id fragment_container_view.
        NavHostFragment navHostFragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        navHostFragment.getNavController().navigateUp();
    }

    /**
     * When VipPreferedInfo is present, PaymentType must be present too, because both branches
     * below call methods on paymentType.
     */
    private void setDataFromBundle() {
        if (getArguments() != null) {
            if (getArguments().containsKey("PaymentType")) {
                paymentType = (PaymentView.PaymentType) getArguments().getSerializable("PaymentType");
            }
            if (getArguments().containsKey("VipPreferedInfo")) {
                vipPreferredInfoRes = getArguments().getParcelable("VipPreferedInfo");
            }
            if (paymentType != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(stringResources.getString(paymentType.getTitle() + " " + paymentType.getTransactionType()));
                binding.vipLogo.setImageResource(paymentType.getResoutceId());
            }
            if (vipPreferredInfoRes != null) {
                if (vipPreferredInfoRes.getBankAccounts().size() > 0) {
                    // Only the first account's available amount is used, whichever account is
                    // selected later. For example, accounts with 500 and 200 give 500.
                    availableAmount = vipPreferredInfoRes.getBankAccounts().get(0).getAvailableAmount();
                    // Shows the banner at once; validationForAmount also fails on zero, so the
                    // button stays disabled.
                    if (availableAmount == 0) {
                        showDepositErrorMsg(stringResources.getString("PXPVIPEnrollment.VIPPreferredDepositErrorInfo"));
                    }
                }
                if (paymentType.isDeposit()) {
                    minimumAmount = vipPreferredInfoRes.getDepositInfo().getMinAmount();
                    maximumAmount = vipPreferredInfoRes.getDepositInfo().getMaxAmount();
                    // The digit limit before the point is the length of the info object's string
                    // form.
                    MAX_BEFORE_POINT = vipPreferredInfoRes.getDepositInfo().toString().length();

                    // Deposits show the notes, the terms row and the add-account button, and the
                    // text shows availableAmount as the deposit ceiling.
                    binding.vipAmountText.setText("You can Deposit up to " + configSettings.getMobilePXPCardCurrencyCode() + " " + availableAmount);
                    binding.proceedPayment.setText(getString(R.string.proceed_to_pay));
                    binding.vipImportant.setVisibility(View.VISIBLE);
                    binding.vipImportantDesc.setVisibility(View.VISIBLE);
                    binding.layTermsConditions.setVisibility(View.VISIBLE);
                    binding.addBankAcount.setVisibility(View.VISIBLE);
                } else if (paymentType.isWithdrawal()) {
                    // Withdrawals hide the terms row, which matches proceedBtnEnableDisable not
                    // requiring the checkbox for them.
                    minimumAmount = vipPreferredInfoRes.getWithdrawalInfo().getMinAmount();
                    maximumAmount = vipPreferredInfoRes.getWithdrawalInfo().getMaxAmount();
                    MAX_BEFORE_POINT = vipPreferredInfoRes.getWithdrawalInfo().toString().length();
                    binding.vipAmountText.setText("Account balance details \nWithdrawable balance :" + configSettings.getMobilePXPCardCurrencyCode() + " " + availableAmount + "\nTransaction Details");
                    binding.proceedPayment.setText(getString(R.string.withdraw));
                    binding.vipImportant.setVisibility(View.GONE);
                    binding.vipImportantDesc.setVisibility(View.GONE);
                    binding.layTermsConditions.setVisibility(View.GONE);
                    binding.addBankAcount.setVisibility(View.GONE);

                }
            }
        }
    }

    /**
     * Builds the agreement sentence with a tappable link that opens the terms URL from string
     * resources in a viewing activity.
     */
    private String setTermsAndConditonsClickableText() {
        String url = stringResources.getString("PXPVipPrefered.EnrollmentTermsConditionsUrl");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        };
        String text = "I agree to the VIP Preferred Program Terms and Conditions of use.";
        Spannable spannableString = new SpannableString(text);
        // Offsets 37 to 57, end exclusive, cover exactly "Terms and Conditions" in the sentence
        // above; any change to the sentence must move them.
        spannableString.setSpan(clickableSpan, 37, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTermsConditions.setText(spannableString);
        // Without LinkMovementMethod, taps on the span would not reach its onClick.
        binding.tvTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTermsConditions.setHighlightColor(Color.BLUE);
        return spannableString.toString();
    }

    /**
     * Lists the VIP bank accounts in a dialog. A tap dismisses it, stores the account at that
     * position, shows its toString in the selector and re-evaluates the button.
     */
    private void showBankAccouts() {
        BankAccountsListDialogFragment df = new BankAccountsListDialogFragment();
        df = BankAccountsListDialogFragment.getInstance(vipPreferredInfoRes.getBankAccounts());
        final BankAccountsListDialogFragment finalDf = df;
        {
            df.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    finalDf.dismiss();
                    selectedBakAccount = vipPreferredInfoRes.getBankAccounts().get(position);
                    binding.vipSelectBank.setText(selectedBakAccount.toString());
                    proceedBtnEnableDisable();

                }
            });
        }
        // Shows the dialog only if none with this tag is already attached, so repeated taps do not
        // stack dialogs.
        if (getActivity().getSupportFragmentManager().findFragmentByTag(BankAccountsListDialogFragment.TAG) == null) {
            df.show(getActivity().getSupportFragmentManager(), BankAccountsListDialogFragment.TAG);
        }
    }
    private void textWatcherForDepositAmount() {
        binding.edtAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                String eventValues = binding.edtAmount.getText().toString();
                // An empty field or a lone "." is not parsed, because Double.parseDouble rejects
                // both; totalAmount keeps its previous value and only the button is re-evaluated.
                if (eventValues.isEmpty()
                        || eventValues.length() == 1 && eventValues.startsWith(".")) {
                    proceedBtnEnableDisable();
                    return;
                }


                // Trims extra digits. For example, with MAX_BEFORE_POINT 5 the input "12.345"
                // becomes "12.34", and ".5" becomes "0.5".
                String conversion_str     = decimalConversion(eventValues);
                if (!conversion_str.equals(eventValues)) {

                    // setText fires this watcher again. On that pass the text is already trimmed,
                    // so conversion returns it unchanged and no further setText happens. Moving
                    // the selection keeps the cursor at the end.
                    binding.edtAmount.setText(conversion_str);
                    int temp2 = binding.edtAmount.getText().length();
                    binding.edtAmount.setSelection(temp2);

                }
                // Parses the text the field shows after the trim.
                double temp = Double.parseDouble(conversion_str);
                totalAmount = temp;
                validationForAmount();
                proceedBtnEnableDisable();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        binding.edtAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event means an IME action such as Done. In that case, or on DPAD down or
                // numpad enter, the field is rewritten with two decimals (12.5 becomes "12.50"),
                // and that write passes through the watcher again.
                if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ||
                        event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    binding.edtAmount.setText(decimalFormat.format(totalAmount));
                }
                return false; // pass on to other listeners.
            }
        });

    }

    /**
     * Writes totalAmount back with two decimals and re-evaluates the button.
     */
    private void updateAmount() {
        binding.edtAmount.setText(decimalFormat.format(totalAmount));
        proceedBtnEnableDisable();
    }

    /**
     * Checks run in a fixed order: zero available amount, then an empty field, then below the
     * minimum, then above availableAmount. Each failure except the empty field shows a message.
     * For example, with minimum 10 and available 500, the amount 5 gets the minimum message, 600
     * gets the maximum message with 500.00, and 100 passes and hides the banner.
     */
    private boolean validationForAmount() {
        if (availableAmount == 0) {
            showDepositErrorMsg(stringResources.getString("PXPVIPEnrollment.VIPPreferredDepositErrorInfo"));
            return false;
        }
        if (binding.edtAmount.getText().length() == 0) {
            return false;
        }
        if (totalAmount < minimumAmount) {
            showDepositErrorMsg(String.format("Please enter an amount greater than the minimum %s of %s %s",paymentType.getTransactionType().name(),configSettings.getMobilePXPCardCurrencyCode(),decimalFormat.format(minimumAmount)));
            return false;
        } else if (totalAmount > availableAmount) {
            showDepositErrorMsg(String.format("The maximum %s for this option is %s %s",paymentType.getTransactionType().name(),configSettings.getMobilePXPCardCurrencyCode(),decimalFormat.format(availableAmount)));
            return false;
        } else {
            binding.depositErrorLayout.setVisibility(View.GONE);
        }
        return true;

    }

    /**
     * Dispatches on the payment type; a type that is neither deposit nor withdrawal does nothing.
     */
    private void proceed() {
        if (paymentType.isDeposit()) {
            vipDeposit();
        } else if (paymentType.isWithdrawal()) {
            vIPPreferredWithdraw();
        }
    }

    /**
     * Shows the loading dialog, copies the selected account's fields into an AccountInfo and takes
     * the amount from the field text. The request goes to NetWorkService as a JsonObject.
     */
    private void vipDeposit() {
        loadingDialog.showDialog();
        if (selectedBakAccount != null) {
            VIPPreferredDepositReq vipPreferredDepositReq = new VIPPreferredDepositReq();
            vipPreferredDepositReq.setAmount(Double.valueOf(binding.edtAmount.getText().toString()));
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setVIPPreferredAccountNumber(selectedBakAccount.getVIPPreferredAccountNumber());
            accountInfo.setAvailableAmount(selectedBakAccount.getAvailableAmount());
            accountInfo.setCheckBankName(selectedBakAccount.getCheckBankName());
            accountInfo.setCheckAccountNumber(selectedBakAccount.getCheckAccountNumber());
            accountInfo.setCheckRoutingNumber(selectedBakAccount.getCheckRoutingNumber());
            accountInfo.setRequestTimeout(selectedBakAccount.getRequestTimeout());
            accountInfo.setUserId(selectedBakAccount.getUserId());

            vipPreferredDepositReq.setAccountInfo(accountInfo);
            // Serialising to a string and parsing it back turns the request into the JsonObject
            // form the network call takes.
            Gson gson = new Gson();
            String jsonString = gson.toJson(vipPreferredDepositReq);
            JsonObject jsonObject = gson.fromJson(jsonString, JsonObject.class);
            NetWorkService.getInstance(getContext()).vIPPreferredDeposit(new NetWorkCallBacks() {
                @Override
                public void onSuccess(Response response) {
                    loadingDialog.hideDialog();
                    if (response.isSuccessful()) {
                        Bundle bundle = new Bundle();
                        // Publishes success and navigates up, then runs the first-deposit check.
                        sendResult(6, stringResources.getString("PXPVipPrefered.DepositSuccessMessage"));
                        // The first-deposit check runs only while no first-deposit flag is stored
                        // in Prefs.
                        if (Prefs.getIsFirstTimeDeposit(getContext()) == null) {

                            NetWorkService.getInstance(BetdroidApplication.instance()).checkForOnlineFirstDeposit(Double.parseDouble(binding.edtAmount.getText().toString()),paymentType.getTitle());
                        }
                        Log.i("nevada@@", "vIPPreferredDeposit-" + response.body());

                    } else {
                        // An unsuccessful HTTP response goes to handleException, which reads its
                        // error body.
                        handleException(response);
                    }
                }

                @Override
                public void onFailure(Object throwable) {
                    // A transport failure only hides the dialog and logs, leaving the form as it
                    // was.
                    loadingDialog.hideDialog();
                    Log.i("nevada@@", "vIPPreferredDeposit-" + throwable.toString());
                }
            }, jsonObject);

        }
    }

    /**
     * Walks the input one character at a time and returns the prefix up to the first digit that
     * breaks a limit. A digit before the point counts against MAX_BEFORE_POINT and one after it
     * against MAX_DECIMAL. A leading "." gets a "0" prepended. The input must be non-empty; the
     * watcher guarantees this. For example, with MAX_BEFORE_POINT 4, "12345" gives "1234" and
     * "0.129" gives "0.12".
     */
    public String decimalConversion(String inputString) {
        if(inputString.charAt(0) == '.')
            inputString = "0"+inputString;
        String convertedString = "";

        boolean is_decimal_point = false;
        int bf_point_count = 0, af_point_count = 0;
        for(int i=0; i<inputString.length(); i++){
            char ch = inputString.charAt(i) ;
            if(ch!='.' && !is_decimal_point) {
                bf_point_count++;

                if(bf_point_count>MAX_BEFORE_POINT)
                    return convertedString;
            }
            else if(ch == '.'){
                is_decimal_point = true;
            }
            else{
                af_point_count++;
                if(af_point_count>MAX_DECIMAL)
                    return convertedString;
            }
            convertedString += ch;
        }
        return convertedString;
    }

    /**
     * Shows the message in the banner used by every validation and fault path.
     */
    public void showDepositErrorMsg(String errorMsg) {
        binding.depositErrorText.setText(errorMsg);
        binding.depositErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the banner and clears its text.
     */
    public void hideDepositErrorMsg() {
        binding.depositErrorLayout.setVisibility(View.GONE);
        binding.depositErrorText.setText("");
    }

    /**
     * Routes clicks from the four views registered in onCreateView.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.proceed_payment) {
            proceed();
        } else if (id == R.id.iv_clear) {
            // Clearing the field makes the watcher see empty text, which disables the button.
            hideDepositErrorMsg();
            binding.edtAmount.setText("");
        } else if (id == R.id.vip_select_bank) {
            showBankAccouts();
        } else if (id == R.id.add_bank_acount) {
            checkMaximumAccountsCount(v);
        }

    }

    /**
     * Builds and sends the same request shape as vipDeposit, using the withdrawal call. Here the
     * loading dialog is shown only after an account is confirmed, and success reports a fixed
     * message.
     */
    public void vIPPreferredWithdraw() {
        if (selectedBakAccount != null) {
            loadingDialog.showDialog();
            VIPPreferredDepositReq vipPreferredDepositReq = new VIPPreferredDepositReq();
            vipPreferredDepositReq.setAmount(Double.parseDouble(binding.edtAmount.getText().toString()));
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setVIPPreferredAccountNumber(selectedBakAccount.getVIPPreferredAccountNumber());
            accountInfo.setAvailableAmount(selectedBakAccount.getAvailableAmount());
            accountInfo.setCheckBankName(selectedBakAccount.getCheckBankName());
            accountInfo.setCheckAccountNumber(selectedBakAccount.getCheckAccountNumber());
            accountInfo.setCheckRoutingNumber(selectedBakAccount.getCheckRoutingNumber());
            accountInfo.setRequestTimeout(selectedBakAccount.getRequestTimeout());
            accountInfo.setUserId(selectedBakAccount.getUserId());

            vipPreferredDepositReq.setAccountInfo(accountInfo);
            Gson gson = new Gson();
            String jsonString = gson.toJson(vipPreferredDepositReq);
            JsonObject jsonObject = gson.fromJson(jsonString, JsonObject.class);
            NetWorkService.getInstance(getContext()).vIPPreferredWithdraw(new NetWorkCallBacks() {
                @Override
                public void onSuccess(Response response) {
                    loadingDialog.hideDialog();
                    if (response.isSuccessful()) {
                        sendResult(6, "Your Withdrawal has been processed. The funds will be deposited into your account shortly");
                        Log.i("nevada@@", "vIPPreferredWithdraw-" + response.body());

                    } else {
                        handleException(response);
                    }
                }

                @Override
                public void onFailure(Object throwable) {
                    loadingDialog.hideDialog();
                    Log.i("nevada@@", "vIPPreferredWithdraw-" + throwable.toString());
                }
            }, jsonObject);

        }
    }

    /**
     * Parses the error body into ApiFaultException2 and reacts to its fault reason. Any exception
     * while reading or handling the body ends the method with no change to the screen. A response
     * without an error body is reported as status 0 with a processing message.
     */
    private void handleException(Response response) {
        if(response.errorBody() != null) {
            try {
                ApiFaultException2 apiFaultException = new Gson().fromJson(response.errorBody().string(), ApiFaultException2.class);
                if (apiFaultException != null) {
                    switch (apiFaultException.getFaultReason()) {
                        // The deposit-limit fault clears the amount, the checkbox and the account
                        // selection and resets the selector label. Clearing the field disables the
                        // button through the watcher, and then the message is shown.
                        case RgDepositLimitExceeded:
                            String message = stringResources.getString("Fault.Message.RgDepositLimitExceeded");
                            binding.edtAmount.setText("");
                            binding.amountVipTermsCheckbox.setChecked(false);
                            binding.vipSelectBank.setText(getString(R.string.select_bank_account));
                            selectedBakAccount = null;
                            showDepositErrorMsg(message);
                            break;
                        // Session and authorisation faults are broadcast locally instead of
                        // handled on this screen.
                        case InvalidPlayerSession:
                            navigateToHome(ApiFaultReason.InvalidPlayerSession);
                            break;
                        case NotAuthorized:
                            navigateToHome(ApiFaultReason.NotAuthorized);
                            break;
                        case NSF:
                            // Status 5 carries an insufficient-funds message for deposits and a
                            // generic retry message for withdrawals.
                            sendResult(5, (paymentType.isDeposit() ? "Your account has insufficient funds for this transaction." : "Sorry,there was an error when processing your request. Please try again!"));
                            break;
                        default:
                            // Any other reason shows its message in a dialog.
                            UiHelper.showDialog(getContext(), apiFaultException.getMessage());
                            break;
                    }
                }
            } catch (Exception e) {
            }
        }else
        {
            sendResult(0,paymentType.isDeposit()?"Payment is being proccessed. please wait":"Withdrawal is being proccessed. please wait");
        }
    }

    /**
     * Sends a local broadcast with action NEVADA_API_FAULT_EXCEPTION_HANLDER and the reason under
     * ExceptionType, for receivers registered with LocalBroadcastManager.
     */
    private void navigateToHome(ApiFaultReason exception) {
        Intent intent = new Intent("NEVADA_API_FAULT_EXCEPTION_HANLDER");
        intent.putExtra("ExceptionType", exception);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
}

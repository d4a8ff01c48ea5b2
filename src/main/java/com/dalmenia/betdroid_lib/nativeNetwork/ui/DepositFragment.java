/*
 * Lets the user enter a deposit amount, checks it against per-method limits from the shared
 * config, and starts a card, PayPal or PayNearMe deposit. onCreateView reads the payment type from
 * the arguments, loads the limits, and wires the quick-add buttons, the amount field and the
 * proceed button. Each change to the field's text goes through the text watcher, which trims the
 * input, parses it into totalAmount and validates it again. Proceeding calls a redirect endpoint
 * and then opens NevadaWebViewActivity through mLauncher. The status it returns, or one built
 * locally for insufficient funds, is handed back to the previous screen as a fragment result
 * before navigating up.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.FragmentDepositBinding;
import com.dalmenia.betdroid_lib.eventbus.PaymentEvent;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.NevadaWebViewActivity;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PXPRedirectDataResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PXPTptcStatusResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.TptcTransStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PayNearMeRedirectResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PayPalRedirectResponse;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.logging.AppLogger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DepositFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String currencyCode;
    private FragmentDepositBinding binding;
    private ConfigSettings configSettings;
    /**
     * Double.MIN_VALUE is the smallest positive double, so with no config loaded an amount of 0
     * still fails the minimum check while any positive amount passes.
     */
    private double minimumAmount = Double.MIN_VALUE;
    private PaymentView.PaymentType paymentType;
    private double maximumAmount = Double.MAX_VALUE;
    /**
     * Most characters decimalConversion keeps before the point, taken from the length of the
     * configured maximum deposit string, e.g. "5000" gives 4; it stays 0 until setConfigValues
     * assigns it.
     */
    private int MAX_BEFORE_POINT;
    /**
     * Most digits decimalConversion keeps after the point.
     */
    private int MAX_DECIMAL = 2;
    /**
     * Current amount in currency units. The text watcher writes it on every edit and the quick-add
     * buttons add to it; validation and all three payment requests read it.
     */
    private double totalAmount;
    private DecimalFormat decimalFormat;
    private LoadingDialog loadingDialog;
    private StringResourcesService stringResources;
    /**
     * Registered in onCreateView; launchWebView starts the payment web view through it, and its
     * callback forwards the returned status.
     */
    private ActivityResultLauncher<Intent> mLauncher;
    private String mParam1;
    private String mParam2;
    private Button button;

    public DepositFragment() {
        // Required empty public constructor
    }

    public static DepositFragment newInstance(String param1, String param2) {
        DepositFragment fragment = new DepositFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Quick-add amounts accumulate: pressing 50 then 100 from an empty field gives 150.00. The
     * setText in updateAmount runs the text watcher again, which parses the shown text back into
     * totalAmount.
     */
    private void addAmount(double amount) {
        totalAmount += amount;
        updateAmount();
    }

    /**
     * Setting empty text fires the text watcher, which also zeroes totalAmount. Validation shows
     * "Invalid Amount" for empty text, so the error layout is hidden last, after
     * proceedBtnEnableDisable, to leave the cleared field without an error.
     */
    private void clearValues()
    {
        totalAmount = 0;

        if (paymentType == PaymentView.PaymentType.PayNearMe)
        {
            // Removes the amount suffix that the text watcher appends to the PayNearMe button
            // label.
            binding.proceedPayment.setText(stringResources.getString("PXPCardDeposit.PayNearMeDeposit") + " " + currencyCode);
        }

        binding.depositAmount.setText("");
        proceedBtnEnableDisable();
        binding.depositErrorLayout.setVisibility(View.GONE);
    }

    /**
     * Only recolours the button; its enabled state is not touched.
     */
    private void enablePayNearMeButton() {
        binding.proceedPayment.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
        binding.proceedPayment.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
    }

    /**
     * Decodes the error body as ApiFaultException2 and maps its fault reason to a reaction: a
     * broadcast for NotAuthorized, an inline error for the deposit-limit and mapped-PayPal faults,
     * a popup for session and other faults, and a status result for insufficient funds. Any
     * failure while reading or parsing lands in the catch and shows the exception message in a
     * popup. That includes a missing fault reason, since a switch on a null enum throws
     * NullPointerException.
     */
    private void handleException(ResponseBody errorBody) {
        Gson gson = new Gson();

        try {
            String error = errorBody.string();
            ApiFaultException2 apiFaultException2 = gson.fromJson(error, ApiFaultException2.class);
            ApiFaultReason exceptionType = apiFaultException2.getFaultReason();

            switch (exceptionType) {

                case NotAuthorized:
                    navigateToHome(ApiFaultReason.NotAuthorized);
                    break;

                case RgDepositLimitExceeded:
                    String message = stringResources.getString("Fault.Message.RgDepositLimitExceeded");
                    binding.depositErrorLayout.setVisibility(View.VISIBLE);
                    binding.depositErrorText.setText(message);
                    break;

                case PayPalAccountAlreadyMapped:
                    String payPalExistngAccMessage = apiFaultException2.getMessage();
                    binding.depositErrorLayout.setVisibility(View.VISIBLE);
                    binding.depositErrorText.setText(payPalExistngAccMessage);
                    break;

                case InvalidPlayerSession:
                    showErrorPopUp("Invalid Session", "Your session has been logged out.");
                    break;
                case NSF:
                    // Builds a status response locally with code 5 and a fixed message, so
                    // insufficient funds ends the screen through the same path as a web view
                    // result.
                    PXPTptcStatusResponse pxpTptcStatusResponse = new PXPTptcStatusResponse();
                    pxpTptcStatusResponse.setStatus(5);
                    pxpTptcStatusResponse.setISOFriendlyMessage("Your account has insufficient funds for this transaction.");
                    sendEventTo(pxpTptcStatusResponse);
                    break;
                default:
                    showErrorPopUp("Error", apiFaultException2.getMessage());
                    break;
            }

        } catch (Exception exception) {
            showErrorPopUp("Error", exception.getMessage());
        }

    }

    /**
     * Clears the form first so the field is empty when the user returns. The tptc id is added only
     * when a notification url is present, so the card flow, which passes an empty url, sends no
     * TpctId extra.
     */
    private void launchWebView(String url, String redirectValue, String notificationUrl, long tptcId) {

        clearValues();

        Intent newIntent = new Intent(BetdroidApplication.instance(), NevadaWebViewActivity.class);
        newIntent.putExtra("PaymentType", paymentType);
        newIntent.putExtra("cashisr_url", url);
        newIntent.putExtra("RedirectValue", redirectValue);
        if (!TextUtils.isEmpty(notificationUrl)) {
            newIntent.putExtra("NotificationUrl", notificationUrl);
        }
        if (!TextUtils.isEmpty(notificationUrl)) {
            newIntent.putExtra("TpctId", tptcId);
        }

        mLauncher.launch(newIntent);

    }

    /**
     * LocalBroadcastManager delivers this only inside the app process, to receivers registered for
     * this action string.
     */
    private void navigateToHome(ApiFaultReason exceptionType) {
        Intent broadcastIntent = new Intent("NEVADA_API_FAULT_EXCEPTION_HANLDER");
        broadcastIntent.putExtra("ExceptionType", exceptionType);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(broadcastIntent);
    }

    /*-----------------------PAY NEAR ME--------------------------- */
    private void payNearMePaymentInitiation() {
        // Posts the amount as JSON {"Amount": totalAmount}. On success the redirect url is used
        // both as the url and inside the redirect value, and the tptc id passed on is 0. A non-2xx
        // response goes to handleException; onFailure only hides the dialog and shows no message.
        loadingDialog.showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Amount", totalAmount);
        NetWorkCallBacks netWorkCallBack = new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {

                    PayNearMeRedirectResponse redirectDataResponse = (PayNearMeRedirectResponse) response.body();
                    String url = redirectDataResponse.getRedirectUrl();
                    String redirectValue = "requestData=" + redirectDataResponse.getRedirectUrl();

                    launchWebView(url, redirectValue, redirectDataResponse.getNotificationUrl(), 0);
                } else {
                    handleException(response.errorBody());
                }
            }

            @Override
            public void onFailure(Object response) {
                loadingDialog.hideDialog();
            }
        };
        NetWorkService.getInstance(getActivity()).payNearMeDepositRedirect(jsonObject, netWorkCallBack);
    }

    /**
     * Recomputes the button state from validationForAmount, which also updates the error text.
     * PayNearMe always ends with its green and white colours: when the amount is valid it is
     * enabled and then recoloured, and when it is invalid only the colours change and the enabled
     * flag keeps its earlier value.
     */
    private void proceedBtnEnableDisable() {
        if (validationForAmount()) {
            binding.proceedPayment.setEnabled(true);
            binding.proceedPayment.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.brand_color));
            binding.proceedPayment.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            if (paymentType == PaymentView.PaymentType.PayNearMe) {
                enablePayNearMeButton();
            }
        } else if (paymentType == PaymentView.PaymentType.PayNearMe) {
            enablePayNearMeButton();
        } else {
            binding.proceedPayment.setEnabled(false);
            binding.proceedPayment.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
            binding.proceedPayment.setTextColor(ContextCompat.getColor(getActivity(), R.color.nv_inactive_btn_text_color));
        }
    }

    /**
     * Dispatches on the payment type; any other type does nothing.
     */
    private void proceedPayment() {
        if (paymentType == PaymentView.PaymentType.PayPal) {
            payPalPaymentInitiation();
        } else if (paymentType == PaymentView.PaymentType.VisaCard || paymentType == PaymentView.PaymentType.MasterCard) {
            pxpCardsPaymentInitiation();
        } else if (paymentType == PaymentView.PaymentType.PayNearMe) {
            payNearMePaymentInitiation();
        }
    }

    /**
     * Sends the amount as text, e.g. 150.0 becomes "150.0", together with the enum name of the
     * payment type.
     */
    private void pxpCardsPaymentInitiation() {
        loadingDialog.showDialog();
        NetWorkCallBacks netWorkCallBack = new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    // Only when no first-deposit flag is stored yet is the first-deposit check
                    // fired, before the web view opens.
                    if (Prefs.getIsFirstTimeDeposit(getContext()) == null)
                        NetWorkService.getInstance(BetdroidApplication.instance()).checkForOnlineFirstDeposit(totalAmount, paymentType.getTitle());

                    PXPRedirectDataResponse redirectDataResponse = (PXPRedirectDataResponse) response.body();
                    String url = redirectDataResponse.getRedirectUrl();
                    String redirectValue = "requestData=" + redirectDataResponse.getRedirectValue();
                    // The tptc id is narrowed to int and then widened to long for launchWebView;
                    // the empty notification url keeps it out of the intent.
                    launchWebView(url, redirectValue, "", redirectDataResponse.getTptcId().intValue());
                } else {
                    handleException(response.errorBody());
                }
            }

            @Override
            public void onFailure(Object response) {
                loadingDialog.hideDialog();
            }
        };
        NetWorkService.getInstance(getActivity()).getPXPRedirectData(String.valueOf(totalAmount), paymentType.name(), netWorkCallBack);
    }

    /**
     * Maps the numeric status to a TptcTransStatus and replaces its message with the friendly
     * message when one is set.
     */
    private void sendEventTo(PXPTptcStatusResponse response) {
        TptcTransStatus tptcTransStatus = TptcTransStatus.getStatusEnuum(response.getStatus());
        if (response.getISOFriendlyMessage() != null) {
            tptcTransStatus.setMessage(response.getISOFriendlyMessage().toString());
        }
        sendStatusResult(tptcTransStatus);
    }

    /**
     * Publishes the status under "requestKey" on the parent fragment manager so the screen being
     * returned to can read it, then pops this destination. The activity must host a
     * NavHostFragment with id fragment_container_view; otherwise findFragmentById returns null and
     * the navigateUp call throws.
     */
    private void sendStatusResult(TptcTransStatus status) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", status);
        getParentFragmentManager().setFragmentResult("requestKey", bundle);
        NavHostFragment navHostFragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        navHostFragment.getNavController().navigateUp();
    }

    /**
     * Must run after setDataFromBundle, since it branches on paymentType. Card limits are parsed
     * from strings, so a non-numeric config value throws NumberFormatException here. When
     * configSettings is null the defaults stay: minimum Double.MIN_VALUE, maximum Double.MAX_VALUE
     * and MAX_BEFORE_POINT 0.
     */
    private void setConfigValues() {
        if (configSettings != null) {
            if (paymentType == PaymentView.PaymentType.VisaCard || paymentType == PaymentView.PaymentType.MasterCard) {
                minimumAmount = Double.parseDouble(configSettings.getMobilePXPCardMinDeposit());
                maximumAmount = Double.parseDouble(configSettings.getMobilePXPCardMaxDeposit());
                MAX_BEFORE_POINT = configSettings.getMobilePXPCardMaxDeposit().length();

            } else if (paymentType == PaymentView.PaymentType.PayPal) {
                minimumAmount = configSettings.getMobilePayPalMinDeposit();
                maximumAmount = configSettings.getMobilePayPalMaxDeposit();
                // The PayPal digit limit comes from the length of the card maximum string, not
                // from the PayPal maximum.
                MAX_BEFORE_POINT = configSettings.getMobilePXPCardMaxDeposit().length();
            } else if (paymentType == PaymentView.PaymentType.PayNearMe) {
                // currencyCode is assigned only for PayNearMe and read only in PayNearMe labels.
                currencyCode = configSettings.getMobilePXPCardCurrencyCode();
                minimumAmount = configSettings.getMobilePayNearMeMinDeposit();
                maximumAmount = configSettings.getMobilePayNearMeMaxDeposit();
                MAX_BEFORE_POINT = configSettings.getMobilePayNearMeMaxDepositString().length();
                binding.proceedPayment.setText(stringResources.getString("PXPCardDeposit.PayNearMeDeposit") + " " + currencyCode);
                enablePayNearMeButton();
            }
        }
    }

    /**
     * Reads the serializable PaymentType argument and sets the action bar title from a resource
     * key built as the title, a space and the transaction type name. It also shows the method's
     * image and shows the info panel only for Visa and MasterCard. getArguments() must be
     * non-null, and the activity must be an AppCompatActivity with an action bar.
     */
    private void setDataFromBundle() {
        if (getArguments().containsKey("PaymentType")) {
            paymentType = (PaymentView.PaymentType) getArguments().getSerializable("PaymentType");
            if (paymentType != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(stringResources.getString(paymentType.getTitle() + " " + paymentType.getTransactionType().name()));
                binding.ivPayment.setImageResource(paymentType.getResoutceId());

                if (paymentType == PaymentView.PaymentType.VisaCard || paymentType == PaymentView.PaymentType.MasterCard) {
                    binding.depositInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.depositInfoLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showErrorPopUp(String title, String message) {
        UiHelper.showDialog(getActivity(), title, message, null, null, null);
    }

    private void textWatcherForDepositAmount() {
        binding.depositAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountText = binding.depositAmount.getText().toString();
                // Skips empty text and a lone "."; both reach the else branch, which sets
                // totalAmount to 0.
                if (!amountText.isEmpty() && (amountText.length() != 1 || !amountText.startsWith("."))) {
                    // Trims extra digits, e.g. "12.345" becomes "12.34". Writing the trimmed text
                    // back fires this watcher again, but then strAmount equals the text, so the
                    // rewrite does not repeat. The caret is moved to the end because setText
                    // resets it.
                    String strAmount = decimalConversion(amountText);
                    if (!strAmount.equals(amountText)) {
                        binding.depositAmount.setText(strAmount);
                        int pos = binding.depositAmount.getText().length();
                        binding.depositAmount.setSelection(pos);
                    }

                    // Parses the text the field shows after the trim. A trailing dot, as in "12.",
                    // still parses as 12.0.
                    double parsed = Double.parseDouble(strAmount);
                    totalAmount = parsed;
                    // Called for its error-text side effect; proceedBtnEnableDisable below
                    // validates again and sets the button.
                    validationForAmount();

                    if (paymentType == PaymentView.PaymentType.PayNearMe) {
                        // The label shows totalAmount as a plain double, e.g. 12.5, without
                        // two-decimal formatting.
                        binding.proceedPayment.setText(stringResources.getString("PXPCardDeposit.PayNearMeDeposit") + " " + currencyCode + " " + totalAmount);
                    }
                    proceedBtnEnableDisable();
                } else {
                    totalAmount = 0;
                    proceedBtnEnableDisable();
                }
            }
        });

        binding.depositAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A null key event comes from an IME action such as Done. That case and the D-pad
                // down or numpad enter keys reformat the field to two decimals, e.g. 7 becomes
                // 7.00. Returning false lets the default editor handling run as well.
                if (keyEvent == null) {
                    binding.depositAmount.setText(decimalFormat.format(totalAmount));
                } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || keyEvent.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    binding.depositAmount.setText(decimalFormat.format(totalAmount));
                }
                return false;
            }
        });
    }

    private void updateAmount() {
        binding.depositAmount.setText(decimalFormat.format(totalAmount));
        binding.depositAmount.setSelection(binding.depositAmount.getText().length());
        proceedBtnEnableDisable();
    }

    /**
     * Checks in order for empty text, an amount below the minimum and an amount above the maximum;
     * the first failing check sets the error text and returns false. Both limit messages read
     * configSettings for the currency code, so config must be loaded for them.
     */
    private boolean validationForAmount() {
        if (binding.depositAmount.getText().length() == 0) {
            binding.depositErrorLayout.setVisibility(View.VISIBLE);
            binding.depositErrorText.setText("Invalid Amount");
            return false;
        } else if (totalAmount < minimumAmount) {
            binding.depositErrorLayout.setVisibility(View.VISIBLE);
            binding.depositErrorText.setText(String.format("Please enter an amount greater than the minimum deposit of %s %s", configSettings.getMobilePXPCardCurrencyCode(), decimalFormat.format(minimumAmount)));
            return false;
        } else if (totalAmount > maximumAmount) {
            binding.depositErrorLayout.setVisibility(View.VISIBLE);
            binding.depositErrorText.setText(String.format("The maximum deposit for this option is %s %s", configSettings.getMobilePXPCardCurrencyCode(), decimalFormat.format(maximumAmount)));
            return false;
        } else {
            binding.depositErrorLayout.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Keeps at most MAX_BEFORE_POINT characters before the first '.' and MAX_DECIMAL digits after
     * it, and stops at the first character over a limit, dropping everything after it. A leading
     * dot gets a "0" prefix. With MAX_BEFORE_POINT 4, "123456.7" gives "1234" and ".567" gives
     * "0.56". A later '.' is appended without counting toward the decimals. The input must be
     * non-empty, because charAt(0) is read first.
     */
    public String decimalConversion(String inputAmount) {
        String outputAmount = "";
        int countLeft = 0;
        int countRight = 0;
        boolean isDotComeStatus = false;

        if (inputAmount.charAt(0) == '.')
            inputAmount = "0" + inputAmount;

        for (int i = 0; i < inputAmount.length(); i++) {
            char currentChar = inputAmount.charAt(i);

            if (currentChar == '.' || isDotComeStatus) {

                if (currentChar == '.')
                    isDotComeStatus = true;
                else
                    countRight++;

                if (countRight > MAX_DECIMAL)
                    break;
                else
                    outputAmount += currentChar;
            } else {
                countLeft++;
                if (countLeft > MAX_BEFORE_POINT)
                    break;
                else
                    outputAmount += currentChar;
            }
        }
        return outputAmount;
    }

    /**
     * Quick-add buttons accumulate into totalAmount, the proceed button starts the payment for the
     * current type, and the clear icon resets the form.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.deposit_amount_value50) {
            addAmount(50.0);
        } else if (v.getId() == R.id.deposit_amount_value100) {
            addAmount(100.0);
        } else if (v.getId() == R.id.deposit_amount_value200) {
            addAmount(200.0);
        } else if (v.getId() == R.id.proceed_payment) {
            proceedPayment();
        } else if (v.getId() == R.id.iv_clear) {
            clearValues();
        }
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
     * Order matters: setDataFromBundle needs stringResources and must set paymentType before
     * setConfigValues reads it. The text watcher is attached after that, so the limits it
     * validates against are already loaded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposit, container, false);
        stringResources = StringResourcesService.getInstance();
        binding.setStringResources(stringResources);


        loadingDialog = new LoadingDialog(getActivity());

        setDataFromBundle();

        configSettings = SingleInitConfig.getInstance().getConfigSettings();
        setConfigValues();

        // Uses fixed US symbols so the separator is always '.', the only separator
        // decimalConversion recognizes; 150 formats as "150.00".
        decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        binding.depositAmountValue50.setOnClickListener((View.OnClickListener) this);
        binding.depositAmountValue100.setOnClickListener((View.OnClickListener) this);
        binding.depositAmountValue200.setOnClickListener((View.OnClickListener) this);
        binding.proceedPayment.setOnClickListener((View.OnClickListener) this);
        binding.ivClear.setOnClickListener((View.OnClickListener) this);

        textWatcherForDepositAmount();

        BetdroidApplication.instance().getEventBus().register(getContext());

        // The callback reads the "status" extra from the returned intent and forwards it through
        // sendStatusResult. A result without data is ignored, and the user stays on this screen.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getData() != null) {
                    TptcTransStatus responseObj = (TptcTransStatus) result.getData().getSerializableExtra("status");
                    sendStatusResult(responseObj);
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
     * Only logs that an event arrived.
     */
    public void onEvent(PaymentEvent paymentEvent) {
        AppLogger.log("payment event", "event recived");
    }

    /*----------------------PAY PAL--------------------------- */
    public void payPalPaymentInitiation() {
        // Follows the same flow as PayNearMe, but passes the PayPal tptc id and notification url
        // on to the web view.
        loadingDialog.showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Amount", totalAmount);
        NetWorkCallBacks netWorkCallBack = new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {

                    PayPalRedirectResponse redirectDataResponse = (PayPalRedirectResponse) response.body();
                    String url = redirectDataResponse.getRedirectUrl();
                    String redirectValue = "requestData=" + redirectDataResponse.getRedirectUrl();
                    launchWebView(url, redirectValue, redirectDataResponse.getNotificationUrl(), redirectDataResponse.getTptcId());
                } else {
                    handleException(response.errorBody());
                }
            }

            @Override
            public void onFailure(Object response) {
                loadingDialog.hideDialog();
            }
        };
        NetWorkService.getInstance(getActivity()).payPalDepositRedirect(jsonObject, netWorkCallBack);
    }

}

/*
 * Runs the PayPal withdrawal screen. The amount field is trimmed to the configured digit limits as
 * the user types, then checked against a minimum and maximum. The maximum comes from config and is
 * later lowered to the player's balance once an asynchronous balance call returns. The proceed
 * button sends the amount with the account info through NetWorkService. The outcome becomes a
 * TptcTransStatus, published as a fragment result under "requestKey" before navigating up; error
 * bodies are decoded into fault reasons. The fields totalAmount, minimumAmount, maximumAmount and
 * MAX_BEFORE_POINT are shared, so onCreateView must set config limits before the text watcher
 * runs.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui.cashier;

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
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.FragmentWithdrawalBinding;
import com.dalmenia.betdroid_lib.eventbus.PaymentEvent;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.NevadaWebViewActivity;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Balance;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PXPTptcStatusResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.TptcTransStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PayPalWithdrawalInitResp;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PaypalAccountInfo;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.logging.AppLogger;

public class WithdrawalFragment extends Fragment implements View.OnClickListener {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  /**
   * Double.MIN_VALUE is the smallest positive double, not a negative number, so an amount of 0
   * still fails the minimum check until config replaces this.
   */
  private double minimumAmount = Double.MIN_VALUE;
  private double maximumAmount = Double.MAX_VALUE;
  private double totalAmount;
  private DecimalFormat decimalFormat;
  private FragmentWithdrawalBinding binding;
  /**
   * Most digits kept after the decimal point by decimalConversion.
   */
  private int MAX_DECIMAL = 2;
  /**
   * Most digits kept before the decimal point; set in setConfigValues from the length of the
   * configured maximum string, otherwise left at 0.
   */
  private int MAX_BEFORE_POINT;
  private LoadingDialog loadingDialog;
  private Balance balance;
  private StringResourcesService stringResources;
  private Button button;
  private Double playerLimit;
  private PaypalAccountInfo payPalAccountInfo;
  private ConfigSettings configSettings;
  private ActivityResultLauncher<Intent> mLauncher;
  private PaymentView.PaymentType paymentType;
  private String currencyCode;
  private String mParam1;
  private String mParam2;

  public WithdrawalFragment() {
    // Required empty public constructor
  }

  /**
   * Emptying the field fires the text watcher's empty branch, and proceedBtnEnableDisable then
   * shows "Invalid Amount" for the empty text; hiding the error layout last keeps a freshly
   * cleared field free of that message.
   */
  private void clearValues() {
    totalAmount = 0;
    binding.withdrawalAmount.setText("");
    proceedBtnEnableDisable();
    binding.withdrawalErrorLayout.setVisibility(View.GONE);
  }

  /**
   * The body is read once with string(), which consumes it. A parse failure lands in the catch and
   * is shown as a generic popup, as does a null fault reason, because a switch on a null enum
   * throws NullPointerException.
   */
  private void handleException(ResponseBody errorBody) {
    Gson gson = new Gson();
    try {
      String responseError = errorBody.string();
      ApiFaultException2 faultException = gson.fromJson(responseError, ApiFaultException2.class);
      ApiFaultReason reason = faultException.getFaultReason();
      switch (reason) {
        case InvalidPlayerSession:
          showErrorPopUp("Invalid Session", "Your session has been logged out.");
          break;
        case PayPalAccountAlreadyMapped:
          String errorMessage = faultException.getMessage();
          binding.withdrawalErrorLayout.setVisibility(View.VISIBLE);
          binding.withdrawalErrorText.setText(errorMessage);
          break;
        case NotAuthorized:
          navigateToHome(ApiFaultReason.NotAuthorized);
          break;
        case RgDepositLimitExceeded:
          String errorMsg = stringResources.getString("Fault.Message.RgDepositLimitExceeded");
          binding.withdrawalErrorLayout.setVisibility(View.VISIBLE);
          binding.withdrawalErrorText.setText(errorMsg);
          break;
        // Insufficient funds are reported like any other finished transaction: status 5 with a
        // message goes through sendEventTo, which closes this screen.
        case NSF:
          PXPTptcStatusResponse paymentResponse = new PXPTptcStatusResponse();
          paymentResponse.setStatus(5);
          paymentResponse.setISOFriendlyMessage("Your account has insufficient funds for this transaction.");
          sendEventTo(paymentResponse);
          break;
        default:
          showErrorPopUp("Error", faultException.getMessage());
          break;
      }
    } catch (Exception e) {
      showErrorPopUp("Error", e.getMessage());
    }
  }

  /**
   * Clears the entered amount before leaving, then starts NevadaWebViewActivity through mLauncher;
   * its result comes back in the callback registered in onCreateView.
   */
  private void launchWebView(String cashierUrl, String redirectValue, String notificationUrl, long tptcId) {
    clearValues();
    Intent intent = new Intent(BetdroidApplication.instance(), NevadaWebViewActivity.class);
    intent.putExtra("PaymentType", paymentType);
    intent.putExtra("cashisr_url", cashierUrl);
    intent.putExtra("RedirectValue", redirectValue);
    if (!TextUtils.isEmpty(notificationUrl)) {
      intent.putExtra("NotificationUrl", notificationUrl);
    }
    if (!TextUtils.isEmpty(notificationUrl)) {
      intent.putExtra("TpctId", tptcId);
    }
    mLauncher.launch(intent);
  }

  /**
   * Hands the fault to a local broadcast carrying the reason under "ExceptionType" instead of
   * handling it in this fragment.
   */
  private void navigateToHome(ApiFaultReason reason) {
    Intent intent = new Intent("NEVADA_API_FAULT_EXCEPTION_HANLDER");
    intent.putExtra("ExceptionType", reason);
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
  }

  /**
   * Stores only the two param keys; the "PaymentType" and "PaypalPlayerInfo" entries read in
   * setDataFromBundle must come from whatever arguments the fragment is given.
   */
  public static WithdrawalFragment newInstance(String param1, String param2) {
    WithdrawalFragment fragment = new WithdrawalFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The button is enabled and brand-coloured only when validationForAmount passes; that call also
   * shows or hides the error text as a side effect.
   */
  private void proceedBtnEnableDisable() {
    if (validationForAmount()) {
      binding.proceedPayment.setEnabled(true);
      binding.proceedPayment.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.brand_color));
      binding.proceedPayment.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
    } else {
      binding.proceedPayment.setEnabled(false);
      binding.proceedPayment.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
      binding.proceedPayment.setTextColor(ContextCompat.getColor(getActivity(), R.color.nv_inactive_btn_text_color));
    }
  }

  /**
   * Checks the amount again on click so a request is only sent for an amount within the current
   * limits.
   */
  private void proceedPayment() {
    if (validationForAmount()) {
      withdrawalCommandExecute();
    }
  }

  /**
   * Maps the numeric status (this file uses 5 for failures and 6 for an accepted withdrawal) to a
   * TptcTransStatus, attaches the friendly message when there is one, then returns it to the
   * caller screen.
   */
  private void sendEventTo(PXPTptcStatusResponse response) {
    TptcTransStatus transStatus = TptcTransStatus.getStatusEnuum(response.getStatus());
    if (response.getISOFriendlyMessage()!=null)
    transStatus.setMessage(response.getISOFriendlyMessage().toString());
    sendStatusResult(transStatus);
  }

  /**
   * The result is set on the parent fragment manager before navigateUp, so the listener for
   * "requestKey" receives the "status" entry as this screen is popped from the NavHostFragment in
   * fragment_container_view.
   */
  private void sendStatusResult(TptcTransStatus transStatus) {
    Bundle result = new Bundle();
    result.putSerializable("status", transStatus);
    getParentFragmentManager().setFragmentResult("requestKey", result);
    NavController navController = ((NavHostFragment) getActivity().getSupportFragmentManager()
            .findFragmentById(R.id.fragment_container_view)).getNavController();
    navController.navigateUp();
  }

  /**
   * Relies on payPalAccountInfo having been read from the "PaypalPlayerInfo" argument in
   * setDataFromBundle.
   */
  private void setAccountInfo() {
    binding.paypalAccountId.setText(payPalAccountInfo.getEmailAddress());
  }

  /**
   * Only the PayPal payment type sets limits here; for any other type, or with no config, the
   * field defaults stay in place.
   */
  private void setConfigValues() {
    if (configSettings != null) {
      if (paymentType == PaymentView.PaymentType.PayPal) {
        minimumAmount = configSettings.getMobilePayPalMinWithdraw();
        maximumAmount = configSettings.getMobilePayPalMaxWithdraw();
        // For example, a maximum string of "5000" allows up to 4 digits before the point.
        MAX_BEFORE_POINT = configSettings.getMobilePayPalMaxWithdrawString().length();
      }
    }
  }

  /**
   * Assumes arguments are present. The action bar title is looked up in string resources with a
   * key built from the type's title plus its transaction type name.
   */
  private void setDataFromBundle() {
    if (getArguments().containsKey("PaymentType")) {
      paymentType = (PaymentView.PaymentType) getArguments().getSerializable("PaymentType");
      if (paymentType != null) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(stringResources.getString(paymentType.getTitle() + " " + paymentType.getTransactionType().name()));
        binding.ivPayment.setImageResource(paymentType.getResoutceId());
      }
    }
    if (getArguments().containsKey("PaypalPlayerInfo")) {
      payPalAccountInfo = getArguments().getParcelable("PaypalPlayerInfo");
    }
  }

  /**
   * Until this call returns, maximumAmount is the config value. On success it is clamped to the
   * balance; on failure it stays unchanged and only the dialog is hidden.
   */
  private void settingMinMaxWithdrawalLimit() {
    loadingDialog.showDialog();
    NetWorkService.getInstance(getActivity()).getBalance(new NetWorkCallBacks() {

      @Override
      public void onFailure(Object response) {
        loadingDialog.hideDialog();
      }

      @Override
      public void onSuccess(Response response) {
        try {
          loadingDialog.hideDialog();
          if (response.isSuccessful()) {
            balance = (Balance) response.body();
            double playerBalance = balance.getBalance();
            // the withdrawal cannot exceed the player's balance
            double min = maximumAmount;
            // Example: a config maximum of 5000 and a balance of 120.50 leave a maximum of 120.50.
            double i = Double.min(playerBalance, min);
            maximumAmount = i;
          }
        } catch (Exception e) {
          loadingDialog.hideDialog();
        }
      }
    });
  }

  private void showErrorPopUp(String title, String message) {
    UiHelper.showDialog(getActivity(), title, message, null, null, null);
  }

  private void textWatcherForWithdrawAmount() {
    binding.withdrawalAmount.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String string = binding.withdrawalAmount.getText().toString();
        // An empty field or a lone "." would make Double.parseDouble throw, so these only refresh
        // the button and keep the previous totalAmount.
        if (string.isEmpty() || ((string.length() == 1) && string.startsWith("."))) {
          proceedBtnEnableDisable();
          return;
        }
        String conversion = decimalConversion(string);
        // setText fires afterTextChanged again. On that second pass the text already equals its
        // conversion, so no further setText happens and the recursion stops. The cursor is moved
        // to the end because setText resets it.
        if (!conversion.equals(string)) {
          binding.withdrawalAmount.setText(conversion);
          int length = binding.withdrawalAmount.getText().length();
          binding.withdrawalAmount.setSelection(length);
        }
        // Parses the text the field shows after the conversion (setText gives the field a new
        // Editable, so s keeps the text from before it).
        double number = Double.parseDouble(conversion);
        totalAmount = number;
        validationForAmount();
        proceedBtnEnableDisable();
      }
    });
    binding.withdrawalAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event means an IME action such as Done rather than a key press. The field is
        // rewritten with two decimals, e.g. "12.5" becomes "12.50". Returning false lets the
        // default action still run.
        if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
          binding.withdrawalAmount.setText(decimalFormat.format(totalAmount));
        }
        return false;
      }
    });
  }

  /**
   * Writes totalAmount back in the two-decimal format and keeps the cursor at the end before
   * refreshing the button.
   */
  private void updateAmount() {
    binding.withdrawalAmount.setText(decimalFormat.format(totalAmount));
    binding.withdrawalAmount.setSelection(binding.withdrawalAmount.getText().length());
    proceedBtnEnableDisable();
  }

  /**
   * Checks run in order: empty text, then the minimum, then the maximum. For example, with a
   * minimum of 10, an amount of 5 shows the minimum message. Currency comes from the card currency
   * setting and amounts are formatted through decimalFormat.
   */
  private boolean validationForAmount() {
    if (binding.withdrawalAmount.getText().length() == 0) {
      binding.withdrawalErrorLayout.setVisibility(View.VISIBLE);
      binding.withdrawalErrorText.setText("Invalid Amount");
      return false;
    } else if (totalAmount < minimumAmount) {
      binding.withdrawalErrorLayout.setVisibility(View.VISIBLE);
      String message = String.format("Please enter an amount greater than the minimum deposit of %s %s",
              configSettings.getMobilePXPCardCurrencyCode(), decimalFormat.format(minimumAmount));
      binding.withdrawalErrorText.setText(message);
      return false;
    } else if (totalAmount > maximumAmount) {
      binding.withdrawalErrorLayout.setVisibility(View.VISIBLE);
      String message = String.format("The maximum deposit for this option is %s %s",
              configSettings.getMobilePXPCardCurrencyCode(), decimalFormat.format(maximumAmount));
      binding.withdrawalErrorText.setText(message);
      return false;
    }
    binding.withdrawalErrorLayout.setVisibility(View.GONE);
    return true;
  }

  /**
   * Builds a body of AccountInfo (the account serialized by Gson and parsed back into a
   * JsonElement), Amount and an empty RequestTimeout. Success or an error without a body ends the
   * screen through sendEventTo; a body is decoded in handleException; onFailure only hides the
   * dialog, leaving the user here.
   */
  private void withdrawalCommandExecute() {
    configSettings.getMobilePaypalWithdrawalPollinterval();
    configSettings.getMobilePaypalWithdrawalMaxPollCount();
    loadingDialog.showDialog();
    try {
      JsonObject jsonObject = new JsonObject();
      Gson gson = new Gson();
      String s = gson.toJson(payPalAccountInfo, PaypalAccountInfo.class);
      jsonObject.add("AccountInfo", new JsonParser().parse(s));
      jsonObject.addProperty("Amount", totalAmount);
      jsonObject.addProperty("RequestTimeout", "");
      NetWorkService.getInstance(getActivity()).paypalWithdraw(jsonObject, new NetWorkCallBacks() {
        @Override
        public void onFailure(Object response) {
          loadingDialog.hideDialog();
        }

        @Override
        public void onSuccess(Response response) {
          if (response.isSuccessful()) {
            PayPalWithdrawalInitResp payPalWithdrawalInitResp = (PayPalWithdrawalInitResp) response.body();
            PXPTptcStatusResponse paymentResponse = new PXPTptcStatusResponse();
            paymentResponse.setStatus(6);
            paymentResponse.setISOFriendlyMessage("Your withdrawal is requested. Your funds will be with you in 2 hours.");
            sendEventTo(paymentResponse);
          } else {
            if (response.errorBody() != null) {
              handleException(response.errorBody());
            } else {
              PXPTptcStatusResponse paymentResponse = new PXPTptcStatusResponse();
              paymentResponse.setStatus(5);
              paymentResponse.setISOFriendlyMessage("There is a Problem with Service. Please try after some time");
              sendEventTo(paymentResponse);
            }
          }
        }
      });
    } catch (Exception e) {
      showErrorPopUp("Error", e.getMessage());
    }
  }

  /**
   * Input must be non-empty, since charAt(0) is read first. Digits past either limit are cut off
   * together with everything after them. With MAX_BEFORE_POINT 4, "12345.6" becomes "1234",
   * "12.345" becomes "12.34" and ".5" becomes "0.5".
   */
  public String decimalConversion(String inputStringValue) {
    if (inputStringValue.charAt(0) == '.') {
      inputStringValue = "0" + inputStringValue;
    }
    String newString = "";
    int length = inputStringValue.length();
    int afterDot = 0;
    boolean isPointFind = false;
    int beforeDot = 0;
    for (int i = 0; i < length; i++) {
      char charAt = inputStringValue.charAt(i);
      if (charAt != '.' && !isPointFind) {
        beforeDot++;
        if (beforeDot > MAX_BEFORE_POINT) {
          return newString;
        }
      } else {
        if (charAt == '.') {
          isPointFind = true;
        } else {
          afterDot++;
          if (afterDot > MAX_DECIMAL) {
            return newString;
          }
        }
      }
      newString = newString + charAt;
    }
    return newString;
  }

  /**
   * Both buttons register this fragment as their listener in onCreateView, so clicks are routed by
   * view id.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.proceed_payment) {
      proceedPayment();
    } else if (id == R.id.iv_clear) {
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

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Order matters here. stringResources is needed by setDataFromBundle for the title, and
    // paymentType must be known before setConfigValues reads the PayPal limits. Locale.US gives a
    // "." separator, matching what decimalConversion and parseDouble expect.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawal, container, false);
    stringResources = StringResourcesService.getInstance();
    binding.setStringResources(stringResources);
    loadingDialog = new LoadingDialog(getActivity());
    setDataFromBundle();
    configSettings = SingleInitConfig.getInstance().getConfigSettings();
    setConfigValues();
    decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    binding.proceedPayment.setOnClickListener(this);
    binding.ivClear.setOnClickListener(this);
    textWatcherForWithdrawAmount();
    BetdroidApplication.instance().getEventBus().register(getContext());
    // Starts the asynchronous balance fetch that may lower maximumAmount after the view is shown.
    settingMinMaxWithdrawalLimit();
    // Registered while the fragment is still being created, before it is started, as the Activity
    // Result API requires. A status returned by the web view activity takes the same
    // sendStatusResult path as direct results.
    mLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
              @Override
              public void onActivityResult(ActivityResult result) {
                if (result != null && result.getData() != null) {
                  TptcTransStatus status = (TptcTransStatus) result.getData().getSerializableExtra("status");
                  sendStatusResult(status);
                }
              }
            });
    setAccountInfo();
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    // Unregisters the same object that was registered in onCreateView.
    BetdroidApplication.instance().getEventBus().unregister(getContext());
    super.onDestroy();
  }

  /**
   * Only logs that a payment event arrived; no screen state changes.
   */
  public void onEvent(PaymentEvent event) {
    AppLogger.log("payment event", "event recived");
  }

}

/*
 * Runs a native sign-in screen: it prefills and validates the user name and password as they are
 * typed, enables the login button only when both pass, and sends the credentials through
 * NetWorkService. A successful, verified login is stored in SingleInitConfig and Prefs, reported
 * to AppsFlyer, and announced on the application event bus before the screen closes. A failed
 * login is decoded from the error body into ApiFaultException2 and routed by its fault reason to a
 * password-change screen, the expired-password or email screen, a re-authentication and retry, a
 * local broadcast, or an error popup. Setup order in onCreate matters, because watchers, bundle
 * extras and limits from StringResourcesService feed the same validation flags.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appsflyer.AppsFlyerLib;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.NativeLoginNevadaBinding;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent.EventType;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PlayerLoginBaseResponse;
import com.dalmenia.betdroid_lib.ui.fragment.KYCPenidngDialogFragment;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.NevadaChangePasswordActivity;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.RegistrationWorkflowKey;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.dailog.LoginSuggesstionDailog;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util.EmailValidationTextWatcher;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util.LoginType;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Response;

import de.greenrobot.event.EventBus;
import app.logging.AppLogger;

public class NevadaNativeLoginActvity extends NevadaBaseActivity {
    /**
     * Login keypad setting copied from ConfigSettings in setValuesFromStringResouces; nothing else
     * in this class reads it.
     */
    private String keypadTypeValue;
    /**
     * Value of the "reset" extra; when non-empty it switches on the reset-status banner in
     * setDataFromBundle.
     */
    private String pinresetStatus;
    StringResourcesService stringResources;
    private NativeLoginNevadaBinding dataBinding;
    private LoadingDialog loadingDialog;
    private ConfigSettings configSettings;
    private String lastSavedUserName;
    /**
     * Validity flags written by the two text watchers and read together by loginBtnEnableDisable;
     * both must be true for the login button to be enabled.
     */
    private boolean isValidUserName;
    private boolean isValidPassword;
    /**
     * User name taken from the MLIFE_REWARDS extra, replaced by lastSavedUserName when that extra
     * is absent or empty, then written into the user-name field.
     */
    private String mlifeRewards;
    /**
     * Resolved once in setValuesFromStringResouces and read later by SettingValidation.
     */
    private LoginType loginType;

    @Override
    public void sendEventToHome(NevadaEvent.EventType eventType) {
        // Every exit through this method posts the event on the application bus and then finishes,
        // so the login screen never stays open after POST_LOGIN, FORGOT_PIN or REGISTER is sent.
        NevadaEvent nevadaEvent = new NevadaEvent(eventType);
        BetdroidApplication.instance().getEventBus().sendEvent(nevadaEvent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.native_login_nevada);
        stringResources = StringResourcesService.getInstance();
        loadingDialog = new LoadingDialog(this);
        dataBinding.setStringResources(stringResources);
        configSettings = SingleInitConfig.getInstance().getConfigSettings();
        // Read before the bundle is parsed, because setDataFromBundle falls back to this value to
        // prefill the user name.
        lastSavedUserName = Prefs.getLastUserIdORMlifeID(this);
        // Watchers are attached before setDataFromBundle, so a user name prefilled by setText goes
        // through afterTextChanged and updates isValidUserName, the icons and the button state.
        setUserNameInputText();
        setPasswordInputText();
        setDataFromBundle();
        setValuesFromStringResouces();
        loadLogoImage();
        // The suggestion dialog appears only when no user name has been saved before, which is
        // effectively a first sign-in on this device.
        if (TextUtils.isEmpty(lastSavedUserName)) {
            LoginSuggesstionDailog.newInstance().show(getSupportFragmentManager(), "Suggestion Dialog");
        }
    }

    private void openNewPwdEmailExpireView(Bundle bundle) {
        Intent intent = new Intent(this, NewPwdEmailExpireActivity.class);
        intent.putExtras(bundle);
        // Starting the next screen and then finishing leaves it in place of the login screen, so
        // Back does not return here.
        startActivity(intent);
        finish();
    }

    private void openNewPwdEmailExpireView(ApiFaultException2 apiFaultException2, boolean isEmailPage) {
        // Each field from the fault defaults to an empty string, so the receiving activity always
        // gets a non-null value for every key, even when the server left the field out.
        String existingEmail = "";
        if (!TextUtils.isEmpty(apiFaultException2.getEmail())) {
            existingEmail = apiFaultException2.getEmail();
        }
        String firstName = "";
        if (!TextUtils.isEmpty(apiFaultException2.getFirstName())) {
            firstName = apiFaultException2.getFirstName();
        }
        String lastName = "";
        if (!TextUtils.isEmpty(apiFaultException2.getLastName())) {
            lastName = apiFaultException2.getLastName();
        }
        String accNo = "";
        if (!TextUtils.isEmpty(apiFaultException2.getAcctNum())) {
            accNo = apiFaultException2.getAcctNum();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(NewPwdEmailExpireActivity.ISEMAIL_PAGE, isEmailPage);
        bundle.putString(NewPwdEmailExpireActivity.EXISTING_EMAIL, existingEmail);
        bundle.putString(NewPwdEmailExpireActivity.USER_FNAME, firstName);
        bundle.putString(NewPwdEmailExpireActivity.USER_LNAME, lastName);
        // The typed password is forwarded so the next screen can use the current credentials
        // without asking for them again.
        bundle.putString("Password", dataBinding.edtPassword.getText().toString());
        bundle.putString(NewPwdEmailExpireActivity.ACCTNUMBER, accNo);
        openNewPwdEmailExpireView(bundle);
    }

    private void loginApi() {
        String userName = dataBinding.edtUserName.getText().toString();
        String pasword = dataBinding.edtPassword.getText().toString();
        // The dialog is hidden on every callback path, both success and failure, before any
        // navigation or popup.
        loadingDialog.showDialog();
        NetWorkService.getInstance(this).doLogin(userName, pasword, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    configSettings.isMobileserviceAppIsNewSignupRequired();
                    PlayerLoginBaseResponse playerLoginResponse = (PlayerLoginBaseResponse) response.body();
                    // Only a status equal to "Verified", ignoring case, completes the login; any
                    // other status keeps the user here and shows the pending dialog.
                    if (playerLoginResponse.getKycStatus().equalsIgnoreCase("Verified")) {
                        SingleInitConfig.instance().setPlayerLoginResponse(playerLoginResponse);
                        // The user name from the response, not the typed text, is saved, so it is
                        // what lastSavedUserName prefills next time.
                        Prefs.saveUserIdORMlifeID(BetdroidApplication.instance(), playerLoginResponse.getUserName());
                        AppsFlyerLib.getInstance().setCustomerUserId(playerLoginResponse.getUserName());
                        AppsFlyerLib.getInstance().setCurrencyCode(SingleInitConfig.getInstance().getConfigSettings().getMobilePXPCardCurrencyCode());
                        // The login event carries the customer id and the last saved state code as
                        // its two values.
                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("af_customer_user_id", playerLoginResponse.getUserName());
                        eventValue.put("af_region", Prefs.getLastStateCode(BetdroidApplication.instance()));
                        AppsFlyerLib.getInstance().logEvent(BetdroidApplication.instance(),
                                "af_login", eventValue);
                        sendEventToHome(EventType.POST_LOGIN);
                    } else {
                       showKYCPendingDialog();
                    }
                } else {
                    // A non-2xx reply is parsed as JSON into ApiFaultException2; a null result,
                    // such as an empty body, falls through without any message.
                    Gson gson = new Gson();
                    try {
                        ApiFaultException2 error = gson.fromJson(response.errorBody().string(), ApiFaultException2.class);
                        if (error != null) {
                            switch (error.getFaultReason()) {
                                case PasswordExpired: {
                                    // The NewSignupRequired setting picks the flow. When it is
                                    // false, the dedicated change-password screen opens. When it
                                    // is true, the combined password/email screen opens, starting
                                    // on the email page when the fault carries no email.
                                    if (!SingleInitConfig.instance().getConfigSettings().isMobileserviceAppIsNewSignupRequired()) {
                                        Intent changePasswordIntent = new Intent(NevadaNativeLoginActvity.this,
                                                NevadaChangePasswordActivity.class);
                                        changePasswordIntent.putExtra("UserName",
                                                dataBinding.edtUserName.getText().toString());
                                        changePasswordIntent.putExtra("Password",
                                                dataBinding.edtPassword.getText().toString());
                                        // The server rule's minimum length arrives as a string; a
                                        // non-numeric value throws NumberFormatException, which
                                        // the generic catch below turns into an error popup.
                                        changePasswordIntent.putExtra("MinLength",
                                                Integer.parseInt(error.getRule().getMinLength()));
                                        startActivity(changePasswordIntent);
                                        finish();
                                    } else {
                                        boolean isEmailPage = TextUtils.isEmpty(error.getEmail()) ? true : false;
                                        openNewPwdEmailExpireView(error, isEmailPage);
                                    }
                                }
                                break;
                                case NotAuthorized:
                                    // Authenticates again and, if that succeeds, repeats the same
                                    // login with the same field values.
                                    handleNotAuthorized();
                                    break;
                                case EmailForceUpdate:
                                    // A forced email update always opens the email page, whether
                                    // or not the fault includes an email.
                                    openNewPwdEmailExpireView(error, true);
                                    break;
                                case InvalidPlayerSession:
                                    navigateToHome(ApiFaultReason.InvalidPlayerSession);
                                    break;
                                case LoginTokenRequired:
                                    // Shares the generic popup text with the default branch; it is
                                    // listed separately only as its own case.
                                    showErrorPopUp(ApiFaultReason.getErrorMessage(error));
                                    break;
                                default:
                                    showErrorPopUp(ApiFaultReason.getErrorMessage(error));
                                    break;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        showErrorPopUp(e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Object t) {
                // A transport failure only hides the loader, and no message is shown.
                loadingDialog.hideDialog();
            }
        });

    }

    private void navigateToHome(ApiFaultReason apiFaultReason) {
        // Sent over LocalBroadcastManager, so only receivers registered in this app for this exact
        // action string see the fault; the reason enum is passed as a Serializable extra under
        // "ExceptionType".
        Intent intent = new Intent("NEVADA_API_FAULT_EXCEPTION_HANLDER");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ExceptionType", apiFaultReason);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    private void handleNotAuthorized() {
        startStadiumAuthentication(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response t) {
                // Only a successful authentication triggers the retry; an unsuccessful reply or a
                // failure leaves the screen idle with the loader already hidden.
                if (t.isSuccessful()) {
                    loginApi();
                }
            }

            @Override
            public void onFailure(Object t) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so the activity receives bus events
        // only while visible.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The greenrobot EventBus 2 API finds subscriber methods by the name onEvent when registering;
     * this empty handler gives the activity a method to register even though it ignores the
     * events.
     */
    public void onEvent(NevadaEvent event) {

    }


    /**
     * Recomputes the button from both flags after every keystroke in either field. A user name
     * that failed the numeric check can still become valid here if it passes the email check, but
     * this method never turns a true flag back to false.
     */
    private void loginBtnEnableDisable() {
        String username = dataBinding.edtUserName.getText().toString();
        if (!isValidUserName) {
            isValidUserName = EmailValidationTextWatcher.isValidEmail(username);
        }
        if (isValidUserName && isValidPassword) {
            dataBinding.btnLogin.setEnabled(true);
            dataBinding.btnLogin.setBackgroundColor(ContextCompat.getColor(this, R.color.brand_color));
            dataBinding.btnLogin.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            dataBinding.btnLogin.setEnabled(false);
            dataBinding.btnLogin.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_light));
            dataBinding.btnLogin.setTextColor(ContextCompat.getColor(this, R.color.nv_inactive_btn_text_color));
        }
    }

    private void setPasswordInputText() {
        dataBinding.edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The minimum comes from LoginPasswordMinlimit; for example, with a limit of 4,
                // "abc" leaves the button disabled and the lock icon white, and "abcd" enables it
                // and tints the lock with the brand colour.
                if (charSequence.length() >= loginUserPasswordMinLimit) {
                    isValidPassword = true;
                    DrawableCompat.setTint(dataBinding.lockIcon.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.brand_color));
                } else {
                    isValidPassword = false;
                    DrawableCompat.setTint(dataBinding.lockIcon.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                }
                loginBtnEnableDisable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setUserNameInputText() {
        // The keyboard is forced visible only if the user-name field actually took focus.
        if (dataBinding.edtUserName.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dataBinding.edtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(java.lang.CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(java.lang.CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An all-digit entry is treated as an account number and checked only by length
                // against LoginUserNameMinlimit; for example, "12345" with a limit of 5 is valid.
                // Anything else, including "12ab" or an empty field, since the pattern needs at
                // least one digit, is checked as an email.
                if (Pattern.matches("[0-9]+", editable.toString())) {
                    // The empty message means a too-short account number never shows a field
                    // error; it only loses the green tick and brand tint.
                    changeUserNameDrawable(editable.toString().length() >= loginUserNameMinLimit, "");
                } else {
                    changeUserNameDrawable(EmailValidationTextWatcher.isValidEmail(editable.toString()), "Please enter a valid email address");
                }
                loginBtnEnableDisable();
            }
        });
    }

    private void changeUserNameDrawable(boolean isDrawable, String message) {
        ColorStateList colorStateList = null;
        // Written before the visuals change, so loginBtnEnableDisable, which runs right after,
        // sees the result of this check.
        this.isValidUserName = isDrawable;
        if (isDrawable) {
            DrawableCompat.setTint(dataBinding.userIcon.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.brand_color));
            colorStateList = ContextCompat.getColorStateList(this, R.color.green);
            Drawable success = ContextCompat.getDrawable(this, R.drawable.success);
            success.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_green_dark), PorterDuff.Mode.MULTIPLY);
            // The resource-id overload first clears every compound drawable, and the next call
            // then places the tinted success tick at the right edge only.
            dataBinding.edtUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            dataBinding.edtUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, success, null);
        } else {
            DrawableCompat.setTint(dataBinding.userIcon.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
            colorStateList = ContextCompat.getColorStateList(this, R.color.white);
            dataBinding.edtUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            dataBinding.edtUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // The error popup is shown only when a message is given, which is only on the email
            // path.
            if (!TextUtils.isEmpty(message)) {
                dataBinding.edtUserName.setError(message);
            }
        }
        // The underline tint follows the same rule as the icon: green when valid and white
        // otherwise.
        ViewCompat.setBackgroundTintList(dataBinding.edtUserName, colorStateList);

    }


    private void setDataFromBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras none of this runs, so the user name is not prefilled and the registration
        // button keeps its layout visibility.
        if (bundle != null) {
            if (bundle.containsKey("reset")) {
                pinresetStatus = bundle.getString("reset");
            }
            if (bundle.containsKey("MLIFE_REWARDS")) {
                mlifeRewards = bundle.getString("MLIFE_REWARDS");
            }
            if (pinresetStatus != null && pinresetStatus.length() > 0) {
                dataBinding.pinResetStatus.depositErrorLayout.setVisibility(View.VISIBLE);
                dataBinding.pinResetStatus.depositErrorLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                dataBinding.pinResetStatus.depositErrorTitle.setTextColor(ContextCompat.getColor(this, R.color.green));
                dataBinding.pinResetStatus.depositErrorTitle.setText(stringResources.getString("Login.PasswordAlertText"));
                // "ResetSuccess", ignoring case, selects PasswordAlertMessage; any other non-empty
                // reset value selects PasswordAlertMessage1.
                dataBinding.pinResetStatus.errorDescription.setText(pinresetStatus.equalsIgnoreCase("ResetSuccess") ?
                        stringResources.getString("Login.PasswordAlertMessage") : stringResources.getString("Login.PasswordAlertMessage1"));
                Drawable successDarwable = ContextCompat.getDrawable(this, R.drawable.success);
                successDarwable.setColorFilter(ContextCompat.getColor(this, R.color.green),
                        PorterDuff.Mode.MULTIPLY);
                dataBinding.pinResetStatus.depositErrorImage.setImageDrawable(successDarwable);
            }
            else {
                dataBinding.btnPinResetStatus.setVisibility(View.GONE);
            }
            // The second test is reached only when mlifeRewards is non-null, so an absent or empty
            // extra both fall back to the saved user name.
            if (mlifeRewards == null || (mlifeRewards != null && mlifeRewards.isEmpty())) {
                mlifeRewards = lastSavedUserName;
            }
            setLastUserId();
            String regWorkFlow = SingleInitConfig.getInstance().getConfigSettings().getMobileserviceAppRegistrationworkflow();
            // Registration is offered for any configured workflow other than None, compared
            // ignoring case. INVISIBLE, rather than GONE, keeps the button's space in the layout.
            if (regWorkFlow != null && !regWorkFlow.equalsIgnoreCase(RegistrationWorkflowKey.None.name())) {
                dataBinding.btnRegistration.setVisibility(View.VISIBLE);
            }
            else {
                dataBinding.btnRegistration.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setValuesFromStringResouces() {
        // These limits are fields this class does not declare, and both text watchers read them.
        // Integer.parseInt throws NumberFormatException if a resource is missing or not numeric.
        loginUserNameMinLimit = Integer.parseInt(stringResources.getString("LoginUserNameMinlimit"));
        loginUserNameMaxLimit = Integer.parseInt(stringResources.getString("LoginUserNameMaxlimit"));
        loginUserPasswordMinLimit = Integer.parseInt(stringResources.getString("LoginPasswordMinlimit"));
        loginUserPasswordMaxLimit = Integer.parseInt(stringResources.getString("LoginPasswordMaxlimit"));
        loginType = getLoginType();
        keypadTypeValue = configSettings.getMobileServiceAppLoginKeyPad();
        setFooterClickableText();
    }

    private String setFooterClickableText() {
        String footerText = stringResources.getString("Login.FooterText");
        // The link follows the footer after a blank line; for example, a footer "Help" puts the
        // link at index 6 of fullText.
        footerText = footerText.concat("\n\n");
        String link = stringResources.getString("Login.FooterVisitLink");
        String fullText = footerText.concat(link);
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                // URLUtil.guessUrl adds a scheme to a bare host so ACTION_VIEW gets a usable URI.
                webIntent.setData(Uri.parse(URLUtil.guessUrl(link)));
                startActivity(webIntent);
            }
        };

        // indexOf returns the first occurrence, so if the footer text itself contains the link
        // text, the clickable span covers that earlier occurrence instead.
        int startIndex = fullText.indexOf(link);
        int endIndex = startIndex + link.length();
        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(span1, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataBinding.tvLoginFooterText.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would draw but not respond to taps.
        dataBinding.tvLoginFooterText.setMovementMethod(LinkMovementMethod.getInstance());
        dataBinding.tvLoginFooterText.setHighlightColor(Color.BLUE);

        return spannableString.toString();
    }

    public LoginType getLoginType() {
        // Defaults to AcctNumber when no login type is configured; a configured string must match
        // an enum constant exactly, or valueOf throws IllegalArgumentException.
        LoginType loginType = LoginType.AcctNumber;
        if (configSettings.getMobileServiceAppLoginType() != null) {
            loginType = LoginType.valueOf(configSettings.getMobileServiceAppLoginType());
        }
        return loginType;
    }

    public void cancel(View view) {
        finish();
    }

    public void doLogin(View view) {
        loginApi();
    }

    public void forgotPin(View view) {
        sendEventToHome(EventType.FORGOT_PIN);
    }

    public void registerPlayer(View view) {
      // Registration starts at once only when the camera permission check passes; otherwise the
      // outcome of the permission prompt arrives in onRequestPermissionsResult.
      if (Utility.checkAndRequestCameraPermissions(this)) {
          sendEventToHome(EventType.REGISTER);
      }
    }

    private void setLastUserId() {
        // Setting the text fires the user-name watcher, and moving the selection to the end puts
        // the cursor after the prefilled name.
        if (mlifeRewards != null && mlifeRewards.length() > 0) {
            dataBinding.edtUserName.setText(mlifeRewards);
            dataBinding.edtUserName.setSelection(mlifeRewards.length());
        }
    }


    public void hideKeyboard(View view) {
        // Taps on an EditText are ignored, so tapping into a field keeps the keyboard open while
        // tapping elsewhere hides it.
        if (!(view instanceof EditText)) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusedView = getCurrentFocus();
            if (focusedView != null) {
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }

    private void loadLogoImage() {
        // The bundled placeholder stays in place until the remote logo from ClientLogoPath loads,
        // and it remains if loading fails.
        Picasso.get().load(stringResources.getString("ClientLogoPath")).placeholder(R.drawable.img_logo1g).into(dataBinding.ivLogo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4) {
            // Reads the live permission state instead of grantResults, so the outcome is the same
            // even when the result arrays come back empty.
            boolean isCameraPermissionsGranted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            // The camera, the one permission registerPlayer asks for, must be granted before
            // registration proceeds; otherwise the denial is only logged.
            if (isCameraPermissionsGranted) {
                sendEventToHome(EventType.REGISTER);
            }
            else {
                AppLogger.log("Login","Permission Denied.");
            }
        }
    }

    private void showErrorPopUp(String message) {
        // All login faults share the fixed "Login Failed" title, and only the message changes.
        UiHelper.showDialog(this, "Login Failed", message, null, null, null);
    }

    private void showKYCPendingDialog() {
        KYCPenidngDialogFragment.getInstance().show(getSupportFragmentManager(), KYCPenidngDialogFragment.class.getName());
    }

    /**
     * Derives the keyboard and validation flags, which this class does not declare, from
     * ConfigSettings. It reads the loginType field, so it must run after
     * setValuesFromStringResouces. For example, AcctNumber with the keypad set to "Alphanumeric"
     * gives IsUserKeyPadNumeric true (not Email, not "Both") and IsAlphaNumeric true.
     */
    public void SettingValidation() {
        if (configSettings.getMobileServiceAppLoginType() != null) {
            IsKeyPadNumeric = configSettings.isMobileServiceAppPasswordIsnumeric().booleanValue();
            // Password rules are switched off whenever the password keypad is numeric.
            IsPasswordRules = IsKeyPadNumeric ? false : configSettings.isMobileServiceAppEnablePasswordrules();
            IsUserKeyPadNumeric = loginType != LoginType.Email && !configSettings.getMobileServiceAppLoginKeyPad().equalsIgnoreCase("Both");
            IsAlphaNumeric = loginType == LoginType.AcctNumber ? configSettings.getMobileServiceAppLoginKeyPad().equalsIgnoreCase("Alphanumeric") : false;
            IsEmail = loginType == LoginType.Email;
            IsAccountNumber = loginType == LoginType.AcctNumber;
        }
        else {
            // With no login type configured, the flags fall back to account-number login with
            // numeric keypads and no password rules.
            IsKeyPadNumeric = true;
            IsPasswordRules = false;
            IsAlphaNumeric = false;
            IsEmail = false;
            IsAccountNumber = true;
            IsUserKeyPadNumeric = true;
        }
    }
}

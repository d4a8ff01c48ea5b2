/*
 * Lets a player set a new numeric password and, once the server accepts it, logs them in again
 * with it. onCreate reads the user name, current password and length limit from the launching
 * intent and sets up both entry fields, whose text watchers re-run the button check after each
 * edit. The change button sends the request while a loading dialog is shown. On success, tapping
 * the confirmation dialog starts the login call; on failure, the error body is parsed into a fault
 * reason and shown in a popup. A verified login stores the player, reports it to AppsFlyer, posts
 * a post-login event and closes the screen.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.appsflyer.AppsFlyerLib;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.ChangePasswordActivityBinding;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PlayerLoginBaseResponse;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import de.greenrobot.event.EventBus;

public class NevadaChangePasswordActivity extends AppCompatActivity {

    /**
     * Old password sent with the change request, taken from the "Password" intent extra in
     * onCreate.
     */
    private String currentPassword = "";
    /**
     * Taken from the "UserName" intent extra and used only for the login that follows a successful
     * change.
     */
    private String userName = "";
    /**
     * Serves both as the length cap on each field and as the threshold the checks compare against.
     * It defaults to 4 when the intent has no "MinLength" extra, so each field then accepts at
     * most four digits.
     */
    private int passwordMinLength = 0;

    private ChangePasswordActivityBinding dataBinding;
    private LoadingDialog loadingDialog;


    /**
     * Takes a View so it can act as a click handler. It sends the repeat field's text as the new
     * password, and the enable check compares that text with the new-password field, ignoring
     * case.
     */
    public void changePassword(View view) {
        String password = dataBinding.edtRepeatNewPassword.getText().toString();
        changePassword(currentPassword, password);
    }

    private void changePassword(String currentPassword, String newPassword) {
        // Both callbacks hide this dialog before doing anything else, so it never stays over a
        // result popup.
        loadingDialog.showDialog();
        NetWorkService.getInstance(this).changePassword(currentPassword, newPassword, new NetWorkCallBacks() {
            @Override
            public void onFailure(Object response) {
                loadingDialog.hideDialog();
            }

            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                // A successful response shows a confirmation dialog. The follow-up login waits
                // until the user taps it, and uses the new password captured by this callback.
                if (response.isSuccessful()) {
                    UiHelper.showDialog(NevadaChangePasswordActivity.this, "Password Changed", "Your password was successfully changed.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loginApi(userName, newPassword);
                        }
                    });
                } else {
                    try {
                        Gson gson = new Gson();
                        // Reads the error body as JSON into a fault object. A failed read throws
                        // IOException and malformed JSON throws JsonParseException; both are
                        // caught below and shown with the exception's message.
                        ApiFaultException2 apiFaultException2 = gson.fromJson(response.errorBody().string(), ApiFaultException2.class);
                        // A null fault or a missing reason returns here without a popup, so the
                        // user sees only the loading dialog close.
                        if (apiFaultException2 == null || apiFaultException2.getFaultReason() == null) {
                            return;
                        }
                        String msg = "";
                        // Each listed reason shows its own message under the same title. A reason
                        // not listed here matches no case, so no popup is shown.
                        switch (apiFaultException2.getFaultReason()) {
                            case InvalidCredentials:
                                showErrorPopUp("Password Change Failed", "Old password is not correct.");

                                break;
                            case PasswordHistory:
                                msg = "The password you entered has been used recently and cannot be used again. Please choose another password.";
                                showErrorPopUp("Password Change Failed", msg);
                                break;
                            case PasswordLength:
                                msg = "The new password is too short.";
                                showErrorPopUp("Password Change Failed", msg);
                                break;
                            case AccountLocked:
                                msg = "For your protection, your account has been temporarily locked due to consecutive failed login attempts.";
                                showErrorPopUp("Password Change Failed", msg);
                                break;
                            case AccountNoAW:
                                msg = "Your account is not enabled for account wagering.";
                                showErrorPopUp("Password Change Failed", msg);
                                break;
                            case AccountDisabled:
                                msg = "Your account is disabled.";
                                showErrorPopUp("Password Change Failed", msg);
                                break;
                            case DuplicatePassword:
                                msg = "Your new password must be different from your old password.";
                                showErrorPopUp("Password Change Failed", msg);
                                break;
                        }

                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                        showErrorPopUp("Password Change Failed", e.getLocalizedMessage());
                    }
                }
            }
        });
    }

    /**
     * Runs from both text watchers after every edit. The button is enabled and brand-colored when
     * the new field has at least passwordMinLength characters, the repeat field has exactly that
     * many, and the two match ignoring case; with a limit of 4, "1234" in both fields enables it.
     * If either length test fails, the button is disabled and greyed. If both lengths pass but the
     * texts differ, the button keeps its previous state.
     */
    private void changePasswordBtnEnableDisable() {
        if (dataBinding.edtNewPassword.getText().toString().length() >= passwordMinLength
                && dataBinding.edtRepeatNewPassword.getText().toString().length() == passwordMinLength) {
            if (dataBinding.edtNewPassword.getText().toString().equalsIgnoreCase(dataBinding.edtRepeatNewPassword.getText().toString())) {
                dataBinding.btnChangePassword.setEnabled(true);
                dataBinding.btnChangePassword.setBackgroundColor(ContextCompat.getColor(this, R.color.brand_color));
                dataBinding.btnChangePassword.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        } else {
            dataBinding.btnChangePassword.setEnabled(false);
            dataBinding.btnChangePassword.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_light));
            dataBinding.btnChangePassword.setTextColor(ContextCompat.getColor(this, R.color.nv_inactive_btn_text_color));
        }
    }

    /**
     * Logs in with the new password. Only a response with a KYC status of "Verified" stores
     * anything or closes the screen; any other outcome leaves this activity open with the dialog
     * hidden.
     */
    private void loginApi(String userName, String password) {

        loadingDialog.showDialog();
        NetWorkService.getInstance(this).doLogin(userName, password,
                new NetWorkCallBacks() {

                    @Override
                    public void onFailure(Object response) {
                        loadingDialog.hideDialog();
                    }

                    @Override
                    public void onSuccess(Response response) {
                        loadingDialog.hideDialog();
                        if (response.isSuccessful()) {
                            PlayerLoginBaseResponse playerLoginBaseResponse = (PlayerLoginBaseResponse) response.body();
                            if (playerLoginBaseResponse.getKycStatus().equalsIgnoreCase("Verified")) {

                                // Stores the login response in the shared config singleton and the
                                // user name in prefs. It then gives AppsFlyer the customer id and
                                // the configured currency before logging an "af_login" event with
                                // the user id and the last state code.
                                SingleInitConfig.instance().setPlayerLoginResponse(playerLoginBaseResponse);
                                Prefs.saveUserIdORMlifeID(BetdroidApplication.instance(), playerLoginBaseResponse.getUserName());
                                AppsFlyerLib.getInstance().setCustomerUserId(playerLoginBaseResponse.getUserName());
                                AppsFlyerLib.getInstance().setCurrencyCode(SingleInitConfig.getInstance().getConfigSettings().getMobilePXPCardCurrencyCode());
                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("af_customer_user_id", playerLoginBaseResponse.getUserName());
                                eventValue.put("af_region", Prefs.getLastStateCode(BetdroidApplication.instance()));
                                AppsFlyerLib.getInstance().logEvent(BetdroidApplication.instance(), "af_login", eventValue);
                                sendEventToHome(NevadaEvent.EventType.POST_LOGIN);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the event through the application's event bus, then finishes this activity so control
     * returns to the screen beneath it.
     */
    private void sendEventToHome(NevadaEvent.EventType eventType) {
        NevadaEvent nevadaEvent = new NevadaEvent(eventType);
        BetdroidApplication.instance().getEventBus().sendEvent(nevadaEvent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be set before the field setup calls below, because they read its views.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.change_password_activity);

        loadingDialog = new LoadingDialog(NevadaChangePasswordActivity.this);

        userName = getIntent().getStringExtra("UserName");
        currentPassword = getIntent().getStringExtra("Password");
        // Read before the field setup calls, because their length filters and checks are built
        // from this value.
        passwordMinLength = getIntent().getIntExtra("MinLength", 4);

        setPasswordInputText();
        setRepeatPasswordInputText();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on the default greenrobot bus only while the activity is started; onStop
        // unregisters it, so a stopped screen receives no events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty subscriber method for NevadaEvent, giving the registration in onStart a public onEvent
     * handler on this class.
     */
    public void onEvent(NevadaEvent nevadaEvent) {
    }

    /**
     * Click handler that closes the screen without sending any request.
     */
    public void cancel(View view) {
        finish();
    }

    private void setPasswordInputText() {
        // Sets a numeric input type and a LengthFilter of passwordMinLength, so the text can never
        // exceed that length. Because of the filter, the ">=" checks below pass only at exactly
        // that length.
        dataBinding.edtNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(passwordMinLength);
        dataBinding.edtNewPassword.setFilters(filters);

        dataBinding.edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The icon turns brand color once the field reaches the length limit, and white
                // while it is shorter.
                if (s.length() >= passwordMinLength) {
                    DrawableCompat.setTint(dataBinding.ivNewPassword.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.brand_color));
                } else {
                    DrawableCompat.setTint(dataBinding.ivNewPassword.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                }
                changePasswordBtnEnableDisable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setRepeatPasswordInputText() {
        dataBinding.edtRepeatNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(passwordMinLength);
        dataBinding.edtRepeatNewPassword.setFilters(filters);

        dataBinding.edtRepeatNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // At full length, the repeat icon turns brand color if the text matches the
                // new-password field ignoring case; otherwise an error is set on the field and the
                // tint is left unchanged. Below full length the tint is white.
                if (s.length() >= passwordMinLength) {
                    if (dataBinding.edtNewPassword.getText().toString().equalsIgnoreCase(s.toString())) {
                        DrawableCompat.setTint(dataBinding.ivRepeatNewPassword.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.brand_color));
                    } else {
                        dataBinding.edtRepeatNewPassword.setError("Passwords don't match");
                    }
                } else {
                    DrawableCompat.setTint(dataBinding.ivRepeatNewPassword.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                }
                changePasswordBtnEnableDisable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //Show Error PopUp
    private void showErrorPopUp(String title, String message) {
        UiHelper.showDialog(this, title, message, null, null, null);
    }


}

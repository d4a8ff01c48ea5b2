/*
 * Drives a native login panel: it wires the panel's buttons and text fields, keeps the login
 * button enabled only while both fields hold text, and sends login and forgot-password requests
 * through a GvcPlatform instance built in the constructor. Taps go through onClick, which first
 * makes sure the shared progress dialog exists, because both requests are handed that dialog.
 * Request callbacks are moved onto the UI thread. A successful login stores the returned user
 * data, hands a map of session fields to the Listener, sends a login notification, and then clears
 * and hides the panel. The host activity forwards back presses and activity results here.
 */
package com.dalmenia.betdroid_lib.ui.navigation;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.pos.gvc.gvclibrary.GvcPlatform;
import com.pos.gvc.gvclibrary.IPosCallBack;
import com.pos.gvc.gvclibrary.IPosDataCallBack;
import com.pos.gvc.gvclibrary.PosLoginCallback;
import com.pos.gvc.gvclibrary.model.UserDataModel;
import app.logging.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class NJAccountsManager implements View.OnClickListener, TextWatcher {
    private static final String TAG = "NJAccountsManager";
    /**
     * Built once in the constructor from the host activity; login and forgot-password requests and
     * forwarded activity results all go through this one instance.
     */
    private final GvcPlatform gvcPlatform;

    /**
     * In this class it is called only from passToLobbyView, always with isForceLogin false and a
     * map whose keys match the names of the login-data fields.
     */
    public interface Listener {
        void onLoginSuccess(boolean isForceLogin, Map<String, Object> gvcUserData);
    }

    private final HomeActivity homeActivity;

    private final EditText unameET;
    private final EditText passwordET;
    private final Button loginButton;
    private final TextView errorMessageTV;
    /**
     * May be null; passToLobbyView then skips building the user-data map and goes straight to the
     * notification and cleanup.
     */
    private final Listener listener;

    /**
     * Created lazily by createProgressDialog on the first click and reused after that; it is
     * passed into the forgot-password and login requests.
     */
    private Dialog dialog;
    private final View nativeLoginLayout;

    /**
     * Registers this object as the click handler for the login, create-account, forgot-password
     * and cancel views, and as the text watcher on both fields. The login button's enabled state
     * is not set here, so it keeps the layout's value until the first edit triggers
     * afterTextChanged.
     */
    public NJAccountsManager(final HomeActivity homeActivity, View nativeLoginLayout, final PosLoginCallback posLoginCallback, final Listener listener) {
        this.homeActivity = homeActivity;

        this.nativeLoginLayout = nativeLoginLayout;
        gvcPlatform = new GvcPlatform(homeActivity);
        this.listener = listener;
        gvcPlatform.l(posLoginCallback);
        gvcPlatform.r(homeActivity.getResources().getColor(R.color.force_header_bg_color));

        loginButton = this.nativeLoginLayout.findViewById(R.id.login);
        loginButton.setOnClickListener(this);
        this.nativeLoginLayout.findViewById(R.id.create_new_account).setOnClickListener(this);
        this.nativeLoginLayout.findViewById(R.id.forgot_password).setOnClickListener(this);
        this.nativeLoginLayout.findViewById(R.id.cancel).setOnClickListener(this);

        unameET = this.nativeLoginLayout.findViewById(R.id.uname);
        errorMessageTV = this.nativeLoginLayout.findViewById(R.id.login_error_message);
        clearErrorMessage();

        passwordET = this.nativeLoginLayout.findViewById(R.id.password);

        unameET.addTextChangedListener(this);
        passwordET.addTextChangedListener(this);
    }

    /**
     * Emptying both fields fires afterTextChanged, which leaves the login button disabled and
     * gray.
     */
    private void clearCredentials() {
        unameET.setText("");
        passwordET.setText("");
        UiHelper.hideKeyboard(homeActivity);
    }

    private void clearErrorMessage() {
        errorMessageTV.setText("");
        errorMessageTV.setVisibility(View.GONE);
    }

    private void createProgressDialog() {
        // The dialog is built only once; later calls keep the existing instance, so its layout and
        // flags are applied only the first time.
        if (dialog == null) {
            dialog = new Dialog(homeActivity, android.R.style.Theme_Black);
            View view = LayoutInflater.from(homeActivity).inflate(R.layout.loading_view, null);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key can cancel the dialog, but a touch outside it cannot.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.setContentView(view);
        }
    }

    /**
     * On success a fixed "success" toast is shown. On failure the message is shown as a toast, and
     * nothing is shown when the message is null or empty.
     */
    private void forgotPassword() {
        gvcPlatform.i(new IPosCallBack() {
            @Override
            public void successCallBack() {
                // Both callbacks post their work to the UI thread, so the toast is shown there
                // whichever thread the callback runs on.
                homeActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("success");
                    }
                });
            }

            @Override
            public void failure(String errorMessage) {
                homeActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(errorMessage) == false) {
                            showToast(errorMessage);
                        }
                    }
                });
            }
        }, dialog);
    }

    private boolean isLoginFlowShowing() {
        return nativeLoginLayout.getVisibility() == View.VISIBLE;
    }

    private void loginCall() {
        // Both values are trimmed, so " bob " is sent as "bob". A field holding only spaces still
        // counts as filled in afterTextChanged, but it is sent as an empty string.
        String username = unameET.getText().toString().trim();
        String password = passwordET.getText().toString().trim();

        // Clearing the password before the request fires afterTextChanged, which disables the
        // login button. The same credentials can't be resent while waiting, and the password must
        // be typed again after a failure.
        passwordET.setText("");

        // Sent as an empty map; nothing in this class adds entries to it.
        Map<String, String> velveTecData = new HashMap<>();
        gvcPlatform.m(username, password, velveTecData, new IPosDataCallBack() {
            @Override
            public void successCallBack(UserDataModel posApiLoginResponse) {
                homeActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The response is stored in AppUserDataModel before passToLobbyView runs,
                        // because passToLobbyView reads it back for the login notification.
                        AppUserDataModel.getInstance();
                        AppUserDataModel.setsUserDataModel(posApiLoginResponse);
                        passToLobbyView(false);
                    }
                });
            }

            @Override
            public void failure(String message) {
                homeActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty failure message leaves the error label in whatever state
                        // it already had.
                        if (TextUtils.isEmpty(message) == false) {
                            showLoginErrorMessage(message);
                        }
                    }
                });
            }
        }, dialog);
    }

    /**
     * Copies each field of PosSession's current login data into a map for the listener. Any
     * exception while building or delivering the map is only logged, so the notification,
     * credential clearing and panel hiding below still run.
     */
    private void passToLobbyView(boolean isForceLogin) {

        AppUserDataModel.getInstance();
        AppLogger.d(TAG, "passToLobbyView() called" + AppUserDataModel.getsUserDataModel());
        try {

            if (listener != null) {
                Map<String, Object> userData = new HashMap<>();
                userData.put("accountId", PosSession.getInstance().getLoginData().accountId);
                userData.put("realPlayer", PosSession.getInstance().getLoginData().realPlayer);
                userData.put("sessionToken", PosSession.getInstance().getLoginData().sessionToken);
                userData.put("ssoToken", PosSession.getInstance().getLoginData().ssoToken);
                userData.put("userToken", PosSession.getInstance().getLoginData().userToken);
                userData.put("userName", PosSession.getInstance().getLoginData().userName);

                userData.put("screenName", PosSession.getInstance().getLoginData().screenName);
                userData.put("language", PosSession.getInstance().getLoginData().language);
                userData.put("lastLoginUTC", PosSession.getInstance().getLoginData().lastLoginUTC);
                userData.put("workflowType", PosSession.getInstance().getLoginData().workflowType);
                userData.put("errorCode", PosSession.getInstance().getLoginData().errorCode);
                userData.put("subErrorCode", PosSession.getInstance().getLoginData().subErrorCode);
                userData.put("errorMessage", PosSession.getInstance().getLoginData().errorMessage);
                userData.put("needKYCData", PosSession.getInstance().getLoginData().needKYCData);
                userData.put("superCookie", PosSession.getInstance().getLoginData().superCookie);
                userData.put("nameIdentifier", PosSession.getInstance().getLoginData().nameIdentifier);
                userData.put("accountBalance", PosSession.getInstance().getLoginData().accountBalance);
                userData.put("accountCurrency", PosSession.getInstance().getLoginData().accountCurrency);
                listener.onLoginSuccess(isForceLogin, userData);
            }
        } catch (Exception ex) {
            AppLogger.e(TAG, "passToLobbyView: ", ex);
        }

        // Takes the ssoToken and screenName from the stored user model, not from the PosSession
        // login data used for the map.
        SystemHelper.sendLoginNotification(homeActivity,
                AppUserDataModel.getInstance().getsUserDataModel().ssoToken,
                AppUserDataModel.getInstance().getsUserDataModel().screenName);

        clearCredentials();
        // Hiding through openLoginFlow also clears any error message left on the panel.
        openLoginFlow(false);
    }

    private void showLoginErrorMessage(String message) {
        errorMessageTV.setText(message);
        errorMessageTV.setVisibility(View.VISIBLE);
    }

    private void showToast(String message) {
        Toast.makeText(homeActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after edits to either field, since both register this watcher. The button is
        // enabled and black only when both fields are non-empty; for example, user "a" with an
        // empty password leaves it disabled and gray.
        if (TextUtils.isEmpty(unameET.getText()) || TextUtils.isEmpty(passwordET.getText())) {
            loginButton.setEnabled(false);
            loginButton.setTextColor(homeActivity.getColor(R.color.gray_comment));
        } else {
            loginButton.setEnabled(true);
            loginButton.setTextColor(homeActivity.getColor(R.color.black));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not used...
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not used...
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 2000 are forwarded; all other results are ignored here.
        if (requestCode == 2000) {
            gvcPlatform.o(resultCode, data);
        }
    }

    /**
     * @return true if Back press was handled by this class, otherwise - false.
     */
    public boolean onBackPressed() {
        // A visible panel is hidden, which also clears its error, and the press is consumed.
        if (isLoginFlowShowing()) {
            openLoginFlow(false);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Runs before every branch so the dialog exists when forgotPassword or loginCall passes it
        // on; the cancel and create-account taps create it as well.
        createProgressDialog();
        if (v.getId() == R.id.forgot_password) {
            forgotPassword();
        } else if (v.getId() == R.id.login) {
            loginCall();
        } else if (v.getId() == R.id.cancel) {
            // Cancel empties both fields and hides the keyboard before hiding the panel.
            clearCredentials();
            openLoginFlow(false);
        } else if (v.getId() == R.id.create_new_account) {
            register();
        }
    }

    /**
     * true shows the panel and false hides it. In both cases the error label is emptied and
     * hidden, so reopening the panel never shows an earlier error.
     */
    public void openLoginFlow(boolean openFlag) {
        nativeLoginLayout.setVisibility(openFlag ? View.VISIBLE : View.GONE);
        clearErrorMessage();
    }

    public void register() {
        String WMID = null;
        Map affiliates = Prefs.getCampaignPayload();
        if (affiliates.containsKey("WMID")) {
            WMID = (String) affiliates.get("WMID");
        }
        PosSession.getInstance().startRegistration();
        // Registration is unsupported here; this always ends in a NullPointerException.
        throw null;
    }
}

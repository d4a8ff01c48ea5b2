/*
 * Shows either the e-mail form or the password-change form, chosen by an intent flag, and sends
 * the request with the password passed in. A shared callback closes the screen when the server
 * accepts, or shows the server's fault message in a dialog. Input is checked locally first, so a
 * bad address or short password never reaches the network.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.ActivityNewPwdEmailExpireBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.models.ChangePasswordArgs;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.models.ForceEmailUpdateArgs;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util.Validation;
import com.google.gson.Gson;

import retrofit2.Response;

/**
 * Opened by the native login when the server asks for an e-mail address (EmailForceUpdate, or an
 * expired password with the new sign-up on): the e-mail page sends the address with the entered
 * password; the password page changes the expired password. Either closes the screen when the server
 * accepts, so the player logs in again.
 */
public class NewPwdEmailExpireActivity extends NevadaBaseActivity {
    public static final String ISEMAIL_PAGE = "ISEMAIL_PAGE";
    public static final String EXISTING_EMAIL = "EXISTING_EMAIL";
    public static final String USER_FNAME = "USER_FNAME";
    public static final String USER_LNAME = "USER_LNAME";
    public static final String ACCTNUMBER = "ACCTNUMBER";

    private ActivityNewPwdEmailExpireBinding binding;
    private String existingEmail;
    private String password;
    private String acctNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_pwd_email_expire);
        binding.setStringResources(StringResourcesService.getInstance());
        // An empty Bundle stands in for missing extras, so the flag reads false, showing the
        // password page, and the strings read null.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        boolean isEmailPage = extras.getBoolean(ISEMAIL_PAGE);
        existingEmail = extras.getString(EXISTING_EMAIL);
        // The current password arrives under the literal key "Password", not one of the constants
        // above.
        password = extras.getString("Password");
        acctNum = extras.getString(ACCTNUMBER);
        String minLength = StringResourcesService.getInstance().getString("LoginPasswordMinlimit");
        // An empty setting means no minimum: any length, even zero, passes.
        loginUserPasswordMinLimit = minLength.isEmpty() ? 0 : Integer.parseInt(minLength);

        // Exactly one of the two forms is visible at a time.
        binding.emailEntry.setVisibility(isEmailPage ? View.VISIBLE : View.GONE);
        binding.changePwdsBtns.setVisibility(isEmailPage ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(existingEmail)) binding.edtEmail.setText(existingEmail);

        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnSave.setOnClickListener(v -> saveEmail());
        binding.btnChangePassword.setOnClickListener(v -> changePassword());
    }

    private void saveEmail() {
        // trim() drops spaces around the address; matches() needs the whole text to fit the
        // pattern.
        String email = binding.edtEmail.getText() != null ? binding.edtEmail.getText().toString().trim() : "";
        if (!email.matches(Validation.EmailAddressValidationPattern)) {
            binding.edtEmail.setError(StringResourcesService.getInstance().getString("Login.InvalidEmail"));
            return;
        }
        // The first argument is true exactly when no address came in with the intent.
        ForceEmailUpdateArgs args = new ForceEmailUpdateArgs(TextUtils.isEmpty(existingEmail), email, password, acctNum);
        NetWorkService.getInstance(this).emailForceUpdate(args, closeOnSuccess());
    }

    private void changePassword() {
        String newPassword = binding.edtPassword.getText() != null ? binding.edtPassword.getText().toString() : "";
        // Only length is checked: with a minimum of 8, "abc123" (6 characters) is refused with an
        // error on the field.
        if (newPassword.length() < loginUserPasswordMinLimit) {
            binding.edtPassword.setError(StringResourcesService.getInstance().getString("Login.PasswordTooShort"));
            return;
        }
        // The current password from the intent is sent as the old one.
        NetWorkService.getInstance(this).changePassword(new ChangePasswordArgs(password, newPassword), closeOnSuccess());
    }

    private NetWorkCallBacks closeOnSuccess() {
        return new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                if (response.isSuccessful()) {
                    finish();
                    return;
                }
                try {
                    // string() consumes the error body, so it is read once here; a null body or
                    // invalid JSON raises an exception that goes to the catch below.
                    ApiFaultException2 fault = new Gson().fromJson(response.errorBody().string(), ApiFaultException2.class);
                    // NewPwdEmailExpireActivity.this is needed because this inside the callback is
                    // the callback itself.
                    UiHelper.showDialog(NewPwdEmailExpireActivity.this, "Error", ApiFaultReason.getErrorMessage(fault));
                } catch (Exception e) {
                    UiHelper.showDialog(NewPwdEmailExpireActivity.this, "Error", e.getMessage());
                }
            }

            @Override
            public void onFailure(Object error) {
            }
        };
    }
}

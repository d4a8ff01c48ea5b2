/*
 * Keeps a login button enabled only while every attached text view holds some non-whitespace text.
 * The constructor wraps each view in a LoginEditTextField, and that field's TextWatcher calls the
 * shared watcher after each edit. The watcher reruns setLoginButtonState over all fields and
 * enables or disables the button. After removeWatchers detaches those listeners, edits no longer
 * change the button.
 */
package com.dalmenia.betdroid_lib.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class LoginUIHelper {

    public interface ILoginButtonStateWatcher {
        public void onWidgetStateChanged();
    }

    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * constructor hands it to each field.
     */
    private ILoginButtonStateWatcher watcher = new ILoginButtonStateWatcher() {
        @Override
        public void onWidgetStateChanged() {
            LoginUIHelper.refreshLoginButtonState(LoginUIHelper.this);
        }
    };

    public static void refreshLoginButtonState(LoginUIHelper loginButtonUIui) {
        loginButtonUIui.setLoginButtonState();
    }

    private Button loginButton;
    private List<LoginEditTextField> dependentViews;

    public class LoginEditTextField {

        private TextView widget;
        private TextWatcher widgetTextWatcher;

        public LoginEditTextField(TextView widget,
                                  final ILoginButtonStateWatcher widgetStateWatcher) {
            this.widget = widget;
            initWatcher(widgetStateWatcher);
        }

        private void initWatcher(final ILoginButtonStateWatcher widgetStateWatcher) {
            // Only afterTextChanged reacts, so the button is rechecked once per completed edit.
            widgetTextWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    widgetStateWatcher.onWidgetStateChanged();
                }
            };
            widget.addTextChangedListener(widgetTextWatcher);
        }

        private boolean isEmpty(String str) {
            // All whitespace is stripped first, so text such as " \t " counts as empty and keeps
            // the button disabled.
            str = str.replaceAll("\\s", "");
            return StringHelper.isEmptyString(str);
        }

        public boolean isWidgetTextEmpty() {
            return isEmpty(widget.getText().toString());
        }

        public void removeWatcher() {
            widget.removeTextChangedListener(widgetTextWatcher);
        }
    }

    public LoginUIHelper(Button button, TextView... views) {
        loginButton = button;
        dependentViews = new ArrayList<>();
        for (TextView v : views) {
            dependentViews.add(new LoginEditTextField(v, watcher));
        }
        // Sets the starting state from whatever text the views already hold. When no views are
        // passed, the loop adds nothing and the button ends up enabled.
        setLoginButtonState();
    }

    private void setLoginButtonState() {
        // Stops at the first empty field. For example, fields holding "user" and "" give false.
        boolean enable = true;
        for (LoginEditTextField v : dependentViews) {
            if (v.isWidgetTextEmpty()) {
                enable = false;
                break;
            }
        }
        setLoginButtonEnable(enable);
    }

    private void setLoginButtonEnable(boolean enable) {
        loginButton.setEnabled(enable);
    }

    public void removeWatchers() {
        for (LoginEditTextField v : dependentViews) {
            v.removeWatcher();
        }
    }

}

/*
 * Shows the authorize screen with a layout chosen from the "AuthorizeUIType" intent extra, and
 * swallows the back button.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.os.Bundle;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.LoginConstants;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;

public class AuthorizeActivity extends AbstractActivity implements LoginConstants.AuthorizeIntentType {

    protected static final String TAG = AuthorizeActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.initializeView(this, getLayoutByUIType(), getResources().getString(R.string.authorize_title));
    }

    /**
     * The empty override stops the system back button from dismissing this screen.
     */
    @Override
    public void onBackPressed() {
       //do nothing
    }

    /**
     * Types 0 and 3 give the terms layout, and any other value falls back to the not-logged-in
     * layout. The extras bundle must exist, and a missing key reads as 0, so it also selects
     * authorize_tac.
     */
    private int getLayoutByUIType() {
        int type = getIntent().getExtras().getInt("AuthorizeUIType");
        int layoutId = R.layout.not_logged_in_layout;
        switch (type) {
            case 0:
            case 3:
                layoutId = R.layout.authorize_tac;
                break;
        }
        return layoutId;
    }
}

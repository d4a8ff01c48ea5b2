/*
 * Supplies this brand's screen classes to the shared helper. The home activity is the brand's own
 * HomeActivityCOM, while the login and my-bets screens use the library's shared fragment classes.
 * An instance is installed as the global helper by the brand application's initializeBrandFlavor,
 * so library code that asks the helper for these classes gets these answers.
 */
package com.dalmenia.betdroid;

import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.fragment.MybetFragment;

public class AppHelperCOM extends AppHelper {

    @Override
    public Class<?> getHomeActivityClass() {
        return HomeActivityCOM.class;
    }
    
    @Override
    public Class getLoginFragmentClass() {
        return LoginFragment.class;
    }

    public Class getMybetFragmentClass() {
        return MybetFragment.class;
    }
}

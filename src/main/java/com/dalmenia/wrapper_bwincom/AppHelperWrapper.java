/*
 * Supplies this brand's screens to the shared library: the library's own login fragment and this
 * brand's home activity.
 */
package com.dalmenia.wrapper_bwincom;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.wrapper_bwincom.ui.activity.HomeActivitySWBwincom;

/**
 * This is brand specific implementation class of helper methods and interface in betdroid-lib
 */
public class AppHelperWrapper extends AppHelper {

    @Override
    public Class getLoginFragmentClass() {
        return LoginFragment.class;
    }

    @Override
    public Class<?> getHomeActivityClass() {
        return HomeActivitySWBwincom.class;
    }
}

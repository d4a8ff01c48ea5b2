package com.dalmenia.betdroid_lib.ui.prefence;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.Locale;

public class AboutHelpPreference extends HelpPreference {

    public AboutHelpPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AboutHelpPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor rewrites the message; the three-argument one leaves it
        // unformatted. Locale.US keeps the formatting the same whatever the device locale is.
        final CharSequence message = getDialogMessage();
        setDialogMessage(UiHelper.replaceYear(String.format(Locale.US, message.toString(),
                AppConfig.instance().getGeneralConfig().getCopyright())
                + ActivityHelper.versionString(getContext()))
                + System.getProperty("line.separator"));
    }

    @Override
    public View onCreateDialogView() {
        Tracker.handleHelpAboutPage(AppHelper.getInstance().getCurrentActivity());
        return super.onCreateDialogView();
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);

        UiHelper.makePreferenceTitleTwoLine(view);
    }
}

/*
 * Keeps the user's betting settings consistent across login replies, local shared preferences,
 * in-app listeners and the point-of-sale server. Minimum stake and stake tax rate live in static
 * fields, so they can be read without an instance. The minimum comes from the app config while
 * logged out and from the login's config settings after login. onLoggedIn stores config settings
 * before user settings, because stakes are filtered against the current minimum; it then starts a
 * periodic favourites refresh and keeps the terms-and-conditions list. A change to any preference
 * in BPOS_SETTINGS_KEYS notifies that key's listeners and sends a full settings snapshot to the
 * POS.
 */
package com.dalmenia.betdroid_lib.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import app.logging.AsyncTask2;

import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.InfoType;
import com.dalmenia.betdroid_lib.data.background_job.FavoritesOverviewBackgroundJob;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.initialize.loadtask.PeriodicalUpdateTaskHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.UserSettingsInfo;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.AuthorizeData;
import com.dalmenia.betdroid_lib.pos.ConfigSettingsData;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.TermsAndConditionData;
import com.dalmenia.betdroid_lib.settings.stakes.StakesQualifier;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.util.Empty;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TaxationHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SettingsManager implements Constants, Empty, AppConfig.ConfigListener
{
    public interface SettingsChangedListener
    {
        void onSettingsValueChanged(String key);
    }

    /**
     * Preference keys of the betting settings, held in an unmodifiable set. Only these keys accept
     * listeners, and only changes to them are forwarded to the POS.
     */
    private final static Set<String> BPOS_SETTINGS_KEYS;

    static
    {
        Set<String> keys = new HashSet<>();
        keys.add("default_stake_value");
        keys.add("odds_changes_acceptance");
        keys.add("menu_settings_accept_any_odds_confirm");
        keys.add("menu_settings_accept_higher_odds_confirm");
        keys.add("menu_settings_notification_email");
        keys.add("menu_settings_notification_sms");
        keys.add("settings_oddisplay");
        keys.add("isPayoutAcceptAnyChanges_v2");
        keys.add("isPayoutWithShowingConfirmPage");
        keys.add("hide_options_message");
        keys.add("editStake1Pref");
        keys.add("editStake2Pref");
        keys.add("editStake3Pref");
        keys.add("editStake4Pref");
        keys.add("editStake5Pref");
        BPOS_SETTINGS_KEYS = Collections.unmodifiableSet(keys);
    }

    /**
     * Lowest stake the user may set, used as the floor when stakes are filtered; it stays 0 until
     * a config sets it.
     */
    private static double sCurrentMinStake;
    /**
     * Tax rate on stakes from the login's config settings; 0 means no stake tax.
     */
    private static double sStakeTaxationRate;
    /**
     * Column taxation of stakes (column size and tax ranges); null while the account has none.
     * Nothing in the login replies read here carries it, so it stays null.
     */
    private static TaxationHelper.TaxRateInfo sTaxRateInfo;
    private List<TermsAndConditionData> mTacDataList = new ArrayList<>();
    /**
     * Held in a field because SharedPreferences keeps its change listeners only weakly; without
     * this strong reference the listener could be garbage collected and stop firing.
     */
    private final SharedPreferenceChangeListener mPreferenceListener = new SharedPreferenceChangeListener();
    /**
     * Listeners per preference key; a key gets an entry on its first registration, and the entry
     * stays after its set becomes empty.
     */
    private Map<String, Set<SettingsChangedListener>> mListenersMap = new HashMap<>();
    private final Context mApplicationContext;

    public SettingsManager(@NonNull BetdroidApplication application, @NonNull AppConfig config)
    {
        mApplicationContext = application.getApplicationContext();
        config.addConfigListener(this);
        double defaultStake = StringHelper.safeConvertToDouble(Prefs.getDefaultUserStake(mApplicationContext));
        // A stored default stake below the current minimum or above 9,999,999.99 is replaced by
        // Prefs.getDefaultStake(). The minimum is static, so it is whatever a config has set so
        // far, 0 if none; a stored 12000000, for example, is reset.
        if (defaultStake < sCurrentMinStake || defaultStake > 9.99999999E06)
        {
            Prefs.setDefaultUserStake(mApplicationContext, Prefs.getDefaultStake());
        }

        Prefs.getDefaultSharedPreferences(mApplicationContext).registerOnSharedPreferenceChangeListener(mPreferenceListener);
    }

    private void saveConfigSettings(@Nullable ConfigSettingsData configSettings)
    {
        if(null == configSettings)
            return;
        // Both values are overwritten only when config settings are present; null leaves the
        // earlier minimum and tax rate in place.
        sCurrentMinStake = configSettings.getMinimumStake();
        sStakeTaxationRate = configSettings.getTaxRate();
    }

    private void saveUserSettings(@NonNull UserSettings userSettings)
    {
        // Predefined stakes are written only when exactly five arrive, one per slot 0 to 4, each
        // filtered by StakesQualifier against the current minimum; any other count leaves all
        // stored predefined stakes unchanged.
        String[] stakes = userSettings.getUserStakes().getPredefinedStakesAsStrings();
        if(null != stakes && stakes.length == 5)
        {
            for (int i = 0; i < 5; i++)
            {
                String s = StakesQualifier.getFiltratedValueOf(stakes[i], sCurrentMinStake);
                Prefs.setPredefinedUserStake(mApplicationContext, s, i);
            }
        }

        // Unlike the predefined stakes, the default stake is always filtered and written.
        String defaultStake = userSettings.getUserStakes().getDefaultStakeAsString();
        String s = StakesQualifier.getFiltratedValueOf(defaultStake, sCurrentMinStake);

        Prefs.setDefaultUserStake(mApplicationContext, s);
        Prefs.setPayoutAcceptAnyChanges(mApplicationContext, userSettings.isAcceptAnyPayouts());
        Prefs.setSkipBetPlacementConfirmation(mApplicationContext, userSettings.skipBetPlacementOptions());
        Prefs.setEmailNotificationChecked(mApplicationContext, userSettings.getNotificationOptions().isEmailEnabled());
        Prefs.setSMSNotificationChecked(mApplicationContext, userSettings.getNotificationOptions().isSMSEnabled());



        // The list is replaced before listeners are told it changed, so they read the new list.
        UserFavourites.setList(userSettings.getUserFavouritesList());
        UserFavourites.onFavouritesListChanged();
    }

    @Override
    public void onConfigObtained(AppConfig config)
    {
        // While logged in, the minimum stake comes from the login's config settings, so a later
        // app config leaves it alone.
        if (!Authorize.instance().isLoggedIn())
        {
            sCurrentMinStake = config.getBetSlipConfig().getMinStakePerSingle();
        }
    }

    @UiThread
    public void onLoggedIn(@NonNull AuthorizeData loginAndRegisterData, boolean rememberMe)
    {
        // Config first: saveUserSettings filters stakes against sCurrentMinStake, which this call
        // updates.
        saveConfigSettings(loginAndRegisterData.getConfigSettings());
        saveUserSettings(loginAndRegisterData.getUserSettings());
        startUserSettingsUpdateTask();
        mTacDataList = loginAndRegisterData.getTacList();
    }

    public void onLogout()
    {
    }

    private void startUserSettingsUpdateTask()
    {
        // Starts only if no favorites_list task is active, so repeated logins do not stack refresh
        // tasks.
        if (!PeriodicalUpdateTaskHelper.getInstance().isPeriodicalUpdateTaskActive(InfoType.favorites_list))
        {
            PeriodicalUpdateTaskHelper.getInstance().startPeriodicalUpdateTask(InfoType.favorites_list, new PeriodicalUpdateTaskHelper.FetchInfoTask()
            {
                @Override
                public void run()
                {
                    // Skips this run while the app has no active activity.
                    if(!AppState.appHasActiveActivity.get())
                        return;

                    onPreStartLoad();
                    getBackgroundJob().doUpdate();

                    // After a successful user-settings fetch with data, the favourites list from
                    // that reply drives a second fetch, for the favourites overview, in the same
                    // run.
                    if(!getBackgroundJob().hasError())
                    {
                        UserSettingsInfo userSettingsInfo = (UserSettingsInfo)getBackgroundJob().getInfo();
                        if(null != userSettingsInfo && userSettingsInfo.hasData())
                        {
                            List<UFSportsListMember> list = userSettingsInfo.getUserSettings().getUserFavouritesList();
                            new FavoritesOverviewBackgroundJob(list).doUpdate();
                        }
                    }
                    onFinishLoad();
                }

                @Override
                public void onFinishLoadUIThread()
                {
                    // Runs on the UI thread after the load. Settings from a successful fetch with
                    // data are saved through the application's SettingsManager, which rewrites
                    // stake preferences and the favourites list.
                    if(!getBackgroundJob().hasError())
                    {
                        UserSettingsInfo userSettingsInfo = (UserSettingsInfo)getBackgroundJob().getInfo();

                        if(null != userSettingsInfo && userSettingsInfo.hasData())
                        {
                            BetdroidApplication.instance().getSettingsManager().saveUserSettings(userSettingsInfo.getUserSettings());
                        }
                    }
                }
            });
        }
    }

    private void stopUserSettingsUpdateTask()
    {
        if (PeriodicalUpdateTaskHelper.getInstance().isPeriodicalUpdateTaskActive(InfoType.favorites_list))
        {
            PeriodicalUpdateTaskHelper.getInstance().stopPeriodicalUpdateTask(InfoType.favorites_list);
        }
    }

    /**
     * Returns the first terms entry of the given type, or null when none matches.
     */
    public TermsAndConditionData getTACData(String type)
    {
        for (TermsAndConditionData data : mTacDataList)
        {
            if (data.getType().equals(type))
            {
                return data;
            }
        }
        return null;
    }

    /**
     * Returns false both when the entry is not accepted and when no entry of that type exists.
     */
    public boolean isTACAccepted(String type)
    {
        for (TermsAndConditionData data : mTacDataList)
        {
            if (data.getType().equals(type))
            {
                return data.isAccepted();
            }
        }
        return false;
    }

    /**
     * Marks every entry of that type accepted, only in this local list; an unknown type changes
     * nothing.
     */
    public void setTACAccepted(String type)
    {
        for (TermsAndConditionData data : mTacDataList)
        {
            if (data.getType().equals(type))
            {
                data.setAccepted(true);
            }
        }
    }

    /**
     * Keys outside BPOS_SETTINGS_KEYS are ignored, since no change to them is ever dispatched. The
     * HashSet means a listener registered twice for one key is called once.
     */
    public void addSettingsChangedListener(String preferenceKey, SettingsChangedListener listener)
    {
        if (!BPOS_SETTINGS_KEYS.contains(preferenceKey))
        {
            return;
        }
        Set<SettingsChangedListener> listenerSet = mListenersMap.get(preferenceKey);
        if (listenerSet != null)
        {
            listenerSet.add(listener);
        }
        else
        {
            listenerSet = new HashSet<>();
            listenerSet.add(listener);
            mListenersMap.put(preferenceKey, listenerSet);
        }
    }

    /**
     * Removes only from that key's set; unknown keys or listeners change nothing.
     */
    public void removeSettingChangedListener(String preferenceKey, SettingsChangedListener listener)
    {
        if (!BPOS_SETTINGS_KEYS.contains(preferenceKey))
        {
            return;
        }
        Set<SettingsChangedListener> listenerSet = mListenersMap.get(preferenceKey);
        if (listenerSet != null)
        {
            listenerSet.remove(listener);
        }
    }

    public class SharedPreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener
    {

        private SharedPreferenceChangeListener()
        {
        }

        @Override
        @UiThread
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String preferenceKey)
        {
            // Changes to keys outside the betting set are neither dispatched nor sent to the POS.
            if (!BPOS_SETTINGS_KEYS.contains(preferenceKey))
            {
                return;
            }

            //Тут проверка на изменение ключа по которому будет трэкать
            if ("hide_options_message".equals(preferenceKey))
            {
                // Reads the new value back through Prefs rather than from the supplied
                // sharedPreferences and reports it to Tracker.
                boolean skip = Prefs.isSkipBetPlacementConfirmation(mApplicationContext);
                Tracker.handleSkipBetplacementConfirmationParameterChange(mApplicationContext, skip);
            }
            Set<SettingsChangedListener> listenerSet = mListenersMap.get(preferenceKey);
            if (listenerSet != null)
            {
                for (SettingsChangedListener listener : listenerSet)
                {
                    listener.onSettingsValueChanged(preferenceKey);
                }
            }

            // Each relevant change sends a full BettingSettings snapshot built from the current
            // preferences, not just the changed key.
            sendUserSettingsToPOS(new BettingSettings(mApplicationContext));
        }
    }

    /**
     * Saves the settings on the POS in the background.
     */
    public void sendUserSettingsToPOS(BettingSettings settings)
    {
        // AsyncTask2 runs PosManager.setUserSettings off the calling thread.
        new AsyncTask2<BettingSettings, Void, Boolean>()
        {
            @Override
            public Boolean doInBackground(BettingSettings... params)
            {
                return PosManager.instance().setUserSettings(params[0]);
            }
        }.execute(settings);
    }

    public static double getCurrentMinStake()
    {
        return sCurrentMinStake;
    }

    public static double getStakeTaxationRate()
    {
        return sStakeTaxationRate;
    }

    /**
     * True only for a rate above 0; a rate of 0.05 taxes stakes, while 0 does not.
     */
    public static boolean isStakeTaxable()
    {
        return sStakeTaxationRate > 0;
    }

    public static TaxationHelper.TaxRateInfo getTaxRateInfo()
    {
        return sTaxRateInfo;
    }
}

/*
 * Builds the app's slide-out menu as a list of rows and runs the action of a tapped row. The
 * constructor lays out two ordered item lists, one for logged-out and one for logged-in users.
 * updateItems adds or removes config-driven items in both lists, picks one by login state and
 * filters it through a per-type visibility array. It then adds free bets, cross-sale offer, casino
 * and free spins rows and hands the result to the list adapter. A tap stores the row in one shared
 * MenuActionTask, which the MenuListener receives and which opens the matching screen when run. A
 * separate container of cross-sale slots is filled from AppConfig, and each slot opens another app
 * by deep link or starts a download.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.ISmartItem;
import com.dalmenia.betdroid_lib.adapters.ItemHolder;
import com.dalmenia.betdroid_lib.adapters.SmartItemsListAdapter;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.freebet.FreebetStorage;
import com.dalmenia.betdroid_lib.initialize.UpdateStatus;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CrossSaleConfigData;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.CrossSaleOfferData;
import com.dalmenia.betdroid_lib.pos.MyFreeSpins;
import com.dalmenia.betdroid_lib.pos.bonuses.MyBonuses;
import com.dalmenia.betdroid_lib.prefs.PrefsSubActivity;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.MenuListener;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.view.Badge;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.OnPressedTouchListener;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements both count listeners so that bonus and free-spin count changes rebuild the list. It
 * is registered for them only between onResume and onPause.
 */
public class AppMenuFragment extends Fragment implements MyBonuses.CountChangeListener, MyFreeSpins.CountChangeListener {

    /**
     * One menu row. id picks the icon and the action in MenuActionTask, enabled sets the colour
     * and decides whether a run does anything, and data carries a payload, which is set here only
     * for cross-sale offer rows. MenuItem does not override equals, so list contains and remove
     * match the exact instance, not an equal-looking one.
     */
    public static class MenuItem implements ISmartItem {
        MenuType id;
        String label;
        boolean enabled;
        Object data;

        public MenuItem(MenuType id, String label, boolean enabled) {
            this.id = id;
            this.label = label;
            this.enabled = enabled;
        }

        /**
         * View type 0 is the plain icon-and-label row; the subclasses below return 1 to 3.
         */
        @Override
        public int getViewType() {
            return 0;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public MenuType getMenuType() {
            return id;
        }
    }

    /**
     * Header row of the logged-in list. updateItems sets labelStr to the displayed user name, and
     * setContentOfItemToView puts it into the label.
     */
    public static class MenuItemUser extends MenuItem {
        public static final int VIEW_TYPE = 1;
        String labelStr = "labelStr";

        public MenuItemUser() {
            super(MenuType.UserInfo, "", true);
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE;
        }
    }

    /**
     * First row of the logged-out list; it has its own layout, and setContentOfItemToView writes
     * nothing into it.
     */
    public static class MenuItemLoginButton extends MenuItem {
        public static final int VIEW_TYPE = 2;
        String labelStr = "labelStr";

        public MenuItemLoginButton() {
            super(MenuType.LogIn, "", true);
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE;
        }
    }

    /**
     * Second row of the logged-in list; a tap reaches the Deposit case of MenuActionTask.
     */
    public static class MenuItemDepositButton extends MenuItem {
        public static final int VIEW_TYPE = 3;
        String labelStr = "labelStr";

        public MenuItemDepositButton() {
            super(MenuType.Deposit, "", true);
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE;
        }
    }

    /**
     * Single instances shared by the lists, so updateItems can change labelStr in place before the
     * adapter redraws.
     */
    private MenuItemUser mMenuItemUser = new MenuItemUser();
    private MenuItemLoginButton mMenuItemLoginButton = new MenuItemLoginButton();
    private MenuItemDepositButton mMenuItemDepositButton = new MenuItemDepositButton();

    /**
     * Holds one child view per cross-sale slot; it is set in onCreateView and filled by
     * updateCrossSaleData.
     */
    private ViewGroup mCrossSaleContainer;

    private View mCrossSaleDivider;

    /**
     * The two alerts items differ only in enabled; updateMyAlertsItem swaps one for the other by
     * reference.
     */
    private MenuItem mMenuItemAlertsDefault;
    private MenuItem mMenuItemAlertsLogedIn;
    private MenuItem mMenuItemMyFreeBets;
    private MenuItem mMenuItemMyFreeSpins;

    /**
     * View references cached per row. icon stays null for the user row because newItemHolder skips
     * it there.
     */
    static public class MenuItemHolder extends ItemHolder {
        TextView icon;
        TextView label;
        TextView labelRight;
        Badge countBadge;
    }

    /**
     * Each constant carries the icon string shown in the row's icon TextView. Ordinals index
     * mItemsVisibleStates, and that array is sized from values(), so it always has one slot per
     * constant.
     */
    public enum MenuType {
        UserInfo("\uea56"),
        AccountInfo("\uea56"),
        AccountVerification("\uea77"),
        Promotions("\uea2e"),
        /**
         * These three icons come from the brand config through getApp() and are read once, when
         * the enum is first initialised.
         */
        MyBets(getApp().getBrandConfig().getActionBarMyBetsIcon()),
        MyAlerts("\ue982"),
        BettingSettings("\uea63"),
        MyBonuses("\uea53"),
        MyBonusHistory("\ue957"),
        Cashier("\ue95b"),
        ResponsibleGaming("\uea60"),
        OptionUpdate("\uea66"),
        Settings("\uea63"),
        EnvSettings("\uea64"),
        Help("\uea5b"),
        LogOut("\uea4c"),
        LogIn("\ue97f"),
        Casino(getApp().getBrandConfig().getCasinoIcon()),
        CrossSaleOffer(getApp().getBrandConfig().getHomeIcon()),
        MyFreeBets("\uea40"),
        MyFreeSpins("\ue938"),
        FeedBack("\ue96c"),
        Deposit("\ue95b");

        public String icon;

        MenuType(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Runnable that acts on the last tapped item. One instance is reused for every tap, so
     * setMenuItem must be called before the task is handed to the listener.
     */
    public class MenuActionTask implements Runnable {

        private MenuItem item;
        
        @Override
        public void run() {
            // Disabled items can reach here, and this guard makes their run do nothing. It also
            // skips the work when the fragment is detached and getActivity returns null. The cast
            // requires the host to be a HomeActivity.
            HomeActivity activity = (HomeActivity)getActivity();
            if (item.enabled && activity != null) {
                Context context = activity.getApplicationContext();
                switch (item.id) {
                    case MyBets:
                        activity.getHomeFManager().onMyBetsClick();
                        break;
                    case MyAlerts:
                        activity.getHomeFManager().onMyAlertsClick();
                        break;
                    case LogIn:
                        activity.getHomeFManager().openLogin(SlideDirection.DOWN, true);
                        break;
                    case MyBonuses:
                        activity.startActivity(AccountInfoFragment.buildMyBonusesPageIntent(context));
                        break;
                    case MyBonusHistory:
                        activity.startActivity(AccountInfoFragment.buildMyBonusHistoryPageIntent(context));
                        break;
                    // Cashier and Deposit call two different overloads of
                    // PaymentWebViewActivity.start; Cashier passes an extra leading false.
                    case Cashier:
                        PaymentWebViewActivity.start(context,
                                false,
                                PaymentWebViewActivity.PaymentCallPlace.SLIDE_MENU,
                                true);
                        break;
                    case Deposit:
                        PaymentWebViewActivity.start(context,
                                PaymentWebViewActivity.PaymentCallPlace.SLIDE_MENU,
                                true);
                        break;
                    case AccountInfo:
                        activity.getHomeFManager().onAccountInfoClick();
                        break;
                    // This case and CrossSaleOffer both pass the page address to
                    // CommonWebViewActivity under the same extra key.
                    case AccountVerification: {
                        Intent sIntent = new Intent(context, CommonWebViewActivity.class);
                        sIntent.putExtra("intent.extra.transferred.url", AppUrls.portal().getAccountVerification());
                        activity.startActivity(sIntent);
                        break;
                    }
                    // The activity is started from the application context, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
                    // context.
                    case Settings: {
                        Intent intent = new Intent(context, Prefs.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    }
                    case Help:
                        PrefsSubActivity.showGeneralHelp(activity);
                        break;
                    case ResponsibleGaming:
                        PrefsSubActivity.showResponsableGamingScreen(activity);
                        break;
                    case LogOut:
                        Authorize.instance().logout(context);
                        break;
                    // The click is tracked before the update flow starts.
                    case OptionUpdate: {
                        Tracker.handleUpgradeOkButtonClick(false, true);
                        SystemHelper.updateNewVersion(activity, false);
                        break;
                    }
                    // item.data is set only by addCrossSaleOfferItem, so a CrossSaleOffer row here
                    // carries a CrossSaleOfferData.
                    case CrossSaleOffer:
                        Tracker.handleCrossSaleOfferPage(activity);
                        CrossSaleOfferData data = (CrossSaleOfferData) item.data;
                        Intent intent = new Intent(getApp(), CommonWebViewActivity.class);
                        intent.putExtra("intent.extra.transferred.url", data.getUrl());
                        activity.startActivity(intent);
                        break;
                    case MyFreeBets:
                        activity.getHomeFManager().onMyFreebetsClick();
                        break;
                    case MyFreeSpins:
                        activity.startActivity(AccountInfoFragment.buildMyFreeSpinsPageIntent(context));
                        break;
                    // Replaces the content stack with the lobby carousel. The flag is set and the
                    // stack cleared before the push, so the lobby lands on an empty stack.
                    case Promotions:
                        activity.getHomeFManager().setNeedToRemoveAppFragments(true);
                        activity.getHomeFManager().clearContentFragmentsStack();
                        activity.getHomeFManager().pushFragmentDescriptions(
                                new ContentDescription[]{CarouselProvider.instance().getContentDescription(CarouselType.LOBBY)});
                        break;
                    case FeedBack:
                        activity.getHomeFManager().showDialogFragment(new FeedbackDialogFragment());
                        break;
                }
            }
        }

        public void setMenuItem(MenuItem item) {
            this.item = item;
        }

    }

    /**
     * Application instance captured once, when the class is initialised; getApp exposes it to the
     * enum and to static code.
     */
    private static final BetdroidApplication app = BetdroidApplication.instance();

    private MenuListener mMenuListener;
    private SmartItemsListAdapter<MenuItem, MenuItemHolder> listAdapter;
    /**
     * The feedback, bonus, bonus-history and promotions items are fixed instances, so the update
     * methods can test list membership by reference and insert or remove them as config changes.
     * ENABLE variants go into the logged-in list and DISABLE variants into the default list.
     */
    private final MenuItem MENU_ITEM_FEEDBACK_ENABLE = new MenuItem(MenuType.FeedBack, app.getString(R.string.string_empty), true);
    private final MenuItem MENU_ITEM_FEEDBACK_DISABLE = new MenuItem(MenuType.FeedBack, app.getString(R.string.string_empty), false);
    private final MenuItem MENU_ITEM_PROMOTIONS = new MenuItem(MenuType.Promotions, app.getString(R.string.string_empty), true);

    private MenuItem MENU_ITEM_MY_BONUSES_ENABLE = new MenuItem(MenuType.MyBonuses, app.getString(R.string.string_empty), true);
    private MenuItem MENU_ITEM_MY_BONUSES_DISABLE = new MenuItem(MenuType.MyBonuses, app.getString(R.string.string_empty), false);

    private MenuItem MENU_ITEM_MY_BONUS_HISTORY_ENABLE = new MenuItem(MenuType.MyBonusHistory, app.getString(R.string.string_empty), true);
    private MenuItem MENU_ITEM_MY_BONUS_HISTORY_DISABLE = new MenuItem(MenuType.MyBonusHistory, app.getString(R.string.string_empty), false);

    /**
     * Only this item gets a real label resource; it is inserted or removed by
     * updateAccountVerificationItem.
     */
    private final MenuItem MENU_ITEM_ACCOUNT_VERIFICATION = new MenuItem(MenuType.AccountVerification, app.getString(R.string.app_menu_account_verification), true);

    /**
     * Full ordered lists for the logged-out and logged-in states, from which updateItems filters
     * one into the adapter. ITEMS_SALE_OFFER holds cross-sale rows that are appended after that
     * filtering.
     */
    private List<MenuItem> ITEMS_DEFAULT = new ArrayList<MenuItem>();
    private List<MenuItem> ITEMS_LOGGED_IN = new ArrayList<MenuItem>();
    private List<MenuItem> ITEMS_SALE_OFFER = new ArrayList<MenuItem>();

    /**
     * The one task reused by every tap; see onListItemClick.
     */
    private MenuActionTask mMenuActionTask = new MenuActionTask();

    /**
     * Visibility per MenuType, indexed by ordinal. updateItems overwrites the OptionUpdate slot on
     * every call, so setMenuItemVisibility cannot change that slot for longer than one rebuild.
     */
    private boolean[] mItemsVisibleStates;

    /**
     * Builds both lists once in their base order. The feature checks here read AppConfig at
     * construction time. Items that config can switch on later are inserted by the update methods
     * next to anchors such as Help, BettingSettings and AccountInfo.
     */
    public AppMenuFragment() {
        mMenuItemAlertsDefault = new MenuItem(MenuType.MyAlerts, app.getString(R.string.string_empty), false);
        mMenuItemAlertsLogedIn = new MenuItem(MenuType.MyAlerts, app.getString(R.string.string_empty), true);
        mMenuItemMyFreeBets = new MenuItem(MenuType.MyFreeBets, app.getString(R.string.string_empty), true);
        mMenuItemMyFreeSpins = new MenuItem(MenuType.MyFreeSpins, app.getString(R.string.string_empty), true);

        // ResponsibleGaming goes only into the logged-out list. itemOptUpdate is one instance
        // shared by both lists.
        MenuItem itemResponsibleGaming = new MenuItem(MenuType.ResponsibleGaming, app.getString(R.string.string_empty), true);
        MenuItem itemOptUpdate = new MenuItem(MenuType.OptionUpdate, app.getString(R.string.string_empty), true);

        // With live alerts and rate-app on, the default order is LogIn, MyBets, MyAlerts,
        // BettingSettings, AccountInfo, Help, FeedBack, Settings, Cashier, ResponsibleGaming,
        // OptionUpdate, with most account rows disabled.
        ITEMS_DEFAULT.add(mMenuItemLoginButton);
        ITEMS_DEFAULT.add(new MenuItem(MenuType.MyBets, app.getString(R.string.string_empty), false));
        if (AppConfig.instance().getFeaturesConfig().isEnableLiveAlerts())
            ITEMS_DEFAULT.add(mMenuItemAlertsDefault);
        ITEMS_DEFAULT.add(new MenuItem(MenuType.BettingSettings, app.getString(R.string.string_empty), false));
        ITEMS_DEFAULT.add(new MenuItem(MenuType.AccountInfo, app.getString(R.string.string_empty), false));
        ITEMS_DEFAULT.add(new MenuItem(MenuType.Help, app.getString(R.string.string_empty), true));
        if (AppConfig.instance().getFeedbackConfig().isEnableRateAppMenuItem())
            ITEMS_DEFAULT.add(MENU_ITEM_FEEDBACK_DISABLE);
        ITEMS_DEFAULT.add(new MenuItem(MenuType.Settings, app.getString(R.string.string_empty), true));
        ITEMS_DEFAULT.add(new MenuItem(MenuType.Cashier, app.getString(R.string.string_empty), false));
        ITEMS_DEFAULT.add(itemResponsibleGaming);
        ITEMS_DEFAULT.add(itemOptUpdate);

        // The user header and deposit button take positions 0 and 1, which is why updateItems
        // inserts free bets at index 2.
        ITEMS_LOGGED_IN.add(mMenuItemUser);
        ITEMS_LOGGED_IN.add(mMenuItemDepositButton);
        ITEMS_LOGGED_IN.add(new MenuItem(MenuType.MyBets, app.getString(R.string.string_empty), true));
        if (AppConfig.instance().getFeaturesConfig().isEnableLiveAlerts())
            ITEMS_LOGGED_IN.add(mMenuItemAlertsLogedIn);
        ITEMS_LOGGED_IN.add(new MenuItem(MenuType.BettingSettings, app.getString(R.string.string_empty), true));
        ITEMS_LOGGED_IN.add(new MenuItem(MenuType.AccountInfo, app.getString(R.string.string_empty), true));
        ITEMS_LOGGED_IN.add(new MenuItem(MenuType.Help, app.getString(R.string.string_empty), true));
        if (AppConfig.instance().getFeedbackConfig().isEnableRateAppMenuItem())
            ITEMS_LOGGED_IN.add(MENU_ITEM_FEEDBACK_ENABLE);
        ITEMS_LOGGED_IN.add(new MenuItem(MenuType.Settings, app.getString(R.string.string_empty), true));
        ITEMS_LOGGED_IN.add(new MenuItem(MenuType.Cashier, app.getString(R.string.string_empty), true));
        ITEMS_LOGGED_IN.add(new MenuItem(MenuType.LogOut, app.getString(R.string.string_empty), true));
        ITEMS_LOGGED_IN.add(itemOptUpdate);

        // Every type starts visible. Responsible gaming follows a boolean resource, and the update
        // option starts hidden until updateItems sees an optional update.
        mItemsVisibleStates = new boolean[MenuType.values().length];
        Arrays.fill(mItemsVisibleStates, true);
        mItemsVisibleStates[itemResponsibleGaming.id.ordinal()] = BetdroidApplication.instance().getResources().getBoolean(R.bool.responsible_gaming_menu_item);
        mItemsVisibleStates[itemOptUpdate.id.ordinal()] = false;

    }

    /**
     * Static accessors for a given instance's shared task and listener; the cross-sale click
     * handler reaches the listener through getMenuListener.
     */
    public static MenuActionTask getMenuActionTask(AppMenuFragment fragment) {
        return fragment.mMenuActionTask;
    }

    public static MenuListener getMenuListener(AppMenuFragment fragment) {
        return fragment.mMenuListener;
    }

    public static BetdroidApplication getApp() {
        return app;
    }

    /**
     * Linear search for the first item with the given type; returns -1 when none matches. The
     * update methods use anchor types that the constructor puts in both lists and that nothing
     * here removes, so they do not get -1.
     */
    private int getPositionOfMenuType(List<MenuItem> items, MenuType type) {
        int count = items.size();
        for (int i=0; i < count; ++i) {
            if (type == items.get(i).id)
                return i;
        }
        return -1;
    }

    /**
     * Returns false, so updateAccountVerificationItem takes its removal branch.
     */
    private boolean needAccountVerificationMenuItem() {
        return false;
    }

    /**
     * When needed, inserts the verification item once, right after AccountInfo in the logged-in
     * list. Otherwise it removes that instance, which does nothing if it is absent.
     */
    private void updateAccountVerificationItem() {
        if (needAccountVerificationMenuItem()) {
            if (!ITEMS_LOGGED_IN .contains(MENU_ITEM_ACCOUNT_VERIFICATION)) {
                int index = getPositionOfMenuType(ITEMS_LOGGED_IN, MenuType.AccountInfo);
                ITEMS_LOGGED_IN.add(index+1, MENU_ITEM_ACCOUNT_VERIFICATION);
            }
        } else {
            ITEMS_LOGGED_IN.remove(MENU_ITEM_ACCOUNT_VERIFICATION);
        }
    }

    /**
     * Fills one cross-sale slot and returns whether it is shown. A slot is hidden and loses its
     * click listener when its config is null, unavailable, has no type or has an empty URL scheme.
     * The slot view must have an ImageView as child 0 and a TextView as child 1.
     */
    private boolean updateCrossSaleItem(ViewGroup item, final CrossSaleConfigData data){
        if (data == null || !data.isAvailable() || data.getType() == null || StringHelper.isEmptyString(data.getType().urlSchema)){
            item.setVisibility(View.GONE);
            item.setOnClickListener(null);
            return false;
        }
        item.setVisibility(View.VISIBLE);
        item.setOnTouchListener(new OnPressedTouchListener());
        ImageView itemImage = (ImageView) item.getChildAt(0);
        TextView itemText = (TextView) item.getChildAt(1);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled false, the resource is decoded at its stored pixel size instead of being
        // scaled to the screen density.
        options.inScaled = false;
        itemImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), data.getType().imageResource, options));
        itemText.setText(data.getType().nameResource);

        // A tap closes the menu first, then tries to open the other app through a deep link built
        // from the configured scheme.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMenuListener(AppMenuFragment.this).toggleAppMenu(false);
                ComponentName cn = null;
                Intent intent = null;
                final StringBuilder deepLink = new StringBuilder(data.getType().urlSchema);
                deepLink.append("://login?source=sports");
                // Any exception while building or resolving the link leaves cn null, which sends
                // the code down the download path.
                try {
                    if (((HomeActivity) getActivity()).isLoggedIn()) {
                        deepLink.append("&username=" + URLEncoder.encode(getApp().getUserName(), "utf-8"));
                        deepLink.append("&sso=" + URLEncoder.encode(Session.instance().getSsoTokenString(), "utf-8"));
                    }
                    Uri item = Uri.parse(deepLink.toString());
                    Logger.i(Logger.Type.DeepLink, item.getScheme());
                    intent = new Intent(Intent.ACTION_VIEW, item);
                    // resolveActivity returns null when no installed app handles the link; only
                    // then is the download started.
                    cn = intent.resolveActivity(getActivity().getPackageManager());
                }catch (Exception e) {
                    Logger.e(e);
                }
                if (cn != null) {
                    Logger.i(Logger.Type.DeepLink, cn.flattenToShortString());
                    getActivity().startActivity(intent);
                } else {
                    SystemHelper.startDownloadAPK(getActivity(), null, data.getDownloadUrl());
                }
            }
        });
        return true;
    }

    /**
     * Keeps the rate-app item in step with config. When enabled, it inserts the item right after
     * Help in each list where it is missing. When disabled, it removes it from both lists. The
     * enabled flags are reset on insert, so each list shows its intended state.
     */
    private void updateFeedbackItem() {
        if (AppConfig.instance().getFeedbackConfig().isEnableRateAppMenuItem()) {
            if (!ITEMS_DEFAULT.contains(MENU_ITEM_FEEDBACK_DISABLE)) {
                int index = getPositionOfMenuType(ITEMS_DEFAULT, MenuType.Help);
                MENU_ITEM_FEEDBACK_DISABLE.enabled = false;
                ITEMS_DEFAULT.add(index+1, MENU_ITEM_FEEDBACK_DISABLE);
            }

            if (!ITEMS_LOGGED_IN.contains(MENU_ITEM_FEEDBACK_ENABLE)) {
                MENU_ITEM_FEEDBACK_ENABLE.enabled = true;
                int index = getPositionOfMenuType(ITEMS_LOGGED_IN, MenuType.Help);
                ITEMS_LOGGED_IN.add(index+1, MENU_ITEM_FEEDBACK_ENABLE);
            }
        } else {
            ITEMS_DEFAULT.remove(MENU_ITEM_FEEDBACK_DISABLE);
            ITEMS_LOGGED_IN.remove(MENU_ITEM_FEEDBACK_ENABLE);
        }
    }

    /**
     * Works on the already filtered list. When live alerts are on, it puts the alerts item that
     * matches the login state at position 2 and removes the other one. Example: logged in without
     * user data, updateItems picks the default list, so the disabled alerts item at index 2 is
     * replaced by the enabled one.
     */
    private void updateMyAlertsItem(List<MenuItem> items) {
        boolean isLoggedIn = ((HomeActivity)getActivity()).isLoggedIn();
        if (AppConfig.instance().getFeaturesConfig().isEnableLiveAlerts()) {
            if (!isLoggedIn && !items.contains(mMenuItemAlertsDefault)) {
                items.add(2, mMenuItemAlertsDefault);
                items.remove(mMenuItemAlertsLogedIn);
            }
            if (isLoggedIn && !items.contains(mMenuItemAlertsLogedIn)) {
                items.add(2, mMenuItemAlertsLogedIn);
                items.remove(mMenuItemAlertsDefault);
            }
        }
    }

    /**
     * When the feature is on, inserts bonuses and bonus history directly after BettingSettings in
     * each list. The check looks only for the bonuses item, so the pair is added together.
     * Example: in the default list with alerts on, BettingSettings is at 3, so MyBonuses goes to 4
     * and MyBonusHistory to 5.
     */
    private void updateMyBonusItems() {
        if (AppConfig.instance().getFeaturesConfig().isEnableMyBonuses()) {
            if (!ITEMS_DEFAULT.contains(MENU_ITEM_MY_BONUSES_DISABLE)) {
                int index = getPositionOfMenuType(ITEMS_DEFAULT, MenuType.BettingSettings);
                ITEMS_DEFAULT.add(index+1, MENU_ITEM_MY_BONUSES_DISABLE);
                ITEMS_DEFAULT.add(index+2, MENU_ITEM_MY_BONUS_HISTORY_DISABLE);
            }

            if (!ITEMS_LOGGED_IN.contains(MENU_ITEM_MY_BONUSES_ENABLE)){
                int index = getPositionOfMenuType(ITEMS_LOGGED_IN, MenuType.BettingSettings);
                ITEMS_LOGGED_IN.add(index+1, MENU_ITEM_MY_BONUSES_ENABLE);
                ITEMS_LOGGED_IN.add(index+2, MENU_ITEM_MY_BONUS_HISTORY_ENABLE);
            }
        } else {
            ITEMS_DEFAULT.remove(MENU_ITEM_MY_BONUSES_DISABLE);
            ITEMS_LOGGED_IN.remove(MENU_ITEM_MY_BONUSES_ENABLE);
            ITEMS_DEFAULT.remove(MENU_ITEM_MY_BONUS_HISTORY_DISABLE);
            ITEMS_LOGGED_IN.remove(MENU_ITEM_MY_BONUS_HISTORY_ENABLE);
        }
    }

    /**
     * Inserting at AccountInfo's index places promotions just before AccountInfo. The same enabled
     * instance goes into both lists.
     */
    private void updatePromotionsItem() {
        if (AppConfig.instance().getFeaturesConfig().isEnableMyPromotions()) {
            if (!ITEMS_DEFAULT.contains(MENU_ITEM_PROMOTIONS)) {
                int index = getPositionOfMenuType(ITEMS_DEFAULT, MenuType.AccountInfo);
                ITEMS_DEFAULT.add(index, MENU_ITEM_PROMOTIONS);
            }

            if (!ITEMS_LOGGED_IN.contains(MENU_ITEM_PROMOTIONS)){
                int index = getPositionOfMenuType(ITEMS_LOGGED_IN, MenuType.AccountInfo);
                ITEMS_LOGGED_IN.add(index, MENU_ITEM_PROMOTIONS);
            }
        } else {
            ITEMS_DEFAULT.remove(MENU_ITEM_PROMOTIONS);
            ITEMS_LOGGED_IN.remove(MENU_ITEM_PROMOTIONS);
        }
    }

    /**
     * Appends a cross-sale row labelled with the offer title; null input is ignored. Rows
     * accumulate until clearSaleOfferItems and appear only after the next updateItems.
     */
    public void addCrossSaleOfferItem(CrossSaleOfferData crossSaleOfferData) {
        if (crossSaleOfferData == null)
            return;
        MenuItem menuItem = new MenuItem(MenuType.CrossSaleOffer, crossSaleOfferData.getTitle(), true);
        menuItem.data = crossSaleOfferData;
        ITEMS_SALE_OFFER.add(menuItem);
    }

    public void clearSaleOfferItems() {
        ITEMS_SALE_OFFER.clear();
    }

    /**
     * The listener is stored only when the activity implements MenuListener. onListItemClick uses
     * it without a null check, so the host must implement it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MenuListener)
            mMenuListener = (MenuListener) activity;
    }

    /**
     * A bonus count change rebuilds the whole list, which also refreshes the badge counts.
     */
    @Override
    public void onCountChanged(int new_count) {
        updateItems();
    }

    /**
     * Creates the adapter and finds the cross-sale views. updateItems and updateCrossSaleData use
     * the fields set here, so they must not run before this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_app_menu_layout, container, false);

        // Row layouts listed in the order of the view-type numbers 0 to 3: plain row, user, login
        // button, deposit button.
        final int[] cellLayoutID = {
                R.layout.list_item_app_menu,
                R.layout.list_item_user_app_menu,
                R.layout.list_item_login_button_app_menu,
                R.layout.list_item_deposit_button_app_menu
        };


        listAdapter = new SmartItemsListAdapter<MenuItem, MenuItemHolder>(getActivity().getBaseContext(), cellLayoutID) {

            @Override
            public MenuItemHolder newItemHolder(View convertView, MenuItem item, View.OnClickListener handler) {
                convertView.setOnClickListener(handler);

                MenuItemHolder holder = new MenuItemHolder();
                holder.label = (TextView) convertView.findViewById(R.id.label);
                holder.labelRight = (TextView) convertView.findViewById(R.id.label_right);
                holder.countBadge = (Badge) convertView.findViewById(R.id.label_count);

                if (item.getViewType() != MenuItemUser.VIEW_TYPE)
                    holder.icon = (TextView) convertView.findViewById(R.id.icon);

                return holder;
            }

            // Rows are recycled, so each bind first resets the right label and the badge and then
            // decides whether to show them again. Without the reset, a badge from a previous item
            // would stay visible.
            @Override
            public void setContentOfItemToView(View convertView, MenuItem item, MenuItemHolder holder) {
                if (item.getViewType() == MenuItemUser.VIEW_TYPE) {
                    holder.label.setText(((MenuItemUser)item).labelStr);
                } else if (item.getViewType() == MenuItemLoginButton.VIEW_TYPE || item.getViewType() == MenuItemDepositButton.VIEW_TYPE) {
                    //do nothing
                } else {
                    holder.icon.setText(item.getMenuType().icon);
                    holder.label.setText(item.label);
                    holder.labelRight.setVisibility(View.INVISIBLE);
                    holder.countBadge.setVisibility(View.GONE);
                    holder.countBadge.setTypeface(Typeface.DEFAULT_BOLD);

                    // Enabled items use the normal text colour and disabled ones the dimmed
                    // colour, for both the icon and the label.
                    int color = ContextCompat.getColor(AppMenuFragment.this.getContext(),
                                    item.enabled ? R.color.app_menu_text : R.color.app_menu_text_disabled);
                    holder.icon.setTextColor(color);
                    holder.label.setTextColor(color);

                    // Cross-sale rows flagged as new show the right-hand label in upper case.
                    if (item.data instanceof CrossSaleOfferData) {
                        if (((CrossSaleOfferData) item.data).isShowNew()) {
                            holder.labelRight.setVisibility(View.VISIBLE);
                            holder.labelRight.setText(AppMenuFragment.this.getResources().getString(R.string.string_empty).toUpperCase());
                        }
                    }

                    // Free bets always show a badge with the stored count; free spins and bonuses
                    // show one only for a positive count.
                    if (item.getMenuType() == MenuType.MyFreeBets) {
                        holder.countBadge.setCount(getApp().getFreebetStorage().getCount());
                        holder.countBadge.setVisibility(View.VISIBLE);
                        int badgeColor = ContextCompat.getColor(AppMenuFragment.this.getContext(), R.color.freebet_badge_background);
                        int counterColor = ContextCompat.getColor(AppMenuFragment.this.getContext(), R.color.freebet_badge_text);
                        holder.countBadge.setBadgeColor(badgeColor);
                        holder.countBadge.setCounterColor(counterColor);
                    }

                    if (item.getMenuType() == MenuType.MyFreeSpins) {
                        int count = getApp().getMyFreeSpins().getCount();
                        if (count > 0) {
                            holder.countBadge.setCount(count);
                            holder.countBadge.setVisibility(View.VISIBLE);
                            int badgeColor = ContextCompat.getColor(AppMenuFragment.this.getContext(), R.color.my_freespins_badge_background);
                            int counterColor = ContextCompat.getColor(AppMenuFragment.this.getContext(), R.color.my_freespins_badge_text);
                            holder.countBadge.setBadgeColor(badgeColor);
                            holder.countBadge.setCounterColor(counterColor);
                        }
                    }

                    if (item.getMenuType() == MenuType.MyBonuses) {
                        int count = getApp().getMyBonuses().getCount();
                        if (count > 0) {
                            holder.countBadge.setCount(count);
                            holder.countBadge.setVisibility(View.VISIBLE);
                            int badgeColor = ContextCompat.getColor(AppMenuFragment.this.getContext(), R.color.my_bonuses_badge_background);
                            int counterColor = ContextCompat.getColor(AppMenuFragment.this.getContext(), R.color.my_bonuses_badge_text);
                            holder.countBadge.setBadgeColor(badgeColor);
                            holder.countBadge.setCounterColor(counterColor);
                        }
                    }

                    // Casino replaces the enabled or disabled colour set above, so this block must
                    // stay after that one.
                    if (item.getMenuType() == MenuType.Casino) {
                        color = ContextCompat.getColor(AppMenuFragment.this.getContext(), R.color.app_menu_highlighted_item);
                        holder.icon.setTextColor(color);
                        holder.label.setTextColor(color);
                    }

                    // Sets the enabled state on the row and its text views so that their
                    // state-dependent drawing follows the item.
                    convertView.setEnabled(item.enabled);
                    holder.icon.setEnabled(item.enabled);
                    holder.label.setEnabled(item.enabled);
                    holder.labelRight.setEnabled(item.enabled);
                }

                // The content description is the enum constant's name, for every row type that has
                // a label view.
                if (holder.label != null)
                    holder.label.setContentDescription(item.id.name());
            }

            // Stores the item in the shared task and passes the task to the listener with false;
            // the listener decides when to run it.
            @Override
            public void onListItemClick(View convertView, MenuItem item, MenuItemHolder holder) {
                mMenuActionTask.setMenuItem(item);
                mMenuListener.toggleAppMenu(mMenuActionTask, false);
            }

        };

        // Shows the logged-out list until onResume calls updateItems.
        listAdapter.updateData(ITEMS_DEFAULT);

        ((ListView) view.findViewById(R.id.app_menu_list)).setAdapter(listAdapter);


        mCrossSaleContainer = (ViewGroup) view.findViewById(R.id.app_menu_cross_sale_contaier);
        mCrossSaleDivider = view.findViewById(R.id.app_menu_cross_sale_divider);

        return view;
    }

    @Override
    public void onFreeSpinsCountChanged(int freeSpinsCount) {
        updateItems();
    }

    /**
     * Unregisters from both count sources, so no rebuild is triggered while the fragment is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        app.getMyBonuses().removeCountListener(this);
        app.getMyFreeSpins().removeCountListener(this);
    }

    /**
     * Rebuilds first, then registers, so only changes from this point on trigger further rebuilds.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateItems();
        app.getMyBonuses().addCountListener(this);
        app.getMyFreeSpins().addCountListener(this);
    }

    /**
     * Takes effect on the next updateItems; nothing is redrawn here.
     */
    public void setMenuItemVisibility(MenuType menuType, boolean visibility) {
        mItemsVisibleStates[menuType.ordinal()] = visibility;
    }

    /**
     * Pairs child slot i with config entry i. Example: three slots and two configs give slot 2 a
     * null config, so it is hidden. If no slot is visible, the container and the divider are
     * hidden too.
     */
    public void updateCrossSaleData() {
        List<CrossSaleConfigData> crossSales = AppConfig.instance().getCrossSaleConfig();
        int visibleCount = 0;
        for (int i = 0; i < mCrossSaleContainer.getChildCount(); i++) {
            if (updateCrossSaleItem((ViewGroup) mCrossSaleContainer.getChildAt(i),
                    i < crossSales.size() ? crossSales.get(i) : null))
                visibleCount++;
        }

        mCrossSaleContainer.setVisibility(visibleCount > 0 ? View.VISIBLE : View.GONE);
        mCrossSaleDivider.setVisibility(visibleCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the visible menu in a fixed order. It syncs the config-dependent items into both
     * source lists, picks a list by login state and filters it by visibility. It then adds free
     * bets, sale offers, casino and free spins, runs the alerts fix-up and pushes the result to
     * the adapter. It needs an attached HomeActivity.
     */
    public void updateItems() {

        updateCrossSaleData();
        updateFeedbackItem();
        updatePromotionsItem();
        updateMyBonusItems();
        updateMyBonusItems();
        updateAccountVerificationItem();

        // The user label is cleared first, so it stays blank unless the logged-in branch below
        // fills it.
        mMenuItemUser.labelStr = "";
        mMenuItemLoginButton.labelStr = "";

        List<MenuItem> items = ITEMS_DEFAULT;
        HomeActivity activity = (HomeActivity) getActivity();
        boolean isUserLoggedIn = activity.isLoggedIn();
        BetdroidApplication app = activity.getBetdroidApplication();
        // Being logged in is not enough: without user data, the logged-out list is used.
        if (isUserLoggedIn && app.getUserData() != null) {
            mMenuItemUser.labelStr = app.getUserData().getDisplayingUsername();
            items = ITEMS_LOGGED_IN;
        }

        UpdateStatus status = app.getUpdateStatus();
        // Recomputed on every call from the update status, so the update row shows only when an
        // optional update is available.
        mItemsVisibleStates[MenuType.OptionUpdate.ordinal()] = status == UpdateStatus.optional;

        // A new list is built on each call; the source lists are never filtered in place.
        List<MenuItem> visibleItems = new ArrayList<MenuItem>();
        for (MenuItem item : items)
            if (mItemsVisibleStates[item.id.ordinal()])
                visibleItems.add(item);

        final FreebetStorage freebetStorage = app.getFreebetStorage();
        // Free bets go to index 2, right after the user header and the deposit button when both
        // are visible.
        if (isUserLoggedIn && !freebetStorage.isEmpty()) {
            visibleItems.add(2, mMenuItemMyFreeBets);
        } else {
            visibleItems.remove(mMenuItemMyFreeBets);
        }

        // Sale offer rows are added after filtering, so mItemsVisibleStates does not hide them.
        visibleItems.addAll(ITEMS_SALE_OFFER);

        // Casino is a new item on each call. With offers present, it goes just before the last
        // offer, so …, OfferA, OfferB becomes …, OfferA, Casino, OfferB. With no offers, it is
        // appended.
        final MenuItem MENU_ITEM_CASINO = new MenuItem(MenuType.Casino, getApp().getString(R.string.string_empty), true);
        if (app.getCasinoController().isEnabled()) {
            if (ITEMS_SALE_OFFER.size() > 0) {
                final MenuItem saleOffer = ITEMS_SALE_OFFER.get(ITEMS_SALE_OFFER.size() - 1);
                if (saleOffer != null && visibleItems.contains(saleOffer))
                    visibleItems.add(visibleItems.indexOf(saleOffer), MENU_ITEM_CASINO);
            }
            if (!visibleItems.contains(MENU_ITEM_CASINO)) {
                visibleItems.add(MENU_ITEM_CASINO);
            }
        } else if (visibleItems.contains(MENU_ITEM_CASINO)) {
            visibleItems.remove(MENU_ITEM_CASINO);
        }

        // Free spins need a logged-in user, the feature flag and a positive count; the row is
        // appended at the end.
        MyFreeSpins myFreeSpins = app.getMyFreeSpins();
        if (isUserLoggedIn
                && AppConfig.instance().getFeaturesConfig().isEnableFreeSpins()
                && myFreeSpins.getCount() > 0) {
            visibleItems.add(mMenuItemMyFreeSpins);
        } else {
            visibleItems.remove(mMenuItemMyFreeSpins);
        }

        updateMyAlertsItem(visibleItems);

        // The adapter receives the new list and redraws.
        listAdapter.updateDataAndNotifyDataSetChanged(visibleItems);

    }
}

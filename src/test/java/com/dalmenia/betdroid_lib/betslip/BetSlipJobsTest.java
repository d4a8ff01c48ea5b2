package com.dalmenia.betdroid_lib.betslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.format.Time;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.ProgressObserver;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.info.MyBetsInfo;
import com.dalmenia.betdroid_lib.data.searchtask.MyBetsSearchTask;
import com.dalmenia.betdroid_lib.earlypayout.MybetCashOutLogic;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.freebet.FreebetStorage;
import com.dalmenia.betdroid_lib.listitem.MyBetsListItem;
import com.dalmenia.betdroid_lib.login.LoginResponse;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.MyBetsDateFilter;
import com.dalmenia.betdroid_lib.pos.MyBetsStatusFilter;
import com.dalmenia.betdroid_lib.pos.PosImpl;
import com.dalmenia.betdroid_lib.pos.PosBet;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.PostLoginData;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutParams;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponseResult;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponseStatus;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Game;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.settings.NotificationOptions;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentFactory;
import com.dalmenia.betdroid_lib.ui.fragment.MybetFragment;
import com.dalmenia.stubs.bettingapi.Wallet;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Placing a bet, my bets and cash-out, and free bets through the slip calculator, PosManager, MyBetsSearchTask, MybetFragment, MybetCashOutLogic and FreebetStorage, the app started against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class BetSlipJobsTest {
    private final Wallet wallet = StandInApplication.wallet;
    private BetdroidApplication app;
    private PosImpl pos;

    @Before
    public void logIn() throws Exception {
        app = BetdroidApplication.instance();
        // the app's start-up loads the config (betting API URL) from the stand-in
        for (int i = 0; i < 200 && AppConfig.instance().getServicesConfig().getBettingApiUrl().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        wallet.open("alice", new BigDecimal("20.00"));
        pos = new PosImpl(EnvironmentManager.getPosUrls(app), "test");
        PosManager.instance().configure(app, pos);
        LoginResponse login = PosManager.instance().login("alice", "alice-pass-1", null); // as Authorize.startLogin stores it
        Session.instance().updateTokens(login.getSessionToken(), login.getUserToken());
        Session.instance().setAuthorized(true);
    }

    @After
    public void logOut() {
        Session.instance().setAuthorized(false);
    }

    /** A selection as the slip holds it: the option id, its odds and the stake typed on it (and, as my bets has it, today's event date). */
    private static Bet bet(long optionId, double odds, double stake) {
        return (Bet) Proxy.newProxyInstance(Bet.class.getClassLoader(), new Class<?>[]{PosBet.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getEventDate": Time today = new Time(); today.setToNow(); return today;
                case "getOdds": return odds;
                case "getOptionID": case "getId": return optionId;
                case "getResultSignature": return String.valueOf(optionId);
                case "getBetStake": return stake;
                case "hashCode": return (int) optionId;
                case "equals": return proxy == args[0];
            }
            Class<?> t = method.getReturnType();
            return t == Long.class || t == long.class ? 0L : t == Double.class || t == double.class ? 0.0
                    : t == Boolean.class || t == boolean.class ? false : t == String.class ? "" : null;
        });
    }

    private static MS2BetPlacementInfo slip(Betting.BetSlipMode mode, double stake, List<Bet> bets) {
        MS2BetPlacementInfo info = new MS2BetPlacementInfo(1);
        info.setBetslipMode(mode);
        info.setStake(Double.valueOf(stake)); // as BetPlacementLogic hands it over
        info.addParams(bets);
        return info;
    }

    @Test
    public void comboReturnsOddsProductTimesStakeAndPlacingTakesTheStakeAndListsItInMyBets() throws Exception {
        List<Bet> combo = List.of(bet(90001, 1.55, 10), bet(90011, 1.40, 10));
        assertEquals(21.70, BetslipCalculator.getPossibleWinnings(combo, Betting.BetSlipMode.MULTI, null, 10, false), 0.001);

        BetPlacementResponse placed = PosManager.instance().placeBet(slip(Betting.BetSlipMode.MULTI, 10, combo));

        assertEquals("Succeeded", placed.getType());
        assertEquals(new BigDecimal("10.00"), wallet.balance("alice"));
        // The my bets list shows the bet with its stake and selections, from the my-bets reply
        PosBetSlip listed = myBet(placed.getBetSlipNumber() + "-1");
        assertEquals(10.0, listed.getStake(), 0.001);
        assertEquals(List.of("Arsenal", "Liverpool"), listed.stream().map(Bet::getOptionName).collect(Collectors.toList()));
    }

    @Test
    public void stakeOverBalanceOrBelowMinimumShowsTheAppsMessageAndPlacesNothing() throws Exception {
        BetPlacementResponse over = PosManager.instance().placeBet(slip(Betting.BetSlipMode.SINGLE, 50, List.of(bet(90011, 1.40, 50))));
        BetPlacementResponse under = PosManager.instance().placeBet(slip(Betting.BetSlipMode.SINGLE, 0.2, List.of(bet(90011, 1.40, 0.2))));

        assertEquals(List.of(app.getString(R.string.error_insufficientMoney)), over.getErrorMessages());
        assertEquals(List.of(app.getString(R.string.error_stakeBelowMinimumLimit)), under.getErrorMessages());
        assertEquals(new BigDecimal("20.00"), wallet.balance("alice"));
    }

    /** An open combo's row in the my bets list shows its potential winnings, the stake times the total odds. */
    @Test
    public void openComboRowInMyBetsShowsStakeTimesOddsAsWinnings() throws Exception {
        BetPlacementResponse placed = PosManager.instance().placeBet(
                slip(Betting.BetSlipMode.MULTI, 10, List.of(bet(90001, 1.55, 10), bet(90011, 1.40, 10))));
        View row = new MyBetsListItem(myBet(placed.getBetSlipNumber() + "-1")).getView(null, new FrameLayout(app), false);

        assertEquals("21.70", ((TextView) row.findViewById(R.id.number)).getText().toString());
    }

    /** The bet as the my bets list (MyBetsSearchTask) shows it. */
    private static PosBetSlip myBet(String number) {
        MyBetsSearchTask myBets = new MyBetsSearchTask(MyBetsStatusFilter.ALL, MyBetsDateFilter.ALL, 0);
        myBets.doUpdate();
        return ((MyBetsInfo) myBets.getInfo()).getItems().stream().filter(i -> i instanceof MyBetsListItem)
                .map(i -> (PosBetSlip) ReflectionHelpers.getField(i, "betslip"))
                .filter(b -> b.getNumber().equals(number)).findFirst().get();
    }

    /** The my bets screen's cash-out (MybetCashOutLogic) on a listed bet pays the offer the list gave. */
    @Test
    public void cashOutOfAListedBetPaysItsOffer() throws Exception {
        BetPlacementResponse placed = PosManager.instance().placeBet(
                slip(Betting.BetSlipMode.MULTI, 10, List.of(bet(90001, 1.55, 10), bet(90011, 1.40, 10))));
        assertEquals(10.0, PosManager.instance().getBalance().getAmount(), 0.001); // the balance the app shows (Wallet.svc/Balance)
        PosBetSlip listed = myBet(placed.getBetSlipNumber() + "-1");
        assertEquals(9.50, listed.getEarlyPayoutData().getEarlyPayoutValue(), 0.001); // 21.70 x margin 0.95 / today's odds 1.55 x 1.40

        new MybetCashOutLogic(app, app).cashOutNow(listed, false);
        for (int i = 0; i < 100 && wallet.balance("alice").compareTo(new BigDecimal("10.00")) == 0; i++) {
            Thread.sleep(50); // the logic pays on its own thread
        }
        assertEquals(19.50, PosManager.instance().getBalance().getAmount(), 0.001);
    }

    /** A cash-out the server refuses (its offer is below the payout asked) fails with the app's text for the error, not an empty one. */
    @Test
    public void refusedCashOutFailsWithTheErrorsText() throws Exception {
        BetPlacementResponse placed = PosManager.instance().placeBet(slip(Betting.BetSlipMode.SINGLE, 10, List.of(bet(90011, 1.40, 10))));
        CashOutParams params = new CashOutParams();
        params.setUUID("refused-1");
        params.setBetNumber(placed.getBetSlipNumber() + "-1");
        params.setEarlyPayoutValue(100);

        CashOutResponseResult result = PosManager.instance().cashOutNow(params);

        assertEquals(CashOutResponseStatus.failed, result.getStatus());
        // the stand-in's error code ("PayoutValueChanged") is none that CashOutErrorMessages names, so its general text
        assertEquals(app.getString(R.string.error_technicalError), result.getResultMessage());
    }

    /**
     * The post-login batch (FreeBets.svc) gives the free bet the stand-in holds; kept in the app's FreebetStorage
     * as the login stores it (Authorize.onLoggedIn) and selected as the slip selects it, it stakes a bet for free.
     */
    @Test
    public void freeBetOfThePostLoginBatchIsStoredAndStakesABetWithoutTheBalance() throws Exception {
        PostLoginData data = pos.getPostLoginData(Session.instance().getPosSession());
        FreebetStorage storage = app.getFreebetStorage();
        storage.update(data.freeBetList);
        storage.markAsSelected(storage.toList().get(0));

        FreeBet free = storage.getSelectedFreebet();
        assertEquals(5.0, free.getAmount(), 0.001);
        MS2BetPlacementInfo info = slip(Betting.BetSlipMode.SINGLE, free.getAmount(), List.of(bet(90001, 1.55, free.getAmount())));
        info.setFreeBet(free);

        assertEquals("Succeeded", PosManager.instance().placeBet(info).getType());
        assertEquals(new BigDecimal("20.00"), wallet.balance("alice"));
        storage.notifyBetplacementEnd(free, true); // as BetPlacementReceiver does on success
        ShadowLooper.idleMainLooper();
        assertEquals(0, storage.getCount());
    }

    /**
     * The cash-out details' "accept any payout" choice is sent to the POS with the other betting settings
     * (SettingsManager.sendUserSettingsToPOS); the next login's post-login batch gives them back.
     */
    @Test
    public void savedBettingSettingsComeBackAtTheNextLogin() throws Exception {
        BettingSettings settings = new BettingSettings(app);
        settings.setAcceptAnyPayouts(true);
        settings.setDefaultStake("7");
        assertTrue(pos.setUserSettings(Session.instance().getPosSession(), settings));

        PostLoginData data = pos.getPostLoginData(Session.instance().getPosSession());
        assertTrue(data.userSettings.isAcceptAnyPayouts());
        assertEquals("7", data.userSettings.getUserStakes().getDefaultStakeAsString());
    }

    /** Opens the my bet details (MybetFragment) as a row of my bets does, the home started with the given intent. */
    private static MybetFragment openMyBet(Intent intent) throws Exception {
        AppStartTest.awaitConfig();
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class, intent).setup().get();
        MybetFragment myBet = FragmentFactory.instantiateMyBetFragment(home);
        home.getHomeFManager().addApplicationFragment(myBet, SlideDirection.NONE);
        ShadowLooper.idleMainLooper();
        return myBet;
    }

    /** Details of a bet left (back) before their first load answers: the late answer draws nothing on the gone page. */
    @Test
    public void myBetDetailsLeftBeforeTheirFirstLoadAnswers() throws Exception {
        BetPlacementResponse placed = PosManager.instance().placeBet(slip(Betting.BetSlipMode.SINGLE, 10, List.of(bet(90011, 1.40, 10))));
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add); // the loads answer when the test lets them
        MybetFragment myBet = openMyBet(new Intent().putExtra("betslipID", placed.getBetSlipNumber() + "-1"));
        ((HomeActivityCOM) myBet.getActivity()).getHomeFManager().closeCurrentApplicationFragment();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the closing slide

        assertFalse(loads.isEmpty());
        loads.forEach(Runnable::run);
        ShadowLooper.idleMainLooper();
    }

    /** A periodic update of the details that gets no slip still ends the progress it started. */
    @Test
    public void myBetDetailsUpdateWithoutASlipEndsItsProgress() throws Exception {
        MybetFragment myBet = openMyBet(new Intent());
        List<String> progress = progressOf(myBet);

        myBet.refresh(); // as the home refreshes its screens
        ShadowLooper.idleMainLooper(app.getResources().getInteger(R.integer.mybets_update_delay), TimeUnit.MILLISECONDS);
        for (int i = 0; i < 100 && progress.size() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("started", "finished"), progress);
    }

    /** The starts and ends of the details' update tasks, as its progress observer hears them. */
    private static List<String> progressOf(MybetFragment myBet) {
        List<String> progress = new ArrayList<>();
        myBet.registerProgressObserver(new ProgressObserver() {
            @Override public void onProgress(Object progress) { }
            @Override public void onStarted(Object task) { progress.add("started"); }
            @Override public void onFinished(Object task) { progress.add("finished"); }
        });
        return progress;
    }

    /** The details of an open bet whose periodic update meets a connection error go on updating. */
    @Test
    public void myBetDetailsGoOnUpdatingAfterAConnectionError() throws Exception {
        BetPlacementResponse placed = PosManager.instance().placeBet(
                slip(Betting.BetSlipMode.MULTI, 10, List.of(bet(90001, 1.55, 10), bet(90011, 1.40, 10))));
        PosBetSlip open = myBet(placed.getBetSlipNumber() + "-1");
        open.clear(); // the details draw selections with their event dates (PosBet)
        open.addAll(List.of(bet(90001, 1.55, 10), bet(90011, 1.40, 10)));
        app.getLastMyBet().updateLastMyBet(open, false); // as a tap on its my bets row stores it
        MybetFragment myBet = openMyBet(new Intent());
        List<String> progress = progressOf(myBet);
        PosImpl appsPos = ReflectionHelpers.getField(PosManager.instance(), "delegate"); // the one the home started with
        Object betsApi = ReflectionHelpers.getField(appsPos, "apiURIBets");
        ReflectionHelpers.setField(appsPos, "apiURIBets", java.net.URI.create("http://127.0.0.1:1/V3/")); // the network is down: nothing listens there

        myBet.refresh(); // as the home refreshes its screens
        for (int interval : new int[]{R.integer.mybets_update_delay, R.integer.mybetview_update_interval}) {
            ShadowLooper.idleMainLooper(app.getResources().getInteger(interval), TimeUnit.MILLISECONDS);
            for (int i = 0; i < 100 && progress.size() % 2 == 1; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        }
        ReflectionHelpers.setField(appsPos, "apiURIBets", betsApi);
        assertEquals(List.of("started", "finished", "started", "finished"), progress);
    }

    /** A result of a coupon's event, as PosImpl parses it and the slip takes it. */
    private static Result selection(long optionId) {
        Event event = new Event();
        event.setId(optionId + 7000);
        event.setSportId(4);
        event.setLeagueId(102);
        return new Result(new Result.InfoBuilder().id(optionId).online(true).euOdds("1.55").build(), new Game(event));
    }

    /** Tapping a selected result again (GameResultSelectListener) takes it off the slip. */
    @Test
    public void deselectedResultLeavesTheSlip() {
        LocalBetSlip betSlip = new LocalBetSlip(app);
        Result first = selection(90001);
        betSlip.add(first, null);
        betSlip.add(selection(90011), null);

        betSlip.remove(first);

        assertEquals(List.of(90011L), betSlip.getAllBets().stream().map(Bet::getId).collect(Collectors.toList()));
    }

    /**
     * The stake keyboard's max check (BetPlacementCheckModeLogic) builds its request from the slip; a system slip
     * left with two selections (the mode stays when one of three is removed) offers no system type and so places no bets.
     */
    @Test
    public void maxCheckOfASystemSlipWithTwoSelectionsIsBuilt() throws Exception {
        app.setUserData(PosManager.instance().login("alice", "alice-pass-1", null).getUserData()); // as Authorize.onLoggedIn stores it
        LocalBetSlip betSlip = new LocalBetSlip(app);
        for (long optionId : new long[]{90001, 90011, 90021}) {
            betSlip.add(selection(optionId), null);
        }
        betSlip.setBetSlipMode(Betting.BetSlipMode.SYSTEM);
        betSlip.updateBetSlip(); // as the slip screen does after each change
        betSlip.remove(90021L, false);
        betSlip.updateBetSlip();
        BetPlacementInfoBuilder builder = new BetPlacementInfoBuilder(app, betSlip);
        builder.setCheckMode(BetPlacementCheckModeLogic.CHECK_MODE_BET_PLACEMENT);

        MS2BetPlacementInfo[] infos = builder.buildBetPlacementInfosForStake("",
                BetPlacementCheckModeLogic.DEFAULT_CHECK_MODE_STAKE_VALUE, new NotificationOptions(app));

        assertEquals(2, infos[0].getParams().size());
    }
}

package com.dalmenia.betdroid_lib.betslip;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalmenia.betdroid.BetdroidApplicationCOM;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.environments.PosUrls;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.PosImpl;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutParams;
import com.dalmenia.betdroid_lib.pos.earlypayout.CashOutResponseStatus;
import com.dalmenia.stubs.bettingapi.BettingApiServer;
import com.dalmenia.stubs.bettingapi.Wallet;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J11 and J12 through the slip calculator and PosManager against the betting API stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
@Ignore("not run yet: PosImpl's static init needs the brand's Dynacon artifact, set only by the app start (issue 4, kboot)")
@Config(application = BetSlipJobsTest.SlipApp.class)
public class BetSlipJobsTest {
    /** The app's start-up is issue 4's (kboot): until it runs here, only the instance and brand config PosImpl reads. */
    public static class SlipApp extends BetdroidApplicationCOM {
        @Override
        public void onCreate() {
            mBrandConfig = new BrandConfig();
            newInitializeBrandFlavor();
            try {
                java.lang.reflect.Field f = BetdroidApplication.class.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final Wallet wallet = new Wallet();
    private BettingApiServer server;
    private Application app;

    @Before
    public void logIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        wallet.open("alice", new BigDecimal("20.00"));
        wallet.bindToken("ST-alice", "alice");
        server = new BettingApiServer(BettingApiServer.defaultDataFile(), wallet);
        String url = server.start();
        PosManager.instance().configure(app, new PosImpl(new PosUrls(url, url, "partner"), "test"));
        Session.instance().getPosSession().updateTokens("ST-alice", "UT-alice");
        Session.instance().setAuthorized(true);
    }

    @After
    public void stop() {
        Session.instance().setAuthorized(false);
        server.stop();
    }

    /** A selection as the slip holds it: the option id and its odds. */
    private static Bet bet(long optionId, double odds) {
        return (Bet) Proxy.newProxyInstance(Bet.class.getClassLoader(), new Class<?>[]{Bet.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "getOdds": return odds;
                case "getOptionID": case "getId": return optionId;
                case "getResultSignature": return String.valueOf(optionId);
                case "hashCode": return (int) optionId;
                case "equals": return p == a[0];
            }
            Class<?> t = m.getReturnType();
            return t == Long.class || t == long.class ? 0L : t == Double.class || t == double.class ? 0.0
                    : t == Boolean.class || t == boolean.class ? false : t == String.class ? "" : null;
        });
    }

    private static MS2BetPlacementInfo slip(Betting.BetSlipMode mode, double stake, List<Bet> bets) {
        MS2BetPlacementInfo info = new MS2BetPlacementInfo(1);
        info.setBetslipMode(mode);
        info.setStake(new BigDecimal(stake)); // as BetPlacementInfoBuilder hands it over
        info.addParams(bets);
        return info;
    }

    @Test
    public void comboReturnsOddsProductTimesStakeAndPlacingTakesTheStake() throws Exception {
        List<Bet> combo = List.of(bet(90001, 1.55), bet(90011, 1.40));
        assertEquals(21.70, BetslipCalculator.getPossibleWinnings(combo, Betting.BetSlipMode.MULTI, null, 10, false), 0.001);

        BetPlacementResponse placed = PosManager.instance().placeBet(slip(Betting.BetSlipMode.MULTI, 10, combo));

        assertEquals("Succeeded", placed.getType());
        assertEquals(new BigDecimal("10.00"), wallet.balance("alice"));
    }

    @Test
    public void stakeOverBalanceOrBelowMinimumShowsTheAppsMessageAndPlacesNothing() throws Exception {
        BetPlacementResponse over = PosManager.instance().placeBet(slip(Betting.BetSlipMode.SINGLE, 50, List.of(bet(90011, 1.40))));
        BetPlacementResponse under = PosManager.instance().placeBet(slip(Betting.BetSlipMode.SINGLE, 0.2, List.of(bet(90011, 1.40))));

        assertEquals(List.of(app.getString(R.string.error_insufficientMoney)), over.getErrorMessages());
        assertEquals(List.of(app.getString(R.string.error_stakeBelowMinimumLimit)), under.getErrorMessages());
        assertEquals(new BigDecimal("20.00"), wallet.balance("alice"));
    }

    @Test
    public void cashOutSettlesThePlacedBetAtTheOffer() throws Exception {
        BetPlacementResponse placed = PosManager.instance().placeBet(
                slip(Betting.BetSlipMode.MULTI, 10, List.of(bet(90001, 1.55), bet(90011, 1.40))));
        CashOutParams p = new CashOutParams();
        p.setUUID("R-1");
        p.setBetNumber(placed.getBetSlipNumber() + "-1");
        p.setBetSlipSummary("combo");
        p.setAcceptAnyChanges(false);
        p.setEarlyPayoutValue(9.50); // 21.70 x margin 0.95 / today's odds 1.55 x 1.40

        assertEquals(CashOutResponseStatus.succeeded, PosManager.instance().cashOutNow(p).getStatus());
        assertEquals(new BigDecimal("19.50"), wallet.balance("alice"));
    }
}

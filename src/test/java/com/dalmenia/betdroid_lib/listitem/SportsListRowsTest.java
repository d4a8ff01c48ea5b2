/*
 * Robolectric tests of the sports list rows and the helpers they use. Each test builds a plain
 * Activity or the HomeActivityCOM screen, then binds, clicks or draws one row or view. It runs the
 * main looper with ShadowLooper.idleMainLooper so posted layout and fragment work finishes, and
 * then checks what a view shows or where a list sits. Five of the seven tests first wait on
 * AppStartTest.awaitConfig; the scoreboard and tennis-ball tests do not. The timezone test changes
 * the JVM-wide default zone and restores it in a finally block.
 */
package com.dalmenia.betdroid_lib.listitem;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.listitem.eventpager.EventPagerListItem;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.pos.OptionTemplate;
import com.dalmenia.betdroid_lib.scoreboard.SportManager;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Game;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.search.SportTab;
import com.dalmenia.betdroid_lib.ui.dialog.MarketTemplateDialog;
import com.dalmenia.betdroid_lib.ui.view.EventCardCountdownView;
import com.dalmenia.betdroid_lib.ui.view.ListViewStickyViewLogic;
import com.dalmenia.betdroid_lib.ui.view.TennisBallView;
import com.dalmenia.betdroid_lib.util.EventCardsTimer;
import com.dalmenia.betdroid_lib.util.OddsFormatter;

import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Rows of the sports lists: what they show, and where the list stays as they bind and scroll. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class SportsListRowsTest {

    @Test
    public void bindingACollapsedLeagueGroupKeepsTheScrollPosition() throws Exception {
        AppStartTest.awaitConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sixty identical rows make the list long enough that selecting position 40 really scrolls
        // it.
        String[] rows = new String[60];
        Arrays.fill(rows, "row");
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        activity.setContentView(list);
        list.setSelection(40);
        // This looper run lays the list out with the selection applied, so getFirstVisiblePosition
        // is settled at 40 before the league row is bound.
        ShadowLooper.idleMainLooper();
        // A league with id 102, sport id 4 and three events gives the group row real data to bind.
        League league = new League();
        league.setId(102);
        league.setSportId(4);
        league.setName("Premier League");
        league.setNumberOfEvents(3);

        // the group's row is bound as it scrolls into view, in its default (collapsed) state
        new LeaguesGroupListItem(Collections.singletonList(league)).getView(null, list, false);
        // Runs whatever the bind posted; a bind that requested a scroll or a relayout of the
        // parent list would take effect here.
        ShadowLooper.idleMainLooper();

        // 40 is the position selected before the bind, so any other value means binding the row
        // moved the list.
        assertEquals(40, list.getFirstVisiblePosition());
    }

    /** A market row shows its results' odds in the format the user chose in the betting settings. */
    @Test
    public void marketRowShowsTheOddsInTheChosenFormat() throws Exception {
        AppStartTest.awaitConfig();
        Activity activity = Robolectric.buildActivity(HomeActivityCOM.class).setup().get(); // the rows' result cells need the home
        Prefs.setOddsFormat(activity, OddsFormatter.UK_ODDS); // as the betting settings store the user's choice
        // a result as the coupons' markets give it (PosImpl.parseMarkets)
        Result result = new Result(new Result.InfoBuilder().id(90001).name("Home").online(true).euOdds("2.5")
                .ukOdds(OddsFormatter.getFormattedOddsUK(2.5)).usOdds(OddsFormatter.getUSOdds(2.5)).build(),
                new Game(new Event(7001L, "p1")));

        // Binds a row for a one-result list, using a throwaway FrameLayout as the parent; the row
        // is never attached to the activity.
        View row = new GameResultsListItem(Collections.singletonList(result)).getView(null, new FrameLayout(activity), false);

        // The first child of the container, then its first child, is the cell for the only result;
        // the cell's second child holds the odds text.
        ViewGroup cell = (ViewGroup) ((ViewGroup) ((ViewGroup) row.findViewById(R.id.game_results_container)).getChildAt(0)).getChildAt(0);
        // Decimal 2.5 is 3/2 in UK fractional odds (2.5 - 1 = 1.5 = 3/2), so this text shows the
        // row used the UK format stored in Prefs rather than "2.5".
        assertEquals("3/2", ((TextView) cell.getChildAt(1)).getText().toString());
    }

    /** An event card's countdown to a start on the other side of a daylight-saving change shows the time left. */
    @Test
    public void countdownAcrossADaylightSavingChangeShowsTheTimeLeft() throws Exception {
        AppStartTest.awaitConfig();
        // Kept so the finally block can put the device's zone back, because TimeZone.setDefault
        // changes the whole JVM.
        TimeZone deviceZone = TimeZone.getDefault();
        // Berlin observes daylight saving, so within about half a year some day has a different
        // UTC offset than today.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        EventCardCountdownView countdown = null;
        try {
            Activity activity = Robolectric.buildActivity(HomeActivityCOM.class).setup().get(); // the card's result cells need the home
            countdown = LayoutInflater.from(activity).inflate(R.layout.event_list_item, null).findViewById(R.id.countdown_view);
            // The loop stops at the first whole day from now whose offset differs from today's;
            // for example, if the clocks change in 10 days, days ends at 10 and the start lies
            // just past the change.
            long now = System.currentTimeMillis();
            long days = 1;
            while (TimeZone.getDefault().getOffset(now + TimeUnit.DAYS.toMillis(days)) == TimeZone.getDefault().getOffset(now)) {
                days++;
            }
            Time start = new Time();
            // Puts the start 150 minutes and 30 seconds past that day in absolute time, so 2 h 30
            // min 30 s remain beyond whole days. The extra 30 s keeps the minutes at 30 while time
            // passes during the test.
            start.set(now + TimeUnit.DAYS.toMillis(days) + TimeUnit.MINUTES.toMillis(150) + 30_000);

            // The countdown must measure absolute time, so the hour gained or lost at the change
            // must not shift the "02" and "30" checked below.
            countdown.setEventStartTime(start);

            assertEquals("02", ((TextView) countdown.findViewById(R.id.event_countdown_hours)).getText().toString());
            assertEquals("30", ((TextView) countdown.findViewById(R.id.event_countdown_minutes)).getText().toString());
        } finally {
            // Removes the view from the shared EventCardsTimer.instance; this runs before the zone
            // is restored, even when an assertion failed.
            EventCardsTimer.instance.unregisterListener(countdown);
            TimeZone.setDefault(deviceZone);
        }
    }

    /** A handball scoreboard update that lists a single participant is taken without a crash, as for hockey. */
    @Test
    public void handballScoreboardUpdateWithOneParticipantIsTaken() {
        // The update has an event but only one participant, the case the sport-specific handball
        // parser must accept.
        Scoreboard update = new Scoreboard();
        update.setEvent(new Event(7001L, "p1"));
        update.addParticipant(Collections.singletonList(new Participant("Kiel", "KIE")));

        // The strategy is picked by the scoreboard type and the sport; the test passes if
        // parseScoreboard returns without throwing.
        SportManager.getScoreboardStrategy(Scoreboard.Type.SPORT_SPECIFIC, Sports.Handball)
                .parseScoreboard(RuntimeEnvironment.getApplication(), update);
    }

    /** A fast scroll to rows far down the list (no row in common with the last frame) slides the sticky view away. */
    @Test
    public void fastScrollDownSlidesTheStickyViewAway() throws Exception {
        AppStartTest.awaitConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] rows = new String[60];
        Arrays.fill(rows, "row");
        // A vertical screen with a 200-px header, then the list taking all remaining height
        // (height 0, weight 1), then a 120-px sticky view.
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        View header = new View(activity);
        screen.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        screen.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        View sticky = new View(activity);
        screen.addView(sticky, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        activity.setContentView(screen);
        // The first layout pass happens before the scroll listener is set, so the listener starts
        // from an already measured list.
        ShadowLooper.idleMainLooper();
        // The listener gets the sticky view, an offset of -120 (the sticky view's 120-px height,
        // negated) and the header.
        list.setOnScrollListener(new ListViewStickyViewLogic(sticky, -120, header));
        ShadowLooper.idleMainLooper();

        // Jumping straight from the top to position 40 is the fast scroll the test describes, done
        // in a single step.
        list.setSelection(40);
        ShadowLooper.idleMainLooper();

        // The sticky view must end at exactly the -120 offset given to the listener, with no
        // partial slide.
        assertEquals(-120f, sticky.getTranslationY(), 0f);
    }

    /** A market template picked on the market line of a lobby event pager row is the one the row shows when bound again. */
    @Test
    public void marketTemplatePickedOnAnEventPagerRowIsShownByIt() throws Exception {
        AppStartTest.awaitConfig();
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get(); // the picker opens on the home
        // One football event (sport id 4), starting two hours from now, in the only tab of the
        // pager row.
        Event event = new Event(7001L, "p1");
        event.setSportId(4);
        Time start = new Time();
        start.set(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2));
        event.setStartTime(start);
        SportTab football = new SportTab(4L, "Football", Collections.singletonList(event), 1);
        football.setMarketTemplates(Arrays.asList(template(25, "Result", "1", "X", "2"), template(190, "Total goals", "Over", "Under"))); // as LobbyBackgroundJob gives a tab its templates
        ListView list = new ListView(home);
        GeneralListAdapter adapter = new GeneralListAdapter(home);
        adapter.updateData(Collections.singletonList(new EventPagerListItem("LIVE", Collections.singletonList(football), null)));
        list.setAdapter(adapter);
        // addContentView lays the list over the home's own content, so the row is laid out and its
        // views can be found and clicked.
        home.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ShadowLooper.idleMainLooper();

        ((View) list.findViewById(R.id.coupon_market_name).getParent()).performClick();
        // The click opens the picker as a fragment; this looper run commits the transaction so the
        // dialog can be found among the home's fragments.
        ShadowLooper.idleMainLooper();
        // Takes the first MarketTemplateDialog among the home's fragments; get() throws if the
        // click opened none.
        ViewGroup picker = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MarketTemplateDialog)
                .findFirst().get().getView().findViewById(R.id.market_filters_container);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        // The second child of the picker's first filter group matches the second template, "Total
        // goals", which the row must now show.
        ShadowLooper.idleMainLooper();

        assertEquals("Total goals", ((TextView) list.findViewById(R.id.coupon_market_name)).getText().toString());
    }

    /**
     * Builds a MarketTemplate with the given id and name and one OptionTemplate per option label,
     * each made with 0 as its first argument.
     */
    private static MarketTemplate template(int id, String name, String... options) {
        MarketTemplate template = new MarketTemplate();
        template.setId(id);
        template.setName(name);
        template.setOptionTemplates(Arrays.stream(options).map(o -> new OptionTemplate(0, o)).collect(Collectors.toList()));
        return template;
    }

    /** A tennis ball progress view in a layout, drawn by its parent, shows its ball where the progress puts it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tennisBallViewInALayoutDrawsItsBall() {
        // This test skips awaitConfig because the ball view is drawn on its own, outside any list
        // row.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        TennisBallView ball = new TennisBallView(activity);
        layout.addView(ball, new FrameLayout.LayoutParams(200, 100));
        // Measured and laid out at exactly 200 by 100 px, so the ball's pixel position can be
        // predicted.
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 100);
        // With both vertical edges at 50 and progress 0.5, the ball's centre should fall at (100,
        // 50), the middle of the 200-px width.
        ball.setVerticalEdges(50, 50);
        ball.setProgress(0.5f);

        // NATIVE graphics mode makes the Canvas really draw pixels, so getPixel reads what was
        // painted.
        Bitmap screen = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // Drawing the parent, not the ball directly, checks that the ball draws correctly inside a
        // layout.
        layout.draw(new Canvas(screen));

        assertEquals(Color.WHITE, screen.getPixel(100, 50)); // the ball's middle, halfway along
    }
}

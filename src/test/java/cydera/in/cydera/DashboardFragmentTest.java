/*
 * Robolectric tests of the dashboard running against TestServer, which is reset before each test.
 * startDashboard waits until the countdown text appears. views and texts walk the view tree.
 * awaitLogos advances the main looper until every image holds a bitmap. open and back go through a
 * card's fragment and return. The tests cover the running match and its score card launch, and the
 * countdown ticking on the paused clock and ending in its fixed texts. They also check card
 * navigation before and after log-in, and the defaultFragment launch extra.
 */
package cydera.in.cydera;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import cydera.in.cydera.model.Match;
import cydera.in.cydera.ui.booklist.MatchBookListFragment;
import cydera.in.cydera.ui.dashboard.DashboardFragment;
import cydera.in.cydera.ui.poll.PollFragment;
import cydera.in.cydera.utility.StoreManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard job: the server's next match with its countdown, and the cards that open the
 * other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    @Before
    public void startServer() throws Exception {
        // Tests such as the countdown one post match changes to the server, so each test starts
        // again from the reset state.
        TestServer.reset();
    }

    private DashboardActivity startDashboard() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TextView countdown = dashboard.findViewById(R.id.match_countdown);
        // The countdown stays empty until the match reply has been applied, so its first text
        // marks the dashboard as loaded.
        TestServer.idleUntil(() -> countdown.getText().length() > 0);
        return dashboard;
    }

    private static String countdown(DashboardActivity dashboard) {
        return ((TextView) dashboard.findViewById(R.id.match_countdown)).getText().toString();
    }

    /** The views of a type under root, in layout order. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Walks the tree depth-first, adding a view before its children, which yields layout
        // order. For a view that is not a ViewGroup, the loop ends at once.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    static List<String> texts(View root) {
        // isInstance also matches TextView subclasses, so texts of buttons and edit fields are
        // included.
        return views(root, TextView.class).stream().map(t -> t.getText().toString()).collect(Collectors.toList());
    }

    /** Waits until every image under root shows a bitmap Picasso loaded from the server. */
    static void awaitLogos(View root) throws Exception {
        List<ImageView> logos = views(root, ImageView.class);
        // Picasso batches its results on its own looper for 200 ms of the paused clock.
        TestServer.idleUntil(() -> {
            // Each poll advances the paused main clock by 100 ms so Picasso's batched deliveries
            // can run. The loop stops once every ImageView under root shows a BitmapDrawable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return logos.stream().allMatch(logo -> logo.getDrawable() instanceof BitmapDrawable);
        });
    }

    private static Fragment open(DashboardActivity dashboard, int card) {
        dashboard.findViewById(card).performClick();
        // Runs the fragment transaction queued by the click, so the container holds the new
        // fragment when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
    }

    private static void back(DashboardActivity dashboard) {
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back must restore DashboardFragment in the container, which fails if the card replaced
        // it without a way back.
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container) instanceof DashboardFragment);
    }

    @Test
    public void dashboardShowsTheRunningMatchAndOpensItsScoreCard() throws Exception {
        DashboardActivity dashboard = startDashboard();
        List<String> texts = texts(dashboard.findViewById(R.id.dashboard));
        // The full list is the assertion message, so a failure prints every text found.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("IND", "AUS", "India tour of Australia T20I Series")));
        // A running match shows this fixed text, with its spaces, in place of a countdown.
        assertEquals(" Match is Running ", countdown(dashboard));
        awaitLogos(dashboard.findViewById(R.id.dashboard));

        dashboard.findViewById(R.id.card1).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ScoreCardActivity.class.getName(), next.getComponent().getClassName());
        // The score card receives the match as a JSON string in the "match" extra, read back here
        // with Gson.
        Match match = new Gson().fromJson(next.getStringExtra("match"), Match.class);
        assertEquals("m-live", match.getMatchId());
        // Starting the score card also finishes the dashboard.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void countdownRunsToAFutureStartAndSaysWhenThereIsNoTime() throws Exception {
        // Setting matchStatus 2 takes m-live out of the way, so m-next, moved 90 minutes ahead,
        // becomes the match the countdown targets.
        TestServer.post("/control/match", "{\"matchId\":\"m-live\",\"matchStatus\":2}");
        TestServer.post("/control/match", "{\"matchId\":\"m-next\",\"offsetMinutes\":90}");
        DashboardActivity dashboard = startDashboard();
        String first = countdown(dashboard);
        // 90 minutes less the time used by loading reads as 01:2x:xx, so any minute from 20 to 29
        // is accepted.
        assertTrue(first, first.matches("Match starts in 01:2\\d:\\d\\d"));
        // One hour of looper time must change only the hour digit, so minutes and seconds must
        // match the first reading exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals(first.replace(" in 01:", " in 00:"), countdown(dashboard));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        // Thirty more minutes brings the clock to the start time, where the text becomes "Playing
        // Now".
        assertEquals("Playing Now", countdown(dashboard));

        // Only the undated m-tbd is left upcoming.
        for (String id : new String[]{"m-next", "m-t20-next", "m-odi-later"}) {
            TestServer.post("/control/match", "{\"matchId\":\"" + id + "\",\"matchStatus\":2}");
        }
        // A new dashboard is started so the emptied upcoming list is fetched. The leading space is
        // part of the expected text.
        assertEquals(" No match Available", countdown(startDashboard()));
    }

    @Test
    public void cardsOpenTheirScreens() throws Exception {
        DashboardActivity dashboard = startDashboard();
        dashboard.findViewById(R.id.showMyBook).performClick();
        // Logged out, the my book card starts LoginActivity and shows a toast instead of opening
        // the book.
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Login Here To Use This Feature", ShadowToast.getTextOfLatestToast());

        // The win/loss and recent result cards both open ComingSoonFragment.
        for (int card : new int[]{R.id.win_losscard, R.id.recentresultlayout}) {
            Fragment comingSoon = open(dashboard, card);
            assertTrue(comingSoon instanceof ComingSoonFragment);
            assertTrue(texts(comingSoon.getView()).contains("Coming Soon"));
            back(dashboard);
        }
        assertTrue(open(dashboard, R.id.card5) instanceof PollFragment);
        back(dashboard);
        // Setting the login flag in StoreManager, without any log-in request, is enough for the
        // same card to open the match book list.
        new StoreManager(RuntimeEnvironment.getApplication()).setLoginStatus(true);
        assertTrue(open(dashboard, R.id.showMyBook) instanceof MatchBookListFragment);
        back(dashboard);

        dashboard.findViewById(R.id.schedulelayout).performClick();
        assertEquals(ScheduleActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // The schedule opens as its own activity, and the dashboard finishes.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void defaultFragmentExtraOpensTheMatchBookList() {
        // The extra is present with an empty value, which is enough to open the match book list at
        // start with no server wait.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("defaultFragment", "");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container) instanceof MatchBookListFragment);
    }
}

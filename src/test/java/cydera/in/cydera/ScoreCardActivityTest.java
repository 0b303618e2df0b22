/*
 * Tests the live score card against the test server. The card is started either from the
 * dashboard's live card or directly from an intent carrying the MATCH json; it fetches the score
 * and then follows updates pushed through /control/score and /control/notif. Most checks read the
 * card as one string of its TextView texts joined by "|" with a trailing "|", so a checked part
 * such as "86/2|" must match whole texts in layout order. Further tests drive the session stats
 * list, feed remarks into the fragment's view model, bind the ball adapter on its own and start
 * with the network reported as down.
 */
package cydera.in.cydera;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cydera.in.cydera.model.Score;
import cydera.in.cydera.ui.scorecard.BallScoreAdapter;
import cydera.in.cydera.ui.scorecard.ScoreCardFragment;
import cydera.in.cydera.ui.scorecard.ScoreCardViewModel;
import cydera.in.cydera.utility.StoreManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live score card job (opened from the dashboard: fetched score, socket updates and notices,
 * book button, Back), the session stats job, the remark and ball colour rules and the offline dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreCardActivityTest {
    /**
     * Minimal match json for the "match" extra: id m-live, matchStatus 1 and the two teams' short
     * names, which the card shows as IND vs AUS.
     */
    private static final String MATCH = "{\"_id\":\"m-live\",\"matchStatus\":1,"
            + "\"teamA\":{\"teamShortName\":\"IND\"},\"teamB\":{\"teamShortName\":\"AUS\"}}";

    /**
     * Set by start, which each test that needs the screen calls first.
     */
    private ScoreCardActivity activity;

    @Before
    public void startServer() throws Exception {
        TestServer.reset();
    }

    private void start() {
        start(new Intent(RuntimeEnvironment.getApplication(), ScoreCardActivity.class).putExtra("match", MATCH));
    }

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(ScoreCardActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the score card's TextViews in layout order (bound views have no ids). */
    private String texts() {
        // The constraintLayout is the card's root, so this reads every text the card shows.
        return texts(activity.findViewById(R.id.constraintLayout));
    }

    private static String texts(View root) {
        // The trailing bar closes the last text too, so a check ending in "|" cannot match a
        // longer text that merely starts the same way.
        return String.join("|", DashboardFragmentTest.texts(root)) + "|";
    }

    private void layout() {
        // Advances the main looper's clock by 100 ms so posted and delayed layout work runs before
        // views are read or measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void assertShows(String part) {
        // The whole text is the failure message, so a mismatch shows what the card held.
        assertTrue(texts(), texts().contains(part));
    }

    /** Asserts that the root and all views within it are drawn whole inside the window. */
    private static void assertDrawnWhole(View root) {
        Rect shown = new Rect();
        // For each view, the visible part inside the window must equal the view's full size. A
        // view clipped by the screen edge or its parent fails on width or height, and one with no
        // visible part or zero height fails the first check.
        for (View view : DashboardFragmentTest.views(root, View.class)) {
            assertTrue(view.toString(), view.getGlobalVisibleRect(shown) && view.getHeight() > 0);
            assertEquals(view.toString(), view.getHeight(), shown.height());
            assertEquals(view.toString(), view.getWidth(), shown.width());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void scoreCardShowsTheLiveScoreAndFollowsTheSocket() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waits until the dashboard's countdown shows the match as running before the live card is
        // opened.
        TestServer.idleUntil(() -> ((TextView) dashboard.findViewById(R.id.match_countdown)).getText().toString().contains("Running"));
        dashboard.findViewById(R.id.card1).performClick();
        // Opens the score card from the intent the live card fired, so the match extra is the
        // dashboard's own.
        start(shadowOf(dashboard).getNextStartedActivity());
        TestServer.idleUntil(() -> texts().contains("86/2"));
        layout();
        assertShows("IND|vs|AUS|India|86/2|Target |8.32|10.2|India|45|46|15 Over|128|130|Australia|54|55|20 Over|172|175|"
                + "R Sharma|30|41|4|2|V Kohli|17|22|2|0|1|  Run|Last 10 balls|1|0|4|WD1|2|");

        // The socket connects on its own threads: the notice is sent until it arrives.
        TestServer.idleUntil(() -> {
            TestServer.post("/control/notif", "{\"text\":\"Rain stops play\"}");
            return text(R.id.sliding_text).equals("Rain stops play");
        });
        // Bowls one ball coded RN4: the total goes from 86/2 to 90/2, the overs from 10.2 to 10.3
        // and the remark to 4 Runs.
        TestServer.post("/control/score", "{\"ball\":\"RN4\"}");
        TestServer.idleUntil(() -> texts().contains("90/2"));
        layout();
        assertShows("India|90/2|Target |8.57|10.3|");
        assertShows("R Sharma|31|45|5|2|V Kohli|17|22|2|0|4|  Runs|Last 10 balls|0|4|WD1|2|");
        // The last-ten-balls list holds ten balls after the new one.
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.recycler_view_last10ball)).getChildCount());
        // The card, now holding its updated texts, must fit whole on the 360 dp screen.
        assertDrawnWhole(activity.findViewById(R.id.constraintLayout));

        activity.findViewById(R.id.fab_book).performClick();
        // Logged out, the book button opens the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        new StoreManager(activity).setLoginStatus(true);
        activity.findViewById(R.id.fab_book).performClick();
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), book.getComponent().getClassName());
        // Logged in, it opens the dashboard with a defaultFragment extra instead.
        assertTrue(book.hasExtra("defaultFragment"));

        // Back starts the dashboard and finishes the score card.
        activity.onBackPressed();
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statsRefreshListsTheSessionRows() throws Exception {
        start();
        RecyclerView list = activity.findViewById(R.id.session_recyclerview);
        // The stats are fetched on the refresh click, and the adapter is set once the answer is
        // handled.
        activity.findViewById(R.id.refresh_btn).performClick();
        TestServer.idleUntil(() -> list.getAdapter() != null);
        layout();
        // Rows show session, open, close, low, high; the match odds row (type 1, open 50) is left out.
        assertEquals(4, list.getChildCount());
        // Four rows of five texts each, in session order 6, 10, 15 and 20.
        assertEquals("6|48|51|44|53|10|80|84|76|88|15|128|128|128|128|20|172|172|172|172|", texts(list));
    }

    @Test
    public void namedRemarksShowTheirRunCount() throws Exception {
        start();
        TestServer.idleUntil(() -> texts().contains("86/2"));
        // The score card fragment is taken as the activity's first fragment.
        ScoreCardFragment fragment = (ScoreCardFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Other remarks are split into digits and text (the live job's "1 Run").
        String[][] cases = {{"SIX", "6", "  Runs"}, {"Dot Ball", "0", "  Runs"}};
        for (String[] c : cases) {
            Score score = new Score();
            score.setRemarks(c[0]);
            // ViewModelProviders.of(fragment) returns the fragment's own view model, and setValue
            // on the main thread notifies its observers at once, so the texts can be read right
            // after.
            ViewModelProviders.of(fragment).get(ScoreCardViewModel.class).getMatchScore().setValue(score);
            // SIX and Dot Ball are shown as their run counts, 6 and 0, with the plural text.
            assertEquals(c[0], c[1], text(R.id.remarks_no));
            assertEquals(c[0], c[2], text(R.id.remarks_text));
        }
    }

    @Test
    public void eachBallKeepsTheColourAndTextOfItsCode() {
        // The expected text and colour for each code sit in the arrays below at the same index.
        String[] codes = {"RN4", "RN6", "RN0", "RN2", "WD1", "WI0", "NB1", "BY2"};
        // Run codes show only the count and WI0 shows W; the other codes show as they are.
        String[] shown = {"4", "6", "0", "2", "WD1", "W", "NB1", "BY2"};
        int[] colours = {R.color.netgain, R.color.purple, R.color.add_button_plus_icon, R.color.colorPrimary,
                R.color.colorPrimary, R.color.netloss, R.color.colorPrimary, R.color.colorPrimary};
        BallScoreAdapter adapter = new BallScoreAdapter(new ArrayList<>(Arrays.asList(codes)));
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        List<BallScoreAdapter.BallViewHolder> balls = new ArrayList<>();
        // All holders are created before any is bound, so each code is bound to its own view and
        // none is reused.
        for (int i = 0; i < codes.length; i++) {
            balls.add(adapter.createViewHolder(parent, 0));
        }
        for (int i = 0; i < codes.length; i++) {
            adapter.bindViewHolder(balls.get(i), i);
        }
        for (int i = 0; i < codes.length; i++) {
            View ball = balls.get(i).itemView;
            assertEquals(codes[i], shown[i], ((TextView) ball.findViewById(R.id.ball_text)).getText().toString());
            // The ball's background is a GradientDrawable whose fill colour must equal the colour
            // resource for its code.
            assertEquals(codes[i], parent.getContext().getColor(colours[i]),
                    ((GradientDrawable) ball.getBackground()).getColor().getDefaultColor());
        }
    }

    @Test
    public void offlineStartAsksToConnectAndTryAgainFetchesTheScore() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Reports a disconnected Wi-Fi network as the active one.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        start();
        // The score is still fetched while the network is reported as down, and the dialog is
        // shown as well.
        TestServer.idleUntil(() -> texts().contains("86/2"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Connect to the Network", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Still offline: the dialog comes again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Trying again while still offline shows a new dialog rather than the same one.
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        // Bowls a six on the server before reconnecting, so the refetch must bring 92/2.
        TestServer.post("/control/score", "{\"ball\":\"RN6\"}");
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Now online, trying again fetches the score again and the dialog closes.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> texts().contains("92/2"));
        assertFalse(again.isShowing());
        // The six also shows in the remark count.
        assertEquals("6", text(R.id.remarks_no));
    }
}

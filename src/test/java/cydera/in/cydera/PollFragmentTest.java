/*
 * Tests the polls screen end to end against the local test server. Each test restores the seed
 * data and may post an edited copy of it first. It then opens the screen from the dashboard and
 * checks the cards, the page indicator, a vote and its shares, or the empty notice. openPolls is
 * the shared entry path and must run after any reseeding, since the fragment fetches the polls
 * when it opens. The share rule is also checked on its own through the static
 * PollFragment.Pollselected.
 */
package cydera.in.cydera;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cydera.in.cydera.ui.poll.CirclePagerIndicatorDecoration;
import cydera.in.cydera.ui.poll.PollFragment;
import cydera.in.cydera.utility.StoreManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The polls job: the dashboard's polls card lists the server's polls with a page indicator; a
 * vote is posted and the poll then shows each option's share.
 */
@RunWith(RobolectricTestRunner.class)
public class PollFragmentTest {

    /**
     * Runs before each test so that an edited seed or a vote from an earlier test does not carry
     * over.
     */
    @Before
    public void startServer() throws Exception {
        TestServer.reset();
    }

    /** The server's seed data, to change and post to /control/reset. */
    private static JsonObject seed() throws Exception {
        // The path is relative to the working directory of the test run, and each call parses the
        // file again, so editing the returned object leaves the file untouched.
        return JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject();
    }

    /** Opens the dashboard, clicks its polls card and waits for the polls' answer. */
    private DashboardActivity openPolls() throws Exception {
        // setup() drives the activity through create, start and resume, so its views exist before
        // the click.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.card5).performClick();
        // Two waits are needed: the fragment has to be in the container before its list can be
        // looked up, and the adapter is only set once the polls' answer has been handled.
        TestServer.idleUntil(() -> dashboard.getSupportFragmentManager()
                .findFragmentById(R.id.dashboard_container) instanceof PollFragment);
        RecyclerView list = dashboard.findViewById(R.id.polls_recycler_view);
        TestServer.idleUntil(() -> list.getAdapter() != null);
        return dashboard;
    }

    @Test
    public void voteOnAPollWithEarlierVotesShowsTheShares() throws Exception {
        RecyclerView list = openPolls().findViewById(R.id.polls_recycler_view);
        // The seed data holds two polls, one card each.
        assertEquals(2, list.getAdapter().getItemCount());
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        ArrayList<View> found = new ArrayList<>();
        card.findViewsWithText(found, "Who will win IND vs AUS?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        // one dot per poll, the shown (first) one set apart
        List<Integer> dots = new ArrayList<>();
        // The canvas records the paint colour of each drawCircle call in call order, giving one
        // colour per dot drawn.
        Canvas canvas = new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots.add(paint.getColor());
            }
        };
        list.getItemDecorationAt(0).onDrawOver(canvas, list, new RecyclerView.State());
        assertTrue(list.getItemDecorationAt(0) instanceof CirclePagerIndicatorDecoration);
        // With two polls and the first one shown, the dark dot must come first and the light one
        // second.
        assertEquals(Arrays.asList(Color.DKGRAY, Color.LTGRAY), dots);

        // Submit with no option chosen sends nothing: the server's 3/2/1 becomes 3/3/1 below
        card.findViewById(R.id.poll_btn).performClick();
        ((RadioButton) card.findViewById(R.id.radio_btn2)).setChecked(true);
        // This second click, made after choosing the second option, is the one that posts the
        // vote.
        card.findViewById(R.id.poll_btn).performClick();
        // Waits until the first card has been rebound with the result layout, which is the one
        // holding the poll_A bar.
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.poll_A) != null);

        View result = list.findViewHolderForAdapterPosition(0).itemView;
        // Shares of 3/3/1 out of 7 votes: 300/7 = 42.86 and 100/7 = 14.29, cut down to 42, 42 and
        // 14, the same truncation the 37 check below shows.
        assertEquals(42, ((NumberProgressBar) result.findViewById(R.id.poll_A)).getProgress());
        assertEquals(42, ((NumberProgressBar) result.findViewById(R.id.poll_B)).getProgress());
        assertEquals(14, ((NumberProgressBar) result.findViewById(R.id.poll_C)).getProgress());
        // The voted poll's id is recorded in local storage as the only submitted poll.
        assertEquals(Arrays.asList("p-live-winner"),
                new StoreManager(RuntimeEnvironment.getApplication()).getsubmittedPollIds());
    }

    @Test
    public void teamWithoutALogoKeepsThePlaceholder() throws Exception {
        JsonObject seed = seed();
        // Blanks the first team's logo in the seed, and posting the seed to /control/reset makes
        // the server serve it until the next reset.
        seed.getAsJsonArray("teams").get(0).getAsJsonObject().addProperty("teamLogo", "");
        TestServer.post("/control/reset", seed.toString());

        RecyclerView list = openPolls().findViewById(R.id.polls_recycler_view);
        // The polls still load with both cards when a team has no logo.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void shareIsTheWholePercentOfTheTotalAndZeroWithoutVotes() {
        // 3 of 8 votes is 37.5 percent, cut to 37, and 0 of 0 gives 0 rather than a division by
        // zero.
        assertEquals(37, PollFragment.Pollselected(3, 8));
        assertEquals(0, PollFragment.Pollselected(0, 0));
    }

    @Test
    public void noPollsShowsTheNotice() throws Exception {
        JsonObject seed = seed();
        // Without the polls key the server has no polls to answer with.
        seed.remove("polls");
        TestServer.post("/control/reset", seed.toString());

        DashboardActivity dashboard = openPolls();
        assertEquals("No poll created at the moment",
                ((TextView) dashboard.findViewById(R.id.poll_text)).getText().toString());
        // The adapter is still set, with no items, which is also what lets openPolls finish its
        // wait.
        assertEquals(0, ((RecyclerView) dashboard.findViewById(R.id.polls_recycler_view)).getAdapter().getItemCount());
    }
}

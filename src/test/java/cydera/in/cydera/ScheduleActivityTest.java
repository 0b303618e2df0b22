/*
 * Tests the schedule screen opened from the dashboard's schedule card against the test server. It
 * changes two matches through /control/match and starts the screen from the intent the dashboard
 * fired. It then waits for the ODI list and the T20 notice, checks both tabs and checks the Back
 * path. The ODI row's expected time is taken from the server's own answer.
 */
package cydera.in.cydera;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cydera.in.cydera.model.Match;
import cydera.in.cydera.model.MatchResponse;

import static cydera.in.cydera.DashboardFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The schedule job: from the dashboard's schedule card, the ODI and T20 tabs list the server's
 * scheduled matches of their type or say that none is scheduled; Back returns to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    @Before
    public void startServer() throws Exception {
        TestServer.reset();
    }

    @Test
    public void scheduleListsTheOdisAndSaysNoT20IsScheduled() throws Exception {
        // Sets this match's matchStatus to 2, after which the T20 tab has nothing to list.
        TestServer.post("/control/match", "{\"matchId\":\"m-t20-next\",\"matchStatus\":2}");
        // The answer to this post is the match as the server now holds it, and its time is what
        // the first ODI row must show.
        Match next = new Gson().fromJson(TestServer.post("/control/match", "{\"matchId\":\"m-next\"}"), MatchResponse.class).getData();

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.schedulelayout).performClick();
        // Robolectric records the started activity instead of launching it, so the schedule screen
        // is built from that intent.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        RecyclerView odis = schedule.findViewById(R.id.odi_recyclerview);
        TextView t20Text = schedule.findViewById(R.id.t20_text);
        // Waits for both the two ODI rows and the T20 notice, so both tabs are filled before
        // either is checked.
        TestServer.idleUntil(() -> odis.getChildCount() == 2 && t20Text.getText().length() > 0);

        assertEquals(Arrays.asList("Pakistan tour of England ODI Series", "ENG", "vs", "PAK", next.getMatchTime(), "ODI"),
                texts(odis.getChildAt(0)));
        DashboardFragmentTest.awaitLogos(odis.getChildAt(0));
        assertTrue(texts(odis.getChildAt(1)).contains("Ashes ODI Series"));
        // With ODIs listed, the ODI notice stays empty.
        assertEquals("", ((TextView) schedule.findViewById(R.id.odi_text)).getText().toString());

        ((TabLayout) schedule.findViewById(R.id.match_tab)).getTabAt(1).select();
        // Selecting the second tab moves the pager to page 1.
        assertEquals(1, ((ViewPager) schedule.findViewById(R.id.tabcontainer)).getCurrentItem());
        assertEquals("No T20 is scheduled", t20Text.getText().toString());
        assertEquals(0, ((RecyclerView) schedule.findViewById(R.id.t20_recyclerview)).getChildCount());

        schedule.onBackPressed();
        // Back starts the dashboard and finishes the schedule screen.
        assertEquals(DashboardActivity.class.getName(), shadowOf(schedule).getNextStartedActivity().getComponent().getClassName());
        assertTrue(schedule.isFinishing());
    }
}

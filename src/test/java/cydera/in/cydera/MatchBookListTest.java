package cydera.in.cydera;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cydera.in.cydera.ui.booklist.MatchBookListRepository;
import cydera.in.cydera.ui.booklist.MatchEntity;
import cydera.in.cydera.utility.CyderaDatabase;
import cydera.in.cydera.utility.Status;
import cydera.in.cydera.utility.StoreManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match book list: the job from the dashboard's my book card, and each filter's date bounds. */
@RunWith(RobolectricTestRunner.class)
public class MatchBookListTest {

    /** Logs the seeded user in; CyderaDatabase is a static singleton, so each test gets a new one. */
    @Before
    @After
    public void logInWithFreshDatabase() throws Exception {
        TestServer.reset();
        StoreManager store = new StoreManager(RuntimeEnvironment.getApplication());
        store.setLoginStatus(true);
        store.setLoginDetails(TestServer.EMAIL, "9876543210", TestServer.USER_ID, "Test User");
        // The singleton is cleared through its private static field. The old instance is closed
        // first, and the null makes getDatabase build a new one.
        Field instance = CyderaDatabase.class.getDeclaredField("dbInstance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((CyderaDatabase) instance.get(null)).close();
        }
        instance.set(null, null);
    }

    /** yyyy-MM-dd of today moved by months, set to a day of the month (0 keeps it), moved by days. */
    private static String day(int months, int dayOfMonth, int days) {
        // Uses the default time zone and today's date when the test runs.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        // The day of the month is set before the move by days. So day(-1, 1, 0) is the 1st of last
        // month and day(0, 1, -1) is the last day of last month.
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth > 0 ? dayOfMonth : c.get(Calendar.DAY_OF_MONTH));
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Once the list holds `rows` matches: the totals, the first row's amount, the net's and that row's colour. */
    private static void assertShown(View root, String totals, int netColour, int rows, String amount, int colour) throws Exception {
        RecyclerView list = root.findViewById(R.id.matchBook_recycle_view);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        // Lets the rows bind before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Child 0 is the top row, since the list has not been scrolled.
        TextView first = list.getChildAt(0).findViewById(R.id.matchlist_amount);
        // Compared as one string, so a failure shows every value at once.
        assertEquals(totals + " " + amount + " " + root.getContext().getColor(netColour) + " " + root.getContext().getColor(colour),
                text(root, R.id.wining_total) + " " + text(root, R.id.loss_total) + " " + text(root, R.id.net_total) + " " + first.getText()
                + " " + ((TextView) root.findViewById(R.id.net_total)).getCurrentTextColor() + " " + first.getCurrentTextColor());
    }

    /** Opens the date panel, taps the option and closes the panel again, as the list needs the room. */
    private static void choose(View root, int option) {
        root.findViewById(R.id.custom_dropdownView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the panel slides in
        root.findViewById(option).performClick();
        root.findViewById(R.id.custom_dropdownView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(View view, List<DatePicker> pickers, String... dates) {
        if (view instanceof DatePicker) {
            // Each picker takes the next date in the order pickers are found, so dates[0] goes to
            // the first one found.
            String[] d = dates[pickers.size()].split("-");
            ((DatePicker) view).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
            pickers.add((DatePicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            pick(((ViewGroup) view).getChildAt(i), pickers, dates);
        }
    }

    @Test
    public void myBookCardListsMatchesWithTotalsAndFiltersThem() throws Exception {
        // At noon, so that "yesterday" holds at any time of day.
        TestServer.post("/control/match", "{\"matchId\":\"m-live\",\"matchDate\":\"" + day(0, 0, 0) + " 12:00:00\"}");
        TestServer.post("/control/match", "{\"matchId\":\"m-yesterday\",\"matchDate\":\"" + day(0, 0, -1) + " 12:00:00\"}");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.findViewById(R.id.showMyBook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.findViewById(R.id.dashboard_container);
        // The eight dated matches, newest first (m-odi-later at 0); amounts 245, -120, 80, the rest 0.
        assertShown(root, "325.0 -120.0 205.0", R.color.netgain, 8, "0.0", R.color.white);

        choose(root, R.id.yesterday_match);
        // Only m-yesterday is left, at +245.
        assertShown(root, "245.0 0.0 245.0", R.color.netgain, 1, "+245.0", R.color.netgain);

        choose(root, R.id.custom_match);
        DialogFragment picker = (DialogFragment) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The range runs from 8 days back to 7 days back.
        pick(picker.getDialog().getWindow().getDecorView(), new ArrayList<>(), day(0, 0, -8), day(0, 0, -7));
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // m-last-week (-120), on the range's last day.
        assertShown(root, "0.0 -120.0 -120.0", R.color.netloss, 1, "-120.0", R.color.netloss);
    }

    @Test
    public void eachFilterKeepsItsDateBounds() throws Exception {
        // A, B today 00:00:00 and 23:59:59; C, D the same yesterday; E the 1st of this month 00:00:00;
        // F the last of last month 23:59:59; G the 1st of last month; H the day before, 23:59:59;
        // I the 1st of the month six back; J the day before, 23:59:59; K another user's, today.
        String[] dates = {day(0, 0, 0), day(0, 0, 0), day(0, 0, -1), day(0, 0, -1), day(0, 1, 0), day(0, 1, -1),
                day(-1, 1, 0), day(-1, 1, -1), day(-6, 1, 0), day(-6, 1, -1), day(0, 0, 0)};
        List<MatchEntity> rows = new ArrayList<>();
        for (int i = 0; i < dates.length; i++) {
            MatchEntity row = new MatchEntity();
            // Ids A to K follow the order of dates.
            row.setMatchId(String.valueOf((char) ('A' + i)));
            row.setUserId(i == 10 ? "someone-else" : TestServer.USER_ID);
            // B, D, F, H and J sit at the last second of their day and the rest at the first, so
            // each filter is tested at both edges of its range.
            row.setMatchDate(dates[i] + ("BDFHJ".indexOf('A' + i) >= 0 ? " 23:59:59" : " 00:00:00"));
            rows.add(row);
        }
        // Room does not allow database work on the main thread by default, so the insert runs on
        // its own thread and join waits for it.
        Thread insert = new Thread(() -> CyderaDatabase.getDatabase(RuntimeEnvironment.getApplication()).matchDao().insertall(rows));
        insert.start();
        insert.join();
        MatchBookListRepository repository = new MatchBookListRepository(RuntimeEnvironment.getApplication());
        // filter (custom: from yesterday to yesterday), rows listed, rows left out
        String[][] cases = {{"today", "AB", "CDK"}, {"yesterday", "CD", "AB"}, {"this_month", "ABE", "F"},
                {"last_month", "FG", "EH"}, {"last_6_month", "ABEI", "J"}, {"custom", "CD", "AB"}};
        for (String[] c : cases) {
            StringBuilder ids = new StringBuilder();
            // Only the first SUCCESS with rows is recorded; later emissions are ignored.
            repository.loadMatchList(c[0], day(0, 0, -1), day(0, 0, -1), TestServer.USER_ID).observeForever(r -> {
                if (r.status == Status.SUCCESS && ids.length() == 0) {
                    r.data.forEach(m -> ids.append(m.getMatchId()).append(' '));
                }
            });
            // If a filter returned no rows, ids would stay empty and this wait would never end.
            TestServer.idleUntil(() -> ids.length() > 0);
            for (char id : (c[1] + c[2]).toCharArray()) {
                // A listed id must appear and a left-out id must not. The == compares the two
                // booleans, because >= binds tighter.
                assertTrue(c[0] + ": " + ids, ids.toString().contains(id + " ") == c[1].indexOf(id) >= 0);
            }
        }
    }
}

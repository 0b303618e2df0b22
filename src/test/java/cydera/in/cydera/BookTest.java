package cydera.in.cydera;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The book of one match, opened from the match book list: adding match and session entries,
 * deleting one, the summary, and the rules of the totals.
 */
@RunWith(RobolectricTestRunner.class)
public class BookTest {
    private DashboardActivity activity;

    @Before
    @After
    public void logInWithFreshDatabase() throws Exception {
        // Runs both before and after each test, so every test, and the next class, starts with a
        // reset server, a logged-in user and a new database.
        new MatchBookListTest().logInWithFreshDatabase();
    }

    private static String state() throws Exception {
        // The \\A delimiter makes next() return the whole state dump in one piece.
        try (Scanner in = new Scanner(new URL(TestServer.BASE_URL + "/control/state").openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * The texts of the given views, in order, joined by single spaces.
     */
    private String text(int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(shown.length() > 0 ? " " : "").append(((TextView) activity.findViewById(id)).getText());
        }
        return shown.toString();
    }

    private int rows(int table) {
        return ((TableLayout) activity.findViewById(table)).getChildCount();
    }

    /** From the dashboard's my book card, taps m-yesterday (the fifth match) in the list. */
    private RecyclerView openYesterdaysBook() throws Exception {
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.findViewById(R.id.showMyBook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.matchBook_recycle_view);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 8);
        // Scrolls first so that the fifth row gets a view holder; before that,
        // findViewHolderForAdapterPosition may return null.
        list.scrollToPosition(4);
        // Lets the scroll lay the rows out before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The seeded entries: India at lgai 45 for 100 (-100 / +45) and a won session of 200.
        TestServer.idleUntil(() -> activity.findViewById(R.id.session_book_table) != null && rows(R.id.session_book_table) == 1);
        assertEquals("IND VS ENG India England -100.0 +45.0 200.0", text(R.id.team_name, R.id.mybook_team_a,
                R.id.mybook_team_b, R.id.team_a_total, R.id.team_b_total, R.id.session_mybook_total_textview));
        return list;
    }

    /** Opens a popup with its button, chooses the spinner's item (none when -1) and fills the fields. */
    private Dialog fill(int button, int spinner, int choice, int[] fields, String... values) {
        activity.findViewById(button).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // With -1 the spinner keeps its default selection.
        if (choice >= 0) {
            ((Spinner) popup.findViewById(spinner)).setSelection(choice);
        }
        for (int i = 0; i < fields.length; i++) {
            ((EditText) popup.findViewById(fields[i])).setText(values[i]);
        }
        // The popup is returned so a caller can read the field errors shown when submission is
        // refused.
        popup.findViewById(R.id.submit_mybook).performClick();
        return popup;
    }

    @Test
    public void entriesAreAddedDeletedAndSummedUp() throws Exception {
        RecyclerView list = openYesterdaysBook();
        // India at lgai 40 for 150: -150 if India wins, +60 if England does.
        fill(R.id.match_book, R.id.fav_spinner, 0, new int[]{R.id.match_lgai, R.id.match_amount}, "40", "150");
        TestServer.idleUntil(() -> rows(R.id.match_book_table) == 2);
        // -100 - 150 = -250 and +45 + 60 = +105, where 60 = 150 x 40 / 100.
        assertEquals("-250.0 +105.0", text(R.id.team_a_total, R.id.team_b_total));

        // A session of 300 with its switch left at No (not won) counts as a loss.
        fill(R.id.session_book, R.id.session_over, 1, new int[]{R.id.session_run, R.id.session_amount}, "55", "300");
        TestServer.idleUntil(() -> rows(R.id.session_book_table) == 2);
        // The won 200 minus the lost 300.
        assertEquals("-100.0", text(R.id.session_mybook_total_textview));

        // Deletes the seeded session of 200 (the total changes once the server has removed it).
        ((TableLayout) activity.findViewById(R.id.session_book_table)).getChildAt(0).findViewById(R.id.delete_book).performClick();
        // Waits on both the total and the row count. Without the +200 the total is -100 - 200 =
        // -300.
        TestServer.idleUntil(() -> text(R.id.session_mybook_total_textview).equals("-300.0") && rows(R.id.session_book_table) == 1);

        // India winning: -250 - 300, saved and shown in the match book list.
        fill(R.id.submit_book_summury, R.id.team_list_spinner, 0, new int[0]);
        // -250 + -300 = -550, matched in the server's state for this match.
        TestServer.idleUntil(() -> state().contains("\"matchId\":\"m-yesterday\",\"amount\":-550}"));
        activity.onBackPressed();
        RecyclerView shown = activity.findViewById(R.id.matchBook_recycle_view);
        // Back on the list, the fifth row shows the saved amount.
        TestServer.idleUntil(() -> shown.findViewHolderForAdapterPosition(4) != null && "-550.0".equals(
                ((TextView) shown.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.matchlist_amount)).getText().toString()));
    }

    @Test
    public void matchEntryNeedsRateAmountAndTeamAndKhaiTurnsTheSigns() throws Exception {
        openYesterdaysBook();
        int[] khai = {R.id.match_khai, R.id.match_amount};
        // Each of these three popups is refused: one has no team, one has no rate, one has no
        // amount.
        Dialog noTeam = fill(R.id.match_book, R.id.fav_spinner, -1, khai, "40", "200");
        Dialog noRate = fill(R.id.match_book, R.id.fav_spinner, 1, khai, "", "200");
        Dialog noAmount = fill(R.id.match_book, R.id.fav_spinner, 1, khai, "40", "");
        // Gives any request that was wrongly sent a chance to land before the checks below.
        TestServer.idleUntil(() -> true);
        assertEquals("Select Favourite Teams", ((TextView) ((Spinner) noTeam.findViewById(R.id.fav_spinner)).getSelectedView()).getError());
        assertEquals("Required  field", ((EditText) noRate.findViewById(R.id.match_lgai)).getError());
        assertEquals("Amount is required", ((EditText) noAmount.findViewById(R.id.match_amount)).getError());
        assertTrue(noTeam.isShowing() && noRate.isShowing() && noAmount.isShowing() && rows(R.id.match_book_table) == 1);
        // Only the two seeded entries are on the server, so splitting on "bookType" gives 3 parts.
        assertEquals(3, state().split("\"bookType\"").length);

        // India at khai 40 for 200: +200 if India wins, -80 if England does.
        fill(R.id.match_book, R.id.fav_spinner, 0, khai, "40", "200");
        TestServer.idleUntil(() -> rows(R.id.match_book_table) == 2);
        // -100 + 200 = +100 and +45 - 80 = -35.
        assertEquals("+100.0 -35.0", text(R.id.team_a_total, R.id.team_b_total));
        // England, the favourite, at lgai 45 for 150: the sides swap, +67.5 if India wins, -150 if England does.
        fill(R.id.match_book, R.id.fav_spinner, 1, new int[]{R.id.match_lgai, R.id.match_amount}, "45", "150");
        TestServer.idleUntil(() -> rows(R.id.match_book_table) == 3);
        // +100 + 67.5 = +167.5 and -35 - 150 = -185, where 67.5 = 150 x 45 / 100.
        assertEquals("+167.5 -185.0", text(R.id.team_a_total, R.id.team_b_total));
        // England winning: -185 + the session's 200.
        fill(R.id.submit_book_summury, R.id.team_list_spinner, 1, new int[0]);
        // -185 + 200 = 15.
        TestServer.idleUntil(() -> state().contains("\"matchId\":\"m-yesterday\",\"amount\":15}"));
    }
}

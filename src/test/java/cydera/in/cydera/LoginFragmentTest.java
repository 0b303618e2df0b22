/*
 * Robolectric tests of the login form against TestServer. They cover a good log-in that stores the
 * user and opens the dashboard, and a malformed email refused before any request. They also cover
 * a wrong password that stays logged out, a reply arriving after the form was left that is
 * ignored, and the guest link.
 */
package cydera.in.cydera;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cydera.in.cydera.utility.StoreManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The log in and guest entry jobs on the login form. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private LoginActivity activity;
    private StoreManager store;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Built on the same context as the activity, so it reads the preferences the form writes.
        store = new StoreManager(activity);
    }

    private void logIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.txtUsername)).setText(email);
        ((EditText) activity.findViewById(R.id.txtPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    private void assertOpensDashboard() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Each route to the dashboard also finishes the login activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goodCredentialsLogInStoreTheUserAndOpenTheDashboard() throws Exception {
        logIn(TestServer.EMAIL, TestServer.PASSWORD);
        // The toast appears only after the server replies, so its arrival marks the log-in as
        // handled.
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        assertTrue(store.getLoginStatus());
        assertEquals(TestServer.USER_ID, store.getUserId());
        // Name and phone are read straight from the preferences under the keys "Name" and "Phone".
        assertEquals("Test User", store.pref.getString("Name", null));
        assertEquals("9876543210", store.pref.getString("Phone", null));
        assertOpensDashboard();
    }

    @Test
    public void malformedEmailIsRefusedAndWrongPasswordStaysLoggedOut() throws Exception {
        // "test@cydera" has no dot after the @, and the form refuses it before sending.
        logIn("test@cydera", TestServer.PASSWORD);
        EditText email = activity.findViewById(R.id.txtUsername);
        assertEquals("Enter valid email", email.getError().toString());
        // Real time passes and the looper drains, so a request sent by mistake would have had a
        // chance to show a toast.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        logIn(TestServer.EMAIL, "wrong-password");
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Login Unsuccessful", ShadowToast.getTextOfLatestToast());
        assertFalse(store.getLoginStatus());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void replyAfterLeavingTheFormIsDropped() throws Exception {
        logIn(TestServer.EMAIL, TestServer.PASSWORD);
        // Switches to the register form while the log-in request is still in flight.
        activity.findViewById(R.id.register).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Waits until the server has answered. The null toast and the absent activity then show
        // the late reply was dropped.
        TestServer.awaitAnswer();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void guestLinkOpensTheDashboardLoggedOut() {
        // Guest entry opens the dashboard without storing a login.
        activity.findViewById(R.id.guest_login).performClick();
        assertOpensDashboard();
        assertFalse(store.getLoginStatus());
    }
}

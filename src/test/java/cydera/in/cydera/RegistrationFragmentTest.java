/*
 * Tests the registration form reached from the login screen. setUp opens the form, register fills
 * and submits it, and shown reports which fragment the login container holds once pending
 * transactions have run. The server's answers decide the outcome: success returns to the login
 * form with a toast, a known email shows the server's message, and a reply that comes after
 * leaving the form shows nothing.
 */
package cydera.in.cydera;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cydera.in.cydera.utility.login.LoginFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The register job, reached from the login form's register link. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFragmentTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.register).performClick();
        // Runs the fragment swap now, so the registration fields can be found in the calls that
        // follow.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    private void register(String email, String phone) {
        ((EditText) activity.findViewById(R.id.input_username)).setText("New User");
        ((EditText) activity.findViewById(R.id.input_email)).setText(email);
        ((EditText) activity.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.input_password)).setText("pass1234");
        // Username and password are the same every time, and only email and phone vary between
        // tests.
        activity.findViewById(R.id.registation_button).performClick();
    }

    private Fragment shown() {
        // Commits any pending swap first, so the result reflects the latest navigation.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.login_container);
    }

    @Test
    public void newUserWithoutPhoneIsRegisteredAndSentToTheLoginForm() throws Exception {
        // An empty phone is accepted, as the success toast below shows.
        register("new@cydera.in", "");
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Registration Successful.Login Here", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof LoginFragment);
    }

    @Test
    public void knownEmailShowsTheServerMessageAndBadPhoneAFieldError() throws Exception {
        TextView response = activity.findViewById(R.id.response);
        register(TestServer.EMAIL, "9000000001");
        TestServer.idleUntil(() -> response.getText().length() > 0);
        assertEquals("Email " + TestServer.EMAIL + " is already registered", response.getText().toString().trim());

        // With nine digits the error is set on the field at once, before any request, which is why
        // no wait follows the click.
        register("other@cydera.in", "900000001");
        assertEquals("Enter 10 digit No.", ((EditText) activity.findViewById(R.id.input_phone)).getError().toString());
    }

    @Test
    public void replyAfterLeavingTheFormIsDropped() throws Exception {
        register("new@cydera.in", "");
        activity.findViewById(R.id.input_login).performClick();
        // Commits the swap back to the login form before the registration reply arrives.
        shown();
        // Runs the registration reply once it is posted to the main looper; the form is gone by
        // then, so no toast may follow.
        TestServer.awaitAnswer();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginLinkReturnsToTheLoginForm() {
        activity.findViewById(R.id.input_login).performClick();
        assertTrue(shown() instanceof LoginFragment);
    }
}

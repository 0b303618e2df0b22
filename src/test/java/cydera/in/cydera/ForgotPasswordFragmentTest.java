/*
 * Robolectric tests of the forgot password form, opened from the login form's link, with
 * TestServer reset before each test.
 */
package cydera.in.cydera;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The forgot password job, reached from the login form's link. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordFragmentTest {
    private LoginActivity activity;
    private EditText email;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.forgot_password).performClick();
        // Runs the queued fragment transaction now, so the form's fields can be found right after
        // the click.
        activity.getSupportFragmentManager().executePendingTransactions();
        email = activity.findViewById(R.id.registered_email);
    }

    @Test
    public void knownEmailShowsTheServerMessage() throws Exception {
        TextView response = activity.findViewById(R.id.response_text);
        email.setText(TestServer.EMAIL);
        activity.findViewById(R.id.submit_btn).performClick();
        // The reply text is filled once the server answers, so the test waits for it to become
        // non-empty.
        TestServer.idleUntil(() -> response.getText().length() > 0);
        assertEquals("A password reset link has been sent to " + TestServer.EMAIL, response.getText().toString().trim());
    }

    @Test
    public void malformedEmailGetsAFieldError() {
        email.setText("not-an-email");
        activity.findViewById(R.id.submit_btn).performClick();
        // Checked right after the click with no waiting, so the field error must be set before any
        // request.
        assertEquals("Enter valid email", email.getError().toString());
    }
}

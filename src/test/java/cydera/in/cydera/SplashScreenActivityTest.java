/*
 * Tests the launcher screen. After setup the main looper is advanced in two steps: first to check
 * that nothing starts before 800 ms, then that by 1000 ms the screen has finished and started the
 * next one. The login status in StoreManager, set before the screen starts, decides whether that
 * next screen is the login form or the dashboard. The started intent is then built into the real
 * screen to check that it opens.
 */
package cydera.in.cydera;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cydera.in.cydera.utility.StoreManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start job: the launcher waits one second, then opens the login form or, when logged in, the
 * dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void startServer() throws Exception {
        TestServer.reset();
    }

    private Intent startSplash() {
        SplashScreen_Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        // At 800 ms no screen has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 200 ms more reaches one second, by which the next screen must have been started and this
        // one finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void loggedOutUserIsSentToTheLoginForm() {
        Intent next = startSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Builds the login screen from the recorded intent and checks that its form is there.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.txtUsername));
        assertNotNull(login.findViewById(R.id.btnLogin));
    }

    @Test
    public void loggedInUserIsSentToTheDashboard() {
        // Stored in the application's storage before the launcher reads it.
        new StoreManager(RuntimeEnvironment.getApplication()).setLoginStatus(true);
        Intent next = startSplash();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        assertNotNull(dashboard.findViewById(R.id.match_countdown));
        // The dashboard stays open rather than sending the user on.
        assertFalse(dashboard.isFinishing());
    }
}

/*
 * Hosts the login screens in one container: a fresh start shows LoginFragment, and later forms
 * replace it.
 */
package cydera.in.cydera;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import cydera.in.cydera.utility.login.LoginFragment;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // On restore the fragment manager brings back the shown form itself.
        if (savedInstanceState == null) {
            swapFragment(new LoginFragment());
        }
    }

    /**
     * Shows the login, registration or forgot password form in place of the current one.
     */
    public void swapFragment(Fragment fragment) {
        // Nothing goes on the back stack, so Back leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.login_container, fragment).commit();
    }
}

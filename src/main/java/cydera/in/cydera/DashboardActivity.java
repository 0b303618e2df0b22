package cydera.in.cydera;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import cydera.in.cydera.ui.booklist.MatchBookListFragment;
import cydera.in.cydera.ui.dashboard.DashboardFragment;

public class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // The score card's book button asks for the match book list with the "defaultFragment"
        // extra; every other start opens on the dashboard.
        if (savedInstanceState == null) {
            // Runs only on a fresh start. After recreation, the fragment manager restores the
            // shown fragment and its back stack by itself.
            switchFragment(getIntent().hasExtra("defaultFragment")
                    ? new MatchBookListFragment() : new DashboardFragment());
        }
    }

    /**
     * Shows the fragment in place of the current one; Back returns to the one it replaced.
     */
    public void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.dashboard_container, fragment);
        // The first fragment goes in without a back stack entry. This way Back from it finishes
        // the activity instead of showing an empty container.
        if (getSupportFragmentManager().findFragmentById(R.id.dashboard_container) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}

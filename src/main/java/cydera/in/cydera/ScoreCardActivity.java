/*
 * Activity showing one match in two tabs: ScoreCardFragment at page 0 and StatsFragment at page 1.
 * On a fresh start, the match string is read from the launching intent's "match" extra and passed
 * to both fragments' newInstance factories. The inner pager adapter returns those activity fields
 * by position. The TabLayout and ViewPager listen to each other so tabs and swipes stay in step,
 * and pressing back goes to DashboardActivity.
 */
package cydera.in.cydera;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cydera.in.cydera.ui.scorecard.ScoreCardFragment;
import cydera.in.cydera.ui.status.StatsFragment;

public class ScoreCardActivity extends AppCompatActivity {
    private ScoreCardFragment scoreCardFragment;
    private StatsFragment statsFragment;
    private ScoreCardFragment scoreFragment;

    private int matchStatus;


    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    private String match;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_card_activity);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.tabViewContainer);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.scoreTabs);
        // Both listeners are needed: the first moves the tab indicator on swipe, and the second
        // moves the pager on tab tap.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        if (savedInstanceState == null) {

            // The launching intent must carry extras with a "match" string; the same value goes to
            // both fragments so the score and stats tabs describe one match.
            match = getIntent().getExtras().getString("match");
            Log.d("Recived match data",match);
           scoreCardFragment = ScoreCardFragment.newInstance(match);
            statsFragment = StatsFragment.newInstance(match);
        }
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        // Explicitly starts DashboardActivity, then finishes so this screen is not left on the
        // back stack.
        startActivity(new Intent(ScoreCardActivity.this, DashboardActivity.class));

        finish();
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position){
                case 0:
                    return scoreCardFragment;
                case 1:
                    return statsFragment;
                default:
                    return null;
            }

        }

        @Override
        public int getCount() {
            // This count equals the two positions handled in getItem, so the default null case is
            // never requested by the pager.
            return 2;
        }
    }
}

/*
 * Activity hosting two swipeable tabs, with page 0 showing OdiFragment and page 1 showing
 * T20Fragment. onCreate wires a ViewPager and a TabLayout so that swiping selects the tab and
 * tapping a tab scrolls the pager. The fragments are created in onCreate on a fresh start and
 * handed to the pager through fields of the activity, which the inner SectionsPagerAdapter reads
 * by position. Pressing back opens DashboardActivity and finishes this screen.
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

import cydera.in.cydera.model.MatchDetails;
import cydera.in.cydera.ui.schedule.OdiFragment;
import cydera.in.cydera.ui.schedule.ScheduleFragment;
import cydera.in.cydera.ui.schedule.T20Fragment;

public class ScheduleActivity extends AppCompatActivity {
    private OdiFragment odiFragment;
    private T20Fragment t20Fragment;
    private ScheduleFragment scheduleFragment;

    private FragmentPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    private MatchDetails matchDetails;
    private String match_value;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.tabcontainer);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.match_tab);
        // Two listeners keep the pager and the tabs in sync in both directions; with only one, the
        // other side would not follow.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // getItem returns these fields, so they must be assigned before the pager asks for its
        // pages.
        if (savedInstanceState == null) {
            odiFragment = OdiFragment.newInstance();
            t20Fragment = new T20Fragment();
        }
        mViewPager.setCurrentItem(0);

    }

    @Override
    public void onBackPressed() {
        // Back opens DashboardActivity explicitly and finishes this activity, rather than
        // returning to whatever launched it.
        startActivity(new Intent(this,DashboardActivity.class));
        finish();
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to the ODI tab and 1 to the T20 tab, matching the tab order in the
            // TabLayout.
            switch (position){
                case 0:
                    return odiFragment;
                case 1:
                    return t20Fragment;
                default:
                    return null;
            }

        }

        @Override
        public int getCount() {
            // This count equals the two positions getItem handles, so the pager never asks for the
            // null default case.
            return 2;
        }
    }
    }

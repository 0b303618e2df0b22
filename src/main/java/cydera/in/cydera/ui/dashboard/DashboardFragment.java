/*
 * Home-screen fragment that shows the next match and routes taps to other screens. onCreateView
 * inflates the data-bound layout and wires each card or layout either to swap in another fragment
 * through the host DashboardActivity or to start a new activity. onActivityCreated then gets a
 * fragment-scoped view model, asks it to load the match and observes the result. Each update binds
 * the match to the layout, keeps it in matchData for the score-card tap and sets the countdown
 * text. The countdown timer is shared state that setMatchCountDown replaces and onDestroyView
 * cancels.
 */
package cydera.in.cydera.ui.dashboard;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import cydera.in.cydera.ComingSoonFragment;
import cydera.in.cydera.DashboardActivity;
import cydera.in.cydera.LoginActivity;
import cydera.in.cydera.R;
import cydera.in.cydera.ScheduleActivity;
import cydera.in.cydera.ScoreCardActivity;
import cydera.in.cydera.databinding.DashboardFragmentBinding;
import cydera.in.cydera.model.Connection;
import cydera.in.cydera.model.Match;
import cydera.in.cydera.ui.booklist.MatchBookListFragment;
import cydera.in.cydera.ui.poll.PollFragment;
import cydera.in.cydera.utility.Logger;
import cydera.in.cydera.utility.StoreManager;

public class DashboardFragment extends Fragment {
    /**
     * Hours, minutes and seconds, each zero-padded to two digits; hours are not wrapped at a day,
     * so 90,000,000 ms reads 25:00:00.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    private DashboardViewModel mViewModel;
    private CardView showPolls, win_loss_stats;
    private Match matchData;
    private LinearLayout showMyBook,schedulelayout,recentresultlayout;
    private int matchStatus;
    private String matchId;
    private DashboardFragmentBinding binding;
    private DashboardActivity dashboardActivity;
    private StoreManager storeManager;
    private TextView matchCountDown;
    /**
     * This is the single running countdown, held so a new match or the teardown of the view can
     * cancel it.
     */
    private CountDownTimer countDownTimer;


    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The offline check only warns; creation goes on and the match fetch is still attempted.
        if (!Connection.getInstance(getActivity()).isOnline()) {
            Toast.makeText(getContext(), "You are not connected to the network", Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d("onCreateView");
        // The cast requires the host to be a DashboardActivity, whose switchFragment several click
        // handlers below rely on.
        dashboardActivity = (DashboardActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_fragment, container, false);
        // Lets LiveData-backed expressions in the layout update with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        View root = binding.getRoot();
        matchCountDown = root.findViewById(R.id.match_countdown);


        CardView scoreCard = root.findViewById(R.id.card1);
        scoreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(dashboardActivity, ScoreCardActivity.class);
                // Passes the last observed match to the score card as JSON under the "match" key;
                // before the first update matchData is null and Gson writes the text null.
                intent.putExtra("match", new Gson().toJson(matchData));
                startActivity(intent);
                // Finishing the host means Back from the score card does not return to this
                // dashboard.
                getActivity().finish();
            }
        });
        showPolls = root.findViewById(R.id.card5);
        showMyBook = root.findViewById(R.id.showMyBook);
        win_loss_stats = root.findViewById(R.id.win_losscard);
        schedulelayout = root.findViewById(R.id.schedulelayout);
        recentresultlayout = root.findViewById(R.id.recentresultlayout);
        storeManager = new StoreManager(getContext());
        showPolls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboardActivity.switchFragment(new PollFragment());
            }
        });

        showMyBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The book list needs a stored login; otherwise the login screen opens on top and
                // the dashboard activity is not finished.
                if (storeManager.getLoginStatus()) {
                    dashboardActivity.switchFragment(new MatchBookListFragment());
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(getContext(), "Login Here To Use This Feature", Toast.LENGTH_SHORT).show();
                }

            }
        });

        win_loss_stats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboardActivity.switchFragment(new ComingSoonFragment());
            }
        });

        schedulelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent scheduleIntent = new Intent(getActivity(),ScheduleActivity.class);
                startActivity(scheduleIntent);
                // As with the score card, the host is finished so the schedule screen takes its
                // place.
                getActivity().finish();
            }
        });

        recentresultlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboardActivity.switchFragment(new ComingSoonFragment());

            }
        });


        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.d("onActivityCreated");
        // The view model is scoped to this fragment, so it and the match it holds outlive a
        // rebuild of the view, and init then skips the network call if a match is already loaded.
        mViewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);
        mViewModel.init();
        final Observer<Match> matchObserver = new Observer<Match>() {
            @Override
            public void onChanged(@Nullable Match match) {
                binding.setDashboardVm(mViewModel.getMatch().getValue());
                Log.d(" match object  ", match.getMatchId());
                Log.d(" match object matchid  ", mViewModel.getMatch().getValue().getMatchId());
                matchData = mViewModel.getMatch().getValue();
                // With no match time nothing is scheduled, and status 1 means the match is under
                // way, so no countdown starts; any other status with a time counts down.
                if (matchData.getMatchTime() != null) {
                    if (matchData.getMatchStatus() != 1) {
                        setMatchCountDown(matchCountDown, matchData.getMatchTime());
                        System.out.println("matchtime" + matchData.getMatchTime());
                    } else {
                        matchCountDown.setText(" Match is Running ");
                    }
                } else {
                    matchCountDown.setText(" No match Available");
                }
                // matchId and matchStatus are copied from the same value the observer just bound.
                matchId = mViewModel.getMatch().getValue().getMatchId();
                matchStatus = mViewModel.getMatch().getValue().getMatchStatus();
            }
        };
        // With the fragment as owner, updates arrive only while it is started, and a value already
        // held is delivered when observation begins.
        mViewModel.getMatch().observe(this, matchObserver);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops ticks from writing to the countdown view after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Parses matchTime as yyyy-MM-dd HH:mm:ss in the device's default time zone and counts down
     * the gap from now. A start time already past gives a diff of zero or less, so the timer
     * finishes at once and shows Playing Now without ticking.
     */
    private void setMatchCountDown(final TextView match_countdown, String matchTime) {

        // Counts down to the match start, ticking once per second
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(matchTime);
            System.out.println("parse date" + date.toString());
            Date currentDate = new Date(); // current date
            long diff = date.getTime() - currentDate.getTime();
            Logger.d("time left in seconds", Long.toString(diff));
            // One timer runs at a time; it stops with the view and starts again with the match
            // that the recreated view is given.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(diff, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Each field subtracts the larger units already shown: at 3,723,000 ms,
                    // toHours gives 1, toMinutes 62 minus 60 gives 2 and toSeconds 3723 minus 3720
                    // gives 3, so the text reads 01:02:03.
                    match_countdown.setText("Match starts in " + String.format(FORMAT,
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                }

                @Override
                public void onFinish() {
                    match_countdown.setText("Playing Now");
                }
            }.start();
        } catch (Exception e) {
            Logger.d(" Exception in parsing match date");

            // A time that does not fit the pattern ends here and leaves only the label, with no
            // figures after it.
            match_countdown.setText("Match starts in ");
        }


    }

}

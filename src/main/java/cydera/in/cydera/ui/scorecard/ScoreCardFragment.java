/*
 * Shows a live score card for one match: the match JSON passed in through newInstance is parsed
 * and bound as the header, while scores come from two sources that feed one LiveData.
 * ScoreCardViewModel fetches a first score over HTTP, and a socket.io connection pushes later
 * scores on the "livedata" event and ticker text on the "notif" event. Socket callbacks move to
 * the UI thread and set the shared LiveData. Its observer then rebinds the layout, turns the
 * remark into a number and a caption, and refreshes the last-ten-balls list. When the device is
 * offline at creation, a retry dialog later starts the socket and requests a fresh score.
 */
package cydera.in.cydera.ui.scorecard;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.hanks.htextview.rainbow.RainbowTextView;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import cydera.in.cydera.DashboardActivity;
import cydera.in.cydera.LoginActivity;
import cydera.in.cydera.R;
import cydera.in.cydera.ScoreCardActivity;
import cydera.in.cydera.databinding.FragmentScoreCardBinding;
import cydera.in.cydera.model.Connection;
import cydera.in.cydera.model.Match;
import cydera.in.cydera.model.Score;
import cydera.in.cydera.model.ScoreResponse;
import cydera.in.cydera.utility.ApiClient;
import cydera.in.cydera.utility.ApiInterface;
import cydera.in.cydera.utility.Logger;
import cydera.in.cydera.utility.StoreManager;

public class ScoreCardFragment extends Fragment {

    private String matchId;
    private Match matchData;
    private LiveData<Match> matchLiveData;
    /**
     * Shared by the socket listener and the observer; it points at the view model's score LiveData
     * and is reassigned when the retry dialog succeeds.
     */
    private MutableLiveData<Score> matchScoreLiveData;
    private int matchStatus;
    private ScoreCardViewModel mViewModel;
    private FragmentScoreCardBinding binding;
    private Context context;
    private ScoreCardActivity scoreCardActivity;
    private RecyclerView recyclerView;
    private BallScoreAdapter ballScoreAdapter;
    /**
     * Large number and caption for the latest ball's remark, both filled in by scoreObserver.
     */
    private RainbowTextView remarks_no;
    private TextView remarks_text, sliding_text, live, dot;
    private FloatingActionButton fab_book;
    private static ApiInterface mApiclient;
    public final Boolean Onswitch = true;
    StoreManager storeManager;
    private ScoreCardFragment scoreCardFragment;
    private String userid;
    /**
     * Replaced by each call to socket(), so onResume and onDestroy act on whichever instance is
     * current.
     */
    private Socket mSocket;
    /**
     * Kept in a field so alertdialog can detach it from the LiveData and attach it again.
     */
    private Observer<Score> scoreObserver;

    /**
     * Handles "livedata" pushes, where args[0] is expected to be a JSONObject shaped like
     * ScoreResponse. Gson rebuilds the ScoreResponse, and the payload is set on the LiveData only
     * when its error flag is false; setting it runs scoreObserver.
     */
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Logger.d(" listen to event ");
            // Socket callbacks arrive on the socket's own thread, but LiveData.setValue and view
            // updates must run on the main thread. A null activity means the fragment is detached,
            // so the event is dropped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d("  listen the match event on socket");
                        JSONObject data = (JSONObject) args[0];
                        Logger.d("json object" + data);
                        Gson gson = new Gson();
                        ScoreResponse score = gson.fromJson(data.toString(), ScoreResponse.class);
                        if (!score.getError()) {
                            Logger.d(" converted gson object " + score.getData().getSeriesTitle());

                            matchScoreLiveData.setValue(score.getData());
                        }
                    }
                });
            }
        }
    };
    /**
     * Handles "notif" pushes by copying the string under the "data" key into the ticker. A missing
     * key throws JSONException, which is only printed, and the old text stays.
     */
    private Emitter.Listener onNotification = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Logger.d(" listen to event ");
            System.out.println("New message");
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject data = (JSONObject) args[0];
                        try {
                            String message_value = data.getString("data");
                            sliding_text.setText(message_value);
                            // A marquee TextView scrolls only while it is selected, so selection
                            // is set again after the text changes.
                            sliding_text.setSelected(true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    };
    /**
     * Only logs the connection; the Runnable it posts does nothing.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Logger.d("connection establish");
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }
    };

    public ScoreCardFragment() {
    }

    /**
     * The caller passes the match already as JSON. It is stored under the "match" argument key so
     * that onCreate can rebuild it with Gson, even after the fragment is recreated.
     */
    public static ScoreCardFragment newInstance(String matchString) {

        Bundle arg = new Bundle();
        Log.d("create instance ", matchString);
        arg.putString("match", matchString);
        ScoreCardFragment scoreCardFragment = new ScoreCardFragment();
        scoreCardFragment.setArguments(arg);
        return scoreCardFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        context = getContext();
        super.onCreate(savedInstanceState);
        // Without arguments matchData stays null, and onCreateView then hides the live indicator.
        if (getArguments() != null) {
            String matchString = getArguments().getString("match");
            Gson gson = new Gson();
            matchData = gson.fromJson(matchString, Match.class);
        }
        // The view model is scoped to this fragment, and init starts a request only the first
        // time, so a recreated fragment reuses the score already loaded.
        mViewModel = ViewModelProviders.of(this).get(ScoreCardViewModel.class);
        mViewModel.init();

        try {
            // A socket is also created here, separately from socket(), so onResume and onDestroy
            // have one even when the offline branch below never calls socket().
            mSocket = IO.socket(getString(R.string.app_url));
        } catch (Exception e) {

        }
        // It is registered with the fragment as lifecycle owner, so it runs only while the
        // fragment is started. By then onCreateView has set binding, the remark views and
        // recyclerView.
        scoreObserver = new Observer<Score>() {
            @Override
            public void onChanged(@Nullable Score score) {
                binding.setScoreCardVm(mViewModel.getMatchScore().getValue());
                System.out.println(" print l last 10 ball " + mViewModel.getMatchScore().getValue().getLastTenBall());
                System.out.println("livedata remarks" + matchScoreLiveData.getValue().getRemarks());
                // A null remark leaves the previous number and caption on screen.
                if(matchScoreLiveData.getValue().getRemarks() != null) {
                    String remarks = matchScoreLiveData.getValue().getRemarks();
                    System.out.println("text" + remarks);
                    // The three named remarks map to fixed run counts. The match is
                    // case-sensitive, so "Four" and "SIX" must arrive in exactly these cases.
                    if (remarks.equals("Four")) {
                        System.out.println("Four text");
                        remarks_no.setText("");
                        remarks_no.setText("4");
                        remarks_text.setText("");
                        remarks_text.setText("  Runs");
                    } else if (remarks.equals("SIX")) {
                        System.out.println("Six text");
                        remarks_no.setText("");
                        remarks_no.setText("6");
                        remarks_text.setText("");
                        remarks_text.setText("  Runs");
                    } else if (remarks.equals("Dot Ball")) {
                        System.out.println("zero text");
                        remarks_no.setText("");
                        remarks_no.setText("0");
                        remarks_text.setText("");
                        remarks_text.setText("  Runs");
                    } else {
                        // Split the remark into its digits and its remaining text
                        String resulttext = remarks.replaceAll("[0-9]", "");
                        // For example, "2 Runs" gives resultnumber "2" and resulttext " Runs",
                        // which is shown as "  Runs". A remark with no digits leaves the number
                        // view empty.
                        String resultnumber = remarks.replaceAll("[^0-9]", "");
                        remarks_no.setText("");
                        remarks_no.setText(resultnumber);
                        remarks_text.setText("");
                        remarks_text.setText(" " + resulttext);
                    }
                }
                // The adapter and the horizontal layout are set up on the first score. Later
                // scores hand the new last-ten list to the existing adapter.
                if (ballScoreAdapter == null) {
                    ballScoreAdapter = new BallScoreAdapter(mViewModel.getMatchScore().getValue().getLastTenBall());
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(ballScoreAdapter);
                } else {
                    ballScoreAdapter.addItem(mViewModel.getMatchScore().getValue().getLastTenBall());
                }
            }
        };
        // Keeps the view model's LiveData in a field so the socket listener pushes into the same
        // object that scoreObserver watches.
        matchScoreLiveData = mViewModel.getMatchScore();
        matchScoreLiveData.observe(this, scoreObserver);
        // When online the socket starts at once; when offline the retry dialog starts it later.
        if (Connection.getInstance(getActivity()).isOnline()) {
            Toast.makeText(getContext(),"connected",Toast.LENGTH_SHORT).show();
            socket();
        } else if (!Connection.getInstance(getActivity()).isOnline()) {
            alertdialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        scoreCardActivity = (ScoreCardActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_score_card, container, false);
        // Lets LiveData-backed expressions in the layout update with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        scoreCardFragment = this;

        Logger.d(" onCreateView ");

        View view =  binding.getRoot();
        recyclerView = view.findViewById(R.id.recycler_view_last10ball);
        fab_book = view.findViewById(R.id.fab_book);
        sliding_text = view.findViewById(R.id.sliding_text);
        sliding_text.setSelected(true);
        mApiclient = ApiClient.getClient(getContext());
        remarks_no = view.findViewById(R.id.remarks_no);
        remarks_text = view.findViewById(R.id.remarks_text);
        dot = view.findViewById(R.id.dot);
        live = view.findViewById(R.id.live);
        remarks_text.setSelected(true);
        // matchData comes from the arguments, and the live dot and label show only when it was
        // given.
        binding.setMatchVm(matchData);
        try {
            if (matchData != null) {
                System.out.println("Matchscorelivedata is not null");
                dot.setVisibility(View.VISIBLE);
                live.setVisibility(View.VISIBLE);

            } else if (matchData == null) {
                System.out.println("Matchscorelivedata is null");
                dot.setVisibility(View.INVISIBLE);
                live.setVisibility(View.INVISIBLE);

            }
        } catch (Exception e) {
            System.out.println("exception occurs" + e);
        }
        System.out.println("matchdata values" + ScoreCardViewModel.class);

        // Logged-in users go to the dashboard with an empty "defaultFragment" extra. Others get a
        // toast and the login screen.
        fab_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                System.out.println("matchvalue" +matchId + "userid" +userid);
                Gson gson = new Gson();
                System.out.println("id" + gson.toJson(matchId));
                storeManager = new StoreManager(getContext());
                if (storeManager.getLoginStatus()) {
                    userid = storeManager.getUserId();
                    Intent dashboardIntent = new Intent(scoreCardActivity, DashboardActivity.class);
                    dashboardIntent.putExtra("defaultFragment","");
                    startActivity(dashboardIntent);

                } else {
                    Toast.makeText(getContext(), "Login Here to use this Feature", Toast.LENGTH_SHORT).show();
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(loginIntent);
                }

            }
        });


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.d(" onActivityCreated ");
    }

    /**
     * Builds a new socket from the app_url resource, registers the connect, "livedata" and "notif"
     * handlers, then connects. Because the handlers are registered before connect, events that
     * arrive right after connecting already have a handler.
     */
    private void socket() {
        try {
            mSocket = IO.socket(getString(R.string.app_url));
            if (mSocket != null) {
                Logger.i(" ready to connect socket");
                mSocket.on(Socket.EVENT_CONNECT, onConnect);
                mSocket.emit("test", "HELLO_WORLD");
                mSocket.on("livedata", onNewMessage);
                mSocket.on("notif", onNotification);
                mSocket.connect();
            }
        } catch (URISyntaxException e) {
            Logger.d("Exception at the time socket connect");
        }
    }

    /**
     * Shows a cancelable retry dialog. Try Again checks connectivity again. If online, it starts
     * the socket, moves scoreObserver onto the LiveData returned by refreshMatchScore (which
     * starts a new score request) and closes. If still offline, it opens another dialog.
     */
    private void alertdialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        Logger.d("Home", "You are not online!!!!");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setMessage("Connect to the Network");
        alertDialogBuilder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logger.d(" alert click on postive button");
                if (Connection.getInstance(getActivity()).isOnline()) {
                    Logger.d(" online ==================  ");
                    socket();
                    // refreshMatchScore returns the repository's single score LiveData, so this
                    // detaches the observer from that same object and attaches it again.
                    matchScoreLiveData.removeObserver(scoreObserver);
                    matchScoreLiveData = mViewModel.refreshMatchScore();
                    // The same observer, tied to the fragment's lifecycle, now follows the new
                    // LiveData.
                    matchScoreLiveData.observe(ScoreCardFragment.this, scoreObserver);
                    dialog.dismiss();
                } else {
                    Logger.d("Try again:  Not online ");
                    alertdialog();
                }
            }
        });


        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // getButton returns the button only after show() has built the dialog, which is why the
        // color is set afterwards.
        Button b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setTextColor(ContextCompat.getColor(getActivity(), R.color.netloss));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the current socket when the fragment is destroyed, which ends pushes into the
        // LiveData.
        mSocket.disconnect();
    }
    @Override
    public void onResume() {
        super.onResume();

        // Connects again on each resume, for example after returning from the dashboard or the
        // login screen.
        mSocket.connect();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


}

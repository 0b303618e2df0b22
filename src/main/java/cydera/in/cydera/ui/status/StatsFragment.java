/*
 * Shows a match's session statistics in a list that is fetched from the server when the user taps
 * the refresh button. The match arrives as a JSON string argument, which onCreate parses with Gson
 * into matchData. onCreateView builds the list view, its layout managers and the API client, and
 * wires the button. A click passes the match id to submitsessionDetails, whose asynchronous
 * callback filters the returned entries and installs a new adapter. Within this class the request
 * only starts from the button, and if the argument was missing, clicks do nothing.
 */
package cydera.in.cydera.ui.status;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;

import cydera.in.cydera.R;
import cydera.in.cydera.model.Match;
import cydera.in.cydera.model.Stats;
import cydera.in.cydera.model.StatsResponse;
import cydera.in.cydera.utility.ApiClient;
import cydera.in.cydera.utility.ApiInterface;
import cydera.in.cydera.utility.Logger;
import cydera.in.cydera.utility.StoreManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatsFragment extends Fragment  {
    StoreManager storeManager;
    private RecyclerView session_recyclerview, team_recyclerview;
    private LinearLayoutManager llm,llm_team;
    /**
     * Static, so every instance of this fragment shares one client, and each onCreateView replaces
     * it with a fresh one from ApiClient.
     */
    private static ApiInterface mApiClient;

    private String match;
    /**
     * Reused across requests: each response clears and refills it, and the same list object is
     * handed to every new adapter.
     */
    private ArrayList<Stats> sessionArrayList = new ArrayList<>();
    private ArrayList<Stats> arrayList = new ArrayList<>();

    private StatsListAdapter sessionListAdapter;
    private StatsListAdapter teamListAdapter;
    private TextView oddshigh,oddslow;
    private FloatingActionButton refresh_btn;
    private Match matchData;

    /**
     * The data string is expected to be Match JSON; it is stored under the "match" key that
     * onCreate reads back.
     */
    public static StatsFragment newInstance(String data) {
        Bundle args = new Bundle();
        args.putString("match", data);
        StatsFragment fragment = new StatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments matchData stays null, and the refresh click then sends no request.
        if (getArguments() != null) {
            String data = getArguments().getString("match");
            matchData = new Gson().fromJson(data , Match.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_stats, container, false);
        session_recyclerview = root.findViewById(R.id.session_recyclerview);
        mApiClient = ApiClient.getClient(getContext());
        refresh_btn = root.findViewById(R.id.refresh_btn);
        // Used for the session list, but it is only attached inside the response callback, so the
        // list has no layout manager until the first response arrives.
        llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        llm_team = new LinearLayoutManager(getActivity());
        llm_team.setOrientation(LinearLayoutManager.VERTICAL);

        // The divider follows llm's vertical orientation, giving one line between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(session_recyclerview.getContext(),
                llm.getOrientation());
        session_recyclerview.addItemDecoration(dividerItemDecoration);

        refresh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("button clicked");
                Logger.d("mathdata" + String.valueOf(matchData));
                // Guards against a fragment built without arguments, or whose JSON parsed to null.
                if(matchData != null){
                    submitsessionDetails(matchData.getMatchId());
                }
            }
        });

        return root;
    }


    /**
     * Enqueues the stats request for matchId; the list is updated later in onResponse, not before
     * this method returns.
     */
    public void submitsessionDetails(String matchId) {

        try {
            Call<StatsResponse> call = mApiClient.getMatchStats(matchId);
            call.enqueue(new Callback<StatsResponse>() {
                @Override
                public void onResponse(Call<StatsResponse> call, Response<StatsResponse> response) {
                    if (response.isSuccessful()) {
                        StatsResponse statsResponse = response.body();
                        Boolean error = statsResponse.getError();
                        String msg=statsResponse.getMsg();
                        // Cleared only on an HTTP success; if the error flag is set, the list
                        // stays empty and the adapter below shows no rows.
                        sessionArrayList.clear();
                        if(!error){
                            ArrayList<Stats>   dataResponse = statsResponse.getData();
                            // only session entries (type 2) are listed
                            for(int i=0;i<dataResponse.size();i++){
                                // For example, entries with types 1, 2 and 2 give two rows; every
                                // other type is dropped.
                                if(dataResponse.get(i).getType() == 2) {
                                    sessionArrayList.add(dataResponse.get(i));
                                }
                            }
                        }

                    }
                    // A new adapter is built on every response, even a non-successful one, in
                    // which case the list keeps whatever the previous request left in it.
                    sessionListAdapter = new StatsListAdapter(sessionArrayList);
                    session_recyclerview.setLayoutManager(llm);
                    session_recyclerview.setAdapter(sessionListAdapter);
                }

                @Override
                public void onFailure(Call<StatsResponse> call, Throwable t) {
                    // Only transport failures reach here. Error statuses from the server go
                    // through onResponse instead. A failure after the user left has no context.
                    if (isAdded()) {
                        Toast.makeText(getContext(), "Request could not be completed", Toast.LENGTH_LONG).show();
                    }
                }
            });

        } catch (Exception e) {

            System.out.println("msg" + e.getMessage());
        }
    }

}

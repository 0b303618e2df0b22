/*
 * Fetches the match list for type "test" and shows it in a RecyclerView, or shows "Match is not
 * scheduled" in schedule_text when the data is null or empty. onCreateView finds the views,
 * creates the layout manager, stores the API client in a static field shared by all instances, and
 * starts getDetails. Unlike the ODI screen, nothing is attached to the RecyclerView until a
 * response arrives. The callback reads the views found in onCreateView, so getDetails must be
 * called after it. Failures are only logged.
 */
package cydera.in.cydera.ui.schedule;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import cydera.in.cydera.R;
import cydera.in.cydera.model.MatchDetails;
import cydera.in.cydera.model.WebResponse;
import cydera.in.cydera.utility.ApiClient;
import cydera.in.cydera.utility.ApiInterface;
import cydera.in.cydera.utility.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleFragment extends Fragment {
    /**
     * Shared by every ScheduleFragment through the static field; each onCreateView reassigns it
     * from ApiClient.getClient with the current context.
     */
    private static ApiInterface mAPiclient;
    private ArrayList<MatchDetails> matchDetails = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager llm;
    /**
     * Null until a non-empty list arrives; every non-empty response builds a fresh adapter instead
     * of updating the old one.
     */
    private SchedulematchAdapter schedulematchAdapter;
    private TextView schedule_text;

    public ScheduleFragment() {
    }


    /**
     * No arguments are stored, so this is the same as calling the constructor.
     */
    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("entry");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        recyclerView = view.findViewById(R.id.matchdata_recyclerview);
        llm = new LinearLayoutManager(getActivity());
        schedule_text = view.findViewById(R.id.schedule_text);
        mAPiclient = ApiClient.getClient(getContext());
        Logger.d("createvalue" + matchDetails);
        // The request runs asynchronously, so the view is returned before any data is shown.
        getDetails("test");
        return view;

    }

    public void getDetails(String type) {
        // Retrofit runs this callback on Android's main thread, which lets it change schedule_text
        // and recyclerView directly.
        mAPiclient.getmatches(type).enqueue(new Callback<WebResponse<ArrayList<MatchDetails>>>() {
            @Override
            public void onResponse(Call<WebResponse<ArrayList<MatchDetails>>> call, Response<WebResponse<ArrayList<MatchDetails>>> response) {
                // A non-2xx status ends here with nothing shown but the inflated layout.
                if (response.isSuccessful()) {
                    WebResponse<ArrayList<MatchDetails>> webResponse = response.body();
                    // When the body's error flag is true, neither the text nor the list changes.
                    if (!webResponse.getError()) {
                        ArrayList<MatchDetails> details = webResponse.getData();
                        Logger.d("values" + details);
                        // Null and empty data both set the same text; a list of one or more
                        // entries fills the RecyclerView instead.
                        if (details == null) {
                            Logger.d("message");
                            schedule_text.setText("Match is not scheduled");
                        } else if (details != null) {
                            if (details.size() == 0) {
                                Logger.d("message");
                                schedule_text.setText("Match is not scheduled");
                            } else {
                                Logger.d("list not empty");
                                schedulematchAdapter = new SchedulematchAdapter(details);
                                // The layout manager is set here together with the adapter,
                                // because onCreateView leaves the RecyclerView without either.
                                recyclerView.setLayoutManager(llm);
                                recyclerView.setAdapter(schedulematchAdapter);
                            }
                        }

                    }
                }
            }


            @Override
            public void onFailure(Call<WebResponse<ArrayList<MatchDetails>>> call, Throwable t) {
                // Network and conversion errors end here; the screen keeps its inflated state and
                // only the message is logged.
                Logger.d("error" + t.getMessage());
            }
        });
    }


}

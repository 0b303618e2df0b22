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

/**
 * Lists scheduled T20 matches, or shows a message when the server returns none.
 */
public class T20Fragment extends Fragment {
    /**
     * Static, so it is shared by every instance and reassigned each time a view is created.
     */
    private static ApiInterface mAPiclient;
    private ArrayList<MatchDetails> matchDetails = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager llm;
    private SchedulematchAdapter schedulematchAdapter;
    private TextView t20_text;

    public T20Fragment() {
    }


    public static T20Fragment newInstance() {
        return new T20Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("entry");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_t20, container, false);
        recyclerView = view.findViewById(R.id.t20_recyclerview);
        llm = new LinearLayoutManager(getActivity());
        mAPiclient = ApiClient.getClient(getContext());
        t20_text = view.findViewById(R.id.t20_text);
        Logger.d("createvalue" + matchDetails);
        // No adapter is set before this call, so the list shows nothing until a non-empty response
        // arrives.
        getDetails("t20");
        return view;

    }

    /**
     * Asynchronous: the list or the message is updated later on the Retrofit callback.
     */
    public void getDetails(String type) {
        mAPiclient.getmatches(type).enqueue(new Callback<WebResponse<ArrayList<MatchDetails>>>() {
            @Override
            public void onResponse(Call<WebResponse<ArrayList<MatchDetails>>> call, Response<WebResponse<ArrayList<MatchDetails>>> response) {
                if (response.isSuccessful()) {
                    WebResponse<ArrayList<MatchDetails>> webResponse = response.body();
                    // When the server sets its error flag, neither the list nor the message
                    // changes.
                    if (!webResponse.getError()) {
                        ArrayList<MatchDetails> details = webResponse.getData();
                        // A null list and an empty list both lead to a message, although the two
                        // texts differ slightly.
                        if (details == null) {
                            Logger.d("message");
                            t20_text.setText("No T20is scheduled");
                        } else if (details != null) {
                            if (details.size() == 0) {
                                Logger.d("t20 message");
                                t20_text.setText("No T20 is scheduled");
                            } else {
                                Logger.d("list not empty");
                                // Each successful response gets a new adapter over that response's
                                // list.
                                schedulematchAdapter = new SchedulematchAdapter(details);
                                recyclerView.setLayoutManager(llm);
                                recyclerView.setAdapter(schedulematchAdapter);
                            }
                        }

                    }
                }
            }


            @Override
            public void onFailure(Call<WebResponse<ArrayList<MatchDetails>>> call, Throwable t) {
                // A failure is only logged, so the screen keeps its previous state.
                Logger.d("error" + t.getMessage());
            }
        });
    }

}

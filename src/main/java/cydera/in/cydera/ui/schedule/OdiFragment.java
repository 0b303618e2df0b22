/*
 * Fetches the match list for type "odi" and shows it in a RecyclerView, or shows a message in
 * odi_text when the list comes back null or empty. onCreateView finds the views, builds the layout
 * manager, stores the API client in a static field shared by every instance, and then calls
 * getDetails. getDetails enqueues an asynchronous Retrofit call. Its callback reads the views set
 * in onCreateView, so getDetails must only run after onCreateView. A response that is not
 * successful, or that carries the error flag, leaves the screen as it was inflated.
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

public class OdiFragment extends Fragment {
    /**
     * Static, so every OdiFragment shares one client; each onCreateView replaces it with the
     * client returned for its own context.
     */
    private static ApiInterface mAPiclient;
    private ArrayList<MatchDetails> matchDetails = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager llm;
    /**
     * Stays null until a non-empty response arrives; each such response replaces it with a new
     * adapter.
     */
    private SchedulematchAdapter schedulematchAdapter;
    private TextView odi_text;

    public OdiFragment() {
    }


    /**
     * Takes no arguments and sets nothing, so it does the same as the empty constructor.
     */
    public static OdiFragment newInstance() {
        return new OdiFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("entry");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_odi, container, false);
        recyclerView = view.findViewById(R.id.odi_recyclerview);
        llm = new LinearLayoutManager(getActivity());
        mAPiclient = ApiClient.getClient(getContext());
        odi_text = view.findViewById(R.id.odi_text);
        Logger.d("createvalue" + matchDetails);
        recyclerView.setLayoutManager(llm);
        // On first creation schedulematchAdapter is still null, so the list shows no rows until
        // the callback attaches an adapter.
        recyclerView.setAdapter(schedulematchAdapter);
        // The call returns at once; the view is handed back empty and is filled later, when the
        // response arrives.
        getDetails("odi");
        return view;

    }

    public void getDetails(String type) {
        // Retrofit's enqueue delivers onResponse and onFailure on Android's main thread, so the
        // callback can change views directly.
        mAPiclient.getmatches(type).enqueue(new Callback<WebResponse<ArrayList<MatchDetails>>>() {
            @Override
            public void onResponse(Call<WebResponse<ArrayList<MatchDetails>>> call, Response<WebResponse<ArrayList<MatchDetails>>> response) {
                // Only a 2xx HTTP response is read; any other status changes nothing on screen.
                if (response.isSuccessful()) {
                    WebResponse<ArrayList<MatchDetails>> webResponse = response.body();
                    // A body with the error flag set also changes nothing on screen.
                    if (!webResponse.getError()) {
                        ArrayList<MatchDetails> details = webResponse.getData();
                        // Null data and an empty list lead to the same message; only a list with
                        // at least one entry reaches the adapter.
                        if (details == null) {
                            Logger.d("message");
                            odi_text.setText("No ODI is scheduled");
                        } else if (details != null) {
                            if (details.size() == 0) {
                                Logger.d("odi message");
                                odi_text.setText("No ODI is scheduled");
                            } else {
                                Logger.d("list not empty");
                                // The adapter keeps this list and counts its size, so a response
                                // with three matches gives three rows.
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

            }
        });
    }

}

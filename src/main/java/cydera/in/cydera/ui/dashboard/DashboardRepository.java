/*
 * Fetches the next match with Retrofit and exposes it as LiveData. getMatch returns a fresh
 * MutableLiveData at once and fills it later from the asynchronous callback, but only when the
 * response succeeds, its error flag is false and it carries data. Every other outcome is logged
 * and leaves the LiveData without a value, so observers never fire for that request.
 */
package cydera.in.cydera.ui.dashboard;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.orhanobut.logger.Logger;

import cydera.in.cydera.model.Match;
import cydera.in.cydera.model.MatchResponse;
import cydera.in.cydera.utility.ApiClient;
import cydera.in.cydera.utility.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardRepository {

    private ApiInterface webservice;

    public DashboardRepository(Application application) {
        // The client is built from the application context, not from any activity context.
        this.webservice = ApiClient.getClient(application.getApplicationContext());

    }


    public LiveData<Match> getMatch() {
        // Each call creates a new holder, so callers must observe the instance returned by their
        // own call, since each call fetches and fills a different one.
        final MutableLiveData<Match> match = new MutableLiveData<>();
        Call<MatchResponse> call = webservice.getNextMatch();
        call.enqueue(new Callback<MatchResponse>() {
            @Override
            public void onResponse(Call<MatchResponse> call, Response<MatchResponse> response) {

                try {
                    // body() is null for non-2xx responses, which the isSuccessful else branch logs.
                    Log.d("Raw response ", String.valueOf(response.body()));
                    if (response.isSuccessful()) {
                        if (!response.body().getError()) {
                            if (response.body().getData() != null) {
                                Log.d(" Match title", response.body().getData().getSeriesTitle());

                                // setValue, not postValue, works here because Retrofit on Android
                                // runs callbacks on the main thread.
                                match.setValue(response.body().getData());
                                Log.d(" get from livedata", match.getValue().getMatchId());

                            } else {
                                Logger.d("response array is empty ");
                            }
                        } else {
                            Logger.d("response => Invalid response ");
                        }
                    } else {
                        Logger.d(" response not 200", " sd");
                    }

                } catch (Exception e) {

                    // Any exception from the reads above is only logged, and the LiveData stays
                    // unset.
                    Logger.d(" Exception  ", Log.getStackTraceString(e));
                }

            }

            @Override
            public void onFailure(Call<MatchResponse> call, Throwable t) {
                // On a network or conversion failure the LiveData stays unset, and no retry is
                // made here.
                Logger.d(" Request fail " + t.getMessage());
            }
        });


        return match;
    }
}

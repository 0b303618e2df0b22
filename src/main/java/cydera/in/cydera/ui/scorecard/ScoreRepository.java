/*
 * Fetches the match score with Retrofit and exposes it through one LiveData field. Each
 * getMatchScore call enqueues a request and returns that same field at once. The callback later
 * sets the parsed Score, or an empty Score on an error flag, an unsuccessful response or a
 * failure, so each of these outcomes notifies observers.
 */
package cydera.in.cydera.ui.scorecard;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import cydera.in.cydera.model.Score;
import cydera.in.cydera.model.ScoreResponse;
import cydera.in.cydera.utility.ApiClient;
import cydera.in.cydera.utility.ApiInterface;
import cydera.in.cydera.utility.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreRepository {

    private ApiInterface webservice;
    /**
     * There is one instance per repository, so repeated fetches feed the same observers.
     */
    final MutableLiveData<Score> score = new MutableLiveData<>();

    public ScoreRepository(Application application) {
        webservice = ApiClient.getClient(application.getApplicationContext());
    }

    public MutableLiveData<Score> getMatchScore() {
        webservice.getMatchScore()
                .enqueue(new Callback<ScoreResponse>() {
                    @Override
                    public void onResponse(Call<ScoreResponse> call, Response<ScoreResponse> response) {
                        Logger.d(" match api response ", response.body());
                        Log.d("raw response ", String.valueOf(response.body()));
                        // Retrofit on Android runs these callbacks on the main thread, which is
                        // what allows setValue here.
                        if (response.isSuccessful()) {
                            if (!response.body().getError()) {
                                score.setValue(response.body().getData());
                                Log.d("player name data ", response.body().getData().getPlayerA().toString());
                            } else {
                                // A body whose error flag is set still yields an empty Score, so
                                // observers are notified.
                                score.setValue(new Score());
                                Logger.d(" response return ", response.body().getMsg());
                            }
                        } else {
                            score.setValue(new Score());
                            // Unsuccessful responses carry no parsed body
                            Logger.d(" response return ", response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ScoreResponse> call, Throwable t) {
                        // Network and parsing failures also end in an empty Score.
                        score.setValue(new Score());
                        Log.d(" Exception occured ", String.valueOf(t.getMessage()));

                    }
                });
        return score;
    }
}

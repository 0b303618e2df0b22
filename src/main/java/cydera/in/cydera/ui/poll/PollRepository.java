/*
 * Loads the poll list through Retrofit each time getPoll is called and publishes it on one
 * MutableLiveData that the repository owns. Only a successful reply with the error flag false and
 * non-empty data publishes that data. Every other outcome publishes a new empty list, whether it
 * is an empty result, a server error flag, a non-2xx status, an exception while reading the body
 * or a network failure. Observers therefore always receive a non-null list.
 */
package cydera.in.cydera.ui.poll;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import cydera.in.cydera.model.Poll;
import cydera.in.cydera.model.PollResponse;
import cydera.in.cydera.utility.ApiClient;
import cydera.in.cydera.utility.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollRepository {
    private ApiInterface webservice;
    /**
     * The same object is returned by every getPoll call, so repeated loads push into one stream
     * for all observers.
     */
    public final MutableLiveData<ArrayList<Poll>> poll = new MutableLiveData<>();
    public PollRepository(Application application) {
        webservice =  ApiClient.getClient(application.getApplicationContext());

    }

    public LiveData<ArrayList<Poll>> getPoll() {

        // Starts a new request on every call.
        Call<PollResponse> call = webservice.getPoll();

        call.enqueue(new Callback<PollResponse>() {

            @Override
            public void onResponse(Call<PollResponse> call, Response<PollResponse> response) {
                System.out.println("called poll network qpi");
                try {
                    if (response.isSuccessful()) {

                        if (!response.body().getError()) {

                            if(response.body().getData().size()>0) {
                                // Only the first poll's question is read, and only for the log.
                                Log.d(" Match title",response.body().getData().get(0).getQuestion());
                                poll.setValue(response.body().getData());

                            }else{
                                poll.setValue(new ArrayList<Poll>());
                                Logger.d("response array is empty " );
                            }

                        }

                        else {
                            poll.setValue(new ArrayList<Poll>());
                            Logger.d( "response => Invalid response " );
                        }

                    }else {
                        poll.setValue(new ArrayList<Poll>());
                        Logger.d(" response not 200"," sd");

                    }

                }catch (Exception e){
                    poll.setValue(new ArrayList<Poll>());
                    Logger.d(" Exception  " , Log.getStackTraceString(e));
                }

            }

            @Override

            public void onFailure(Call<PollResponse> call, Throwable t) {
                // Network failures publish an empty list too, so the screen shows its no-poll
                // message instead of waiting.
                poll.setValue(new ArrayList<Poll>());

            }

        });
        // Returned at once; its value is set later when the reply arrives.
        return poll;
    }

}

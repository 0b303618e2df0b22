/*
 * Creates the ApiInterface service against the server at the app_url resource, with Gson bodies
 * and the LiveData call adapter.
 */
package cydera.in.cydera.utility;

import android.content.Context;

import cydera.in.cydera.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the server at the app_url string resource.
 */
public class ApiClient {

    /**
     * Builds a new Retrofit instance on every call. The context is used only to read the base URL.
     */
    public static ApiInterface getClient(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.app_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}

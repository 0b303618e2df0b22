/*
 * Adapts Retrofit calls for interface methods declared to return LiveData<ApiResponse<T>>. get
 * checks the declared type, reads T as the body type for the converter, and returns an adapter
 * that wraps each Call in a LiveData. The request is enqueued the first time that LiveData gains
 * an active observer. Its single reply or failure is then wrapped in ApiResponse and posted.
 */
package cydera.in.cydera.utility;

import android.arch.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets ApiInterface methods return LiveData&lt;ApiResponse&lt;T&gt;&gt;: the request starts when the
 * LiveData first becomes active and its outcome is posted once.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its other adapters for methods that do not return
        // LiveData.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // A raw LiveData<ApiResponse> has no type argument, so it is rejected here, when the
        // service is first used, not at request time.
        if (getRawType(observableType) != ApiResponse.class || !(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData must hold a parameterized ApiResponse");
        }
        // Retrofit asks the converter to parse bodies as this inner type. For
        // LiveData<ApiResponse<WebResponse<X>>>, that type is WebResponse<X>.
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new CallAdapter<Object, LiveData<ApiResponse<Object>>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public LiveData<ApiResponse<Object>> adapt(final Call<Object> call) {
                return new LiveData<ApiResponse<Object>>() {
                    private final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        // Moving from false to true lets the call run only once. When the LiveData
                        // goes inactive and active again, no new request is made, and later
                        // observers receive the last posted value.
                        if (started.compareAndSet(false, true)) {
                            call.enqueue(new Callback<Object>() {
                                @Override
                                public void onResponse(Call<Object> call, Response<Object> response) {
                                    // postValue may be called from any thread.
                                    postValue(new ApiResponse<>(response));
                                }

                                @Override
                                public void onFailure(Call<Object> call, Throwable throwable) {
                                    postValue(new ApiResponse<Object>(throwable));
                                }
                            });
                        }
                    }
                };
            }
        };
    }
}

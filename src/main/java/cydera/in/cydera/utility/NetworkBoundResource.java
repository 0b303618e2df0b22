/*
 * Loads a value from the local database, the network or both, and reports progress through one
 * MediatorLiveData of Resource states: loading, success or error. Subclasses supply loadFromDb,
 * shouldFetch, createCall and saveCallResult. The constructor either goes straight to the network
 * when saveCallValue is true, or reads the database once and asks shouldFetch whether to call the
 * network. After a network success with a database source, the data is saved on the disk executor
 * and the database is observed again, so the success value comes from the database. Without a
 * database source, the response data is emitted directly.
 */
package cydera.in.cydera.utility;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import cydera.in.cydera.model.WebResponse;

public abstract class NetworkBoundResource<ResultType, RequestType> {
    private final AppExecutors appExecutors;
    /**
     * The single LiveData observers receive through asLiveData; sources are added and removed on
     * the main thread.
     */
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors, boolean saveCallValue) {
        this.appExecutors = appExecutors;
        // Observers first see loading with no data before any source reports.
        result.setValue(Resource.loading(null));
        // true skips the database entirely, so the result is built from the response body alone.
        if (saveCallValue) {
            fetchFromNetwork(null);
        } else {
            Logger.d("  inside NetworkBoundResource");
            final LiveData<ResultType> dbSource = loadFromDb();
            Logger.d(" dbsource " + dbSource.getValue());

            Logger.d("   load from db");
            result.addSource(dbSource, new Observer<ResultType>() {
                @Override
                public void onChanged(@Nullable ResultType data) {
                    Logger.d(" resultype   data  ");
                    // Removed after the first value so shouldFetch is asked only once;
                    // MediatorLiveData also rejects re-adding a source with a different observer
                    // unless it was removed first.
                    result.removeSource(dbSource);
                    Logger.d(" call on change  for db " + data);
                    if (shouldFetch(data)) {
                        Logger.d(" call network call   ");
                        fetchFromNetwork(dbSource);
                    } else {
                        Logger.d(" no network     ");

                        // Stays attached, so every later database change is emitted as success.
                        result.addSource(dbSource, new Observer<ResultType>() {
                            @Override
                            public void onChanged(@Nullable ResultType newData) {
                                Logger.d("data value " + String.valueOf(Resource.success(newData).data));
                                result.setValue(Resource.success(newData));
                            }
                        });

                    }
                }
            });
        }

    }

    /**
     * Hook run when the HTTP call itself fails; by default it does nothing.
     */
    protected void onFetchFailed() {
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    @WorkerThread
    protected RequestType processResponse(ApiResponse<WebResponse<RequestType>> response) {
        if(!response.body.getError()) {
            return response.body.getData();
        }
        return null;
    }

    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<WebResponse<RequestType>>> createCall();

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        final LiveData<ApiResponse<WebResponse<RequestType>>> apiResponse = createCall();
        if(dbSource != null){
            // While the request is in flight, database values are re-emitted as loading so cached
            // data can still be shown.
            result.addSource(dbSource, new Observer<ResultType>() {
                @Override
                public void onChanged(@Nullable ResultType newData) {
                    result.setValue(Resource.loading(newData));
                }
            });
        }
        result.addSource(apiResponse, new Observer<ApiResponse<WebResponse<RequestType>>>() {
            @Override
            public void onChanged(@Nullable final ApiResponse<WebResponse<RequestType>> response) {
                // Both sources are dropped before handling the outcome so their later emissions
                // cannot overwrite it; the outcome branches then add a new source where needed.
                result.removeSource(apiResponse);
                if(dbSource != null){
                    result.removeSource(dbSource);
                }
                if (response.isSuccessful()) {
                    Logger.d("api call sucessful");
                    if(dbSource != null) {
                        // processResponse and saveCallResult are marked WorkerThread, so they run
                        // on the disk executor.
                        appExecutors.diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                final RequestType processesResponse = processResponse(response);
                                if (processesResponse != null) {
                                    saveCallResult(processesResponse);
                                    appExecutors.mainThread().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A fresh loadFromDb is observed so the success value
                                            // reflects what saveCallResult just stored.
                                            result.addSource(loadFromDb(), new Observer<ResultType>() {
                                                @Override
                                                public void onChanged(@Nullable ResultType newData) {
                                                    Logger.d(" update result " + newData);
                                                    result.setValue(Resource.success(newData));
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    // addSource must run on the main thread
                                    appExecutors.mainThread().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            result.addSource(dbSource, new Observer<ResultType>() {
                                                @Override
                                                public void onChanged(@Nullable ResultType newData) {
                                                    // The response had its error flag set or no data;
                                                    // the error carries an empty message and the current
                                                    // database value.
                                                    result.setValue(Resource.error("", newData));
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });
                    }else {
                        // Unchecked cast: with no database source the response data is used as the
                        // result, so RequestType must match ResultType.
                        if(!response.body.getError())
                            result.setValue(Resource.success((ResultType) response.body.getData()));
                        else
                            result.setValue(Resource.error("",null));
                    }
                } else {
                    // The error reuses the response's errorMessage and, when there is a database
                    // source, attaches its latest value; without one the data is null.
                    onFetchFailed();
                    // Without a db source the error carries no data.
                    if(dbSource != null){
                        result.addSource(dbSource, new Observer<ResultType>() {
                            @Override
                            public void onChanged(@Nullable ResultType newData) {
                                result.setValue(Resource.error(response.errorMessage, newData));
                            }
                        });
                    } else {
                        result.setValue(Resource.error(response.errorMessage, null));
                    }

                }
            }
        });
    }
}

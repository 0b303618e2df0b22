/*
 * Moves match book data between a Room database and a remote web service for the book screen's
 * view model. Reads go through a NetworkBoundResource whose callbacks pull rows from MatchBookDao,
 * call the service when the device is online and write the fetched list back. Saves, summaries and
 * removals post to the service first. On a successful response that reports no error, they queue
 * the matching Room change on the disk IO executor, so local rows follow server state, and toasts
 * report each outcome. A book whose userId is null skips the server and is stored only locally.
 */
package cydera.in.cydera.ui.book;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import cydera.in.cydera.model.Connection;
import cydera.in.cydera.model.WebResponse;
import cydera.in.cydera.ui.booklist.MatchDao;
import cydera.in.cydera.ui.booklist.MatchEntity;
import cydera.in.cydera.utility.ApiClient;
import cydera.in.cydera.utility.ApiInterface;
import cydera.in.cydera.utility.ApiResponse;
import cydera.in.cydera.utility.AppExecutors;
import cydera.in.cydera.utility.Logger;
import cydera.in.cydera.utility.NetworkBoundResource;
import cydera.in.cydera.utility.CyderaDatabase;
import cydera.in.cydera.utility.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookRepository {
    /**
     * Supplies the disk IO executor that every Room write in the callbacks below runs on. Retrofit
     * delivers its callbacks on the Android main thread, and Room refuses queries there by
     * default.
     */
    AppExecutors appExecutors;
    private MatchBookDao matchBookDao;
    private MatchDao matchDao;
    private ApiInterface webservice;
    private Context context;
    private LiveData<ArrayList<MatchBookEntity>> liveDataMatchBook;
    private Application application;

    /**
     * Both DAOs come from the shared database instance. The web client is built from the
     * application context, which is not tied to any activity's lifecycle.
     */
    public BookRepository(Application application) {
        this.application = application;
        CyderaDatabase db = CyderaDatabase.getDatabase(application);
        matchBookDao = db.matchBookDao();
        matchDao = db.matchDao();
        appExecutors = new AppExecutors();
        webservice = ApiClient.getClient(application.getApplicationContext());
    }

    /**
     * Returns a stream of Resource-wrapped book rows for one match and one user. The anonymous
     * subclass supplies the hooks that NetworkBoundResource calls: read from Room, decide whether
     * to fetch, make the request, and save the result.
     */
    public LiveData<Resource<List<MatchBookEntity>>> getMatchBook(String matchId, String userId) {
        return new NetworkBoundResource<List<MatchBookEntity>, List<MatchBookEntity>>(appExecutors, false) {
            @Override
            protected void saveCallResult(@NonNull List<MatchBookEntity> item) {
                // An empty response list writes nothing, so rows already stored for this match and
                // user stay in place. A non-empty list replaces existing rows by bookId through
                // the REPLACE conflict strategy.
                if (item.size() > 0) {
                    Logger.d(" matchbook not null  " + item.size());
                    Logger.d(" matchbook not null  " + item.get(0));
                    matchBookDao.insertAll(item);
                } else {
                    Logger.d(" matchbook  null");
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<MatchBookEntity> data) {
                Logger.d("length of the machlist " + data.size());
                // Fetching depends only on connectivity, not on what the cache holds. When online
                // it always refreshes; when offline it serves whatever loadFromDb returns.
                if (Connection.getInstance(application.getApplicationContext()).isOnline()) {
                    return true;
                } else {
                    return false;
                }

            }

            @NonNull
            @Override
            protected LiveData<List<MatchBookEntity>> loadFromDb() {
                Logger.d("load from db called ");
                Logger.d(" matchId " + matchId + " " + userId);
                // Room returns a LiveData that re-queries whenever match_book changes, so inserts
                // from saveCallResult or saveBook reach observers without another call.
                return matchBookDao.getAll(matchId, userId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<WebResponse<List<MatchBookEntity>>>> createCall() {

                return webservice.getmybook(matchId, userId);
            }
        }.asLiveData();

    }

    /**
     * Saves one book. With a userId, the server is asked first, and the row is stored only after
     * the server answers without error, carrying the bookId it returned. With a null userId, the
     * row goes straight to Room.
     */
    public void saveBook(final MatchBookEntity matchBookEntity) {

        if(matchBookEntity.getUserId()!=null){
            webservice.setMyBook(matchBookEntity).enqueue(new Callback<WebResponse>() {
                @Override
                public void onResponse(Call<WebResponse> call, Response<WebResponse> response) {
                    if(response.isSuccessful()) {
                        System.out.println("UserId" + matchBookEntity.getUserId());
                        if (!response.body().getError()){
                            // The response data is cast to String and used as the server's book
                            // id. Setting it before the insert lets removeMyBook later delete this
                            // row by bookId.
                            String id = (String) response.body().getData();
                            matchBookEntity.setBookId(id);
                            // The insert is queued on the disk IO thread, so the success toast
                            // below can show before the insert has finished.
                            appExecutors.diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    matchBookDao.insert(matchBookEntity);
                                }
                            });
                            Toast.makeText(application.getApplicationContext(), "save successfully", Toast.LENGTH_SHORT).show();

                        }else{
                            Toast.makeText(application.getApplicationContext(), "Error while saving data", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(application.getApplicationContext(), "Error while saving data", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<WebResponse> call, Throwable t) {
                    Logger.d(" request failed ");
                    Toast.makeText(application.getApplicationContext(), "Error while saving data", Toast.LENGTH_SHORT).show();

                }
            });
        }else{
            // Local-only save: bookId stays whatever the caller set. Several such rows may hold a
            // null bookId, because SQLite treats NULLs as distinct in the unique index.
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    System.out.println("Userdata" + matchBookEntity.getUserId());
                    matchBookDao.insert(matchBookEntity);
                }
            });
            Toast.makeText(application.getApplicationContext(), "save successfully", Toast.LENGTH_SHORT).show();

        }



    }

    /**
     * Local-only insert through an AsyncTask, with no server call and no toast.
     */
    public void saveToDb(MatchBookEntity matchBookEntity) {
        new InsertAsyncTask(matchBookDao).execute(matchBookEntity);
    }

    /**
     * Posts a match's book summary. On success, only the amount of the local match row keyed by
     * matchId is updated, and that update runs on the disk IO thread.
     */
    public void saveMatchBookSummary(final  MatchEntity matchEntity){
        webservice.setMatchBookSumary(matchEntity).enqueue(new Callback<WebResponse>() {
            @Override
            public void onResponse(Call<WebResponse> call, Response<WebResponse> response) {
              if(response.isSuccessful()){
                  if(!response.body().getError()){
                      appExecutors.diskIO().execute(new Runnable() {
                          @Override
                          public void run() {
                              matchDao.updateMatch(matchEntity.getAmount(),matchEntity.getMatchId());
                          }
                      });
                      Toast.makeText(application.getApplicationContext(), "save successfully", Toast.LENGTH_SHORT).show();
                  }else{
                      Toast.makeText(application.getApplicationContext(), "Fail to save. Something went wrong", Toast.LENGTH_SHORT).show();
                  }
              }else{
                  Toast.makeText(application.getApplicationContext(), "Fail to save. Something went wrong", Toast.LENGTH_SHORT).show();
              }
            }

            @Override
            public void onFailure(Call<WebResponse> call, Throwable t) {
                Toast.makeText(application.getApplicationContext(), "Fail to save. Something went wrong ", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Returns a LiveData at once and fills it later from the callback. False means the server
     * removed the book and the local delete was queued. True means an error response or a failed
     * request. Observers see no value until the call completes.
     */
    public MutableLiveData removeMyBook(final String matchId, final String userId, final String bookId) {
        final MutableLiveData<Boolean> mutableLiveData=new MutableLiveData<>();
        webservice.removeMyBook(matchId, userId, bookId).enqueue(new Callback<WebResponse>() {
            @Override
            public void onResponse(Call<WebResponse> call, Response<WebResponse> response) {
                if(response.isSuccessful()){
                    if(!response.body().getError()){
                        Toast.makeText(application.getApplicationContext(), "remove  successfully", Toast.LENGTH_SHORT).show();

                        appExecutors.diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The local delete by bookId runs only after the server confirms,
                                // so a failed call leaves the row in place.
                                matchBookDao.removeMyBook(bookId);
                            }
                        });
                        // setValue is allowed here because Retrofit delivers this callback on the
                        // main thread.
                        mutableLiveData.setValue(false);
                    }else{
                        Toast.makeText(application.getApplicationContext(), "Error while removing ", Toast.LENGTH_SHORT).show();
                        mutableLiveData.setValue(true);
                    }

                }else{
                    Toast.makeText(application.getApplicationContext(), "Error while removing ", Toast.LENGTH_SHORT).show();
                    mutableLiveData.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<WebResponse> call, Throwable t) {
                Toast.makeText(application.getApplicationContext(), "Something went wrong ", Toast.LENGTH_SHORT).show();
                mutableLiveData.setValue(true);
            }
        });

        return mutableLiveData;
    }

    /**
     * The nested class is static, so the task holds only the DAO and not the repository.
     */
    private static class InsertAsyncTask extends AsyncTask<MatchBookEntity, Void, Void> {
        private MatchBookDao mAsyncTaskDao;

        InsertAsyncTask(MatchBookDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final MatchBookEntity... params) {
            // Only the first entity is inserted; any further varargs are ignored.
            mAsyncTaskDao.insert(params[0]);
            return null;
        }
    }
}

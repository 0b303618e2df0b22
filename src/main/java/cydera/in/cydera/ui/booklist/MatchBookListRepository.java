/*
 * Produces the match list for one date keyword as a LiveData of Resource, building a new
 * NetworkBoundResource for each request. loadFromDb picks the Room query and date range for the
 * keyword. When the device reports being online, createCall sends the same keyword, dates and user
 * id to the web service, and saveCallResult writes the reply into the table.
 */
package cydera.in.cydera.ui.booklist;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import cydera.in.cydera.model.Connection;
import cydera.in.cydera.model.WebResponse;
import cydera.in.cydera.utility.ApiClient;
import cydera.in.cydera.utility.ApiInterface;
import cydera.in.cydera.utility.ApiResponse;
import cydera.in.cydera.utility.AppExecutors;
import cydera.in.cydera.utility.Logger;
import cydera.in.cydera.utility.NetworkBoundResource;
import cydera.in.cydera.utility.CyderaDatabase;
import cydera.in.cydera.utility.Resource;

public class MatchBookListRepository {

    private MatchDao matchDao ;
    private Application application ;
    AppExecutors appExecutors;
    private ApiInterface webservice ;

    public MatchBookListRepository(Application application){
        this.application = application;
        matchDao = CyderaDatabase.getDatabase(application).matchDao() ;
        webservice = ApiClient.getClient(application.getApplicationContext());
        appExecutors = new AppExecutors() ;
    }

    public LiveData<Resource<List<MatchEntity>>> loadMatchList(final String dateQuery ,final String fromDate , final String toDate , final String userId){
        Logger.d(" call loadMatchList");
        return new NetworkBoundResource<List<MatchEntity>,List<MatchEntity>>(appExecutors,false) {
            @Override
            protected void saveCallResult(@NonNull List<MatchEntity> matchEntityList) {

                Logger.d("matchDao.insertall"+matchEntityList.size());
                // Only the "all" download clears the table first. The delete has no user
                // condition, so it removes every user's cached rows. Filtered downloads just
                // insert, replacing rows whose key already exists.
                if(dateQuery.equalsIgnoreCase("all")){
                    Logger.d(" delete all data ");
                    matchDao.dropMatchBookList();
                }
                matchDao.insertall(matchEntityList);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<MatchEntity> data) {
                // The cached data is only logged; the result rests on connectivity alone, not on
                // what the cache holds.
                Logger.d("length of the machlist " + data.size());
                // fetch only when the network is available
                return  Connection.getInstance(application.getApplicationContext()). isOnline();
            }

            @NonNull @Override
            protected LiveData<List<MatchEntity>> loadFromDb() {
                // Dates are formatted as yyyy-MM-dd in the default time zone, the text form the
                // DAO compares against match_date.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                // Keywords are compared case-insensitively; any keyword not listed here, "all"
                // included, falls through to every match of the user.
                if(dateQuery.equalsIgnoreCase("today")) {
                    String todaysDate = df.format(calendar.getTime());
                    Logger.d("TODAY "+ todaysDate);
                    Logger.d("dfddfdfd "+ matchDao.getOneDayMatch(todaysDate,userId).getValue());
                    return matchDao.getOneDayMatch(todaysDate,userId);
                }else if(dateQuery.equalsIgnoreCase("yesterday")) {
                    // Calendar.add rolls across month and year boundaries, so on the first of a
                    // month this gives the previous month's last day.
                    calendar.add(Calendar.DAY_OF_MONTH,-1);
                    String yesterdaysDate = df.format(calendar.getTime());
                    Logger.d("YESTERDAY "+ yesterdaysDate);
                    return matchDao.getOneDayMatch(yesterdaysDate,userId);
                } else if(dateQuery.equalsIgnoreCase("this_month")){
                    calendar.set(Calendar.DAY_OF_MONTH,1);
                    String fromDate = df.format(calendar.getTime());
                    Calendar currentCal = Calendar.getInstance();
                    // The time suffix lets the upper bound cover rows on the end day that carry a
                    // time. The between comparison is on text, and a bare date sorts before the
                    // same date with a time.
                    String toDate = df.format(currentCal.getTime()) + " 23:59:59";
                    Logger.d("THIS_MONTH from DATE "+ fromDate+" TO DATE " + toDate);
                    return matchDao.getMatchBetween(fromDate,toDate,userId);
                } else if(dateQuery.equalsIgnoreCase("last_month")){
                    // get date one month ago
                    calendar.add(Calendar.MONTH, -1);
                    // Moving back a month before setting day 1 also handles January, where add
                    // rolls to December of the prior year. The end is that month's actual last
                    // day, 28 to 31.
                    calendar.set(Calendar.DAY_OF_MONTH,1);
                    String fromDate = df.format(calendar.getTime());
                    calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    String toDate = df.format(calendar.getTime())+" 23:59:59";
                    Logger.d("LAST_MONTH from DATE "+ fromDate+" TO DATE " + toDate);
                    return matchDao.getMatchBetween(fromDate,toDate,userId);
                } else if(dateQuery.equalsIgnoreCase("last_6_month")){
                    // Starts on day 1 of the month six months back, so the range can span more
                    // than six months up to today; from any day in August it begins on the first
                    // of February.
                    calendar.add(Calendar.MONTH,-6);
                    calendar.set(Calendar.DAY_OF_MONTH,1);
                    String fromDate = df.format(calendar.getTime());
                    Calendar currentCal = Calendar.getInstance();
                    String toDate = df.format(currentCal.getTime()) + " 23:59:59";
                    Logger.d("THIS_6_MONTH from DATE "+ fromDate+" TO DATE " + toDate);
                    return matchDao.getMatchBetween(fromDate,toDate,userId);
                }else if(dateQuery.equalsIgnoreCase("custom")){
                    Logger.d("CUSTOM  DATE "+ fromDate+" TO DATE " + toDate);
                    // Uses the picker's dates passed into loadMatchList; only the end gains the
                    // time suffix.
                    return matchDao.getMatchBetween(fromDate,toDate + " 23:59:59",userId);
                }
                else {
                    Logger.d("fetch  all match" + dateQuery);
                    return matchDao.getAllMatch(userId);
                }
            }

            @Override
            protected @NonNull LiveData<ApiResponse<WebResponse<List<MatchEntity>>>> createCall() {
                // The server gets the raw keyword and dates, so for non-custom keywords the dates
                // are whatever the caller passed: empty strings from the fragment.
                return webservice.getMatchList(dateQuery,fromDate,toDate,userId);
            }
        }.asLiveData();
    }
}

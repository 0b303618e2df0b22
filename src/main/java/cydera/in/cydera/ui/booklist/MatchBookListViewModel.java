/*
 * Holds the current match-list load for the fragment and creates loads through the repository.
 * init loads only once per view model instance. getSelectedMatchList always starts a new load and
 * replaces the held one, so getMatchArrayList returns whichever load was requested last.
 */
package cydera.in.cydera.ui.booklist;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import cydera.in.cydera.utility.Logger;
import cydera.in.cydera.utility.Resource;

public class MatchBookListViewModel extends AndroidViewModel {

    private LiveData<Resource<List<MatchEntity>>> matchArrayList ;
    private MatchBookListRepository matchBookListRepository ;


    public MatchBookListViewModel(Application application){
        super(application);
        matchBookListRepository = new MatchBookListRepository(application);
    }

    public void init(String dateQuery, String fromDate, String toDate, String userId){
        // Keeps the existing load, and the arguments it was made with, when the view model
        // outlives a recreated view.
        if (matchArrayList != null) {
            return;
        }
        Logger.d(" call matchbooklist repository");
        matchArrayList = matchBookListRepository.loadMatchList(dateQuery,fromDate,toDate,userId);
    }

    public LiveData<Resource<List<MatchEntity>>> getSelectedMatchList(String dateQuery, String fromDate, String toDate, String userId){
        matchArrayList = matchBookListRepository.loadMatchList(dateQuery,fromDate,toDate,userId);
        return matchArrayList ;
     }

    public LiveData<Resource<List<MatchEntity>>> getMatchArrayList(){
        return matchArrayList ;
    }

}

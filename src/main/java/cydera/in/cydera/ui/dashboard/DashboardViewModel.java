package cydera.in.cydera.ui.dashboard;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import cydera.in.cydera.model.Match;

/**
 * Holds the dashboard match across configuration changes so the network call is made once per
 * ViewModel.
 */
public class DashboardViewModel extends AndroidViewModel {

    private DashboardRepository matchRepo;

    private LiveData<Match> match;


    public DashboardViewModel(Application application) {

        super(application);


        matchRepo = new DashboardRepository(application);
    }


    public void init() {
        // Guards against refetching: only the first call starts a request.
        if (match != null) {
            return;
        }

        match = matchRepo.getMatch();
    }

    /**
     * Returns null until init() has been called.
     */
    public LiveData<Match> getMatch() {

        return match;
    }




}

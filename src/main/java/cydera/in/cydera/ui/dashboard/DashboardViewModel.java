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
        // Guards against refetching: a later call starts a request only when the earlier one
        // brought no match.
        if (match != null && match.getValue() != null) {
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

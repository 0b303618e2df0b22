/*
 * Keeps the poll LiveData for the fragment across configuration changes. init asks PollRepository
 * for it once, and getPoll returns it, which is null until init has run.
 */
package cydera.in.cydera.ui.poll;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.ArrayList;

import cydera.in.cydera.model.Poll;

public class PollViewModel extends AndroidViewModel {
    private PollRepository pollRepository;
    private LiveData<ArrayList<Poll>> pollLiveData;

    public PollViewModel(Application application) {
        super(application);
        // One repository per ViewModel, built from the Application so it holds no activity.
        pollRepository = new PollRepository(application);
    }
    public void init() {
        // polls are loaded only once per ViewModel
        if (pollLiveData != null) {
            System.out.println("repo not nulll");
            return;
        }

        pollLiveData= pollRepository.getPoll ();
    }
    public LiveData<ArrayList<Poll>>getPoll () {
       return  pollLiveData;

    }
}

/*
 * Holds the score LiveData so it outlives configuration changes. init fetches once through
 * ScoreRepository, getMatchScore returns the held LiveData, and refreshMatchScore starts another
 * request.
 */
package cydera.in.cydera.ui.scorecard;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import cydera.in.cydera.model.Score;

public class ScoreCardViewModel extends AndroidViewModel {
    private MutableLiveData<Score> matchScore;
    private ScoreRepository scoreRepo;

    public ScoreCardViewModel(@NonNull Application application) {
        super(application);
        scoreRepo = new ScoreRepository(application);
    }

    /**
     * Returns early once a LiveData is held, so a recreated fragment does not fetch again.
     */
    public void init() {
        if(this.matchScore != null) {
            return;
        }
        matchScore = scoreRepo.getMatchScore();
    }

    public MutableLiveData<Score> getMatchScore() {
        return matchScore;
    }

    public MutableLiveData<Score> refreshMatchScore() {

        matchScore = scoreRepo.getMatchScore();
        return matchScore;
    }
}

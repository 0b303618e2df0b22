package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Vote count of one poll option (A, B or C). Primitive, so an absent count reads as 0.
 */
public class PollsOption {

    /**
     * Gson keeps the initial 0 when "vote" is absent.
     */
    @SerializedName("vote")
    private int vote = 0;

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }
}

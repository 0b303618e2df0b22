/*
 * Pairs an over number with the runs scored in it, filled by Gson from the "overNumber" and "runs"
 * keys; as primitives, a missing key reads as 0.
 */
package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

public class SessionScore{
    @SerializedName("overNumber")
    private int overNumber;

    @SerializedName("runs")
    private int runs;

    public int getOverNumber() {
        return overNumber;
    }

    public void setOverNumber(int overNumber) {
        this.overNumber = overNumber;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }
}

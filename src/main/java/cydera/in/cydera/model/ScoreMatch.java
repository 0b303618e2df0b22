/*
 * Gson model of a score line that holds the over number, ball number, wickets and total runs.
 */
package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

public class ScoreMatch {

    /**
     * The over number, ball number and wickets are ints, so each is 0 when its key is absent.
     */
    @SerializedName("overNumber")
    private int OverNumber;

    @SerializedName("ballNumber")
    private int BallNumber;

    @SerializedName("wickets")
    private int Wickets;

    /**
     * The runs value is the one field typed as String, so the JSON "runs" is kept as text and
     * getTotalRuns returns null if it is missing.
     */
    @SerializedName("runs")
    private String TotalRuns;

    public String getTotalRuns() {
        return TotalRuns;
    }

    public void setTotalRuns(String totalRuns) {
        TotalRuns = totalRuns;
    }

    public int getWickets() {
        return Wickets;
    }

    public void setWickets(int wickets) {
        Wickets = wickets;
    }

    public int getBallNumber() {
        return BallNumber;
    }

    public void setBallNumber(int ballNumber) {
        BallNumber = ballNumber;
    }

    public int getOverNumber() {
        return OverNumber;
    }

    public void setOverNumber(int overNumber) {
        OverNumber = overNumber;
    }
}

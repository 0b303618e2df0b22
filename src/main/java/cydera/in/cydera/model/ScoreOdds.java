package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * One odds line on the score card: a name (a team for match odds, "6 Over" and the like for
 * session odds) and two whole-number rates. The rates are primitives, so absent ones read as 0.
 */
public class ScoreOdds {

    /**
     * A missing "oddsName" leaves this initial value in place instead of null.
     */
    @SerializedName("oddsName")
    private String oddsName = "";

    /**
     * Declared int, so a fractional rate in the JSON fails to parse.
     */
    @SerializedName("odd1")
    private int odd1 = 0;

    @SerializedName("odd2")
    private int odd2 = 0;

    public String getOddsName() {
        return oddsName;
    }

    public int getOdd1() {
        return odd1;
    }

    public int getOdd2() {
        return odd2;
    }
}

package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * One odds line on the score card: a name (a team for match odds, "6 Over" and the like for
 * session odds) and two whole-number rates. The rates are primitives, so absent ones read as 0.
 */
public class ScoreOdds {

    @SerializedName("oddsName")
    private String oddsName = "";

    @SerializedName("odd1")
    private int odd1 = 0;

    @SerializedName("odd2")
    private int odd2 = 0;

    public String getOddsName() {
        return oddsName;
    }

    public void setOddsName(String oddsName) {
        this.oddsName = oddsName;
    }

    public int getOdd1() {
        return odd1;
    }

    public void setOdd1(int odd1) {
        this.odd1 = odd1;
    }

    public int getOdd2() {
        return odd2;
    }

    public void setOdd2(int odd2) {
        this.odd2 = odd2;
    }
}

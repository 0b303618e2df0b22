/*
 * Carries one set of odds and session figures parsed by Gson, exposed through getters and setters.
 * The boxed Integer fields stay null when their key is absent, while type is a primitive and
 * defaults to 0.
 */
package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

public class Stats {
    @SerializedName("open")
    private Integer open;
    @SerializedName("oddsLow")
    private Integer oddslow;
    @SerializedName("oddsHigh")
    private Integer oddshigh;
    @SerializedName("close")
    private Integer close;
    /**
     * The JSON key "sessionOver" fills the field named session.
     */
    @SerializedName("sessionOver")
    private Integer session;

    @SerializedName("type")
    private int type;

    /**
     * Returns an int, so callers cannot tell an absent type from a type of 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns null when "open" was absent, and assigning that straight to an int throws a
     * NullPointerException on unboxing.
     */
    public Integer getOpen() {
        return open;
    }

    public void setOpen(Integer open) {
        this.open = open;
    }

    public Integer getOddslow() {
        return oddslow;
    }

    public void setOddslow(Integer oddslow) {
        this.oddslow = oddslow;
    }

    public Integer getOddshigh() {
        return oddshigh;
    }

    public void setOddshigh(Integer oddshigh) {
        this.oddshigh = oddshigh;
    }

    public Integer getClose() {
        return close;
    }

    public void setClose(Integer close) {
        this.close = close;
    }

    public Integer getSession() {
        return session;
    }

    public void setSession(Integer session) {
        this.session = session;
    }
}

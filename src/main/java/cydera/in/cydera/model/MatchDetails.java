package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * One scheduled match of getScheduledMatches, bound as the "data" variable of fragment_testmatch.
 * Same JSON names as Match: "_id" goes to MatchId, "series" to SeriesTitle; teams carry the logo
 * path relative to app_url.
 */
public class MatchDetails {

    @SerializedName("_id")
    private String MatchId;

    @SerializedName("teamA")
    private Team TeamA;

    @SerializedName("teamB")
    private Team TeamB;

    @SerializedName("matchType")
    private String MatchType;

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("matchDate")
    private String MatchDate;

    @SerializedName("series")
    private String SeriesTitle;

    public String getMatchId() {
        return MatchId;
    }

    public Team getTeamA() {
        return TeamA;
    }

    public Team getTeamB() {
        return TeamB;
    }

    public String getMatchType() {
        return MatchType;
    }

    public String getMatchDate() {
        return MatchDate;
    }

    public String getSeriesTitle() {
        return SeriesTitle;
    }
}

/*
 * Gson model of a match that maps JSON keys onto differently named fields, holding two Team
 * objects and the match metadata.
 */
package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

public class Match {

    /**
     * The JSON key "_id" is read into MatchId.
     */
    @SerializedName("_id")
    private String MatchId;
    @SerializedName("teamA")
    private Team TeamA;
    @SerializedName("teamB")
    private Team TeamB;
    @SerializedName("matchType")
    private String MatchType;
    /**
     * The JSON key "matchDate" is stored in MatchTime as text, and its getter is getMatchTime.
     */
    @SerializedName("matchDate")
    private String MatchTime;
    /**
     * The JSON key "series" lands in SeriesTitle.
     */
    @SerializedName("series")
    private String SeriesTitle;
    /**
     * Kept as an int, so a response without "matchStatus" leaves it at 0.
     */
    @SerializedName("matchStatus")
    private int MatchStatus;

    public String getMatchType() {
        return MatchType;
    }

    public void setMatchType(String matchType) {
        MatchType = matchType;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }

    public String getSeriesTitle() {
        return SeriesTitle;
    }

    public void setSeriesTitle(String seriesTitle) {
        SeriesTitle = seriesTitle;
    }

    public int getMatchStatus() {
        return MatchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        MatchStatus = matchStatus;
    }

    public String getMatchId() {
        return MatchId;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    public Team getTeamA() {
        return TeamA;
    }

    public void setTeamA(Team teamA) {
        TeamA = teamA;
    }

    public Team getTeamB() {
        return TeamB;
    }

    public void setTeamB(Team teamB) {
        TeamB = teamB;
    }
}

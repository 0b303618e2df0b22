/*
 * Gson model of a live score snapshot for one match: the score text, overs, run rates, the two
 * current players, the last balls, match and session odds, and the match metadata. Most fields
 * start with a non-null default, so absent JSON keys yield empty strings, 0, new child objects or
 * empty lists. The exceptions are target, rrr and remarks, which stay null when the key is
 * missing. Each getter returns the stored reference directly, so callers share the same lists and
 * child objects that this instance holds.
 */
package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Score {
    /**
     * Identifiers and labels default to "" rather than null, so string operations on them are safe
     * before any data is set.
     */
    @SerializedName("matchId")
    private String matchId = "";
    @SerializedName("teamId")
    private String teamId = "";
    @SerializedName("event")
    private String event = "";
    /**
     * Score and over are kept as text exactly as received; no parsing or arithmetic happens in
     * this class.
     */
    @SerializedName("score")
    private String score = "";
    @SerializedName("over")
    private String over = "";
    /**
     * The key "ctr" defaults to the string "0.0" rather than "", so a missing value still reads as
     * a numeric-looking rate.
     */
    @SerializedName("ctr")
    private String ctr = "0.0";
    /**
     * The fields target, rrr and remarks have no initializer, so they are null unless the JSON
     * supplies them.
     */
    @SerializedName("target")
    private String target;
    @SerializedName("rrr")
    private String rrr;
    @SerializedName("remarks")
    private String remarks;
    /**
     * Both players are created up front, so getPlayerA and getPlayerB never return null on a fresh
     * instance.
     */
    @SerializedName("playerA")
    private ScorePlayer playerA = new ScorePlayer();
    @SerializedName("playerB")
    private ScorePlayer playerB = new ScorePlayer();
    /**
     * overNumber is an int and matchStatus below is an int as well; both are 0 when their keys are
     * absent.
     */
    @SerializedName("overNumber")
    private int overNumber = 0;
    @SerializedName("matchType")
    private String matchType = "";
    /**
     * battingTeam is a separate string from teamId, and nothing in this class ties the two
     * together.
     */
    @SerializedName("battingTeam")
    private String battingTeam = "";
    @SerializedName("matchDate")
    private String matchDate = "";
    @SerializedName("series")
    private String seriesTitle = "";
    @SerializedName("matchStatus")
    private int matchStatus = 0;
    @SerializedName("teamA")
    private Team teamA = new Team();
    @SerializedName("teamB")
    private Team teamB = new Team();
    /**
     * The key "lastTenBall" is a list of strings with no size limit enforced here, so its length
     * is whatever the JSON contained.
     */
    @SerializedName("lastTenBall")
    private ArrayList<String> lastTenBall = new ArrayList<>();
    /**
     * Four separate ScoreOdds objects for match and session odds, each created empty so the
     * getters are non-null.
     */
    @SerializedName("matchOddsA")
    private ScoreOdds matchOddsA = new ScoreOdds();
    @SerializedName("matchOddsB")
    private ScoreOdds matchOddsB = new ScoreOdds();
    @SerializedName("sessionOddsA")
    private ScoreOdds sessionOddsA = new ScoreOdds();
    @SerializedName("sessionOddsB")
    private ScoreOdds sessionOddsB = new ScoreOdds();
    /**
     * The list of session odds starts empty rather than null.
     */
    @SerializedName("sessionOddsList")
    private ArrayList<ScoreOdds> sessionOddsList = new ArrayList<>();

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getCtr() {
        return ctr;
    }

    public void setCtr(String ctr) {
        this.ctr = ctr;
    }

    public ScorePlayer getPlayerA() {
        return playerA;
    }

    public void setPlayerA(ScorePlayer playerA) {
        this.playerA = playerA;
    }

    public ScorePlayer getPlayerB() {
        return playerB;
    }

    public void setPlayerB(ScorePlayer playerB) {
        this.playerB = playerB;
    }

    public int getOverNumber() {
        return overNumber;
    }

    public void setOverNumber(int overNumber) {
        this.overNumber = overNumber;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }

    public void setSeriesTitle(String seriesTitle) {
        this.seriesTitle = seriesTitle;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public Team getTeamA() {
        return teamA;
    }

    public void setTeamA(Team teamA) {
        this.teamA = teamA;
    }

    public Team getTeamB() {
        return teamB;
    }

    public void setTeamB(Team teamB) {
        this.teamB = teamB;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through this reference
     * changes this Score.
     */
    public ArrayList<String> getLastTenBall() {
        return lastTenBall;
    }

    /**
     * Stores the given list reference as-is, and a null argument makes later getLastTenBall calls
     * return null.
     */
    public void setLastTenBall(ArrayList<String> lastTenBall) {
        this.lastTenBall = lastTenBall;
    }

    public ScoreOdds getMatchOddsA() {
        return matchOddsA;
    }

    public void setMatchOddsA(ScoreOdds matchOddsA) {
        this.matchOddsA = matchOddsA;
    }

    public ScoreOdds getMatchOddsB() {
        return matchOddsB;
    }

    public void setMatchOddsB(ScoreOdds matchOddsB) {
        this.matchOddsB = matchOddsB;
    }

    public ScoreOdds getSessionOddsA() {
        return sessionOddsA;
    }

    public void setSessionOddsA(ScoreOdds sessionOddsA) {
        this.sessionOddsA = sessionOddsA;
    }

    public ScoreOdds getSessionOddsB() {
        return sessionOddsB;
    }

    public void setSessionOddsB(ScoreOdds sessionOddsB) {
        this.sessionOddsB = sessionOddsB;
    }

    public ArrayList<ScoreOdds> getSessionOddsList() {
        return sessionOddsList;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Like setLastTenBall, this keeps the caller's list reference, so later changes the caller
     * makes to that list show up here.
     */
    public void setSessionOddsList(ArrayList<ScoreOdds> sessionOddsList) {
        this.sessionOddsList = sessionOddsList;
    }

    public String getBattingTeam() {
        return battingTeam;
    }

    public void setBattingTeam(String battingTeam) {
        this.battingTeam = battingTeam;
    }

    public String getRrr() {
        return rrr;
    }

    public void setRrr(String rrr) {
        this.rrr = rrr;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}

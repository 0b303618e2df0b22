/*
 * Gson model of a poll for a match, holding two teams, a question, a vote total and three
 * PollsOption entries. Every field except matchType starts with a non-null default, so a poll that
 * lacks those JSON keys still returns usable objects or empty strings. PollsprogressbarBindingImpl
 * reads teamA, teamB, matchDate and question from this class through its getters.
 */
package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

public class Poll {
    /**
     * The default Team objects mean a new Poll returns non-null teams before any data is set.
     */
    @SerializedName("teamA")
    private Team teamA = new Team();
    @SerializedName("teamB")
    private Team teamB = new Team();
    /**
     * Starts at 0 and is never computed from the option values here; it holds only what was
     * deserialized or set.
     */
    @SerializedName("totalVote")
    private int totalVote = 0;
    @SerializedName("question")
    private String question = "";
    /**
     * The JSON key "_id" is read into voteId.
     */
    @SerializedName("_id")
    private String voteId = "";
    @SerializedName("matchDate")
    private String matchDate = "";
    /**
     * This is the only field with no default, so it stays null when the key is absent.
     */
    @SerializedName("matchType")
    private String matchType;
    /**
     * The JSON keys "poll_optionA" through "poll_optionC" map one to one onto the three option
     * fields.
     */
    @SerializedName("poll_optionA")
    private PollsOption poll_optionA = new PollsOption();
    @SerializedName("poll_optionB")
    private PollsOption poll_optionB = new PollsOption();
    @SerializedName("poll_optionC")
    private PollsOption poll_optionC = new PollsOption();

    public int getTotalVote() {
        return totalVote;
    }

    public void setTotalVote(int totalVote) {
        this.totalVote = totalVote;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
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

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public PollsOption getPoll_optionA() {
        return poll_optionA;
    }

    public void setPoll_optionA(PollsOption poll_optionA) {
        this.poll_optionA = poll_optionA;
    }

    public PollsOption getPoll_optionB() {
        return poll_optionB;
    }

    public void setPoll_optionB(PollsOption poll_optionB) {
        this.poll_optionB = poll_optionB;
    }

    public PollsOption getPoll_optionC() {
        return poll_optionC;
    }

    public void setPoll_optionC(PollsOption poll_optionC) {
        this.poll_optionC = poll_optionC;
    }
}

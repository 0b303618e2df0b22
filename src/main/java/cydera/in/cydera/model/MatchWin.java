/*
 * Gson model of a match outcome that holds the winning team's id, its name and a message.
 */
package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

public class MatchWin {

    /**
     * The JSON key "teamId" fills winning_team, and the key "teamName" fills winning_team_name
     * below.
     */
    @SerializedName("teamId")
    private String winning_team;

    @SerializedName("teamName")
    private String winning_team_name;

    @SerializedName("message")
    private String message;

    public String getWinning_team() {
        return winning_team;
    }

    public void setWinning_team(String winning_team) {
        this.winning_team = winning_team;
    }

    public String getWinning_team_name() {
        return winning_team_name;
    }

    public void setWinning_team_name(String winning_team_name) {
        this.winning_team_name = winning_team_name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

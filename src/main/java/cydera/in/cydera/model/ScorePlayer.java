/*
 * Holds one batter's scorecard line as Gson reads it from JSON, with plain getters and setters and
 * no other logic. Each field starts as the empty string, so a key missing from the JSON leaves ""
 * rather than null.
 */
package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

public class ScorePlayer {
    @SerializedName("playerName")
    private String playerName="";

    @SerializedName("playerId")
    private String playerId="";

    /**
     * The JSON key, not the field name, decides the mapping: "playerSixes" fills SixScored, so
     * renaming the field leaves parsing unchanged.
     */
    @SerializedName("playerSixes")
    private String SixScored="";


    @SerializedName("playerFours")
    private String FourScored="";

    /**
     * Runs and balls faced are kept as text, so callers must parse them before doing any
     * arithmetic.
     */
    @SerializedName("playerRuns")
    private String RunScored="";

    @SerializedName("ballsFaced")
    private String BallFaced="";


    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getSixScored() {
        return SixScored;
    }

    public void setSixScored(String sixScored) {
        SixScored = sixScored;
    }

    public String getFourScored() {
        return FourScored;
    }

    public void setFourScored(String fourScored) {
        FourScored = fourScored;
    }

    public String getRunScored() {
        return RunScored;
    }

    public void setRunScored(String runScored) {
        RunScored = runScored;
    }

    public String getBallFaced() {
        return BallFaced;
    }

    public void setBallFaced(String ballFaced) {
        BallFaced = ballFaced;
    }
}

/*
 * Holds one ball's score as text, starting at "0" until setBallscore replaces it.
 */
package cydera.in.cydera.model;

public class ScoreBall {
    private String ballscore = "0";

    public String getBallscore() {
        return ballscore;
    }

    public void setBallscore(String ballscore) {
        this.ballscore = ballscore;
    }
}

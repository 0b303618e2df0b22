package cydera.in.cydera.model;

/**
 * Live score envelope, from api/liveMatchData/live-score and from the socket "livedata" event.
 * "data" is the Score; on an error the REST path shows an empty Score.
 */
public class ScoreResponse extends WebResponse<Score> {
}

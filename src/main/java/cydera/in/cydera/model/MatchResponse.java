package cydera.in.cydera.model;

/**
 * Reply of api/match/getmatch: "data" is the running match (status 1) or the next one, and is null
 * when there is none. "error" is boxed, so a reply without it fails on unboxing.
 */
public class MatchResponse extends WebResponse<Match> {
}

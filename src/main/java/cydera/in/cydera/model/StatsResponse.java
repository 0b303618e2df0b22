package cydera.in.cydera.model;

import java.util.ArrayList;

/**
 * Reply of api/odds/stats: every odds row of the match; the stats screen keeps the session rows
 * (type 2).
 */
public class StatsResponse extends WebResponse<ArrayList<Stats>> {
}

package cydera.in.cydera.model;

/**
 * One scheduled match of getScheduledMatches, bound as the "data" variable of fragment_testmatch:
 * a Match, whose "matchDate" ("yyyy-MM-dd HH:mm:ss") the schedule reads as the match date. Teams
 * carry the logo path relative to app_url.
 */
public class MatchDetails extends Match {

    /**
     * The binding's data.matchDate reads this. It returns the same value as getMatchTime.
     */
    public String getMatchDate() {
        return getMatchTime();
    }
}

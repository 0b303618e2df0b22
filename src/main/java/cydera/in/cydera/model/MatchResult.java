/*
 * Gson model that pairs a SessionScore under the key "session" with a MatchWin under the key
 * "match".
 */
package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

public class MatchResult {

    @SerializedName("session")
    private SessionScore session;

    @SerializedName("match")
    private MatchWin match;

    public MatchWin getMatch() {
        return match;
    }

    public void setMatch(MatchWin match) {
        this.match = match;
    }

    public SessionScore getSession() {
        return session;
    }

    public void setSession(SessionScore session) {
        this.session = session;
    }
}

package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/match/getmatch: "data" is the running match (status 1) or the next one, and is null when there is none. "error" is boxed, so a reply without it fails on unboxing.
 */
public class MatchResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private Match data;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Match getData() {
        return data;
    }

    public void setData(Match data) {
        this.data = data;
    }
}

package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Live score envelope, from api/liveMatchData/live-score and from the socket "livedata" event. "data" is the Score; on an error the REST path shows an empty Score.
 */
public class ScoreResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private Score data;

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

    public Score getData() {
        return data;
    }

    public void setData(Score data) {
        this.data = data;
    }
}

package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of api/odds/stats: every odds row of the match; the stats screen keeps the session rows (type 2).
 */
public class StatsResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private ArrayList<Stats> data;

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

    public ArrayList<Stats> getData() {
        return data;
    }

    public void setData(ArrayList<Stats> data) {
        this.data = data;
    }
}

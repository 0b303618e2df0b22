package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get-polls and submit-polls. After a vote the voted poll comes first in "data".
 */
public class PollResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private ArrayList<Poll> data;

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

    public ArrayList<Poll> getData() {
        return data;
    }

    public void setData(ArrayList<Poll> data) {
        this.data = data;
    }
}

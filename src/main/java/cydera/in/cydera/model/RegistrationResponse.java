package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of auth/signup; only the error flag and the message are read.
 */
public class RegistrationResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("msg")
    private String msg;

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
}

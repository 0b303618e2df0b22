package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/forgot; the message is shown whether or not the error flag is set.
 */
public class ForgotPassResponse {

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

package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/login. A successful login carries "user"; a refused one is answered with a non-2xx
 * status, which the login screen handles without reading this body.
 */
public class LoginResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("user")
    private UserDetails user;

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

    public UserDetails getUser() {
        return user;
    }

    public void setUser(UserDetails user) {
        this.user = user;
    }
}

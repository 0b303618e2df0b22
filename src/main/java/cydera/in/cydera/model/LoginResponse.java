package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/login. A successful login carries "user"; a refused one is answered with a non-2xx
 * status, which the login screen handles without reading this body.
 */
public class LoginResponse extends WebResponse<Object> {

    /**
     * Null when the reply has no "user". Read it only after a successful login.
     */
    @SerializedName("user")
    private UserDetails user;

    public UserDetails getUser() {
        return user;
    }
}

/*
 * Carries one email value that Gson maps to and from the JSON key "email".
 */
package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

public class ForgotPassDetails {

    @SerializedName("email")
    private String Email;


    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}

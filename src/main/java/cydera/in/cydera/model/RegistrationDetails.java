/*
 * Gson model for a registration payload that carries a name, email, phone and password.
 */
package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

public class RegistrationDetails {

    /**
     * Each field maps to a lower-case JSON key: name, email, phone and password.
     */
    @SerializedName("name")
    private String Name;

    @SerializedName("email")
    private String Email;

    @SerializedName("phone")
    private String Phone;

    /**
     * The password is held as plain text in a String and is returned unchanged by getPassword.
     */
    @SerializedName("password")
    private String Password;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}

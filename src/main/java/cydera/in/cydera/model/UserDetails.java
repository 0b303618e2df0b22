package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user as the server sends it; "_id" goes to Id, the id used for the user's book
 * entries. The password is never sent.
 */
public class UserDetails {

    @SerializedName("_id")
    private String Id;

    @SerializedName("name")
    private String Name;

    @SerializedName("email")
    private String Email;

    @SerializedName("phone")
    private String Phone;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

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
}

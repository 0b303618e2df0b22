package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user as the server sends it; "_id" goes to Id, the id used for the user's book
 * entries. The password is never sent.
 */
public class UserDetails {

    /**
     * Fields bind only by the SerializedName values. Renaming a field is harmless; changing a
     * value breaks parsing.
     */
    @SerializedName("_id")
    private String Id;

    @SerializedName("name")
    private String Name;

    @SerializedName("email")
    private String Email;

    @SerializedName("phone")
    private String Phone;

    /**
     * Null when the reply omits "_id".
     */
    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getEmail() {
        return Email;
    }

    public String getPhone() {
        return Phone;
    }
}

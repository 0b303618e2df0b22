/*
 * Stores login state, user details, submitted poll ids and cookies in one private
 * SharedPreferences file. Values are read through pref and written through the single editor
 * created in the constructor. Poll ids are kept as one JSON string array built with Gson, so each
 * append reads, decodes, extends and re-encodes the whole list.
 */
package cydera.in.cydera.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Wrapper around the "cydera_store" SharedPreferences file. Most setters use commit(), which
 * writes synchronously on the calling thread.
 */
public class StoreManager {
    private static final String PREF_NAME = "cydera_store";
    public SharedPreferences pref;

    private static final String PREF_COOKIES = "cookies";
    private static final String Login_Details = "login_val";
    private static final String POLL_Value = "poll-val";
    /**
     * One editor is shared by every setter; puts left pending on it are written by the next commit
     * or apply, whichever setter calls it.
     */
    private SharedPreferences.Editor editor;
    private Context _context;
    private int PRIVATE_MODE = Context.MODE_PRIVATE;

    // constructor
    public StoreManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Stored under the key LoginValue; getLoginStatus returns false when nothing has been saved.
     */
    public void setLoginStatus(Boolean isLoginStatus) {
        editor.putBoolean("LoginValue", isLoginStatus);
        System.out.println("Login Status "+isLoginStatus);
        // commit changes
        editor.commit();
    }

    public Boolean getLoginStatus() {
        return pref.getBoolean("LoginValue", false);
    }

    public void setsubmittedPollIds(String polllist) {
        ArrayList<String> pollId;
        Gson gson = new Gson();
        String json;
        if (pref.getString(POLL_Value, "") == ""){
            // Starts a one-element list and saves it with apply, which writes to disk
            // asynchronously, unlike the commit in the other branch.
            pollId = new ArrayList<String>();
            pollId.add(polllist);
            json = gson.toJson(pollId);
            editor.putString(POLL_Value, json);
            editor.apply();
            Log.d("SavedPollIdList", json);
        }else {
            // Decodes the stored array and appends to it without checking for duplicates, so a
            // repeated id is stored twice; for example, a stored ["7"] plus "9" gives ["7","9"].
            pollId = gson.fromJson(pref.getString(POLL_Value, ""), new TypeToken<ArrayList<String>>(){}.getType());
            pollId.add(polllist);
            json = gson.toJson(pollId);
            editor.putString(POLL_Value, json);
            // commit changes
            editor.commit();
            Log.d("SavedPollIdList1", json);
        }
    }

    /**
     * Decodes the JSON array written by setsubmittedPollIds back into a list of strings.
     */
    public ArrayList getsubmittedPollIds() {
        ArrayList<String> pollId;
        Gson gson = new Gson();
        String json = pref.getString(POLL_Value, "");
        pollId = gson.fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());
        return pollId;
    }

    /**
     * All four values go into one commit, so they are saved together; getUserId reads back the Id
     * key, returning "" if it was never set.
     */
    public void setLoginDetails(String LoginDetail,String user_phone_number,String userID,String UserName) {
        editor.putString(Login_Details, LoginDetail);
        editor.putString("Phone",user_phone_number);
        editor.putString("Id",userID);
        editor.putString("Name",UserName);
        // commit changes
        editor.commit();
        System.out.println("Array_Login"+userID);
    }
    public String getUserId(){
        return pref.getString("Id","");
    }

    public void setCookies(HashSet<String> cookies){
        editor.putStringSet(PREF_COOKIES,cookies);
        editor.commit();
    }
    public HashSet<String> getCookies(){
        // Returns a new empty set when no cookies are stored.
        return (HashSet<String>) pref.getStringSet(PREF_COOKIES,new HashSet<String>());
    }

}

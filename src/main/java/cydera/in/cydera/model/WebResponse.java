package cydera.in.cydera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Generic server envelope {"error": bool, "msg": string, "data": ...}. Used raw for save and remove
 * calls, where data is read as Object (a JSON string arrives as String).
 */
public class WebResponse<T> {

    /**
     * Boxed, so a reply without "error" is null and callers that unbox it fail.
     */
    @SerializedName("error")
    private Boolean error;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private T data;

    /**
     * Null when the reply has no "error" field, so test it against null or Boolean.TRUE before
     * unboxing.
     */
    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the reply has no "data" field.
     */
    public T getData() {
        return data;
    }
}

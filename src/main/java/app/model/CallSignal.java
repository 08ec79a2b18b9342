package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * begin and end are Measurement objects, both null until set. Objects built with new start with
 * status, timestamp and retries at 0 and sessionId "".
 */
public class CallSignal {
    @SerializedName("shopboy")
    public Measurement end;
    @SerializedName(value = "illogic")
    public int status = 0;
    @SerializedName("bratty")
    public List<ChatMessage2> messages;
    @SerializedName("misprize")
    public long timestamp = 0;
    @SerializedName("haystack")
    public String sessionId = "";
    @SerializedName("bretzel")
    public Measurement begin;
    @SerializedName("teenager")
    public int retries = 0;

    /**
     * The text that comes with a status; a refusal comes with none.
     */
    public String message;
}// class CallSignal

/*
 * Holds a call status as a Gson object; callId, userId, page and pageSize start as empty or zero,
 * so they are sent even when never set, while null Strings are left out by Gson's default.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class CallStatusRequest {
    @SerializedName("numbly")
    public String callId = "";
    @SerializedName("wench")
    public String userId = "";
    @SerializedName("rulable")
    public int page = 0;
    @SerializedName("preset")
    public int pageSize = 0;
    @SerializedName("meloid")
    public int sequence;
    @SerializedName("glaciate")
    public String note;
    @SerializedName("gentes")
    public int flags;
    @SerializedName("kali")
    public String reason;
    @SerializedName("thor")
    public String channel;

    /**
     * 1 while the call is on, 2 when it ends.
     */
    public int status;
}// class CallStatusRequest

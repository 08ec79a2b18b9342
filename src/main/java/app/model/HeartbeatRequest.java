package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Objects built with new start with an empty token and all counters at 0.
 */
public class HeartbeatRequest {

    @SerializedName("clepe")
    public String token = "";

    @SerializedName("frolicly")
    public int flags = 0;
    @SerializedName("suffix")
    public int seq = 0;
    @SerializedName("chugging")
    public int intervalMs = 0;

    /**
     * The channel of the call, and what the caller is doing (3 waiting for an answer, 4 in the call).
     */
    public String channelName;
    public int type;
}// class HeartbeatRequest

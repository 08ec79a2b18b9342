/*
 * Report body whose keyed fields start as empty or zero; the seven fields from requestId on carry
 * no SerializedName and so use the Gson field naming policy, by default their Java names. Their
 * three Strings start empty and are sent even if never set.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ReportRequest {

    @SerializedName("masty")
    public String reason = "";

    @SerializedName("yeti")
    public String content = "";

    @SerializedName("luxury")
    public String contact = "";

    @SerializedName("wordy")
    public int page = 0;

    @SerializedName("tokomak")
    public int pageSize = 0;

    @SerializedName("hiker")
    public int priority = 0;

    @SerializedName("blotter")
    public int type = 0;

    @SerializedName("bombycid")
    public int targetId = 0;

    @SerializedName("shrubby")
    public int category = 0;

    public String requestId = "";

    public String sessionId = "";

    public String messageId = "";

    public int videoId;

    public int duration;

    public int status;

    public int source;
}// class ReportRequest

package app.model;

import json.JsonName;

/**
 * callId and userId start as "". note, reason and channel start as null.
 */
public class CallStatusRequest {
    @JsonName("numbly")
    public String callId = "";
    @JsonName("wench")
    public String userId = "";
    @JsonName("rulable")
    public int page = 0;
    @JsonName("preset")
    public int pageSize = 0;
    @JsonName("meloid")
    public int sequence;
    @JsonName("glaciate")
    public String note;
    @JsonName("gentes")
    public int flags;
    @JsonName("kali")
    public String reason;
    @JsonName("thor")
    public String channel;
}// class CallStatusRequest

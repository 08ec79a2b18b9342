package app.model;

import json.JsonName;

/**
 * Objects built with new start with an empty token and all counters at 0.
 */
public class HeartbeatRequest {

    @JsonName("clepe")
    public String token = "";

    @JsonName("frolicly")
    public int flags = 0;
    @JsonName("suffix")
    public int seq = 0;
    @JsonName("chugging")
    public int interval = 0;

}// class HeartbeatRequest

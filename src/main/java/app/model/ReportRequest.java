package app.model;

import json.JsonName;

/**
 * Objects built with new start with Strings at "" and ints at 0.
 */
public class ReportRequest {

    @JsonName("masty")
    public String reason = "";

    @JsonName("yeti")
    public String content = "";

    @JsonName("luxury")
    public String contact = "";

    @JsonName("wordy")
    public int page = 0;

    @JsonName("tokomak")
    public int pageSize = 0;

    @JsonName("hiker")
    public int priority = 0;

    @JsonName("blotter")
    public int type = 0;

    @JsonName("bombycid")
    public int targetId = 0;

    @JsonName("shrubby")
    public int category = 0;

}// class ReportRequest

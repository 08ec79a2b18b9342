package app.model;

import java.util.List;

import json.JsonName;

/**
 * begin and end are Measurement objects, both null until set. Objects built with new start with
 * status, timestamp and retries at 0 and sessionId "".
 */
public class CallSignal {
    @JsonName("shopboy")
    public Measurement end;
    @JsonName(value = "illogic")
    public int status = 0;
    @JsonName("bratty")
    public List<ChatMessage2> messages;
    @JsonName("misprize")
    public long timestamp = 0;
    @JsonName("haystack")
    public String sessionId = "";
    @JsonName("bretzel")
    public Measurement begin;
    @JsonName("teenager")
    public int retries = 0;

}// class CallSignal

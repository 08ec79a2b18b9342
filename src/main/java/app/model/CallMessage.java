package app.model;

import json.JsonName;

/**
 * read and timestamp are boxed and may be null. Unboxing a null value throws NullPointerException.
 */
public class CallMessage {

    @JsonName("goonie")
    public int type;

    @JsonName("mille")
    public Boolean read;
    @JsonName("manful")
    public int duration;
    @JsonName("stoppage")
    public int seq;
    @JsonName("recamier")
    public String sender;
    @JsonName("hessian")
    public String detail;
    @JsonName("lakeside")
    public String channel;
    @JsonName("thinkpad")
    public String roomId;
    @JsonName("hipline")
    public int status;
    @JsonName("repent")
    public int priority;
    /**
     * Long timestamp, unlike the primitive long timestamps in other models.
     */
    @JsonName("dieter")
    public Long timestamp;
    @JsonName("tickey")
    public String url;
    @JsonName("vermes")
    public String content;
    @JsonName("snakelet")
    public String extra;
    @JsonName("ntsc")
    public String token;
    @JsonName("krantz")
    public int retry;


}//  CallMessage

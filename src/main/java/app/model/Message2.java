package app.model;

import json.JsonName;

/**
 * msgId is an int here, while ChatMessage uses a long msgId.
 */
public class Message2 {
    @JsonName("orthotic")
    public boolean read;
    @JsonName("envelop")
    public int type;
    @JsonName("senora")
    public int msgId;
    @JsonName("ally")
    public String body;

}// class Message2

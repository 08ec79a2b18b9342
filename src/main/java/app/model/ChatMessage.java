package app.model;

import json.JsonName;

/**
 * Objects created with new start with status 1 and with retries and kind 0.
 */
public class ChatMessage {
    @JsonName("fussily")
    public String tag;

    @JsonName("hothead")
    public int status = 1;

    @JsonName("cadmaean")
    public int retries = 0;

    @JsonName("lies")
    public long timestamp;

    @JsonName("bdellium")
    public String note;
    @JsonName("defog")
    public int kind = 0;
    @JsonName("flix")
    public long msgId;
    @JsonName("panorama")
    public String sender;
    @JsonName("nasi")
    public String receiver;
    @JsonName("torc")
    public String content;
    @JsonName("gonna")
    public String time;
    @JsonName("unbated")
    public String nonce;
    @JsonName("peperoni")
    public String thread;

    @JsonName("biolysis")
    public int type;

    /**
     * contract is a nested object and stays null until it is assigned.
     */
    @JsonName("gpl")
    public Contract contract;
}

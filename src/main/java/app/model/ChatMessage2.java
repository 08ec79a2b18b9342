package app.model;

import json.JsonName;

/**
 * read is a boxed Boolean, so unlike the int flags it can be null.
 */
public class ChatMessage2 {

    @JsonName("bandbox")
    public String extra;
    @JsonName("esme")
    public String url;
    @JsonName("pensive")
    public int duration;
    @JsonName("weft")
    public int width;
    @JsonName("defile")
    public int height;
    @JsonName("causerie")
    public int size;
    @JsonName("pci")
    public String mediaId;
    @JsonName("hedger")
    public String thumbnail;
    @JsonName("moulvi")
    public String content;
    @JsonName("ecology")
    public int msgType;
    @JsonName("thelitis")
    public int flags;
    @JsonName("aveline")
    public int status;
    @JsonName("slump")
    public int seq;
    @JsonName("collate")
    public String format;
    /**
     * Unboxing a null read into a boolean throws NullPointerException.
     */
    @JsonName("radicle")
    public Boolean read;

    @JsonName("blemish")
    public int retry;
    @JsonName("kirkuk")
    public int priority;
    @JsonName("cartload")
    public String note;
    @JsonName("cottar")
    public String receiver;
    @JsonName("blameful")
    public String sender;
    @JsonName("barley")
    public String title;

}// class ChatMessage2

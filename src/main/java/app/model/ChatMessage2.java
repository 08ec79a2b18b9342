package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * read is a boxed Boolean, so unlike the int flags it can be null.
 */
public class ChatMessage2 {

    @SerializedName("bandbox")
    public String extra;
    @SerializedName("esme")
    public String url;
    @SerializedName("pensive")
    public int duration;
    @SerializedName("weft")
    public int width;
    @SerializedName("defile")
    public int height;
    @SerializedName("causerie")
    public int size;
    @SerializedName("pci")
    public String mediaId;
    @SerializedName("hedger")
    public String thumbnail;
    @SerializedName("moulvi")
    public String content;
    @SerializedName("ecology")
    public int msgType;
    @SerializedName("thelitis")
    public int flags;
    @SerializedName("aveline")
    public int status;
    @SerializedName("slump")
    public int seq;
    @SerializedName("collate")
    public String format;
    /**
     * Unboxing a null read into a boolean throws NullPointerException.
     */
    @SerializedName("radicle")
    public Boolean read;

    @SerializedName("blemish")
    public int retry;
    @SerializedName("kirkuk")
    public int priority;
    @SerializedName("cartload")
    public String note;
    @SerializedName("cottar")
    public String receiver;
    @SerializedName("blameful")
    public String sender;
    @SerializedName("barley")
    public String title;

    /**
     * The message's id: ChatFragment adds only the messages after the last one it shows.
     */
    public String id;

}// class ChatMessage2

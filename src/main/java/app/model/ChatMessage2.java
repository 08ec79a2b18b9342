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
    public int type;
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
    public String senderId;
    @SerializedName("barley")
    public String title;

    /**
     * The image of a sent gift (type 21).
     */
    public String giftIcon;

    /**
     * The count text shown beside a sent gift's image, e.g. " “ x3".
     */
    public String giftCount;

    /**
     * The message's id: ChatFragment adds only the messages after the last one it shows.
     */
    public String id;

}// class ChatMessage2

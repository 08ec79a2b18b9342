package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Objects created with new start with status 1 and with retries and kind 0.
 */
public class ChatMessage {
    @SerializedName("fussily")
    public String tag;

    @SerializedName("hothead")
    public int status = 1;

    @SerializedName("cadmaean")
    public int retries = 0;

    @SerializedName("lies")
    public long timestamp;

    @SerializedName("bdellium")
    public String note;
    @SerializedName("defog")
    public int kind = 0;
    @SerializedName("flix")
    public long msgId;
    @SerializedName("panorama")
    public String senderId;
    @SerializedName("nasi")
    public String receiver;
    @SerializedName("torc")
    public String content;
    @SerializedName("gonna")
    public String time;
    @SerializedName("unbated")
    public String nonce;
    @SerializedName("peperoni")
    public String thread;

    @SerializedName("biolysis")
    public int type;

    /**
     * extra is a nested object and stays null until it is assigned.
     */
    @SerializedName("gpl")
    public Contract extra;
}

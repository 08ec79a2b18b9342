/*
 * Carries one call message through Gson: keyed fields use their SerializedName keys, while data,
 * toUserId, fromName and messageId have no annotation and so use the Gson field naming policy, by
 * default their Java names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class CallMessage {

    @SerializedName("goonie")
    public int type;

    /**
     * read and timestamp are boxed, so a missing key leaves them null, unlike the primitive ints
     * beside them, which read as 0.
     */
    @SerializedName("mille")
    public Boolean read;
    @SerializedName("manful")
    public int duration;
    @SerializedName("stoppage")
    public int seq;
    @SerializedName("recamier")
    public String sender;
    @SerializedName("hessian")
    public String detail;
    @SerializedName("lakeside")
    public String channel;
    @SerializedName("thinkpad")
    public String roomId;
    @SerializedName("hipline")
    public int status;
    @SerializedName("repent")
    public int priority;
    @SerializedName("dieter")
    public Long timestamp;
    @SerializedName("tickey")
    public String url;
    @SerializedName("vermes")
    public String content;
    @SerializedName("snakelet")
    public String extra;
    @SerializedName("ntsc")
    public String token;
    @SerializedName("krantz")
    public int retry;


    /**
     * A text sent in a call: the text, whom it goes to, the sender's name and a message id.
     */
    public String data;
    public String toUserId;
    public String fromName;
    public String messageId;
}//  CallMessage

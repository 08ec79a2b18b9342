/*
 * Small message record nested in CallInfo: read flag, type, int id and body; absent keys leave
 * false, 0 or null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Message2 {
    @SerializedName("orthotic")
    public boolean read;
    @SerializedName("envelop")
    public int type;
    @SerializedName("senora")
    public int msgId;
    @SerializedName("ally")
    public String body;

}// class Message2

/*
 * Payment maps the record held in Order.lastMessage, with a nested Address under call, an int type
 * and a long time.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Payment {
    @SerializedName("faith")
    public String cardNumber;

    @SerializedName("outsmart")
    public Address call;

    @SerializedName("pedant")
    public String holder;

    @SerializedName("jemima")
    public int type;

    @SerializedName("gobble")
    public long time;

    @SerializedName("jargon")
    public String content;

}

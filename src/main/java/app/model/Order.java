/*
 * Order maps one record of Invoice.chats: int amounts, flags, identity strings and a nested
 * Payment.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Order {
    @SerializedName("pannage")
    public int total;

    @SerializedName("callee")
    public int tax;

    @SerializedName("stood")
    public int discount;

    @SerializedName("chapter")
    public boolean paid;

    /**
     * Typed as Payment; null when the key is absent.
     */
    @SerializedName("shammy")
    public Payment lastMessage;

    @SerializedName("rototill")
    public String shippingMethod;

    @SerializedName("gules")
    public String avatar;

    @SerializedName("turgent")
    public String uid;

    @SerializedName("dublin")
    public int priority;

    @SerializedName("barley")
    public int fee;

    @SerializedName("scourge")
    public boolean gift;

    /**
     * The same key also maps Article.published, which is a Boolean there; here it is a String.
     */
    @SerializedName("cherup")
    public String name;

    @SerializedName("ratoon")
    public int version;

    @SerializedName("scuffle")
    public String notes;

    /**
     * A plain int, so a missing key reads as 0 unread.
     */
    @SerializedName("casual")
    public int unreadCount;

}

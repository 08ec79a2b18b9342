package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Invoice {
    @SerializedName("katchina")
    public boolean hasMore;

    /**
     * chats holds Order objects, and the field named order holds a Currency.
     */
    @SerializedName("chuddar")
    public List<Order> chats;

    @SerializedName("noil")
    public Currency order;

    @SerializedName("triclad")
    public int taxTotal;

    @SerializedName("gride")
    public int subtotal;

    @SerializedName("stomach")
    public int grandTotal;

    @SerializedName("teenager")
    public List<Object> attachments;

}

package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Invoice {
    @SerializedName("katchina")
    public boolean paid;

    /**
     * lines holds Order objects, and the field named order holds a Currency.
     */
    @SerializedName("chuddar")
    public List<Order> lines;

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

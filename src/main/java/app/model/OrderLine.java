/*
 * OrderLine maps one entry of Batch.videos; unitPrice and linePrice are longs read as sent, and
 * nothing here ties linePrice to unitPrice times quantity.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class OrderLine {
    @SerializedName("hugeous")
    public long unitPrice;

    @SerializedName("seedsman")
    public String sku;

    @SerializedName("axoplasm")
    public boolean taxable;

    @SerializedName("tension")
    public int quantity;

    @SerializedName("chiefdom")
    public int lineNumber;

    /**
     * The same key also names Invoice.attachments, which is a list there.
     */
    @SerializedName("teenager")
    public String videoUrl;

    @SerializedName("bust")
    public String thumbnail;

    @SerializedName("heredity")
    public boolean refundable;

    @SerializedName("flocking")
    public long linePrice;

}

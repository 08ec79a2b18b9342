/*
 * Holds the fields Gson fills from a purchase's JSON. The field names differ from the JSON keys,
 * so only the SerializedName annotations decide the mapping: expiry holds purchaseTime, key the
 * productId, value the purchaseToken and flags the purchaseState.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

/**
 * One Play purchase as its original JSON gives it (PurchaseHistoryRecord.getOriginalJson).
 */
public class PurchaseInfo {
    @SerializedName("purchaseTime")
    private long expiry;

    @SerializedName("productId")
    private String key;

    @SerializedName("purchaseToken")
    private String value;

    @SerializedName("purchaseState")
    public int flags;

    public long getExpiry() {
        return expiry;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}

package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Objects built with new start with giftCount 0.
 */
public class GiftRequest {
    @SerializedName("ledger")
    public int giftCount = 0;

}// class GiftRequest

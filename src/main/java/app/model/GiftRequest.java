package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Objects built with new start with giftCount 0.
 */
public class GiftRequest {
    @SerializedName("ledger")
    public int giftCount = 0;

    /**
     * The offline video asked for (ApiPresenter.getOfflineVideo).
     */
    public int id;

    /**
     * What a call-info request asks for: 0 an incoming call, 1 a match, 2 the message status.
     */
    public int type;
}// class GiftRequest

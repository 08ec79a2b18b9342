package app.model;

import json.JsonName;

/**
 * Objects built with new start with giftCount 0.
 */
public class GiftRequest {
    @JsonName("ledger")
    public int giftCount = 0;

}// class GiftRequest

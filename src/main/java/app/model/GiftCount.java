package app.model;

import json.JsonName;

/**
 * count is a primitive int, so a new instance holds 0.
 */
public class GiftCount {
    @JsonName("miscolor")
    public String giftId;
    @JsonName("rod")
    public String giftIcon;
    @JsonName("bronze")
    public int count;
    @JsonName("pilau")
    public String giftName;

}

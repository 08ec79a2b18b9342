/*
 * One gift with its id, image, name and a count, as Gson reads it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class GiftCount {
    @SerializedName("miscolor")
    public String giftId;
    @SerializedName("rod")
    public String imageUrl;
    @SerializedName("bronze")
    public int count;
    @SerializedName("pilau")
    public String giftName;

}

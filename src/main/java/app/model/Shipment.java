package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Shipment {
    @SerializedName("loosen")
    public int weight;

    @SerializedName("sportful")
    public int count;

    /**
     * Primitive boolean, so hasMore defaults to false and is never null.
     */
    @SerializedName("catenoid")
    public boolean hasMore;

    @SerializedName("panicle")
    public List<FriendUser> friends;

}

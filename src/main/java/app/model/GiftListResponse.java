/*
 * Wraps the list of GiftCount entries; null when its key is missing.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GiftListResponse {
    @SerializedName("surfnet")
    public List<GiftCount> gifts;
}

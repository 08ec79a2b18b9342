/*
 * Listing maps a seller's offer: text fields, a tag list and an int price. Any field may be
 * missing from the JSON, leaving its strings and list null and the price 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Listing {
    @SerializedName("consuela")
    public List<String> tags;

    @SerializedName("forecast")
    public String description;

    @SerializedName("styron")
    public String location;

    @SerializedName("garner")
    public String url;

    @SerializedName("asleep")
    public String avatar;

    @SerializedName("forestay")
    public String seller;

    @SerializedName("glassify")
    public String currency;

    @SerializedName("archway")
    public String nickname;

    @SerializedName("diapason")
    public int priceCents;

    @SerializedName("ambient")
    public String thumbnail;

}

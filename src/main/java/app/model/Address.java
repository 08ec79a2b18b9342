package app.model;

import com.google.gson.annotations.SerializedName;

public class Address {
    @SerializedName("sharif")
    public int houseNumber;

    @SerializedName("foetus")
    public int zipCode;

    @SerializedName("lupin")
    public int region;

    /**
     * latitude is a long, so it holds whole numbers only.
     */
    @SerializedName("distract")
    public long latitude;

    @SerializedName("xml")
    public String line1;

    @SerializedName("medoc")
    public int postalCode;

    @SerializedName("armful")
    public int floor;

    @SerializedName("osmose")
    public int unit;

    /**
     * A video-call entry's outcome: 0 the call took place, else it was not answered.
     */
    public int callStatus;

    /**
     * How long the call lasted, in seconds.
     */
    public int duration;
}

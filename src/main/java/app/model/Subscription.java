package app.model;

import com.google.gson.annotations.SerializedName;

public class Subscription {
    @SerializedName("msph")
    public String productName;

    @SerializedName("hitherto")
    public String plan;

    /**
     * Integer fields can be null, unlike primitive ints, which default to 0.
     */
    @SerializedName("atop")
    public Integer monthsRemaining;

    @SerializedName("iatrical")
    public Integer renewalCount;

    @SerializedName("flam")
    public Integer seats;

    @SerializedName("rescale")
    public String billingCycle;

}

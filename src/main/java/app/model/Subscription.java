/*
 * Subscription maps one entry of Account.payOptions; price is a String, and the three counts are
 * boxed Integers that are null when missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Subscription {
    @SerializedName("msph")
    public String price;

    @SerializedName("hitherto")
    public String currency;

    @SerializedName("atop")
    public Integer monthsRemaining;

    @SerializedName("iatrical")
    public Integer bonus;

    @SerializedName("flam")
    public Integer seats;

    @SerializedName("rescale")
    public String billingCycle;

}

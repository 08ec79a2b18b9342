package app.model;

import com.google.gson.annotations.SerializedName;

public class Payment {
    @SerializedName("faith")
    public String cardNumber;

    @SerializedName("outsmart")
    public Address address;

    /**
     * Annotation value "pedant" is also used on Defaults.limit, there with an int.
     */
    @SerializedName("pedant")
    public String holder;

    @SerializedName("jemima")
    public int status;

    @SerializedName("gobble")
    public long amount;

    @SerializedName("jargon")
    public String method;

}

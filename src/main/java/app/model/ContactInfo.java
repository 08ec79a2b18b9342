package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Three String fields with no constructor; each stays null until assigned.
 */
public class ContactInfo {
    @SerializedName("bodement")
    public String street;

    @SerializedName("negate")
    public String country;

    @SerializedName("rounding")
    public String city;

}

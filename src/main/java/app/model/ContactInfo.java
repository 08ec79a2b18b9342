package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * String fields with no constructor; each stays null until assigned.
 */
public class ContactInfo {
    @SerializedName("bodement")
    public String street;

    @SerializedName("negate")
    public String country;

    @SerializedName("rounding")
    public String city;

    /**
     * A translated chat text: the text as sent and its translation.
     */
    public String text;
    public String translation;
}

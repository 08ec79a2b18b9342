/*
 * Phone maps three strings; Group.regions holds a list of these.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Phone {
    @SerializedName("suffix")
    public String label;

    @SerializedName("ether")
    public String number;

    @SerializedName("almoner")
    public String countryCode;

}

/*
 * Maps a numeric code and a symbol string from JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Currency {
    @SerializedName("dainty")
    public int code;

    @SerializedName("jupon")
    public String symbol;

}

package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are matched to JSON by their @SerializedName keys, not their names.
 */
public class Photo {
    @SerializedName("msba")
    public int size;
    @SerializedName("diovular")
    public String url;
    @SerializedName("kleig")
    public String caption;

}

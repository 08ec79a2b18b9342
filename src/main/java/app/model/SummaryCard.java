package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are matched to JSON by their @SerializedName keys, not their names.
 */
public class SummaryCard {
    @SerializedName("tyrr")
    public String subtitle;
    @SerializedName("acmeist")
    public String title;
    @SerializedName("isthmus")
    public String footer;
    @SerializedName("mucker")
    public int score;
    @SerializedName("stithy")
    public int rank;
    @SerializedName("sawtooth")
    public String thumb;

}

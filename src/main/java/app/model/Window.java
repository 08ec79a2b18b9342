package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are matched to JSON by their @SerializedName keys. No ordering between start and end is
 * enforced here.
 */
public class Window {
    @SerializedName("waster")
    public int priority;
    @SerializedName("plow")
    public int start;
    @SerializedName("hawaii")
    public int end;
    @SerializedName("atwirl")
    public String label;

}// class Window

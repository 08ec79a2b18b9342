package app.model;

import com.google.gson.annotations.SerializedName;

public class Defaults {
    @SerializedName("weed")
    public int quota;

    @SerializedName("nourice")
    public int retryCount;

    @SerializedName("deorbit")
    public String label;

    @SerializedName("pedant")
    public int limit;

    /**
     * label starts empty, not null, and the three ints start at 0.
     */
    public Defaults() {
        this.label = "";
        this.retryCount = 0;
        this.limit = 0;
        this.quota = 0;
    }
}

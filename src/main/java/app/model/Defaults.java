package app.model;

import com.google.gson.annotations.SerializedName;

public class Defaults {
    @SerializedName("weed")
    public int quota;

    @SerializedName("nourice")
    public int status;

    @SerializedName("deorbit")
    public String channel;

    @SerializedName("pedant")
    public int limit;

    /**
     * channel starts empty, not null, and the three ints start at 0.
     */
    public Defaults() {
        this.channel = "";
        this.status = 0;
        this.limit = 0;
        this.quota = 0;
    }
}

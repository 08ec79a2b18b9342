/*
 * Reference maps key, value, source and target strings with int flags and a long expiry, all read
 * as sent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Reference {
    @SerializedName("serpens")
    public String value;

    @SerializedName("tideless")
    public String target;

    @SerializedName("thor")
    public String source;

    @SerializedName("stacker")
    public int flags;

    @SerializedName("lookup")
    public String key;

    @SerializedName("restrict")
    public long expiry;

}

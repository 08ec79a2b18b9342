/*
 * Groups a StatsInfo, a DetailInfo and an ExtendedInfo with a title and code; each nested object
 * is null when its key is missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ComplexRecord {
    @SerializedName("wbn")
    public StatsInfo meta;
    @SerializedName("paradox")
    public DetailInfo detail;
    @SerializedName("bounty")
    public String title;
    @SerializedName("nubble")
    public ExtendedInfo info;
    @SerializedName("twine")
    public int code;

}

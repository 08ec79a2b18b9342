/*
 * A start and end pair of longs, used twice in UserInfo; no order is enforced.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TimeRange {
    @SerializedName("impotent")
    public long start;
    @SerializedName("ensphere")
    public long end;
}

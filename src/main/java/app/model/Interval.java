/*
 * A from and to pair of longs; nothing checks that from precedes to.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Interval {
    @SerializedName("eyen")
    public long from;

    @SerializedName("mensual")
    public long to;

}

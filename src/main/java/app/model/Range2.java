/*
 * Range2 maps two ints, start and board, and a label string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Range2 {
    @SerializedName("hinduise")
    public int start;

    @SerializedName("fdic")
    public int board;

    @SerializedName("factory")
    public String label;

}

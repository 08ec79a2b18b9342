package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Nothing here checks that start is at most end.
 */
public class Range2 {
    @SerializedName("hinduise")
    public int start;

    @SerializedName("fdic")
    public int end;

    @SerializedName("factory")
    public String label;

}

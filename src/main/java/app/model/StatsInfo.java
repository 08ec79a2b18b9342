/*
 * Counters shown for a record, nested as meta in ComplexRecord; each int reads 0 when its key is
 * absent, and label is free text.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class StatsInfo {
    @SerializedName("mopery")
    public int likes;
    @SerializedName("macron")
    public int comments;
    @SerializedName("blockish")
    public int followers;
    @SerializedName("hidrosis")
    public int score;
    @SerializedName("gynaecea")
    public String label;
    @SerializedName("typhonic")
    public int views;
    @SerializedName("meloid")
    public int shares;

}

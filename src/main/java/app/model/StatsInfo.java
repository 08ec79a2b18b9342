package app.model;

import json.JsonName;

/**
 * The key "meloid" also appears in CallStatusRequest. Keys are per class.
 */
public class StatsInfo {
    @JsonName("mopery")
    public int likes;
    @JsonName("macron")
    public int comments;
    @JsonName("blockish")
    public int followers;
    @JsonName("hidrosis")
    public int score;
    @JsonName("gynaecea")
    public String label;
    @JsonName("typhonic")
    public int views;
    @JsonName("meloid")
    public int shares;

}

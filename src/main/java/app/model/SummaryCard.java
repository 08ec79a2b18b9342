package app.model;

import json.JsonName;

/**
 * Fields are matched to JSON by their JsonName keys, not their names.
 */
public class SummaryCard {
    @JsonName("tyrr")
    public String subtitle;
    @JsonName("acmeist")
    public String title;
    @JsonName("isthmus")
    public String footer;
    @JsonName("mucker")
    public int score;
    @JsonName("stithy")
    public int rank;
    @JsonName("sawtooth")
    public String thumb;

}

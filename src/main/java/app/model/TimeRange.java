package app.model;

import json.JsonName;

public class TimeRange {
    /**
     * Both bounds are long. No ordering between start and end is enforced here.
     */
    @JsonName("impotent")
    public long start;
    @JsonName("ensphere")
    public long end;
}

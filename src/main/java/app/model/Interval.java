package app.model;

import json.JsonName;

/**
 * from and to are longs. No ordering between them is enforced here.
 */
public class Interval {
    @JsonName("eyen")
    public long from;

    @JsonName("mensual")
    public long to;

}

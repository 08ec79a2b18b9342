package app.model;

import json.JsonName;

/**
 * Fields are matched to JSON by their JsonName keys. No ordering between start and end is enforced
 * here.
 */
public class Window {
    @JsonName("waster")
    public int priority;
    @JsonName("plow")
    public int start;
    @JsonName("hawaii")
    public int end;
    @JsonName("atwirl")
    public String label;

}// class Window

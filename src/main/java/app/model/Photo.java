package app.model;

import json.JsonName;

/**
 * Fields are matched to JSON by their JsonName keys, not their names.
 */
public class Photo {
    @JsonName("msba")
    public int size;
    @JsonName("diovular")
    public String path;
    @JsonName("kleig")
    public String caption;

}

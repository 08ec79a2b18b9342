package app.model;

import json.JsonName;

/**
 * All three fields are Strings and stay null until set.
 */
public class TranslateRequest {
    @JsonName("miacid")
    public String text;
    @JsonName("claudine")
    public String source;
    @JsonName("micritic")
    public String target;

}

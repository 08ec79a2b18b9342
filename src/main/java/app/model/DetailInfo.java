package app.model;

import json.JsonName;

/**
 * The key "brownie" maps a String title here but an int max in ExtendedInfo.
 */
public class DetailInfo {
    @JsonName("brownie")
    public String title;
    @JsonName("diction")
    public int code;
    @JsonName("kaif")
    public int level;
    @JsonName("deathbed")
    public String text;
}

package app.model;

import json.JsonName;

/**
 * Objects built with new start with all paging fields at 0 and enabled false.
 */
public class Options {
    @JsonName("ceo")
    public int type = 0;
    @JsonName("tern")
    public int page = 0;
    @JsonName("pelles")
    public int pageSize = 0;
    @JsonName("aureate")
    public int level = 0;
    @JsonName("muckle")
    public boolean enabled;

}

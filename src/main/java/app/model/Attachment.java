package app.model;

import json.JsonName;

/**
 * Each field is bound by its JsonName key. Changing a key changes the wire format.
 */
public class Attachment {
    @JsonName("clause")
    public String hash;
    @JsonName("naze")
    public String url;
    @JsonName("buffet")
    public String caption;
    @JsonName("nuthatch")
    public String checksum;
    @JsonName("spirula")
    public String mime;
    @JsonName("nether")
    public String owner;
    @JsonName("exercise")
    public String name;
    /**
     * kind is a primitive int, so a newly built Attachment holds 0.
     */
    @JsonName("whereat")
    public int kind;

}

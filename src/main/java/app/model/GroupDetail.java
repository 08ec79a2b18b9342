package app.model;

import java.util.List;

import json.JsonName;

/**
 * The JsonName keys, not the field names, define the JSON format, so renaming a Java field is
 * harmless.
 */
public class GroupDetail {
    @JsonName("caretake")
    public String name;
    @JsonName("entrain")
    public Integer total;
    @JsonName("brolga")
    public List<Contact> contacts;
    @JsonName("warty")
    public Group group;
    @JsonName("poltfoot")
    public List<Response2> responses;
}

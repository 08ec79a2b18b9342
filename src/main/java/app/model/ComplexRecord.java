package app.model;

import json.JsonName;

/**
 * Nested objects stay null until assigned, and code defaults to 0.
 */
public class ComplexRecord {
    @JsonName("wbn")
    public StatsInfo meta;
    @JsonName("paradox")
    public DetailInfo detail;
    @JsonName("bounty")
    public String title;
    @JsonName("nubble")
    public ExtendedInfo info;
    @JsonName("twine")
    public int code;

}

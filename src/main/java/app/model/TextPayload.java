package app.model;

import json.JsonName;

/**
 * Single-field wrapper. The JSON key differs from the field name.
 */
public class TextPayload {
    @JsonName("hellbox")
    public String text;
}

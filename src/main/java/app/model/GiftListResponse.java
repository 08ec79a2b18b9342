package app.model;

import java.util.List;

import json.JsonName;

/**
 * gifts has no initializer, so callers must handle null.
 */
public class GiftListResponse {
    @JsonName("surfnet")
    public List<GiftCount> gifts;
}

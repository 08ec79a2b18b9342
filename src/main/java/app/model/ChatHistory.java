package app.model;

import java.util.List;

import json.JsonName;

/**
 * messages is null until set. page and cursor are independent ints.
 */
public class ChatHistory {

    @JsonName("strew")
    public List<ChatMessage> messages;

    @JsonName("pcav")
    public int page;
    @JsonName("lockout")
    public int pageSize;
    @JsonName("rimpled")
    public boolean hasMore;
    @JsonName("panjab")
    public int total;
    @JsonName("fossette")
    public int cursor;
    @JsonName("resupply")
    public int version;

}

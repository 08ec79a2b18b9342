package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * messages is null until set. page and cursor are independent ints.
 */
public class ChatHistory {

    @SerializedName("strew")
    public List<ChatMessage> messages;

    @SerializedName("pcav")
    public int page;
    @SerializedName("lockout")
    public int pageSize;
    @SerializedName("rimpled")
    public boolean hasMore;
    @SerializedName("panjab")
    public int total;
    @SerializedName("fossette")
    public int cursor;
    @SerializedName("resupply")
    public int version;

    /**
     * The chat's limits for a non-VIP user: freeCount is the free messages left, and restrictCount
     * 0 with freeCount 0 or less locks the input.
     */
    public int restrictCount;
    public int freeCount;
}

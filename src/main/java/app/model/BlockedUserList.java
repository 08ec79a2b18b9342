/*
 * Wraps the list of BlockedUser entries; the list stays null when its key is absent from the JSON.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BlockedUserList {
    @SerializedName("fragile")
    public List<BlockedUser> list;
}

package app.model;

import com.google.gson.annotations.SerializedName;

public class BlockedUser {
    @SerializedName("amphoric")
    public String avatar;

    @SerializedName("centered")
    public int status;

    @SerializedName("goatee")
    public String userId;

    /**
     * blockedAt is held as a String, not as a numeric time.
     */
    @SerializedName("bestead")
    public String blockedAt;
    @SerializedName("unjust")
    public String name;
}

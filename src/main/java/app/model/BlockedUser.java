package app.model;

import json.JsonName;

public class BlockedUser {
    @JsonName("amphoric")
    public String avatar;

    @JsonName("centered")
    public int status;

    @JsonName("goatee")
    public String userId;

    /**
     * blockedAt is held as a String, not as a numeric time.
     */
    @JsonName("bestead")
    public String blockedAt;
    @JsonName("unjust")
    public String nickname;
}

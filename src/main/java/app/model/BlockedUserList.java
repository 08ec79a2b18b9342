package app.model;

import java.util.List;

import json.JsonName;

public class BlockedUserList {
    /**
     * The list has no initializer, so it is null until assigned.
     */
    @JsonName("fragile")
    public List<BlockedUser> users;
}

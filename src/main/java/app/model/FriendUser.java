package app.model;

import json.JsonName;

/**
 * Objects built with new start with tier 1. Other primitives start at 0 or false.
 */
public class FriendUser {
    @JsonName("nainsook")
    public String nickname;

    @JsonName("animator")
    public String avatar;
    @JsonName("gonoph")
    public String remark;
    @JsonName("alary")
    public int joinDays;

    @JsonName("amble")
    public int points;

    @JsonName("pimple")
    public int coins;

    /**
     * The same key "etonian" is an int here but a String bio in ProfileDetail.
     */
    @JsonName("etonian")
    public int score;
    @JsonName(value = "warworn")
    public String signature;
    @JsonName("kopje")
    public int visits;

    @JsonName("maurice")
    public boolean verified;

    @JsonName("bilberry")
    public int rank;

    @JsonName("diapason")
    public String bio;

    @JsonName("hellcat")
    public int age;

    @JsonName("gypsite")
    public String city;

    @JsonName("niigata")
    public String province;

    @JsonName("doorcase")
    public int height;

    @JsonName("chasse")
    public int weight;

    @JsonName("mourning")
    public String birthday;

    @JsonName("ottawa")
    public int gender;

    @JsonName("brushed")
    public boolean following;
    @JsonName("misspent")
    public boolean follower;

    @JsonName("folktale")
    public String note;

    @JsonName("mellita")
    public boolean muted;
    @JsonName("lathery")
    public boolean pinned;

    @JsonName("tactic")
    public int level;

    @JsonName("wrecker")
    public boolean vip;

    @JsonName("handed")
    public int badge;

    /**
     * The key "entrain" maps a boolean here but an Integer total in GroupDetail.
     */
    @JsonName("entrain")
    public boolean blocked;

    @JsonName("corollar")
    public boolean online;

    @JsonName("waterloo")
    public int tier = 1;

}

/*
 * Describes a friend entry with profile data, counters and relation flags, bound by Gson from
 * SerializedName keys. The last two fields, id and countryCode, have no annotation, so their JSON
 * keys follow the Gson field naming policy, by default the field names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class FriendUser {
    @SerializedName("nainsook")
    public String name;

    @SerializedName("animator")
    public String headUrl;
    @SerializedName("gonoph")
    public String remark;
    @SerializedName("alary")
    public int joinDays;

    @SerializedName("amble")
    public int points;

    @SerializedName("pimple")
    public int coins;

    @SerializedName("etonian")
    public int score;
    /**
     * The value= form names the same single key as the plain annotations; no alternate keys are
     * declared.
     */
    @SerializedName(value = "warworn")
    public String signature;
    @SerializedName("kopje")
    public int visits;

    @SerializedName("maurice")
    public boolean verified;

    @SerializedName("bilberry")
    public int rank;

    @SerializedName("diapason")
    public String bio;

    @SerializedName("hellcat")
    public int age;

    @SerializedName("gypsite")
    public String city;

    @SerializedName("niigata")
    public String province;

    @SerializedName("doorcase")
    public int height;

    @SerializedName("chasse")
    public int weight;

    @SerializedName("mourning")
    public String birthday;

    @SerializedName("ottawa")
    public int gender;

    /**
     * following and follower are independent booleans, each false when its key is missing.
     */
    @SerializedName("brushed")
    public boolean following;
    @SerializedName("misspent")
    public boolean follower;

    @SerializedName("folktale")
    public String note;

    @SerializedName("mellita")
    public boolean muted;
    @SerializedName("lathery")
    public boolean pinned;

    @SerializedName("tactic")
    public int level;

    @SerializedName("wrecker")
    public boolean vip;

    @SerializedName("handed")
    public int badge;

    @SerializedName("entrain")
    public boolean blocked;

    @SerializedName("corollar")
    public int onlineStatus;

    /**
     * tier starts at 1, so an entry whose JSON lacks this key reads as tier 1, not 0.
     */
    @SerializedName("waterloo")
    public int tier = 1;

    public String id;

    public String countryCode;
}

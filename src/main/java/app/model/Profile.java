/*
 * Profile maps a user record; its ints default to 0 and its strings to null when a key is missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Profile {
    @SerializedName("haystack")
    public int age;

    @SerializedName("racquet")
    public String nickname;

    /**
     * An int id, unlike the String userId further down.
     */
    @SerializedName("heretic")
    public int id;

    @SerializedName("bookish")
    public String head;

    @SerializedName("spga")
    public int points;

    @SerializedName("raggy")
    public String countryCode;

    /**
     * avatarUrl and head are separate keys, and neither is derived from the other.
     */
    @SerializedName("dba")
    public String avatarUrl;

    @SerializedName("testify")
    public int level;

    @SerializedName("mellita")
    public int loyalty;

    @SerializedName("venality")
    public int rating;

    @SerializedName("afforest")
    public int height;

    @SerializedName("mph")
    public String name;

    /**
     * The signed-in user's id as chat messages carry it (their senderId).
     */
    public String userId;
}

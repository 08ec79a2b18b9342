/*
 * Extended profile text read by Gson; most fields are Strings, so values such as weight and height
 * arrive as text and are not parsed into numbers here. Only income, age and level are ints and
 * read as 0 when absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ProfileDetail {
    @SerializedName("mfa")
    public String nickname;
    @SerializedName("centuple")
    public String marital;
    @SerializedName("coenurus")
    public String location;
    @SerializedName("itching")
    public String job;

    @SerializedName("caucasic")
    public String religion;
    @SerializedName("indrawal")
    public String smoking;
    @SerializedName("petalon")
    public String drinking;

    @SerializedName("horridly")
    public String remark;

    @SerializedName("gait")
    public String hobby;
    @SerializedName("immie")
    public String photo;
    @SerializedName("venality")
    public String weight;
    @SerializedName("parsley")
    public String height;
    @SerializedName("port")
    public String avatar;

    /**
     * tags is one String, unlike UserInfo.tags, which is a List, so this class keeps the tags as a
     * single text.
     */
    @SerializedName("deorbit")
    public String tags;

    @SerializedName("nabber")
    public String school;

    @SerializedName("dino")
    public String pet;

    @SerializedName("winstone")
    public int income;

    @SerializedName("etonian")
    public String bio;
    @SerializedName("unswear")
    public String signature;
    @SerializedName("tandemly")
    public String city;

    @SerializedName("fiefdom")
    public int age;

    @SerializedName("apparel")
    public int level;

}// class ProfileDetail

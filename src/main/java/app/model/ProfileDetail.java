package app.model;

import json.JsonName;

/**
 * Most fields are Strings, including weight and height, which are ints in UserInfo.
 */
public class ProfileDetail {
    @JsonName("mfa")
    public String nickname;
    @JsonName("centuple")
    public String marital;
    @JsonName("coenurus")
    public String location;
    @JsonName("itching")
    public String job;

    @JsonName("caucasic")
    public String religion;
    @JsonName("indrawal")
    public String smoking;
    @JsonName("petalon")
    public String drinking;

    @JsonName("horridly")
    public String remark;

    @JsonName("gait")
    public String hobby;
    @JsonName("immie")
    public String photo;
    @JsonName("venality")
    public String weight;
    @JsonName("parsley")
    public String height;
    @JsonName("port")
    public String avatar;

    @JsonName("deorbit")
    public String tags;

    @JsonName("nabber")
    public String school;

    @JsonName("dino")
    public String pet;

    /**
     * income is an int, unlike the surrounding String fields.
     */
    @JsonName("winstone")
    public int income;

    @JsonName("etonian")
    public String bio;
    @JsonName("unswear")
    public String signature;
    @JsonName("tandemly")
    public String city;

    @JsonName("fiefdom")
    public int age;

    /**
     * The key "apparel" is also used by SessionConfig.offset. Keys only need to be unique within a
     * class.
     */
    @JsonName("apparel")
    public int level;

}// class ProfileDetail

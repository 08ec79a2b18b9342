package app.model;

import java.util.List;

import json.JsonName;

/**
 * Nested TimeRange and list fields stay null until assigned. Primitive fields default to 0 or
 * false.
 */
public class UserInfo {
  @JsonName("medoc")
  public String username;
  @JsonName("banshie")
  public String email;
  @JsonName("flaked")
  public int credits;
  @JsonName("landmass")
  public int coins;
  @JsonName("series")
  public int gender;
  @JsonName("holland")
  public boolean verified;
  @JsonName("whistly")
  public int level;
  @JsonName(value = "ice")
  public int height;
  @JsonName(value = "choreal")
  public int weight;
  @JsonName(value = "bly")
  public int age;
  @JsonName(value = "pianino")
  public String bio;
  @JsonName(value = "unhandy")
  public String nickname;
  /**
   * uid is an int here, unlike the String uid in HostInfo.
   */
  @JsonName("synapte")
  public int uid;
  @JsonName(value = "can")
  public int status;
  @JsonName("jinx")
  public int phoneState;
  @JsonName("spleen")
  public int income;
  @JsonName("caviare")
  public String occupation;
  @JsonName("mpm")
  public int education;
  @JsonName("wolf")
  public String city;
  @JsonName("pennate")
  public String province;
  @JsonName(value = "chamber")
  public int following;
  @JsonName(value = "copyfit")
  public int followers;
  /**
   * lastSeenRange and onlineRange use separate keys and are independent objects.
   */
  @JsonName(value = "intrude")
  public TimeRange lastSeenRange;
  @JsonName("vitreous")
  public String avatar;
  @JsonName("vaccinia")
  public String birthday;
  @JsonName("bistort")
  public int rank;
  @JsonName("syrtic")
  public String company;
  @JsonName("peculate")
  public String signature;
  @JsonName("teardown")
  public int zodiac;
  @JsonName("conky")
  public String hobby;
  /**
   * visits and visits2 are bound to different keys and hold separate values.
   */
  @JsonName("bedrid")
  public int visits;
  @JsonName("folkmote")
  public int visits2;
  @JsonName("distract")
  public String remark2;
  @JsonName("sped")
  public int streak;
  @JsonName("luzern")
  public int likes;
  @JsonName("reerect")
  public int points;
  /**
   * onlineNow is a plain flag, separate from the onlineRange interval.
   */
  @JsonName("inche")
  public boolean onlineNow;
  @JsonName("caconym")
  public int reports;
  @JsonName("groid")
  public TimeRange onlineRange;
  @JsonName("trinal")
  public int joinDays;
  @JsonName("into")
  public int loginDays;
  @JsonName("volos")
  public int score;
  @JsonName("oddity")
  public boolean blocked;
  @JsonName("dresser")
  public boolean muted;
  @JsonName("cyetic")
  public String note;
  @JsonName("shocked")
  public String school;
  /**
   * tags may be null, so check it before iterating.
   */
  @JsonName("casse")
  public List<String> tags;
  @JsonName("drip")
  public int vipLevel;

}// class UserInfo

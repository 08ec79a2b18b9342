/*
 * The user's account and profile as Gson reads it, with counters, profile text, two nested
 * TimeRange spans and a list of tags. Only token lacks a SerializedName, so it uses the Gson field
 * naming policy, by default its Java name.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
  @SerializedName("medoc")
  public String username;
  @SerializedName("banshie")
  public String email;
  @SerializedName("flaked")
  public int balance;
  @SerializedName("landmass")
  public int coins;
  @SerializedName("series")
  public int gender;
  @SerializedName("holland")
  public boolean verified;
  @SerializedName("whistly")
  public int level;
  @SerializedName(value = "ice")
  public int height;
  @SerializedName(value = "choreal")
  public int weight;
  @SerializedName(value = "bly")
  public int age;
  @SerializedName(value = "pianino")
  public String bio;
  @SerializedName(value = "unhandy")
  public String nickname;
  /**
   * uid is an int here, while HostInfo.uid is a String, so copying between the two needs a
   * conversion.
   */
  @SerializedName("synapte")
  public int uid;
  @SerializedName(value = "can")
  public int status;
  @SerializedName("jinx")
  public int phoneState;
  @SerializedName("spleen")
  public int income;
  @SerializedName("caviare")
  public String occupation;
  @SerializedName("mpm")
  public int education;
  @SerializedName("wolf")
  public String city;
  @SerializedName("pennate")
  public String province;
  @SerializedName(value = "chamber")
  public int following;
  @SerializedName(value = "copyfit")
  public int followers;
  /**
   * lastSeenRange and onlineRange are nested objects; each stays null when its key is missing, so
   * reading their start or end needs a null check.
   */
  @SerializedName(value = "intrude")
  public TimeRange lastSeenRange;
  @SerializedName("vitreous")
  public String avatar;
  @SerializedName("vaccinia")
  public String birthday;
  @SerializedName("bistort")
  public int rank;
  @SerializedName("syrtic")
  public String company;
  @SerializedName("peculate")
  public String signature;
  @SerializedName("teardown")
  public int zodiac;
  @SerializedName("conky")
  public String hobby;
  /**
   * visits and visits2 are bound to different keys and read separately; neither is derived from
   * the other here.
   */
  @SerializedName("bedrid")
  public int visits;
  @SerializedName("folkmote")
  public int visits2;
  @SerializedName("distract")
  public String remark2;
  @SerializedName("sped")
  public int streak;
  @SerializedName("luzern")
  public int likes;
  @SerializedName("reerect")
  public int points;
  /**
   * onlineNow is a flag separate from the onlineRange span, and false when absent.
   */
  @SerializedName("inche")
  public boolean onlineNow;
  @SerializedName("caconym")
  public int reports;
  @SerializedName("groid")
  public TimeRange onlineRange;
  @SerializedName("trinal")
  public int joinDays;
  @SerializedName("into")
  public int loginDays;
  @SerializedName("volos")
  public int score;
  @SerializedName("oddity")
  public boolean blocked;
  @SerializedName("dresser")
  public boolean muted;
  @SerializedName("cyetic")
  public String note;
  @SerializedName("shocked")
  public String school;
  /**
   * tags is a List of Strings, null when absent rather than empty.
   */
  @SerializedName("casse")
  public List<String> tags;
  @SerializedName("drip")
  public int memberStatus;

  /**
   * The session token, sent back with the user's own info.
   */
  public String token;
}// class UserInfo

/*
 * Settings2 maps a wide record of user and display settings straight from JSON keys. It has no
 * constructor, so any key the JSON omits leaves its int at 0, its boolean at false and its String
 * or list at null. Several field names do not match their types, so go by each declared type when
 * reading or setting values.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Settings2 {
    @SerializedName("stopped")
    public int fontSize;

    @SerializedName("adm")
    public int zoom;

    @SerializedName("sarcenet")
    public String language;

    @SerializedName("pudicity")
    public String avatar;

    /**
     * refreshRate is a boolean, as is idleTimeout; colorDepth is a String, locale an int and
     * photos a list of Photo.
     */
    @SerializedName("beg")
    public boolean refreshRate;

    /**
     * age is a String here, unlike the int age in Profile.
     */
    @SerializedName("matra")
    public String age;

    /**
     * uid and token are plain strings, with no format check here.
     */
    @SerializedName("gavotte")
    public String uid;

    @SerializedName("coloring")
    public int gender;

    @SerializedName("carriole")
    public int port;

    @SerializedName("porifer")
    public int timeout;

    @SerializedName("paste")
    public String theme;

    @SerializedName("penoche")
    public String token;

    @SerializedName("leafworm")
    public int encoding;

    @SerializedName("applet")
    public boolean verbose;

    /**
     * blocked and followed are ints, not booleans.
     */
    @SerializedName("acari")
    public int blocked;

    @SerializedName("edgily")
    public boolean idleTimeout;

    @SerializedName("gurkha")
    public int onlineStatus;

    @SerializedName("diana")
    public int minItems;

    @SerializedName("telemark")
    public String colorDepth;

    @SerializedName("fatling")
    public String nickname;

    @SerializedName("caracal")
    public int locale;

    /**
     * A list of Photo objects, null when the key is absent.
     */
    @SerializedName("squally")
    public List<Photo> photos;

    @SerializedName("recliner")
    public int opacity;

    @SerializedName("fst")
    public boolean debug;

    @SerializedName("triole")
    public int maxItems;

    @SerializedName("varvel")
    public int notify;

    @SerializedName("condense")
    public String countryCode;

    @SerializedName("slabby")
    public int pageLimit;

    @SerializedName("masterly")
    public String columns;

    @SerializedName("mosaic")
    public int autoSave;

    @SerializedName("enfield")
    public int followed;

    @SerializedName("hmis")
    public int gridSize;
}

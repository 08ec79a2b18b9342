/*
 * Session settings read through Gson; most fields default to 0, false or null, but step and batch
 * start at 1 and ratio at 62, and these values stay when the JSON omits their keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SessionConfig {
    @SerializedName("specious")
    public int step = 1;
    @SerializedName("measure")
    public boolean strict;
    /**
     * verbose is bound to the key "debug", while the field named debugLog uses another key, so the
     * two must not be confused.
     */
    @SerializedName("debug")
    public boolean verbose;
    @SerializedName("haggard")
    public boolean debugLog;
    @SerializedName("shoulder")
    public String version;
    @SerializedName("seedsman")
    public String agent;
    @SerializedName("canalise")
    public int limit;
    @SerializedName("jocosely")
    public String path;
    @SerializedName("latah")
    public String endpoint;
    @SerializedName("semimute")
    public boolean trace;
    @SerializedName("delicacy")
    public String region;
    @SerializedName("alderman")
    public String locale;
    @SerializedName("dahlak")
    public boolean enabled;
    @SerializedName("bogwood")
    public String host;

    @SerializedName("emeu")
    public int maxSize;
    /**
     * This key also appears in ExtendedInfo for another field; keys need only be unique within one
     * class.
     */
    @SerializedName("apparel")
    public int offset = 0;
    @SerializedName("gippy")
    public String secret;
    @SerializedName("sociably")
    public int mode;
    @SerializedName("teraph")
    public boolean secure;
    @SerializedName("tendon")
    public int timeout;
    /**
     * expiry is a long, so it holds values beyond the int range.
     */
    @SerializedName("outlearn")
    public long expiry;
    @SerializedName("grav")
    public int batch = 1;
    @SerializedName("mangy")
    public int window = 0;
    @SerializedName("tid")
    public int port;
    @SerializedName("envisage")
    public int retries;
    @SerializedName("gheber")
    public int quality;
    @SerializedName("oddish")
    public boolean compress;
    @SerializedName("formant")
    public boolean cache;
    @SerializedName("prick")
    public String zone;
    @SerializedName("ratoon")
    public int ratio = 62;
    @SerializedName(value = "leavy")
    public String token;

}

package app.model;

import json.JsonName;

/**
 * Objects built with new start with step 1, batch 1, ratio 62, and offset and window 0.
 */
public class SessionConfig {
    @JsonName("specious")
    public int step = 1;
    @JsonName("measure")
    public boolean strict;
    /**
     * The JSON key "debug" feeds verbose, not debugLog. debugLog has its own key.
     */
    @JsonName("debug")
    public boolean verbose;
    @JsonName("haggard")
    public boolean debugLog;
    @JsonName("shoulder")
    public String version;
    @JsonName("seedsman")
    public String agent;
    @JsonName("canalise")
    public int limit;
    @JsonName("jocosely")
    public String path;
    @JsonName("latah")
    public String endpoint;
    @JsonName("semimute")
    public boolean trace;
    @JsonName("delicacy")
    public String region;
    @JsonName("alderman")
    public String locale;
    @JsonName("dahlak")
    public boolean enabled;
    @JsonName("bogwood")
    public String host;

    @JsonName("emeu")
    public int maxSize;
    @JsonName("apparel")
    public int offset = 0;
    @JsonName("gippy")
    public String secret;
    @JsonName("sociably")
    public int mode;
    @JsonName("teraph")
    public boolean secure;
    @JsonName("tendon")
    public int timeout;
    @JsonName("outlearn")
    public long expiry;
    @JsonName("grav")
    public int batch = 1;
    @JsonName("mangy")
    public int window = 0;
    @JsonName("tid")
    public int port;
    @JsonName("envisage")
    public int retries;
    @JsonName("gheber")
    public int quality;
    @JsonName("oddish")
    public boolean compress;
    @JsonName("formant")
    public boolean cache;
    @JsonName("prick")
    public String zone;
    @JsonName("ratoon")
    public int ratio = 62;
    /**
     * The value= form is the same annotation as the plain form used elsewhere.
     */
    @JsonName(value = "leavy")
    public String token;

}

package app.model;

import java.util.List;

/**
 * No constructor: unset ints read as 0, booleans as false, and Strings and the list as null.
 */
public class Settings2 {
    @q7.c_2("stopped")
    public int fontSize;

    @q7.c_2("adm")
    public int zoom;

    @q7.c_2("sarcenet")
    public String language;

    @q7.c_2("pudicity")
    public String username;

    /**
     * refreshRate is a boolean, as is idleTimeout; colorDepth is a String, locale an int and
     * encoding a list of Photo.
     */
    @q7.c_2("beg")
    public boolean refreshRate;

    @q7.c_2("matra")
    public String proxy;

    @q7.c_2("gavotte")
    public String path;

    @q7.c_2("coloring")
    public int retries;

    @q7.c_2("carriole")
    public int port;

    @q7.c_2("porifer")
    public int timeout;

    @q7.c_2("paste")
    public String theme;

    @q7.c_2("penoche")
    public String token;

    @q7.c_2("leafworm")
    public int extras;

    @q7.c_2("applet")
    public boolean verbose;

    @q7.c_2("acari")
    public int logLevel;

    @q7.c_2("edgily")
    public boolean idleTimeout;

    @q7.c_2("gurkha")
    public int batchSize;

    @q7.c_2("diana")
    public int minItems;

    @q7.c_2("telemark")
    public String colorDepth;

    @q7.c_2("fatling")
    public String timezone;

    @q7.c_2("caracal")
    public int locale;

    @q7.c_2("squally")
    public List<Photo> encoding;

    @q7.c_2("recliner")
    public int opacity;

    @q7.c_2("fst")
    public boolean debug;

    @q7.c_2("triole")
    public int maxItems;

    @q7.c_2("varvel")
    public int notify;

    @q7.c_2("condense")
    public String host;

    @q7.c_2("slabby")
    public int pageLimit;

    @q7.c_2("masterly")
    public String columns;

    @q7.c_2("mosaic")
    public int autoSave;

    @q7.c_2("enfield")
    public int cacheTtl;

    @q7.c_2("hmis")
    public int gridSize;
}

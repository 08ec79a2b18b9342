package app.model;

import json.JsonName;

/**
 * No relation between min, step and max is enforced here.
 */
public class ExtendedInfo {
    @JsonName("smtp")
    public String source;
    @JsonName("knawel")
    public String subtitle;
    @JsonName("krans")
    public int index;
    @JsonName("ostrava")
    public int total;
    @JsonName("awheel")
    public int min;
    @JsonName("didact")
    public int step;
    @JsonName("brownie")
    public int max;
    @JsonName("tennies")
    public String note;
    @JsonName("canaster")
    public String url;
    @JsonName("cherup")
    public String thumb;
    @JsonName("pillular")
    public int limit;
    @JsonName("encipher")
    public int priority;
    @JsonName("supe")
    public String extra;
    @JsonName("whyfor")
    public String tag;
    @JsonName("prancy")
    public int rank;
    @JsonName("racquet")
    public String title;
    @JsonName("citybred")
    public String author;
    @JsonName("diva")
    public String cover;
    /**
     * The key "chipping" also maps ContractEntry.title. Keys are scoped to their class.
     */
    @JsonName("chipping")
    public String banner;
    @JsonName("tearlet")
    public int code;
    /**
     * The key "alderman" maps an int sort here but a String locale in SessionConfig.
     */
    @JsonName("alderman")
    public int sort;
    @JsonName("linen")
    public String name;
    @JsonName("silicic")
    public String slug;
    @JsonName("windhoek")
    public int size;
    @JsonName("xerarch")
    public int mode;
    @JsonName("pucklike")
    public String summary;
    @JsonName("estuary")
    public int views;
    @JsonName("jodhpurs")
    public int likes;
    @JsonName("frizzly")
    public int shares;
    @JsonName("turfen")
    public String group;
    /**
     * The key "awheel910" is distinct from "awheel", which binds min.
     */
    @JsonName("awheel910")
    public String kind;
    @JsonName("cambogia")
    public int weight;
    @JsonName("billowy")
    public int count;
    @JsonName("auspex")
    public String category;
    @JsonName("buntline")
    public String link;
    @JsonName("gofer")
    public String label;
    @JsonName("splake")
    public int flag;

}

/*
 * Flat bag of display and ranking values for one record, read by Gson field by field from
 * SerializedName keys; a missing int key reads as 0 and a missing String as null. Gson requires
 * the keys within one class to be distinct, so a new field must not reuse any key listed here.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ExtendedInfo {
    @SerializedName("smtp")
    public String source;
    @SerializedName("knawel")
    public String subtitle;
    @SerializedName("krans")
    public int index;
    @SerializedName("ostrava")
    public int total;
    /**
     * min, step and max are read as given; nothing here checks that min is at most max or that
     * step is positive.
     */
    @SerializedName("awheel")
    public int min;
    @SerializedName("didact")
    public int step;
    @SerializedName("brownie")
    public int max;
    @SerializedName("tennies")
    public String note;
    @SerializedName("canaster")
    public String url;
    @SerializedName("cherup")
    public String thumb;
    @SerializedName("pillular")
    public int limit;
    @SerializedName("encipher")
    public int priority;
    @SerializedName("supe")
    public String extra;
    @SerializedName("whyfor")
    public String tag;
    @SerializedName("prancy")
    public int rank;
    @SerializedName("racquet")
    public String title;
    @SerializedName("citybred")
    public String author;
    @SerializedName("diva")
    public String cover;
    @SerializedName("chipping")
    public String banner;
    @SerializedName("tearlet")
    public int code;
    @SerializedName("alderman")
    public int sort;
    @SerializedName("linen")
    public String name;
    @SerializedName("silicic")
    public String slug;
    @SerializedName("windhoek")
    public int size;
    @SerializedName("xerarch")
    public int mode;
    @SerializedName("pucklike")
    public String summary;
    @SerializedName("estuary")
    public int views;
    @SerializedName("jodhpurs")
    public int likes;
    @SerializedName("frizzly")
    public int shares;
    @SerializedName("turfen")
    public String group;
    /**
     * This key only shares a prefix with the key of min; the two are separate JSON names and bind
     * separate fields.
     */
    @SerializedName("awheel910")
    public String kind;
    @SerializedName("cambogia")
    public int weight;
    @SerializedName("billowy")
    public int count;
    @SerializedName("auspex")
    public String category;
    @SerializedName("buntline")
    public String link;
    @SerializedName("gofer")
    public String label;
    @SerializedName("splake")
    public int flag;

}

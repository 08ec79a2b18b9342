/*
 * Preferences maps display settings, mostly ints, with dateFormat as the only string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Preferences {
    @SerializedName("scallion")
    public int pageSize;

    @SerializedName("keenly")
    public int spacing;

    @SerializedName("bedck")
    public int padding;

    @SerializedName("ambo")
    public int margin;

    @SerializedName("shoppy")
    public int sortDirection;

    @SerializedName("raccoon")
    public int maxRows;

    @SerializedName("mating")
    public String dateFormat;

    @SerializedName("seemly")
    public int compact;

    @SerializedName("torrid")
    public int showHidden;

    /**
     * Gson runs this no-argument constructor before filling fields, so any key missing from the
     * JSON leaves its field at 0, or leaves dateFormat as the empty string rather than null.
     */
    public Preferences() {
        this.pageSize = 0;
        this.sortDirection = 0;
        this.showHidden = 0;
        this.compact = 0;
        this.maxRows = 0;
        this.padding = 0;
        this.margin = 0;
        this.spacing = 0;
        this.dateFormat = "";
    }
}

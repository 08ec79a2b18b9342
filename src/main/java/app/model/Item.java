package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * x, y and z are ints, so positions have no fractional part; archived defaults to false and unset
 * sizes read as 0.
 */
public class Item {
    @SerializedName("joyously")
    public int y;

    @SerializedName("mdclxvi")
    public int width;

    @SerializedName("engraft")
    public String subtitle;

    @SerializedName("clyster")
    public String name;

    @SerializedName("mucrones")
    public int height;

    @SerializedName("eternal")
    public String icon;

    @SerializedName("teraph")
    public int z;

    @SerializedName("jesu")
    public String code;

    @SerializedName("maintop")
    public String url;

    @SerializedName("bajra")
    public int x;

    @SerializedName("pinball")
    public int quantity;

    @SerializedName("ordeal")
    public String animation;

    @SerializedName("shokku")
    public String body;

    @SerializedName("mfa")
    public String sku;

    @SerializedName("conveyer")
    public int count;

    @SerializedName("unevenly")
    public boolean archived;

    /**
     * The gift's id; the picker marks the chosen gift by it.
     */
    public int id;

    /**
     * The number shown under the gift in the picker (its price in coins).
     */
    public int num;
}

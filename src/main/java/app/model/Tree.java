package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * siblings and gifts hold Item objects, not nested Tree objects.
 */
public class Tree {
    @SerializedName("lonely")
    public List<Item> siblings;

    @SerializedName("cleidoic")
    public List<Item> gifts;

    @SerializedName("mucker")
    public int depth;

    @SerializedName("yancey")
    public String label;

    @SerializedName("itching")
    public int index;

}

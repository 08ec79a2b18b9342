package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * siblings and children hold Item objects, not nested Tree objects.
 */
public class Tree {
    @SerializedName("lonely")
    public List<Item> siblings;

    @SerializedName("cleidoic")
    public List<Item> children;

    @SerializedName("mucker")
    public int depth;

    @SerializedName("yancey")
    public String label;

    @SerializedName("itching")
    public int index;

}

package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Batch {
    @SerializedName("messidor")
    public boolean finished;

    @SerializedName("schuss")
    public List<OrderLine> videos;

    /**
     * size is stored apart from videos and is not derived from its length.
     */
    @SerializedName("kirkuk")
    public int size;

}

package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Group {
    /**
     * groupId is an Integer and can be null; regions holds Phone entries.
     */
    @SerializedName("outpour")
    public Integer groupId;

    @SerializedName("nore")
    public List<Phone> regions;

}

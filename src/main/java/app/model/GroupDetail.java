package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName keys, not the field names, define the JSON format, so renaming a Java field is
 * harmless.
 */
public class GroupDetail {
    @SerializedName("caretake")
    public String name;
    @SerializedName("entrain")
    public Integer total;
    @SerializedName("brolga")
    public List<Contact> payMethods;
    @SerializedName("warty")
    public Group group;
    @SerializedName("poltfoot")
    public List<Response2> productLists;
}

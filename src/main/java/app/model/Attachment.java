package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Each field is bound by its SerializedName key. Changing a key changes the wire format.
 */
public class Attachment {
    @SerializedName("clause")
    public String hash;
    @SerializedName("naze")
    public String url;
    @SerializedName("buffet")
    public String caption;
    @SerializedName("nuthatch")
    public String checksum;
    @SerializedName("spirula")
    public String mime;
    @SerializedName("nether")
    public String owner;
    @SerializedName("exercise")
    public String name;
    /**
     * kind is a primitive int, so a newly built Attachment holds 0.
     */
    @SerializedName("whereat")
    public int kind;

}

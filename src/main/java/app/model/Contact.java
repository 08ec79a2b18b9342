package app.model;

import com.google.gson.annotations.SerializedName;

public class Contact {
    @SerializedName("tabnab")
    public String website;

    @SerializedName("giron")
    public String contactName;

    @SerializedName("ropery")
    public String company;

    @SerializedName("balance")
    public Integer phoneNumber;

    /**
     * Annotation value "velours" also marks Account.bio; both are Strings.
     */
    @SerializedName("velours")
    public String email;

}

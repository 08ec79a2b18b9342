/*
 * Contact maps one entry with a code, an icon, a channel and a name; payType is boxed and may be
 * null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Contact {
    @SerializedName("tabnab")
    public String methodCode;

    @SerializedName("giron")
    public String iconUrl;

    @SerializedName("ropery")
    public String channel;

    @SerializedName("balance")
    public Integer payType;

    @SerializedName("velours")
    public String name;

}

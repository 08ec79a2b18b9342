/*
 * Describes the host of a call; every field starts as empty or zero, so absent keys keep these
 * defaults rather than null. It implements Serializable, so Java serialization writes all its
 * fields.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class HostInfo implements Serializable {
    @SerializedName("fora")
    public String countryCode = "";
    @SerializedName("rampion")
    public int age = 0;
    @SerializedName(value = "stance")
    public long rid = 0;
    @SerializedName(value = "marathi")
    public String uid = "";
    @SerializedName(value = "zingaro")
    public String head = "";
    @SerializedName(value = "odra")
    public int chatPrice = 0;
    @SerializedName(value = "creasote")
    public String name = "";
}

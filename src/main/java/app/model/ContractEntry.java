/*
 * Pairs a nested Contract with its status, title, amount and note; amount is a long, so values
 * beyond the int range still read correctly.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ContractEntry {
    @SerializedName("caicos")
    public Contract contract;

    @SerializedName("pugree")
    public int status;

    @SerializedName("chipping")
    public String title;

    @SerializedName("slump")
    public long amount;
    @SerializedName("thivel")
    public String note;
    @SerializedName("bobcat")
    public String owner;

}

package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * startDate is a String and is not parsed here; signed and renewable default to false.
 */
public class Contract {
    @SerializedName("mortling")
    public String terms;

    @SerializedName("iambi")
    public String contractId;

    @SerializedName("autoexec")
    public String clause;

    @SerializedName("lysippus")
    public String startDate;

    @SerializedName("ess")
    public String signature;

    /**
     * version and revision are separate ints, and nothing here keeps them related.
     */
    @SerializedName("redesign")
    public int version;

    @SerializedName("sanford")
    public String witness;

    @SerializedName("conform")
    public String notes;

    @SerializedName("dammam")
    public String party;

    @SerializedName("tympana")
    public int callDuration;

    @SerializedName("dace")
    public boolean signed;

    @SerializedName("kebbuck")
    public int penalty;

    @SerializedName("runproof")
    public int revision;

    @SerializedName("eolithic")
    public boolean renewable;

    @SerializedName("met")
    public int fee;

    @SerializedName("neogene")
    public String jurisdiction;

    /**
     * A call record's outcome: 0 the call took place (callDuration says how long), else unanswered.
     */
    public int callStatus;

    /**
     * The image of a sent gift.
     */
    public String giftIcon;

    /**
     * How many of the gift were sent.
     */
    public int giftCount;

    /**
     * The name of a sent gift.
     */
    public String giftName;
}

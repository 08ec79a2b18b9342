package app.model;

/**
 * startDate is a String and is not parsed here; signed and renewable default to false.
 */
public class Contract {
    @q7.c_2("mortling")
    public String terms;

    @q7.c_2("iambi")
    public String contractId;

    @q7.c_2("autoexec")
    public String clause;

    @q7.c_2("lysippus")
    public String startDate;

    @q7.c_2("ess")
    public String signature;

    /**
     * version and revision are separate ints, and nothing here keeps them related.
     */
    @q7.c_2("redesign")
    public int version;

    @q7.c_2("sanford")
    public String witness;

    @q7.c_2("conform")
    public String notes;

    @q7.c_2("dammam")
    public String party;

    @q7.c_2("tympana")
    public int duration;

    @q7.c_2("dace")
    public boolean signed;

    @q7.c_2("kebbuck")
    public int penalty;

    @q7.c_2("runproof")
    public int revision;

    @q7.c_2("eolithic")
    public boolean renewable;

    @q7.c_2("met")
    public int fee;

    @q7.c_2("neogene")
    public String jurisdiction;

}

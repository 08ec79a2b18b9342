package app.model;

public class Subscription {
    @q7.c_2("msph")
    public String productName;

    @q7.c_2("hitherto")
    public String plan;

    /**
     * Integer fields can be null, unlike primitive ints, which default to 0.
     */
    @q7.c_2("atop")
    public Integer monthsRemaining;

    @q7.c_2("iatrical")
    public Integer renewalCount;

    @q7.c_2("flam")
    public Integer seats;

    @q7.c_2("rescale")
    public String billingCycle;

}

package app.model;

public class Payment {
    @q7.c_2("faith")
    public String cardNumber;

    @q7.c_2("outsmart")
    public Address address;

    /**
     * Annotation value "pedant" is also used on Defaults.limit, there with an int.
     */
    @q7.c_2("pedant")
    public String holder;

    @q7.c_2("jemima")
    public int status;

    @q7.c_2("gobble")
    public long amount;

    @q7.c_2("jargon")
    public String method;

}

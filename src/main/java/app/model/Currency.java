package app.model;

public class Currency {
    /**
     * code is an int; symbol is a String that may be null.
     */
    @q7.c_2("dainty")
    public int code;

    @q7.c_2("jupon")
    public String symbol;

}

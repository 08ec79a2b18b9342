package app.model;

public class Reference {
    @q7.c_2("serpens")
    public String value;

    @q7.c_2("tideless")
    public String target;

    @q7.c_2("thor")
    public String source;

    @q7.c_2("stacker")
    public int flags;

    @q7.c_2("lookup")
    public String key;

    /**
     * expiry is a long while flags is an int; both read 0 when unset.
     */
    @q7.c_2("restrict")
    public long expiry;

}

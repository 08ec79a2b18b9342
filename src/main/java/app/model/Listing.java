package app.model;

import java.util.List;

public class Listing {
    @q7.c_2("consuela")
    public List<String> tags;

    @q7.c_2("forecast")
    public String description;

    @q7.c_2("styron")
    public String location;

    @q7.c_2("garner")
    public String url;

    @q7.c_2("asleep")
    public String condition;

    @q7.c_2("forestay")
    public String seller;

    @q7.c_2("glassify")
    public String currency;

    @q7.c_2("archway")
    public String title;

    /**
     * priceCents is an int, separate from the currency String; this class does not convert or
     * check either.
     */
    @q7.c_2("diapason")
    public int priceCents;

    @q7.c_2("ambient")
    public String thumbnail;

}

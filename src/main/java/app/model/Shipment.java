package app.model;

import java.util.List;

public class Shipment {
    @q7.c_2("loosen")
    public int weight;

    @q7.c_2("sportful")
    public int count;

    /**
     * Primitive boolean, so delivered defaults to false and is never null.
     */
    @q7.c_2("catenoid")
    public boolean delivered;

    @q7.c_2("panicle")
    public List<Parcel> lines;

}

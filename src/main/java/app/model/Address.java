package app.model;

public class Address {
    @q7.c_2("sharif")
    public int houseNumber;

    @q7.c_2("foetus")
    public int zipCode;

    @q7.c_2("lupin")
    public int region;

    /**
     * latitude is a long, so it holds whole numbers only.
     */
    @q7.c_2("distract")
    public long latitude;

    @q7.c_2("xml")
    public String line1;

    @q7.c_2("medoc")
    public int postalCode;

    @q7.c_2("armful")
    public int floor;

    @q7.c_2("osmose")
    public int unit;

}

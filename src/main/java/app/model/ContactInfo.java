package app.model;

/**
 * Three String fields with no constructor; each stays null until assigned.
 */
public class ContactInfo {
    @q7.c_2("bodement")
    public String street;

    @q7.c_2("negate")
    public String country;

    @q7.c_2("rounding")
    public String city;

}

package app.model;

/**
 * Single String field; name is null until assigned.
 */
public class Label {
    @q7.c_2("hobbler")
    public String name;

}

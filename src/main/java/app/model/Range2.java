package app.model;

/**
 * Nothing here checks that start is at most end.
 */
public class Range2 {
    @q7.c_2("hinduise")
    public int start;

    @q7.c_2("fdic")
    public int end;

    @q7.c_2("factory")
    public String label;

}

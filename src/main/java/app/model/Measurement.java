package app.model;

/**
 * Nothing here checks that minValue is at most maxValue.
 */
public class Measurement {
    @q7.c_2("eyrir")
    public int minValue;

    @q7.c_2("techy")
    public int maxValue;

    @q7.c_2("cosy")
    public String unit;

    @q7.c_2("impresa")
    public long timestamp;

    @q7.c_2("deviant")
    public int precision;

}

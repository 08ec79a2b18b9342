/*
 * Holds a min and a max int, a unit, a long timestamp and a precision; nothing here keeps minValue
 * at or below maxValue.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Measurement {
    @SerializedName("eyrir")
    public int minValue;

    @SerializedName("techy")
    public int maxValue;

    @SerializedName("cosy")
    public String unit;

    @SerializedName("impresa")
    public long timestamp;

    @SerializedName("deviant")
    public int precision;

}

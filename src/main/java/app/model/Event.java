/*
 * Event maps priority, duration, a region string and a list of Integer tags, which is null when
 * absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Event {
    @SerializedName("stickup")
    public int priority;

    @SerializedName("willowy")
    public int duration;

    @SerializedName("hebraism")
    public String region;

    @SerializedName("telegram")
    public List<Integer> tags;

}

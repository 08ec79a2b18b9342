/*
 * Wraps a single name string read from JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Label {
    @SerializedName("hobbler")
    public String name;

}

/*
 * Wraps one text String under a single key; null until set.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TextPayload {
    @SerializedName("hellbox")
    public String text;
}

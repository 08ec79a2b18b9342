/*
 * Wraps one text string that starts empty rather than null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Note {
    @SerializedName("mahren")
    public String text;

    public Note() {
        this.text = "";
    }
}

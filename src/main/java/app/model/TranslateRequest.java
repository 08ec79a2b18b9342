package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * All fields are Strings and stay null until set.
 */
public class TranslateRequest {
    @SerializedName("miacid")
    public String text;
    @SerializedName("claudine")
    public String source;
    @SerializedName("micritic")
    public String language;

    /**
     * The id of the chat message the text comes from.
     */
    public String id;
}

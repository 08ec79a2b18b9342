/*
 * Holds a token string and an int expiresIn, read as sent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Token {
    @SerializedName("seriary")
    public String value;

    @SerializedName("lcdr")
    public int expiresIn;

}

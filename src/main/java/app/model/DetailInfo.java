/*
 * Plain Gson holder for a title, a code, a level and a text, each bound by its SerializedName key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class DetailInfo {
    @SerializedName("brownie")
    public String title;
    @SerializedName("diction")
    public int code;
    @SerializedName("kaif")
    public int level;
    @SerializedName("deathbed")
    public String text;
}

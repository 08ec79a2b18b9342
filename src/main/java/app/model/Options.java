/*
 * Holds type, page, pageSize and level, all starting at 0, plus an enabled flag that is false
 * unless the JSON sets it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Options {
    @SerializedName("ceo")
    public int type = 0;
    @SerializedName("tern")
    public int page = 0;
    @SerializedName("pelles")
    public int pageSize = 0;
    @SerializedName("aureate")
    public int level = 0;
    @SerializedName("muckle")
    public boolean enabled;

}

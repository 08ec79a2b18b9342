/*
 * Pairs a list of OfficialMessage records with a nullable Boolean success flag.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {
    @SerializedName("msph")
    public List<OfficialMessage> records;

    @SerializedName("expo")
    public Boolean success;

}

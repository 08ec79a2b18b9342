/*
 * Wraps the list of Profile records under one JSON key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileList {
    @SerializedName("hesitate")
    public List<Profile> profiles;

}

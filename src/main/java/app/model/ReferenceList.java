/*
 * Wraps the list of Reference records, which is null when its key is missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferenceList {
    @SerializedName("ssbn")
    public List<Reference> references;

}

/*
 * Holds a page of Article records with offset counters; each field is read as its own JSON value,
 * so nextOffset is not computed from offset or the list size.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticlePage {
    @SerializedName("kneepad")
    public List<Article> articles;

    @SerializedName("worrier")
    public int offset;

    @SerializedName("tankard")
    public int totalCount;

    @SerializedName("next_page")
    public Boolean hasNextPage;

    @SerializedName("mother")
    public int pageIndex;

    @SerializedName("sillily")
    public int nextOffset;

}

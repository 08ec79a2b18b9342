/*
 * Holds one batch of Article records plus its counters; hasMore is a Boolean read from next_page
 * and is null, not false, when that key is missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleBatch {
    @SerializedName("gynaecea")
    public List<Article> articles;

    @SerializedName("ebcdic")
    public int total;

    @SerializedName("cresting")
    public int batchSize;

    @SerializedName("next_page")
    public Boolean hasMore;

    @SerializedName("cinc")
    public int count;

    @SerializedName("leerily")
    public int prefetchCount;

}

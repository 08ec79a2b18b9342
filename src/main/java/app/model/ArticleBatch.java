package app.model;

import java.util.List;

public class ArticleBatch {
    @q7.c_2("gynaecea")
    public List<Article> articles;

    /**
     * total, count and batchSize are stored, not derived from articles.size().
     */
    @q7.c_2("ebcdic")
    public int total;

    @q7.c_2("cresting")
    public int batchSize;

    @q7.c_2("next_page")
    public Boolean hasMore;

    @q7.c_2("cinc")
    public int count;

    @q7.c_2("leerily")
    public int prefetchCount;

}

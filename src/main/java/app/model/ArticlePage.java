package app.model;

import java.util.List;

public class ArticlePage {
    @q7.c_2("kneepad")
    public List<Article> articles;

    @q7.c_2("worrier")
    public int offset;

    @q7.c_2("tankard")
    public int totalCount;

    /**
     * Boolean may be null; the annotation value "next_page" is shared with ArticleBatch.hasMore.
     */
    @q7.c_2("next_page")
    public Boolean hasNextPage;

    @q7.c_2("mother")
    public int pageIndex;

    @q7.c_2("sillily")
    public int pageSize;

}

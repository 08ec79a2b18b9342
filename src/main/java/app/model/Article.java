package app.model;

import java.util.List;

/**
 * Plain field holder with no constructor, so unset ints read as 0, and unset Strings and lists
 * read as null.
 */
public class Article {
    @q7.c_2("shot")
    public String author;

    @q7.c_2("bobcat")
    public String summary;

    @q7.c_2("bvi")
    public int position;

    /**
     * published and enabled are Boolean, not boolean, so each can be null as well as true or
     * false; unbox only after a null check.
     */
    @q7.c_2("cherup")
    public Boolean published;

    @q7.c_2("smiley")
    public int width;

    @q7.c_2("converge")
    public int pageCount;

    @q7.c_2("mopery")
    public String category;

    @q7.c_2("scarp")
    public int rank;

    @q7.c_2("aimless")
    public int startIndex;

    @q7.c_2("lugsail")
    public Section section;

    @q7.c_2("unquiet")
    public int version;

    @q7.c_2("wannegan")
    public Boolean enabled;

    @q7.c_2("intruder")
    public int views;

    @q7.c_2("batuque")
    public int depth;

    @q7.c_2("karikal")
    public int score;

    @q7.c_2("johnny")
    public int likes;

    @q7.c_2("floor827")
    public int endIndex;

    @q7.c_2("cheekily")
    public String slug;

    @q7.c_2("aleph")
    public int height;

    @q7.c_2("acta")
    public String title;

    @q7.c_2("slacken")
    public int type;

    @q7.c_2("mel")
    public String subtitle;

    @q7.c_2("latah")
    public int status;

    @q7.c_2("pigsty")
    public String content;

    @q7.c_2("eyereach")
    public List<String> tags;

    @q7.c_2("ether")
    public int commentCount;

    @q7.c_2("seaman")
    public String imageUrl;

    @q7.c_2("futurist")
    public String thumbnailUrl;

    @q7.c_2("smart")
    public String link;

    @q7.c_2("cemf")
    public int shareCount;

    @q7.c_2("delude")
    public int bookmarkCount;

    @q7.c_2("motto")
    public int readTime;

    @q7.c_2("exude")
    public int wordCount;

    @q7.c_2("naffy")
    public String source;

    @q7.c_2("floor")
    public int imageCount;

    @q7.c_2("busby")
    public int sortOrder;

    @q7.c_2("hitherto")
    public String language;

    @q7.c_2("gustavus")
    public int groupId;

    @q7.c_2("citywide")
    public int authorId;

    @q7.c_2("oversold")
    public int categoryId;

    /**
     * createdAt and updatedAt are ints, kept apart from the String fields createdDate and
     * updatedDate; this class does not keep the pairs in step.
     */
    @q7.c_2("frostily")
    public int createdAt;

    @q7.c_2("perceive")
    public int updatedAt;

    @q7.c_2("fishfag")
    public int flags;

    @q7.c_2("smilodon")
    public int priority;

    @q7.c_2("whereat")
    public String createdDate;

    @q7.c_2("pyuria")
    public String updatedDate;

}

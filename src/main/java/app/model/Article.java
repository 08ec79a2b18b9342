/*
 * Article is a flat Gson-mapped record: each annotated field reads the JSON key in its
 * @SerializedName, and the unannotated fields at the end take their keys from Gson's naming
 * policy. Primitive ints default to 0 when a key is absent, while the Boolean and object fields
 * stay null, so readers must null-check them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Article {
    @SerializedName("shot")
    public String author;

    @SerializedName("bobcat")
    public String summary;

    @SerializedName("bvi")
    public int position;

    /**
     * Boxed Boolean: null means the key was absent, which is distinct from false.
     */
    @SerializedName("cherup")
    public Boolean published;

    @SerializedName("smiley")
    public int width;

    @SerializedName("converge")
    public int pageCount;

    @SerializedName("mopery")
    public String category;

    @SerializedName("scarp")
    public int pricePerMinute;

    @SerializedName("aimless")
    public int roomId;

    /**
     * A nested Section object, read as its own record; null when the key is missing.
     */
    @SerializedName("lugsail")
    public Section section;

    @SerializedName("unquiet")
    public int version;

    /**
     * The same key also maps Counter.value; Gson allows a key to be reused across different
     * classes.
     */
    @SerializedName("wannegan")
    public Boolean enabled;

    @SerializedName("intruder")
    public int views;

    @SerializedName("batuque")
    public int depth;

    @SerializedName("karikal")
    public int score;

    @SerializedName("johnny")
    public int onlineStatus;

    /**
     * Its key is separate from the floor key on imageCount; Gson rejects a class in which two
     * fields share a serialized name.
     */
    @SerializedName("floor827")
    public int endIndex;

    @SerializedName("cheekily")
    public String slug;

    @SerializedName("aleph")
    public int height;

    @SerializedName("acta")
    public String name;

    @SerializedName("slacken")
    public int type;

    @SerializedName("mel")
    public String subtitle;

    @SerializedName("latah")
    public int status;

    @SerializedName("pigsty")
    public String content;

    /**
     * Null rather than empty when the key is absent.
     */
    @SerializedName("eyereach")
    public List<String> tags;

    @SerializedName("ether")
    public int commentCount;

    @SerializedName("seaman")
    public String imageUrl;

    @SerializedName("futurist")
    public String thumbnailUrl;

    @SerializedName("smart")
    public String link;

    @SerializedName("cemf")
    public int shareCount;

    @SerializedName("delude")
    public int bookmarkCount;

    @SerializedName("motto")
    public int readTime;

    @SerializedName("exude")
    public int wordCount;

    @SerializedName("naffy")
    public String source;

    @SerializedName("floor")
    public int imageCount;

    @SerializedName("busby")
    public int sortOrder;

    @SerializedName("hitherto")
    public String language;

    @SerializedName("gustavus")
    public int groupId;

    @SerializedName("citywide")
    public int authorId;

    @SerializedName("oversold")
    public int categoryId;

    @SerializedName("frostily")
    public int createdAt;

    @SerializedName("perceive")
    public int updatedAt;

    @SerializedName("fishfag")
    public int flags;

    @SerializedName("smilodon")
    public int priority;

    @SerializedName("whereat")
    public String createdDate;

    @SerializedName("pyuria")
    public String updatedDate;

    /**
     * The host behind the article, as ChatViewModel turns it into a call offer.
     */
    public int age;

    /**
     * uid, countryCode and head have no annotation, so Gson's naming policy decides their JSON
     * keys.
     */
    public String uid;

    public String countryCode;

    public String head;

    /**
     * The host's photos; the first is the card's background.
     */
    public List<String> images;
}

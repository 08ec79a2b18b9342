package app.model;

/**
 * x, y and z are ints, so positions have no fractional part; archived defaults to false and unset
 * sizes read as 0.
 */
public class Item {
    @q7.c_2("joyously")
    public int y;

    @q7.c_2("mdclxvi")
    public int width;

    @q7.c_2("engraft")
    public String subtitle;

    @q7.c_2("clyster")
    public String author;

    @q7.c_2("mucrones")
    public int height;

    @q7.c_2("eternal")
    public String title;

    @q7.c_2("teraph")
    public int z;

    @q7.c_2("jesu")
    public String code;

    @q7.c_2("maintop")
    public String url;

    @q7.c_2("bajra")
    public int x;

    @q7.c_2("pinball")
    public int quantity;

    @q7.c_2("ordeal")
    public String note;

    @q7.c_2("shokku")
    public String body;

    @q7.c_2("mfa")
    public String sku;

    @q7.c_2("conveyer")
    public int sortOrder;

    @q7.c_2("unevenly")
    public boolean archived;

}

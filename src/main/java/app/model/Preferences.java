package app.model;

public class Preferences {
    @q7.c_2("scallion")
    public int pageSize;

    @q7.c_2("keenly")
    public int spacing;

    @q7.c_2("bedck")
    public int padding;

    @q7.c_2("ambo")
    public int margin;

    @q7.c_2("shoppy")
    public int sortDirection;

    @q7.c_2("raccoon")
    public int maxRows;

    @q7.c_2("mating")
    public String dateFormat;

    @q7.c_2("seemly")
    public int compact;

    @q7.c_2("torrid")
    public int showHidden;

    /**
     * Sets every int to 0 and dateFormat to an empty string, so a new instance has no null field;
     * compact and showHidden are ints, not booleans.
     */
    public Preferences() {
        this.pageSize = 0;
        this.sortDirection = 0;
        this.showHidden = 0;
        this.compact = 0;
        this.maxRows = 0;
        this.padding = 0;
        this.margin = 0;
        this.spacing = 0;
        this.dateFormat = "";
    }
}

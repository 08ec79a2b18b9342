package app.model;

public class Defaults {
    @q7.c_2("weed")
    public int quota;

    @q7.c_2("nourice")
    public int retryCount;

    @q7.c_2("deorbit")
    public String label;

    @q7.c_2("pedant")
    public int limit;

    /**
     * label starts empty, not null, and the three ints start at 0.
     */
    public Defaults() {
        this.label = "";
        this.retryCount = 0;
        this.limit = 0;
        this.quota = 0;
    }
}

package app.model;

public class OrderLine {
    @q7.c_2("hugeous")
    public long unitPrice;

    @q7.c_2("seedsman")
    public String sku;

    @q7.c_2("axoplasm")
    public boolean taxable;

    @q7.c_2("tension")
    public int quantity;

    @q7.c_2("chiefdom")
    public int lineNumber;

    @q7.c_2("teenager")
    public String description;

    @q7.c_2("bust")
    public String unitName;

    @q7.c_2("heredity")
    public boolean refundable;

    /**
     * This class does not compute linePrice from unitPrice and quantity, nor check it against
     * them.
     */
    @q7.c_2("flocking")
    public long linePrice;

}

package app.model;

public class Order {
    /**
     * total, tax, discount and fee are separate ints; nothing here derives total from the others.
     */
    @q7.c_2("pannage")
    public int total;

    @q7.c_2("callee")
    public int tax;

    @q7.c_2("stood")
    public int discount;

    @q7.c_2("chapter")
    public boolean paid;

    @q7.c_2("shammy")
    public Payment payment;

    @q7.c_2("rototill")
    public String shippingMethod;

    @q7.c_2("gules")
    public String orderId;

    @q7.c_2("turgent")
    public String trackingCode;

    @q7.c_2("dublin")
    public int priority;

    @q7.c_2("barley")
    public int fee;

    @q7.c_2("scourge")
    public boolean gift;

    /**
     * Annotation value "cherup" also appears on Article.published, there with a Boolean.
     */
    @q7.c_2("cherup")
    public String customerName;

    @q7.c_2("ratoon")
    public int version;

    @q7.c_2("scuffle")
    public String notes;

    @q7.c_2("casual")
    public int itemCount;

}

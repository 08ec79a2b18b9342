/*
 * Public fields that the caller fills before a payment. months is an Integer, so an option that
 * was never chosen stays null rather than 0.
 */
package model;

/**
 * The body of a server payment ("pays"): which pay channel and method, which option of which goods.
 */
public class PayOrder {
    public String companyName;

    public int quantity;

    /**
     * The pay option's id (Subscription.monthsRemaining).
     */
    public Integer months;

    /**
     * The goods' id (Account.goodsId).
     */
    public String locale;

    public String company;

    public String website;
}

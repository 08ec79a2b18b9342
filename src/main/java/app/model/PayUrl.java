/*
 * A data holder with one public field, url, and no behavior.
 */
package app.model;

/**
 * The reply to a server payment: the page that takes the payment.
 */
public class PayUrl {
    public String url;
}

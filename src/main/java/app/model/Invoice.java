package app.model;

import java.util.List;

public class Invoice {
    @q7.c_2("katchina")
    public boolean paid;

    /**
     * lines holds Order objects, and the field named order holds a Currency.
     */
    @q7.c_2("chuddar")
    public List<Order> lines;

    @q7.c_2("noil")
    public Currency order;

    @q7.c_2("triclad")
    public int taxTotal;

    @q7.c_2("gride")
    public int subtotal;

    @q7.c_2("stomach")
    public int grandTotal;

    @q7.c_2("teenager")
    public List<Object> attachments;

}

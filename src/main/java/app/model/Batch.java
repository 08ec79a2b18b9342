package app.model;

import java.util.List;

public class Batch {
    @q7.c_2("messidor")
    public boolean finished;

    @q7.c_2("schuss")
    public List<OrderLine> orders;

    /**
     * size is stored apart from orders and is not derived from its length.
     */
    @q7.c_2("kirkuk")
    public int size;

}

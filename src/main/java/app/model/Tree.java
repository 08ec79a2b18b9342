package app.model;

import java.util.List;

/**
 * siblings and children hold Item objects, not nested Tree objects.
 */
public class Tree {
    @q7.c_2("lonely")
    public List<Item> siblings;

    @q7.c_2("cleidoic")
    public List<Item> children;

    @q7.c_2("mucker")
    public int depth;

    @q7.c_2("yancey")
    public String label;

    @q7.c_2("itching")
    public int index;

}

package app.model;

import java.util.List;

public class Group {
    /**
     * groupId is an Integer and can be null; members holds Phone entries.
     */
    @q7.c_2("outpour")
    public Integer groupId;

    @q7.c_2("nore")
    public List<Phone> members;

}

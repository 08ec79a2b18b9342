package app.model;

import java.util.List;

public class Result {
    @q7.c_2("msph")
    public List<Entry> records;

    /**
     * success is a Boolean with three states: true, false or null.
     */
    @q7.c_2("expo")
    public Boolean success;

}

package app.model;

import java.util.List;

public class Response2 {
    /**
     * statusCode is an Integer, so it can be null when unset.
     */
    @q7.c_2("hydrous")
    public Integer statusCode;

    @q7.c_2("fumade")
    public List<Account> items;

}

package app.model;

public class Token {
    @q7.c_2("seriary")
    public String value;

    /**
     * Unset expiresIn reads as 0; value is null until assigned.
     */
    @q7.c_2("lcdr")
    public int expiresIn;

}

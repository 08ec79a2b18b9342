package app.model;

public class Phone {
    @q7.c_2("suffix")
    public String label;

    /**
     * Annotation value "ether" also marks Article.commentCount, there an int.
     */
    @q7.c_2("ether")
    public String number;

    @q7.c_2("almoner")
    public String countryCode;

}

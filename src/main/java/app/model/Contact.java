package app.model;

public class Contact {
    @q7.c_2("tabnab")
    public String website;

    @q7.c_2("giron")
    public String contactName;

    @q7.c_2("ropery")
    public String company;

    @q7.c_2("balance")
    public Integer phoneNumber;

    /**
     * Annotation value "velours" also marks Account.bio; both are Strings.
     */
    @q7.c_2("velours")
    public String email;

}

package app.model;

import java.util.List;

public class Account {
    /**
     * displayName and session carry no annotation, unlike every other field here.
     */
    public String displayName;

    @q7.c_2("velours")
    public String bio;

    @q7.c_2("mario")
    public String firstName;

    /**
     * Integer fields may be null, so unbox them only after a null check.
     */
    @q7.c_2("arapunga")
    public Integer age;

    @q7.c_2("bucolic")
    public String username;

    @q7.c_2("originalChannelProductId")
    public String channelProductId;

    @q7.c_2("cuneatic")
    public Integer level;

    @q7.c_2("gbs")
    public Integer accountId;

    @q7.c_2("uropod")
    public String locale;

    @q7.c_2("fisted")
    public List<Subscription> subscriptions;

    @q7.c_2("coffie")
    public Integer credits;

    @q7.c_2("nebula")
    public String lastName;

    @q7.c_2("ossicle")
    public String avatar;

    public com.android.billingclient.api.n_2 session;
}

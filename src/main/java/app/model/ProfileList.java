package app.model;

import java.util.List;

/**
 * Wraps one list; profiles is null until assigned, not empty.
 */
public class ProfileList {
    @q7.c_2("hesitate")
    public List<Profile> profiles;

}

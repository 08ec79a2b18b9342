package app.model;

/**
 * All numeric fields are primitive ints, so an unset age, id or rating reads as 0 and cannot be
 * told from a real 0.
 */
public class Profile {
    @q7.c_2("haystack")
    public int age;

    @q7.c_2("racquet")
    public String nickname;

    @q7.c_2("heretic")
    public int id;

    @q7.c_2("bookish")
    public String lastName;

    @q7.c_2("spga")
    public int points;

    @q7.c_2("raggy")
    public String firstName;

    @q7.c_2("dba")
    public String avatarUrl;

    @q7.c_2("testify")
    public int level;

    @q7.c_2("mellita")
    public int loyalty;

    @q7.c_2("venality")
    public int rating;

    @q7.c_2("afforest")
    public int height;

    @q7.c_2("mph")
    public String email;

}

/*
 * A data holder with public fields and no behavior; newUser is kept as an int flag, not a boolean.
 */
package app.model;

/**
 * The signed-in user as login returns it and MyApp keeps it (prefs "user"): the session token and
 * the user's profile.
 */
public class User {
    public String token;

    public Profile profile;

    /**
     * 1 when this login created the account.
     */
    public int newUser;
}

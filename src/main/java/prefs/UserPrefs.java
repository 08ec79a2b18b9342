package prefs;

import android.content.SharedPreferences;

import com.dalvivik.chat.ui.MyApp;

/**
 * The signed-in user's own values as the server last reported them: token, id, avatar, member
 * status and balance. Kept in MyApp's preferences.
 */
public class UserPrefs {
    private static final UserPrefs instance = new UserPrefs();

    public static UserPrefs getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApp.getInstance().prefs;
    }

    public void setToken(String token) {
        prefs().edit().putString("u_token", token).apply();
    }

    public void setUserId(int userId) {
        prefs().edit().putString("u_id", String.valueOf(userId)).apply();
    }

    /**
     * The id the server knows the user by, "" before the first user-info fetch.
     */
    public String getUserId() {
        return prefs().getString("u_id", "");
    }

    public void setAvatar(String avatar) {
        prefs().edit().putString("u_avatar", avatar).apply();
    }

    public void setMemberStatus(int memberStatus) {
        prefs().edit().putInt("u_member", memberStatus).apply();
    }

    public void setBalance(int balance) {
        prefs().edit().putInt("u_balance", balance).apply();
    }

    /**
     * Whether the server last reported the user as a member.
     */
    public boolean isVip() {
        return prefs().getInt("u_member", 0) > 0;
    }

    /**
     * Whether a user is signed in: MyApp holds the login payload from sign-in until clearUser.
     */
    public boolean isLogin() {
        return MyApp.getInstance().user != null;
    }
}

/*
 * A singleton whose setters write single keys with apply and whose getters read them back with
 * defaults, all through MyApp's SharedPreferences. Only getLevel reads something else: MyApp's
 * account in memory.
 */
package prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.dalvivik.chat.ui.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's own values as the server last reported them: token, id, avatar, member
 * status and balance. Kept in MyApp's preferences.
 */
public class UserPrefs {
    private static final UserPrefs instance = new UserPrefs();

    public static UserPrefs getInstance() {
        return instance;
    }

    /**
     * Looked up on every call, so MyApp.getInstance() must be ready before any method here runs.
     */
    private SharedPreferences prefs() {
        return MyApp.getInstance().prefs;
    }

    public void setToken(String token) {
        // apply writes to disk later but updates the in-memory values at once, so a read right
        // after sees the new token.
        prefs().edit().putString("u_token", token).apply();
    }

    public void setUserId(int userId) {
        // Stored as text, so 123 becomes "123", which is the form getUserId returns.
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
        // Any positive status counts: 2 is a member, while 0 or a negative value is not.
        return prefs().getInt("u_member", 0) > 0;
    }

    /**
     * The user's level as the last user-info fetch reported it, 0 before that.
     */
    public int getLevel() {
        return MyApp.getInstance().account == null ? 0 : MyApp.getInstance().account.level;
    }

    /**
     * The uids of the hosts whose chat has already brought a host call, empty at first.
     */
    public List<String> getSentHostChatUids() {
        // Gson reads the stored JSON array. A stored "null" decodes to null, which is then mapped
        // to a new empty list.
        List<String> uids = new Gson().fromJson(prefs().getString("sent_host_chat_uids", "[]"),
                new TypeToken<List<String>>() {}.getType());
        // Each call returns a fresh list. To record a uid, add it to the list and pass the list to
        // setSentHostChatUids.
        return uids == null ? new ArrayList<>() : uids;
    }

    public void setSentHostChatUids(List<String> uids) {
        prefs().edit().putString("sent_host_chat_uids", new Gson().toJson(uids)).apply();
    }
}

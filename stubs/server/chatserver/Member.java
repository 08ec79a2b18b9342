package chatserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.Defaults;
import app.model.Profile;
import app.model.Reference;
import app.model.UserInfo;
import model.LoginRequest;

/**
 * A signed-up user, one per device id, with what the app has told the server about it.
 */
final class Member {
    final String deviceId;
    final Profile profile = new Profile();
    String token;
    int balance;
    int memberStatus;
    /**
     * Whether a one-time product was bought; the first-charge offer is only for those who have not.
     */
    boolean bought;

    JsonElement loginRequest;
    String language = "";
    String adId = "";
    String timeZone = "";
    String timeZoneId = "";
    String simOperator = "";
    String referrer = "";
    long lastHeartbeat;
    Defaults heartbeat;
    final List<Reference> purchaseHistory = new ArrayList<>();
    /**
     * Conversations by host uid.
     */
    final Map<String, Conversation> conversations = new LinkedHashMap<>();
    /**
     * How many hosts were offered so far: [0] in incoming calls, [1] in matches.
     */
    final int[] offered = new int[2];

    Member(String deviceId, int userId, String baseUrl) {
        this.deviceId = deviceId;
        profile.id = userId;
        profile.userId = String.valueOf(userId);
        profile.nickname = "Guest" + userId;
        profile.avatarUrl = baseUrl + "media/avatar/" + userId + ".png";
        profile.level = 1;
    }

    Conversation conversation(Host host) {
        Conversation conversation = conversations.get(host.uid);
        if (conversation == null) {
            conversation = new Conversation(host);
            conversations.put(host.uid, conversation);
        }
        return conversation;
    }

    int unread() {
        int unread = 0;
        for (Conversation conversation : conversations.values()) {
            unread += conversation.unread;
        }
        return unread;
    }

    UserInfo toUserInfo() {
        UserInfo info = new UserInfo();
        info.uid = profile.id;
        info.nickname = profile.nickname;
        info.avatar = profile.avatarUrl;
        info.level = profile.level;
        info.balance = balance;
        info.memberStatus = memberStatus;
        info.token = token;
        return info;
    }

    /**
     * The sign-in requests of this device, oldest first.
     */
    final List<LoginRequest> logins = new ArrayList<>();

    /**
     * The uids of the hosts the member follows, in the order followed.
     */
    final Set<String> follows = new LinkedHashSet<>();
    /**
     * The hosts the member blocked: uid -> when, in the order blocked.
     */
    final Map<String, Long> blocks = new LinkedHashMap<>();
    /**
     * Where the member's hot feed goes on: the catalogue index after the last host shown.
     */
    int feedCursor;
}

package chatserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.ArticleBatch;
import app.model.ChatMessage;
import app.model.Defaults;
import app.model.FriendUser;
import app.model.Profile;
import app.model.ProfileList;
import app.model.Range2;
import app.model.Shipment;

/**
 * The main screen's lists beside the hot feed: the newest hosts, the hosts the member follows and
 * the host ranking; and, for tests, what the main screen reported.
 */
public final class HomeEndpoints {
    static final int PAGE = 6;
    /**
     * The days each ranking board counts, by the range end the app sends (1, 2 or 3).
     */
    private static final int[] BOARD_DAYS = {1, 7, 30};

    private final ChatServer server;

    HomeEndpoints(ChatServer server) {
        this.server = server;
        server.serve("GET", "/traveler/cando/horsy", this::newest);
        server.serve("GET", "/ether/medico/jungly", this::followed);
        server.serve("POST", "/whiffet/tableaux/chthonic", this::ranking);
    }

    /**
     * Makes a member follow a host, as the follow endpoint records it.
     */
    public static void follow(ChatServer server, int userId, String hostUid) {
        synchronized (server) {
            server.memberById(userId).follows.add(server.host(hostUid).uid);
        }
    }

    /**
     * The language a member's device last reported, "" before any.
     */
    public static String language(ChatServer server, int userId) {
        synchronized (server) {
            return server.memberById(userId).language;
        }
    }

    /**
     * The advertising id a member's device last reported, "" before any.
     */
    public static String adId(ChatServer server, int userId) {
        synchronized (server) {
            return server.memberById(userId).adId;
        }
    }

    /**
     * The call channel of a member's last heartbeat, null before any.
     */
    public static String heartbeatChannel(ChatServer server, int userId) {
        synchronized (server) {
            Defaults heartbeat = server.memberById(userId).heartbeat;
            return heartbeat == null ? null : heartbeat.channel;
        }
    }

    /**
     * The hosts, newest first (the catalogue's last joined last), "page" counting from 1.
     */
    private Object newest(Request request) {
        List<Host> hosts = new ArrayList<>(server.hosts);
        Collections.reverse(hosts);
        int from = firstOfPage(request);
        ArticleBatch batch = new ArticleBatch();
        batch.articles = new ArrayList<>();
        for (int i = from; i < hosts.size() && i < from + PAGE; i++) {
            batch.articles.add(hosts.get(i).toArticle());
        }
        batch.count = batch.articles.size();
        batch.total = hosts.size();
        batch.hasMore = from + PAGE < hosts.size();
        return batch;
    }

    /**
     * The hosts the member follows, in the order followed, "page" counting from 1; hasMore tells
     * that more pages follow.
     */
    private Object followed(Request request) {
        List<String> uids = new ArrayList<>(request.member.follows);
        int from = firstOfPage(request);
        Shipment shipment = new Shipment();
        shipment.friends = new ArrayList<>();
        for (int i = from; i < uids.size() && i < from + PAGE; i++) {
            Host host = server.host(uids.get(i));
            FriendUser friend = new FriendUser();
            friend.id = host.uid;
            friend.name = host.name;
            friend.headUrl = host.avatar;
            friend.countryCode = host.countryCode;
            friend.onlineStatus = host.online ? 1 : 0;
            friend.following = true;
            shipment.friends.add(friend);
        }
        shipment.count = shipment.friends.size();
        shipment.hasMore = from + PAGE < uids.size();
        return shipment;
    }

    /**
     * Every host ranked by the messages exchanged with members within the board's days (ties in
     * catalogue order). The ranking screen reads head as the avatar, name as the name,
     * avatarUrl as the uid and countryCode as the country code.
     */
    private Object ranking(Request request) {
        Range2 range = request.body(Range2.class);
        if (range.board < 1 || range.board > BOARD_DAYS.length) {
            throw new Failure("no ranking board " + range.board);
        }
        long since = System.currentTimeMillis() - BOARD_DAYS[range.board - 1] * 24L * 3600 * 1000;
        Map<Host, Integer> points = new HashMap<>();
        for (Host host : server.hosts) {
            points.put(host, 0);
        }
        for (Member member : server.membersByDevice.values()) {
            for (Conversation conversation : member.conversations.values()) {
                for (ChatMessage message : conversation.messages) {
                    if (message.timestamp >= since) {
                        points.merge(conversation.host, 1, Integer::sum);
                    }
                }
            }
        }
        List<Host> ranked = new ArrayList<>(server.hosts);
        ranked.sort((a, b) -> points.get(b) - points.get(a));
        ProfileList list = new ProfileList();
        list.profiles = new ArrayList<>();
        for (Host host : ranked) {
            Profile profile = new Profile();
            profile.head = host.avatar;
            profile.name = host.name;
            profile.avatarUrl = host.uid;
            profile.countryCode = host.countryCode;
            profile.points = points.get(host);
            list.profiles.add(profile);
        }
        return list;
    }

    private static int firstOfPage(Request request) {
        int page = request.intParam("page", 1);
        if (page < 1) {
            throw new Failure("pages count from 1, not " + page);
        }
        return (page - 1) * PAGE;
    }
}

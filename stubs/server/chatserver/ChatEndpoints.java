package chatserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.model.ChatHistory;
import app.model.ChatMessage;
import app.model.Contract;
import app.model.Item;
import app.model.OfficialMessage;
import app.model.Photo;
import app.model.Result;
import app.model.Settings2;
import app.model.Tree;

/**
 * Talking with hosts: a conversation's history and read marks, texts (a member who is not a VIP has
 * {@link #FREE_MESSAGES} free ones), the gift catalogue and sent gifts, a host's profile with the
 * member's follow and block marks, reports, and the official messages. Follows, blocks and reports
 * are kept here by member id.
 */
public final class ChatEndpoints {
    /**
     * Texts a member who is not a VIP may send, over all conversations.
     */
    static final int FREE_MESSAGES = 3;
    /**
     * Where a gift is sent from (GifDialog's "fromType"): a chat, a live call, a recorded host.
     */
    static final int FROM_CHAT = 0;
    static final int FROM_CALL = 1;
    static final int FROM_OFFLINE = 2;
    private static final String[] GIFTS = {"Rose", "Heart", "Kiss", "Teddy", "Cake", "Ring",
            "Crown", "Car", "Yacht", "Castle"};

    private final ChatServer server;
    private final List<Item> gifts = new ArrayList<>();
    private final List<OfficialMessage> officialMessages = new ArrayList<>();
    private final Map<Integer, Set<String>> follows = new HashMap<>();
    private final Map<Integer, Set<String>> blocks = new HashMap<>();
    private final List<String> reports = new ArrayList<>();

    ChatEndpoints(ChatServer server) {
        this.server = server;
        for (int i = 0; i < GIFTS.length; i++) {
            Item gift = new Item();
            gift.id = 50001 + i;
            gift.author = GIFTS[i];
            gift.title = server.url() + "media/gift/" + gift.id + ".png";
            gift.note = server.url() + "media/gift/" + gift.id + ".webp";
            gift.num = 10 * (i + 1);
            // One send gives one of the gift; the call screens show this as the count.
            gift.sortOrder = 1;
            gifts.add(gift);
        }
        announce("Welcome to Howddy", "Say hello to a host: your first messages are free.", "", "");
        server.serve("GET", "/payslip/glume", this::history);
        server.serve("GET", "/dhole/inmate", this::markRead);
        server.serve("POST", "/dipteran/fluf/makeup/tromp/baleful", this::sendText);
        server.serve("GET", "/glosseme/taxpayer/virtu", this::profile);
        server.serve("GET", "/croaker/zho/basha", request -> mark(follows, request, true));
        server.serve("GET", "/doughy/hungover/prick", request -> mark(follows, request, false));
        server.serve("GET", "/aarnet/beltane/slithery", this::block);
        server.serve("GET", "/omission/resid/baculine", this::report);
        server.serve("POST", "/falange/tinstone", this::giftCatalogue);
        server.serve("POST", "/kasai/usque/cocotte/palma/illude", this::sendGift);
        server.serve("GET", "/advised/creatrix/stairway", this::official);
    }

    /**
     * Posts an official message to every member; a link (may be "") opens in the app.
     */
    public synchronized void announce(String title, String content, String imageUrl, String linkUrl) {
        OfficialMessage message = new OfficialMessage();
        message.title = title;
        message.content = content;
        message.imageUrl = imageUrl;
        message.linkUrl = linkUrl;
        message.time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        officialMessages.add(0, message);
    }

    /**
     * Every report so far, as "reporter id -> reported uid: reason".
     */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    /**
     * Sets a member's level (0: a user without level, who has never paid).
     */
    public synchronized void setLevel(int userId, int level) {
        for (Member member : server.membersByDevice.values()) {
            if (member.profile.id == userId) {
                member.profile.level = level;
            }
        }
    }

    /**
     * The conversation with "pernik", newest first, the host's messages with the host's name, and
     * the member's free texts left.
     */
    private Object history(Request request) {
        Host host = host(request.param("pernik"));
        Conversation conversation = request.member.conversations.get(host.uid);
        ChatHistory history = new ChatHistory();
        history.messages = new ArrayList<>();
        if (conversation != null) {
            for (ChatMessage message : conversation.messages) {
                if (host.uid.equals(message.senderId)) {
                    message.senderName = host.name;
                }
                history.messages.add(0, message);
            }
        }
        history.page = 1;
        history.total = history.messages.size();
        history.pageSize = history.total;
        // A VIP's chats are not restricted.
        history.restrictCount = request.member.memberStatus > 0 ? 1 : 0;
        history.freeCount = freeLeft(request.member);
        return history;
    }

    /**
     * Marks the conversation with "pernik" read.
     */
    private Object markRead(Request request) {
        Host host = host(request.param("pernik"));
        Conversation conversation = request.member.conversations.get(host.uid);
        if (conversation != null) {
            conversation.unread = 0;
        }
        return host.toHostInfo();
    }

    /**
     * A text (type 1) to a host; one past the free texts needs VIP.
     */
    private Object sendText(Request request) {
        ChatMessage sent = request.body(ChatMessage.class);
        if (sent.content == null || sent.content.trim().isEmpty()) {
            throw new Failure("empty message");
        }
        if (sent.type != 1) {
            throw new Failure("unknown message type " + sent.type);
        }
        if (request.member.memberStatus == 0 && freeLeft(request.member) <= 0) {
            throw new Failure("no free messages left: become a VIP to keep chatting");
        }
        return store(request.member, host(sent.receiver), 1, sent.content, null);
    }

    /**
     * The host's profile as the chat reads it, with the member's follow and block marks.
     */
    private Object profile(Request request) {
        Host host = host(request.param("pernik"));
        Settings2 profile = new Settings2();
        profile.username = host.avatar;
        profile.timezone = host.name;
        profile.path = host.uid;
        profile.host = host.countryCode;
        profile.zoom = host.price;
        profile.proxy = String.valueOf(host.age);
        profile.cacheTtl = marked(follows, request.member, host.uid) ? 1 : 0;
        profile.logLevel = marked(blocks, request.member, host.uid) ? 1 : 0;
        profile.extras = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Photo photo = new Photo();
            photo.url = server.url() + "media/photo/" + host.uid + "-" + i + ".jpg";
            profile.extras.add(photo);
        }
        return profile;
    }

    /**
     * Sets or clears the member's mark (follow or block) on the host "pernik".
     */
    private Object mark(Map<Integer, Set<String>> marks, Request request, boolean on) {
        Host host = host(request.param("pernik"));
        Set<String> uids = marks.computeIfAbsent(request.member.profile.id, id -> new HashSet<>());
        if (on) {
            uids.add(host.uid);
        } else {
            uids.remove(host.uid);
        }
        return host.toHostInfo();
    }

    /**
     * "dino" 1 blocks the host "pernik", 0 unblocks it.
     */
    private Object block(Request request) {
        int dino = request.intParam("dino", -1);
        if (dino != 0 && dino != 1) {
            throw new Failure("dino must be 1 (block) or 0 (unblock)");
        }
        return mark(blocks, request, dino == 1);
    }

    private Object report(Request request) {
        Host host = host(request.param("misprize"));
        String reason = request.param("slote");
        if (reason.isEmpty()) {
            throw new Failure("report reason missing");
        }
        reports.add(request.member.profile.id + " -> " + host.uid + ": " + reason);
        return host.toHostInfo();
    }

    private Object giftCatalogue(Request request) {
        request.body(JsonObject.class);
        Tree tree = new Tree();
        tree.children = gifts;
        return tree;
    }

    /**
     * Sends the gift "giftId" to "pernik" for its price in coins. A gift sent in a chat joins the
     * conversation (type 21). Replies with the member's info (the balance left).
     */
    private Object sendGift(Request request) {
        JsonObject send = request.body(JsonObject.class);
        if (!send.has("pernik") || !send.has("giftId")) {
            throw new Failure("receiver or gift missing");
        }
        Host host = host(send.get("pernik").getAsString());
        int fromType = send.has("fromType") ? send.get("fromType").getAsInt() : -1;
        if (fromType != FROM_CHAT && fromType != FROM_CALL && fromType != FROM_OFFLINE) {
            throw new Failure("unknown fromType " + fromType);
        }
        Item gift = null;
        for (Item item : gifts) {
            if (item.id == send.get("giftId").getAsInt()) {
                gift = item;
            }
        }
        if (gift == null) {
            throw new Failure("no gift " + send.get("giftId"));
        }
        if (request.member.balance < gift.num) {
            throw new Failure("not enough coins for " + gift.author);
        }
        request.member.balance -= gift.num;
        if (fromType == FROM_CHAT) {
            Contract extra = new Contract();
            extra.giftIcon = gift.title;
            extra.giftName = gift.author;
            extra.giftCount = gift.sortOrder;
            store(request.member, host, 21, "gift", extra);
        }
        return request.member.toUserInfo();
    }

    private Object official(Request request) {
        Result result = new Result();
        result.records = officialMessages;
        result.success = true;
        return result;
    }

    /**
     * A message from the member to the host, at a time after the conversation's last one.
     */
    private ChatMessage store(Member member, Host host, int type, String content, Contract extra) {
        Conversation conversation = member.conversation(host);
        ChatMessage message = new ChatMessage();
        message.msgId = conversation.messages.size() + 1;
        message.senderId = String.valueOf(member.profile.id);
        message.receiver = host.uid;
        message.type = type;
        message.content = content;
        message.extra = extra;
        message.timestamp = conversation.messages.isEmpty() ? System.currentTimeMillis()
                : Math.max(System.currentTimeMillis(), conversation.last().timestamp + 1);
        conversation.messages.add(message);
        return message;
    }

    private int freeLeft(Member member) {
        int sent = 0;
        for (Conversation conversation : member.conversations.values()) {
            for (ChatMessage message : conversation.messages) {
                if (message.type == 1 && String.valueOf(member.profile.id).equals(message.senderId)) {
                    sent++;
                }
            }
        }
        return Math.max(0, FREE_MESSAGES - sent);
    }

    private static boolean marked(Map<Integer, Set<String>> marks, Member member, String uid) {
        return marks.getOrDefault(member.profile.id, Collections.emptySet()).contains(uid);
    }

    private Host host(String uid) {
        for (Host host : server.hosts) {
            if (host.uid.equals(uid)) {
                return host;
            }
        }
        throw new Failure("no user " + uid);
    }
}

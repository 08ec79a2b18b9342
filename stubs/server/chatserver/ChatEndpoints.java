package chatserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.ChatHistory;
import app.model.ChatMessage;
import app.model.Contract;
import app.model.Item;
import app.model.OfficialMessage;
import app.model.Result;
import app.model.Tree;

/**
 * Talking with hosts: a conversation's history and read marks, texts (a member who is not a VIP has
 * {@link #FREE_MESSAGES} free ones), the gift catalogue and sent gifts (the host's received gifts
 * count them), and the official messages. The host's profile, follows, blocks and reports are
 * ProfileEndpoints'.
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

    ChatEndpoints(ChatServer server) {
        this.server = server;
        for (int i = 0; i < GIFTS.length; i++) {
            Item gift = new Item();
            gift.id = 50001 + i;
            gift.name = GIFTS[i];
            gift.icon = server.url() + "media/gift/" + gift.id + ".png";
            gift.animation = server.url() + "media/gift/" + gift.id + ".webp";
            gift.num = 10 * (i + 1);
            // One send gives one of the gift; the call screens show this as the count.
            gift.count = 1;
            gifts.add(gift);
        }
        announce("Welcome to Howddy", "Say hello to a host: your first messages are free.", "", "");
        server.serve("GET", "/payslip/glume", this::history);
        server.serve("GET", "/dhole/inmate", this::markRead);
        server.serve("POST", "/dipteran/fluf/makeup/tromp/baleful", this::sendText);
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

    private Object giftCatalogue(Request request) {
        request.body(JsonObject.class);
        Tree tree = new Tree();
        tree.gifts = gifts;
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
            throw new Failure("not enough coins for " + gift.name);
        }
        request.member.balance -= gift.num;
        if (fromType == FROM_CHAT) {
            Contract extra = new Contract();
            extra.giftIcon = gift.icon;
            extra.giftName = gift.name;
            extra.giftCount = gift.count;
            store(request.member, host, 21, "gift", extra);
        }
        server.profiles.giftReceived(host.uid, String.valueOf(gift.id), gift.name, gift.icon);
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

    private Host host(String uid) {
        for (Host host : server.hosts) {
            if (host.uid.equals(uid)) {
                return host;
            }
        }
        throw new Failure("no user " + uid);
    }
}

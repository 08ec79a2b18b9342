package chatserver;

import java.util.ArrayList;
import java.util.List;

import app.model.Address;
import app.model.ChatMessage;
import app.model.Order;
import app.model.Payment;

/**
 * A member's conversation with one host: its messages, oldest first, and how many are unread.
 */
final class Conversation {
    final Host host;
    final List<ChatMessage> messages = new ArrayList<>();
    int unread;

    Conversation(Host host) {
        this.host = host;
    }

    void receive(ChatMessage message) {
        messages.add(message);
        unread++;
    }

    ChatMessage last() {
        return messages.get(messages.size() - 1);
    }

    /**
     * The chat-list entry: the partner (uid, avatar, name), the unread count and the last message
     * (type, text, time in seconds; a call record's outcome and length).
     */
    Order toOrder() {
        ChatMessage last = last();
        Order order = new Order();
        order.uid = host.uid;
        order.avatar = host.avatar;
        order.name = host.name;
        order.unreadCount = unread;
        order.lastMessage = new Payment();
        order.lastMessage.type = last.type;
        order.lastMessage.content = last.content;
        order.lastMessage.time = last.timestamp / 1000;
        if (last.type == 22) {
            order.lastMessage.call = new Address();
            order.lastMessage.call.callStatus = last.extra.callStatus;
            order.lastMessage.call.duration = last.extra.callDuration;
        }
        return order;
    }
}

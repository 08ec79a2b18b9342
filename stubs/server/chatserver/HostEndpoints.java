package chatserver;

import java.util.ArrayList;
import java.util.List;

import app.model.ArticlePage;
import app.model.CallInfo;
import app.model.ChatMessage;
import app.model.GiftRequest;
import app.model.Invoice;
import app.model.Message2;

/**
 * Hosts as the app browses and meets them: the host list, the chat list, the call switch and the
 * call and match offers.
 */
final class HostEndpoints {
    static final int ARTICLE_PAGE = 6;
    static final int CHAT_PAGE = 20;

    private final ChatServer server;

    HostEndpoints(ChatServer server) {
        this.server = server;
        server.serve("GET", "/demoid/ensile/nizam", this::articles);
        server.serve("GET", "/iranian/seeper/ladies", this::chatList);
        server.serve("GET", "/devious/bronze/divinize", this::callSwitch);
        server.serve("POST", "/being/bode/curb", this::callInfo);
    }

    /**
     * The hot feed, a carousel: each page goes on from the host after the last one shown to the
     * member, so a fresh look brings hosts not just seen. The offset "opisthe" tells how far into
     * one lap the member is: nextOffset is the offset to ask for next, and next_page ends the lap.
     * The hosts the member blocked are left out.
     */
    private Object articles(Request request) {
        int offset = Math.max(0, request.intParam("opisthe", 0));
        Member member = request.member;
        List<Host> hosts = new ArrayList<>(server.hosts);
        hosts.removeIf(host -> member.blocks.containsKey(host.uid));
        ArticlePage page = new ArticlePage();
        page.articles = new ArrayList<>();
        for (int i = 0; i < Math.min(ARTICLE_PAGE, hosts.size()); i++) {
            member.feedCursor %= hosts.size();
            page.articles.add(hosts.get(member.feedCursor).toArticle());
            member.feedCursor++;
        }
        page.offset = offset;
        page.totalCount = hosts.size();
        page.nextOffset = offset + page.articles.size();
        page.hasNextPage = page.nextOffset < hosts.size();
        return page;
    }

    /**
     * The member's conversations, newest first, "page" counting from 1.
     */
    private Object chatList(Request request) {
        List<Conversation> conversations = new ArrayList<>(request.member.conversations.values());
        conversations.sort((a, b) -> Long.compare(b.last().timestamp, a.last().timestamp));
        int from = (Math.max(1, request.intParam("page", 1)) - 1) * CHAT_PAGE;
        Invoice invoice = new Invoice();
        invoice.chats = new ArrayList<>();
        for (int i = from; i < conversations.size() && i < from + CHAT_PAGE; i++) {
            invoice.chats.add(conversations.get(i).toOrder());
        }
        // The page held conversations, so the app may ask for the next one.
        invoice.hasMore = !invoice.chats.isEmpty();
        return invoice;
    }

    private Object callSwitch(Request request) {
        return server.callSwitch;
    }

    /**
     * Type 0 offers the next host for an incoming call, type 1 for a match (callEnd once every host
     * was offered); type 2 tells whether the member has read every message (no message: none).
     */
    private Object callInfo(Request request) {
        GiftRequest ask = request.body(GiftRequest.class);
        Member member = request.member;
        CallInfo info = new CallInfo();
        if (ask.type == 2) {
            ChatMessage last = null;
            for (Conversation conversation : member.conversations.values()) {
                if (last == null || conversation.last().timestamp > last.timestamp) {
                    last = conversation.last();
                }
            }
            if (last != null) {
                info.message = new Message2();
                info.message.read = member.unread() == 0;
                info.message.type = last.type;
                info.message.msgId = (int) last.msgId;
                info.message.body = last.content;
            }
            return info;
        }
        if (ask.type != 0 && ask.type != 1) {
            throw new Failure("unknown call-info type " + ask.type);
        }
        if (member.offered[ask.type] >= server.hosts.size()) {
            info.callEnd = true;
            return info;
        }
        Host host = server.hosts.get(member.offered[ask.type]++);
        info.hostInfo = host.toHostInfo();
        info.realHost = host.online;
        info.videoId = host.videoId;
        info.videoUrl = host.videoUrl;
        info.duration = host.videoSeconds;
        return info;
    }
}

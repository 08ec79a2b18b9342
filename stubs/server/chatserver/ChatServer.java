package chatserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

import app.model.CallSwitch;
import app.model.ChatMessage;
import app.model.Contract;
import app.model.Reference;
import model.LoginRequest;

/**
 * Stands in for the app's backend, which is not rebuilt here: a working replacement that serves the
 * endpoints of app.network.ApiService on 127.0.0.1 with in-memory state (members and their tokens,
 * a seeded catalogue of hosts and store products, conversations, follows, blocks, gifts, calls,
 * pay orders, purchases, heartbeats). Replies are
 * computed from the request and that state and built from the app's own model classes.
 *
 * Every reply is the envelope {"code": int, "message": string, "data": payload}: code 0 is success
 * (always with data), 103 an invalid session, 404 an endpoint not served, 400 any other failure.
 * Every endpoint but login needs the session token of the common query parameter "redbone".
 * Endpoints are registered by area (SessionEndpoints, HostEndpoints, ShopEndpoints, ProfileEndpoints,
 * ChatEndpoints, CallEndpoints, HomeEndpoints); a new area registers its own with {@link #serve}.
 */
public final class ChatServer {
    static final Gson GSON = new Gson();

    static final int OK = 0;
    static final int FAILED = 400;
    static final int SESSION_INVALID = 103;
    static final int NOT_SERVED = 404;

    /**
     * What an endpoint does with a request: returns the payload, or throws Failure.
     */
    interface Endpoint {
        Object serve(Request request);
    }

    private static final class Route {
        final Endpoint endpoint;
        final boolean needsSession;

        Route(Endpoint endpoint, boolean needsSession) {
            this.endpoint = endpoint;
            this.needsSession = needsSession;
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /**
     * Calls, with the controls that play the host's side.
     */
    public final CallEndpoints calls;

    final Map<String, Member> membersByDevice = new HashMap<>();
    final Map<String, Member> sessions = new HashMap<>();
    final List<Host> hosts;
    final List<Product> products = Product.catalogue();
    /**
     * The ids of the products the shop has taken off sale.
     */
    final Set<String> offSale = new HashSet<>();
    final CallSwitch callSwitch = new CallSwitch();
    public final ProfileEndpoints profiles;
    /**
     * Conversations, gifts, follows, blocks, reports and official messages, with their test controls.
     */
    public final ChatEndpoints chat;
    private int nextUserId = 10001;
    private long nextMessageId = 1;
    private long lastMessageTime;
    private volatile boolean reachable = true;

    private ChatServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        // Each exchange on its own thread, so a held video holds up nothing else.
        http.setExecutor(Executors.newCachedThreadPool());
        hosts = Host.catalogue(url());
        callSwitch.enabled = true;
        callSwitch.delaySeconds = 3;
        new SessionEndpoints(this);
        new HostEndpoints(this);
        new ShopEndpoints(this);
        profiles = new ProfileEndpoints(this);
        chat = new ChatEndpoints(this);
        calls = new CallEndpoints(this);
        new HomeEndpoints(this);
        media("/media/avatar/", "avatar.png");
        media("/media/photo/", "photo.png");
        media("/media/gift/", "gift.png");
        media("/media/pay/", "pay.png");
        media("/icon/flags_round/", "flag.png");
    }

    /**
     * Serves every file under prefix as the placeholder image of its kind.
     */
    private void media(String prefix, String image) {
        byte[] bytes = placeholder(image);
        serveBytes(prefix, name -> bytes);
    }

    /**
     * A placeholder image, media/<image> beside this class: one solid colour per kind of media.
     */
    static byte[] placeholder(String image) {
        try (InputStream in = ChatServer.class.getResourceAsStream("media/" + image)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts a server on a free port of 127.0.0.1.
     */
    public static ChatServer start() {
        try {
            ChatServer server = new ChatServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("replacement server did not start", e);
        }
    }

    /**
     * The base URL for Constants.baseUrl, "http://127.0.0.1:<port>/".
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * While unreachable, every request's connection closes unanswered, as when the network is down.
     */
    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    /**
     * Makes a host send a text message to a member, as if from the host's side.
     */
    public void hostSends(int userId, String hostUid, String text) {
        hostSends(userId, hostUid, 1, text);
    }

    /**
     * Makes a host send a message to a member: type 1 text, 3 picture, 4 video. It opens the
     * conversation if needed and counts as unread.
     */
    public synchronized void hostSends(int userId, String hostUid, int type, String text) {
        Member member = memberById(userId);
        Host host = host(hostUid);
        ChatMessage message = new ChatMessage();
        message.msgId = nextMessageId++;
        message.senderId = host.uid;
        message.receiver = String.valueOf(userId);
        message.type = type;
        message.content = text;
        // A second apart at least, so two messages never share the second the chat list gives,
        // which the app compares.
        lastMessageTime = Math.max(System.currentTimeMillis(), lastMessageTime + 1000);
        message.timestamp = lastMessageTime;
        member.conversation(host).receive(message);
    }

    /**
     * Makes a host's video call to a member end: it lasted that many seconds, or at 0 went
     * unanswered. The conversation gets the call's record (type 22), unread.
     */
    public synchronized void hostCalled(int userId, String hostUid, int seconds) {
        hostSends(userId, hostUid, 22, "");
        Contract call = new Contract();
        call.callStatus = seconds > 0 ? 0 : 1;
        call.callDuration = seconds;
        memberById(userId).conversation(host(hostUid)).last().extra = call;
    }

    /**
     * Whether incoming calls and matches are offered, and after how many seconds.
     */
    public synchronized void setCallSwitch(boolean enabled, int delaySeconds) {
        callSwitch.enabled = enabled;
        callSwitch.delaySeconds = delaySeconds;
    }

    /**
     * Whether a host is online (a real host) when offered in a call or a match.
     */
    public synchronized void setHostOnline(String hostUid, boolean online) {
        host(hostUid).online = online;
    }

    /**
     * Whether the shop lists a product among its goods and offers, as its console sets it.
     */
    public synchronized void setOnSale(String productId, boolean onSale) {
        if (onSale) {
            offSale.remove(productId);
        } else {
            offSale.add(productId);
        }
    }

    /**
     * The uids of the seeded hosts, in catalogue order.
     */
    public synchronized List<String> hostUids() {
        List<String> uids = new ArrayList<>();
        for (Host host : hosts) {
            uids.add(host.uid);
        }
        return uids;
    }

    /**
     * Ends a member's session: the token stops working, as when it expires.
     */
    public synchronized void expireSession(int userId) {
        Member member = memberById(userId);
        sessions.remove(member.token);
        member.token = null;
    }

    /**
     * The sign-in requests a device has sent, oldest first (none for an unknown device).
     */
    public synchronized List<LoginRequest> logins(String deviceId) {
        Member member = membersByDevice.get(deviceId);
        return member == null ? new ArrayList<>() : new ArrayList<>(member.logins);
    }

    /**
     * The purchase tokens of the member's purchase history as the app has uploaded it.
     */
    public synchronized List<String> purchaseHistory(int userId) {
        List<String> tokens = new ArrayList<>();
        for (Reference reference : memberById(userId).purchaseHistory) {
            tokens.add(reference.value);
        }
        return tokens;
    }

    /**
     * Registers an endpoint that needs a session.
     */
    void serve(String method, String path, Endpoint endpoint) {
        routes.put(method + " " + path, new Route(endpoint, true));
    }

    /**
     * Registers an endpoint that answers without a session (sign-in).
     */
    void serveOpen(String method, String path, Endpoint endpoint) {
        routes.put(method + " " + path, new Route(endpoint, false));
    }

    /**
     * Serves files, without a session, under a path prefix: files maps the rest of the path to the
     * file's bytes, or to null for none (404). It runs outside the server's lock.
     */
    void serveBytes(String prefix, Function<String, byte[]> files) {
        http.createContext(prefix, exchange -> {
            byte[] bytes = files.apply(exchange.getRequestURI().getPath().substring(prefix.length()));
            exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (bytes != null) {
                    out.write(bytes);
                }
            }
        });
    }

    /**
     * Gives a member a new session token; the old one stops working.
     */
    String newSession(Member member) {
        if (member.token != null) {
            sessions.remove(member.token);
        }
        member.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(member.token, member);
        return member.token;
    }

    int nextUserId() {
        return nextUserId++;
    }

    Host host(String uid) {
        for (Host host : hosts) {
            if (host.uid.equals(uid)) {
                return host;
            }
        }
        throw new IllegalArgumentException("no host " + uid);
    }

    Member memberById(int userId) {
        for (Member member : membersByDevice.values()) {
            if (member.profile.id == userId) {
                return member;
            }
        }
        throw new IllegalArgumentException("no member " + userId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!reachable) {
            exchange.close();
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject envelope = reply(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                query(exchange.getRequestURI().getRawQuery()), body);
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Runs one request under the server's lock, so state changes one request at a time.
     */
    private synchronized JsonObject reply(String method, String path, Map<String, String> query, String body) {
        Route route = routes.get(method + " " + path);
        if (route == null) {
            return envelope(NOT_SERVED, "not served: " + method + " " + path, null);
        }
        Member member = sessions.get(query.getOrDefault("redbone", ""));
        if (route.needsSession && member == null) {
            return envelope(SESSION_INVALID, "session invalid, sign in again", null);
        }
        try {
            return envelope(OK, "", route.endpoint.serve(new Request(query, body, member)));
        } catch (Failure failure) {
            return envelope(failure.code, failure.getMessage(), null);
        } catch (RuntimeException e) {
            return envelope(FAILED, "bad request: " + e, null);
        }
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        if (data != null) {
            envelope.add("data", GSON.toJsonTree(data));
        }
        return envelope;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}

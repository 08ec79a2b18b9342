package chatserver;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.model.CallInfo;
import app.model.CallMessageRequest;
import app.model.CallSignal;
import app.model.CallStatusRequest;
import app.model.ChatMessage2;
import app.model.ContactInfo;
import app.model.HeartbeatRequest;
import app.model.ReportRequest;
import app.model.TranslateRequest;

/**
 * Calls between members and hosts: the call request (refused with code 1 when the caller's coins
 * are short of the host's price for a minute), heartbeats that answer with the call's state and its
 * messages, call actions, in-call messages and their translation, the recorded hosts' videos and
 * their progress reports. The host's profile and follows are ProfileEndpoints', gifts ChatEndpoints'.
 * A call is charged the host's price when it is accepted and again at every minute begun.
 * Tests play the host's side with {@link #accept}, {@link #refuse}, {@link #hostSays} and
 * {@link #hangUp}, and slow the videos down with {@link #holdVideos}.
 */
public final class CallEndpoints {
    /**
     * CallSignal.status: still ringing; answered (carries the messages); ended by the host or
     * unanswered; refused, or out of coins (with no message).
     */
    static final int RINGING = 1;
    static final int ANSWERED = 3;
    static final int ENDED = 2;
    static final int REFUSED = 0;


    /**
     * One call from a member to a host; state is "waiting", "accepted", "live" (the caller joined
     * and said so), "refused" or "ended".
     */
    private static final class Call {
        final String channel = "call" + UUID.randomUUID().toString().substring(0, 8);
        final String token = UUID.randomUUID().toString().replace("-", "");
        final Member member;
        final Host host;
        String state = "waiting";
        long acceptedAt;
        int minutesPaid;
        int heartbeats;
        boolean outOfCoins;
        final List<ChatMessage2> messages = new ArrayList<>();

        Call(Member member, Host host) {
            this.member = member;
            this.host = host;
        }

        boolean on() {
            return state.equals("accepted") || state.equals("live");
        }
    }

    private final ChatServer server;
    private final List<Call> calls = new ArrayList<>();
    /**
     * "memberId/hostUid" of every follow.
     */
    private final List<ReportRequest> reports = new ArrayList<>();
    private long nextMessageId = 1;
    private final Object videoLock = new Object();
    private boolean videosHeld;

    CallEndpoints(ChatServer server) {
        this.server = server;
        server.serve("POST", "/lovelace/skating/cio", this::requestCall);
        server.serve("POST", "/synectic/anisette/advised", this::heartbeat);
        server.serve("POST", "/stonker/passe/armoire", this::callAction);
        server.serve("POST", "/olga/haybag/forceps/thrummy", this::callMessage);
        server.serve("POST", "/eikon/preterit/stringy", this::translate);
        server.serve("POST", "/nice/loup", this::offlineReport);
        server.serveBytes("/media/video/", this::video);
    }

    /**
     * The host accepts the member's waiting call.
     */
    public void accept(String hostUid) {
        synchronized (server) {
            Call call = call(hostUid, "waiting");
            call.state = "accepted";
            call.acceptedAt = System.currentTimeMillis();
            charge(call);
        }
    }

    /**
     * The host refuses the waiting call.
     */
    public void refuse(String hostUid) {
        synchronized (server) {
            call(hostUid, "waiting").state = "refused";
        }
    }

    /**
     * The host says something in the call it is on.
     */
    public void hostSays(String hostUid, String text) {
        synchronized (server) {
            Call call = call(hostUid, null);
            call.messages.add(message(call, call.host.uid, text));
        }
    }

    /**
     * The host ends the call it is on.
     */
    public void hangUp(String hostUid) {
        synchronized (server) {
            call(hostUid, null).state = "ended";
        }
    }

    /**
     * The state of the newest call to a host, "" when there was none.
     */
    public String state(String hostUid) {
        synchronized (server) {
            Call call = newest(hostUid);
            return call == null ? "" : call.state;
        }
    }

    /**
     * How many heartbeats the newest call to a host has had.
     */
    public int heartbeats(String hostUid) {
        synchronized (server) {
            return newest(hostUid).heartbeats;
        }
    }

    /**
     * The texts of the newest call to a host, as "senderId: text".
     */
    public List<String> messages(String hostUid) {
        synchronized (server) {
            List<String> texts = new ArrayList<>();
            for (ChatMessage2 message : newest(hostUid).messages) {
                texts.add(message.senderId + ": " + message.content);
            }
            return texts;
        }
    }

    /**
     * The recorded-host progress reports received, oldest first.
     */
    public List<ReportRequest> reports() {
        synchronized (server) {
            return new ArrayList<>(reports);
        }
    }

    /**
     * Sets a member's coins, as if bought.
     */
    public void setBalance(int userId, int coins) {
        synchronized (server) {
            for (Member member : server.membersByDevice.values()) {
                if (member.profile.id == userId) {
                    member.balance = coins;
                }
            }
        }
    }


    /**
     * "pernik" the host, who must be online and not in another call; code 1 when the coins are
     * short.
     */
    private Object requestCall(Request request) {
        Host host = host(request.param("pernik"));
        if (!host.online || busy(host)) {
            throw new Failure(host.name + " can't take a call now");
        }
        if (request.member.balance < host.price) {
            throw new Failure(1, "not enough coins: " + host.price + " needed for a minute");
        }
        Call call = new Call(request.member, host);
        calls.add(call);
        CallInfo info = new CallInfo();
        info.appId = "chat-rtc";
        info.channelName = call.channel;
        info.token = call.token;
        info.hostInfo = host.toHostInfo();
        info.realHost = true;
        return info;
    }

    private Object heartbeat(Request request) {
        Call call = call(request, request.body(HeartbeatRequest.class).channelName);
        call.heartbeats++;
        CallSignal signal = new CallSignal();
        signal.sessionId = call.channel;
        signal.timestamp = System.currentTimeMillis();
        if (call.on()) {
            charge(call);
        }
        if (call.state.equals("waiting")) {
            signal.status = RINGING;
            signal.message = "ringing";
        } else if (call.on()) {
            signal.status = ANSWERED;
            signal.messages = new ArrayList<>(call.messages);
        } else {
            signal.status = call.state.equals("refused") || call.outOfCoins ? REFUSED : ENDED;
        }
        return signal;
    }

    /**
     * Status 1: the caller is in the answered call; 2: the caller ends it (or gives up waiting).
     */
    private Object callAction(Request request) {
        CallStatusRequest action = request.body(CallStatusRequest.class);
        Call call = call(request, action.channel);
        if (!call.host.uid.equals(action.userId)) {
            throw new Failure("the call " + call.channel + " is not with " + action.userId);
        }
        if (action.status == 1) {
            if (!call.on()) {
                throw new Failure("the call is " + call.state);
            }
            call.state = "live";
        } else if (action.status == 2) {
            if (call.on() || call.state.equals("waiting")) {
                call.state = "ended";
            }
        } else {
            throw new Failure("unknown call status " + action.status);
        }
        return action;
    }

    private Object callMessage(Request request) {
        CallMessageRequest sent = request.body(CallMessageRequest.class);
        if (sent.message == null || sent.message.data == null || sent.message.data.trim().isEmpty()) {
            throw new Failure("empty message");
        }
        for (int i = calls.size() - 1; i >= 0; i--) {
            Call call = calls.get(i);
            if (call.member == request.member && call.host.uid.equals(sent.message.toUserId) && call.on()) {
                ChatMessage2 message = message(call, String.valueOf(request.member.profile.id), sent.message.data);
                call.messages.add(message);
                return message;
            }
        }
        throw new Failure("no call with " + sent.message.toUserId);
    }

    /**
     * Marks the text as put into the language asked for.
     */
    private Object translate(Request request) {
        TranslateRequest ask = request.body(TranslateRequest.class);
        if (ask.text == null || ask.text.isEmpty()) {
            throw new Failure("nothing to translate");
        }
        ContactInfo reply = new ContactInfo();
        reply.text = ask.text;
        String language = ask.language == null || ask.language.isEmpty() ? "en" : ask.language;
        reply.translation = "[" + language + "] " + ask.text;
        return reply;
    }



    /**
     * A recorded host's video watched: as OfflineActivity fills the report, sessionId is the host,
     * messageId the video, videoId the seconds watched and duration the seconds it lasts.
     */
    private Object offlineReport(Request request) {
        ReportRequest report = request.body(ReportRequest.class);
        Host host = host(report.sessionId);
        if (!String.valueOf(host.videoId).equals(report.messageId)) {
            throw new Failure("no video " + report.messageId + " of " + host.name);
        }
        if (report.videoId < 0 || report.videoId > report.duration) {
            throw new Failure("watched " + report.videoId + " s of " + report.duration);
        }
        reports.add(report);
        return report;
    }

    /**
     * While held, the videos asked for are sent only once let go (a slow network).
     */
    public void holdVideos(boolean hold) {
        synchronized (videoLock) {
            videosHeld = hold;
            videoLock.notifyAll();
        }
    }

    /**
     * A host's recorded video "<videoId>.mp4" or profile video: a second of silence (a WAV stream);
     * a profile video's thumbnail image; null for none.
     * The hosts and their profile videos are fixed, so it needs no lock but the hold's.
     */
    private byte[] video(String name) {
        synchronized (videoLock) {
            while (videosHeld) {
                try {
                    videoLock.wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
        }
        for (Host host : server.hosts) {
            if (name.equals(host.videoId + ".mp4")) {
                return silence(8000);
            }
        }
        if (server.profiles.namesVideo(name)) {
            return name.endsWith(".jpg") ? ChatServer.placeholder("video.png") : silence(8000);
        }
        return null;
    }

    private static byte[] silence(int samples) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int data = samples * 2;
        out.writeBytes("RIFF".getBytes());
        writeInt(out, 36 + data, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, samples, 4);
        writeInt(out, samples * 2, 4);
        writeInt(out, 2, 2);
        writeInt(out, 16, 2);
        out.writeBytes("data".getBytes());
        writeInt(out, data, 4);
        out.writeBytes(new byte[data]);
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }

    /**
     * Takes the host's price for every minute begun since the call was accepted; a caller who
     * can't pay ends it.
     */
    private void charge(Call call) {
        long due = 1 + (System.currentTimeMillis() - call.acceptedAt) / 60000;
        while (call.minutesPaid < due && call.on()) {
            if (call.member.balance < call.host.price) {
                call.outOfCoins = true;
                call.state = "ended";
            } else {
                call.member.balance -= call.host.price;
                call.minutesPaid++;
            }
        }
    }

    private ChatMessage2 message(Call call, String senderId, String text) {
        ChatMessage2 message = new ChatMessage2();
        message.id = String.valueOf(nextMessageId++);
        message.senderId = senderId;
        message.receiver = senderId.equals(call.host.uid) ? String.valueOf(call.member.profile.id) : call.host.uid;
        message.type = 1;
        message.content = text;
        return message;
    }

    boolean busy(Host host) {
        Call call = newest(host.uid);
        return call != null && call.on();
    }

    private Call newest(String hostUid) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).host.uid.equals(hostUid)) {
                return calls.get(i);
            }
        }
        return null;
    }

    private Host host(String uid) {
        for (Host host : server.hosts) {
            if (host.uid.equals(uid)) {
                return host;
            }
        }
        throw new Failure("no host " + uid);
    }

    /**
     * The member's call on a channel.
     */
    private Call call(Request request, String channel) {
        for (Call call : calls) {
            if (call.channel.equals(channel) && call.member == request.member) {
                return call;
            }
        }
        throw new Failure("no call on channel " + channel);
    }

    /**
     * The newest call to a host, in the given state or, with null, on.
     */
    private Call call(String hostUid, String state) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            Call call = calls.get(i);
            if (call.host.uid.equals(hostUid) && (state == null ? call.on() : call.state.equals(state))) {
                return call;
            }
        }
        throw new IllegalStateException("no call to " + hostUid + (state == null ? " on" : " " + state));
    }
}

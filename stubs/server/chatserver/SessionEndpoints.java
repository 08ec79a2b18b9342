package chatserver;

import com.google.gson.JsonElement;

import app.model.Defaults;
import app.model.Note;
import app.model.SessionConfig;
import app.model.User;
import model.LoginRequest;

/**
 * Sign-in and what the app reports about the signed-in user: user info, config, language, ad id
 * and heartbeats.
 */
final class SessionEndpoints {
    private final ChatServer server;

    SessionEndpoints(ChatServer server) {
        this.server = server;
        server.serveOpen("POST", "/plebs/indrawn/noiseful/waxplant", this::login);
        server.serve("GET", "/dresser/istria/lawful", this::userInfo);
        server.serve("GET", "/nocuous/akita/crapoid", this::config);
        server.serve("GET", "/cam/hugeness/unshaved", this::language);
        server.serve("POST", "/jagatai/mystique", this::adId);
        server.serve("POST", "/parashah/ciborium/discase", this::heartbeat);
    }

    /**
     * Signs in the device of "adherent", creating its member the first time (newUser 1). Each
     * sign-in gives a new token and ends the previous one.
     */
    private Object login(Request request) {
        String deviceId = request.param("adherent");
        if (deviceId.isEmpty()) {
            throw new Failure("device id missing");
        }
        Member member = server.membersByDevice.get(deviceId);
        User user = new User();
        if (member == null) {
            member = new Member(deviceId, server.nextUserId(), server.url());
            server.membersByDevice.put(deviceId, member);
            user.newUser = 1;
        }
        member.loginRequest = request.body(JsonElement.class);
        member.logins.add(request.body(LoginRequest.class));
        user.token = server.newSession(member);
        user.profile = member.profile;
        return user;
    }

    /**
     * The member's info; the time zone, SIM operator and install referrer it carries are stored.
     */
    private Object userInfo(Request request) {
        Member member = request.member;
        member.timeZone = request.param("corrida");
        member.timeZoneId = request.param("parvulus");
        member.simOperator = request.param("scornful");
        member.referrer = request.param("ballet");
        return member.toUserInfo();
    }

    private Object config(Request request) {
        SessionConfig config = new SessionConfig();
        config.version = "1";
        config.endpoint = server.url();
        config.locale = request.member.language;
        config.enabled = server.callSwitch.enabled;
        return config;
    }

    private Object language(Request request) {
        String language = request.param("saltate");
        if (language.isEmpty()) {
            throw new Failure("language missing");
        }
        request.member.language = language;
        Note reply = new Note();
        reply.text = language;
        return reply;
    }

    private Object adId(Request request) {
        Note note = request.body(Note.class);
        request.member.adId = note.text;
        return note;
    }

    /**
     * Records the time and contents of the member's last heartbeat.
     */
    private Object heartbeat(Request request) {
        Defaults heartbeat = request.body(Defaults.class);
        request.member.heartbeat = heartbeat;
        request.member.lastHeartbeat = System.currentTimeMillis();
        return heartbeat;
    }
}

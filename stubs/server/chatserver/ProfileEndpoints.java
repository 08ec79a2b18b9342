package chatserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.Batch;
import app.model.BlockedUser;
import app.model.BlockedUserList;
import app.model.GiftCount;
import app.model.GiftListResponse;
import app.model.Label;
import app.model.Listing;
import app.model.OrderLine;
import app.model.Photo;
import app.model.Settings2;

/**
 * People as a member meets them, and the member's own settings: a host's profile with its photos,
 * private videos and received gifts; the member's follows, blocks and reports; editing the
 * member's name, signing out and deleting the account (both end the token). Photos and videos
 * are seeded with the host catalogue; received gifts come from giftReceived.
 */
public final class ProfileEndpoints {
    private final ChatServer server;
    private final Map<String, List<Photo>> photos = new HashMap<>();
    private final Map<String, List<OrderLine>> videos = new HashMap<>();
    /**
     * Gifts by host uid, then by gift id.
     */
    private final Map<String, Map<String, GiftCount>> receivedGifts = new HashMap<>();
    /**
     * Report reasons by the reported uid.
     */
    private final Map<String, List<String>> reports = new HashMap<>();

    ProfileEndpoints(ChatServer server) {
        this.server = server;
        for (int i = 0; i < server.hosts.size(); i++) {
            seedMedia(server.hosts.get(i), i * 5 % 9, (i + 1) % 3);
        }
        server.serve("GET", "/glosseme/taxpayer/virtu", this::profile);
        server.serve("GET", "/forenoon/dogdom", this::gifts);
        server.serve("GET", "/private/videos", this::videos);
        server.serve("GET", "/croaker/zho/basha", request -> follow(request, true));
        server.serve("GET", "/doughy/hungover/prick", request -> follow(request, false));
        server.serve("GET", "/aarnet/beltane/slithery", this::block);
        server.serve("GET", "/caffeol/unburied/deionize", this::blockList);
        server.serve("GET", "/omission/resid/baculine", this::report);
        server.serve("POST", "/papule/darksome", this::editName);
        server.serve("POST", "/irenicon/solatia/kebbuck", this::signOut);
        server.serve("POST", "/tremor/santonin", this::deleteAccount);
    }

    /**
     * A member sent a host a gift: the host's received gifts count it.
     */
    public synchronized void giftReceived(String hostUid, String giftId, String giftName, String imageUrl) {
        Map<String, GiftCount> gifts = receivedGifts.computeIfAbsent(host(hostUid).uid, uid -> new LinkedHashMap<>());
        GiftCount gift = gifts.get(giftId);
        if (gift == null) {
            gift = new GiftCount();
            gift.giftId = giftId;
            gift.giftName = giftName;
            gift.imageUrl = imageUrl;
            gifts.put(giftId, gift);
        }
        gift.count++;
    }

    /**
     * The reasons members gave when reporting a user, oldest first.
     */
    public synchronized List<String> reportsAbout(String uid) {
        return new ArrayList<>(reports.getOrDefault(uid, new ArrayList<>()));
    }

    /**
     * Sets a member's coin balance, as past top-ups left it.
     */
    public synchronized void setBalance(int userId, int coins) {
        member(userId).balance = coins;
    }

    private void seedMedia(Host host, int photoCount, int videoCount) {
        List<Photo> hostPhotos = new ArrayList<>();
        for (int n = 1; n <= photoCount; n++) {
            Photo photo = new Photo();
            photo.url = server.url() + "media/photo/" + host.uid + "-" + n + ".jpg";
            photo.caption = host.name + " " + n;
            hostPhotos.add(photo);
        }
        photos.put(host.uid, hostPhotos);
        List<OrderLine> hostVideos = new ArrayList<>();
        for (int n = 1; n <= videoCount; n++) {
            OrderLine video = new OrderLine();
            video.lineNumber = n;
            video.thumbnail = server.url() + "media/video/" + host.uid + "-" + n + ".jpg";
            video.videoUrl = server.url() + "media/video/" + host.uid + "-" + n + ".mp4";
            hostVideos.add(video);
        }
        videos.put(host.uid, hostVideos);
    }

    /**
     * Whether a host's profile video names the file media/video/<name>, as its video or thumbnail.
     */
    boolean namesVideo(String name) {
        for (List<OrderLine> hostVideos : videos.values()) {
            for (OrderLine video : hostVideos) {
                if (video.thumbnail.endsWith("/" + name) || video.videoUrl.endsWith("/" + name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The profile of "pernik" as this member sees it: name, age, country code, avatar, photos, price
     * per minute, online state (0 offline, 1 online, 2 in a call), and whether the member follows
     * or blocked it.
     */
    private Object profile(Request request) {
        Host host = host(request.param("pernik"));
        Settings2 profile = new Settings2();
        profile.uid = host.uid;
        profile.nickname = host.name;
        profile.age = String.valueOf(host.age);
        profile.countryCode = host.countryCode;
        profile.gender = 2;
        profile.avatar = host.avatar;
        profile.photos = photos.get(host.uid);
        profile.zoom = host.price;
        profile.onlineStatus = !host.online ? 0 : server.calls.busy(host) ? 2 : 1;
        profile.followed = request.member.follows.contains(host.uid) ? 1 : 0;
        profile.blocked = request.member.blocks.containsKey(host.uid) ? 1 : 0;
        return profile;
    }

    private Object gifts(Request request) {
        Host host = host(request.param("pernik"));
        GiftListResponse reply = new GiftListResponse();
        reply.gifts = new ArrayList<>(receivedGifts.getOrDefault(host.uid, new LinkedHashMap<>()).values());
        return reply;
    }

    private Object videos(Request request) {
        Batch batch = new Batch();
        batch.videos = videos.get(host(request.param("pernik")).uid);
        batch.size = batch.videos.size();
        batch.finished = true;
        return batch;
    }

    private Object follow(Request request, boolean follow) {
        Host host = host(request.param("pernik"));
        if (follow) {
            request.member.follows.add(host.uid);
        } else {
            request.member.follows.remove(host.uid);
        }
        return profile(request);
    }

    /**
     * "dino" 1 blocks "pernik", 0 unblocks it.
     */
    private Object block(Request request) {
        Host host = host(request.param("pernik"));
        int dino = request.intParam("dino", -1);
        if (dino == 1) {
            request.member.blocks.put(host.uid, System.currentTimeMillis());
        } else if (dino == 0) {
            request.member.blocks.remove(host.uid);
        } else {
            throw new Failure("dino must be 0 or 1");
        }
        return profile(request);
    }

    /**
     * The users this member blocked, in the order blocked.
     */
    private Object blockList(Request request) {
        BlockedUserList reply = new BlockedUserList();
        reply.list = new ArrayList<>();
        for (Map.Entry<String, Long> entry : request.member.blocks.entrySet()) {
            Host host = host(entry.getKey());
            BlockedUser user = new BlockedUser();
            user.id = host.uid;
            user.name = host.name;
            user.headUrl = host.avatar;
            user.status = 1;
            user.blockedAt = String.valueOf(entry.getValue());
            reply.list.add(user);
        }
        return reply;
    }

    private Object report(Request request) {
        Host host = host(request.param("misprize"));
        String reason = request.param("slote");
        if (reason.isEmpty()) {
            throw new Failure("report reason missing");
        }
        reports.computeIfAbsent(host.uid, uid -> new ArrayList<>()).add(reason);
        Label reply = new Label();
        reply.name = reason;
        return reply;
    }

    /**
     * The member's new name is the listing's nickname; the reply is the member's user info.
     */
    private Object editName(Request request) {
        Listing listing = request.body(Listing.class);
        if (listing.nickname == null || listing.nickname.trim().isEmpty()) {
            throw new Failure("name missing");
        }
        request.member.profile.nickname = listing.nickname;
        return request.member.toUserInfo();
    }

    private Object signOut(Request request) {
        endSession(request.member);
        Label reply = new Label();
        reply.name = "signed out";
        return reply;
    }

    /**
     * Removes the member: its token ends, and the device signs up anew on its next sign-in.
     */
    private Object deleteAccount(Request request) {
        Label label = request.body(Label.class);
        endSession(request.member);
        server.membersByDevice.remove(request.member.deviceId);
        return label;
    }

    private void endSession(Member member) {
        server.sessions.remove(member.token);
        member.token = null;
    }

    private Host host(String uid) {
        for (Host host : server.hosts) {
            if (host.uid.equals(uid)) {
                return host;
            }
        }
        throw new Failure("no user " + uid);
    }

    private Member member(int userId) {
        for (Member member : server.membersByDevice.values()) {
            if (member.profile.id == userId) {
                return member;
            }
        }
        throw new IllegalArgumentException("no member " + userId);
    }
}

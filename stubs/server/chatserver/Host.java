package chatserver;

import java.util.ArrayList;
import java.util.List;

import app.model.Article;
import app.model.HostInfo;

/**
 * A host of the server's catalogue, with the recorded video offered in calls and matches.
 */
final class Host {
    private static final String[] NAMES = {"Amara", "Bianca", "Chloe", "Daria", "Elena", "Fatima",
            "Gabriela", "Hana", "Isabela", "Jade", "Kira", "Luna"};
    private static final String[] COUNTRIES = {"BR", "CO", "PH", "UA", "KZ", "MA", "MX", "JP", "AR",
            "US", "VN", "PE"};

    final String uid;
    final String name;
    final String countryCode;
    final int age;
    final String avatar;
    final long roomId;
    /**
     * Call price in coins per minute.
     */
    final int price;
    boolean online;
    final int videoId;
    final String videoUrl;
    final int videoSeconds;

    private Host(int i, String baseUrl) {
        uid = String.valueOf(20001 + i);
        name = NAMES[i];
        countryCode = COUNTRIES[i];
        age = 20 + (i * 3) % 10;
        avatar = baseUrl + "media/avatar/" + uid + ".png";
        roomId = 30001 + i;
        price = 60 + 20 * (i % 4);
        online = i % 3 != 2;
        videoId = 40001 + i;
        videoUrl = baseUrl + "media/video/" + videoId + ".mp4";
        videoSeconds = 15 + 5 * (i % 4);
    }

    /**
     * The seeded hosts; two of every three are online.
     */
    static List<Host> catalogue(String baseUrl) {
        List<Host> hosts = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            hosts.add(new Host(i, baseUrl));
        }
        return hosts;
    }

    Article toArticle() {
        Article article = new Article();
        article.name = name;
        article.pricePerMinute = price;
        article.roomId = (int) roomId;
        // The cards read onlineStatus as the host's presence: 0 offline, 1 online.
        article.onlineStatus = online ? 1 : 0;
        article.age = age;
        article.uid = uid;
        article.countryCode = countryCode;
        article.head = avatar;
        return article;
    }

    HostInfo toHostInfo() {
        HostInfo info = new HostInfo();
        info.uid = uid;
        info.name = name;
        info.countryCode = countryCode;
        info.age = age;
        info.head = avatar;
        info.rid = roomId;
        info.chatPrice = price;
        return info;
    }
}

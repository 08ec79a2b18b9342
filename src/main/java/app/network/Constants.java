/*
 * Holds the network and build settings as mutable static fields that the rest of the app reads.
 * Because none of them is final, any of them can be reassigned at runtime.
 */
package app.network;

public class Constants {
    public static String baseUrl = "https://api.example";
    public static int buildNumber = 2010;
    public static String channelId = "g2";
    public static int schemaVersion = 1;

    public static String flagIconBasePath = "/icon/flags_round/";

    public static String privacyPolicyUrl = "https://api.example/about/policy.html";
    public static String termsUrl = "https://api.example/about/terms.html";

    public static String apiKey = "YOUR_API_KEY";
    public static boolean debugEnabled = false;
    public static boolean analyticsEnabled = true;
}

package chatserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

import app.model.Preferences;
import app.model.Token;
import app.model.User;
import app.model.UserInfo;

/**
 * The server's session and purchase rules that sign-in and the wallet rest on.
 */
public class ChatServerTest {
    private final ChatServer server = ChatServer.start();
    private final Gson gson = new Gson();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signingInAgainEndsTheOldSessionAndUnknownTokensAreRefused() throws IOException {
        assertEquals(103, call("GET", "dresser/istria/lawful", "", null).get("code").getAsInt());
        assertEquals(103, call("GET", "dresser/istria/lawful", "unknown", null).get("code").getAsInt());

        User first = login();
        User second = login();
        assertEquals(1, first.newUser);
        assertEquals(0, second.newUser);
        assertEquals(first.profile.id, second.profile.id);
        assertEquals(103, call("GET", "dresser/istria/lawful", first.token, null).get("code").getAsInt());
        UserInfo info = userInfo(second.token);
        assertEquals(second.profile.id, info.uid);
        assertEquals(second.token, info.token);
    }

    @Test
    public void aPurchaseTokenIsVerifiedOnceForItsProduct() throws IOException {
        String token = login().token;
        Token coins = new Token();
        coins.value = "coins_300.order-1";
        assertEquals(0, call("POST", "gnosis/touse/celesta", token, coins).get("code").getAsInt());
        JsonObject again = call("POST", "gnosis/touse/celesta", token, coins);
        assertNotEquals(0, again.get("code").getAsInt());
        assertNotEquals(103, again.get("code").getAsInt());
        coins.value = "coins_none.order-2";
        assertNotEquals(0, call("POST", "gnosis/touse/celesta", token, coins).get("code").getAsInt());
        Preferences vip = new Preferences();
        vip.dateFormat = "vip_month.order-3";
        assertEquals(0, call("POST", "dace/trapunto/deanery", token, vip).get("code").getAsInt());

        UserInfo info = userInfo(token);
        assertEquals(300, info.balance);
        assertEquals(1, info.memberStatus);
    }

    private User login() throws IOException {
        return gson.fromJson(call("POST", "plebs/indrawn/noiseful/waxplant", "", new JsonObject()).get("data"), User.class);
    }

    private UserInfo userInfo(String token) throws IOException {
        return gson.fromJson(call("GET", "dresser/istria/lawful", token, null).get("data"), UserInfo.class);
    }

    private JsonObject call(String method, String path, String token, Object body) throws IOException {
        URL url = new URL(server.url() + path + "?adherent=device-1&redbone=" + token);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}

package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.model.Token;
import app.model.User;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.TestServer.RecordingView;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.MyApp;
import data.RecordViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class ApiPresenterTest {
    private final List<String> events = new ArrayList<>();
    private final RecordingView view = new RecordingView();
    private final ApiPresenter presenter = new ApiPresenter();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getMessage());
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void signInThenUserInfoStoresTheAccount() {
        User user = TestServer.signIn();
        assertEquals(user.token, MyApp.getInstance().getParams().get("redbone"));

        presenter.getUserInfo(new HashMap<>());
        TestServer.await(() -> events.contains("uInfo"));
        assertEquals(user.profile.id, MyApp.getInstance().account.uid);
        assertEquals(user.token, MyApp.getInstance().account.token);
        assertEquals(String.valueOf(user.profile.id), UserPrefs.getInstance().getUserId());
        assertTrue(view.successes.isEmpty());
    }

    @Test
    public void anExpiredSessionSendsTheUserToLoginOnEveryPath() {
        User user = TestServer.signIn();
        TestServer.get().expireSession(user.profile.id);

        presenter.getUserInfo(new HashMap<>());
        TestServer.await(() -> events.contains("go_login"));
        events.clear();
        new RecordViewModel(RuntimeEnvironment.getApplication()).reload();
        TestServer.await(() -> events.contains("go_login"));
    }

    @Test
    public void aFailingCodeReachesTheViewOnlyWhenTheCallDeliversIt() throws InterruptedException {
        TestServer.signIn();
        presenter.getHospital("not a purchase list");
        Token token = new Token();
        token.value = "no_such_product.1";
        presenter.verifyPurchase(token);
        TestServer.await(() -> !view.failures.isEmpty());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.failures.size());
        assertTrue(view.successes.isEmpty());
    }
}

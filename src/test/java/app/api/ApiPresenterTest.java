/*
 * Drives ApiPresenter against the test server or a stubbed ApiService and checks what reaches a
 * RecordingView, which collects failure texts and successes separately. The first test sends two
 * requests with bad input. The second makes every request fail without a message and expects the
 * app's generic error text each time.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.model.Token;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.TestServer.RecordingView;
import contract.ApiService;
import io.reactivex.rxjava3.core.Observable;
import java.io.EOFException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ApiPresenterTest {
    private final RecordingView view = new RecordingView();
    private final ApiPresenter presenter = new ApiPresenter();

    @Test
    public void aFailingCodeReachesTheViewOnlyWhenTheCallDeliversIt() throws InterruptedException {
        presenter.attachView(view);
        TestServer.signIn();
        presenter.getHospital("not a purchase list");
        Token token = new Token();
        token.value = "no_such_product.1";
        presenter.verifyPurchase(token);
        TestServer.await(() -> !view.failures.isEmpty());
        // The wait ends at the first failure; the pause and the main-looper idle let any later
        // result arrive, so the count of one also shows that no second report came.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.failures.size());
        assertTrue(view.successes.isEmpty());
    }

    @Test
    public void aFailureWithoutMessageIsShownAsTheAppsErrorText() {
        presenter.attachView(view);
        // every request fails as a reply cut off by a dropped connection can: with no message
        ApiService failing = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> Observable.error(new EOFException()));
        // Replaces the presenter's private repository field with the proxy, so every call gets the
        // error and none reaches the server.
        ReflectionHelpers.setField(presenter, "repository", failing);
        presenter.heartbeat(new Object());
        presenter.getUserInfo(new HashMap<>());
        // Two calls, so exactly two failures; the heartbeat and user-info paths must both map a
        // null message to R.string.error_api.
        TestServer.await(() -> view.failures.size() == 2);
        String text = RuntimeEnvironment.getApplication().getString(R.string.error_api);
        assertEquals(Arrays.asList(text, text), view.failures);
    }
}

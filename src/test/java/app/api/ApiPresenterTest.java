package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.model.Token;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.TestServer.RecordingView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.failures.size());
        assertTrue(view.successes.isEmpty());
    }
}

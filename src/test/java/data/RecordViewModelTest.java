package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.model.Article;
import com.dalvivik.chat.TestServer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordViewModelTest {

    @Test
    public void pagesFollowTheOffsetTheServerGives() {
        TestServer.signIn();
        RecordViewModel viewModel = new RecordViewModel(RuntimeEnvironment.getApplication());
        viewModel.reload();
        TestServer.await(() -> viewModel.recordsData.getValue() != null);
        List<Article> first = viewModel.recordsData.getValue();
        assertTrue(viewModel.hasMore);
        assertEquals(first.size(), viewModel.offset);

        viewModel.loadRecords();
        TestServer.await(() -> viewModel.recordsData.getValue() != first);
        List<Article> second = viewModel.recordsData.getValue();
        assertEquals(first.size() + second.size(), viewModel.offset);
        assertNotEquals(first.get(0).title, second.get(0).title);
    }
}

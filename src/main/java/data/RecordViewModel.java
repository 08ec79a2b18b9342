/*
 * Loads pages of hot articles through the API service and publishes each page through a
 * SingleLiveEvent, so each page is delivered to an observer once. offset is the paging cursor sent
 * with each request, and the server's nextOffset replaces it. Before publishing, new entries whose
 * name matches one of the first six records of the previous page are removed, and records then
 * becomes the new page.
 */
package data;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dalvivik.chat.ui.MyApp;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.Article;
import app.model.ArticlePage;
import app.network.ApiClient;
import response.ApiResponse;

public class RecordViewModel extends AndroidViewModel {
    List<Article> records = new ArrayList<>();
    public boolean hasMore = false;
    public SingleLiveEvent<List<Article>> recordsData = new SingleLiveEvent<>();
    /**
     * Sent with every request; reload sets it back to 0.
     */
    public int offset = 0;

    public RecordViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadRecords() {
        Map<String, Object> params = new HashMap<>();
        params.putAll(MyApp.getInstance().getParams());
        // The shared parameters go in first, so this put sets the offset value for the opisthe
        // key.
        params.put("opisthe", offset);
        subscribe(ApiClient.getInstance().getApiService().getHotMoments(params), new BaseObserver<ArticlePage>() {
            @Override
            public void onSuccess(ArticlePage articlePage) {
                super.onSuccess(articlePage);
                // An empty page leaves offset, records and hasMore unchanged and publishes
                // nothing.
                if (articlePage.articles == null || articlePage.articles.size() == 0) {
                    return;
                }
                // offset becomes nextOffset from the response; it is not added to the previous
                // offset.
                offset = articlePage.nextOffset;
                // Drop new entries whose name matches one of the first six current records
                if (records.size() > 0) {
                    // Only the first six records and the first six positions of the new page are
                    // compared. For example, with records [A, B] and a new page [B, C, A], the
                    // pass for A removes index 2 and the pass for B removes index 0, leaving [C].
                    // Because removals shift later entries down, an entry first past index 5 can
                    // move into the checked range.
                    for (int i = 0; i < 6; i++) {
                        if (i == records.size()) break;
                        Article record = records.get(i);
                        for (int j = 0; j < 6; j++) {
                            if (j < articlePage.articles.size()) {
                                Article newRecord = articlePage.articles.get(j);
                                if (record.name.equals(newRecord.name)) {
                                    articlePage.articles.remove(j);
                                    // The next entry moved into j, so j is checked again.
                                    j--;
                                }
                            }
                        }
                    }
                }
                // The filtered page replaces the previous list rather than being appended to it,
                // so the next page is compared only against this one.
                records = articlePage.articles;
                recordsData.setValue(records);
                // A last page clears hasMore, so load more stops there.
                hasMore = false;
                if (articlePage.hasNextPage) {
                    hasMore = true;
                }
            }
        });
    }

    /**
     * Resets the cursor before loading, so the first page is fetched again.
     */
    public void reload() {
        offset = 0;
        loadRecords();
    }

    /**
     * The request runs on the IO scheduler and results arrive on the main thread, so onSuccess
     * updates offset, records and the LiveData from the main thread.
     */
    protected void subscribe(Observable<? extends ApiResponse> observable, Observer observer) {
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }}

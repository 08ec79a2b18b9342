/*
 * Keeps a list of Article records in memory, backed by a JSON copy in Prefs. The single instance
 * is loaded from Prefs on first access, and cacheRecords saves the object back after each
 * replacement.
 */
package data;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.model.Article;
import storage.Prefs;

public class RecordCache {
    public static RecordCache instance;
    public List<Article> cachedRecords = new ArrayList<>();

    public static synchronized RecordCache getInstance() {
        if (instance == null) {
            String json = Prefs.getInstance().getString("RECORD_OFFLINE");
            // If the stored JSON gives no object, a new empty cache is made instead.
            instance = new Gson().fromJson(json, RecordCache.class);
            if (instance == null) {
                instance = new RecordCache();
            }
        }
        return instance;
    }

    /**
     * Takes records from the end of the list. On an empty list, get(-1) throws and the method
     * returns null.
     */
    public Article popRecord() {
        Article article;
        try {
            article = cachedRecords.get(cachedRecords.size() - 1);
            cachedRecords.remove(cachedRecords.size() - 1);
            return article;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Replaces the list only while fewer than three records remain; otherwise the new records are
     * dropped and nothing is saved.
     */
    public void cacheRecords(List<Article> records) {
        if (cachedRecords.size() < 3) {
            cachedRecords.clear();
            cachedRecords.addAll(records);
            save(this);
        }
    }

    public void save(RecordCache recordCache) {
        // popRecord does not call this, so a record popped in memory is still in the saved JSON
        // until the next save.
        Prefs.getInstance().putString("RECORD_OFFLINE", new Gson().toJson(recordCache));
    }

}

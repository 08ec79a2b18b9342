/*
 * One SQLite helper for the whole app. getInstance builds it on the application context, open
 * makes the writable database, and getAll, clear and insertAll then read or replace the saved
 * rows. Every method is synchronized on the one instance, so calls from several threads run one at
 * a time.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.model.Order;

/**
 * The conversations seen by the last message poll, kept in a database so that a restart does not
 * notify them again. Each row holds one Order as JSON.
 */
public class MessageStore extends SQLiteOpenHelper {
    /**
     * Built on the application context, so a screen passed in is not kept alive.
     */
    private static MessageStore instance;
    private SQLiteDatabase db;
    private final Gson gson = new Gson();

    private MessageStore(Context context) {
        // Version 1 of messages.db. onCreate runs only when the file does not exist yet.
        super(context, "messages.db", null, 1);
    }

    public static synchronized MessageStore getInstance(Context context) {
        if (instance == null) {
            instance = new MessageStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void open() {
        if (db == null || !db.isOpen()) {
            // db stays null until this runs, so the other methods need open first.
            db = getWritableDatabase();
        }
    }

    public synchronized List<Order> getAll() {
        List<Order> orders = new ArrayList<>();
        // Ordering by the autoincrement id returns rows in insertion order. Each JSON row becomes
        // one Order.
        try (Cursor cursor = db.query("message", new String[]{"data"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                orders.add(gson.fromJson(cursor.getString(0), Order.class));
            }
        }
        return orders;
    }

    public synchronized void clear() {
        db.delete("message", null, null);
    }

    public synchronized void insertAll(ArrayList<Order> orders) {
        // One transaction makes a batch all or nothing: if an insert throws, endTransaction rolls
        // back the rows written before it.
        db.beginTransaction();
        try {
            for (Order order : orders) {
                ContentValues values = new ContentValues();
                values.put("data", gson.toJson(order));
                db.insert("message", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

/*
 * Shows queued notifications one at a time, three seconds apart. enqueue appends to a static list
 * shared by all callers and starts the display loop only when the list was empty. showNextQueued
 * shows the head entry and schedules continueQueue, which removes that entry and shows the next.
 */
package app.chat.viewmodel;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tools.HandlerUtil;

import notification.NotificationHelper;

public class NotificationQueue {
    private static List<Bundle> pendingBundles = new ArrayList<>();

    private static void showNextQueued(final Context context) {
        if (pendingBundles.size() > 0) {
            Bundle bundle = pendingBundles.get(0);
            String uid = bundle.getString("uid");
            String head = bundle.getString("head");
            String title = bundle.getString("title");
            String message = bundle.getString("message");
            NotificationHelper.show(context, uid,
                    title, message, head);
            // The shown entry stays first in the list for 3000 ms, so an enqueue meanwhile waits
            // for the loop, which ends once the list is empty.
            HandlerUtil.postDelayed(() -> continueQueue(context), 3000);
        }
    }

    private static void continueQueue(final Context context) {
        pendingBundles.remove(0);
        NotificationQueue.showNextQueued(context);
    }

    public static void enqueue(Context context, String uid, String head, String title, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("head", head);
        bundle.putString("title", title);
        bundle.putString("message", message);
        pendingBundles.add(bundle);
        // Size 1 means the list was empty, so no loop is running yet; otherwise the running loop
        // reaches the new entry. For example, three enqueues in a row are shown at 0, 3000 and
        // 6000 ms.
        if (pendingBundles.size() == 1) {
            showNextQueued(context);
        }
    }
}

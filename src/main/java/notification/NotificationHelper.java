/*
 * Builds one notification per call on a default-importance channel and posts it under an id
 * derived from uid. Later calls for the same sender therefore overwrite the notification already
 * shown. Tapping it starts the app's launch intent.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalvivik.chat.R;

/**
 * Posts the system notification for a new chat message, one per sender: a newer message from the
 * same uid replaces the older one. Tapping it opens the app.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "messages";

    public static void show(Context context, String uid, String title, String message, String head) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 on. Creating a channel that already exists keeps the
        // user's settings for it, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // When there is no launch intent, the notification has no tap action. FLAG_IMMUTABLE is
        // required from Android 12 on.
        PendingIntent pendingIntent = intent == null ? null
                : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // String.valueOf maps a null uid to "null", so all such messages share one id. For uid
        // "42" the id is "42".hashCode(), which is 52 * 31 + 50 = 1662.
        manager.notify(String.valueOf(uid).hashCode(), builder.build());
    }
}

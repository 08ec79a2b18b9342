package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.network.Constants;

import com.dalvivik.chat.ui.MyApp;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Small helpers shared by the screens and the presenter.
 */
public class ViewUtils {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    /**
     * A random string of letters and digits, used as a request id.
     */
    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        return builder.toString();
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Shows a short toast from any thread.
     */
    public static void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(MyApp.getInstance(), message, Toast.LENGTH_SHORT).show());
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the text, or "" for null.
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String message) {
        showToast(context, message);
    }

    public static void startActivity(Context context, Class<?> target) {
        startActivity(context, target, null);
    }

    /**
     * Starts the screen with the extras in bundle (none when null).
     */
    public static void startActivity(Context context, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void startActivityWithBundle(Context context, Class<?> target, Bundle bundle) {
        startActivity(context, target, bundle);
    }

    public static void log(String message) {
        Log.d("chat", String.valueOf(message));
    }

    /**
     * A duration in seconds as mm:ss, or h:mm:ss from an hour on.
     */
    public static String formatTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    /**
     * The flag image of a country code, on the server's flag path.
     */
    public static String countryFlagUrl(String code) {
        return Constants.baseUrl.replaceAll("/+$", "") + Constants.flagIconBasePath + code + ".png";
    }

    public static String toUrl(String code) {
        return countryFlagUrl(code);
    }

    /**
     * True for an http or https address.
     */
    public static boolean isUrl(String text) {
        return URLUtil.isNetworkUrl(text);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void open(Context context, Class<?> target, Bundle bundle) {
        startActivity(context, target, bundle);
    }

    public static void openActivity(Context context, Class<?> target) {
        startActivity(context, target);
    }

    public static void openActivity(Context context, Class<?> target, Bundle bundle) {
        startActivity(context, target, bundle);
    }

    /**
     * Starts a screen shown as a dialog over this one.
     */
    public static void openDialog(Context context, Class<?> target, Bundle bundle) {
        startActivity(context, target, bundle);
    }

    /**
     * Shows content for three seconds in the middle of the activity's window, over everything.
     */
    public static void showPopup(Activity activity, View content) {
        View anchor = activity.getWindow().getDecorView();
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        anchor.post(() -> {
            if (activity.isFinishing()) return;
            popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            anchor.postDelayed(() -> {
                if (popup.isShowing() && !activity.isDestroyed()) popup.dismiss();
            }, 3000);
        });
    }
}

package util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivik.chat.ui.MyApp;

import app.network.Constants;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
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

    /**
     * A duration in seconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    /**
     * A time in milliseconds written with the given SimpleDateFormat pattern.
     */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The server's round flag icon of a country code, or null without a code.
     */
    public static String getFlagUrl(String countryCode) {
        if (isEmpty(countryCode)) {
            return null;
        }
        String base = Constants.baseUrl.endsWith("/")
                ? Constants.baseUrl.substring(0, Constants.baseUrl.length() - 1) : Constants.baseUrl;
        return base + Constants.flagIconBasePath + countryCode.toLowerCase(Locale.US) + ".png";
    }

    public static String countryIconUrl(String countryCode) {
        return getFlagUrl(countryCode);
    }

    public static String toImageUrl(String countryCode) {
        return getFlagUrl(countryCode);
    }

    /**
     * True unless the text is an http(s) address.
     */
    public static boolean isInvalidLink(String link) {
        return !URLUtil.isNetworkUrl(link);
    }

    public static void setBold(TextView textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }

    public static void hideAll(View... views) {
        hide(views);
    }

    /**
     * Shows a user's name, or "" for null.
     */
    public static void setNameText(TextView textView, String name) {
        setText(textView, name);
    }

    public static void highlight(TextView textView) {
        setBold(textView);
    }
}

package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivik.chat.ui.MyApp;

import app.network.Constants;

import java.security.SecureRandom;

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

    public static void showTabs(View... views) {
        show(views);
    }

    public static void hideTabs(View... views) {
        hide(views);
    }

    /**
     * The round flag icon of a country on the server, e.g. ".../icon/flags_round/VN.png".
     */
    public static String getFlagUrl(String countryCode) {
        return Constants.baseUrl + Constants.flagIconBasePath + countryCode + ".png";
    }

    /**
     * The text to put in an input field: "" for null.
     */
    public static String formatMessage(String text) {
        return text == null ? "" : text;
    }

    /**
     * Closes the soft keyboard of the screen's focused view, if any.
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}

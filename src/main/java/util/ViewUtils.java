/*
 * Static helpers with no shared state beyond one SecureRandom: string checks and formatting,
 * visibility toggles, screen starts, flag icon urls, toasts, dialogs and popups. Many methods are
 * aliases that forward to a single implementation, so a change to that implementation changes
 * every alias. The view helpers must run on the main thread; only the context-free showToast posts
 * there by itself.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivik.chat.ui.MyApp;

import app.network.Constants;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Small helpers shared by the screens and the presenter.
 */
public class ViewUtils {
    /**
     * The alphabet that randomString draws from: 26 lowercase letters, 26 uppercase letters and 10
     * digits, 62 characters in all.
     */
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * Created once when the class loads and reused by every call, rather than made per call.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * A random string of letters and digits, used as a request id.
     */
    public static String randomString(int length) {
        // The capacity is length, so the builder never grows. A negative length throws here, and 0
        // gives "".
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) picks each index 0 to 61 with equal chance; index 0 gives 'a' and index
            // 61 gives '9'.
            builder.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        return builder.toString();
    }

    public static boolean isEmpty(String text) {
        // TextUtils.isEmpty treats null and "" as empty but " " as not; isBlank below also counts
        // whitespace-only text.
        return TextUtils.isEmpty(text);
    }

    /**
     * Shows a short toast from any thread.
     */
    public static void showToast(String message) {
        // Posting to the main looper lets worker threads call this. The application context keeps
        // the toast from holding on to a screen.
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(MyApp.getInstance(), message, Toast.LENGTH_SHORT).show());
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isBlank(String text) {
        // trim strips leading and trailing characters up to the space character, so "  \t" counts
        // as blank.
        return text == null || text.trim().isEmpty();
    }

    public static void show(View... views) {
        // Each view must be non-null. A null in the array throws, and the views after it are left
        // unchanged.
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View... views) {
        for (View view : views) {
            // GONE also frees the view's space in the layout, unlike INVISIBLE.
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
        // Toast.makeText needs a thread with a looper, so call this from the main thread or use
        // the overload without a context.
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
        // The intent carries no FLAG_ACTIVITY_NEW_TASK, so context should be an activity; starting
        // from an application context without that flag is rejected by the platform.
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
        // For 3725 seconds: 3725 / 3600 gives 1 hour, 3725 % 3600 = 125 gives 2 minutes, and 3725
        // % 60 gives 5 seconds.
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        // 3725 gives "1:02:05" and 125 gives "02:05". Locale.US keeps ASCII digits whatever the
        // device language.
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    /**
     * A time in milliseconds written with the given SimpleDateFormat pattern.
     */
    public static String formatDate(long millis, String pattern) {
        // A new SimpleDateFormat is made per call because the class keeps state while formatting.
        // The default locale and time zone decide the names and the clock shown.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The server's round flag icon of a country code, or null without a code.
     */
    public static String getFlagUrl(String countryCode) {
        if (isEmpty(countryCode)) {
            return null;
        }
        // One trailing slash is dropped from baseUrl, so appending flagIconBasePath does not
        // double it when that path begins with a slash.
        String base = Constants.baseUrl.endsWith("/")
                ? Constants.baseUrl.substring(0, Constants.baseUrl.length() - 1) : Constants.baseUrl;
        // Lowercasing with Locale.US means "IN" gives "in" even under a default locale with a
        // dotless i.
        return base + Constants.flagIconBasePath + countryCode.toLowerCase(Locale.US) + ".png";
    }

    /**
     * Aliases of getFlagUrl that differ only in name.
     */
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
        // Keeps the current typeface family and only adds the bold style.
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

    public static String getCityIconUrl(String code) {
        return getFlagUrl(code);
    }

    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    /**
     * Shows "name,age" as "name, age", or the name alone when the age is missing.
     */
    public static void setNameAndAge(TextView textView, String nameAndAge) {
        // lastIndexOf leaves an earlier comma inside the name, so "A,B,30" gives name "A,B" and
        // age "30". nameAndAge must not be null.
        int comma = nameAndAge.lastIndexOf(',');
        String name = comma < 0 ? nameAndAge : nameAndAge.substring(0, comma);
        String age = comma < 0 ? "" : nameAndAge.substring(comma + 1).trim();
        // An age of "" or the text "null" is left out: "Mia,null" and "Mia," show "Mia", while
        // "Mia,30" shows "Mia, 30".
        textView.setText(age.isEmpty() || "null".equals(age) ? name : name + ", " + age);
    }

    /**
     * A dialog without title, as wide as the screen and held at gravity. It is not shown: the
     * caller shows it and then sets view as its window's content.
     */
    public static Dialog showBottomDialog(Context context, View view, int gravity) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must run before any content is set, which is why it comes right
        // after construction.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        // A Dialog creates its window in its constructor, so window is not null here.
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        // The decor first: installing it sets a floating window's layout back to wrap_content.
        window.getDecorView();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * The same dialog as showBottomDialog under other names.
     */
    public static Dialog createDialog(Context context, View view, int gravity) {
        return showBottomDialog(context, view, gravity);
    }

    public static Dialog createBottomDialog(Context context, View view, int gravity) {
        return showBottomDialog(context, view, gravity);
    }

    /**
     * A whole number with grouping separators ("12345" gives "12,345"); other text as it is.
     */
    public static String formatNumber(String number) {
        try {
            // Long.parseLong accepts only an optional sign and digits, so "12.5", "" and values
            // beyond the long range throw and fall through to the catch. A null number throws
            // NullPointerException from trim, and that is not caught.
            return NumberFormat.getIntegerInstance(Locale.US).format(Long.parseLong(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static void log(String message) {
        // String.valueOf logs a null message as "null" instead of passing null to Log.d.
        Log.d("ViewUtils", String.valueOf(message));
    }

    /**
     * Opens or closes content, which the layout places under anchor.
     */
    public static void showPopup(View anchor, View content) {
        // Each call flips content: VISIBLE becomes GONE, and INVISIBLE or GONE become VISIBLE.
        content.setVisibility(content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows second in place of first, or first again when second is showing.
     */
    public static void toggleView(View first, View second) {
        // Decided from second alone. An INVISIBLE second counts as hidden, so second becomes
        // VISIBLE and first becomes GONE.
        boolean showSecond = second.getVisibility() != View.VISIBLE;
        second.setVisibility(showSecond ? View.VISIBLE : View.GONE);
        first.setVisibility(showSecond ? View.GONE : View.VISIBLE);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; pasting yields the text itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Closes the soft keyboard of the activity's window.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token belongs to the whole window, so the keyboard closes whichever
        // view has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Dims the view while it is pressed; the touch still reaches its click listener.
     */
    public static void addClickEffect(View view) {
        // This replaces any touch listener the view already had, since a view holds only one.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.6f);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
            // runs and turns the touch into a click.
            return false;
        });
    }

    public static void showTabs(View... views) {
        show(views);
    }

    public static void hideTabs(View... views) {
        hide(views);
    }

    /**
     * The text to put in an input field: "" for null.
     */
    public static String formatMessage(String text) {
        return text == null ? "" : text;
    }

    public static String formatTime(long seconds) {
        return formatDuration(seconds);
    }

    public static String countryFlagUrl(String code) {
        return getFlagUrl(code);
    }

    public static String toUrl(String code) {
        return getFlagUrl(code);
    }

    public static boolean isUrl(String text) {
        return URLUtil.isNetworkUrl(text);
    }

    /**
     * Aliases of startActivity. openDialog below starts the target the same way as a plain
     * activity.
     */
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
        // The decor view only anchors the popup to this window; showAtLocation needs that view's
        // window token.
        View anchor = activity.getWindow().getDecorView();
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Posting waits until the decor view is attached, since showing the popup earlier can fail
        // for want of a window token.
        anchor.post(() -> {
            // A closing activity gets no popup, so no window is added to a screen that is going
            // away.
            if (activity.isFinishing()) return;
            popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            // The check skips a popup that is already closed and an activity that is already
            // destroyed.
            anchor.postDelayed(() -> {
                if (popup.isShowing() && !activity.isDestroyed()) popup.dismiss();
            }, 3000);
        });
    }
}

/*
 * Builds a busy dialog in code rather than from a layout: a row with a spinning ProgressBar and a
 * TextView after it. The Builder gathers the message and the two cancel flags, and build() reads
 * them once, so setters called after build() leave that dialog unchanged.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small busy dialog: a spinner and a message.
 */
public class LoadingDialog extends Dialog {
    private LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * By default the text is empty, and both the back key and an outside touch close the
         * dialog until they are switched off.
         */
        private String message = "";
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Each call makes a new dialog and new views from the settings as they are now, so one
         * Builder can produce several dialogs.
         */
        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(context);
            // A LinearLayout is horizontal by default, so the text sits to the right of the
            // spinner, and the gravity centres both vertically.
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}

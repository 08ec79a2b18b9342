/*
 * Builds a title-less dialog from a layout with a confirm and a cancel button, and sends both
 * buttons and the back key to one Callback kept in the Builder. The listeners look up the
 * Builder's field each time they fire, so while it is null every tap and back press does nothing
 * instead of failing.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.dalvivik.chat.R;

/**
 * Asks whether to top up when the coins are too few for a call: confirm or cancel. The Builder's
 * callback is read at the moment of a tap, so it may be set after create().
 */
public class ConfirmDialog extends Dialog {

    /**
     * onConfirm for the confirm button; dismiss for cancel, the back key included.
     */
    public interface Callback {
        void onConfirm();

        void dismiss();
    }

    private ConfirmDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private Callback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public ConfirmDialog create() {
            ConfirmDialog dialog = new ConfirmDialog(context);
            // Android only accepts a window feature request before content is added, so this must
            // come before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_coins_confirm);
            // Outside touches are ignored, so dismiss reaches the callback only through the cancel
            // button or the back key.
            dialog.setCanceledOnTouchOutside(false);
            dialog.findViewById(R.id.confirm_button).setOnClickListener(v -> {
                if (callback != null) callback.onConfirm();
            });
            dialog.findViewById(R.id.cancel_button).setOnClickListener(v -> {
                if (callback != null) callback.dismiss();
            });
            dialog.setOnCancelListener(d -> {
                if (callback != null) callback.dismiss();
            });
            return dialog;
        }
    }
}

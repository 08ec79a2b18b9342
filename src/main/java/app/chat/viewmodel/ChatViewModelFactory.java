/*
 * Returns a MessagePollViewModel holding the given context for any requested class; the cast is
 * unchecked, so callers must request a compatible type.
 */
package app.chat.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ChatViewModelFactory implements ViewModelProvider.Factory {
    private Context context;

    public ChatViewModelFactory(Context context) {
        this.context = context;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        MessagePollViewModel model = new MessagePollViewModel(context);
        return (T) model;
    }
}

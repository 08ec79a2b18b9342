package popup;

import app.model.CallInfo;

/**
 * A view that shows an incoming call to the user (the IncomingCallPanel).
 */
public interface CallCard {
    void show(CallInfo callInfo);
}

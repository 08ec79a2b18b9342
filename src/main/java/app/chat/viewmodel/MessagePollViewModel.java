package app.chat.viewmodel;

import android.content.Context;

import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.MyApp;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import response.ApiResponse;

import app.model.CallInfo;
import app.model.GiftRequest;
import app.model.Invoice;
import app.model.Order;
import app.network.ApiClient;

import data.BaseObserver;
import data.SingleLiveEvent;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseViewModel;

import storage.MessageStore;

/**
 * Polls the invoice list from construction until stopPolling or the owner is done with it, and
 * raises a notification for each new entry.
 */
public class MessagePollViewModel extends BaseViewModel {
    private Timer pollTimer = null;
    private TimerTask pollTask = null;
    private int elapsed = 0;
    private ArrayList<Order> pendingMessages = new ArrayList<>();
    private MessageStore messageStore = null;
    private volatile BaseObserver<Invoice> pollObserver = null;
    public SingleLiveEvent<Boolean> statusLiveData = new SingleLiveEvent<>();
    private Context context;

    public MessagePollViewModel(Context context) {
        this.context = context;

        // Opened once here, then used from the poll callbacks.
        messageStore = MessageStore.getInstance(MyApp.getInstance());
        messageStore.open();

        pollTimer = new Timer();
        // The first run is immediate, then every 2000 ms on the Timer thread. elapsed counts
        // seconds in steps of 2.
        pollTimer.schedule(pollTask = new TimerTask() {
            @Override
            public void run() {
                elapsed += 2;
                pollMessages();
            }
        }, 0, 2 * 1000);

        statusLiveData.setValue(false);
    }

    private void pollMessages() {
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(MyApp.getInstance().getParams());
        params.put("page", 1);

        subscribe(ApiClient.getInstance().getApiService().getChat(params), pollObserver = new BaseObserver<Invoice>() {
            @Override
            public void onSuccess(Invoice invoice) {
                super.onSuccess(invoice);

                pendingMessages.clear();

                // Only the first three chats of a page are considered, or fewer if the page is
                // shorter.
                for (int i = 0; i < 3; i++) {
                    if (invoice.chats.size() > i)
                        pendingMessages.add(invoice.chats.get(i));
                }

                // Taken before the store is replaced, so entries are compared with the previous
                // poll's entries.
                List<Order> cached = messageStore.getAll();

                // The store keeps the latest first three entries, including ones removed below.
                messageStore.clear();

                messageStore.insertAll(pendingMessages);

                // Drop entries already stored earlier and entries with none unread
                for (int i = pendingMessages.size() - 1; i >= 0; i--) {
                    // Going from the end means remove never shifts entries not yet visited.
                    Order order = pendingMessages.get(i);
                    // A null entry ends the whole callback, so that poll shows no notifications.
                    if (null == order)
                        return;

                    // Entries with none unread go even when the store is empty (the first poll).
                    if (order.unreadCount <= 0) {
                        pendingMessages.remove(order);
                        continue;
                    }
                    for (Order record : cached) {
                        // A match needs both uid and time equal.
                        if (order.uid.equals(record.uid) && order.lastMessage.time == record.lastMessage.time ||
                                order.unreadCount <= 0) {
                            pendingMessages.remove(order);
                        }
                    }
                }

                for (Order order : pendingMessages) {
                    String msg = "";

                    // Type 1 shows lastMessage.content, and 3 and 4 fixed words. Any other type
                    // sends an empty message.
                    if (order.lastMessage.type == 1)
                        msg = order.lastMessage.content;

                    if (order.lastMessage.type == 3)
                        msg = "picture";

                    if (order.lastMessage.type == 4)
                        msg = "video";

                    // avatar goes in as head.
                    showNotification(order.name, msg, order.uid, order.avatar);
                }
                // One refresh for a poll that found news, however many conversations it found.
                if (!pendingMessages.isEmpty())
                    EventBus.getDefault().post(new MessageEvent(1));
            }
        });
    }

    private void showNotification(String title, String msg, String uid, String head) {
        NotificationQueue.enqueue(context, uid, head, title, msg);
    }

    public void stopPolling() {
        // Cancelling stops future runs; a request already sent still delivers its callback.
        if (pollTimer != null)
            pollTimer.cancel();
        if (pollTask != null)
            pollTask.cancel();
    }

    /**
     * Stops the polling and drops a reply still on its way, so the store is closed only once
     * nothing reads it. The next model opens it again.
     */
    @Override
    protected void onCleared() {
        stopPolling();
        if (pollObserver != null)
            pollObserver.dispose();
        messageStore.close();
    }

    public void refreshStatus() {
        GiftRequest giftRequest = new GiftRequest();
        giftRequest.type = 2;
        Observable<ApiResponse<CallInfo>> observable = ApiClient.getInstance().getApiService().fetchCallInfo(MyApp.getInstance().getParams(), giftRequest);
        subscribe(observable, new BaseObserver<CallInfo>() {
            @Override
            public void onSuccess(CallInfo callInfo) {
                super.onSuccess(callInfo);
                // A null message counts as read and sets status true.
                if (callInfo.message == null || callInfo.message.read) {
                    statusLiveData.setValue(true);
                } else {
                    statusLiveData.setValue(false);
                }
            }
        });
    }
}

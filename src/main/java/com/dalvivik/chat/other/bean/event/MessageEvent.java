/*
 * Event object posted on EventBus, with a string message that subscribers compare, optional string
 * data, an int type and any payload object. Each constructor sets only its own fields, and the
 * rest stay null or 0. TypedEvent and MatchEvent reuse the type values 1 and 2, so a subscriber
 * must check the class as well as the type.
 */
package com.dalvivik.chat.other.bean.event;

import java.io.Serializable;

public class MessageEvent implements Serializable {
    public static final int REFRESH_MESSAGE = 1;
    public static final int BECOME_VIP_GOLD = 2;

    private String message;
    String data;

    int type;
    Object payload;

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Object getO() {
        return payload;
    }

    public int getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(int type, String message) {
        this.message = message;
        this.type = type;

    }

    public MessageEvent(String message, String data, int type) {
        this.message = message;
        this.data = data;
        this.type = type;
    }

    public MessageEvent(String message, String data) {
        this.message = message;
        this.data = data;
    }

    public MessageEvent(String message, Object payload) {
        this.message = message;
        this.payload = payload;
    }

    /**
     * The message stays null here, so string checks such as "exit_app".equals(getMessage()) are
     * false for events built this way.
     */
    public MessageEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public MessageEvent(int type) {
        this.type = type;
    }

    /**
     * The object this event carries (the same as getO()).
     */
    public Object getPayload() {
        return getO();
    }
}

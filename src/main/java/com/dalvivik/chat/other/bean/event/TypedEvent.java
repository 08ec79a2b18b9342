/*
 * MessageEvent carrying an int type and, if given, a payload, with six type constants from 1 to 6.
 * The overrides of getO and getType only call the base versions.
 */
package com.dalvivik.chat.other.bean.event;

public class TypedEvent extends MessageEvent {

    public static final int TYPE_BLOCK = 1;
    public static final int TYPE_BACKGROUND = 2;
    public static final int TYPE_BALANCE = 3;
    public static final int TYPE_PUSH_I = 4;

    public static final int TYPE_SHOW_INCOMING = 5;

    public static final int TYPE_REFUSE_PHONE = 6;


    public TypedEvent(int type, Object payload) {
        super(type, payload);
    }

    @Override
    public Object getO() {
        return super.getO();
    }

    @Override
    public int getType() {
        return super.getType();
    }

    public TypedEvent(int type) {
        super(type);
    }
}

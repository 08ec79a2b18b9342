/*
 * A MessageEvent built from an int type alone, with two type constants.
 */
package com.dalvivik.chat.other.bean.event;

public class MatchEvent extends MessageEvent{
    public static final int MATCH_LIST_NEXT = 1;
    public static final int MATCH_CONNECTING_NEXT = 2;

    public MatchEvent(int type) {
        super(type);
    }
}

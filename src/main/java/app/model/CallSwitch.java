/*
 * A plain holder with public fields and no behavior; delaySeconds counts seconds, not
 * milliseconds.
 */
package app.model;

/**
 * Whether the server offers incoming calls and matches now, and after how many seconds.
 */
public class CallSwitch {
    public boolean enabled;

    public int delaySeconds;
}

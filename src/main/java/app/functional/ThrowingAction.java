/*
 * A no-argument action whose run may throw any Throwable, checked included.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingAction {
    void run() throws Throwable;
}

/*
 * A one-argument boolean test that may throw any Throwable at all.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingPredicate<T> {
    boolean test(T arg) throws Throwable;
}

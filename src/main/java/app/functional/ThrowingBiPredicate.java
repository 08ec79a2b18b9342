/*
 * A two-argument boolean test that may throw any Throwable, checked included.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingBiPredicate<T1, T2> {
    boolean test(T1 arg1, T2 arg2) throws Throwable;
}

/*
 * A six-argument function returning R that may throw any Throwable.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingHexaFunction<T1, T2, T3, T4, T5, T6, R> {
    R apply(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5, T6 arg6) throws Throwable;
}

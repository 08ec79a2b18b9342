/*
 * Static helpers for primitive longs: a varargs maximum, a three-way compare that cannot overflow,
 * and a hash that mixes both halves. Each is a pure function with no state.
 */
package com.google.common.primitives;

import com.google.common.base.Preconditions;

public final class LongHelpers {
    // Largest of the given values; there must be at least one.
    public static long max(long... values) {
        // Passing no values fails here with IllegalArgumentException, before values[0] could
        // throw.
        Preconditions.checkArgument(values.length > 0);
        // Starts from the first element and loops from index 1. For example, (3, -1, 7) keeps 3,
        // skips -1, then takes 7.
        long result = values[0];
        for (int i = 1; i < values.length; i++) {
            long value = values[i];
            if (value > result) {
                result = value;
            }
        }
        return result;
    }

    // -1, 0 or 1 as left is less than, equal to or greater than right.
    public static int compare(long left, long right) {
        // Uses comparisons rather than left - right, because the subtraction can overflow and
        // return the wrong sign.
        return left < right ? -1 : left > right ? 1 : 0;
    }

    // Folds the high and low halves of the value into an int.
    public static int hashCode(long value) {
        // The unsigned shift brings the high half down without sign fill. For example, 1L << 32
        // folds to 1.
        return (int) (value ^ (value >>> 32));
    }
}

/*
 * Checks LongHelpers: max over several values, compare at the extremes of long, and hashCode
 * agreeing with Long.hashCode, plus the rejection of max with no arguments.
 */
package com.google.common.primitives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LongHelpersTest {

    @Test
    public void maxCompareAndHash() {
        assertEquals(42L, LongHelpers.max(3L, -7L, 42L, 0L));
        // MIN_VALUE against MAX_VALUE must give -1, a case where a plain subtraction would
        // overflow.
        assertEquals(-1, LongHelpers.compare(Long.MIN_VALUE, Long.MAX_VALUE));
        assertEquals(1, LongHelpers.compare(Long.MAX_VALUE, -1L));
        assertEquals(0, LongHelpers.compare(5L, 5L));
        // 1L << 32 has high half 1 and low half 0, and their XOR gives 1.
        assertEquals(1, LongHelpers.hashCode(1L << 32));
        assertEquals(Long.hashCode(-123456789012345L), LongHelpers.hashCode(-123456789012345L));
    }

    @Test
    public void maxOfNothingIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> LongHelpers.max());
    }
}

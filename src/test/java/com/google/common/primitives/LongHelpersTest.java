package com.google.common.primitives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LongHelpersTest {

    @Test
    public void maxCompareAndHash() {
        assertEquals(42L, h_2.c(3L, -7L, 42L, 0L));
        assertEquals(-1, h_2.a(Long.MIN_VALUE, Long.MAX_VALUE));
        assertEquals(1, h_2.a(Long.MAX_VALUE, -1L));
        assertEquals(0, h_2.a(5L, 5L));
        assertEquals(1, h_2.b(1L << 32));
        assertEquals(Long.hashCode(-123456789012345L), h_2.b(-123456789012345L));
    }

    @Test
    public void maxOfNothingIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> h_2.c());
    }
}

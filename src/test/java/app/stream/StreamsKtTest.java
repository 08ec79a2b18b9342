/*
 * Checks the sequence helpers in StreamsKt from Java. A lazy generated sequence is built, drop and
 * map are chained over it, and the result is read back through joinToString, toList and
 * asIterable.
 */
package app.stream;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import org.junit.Test;

public class StreamsKtTest {

    @Test
    public void generatedItemsAreDroppedMappedAndJoined() throws Exception {
        Function0<Integer> seed = () -> 1;
        // next yields n + 1 until n reaches 6, then returns null to end the run, so the sequence
        // is 1, 2, 3, 4, 5, 6.
        Function1<Integer, Integer> next = n -> n < 6 ? n + 1 : null;
        Function1<Integer, Integer> tenfold = n -> n * 10;
        // Dropping the first item and multiplying by ten gives 20 to 60. joinToString keeps only
        // the first three under limit 3, then adds the truncated text after one more separator.
        Sequence items = StreamsKt.map(StreamsKt.drop(StreamsKt.generate(seed, next), 1), tenfold);
        assertEquals("[20; 30; 40; and more]", StreamsKt.joinToString(items, "; ", "[", "]", 3, "and more", null, 0, null));
    }

    @Test
    public void joinDefaultsAndCollectors() throws Exception {
        Sequence letters = StreamsKt.fromIterator(Arrays.asList("a", "b", "c").iterator());
        Function1<String, String> upper = String::toUpperCase;
        // every bit set: ", " between, no prefix, postfix or limit, items as they are
        assertEquals("x, y", StreamsKt.joinToString(StreamsKt.fromIterator(Arrays.asList("x", "y").iterator()),
                "|", "<", ">", 0, "", upper, 0b111111, null));
        assertEquals(Arrays.asList("A", "B", "C"), StreamsKt.toList(StreamsKt.map(letters, upper)));
        List<Object> twice = new ArrayList<>();
        // The seed gives 7 and next ends the sequence at once. Both forEach passes collect 7,
        // which shows that each pass over the iterable starts the sequence again from the seed.
        Iterable<?> iterable = StreamsKt.asIterable(StreamsKt.generate(() -> 7, n -> null));
        iterable.forEach(twice::add);
        iterable.forEach(twice::add);
        assertEquals(Arrays.asList(7, 7), twice);
    }
}

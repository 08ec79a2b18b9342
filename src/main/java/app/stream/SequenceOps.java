/*
 * Static forwards to Kotlin's sequence sources; the class holds no state and cannot be
 * instantiated.
 */
package app.stream;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Sequence sources of the Kotlin standard library. */
final class SequenceOps {

  private SequenceOps() {
  }

  /** A sequence over the iterator's items; it can be iterated only once. */
  static Sequence fromIterator(Iterator iterator) {
    return SequencesKt.asSequence(iterator);
  }

  /**
   * The seed function's value, then each next value computed from the one before, until either
   * function returns null.
   */
  static <T> Sequence<T> generate(Function0<T> seedFunction, Function1<T, T> nextFunction) {
    // Kotlin calls seedFunction only when iteration starts and nextFunction once per step. For
    // example, seed 1 and next x -> x < 3 ? x + 1 : null yields 1, 2, 3.
    return SequencesKt.generateSequence(seedFunction, nextFunction);
  }
}

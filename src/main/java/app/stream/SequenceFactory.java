/*
 * Turns a Function0 that yields iterators into a Sequence. Each iterator() call invokes the source
 * again. A source that returns something other than an Iterator fails at the cast with a
 * ClassCastException.
 */
package app.stream;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;

/** Builds sequences from an iterator source. */
final class SequenceFactory {

  private SequenceFactory() {
  }

  /**
   * A sequence that asks the source for a fresh iterator each time it is iterated, so it can be
   * iterated more than once (Kotlin's {@code Sequence { iterator }}).
   */
  static Sequence fromSource(Function0 source) {
    return new Sequence() {
      @Override
      public Iterator iterator() {
        return (Iterator) source.invoke();
      }
    };
  }
}

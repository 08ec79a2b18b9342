/*
 * Static wrappers that forward to Kotlin's SequencesKt, so Java code can call drop, map, toList
 * and joinToString on raw Sequence values. drop and map build new lazy sequences and do no work of
 * their own. The work happens only when a terminal call such as toList or joinToString iterates
 * the sequence.
 */
package app.stream;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Lazy operations on sequences and their terminal collectors, from the Kotlin standard library. */
abstract class AbstractSequenceOps {

  static Iterable asIterable(Sequence sequence) {
    return SequencesKt.asIterable(sequence);
  }

  /** All but the first n items; n must not be negative. */
  static Sequence drop(Sequence sequence, int n) {
    return SequencesKt.drop(sequence, n);
  }

  static Sequence map(Sequence sequence, Function1 transform) {
    return SequencesKt.map(sequence, transform);
  }

  static List toList(Sequence sequence) {
    return SequencesKt.toList(sequence);
  }

  /**
   * Joins the items, each turned into text by transform (or as they are when it is null), between
   * prefix and postfix. With a limit of zero or more, only that many items are written, followed by
   * truncated. Each set bit of defaults replaces an argument by Kotlin's default: bit 0 separator
   * ", ", bit 1 prefix "", bit 2 postfix "", bit 3 limit -1 (no limit), bit 4 truncated "...",
   * bit 5 transform null. The marker is unused.
   */
  static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix,
                             CharSequence postfix, int limit, CharSequence truncated,
                             Function1 transform, int defaults, Object marker) throws IOException {
    // Each bit is tested on its own. For example, defaults of 9 (bits 0 and 3) uses ", " and no
    // limit, and keeps prefix, postfix, truncated and transform as passed.
    if ((defaults & 1) != 0) {
      separator = ", ";
    }
    if ((defaults & 2) != 0) {
      prefix = "";
    }
    if ((defaults & 4) != 0) {
      postfix = "";
    }
    if ((defaults & 8) != 0) {
      limit = -1;
    }
    if ((defaults & 16) != 0) {
      truncated = "...";
    }
    if ((defaults & 32) != 0) {
      transform = null;
    }
    // With limit 2 over a, b, c, the default separator and the default truncated text, Kotlin
    // writes a, b, ... and stops.
    return SequencesKt.joinToString(sequence, separator, prefix, postfix, limit, truncated, transform);
  }
}

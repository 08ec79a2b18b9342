/*
 * Exposes sequence helpers as static methods that pass every argument straight to SequenceFactory,
 * SequenceOps or AbstractSequenceOps and return their result unchanged. Parameters and returns use
 * raw Kotlin function and sequence types, so callers get no generic type checking. Only
 * joinToString declares IOException, and it forwards its defaults and marker arguments as given.
 */
package app.stream;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class StreamsKt
    extends AbstractSequenceOps {

  public static Sequence fromSource(Function0 source) {
    return SequenceFactory.fromSource(source);
  }

  public static Sequence fromIterator(Iterator it) {
    return SequenceOps.fromIterator(it);
  }

  public static Sequence generate(Function0 seedFunction, Function1 nextFunction) {
    return SequenceOps.generate(seedFunction, nextFunction);
  }

  public static Iterable asIterable(Sequence sequence) {
    return AbstractSequenceOps.asIterable(sequence);
  }

  /**
   * n is forwarded unchecked, so any bounds rule for it belongs to AbstractSequenceOps.drop.
   */
  public static Sequence drop(Sequence sequence, int n) {
    return AbstractSequenceOps.drop(sequence, n);
  }

  public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int defaults, Object marker) throws IOException {
    return AbstractSequenceOps.joinToString(sequence, separator, prefix, postfix, limit, truncated, transform, defaults, marker);
  }

  public static Sequence map(Sequence sequence, Function1 transform) {
    return AbstractSequenceOps.map(sequence, transform);
  }

  public static List toList(Sequence sequence) {
    return AbstractSequenceOps.toList(sequence);
  }
}

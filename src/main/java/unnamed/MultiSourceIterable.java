/*
 * Builds an iterator from source according to type: 0 treats it as an object array, 1 as a
 * Function0 whose returned iterator is wrapped, 2 as an IterableSource, and any other value as an
 * IteratorSource. A source of the wrong class fails its cast.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class MultiSourceIterable implements Iterable, IterableMarker {
  public final int type;
  final public Object source;

  public MultiSourceIterable(Object source, int type) {
    this.type = type;
    this.source = source;
  }

  @Override
  public final Iterator iterator() {
    switch (this.type) {
      case 0:
        return ArrayIterators.iterator((Object[]) this.source);
      case 1:
        // The function is invoked again on every iterator() call.
        return new TransformingIterator((Iterator) ((Function0) this.source).invoke());
      case 2:
        return ((IterableSource) this.source).iterator();
      default:
        return new SingleIterator((IteratorSource) this.source);
    }
  }
}

/*
 * Declares a function that takes four untyped arguments and returns an untyped result.
 */
package unnamed;

public interface FourArgFunction extends BaseMarker {
  Object invoke(Object p0, Object p1, Object p2, Object p3);
}

/*
 * Function2 bound to an ElementTracker receiver. It tests whether an element of a SerialDescriptor
 * is required yet has a nullable descriptor, and stores the answer on the tracker as well as
 * returning it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class OptionalElementChecker extends BoundReference implements Function2 {
   @Override
   public final Object invoke(Object first, Object second) {
      SerialDescriptor descriptor = (SerialDescriptor) first;
      int elementIndex = ((Number) second).intValue();
      Intrinsics.checkNotNullParameter(descriptor, "p0");
      ElementTracker tracker = (ElementTracker) this.receiver;
      // The "^ true" negates isElementOptional, so the result is true only for a non-optional
      // element whose own descriptor is nullable.
      boolean result = descriptor.isElementOptional(elementIndex) ^ true && descriptor.getElementDescriptor(elementIndex).isNullable();
      tracker.lastResult = result;
      return result;
   }

   public OptionalElementChecker(int i, Object o, Class c, String s, String s1, int i1) {
      super(i, o, c, s, s1, i1);
   }
}

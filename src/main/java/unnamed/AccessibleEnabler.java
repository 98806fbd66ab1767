/*
 * Makes any reflected member accessible by calling setAccessible(true) on it.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AccessibleEnabler extends ReflectedMemberAction {

  @Override
  public final void a(AccessibleObject m) {
    m.setAccessible(true);
  }
}

package unnamed;

import java.lang.reflect.AccessibleObject;

/** An action on a reflected member (a field, method or constructor). */
public abstract class ReflectedMemberAction {
    public abstract void a(AccessibleObject member);
}

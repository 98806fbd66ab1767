/*
 * get returns the simple runtime class name of the bound receiver, for example "ArrayList" for a
 * java.util.ArrayList receiver.
 */
package unnamed;

public final class ReceiverClassNameProperty extends ReflectiveProperty {

    public ReceiverClassNameProperty(Object receiver, Class ownerClass, String name, String signature, int flags) {
        super(receiver, ownerClass, name, signature, flags);
    }

    @Override
    public final Object get() {
        return this.receiver.getClass().getSimpleName();
    }
}

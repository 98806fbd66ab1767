package unnamed;

import kotlin.jvm.functions.Function0;

/** Holds the function that makes the default value. */
public final class DefaultFactoryHolder {
    public final Function0 defaultFactory;

    public DefaultFactoryHolder(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}

/*
 * Holds two shared keys for a client: a context key named call-context and a plugin key named
 * client-config. The plugin key's descriptor pairs the Kotlin class of ClientConfig with a
 * star-projected type, built once in the static initializer.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public abstract class ClientContexts {
    public static final ContextKey callContextKey = new ContextKey("call-context");
    public static final PluginKey clientConfigKey;

    static {
        // The class lookup sits outside the try, so a failure here aborts class initialization.
        KClass orCreateKotlinClass = ReflectionSupport.factory.getOrCreateKotlinClass(ClientConfig.class);
        KType type = null;
        // Resolving the full type may fail at runtime; the descriptor then carries no type.
        try {
            type = ReflectionSupport.typeOf(ClientConfig.class, KTypeProjection.Companion.getSTAR());
        } catch (Throwable e) {}
        BodyTypeInfo pluginDescriptor = new BodyTypeInfo(orCreateKotlinClass, type);
        clientConfigKey = new PluginKey("client-config", pluginDescriptor);
    }
}

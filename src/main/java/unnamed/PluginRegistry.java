/*
 * Records plugin setup. Each install stacks a configuration callback per plugin key in
 * interceptors and registers the plugin once in installers; both maps keep insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class PluginRegistry {

    public final LinkedHashMap installers = new LinkedHashMap();
    public final LinkedHashMap interceptors = new LinkedHashMap();
    public final LinkedHashMap responseHooks = new LinkedHashMap();
    public final AttributeStore attributes = new AttributeStore(19);
    public boolean isEnabled = true;
    public boolean isDefault = true;

    public PluginRegistry() {
        int version = Version2.current;
    }

    public final void install(HttpPlugin plugin, Function1 function1) {
        Intrinsics.checkNotNullParameter(plugin, "plugin");
        PluginKey key = plugin.getKey();
        LinkedHashMap linkedHashMap = this.interceptors;
        // The existing callback, or null on the first install, is wrapped together with the new
        // one in a CallbackRouter, so a repeated install does not drop the earlier callback.
        Function1 function12 = (Function1) linkedHashMap.get(key);
        linkedHashMap.put(plugin.getKey(), new CallbackRouter(2, function12, function1));
        PluginKey key2 = plugin.getKey();
        LinkedHashMap linkedHashMap2 = this.installers;
        // Only the first install of a key adds its DispatchFunction; later installs only extend
        // the callback chain.
        if (linkedHashMap2.containsKey(key2)) {
            return;
        }
        linkedHashMap2.put(plugin.getKey(), new DispatchFunction(plugin, 8));
    }
}

/*
 * Table from Proxy.Type ordinal to switch case, where DIRECT gives 1, HTTP gives 2 and any other
 * type stays 0. Catching NoSuchFieldError lets loading continue if a constant is absent.
 */
package unnamed;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // maps Proxy.Type ordinals to switch case indices
    static {
        int[] is = new int[Proxy.Type.values().length];
        try {
            is[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}

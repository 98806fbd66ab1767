// Stand-in for a Moloco SDK internal (obfuscated name e, kept): the switch table over d, each
// constant to its position from 1.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public final class e {
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$d = new int[d.values().length];

    static {
        for (d kind : d.values()) {
            $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$d[kind.ordinal()] = kind.ordinal() + 1;
        }
    }
}

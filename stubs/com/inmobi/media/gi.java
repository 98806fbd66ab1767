// Stand-in for an InMobi SDK internal class (obfuscated name gi, kept): two lazy values that
// unnamed.SwitchSupplier asks for; with no SDK behind them, each is the owner itself.
package com.inmobi.media;

public class gi {
    public static Object a(gi owner, boolean value) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object b(gi owner) {
        return owner;
    }

    public static Object c(gi owner) {
        return owner;
    }
}

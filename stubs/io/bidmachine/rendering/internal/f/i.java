// Stand-in for BidMachine rendering's dispatchers holder (obfuscated names f.i, kept): a() the
// holder, b() the context element that background work runs on.
package io.bidmachine.rendering.internal.f;

public class i {
    private static final i INSTANCE = new i();

    public static i a() {
        return INSTANCE;
    }

    public kotlin.coroutines.CoroutineContext b() {
        return kotlinx.coroutines.Dispatchers.getDefault();
    }
}

/*
 * Function0 that calls one of two static methods on gi with the stored owner: kind 0 calls c, and
 * every other kind calls b.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final int kind;
    public final com.inmobi.media.gi owner;

    public SwitchSupplier(int i, com.inmobi.media.gi giVar) {
        this.kind = i;
        this.owner = giVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.inmobi.media.gi.c(this.owner);
            default:
                return com.inmobi.media.gi.b(this.owner);
        }
    }
}

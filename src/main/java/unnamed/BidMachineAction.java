/*
 * Binds one Boolean into a Kotlin Function1 whose invoke casts its argument to A and passes both
 * to a BidMachine method picked by kind: 0 gives s, 1 gives j, any other value gives i.
 */
package unnamed;

import io.bidmachine.BidMachine;
import io.bidmachine.internal.A;

import kotlin.jvm.functions.Function1;

public final class BidMachineAction implements Function1 {
    public final Boolean value;
    public final int kind;

    public BidMachineAction(int i, Boolean bool) {
        this.kind = i;
        this.value = bool;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BidMachine.s(this.value, (A) obj);
            case 1:
                return BidMachine.j(this.value, (A) obj);
            default:
                return BidMachine.i(this.value, (A) obj);
        }
    }
}

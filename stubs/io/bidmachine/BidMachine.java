// Stand-in for BidMachine's public front: the settings functions that unnamed.BidMachineAction
// applies to the SDK state; with no SDK behind them they change nothing and return Unit.
package io.bidmachine;

import io.bidmachine.internal.A;
import kotlin.Unit;

public class BidMachine {
    public static Object i(Boolean value, A state) {
        return Unit.INSTANCE;
    }

    public static Object j(Boolean value, A state) {
        return Unit.INSTANCE;
    }

    public static Object s(Boolean value, A state) {
        return Unit.INSTANCE;
    }

    public static Object n(boolean value, String name, A state) {
        return Unit.INSTANCE;
    }
}

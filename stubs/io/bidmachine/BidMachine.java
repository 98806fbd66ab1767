// Stand-in for BidMachine's public front: the settings functions that unnamed.BidMachineAction
// applies to the SDK state (and h, o: the named settings that unnamed.CallbackRouter and
// DispatchFunction hand on); with no SDK behind them they change nothing and return Unit. Its
// VERSION is this stand-in's own.
package io.bidmachine;

import io.bidmachine.internal.A;
import kotlin.Unit;

public class BidMachine {
    public static final String VERSION = "3.0.0";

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

    public static Object h(String name, java.util.List<?> values, A state) {
        return Unit.INSTANCE;
    }

    public static Object o(String name, A state) {
        return Unit.INSTANCE;
    }

    public static void b(BidTokenCallback callback, android.content.Context context, AdPlacementConfig config) {
    }
}

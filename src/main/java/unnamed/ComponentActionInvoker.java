package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComponentActionInvoker extends LambdaBase implements Function0 {
    public final androidx.activity.OnBackPressedDispatcher owner;
    public final int kind;

    public ComponentActionInvoker(androidx.activity.OnBackPressedDispatcher activity, int i) {
        super(0);
        this.kind = i;
        this.owner = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 presses back on the dispatcher, and every other kind cancels the back gesture. Both return Unit.
        switch (this.kind) {
            case 0:
                this.owner.onBackPressed();
                return Unit.INSTANCE;
            default:
                this.owner.dispatchOnBackCancelled();
                return Unit.INSTANCE;
        }
    }
}

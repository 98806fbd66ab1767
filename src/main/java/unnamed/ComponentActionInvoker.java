package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComponentActionInvoker extends LambdaBase implements Function0 {
    public final androidx.activity.b owner;
    public final int kind;

    public ComponentActionInvoker(androidx.activity.b activity, int i) {
        super(0);
        this.kind = i;
        this.owner = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs c() on the owner, and every other kind runs b(). Both return Unit.
        switch (this.kind) {
            case 0:
                this.owner.c();
                return Unit.a;
            default:
                this.owner.b();
                return Unit.a;
        }
    }
}

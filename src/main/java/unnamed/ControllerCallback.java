package unnamed;

import android.app.Activity;

import com.ironsource.B8;
import com.ironsource.Ob;

/**
 * The type field selects how target is cast and which controller method receives the result.
 * Built from an AdFlowController (type 2), it is the ad flow's MainThreadRunner instead.
 */
public final class ControllerCallback implements com.ironsource.sdk.controller.l.a, MainThreadRunner {
    public final int type;
    public final Ob controller;
    public final Object target;

    public ControllerCallback(Ob controller, Object target, int type) {
        this.type = type;
        this.controller = controller;
        this.target = target;
    }

    public ControllerCallback(AdFlowController flow) {
        this(null, flow, 2);
    }

    /**
     * Posts the task to the controller's main-thread handler.
     */
    @Override
    public final void accept(Runnable task) {
        ((AdFlowController) this.target).mainHandler.post(task);
    }

    /**
     * Type 0 hands target to f as a B8. Any other type hands it to b as an Activity, so target
     * must match type.
     */
    @Override
    public final void a(com.ironsource.sdk.controller.f.a result) {
        switch (this.type) {
            case 0:
                Ob.f(this.controller, (B8)this.target, result);
                break;
            default:
                Ob.b(this.controller, (Activity)this.target, result);
        }
        return;
    }
}

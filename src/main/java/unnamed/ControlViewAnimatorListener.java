/*
 * Reacts to the start and end of animations on a PlayerControlView by calling i on the shared
 * controller with a value chosen by kind. After an animation ends, it posts the controller's
 * runnable s to the view when the B flag is set. kind is fixed at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import io.bidmachine.media3.ui.PlayerControlView;
import io.bidmachine.media3.ui.k;

public final class ControlViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final k controller;
    public final PlayerControlView view;

    public ControlViewAnimatorListener(k kVar, PlayerControlView playerControlView, int i) {
        this.kind = i;
        this.controller = kVar;
        this.view = playerControlView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Kind 0 passes 1 to i on end; kind 1 and any other value pass 2.
        switch (this.kind) {
            case 0:
                this.controller.i(1);
                k kVar = this.controller;
                // When B is set, s is posted to the view's queue rather than run inline. B is then
                // cleared so that a later end does not post it again.
                if (kVar.B) {
                    this.view.post(kVar.s);
                    this.controller.B = false;
                    return;
                }
                return;
            case 1:
                this.controller.i(2);
                k kVar2 = this.controller;
                if (kVar2.B) {
                    this.view.post(kVar2.s);
                    this.controller.B = false;
                    return;
                }
                return;
            default:
                this.controller.i(2);
                k kVar3 = this.controller;
                if (kVar3.B) {
                    this.view.post(kVar3.s);
                    this.controller.B = false;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Every kind passes 3 to i when the animation starts.
        switch (this.kind) {
            case 0:
                this.controller.i(3);
                return;
            case 1:
                this.controller.i(3);
                return;
            default:
                this.controller.i(3);
                return;
        }
    }
}

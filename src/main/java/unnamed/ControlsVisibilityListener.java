/*
 * Shows and hides views of a player-controls object k at the start and end of an animation, with a
 * kind fixed at construction choosing the views. Start branches mostly set views VISIBLE (0), and
 * end branches set them INVISIBLE (4); each view is null-checked first. Kinds 2 and 3 instead pass
 * 4 to ui.i on start and 0 on end. The DefaultTimeBar scrubber is hidden or shown over 250 ms only
 * while ui.A is false.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import io.bidmachine.media3.ui.DefaultTimeBar;
import io.bidmachine.media3.ui.k;

public final class ControlsVisibilityListener extends AnimatorListenerAdapter {

    /**
     * Kinds 0 to 4 have their own start branch, and kinds 0 and 2 to 5 have their own end branch.
     * Any other value falls to the default branch in each callback.
     */
    public final int kind;
    public final k controls;

    public ControlsVisibilityListener(k controls, int kind) {
        super();
        this.kind = kind;
        this.controls = controls;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        k ui = this.controls;
        // Kind 0 hides views b, c and e when the animation ends.
        switch (kind) {
            case 0:
                View viewB = ui.b;
                if (viewB != null) {
                    viewB.setVisibility(4);
                }
                View viewC = ui.c;
                if (viewC != null) {
                    viewC.setVisibility(4);
                }
                View viewE = ui.e;
                if (viewE != null) {
                    viewE.setVisibility(4);
                }
                break;
            case 2:
                // Kinds 2 and 3 behave the same: 4 on start, 0 on end.
                ui.i(0);
                break;
            case 3:
                ui.i(0);
                break;
            case 4:
                View viewF = ui.f;
                if (viewF != null) {
                    viewF.setVisibility(4);
                }
                break;
            case 5:
                View viewH = ui.h;
                if (viewH != null) {
                    viewH.setVisibility(4);
                }
                break;
            default:
                // Kind 1 and any value outside 0 to 5 end with the adapter's empty default.
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int kind = this.kind;
        k ui = this.controls;
        switch (kind) {
            case 0:
                View timeBar = ui.j;
                // Kind 0 only starts hiding the scrubber here; the views themselves are hidden in
                // onAnimationEnd.
                if ((timeBar instanceof DefaultTimeBar) && !ui.A) {
                    ((DefaultTimeBar) timeBar).hideScrubber(250L);
                }
                break;
            case 1:
                View viewB = ui.b;
                if (viewB != null) {
                    viewB.setVisibility(0);
                }
                View viewC = ui.c;
                if (viewC != null) {
                    viewC.setVisibility(0);
                }
                View viewE = ui.e;
                if (viewE != null) {
                    // View e is made VISIBLE only when A is true; otherwise it is set INVISIBLE
                    // even though the other views are being shown.
                    viewE.setVisibility(ui.A ? 0 : 4);
                }
                View timeBarView = ui.j;
                if ((timeBarView instanceof DefaultTimeBar) && !ui.A) {
                    ((DefaultTimeBar) timeBarView).showScrubber(250L);
                }
                break;
            case 2:
                ui.i(4);
                break;
            case 3:
                ui.i(4);
                break;
            case 4:
                View viewH = ui.h;
                if (viewH != null) {
                    viewH.setVisibility(0);
                    View slidingView = ui.h;
                    // Offsets h by its own width before it is shown. For example, a 300 px wide
                    // view gets translationX 300 and its content is scrolled to x 300.
                    slidingView.setTranslationX(slidingView.getWidth());
                    View scrolledView = ui.h;
                    scrolledView.scrollTo(scrolledView.getWidth(), 0);
                }
                break;
            // Kind 5 and every unlisted value make f VISIBLE at start. Kind 5's end branch hides
            // h, not f, while kind 4 shows h at start and hides f at end.
            default:
                View viewF = ui.f;
                if (viewF != null) {
                    viewF.setVisibility(0);
                    break;
                }
                break;
        }
    }
}

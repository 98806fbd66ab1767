package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.player.zid.MainActivity;

/**
 * Back-press callback, enabled from the start; kind picks what a back press does. 1: the player
 * screen's back leaves through MainActivity.finishPlayback (stop, final progress flush, exit ad
 * or finish). Any other kind does nothing.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressHandler(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 1:
                MainActivity.finishPlayback((MainActivity) this.target);
                return;
            default:
                return;
        }
    }
}

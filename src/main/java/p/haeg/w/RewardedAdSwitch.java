package p.haeg.w;

import kotlin.Unit;

/**
 * The ad-quality SDK's switch of one tracked ad (unnamed.InvokeDispatcher kind 21): a sets it.
 */
public final class RewardedAdSwitch {
    public boolean enabled;

    public Object a(boolean enabled) {
        this.enabled = enabled;
        return Unit.INSTANCE;
    }
}

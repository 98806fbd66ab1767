package p.haeg.w;

import com.mibefen.sdk.engine.AdBlockReason;

import kotlin.Unit;

/**
 * The ad-quality SDK's receiver of the reasons an ad was blocked (unnamed.InvokeDispatcher kind 28).
 */
public final class AdBlockReasonsReceiver {
    public AdBlockReason[] reasons;

    public Object a(AdBlockReason[] reasons) {
        this.reasons = reasons;
        return Unit.INSTANCE;
    }
}

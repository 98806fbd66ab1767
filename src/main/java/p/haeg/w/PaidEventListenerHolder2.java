package p.haeg.w;

import com.google.android.gms.ads.OnPaidEventListener;

import kotlin.Unit;

/**
 * The ad-quality SDK's hold on an ad's paid-event listener (unnamed.InvokeDispatcher kind 4): the publisher's listener it is handed.
 */
public final class PaidEventListenerHolder2 {
    public OnPaidEventListener listener;

    public static Object p(PaidEventListenerHolder2 receiver, OnPaidEventListener listener) {
        receiver.listener = listener;
        return Unit.INSTANCE;
    }
}

// Stand-in for an Appodeal SDK core internal (obfuscated name m1, kept): what runs once a click was
// handled, or (kind 9) that consent information was updated; kind 1 tells the IAB click callback that the click is done (kind 18, a VAST load's
// delayed step, has no SDK behind it).
package com.appodeal.ads;

import unnamed.IabClickCallback;

public final class m1 implements Runnable, com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object listener;
    public final boolean failed;
    public final IabClickCallback clickCallback;
    public final int kind;

    public m1(Object listener, boolean failed, IabClickCallback clickCallback, int kind) {
        this.listener = listener;
        this.failed = failed;
        this.clickCallback = clickCallback;
        this.kind = kind;
    }

    public Object target;

    public m1(int kind, Object listener, Object target) {
        this(listener, false, null, kind);
        this.target = target;
    }

    /** Kind 9: the consent information was updated; the waiting continuation (listener) gets it. */
    @Override
    public void onConsentInfoUpdateSuccess() {
        ((kotlin.coroutines.Continuation<Object>) listener).resumeWith(target);
    }

    @Override
    public void run() {
        if (kind == 1 && clickCallback != null) {
            clickCallback.onClickHandled();
        }
    }
}

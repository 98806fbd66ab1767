/*
 * Carries one posted UI or framework call and performs it when run. The kind field picks the
 * branch, and target, argument and code supply the receiver and its parameters. The three
 * constructors fill the same fields in different orders, so the caller must pick the one that
 * matches which object is the receiver. Casts happen only in run, so a wrong pairing of kind and
 * objects fails there with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultRegistry;
import androidx.work.impl.foreground.SystemForegroundService;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AppodealUnityBannerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DeferredAction implements Runnable {

    /**
     * Selects the branch in run; values 0 to 6 have their own case, and every other value falls to
     * the banner-removal default.
     */
    public final int kind;

    public final Object target;
    public final Object argument;
    /**
     * Integer parameter for the chosen call, such as a typeface style, sheet state, request code
     * or notification id.
     */
    public final int code;

    public DeferredAction(Object obj, int i, Object obj2, int kind) {
        this.kind = kind;
        this.target = obj;
        this.code = i;
        this.argument = obj2;
    }

    public DeferredAction(Object obj, KeyEvent.Callback callback, int i, int kind) {
        this.kind = kind;
        this.target = obj;
        this.argument = callback;
        this.code = i;
    }

    /**
     * Unlike the other constructors, this one stores its first parameter as argument and its
     * second as target.
     */
    public DeferredAction(Object obj, Object obj2, int i, int kind) {
        this.kind = kind;
        this.argument = obj;
        this.target = obj2;
        this.code = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TextView) this.argument).setTypeface((Typeface) this.target, this.code);
                return;
            case 1:
                ((BottomSheetBehavior) this.target).setState(this.code);
                return;
            case 2:
                // The registry hands the result to the callback of the request code's key, or
                // keeps it for that key until a callback is registered; unknown codes are ignored.
                ((ActivityResultRegistry) this.target).dispatchResult(this.code, ((MultiTargetAdapter) this.argument).target);
                return;
            case 3:
                ((ActivityResultRegistry) this.target).dispatchResult(this.code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.argument));
                return;
            case 4:
                ((TabsSession) this.target).callback.onNavigationEvent(this.code, (Bundle) this.argument);
                return;
            case 5:
                IntentHandler intentHandler = (IntentHandler) this.argument;
                Intent intent = (Intent) this.target;
                int i = this.code;
                intentHandler.handle(i, intent);
                return;
            case 6:
                ((SystemForegroundService) this.target).notify(this.code, (Notification) this.argument);
                return;
            default:
                AppodealUnityBannerView appodealUnityBannerView = (AppodealUnityBannerView) this.target;
                // Acts only while a banner view is still held, so running again after removal does
                // nothing.
                if (appodealUnityBannerView.a != null) {
                    Appodeal.hide((Activity) this.argument, this.code);
                    View view = appodealUnityBannerView.a;
                    // The parent is checked as a ViewGroup because removeView is called through
                    // that type.
                    if (view.getParent() != null && (view.getParent() instanceof ViewGroup)) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    // Clearing the reference marks the banner as gone for later runs.
                    appodealUnityBannerView.a = null;
                    return;
                }
                return;
        }
    }
}

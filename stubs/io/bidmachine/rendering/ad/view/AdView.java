// Stand-in for BidMachine rendering's AdView: a FrameLayout that hosts an ad and reports to its
// AdViewListener. The obfuscated no-argument steps only record what happened last; the access$
// helpers forward to the listener or add, show, hide and remove placeholder views.
package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.bidmachine.rendering.internal.controller.e;
import io.bidmachine.rendering.internal.view.f;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

/**
 * Only f, i and j check destroyed. The access$ forwards skip that check, so fail, click,
 * privacy-sheet and viewability events still reach the listener after a() has run.
 */
public class AdView extends FrameLayout {
    public AdViewListener listener;
    public String lastEvent;
    public boolean visible;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    /** Destroys the ad: its views go and no further events are reported. */
    public void a() {
        lastEvent = "destroy";
        destroyed = true;
        removeAllViews();
    }

    public void b() {
        lastEvent = "b";
    }

    public void c() {
        lastEvent = "c";
    }

    public void collapse() {
        lastEvent = "collapse";
    }

    /** The ad controller finished loading. */
    public void f() {
        lastEvent = "loaded";
        if (listener != null && !destroyed) {
            listener.onAdLoaded(this);
        }
    }

    /** The ad controller was shown. */
    public void i() {
        lastEvent = "shown";
        if (listener != null && !destroyed) {
            listener.onAdShown(this);
        }
    }

    /** The ad controller expired. */
    public void j() {
        lastEvent = "expired";
        if (listener != null && !destroyed) {
            listener.onAdExpired(this);
        }
    }

    public void m() {
        lastEvent = "m";
    }

    /** Viewability was tracked. */
    public void o() {
        lastEvent = "viewabilityTracked";
    }

    public void r() {
        lastEvent = "r";
    }

    public static void k(AdView view, PrivacySheetParams params) {
        access$onOpenPrivacySheet(view, params);
    }

    public static void o(AdView view, BrokenCreativeEvent event) {
        access$notifyBrokenCreativeEvent(view, event);
    }

    public static void n(AdView view, SystemComponent component) {
        access$notifyAdClicked(view, component);
    }

    public static void access$onAdFailToLoad(AdView view, Error error) {
        if (view.listener != null) {
            view.listener.onAdFailToLoad(view, error);
        }
    }

    public static void access$notifyAdFailToShow(AdView view, Error error) {
        if (view.listener != null) {
            view.listener.onAdFailToShow(view, error);
        }
    }

    public static void access$notifyAdClicked(AdView view, SystemComponent component) {
        if (view.listener != null) {
            view.listener.onAdClicked(view, component);
        }
    }

    public static void access$onOpenPrivacySheet(AdView view, PrivacySheetParams params) {
        if (view.listener != null) {
            view.listener.onOpenPrivacySheet(view, params);
        }
    }

    public static void access$notifyBrokenCreativeEvent(AdView view, BrokenCreativeEvent event) {
        if (view.listener != null) {
            view.listener.onBrokenCreativeEvent(view, event);
        }
    }

    public static void access$notifyViewabilityEvent(AdView view, ActionEvent event, io.bidmachine.util.Error error) {
        if (view.listener != null) {
            view.listener.onViewabilityEvent(view, event, error);
        }
    }

    /**
     * This overload always passes a null error.
     */
    public static void access$onViewabilityEvent(AdView view, ActionEvent event) {
        if (view.listener != null) {
            view.listener.onViewabilityEvent(view, event, null);
        }
    }

    /**
     * Viewability is only recorded here, and the listener is not told.
     */
    public static void access$onViewabilityChanged(AdView view, boolean visible) {
        view.visible = visible;
    }

    /**
     * The phase controller is ignored, and the listener is not told.
     */
    public static void access$onPreparingForShowComplete(AdView view, e phaseController) {
        view.lastEvent = "preparedForShow";
    }

    public static void access$onPreparingForShowFail(AdView view, Error error) {
        access$notifyAdFailToShow(view, error);
    }

    /**
     * A placeholder is added only when it has no parent, so a repeat call just makes it visible
     * again; one that has another parent is not moved.
     */
    public static void access$showPlaceholder(AdView view, f placeholderView) {
        if (placeholderView.getParent() == null) {
            view.addView(placeholderView);
        }
        placeholderView.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding keeps the placeholder attached, while the remove call below detaches it.
     */
    public static void access$hidePlaceholder(AdView view, f placeholderView) {
        placeholderView.setVisibility(View.GONE);
    }

    public static void access$removePlaceholder(AdView view, f placeholderView) {
        view.removeView(placeholderView);
    }

    public static void y(AdView view, ActionEvent event, io.bidmachine.util.Error error) {
        access$notifyViewabilityEvent(view, event, error);
    }
}

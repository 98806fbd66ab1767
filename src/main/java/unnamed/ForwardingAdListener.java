/*
 * Implements WebAdListener by handing every callback and its arguments straight to delegate. For
 * prepareCreativeForMeasure it returns the delegate's result unchanged.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

/**
 * Every method forwards the callback to delegate, which may be any WebAdListener.
 */
public final class ForwardingAdListener implements WebAdListener {

    /**
     * Set once in the constructor, so every forwarded call reaches the same listener.
     */
    public final WebAdListener delegate;

    public ForwardingAdListener(com.explorestack.iab.vast.activity.e activity, WebAdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdError(IabError adError) {
        WebAdListener listener = this.delegate;
        listener.onAdError(adError);
    }

    @Override
    public final void onAdClosed() {
        WebAdListener listener = this.delegate;
        listener.onAdClosed();
    }

    @Override
    public final void onAdWebViewReady(WebView webView) {
        WebAdListener listener = this.delegate;
        listener.onAdWebViewReady(webView);
    }

    @Override
    public final void onAdClicked() {
        WebAdListener listener = this.delegate;
        listener.onAdClicked();
    }

    @Override
    public final void onAdShown() {
        WebAdListener listener = this.delegate;
        listener.onAdShown();
    }

    @Override
    public final void onAdViewReady(View view) {
        WebAdListener listener = this.delegate;
        // The view is cast to WebView before forwarding, so passing any other View type throws
        // ClassCastException.
        listener.onAdViewReady((WebView) view);
    }

    @Override
    public final String prepareCreativeForMeasure(String str) {
        WebAdListener listener = this.delegate;
        return listener.prepareCreativeForMeasure(str);
    }
}

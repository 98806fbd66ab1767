package unnamed;

import android.view.View;
import android.webkit.WebView;

/**
 * Every method casts delegate to ForwardingAdListener, so delegate must itself be one; any other
 * WebAdListener throws ClassCastException on the first callback.
 */
public final class ForwardingAdListener implements WebAdListener {

    public final WebAdListener delegate;

    public ForwardingAdListener(com.explorestack.iab.vast.activity.e activity, WebAdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdError(IabError adError) {
        ForwardingAdListener listener = (ForwardingAdListener) this.delegate;
        listener.onAdError(adError);
    }

    @Override
    public final void onAdClosed() {
        ForwardingAdListener listener = (ForwardingAdListener) this.delegate;
        listener.onAdClosed();
    }

    @Override
    public final void onAdWebViewReady(WebView webView) {
        ForwardingAdListener listener = (ForwardingAdListener) this.delegate;
        listener.onAdWebViewReady(webView);
    }

    @Override
    public final void onAdClicked() {
        ForwardingAdListener listener = (ForwardingAdListener) this.delegate;
        listener.onAdClicked();
    }

    @Override
    public final void onAdShown() {
        ForwardingAdListener listener = (ForwardingAdListener) this.delegate;
        listener.onAdShown();
    }

    @Override
    public final void onAdViewReady(View view) {
        ForwardingAdListener listener = (ForwardingAdListener) this.delegate;
        // The view is cast to WebView, so callers must pass a WebView here.
        listener.onAdViewReady((WebView) view);
    }

    @Override
    public final String prepareCreativeForMeasure(String str) {
        ForwardingAdListener listener = (ForwardingAdListener) this.delegate;
        return listener.prepareCreativeForMeasure(str);
    }
}

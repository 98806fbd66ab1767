// Stand-in for the listener of the ad SDKs' web ads (IAB), renamed into package unnamed: the ad's
// lifecycle events and the creative's preparation for measurement.
package unnamed;

import android.view.View;
import android.webkit.WebView;

public interface WebAdListener {
    void onAdError(IabError adError);

    void onAdClosed();

    void onAdWebViewReady(WebView webView);

    void onAdClicked();

    void onAdShown();

    void onAdViewReady(View view);

    String prepareCreativeForMeasure(String creative);
}

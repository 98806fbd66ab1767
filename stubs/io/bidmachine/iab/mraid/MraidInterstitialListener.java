// Stand-in for BidMachine IAB's MraidInterstitialListener: what an MraidInterstitial reports.
package io.bidmachine.iab.mraid;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.rendering.model.PrivacySheetParams;

public interface MraidInterstitialListener {
    void onLoaded(MraidInterstitial interstitial);

    void onLoadFailed(MraidInterstitial interstitial, IabError error);

    void onShown(MraidInterstitial interstitial);

    void onShowFailed(MraidInterstitial interstitial, IabError error);

    void onClose(MraidInterstitial interstitial);

    void onExpired(MraidInterstitial interstitial, IabError error);

    void onOpenUrl(MraidInterstitial interstitial, String url, IabClickCallback callback);

    void onPlayVideo(MraidInterstitial interstitial, String url);

    void onCalendarEvent(MraidInterstitial interstitial, String data, IabClickCallback callback);

    void onStorePicture(MraidInterstitial interstitial, String url, IabClickCallback callback);

    void onOpenPrivacySheet(MraidInterstitial interstitial, PrivacySheetParams params);
}

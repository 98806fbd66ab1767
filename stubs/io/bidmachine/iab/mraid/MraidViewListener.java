// Stand-in for BidMachine IAB's MraidViewListener: what an MraidView reports.
package io.bidmachine.iab.mraid;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.rendering.model.PrivacySheetParams;

public interface MraidViewListener {
    void onLoaded(MraidView mraidView);

    void onLoadFailed(MraidView mraidView, IabError error);

    void onShown(MraidView mraidView);

    void onShowFailed(MraidView mraidView, IabError error);

    void onExpand(MraidView mraidView);

    void onExpired(MraidView mraidView, IabError error);

    void onClose(MraidView mraidView);

    void onOpenUrl(MraidView mraidView, String url, IabClickCallback callback);

    void onPlayVideo(MraidView mraidView, String url);

    void onCalendarEvent(MraidView mraidView, String data, IabClickCallback callback);

    void onStorePicture(MraidView mraidView, String url, IabClickCallback callback);

    void onOpenPrivacySheet(MraidView mraidView, PrivacySheetParams params);
}

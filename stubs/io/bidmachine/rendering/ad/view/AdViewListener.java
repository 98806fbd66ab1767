// Stand-in for BidMachine rendering's AdViewListener: what an AdView reports about its ad.
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

/**
 * Every callback takes the view as Object. The AdView here never calls onAdAppeared,
 * onAdDisappeared or onAdFinished.
 */
public interface AdViewListener {
    void onAdLoaded(Object adView);

    void onAdFailToLoad(Object adView, Error error);

    void onAdAppeared(Object adView);

    void onAdDisappeared(Object adView);

    void onAdShown(Object adView);

    void onAdFailToShow(Object adView, Error error);

    void onAdClicked(Object adView, SystemComponent component);

    void onAdExpired(Object adView);

    void onAdFinished(Object adView);

    void onOpenPrivacySheet(Object adView, PrivacySheetParams params);

    void onBrokenCreativeEvent(Object adView, BrokenCreativeEvent event);

    void onViewabilityEvent(Object adView, ActionEvent actionEvent, io.bidmachine.util.Error error);
}

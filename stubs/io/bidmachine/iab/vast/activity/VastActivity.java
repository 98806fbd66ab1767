// Stand-in for BidMachine IAB's VastActivity: the screen a VAST ad shows in; it reports to its
// listener, takes the orientation asked for, and finishes when the ad ends or fails.
package io.bidmachine.iab.vast.activity;

import android.app.Activity;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.vast.VastActivityListener;
import io.bidmachine.iab.vast.VastRequest;

public class VastActivity extends Activity {
    public VastActivityListener listener;

    /** The listener, or null when none was set. */
    public static VastActivityListener a(VastActivity activity) {
        return activity.listener;
    }

    /** Applies the requested screen orientation. */
    public static void a(VastActivity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    /** The ad ended: the screen closes. */
    public static void a(VastActivity activity, VastRequest vastRequest, boolean finished) {
        activity.finish();
    }

    /** The ad could not be shown: the listener is told, and the screen closes. */
    public static void a(VastActivity activity, VastRequest vastRequest, IabError error) {
        if (activity.listener != null) {
            activity.listener.onVastShowFailed(vastRequest, error);
        }
        activity.finish();
    }
}

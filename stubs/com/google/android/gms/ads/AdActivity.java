// Stand-in for Google Mobile Ads' AdActivity: the activity that a full-screen ad of Google's own
// shows in (the show that starts it hands itself over in next). Once up it reports the ad shown, its
// impression and reward; a click on its content reports the click; once it finishes it reports
// dismissed, on the main looper's next pass (as an activity ends after its finish call).
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdActivity extends Activity {
    static FullScreenShow next;
    private FullScreenShow show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show = next;
        next = null;
        View content = new View(this);
        content.setOnClickListener(view -> show.reportAdClicked());
        setContentView(content);
        show.onAdOpened();
        show.reportAdImpression();
        show.onUserEarnedReward();
    }

    @Override
    public void finish() {
        super.finish();
        if (show != null) {
            new Handler(Looper.getMainLooper()).post(show::onAdClosed);
            show = null;
        }
    }
}

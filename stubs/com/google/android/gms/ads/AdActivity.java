// Stand-in for Google Mobile Ads' AdActivity: the activity that a full-screen ad of Google's own
// shows in (the show that starts it hands itself over in next). Once up it reports the ad shown, its
// impression and reward; a click on its content reports the click; it reports dismissed when it
// finishes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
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
            show.onAdClosed();
            show = null;
        }
    }
}

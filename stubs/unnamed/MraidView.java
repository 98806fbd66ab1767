// Stand-in for the renamed IAB SDK MRAID view: a plain view that "loads" the ad unit or markup it is
// given on the main looper (an empty one fails with code 2, any other one tells its listener it is
// loaded through onAdReward) and "shows" by becoming visible.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class MraidView extends FrameLayout {
    public final MraidViewConfig config;
    public String adUnitId;
    public boolean destroyed;

    public MraidView(Context context, MraidViewConfig config) {
        super(context);
        this.config = config;
        setVisibility(View.INVISIBLE);
    }

    public void load(String adUnitId) {
        this.adUnitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                config.listener.onAdLoadFailed(new IabError(2, "No ad unit"));
            } else {
                config.listener.onAdReward(this);
            }
        });
    }

    public void show(Object activity) {
        setVisibility(View.VISIBLE);
    }

    public void destroy() {
        destroyed = true;
    }
}

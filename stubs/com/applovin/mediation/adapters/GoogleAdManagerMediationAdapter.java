// Stand-in for AppLovin MAX's GoogleAdManager mediation adapter: a records each reward the network grants
// (unit id, type, amount); AutoMeasuringMediaView.a measures and lays out its media view at its size.
package com.applovin.mediation.adapters;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;
import java.util.List;

public class GoogleAdManagerMediationAdapter extends MediationAdapterBase {
    public final List<String> rewards = new ArrayList<>();

    public static void a(GoogleAdManagerMediationAdapter adapter, String unitId, RewardItem item) {
        adapter.rewards.add(unitId + ":" + item.getType() + ":" + item.getAmount());
    }

    public static class AutoMeasuringMediaView extends MediaView {
        public AutoMeasuringMediaView(Context context) {
            super(context);
        }

        public static void a(AutoMeasuringMediaView view) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
    }
}

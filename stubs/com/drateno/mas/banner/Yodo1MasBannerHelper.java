// Stand-in for the MAS SDK's banner helper: a target of unnamed.OpcodeRunnable's deferred call, with no SDK behind it.
package com.drateno.mas.banner;

import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.helper.model.Yodo1MasBannerConfig;

public class Yodo1MasBannerHelper {
    public static class RefreshTimerTaskImpl {
        public static void a(RefreshTimerTaskImpl task, android.app.Activity activity) {
        }
    }

    public static void b(Yodo1MasBannerHelper target, boolean value) {
    }

    public static void a(Yodo1MasBannerHelper target, Yodo1MasBannerConfig config, Yodo1MasError error) {
    }
}

// Stand-in for an InMobi SDK internal class (obfuscated name ho, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.inmobi.media;

import android.content.Context;
import com.inmobi.media.core.config.models.AdConfig;

public class ho {
    public static void a(AdConfig.WebAssetCacheConfig config, ho target, Context context) {
    }
}

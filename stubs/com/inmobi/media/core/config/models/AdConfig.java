// Stand-in for InMobi's ad config: its web asset cache config (a type only).
package com.inmobi.media.core.config.models;

public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}

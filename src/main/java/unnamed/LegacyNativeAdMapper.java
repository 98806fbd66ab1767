package unnamed;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/** The mapper of a legacy unified native ad. */
public final class LegacyNativeAdMapper extends UnifiedNativeAdMapper {
}

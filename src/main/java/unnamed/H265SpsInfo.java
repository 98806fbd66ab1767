/*
 * Copies the profile space, tier, profile, compatibility flags, constraint bytes, level and pixel
 * aspect ratio out of a parsed media3 H.265 SPS into final fields at construction.
 */
package unnamed;

import androidx.media3.container.NalUnitUtil;

/** The values of an H.265 sequence parameter set that HevcConfig reads (media3's H265SpsData). */
public final class H265SpsInfo {
    public final int profileSpace;
    public final boolean tierFlag;
    public final int profileIdc;
    public final int compatibilityFlags;
    public final int[] constraintBytes;
    public final int levelIdc;
    public final float pixelWidthHeightRatio;

    public H265SpsInfo(NalUnitUtil.H265SpsData data) {
        this.profileSpace = data.generalProfileSpace;
        this.tierFlag = data.generalTierFlag;
        this.profileIdc = data.generalProfileIdc;
        this.compatibilityFlags = data.generalProfileCompatibilityFlags;
        // Holds the same array object as data, so a later write to either array is seen through
        // both.
        this.constraintBytes = data.constraintBytes;
        this.levelIdc = data.generalLevelIdc;
        this.pixelWidthHeightRatio = data.pixelWidthHeightRatio;
    }
}

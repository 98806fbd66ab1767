/*
 * Collects media format properties in public mutable fields, and build() turns them into an
 * androidx.media3 Format by copying each field it reads into a fresh Format.Builder. The
 * no-argument constructor fills numeric fields with unset markers and sets dataType to an empty
 * list. The int constructor leaves everything at zero, null and false, so a Format built from it
 * receives 0 rather than -1 for values such as maxInputSize.
 */
package unnamed;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;

import java.util.List;

public final class FormatBuilder {
    public ColorInfo colorInfo;
    public int width;
    public int height;
    public String id;
    public String language;
    public String codecs;
    public int channelCount;
    public int sampleRate;
    public String containerMimeType;
    public Metadata metadata;
    public String sampleMimeType;
    public String containerType;
    public List initializationData;
    public DrmInitData drmInitData;
    public boolean selected;
    public int accessibilityChannel;
    public ImmutableList dataType;
    public int maxInputSize;
    public int maxWidth;
    public int encoderDelay;
    public int encoderPadding;
    public long subsampleOffsetUs;
    public int rotationDegrees;
    public int cryptoType;
    public int pcmEncoding;
    public int averageBitrate;
    public float frameRate;
    public float pixelAspectRatio;
    public int peakBitrate;
    public int colorTransfer;
    public int colorSpace;
    public int colorRange;
    public int stereoMode;
    public int encodingFlags;
    public int roleFlags;
    public int bitrateOverride;
    public int projectionType;
    public int flags;
    public int sampleRateOverride;
    public byte[] initData;

    public FormatBuilder() {
        MediaLoadDataHolder jd = ImmutableList.DEFAULT;
        this.dataType = RegularImmutableList.EMPTY;
        // In media3, -1 is Format.NO_VALUE, the marker for an unknown value, so these fields stay
        // unknown in the built Format until they are assigned.
        this.maxInputSize = -1;
        this.maxWidth = -1;

        this.encoderDelay = -1;
        this.encoderPadding = -1;
        // Long.MAX_VALUE is the value media3 uses for Format.OFFSET_SAMPLE_RELATIVE.
        this.subsampleOffsetUs = Long.MAX_VALUE;
        this.rotationDegrees = -1;
        this.cryptoType = -1;
        this.pcmEncoding = -1;
        this.averageBitrate = -1;
        this.frameRate = -1.0f;
        // A ratio of 1.0 means square pixels, so width and height are taken as given.
        this.pixelAspectRatio = 1.0f;
        this.peakBitrate = -1;

        this.colorTransfer = -1;
        this.colorSpace = -1;
        this.colorRange = -1;
        this.stereoMode = -1;
        this.encodingFlags = -1;
        // roleFlags starts at 1 rather than at an unset marker and is passed to setRoleFlags as it
        // is.
        this.roleFlags = 1;

        this.bitrateOverride = -1;
        this.projectionType = -1;
        this.flags = 0;
        this.sampleRateOverride = 0;
    }

    public final Format build() {
        // flags feeds setSelectionFlags and initData feeds setProjectionData, so these two field
        // names differ from the Format properties they set.
        return new Format.Builder().setId(id).setLanguage(language).setCodecs(codecs).setChannelCount(channelCount)
                .setSampleRate(sampleRate).setContainerMimeType(containerMimeType).setSampleMimeType(sampleMimeType)
                .setMetadata(metadata).setInitializationData(initializationData).setDrmInitData(drmInitData)
                .setAccessibilityChannel(accessibilityChannel).setMaxInputSize(maxInputSize).setEncoderDelay(encoderDelay)
                .setEncoderPadding(encoderPadding).setSubsampleOffsetUs(subsampleOffsetUs).setRotationDegrees(rotationDegrees)
                .setCryptoType(cryptoType).setPcmEncoding(pcmEncoding).setAverageBitrate(averageBitrate)
                .setPeakBitrate(peakBitrate).setFrameRate(frameRate).setPixelWidthHeightRatio(pixelAspectRatio)
                .setWidth(width).setHeight(height).setColorInfo(colorInfo).setStereoMode(stereoMode)
                .setRoleFlags(roleFlags).setSelectionFlags(flags).setProjectionData(initData).build();
    }

    // Leaves every field at its Java default.
    public FormatBuilder(int i) {
    }
}

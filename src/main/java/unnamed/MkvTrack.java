/*
 * Collects one track entry's attributes as the container parser reads them, starting from defaults
 * for anything the file leaves out; the sample-writing helpers read its stripped header bytes,
 * encryption data and output, and record the latest sample time here.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.extractor.TrackOutput;

/** What the container parser has read about one track entry, and where its samples go. */
public final class MkvTrack {
    public String codecId;
    public int number;
    public int type;
    public int defaultSampleDurationNs;
    public int maxBlockAdditionId;
    public int blockAddIdType;
    public boolean hasContentEncryption;
    public byte[] sampleStrippedBytes;
    public TrackOutput.CryptoData encryptionInfo;
    public byte[] codecPrivate;
    public byte[] dolbyVisionConfigBytes;

    /**
     * Format.NO_VALUE marks video and color values that the entry never set.
     */
    public int width = Format.NO_VALUE;
    public int height = Format.NO_VALUE;
    public int bitsPerChannel = Format.NO_VALUE;
    public int displayWidth = Format.NO_VALUE;
    public int displayHeight = Format.NO_VALUE;
    public int displayUnit = 0;
    public int projectionType = Format.NO_VALUE;
    public byte[] projectionData;
    public int stereoMode = Format.NO_VALUE;
    public boolean hasColorInfo;
    public int colorSpace = Format.NO_VALUE;
    public int colorTransfer = Format.NO_VALUE;
    public int colorRange = Format.NO_VALUE;
    /**
     * Fixed defaults that remain unless the entry supplies its own values.
     */
    public int maxContentLuminance = 1000;
    public int maxFrameAverageLuminance = 200;

    public int channelCount = 1;
    public int audioBitDepth = Format.NO_VALUE;
    public long codecDelayNs = 0;
    public long seekPreRollNs = 0;
    public boolean flagForced;
    public boolean flagDefault = true;
    public String language = "eng";

    /**
     * Stays C.TIME_UNSET until commitSampleToOutput records the time of the first sample written.
     */
    public long lastSampleTimeUs = C.TIME_UNSET;

    public TrackOutput output;
}

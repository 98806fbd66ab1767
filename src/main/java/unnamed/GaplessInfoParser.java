package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads encoder delay and padding from iTunSMPB data. Both stay -1 until a value parses.
 */
public final class GaplessInfoParser
{
    public static final Pattern GAPLESS_PATTERN;
    public int encoderDelay;
    public int encoderPadding;
    
    static {
        // ^ anchors the match at the start of the input. It expects a space, an 8-hex-digit field
        // that is skipped, then delay and padding as groups 1 and 2. Trailing text is allowed.
        GAPLESS_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    }
    
    public GaplessInfoParser() {
        this.encoderDelay = -1;
        this.encoderPadding = -1;
    }
    
    /**
     * Example: " 00000000 00000210 000007E4" gives delay 0x210 = 528 and padding 0x7E4 = 2020.
     */
    public final boolean parseGaplessValues(final String s) {
        final Matcher matcher = GaplessInfoParser.GAPLESS_PATTERN.matcher(s);
        if (!matcher.find()) {
            return false;
        }
        try {
            final String group = matcher.group(1);
            final int ignored = Util2.sdkInt;
            // Eight hex digits can exceed Integer.MAX_VALUE (for example 80000000), so parseInt
            // can throw here.
            final int delay = Integer.parseInt(group, 16);
            final int padding = Integer.parseInt(matcher.group(2), 16);
            // Both values zero counts as no gapless info: the fields stay unchanged and false is
            // returned.
            if (delay > 0 || padding > 0) {
                this.encoderDelay = delay;
                this.encoderPadding = padding;
                return true;
            }
        }
        catch (NumberFormatException ex) {
            // Not valid hex values; treat as missing gapless info.
        }
        return false;
    }
    
    /**
     * Scans the metadata entries in order and stops at the first entry that parses, so later
     * entries are never read. A CommentFrame qualifies when its description is "iTunSMPB". An
     * InternalFrame also needs its domain to be "com.apple.iTunes". A qualifying entry that fails to parse does not stop the scan.
     */
    public final void readFromMetadata(final Metadata metadata) {
        int n = 0;
        while (true) {
            if (n >= metadata.length()) {
                break;
            }
            final Metadata.Entry entry = metadata.get(n);
            if (entry instanceof CommentFrame) {
                final CommentFrame commentFrame = (CommentFrame)entry;
                if ("iTunSMPB".equals(commentFrame.description) && this.parseGaplessValues(commentFrame.text)) {
                    break;
                }
            }
            else if (entry instanceof InternalFrame) {
                final InternalFrame internalFrame = (InternalFrame)entry;
                if ("com.apple.iTunes".equals(internalFrame.domain) && "iTunSMPB".equals(internalFrame.description) && this.parseGaplessValues(internalFrame.text)) {
                    break;
                }
            }
            ++n;
        }
    }
}

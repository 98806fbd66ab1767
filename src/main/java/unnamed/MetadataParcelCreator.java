/*
 * Acts as a single Parcelable.Creator for twelve different parcelable types plus a fallback, and
 * the variant fixed at construction picks the type. createFromParcel and newArray switch on the
 * same variant, so a creator built for one type reads that type and makes arrays of it. Most cases
 * delegate to the type's own CREATOR, and a few call a Parcel constructor. Any variant outside 0
 * to 11, negative ones included, yields WrappedParcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;

import io.bidmachine.iab.vast.processor.VastAd;
import io.bidmachine.media3.common.StreamKey;

public final class MetadataParcelCreator implements Parcelable.Creator {
    public final int variant;

    /**
     * The variant never changes after construction, so each type that is needed requires its own
     * instance.
     */
    public MetadataParcelCreator(int variant) {
        this.variant = variant;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.variant)  {
            case 0:
                return SpliceInsertCommand.CREATOR.createFromParcel(parcel);
            case 1:
                // SpliceNullCommand is built without reading the parcel, so nothing is consumed
                // from it for this variant.
                return new SpliceNullCommand();
            case 2:
                return SpliceScheduleCommand.CREATOR.createFromParcel(parcel);
            case 3:
                return new StreamKey(parcel);
            case 4:
                // Variants 3 and 4 are two distinct StreamKey classes, as are 8 and 9 for VastAd
                // and 10 and 11 for VorbisComment, so swapping the numbers would read the wrong
                // class.
                return androidx.media3.common.StreamKey.CREATOR.createFromParcel(parcel);
            case 5:
                return TextInformationFrame.CREATOR.createFromParcel(parcel);
            case 6:
                return TimeSignalCommand.CREATOR.createFromParcel(parcel);
            case 7:
                return UrlLinkFrame.CREATOR.createFromParcel(parcel);
            case 8:
                return new VastAd(parcel);
            case 9:
                return new com.explorestack.iab.vast.processor.VastAd(parcel);
            case 10:
                return VorbisComment.CREATOR.createFromParcel(parcel);
            case 11:
                return com.google.android.exoplayer2.metadata.flac.VorbisComment.CREATOR.createFromParcel(parcel);
            default:
                return new WrappedParcelable(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Example: variant 5 with size 3 returns a TextInformationFrame array of length 3, which
        // matches what createFromParcel returns for variant 5.
        switch (this.variant)  {
            case 0:
                return new SpliceInsertCommand[size];
            case 1:
                return new SpliceNullCommand[size];
            case 2:
                return new SpliceScheduleCommand[size];
            case 3:
                return new StreamKey[size];
            case 4:
                return new androidx.media3.common.StreamKey[size];
            case 5:
                return new TextInformationFrame[size];
            case 6:
                return new TimeSignalCommand[size];
            case 7:
                return new UrlLinkFrame[size];
            case 8:
                return new VastAd[size];
            case 9:
                return new com.explorestack.iab.vast.processor.VastAd[size];
            case 10:
                return new VorbisComment[size];
            case 11:
                return new com.google.android.exoplayer2.metadata.flac.VorbisComment[size];
            default:
                return new WrappedParcelable[size];
        }
    }
}

package unnamed;

import androidx.media3.common.Format;

/** A media format (media3's Format) as a bundle result. */
public class Rating implements BundleResult {
    public static final ValueMapper CREATOR = bundle -> new Rating(Format.fromBundle(bundle));

    public final Format format;

    public Rating(Format format) {
        this.format = format;
    }
}

package unnamed;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

/** The load error handling policy of a media source: media3's default one. */
public class LoaderSettings extends DefaultLoadErrorHandlingPolicy {
    public final int kind;

    public LoaderSettings(int kind) {
        super();
        this.kind = kind;
    }
}

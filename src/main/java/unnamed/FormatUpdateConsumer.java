package unnamed;

import androidx.media3.common.b;

/**
 * The first constructor sets kind 0 and ignores eventTime. The second sets kind 1.
 */
public final class FormatUpdateConsumer implements EventInvoker {
    public final int kind;
    public final Dimensions size;

    public FormatUpdateConsumer(AnalyticsEventTime eventTime, Dimensions dimensions) {
        this.kind = 0;
        this.size = dimensions;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerState playerState = (PlayerState) ((PlaybackAnalyticsListener) obj);
                MultiModeHolder multiModeHolder = playerState.multiModeHolder;
                Dimensions formatContext = this.size;
                if (multiModeHolder != null) {
                    b format = (b) multiModeHolder.source;
                    // Only formats whose v is -1 are rebuilt, copying width into rotationDegrees
                    // and height into cryptoType.
                    if (format.v == -1) {
                        FormatBuilder invoker = format.a();
                        invoker.rotationDegrees = formatContext.width;
                        invoker.cryptoType = formatContext.height;
                        b updatedFormat = new b(invoker);
                        // The holder is replaced rather than mutated, and count and target carry
                        // over.
                        playerState.multiModeHolder = new MultiModeHolder(multiModeHolder.count, (String)multiModeHolder.target, 3, updatedFormat);
                    }
                }
                int i = formatContext.width;
                return;
            // Kind 1 forwards the size to a VideoSizeListener2.
            default:
                ((VideoSizeListener2) obj).onVideoSizeChanged(this.size);
                return;
        }
    }

    public FormatUpdateConsumer(Dimensions dimensions) {
        this.kind = 1;
        this.size = dimensions;
    }
}

package unnamed;

import android.os.Handler;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Retrieves a media period's track groups (media3's MetadataRetriever): MediaPeriodCallback sets
 * them into the future and sends messages 3 (continue loading) and 4 (prepared) to the handler.
 */
public final class MediaSourceCaller {
    public final HandlerCallback handlerCallback;

    public MediaSourceCaller(HandlerCallback handlerCallback) {
        this.handlerCallback = handlerCallback;
    }

    /** The handler side of the retrieval. */
    public static final class HandlerCallback {
        public final Retriever retriever;

        public HandlerCallback(Retriever retriever) {
            this.retriever = retriever;
        }
    }

    /** The retrieval: its handler and the future of the track groups. */
    public static final class Retriever {
        public final Handler handler;
        public final SettableFuture trackGroupsFuture = SettableFuture.create();

        public Retriever(Handler handler) {
            this.handler = handler;
        }
    }
}

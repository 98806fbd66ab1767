/*
 * Wraps emoji2's loader callback so that, whether the font load succeeds or fails, the delegate
 * hears the outcome first and the executor that ran the load is then shut down.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

/** Hands the emoji font load's result on, then shuts the loading executor down. */
public final class ExecutorLoaderCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorLoaderCallback(EmojiCompat.MetadataRepoLoaderCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        // The finally shuts the executor down even when the delegate throws. Shutdown lets queued
        // tasks finish but takes no new ones, so each executor serves a single load.
        try {
            delegate.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            delegate.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}

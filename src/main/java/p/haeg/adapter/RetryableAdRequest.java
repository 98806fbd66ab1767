/*
 * Base for ad requests that count failures and allow retries: a request may retry while fewer than
 * three failures are recorded, and subclasses supply the loader, the ad class, the callback and
 * readiness. Each request gets a random UUID when it is created, and releaseSource and
 * releaseLoader free the source and the loader and drop the listener.
 */
package p.haeg.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public abstract class RetryableAdRequest<T> {
    @NonNull
    public final RequestParams adSource;
    @Nullable
    public Class<T> adClass;
    @Nullable
    public ResponseCallback<T> listener;
    public int failureCount = 0;
    public volatile UUID uuid = UUID.randomUUID();
    public RequestBuilder<T> loader;

    public RetryableAdRequest(
            @NonNull RequestParams adSource,
            @Nullable Class<T> adClass,
            @Nullable ResponseCallback<T> listener
    ) {
        this.adSource = adSource;
        this.listener = listener;
        this.adClass = adClass;
    }

    public boolean isFirstAttempt() {
        // True with zero or one failure, so the first failed attempt still counts as the first.
        return failureCount <= 1;
    }

    public boolean hasFailed() {
        return failureCount > 0;
    }

    @NonNull
    public abstract RequestBuilder<T> createLoader();

    public @NonNull UUID getUuid() {
        return uuid;
    }

    @Nullable
    public abstract Class<T> getAdClass();

    @Nullable
    public abstract Function1 getCallbackFunction();

    public void incrementFailures() {
        failureCount++;
    }

    public boolean canRetry() {
        // Failure counts 0, 1 and 2 allow a retry; the third incrementFailures call ends retries.
        return failureCount < 3;
    }

    public abstract boolean isReady();

    public void releaseSource() {
        if (adSource != null) {
            adSource.release();
        }
    }

    public void releaseLoader() {
        if (loader != null) {
            loader.release();
        }
        // The listener is dropped even when no loader was ever created.
        listener = null;
    }

}

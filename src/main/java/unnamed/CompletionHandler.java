package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;

/**
 * When a deferred job completes, hands its outcome to a future's completer: its value, its
 * cancellation, or the failure it ended with. kind tells which caller registered it.
 */
public final class CompletionHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final CallbackToFutureAdapter.Completer<Object> completer;
    public final Deferred<?> job;

    public CompletionHandler(int kind, CallbackToFutureAdapter.Completer<Object> completer, Deferred<?> job) {
        this.kind = kind;
        this.completer = completer;
        this.job = job;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(job.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.core.os.CancellationSignal;

/**
 * Called when a cancellation signal is canceled; the served OnCancelListener under this name, so
 * an instance can be set on a real CancellationSignal.
 */
public interface CancelCallback extends CancellationSignal.OnCancelListener {
}

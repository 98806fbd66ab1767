package unnamed;

import android.content.Intent;

/** One unit of queued background work: its intent, and a call when it is done. */
public interface QueuedWork {
    void complete();

    Intent getIntent();
}

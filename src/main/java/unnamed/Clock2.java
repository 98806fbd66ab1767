package unnamed;

import android.os.SystemClock;

/** A source of time (ConditionVariable2); DEFAULT is the system clock. */
public interface Clock2 {
    Clock2 DEFAULT = SystemClock::elapsedRealtime;

    long elapsedRealtime();
}

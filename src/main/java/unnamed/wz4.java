package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Job factory (obfuscated name kept): {@code a()} makes a supervisor job, whose children fail alone. */
public final class wz4 {
    private wz4() {
    }

    public static CompletableJob a() {
        return SupervisorKt.SupervisorJob(null);
    }
}
